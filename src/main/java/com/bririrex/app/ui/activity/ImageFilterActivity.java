/*
 * Edits a single image whose path comes in the intent. The user can apply a GPU filter, crop to a
 * chosen frame ratio, or add a subtitle with an optional film frame, and each confirmed edit
 * becomes a numbered step in an undo/redo history. The mode held in mFilterType changes only
 * through updateViews, which redraws the action bar, image area, menus and subtitle panel
 * together. A step saves the filtered or cropped bitmap to a temporary JPEG beside the original
 * and records its subtitle and frame settings; the back and forward arrows move mTempStep through
 * these records and reapply them. Done in the main mode writes the composed image next to the
 * original and either returns both paths or opens the share screen, and onDestroy deletes the
 * temporary files.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.gpsmgr.model.JpegGpsInfo;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.paiyouq.model.ImgSubtitles;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.util.filter.GRBianHaiLanTian;
import com.bririrex.app.ui.util.filter.GRChuanyueweilai;
import com.bririrex.app.ui.util.filter.GRDandanxinqing;
import com.bririrex.app.ui.util.filter.GRPingfanshijie;
import com.bririrex.app.ui.util.filter.GRShenmou;
import com.bririrex.app.ui.util.filter.GRWangxishiguang;
import com.bririrex.app.ui.util.filter.GRWeiweidenghuo;
import com.bririrex.app.ui.util.filter.GRWuhouyangguang;
import com.bririrex.app.ui.util.statusbar.StatusBarCompat;
import com.bririrex.app.ui.widget.crop.CropImageView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageFilterActivity extends AbsActionbarActivity implements View.OnClickListener {
    /**
     * Log tag
     */
    private static final String TAG = "ImageFilterActivity";

    /**
     * Intent extra that carries the path of the image to edit. The same key also carries that path
     * back in the result intent.
     */
    public static final String KEY_FILTER_IMAGE_PATH = "key_filter_image_path";

    /**
     * Result extra holding the path of the finished image. When no step was saved, it is the
     * original path and no file is written.
     */
    public static final String KEY_SAVE_IMAGE_PATH = "key_save_image_path";

    /**
     * Boolean intent extra, false by default. When it is true, a successful save opens
     * SaveAndShareActivity instead of returning a result.
     */
    public static final String KEY_IS_SHARE = "key_is_share";

    /**
     * Screen width in pixels, set in initViews before any image is loaded. It is the width bound
     * passed to every fitBitmap call. Being static, it is shared by all instances and rewritten on
     * each creation.
     */
    private static int DEFAULT_IMAGE_WIDTH;

    /**
     * Height of the image area: 9/16 of the shorter screen side, using integer division. For
     * example, on a 1080x2340 screen it is 1080 * 9 / 16 = 9720 / 16 = 607 pixels. It is used both
     * as the view height and as the fitting bound.
     */
    private static int DEFAULT_IMAGE_HEIGHT;

    /**
     * Thumbnails in the same order as the filters built in initFilter and the names in
     * R.array.filter_names. Index 12 is the colour balance entry, which loadFilterInfoList drops
     * together with the filter itself. The three sequences must stay aligned, because a tapped
     * list position is used directly as an index into mGpuImageFilterList.
     */
    private static final int[] sFilterResIds = {R.drawable.img_filter_org, R.drawable.wangxishiguang, R.drawable.dandanxinqing, R.drawable.wuhouyangguang, R.drawable.dilation, R.drawable.sepia, R.drawable.shenmou,
            R.drawable.pingfanshijie, R.drawable.bihailantian, R.drawable.weiweidenghuo, R.drawable.chuanyueweilai, R.drawable.smoothtoon, R.drawable.colorbalance, R.drawable.embossfilter, R.drawable.invertfilter};

    /**
     * Editing modes. TYPE_NON is the main menu with the undo and redo arrows, and the other three
     * are the edit screens that Cancel and Done leave.
     */
    private static final int TYPE_NON       = 2;    //无操作
    private static final int TYPE_FILTER    = 4;    //滤镜
    private static final int TYPE_CROP      = 8;    //裁剪
    private static final int TYPE_SUBTITLE  = 16;   //加字幕

    @IntDef(value = {TYPE_NON, TYPE_FILTER, TYPE_CROP, TYPE_SUBTITLE})
    private @interface FilterType {
    }

    /**
     * The current mode, written only by updateViews. Done, Cancel and Back branch on it, list
     * items react to it, and each saved step copies it so that isContainCropImage can find crop
     * steps.
     */
    @FilterType
    private int mFilterType = TYPE_NON;

    private ImageView mBtnFilterBack;
    private ImageView mBtnFilterForward;
    private TextView mTvFilterTitle;
    private TextView mBtnCancel;
    private TextView mBtnDone;

    private GPUImageView mGpuImage;
    private CropImageView mCropView;
    private ViewGroup mImageArea;
    private ViewGroup mControlFilterStep;

    private TextView mTvSubtitleLimit;
    private EmojiconEditText mEtInputSubtitleZh;
    private EmojiconTextView mTvSubtitleZh;
    private TextView mTvInputSubtitleEn;
    private EmojiconTextView mTvSubtitleEn;
    private View mFrameTop;
    private View mFrameBottom;
    private View mSubtitleView;

    private SeekBar mAdjustFontSizeSeekBar;
    private ImageView mIvAdjustFrame;
    private ViewGroup mSubTitleLayout;
    private ViewGroup mFilterMenuLayout;
    private TextView mBtnImageFilter;
    private TextView mBtnImageCrop;
    private TextView mBtnImageSubtitle;
    private TextView mTvChooseSubtitleFamous;

    private RecyclerView mRecyclerView;
    /**
     * Created lazily in loadHorizontalList and set back to null whenever the view leaves filter or
     * crop mode. Each entry into those modes therefore builds a fresh adapter bound to the mode at
     * that moment.
     */
    private FilterInfoRecyclerAdapter mFilterInfoAdapter;
    /**
     * Backing list for the horizontal list. It is refilled by loadFilterInfoList or
     * loadCropInfoList, and the adapter holds the same list object.
     */
    private List<BaseInfo> mFilterInfoList;

    /**
     * The preset-subtitle dialog and its list and adapter live only while the dialog is shown; the
     * dismiss listener nulls all three.
     */
    private Dialog mSubtitleDialog;
    private ListView mLvSubtitleFamous;
    private SubtitleFamousAdapter mSubtitleFamousAdapter;

    /**
     * Current subtitle size, driven by the seek bar and copied into every step saved from filter
     * or subtitle mode.
     */
    private float mSubtitleFontSize = 12F;

    private boolean mIsShare;

    /**
     * Number of steps in the history after the last save, which is also the key the next step is
     * put under.
     */
    private int mCurrentStep;

    /**
     * Undo cursor: steps 1..mTempStep are the ones applied. It equals mCurrentStep right after a
     * save, drops with Back and rises with Forward, never going past the history size.
     */
    private int mTempStep;

    /**
     * Step history keyed by step index. Keys always form the run 0..size-1, because saveStore
     * appends at mCurrentStep and trims only from the top. It is created in initData and set to
     * null in onDestroy.
     */
    private Map<Integer, SaveImageInfo> mTempSaveImageList;

    /**
     * Files written by loadCropBitmap as crop sources. They are not part of the history and are
     * deleted only in onDestroy.
     */
    private List<String> mTempSaveCropImageList;

    /**
     * Whether any step in the history is a crop, recomputed after every saveStore. Undo and redo
     * reload the base bitmap from the step file only when this is set.
     */
    private boolean mIsContainCropImage;
    /**
     * 上一次选择的滤镜
     */
    private GPUImageFilter mLastFilter = new GPUImageHighlightShadowFilter();
    /**
     * 所有滤镜
     */
    private List<GPUImageFilter> mGpuImageFilterList;

    /**
     * Path from the intent. Every output goes into its directory, and its edited timestamps and
     * file tag name each output.
     */
    private String mOriginalImagePath;

    /**
     * Set by saveImage. onDestroy skips deleting any temporary path equal to it.
     */
    private String mSaveImagePath;

    //字幕输入监听
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String trim = s.toString();
            // The counter shows the raw length; for example, typing five characters formats the
            // limit string with "5".
            mTvSubtitleLimit.setText(MessageFormat.format(getString(R.string.subtitle_input_limit_txt), String.valueOf(trim.length())));
            mTvSubtitleZh.setText(trim.length() != 0 ? trim : getString(R.string.please_input_subtitle_zh));
            // With text present, the English preview is emptied until translateLanguage posts a
            // result, so an older translation is not left beside new Chinese text.
            mTvSubtitleEn.setText(trim.length() != 0 ? "" : getString(R.string.please_input_subtitle_en));

            // Translation runs only when online; offline, the English line stays empty after
            // typing.
            if (trim.length() != 0 && networkMgr.isInternetConnected()) {
                translateLanguage(trim);
            }
        }
    };

    //字幕大小改变监听
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Font size grows from 12 by 0.15 per progress step
            if (progress == 0) {
                mSubtitleFontSize = 12F;
                mTvSubtitleZh.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                mTvSubtitleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
            } else {
                // For example, progress 40 gives 12 + 0.15 * 40 = 18. The value is kept in
                // mSubtitleFontSize so that the next saved step records it.
                mSubtitleFontSize = 12F + 0.15F * progress;
                mTvSubtitleZh.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSubtitleFontSize);
                mTvSubtitleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSubtitleFontSize);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the networkMgr connectivity task, whose isInternetConnected result gates subtitle
        // translation.
        networkMgr.startInternetConnectTask(null);
        setContentView(R.layout.activity_image_filter);

        // Order matters: initListener needs the views found by initViews, and initData relies on
        // the default sizes and mGpuImage that initViews sets.
        initViews();
        initListener();
        initData();
        // initData finishes the screen when no image path was passed; it then has no history to show.
        if (!isFinishing()) {
            updateViews(TYPE_NON);
        }
    }

    /**
     * Deletes every step file and every crop render file. Keys are contiguous from 0, so looking
     * them up by index covers all steps. Only paths held in these two lists are removed, and never
     * the saved output.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTempSaveImageList != null && !mTempSaveImageList.isEmpty()) {
            SaveImageInfo saveImageInfo;
            for (int i = 0; i < mTempSaveImageList.size(); i++) {
                saveImageInfo = mTempSaveImageList.get(i);
                if (saveImageInfo != null) {
                    // Null or empty paths and the final output are left alone; any other step file
                    // is deleted.
                    if (saveImageInfo.path == null || StringUtils.isEmpty(saveImageInfo.path) || saveImageInfo.path.equals(mSaveImagePath)) {
                        continue;
                    }
                    VLog.v(TAG, "delete temp image path = " + saveImageInfo.path + ", result = " + FileUtils.deleteFile(saveImageInfo.path));
                }
            }
            mTempSaveImageList.clear();
            // Setting the list to null also makes isOperation false for any late callback.
            mTempSaveImageList = null;
        }

        if (mTempSaveCropImageList != null && !mTempSaveCropImageList.isEmpty()) {
            String saveCropImagePath;
            for (int i = 0; i < mTempSaveCropImageList.size(); i++) {
                saveCropImagePath = mTempSaveCropImageList.get(i);
                if (saveCropImagePath == null || StringUtils.isEmpty(saveCropImagePath) || saveCropImagePath.equals(mSaveImagePath)) {
                    continue;
                }
                VLog.v(TAG, "delete temp crop image path = " + saveCropImagePath + ", result = " + FileUtils.deleteFile(saveCropImagePath));
            }
            mTempSaveCropImageList.clear();
            mTempSaveCropImageList = null;
        }
    }

    /**
     * Finds all views, installs the custom action bar layout and derives the default image size
     * from the display metrics.
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        // ActionBar layout.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_black_1a1c1e));
        // The theme must supply a support action bar here, because the result is used without a
        // check.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View actionBarLayout = VViewInflate.inflate(R.layout.actionbar_image_filter_layout, null);
        actionBar.setCustomView(actionBarLayout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // Remove the toolbar's padding and content insets around the custom view
        ViewParent parent = actionBarLayout.getParent();
        // Under AppCompat the custom view is hosted in a Toolbar, whose default padding and insets
        // would otherwise leave gaps at the edges.
        if (parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setContentInsetsAbsolute(0, 0);
        }

        mBtnCancel = (TextView) actionBarLayout.findViewById(R.id.btn_cancel);
        mBtnDone = (TextView) actionBarLayout.findViewById(R.id.btn_done);
        mControlFilterStep = (ViewGroup) actionBarLayout.findViewById(R.id.ll_control_filter_step);
        mBtnFilterBack = (ImageView) actionBarLayout.findViewById(R.id.btn_filter_back);
        mBtnFilterForward = (ImageView) actionBarLayout.findViewById(R.id.btn_filter_forward);
        mTvFilterTitle = (TextView) actionBarLayout.findViewById(R.id.tv_image_filter_title);
        mImageArea = (ViewGroup) findViewById(R.id.rl_image_area);
        mGpuImage = (GPUImageView) findViewById(R.id.gpu_image);
        mCropView = (CropImageView) findViewById(R.id.crop_view);
        mFrameTop = findViewById(R.id.view_frame_top);
        mFrameBottom = findViewById(R.id.view_frame_bottom);
        mSubtitleView = findViewById(R.id.ll_add_subtitle_layout);
        mTvSubtitleZh = (EmojiconTextView) findViewById(R.id.tv_subtitle_zh);
        mTvSubtitleEn = (EmojiconTextView) findViewById(R.id.tv_subtitle_en);
        mSubTitleLayout = (ViewGroup) findViewById(R.id.ll_subtitle_layout);
        mIvAdjustFrame = (ImageView) findViewById(R.id.iv_adjust_frame);
        mTvChooseSubtitleFamous = (TextView) findViewById(R.id.tv_choose_subtitle_famous);
        mEtInputSubtitleZh = (EmojiconEditText) findViewById(R.id.et_input_subtitle_zh);
        mTvSubtitleLimit = (TextView) findViewById(R.id.tv_subtitle_limit);
        mTvInputSubtitleEn = (TextView) findViewById(R.id.tv_input_subtitle_en);
        mAdjustFontSizeSeekBar = (SeekBar) findViewById(R.id.adjust_subtitle_font_seek);
        mFilterMenuLayout = (ViewGroup) findViewById(R.id.ll_filter_menu_layout);
        mBtnImageFilter = (TextView) findViewById(R.id.btn_image_filter);
        mBtnImageCrop = (TextView) findViewById(R.id.btn_image_crop);
        mBtnImageSubtitle = (TextView) findViewById(R.id.btn_image_subtitle);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The counter starts at zero before any text is typed.
        mTvSubtitleLimit.setText(MessageFormat.format(getString(R.string.subtitle_input_limit_txt), "0"));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        DEFAULT_IMAGE_WIDTH = displayMetrics.widthPixels;
        // The height is based on the shorter side, so it stays the same in either orientation.
        DEFAULT_IMAGE_HEIGHT = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 9 / 16;
    }

    /**
     * One click handler, onClick, serves all buttons and dispatches by view id; the watcher and
     * seek bar listener drive the subtitle preview.
     */
    private void initListener() {
        mBtnCancel.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);
        mBtnFilterBack.setOnClickListener(this);
        mBtnFilterForward.setOnClickListener(this);
        mIvAdjustFrame.setOnClickListener(this);
        mTvChooseSubtitleFamous.setOnClickListener(this);
        mBtnImageFilter.setOnClickListener(this);
        mBtnImageCrop.setOnClickListener(this);
        mBtnImageSubtitle.setOnClickListener(this);
        mEtInputSubtitleZh.addTextChangedListener(mTextWatcher);
        mAdjustFontSizeSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * Indexes mGpuImageFilterList, so it is valid only after initFilter. Index 0 is the base
     * filter that resets, crops and the initial state fall back to.
     */
    private GPUImageFilter getGPUImageFilter(int position) {
        return mGpuImageFilterList.get(position);
    }

    /**
     * Compares by simple class name, so two separate instances of the same filter class count as
     * equal, for example the initial mLastFilter and list entry 0. A null on either side gives
     * false.
     */
    private boolean isSameGpuImageFilter(GPUImageFilter lhs, GPUImageFilter rhs) {
        return lhs != null && rhs != null && lhs.getClass().getSimpleName().equals(rhs.getClass().getSimpleName());
    }

    /**
     * Returns the index of the first entry of the same class, or 0 when none matches.
     */
    private int getGpuImageFilterPosition(@NonNull GPUImageFilter gpuImageFilter) {
        int position = 0;
        GPUImageFilter temp;
        for (int i = 0; i < mGpuImageFilterList.size(); i++) {
            temp = mGpuImageFilterList.get(i);
            if (isSameGpuImageFilter(gpuImageFilter, temp)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Builds the filter list in the same order as sFilterResIds. Colour balance is appended only
     * when supported, so the list has 15 entries or 14, and later entries then sit one place
     * lower, matching loadFilterInfoList.
     */
    private void initFilter() {
        // The color balance filter is left out on this phone model
        boolean supportColorBalance = !(AppLib.getInstance().phoneMgr.getModelName().toLowerCase()
                .contains(new String("HUAWEI P6-T00").toLowerCase()));

        mGpuImageFilterList = new ArrayList<>();
        mGpuImageFilterList.add(new GPUImageHighlightShadowFilter());
        mGpuImageFilterList.add(new GRWangxishiguang());
        mGpuImageFilterList.add(new GRDandanxinqing());
        mGpuImageFilterList.add(new GRWuhouyangguang());
        mGpuImageFilterList.add(new GPUImageDilationFilter());
        mGpuImageFilterList.add(new GPUImageSepiaFilter());
        mGpuImageFilterList.add(new GRShenmou());
        mGpuImageFilterList.add(new GRPingfanshijie());
        mGpuImageFilterList.add(new GRBianHaiLanTian());
        mGpuImageFilterList.add(new GRWeiweidenghuo());
        mGpuImageFilterList.add(new GRChuanyueweilai());
        mGpuImageFilterList.add(new GPUImageSmoothToonFilter());
        if (supportColorBalance) {
            mGpuImageFilterList.add(new GPUImageColorBalanceFilter());
        }
        mGpuImageFilterList.add(new GPUImageEmbossFilter());
        mGpuImageFilterList.add(new GPUImageColorInvertFilter());

        // The view starts on the base filter at index 0.
        mGpuImage.setFilter(mGpuImageFilterList.get(0));
    }

    private void initData() {
        mOriginalImagePath = getIntent().getStringExtra(KEY_FILTER_IMAGE_PATH);
        // With no path the activity finishes at once, and onCreate sees isFinishing and skips the
        // first updateViews.
        if (mOriginalImagePath == null || StringUtils.isEmpty(mOriginalImagePath)) {
            VLog.v(TAG, "filter image path is null or empty");
            finish();
            return;
        }
        mIsShare = getIntent().getBooleanExtra(KEY_IS_SHARE, false);

        // Created only once a path is known, so later code in this activity can use both
        // collections without a null check.
        mTempSaveImageList = new ArrayMap<Integer, SaveImageInfo>();
        mTempSaveCropImageList = new ArrayList<>();

        initFilter();

        // The display is filled asynchronously, so the view may be blank briefly after creation.
        loadImage(mOriginalImagePath, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT);
    }

    /**
     * doBackground decodes the whole file, scales it to fit width x height with its ratio kept,
     * and doPost hands it to the GPU view. An undecodable file gives null, and the view keeps what
     * it showed. On OutOfMemoryError the shared bitmap cache is released and the scaling is tried
     * once more.
     */
    private void loadImage(@NonNull final String path, final int width, final int height) {
        new VTask<Void, Bitmap>() {
            @Override
            protected Bitmap doBackground(Void param) {
                Bitmap resultBitmap = null;
                Bitmap inputBitmap = BitmapFactory.decodeFile(path);
                if (inputBitmap != null) {
                    try {
                        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the full-size decode,
                        // since only the scaled copy is kept.
                        resultBitmap = fitBitmap(inputBitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    } catch (OutOfMemoryError OutOfMemory) {
                        VCacheUtil.cacheBitmap.releaseImgCache();
                        System.gc();
                        resultBitmap = fitBitmap(inputBitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    }
                }
                return resultBitmap;
            }

            @Override
            protected void doPost(Bitmap resultBitmap) {
                if (resultBitmap != null) {
                    mGpuImage.setImage(resultBitmap);
                }
            }
        };
    }

    /**
     * Opens a bottom sheet with preset subtitles, full width and 420dp tall; for example, at
     * density 3.0 that is 1260 pixels. Choosing a row fills both preview lines and both inputs,
     * then closes the sheet.
     */
    private void showChooseSubtitleDialog() {
        mSubtitleDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window w = mSubtitleDialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.dialogBottomAnimStyle);
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 420f, dm);
            mSubtitleDialog.onWindowAttributesChanged(lp);
            mSubtitleDialog.setCanceledOnTouchOutside(true);
            // Clearing the references here means each call builds a new dialog, list and adapter.
            mSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                    mLvSubtitleFamous = null;
                    mSubtitleFamousAdapter = null;
                    mSubtitleDialog = null;
                }
            });
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        View headerView = mInflater.inflate(R.layout.dialog_subtitle_famous_content, null);
        mLvSubtitleFamous = (ListView) headerView.findViewById(R.id.lv_subtitle_famous);
        mSubtitleDialog.setContentView(headerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSubtitleDialog.show();

        String[] subtitleZhArray = getResources().getStringArray(R.array.subtitleZh);
        String[] subtitleEnArray = getResources().getStringArray(R.array.subtitleEn);
        List<ImgSubtitles> subtitlesArrayList = new ArrayList<>();
        ImgSubtitles subtitles;
        // The two arrays are paired by index, so subtitleEn must have at least as many entries as
        // subtitleZh.
        for (int i = 0; i < subtitleZhArray.length; i++) {
            subtitles = new ImgSubtitles();
            subtitles.cn = subtitleZhArray[i];
            subtitles.en = subtitleEnArray[i];
            subtitlesArrayList.add(subtitles);
        }
        mSubtitleFamousAdapter = new SubtitleFamousAdapter(this, subtitlesArrayList);
        mLvSubtitleFamous.setAdapter(mSubtitleFamousAdapter);
        mLvSubtitleFamous.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                List<ImgSubtitles> subtitlesList = mSubtitleFamousAdapter.getSubtitles();
                if (subtitlesList != null && !subtitlesList.isEmpty()) {
                    ImgSubtitles imgSubtitles = subtitlesList.get(pos);
                    mTvSubtitleZh.setText(imgSubtitles.cn);
                    mTvSubtitleEn.setText(imgSubtitles.en);
                    // Setting the input fires mTextWatcher during this call. It updates the
                    // counter, replaces the English preview set two lines above with an empty
                    // string, and, when online, starts a translation that fills it in later.
                    mEtInputSubtitleZh.setText(imgSubtitles.cn);
                    mTvInputSubtitleEn.setText(imgSubtitles.en);
                }
                // Dismissing runs the listener above, which clears the dialog fields.
                mSubtitleDialog.dismiss();
            }
        });
    }

    /**
     * Translates the typed Chinese text to English in the background and puts the result into both
     * the input line and the preview line. Empty or null results are ignored. If the input was
     * cleared meanwhile, the placeholder is shown instead, and when several requests are in flight
     * the last one to post wins.
     */
    @SuppressLint("StaticFieldLeak")
    private void translateLanguage(final String trim) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, String>() {
            @Override
            protected String doInBackground(Object[] params) {
                return StringUtils.translateStr(trim, "zh", "en");
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                VLog.v(TAG, "onPostExecute" + result);
                if (result != null && !StringUtils.isEmpty(result)) {
                    int textLength = mEtInputSubtitleZh.getText().length();
                    mTvInputSubtitleEn.setText(textLength == 0 ? getString(R.string.please_input_subtitle_en) : result);
                    mTvSubtitleEn.setText(textLength == 0 ? getString(R.string.please_input_subtitle_en) : result);
                }
            }
        });

    }

    /**
     * Tag added to output names: "_R" for a rear-camera file and "_F" otherwise, but only when the
     * database marks the original as associated or the path itself is a tag file. Otherwise it is
     * empty, giving names such as f_img_<timestamp>.jpg.
     */
    private String getFileTag(String path) {
        VBaseFile vBaseFile = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(path);
        if ((vBaseFile != null && vBaseFile.isAssociateFile) || VBaseFile.isTagFile(path)) {
            return VBaseFile.isRearCamFile(path) ? "_R" : "_F";
        } else {
            return "";
        }
    }

    /**
     * All outputs go into the directory of srcPath as f_img_<timestamp><tag>.jpg. The timestamp is
     * the current time to the millisecond, so that steps, crop renders and the output each get a
     * file of their own, for example f_img_20240101120000123_F.jpg. The edited timestamps go
     * before it when both of the first two entries are non-null, as in f_img_20240101_120000_...
     */
    @SuppressLint("SimpleDateFormat")
    private String getSaveImagePath(String srcPath) {
        File file = new File(srcPath);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // The edited timestamps always come from the original path, whatever srcPath is.
        String[] tm = SportUtils.getEditedTimestamps(mOriginalImagePath);
        String timestamp = (tm.length >= 2 && tm[0] != null && tm[1] != null ? tm[0] + "_" + tm[1] + "_" : "") + dateFormat.format(System.currentTimeMillis());
        return file.getParent() + File.separator + "f_img_" + timestamp + getFileTag(mOriginalImagePath) + ".jpg";
    }

    /**
     * Records a usage statistic, then composes and writes the final image in an AsyncTask. The
     * field initializers below run on the main thread when the task object is built, so all view
     * state and the filtered bitmap are captured before the background work begins.
     */
    @SuppressWarnings("deprecation")
    private void saveImage() {
        AppLib.getInstance().statisticMgr.addStatisticEvent(
                new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_USE_EDIT));
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            private WaitingDialog stickerDialog;
            String subtitleZh = mTvSubtitleZh.getText().toString();
            String subtitleEn = mTvSubtitleEn.getText().toString();
            // A subtitle is drawn only when some text is present, the two lines are not both their
            // placeholders, and at least one line is visible. For example, two untouched
            // placeholders make isSubtitleNotDefault false, so no subtitle is drawn.
            boolean isSubtitleNotEmpty = !StringUtils.isEmpty(subtitleZh) || !StringUtils.isEmpty(subtitleEn);
            boolean isSubtitleNotDefault = !(TextUtils.equals(subtitleZh, getString(R.string.please_input_subtitle_zh))
                    && TextUtils.equals(subtitleEn, getString(R.string.please_input_subtitle_en)));
            boolean isSubtitleVisible = !(mTvSubtitleZh.getVisibility() != View.VISIBLE && mTvSubtitleEn.getVisibility() != View.VISIBLE);
            boolean isSaveSubtitle = isSubtitleNotEmpty && isSubtitleNotDefault && isSubtitleVisible;
            View subtitleView = isSaveSubtitle ? mSubtitleView : null;
            // A null or false tag means no frame; the tag is set by updateFrameVisible and
            // updateEditView.
            boolean isAddFrame = !(mIvAdjustFrame.getTag() == null || !(boolean) mIvAdjustFrame.getTag());
            // The GPU view is read on the main thread here, because the background method must not
            // touch views.
            Bitmap bitmap = mGpuImage.getGPUImage().getBitmapWithFilterApplied();
            // The composed size follows the on-screen view, not the bitmap; loadCropBitmap uses
            // the bitmap size instead.
            int bitmapWidth = mGpuImage.getWidth();
            int bitmapHeight = mGpuImage.getHeight();

            @Override
            protected Integer doInBackground(Object[] objects) {
                VLog.v(TAG, "isSubtitleNotEmpty = " + isSubtitleNotEmpty);
                VLog.v(TAG, "isSubtitleNotDefault = " + isSubtitleNotDefault);
                VLog.v(TAG, "isSubtitleVisible = " + isSubtitleVisible);
                VLog.v(TAG, "isSaveSubtitle = " + isSaveSubtitle);
                VLog.v(TAG, "subtitleView = " + subtitleView);
                VLog.v(TAG, "isAddFrame = " + isAddFrame);

                // With an empty history nothing is written; the original path is returned as the
                // saved one, and the flow still reports success.
                if (!isOperation()) {
                    mSaveImagePath = mOriginalImagePath;
                    return 0;
                }

                try {
                    // Builds the final bitmap from the filtered image, the subtitle view when one
                    // is kept, and the frame flag, at the captured size.
                    Bitmap saveBitmap = DisplayUtils.makeBitmapFromFilmView(getBaseContext(), subtitleView, bitmap, bitmapWidth, bitmapHeight, isAddFrame);
                    if (saveBitmap != null) {
                        mSaveImagePath = getSaveImagePath(mOriginalImagePath);
                        ImgUtils.saveBitmapToFile(saveBitmap, mSaveImagePath);
                        // Must run after mSaveImagePath is set, because it reads and scans that
                        // file.
                        setJpegExInfo();
                        return 0;
                    } else {
                        return -1;
                    }
                } catch (OutOfMemoryError OutOfMemory) {
                    VCacheUtil.cacheBitmap.releaseImgCache();
                    System.gc();

                    try {
                        Bitmap saveBitmap = DisplayUtils.makeBitmapFromFilmView(getBaseContext(), subtitleView, bitmap, bitmapWidth, bitmapHeight, isAddFrame);
                        if (saveBitmap != null) {
                            mSaveImagePath = getSaveImagePath(mOriginalImagePath);
                            ImgUtils.saveBitmapToFile(saveBitmap, mSaveImagePath);
                            setJpegExInfo();
                            return 0;
                        } else {
                            return -1;
                        }
                    } catch (OutOfMemoryError OutOfMemory2) {
                        OutOfMemory2.printStackTrace();
                        return -1;
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A waiting dialog stays up for the whole background save and is dismissed in
                // onPostExecute.
                stickerDialog = WaitingDialog.createGeneralDialog(getContext(), getString(R.string.s3_auth_saving));
                stickerDialog.show();
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                if (stickerDialog != null && stickerDialog.isShowing()) {
                    stickerDialog.dismiss();
                    stickerDialog = null;
                }

                // 0 means the image is ready: share mode opens the share screen, and otherwise
                // both paths go back as RESULT_OK. Any other value shows a failure toast and keeps
                // the editor open.
                if (result == 0) {
                    if (mIsShare) {
                        share();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_FILTER_IMAGE_PATH, mOriginalImagePath);
                        intent.putExtra(KEY_SAVE_IMAGE_PATH, mSaveImagePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    VToast.makeLong(R.string.comm_msg_save_failed);
                }
            }
        });
    }

    /**
     * Runs on the save worker thread. When the original has a database record, a new record for
     * the saved file copies its album, story and association data, taking GPS from the original's
     * EXIF first and its record second. GPS read from the original is written into the new JPEG,
     * and the file is scanned, whether or not a record exists.
     */
    private void setJpegExInfo() {
        VBaseFile vBaseFile = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mOriginalImagePath);

        JpegGpsInfo jpegGpsInfo = MapUtils.readGpsByJpegFile(mOriginalImagePath);
        File saveFile = new File(mSaveImagePath);
        if (vBaseFile != null) {
            VImage vImage = new VImage(saveFile);
            vImage.isDownFinish = true;
            vImage.fileSize = saveFile.length();
            vImage.albumsId = vBaseFile.albumsId;
            vImage.storyId = vBaseFile.storyId;
            vImage.isAssociateFile = vBaseFile.isAssociateFile;
            if (jpegGpsInfo != null) {
                //在原图中读取该方法的gps信息，有这个就用这个
                vImage.latitude = jpegGpsInfo.latitude;
                vImage.longitude = jpegGpsInfo.longitude;
            } else {
                vImage.latitude = vBaseFile.latitude;
                vImage.longitude = vBaseFile.longitude;
            }

            AppLib.getInstance().localResMgr.imageDao.insert(vImage);
            // Listeners of localResMgr are notified with a fixed message code after the insert.
            AppLib.getInstance().localResMgr.notifyMessage(196611, null);
        }
        MapUtils.writeGpsInfoToJpeg(VApplication.getContext(), mSaveImagePath, jpegGpsInfo);
        AppLib.getInstance().localResMgr.imageDao.scanFileByPath(new String[]{mSaveImagePath});
    }

    /**
     * Hands the saved path to SaveAndShareActivity and closes the editor, so no result is set in
     * share mode.
     */
    private void share() {
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.putExtra("extra_image_path", mSaveImagePath);
        startActivity(intent);
        finish();
    }

    /**
     * Asks before discarding edits; only confirming finishes, and cancelling leaves every step in
     * place.
     */
    private void showExitFilterDialog() {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setSimpleDes(getString(R.string.exit_filter_dialog_content));
        dialog.setSimpleConfirmTxt(getString(R.string.exit_filter_dialog_confirm_txt));
        dialog.setSimpleCancelTxt(getString(R.string.exit_filter_dialog_cancel_txt));
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * True once any step has been saved. It stays true after undoing to step 0, because undo moves
     * the cursor without removing entries.
     */
    private boolean isOperation() {
        return mTempSaveImageList != null && !mTempSaveImageList.isEmpty();
    }

    /**
     * Fixes the image area and GPU view at DEFAULT_IMAGE_HEIGHT and sets the top margin by mode:
     * 141dp for the main, filter and crop modes, and 55dp for subtitle mode. For example, at
     * density 2.75 the 141dp margin becomes 387 pixels after truncation.
     */
    private void updateImageView(@FilterType int filterType) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ((RelativeLayout.LayoutParams) mImageArea.getLayoutParams()).height = DEFAULT_IMAGE_HEIGHT;
        switch (filterType) {
            case TYPE_NON:
            case TYPE_FILTER:
            case TYPE_CROP:
                ((RelativeLayout.LayoutParams) mImageArea.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141f, displayMetrics);
                break;
            case TYPE_SUBTITLE:
                ((RelativeLayout.LayoutParams) mImageArea.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, displayMetrics);
                break;
            default:
                break;
        }
        mGpuImage.getLayoutParams().height = DEFAULT_IMAGE_HEIGHT;
        // The changed params are set again so that the layout is requested.
        mImageArea.setLayoutParams(mImageArea.getLayoutParams());
        mGpuImage.setLayoutParams(mGpuImage.getLayoutParams());
    }

    /**
     * The bottom menu of filter, crop and subtitle buttons is shown only in the main mode.
     */
    private void updateFilterMenuBottom(@FilterType int filterType) {
        if (filterType == TYPE_NON) {
            mFilterMenuLayout.setVisibility(View.VISIBLE);
        } else {
            mFilterMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The main mode shows text Cancel/Done and the undo/redo arrows; the edit modes show icon
     * buttons and a title. Arrow icons follow the history: with an empty history both are dimmed,
     * and otherwise Back is lit and Forward is lit only while mTempStep is below the size. For
     * example, with 3 steps and mTempStep 3, Forward is dimmed.
     */
    private void updateActionBar(@FilterType int filterType) {
        if (filterType == TYPE_NON) {
            mBtnCancel.setText(getString(R.string.comm_cancel));
            mBtnDone.setText(getString(R.string.done));
            mControlFilterStep.setVisibility(View.VISIBLE);
            mTvFilterTitle.setVisibility(View.GONE);
            mTvFilterTitle.setText("");

            DrawableUtils.updateNonDrawable(this, mBtnCancel);
            DrawableUtils.updateNonDrawable(this, mBtnDone);

            if (mTempSaveImageList.size() == 0) {
                mBtnFilterBack.setBackgroundResource(R.drawable.ic_filter_non_back);
                mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_non_forward);
            } else {
                mBtnFilterBack.setBackgroundResource(R.drawable.ic_filter_back);
                if (mTempStep >= mTempSaveImageList.size()) {
                    mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_non_forward);
                } else {
                    mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_forward);
                }
            }
        } else {
            String filterTitle = "";
            if (filterType == TYPE_FILTER) {
                filterTitle = getString(R.string.img_filter_menu);
            } else if (filterType == TYPE_CROP) {
                filterTitle = getString(R.string.img_film_zoom);
            } else if (filterType == TYPE_SUBTITLE) {
                filterTitle = getString(R.string.comm_btn_subtitles);
            }
            mBtnCancel.setText("");
            mBtnDone.setText("");
            mControlFilterStep.setVisibility(View.GONE);
            mTvFilterTitle.setVisibility(View.VISIBLE);
            DrawableUtils.updateLeftDrawable(this, mBtnCancel, R.drawable.ic_filter_cancel);
            DrawableUtils.updateRightDrawable(this, mBtnDone, R.drawable.ic_filter_confirm);
            mTvFilterTitle.setText(filterTitle);
        }
    }

    /**
     * Builds the adapter only when none exists, so it takes the mode already stored by
     * updateViews. Tapping the selected item does nothing; otherwise the tap applies a filter or
     * sets the crop ratio and moves the highlight.
     */
    private void loadHorizontalList(@FilterType int filterType) {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mFilterInfoAdapter == null) {
            mFilterInfoAdapter = new FilterInfoRecyclerAdapter(this, mFilterInfoList, mFilterType);
            mFilterInfoAdapter.setOnItemClickListener(new FilterInfoRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mFilterInfoAdapter.itemSelectedMap.get(position)) {
                        return;
                    }
                    if (mFilterType == TYPE_FILTER) {
                        // The position indexes mGpuImageFilterList directly, which works only
                        // while both lists skip colour balance together. This is a preview; Cancel
                        // restores mLastFilter.
                        mGpuImage.setFilter(getGPUImageFilter(position));
                    }
                    if (mFilterType == TYPE_CROP) {
                        // Entries after the first in crop_frame_name must be "W:H" integers; for
                        // example "3:4" gives setAspectRatio(3, 4). Position 0 turns off the fixed
                        // ratio.
                        final String[] frameArray = getResources().getStringArray(R.array.crop_frame_name);
                        if (position == 0) {
                            mCropView.setGuidelines(2);
                            mCropView.setFixedAspectRatio(false);
                        } else {
                            String[] data = frameArray[position].split(":");
                            int frameW = Integer.valueOf(data[0]);
                            int frameH = Integer.valueOf(data[1]);
                            mCropView.setGuidelines(0);
                            mCropView.setFixedAspectRatio(true);
                            mCropView.setAspectRatio(frameW, frameH);
                        }
                    }
                    // Only the highlight changes here; the crop or filter is committed when Done
                    // calls saveEdit.
                    mFilterInfoAdapter.selectItem(position);
                }
            });

            // The initial highlight is set before the adapter is attached, so the first bind
            // already shows it.
            refreshListItemSelected(filterType);

            mRecyclerView.setAdapter(mFilterInfoAdapter);
        }
    }

    /**
     * Sets the starting highlight. In filter mode it is the position of mLastFilter, so the last
     * committed filter is marked instead of any preview; with no filter on the view it is 0. In
     * crop mode it is always 0, the free crop.
     */
    private void refreshListItemSelected(@FilterType int filterType) {
        if (filterType == TYPE_FILTER) {
            if (mGpuImage.getFilter() == null) {
                mFilterInfoAdapter.itemSelectedMap.put(0, true);
            } else {
                // lastSelectedPosition must match, so the next selectItem clears this entry.
                int gpuImageFilterPosition = getGpuImageFilterPosition(mLastFilter);
                mFilterInfoAdapter.itemSelectedMap.put(gpuImageFilterPosition, true);
                mFilterInfoAdapter.lastSelectedPosition = gpuImageFilterPosition;
            }
        } else if (filterType == TYPE_CROP) {
            mFilterInfoAdapter.itemSelectedMap.put(0, true);
        }
    }

    /**
     * Fills the shared list with one item per thumbnail and name, skipping colour balance when
     * unsupported.
     */
    private void loadFilterInfoList() {
        if (mFilterInfoList == null) {
            mFilterInfoList = new ArrayList<>();
        } else {
            mFilterInfoList.clear();
        }
        // The color balance filter is left out on this phone model
        boolean supportColorBalance = !(AppLib.getInstance().phoneMgr.getModelName().toLowerCase()
                .contains(new String("HUAWEI P6-T00").toLowerCase()));
        String[] filterNames = getResources().getStringArray(R.array.filter_names);
        for (int i = 0; i < sFilterResIds.length; i++) {
            // Position 12 in sFilterResIds is the colour balance thumbnail.
            if (i == 12) {
                // Skip the color balance item when that filter isn't loaded
                if (!supportColorBalance) {
                    continue;
                }
            }
            mFilterInfoList.add(new FilterInfo(sFilterResIds[i], filterNames[i]));
        }

    }

    /**
     * Fills the crop list from two parallel arrays and picks the image to crop. With no current
     * step, the original is used. A step without subtitle or frame uses its own file, since that
     * already matches the view, and a step with either is first rendered with its overlays by
     * loadCropBitmap.
     */
    private void loadCropInfoList() {
        if (mFilterInfoList == null) {
            mFilterInfoList = new ArrayList<>();
        } else {
            mFilterInfoList.clear();
        }
        String[] frameArray = getResources().getStringArray(R.array.crop_frame_name);
        String[] frameSizeArray = getResources().getStringArray(R.array.crop_frame_size);
        for (int i = 0; i < frameArray.length; i++) {
            // crop_frame_size entries must be "w,h" integers; they are dp sizes for the item icon,
            // not the crop ratio.
            String[] data = frameSizeArray[i].split(",");
            int frameW = Integer.valueOf(data[0]);
            int frameH = Integer.valueOf(data[1]);
            if (i == 0) {
                mFilterInfoList.add(new CropInfo(frameW, frameH, frameArray[i], R.drawable.ic_image_crop_normal, R.drawable.ic_image_crop_selected));
            } else {
                mFilterInfoList.add(new CropInfo(frameW, frameH, frameArray[i], R.drawable.image_filter_crop_frame_nor, R.drawable.image_filter_crop_frame_sel));
            }
        }

        SaveImageInfo editImageInfo = getEditImageInfo();
        if (editImageInfo == null) {
            Bitmap cropBitmap = getCropBitmap(mOriginalImagePath);
            if (cropBitmap != null) {
                mCropView.setImageBitmap(cropBitmap);
            }
        } else {
            if (!editImageInfo.frameVisible && !editImageInfo.subtitleZhVisible && !editImageInfo.subtitleEnVisible) {
                if (!StringUtils.isEmpty(editImageInfo.path)) {
                    Bitmap cropBitmap = getCropBitmap(editImageInfo.path);
                    if (cropBitmap != null) {
                        mCropView.setImageBitmap(cropBitmap);
                    }
                }
            } else {
                // Step files hold only the filtered bitmap, so subtitles and frame must be drawn
                // into a new image before they can be cropped.
                loadCropBitmap(editImageInfo);
            }
        }
    }

    /**
     * Scales to fit the display width and the 16:9 height. Returns null if the file can't be
     * decoded.
     */
    private Bitmap getCropBitmap(@NonNull String path) {
        Bitmap cropBitmap = BitmapFactory.decodeFile(path);
        if (cropBitmap != null) {
            return fitBitmap(cropBitmap, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT, 0);
        } else {
            return null;
        }
    }

    /**
     * Scales the picture to fit inside width x height with its own ratio, so that a crop keeps the
     * frame it was cut to (a 1:1 crop stays square).
     */
    private static Bitmap fitBitmap(Bitmap input, int width, int height, int options) {
        // The smaller scale factor keeps the whole picture inside the bounds. For example,
        // 4000x3000 into 1080x607 gives min(0.27, 0.2023), which is 0.2023, and so 809x607. Since
        // the target keeps the source ratio, extractThumbnail has nothing to cut beyond rounding.
        float scale = Math.min((float) width / input.getWidth(), (float) height / input.getHeight());
        return ThumbnailUtils.extractThumbnail(input, Math.round(input.getWidth() * scale), Math.round(input.getHeight() * scale), options);
    }

    /**
     * Renders the filtered image, plus the current step's subtitle and frame, into a new file,
     * records that path for deletion in onDestroy, and loads it fitted into the crop view. The
     * captured fields are read on the main thread when the task is built, and the size comes from
     * the bitmap itself. Once it succeeds, the overlay views are hidden so they are not drawn
     * again over the crop view.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCropBitmap(@NonNull final SaveImageInfo editImageInfo) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Bitmap>() {
            String subtitleZh = editImageInfo.subtitleZh;
            String subtitleEn = editImageInfo.subtitleEn;
            boolean isSubtitleNotEmpty = !StringUtils.isEmpty(subtitleZh) || !StringUtils.isEmpty(subtitleEn);
            boolean isSubtitleVisible = editImageInfo.subtitleZhVisible || editImageInfo.subtitleEnVisible;
            boolean isSaveSubtitle = isSubtitleNotEmpty && isSubtitleVisible;
            View subtitleView = isSaveSubtitle ? mSubtitleView : null;
            boolean isAddFrame = editImageInfo.frameVisible;
            Bitmap bitmap = mGpuImage.getGPUImage().getBitmapWithFilterApplied();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            @Override
            protected Bitmap doInBackground(Object[] objects) {
                String cropPath = null;
                Bitmap resultBitmap = null;
                try {
                    Bitmap saveBitmap = DisplayUtils.makeBitmapFromFilmView(getBaseContext(), subtitleView, bitmap, bitmapWidth, bitmapHeight, isAddFrame);
                    if (saveBitmap != null) {
                        cropPath = getSaveImagePath(mOriginalImagePath);
                        ImgUtils.saveBitmapToFile(saveBitmap, cropPath);
                    }
                } catch (OutOfMemoryError OutOfMemory) {
                    VCacheUtil.cacheBitmap.releaseImgCache();
                    System.gc();
                    try {
                        Bitmap saveBitmap = DisplayUtils.makeBitmapFromFilmView(getBaseContext(), subtitleView, bitmap, bitmapWidth, bitmapHeight, isAddFrame);
                        if (saveBitmap != null) {
                            cropPath = getSaveImagePath(mOriginalImagePath);
                            ImgUtils.saveBitmapToFile(saveBitmap, cropPath);
                        }
                    } catch (OutOfMemoryError OutOfMemory2) {
                        OutOfMemory2.printStackTrace();
                    }
                }
                // If both tries fail, nothing is recorded and the crop view keeps its previous
                // image.
                if (cropPath != null) {
                    mTempSaveCropImageList.add(cropPath);
                    resultBitmap = getCropBitmap(cropPath);
                }
                return resultBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap cropBitmap) {
                super.onPostExecute(cropBitmap);
                if (cropBitmap != null) {
                    mFrameTop.setVisibility(View.GONE);
                    mFrameBottom.setVisibility(View.GONE);
                    mSubtitleView.setVisibility(View.GONE);
                    mCropView.setImageBitmap(cropBitmap);
                }
            }
        });
    }

    /**
     * Filter and crop modes fill and show the horizontal list; crop mode also swaps the GPU view
     * for the crop view. Any other mode restores the GPU view, hides the list and crop view, and
     * drops the list and adapter so the next mode rebuilds them.
     */
    private void updateHorizontalFilterListView(@FilterType int filterType) {
        if (filterType == TYPE_FILTER) {
            loadFilterInfoList();
            loadHorizontalList(filterType);
        } else if (filterType == TYPE_CROP) {
            mGpuImage.setVisibility(View.GONE);
            mCropView.setVisibility(View.VISIBLE);
            mCropView.setFixedAspectRatio(false);

            loadCropInfoList();
            loadHorizontalList(filterType);
        } else {
            if (mGpuImage.getVisibility() == View.GONE) {
                mGpuImage.setVisibility(View.VISIBLE);
            }

            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mRecyclerView.setVisibility(View.GONE);
            }

            if (mCropView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCropView.getLayoutParams();
                // A rule set to 0 removes that rule, so the crop view loses any ABOVE and BELOW
                // anchors.
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.BELOW, 0);
                mCropView.setLayoutParams(layoutParams);
                mCropView.setVisibility(View.GONE);
            }
            if (mFilterInfoList != null && !mFilterInfoList.isEmpty()) {
                mFilterInfoList.clear();
                mFilterInfoList = null;
            }
            if (mFilterInfoAdapter != null && mFilterInfoAdapter.itemSelectedMap != null && mFilterInfoAdapter.itemSelectedMap.size() != 0) {
                mFilterInfoAdapter.itemSelectedMap.clear();
                mFilterInfoAdapter.itemSelectedMap = null;
            }
            mFilterInfoAdapter = null;
        }
    }

    /**
     * Subtitle mode opens the editing panel. The Chinese line is shown only when the language
     * check allows it, and the frame toggle follows the current step. Other modes close the panel
     * and redraw the preview of the current step from its record; with no step, both lines are
     * hidden and the frame tag is cleared.
     */
    private void updateSubtitleView(@FilterType int filterType) {
        if (filterType == TYPE_SUBTITLE) {
            if (!LanguageSupportChecker.isSupportImageLetterTrans(null)) {
                mTvSubtitleZh.setVisibility(View.GONE);
            } else {
                mTvSubtitleZh.setVisibility(View.VISIBLE);
                mTvSubtitleZh.setTextSize(mSubtitleFontSize);
                Editable editable = mEtInputSubtitleZh.getText();
                if (editable != null) {
                    String subtitle = mEtInputSubtitleZh.getText().toString();
                    if (!StringUtils.isEmpty(subtitle)) {
                        mTvSubtitleZh.setText(subtitle);
                    }
                }
            }
            mTvSubtitleEn.setVisibility(View.VISIBLE);
            mTvInputSubtitleEn.setVisibility(View.VISIBLE);
            mTvSubtitleEn.setTextSize(mSubtitleFontSize);
            // An empty English input falls back to its hint for the preview.
            mTvSubtitleEn.setText(StringUtils.isEmpty(mTvInputSubtitleEn.getText().toString()) ? mTvInputSubtitleEn.getHint() : mTvInputSubtitleEn.getText());
            mSubtitleView.setVisibility(View.VISIBLE);
            mSubTitleLayout.setVisibility(View.VISIBLE);

            SaveImageInfo editImageInfo = getEditImageInfo();
            updateFrameVisible(editImageInfo == null ? false : editImageInfo.frameVisible);
        } else {
            SaveImageInfo editImageInfo = getEditImageInfo();
            // With the frame on, the subtitle is detached from the image bottom and the bars are
            // pinned to the top and bottom of the image; with it off, the subtitle sits on the
            // image bottom.
            if (mGpuImage.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSubtitleView.getLayoutParams();
                if (editImageInfo != null && editImageInfo.frameVisible) {
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    mSubtitleView.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams topViewLayoutParams = (RelativeLayout.LayoutParams) mFrameTop.getLayoutParams();
                    topViewLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.gpu_image);
                    mFrameTop.setLayoutParams(topViewLayoutParams);

                    RelativeLayout.LayoutParams bottomViewLayoutParams = (RelativeLayout.LayoutParams) mFrameBottom.getLayoutParams();
                    bottomViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gpu_image);
                    mFrameBottom.setLayoutParams(bottomViewLayoutParams);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gpu_image);
                    mSubtitleView.setLayoutParams(layoutParams);
                }
            }
            if (editImageInfo == null) {
                mTvSubtitleZh.setVisibility(View.GONE);
                mTvSubtitleEn.setVisibility(View.GONE);
                // A null tag makes the next save draw no frame.
                mIvAdjustFrame.setTag(null);
            } else {
                mTvSubtitleZh.setText(editImageInfo.subtitleZh != null && !StringUtils.isEmpty(editImageInfo.subtitleZh) ? editImageInfo.subtitleZh : "");
                mTvSubtitleEn.setText(editImageInfo.subtitleEn != null && !StringUtils.isEmpty(editImageInfo.subtitleEn) ? editImageInfo.subtitleEn : "");
                mTvSubtitleZh.setTextSize(editImageInfo.subtitleFontSize);
                mTvSubtitleEn.setTextSize(editImageInfo.subtitleFontSize);
                mTvSubtitleZh.setVisibility(editImageInfo.subtitleZhVisible ? View.VISIBLE : View.GONE);
                mTvSubtitleEn.setVisibility(editImageInfo.subtitleEnVisible ? View.VISIBLE : View.GONE);
                mFrameTop.setVisibility(editImageInfo.frameVisible ? View.VISIBLE : View.GONE);
                mFrameBottom.setVisibility(editImageInfo.frameVisible ? View.VISIBLE : View.GONE);
                mIvAdjustFrame.setTag(editImageInfo.frameVisible);
            }
            mSubtitleView.setVisibility(View.VISIBLE);
            mSubTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the frame bars, moves the subtitle off or onto the image bottom, and stores
     * the state as a Boolean tag. The save tasks read that tag, and the frame button casts it, so
     * it must be set before the button is tapped; updateSubtitleView does this whenever the panel
     * with that button opens.
     */
    private void updateFrameVisible(boolean visible) {
        if (visible) {
            mIvAdjustFrame.setBackgroundResource(R.drawable.ic_film_frame_selected);
            mFrameTop.setVisibility(View.VISIBLE);
            mFrameBottom.setVisibility(View.VISIBLE);
        } else {
            mIvAdjustFrame.setBackgroundResource(R.drawable.ic_film_frame_normal);
            mFrameTop.setVisibility(View.GONE);
            mFrameBottom.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSubtitleView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, visible ? 0 : R.id.gpu_image);
        mSubtitleView.setLayoutParams(layoutParams);
        mIvAdjustFrame.setTag(visible);
    }

    /**
     * Single entry point for changing mode. mFilterType is stored first because loadHorizontalList
     * builds its adapter from it, and the other steps each handle one part of the screen.
     */
    private void updateViews(@FilterType int filterType) {
        if (filterType == TYPE_FILTER) {
            mFilterType = TYPE_FILTER;
        } else if (filterType == TYPE_CROP) {
            mFilterType = TYPE_CROP;
        } else if (filterType == TYPE_SUBTITLE) {
            mFilterType = TYPE_SUBTITLE;
        } else {
            mFilterType = TYPE_NON;
        }

        updateActionBar(filterType);

        updateImageView(filterType);

        updateFilterMenuBottom(filterType);

        updateHorizontalFilterListView(filterType);

        updateSubtitleView(filterType);
    }

    /**
     * Cancel inside an edit mode: a previewed filter is replaced by mLastFilter, the last
     * committed one, and the screen returns to the main mode without saving a step.
     */
    private void restoreViews() {
        GPUImageFilter imageFilter = mGpuImage.getFilter();
        if (!isSameGpuImageFilter(imageFilter, mLastFilter)) {
            mGpuImage.setFilter(mLastFilter);
        }
        updateViews(TYPE_NON);
    }

    /**
     * Returns the step the cursor sits on, under key mTempStep - 1, or null at step 0. For
     * example, with 3 steps and mTempStep 2 it returns key 1, the second step.
     */
    private SaveImageInfo getEditImageInfo() {
        if (mTempStep > 0 && mTempSaveImageList.size() > mTempStep - 1) {
            return mTempSaveImageList.get(mTempStep - 1);
        }
        return null;
    }

    /**
     * Reapplies a history step after undo or redo. A null step resets the view to the original
     * image with the base filter, default subtitle size and no overlays.
     */
    private void updateEditView(@NonNull SaveImageInfo editImageInfo) {
        if (editImageInfo == null) {
            mLastFilter = getGPUImageFilter(0);
            mGpuImage.setFilter(mLastFilter);
            loadImage(mOriginalImagePath, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT);
            mTvSubtitleZh.setText("");
            mTvSubtitleEn.setText("");
            mTvSubtitleZh.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
            mTvSubtitleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
            mTvSubtitleZh.setVisibility(View.GONE);
            mTvSubtitleEn.setVisibility(View.GONE);
            mFrameTop.setVisibility(View.GONE);
            mFrameBottom.setVisibility(View.GONE);
        } else {
            // The base image is reloaded from the step's file only when some step in the history
            // is a crop. Without a crop, the displayed bitmap is already the original. The file
            // already holds the step's filter, so the plain filter goes over it.
            GPUImageFilter imageFilter = editImageInfo.filter;
            if (mIsContainCropImage) {
                loadImage(editImageInfo.path, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT);
                imageFilter = getGPUImageFilter(0);
            }
            GPUImageFilter mImageFilter = mGpuImage.getFilter();
            if (!isSameGpuImageFilter(mImageFilter, imageFilter)) {
                mLastFilter = imageFilter;
                mGpuImage.setFilter(imageFilter);
            }
            updateEditSubtitleViews(editImageInfo);
        }
        // The frame tag follows the step now applied, as the next save reads it.
        mIvAdjustFrame.setTag(editImageInfo == null ? null : editImageInfo.frameVisible);
    }

    /**
     * Redraws subtitle lines, size, frame bars and subtitle placement from a step record; the
     * subtitle block is hidden when neither line was visible.
     */
    private void updateEditSubtitleViews(SaveImageInfo editImageInfo) {
        mTvSubtitleZh.setText(editImageInfo.subtitleZh != null && !StringUtils.isEmpty(editImageInfo.subtitleZh) ? editImageInfo.subtitleZh : "");
        mTvSubtitleEn.setText(editImageInfo.subtitleEn != null && !StringUtils.isEmpty(editImageInfo.subtitleEn) ? editImageInfo.subtitleEn : "");
        mTvSubtitleZh.setTextSize(editImageInfo.subtitleFontSize);
        mTvSubtitleEn.setTextSize(editImageInfo.subtitleFontSize);
        mTvSubtitleZh.setVisibility(editImageInfo.subtitleZhVisible ? View.VISIBLE : View.GONE);
        mTvSubtitleEn.setVisibility(editImageInfo.subtitleEnVisible ? View.VISIBLE : View.GONE);
        mSubtitleView.setVisibility(!editImageInfo.subtitleZhVisible && !editImageInfo.subtitleEnVisible ? View.GONE : View.VISIBLE);
        mFrameTop.setVisibility(editImageInfo.frameVisible ? View.VISIBLE : View.GONE);
        mFrameBottom.setVisibility(editImageInfo.frameVisible ? View.VISIBLE : View.GONE);

        if (editImageInfo.frameVisible) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSubtitleView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            mSubtitleView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSubtitleView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gpu_image);
            mSubtitleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * With no history the activity just finishes. In an edit mode Back returns to the main mode
     * without restoring mLastFilter, unlike Cancel, and in the main mode it asks before
     * discarding.
     */
    @Override
    public void onBackPressed() {
        if (isOperation()) {
            if (mFilterType != TYPE_NON) {
                updateViews(TYPE_NON);
            } else {
                showExitFilterDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * Cancel and Done act by mode: in the main mode they exit or save the final image, and in an
     * edit mode they restore or commit a step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (mFilterType == TYPE_NON) {
                    if (isOperation()) {
                        showExitFilterDialog();
                    } else {
                        finish();
                    }
                } else {
                    restoreViews();
                }
                break;
            case R.id.btn_done:
                if (mFilterType == TYPE_NON) {
                    saveImage();
                } else {
                    saveEdit();
                }
                break;
            case R.id.btn_filter_back:

                // Already before the first step, so nothing is undone and no icons change.
                if (mTempStep == 0) {
                    return;
                }

                mTempStep--;

                if (mTempStep < 0) {
                    mTempStep = 0;
                }

                SaveImageInfo editImageInfo = getEditImageInfo();
                if (editImageInfo == null) {
                    mBtnFilterBack.setBackgroundResource(R.drawable.ic_filter_non_back);
                } else {
                    mBtnFilterBack.setBackgroundResource(R.drawable.ic_filter_back);
                }
                // After an undo there is always a step to redo.
                mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_forward);
                updateEditView(editImageInfo);
                break;
            case R.id.btn_filter_forward:

                // Already at the newest step.
                if (mTempStep >= mTempSaveImageList.size()) {
                    return;
                }
                mTempStep++;

                if (mTempStep >= mTempSaveImageList.size()) {
                    mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_non_forward);
                } else {
                    mBtnFilterForward.setBackgroundResource(R.drawable.ic_filter_forward);
                }
                mBtnFilterBack.setBackgroundResource(R.drawable.ic_filter_back);
                editImageInfo = getEditImageInfo();
                updateEditView(editImageInfo);
                break;
            case R.id.iv_adjust_frame:
                // Flips the state stored in the tag; the cast requires it to be set, which opening
                // the subtitle panel ensures.
                updateFrameVisible(!(Boolean) mIvAdjustFrame.getTag());
                break;
            case R.id.tv_choose_subtitle_famous:
                showChooseSubtitleDialog();
                break;
            case R.id.btn_image_filter:
                updateViews(TYPE_FILTER);
                break;
            case R.id.btn_image_crop:
                updateViews(TYPE_CROP);
                break;
            case R.id.btn_image_subtitle:
                updateViews(TYPE_SUBTITLE);
                break;
            default:
                break;
        }
    }

    /**
     * Commits a filter or subtitle step. The view state is captured on the main thread in the
     * initializers, and the background method fills the record and writes only the filtered bitmap
     * to a new file. onPostExecute stores the step. Subtitle text is kept only when non-empty, not
     * the placeholder, and visible.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveFilterAndSubtitleImage() {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, SaveImageInfo>() {
            SaveImageInfo editImageInfo = new SaveImageInfo();
            GPUImageFilter imageFilter = mGpuImage.getFilter();
            GPUImage gpuImage = mGpuImage.getGPUImage();
            String subtitleZh = mTvSubtitleZh.getText().toString();
            String subtitleEn = mTvSubtitleEn.getText().toString();
            boolean isZhSubtitleVisible = mTvSubtitleZh.getVisibility() == View.VISIBLE;
            boolean isEnSubtitleVisible = mTvSubtitleEn.getVisibility() == View.VISIBLE;
            boolean isAddFrame = !(mIvAdjustFrame.getTag() == null || !(boolean) mIvAdjustFrame.getTag());

            @Override
            protected SaveImageInfo doInBackground(Object[] objects) {
                editImageInfo.filterType = mFilterType;
                // The current filter becomes the committed one that Cancel and the filter list
                // fall back to.
                mLastFilter = imageFilter;
                editImageInfo.filter = imageFilter;
                if (!StringUtils.isEmpty(subtitleZh) && !TextUtils.equals(subtitleZh, getString(R.string.please_input_subtitle_zh)) && isZhSubtitleVisible) {
                    editImageInfo.subtitleZh = subtitleZh;
                    editImageInfo.subtitleZhVisible = true;
                }
                if (!StringUtils.isEmpty(subtitleEn) && !TextUtils.equals(subtitleEn, getString(R.string.please_input_subtitle_en)) && isEnSubtitleVisible) {
                    editImageInfo.subtitleEn = subtitleEn;
                    editImageInfo.subtitleEnVisible = true;
                }
                editImageInfo.subtitleFontSize = mSubtitleFontSize;
                editImageInfo.frameVisible = isAddFrame;
                editImageInfo.path = getSaveImagePath(mOriginalImagePath);
                try {
                    // On OutOfMemoryError the cache is released and the write tried once; if the
                    // retry fails too, the record is still stored with its path.
                    ImgUtils.saveBitmapToFile(gpuImage.getBitmapWithFilterApplied(), editImageInfo.path);
                } catch (OutOfMemoryError OutOfMemory) {
                    VCacheUtil.cacheBitmap.releaseImgCache();
                    System.gc();
                    try {
                        ImgUtils.saveBitmapToFile(gpuImage.getBitmapWithFilterApplied(), editImageInfo.path);
                    } catch (OutOfMemoryError OutOfMemory2) {
                        OutOfMemory2.printStackTrace();
                    }
                }
                return editImageInfo;
            }

            @Override
            protected void onPostExecute(SaveImageInfo editImageInfo) {
                super.onPostExecute(editImageInfo);
                saveStore(editImageInfo);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void saveCropImage() {
        // The crop is taken on the main thread when the task is built. The crop source already
        // shows the filter, so the step keeps the plain filter, lest the filter be applied twice.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, SaveImageInfo>() {
            SaveImageInfo editImageInfo = new SaveImageInfo();
            // Index 0, the base filter, is recorded with the crop.
            GPUImageFilter imageFilter = getGPUImageFilter(0);
            Bitmap croppedBitmap = mCropView.getCroppedImage();

            @Override
            protected SaveImageInfo doInBackground(Object[] objects) {
                editImageInfo.filterType = mFilterType;
                editImageInfo.filter = imageFilter;
                try {
                    editImageInfo.path = getSaveImagePath(mOriginalImagePath);
                    ImgUtils.saveBitmapToFile(croppedBitmap, editImageInfo.path);
                } catch (OutOfMemoryError OutOfMemory) {
                    VCacheUtil.cacheBitmap.releaseImgCache();
                    System.gc();
                    try {
                        editImageInfo.path = getSaveImagePath(mOriginalImagePath);
                        ImgUtils.saveBitmapToFile(croppedBitmap, editImageInfo.path);
                    } catch (OutOfMemoryError OutOfMemory2) {
                        OutOfMemory2.printStackTrace();
                    }
                }
                return editImageInfo;
            }

            @Override
            protected void onPostExecute(SaveImageInfo editImageInfo) {
                super.onPostExecute(editImageInfo);
                mLastFilter = editImageInfo.filter;
                mGpuImage.setFilter(mLastFilter);
                // The GPU view now shows the cropped file, so later filters and subtitles apply to
                // the crop.
                loadImage(editImageInfo.path, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT);
                saveStore(editImageInfo);
            }
        });
    }

    /**
     * Records the usage statistic for the mode, then commits a crop or a filter/subtitle step;
     * both end in saveStore.
     */
    private void saveEdit() {
        if (mFilterType == TYPE_CROP) {
            AppLib.getInstance().statisticMgr.addStatisticEvent(
                    new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_CUT));
            saveCropImage();
        } else {
            if (mFilterType == TYPE_SUBTITLE) {
                AppLib.getInstance().statisticMgr.addStatisticEvent(
                        new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_SUBTITLE));
            } else {
                AppLib.getInstance().statisticMgr.addStatisticEvent(
                        new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_FILTER));
            }

            saveFilterAndSubtitleImage();
        }
    }

    /**
     * Appends a step at the cursor. If steps were undone, the redo tail is dropped first, deleting
     * its files. For example, with keys 0-3 and mTempStep 2, keys 3 and 2 are removed, the new
     * step goes in at key 2, and both counters become 3. The screen then returns to the main mode.
     */
    private void saveStore(SaveImageInfo editImageInfo) {
        if (mCurrentStep > mTempStep) {
            int removeKey;
            // Keys are removed from the top down, so the rest stay the run 0..mTempStep-1.
            for (int i = mTempSaveImageList.size() - 1; i >= mTempStep; i--) {
                removeKey = i;
                SaveImageInfo saveImageInfo = mTempSaveImageList.get(removeKey);
                if (saveImageInfo != null && saveImageInfo.path != null) {
                    VLog.v(TAG, "delete temp image path = " + saveImageInfo.path + ", result = " + new File(saveImageInfo.path).delete());
                }
                mTempSaveImageList.remove(removeKey);
            }
            mCurrentStep = mTempStep;
        }
        mTempSaveImageList.put(mCurrentStep, editImageInfo);
        // Recomputed after every put because truncation may have removed the only crop step.
        mIsContainCropImage = isContainCropImage();
        mCurrentStep++;
        mTempStep = mCurrentStep;
        updateViews(TYPE_NON);
    }

    /**
     * Scans keys 0..size-1, which covers every step since the keys are contiguous.
     */
    private boolean isContainCropImage() {
        int key;
        SaveImageInfo saveImageInfo;
        for (int i = 0; i < mTempSaveImageList.size(); i++) {
            key = i;
            saveImageInfo = mTempSaveImageList.get(key);
            if (saveImageInfo != null && saveImageInfo.filterType == TYPE_CROP) {
                return true;
            }
        }
        return false;
    }

    /**
     * ListView adapter for the preset subtitles, reusing rows through a view holder kept in the
     * row tag.
     */
    private static final class SubtitleFamousAdapter extends BaseAdapter {
        private List<ImgSubtitles> subtitlesList;
        private LayoutInflater inflater;

        SubtitleFamousAdapter(Context context, List<ImgSubtitles> subtitlesList) {
            this.subtitlesList = subtitlesList;
            inflater = LayoutInflater.from(context);
        }

        List<ImgSubtitles> getSubtitles() {
            return subtitlesList;
        }

        @Override
        public int getCount() {
            return subtitlesList.size();
        }

        @Override
        public ImgSubtitles getItem(int position) {
            return subtitlesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubtitleFamousViewHolder holder = null;
            ImgSubtitles subtitles = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.subtitle_famous_list_item, parent, false);
                holder = new SubtitleFamousViewHolder();
                holder.zhText = (TextView) convertView.findViewById(R.id.tv_subtitle_famous_zh);
                holder.enText = (TextView) convertView.findViewById(R.id.tv_subtitle_famous_en);
                convertView.setTag(holder);
            } else {
                holder = (SubtitleFamousViewHolder) convertView.getTag();
            }

            holder.zhText.setText(subtitles.cn);
            holder.enText.setText(subtitles.en);
            return convertView;
        }

        private static final class SubtitleFamousViewHolder {
            TextView zhText;
            TextView enText;
        }
    }

    /**
     * One history step. path holds the saved filtered or cropped bitmap, while subtitle text,
     * size, visibility and frame are kept as fields and redrawn when the step is reapplied.
     */
    private static final class SaveImageInfo {
        int filterType;
        GPUImageFilter filter;
        float subtitleFontSize;
        String subtitleZh;
        String subtitleEn;
        boolean subtitleZhVisible;
        boolean subtitleEnVisible;
        boolean frameVisible;
        String path;
    }

    /**
     * Common row data for the horizontal list: a drawable id and a label.
     */
    private abstract static class BaseInfo {
        //图片资源id
        int iconRes;
        //文字描述
        String label;

        BaseInfo() {
        }

        BaseInfo(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Filter row; its icon stays the same whether or not it is selected.
     */
    private static final class FilterInfo extends BaseInfo {
        FilterInfo(int iconRes, String label) {
            super(iconRes, label);
        }
    }

    /**
     * Crop row. frameWidth and frameHeight are the icon size in dp, and the icon changes between
     * iconRes and selectedIconRes on selection.
     */
    private static final class CropInfo extends BaseInfo {
        int frameWidth;
        int frameHeight;
        int selectedIconRes;

        CropInfo(int frameWidth, int frameHeight, String label, int iconRes, int selectedIconRes) {
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            this.label = label;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
        }
    }

    /**
     * Horizontal list adapter whose row type is fixed by the mode given at construction rather
     * than by viewType; it is only built in filter or crop mode. A SparseBooleanArray marks
     * selected positions, and absent keys read as false.
     */
    private static class FilterInfoRecyclerAdapter extends RecyclerView.Adapter<FilterInfoRecyclerAdapter.BaseInfoViewHolder> {
        private List<BaseInfo> filterInfoList;
        private Context context;
        private DisplayMetrics dm;
        private int filterStatus;
        private SparseBooleanArray itemSelectedMap;
        private int lastSelectedPosition = 0;
        private OnItemClickListener onItemClickListener;

        FilterInfoRecyclerAdapter(Context context, List<BaseInfo> filterInfoList, @FilterType int filterStatus) {
            this.context = context;
            this.filterInfoList = filterInfoList;
            this.filterStatus = filterStatus;
            dm = context.getResources().getDisplayMetrics();
            itemSelectedMap = new SparseBooleanArray();
        }

        private BaseInfo getItem(int position) {
            return filterInfoList.get(position);
        }

        /**
         * Marks the new position, clears the previous one and redraws both rows. With equal
         * positions the second put would leave the row unselected; the click handler returns
         * before calling this for a selected row.
         */
        void selectItem(int position) {
            itemSelectedMap.put(position, true);
            itemSelectedMap.put(lastSelectedPosition, false);
            notifyItemChanged(position);
            notifyItemChanged(lastSelectedPosition);
            lastSelectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return filterInfoList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(BaseInfoViewHolder holder, int position) {
            if (holder instanceof FilterInfoViewHolder) {
                FilterInfo filterInfo = (FilterInfo) getItem(position);
                FilterInfoViewHolder filterHolder = (FilterInfoViewHolder) holder;
                filterHolder.descView.setText(filterInfo.label);
                // Filter rows mark the selection only by text colour, as both branches set the
                // same icon.
                if (itemSelectedMap.get(position)) {
                    filterHolder.imageView.setBackgroundResource(filterInfo.iconRes);
                    filterHolder.descView.setTextColor(ContextCompat.getColor(context, R.color.white_full));
                } else {
                    filterHolder.imageView.setBackgroundResource(filterInfo.iconRes);
                    filterHolder.descView.setTextColor(ContextCompat.getColor(context, R.color.color_8F8F8F));
                }
            } else if (holder instanceof CropInfoViewHolder) {
                CropInfo cropInfo = (CropInfo) getItem(position);
                CropInfoViewHolder cropHolder = (CropInfoViewHolder) holder;
                cropHolder.cropDescView.setText(cropInfo.label);
                if (itemSelectedMap.get(position)) {
                    cropHolder.cropImageView.setBackgroundResource(cropInfo.selectedIconRes);
                    cropHolder.cropDescView.setTextColor(ContextCompat.getColor(context, R.color.white_full));
                } else {
                    cropHolder.cropImageView.setBackgroundResource(cropInfo.iconRes);
                    cropHolder.cropDescView.setTextColor(ContextCompat.getColor(context, R.color.color_8F8F8F));
                }
                ViewGroup.LayoutParams lp = cropHolder.cropImageView.getLayoutParams();
                // The dp sizes become pixels; for example, 30dp at density 3.0 is 90 pixels.
                lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cropInfo.frameWidth, dm);
                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cropInfo.frameHeight, dm);
                cropHolder.cropImageView.setLayoutParams(lp);
            }
        }

        @Override
        public BaseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseInfoViewHolder viewHolder = null;
            if (filterStatus == TYPE_FILTER) {
                View view = LayoutInflater.from(context).inflate(R.layout.image_filter_list_item, parent, false);
                viewHolder = new FilterInfoViewHolder(view);
            } else if (filterStatus == TYPE_CROP) {
                View view = LayoutInflater.from(context).inflate(R.layout.image_filter_crop_list_item, parent, false);
                viewHolder = new CropInfoViewHolder(view);
            }
            return viewHolder;
        }

        interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * Makes the whole row clickable and forwards the current adapter position to the listener
         * set by loadHorizontalList.
         */
        abstract class BaseInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            BaseInfoViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            }
        }

        private class FilterInfoViewHolder extends BaseInfoViewHolder {
            ImageView imageView;
            TextView descView;

            FilterInfoViewHolder(View v) {
                super(v);
                this.imageView = (ImageView) v.findViewById(R.id.iv_image_filter_item);
                this.descView = (TextView) v.findViewById(R.id.tv_image_filter_des);
            }
        }

        private class CropInfoViewHolder extends BaseInfoViewHolder {
            ImageView cropImageView;
            TextView cropDescView;

            CropInfoViewHolder(View v) {
                super(v);
                this.cropImageView = (ImageView) v.findViewById(R.id.iv_image_filter_crop_item);
                this.cropDescView = (TextView) v.findViewById(R.id.tv_image_filter_crop_des);
            }
        }
    }
}
