/*
 * Shows a device's or the app's photos and videos in a grid split into sticky day or time-range
 * sections, with a selection mode whose bottom menu shares, edits, deletes, moves or downloads the
 * chosen files. init reads mode flags from the Intent, resolves the Device, wires the views and
 * starts two background loads. InitLoadDataTask fetches a capped first batch and LoadDataTask the
 * full list. Each picks its source (local DAOs, device playback lists or liveMgr event lists) by
 * the same flags, runs doSection to sort and number sections, and then replaces fileList for
 * ThumbListAdapter. Manual downloads go through DownloadMgr, whose listener callbacks become
 * uiHandler messages; these update row progress, the batch dialog, tempUnDownFileList and the
 * downloadedImageMap/downloadedVideoMap caches that later loads merge back in. init must run
 * before any other call because it creates the collections, adapter and bottom dialog, and
 * onDestroy undoes its listener registrations.
 */
package com.bririrex.app.ui.handlerview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.advertising.service.ADHandler;
import com.bririrex.app.sdk.bz.albummgr.FileDownloadListener;
import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.albummgr.service.DownloadMgr;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.bz.livemgr.service.PlaybackMgr;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.contast.DateFormateConstant;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.framework.language.VTimeFormat;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.FileOptUtils;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.bean.VItemTask;
import com.bririrex.app.sdk.utils.file.FileCompatUtils;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.activity.DownloadImageActivity;
import com.bririrex.app.ui.activity.ImageFilterActivity;
import com.bririrex.app.ui.activity.LocalAlbumActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.activity.NearByActivity;
import com.bririrex.app.ui.activity.PlaybackDownFileActivity;
import com.bririrex.app.ui.activity.ShareVideoCropActivity;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.ShareUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.util.widget.WeakVTask;
import com.bririrex.app.ui.widget.RoundProgressBar;
import com.bririrex.app.ui.widget.dialog.BottomDialog;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.gridview.StickyGrid.StickyGridHeadersGridView;
import com.bririrex.app.ui.widget.gridview.StickyGrid.StickyGridHeadersSimpleAdapter;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered with localResMgr for message types 197892 and 197897 in initDownloadListener;
 * msgArrival reloads the list for them, and onDestroy unregisters this instance.
 */
public class AlbumListDisplay extends AbsHandlerView implements IMsgObserver {
    public final static String TAG = "AlbumListDisplay";
    /**
     * Told the selection count, whether select mode is on and whether every row is selected each
     * time updateSelectNum runs; it may stay null.
     */
    protected IFileSelectListener selectListener;
    /**
     * Intent extra holding the album key; init(Intent) reads it with Bundle.getInt, so a missing
     * extra gives 0 rather than the field default of -1000.
     */
    public static final String FILE_LIST_KEY = "file_list_key";
    public static final String PLAY_BACK_LIST = "play_back_list";
    /**
     * Only the presence of this extra matters: init sets isDeleteMode from containsKey, so any
     * value, even null, turns delete mode on.
     */
    public static final String KEY_DELETE_MODE_ID = "key_delete_mode_id";
    /**
     * Delete-mode content selector read with default 0; 0 makes both loaders query images and any
     * other value makes them query videos.
     */
    public static final String KEY_DELETE_MODE_TYPE = "key_delete_mode_type";
    public static final String IS_SPECIAL_CONFIG_CAM = "is_special_config_cam";
    public static final String IS_FROM_LIVE = "is_from_live";
    public static final String IS_SNAPSHOT_EVENT = "is_snapshot_event";
    public static final String IS_URGENT_EVENT = "is_urgent_event";
    public static final String IS_FROM_LOCAL_ALBUM = "is_from_local_album";
    public static final String IS_FROM_APP_STORAGE = "is_from_app_storage";

    /**
     * Message codes sent from downloadListener to uiHandler so download callbacks are handled on
     * the handler's thread; LIST_DATA_CHANGE runs a full reload when received.
     */
    private static final int DOWN_PROGRESS = 1;      //下载进度
    private static final int DOWN_CANCEL = 2;        //取消下载
    private static final int DOWN_ERROR = 3;         //下载错误
    private static final int DOWN_FINISH = 4;        //下载完成
    private static final int LIST_DATA_CHANGE = 5;   //列表有数据更新
    /**
     * Row cap per query in InitLoadDataTask. Several queries are concatenated, so the quick first
     * list can hold more than 40 entries, e.g. 40 images plus 40 videos gives 80;
     * getDevPlaybackFiles splits it into 20 front and 20 rear files for an associated device.
     */
    public static final int PRE_LOAD_FILE_SIZE = 40;
    public static final int NUM_COLUMN = 4;
    /**
     * Operation code passed to bottomOperatingListener when the move button is tapped, together
     * with the live selectSet.
     */
    public static final int OPERATING_TYPE_MOVE_FILE = 1;
    private View bottomMenuLayout;
    private StickyGridHeadersGridView albumGridView;
    /**
     * Delete mode is tested first in both loaders, so when set it overrides every other source
     * flag and the list shows only existing local images or videos chosen by deleteTypeMode.
     */
    private boolean isDeleteMode = false;         //删除模式
    private boolean isSelectMode = false;         //选择模式
    /**
     * In this mode long press never starts selection, rows are grouped by playback time range
     * instead of by day, and a load that returns nothing keeps the grid visible behind the empty
     * view.
     */
    private boolean isSpecialConfigCam = false;   //是否是特定配置相机，不启用文件选择模式
    /**
     * Live mode: loaders combine downloaded event files with album and associated-album rows, rows
     * show download state, and uiHandler handles download callbacks.
     */
    private boolean isFromLive = false;           //是否是直播页面（是的话有下载按钮）
    private boolean isSnapshotEvent = false;      //是否是拍照事件
    protected Device device;
    private boolean isUrgentEvent = false;        //是否是紧急事件
    private boolean isFromLocalAlbum = false;     // 联网：是否浏览APP内本地文件：
    private boolean isFromAppStorage = false;     // 未连网：是否浏览APP内本地文件
    /**
     * Set only through setStorageFileMove; the loaders and initBottomMenu read it during init, so
     * it must be set before init to take effect there.
     */
    private boolean isStorageFileMove = false;    // 是否浏览设备中待移动的文件

    /**
     * 设置为true时，数据加载完成后直接进入选择模式
     */
    private boolean isDefaultSelectStatus = false;
    /**
     * Assigned in iniGlobalVariables and used by both loaders from their background work.
     */
    LocalResService resMgr;
    protected NetworkMgr networkMgr;
    private DownloadMgr downMgr;

    /**
     * Replaced as a whole by each loader's doPost rather than edited in place, except for removals
     * in deleteFilesUpdate; the adapter reads it directly for every position.
     */
    private List<VBaseFile> fileList;             //列表数据集合
    /**
     * A HashSet, so adding a file twice has no effect and membership follows VBaseFile equals and
     * hashCode; cleared by exitSelectMode and selectCancel.
     */
    HashSet<VBaseFile> selectSet;                 //选中文件列表

    /**
     * Files still pending in the current manual batch; onDownFinish and onDownError remove
     * entries, and when it becomes empty finishDownload ends the batch.
     */
    private List<VBaseFile> tempUnDownFileList; // 手动开启下载时，记录需要下载的文件
    /**
     * Downloaded files kept across reloads so the live loaders can show them ahead of the database
     * rows; the key is the file type, and the event loaders and getDownloadedEventList use keys 1
     * and 0.
     */
    protected SparseArray<List<VBaseFile>> downloadedImageMap; // 记录已经下载完成的图片，key为文件类型
    protected SparseArray<List<VBaseFile>> downloadedVideoMap; // 记录已经下载完成的视频，key为文件类型
    /**
     * Batch size captured when a manual download starts, so the number done is this minus the
     * remaining list, e.g. 5 started and 2 remaining shows 3 of 5.
     */
    private int tempUnDownFileSize; // 手动开启下载时，记录需要下载的文件的总数

    /**
     * True between start and reset; while set, progress, finish and error callbacks update the
     * batch dialog and the pending list.
     */
    private boolean isManualDownload; // 是否正在手动下载

    /** 单文件最大可选择限制，-1表示无视 */
    private int maxAllowableSelectCount = -1;

    private BottomDialog bottomDlg;               //底部编辑框
    private View bottomMenu;
    protected IFileBottomOperatingListener bottomOperatingListener; //底部操作
    private ThumbListAdapter dayListAdapter;                       //列表适配器

    /**
     * Start of the current day in ms, taken once in iniGlobalVariables; getFileDate labels files
     * created after it as today.
     */
    private long todayTime;                       //当前日期
    /**
     * Album key of the associated slave device; it stays -1000 unless init finds a live device
     * that is the associated parent with a slave, and the loaders include it only when
     * VAlbum.isContain accepts it.
     */
    private int associateDevFileListKey = -1000;//关联设备文件列表Key
    private int fileListKey = -1000;//文件列表Key

    /**
     * Kept in step by the row click handler, recomputed from the whole list by selectAll, and
     * forced to 0 by updateSelectNum whenever selectSet is empty.
     */
    private int imageSelectNum = 0;// 图片已选择数量
    private int videoSelectNum = 0;// 视频已选择数量

    /**
     * Rows are square with a side of one quarter of the screen width, set in iniGlobalVariables
     * and applied in initViewHeight.
     */
    private int fileItemWidth;
    private int fileItemHeight;

    /**
     * Set by onDestroy so loader results that arrive later leave the views untouched.
     */
    private boolean isDestroy = false;
    private FileOperateProgressDialog progressDialog;//进度弹框

    /**
     * Created lazily and reused by initData on later refreshes.
     */
    private InitLoadDataTask initTask;
    private LoadDataTask loadTask;

    private ImageView ivAlbumListDisplayEmpty; // 列表空icon
    private ImageView ivRemindPopup; // 提醒icon
    private TextView tvAlbumListDisplayEmpty;  // 列表空文字

    /**
     * Filled from the device PlaybackMgr inside getDevPlaybackFiles; until then
     * getNewFolderFilePath returns null and covers fall back to PlaybackMgr lookups.
     */
    private String PLAYBACK_THUMB_FOLDER; // 回放缩略图目录

    private View emptyView;

    private ViewGroup intoAlbumContainer;

    private ADHandler adHandler;

    /**
     * When true, updateBottomMenuLayoutVisible keeps the banner hidden outside select mode as
     * well.
     */
    private boolean isOnAdClosed;

    /**
     * All row tasks share this group name, so onDestroy can stop every cover, duration and track
     * task of this view with one destroyTaskGroup call.
     */
    private String itemTaskGroupName = VItemTask.obtainGroupName();

    /**
     * Cache of video paths known to have track data; synchronized because fileGpsTrackTask reads
     * it in doBackground and writes it in doPost. Only true results are stored, so videos without
     * tracks are checked again on each bind.
     */
    private Map<String, Boolean> hasSRMap = Collections.synchronizedMap(new ArrayMap<String, Boolean>());

    /**
     * Device identity from the Intent, used in init only when no device is found for the album
     * key.
     */
    private String uuid;
    private String bssid;
    /**
     * Later code casts this to Activity, and in select mode to AbsActionbarActivity, so the view
     * must be hosted by such an activity.
     */
    private Context context;

    /**
     * Each constructor only inflates the layout into this view; init must be called before use
     * because it creates the collections, adapter and bottom dialog.
     */
    public AlbumListDisplay(Context context) {
        super(context);
        this.context = context;
        VViewInflate.inflate(R.layout.album_day_list_view_content_layout, this);
    }

    public AlbumListDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        VViewInflate.inflate(R.layout.album_day_list_view_content_layout, this);
    }

    public AlbumListDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        VViewInflate.inflate(R.layout.album_day_list_view_content_layout, this);
    }

    /**
     * A null intent returns without running init, leaving the collections unset. A missing bundle
     * keeps the flags at their defaults and loads with the current fileListKey.
     */
    public void init(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fileListKey = bundle.getInt(FILE_LIST_KEY);
            isDeleteMode = bundle.containsKey(KEY_DELETE_MODE_ID);
            deleteTypeMode = bundle.getInt(KEY_DELETE_MODE_TYPE, 0);
            isSpecialConfigCam = bundle.getBoolean(IS_SPECIAL_CONFIG_CAM, false);
            isFromLive = bundle.getBoolean(IS_FROM_LIVE, false);
            isSnapshotEvent = bundle.getBoolean(IS_SNAPSHOT_EVENT, false);
            isUrgentEvent = bundle.getBoolean(IS_URGENT_EVENT, false);
            isFromLocalAlbum = bundle.getBoolean(IS_FROM_LOCAL_ALBUM, false);
            isPlayBackList = bundle.getBoolean(PLAY_BACK_LIST, false);
            isFromAppStorage = bundle.getBoolean(IS_FROM_APP_STORAGE,false);
            uuid = bundle.getString("extra_uuid");
            bssid = bundle.getString("extra_bssid");
        }
        // Hands over to init(int), which stores the key read here again and does the rest of the
        // setup.
        init(fileListKey);
    }

    /**
     * iniGlobalVariables runs first because the device lookup just after it needs resMgr.
     */
    public void init(int fileListKey) {
        VLog.v(TAG, "AlbumListDisplay init fileType=" + fileListKey);
        this.fileListKey = fileListKey;
        iniGlobalVariables();
        this.device = resMgr.getDeviceByAlbumId(this.fileListKey);//获取设备
        if (this.device == null) {
            VLog.v(TAG, "getDeviceByAlbumId mDev = null");
            // Fallback lookup with the Intent's uuid and bssid; when init(int) is called directly
            // these are still null.
            this.device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        }
        VLog.v(TAG, "init mDev = " + device);
        // Only in live mode, and only when this device is the associated parent and has a slave,
        // is the slave's album key recorded; other modes keep it at -1000.
        if (isFromLive) {
            if (device != null) {
                if (device.isAssociated() && device.isAssociaParentSelf()) {
                    Device slaveDev = device.getSlaveDev();
                    if (slaveDev != null) {
                        associateDevFileListKey = VAlbum.getIdByDevice(slaveDev);
                    }
                }
            }
        }

        emptyView = findViewById(R.id.empty_layout);
        ivAlbumListDisplayEmpty = (ImageView) findViewById(R.id.iv_album_list_display_empty);
        tvAlbumListDisplayEmpty = ((TextView) findViewById(R.id.tv_album_list_display_empty));
        // Layouts may not contain the dedicated ids; in that case the generic icon and text inside
        // the empty layout are used.
        if (ivAlbumListDisplayEmpty == null) {
            ivAlbumListDisplayEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        }
        if (tvAlbumListDisplayEmpty == null) {
            tvAlbumListDisplayEmpty = (TextView) emptyView.findViewById(R.id.empty_view);
        }
        ivAlbumListDisplayEmpty.setImageResource(R.drawable.ic_video_nodata);
        // Empty-state text is chosen by album key; keys other than these three keep the layout's
        // text.
        if (fileListKey == -20) {
            tvAlbumListDisplayEmpty.setText(context.getString(R.string.title_video_nodata));
        } else if (fileListKey == -10) {
            tvAlbumListDisplayEmpty.setText(context.getString(R.string.title_image_nodata));
        } else if (fileListKey == -30) {
            tvAlbumListDisplayEmpty.setText(context.getString(R.string.title_urgent_nodata));
        }

        intoAlbumContainer = (ViewGroup) findViewById(R.id.ll_remind_title);
        TextView btnIntoAlbum = (TextView) findViewById(R.id.btn_into_album);
        ivRemindPopup = (ImageView) findViewById(R.id.iv_remind_popup);

        bottomMenuLayout = findViewById(R.id.bottom_menu_layout);
        albumGridView = (StickyGridHeadersGridView) findViewById(R.id.gridview);
        // Tapping a sticky header scrolls to the first row of its section. The id received is one
        // less than the section numbers doSection assigns from 1, so one is added; only header
        // holders created so far can be matched.
        albumGridView.setOnHeaderClickListener(new StickyGridHeadersGridView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(AdapterView<?> adapterView, View view, long l) {
                long section = l + 1;
                List<HeaderViewHolder> headerViewHolders = dayListAdapter.getAllHeaderCacheView();
                if (null != headerViewHolders && !headerViewHolders.isEmpty()) {
                    for (HeaderViewHolder holder : headerViewHolders) {
                        if (holder.section == section) {
                            int pos = holder.position;
                            albumGridView.smoothScrollToPosition(pos);
                            break;
                        }
                    }
                }
            }
        });
        // The header listener above reaches the adapter through dayListAdapter only when clicked,
        // so creating it here is in time.
        dayListAdapter = new ThumbListAdapter();
        albumGridView.setAdapter(dayListAdapter);
        // 8 is the Paint.UNDERLINE_TEXT_FLAG value, so this underlines the link text while keeping
        // the existing paint flags.
        btnIntoAlbum.getPaint().setFlags(btnIntoAlbum.getPaint().getFlags() | 8);
        /** 跳入相册 */
        btnIntoAlbum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LocalAlbumActivity.class);
                intent.putExtra("index_urgent", isUrgentEvent);
                intent.putExtra("is_from_event", true);
                context.startActivity(intent);
            }
        });
        ivRemindPopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remindPopupWindow != null && remindPopupWindow.isShowing()) {
                    dismissRemindPopupWindow();
                } else {
                    showRemindPopupWindow();
                }
            }
        });

        flAlbumBanner = (FrameLayout) findViewById(R.id.fl_album_banner);
        // A banner is created only when the ad service returns a config for position 2; otherwise
        // adHandler stays null, which onDestroy allows for.
        if (AppLib.getInstance().adService.getShowThirdAdByPosition(2) != null) {
            adHandler = ThirdADFactoryProxy.getInstance().createBanner(0, context, flAlbumBanner);
            adHandler.load();
        }
        initData(true);
        initBottomMenu();
        initDownloadListener();
    }

    /**
     * 全局变量初始化
     */
    private void iniGlobalVariables() {
        resMgr = AppLib.getInstance().localResMgr;//资源管理器
        networkMgr = AppLib.getInstance().phoneMgr.netMgr;
        downMgr = resMgr.downMgr;
        fileList = new ArrayList<VBaseFile>();
        selectSet = new HashSet<VBaseFile>();
        tempUnDownFileList = new ArrayList<VBaseFile>();
        downloadedImageMap = new SparseArray<>();
        downloadedVideoMap = new SparseArray<>();

        // weeHours with offset 0 gives midnight of today, used as the today threshold.
        todayTime = TimeUtils.weeHours(new Date(), 0).getTime();

        // Screen width comes from the shared parameter when present, else from display metrics;
        // e.g. 1080 px gives square items of 270 px.
        int screenWidth = (Integer) VParams.getParam("screen_width_tagint", 0);
        if (screenWidth == 0) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
        }
        fileItemHeight = fileItemWidth = screenWidth / 4;
    }

    @Override
    public void refreshUI() {
        initData(false);
    }

    /**
     * Reflects the currently shown list, which an empty load does not clear.
     */
    public boolean isEmpty() {
        return fileList.isEmpty();
    }

    /**
     * Playback list mode; grouping, covers and long press behave as for isSpecialConfigCam.
     */
    private boolean isPlayBackList = false; // 是否是回放页面

    /**
     * 初始化数据
     */
    public void initData(boolean first) {
        VLog.v(TAG, "initData;isInit:" + first);
        if (first) {
            if (initTask == null) {
                initTask = new InitLoadDataTask(this);
            }
            initTask.startVTask();
        }
        if (loadTask == null) {
            loadTask = new LoadDataTask(this);
        }
        loadTask.startVTask();
    }

    /**
     * Quick first pass: follows the same source order as LoadDataTask but caps each query at
     * PRE_LOAD_FILE_SIZE, and for devApiType 1 devices in live or playback modes returns an empty
     * list, leaving those sources to the full pass.
     */
    private static class InitLoadDataTask extends WeakVTask<AlbumListDisplay, Object, List<VBaseFile>> {
        InitLoadDataTask(AlbumListDisplay obj) {
            super(obj);
        }

        @Override
        protected List<VBaseFile> doBackground(Object param) {
            AlbumListDisplay obj = weakRef.get();
            List<VBaseFile> list = new ArrayList<VBaseFile>();
            // Sources are tried in a fixed order: delete mode, live page, playback or special
            // camera, storage move, then the album key.
            if (obj.isDeleteMode) {
                if (obj.deleteTypeMode == 0) {
                    list.addAll(obj.resMgr.imageDao.queryTopSizeExist(PRE_LOAD_FILE_SIZE));
                } else {
                    list.addAll(obj.resMgr.videoDao.queryTopSizeExist(PRE_LOAD_FILE_SIZE));
                }
            } else if (obj.isFromLive) {
                // Snapshot and urgent flags are checked independently, so with both set their
                // files are appended to one list.
                if (obj.isSnapshotEvent) {
                    if (null != obj.device && obj.device.devApiType == 1) {
                        return list;
                    }
                    // Type 1 selects snapshot rows, matching key 1 of the downloaded maps;
                    // downloaded files are added before database rows.
                    int[] fileTypes = new int[]{1};
                    // 本地
                    List<VBaseFile> downloadedImageEventList = obj.downloadedImageMap.get(1);
                    if (downloadedImageEventList != null && !downloadedImageEventList.isEmpty()) {
                        list.addAll(downloadedImageEventList);
                    }
                    list.addAll(obj.resMgr.imageDao.queryTopSizeByAlbumIdAndType(obj.fileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.imageDao.queryTopSizeByAlbumIdAndType(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    }
                    List<VBaseFile> downloadedVideoEventList = obj.downloadedVideoMap.get(1);
                    if (downloadedVideoEventList != null && !downloadedVideoEventList.isEmpty()) {
                        list.addAll(downloadedVideoEventList);
                    }
                    list.addAll(obj.resMgr.videoDao.queryTopSizeByAlbumIdAndType(obj.fileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.videoDao.queryTopSizeByAlbumIdAndType(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    }
                }
                if (obj.isUrgentEvent) {
                    if (null != obj.device && obj.device.devApiType == 1) {
                        return list;
                    }
                    // Type 0 selects urgent rows, matching key 0 of the downloaded maps and the
                    // type checked by isHaveUrgentFile.
                    int[] fileTypes = new int[]{0};
                    // 本地
                    List<VBaseFile> downloadedImageEventList = obj.downloadedImageMap.get(0);
                    if (downloadedImageEventList != null && !downloadedImageEventList.isEmpty()) {
                        list.addAll(downloadedImageEventList);
                    }
                    list.addAll(obj.resMgr.imageDao.queryTopSizeByAlbumIdAndType(obj.fileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.imageDao.queryTopSizeByAlbumIdAndType(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    }
                    List<VBaseFile> downloadedVideoEventList = obj.downloadedVideoMap.get(0);
                    if (downloadedVideoEventList != null && !downloadedVideoEventList.isEmpty()) {
                        list.addAll(downloadedVideoEventList);
                    }
                    list.addAll(obj.resMgr.videoDao.queryTopSizeByAlbumIdAndType(obj.fileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.videoDao.queryTopSizeByAlbumIdAndType(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE, fileTypes));
                    }
                }
                // 摄像机
            } else if (obj.isPlayBackList || obj.isSpecialConfigCam) {
                if (null != obj.device && obj.device.devApiType == 1) {
                    return list;
                }
                // When no playback files are cached for the device, a playback list query is
                // issued before the cache is read.
                if (AppLib.getInstance().liveMgr.getDevVideoFiles(obj.device).size() <= 0) {
                    AppLib.getInstance().liveMgr.queryPlaybackList(obj.device);
                }

                // Capped to the newest files, see getDevPlaybackFiles.
                list.addAll(obj.getDevPlaybackFiles(obj.device, PRE_LOAD_FILE_SIZE));
            } else if (obj.isStorageFileMove) {
                // Storage move lists the device's files as converted by liveMgr, uncapped even in
                // the quick pass.
                list.addAll(AppLib.getInstance().liveMgr.transformFirstDevFileInfo2BaseFile(obj.device));
            } else {
                // Album keys: -10 lists images except type 0, -20 videos except type 0, -30 only
                // type 0 images and videos; any other key lists that album's images and videos
                // plus those of the associated album when valid.
                if (obj.fileListKey == -10) {
                    list.addAll(obj.resMgr.imageDao.queryTopSizeExistExcludeType(PRE_LOAD_FILE_SIZE, new int[]{0}));
                } else if (obj.fileListKey == -20) {
                    list.addAll(obj.resMgr.videoDao.queryTopSizeExistExcludeType(PRE_LOAD_FILE_SIZE, new int[]{0}));
                } else if (obj.fileListKey == -30) {
                    list.addAll(obj.resMgr.imageDao.queryTopSizeExistByType(0, PRE_LOAD_FILE_SIZE));
                    list.addAll(obj.resMgr.videoDao.queryTopSizeExistByType(0, PRE_LOAD_FILE_SIZE));
                } else {
                    list.addAll(obj.resMgr.imageDao.queryUndownAndDelByAlbumId(obj.fileListKey, PRE_LOAD_FILE_SIZE));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        VLog.v(TAG, "imageDao.queryTopSizeByAlbumId associateDev");
                        list.addAll(obj.resMgr.imageDao.queryUndownAndDelByAlbumId(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE));
                    }
                    list.addAll(obj.resMgr.videoDao.queryUndownAndDelByAlbumId(obj.fileListKey, PRE_LOAD_FILE_SIZE));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        VLog.v(TAG, "videoDao.queryTopSizeByAlbumId associateDev");
                        list.addAll(obj.resMgr.videoDao.queryUndownAndDelByAlbumId(obj.associateDevFileListKey, PRE_LOAD_FILE_SIZE));
                    }
                }
            }
            // Both steps run in the background: the urgent flag is set first, and doSection sorts
            // and numbers the list in place before doPost receives it.
            obj.isHaveUrgentFile = obj.isHaveUrgentFile(list);
            obj.doSection(list);

            return list;
        }

        /**
         * An empty result hides the grid (kept visible for special cameras) and shows the empty
         * view, and fileList keeps its previous contents since the method returns before replacing
         * it.
         */
        @Override
        protected void doPost(List<VBaseFile> list) {
            VLog.v(TAG, "init mList size=" + list.size());
            AlbumListDisplay obj = weakRef.get();
            if (obj == null || obj.isDestroy) {
                return;
            }
            if (list.isEmpty()) {
                if (obj.isSpecialConfigCam) {
                    obj.albumGridView.setVisibility(VISIBLE);
                } else {
                    obj.ivRemindPopup.setVisibility(INVISIBLE);
                    obj.albumGridView.setVisibility(GONE);
                }
                obj.emptyView.setVisibility(VISIBLE);
                return;
            }
            // The remind icon is only made visible here, never hidden, when urgent files exist
            // outside the local album.
            if (obj.isHaveUrgentFile && !obj.isFromLocalAlbum) {
                obj.ivRemindPopup.setVisibility(VISIBLE);
            }
            obj.emptyView.setVisibility(GONE);
            obj.albumGridView.setVisibility(VISIBLE);
            // Invalidating before swapping the list and notifying afterwards makes the grid
            // rebuild against the new list.
            obj.dayListAdapter.notifyDataSetInvalidated();
            obj.fileList = list;
            obj.dayListAdapter.notifyDataSetChanged();
            // Select mode starts once data is present; intoSelectMode ignores the call if already
            // selecting.
            if (obj.isDefaultSelectStatus) {
                // 默认进入选择模式
                obj.intoSelectMode(null);
            }
        }
    }

    /**
     * Full pass with no row caps; for devApiType 1 devices in live mode the event lists come from
     * liveMgr instead of the database.
     */
    private static class LoadDataTask extends WeakVTask<AlbumListDisplay, Object, List<VBaseFile>> {
        LoadDataTask(AlbumListDisplay obj) {
            super(obj);
        }

        @Override
        protected List<VBaseFile> doBackground(Object param) {
            AlbumListDisplay obj = weakRef.get();
            List<VBaseFile> list = new ArrayList<VBaseFile>();

            if (obj.isDeleteMode) {
                if (obj.deleteTypeMode == 0) {
                    list.addAll(obj.resMgr.imageDao.queryAllExist());// 本地图片
                } else {
                    list.addAll(obj.resMgr.videoDao.queryAllExist());// 本地视频
                }
            } else if (obj.isFromLive) {// 直播页面
                if (obj.isSnapshotEvent) {// 直播页面，抓拍事件文件
                    // This branch returns right after sectioning, so the urgent branch and the
                    // isHaveUrgentFile update are skipped for such devices.
                    if (null != obj.device && obj.device.devApiType == 1) {
                        list.addAll(AppLib.getInstance().liveMgr.getNeedDownPictureList(obj.device));
                        obj.doSection(list);
                        return list;
                    }
                    int[] fileTypes = new int[]{1};
                    // 本地
                    List<VBaseFile> downloadedImageEventList = obj.downloadedImageMap.get(1);
                    if (downloadedImageEventList != null && !downloadedImageEventList.isEmpty()) {
                        list.addAll(downloadedImageEventList);
                    }
                    list.addAll(obj.resMgr.imageDao.queryImageByAlbumIdAndType(obj.fileListKey, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.imageDao.queryImageByAlbumIdAndType(obj.associateDevFileListKey, fileTypes));
                    }
                    List<VBaseFile> downloadedVideoEventList = obj.downloadedVideoMap.get(1);
                    if (downloadedVideoEventList != null && !downloadedVideoEventList.isEmpty()) {
                        list.addAll(downloadedVideoEventList);
                    }
                    list.addAll(obj.resMgr.videoDao.queryVideoByAlbumIdAndType(obj.fileListKey, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.videoDao.queryVideoByAlbumIdAndType(obj.associateDevFileListKey, fileTypes));
                    }
                }
                if (obj.isUrgentEvent) {
                    if (null != obj.device && obj.device.devApiType == 1) {
                        list.addAll(AppLib.getInstance().liveMgr.getNeedDownUrgentList(obj.device));
                        obj.doSection(list);
                        return list;
                    }
                    int[] fileTypes = new int[]{0};

                    // 本地
                    List<VBaseFile> downloadedImageEventList = obj.downloadedImageMap.get(0);
                    if (downloadedImageEventList != null && !downloadedImageEventList.isEmpty()) {
                        list.addAll(downloadedImageEventList);
                    }
                    list.addAll(obj.resMgr.imageDao.queryImageByAlbumIdAndType(obj.fileListKey, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.imageDao.queryImageByAlbumIdAndType(obj.associateDevFileListKey, fileTypes));
                    }
                    List<VBaseFile> downloadedVideoEventList = obj.downloadedVideoMap.get(0);
                    if (downloadedVideoEventList != null && !downloadedVideoEventList.isEmpty()) {
                        list.addAll(downloadedVideoEventList);
                    }
                    list.addAll(obj.resMgr.videoDao.queryVideoByAlbumIdAndType(obj.fileListKey, fileTypes));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        list.addAll(obj.resMgr.videoDao.queryVideoByAlbumIdAndType(obj.associateDevFileListKey, fileTypes));
                    }
                }
            } else if (obj.isPlayBackList || obj.isSpecialConfigCam) {// 回放页面 || 特定配置相机
                // Playback pages with devApiType 1 devices take liveMgr's playback list; other
                // cases build the list from device file info with max 0, meaning no cap.
                if (obj.isPlayBackList) {
                    if (null != obj.device && obj.device.devApiType == 1) {
                        list.addAll(AppLib.getInstance().liveMgr.getPlaybackVideo(obj.device));
                    } else {
                        list.addAll(obj.getDevPlaybackFiles(obj.device, 0));
                    }
                } else {
                    list.addAll(obj.getDevPlaybackFiles(obj.device, 0));
                }
            } else if (obj.isStorageFileMove) {
                list.addAll(AppLib.getInstance().liveMgr.transformFirstDevFileInfo2BaseFile(obj.device));// 设备端
            } else {
                if (obj.fileListKey == -10) {
                    list.addAll(obj.resMgr.imageDao.queryAllExistExcludeType(new int[]{0}));// 本地图片
                } else if (obj.fileListKey == -20) {
                    list.addAll(obj.resMgr.videoDao.queryAllExistExcludeType(new int[]{0}));// 本地视频
                } else if (obj.fileListKey == -30) {
                    list.addAll(obj.resMgr.imageDao.queryAllExistByType(0));// 本地紧急图片
                    list.addAll(obj.resMgr.videoDao.queryAllExistByType(0));// 本地紧急视频
                } else {
                    list.addAll(obj.resMgr.imageDao.queryUndownAndDelByAlbumId(obj.fileListKey));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        VLog.v(TAG, "imageDao.queryAllByAlbumId associateDev");
                        list.addAll(obj.resMgr.imageDao.queryUndownAndDelByAlbumId(obj.associateDevFileListKey));
                    }
                    list.addAll(obj.resMgr.videoDao.queryUndownAndDelByAlbumId(obj.fileListKey));
                    if (VAlbum.isContain(obj.associateDevFileListKey, true)) {
                        VLog.v(TAG, "videoDao.queryAllByAlbumId associateDev");
                        list.addAll(obj.resMgr.videoDao.queryUndownAndDelByAlbumId(obj.associateDevFileListKey));
                    }
                }
            }
            obj.isHaveUrgentFile = obj.isHaveUrgentFile(list);
            obj.doSection(list);

            return list;
        }

        @Override
        protected void doPost(List<VBaseFile> list) {
            AlbumListDisplay obj = weakRef.get();
            if (obj == null || obj.isDestroy) {
                return;
            }
            if (list.isEmpty()) {
                if (obj.isSpecialConfigCam) {
                    obj.albumGridView.setVisibility(VISIBLE);
                } else {
                    obj.ivRemindPopup.setVisibility(INVISIBLE);
                    obj.albumGridView.setVisibility(GONE);
                }
                obj.emptyView.setVisibility(VISIBLE);
                return;
            }
            if (obj.isHaveUrgentFile && !obj.isFromLocalAlbum) {
                obj.ivRemindPopup.setVisibility(VISIBLE);
            }
            obj.emptyView.setVisibility(GONE);
            obj.albumGridView.setVisibility(VISIBLE);
            // Vertical spacing is set to 0 dp only after a full load.
            obj.albumGridView.setVerticalSpacing(DisplayUtils.dip2px(obj.albumGridView.getContext(), 0));
            obj.dayListAdapter.notifyDataSetInvalidated();
            obj.fileList = list;
            obj.dayListAdapter.notifyDataSetChanged();
            if (obj.isDefaultSelectStatus) {
                // 默认进入选择模式
                obj.intoSelectMode(null);
            }

        }
    }

    /**
     * doPost repeats the second half of doDelayDownFileTask: drop already downloaded event files,
     * finish if nothing is left, otherwise turn on super download and queue the rest; doBackground
     * does no work.
     */
    private static class WaitingCancelDownloadTask extends WeakVTask<AlbumListDisplay, Void, Void> {
        protected WaitingCancelDownloadTask() {
            super(null);
        }

        @Override
        protected Void doBackground(Void param) {
            return null;
        }

        @Override
        protected void doPost(Void result) {
            AlbumListDisplay obj = weakRef.get();
            obj.tempUnDownFileList.removeAll(obj.getDownloadedEventList());
            if (obj.tempUnDownFileList == null || obj.tempUnDownFileList.isEmpty()) {
                VLog.v(TAG, "all file is downloaded, close operate dialog");
                obj.finishDownload();
                obj.dismissOperateFileDialog(false, "");
            } else {
                obj.tempUnDownFileSize = obj.tempUnDownFileList.size();
                obj.updateOperateFileDialog(0, 0, obj.tempUnDownFileList.size());
                VThreadPool.start(new SuperDownloadRunnable("super_download", obj.device, true));
                obj.downMgr.download(obj.tempUnDownFileList);
                AppLib.getInstance().statisticMgr
                        .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EVENT_DOWNLOAD));
            }
        }
    }

    /**
     * 对列表数据进行分组
     */
    private synchronized void doSection(List<VBaseFile> list) {
        // Synchronized because both loaders can run it at once and it rewrites the shared section,
        // time-slot and location maps and the first-location state. Section numbers start at 1 in
        // the order groups are met; playback and special lists are sorted newest first before
        // grouping, others are grouped in input order, and every list ends sorted by createTime
        // descending for display.
        sectionMap.clear();
        timeSlotMap.clear();
        locationMap.clear();
        firstLocation = "";
        firstLatitude = 0.0;
        firstLongitude = 0.0;
        int i = 1;
        if (isSpecialConfigCam || isPlayBackList) {
            Collections.sort(list, new DayAndTimeComparator());
        }
        for (VBaseFile file : list) {
            // Non-video entries in playback and special lists are skipped here and stay in the
            // list without a new section.
            if (isSpecialConfigCam || isPlayBackList) { // 特殊摄像机列表、回放列表视频按日期、时间分组
                if (!file.isVideoFile()) {
                    continue;
                }
                file.datetime = getFileDate(file);
                // The key here is the gap-based group index from getFileDate4HashMap, not a
                // calendar date, so one day can hold several sections.
                String date = getFileDate4HashMap(file, list);
                long fileTime;
                // devApiType 1 files use createTime; others take the time encoded in the file
                // name.
                if (device != null && device.devApiType == 1) {
                    fileTime = file.createTime;
                } else {
                    fileTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(file.name));
                }
                if (sectionMap.containsKey(date)) {
                    file.section = sectionMap.get(date);

                    // For an existing section the start slot of this older file becomes the left
                    // part while the stored end slot of the section's first file stays: a first
                    // file spanning T1 to T2 gives T1-T2, and a later file starting at T0 turns it
                    // into T0-T2; equal slots collapse to one.
                    String high = SportUtils.getStringTimeSlot(fileTime);
                    String low = startTimeMap.get(file.section);
                    if (TextUtils.equals(low, high)) {
                        timeSlotMap.put(file.section, high);
                    } else {
                        timeSlotMap.put(file.section, high + "-" + low);
                    }
                } else {
                    file.section = i;

                    String high = SportUtils.getStringTimeSlot(fileTime);
                    // startTime and endTime are in seconds here; their difference times 1000 adds
                    // the clip length in ms to fileTime, giving the end slot of the section's
                    // first file.
                    String low = SportUtils.getStringTimeSlot(fileTime
                            + (((VVideo) file).endTime - ((VVideo) file).startTime) * 1000L);
                    sectionMap.put(date, i);
                    if (TextUtils.equals(low, high)) {
                        timeSlotMap.put(i, high);
                    } else {
                        timeSlotMap.put(i, high + "-" + low);
                    }
                    startTimeMap.put(i, low);

                    i++;
                }

            } else { // 其他摄像机或其他相册按日期分组
                file.datetime = getFileDate(file);

                String date = getFileDate4HashMap(file);
                // For a section already seen, a fresh first location is computed only when none
                // has been found yet in this pass.
                if (sectionMap.containsKey(date)) {
                    file.section = sectionMap.get(date);
                    putLocation(file, StringUtils.isEmpty(firstLocation));
                } else {
                    file.section = i;
                    sectionMap.put(date, i);
                    putLocation(file, true);
                    i++;
                }
            }

            // On live pages, when the device supports the post camera, files not yet marked as
            // associate are marked and the change is written back through the DAO.
            if (isFromLive && !file.isAssociateFile) {
                if (device != null && VerConstant.isSupportPostCam(device)) {
                    file.isAssociateFile = true;
                    // 更新是否是关联文件
                    if (file.isVideoFile()) {
                        AppLib.getInstance().localResMgr.videoDao.update((VVideo) file);
                    } else {
                        AppLib.getInstance().localResMgr.imageDao.update((VImage) file);
                    }
                }
            }
        }

        // 分组列表按时间降序排列
        listStringHashMap.clear();
        // listStringHashMap was built during this pass; clearing it above makes the next pass
        // rebuild group indices for its own list. The final sort puts the newest files first.
        Collections.sort(list, new DayAndTimeComparator());
    }

    /**
     * 获取当前缩略图路径
     */
    private String getNewFolderFilePath(Device curDev, String fileName, boolean mkDir) {
        // Returns folder/name/name.jpg for a playback file, or null before PLAYBACK_THUMB_FOLDER
        // is known. Rear-camera files of an associated device use a folder under CACHE_PATH_PB
        // named by the slave's trimmed bssid, with the name cut at the first _A; mkDir creates the
        // folder.
        if (PLAYBACK_THUMB_FOLDER == null) {
            return null;
        }
        String thuName = SportUtils.getVideoNameByName(fileName);
        String folderPathName = "";
        if (curDev.isAssociated() && VBaseFile.isRearCamFile(fileName) && curDev.getSlaveDev() != null) {
            // 关联设备后置文件使用单独的缓存路径
            thuName = thuName.split("_A")[0];
            folderPathName = StorageMgr.CACHE_PATH_PB+ FileUtils.forceTrimFileName(curDev.getSlaveDev().bssid)+"/"+ thuName;
        } else {
            folderPathName = PLAYBACK_THUMB_FOLDER + thuName;
        }
        if (mkDir) {
            FileUtils.createIfNoExists(folderPathName);
        }
        thuName = folderPathName + "/" + thuName + ".jpg";
        return thuName;
    }

    /**
     * 获取设备回放文件
     */
    private Collection<? extends VBaseFile> getDevPlaybackFiles(Device curDev, int max) {
        // Builds VVideo entries from the device's file info: the info list is copied and sorted,
        // the last max entries (max/2 from each camera when associated) are walked from the end so
        // the newest come first, and max of 0 or less means all. E.g. 100 files with max 40 walks
        // indices 99 down to 60.
        List<VBaseFile> files = new ArrayList<>();
        List<DevFileInfo> devFileInfoList = new ArrayList<>();
        devFileInfoList.addAll(AppLib.getInstance().liveMgr.getDevVideoFiles(curDev));
        Collections.sort(devFileInfoList);

        List<VVideo> curDevVideoList = new ArrayList<>();

        PlaybackMgr playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(curDev);
        if (playbackMgr != null) {
            // Side effect: the playback thumbnail folder used by getNewFolderFilePath and
            // fileCoverTask is recorded here.
            PLAYBACK_THUMB_FOLDER = playbackMgr.PLAYBACK_THUMB_FOLDER;
        }
        int startIndex = 0;
        if (!curDev.isAssociated()) {// 非关联设备
            if (max > 0 && devFileInfoList.size() > max) {
                startIndex = devFileInfoList.size() - max;
            }
        } else{// 是关联设备
            if (max > 0 && devFileInfoList.size() > (max/2)) {
                startIndex = devFileInfoList.size() - (max/2);
            }
        }

        // TF卡里面的文件逆序显示
        for (int j = (devFileInfoList.size() - 1); j >= startIndex; j--) {
            DevFileInfo devFileInfo = devFileInfoList.get(j);
            // Length is the time span divided by compressRaito; entries with zero or negative
            // length are skipped.
            long duration = (long)((devFileInfo.endTime - devFileInfo.startTime)
                                    / devFileInfo.compressRaito);
            if (duration <= 0) {
                continue;
            }
            VVideo video = new VVideo(devFileInfo.name, curDev, true);
            video.startTime = devFileInfo.startTime;
            video.endTime = devFileInfo.endTime;
            video.remoteUrl = devFileInfo.s3ThumbUrl;
            video.duration = duration * 1000;
            if(curDev.isAssociated()) video.isAssociateFile = true;

            // Entries with a remote thumbnail URL are also marked associate and get their duration
            // divided back by 1000.
            if (!StringUtils.isEmpty(devFileInfo.s3ThumbUrl)) {
                video.isAssociateFile = true;
                video.duration = video.duration / 1000;
            }
            // Only the path is computed (mkDir false); fileCoverTask checks later whether the file
            // exists.
            video.cacheImgUrl = getNewFolderFilePath(curDev, devFileInfo.name, false);
            String localFileUrl =
                    StorageMgr.getTrunkPath(curDev, 1) + devFileInfo.name;
            // A matching file already in the local trunk folder marks the entry as downloaded.
            if (new File(localFileUrl).exists()) {
                video.isDownFinish = true;
            }
            curDevVideoList.add(video);
        }
        files.addAll(curDevVideoList);

        // For an associated device the slave's files follow the front files, capped at max/2 the
        // same way.
        if (curDev.isAssociated()) {
            Device rearDev = curDev.getSlaveDev();
            List<DevFileInfo> rearDevFileInfoList = new ArrayList<>();

            List<VVideo> rearDevVideoList = new ArrayList<>();
            rearDevFileInfoList.addAll(AppLib.getInstance().liveMgr.getDevVideoFiles(rearDev));
            Collections.sort(rearDevFileInfoList);
            int startRearDevIndex = 0;
            if (max > 0 && rearDevFileInfoList.size() > (max / 2)) {
                startRearDevIndex = rearDevFileInfoList.size() - (max / 2);
            }
            // TF卡里面的文件逆序显示
            for (int j = (rearDevFileInfoList.size() - 1); j >= startRearDevIndex; j--) {
                DevFileInfo devFileInfo = rearDevFileInfoList.get(j);
                long duration = (long)((devFileInfo.endTime - devFileInfo.startTime)
                                        / devFileInfo.compressRaito);
                if (duration <= 0) {
                    continue;
                }
                VVideo video = new VVideo(devFileInfo.name, curDev.getSlaveDev(), true);
                video.startTime = devFileInfo.startTime;
                video.endTime = devFileInfo.endTime;
                video.remoteUrl = devFileInfo.s3ThumbUrl;
                video.duration = duration * 1000;
                if (curDev.isAssociated()) video.isAssociateFile = true;

                if (!StringUtils.isEmpty(devFileInfo.s3ThumbUrl)) {
                    video.isAssociateFile = true;
                    video.duration = video.duration / 1000;
                }
                // The path is derived from curDev as well; getNewFolderFilePath switches to the
                // slave folder itself for rear file names.
                video.cacheImgUrl = getNewFolderFilePath(curDev, devFileInfo.name, false);
                String localFileUrl =
                        StorageMgr.getTrunkPath(curDev.getSlaveDev(), 1)
                                + devFileInfo.name;
                if (new File(localFileUrl).exists()) {
                   video.isDownFinish = true;
                }
                rearDevVideoList.add(video);
            }

            files.addAll(rearDevVideoList);
        }
        
        return files;
    }

    /**
     * 获取文件的日期，当天的文件显示为“今天”
     */
    private String getFileDate(VBaseFile file, String form) {
        // Files created after today's midnight, or with no createTime (0 or less), are labelled as
        // today; others are formatted with the given pattern.
        if (file == null) {
            return "";
        }
        long time = file.createTime;
        long todayWeeHoursTime = todayTime;
        if (time > todayWeeHoursTime || time <= 0) {
            return VViewInflate.getString(R.string.date_comm_today);
        } else {
            return TimeUtils.format(time, form, true);
        }
    }

    /**
     * Orders newest first by createTime; equal times compare as 0.
     */
    private static class DayAndTimeComparator implements Comparator<VBaseFile> {
        @Override
        public int compare(final VBaseFile s1, final VBaseFile s2) {
            return Long.compare(s2.createTime, s1.createTime);
        }
    }

    /**
     * Display date for headers: the user's full format is cut at the first space to keep the date
     * part, with fixed fallbacks when that is empty.
     */
    private String getFileDate(VBaseFile file) {
        String form = VTimeFormat.getUserFull();
        String[] array = form.split(" ");
        if (array.length > 0) {// 只取日期部分
            form = array[0];
        }
        if (StringUtils.isEmpty(form)) {
            if (isSpecialConfigCam || isPlayBackList) {
                if (Locale.SIMPLIFIED_CHINESE.equals(GlobalConfig.curLocale)) {
                    form = "yyyy年MM月dd日";
                } else {
                    form = DateFormateConstant.getDate();
                }
            } else {
                form = "yyyy/MM/dd";
            }
        }
        return getFileDate(file, form);
    }

    /**
     * Grouping key for non-playback lists: a fixed yyyy/MM/dd pattern, so files of the same day
     * share a section whatever the user format.
     */
    private String getFileDate4HashMap(VBaseFile file) {
        String form;
        if (!isSpecialConfigCam && !isPlayBackList) {
            form = "yyyy/MM/dd";
        } else {
            form = "yyyy年MM月dd日";
        }
        return getFileDate(file, form);
    }

    /**
     * startTime of each playback video to its group index; built once per doSection pass by
     * getFileDate4HashMap and cleared at the end of the pass.
     */
    public HashMap<Long, Integer> listStringHashMap = new HashMap<>();

    /**
     * On the first call of a pass, walks the whole sorted list and starts a new group when the
     * previous (newer) file's start exceeds this file's end by more than 900, or when the two
     * shifted start times fall on different days. E.g. starts 5000, 4000, 2000 with ends 5100,
     * 4100, 2100: 5000-4100 is 900, not more, so the day test decides (say same day, index 0);
     * 4000-2100 is 1900, so the third file gets index 1. Every entry must be a VVideo.
     */
    private String getFileDate4HashMap(VBaseFile file, List<VBaseFile> mList) {
        synchronized (this) {
            int index = 0;
            if (listStringHashMap.size() == 0) {
                for (int pos = 0; pos < mList.size(); pos++) {
                    VVideo bf = (VVideo) mList.get(pos);

                    if (pos != 0) {
                        VVideo bf_next = (VVideo) mList.get(pos-1);
                        if (bf_next.startTime - bf.endTime > 900) {
                            index++;
                        }else{//  剩余情况根据时间截取当前天数
                            Date createD = new Date(bf.startTime * 1000L -28800000);
                            Date createD_next = new Date(bf_next.startTime * 1000L -28800000);
                            if(!TimeUtils.isSameDay(createD,createD_next)){
                                index++;
                            }
                        }

                    }
                    listStringHashMap.put(bf.startTime, index);
                }
            }
            VLog.v(TAG, "listStringHashMap.size():" + listStringHashMap.size() + "  mList.size():" + mList.size());
            // Files with the same startTime share one entry; a startTime missing from the map
            // yields the string null.
            return String.valueOf(listStringHashMap.get(((VVideo) file).startTime));
        }
    }

    /**
     * 列表适配器
     */
    private class ThumbListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        /**
         * Every row holder ever created, kept so download callbacks can find rows showing a given
         * file; recycled views reuse holders, so it grows only with the number of row views.
         */
        private HashSet<Holder> cacheViews = new HashSet<Holder>();
        private HashSet<HeaderViewHolder> headerCacheViews = new HashSet<HeaderViewHolder>();

        private int dp25 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                getResources().getDisplayMetrics());

        /**
         * Measured once from the first inflated row in initViewHeight.
         */
        private int itemHeight;

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public VBaseFile getItem(int position) {
            // Positions past the end give null, and getItemId returns -1 for them.
            if (position < fileList.size()) {
                return fileList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            if (position < fileList.size()) {
                return getItem(position).id;
            } else {
                return -1;
            }
        }

        /**
         * New rows are inflated, sized and given the shared click handlers once; on every bind the
         * holder is pointed at the current position and file before the update steps, so async
         * tasks and click handlers read the right file.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder(itemTaskGroupName);
                cacheViews.add(holder);
                convertView = VViewInflate.inflate(R.layout.album_grid_list_item, null);
                holder.roundProgressBar = (RoundProgressBar) convertView.findViewById(R.id.round_progress_bar);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.downloadIcon = (ImageView) convertView.findViewById(R.id.iv_file_item_download);
                holder.downloadText = (TextView) convertView.findViewById(R.id.tv_file_item_download);
                holder.itemImageLayout = (RelativeLayout) convertView.findViewById(R.id.item_image_layout);
                holder.fileCoverImg = (ImageView) convertView.findViewById(R.id.file_cover_img);
                holder.fileSrCoverImg = (ImageView) convertView.findViewById(R.id.file_sr_cover);
                holder.selectTagImg = (ImageView) convertView.findViewById(R.id.select_tag_img_new);
                holder.srTagImg = (ImageView) convertView.findViewById(R.id.iv_sr_tag);
                holder.maskView = convertView.findViewById(R.id.v_white_mask);
                holder.durationText = (TextView) convertView.findViewById(R.id.video_durationg_txt);
                initViewHeight(convertView, holder);
                convertView.setOnLongClickListener(itemOnLongClickListener);
                convertView.setOnClickListener(itemOnclickListener);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            VBaseFile file = getItem(position);
            holder.position = position;
            holder.file = file;
            updateCover(holder, file);
            updateDownFileProgress(holder, file);
            updateDownloadedTag(holder, file);
            updateFileSelected(holder, file);
            updateDuration(holder, file);
            updateFileTag(holder, file);
            updateSrTag(holder, file);
            updateMask(holder, file);

            return convertView;
        }

        /**
         * At the selection limit every unselected row is masked; masks update only when the
         * adapter is notified, which the click handler does on reaching or leaving the limit.
         */
        private void updateMask(Holder holder, VBaseFile file) {
            //达到选择上限时，未选中的文件显示遮罩
            if (notAllowableSelect() && !selectSet.contains(file)) {
                holder.maskView.setVisibility(VISIBLE);
            } else {
                holder.maskView.setVisibility(GONE);
            }

        }

        /**
         * The track tag is computed only for downloaded videos outside playback, special and move
         * lists; fileGpsTrackTask sets its visibility when done.
         */
        private void updateSrTag(Holder holder, VBaseFile file) {
            if (isSpecialConfigCam || isPlayBackList || isStorageFileMove) {
                holder.srTagImg.setVisibility(GONE);
            } else {
                if (file.isVideoFile() && file.isDownFinish) {
                    holder.fileGpsTrackTask.start((VVideo) file);
                } else {
                    holder.srTagImg.setVisibility(GONE);
                }
            }
        }

        /**
         * Playback rows carry the front or rear camera icon on the duration text, other rows on
         * the time text.
         */
        private void setFileTag(Holder holder, VBaseFile file) {
            if (VBaseFile.isRearCamFile(file.name)) {
                DrawableUtils.updateLeftDrawable(context, isPlayBackList ? holder.durationText : holder.timeText,
                        isPlayBackList ? R.drawable.ic_camera_behind_playbacklist : R.drawable.ic_camera_behind);
            } else {
                DrawableUtils.updateLeftDrawable(context, isPlayBackList ? holder.durationText : holder.timeText,
                        isPlayBackList ? R.drawable.ic_camera_front_playbacklist : R.drawable.ic_camera_front);
            }
        }

        private void updateFileTag(Holder holder, VBaseFile file) {

            // 添加前后镜头标识
            VLog.v(TAG, "file.isAssociateFile" + file.isAssociateFile+"file.localUrl"+file.localUrl);
            // Associate files and files whose localUrl VBaseFile treats as tagged get a camera
            // icon; others have the left drawable removed.
            if (file.isAssociateFile|| VBaseFile.isTagFile(file.localUrl)) {// 关联文件
                setFileTag(holder,file);
            } else {
                DrawableUtils.updateNonDrawable(context, holder.timeText);
            }
        }

        private void updateFileSelected(Holder holder, VBaseFile file) {
            // 如果是特殊摄像机、回放则不显示选择图标
            if (isSpecialConfigCam || isPlayBackList) {
                // This hide is overridden by the select-mode branch below, which decides the final
                // visibility.
                holder.selectTagImg.setVisibility(GONE);
            }

            if (isSelectMode) {
                holder.selectTagImg.setVisibility(VISIBLE);
                if (selectSet.contains(file)) {
                    holder.selectTagImg.setBackgroundResource(R.drawable.ic_file_selected);
                } else {
                    holder.selectTagImg.setBackgroundResource(R.drawable.ic_file_unselected);
                }
            } else {
                holder.selectTagImg.setVisibility(GONE);
            }
        }

        /**
         * Videos show a duration computed in the background; every row shows the creation time, or
         * the time in the file name when createTime is 0 or less.
         */
        private void updateDuration(Holder holder, VBaseFile file) {
            // 视频在底部显示视频时间长度
            if (file.isVideoFile()) {
                holder.durationText.setVisibility(VISIBLE);
                holder.videoDurationTask.start((VVideo) file);
            } else {
                holder.durationText.setVisibility(GONE);
            }
            long createTime = file.createTime; // 时间显示
            if (createTime <= 0) {
                createTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(file.name),
                        true);
            }
            holder.timeText.setText(SportUtils.getStringTimeSlot("HH:mm:ss", createTime));
        }

        /**
         * Live pages: the downloaded label needs both the flag and the local file on disk;
         * otherwise the download icon shows when auto download applies. Playback and special lists
         * show the label outside select mode.
         */
        private void updateDownloadedTag(Holder holder, VBaseFile file) {// 文件下载完毕后，显示完成图标
            if (isFromLive) {
                if (holder.file.isDownFinish && new File(holder.file.localUrl).exists()) {
                    holder.downloadIcon.setVisibility(GONE);
                    holder.downloadText.setVisibility(VISIBLE);
                } else if ( device != null && isAutoDown()) {
                    holder.downloadIcon.setVisibility(VISIBLE);
                    holder.downloadText.setVisibility(GONE);
                } else {
                    holder.downloadText.setVisibility(GONE);
                }
            }

            if (!isSelectMode && (isSpecialConfigCam || isPlayBackList)) {
                if (holder.file.isDownFinish && new File(holder.file.localUrl).exists()) {
                    holder.downloadText.setVisibility(VISIBLE);
                } else {
                    holder.downloadText.setVisibility(GONE);
                }
            }
        }

        private void updateDownFileProgress(Holder holder, VBaseFile file) {
            // 如果是特殊摄像机 则不处理进度条
            if (!isSpecialConfigCam) {
                // Special cameras never touch the bar. Downloaded files hide it; on live pages
                // with auto download others show it reset to 0, and onDownProgress fills it in.
                if (file.isDownFinish) {
                    holder.roundProgressBar.setVisibility(GONE);
                } else if(isFromLive && isAutoDown()){
                    holder.roundProgressBar.setVisibility(VISIBLE);
                    holder.roundProgressBar.setProgress(0);
                }
            }
        }

        private void updateCover(Holder holder, VBaseFile file) {
            String fileName = FileUtils.getFileName(file.localUrl);
            // The overlay appears when the local file name starts with f_sport_; the cover itself
            // loads asynchronously.
            holder.fileSrCoverImg.setVisibility(fileName.startsWith("f_sport_") ? View.VISIBLE : View.GONE);
            holder.fileCoverTask.start(file);
        }

        /**
         * Returns a copy, so callers iterate without touching the adapter's set.
         */
        private List<Holder> getAllCacheView() {
            List<Holder> list = new ArrayList<Holder>();
            list.addAll(cacheViews);
            return list;
        }

        /**
         * Header rows show the section's date and either its location or, for playback and special
         * lists, its time slot. The click listener reads header.position when tapped, so a
         * recycled header opens the nearby search for its current section's file.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                headerCacheViews.add(holder);
                final HeaderViewHolder header = holder;

                convertView = VViewInflate.inflate(R.layout.album_header_list_item, null);
                holder.locationLayout = convertView.findViewById(R.id.location_layout);
                holder.locationLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NearByActivity.class);
                        intent.putExtra("search_local_img", true);
                        intent.putExtra("search_local_file_key", fileListKey);
                        intent.putExtra("search_local_file_path", fileList.get(header.position).localUrl);
                        context.startActivity(intent);
                    }
                });
                holder.dateText = (TextView) convertView.findViewById(R.id.date_tv);
                holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // position is the adapter position of a file in this section, used by the header click
            // and scroll handlers.
            holder.section = fileList.get(position).section;
            holder.position = position;
            holder.dateText.setText(fileList.get(position).datetime);
            if (!isSpecialConfigCam && !isPlayBackList) {
                String location = locationMap.get(fileList.get(position).section);
                if (location == null || StringUtils.isEmpty(location)) {
                    holder.locationLayout.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.locationLayout.setVisibility(View.VISIBLE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(location);
                }
            } else {
                holder.timeText.setText(timeSlotMap.get(fileList.get(position).section));
                holder.locationLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

        private List<HeaderViewHolder> getAllHeaderCacheView() {
            List<HeaderViewHolder> list = new ArrayList<HeaderViewHolder>();
            list.addAll(headerCacheViews);
            return list;
        }

        /**
         * The grid groups consecutive rows under one header by this id, the section number from
         * doSection.
         */
        @Override
        public long getHeaderId(int position) {
            return fileList.get(position).section;
        }

        /**
         * Sizes the item, cover and sport cover to the square cell. The time text is hidden on
         * playback pages and for urgent events of devApiType 1 devices, which show a start time in
         * the duration slot instead; other rows get 2 dp margins.
         */
        private void initViewHeight(View view, Holder holder) {
            ViewGroup.LayoutParams param = holder.itemImageLayout.getLayoutParams();
            param.width = fileItemWidth;
            param.height = fileItemHeight;
            holder.itemImageLayout.setLayoutParams(param);
            param = holder.fileCoverImg.getLayoutParams();
            param.width = fileItemWidth;
            param.height = fileItemHeight;
            holder.fileCoverImg.setLayoutParams(param);

            param = holder.fileSrCoverImg.getLayoutParams();
            param.width = fileItemWidth;
            param.height = fileItemHeight;
            holder.fileSrCoverImg.setLayoutParams(param);

            if (itemHeight == 0) {
                // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height.
                view.measure(0, 0);
                itemHeight = view.getMeasuredHeight();
            }

            if ((isPlayBackList || (isUrgentEvent && null != device && device.devApiType == 1))) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  holder.timeText.getLayoutParams();
                layoutParams.topMargin = DisplayUtils.dip2px(holder.timeText.getContext(), 2);
                layoutParams.bottomMargin = DisplayUtils.dip2px(holder.timeText.getContext(), 2);
                holder.timeText.setLayoutParams(layoutParams);
            }
        }

        /**
         * Every notify also syncs the empty view with the list size.
         */
        @Override
        public void notifyDataSetChanged() {
            VLog.v(TAG, "dayList notifyDataSetChanged size = " + fileList.size());
            emptyView.setVisibility(fileList.size() == 0 ? VISIBLE : GONE);
            super.notifyDataSetChanged();
        }
    }

    /**
     * Per-row state: position and file are rebound in getView, and its three tasks run in this
     * view's task group so they can be stopped in onDestroy.
     */
    public class Holder {
        String taskGroupName = null; // 任务群组名称

        public Holder(String taskGroupName) {
            this.taskGroupName = taskGroupName;

        }

        int position;
        VBaseFile file;
        RoundProgressBar roundProgressBar;
        TextView timeText;
        ImageView downloadIcon;
        TextView downloadText;
        TextView durationText;
        RelativeLayout itemImageLayout;
        ImageView fileCoverImg;//文件的封面
        ImageView fileSrCoverImg;
        ImageView selectTagImg;
        ImageView srTagImg; // 是否有运动轨迹
        View maskView;

        /**
         * Shows the video's duration; on playback pages and urgent devApiType 1 pages shows the
         * start time as HH:mm instead, read from the holder's file at post time.
         */
        private VItemTask<VVideo, String> videoDurationTask = new VItemTask<VVideo, String>(this.taskGroupName) {
            @Override
            protected String doBackground(VVideo param) {
                return param.getShowDuration();
            }

            @Override
            protected void doPost(String result) {
                if (!isPlayBackList && !(isUrgentEvent && null != device && device.devApiType == 1)) {
                    Holder.this.durationText.setText(result);
                    return;
                }
                VBaseFile curFile = Holder.this.file;
                long fileTime = curFile.createTime;
                if (fileTime <= 0) {
                    fileTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(curFile.name), true);
                }
                Holder.this.durationText.setText(SportUtils.getStringTimeSlot("HH:mm", fileTime));
            }
        };

        /**
         * Chooses the cover path: devApiType 1 devices use the cache path, refreshed when missing;
         * playback, special and move lists try the cache path, then the derived thumbnail folder
         * (remembered on the file), then PlaybackMgr by start time in ms; other lists refresh the
         * cache path and fall back to the file itself. A file without localUrl, or a playback file
         * with no thumbnail, gives null.
         */
        private VItemTask<VBaseFile, String> fileCoverTask = new VItemTask<VBaseFile, String>(this.taskGroupName) {
            @Override
            protected String doBackground(VBaseFile param) {
                String imgUrl = null;
                if (param != null && param.localUrl != null) {
                    if (null != device && device.devApiType == 1) {
                        if (!FileUtils.isFileExist(param.cacheImgUrl)) {
                            param.updateCacheImgUrl();
                        }
                        imgUrl = param.cacheImgUrl;
                    } else {
                        if (isSpecialConfigCam || isPlayBackList || isStorageFileMove) {
                            File imgFileCache = new File(param.cacheImgUrl);
                            if (imgFileCache.exists()) {
                                imgUrl = param.cacheImgUrl;
                            } else {
                                String oldFolderFilePath =
                                        getNewFolderFilePath(device, param.name, false);
                                if (oldFolderFilePath != null && new File(oldFolderFilePath).exists()) {
                                    imgUrl = oldFolderFilePath;
                                    param.cacheImgUrl = oldFolderFilePath;
                                } else {
                                    // Rear-camera files of an associated device ask the slave's
                                    // PlaybackMgr; others ask the device's own.
                                    if (device.isAssociated() == true && VBaseFile.isRearCamFile(param.name)) {//关联设备后置文件
                                        imgUrl =
                                                AppLib.getInstance().liveMgr.getDevPlaybackMgr(device.getSlaveDev()).getThumbImgByTime(((VVideo) param).startTime * 1000L);
                                    } else {
                                        imgUrl =
                                                AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).getThumbImgByTime(((VVideo) param).startTime * 1000L);
                                    }
                                    if (StringUtils.isEmpty(imgUrl)) {
                                        return null;
                                    }
                                }
                            }
                        } else {
                            param.updateCacheImgUrl();
                            File imgFile = new File(param.cacheImgUrl);
                            if (imgFile.exists()) {
                                imgUrl = param.cacheImgUrl;
                            } else {
                                imgUrl = param.localUrl;
                            }
                        }
                    }

                }
                return imgUrl;
            }

            @Override
            protected void doPost(String result) {
                if (result != null) {
                    // Covers arriving after the hosting activity finished are dropped, since
                    // Glide.with throws for a destroyed Activity.
                    if (context instanceof Activity && (((Activity) context).isFinishing() ||
                        ((Activity) context).isDestroyed())) {
                        return;
                    }
                    VLog.v(TAG, "fileCoverTask imgUrl:" + result);
                    // The file is loaded through a content Uri from FileCompatUtils, and the
                    // transformed result is cached on disk.
                    Glide.with(context)
                        .load(FileCompatUtils.getUriForFile(context,
                            new File(result)))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(Holder.this.fileCoverImg);
                }else{
                    // A null path clears the image, so a recycled row does not keep the previous
                    // file's cover.
                    try {
                        VLog.v(TAG, "fileCoverTask imgUrl is null");
                        Holder.this.fileCoverImg.setImageDrawable(null);
                    } catch (Exception e) {
                        VLog.e(TAG,e);
                    }
                }
            }
        };

        /**
         * Sets isHasTrack on the video: a cached true result skips SportHandHelper, otherwise
         * local sport data is probed; S files never count. doPost caches positive results and
         * shows or hides the tag.
         */
        private VItemTask<VVideo, VVideo> fileGpsTrackTask = new VItemTask<VVideo, VVideo>(this.taskGroupName) {
            @Override
            protected VVideo doBackground(VVideo param) {
                if (param == null) {
                    return null;
                }
                Boolean hasSport = hasSRMap.get(param.localUrl);
                param.isHasTrack = param.isVideoFile() && hasSRMap.containsKey(param.localUrl) &&
                        hasSport != null && hasSport && !PlaybackFileInfo.isSFile(param.localUrl);
                if (param.isHasTrack) {
                    return param;
                }

                param.isHasTrack = SportHandHelper.isHasLoclSportData(param) >= 0 &&
                        !PlaybackFileInfo.isSFile(param.localUrl);
                return param;
            }

            @Override
            protected void doPost(VVideo result) {
                if (result == null) {
                    Holder.this.srTagImg.setVisibility(View.GONE);
                    return;
                }
                if (result.isHasTrack) {
                    hasSRMap.put(result.localUrl, true);
                }
                Holder.this.srTagImg.setVisibility(result.isHasTrack ? View.VISIBLE : View.GONE);
            }
        };
    }

    /**
     * section and position let the header click handler map a tapped header to a grid position.
     */
    private static class HeaderViewHolder {
        TextView dateText;
        TextView timeText;
        View locationLayout;
        int section;
        int position;
    }

    /**
     * Devices with devApiType 1 never use auto download here; otherwise either Wi-Fi auto download
     * setting turns it on.
     */
    private boolean isAutoDown() {
        if (null != device && device.devApiType == 1) {
            return false;
        }
        return AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi
                || AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
    }

    /**
     * These fields carry location state across one doSection pass; the first fields describe the
     * first image with GPS data in the current section.
     */
    private SparseArray<String> locationMap = new SparseArray<String>(); // 记录位置信息，key为分组key，value为位置信息
    private double firstLatitude = 0.0; // 记录分组中第一张图片的纬度
    private double firstLongitude = 0.0; // 记录分组中第一张图片的经度
    private String firstLocation = ""; // 记录分组中第一张图片的位置

    /**
     * Sets the section location to the first non-empty file location and then to any later
     * non-empty location that differs, so the header ends up with the last differing one. E.g.
     * files giving A, A, then a combined A/B string leave the combined one.
     */
    private void putLocation(VBaseFile file, boolean first) {
        String location = getLocation(file, first); // 返回当前文件的位置信息
        String groupLocation = locationMap.get(file.section); // 返回分组的位置信息
        if (StringUtils.isEmpty(groupLocation) && !StringUtils.isEmpty(location)) {
            locationMap.put(file.section, location); // 第一个文件的位置信息
        } else if (!StringUtils.isEmpty(groupLocation) && !StringUtils.isEmpty(location)
                && !StringUtils.isEqual(groupLocation, location)) {
            locationMap.put(file.section, location);// 第二个文件起的位置信息
        }
    }

    /**
     * Videos and missing files give an empty string. For the first file of a section, EXIF GPS is
     * read, recorded as the section origin and turned into a street name. For later files the
     * origin location is the default; a file whose latitude and longitude both differ from the
     * origin and resolve to a different street gives a combined origin/this location string.
     */
    private String getLocation(VBaseFile file, boolean first) {
        String location = "";
        if (file.isVideoFile()) {
            return location;
        }
        File imgFile = new File(file.localUrl);
        if (!imgFile.exists()) {
            return location;
        }
        VLatLng lng;
        if (first) {
            firstLocation = "";
            lng = MapUtils.getMapGpsByJpegFile(imgFile);
            if (lng != null) {
                VLog.v(TAG, "first latitude = " + lng.latitude + ", longitude = " + lng.longitude);
                // Zero coordinates are treated as having no GPS data.
                if (lng.latitude != 0 && lng.longitude != 0) {
                    firstLatitude = lng.latitude; // 记录分组中第一张图片的经纬度
                    firstLongitude = lng.longitude;
                    firstLocation = parseLocation(lng);
                    location = firstLocation;
                }
            }
        } else {
            location = firstLocation;
            lng = MapUtils.getMapGpsByJpegFile(imgFile);
            if (lng != null) {
                VLog.v(TAG, "other latitude = " + lng.latitude + ", longitude = " + lng.longitude);
                if (lng.latitude != 0 && lng.longitude != 0 && firstLatitude != 0
                        && firstLongitude != 0 && lng.latitude != firstLatitude
                        && lng.longitude != firstLongitude) {
                    String thisLocation = parseLocation(lng);
                    if (!StringUtils.isEmpty(thisLocation)) {
                        if (thisLocation.equals(firstLocation)) {
                            location = firstLocation;// 分组图片位置信息一致
                        } else {
                            location = MessageFormat.format(
                                    getString(R.string.album_header_location), firstLocation,
                                    thisLocation);
                        }
                    }
                }
            }
        }

        return location;
    }

    /**
     * Called from updateSelectNum only in select mode.
     */
    public interface IFileSelectTypeListener {
        /**
         * @param totalSelectNum 全部选中数量
         * @param imageSelectNum 选中图片数量
         * @param videoSelectNum 选中视频数量
         */
        void selectFileType(int totalSelectNum, int imageSelectNum, int videoSelectNum);
    }

    protected IFileSelectTypeListener selectTypeListener;

    public void setOnFileSelectTypeListener(IFileSelectTypeListener selectTypeListener) {
        this.selectTypeListener = selectTypeListener;
    }

    public interface IFileSelectListener {
        void selectNumCallBack(int selectNum, boolean isSelectMode, boolean isSelectAll);
    }

    public interface IFileBottomOperatingListener {
        void fileOperating(int operatingType, HashSet<VBaseFile> selectFiles);
    }

    public void setBottomOperatingListener(IFileBottomOperatingListener bottomOperatingListener) {
        this.bottomOperatingListener = bottomOperatingListener;
    }

    /**
     * One listener serves every bottom button and dispatches by view id; which items are made
     * visible depends on the mode flags, so those must be set before this runs. The dialog
     * constructor casts context to Activity.
     */
    private void initBottomMenu() {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only the download buttons proceed, because downFile then
                // selects the whole list.
                if (selectSet.isEmpty() && (v.getId() != R.id.file_down_btn_lay_txt && v.getId() != R.id.file_down_btn_lay)) {
                    VToast.makeShort(R.string.album_msg_select_zero);
                    return;
                }
                switch (v.getId()) {
                    case R.id.file_delete_btn_lay:
                    case R.id.file_delete_btn_lay_txt:
                        // On Android 11 and later, local album deletes go through
                        // FileOptUtils.deleletFilesByMedia with request code 121; when it returns
                        // false the files are deleted directly.
                        if (isFromLocalAlbum && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ArrayList<VBaseFile> fileList = new ArrayList<>(selectSet);
                            if (!FileOptUtils.deleletFilesByMedia((Activity)context,121,fileList)) doDeleteFiles();
                        } else {
                            doDelete();
                        }
                        break;
                    case R.id.file_down_btn_lay:
                    case R.id.file_down_btn_lay_txt:
                        downFile();
                        break;
                    case R.id.file_share_btn_lay:
                        if (!AppLib.getInstance().userMgr.isBannedToPost()) {
                            AppLib.getInstance().statisticMgr
                                    .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_SHARE_NUM));
                            doShare();
                        } else {
                            if(!StringUtils.isEmpty(AppLib.getInstance().userMgr.getLockTime())) {
                                VToast.makeLong(MessageFormat.format(getString(R.string.limt_error_tip), AppLib.getInstance().userMgr.getLockTime()));
                            } else {
                                VToast.makeLong(R.string.account_share_commit_limt_error);
                            }
                            exitSelectMode();
                        }
                        break;
                    case R.id.file_filter_btn_lay:
                        doFilter();
                        break;
                    case R.id.video_filter_btn_lay:
                        // Video editing runs only for key -10 or when at most one video is
                        // selected; otherwise the tap does nothing.
                        if (fileListKey == -10 || videoSelectNum <= 1) {
                            AppLib.getInstance().statisticMgr
                                    .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_VIDEO));
                            doVideoFilter();
                        }
                        break;
                    case R.id.ll_file_move: //移动文件
                        if (null != bottomOperatingListener) {
                            bottomOperatingListener.fileOperating(OPERATING_TYPE_MOVE_FILE, selectSet);
                        }
                        break;
                }
            }
        };
        bottomMenu = VViewInflate.inflate(R.layout.album_file_bottom_layout_2new, null);
        View shareView = bottomMenu.findViewById(R.id.file_share_btn_lay);
        shareView.setOnClickListener(listener);
        View downView = bottomMenu.findViewById(R.id.file_down_btn_lay);
        downView.setOnClickListener(listener);
        View deleteView = bottomMenu.findViewById(R.id.file_delete_btn_lay);
        deleteView.setOnClickListener(listener);
        View filterView = bottomMenu.findViewById(R.id.file_filter_btn_lay);
        filterView.setOnClickListener(listener);
        View downTxtView = bottomMenu.findViewById(R.id.file_down_btn_lay_txt);
        downTxtView.setOnClickListener(listener);
        View deleteTxtView = bottomMenu.findViewById(R.id.file_delete_btn_lay_txt);
        deleteTxtView.setOnClickListener(listener);
        View videoFilterView = bottomMenu.findViewById(R.id.video_filter_btn_lay);
        videoFilterView.setOnClickListener(listener);
        View fileMoveView = bottomMenu.findViewById(R.id.ll_file_move);
        fileMoveView.setOnClickListener(listener);
        /** 针对不同请求类型，显示不同的底部主菜单item */
        if (isStorageFileMove) {
            // Move lists show the move button; live lists show download and delete with disabled
            // icons until selection; delete mode shows delete; other albums show delete and,
            // unless from app storage, share with its icon disabled.
            fileMoveView.setVisibility(View.VISIBLE);
        } else if (isFromLive) {
            bottomMenu.findViewById(R.id.iv_file_delete_icon)
                    .setBackgroundResource(R.drawable.ic_cannot_delete_file);
            bottomMenu.findViewById(R.id.iv_file_down_icon)
                    .setBackgroundResource(R.drawable.ic_cannot_download_file);
            // 事件文件只有删除和下载
            ((LinearLayout) bottomMenu.findViewById(R.id.file_down_btn_lay)).setVisibility(View.VISIBLE);
            ((LinearLayout) bottomMenu.findViewById(R.id.file_delete_btn_lay)).setVisibility(View.VISIBLE);
        } else if (isDeleteMode) {
            bottomMenu.findViewById(R.id.file_delete_btn_lay).setVisibility(View.VISIBLE);
        } else {
            // 来自APP本地存储的文件不能分享
            if(!isFromAppStorage) {
                shareView.setVisibility(VISIBLE);
                bottomMenu.findViewById(R.id.file_share_img).setBackgroundResource(R.drawable.ic_cannot_share_file);
            }
            deleteView.setVisibility(View.VISIBLE);
            ((LinearLayout) bottomMenu.findViewById(R.id.file_delete_btn_lay)).setVisibility(View.VISIBLE);
        }
        bottomDlg = new BottomDialog((Activity) context, bottomMenu);

        // The navigation bar height lets the bottom dialog sit above it.
        int VirtualBarHeigh = DisplayUtils.getVirtualBarHeight(AppLib.getInstance().appContext, false);
        bottomDlg.setVirtualBarHeigh(VirtualBarHeigh);
    }

    /**
     * Runs on the thread pool and toggles super download on the device's current connection; the
     * result is only logged.
     */
    private static final class SuperDownloadRunnable extends VRunnable {
        Device device;
        boolean enable;

        SuperDownloadRunnable(String name, Device device, boolean enable) {
            super(name);
            this.device = device;
            this.enable = enable;
        }

        @Override
        public void vrun() {
            boolean res = AppLib.getInstance().devMgr.setSuperDownloadEnable(device.getCurConnectDev(), enable);
            VLog.v(TAG, "isOpenSuperDownload = " + enable + ", result = " + res);
        }
    }

    /**
     * Creates a new progress dialog each time. The close callback cancels the download; Back
     * dismisses it and cancels, and returning false leaves the key for default handling.
     */
    final void showOperateFileDialog(String msg) {
        progressDialog = new FileOperateProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setProgressDes(msg);
        progressDialog.setCloseCallback(new VCallBack() {

            @Override
            public Object callBack(Object param) {
                cancelDownload();
                return null;
            }
        });
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissOperateFileDialog(false, "");
                    cancelDownload();
                }
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * Runs on the UI thread. On success the dialog shows the message and closes after a timeout;
     * otherwise it closes at once. The field is cleared either way, so the next batch creates a
     * new dialog.
     */
    private void dismissOperateFileDialog(final boolean isSuccess, final String msg) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (isSuccess) {
                        progressDialog.changeViewsWhenFinish(msg);
                        progressDialog.dismissTimeOut();
                    } else {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Checks in order: no remote files, device (or, with a slave, both devices) not connected,
     * nothing left to download; each exits select mode. getRemoteFileNum returns 0 for a null
     * device, so device is non-null after the first check. Auto download is paused and the batch
     * starts after 500 ms.
     */
    private void downFile() {
        if (getRemoteFileNum() == 0) {
            exitSelectMode();
            return;
        }
        Device rearDev = device.getSlaveDev();
        if (rearDev != null) {
            if (!rearDev.isConnected && !device.isConnected) {
                VToast.makeShort(R.string.comm_msg_device_connect);
                exitSelectMode();
                return;
            }
        } else {
            if (!device.isConnected) { // 设备没有连接
                VToast.makeShort(R.string.comm_msg_device_connect);
                exitSelectMode();
                return;
            }
        }

        // An empty selection means download everything in the list.
        if (selectSet.size() == 0) {
            for (VBaseFile file : fileList) {
                selectSet.add(file);
            }
        }
        boolean isNeedDownload = false;
        for (VBaseFile file : selectSet) {
            if (!file.isDownFinish) {
                isNeedDownload = true;
                break;
            }
        }
        if (!isNeedDownload) {
            exitSelectMode();
            return;
        }
        String title = getString(R.string.dialog_operate_file_download);
        String msg = MessageFormat.format(getString(R.string.dialog_operate_file_des), title);
        showOperateFileDialog(msg);
        // Automatic downloads are paused for all devices and the download queue is stopped so the
        // manual batch runs alone.
        if (device != null && isAutoDown()) {
            updateAutoDown(false);
            downMgr.stop(null);
        }
        VApplication.getApplication().globalUiHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                doDelayDownFileTask();
            }
        }, 500);
    }

    /**
     * The selection is copied first because exitSelectMode at the end clears selectSet. Already
     * downloaded event files are removed; if nothing is left the batch finishes at once, otherwise
     * super download is turned on and the rest queued.
     */
    private void doDelayDownFileTask() {
        tempUnDownFileList = new ArrayList<VBaseFile>(selectSet.size());
        tempUnDownFileList.addAll(selectSet);
        start();
        // 排除掉已经下载过的文件
        tempUnDownFileList.removeAll(getDownloadedEventList());
        if (tempUnDownFileList == null || tempUnDownFileList.isEmpty()) {
            VLog.v(TAG, "all file is downloaded, close operate dialog");
            finishDownload();
            dismissOperateFileDialog(false, "");
        } else {
            tempUnDownFileSize = tempUnDownFileList.size();
            updateOperateFileDialog(0, 0, tempUnDownFileList.size());
            // 开启超级下载
            VThreadPool.start(new SuperDownloadRunnable("super_download", device, true));
            downMgr.download(tempUnDownFileList);
            AppLib.getInstance().statisticMgr
                    .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EVENT_DOWNLOAD));
        }
        exitSelectMode();
    }

    /**
     * Clears batch state, brings auto download back and shows the finish message before the dialog
     * closes.
     */
    private void finishDownload() {
        reset();
        // 重启自动下载
        restartAutoDownload();

        dismissOperateFileDialog(true, getString(R.string.dialog_download_finish_des));
    }

    /**
     * 开始手动下载时的状态改变
     */
    private void start() {
        // Sets the same toast suppress flag as reset and onPause; onResume clears it.
        isManualDownload = true;
        VParams.putParam("non_toast_cancel_download_tagboolean", Boolean.TRUE);
    }

    /**
     * Clears the batch; the toast suppress flag stays set, so cancel and error toasts remain
     * silent until onResume clears it.
     */
    private void reset() {
        tempUnDownFileSize = 0;
        isManualDownload = false;
        tempUnDownFileList.clear();
        VParams.putParam("non_toast_cancel_download_tagboolean", Boolean.TRUE);
    }

    /**
     * Cancels only the files still pending in the batch, then clears state and re-enables auto
     * download.
     */
    private void cancelDownload() {
        downMgr.canel(tempUnDownFileList);

        reset();
        restartAutoDownload();
    }

    private void restartAutoDownload() {
        // 关闭超级下载
        VThreadPool.start(new SuperDownloadRunnable("super_download", device, false));
        // 开启自动下载
        if (!isManualDownload && isAutoDown()) {
            // reset has already cleared isManualDownload on the cancel and finish paths, so auto
            // download comes back whenever either Wi-Fi setting allows it.
            updateAutoDown(true);
            startDelayedUnDownloadTask();
        }
    }

    /**
     * Runs on the UI thread and does nothing when no dialog is showing. The title shows files done
     * out of total, e.g. 3 of 5.
     */
    final void updateOperateFileDialog(final int progress, final int downed, final int total) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    String title = MessageFormat.format(getString(R.string.dialog_file_download_batch_title), downed, total);
                    progressDialog.setProgress(progress, title);
                }
            }
        });
    }

    /**
     * Only downloaded files are shared, in VBaseFile's natural order. Mixed photos and videos are
     * refused; several photos go out together, while of several videos only the first is shared,
     * after a toast.
     */
    private void doShare() {
        ArrayList<Uri> images = new ArrayList<Uri>();
        ArrayList<Uri> video = new ArrayList<Uri>();
        List<Long> durationList = new ArrayList<Long>();
        ArrayList<VBaseFile> mList = new ArrayList<VBaseFile>(selectSet.size());
        mList.addAll(selectSet);
        Collections.sort(mList);
        for (VBaseFile file : mList) {
            if (!file.isDownFinish) {
                continue;
            }
            if (file.isVideoFile()) {
                video.add(Uri.parse(VVideo.makeFileUrl(file.localUrl)));
                long duration = ((VVideo) file).duration;
                // A stored duration of 0 is replaced by one read from the file itself.
                if (duration == 0) {
                    duration = VideoOperateService.getVideoDuration(file.localUrl);
                    durationList.add(duration);
                } else {
                    durationList.add(duration);
                }
            } else {
                images.add(Uri.parse(VImage.makeImgLoaderUrl(file.localUrl)));
            }
        }
        long[] durationLongList = new long[durationList.size()];
        for (int i = 0; i < durationList.size(); i++) {
            durationLongList[i] = durationList.get(i);
        }
        if (!images.isEmpty() && !video.isEmpty()) {
            VToast.makeShort(R.string.album_msg_not_support_share_img_video);
            exitSelectMode();
            return;
        }
        if (!images.isEmpty()) {
            AppLib.getInstance().statisticMgr
                    .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_SHARE));
            if (images.size() == 1) {
                ShareUtils.getInstance().showShare(context, false, "",
                        images.get(0), ShareUtils.SHARE_TYPE_IMG);
            } else {
                ShareUtils.getInstance().showShares(context, false, "", images,
                        ShareUtils.SHARE_TYPE_IMG);
            }
        }
        if (!video.isEmpty()) {
            AppLib.getInstance().statisticMgr
                    .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_SHARE));
            if (video.size() == 1) {
                ShareUtils.getInstance().showShare(context, false, "",
                        video.get(0), durationLongList[0], ShareUtils.SHARE_TYPE_VIDEO);
            } else {
                VToast.makeLong(R.string.share_video_only_one_video_support);
                ShareUtils.getInstance().showShare(context, false, "",
                        video.get(0), durationLongList[0], ShareUtils.SHARE_TYPE_VIDEO);
            }
        }
        exitSelectMode();
    }

    /**
     * Only the first downloaded photo, in sorted order, is opened in the editor; a toast says when
     * more were chosen. With no usable photo the toast tells whether undownloaded files were the
     * reason, and select mode stays on.
     */
    private void doFilter() {
        // 图片编辑只针对单张图片
        ArrayList<String> images = new ArrayList<String>();
        boolean isHaveIncompleteFile = false;
        ArrayList<VBaseFile> mList = new ArrayList<VBaseFile>(selectSet.size());
        mList.addAll(selectSet);
        Collections.sort(mList);
        for (VBaseFile file : mList) {
            if (!file.isDownFinish) {
                isHaveIncompleteFile = true;
                continue;
            }
            if (!file.isVideoFile()) {
                images.add(file.localUrl);
            }
        }
        if (!images.isEmpty()) {
            if (images.size() > 1) {
                VToast.makeShort(R.string.album_msg_not_support_share_multi_file);
            }
            Intent intent = new Intent(context, ImageFilterActivity.class);
            intent.putExtra(ImageFilterActivity.KEY_FILTER_IMAGE_PATH, images.get(0));
            context.startActivity(intent);
        }

        if (images.isEmpty()) {
            if (isHaveIncompleteFile) {
                VToast.makeShort(R.string.album_msg_not_support_filter_incomplete_file);
            } else {
                VToast.makeShort(R.string.album_msg_not_support_filter_no);
            }
        } else {
            exitSelectMode();
        }
    }

    /**
     * Sorts oldest first, refills urlList in that order and returns the index of the last entry
     * whose localUrl matches, or 0 when none does. Null entries compare as equal.
     */
    private int sortVideoListAndGetPosition(List<VBaseFile> videoList, List<String> urlList, String localUrl) {
        int position = 0;
        Collections.sort(videoList, new Comparator<VBaseFile>() {
            @Override
            public int compare(VBaseFile bf1, VBaseFile bf2) {
                if ((bf1 == null) || (bf2 == null)) {
                    return 0;
                }
                if (bf1.createTime < bf2.createTime) {
                    return -1;
                }
                if (bf1.createTime > bf2.createTime) {
                    return 1;
                }
                return 0;
            }
        });
        urlList.clear();
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).localUrl.equals(localUrl)) {
                position = i;
            }
            urlList.add(videoList.get(i).localUrl);
        }
        return position;
    }

    private void doVideoFilter() {
        List<Long> durationList = new ArrayList<Long>();
        ArrayList<String> urlList = new ArrayList<String>();
        ArrayList<VBaseFile> mList = new ArrayList<VBaseFile>(selectSet.size());
        mList.addAll(selectSet);
        Collections.sort(mList);
        for (VBaseFile file : mList) {
            if (!file.isDownFinish) {
                continue;
            }
            urlList.add(VVideo.makeFileUrl(file.localUrl).replace("file://", ""));
            durationList.add(((VVideo) file).duration);
        }
        long[] durationLongList = new long[durationList.size()];
        for (int i = 0; i < durationList.size(); i++) {
            durationLongList[i] = durationList.get(i);
        }
        String[] videoUrlArray = urlList.toArray(new String[urlList.size()]);
        Intent intent = new Intent(context, ShareVideoCropActivity.class);
        intent.putExtra("all_res_list", videoUrlArray);
        intent.putExtra("all_duration_list", durationLongList);
        context.startActivity(intent);
        exitSelectMode();
    }

    private void doDelete() {
        /** 文件删除弹出框 */
        SimpleDialog simpleDlg = new SimpleDialog(context);
        // Deletion runs only after the user confirms; Back cancels the dialog.
        simpleDlg.setSimpleDes(R.string.album_con_confirm_delete_file);
        simpleDlg.isBackCancel = true;
        simpleDlg.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {

            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                doDeleteFiles();
            }
        });
        simpleDlg.show();
    }

    /**
     * Counts remote files of the device plus its slave; 0 when there is no device.
     */
    private int getRemoteFileNum() {
        if (device == null) {
            return 0;
        }
        Device rearDev = device.getSlaveDev();
        if (rearDev != null) {
            return device.remoteFileNum + rearDev.remoteFileNum;
        } else {
            return device.remoteFileNum;
        }
    }

    /**
     * 排除掉已经下载完毕的文件
     */
    private List<VBaseFile> getUnDownList(List<VBaseFile> list) {
        // With no device, or when both kinds may auto download, the list is returned unchanged.
        // Otherwise only undownloaded images or only undownloaded videos are kept, by what the
        // device allows; when it allows neither the result is empty. Every examined file gets
        // isCheck set.
        if (device != null) {
            if (device.canAutoDownImage() && device.canAutoDownVideo()) {
                return list;
            }
            List<VBaseFile> unDownImageList = new ArrayList<VBaseFile>();
            for (VBaseFile file : list) {
                file.isCheck = true;
                if (device.canAutoDownImage()) {
                    if (!file.isDownFinish && !file.isVideoFile()) {
                        unDownImageList.add(file);
                    }
                } else if (device.canAutoDownVideo()) {
                    if (!file.isDownFinish && file.isVideoFile()) {
                        unDownImageList.add(file);
                    }
                }
            }
            return unDownImageList;
        }
        return list;
    }

    /**
     * resMgr.deleteFile runs on a pool thread (its second argument is false only for the local
     * album) and the list is updated on the UI thread; this path always reports success.
     */
    public void doDeleteFiles() {
        // 在后台线程删除选中的文件，完成后在UI线程刷新列表
        VThreadPool.start(new VRunnable("delete_files") {
            @Override
            public void vrun() {
                resMgr.deleteFile(selectSet, !isFromLocalAlbum);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        deleteFilesUpdate(true);
                    }
                });
            }
        });
    }

    /**
     * Removes every selected file from the list and from both downloaded maps under its type, so
     * later live loads do not bring it back, then recomputes the urgent flag. A progress dialog is
     * created if needed so the finish message can show. exitSelectMode must come last since it
     * clears selectSet.
     */
    public void deleteFilesUpdate(boolean success) {
        dayListAdapter.notifyDataSetInvalidated();
        // On failure the list is only invalidated, the dialog closed and select mode left.
        if (!success) {
            if (progressDialog != null) progressDialog.dismiss();
            exitSelectMode();
            return;
        }
        for (VBaseFile file : selectSet) {
            fileList.remove(file);
            List<VBaseFile> downloadedFiles = downloadedImageMap.get(file.type);
            if (downloadedFiles != null && !downloadedFiles.isEmpty()) {
                Iterator<VBaseFile> iterator = downloadedFiles.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(file)) {
                        iterator.remove();
                    }
                }
                downloadedImageMap.put(file.type, downloadedFiles);
            }
            downloadedFiles = downloadedVideoMap.get(file.type);
            if (downloadedFiles != null && !downloadedFiles.isEmpty()) {
                Iterator<VBaseFile> iterator = downloadedFiles.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(file)) {
                        iterator.remove();
                    }
                }
                downloadedVideoMap.put(file.type, downloadedFiles);
            }
        }
        isHaveUrgentFile = isHaveUrgentFile(fileList);

        dayListAdapter.notifyDataSetChanged();
        if (progressDialog == null) {
            progressDialog = new FileOperateProgressDialog(context);
            progressDialog.show();
        }
        dismissOperateFileDialog(true, getString(R.string.dialog_delete_finish_des));
        exitSelectMode();
    }

    /**
     * 温馨提示弹窗
     */
    private PopupWindow remindPopupWindow;// 点击后弹出的显示气泡框体

    /**
     * Measures the popup and places it so its right edge meets the icon's left edge at the icon's
     * top: e.g. icon at x 900 with a 600 px popup gives x 300. Both orientation branches give the
     * measured width.
     */
    public void showRemindPopupWindow() {
        View popupView = VViewInflate.inflate(R.layout.view_urgent_popup_layout, null);
        ivRemindPopup.setVisibility(VISIBLE);
        popupView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ivRemindPopup.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int popupWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                popupView.getMeasuredWidth() :
                popupView.getMeasuredWidth();
        remindPopupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        remindPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable together with outside-touchable and focusable lets outside touches
        // and Back dismiss the popup.
        remindPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        remindPopupWindow.setOutsideTouchable(true);
        remindPopupWindow.setTouchable(true);
        remindPopupWindow.setFocusable(true);
        remindPopupWindow.update();
        // 设置动画
        remindPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        int[] location = new int[2];
        ivRemindPopup.getLocationOnScreen(location);//获取在当前屏幕内的绝对坐标
        int locationX = location[0];
        int locationY = location[1];// 控件的实际坐标
        remindPopupWindow.showAtLocation(ivRemindPopup, Gravity.NO_GRAVITY, locationX - remindPopupWindow.getWidth(), locationY);
    }

    public void dismissRemindPopupWindow() {
        if (remindPopupWindow != null && remindPopupWindow.isShowing()) {
            remindPopupWindow.dismiss();
        }
    }

    /**
     * The remind icon stays hidden while the list is empty, whatever visibility is asked for.
     */
    public void setRemindIconVisibility(int visibility) {
        intoAlbumContainer.setVisibility(visibility);
        ivRemindPopup.setVisibility(isEmpty() ? INVISIBLE : visibility);
    }

    public void setRemindTitleVisibility(int visibility) {
        intoAlbumContainer.setVisibility(visibility);
    }

    /**
     * Must be called before init so the loaders and bottom menu see it.
     */
    public void setStorageFileMove(boolean isStorageFileMove) {
        this.isStorageFileMove = isStorageFileMove;
    }

    /**
     * Sets both auto download flags on every known device, and on the first associated device of
     * an associated parent; true restores the Wi-Fi settings, false turns both off. Does nothing
     * without devices.
     */
    private void updateAutoDown(boolean isAutoDown) {
        DeviceService devMgr = AppLib.getInstance().devMgr;
        if (devMgr.getDevs() == null || devMgr.getDevs().size() <= 0) {
            return;
        }
        boolean isImageOn =
                isAutoDown && AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
        boolean isVideoOn =
                isAutoDown && AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi;
        for (Device dev : devMgr.getDevs()) {
            dev.updateAutoDownloadFlag(isImageOn, isVideoOn);
            if (dev.isAssociaParentSelf()) {
                dev.associationdevList.get(0).updateAutoDownloadFlag(isImageOn, isVideoOn);
            }
        }
    }

    /**
     * 开始延时下载任务
     */
    protected void startDelayedUnDownloadTask() {
        // After 1000 ms queues every listed file except downloaded event files, filtered by
        // getUnDownList, and posts 197892, which this view is registered for, so msgArrival
        // reloads the list.
        VApplication.getApplication().globalUiHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<VBaseFile> unDownList = new ArrayList<VBaseFile>(fileList.size());
                unDownList.addAll(fileList);
                unDownList.removeAll(getDownloadedEventList());
                if (unDownList != null && !unDownList.isEmpty()) {
                    downMgr.download(getUnDownList(unDownList));
                    AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                }
            }
        }, 1000);
    }

    /**
     * Joins downloaded snapshot (key 1) and urgent (key 0) files from both maps into a new list;
     * other keys are ignored.
     */
    private List<VBaseFile> getDownloadedEventList() {
        List<VBaseFile> fileList = new ArrayList<>();
        List<VBaseFile> snapshotImageList = downloadedImageMap.get(1);
        List<VBaseFile> urgentImageList = downloadedImageMap.get(0);
        List<VBaseFile> snapshotVideoList = downloadedVideoMap.get(1);
        List<VBaseFile> urgentVideoList = downloadedVideoMap.get(0);
        if (snapshotImageList != null && !snapshotImageList.isEmpty()) {
            fileList.addAll(snapshotImageList);
        }
        if (urgentImageList != null && !urgentImageList.isEmpty()) {
            fileList.addAll(urgentImageList);
        }
        if (snapshotVideoList != null && !snapshotVideoList.isEmpty()) {
            fileList.addAll(snapshotVideoList);
        }
        if (urgentVideoList != null && !urgentVideoList.isEmpty()) {
            fileList.addAll(urgentVideoList);
        }
        VLog.v(TAG, "downloaded list size = " + fileList.size());
        return fileList;
    }

    /**
     * Joins every key's list from the given map into a new list.
     */
    private List<VBaseFile> getDownloadedList(SparseArray<List<VBaseFile>> downloadedMap) {
        List<VBaseFile> fileList = new ArrayList<>();
        for(int i = 0; i < downloadedMap.size(); i++) {
            List<VBaseFile> downFiles = downloadedMap.valueAt(i);
            if (downFiles != null && !downFiles.isEmpty()) {
                fileList.addAll(downFiles);
            }
        }
        return fileList;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * 进入编辑模式
     */
    public void intoSelectMode(View v) {
        // Does nothing when already selecting or when the list is empty. Thumbnail work is
        // stopped, the bottom menu shown and the activity told through onMsg; context must be an
        // AbsActionbarActivity.
        if (!isSelectMode && !isEmpty()) {
            isSelectMode = true;
            if (resMgr != null && resMgr.thumbUtil != null) {
                resMgr.thumbUtil.stop();
            }

            bottomDlg.show();
            updateSelectNum();
            ((AbsActionbarActivity) context).onMsg(16908802, Boolean.TRUE);

            // Clicking the long-pressed row selects it at once; from isDefaultSelectStatus no view
            // is passed.
            if (v != null) {
                v.performClick();
            }
            dayListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 退出编辑模式
     */
    public void exitSelectMode() {
        // Undoes intoSelectMode: clears the selection, hides the menu, calls redothumbUtil after
        // the stop done on entry, resets counters via updateSelectNum and notifies the activity.
        if (!isSelectMode) {
            return;
        }

        isSelectMode = false;
        selectSet.clear();
        bottomDlg.dismiss();
        resMgr.redothumbUtil();
        updateSelectNum();
        ((AbsActionbarActivity) context).onMsg(16908802, Boolean.FALSE);
        dayListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置空界面图片
     */
    public void setEmptyImage(int resId) {
        if (ivAlbumListDisplayEmpty != null) {
            ivAlbumListDisplayEmpty.setImageResource(resId);
        }
    }

    /**
     * 设置空界面文字
     */
    public void setEmptyText(String emptyText) {
        if (tvAlbumListDisplayEmpty != null) {
            tvAlbumListDisplayEmpty.setText(emptyText);
        }
    }

    /**
     * 设置选择文件监听类
     */
    public void setOnFileSelectListener(IFileSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 设置单文件最大可选择限制
     */
    public void setMaxAllowableSelectCount(int maxAllowableSelectCount) {
        this.maxAllowableSelectCount = maxAllowableSelectCount;
    }

    /**
     * 更新选中数量
     */
    private void updateSelectNum() {
        // An empty selection forces both counters to 0, which covers exitSelectMode and
        // selectCancel. isSelectAll needs a non-empty list: 3 of 3 gives true, 0 of 0 gives false.
        int selectNum = selectSet.size();
        imageSelectNum = selectNum == 0 ? 0 : imageSelectNum;
        videoSelectNum = selectNum == 0 ? 0 : videoSelectNum;
        // Delete mode leaves the menu icons as set up.
        if (!isDeleteMode) {
            updateOperateMenu();
        }
        updateBottomMenuLayoutVisible();
        if (selectListener != null) {
            boolean isSelectAll = fileList.size() != 0 && selectNum == fileList.size();
            selectListener.selectNumCallBack(selectNum, isSelectMode, isSelectAll);
        }
        if (isSelectMode()) {
            if (selectTypeListener != null) {
                selectTypeListener.selectFileType(selectNum, imageSelectNum, videoSelectNum);
            }
        }
    }

    /**
     * 根据选中情况刷新底部菜单按钮状态
     */
    private void updateOperateMenu() {
        // isAllFinished becomes true as soon as one selected file is not downloaded, and only then
        // is the download icon enabled. Share is disabled when both photos and videos are
        // selected.
        if (bottomMenu == null) {
            return;
        }
        if (videoSelectNum < 1 && imageSelectNum < 1) {
            bottomMenu.findViewById(R.id.iv_file_down_icon)
                    .setBackgroundResource(R.drawable.ic_cannot_download_file);

            bottomMenu.findViewById(R.id.iv_file_delete_icon)
                    .setBackgroundResource(R.drawable.ic_cannot_delete_file);
        } else {
            boolean isAllFinished = false;
            for (VBaseFile file : selectSet) {
                if (!file.isDownFinish) {
                    isAllFinished = true;
                    break;
                }
            }
            if (isAllFinished) {
                bottomMenu.findViewById(R.id.iv_file_down_icon).setBackgroundResource(R.drawable.file_download_button_selector);
            } else {
                bottomMenu.findViewById(R.id.iv_file_down_icon).setBackgroundResource(R.drawable.ic_cannot_download_file);
            }
            bottomMenu.findViewById(R.id.iv_file_delete_icon).setBackgroundResource(R.drawable.file_delete_button_selector);
        }
        if (videoSelectNum >= 1 && imageSelectNum >= 1) {
            bottomMenu.findViewById(R.id.file_share_img).setBackgroundResource(R.drawable.ic_cannot_share_file);
        } else {
            bottomMenu.findViewById(R.id.file_share_img).setBackgroundResource(R.drawable.file_share_button_selector);
        }
    }

    /**
     * In select mode the menu layout is INVISIBLE, keeping its space under the grid for the bottom
     * dialog, and the banner is hidden; otherwise the layout is GONE and the banner shows unless
     * the ad was closed.
     */
    private void updateBottomMenuLayoutVisible() {
        if (isSelectMode()) {
            bottomMenuLayout.setVisibility(INVISIBLE);
            flAlbumBanner.setVisibility(GONE);
        } else {
            bottomMenuLayout.setVisibility(GONE);
            flAlbumBanner.setVisibility(isOnAdClosed ? GONE : VISIBLE);
        }
    }

    /**
     * Long press starts select mode and selects the pressed row, except in move, special and
     * playback lists and for urgent events on devApiType 1 devices, where it returns false so the
     * press is not consumed.
     */
    private OnLongClickListener itemOnLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // 1.当显示设备TF卡的本地移动文件时，不进入编辑模式；2.特定摄像机不进入编辑模式；3.回放不进入编辑模式
            if (isStorageFileMove || isSpecialConfigCam || isPlayBackList) {
                return false;
            }
            // 紧急事件：devApiType为1的设备不进入选择模式
            if (isUrgentEvent && null != device && device.devApiType == 1) {
                return false;
            }
            intoSelectMode(v);
            return true;
        }
    };

    /**
     * 设置是否是默认选中状态
     */
    public void setDefaultSelectStatus(boolean isDefaultSelectStatus) {
        this.isDefaultSelectStatus = isDefaultSelectStatus;
    }

    private OnClickListener itemOnclickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The row's tag is its Holder, set in getView.
            Holder holder = (Holder) v.getTag();

            if (isSelectMode) {
                // Deselecting at the limit: when the count drops from the limit to one below, e.g.
                // max 3 from 3 to 2, the list is refreshed to remove masks. Selecting at the limit
                // shows a toast and keeps the selection as it is.
                if (selectSet.contains(holder.file)) {
                    selectSet.remove(holder.file);
                    holder.selectTagImg.setBackgroundResource(R.drawable.ic_file_unselected);
                    if (holder.file.isVideoFile()) {
                        videoSelectNum -= 1;
                    } else {
                        imageSelectNum -= 1;
                    }
                    if (maxAllowableSelectCount >= 0 && selectSet.size() == maxAllowableSelectCount - 1) {//从限制数减到限制数以下时刷新列表
                        dayListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (notAllowableSelect()) {
                        VToast.makeLong(R.string.storage_file_space_no_space);
                        return;
                    }
                    selectSet.add(holder.file);
                    holder.selectTagImg.setBackgroundResource(R.drawable.ic_file_selected);
                    if (holder.file.isVideoFile()) {
                        videoSelectNum += 1;
                    } else {
                        imageSelectNum += 1;
                    }
                }
                updateSelectNum();
                // Reaching the limit refreshes the list so unselected rows get masked.
                if (notAllowableSelect()) {
                    dayListAdapter.notifyDataSetChanged();
                }
            } else {
                //文件移动时，列表不响应点击事件
                if (isStorageFileMove) {
                    return;
                }
                // Outside select mode: on non-live pages a downloaded file opens a viewer of
                // downloaded files only; otherwise a connected device opens one of all files; with
                // no connection a toast shows.
                if (holder.file.isDownFinish && !isFromLive) {
                    startImagePagerActivity(v, holder.file, true);
                } else if (device != null && device.isConnected) {
                    startImagePagerActivity(v, holder.file, false);
                } else {
                    VToast.makeShort(R.string.comm_msg_device_connect);
                }

            }
        }
    };

    /**
     * 判断是否不允许再选择
     *
     * @return
     */
    private boolean notAllowableSelect() {
        // True when a non-negative limit is set and the selection has reached it.
        return maxAllowableSelectCount >= 0 && selectSet.size() >= maxAllowableSelectCount;
    }

    /**
     * Grouping key (day string or group index) to section number, rebuilt by each doSection pass.
     */
    private Map<String, Integer> sectionMap = new ArrayMap<String, Integer>();
    /**
     * Section number to its time-range text, for playback and special headers.
     */
    private SparseArray<String> timeSlotMap = new SparseArray<>();
    /**
     * Section number to the end slot of the section's first file, which later files keep as the
     * right side of the range.
     */
    private SparseArray<String> startTimeMap = new SparseArray<>();

    /**
     * 是否含有紧急事件
     */
    private boolean isHaveUrgentFile;

    /**
     * 删除界面编辑删除文件的类型 默认为图片
     */
    private int deleteTypeMode;
    //底部广告
    private FrameLayout flAlbumBanner;

    /**
     * Type 0 marks an urgent file; one is enough.
     */
    private boolean isHaveUrgentFile(List<VBaseFile> list) {
        for (VBaseFile file : list) {
            if (file.type == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the new list has more type 0 files than the old one; order and identity are not
     * compared.
     */
    private boolean isHasNewUrgent(List<VBaseFile> oldList, List<VBaseFile> newList) {
        int oldUrgentCount = 0;
        for (VBaseFile file : oldList) {
            if (file.type == 0) {
                oldUrgentCount++;
            }
        }
        int newUrgentCount = 0;
        for (VBaseFile file : newList) {
            if (file.type == 0) {
                newUrgentCount++;
            }
        }
        return newUrgentCount > oldUrgentCount;
    }

    /**
     * Does nothing when every row is already selected or the limit is reached. Counters are
     * recomputed from the whole list rather than adjusted.
     */
    public void selectAll() {
        if (selectSet.size() == fileList.size()) {
            return;
        }
        if (notAllowableSelect()) {
            VToast.makeLong(R.string.storage_file_space_no_space);
            return;
        }
        for (VBaseFile file : fileList) {
            selectSet.add(file);
        }
        videoSelectNum = 0;
        imageSelectNum = 0;
        for (VBaseFile file : fileList
        ) {
            if (file.isVideoFile()) {
                videoSelectNum++;
            } else {
                imageSelectNum++;
            }
        }
        updateSelectNum();
        dayListAdapter.notifyDataSetChanged();
    }

    /**
     * updateSelectNum zeroes both counters because the set is now empty.
     */
    public void selectCancel() {
        if (selectSet.size() == 0) {
            return;
        }
        selectSet.clear();
        updateSelectNum();
        dayListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds separate video and photo lists from the current rows in display order, optionally
     * only downloaded ones, and finds the tapped file's index in its own list; a file not found
     * leaves index 0. A video opens the local player on the list of videos, a photo opens the
     * image viewer on the photos.
     */
    private void startImagePagerActivity(View view, VBaseFile file, boolean isAllFinish) {
        ArrayList<String> videoList = new ArrayList<String>();
        List<VBaseFile> videList = new ArrayList<VBaseFile>();
        ArrayList<String> photoList = new ArrayList<String>();

        int selectVideoIndex = 0;
        int selectPhotoIndex = 0;
        for (VBaseFile baseFile : fileList) {
            if (isAllFinish && !baseFile.isDownFinish) {
                continue;
            }
            if (baseFile.isVideoFile()) {
                videoList.add(baseFile.localUrl);
                // 找到选中的视频索引
                if (baseFile.equals(file)) {
                    selectVideoIndex = videoList.size() - 1;
                }
                videList.add(baseFile);
            } else {
                photoList.add(baseFile.localUrl);
                if (baseFile.equals(file)) {
                    selectPhotoIndex = photoList.size() - 1;
                }
            }
        }

        if (file.isVideoFile()) {// 点击的是视频，列出当前页面所有的视频列表，并且只播放点击的那一个
            if (videoList.isEmpty()) {
                return;
            }
            String[] videoUrlArray = videoList.toArray(new String[videoList.size()]);
            Intent intent = new Intent(context, LocalPlayerActivity.class);
            intent.putExtra("extra", videoUrlArray);
            intent.putExtra("position", selectVideoIndex);
            intent.putExtra("is_from_local_album", isFromLocalAlbum);
            intent.putExtra("is_special_cam", isSpecialConfigCam || isPlayBackList);// 是特定设备|回放、不显示底部操作items
            intent.putExtra("is_playback", isPlayBackList); //是否是播放回放的视频

            // is_urgent needs both devType 1 and the urgent page.
            intent.putExtra("is_urgent", device != null && device.devType == 1 && isUrgentEvent);
            intent.putExtra("extra_bssid", device != null ? device.bssid : "");
            intent.putExtra("extra_uuid", device != null ? device.devUuid : "");

            context.startActivity(intent);

        } else {// 点击的是照片，列出当前页面所有的照片，并且跳转到点击的那一张
            int photoListSize = photoList.size();
            if (photoList.isEmpty() || photoListSize <= 0) {
                return;
            }
            String[] url = photoList.toArray(new String[photoListSize]);
            Intent intent = new Intent(context, DownloadImageActivity.class);
            intent.putExtra("key_download_images", url);
            intent.putExtra("key_download_image_position", selectPhotoIndex);
            intent.putExtra("key_is_from_local_album", isFromLocalAlbum);
            intent.putExtra("extra_bssid", device != null ? device.bssid : "");
            intent.putExtra("extra_uuid", device != null ? device.devUuid : "");

            context.startActivity(intent);
        }
    }

    /**
     * Needs a non-null device; position 0, the newest playback file, sets the newest flag.
     */
    private void startPlaybackFileDownActivity(VBaseFile videoFile, int position) {
        Intent intent = new Intent(context, PlaybackDownFileActivity.class);
        intent.putExtra("extra_uuid", device.devUuid);
        intent.putExtra("extra_bssid", device.bssid);
        intent.putExtra("key_video_cover_url", videoFile.cacheImgUrl);
        intent.putExtra("key_playback_name", videoFile.name);
        intent.putExtra("key_newest_playback_file", position == 0 ? true : false);
        context.startActivity(intent);
        VLog.v(TAG, "playback file name = " + videoFile.name + ", position = " + position);

    }

    private String parseLocation(VLatLng destLng) {
        // 联网后才解析地址
        if (isNetWorkAvailable == null) {
            // Connectivity is checked once per instance and then reused, so a view created offline
            // shows no street names until it is recreated.
            isNetWorkAvailable = AppLib.getInstance().phoneMgr.netMgr.isInternetConnected() && AppLib.getInstance().phoneMgr.netMgr.isNetWorkAvailable(1000L);
        }
        if (!isNetWorkAvailable) {
            return "";
        }
        VLocationInfo location =
                GpsUtils.transLocation(destLng);
        if (location != null) {
            // Only the street field is used; a missing or empty street, or no location result,
            // gives an empty string.
            String thorough = location.street;
            VLog.v(TAG, "street = " + thorough);
            // 检验地址:
            if (thorough == null || StringUtils.isEmpty(thorough)) {
                return "";
            } else {
                return thorough;
            }
        } else {
            return "";
        }
    }

    private Boolean isNetWorkAvailable = null;

    /**
     * Resets progress on rows bound to the cancelled file's path; the toast is skipped while the
     * suppress flag is set.
     */
    private void onDownCancel(FileLoadInfo file) {
        for (Holder holder : dayListAdapter.getAllCacheView()) {
            if ((holder.file != null) && file.localPath.equals(holder.file.localUrl)) {
                holder.roundProgressBar.setProgress(0);
                holder.file.isCheck = false;
                VLog.v(TAG, "download cancel");
            }
        }

        boolean nonToastCancelDownBoolean =
                (Boolean) VParams.getParam("non_toast_cancel_download_tagboolean", Boolean.FALSE);
        if (!nonToastCancelDownBoolean) {
            VToast.makeShort(MessageFormat.format(context.getString(R.string.download_msg_cancel_down_success),
                    FileUtils.getFileName(file.localPath)));
        }
    }

    /**
     * Only rows bound to the finished file are handled, so a file with no row view bound is not
     * counted. Lock files are ignored. In a manual batch the file leaves the pending list,
     * finishing the batch when it was the last. The file is marked downloaded and recorded under
     * its type, and 197892 is posted so msgArrival reloads.
     */
    private void onDownFinish(FileLoadInfo file) {
        for (Holder holder : dayListAdapter.getAllCacheView()) {
            if ((holder.file != null) && file.localPath.equals(holder.file.localUrl)) {
                if (!file.isLockFile()) {
                    if (isManualDownload) {
                        VLog.v(TAG, "tempUnDownFileList size = " + tempUnDownFileList.size());
                        tempUnDownFileList.remove(holder.file);
                        VLog.v(TAG, "remove after tempUnDownFileList size = " + tempUnDownFileList.size());
                        if (tempUnDownFileList.isEmpty()) {
                            finishDownload();
                        } else {
                            updateOperateFileDialog(0, tempUnDownFileSize - tempUnDownFileList.size(), tempUnDownFileSize);
                        }
                    }
                    holder.roundProgressBar.setProgress(100);
                    holder.file.isCheck = false;
                    holder.file.isDownFinish = true;
                    if (holder.file.isVideoFile()) {
                        List<VBaseFile> downloadedList = downloadedVideoMap.get(holder.file.type);
                        if (downloadedList == null) {
                            downloadedList = new ArrayList<>();
                        }
                        if (!isContains(downloadedList, holder.file)) {
                            downloadedList.add(holder.file);
                            downloadedVideoMap.put(holder.file.type, downloadedList);
                        }
                    } else {
                        List<VBaseFile> downloadedList = downloadedImageMap.get(holder.file.type);
                        if (downloadedList == null) {
                            downloadedList = new ArrayList<>();
                        }
                        // A photo with a row in the image table comes back from the table on reload.
                        if (holder.file.id == 0 && !isContains(downloadedList, holder.file)) {
                            downloadedList.add(holder.file);
                            downloadedImageMap.put(holder.file.type, downloadedList);
                        }
                    }
                    AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                }
            }
        }
    }

    /**
     * Matches by file name only, so files from different folders with the same name count as one.
     */
    private boolean isContains(List<VBaseFile> downloadedFiles, VBaseFile file) {
        for (VBaseFile valueFile : downloadedFiles) {
            if (valueFile.name.equals(file.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lock files are ignored. The batch dialog shows this file's percent together with the done
     * count, and the row's bar gets the same percent.
     */
    private void onDownProgress(FileLoadInfo file) {
        if (file.isLockFile()) {
            return;
        }
        for (Holder holder : dayListAdapter.getAllCacheView()) {
            if ((holder.file != null) && file.localPath.equals(holder.file.localUrl)) {
                if (isManualDownload) {
                    updateOperateFileDialog(file.getProgress(), tempUnDownFileSize - tempUnDownFileList.size()
                            , tempUnDownFileSize);
                }
                holder.roundProgressBar.setProgress(file.getProgress());
            }
        }
    }

    /**
     * A failed file counts as done for the batch: it leaves the pending list and may finish the
     * batch. The error toast is skipped while the suppress flag is set.
     */
    private void onDownError(FileLoadInfo file) {
        for (Holder holder : dayListAdapter.getAllCacheView()) {
            if ((holder.file != null) && file.localPath.equals(holder.file.localUrl)) {
                if (isManualDownload) {
                    tempUnDownFileList.remove(holder.file);
                    if (tempUnDownFileList.isEmpty()) {
                        finishDownload();
                    } else {
                        updateOperateFileDialog(0, tempUnDownFileSize - tempUnDownFileList.size(), tempUnDownFileSize);
                    }
                }
                holder.roundProgressBar.setProgress(0);
            }
        }
        boolean nonToastCancelDownBoolean =
                (Boolean) VParams.getParam("non_toast_cancel_download_tagboolean", Boolean.FALSE);
        if (!nonToastCancelDownBoolean) {
            VToast.makeShort(MessageFormat.format(context.getString(R.string.download_msg_fiel_down_error),
                   FileUtils.getFileName(file.localPath)));
        }
    }


    /**
     * Callbacks are turned into uiHandler messages so row and dialog updates happen on the
     * handler's thread; onStart is ignored.
     */
    private final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void onStart(FileLoadInfo fileLoadInfo) {

        }

        @Override
        public void onDownloadSizeChanged(FileLoadInfo fileLoadInfo) {
            Handler handler = uiHandler;
            handler.sendMessage(handler.obtainMessage(DOWN_PROGRESS, fileLoadInfo));
        }

        @Override
        public void onFinish(FileLoadInfo fileLoadInfo) {
            Handler handler = uiHandler;
            handler.sendMessage(handler.obtainMessage(DOWN_FINISH, fileLoadInfo));
        }

        @Override
        public void onCanceled(FileLoadInfo fileLoadInfo) {
            Handler handler = uiHandler;
            handler.sendMessage(handler.obtainMessage(DOWN_CANCEL, fileLoadInfo));
        }

        @Override
        public void onDownError(FileLoadInfo fileLoadInfo) {
            Handler handler = uiHandler;
            handler.sendMessage(handler.obtainMessage(DOWN_ERROR, fileLoadInfo));
        }
    };

    public WeakHandler<AlbumListDisplay> uiHandler = new WeakHandler<AlbumListDisplay>(this) {

        @Override
        public void handleMessage(Message msg) {
            // Download and list-change messages are handled only on live, special and playback
            // pages; any exception is logged and dropped.
            if (isFromLive || isSpecialConfigCam || isPlayBackList) {
                try {
                    switch (msg.what) {
                        case DOWN_PROGRESS: //下载进度回调
                            FileLoadInfo downProgressFile = (FileLoadInfo) msg.obj;
                            onDownProgress(downProgressFile);
                            break;
                        case DOWN_FINISH: //下载成功回调
                            FileLoadInfo downFinishFile = (FileLoadInfo) msg.obj;
                            onDownFinish(downFinishFile);
                            break;
                        case DOWN_CANCEL: //取消下载回调
                            FileLoadInfo downCancelFile = (FileLoadInfo) msg.obj;
                            onDownCancel(downCancelFile);
                            break;
                        case DOWN_ERROR: //下载错误回调
                            FileLoadInfo downErrorFile = (FileLoadInfo) msg.obj;
                            onDownError(downErrorFile);
                            break;
                        case LIST_DATA_CHANGE:
                            initData(false);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        }

    };

    /**
     * Posts the refresh to the global UI handler, so it may be called from any thread.
     */
    public void updateListAdapter() {
        VApplication.getApplication().globalUiHanlder.post(new Runnable() {

            @Override
            public void run() {
                dayListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void notifyUpdateThumb() {
        VLog.v(TAG, "notifyUpdateThumb dayListAdapter = " + dayListAdapter);
        if (dayListAdapter != null) {
            dayListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the view destroyed so pending loader results are dropped, then releases the banner,
     * row tasks, handler and both listener registrations.
     */
    @Override
    public void onDestroy() {
        isDestroy = true;
        if (adHandler!= null) adHandler.onDestroy();
        VItemTask.destroyTaskGroup(itemTaskGroupName);
        uiHandler.destroy();
        if (downMgr != null) {
            downMgr.unRegisterListener(downloadListener);
        }
        AppLib.getInstance().localResMgr.unRegister(this);
    }

    private void initDownloadListener() {
        downMgr.registerListener(downloadListener);
        AppLib.getInstance().localResMgr.register(197892, this);
        AppLib.getInstance().localResMgr.register(197897, this);
    }

    @Override
    public boolean msgArrival(int msgType, Object subData) {
        switch (msgType) {
            case 197892:  //下载列表有刷新
                initData(false);
                break;
            case 197897:
                int changeCount = 0;
                if (isPlayBackList) { // 需要下载的回放文件
                    changeCount = AppLib.getInstance().liveMgr.getPlaybackVideo(device).size();
                } else if (isUrgentEvent) { // 需要下载的紧急事件
                    changeCount = AppLib.getInstance().liveMgr.getNeedDownUrgentList(device).size();
                }
                if (changeCount != 0) {
                    initData(false);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onResume() {
        VParams.putParam("non_toast_cancel_download_tagboolean", Boolean.FALSE);
    }

    @Override
    public void onPause() {
        VParams.putParam("non_toast_cancel_download_tagboolean", Boolean.TRUE);
        if(((Activity) context).isFinishing()) {
            AppLib.getInstance().localResMgr.redothumbUtil();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
