/*
 * Shows a list of image paths passed in the intent one at a time in a zoomable view. The user can
 * page through them by fling or by the on-screen controls, download the full image from the
 * connected device, share it or delete it, and see its location on an embedded map when it has
 * nonzero coordinates. On entry the activity pauses the device's background auto-downloads and
 * thumbnail tasks so that only the viewed image is fetched, and onDestroy restores them.
 * Download-manager callbacks post message codes to a UI handler. mCurrentImagePosition,
 * mCurrentImagePath and mCurrentImageFile hold the shared current-image state that navigation,
 * download callbacks, title and map code all read. onCreate must run initViews before initData and
 * initListener, because both use the views and the map adapter it binds.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennera.youmera.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.FileDownloadListener;
import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.service.DeviceDownloadMgr;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.livemgr.service.PlaybackMgr;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.MapConsts;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VMapMarker;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.map.view.GoogleMapAdapter;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.FileOptUtils;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.player.DownloadImageController;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.PopupView;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.photoview.OnSingleFlingListener;
import com.bririrex.app.ui.widget.photoview.PhotoView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as a device-state listener in initListener and removes itself in onDestroy, so
 * disconnected can close the viewer while it is open.
 */
public class DownloadImageActivity extends AbsActionbarActivity implements View.OnClickListener, IDeviceStateListener {
    private static final String TAG = "DownloadImageActivity";

    /**
     * Required string-array extra of image paths; initData finishes the activity when it is
     * missing or empty.
     */
    public static final String KEY_DOWNLOAD_IMAGES = "key_download_images";
    /**
     * Index of the first image to show, defaulting to 0; initData finishes the activity when it is
     * at or past the array length.
     */
    public static final String KEY_DOWNLOAD_IMAGE_POSITION = "key_download_image_position";
    /**
     * When true, isImageDownloaded reports every path as downloaded, remote-device mode is off, a
     * disconnect does not close the viewer, and on Android R and later the delete button goes
     * through the media-store delete request.
     */
    public static final String KEY_IS_FROM_LOCAL_ALBUM = "key_is_from_local_album";
    /**
     * When true, the delete button is hidden and any path whose file exists counts as downloaded.
     */
    public static final String KEY_IS_FROM_ALARM = "key_is_from_alarm";
    /**
     * Keys of the marker extra-info bundle; setMarkerDetail writes them and the marker click
     * listener reads them back to fill the info window.
     */
    private static final String KEY_TRACK_DETAIL = "track_detail";
    private static final String KEY_TRACK_DETAIL_DATE = "track_detail_date";
    private static final String KEY_TRACK_DETAIL_TIME = "track_detail_time";
    private static final String KEY_TRACK_TYPE_COLLISION = "track_type_collision";
    private static final String KEY_MARKER = "map_marker";
    /**
     * Zoom levels passed to animateMapStatus in makePop, chosen by GlobalConfig.IS_GOOGLE_MAP.
     */
    private static final float DFT_BAIDU_MAP_ZOOM = 17f;
    private static final float DFT_GOOGLE_MAP_ZOOM = 16f;
    private View mBtnBack;
    private TextView mTvDownloadImageTitle;
    private ImageView mBtnImageDelete;
    private LinearLayout mDownloadImageOsdLayout;
    private ViewGroup mImageLayout;
    private PhotoView mIvDownloadImage;
    private ViewGroup mDownloadImageButtonLayout;
    private ImageView mBtnDownloadImage;
    private TextView mBtnShareImage;
    private TextView mTvShareImageTips;
    private ViewGroup mMapLayout;
    private VMapView mMapView;
    private TextView mBtnDownloadOfflineMap;
    private ViewGroup mTitleBarLayout;
    private ViewPager viewPager;
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    private DownloadImageController mDownloadImageController;
    private View mDownloadOsdView;

    private PopupWindow mMorePopupWindow;

    private String[] mDownloadImages;
    /**
     * Maps an array position to the local path of its downloaded copy; initData and onFinish fill
     * it and onLast/onNext read it; onDestroy nulls it, so other code goes through
     * getDownloadedMap, which recreates it.
     */
    private SparseArray<String> mDownloadedImageMap = new SparseArray<>();
    private Device mDevice;
    private boolean isFromLocalAlbum;
    private boolean isFromAlarm;

    /**
     * Set only by analysisMapChangeViewsShow; updateMapView uses it for map visibility and
     * updateDownloadImageButtonParams for the button layout height.
     */
    private boolean mIsCurrentImageShowMap;       /**当前Image是否显示地图*/
    private String mLastImagePath;                /**上一个Image File path, 用于取消下载*/
    /**
     * Starts as the array entry and is replaced by the downloaded local path when one is known, so
     * the directory can change while the file name stays; comparisons against download callbacks
     * therefore use FileUtils.getFileName.
     */
    private String mCurrentImagePath;
    private VImage mCurrentImageFile;
    private int mCurrentImagePosition;

    /**
     * Set once in initViews to 9/16 of the shorter screen side; used as both the image height and
     * the decode height in portrait.
     */
    private int PORTRAIT_IMAGE_HEIGHT;
    /**
     * Set by download() only after a record is queued, and cleared by the first finish, error or
     * cancel callback for it; while set, progress updates and the dialog messages are sent.
     */
    private boolean mIsManualDownload;
    private FileOperateProgressDialog mProgressDialog;

    private AbsMapAdapter mMapCtrl;

    /**
     * Toggled by marker clicks so that a second click on a marker hides the info window instead of
     * showing it again.
     */
    private boolean mIsInfoWindowShowing;
    private View mTrackInfoWindow;
    private TextView mTvTrackDetail;
    private TextView mTvTrackDetailDate;
    private TextView mTvTrackDetailTime;

    /**
     * Message codes the UI handler handles; download callbacks send these instead of touching
     * views directly.
     */
    private static final int MSG_DOWNLOAD_FINISH_UPDATE_VIEWS  = 2;
    private static final int MSG_DOWNLOAD_FINISH_DISMISS_DIALOG = 4;
    private static final int MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG = 8;
    private static final int MSG_DOWNLOAD_PROGRESS_UPDATE = 16;
    private WeakHandler<DownloadImageActivity> mUiHandler = new WeakHandler<DownloadImageActivity>(this) {
        @Override
        public void handleMessage(Message msg) {
            // Each case first removes any further queued messages with its own code, so a burst of
            // identical messages collapses into one handling.
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS_UPDATE:
                    mUiHandler.removeMessages(MSG_DOWNLOAD_PROGRESS_UPDATE);
                    final int progress = msg.arg1;
                    // arg1 carries the percentage from fileInfo.getProgress(), set in
                    // onDownloadSizeChanged.
                    updateDownloadImageDialog(progress);
                    break;
                case MSG_DOWNLOAD_FINISH_DISMISS_DIALOG:
                    mUiHandler.removeMessages(MSG_DOWNLOAD_FINISH_DISMISS_DIALOG);
                    finishDownload();
                    break;
                case MSG_DOWNLOAD_FINISH_UPDATE_VIEWS:
                    mUiHandler.removeMessages(MSG_DOWNLOAD_FINISH_UPDATE_VIEWS);
                    // Reloads the bitmap from the now-local path, then swaps the download button
                    // for the share button; -1 is NORMAL_STATE.
                    loadImage(getResources().getConfiguration().orientation,-1);
                    updateDownloadedViews(getResources().getConfiguration().orientation);
                    break;
                case MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG:
                    mUiHandler.removeMessages(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }
    };
    private OnSingleFlingListener mOnSingleFlingListener = new OnSingleFlingListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Direction comes from the sign of the horizontal travel: e1.x 500 and e2.x 200 give
            // -300, which moves to the next image; a positive travel moves to the previous one.
            // The bounds checks stop at both ends, and every branch returns false.
            if (e2.getX() - e1.getX() < 0) {//下一张
                if (mCurrentImagePosition >= mDownloadImages.length - 1) {
                    VLog.v(TAG, "current is the last image, return operate");
                    return false;
                }
                mOnDownloadImageOsdControlListener.onNext();
            } else {//上一张
                if (mCurrentImagePosition <= 0) {
                    VLog.v(TAG, "current is the first image, return operate");
                    return false;
                } else {
                    mOnDownloadImageOsdControlListener.onLast();
                }
            }
            return false;
        }
    };
    /**
     * State codes passed to loadImage: CLICK_LAST and CLICK_NEXT by the navigation callbacks, and
     * NORMAL_STATE by initData and onConfigurationChanged.
     */
    private final        int    CLICK_LAST        = 0;
    private final        int    CLICK_NEXT        = 1;
    private final        int    NORMAL_STATE      = -1;
    /**
     * Created lazily by checkOfflineMap and destroyed in onDestroy.
     */
    private       MKOfflineMap   mOfflineMap;
    private       MKOfflineMapListener mOfflineMapListener;
    /**
     * City ID found by the background search in checkOfflineMap: 0 when a matching offline map is
     * installed, otherwise the ID of the last record scanned; downloadOfflineMap stores it when it
     * is nonzero.
     */
    private       int            mCityId;
    /**
     * onLast and onNext mirror each other and differ only in the step direction and the state
     * passed to loadImage.
     */
    private DownloadImageController.OnDownloadImageOsdControlListener mOnDownloadImageOsdControlListener = new DownloadImageController.OnDownloadImageOsdControlListener() {
        @Override
        public void onLast() {
            // Steps one image back, clamped at 0. If a local copy of the new position is cached it
            // shows that copy; otherwise it shows the not-downloaded state and may start an
            // auto-download. It then refreshes the title, map and bitmap.
            int orientation = getResources().getConfiguration().orientation;
            // Records the outgoing array entry so that autoDownload can cancel that image's
            // download when it differs from the new one.
            mLastImagePath = mDownloadImages[mCurrentImagePosition];
            mCurrentImagePosition--;
            if (mCurrentImagePosition < 0) {
                mCurrentImagePosition = 0;
            }
            mCurrentImagePath = mDownloadImages[mCurrentImagePosition];
            mCurrentImageFile = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);

            // The cached local path wins over the array entry, so returning to an image downloaded
            // earlier shows the local file without fetching it again.
            String downloadedImagePath = getDownloadedMap().get(mCurrentImagePosition);
            if (downloadedImagePath == null || StringUtils.isEmpty(downloadedImagePath)) {
                mDownloadImageController.changeViewsShow(orientation, mCurrentImagePath, mDownloadImages.length, mCurrentImagePosition);
                autoDownload();
            } else {
                mCurrentImagePath = downloadedImagePath;
                updateDownloadedViews(orientation);
            }
            updateTitle(orientation);
            // Runs after mCurrentImageFile is updated above, since the map visibility and marker
            // come from that record; loadImage runs last so it decodes the possibly swapped local
            // path.
            analysisMapChangeViewsShow();
            loadImage(orientation,CLICK_LAST);
        }

        @Override
        public void onMore() {
            showMorePopupWindow();
        }

        @Override
        public void onShare() {
            share();
        }

        @Override
        public void onNext() {
            // Steps one image forward, clamped at the last index; at the end mLastImagePath equals
            // the current path, so autoDownload cancels nothing.
            int orientation = getResources().getConfiguration().orientation;
            mLastImagePath = mDownloadImages[mCurrentImagePosition];
            mCurrentImagePosition++;
            if (mCurrentImagePosition >= mDownloadImages.length) {
                mCurrentImagePosition = mDownloadImages.length - 1;
            }
            mCurrentImagePath = mDownloadImages[mCurrentImagePosition];
            mCurrentImageFile = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);

            String downloadedImagePath = getDownloadedMap().get(mCurrentImagePosition);
            if (downloadedImagePath == null || StringUtils.isEmpty(downloadedImagePath)) {
                mDownloadImageController.changeViewsShow(orientation, mCurrentImagePath, mDownloadImages.length, mCurrentImagePosition);
                autoDownload();
            } else {
                VLog.v(TAG, "currentImagePath = " + mCurrentImagePath);
                VLog.v(TAG, "downloadedImagePath = " + downloadedImagePath);
                mCurrentImagePath = downloadedImagePath;
                updateDownloadedViews(orientation);
            }
            updateTitle(orientation);
            analysisMapChangeViewsShow();
            loadImage(orientation,CLICK_NEXT);
        }

        @Override
        public void onDownload() {
            download();
        }

        @Override
        public void onScreenOrientationChanged(int orientation) {
            // Forwards the controller's rotation request, passing true only for landscape.
            enableAutoGrivate(false, orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    };

    /**
     * Every callback here first ignores lock files, so only the image downloads started from this
     * screen drive the dialog and the views.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        public void onStart(FileLoadInfo fileInfo) {
        }

        @Override
        public void onDownError(FileLoadInfo fileInfo) {
            if (fileInfo.isLockFile()) {
                return;
            }
            // Only a manual download dismisses the dialog and shows a toast; errors in
            // auto-downloads pass silently here.
            if (mIsManualDownload) {
                mIsManualDownload = false;

                mUiHandler.sendEmptyMessage(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
                VToast.makeShort(MessageFormat.format(getString(R.string.download_msg_fiel_down_error),
                        FileUtils.getFileName(fileInfo.localPath)));
            }
        }

        @Override
        public void onCanceled(FileLoadInfo fileInfo) {
            if (fileInfo.isLockFile()) {
                return;
            }
            // Same as onDownError, but the toast reports a successful cancel; the flag is cleared
            // first so later callbacks for the same file do nothing.
            if (mIsManualDownload) {
                mIsManualDownload = false;

                mUiHandler.sendEmptyMessage(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
                VToast.makeShort(MessageFormat.format(getString(R.string.download_msg_cancel_down_success),
                        FileUtils.getFileName(fileInfo.localPath)));
            }
        }

        @Override
        public void onFinish(FileLoadInfo fileInfo) {
            if (fileInfo.isLockFile()) {
                return;
            }
            // Posts the same notification code that delete and onActivityResult send after a
            // change to local files.
            AppLib.getInstance().localResMgr.notifyMessage(197892, null);
            VLog.v(TAG, "downloaded, image path = " + fileInfo.localPath);
            // Matches by file name only, because the callback's local path and mCurrentImagePath
            // can differ in directory; a finish for another image, such as one left behind by
            // navigation, is ignored.
            String fileTempName = FileUtils.getFileName(mCurrentImagePath);
            if (FileUtils.getFileName(fileInfo.localPath).equals(fileTempName)) {
                mCurrentImagePath = fileInfo.localPath;
                if (mIsManualDownload) {
                    mIsManualDownload = false;
                    mUiHandler.sendEmptyMessage(MSG_DOWNLOAD_FINISH_DISMISS_DIALOG);
                }
                // Caches the local path under the current position, so onLast/onNext show the
                // local file on return; the view update is posted to the handler.
                getDownloadedMap().put(mCurrentImagePosition, fileInfo.localPath);
                mUiHandler.sendEmptyMessage(MSG_DOWNLOAD_FINISH_UPDATE_VIEWS);
            }
        }

        @Override
        public void onDownloadSizeChanged(FileLoadInfo fileInfo) {
            if (fileInfo.isLockFile()) {
                return;
            }
            // Progress is forwarded only for a manual download of the image on screen;
            // auto-downloads and other files send no dialog updates.
            String fileTempName = FileUtils.getFileName(mCurrentImagePath);
            String infoPathName = FileUtils.getFileName(fileInfo.localPath);
            if (mIsManualDownload && infoPathName.equals(fileTempName)) {
                Message msg = Message.obtain();
                msg.what = MSG_DOWNLOAD_PROGRESS_UPDATE;
                msg.arg1 = fileInfo.getProgress();
                mUiHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Order matters: initData and initListener use the views, the controller and mMapCtrl that
     * initViews sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_image);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Tears down the controller, offline map, map adapter, handler and downloaded-path cache,
        // then restores background downloads and removes both listeners; later code must tolerate
        // mUiHandler and mDownloadedImageMap being null.
        super.onDestroy();

        if (mDownloadImageController != null) {
            mDownloadImageController.onDestroy();
        }

        if (mOfflineMap != null) {
            mOfflineMap.destroy();
            mOfflineMap = null;
            mOfflineMapListener = null;
        }
        if(mMapCtrl != null){
            mMapCtrl.onDestroy();
            mMapCtrl = null;
        }

        if (mUiHandler != null) {
            mUiHandler.destroy();
            mUiHandler = null;
        }

        if (mDownloadedImageMap != null) {
            mDownloadedImageMap.clear();
            mDownloadedImageMap = null;
        }

        // Runs on a pool thread and reads mDevice, which onDestroy does not clear, so it still
        // sees the device viewed here.
        restoreAutoDown();

        AppLib.getInstance().devMgr.unRegisterDeviceStateListener(this);
        AppLib.getInstance().localResMgr.downMgr.unRegisterListener(mFileDownloadListener);
    }

    @Override
    protected boolean isRemoteDeviceMode() {
        // True only for a device of devType 1 that was not opened from the local album.
        return mDevice != null && mDevice.devType == 1 && !isFromLocalAlbum;
    }

    private void delete() {
        // Asks for confirmation, deletes the local file by path and, for a connected device
        // outside the local album, also sends a delete command for the record; a successful delete
        // notifies, shows a toast and closes the viewer.
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.isBackCancel = true;
        simpleDialog.setSimpleDes(getString(R.string.album_con_confirm_delete_file));
        simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                // Takes the record before the local delete, so the worker thread sends the record
                // that was on screen at confirm time.
                final VImage camImage = mCurrentImageFile;
                if (AppLib.getInstance().localResMgr.delteImageFileByPath(mCurrentImagePath)) {
                    // a camera photo goes from the camera too, or its album lists it and downloads it again
                    if (!isFromLocalAlbum && mDevice != null && mDevice.isConnected && camImage != null) {
                        // The device command runs on a pool thread; its result is not checked, and
                        // the activity finishes without waiting for it.
                        final Device dev = mDevice;
                        VThreadPool.start(new VRunnable("delete_camera_image") {
                            @Override
                            public void vrun() {
                                RemoteOptor.synSendCtrlCmd(dev, AbsApi.Album_Event_DeleteFile, Collections.singletonList(camImage));
                            }
                        });
                    }
                    AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                    VToast.makeShort(R.string.album_msg_all_file_deleted);
                    finish();
                } else {
                    VToast.makeShort(R.string.comm_file_del_failed);
                }
            }
        });
        simpleDialog.show();
    }

    /**分析map显示*/
    private void analysisMapChangeViewsShow() {
        // The map shows only when both coordinate strings parse to nonzero values; "0000.00000"
        // parses to 0.0, so such an image has no map. Double.valueOf throws NumberFormatException
        // on strings that are not numbers.
        if (mCurrentImageFile != null) {
            double latitude = Double.valueOf(mCurrentImageFile.latitude).doubleValue();
            double longitude = Double.valueOf(mCurrentImageFile.longitude).doubleValue();
            mIsCurrentImageShowMap = latitude != 0 && longitude != 0;
        } else {
            mIsCurrentImageShowMap = false;
        }
        // Removes the previous image's marker before updateMapView calls makePop to add the new
        // one.
        mMapCtrl.clearOverlay();
        int orientation = getResources().getConfiguration().orientation;
        updateDownloadImageButtonParams(orientation);
        updateMapView(orientation, mCurrentImageFile);
    }

    private void autoDownload() {
        // Skips devices with devApiType 1. Otherwise it works only when auto-download is on and
        // the current position has no cached local path: it cancels the previous image's download,
        // then queues the current one if the device allows auto image downloads.
        if (mDevice != null && mDevice.devApiType == 1) {
            return;
        }
        if (isAutoDown() && getDownloadedMap().get(mCurrentImagePosition) == null) {
            //上一张切换走时取消其下载
            if (mLastImagePath != null && !StringUtils.isEmpty(mLastImagePath)) {
                // Cancels only when the file names differ, so an edge step that leaves the
                // position unchanged does not cancel the download of the image on screen.
                if (!FileUtils.getFileName(mCurrentImagePath).equals(FileUtils.getFileName(mLastImagePath))) {
                    VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mLastImagePath);
                    if (image != null) {
                        List<VBaseFile> list = new ArrayList<VBaseFile>(1);
                        list.add(image);
                        AppLib.getInstance().localResMgr.downMgr.canel(list);
                        VLog.v(TAG, "cancel, last origin path = " + mLastImagePath + ", VImagePath = " + image.localUrl);
                    }
                }
            }

            // Marks the record checked before queuing it, as download() also does for manual
            // downloads.
            if (mDevice != null && mDevice.canAutoDownImage()) {
                //需要自动下载
                VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);
                if (image != null) {
                    List<VBaseFile> list = new ArrayList<VBaseFile>(1);
                    image.isCheck = true;
                    list.add(image);
                    AppLib.getInstance().localResMgr.downMgr.download(list);
                    VLog.v(TAG, "autoDown, origin path = " + mCurrentImagePath + ", VImagePath = " + image.localUrl);
                }
            }
        }
    }

    private void cancelDownload() {
        // Called from the dialog's close button and from the back key; it dismisses the dialog
        // first, then cancels the current record's queued download.
        dismissDialog();
        VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);
        if (image != null) {
            List<VBaseFile> list = new ArrayList<VBaseFile>(1);
            list.add(image);
            AppLib.getInstance().localResMgr.downMgr.canel(list);
        }
    }

    /*实例化地图离线，并查询数据*/
    @SuppressLint("StaticFieldLeak")
    private void checkOfflineMap(){
        // Creates and initialises the offline map once, importing local data. The search is
        // skipped once a city ID has been stored by downloadOfflineMap. Otherwise a background
        // task looks up the city of the last location and sets the offline-map button's visibility
        // from the result.
        if(mOfflineMap == null){
            mOfflineMap = new MKOfflineMap();
            mOfflineMapListener = new OfflineMapListener();
            mOfflineMap.init(mOfflineMapListener);
            mOfflineMap.importOfflineData();
        }

        if (((int) VParams.getParam("not_download_offline_map_tagint", 0)) != 0) {
            return;
        }

        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object[] objects) {
                // Result codes: -2 means the location or city is unknown or no search result came
                // back, 0 means a matching offline map is installed, and -1 means it is not.
                VLocationInfo lastLocation = AppLib.getInstance().gpsMgr.bdLocMgr.getLocation(5);
                if (lastLocation == null || lastLocation.city == null || StringUtils.isEmpty(lastLocation.city)) {
                    return -2;
                }

                List<MKOLSearchRecord> offlineMapRecords = null;
                if (mOfflineMap != null) {
                    offlineMapRecords = mOfflineMap.searchCity(lastLocation.city);
                }

                if (offlineMapRecords != null) {
                    boolean isDownload = false;
                    // Stops at the first installed record, with mCityId reset to 0; otherwise
                    // mCityId ends as the last record's ID. An empty list returns -1 and leaves
                    // mCityId unchanged.
                    for (MKOLSearchRecord record : offlineMapRecords) {
                        if (isOfflineMapDownloaded(record)) {
                            isDownload = true;
                            mCityId = 0;
                            break;
                        }
                        mCityId = record.cityID;
                    }
                    return isDownload ? 0 : -1;
                }

                return -2;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // The button shows only for -1; with 2 records of IDs 10 and 20, neither
                // installed, the result is -1 and mCityId is 20.
                if (result == 0 || result == -2) {
                    VLog.v(TAG, "city offline map is downloaded, or location、city unknown");
                    mBtnDownloadOfflineMap.setVisibility(View.GONE);
                } else {
                    VLog.v(TAG, "city offline map not download");
                    mBtnDownloadOfflineMap.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void dismissDialog() {
        // The field is nulled only when the dialog was showing; a dialog that is already hidden
        // keeps its reference.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void dismissMorePopupWindow() {
        if (mMorePopupWindow != null && mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
            mMorePopupWindow = null;
        }
    }

    private void download() {
        // Shows the progress dialog before looking up the record; mIsManualDownload is set only
        // when a record is found and queued, so callbacks drive the dialog only in that case.
        showDownloadImageDialog();
        VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);
        if (image != null) {
            List<VBaseFile> list = new ArrayList<VBaseFile>(1);
            image.isCheck = true;
            list.add(image);
            mIsManualDownload = true;
            AppLib.getInstance().localResMgr.downMgr.download(list);
            VLog.v(TAG, "download, origin path = " + mCurrentImagePath + ", VImagePath = " + image.localUrl);
        }
    }

    /**下载离线地图*/
    private void downloadOfflineMap(){
        // Confirming stores mCityId under the parameter key and hides the button; from then on
        // checkOfflineMap returns before searching. With mCityId 0 nothing is stored, and the
        // button stays.
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setSimpleDes(R.string.download_offline_map_dialog_content);
        dialog.setSimpleConfirmTxt(R.string.auto_download_offline_map_dialog_confirm);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter(){
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                if (mCityId != 0) {
                    VParams.putParam("not_download_offline_map_tagint", mCityId);
                    mBtnDownloadOfflineMap.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    private void finishDownload() {
        // Fills the bar to its max, switches the dialog to the finished text and lets it close on
        // its timeout; nulling the field makes later progress messages no-ops.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            updateDownloadImageDialog(mProgressDialog.getMax());
            mProgressDialog.changeViewsWhenFinish(getString(R.string.dialog_download_finish_des));
            mProgressDialog.dismissTimeOut();

            mProgressDialog = null;
        }
        updateTitle(getResources().getConfiguration().orientation);
    }

    /**
     * 获取Image
     */
    private Bitmap getBitmap(int width,int height,String path) {
        // Tries a thumbnail sized to width×height first, then decodes the record's cached image
        // URL. On OutOfMemoryError it releases the image cache, requests GC and retries the
        // thumbnail once; a second failure returns null. A null result makes loadImage fall back
        // to loadRemoteImage.
        Bitmap bitmap = null;
        try {
            bitmap = ImgUtils.getImageThumbnail(path, width,height);
            VLog.v(TAG, "getImageThumbnail bitmap = " + bitmap);
            if (bitmap == null) {
                VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(path);
                if (image == null) {
                    VLog.v(TAG, "image file is null");
                } else {
                    image.updateCacheImgUrl();
                    if (!StringUtils.isEmpty(image.cacheImgUrl)) {
                        VLog.v(TAG, "image.cacheImgUrl = " + image.cacheImgUrl + ", new File(image.cacheImgUrl).exists() = " + new File(image.cacheImgUrl).exists());
                    }
                    bitmap = BitmapFactory.decodeFile(image.cacheImgUrl);
                }
            }
        } catch (OutOfMemoryError e) {
            VCacheUtil.cacheBitmap.releaseImgCache();
            System.gc();
            try {
                bitmap = ImgUtils.getImageThumbnail(path, width,height);
            } catch (OutOfMemoryError e2) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private SparseArray<String> getDownloadedMap() {
        // Recreates the map after onDestroy nulls the field, so late callbacks do not hit a null
        // field.
        if (mDownloadedImageMap == null) {
            mDownloadedImageMap = new SparseArray<String>();
        }
        return mDownloadedImageMap;
    }

    private String getFileTag(String name) {
        // Front-camera text unless VBaseFile.isRearCamFile reports a rear-camera name.
        if (VBaseFile.isRearCamFile(name)) {
            return getString(R.string.record_camera_behind);
        }
        return getString(R.string.record_camera_front);
    }

    private String getTitleTime(String path) {
        // A 13-character edited-file timestamp is parsed as a long and shown as date plus time
        // slot. Otherwise the name without extension gives the time, by the edited or create-time
        // rule, and the text before its first underscore gives the prefix: "ABC_123" yields "ABC".
        // A name with no underscore is passed whole, since split returns one element.
        if (StringUtils.isEmpty(path)) {
            return "";
        }

        String timestamp = SportUtils.getEditedFileTimestamp(path);
        if (timestamp != null && timestamp.length() == 13) {
            VLog.v(TAG, "isEdited, time = " + timestamp);
            long stamp = Long.valueOf(timestamp);
            return TimeUtils.format(stamp, "yyyy/MM/dd", true) + ' ' + SportUtils.getStringTimeSlot("HH:mm:ss", stamp);
        } else {
            String name = SportUtils.getVideoNameNoExByPath(path);
            if (!StringUtils.isEmpty(name)) {
                long time;
                boolean isEdited = SportUtils.isEditedFile(path);
                if (isEdited) {//编辑文件
                    time = SportUtils.getVideoEditedTimeByName(name);
                } else {//源视频文件
                    time = SportUtils.getVideoCreateTimeByName(name, true);
                }

                String[] arrays = name.split("_");
                if (arrays.length > 0) {
                    return SportUtils.getFileTitle(arrays[0], time);
                }
            }
        }

        return "";
    }

    private void initData() {
        // Reads the extras, resolves the device by uuid and bssid, and checks the array and
        // position. It then sets up the first image in portrait layout and pauses background
        // downloads on a worker before the first auto-download.
        final String bssid = getIntent().getStringExtra("extra_bssid");
        final String uuid = getIntent().getStringExtra("extra_uuid");

        isFromLocalAlbum = getIntent().getBooleanExtra(KEY_IS_FROM_LOCAL_ALBUM,false);
        isFromAlarm = getIntent().getBooleanExtra(KEY_IS_FROM_ALARM, false);

        mDevice = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        VLog.v(TAG, "isFromAlarm = " + isFromAlarm);
        if (isFromAlarm) {
            mBtnImageDelete.setVisibility(View.GONE);
        }
        mDownloadImages = getIntent().getStringArrayExtra(KEY_DOWNLOAD_IMAGES);
        if (mDownloadImages == null || mDownloadImages.length == 0) {
            VLog.v(TAG, "download images is null or empty");
            finish();
            return;
        }

        mCurrentImagePosition = getIntent().getIntExtra(KEY_DOWNLOAD_IMAGE_POSITION, 0);
        if (mCurrentImagePosition >= mDownloadImages.length) {
            VLog.v(TAG, "position is = " + mCurrentImagePosition + ", length = " + mDownloadImages.length);
            finish();
            return;
        }

        mCurrentImagePath = mDownloadImages[mCurrentImagePosition];
        VLog.v(TAG, "mCurrentImagePath:" + mCurrentImagePath);
        mCurrentImageFile = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(mCurrentImagePath);

        // For auto-download devices, a current file with no finished record is deleted before the
        // downloaded-state checks below.
        if (mDevice != null && mDevice.canAutoDown()) {
            //自动下载
            if (mCurrentImageFile == null || !mCurrentImageFile.isDownFinish) {
                //如果没有下载完成，直接删除
                boolean delete = FileUtils.deleteFile(mCurrentImagePath);
                VLog.v(TAG, "current is auto down, image non down finish, path = " + mCurrentImagePath + ",delete result = " + delete);
            }
        }
        // Seeds the cache, so an image already complete locally shows its share button and is
        // never auto-downloaded.
        if (isImageDownloaded(mCurrentImagePath)) {
            getDownloadedMap().put(mCurrentImagePosition, mCurrentImagePath);
        }
        // Layout always starts as portrait here; onConfigurationChanged applies any other
        // orientation later.
        updateTitle(Configuration.ORIENTATION_PORTRAIT);
        updateImageParams(Configuration.ORIENTATION_PORTRAIT);
        analysisMapChangeViewsShow();
        mDownloadImageController.changeViewsShow(Configuration.ORIENTATION_PORTRAIT, mCurrentImagePath, mDownloadImages.length, mCurrentImagePosition);
        loadImage(Configuration.ORIENTATION_PORTRAIT,NORMAL_STATE);
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Object[] objects) {
                // stopAutoDown returns false when there is no device or no connected device, in
                // which case no auto-download starts.
                return stopAutoDown();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (result) {
                    autoDownload();
                }
            }
        });

    }

    private void initListener() {
        // Needs initViews to have run, since mMapCtrl and the controller come from it.
        mBtnBack.setOnClickListener(this);
        mBtnImageDelete.setOnClickListener(this);
        mIvDownloadImage.setOnClickListener(this);
        mIvDownloadImage.setOnSingleFlingListener(mOnSingleFlingListener);
        mBtnDownloadImage.setOnClickListener(this);
        mBtnShareImage.setOnClickListener(this);
        mBtnDownloadOfflineMap.setOnClickListener(this);
        mDownloadImageController.setOnDownloadImageOsdControlListener(mOnDownloadImageOsdControlListener);
        AppLib.getInstance().devMgr.registerDeviceStateListener(this);
        AppLib.getInstance().localResMgr.downMgr.registerListener(mFileDownloadListener);

        mMapCtrl.setOnMapClickListener(new IMapAdapter.VMapClickListener(){
            @Override
            public void onMapClick(VLatLng latLng) {
                mMapCtrl.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(Object poi) {
                mMapCtrl.hideInfoWindow();
                return false;
            }
        });
        mMapCtrl.setOnMarkerClickListener(new IMapAdapter.VMarkerClickListener(){
            @Override
            public boolean onMarkerClick(VMapMarker marker) {
                // Only markers carrying extra info respond. A click while the window is open hides
                // it; otherwise the window is inflated once and reused. The type string "1"
                // selects the collision icon, and any other nonempty value the capture icon. The
                // window is lifted by the thumbnail dimension plus 23 px: with a 60 px dimension
                // the top offset is -83.
                if (marker == null || !marker.isHaveExtraInfoString()) {
                    return false;
                }

                if (mIsInfoWindowShowing) {
                    mMapCtrl.hideInfoWindow();
                    mIsInfoWindowShowing = false;
                    return false;
                }

                if (mTrackInfoWindow == null) {
                    mTrackInfoWindow = VViewInflate.inflate(R.layout.map_info_window_pop_layout, null);
                    mTvTrackDetail = (TextView) mTrackInfoWindow.findViewById(R.id.tv_track_detail);
                    mTvTrackDetailDate = (TextView) mTrackInfoWindow.findViewById(R.id.tv_track_detail_date);
                    mTvTrackDetailTime = (TextView) mTrackInfoWindow.findViewById(R.id.tv_track_detail_time);
                }
                String detail = marker.getExtraInfoString(KEY_TRACK_TYPE_COLLISION);
                int drawRes = 0;
                if (detail != null && !StringUtils.isEmpty(detail)) {
                    // Integer.valueOf throws on text that is not a number; setMarkerDetail writes
                    // only "0" or "1".
                    int type = Integer.valueOf(detail).intValue();
                    if (type == 1) {
                        drawRes = R.drawable.ic_track_detail_collision;
                    } else {
                        drawRes = R.drawable.ic_track_detail_capture;
                    }
                }
                String strTrackDetail = marker.getExtraInfoString(KEY_TRACK_DETAIL);
                String strDate = marker.getExtraInfoString(KEY_TRACK_DETAIL_DATE);
                String strTime = marker.getExtraInfoString(KEY_TRACK_DETAIL_TIME);
                mTvTrackDetail.setText(strTrackDetail);
                mTvTrackDetailDate.setText(strDate);
                mTvTrackDetailTime.setText(strTime);
                DrawableUtils.updateLeftDrawable(DownloadImageActivity.this, mTvTrackDetail, drawRes);
                int width = (int) getContext().getResources().getDimension(R.dimen.onroad_shop_map_thumb_img_w);
                width += 23;
                int top = - width;
                mMapCtrl.showInfoWindow(mTrackInfoWindow, marker.getPosition(), top);
                mIsInfoWindowShowing = true;
                return false;
            }
        });
    }

    private void initViews() {
        // Binds views, inflates the OSD child, creates the controller and sets the portrait
        // height; the map-init callback reads mCurrentImageFile when it fires, not when it is
        // registered.
        getSupportActionBar().hide();
        mTitleBarLayout = (ViewGroup) findViewById(R.id.rl_title_bar_layout);
        mBtnBack = findViewById(R.id.title_back);
        mTvDownloadImageTitle = (TextView) findViewById(R.id.tv_title);
        mBtnImageDelete = (ImageView) findViewById(R.id.btn_delete);

        mDownloadImageOsdLayout = (LinearLayout) findViewById(R.id.image_osd_layout);
        mImageLayout = (ViewGroup) findViewById(R.id.rl_image_layout);
        mIvDownloadImage = (PhotoView) findViewById(R.id.iv_download_image);

        mDownloadImageButtonLayout = (ViewGroup) findViewById(R.id.rl_download_image_button_layout);
        mBtnDownloadImage = (ImageView) findViewById(R.id.btn_download_image);
        mBtnShareImage = (TextView) findViewById(R.id.btn_share_image);
        mTvShareImageTips = (TextView) findViewById(R.id.tv_share_image_tips);
        mMapLayout = (ViewGroup) findViewById(R.id.fl_map_layout);
        mMapView = (VMapView) findViewById(R.id.map_view);
        mBtnDownloadOfflineMap = (TextView) findViewById(R.id.btn_download_offline_map);

        mMapCtrl = mMapView.getAdapter();

        mDownloadImageOsdLayout.removeAllViews();
        mDownloadOsdView = VViewInflate.inflate(R.layout.download_image_osd_layout, null);
        mDownloadImageOsdLayout.addView(mDownloadOsdView);
        mDownloadImageController = new DownloadImageController(this, mDownloadImageOsdLayout);
        mDownloadImageController.setOnDownloadImageOsdControlListener(mOnDownloadImageOsdControlListener);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1080×2340 screen gives 1080*9/16 = 607 with integer division.
        PORTRAIT_IMAGE_HEIGHT = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;

        mMapCtrl.initData(new IMapAdapter.OnVMapInitedCallback(){
            @Override
            public void onMapInited() {
                mMapCtrl.showScaleControl(false);
                mMapCtrl.showZoomControls(false);
                mMapCtrl.setMyLocationEnabled(false);
                mMapCtrl.setMyLocationButtonEnabled(false);
                makePop(mCurrentImageFile);
            }
        });
    }

    private boolean isAutoDown() {
        // Always false for one specific device-model string; otherwise follows the global "auto
        // download images on Wi-Fi" setting.
        if (mDevice != null) {
            if (("DDPai DVR_D240").equals(VerConstant.modeMatchMethod(mDevice))) {
                return false;
            }
        }
        return AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
    }

    /**检测下载完成*/
    private boolean isImageDownloaded(String path) {
        // True when the file exists and its record is marked finished, when opened from the local
        // album (regardless of the file), or when opened from an alarm and the file exists.
        VImage image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(path);
        boolean isDownFinish = image != null && image.isDownFinish;
        boolean isExist = new File(path).exists();
        VLog.v(TAG, "image = " + image);
        VLog.v(TAG, "isDownFinish = " + isDownFinish + ", isExist = " + isExist + ", imagePath = " + path + ", isFromLocalAlbum = " + isFromLocalAlbum);
        // 下载完成
        return (isExist && isDownFinish) || isFromLocalAlbum || (isFromAlarm && isExist);
    }

    /**
     * 判断离线地图是否下载完成
     */
    private boolean isOfflineMapDownloaded(MKOLSearchRecord record) {
        // A record counts as downloaded when any update element has its city ID; a null update
        // list means not downloaded.
        List<MKOLUpdateElement> updateInfoList = mOfflineMap.getAllUpdateInfo();
        if (updateInfoList != null) {
            for (MKOLUpdateElement element : updateInfoList) {
                if (record.cityID == element.cityID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**加载Image*/
    private void loadImage(int orientation,int state) {
        // Portrait decodes to screen width by PORTRAIT_IMAGE_HEIGHT, and landscape to the full
        // screen. The background step reads mCurrentImagePath when it runs, so a quick navigation
        // decodes the newer path. A null bitmap falls back to fetching from the device.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width;
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = dm.widthPixels;
            height = PORTRAIT_IMAGE_HEIGHT;
        } else {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        final int w = width;
        final int h = height;

        new VTask<Object, Bitmap>() {
            @Override
            protected Bitmap doBackground(Object param) {
                Bitmap bitmap;
                try {
                    bitmap = getBitmap(w,h,mCurrentImagePath);
                } catch (OutOfMemoryError e) {
                    System.gc();
                    bitmap = null;
                }
                return bitmap;
            }

            @Override
            protected void doPost(Bitmap result) {
                if (result != null) {
                    mIvDownloadImage.setImageBitmap(result);
                } else {
                    loadRemoteImage(w, h);
                }
            }
        };
    }

    /**从设备加载Image*/
    private void loadRemoteImage(int width, int height) {
        // The URL uses the device IP and NetworkContast.HTTP_PORT; devApiType 1 puts the file name
        // under /CARDV/PHOTO/, other types at the root. Glide scales to the given size and keeps
        // the transformed result in its disk cache; failures are only logged.
        String remoteUrl;
        if (mDevice == null) {
            VLog.v(TAG, "bitmap = null, no device to load remote image");
            return;
        }
        if (mDevice.devApiType == 1) {
            remoteUrl = "http://" + mDevice.ipAddrStr + ":" + NetworkContast.HTTP_PORT + "/CARDV/PHOTO/" + FileUtils.getFileName(mCurrentImagePath);
        } else {
            remoteUrl = "http://" + mDevice.ipAddrStr + ":" + NetworkContast.HTTP_PORT + "/" + FileUtils.getFileName(mCurrentImagePath);
        }

        VLog.v(TAG, "bitmap = null, load remote image, remote image path = " + remoteUrl);
        Glide.with(this).load(remoteUrl).asBitmap().override(width, height).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                VLog.v(TAG, "onLoadFailed bitmap = null");
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource == null || resource.isRecycled()) {
                    VLog.v(TAG, "onResourceReady bitmap = null");
                } else {
                    mIvDownloadImage.setImageBitmap(resource);
                }
            }
        });
    }

    private void makePop(VImage image){
        // Returns without a marker for a null record or when both coordinates are the all-zero
        // strings. Otherwise it centres the map, picks the marker background by a "G_" in the
        // name, builds the marker through the Google or Baidu SDK according to the adapter's type,
        // and attaches the info bundle.
        if (image == null || (image.latitude.equals("0000.00000") && image.longitude.equals("00000.00000"))) {
            return;
        }
        /**定位到location*/
        VLatLng lng = new VLatLng(image.latitude,image.longitude, 0);
        if (GlobalConfig.IS_GOOGLE_MAP) {
            mMapCtrl.animateMapStatus(lng, DFT_GOOGLE_MAP_ZOOM, 1);
        } else {
            mMapCtrl.animateMapStatus(lng, DFT_BAIDU_MAP_ZOOM, 1);
        }

        mMapCtrl.setMyLocationConfigeration(MapConsts.VlocationMode.NORMAL, true, null);

        // The marker view is inflated once and reused, so its background must be reset on each
        // call, as the branch below does.
        if (mMapPopView == null) {
            mMapPopView = VViewInflate.inflate(R.layout.track_marker_pup, null);
        }
        if(image.name.contains("G_")){
            mMapPopView.setBackgroundResource(R.drawable.track_point_type_collision);
        }else{
            mMapPopView.setBackgroundResource(R.drawable.track_point_type_image_map);
        }

        VMapMarker VMapMarker;
        if (mMapCtrl instanceof GoogleMapAdapter) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MapUtils.makeBitmapFromView(mMapPopView));
            MarkerOptions markerOptions = new MarkerOptions().position( new VLatLng(image.latitude,image.longitude, 0).getGoogle()).icon(bitmapDescriptor);
            VMapMarker = new VMapMarker( mMapCtrl.addOverlay(markerOptions));
            setMarkerDetail(image, VMapMarker);
        } else {
            com.baidu.mapapi.map.BitmapDescriptor bitmapDescriptor  = com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(mMapPopView);
            com.baidu.mapapi.map.MarkerOptions markerOptions = new com.baidu.mapapi.map.MarkerOptions().position( new VLatLng(image.latitude,image.longitude, 0).getBaidu()).icon(bitmapDescriptor);
            VMapMarker = new VMapMarker( mMapCtrl.addOverlay(markerOptions));
            setMarkerDetail(image, VMapMarker);
        }
    }

    /**
     * Cached marker view shared by successive makePop calls.
     */
    private View mMapPopView;

    /*退出当前界面时恢复自动下载*/
    private void restoreAutoDown() {
        // Runs on a pool thread: it turns auto-download flags back on when the setting allows,
        // then restores the downloads and thumbnail tasks that stopAutoDown paused.
        VThreadPool.start(new VRunnable("restoreAutoDown_thread") {
            @Override
            public void vrun() {
                if (mDevice == null) {
                    return;
                }
                if (isAutoDown()) {
                    updateAutoDown(true);
                }
                restoreOtherResourceDownloading();

            }
        });
    }

    private void restoreOtherResourceDownloading() {
        // Turns super-download off and removes the stop listener. On an auto-download device it
        // resumes lock-video downloads on this card and, for a hard-associated pair, on the paired
        // card; an unpaired device restarts all downloads instead. Thumbnail tasks restart on the
        // current card and its pair.
        if (mDevice == null || mDevice.getCurOprDev() == null) {
            return;
        }
        VThreadPool.start(new SuperDownloadRunnable("super_download", mDevice, false));
        DeviceDownloadMgr deviceDownloadMgr = AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(mDevice.getCurOprDev());
        if (deviceDownloadMgr != null) {
            deviceDownloadMgr.cancelDownLoadStopLitener();
        }
        // The paired manager is the master device when the current card is the rear one, and the
        // slave device otherwise.
        if (mDevice.getCurOprDev().canAutoDown() && deviceDownloadMgr != null){

            deviceDownloadMgr.onStopDownLoadingLockVideo();
            if (mDevice.isAssociateByHard()) {
                DeviceDownloadMgr slaveLoadMgr = null;
                if (mDevice.getCurOprDev().isPostCamDev()) {
                    //后置卡
                    slaveLoadMgr = AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(mDevice);
                } else {
                    //前置卡
                    slaveLoadMgr = AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(mDevice.getSlaveDev());
                }
                if(slaveLoadMgr != null){
                    slaveLoadMgr.onStopDownLoadingLockVideo();
                }
            }else{
                VLog.i(TAG, "deviceDownloadMgr==null restart all");
                try {
                    AppLib.getInstance().localResMgr.downMgr.start(null);
                }catch (Exception e){
                    VLog.e(TAG,e);
                }
            }
        }
        PlaybackMgr playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getCurOprDev());
        if (playbackMgr != null) {
            playbackMgr.startDownloadThumbTask(mDevice.getCurOprDev());
        }

        if (mDevice.isAssociateByHard()) {
            if (mDevice.getCurOprDev().isPostCamDev()) {
                //当前连接的是后置卡，则前置也需要恢复
                playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice);
                if (playbackMgr != null) {
                    playbackMgr.startDownloadThumbTask(mDevice);
                }

            } else {
                //当前连接的是前置卡，则后置也需要恢复
                playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getSlaveDev());
                if (playbackMgr != null) {
                    playbackMgr.startDownloadThumbTask(mDevice.getSlaveDev());
                }
            }
        }

    }

    private void setMarkerDetail(VImage image, VMapMarker VMapMarker){
        // Bundle contents: type 1 with collision text for names containing "G_", type 0 with
        // capture text otherwise; date and time come from createTime, and KEY_MARKER holds
        // "latitude,longitude".
        if(image == null || VMapMarker == null){
            return;
        }

        String trackDetail;
        int type;
        String date;
        String time;
        String latitude;
        String longitude;
        if (image.name.contains("G_")) {
            trackDetail = getString(R.string.track_detail_collision);
            type = 1;
        } else {
            trackDetail = getString(R.string.track_detail_capture);
            type = 0;
        }
        date = TimeUtils.format(image.createTime, "yyyy/MM/dd", true);
        time = TimeUtils.format(image.createTime,"HH:mm",true);
        latitude = image.latitude;
        longitude = image.longitude;

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TRACK_DETAIL, trackDetail);
        bundle.putString(KEY_TRACK_DETAIL_DATE, date);
        bundle.putString(KEY_TRACK_DETAIL_TIME, time);
        bundle.putString(KEY_TRACK_TYPE_COLLISION, String.valueOf(type));
        bundle.putString(KEY_MARKER, latitude + "," + longitude);
        VMapMarker.setMarkerExtraInfo(bundle);
    }

    private void share() {

        // Starts the connectivity task, records two statistic events, then opens the filter screen
        // in share mode with the current path.
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_SHARE));
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_GO_SHARE));
        Intent intent = new Intent(this, ImageFilterActivity.class);
        intent.putExtra("key_filter_image_path", mCurrentImagePath);
        intent.putExtra("key_is_share", true);
        startActivity(intent);
    }

    private void showDownloadImageDialog() {
        // Max is 100 to match the percentage sent in arg1. Both the close button and the back key
        // cancel; onKey returns false, so the dialog's own back handling still runs.
        mProgressDialog = new FileOperateProgressDialog(this, true);
        mProgressDialog.setCloseVisible(true);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressTitle(MessageFormat.format(getString(R.string.operate_file_percent), 0));
        mProgressDialog.setProgressDes(MessageFormat.format(getString(R.string.dialog_operate_file_des), getString(R.string.dialog_operate_file_download)));
        mProgressDialog.setCloseCallback(new VCallBack() {
            @Override
            public Object callBack(Object param) {
                cancelDownload();
                return null;
            }
        });

        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancelDownload();
                }
                return false;
            }
        });
        mProgressDialog.show();
    }

    private void showMorePopupWindow() {
        // Dismisses any open menu first, so only one exists; the filter and report entries are
        // hidden, delete confirms through delete(), and tapping the root closes the menu.
        dismissMorePopupWindow();

        View contentView = VViewInflate.inflate(R.layout.player_local_more_menu_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Point offsets = new Point(params.width, 0);
        mMorePopupWindow = new PopupView().showActionWindow(this, mIvDownloadImage, contentView, offsets, params, null);
        View filterLayout = contentView.findViewById(R.id.more_menu_filter_layout);
        filterLayout.setVisibility(View.GONE);
        View reportLayout = contentView.findViewById(R.id.more_menu_report_layout);
        reportLayout.setVisibility(View.GONE);
        View deleteLayout = contentView.findViewById(R.id.more_menu_delete_layout);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMorePopupWindow();
                delete();
            }
        });
        View contentRoot = contentView.findViewById(R.id.root);
        contentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMorePopupWindow();
            }
        });
    }

    private boolean stopAutoDown() {
        // Runs on a background task: when auto-download is on it clears the flags on all devices
        // and cancels a record built from each path's file name, then stops other downloads.
        // Returns false only when no device is set or none is connected.
        if (mDevice == null) {
            return false;
        }
        if (isAutoDown()) {
            updateAutoDown(false);
            List<VBaseFile> list = new ArrayList<>(mDownloadImages.length);
            for (String path : mDownloadImages) {
                VImage image = new VImage(FileUtils.getFileName(path), mDevice);
                image.isCheck = true;
                list.add(image);
            }
            AppLib.getInstance().localResMgr.downMgr.canel(list);
        }
        return stopOtherResourceDownloading(true);
    }

    //停止其他下载任务，除了自动下载
    private boolean stopOtherResourceDownloading(boolean isStopLockLoading) {
        // Enables super-download for the connected card and, when asked, stops thumbnail tasks on
        // it and on its hard-associated pair, then stops the download manager.
        if (mDevice == null || mDevice.getCurConnectDev() == null) {
            return false;
        }
        VThreadPool.start(new SuperDownloadRunnable("super_download", mDevice, true));
        if (isStopLockLoading) {
            PlaybackMgr playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getCurConnectDev());
            if (playbackMgr != null) {
                playbackMgr.stopDownloadThumbTask();
            }
            if (mDevice.isAssociateByHard()) {
                if (mDevice.getCurOprDev().isPostCamDev()) {
                    //当前连接的是后置卡，则前置也需要停止
                    playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice);
                } else {
                    //当前连接的是前置卡，则后置也需要停止
                    playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getSlaveDev());
                }
                if (playbackMgr != null) {
                    playbackMgr.stopDownloadThumbTask();
                }
            }
        }

        AppLib.getInstance().localResMgr.downMgr.stop(null);
        return true;
    }

    private void updateAutoDown(boolean isAuto) {
        // 更新所有设备的自动下载状态
        DeviceService service = AppLib.getInstance().devMgr;
        // Does nothing with no devices. With isAuto false both flags are false; with true, each
        // follows its own Wi-Fi setting. A device that is its own association parent also updates
        // its first associated device.
        if (service.getDevs() == null || service.getDevs().size() <= 0) {
            return;
        }

        boolean isVideo = isAuto && AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi;
        boolean isImage = isAuto && AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
        for (Device device : service.getDevs()) {
            device.updateAutoDownloadFlag(isImage, isVideo);
            if (device.isAssociaParentSelf()) {
                device.associationdevList.get(0).updateAutoDownloadFlag(isImage, isVideo);
            }
        }
    }

    private void updateDownloadImageButtonParams(int orientation) {
        // Portrait shows exactly one of the download and share buttons, chosen by
        // isImageDownloaded. The layout is 150 dp high when the map shows, for example 450 px at
        // density 3, and fills the parent otherwise. Landscape hides the whole button area.
        DisplayMetrics dm = getResources().getDisplayMetrics();

        if (orientation == Configuration.ORIENTATION_PORTRAIT) { /**竖排*/
            boolean isExist = isImageDownloaded(mCurrentImagePath);
            VLog.v(TAG, "isExist = " + isExist + ", mCurrentImagePath = " + mCurrentImagePath);
            mTvShareImageTips.setVisibility(isExist && GlobalConfig.isSupportDdpaiCommunity() ? View.VISIBLE : View.GONE);
            mBtnDownloadImage.setVisibility(isExist ? View.GONE : View.VISIBLE);
            mBtnShareImage.setVisibility(isExist ? View.VISIBLE : View.GONE);
            mDownloadImageButtonLayout.setVisibility(View.VISIBLE);
            int height = mIsCurrentImageShowMap ? (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, dm) : ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams params = mDownloadImageButtonLayout.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = height;
                mDownloadImageButtonLayout.setLayoutParams(params);
            }

        } else { /**横排*/
            mTvShareImageTips.setVisibility(View.GONE);
            mBtnDownloadImage.setVisibility(View.GONE);
            mBtnShareImage.setVisibility(View.GONE);
            mDownloadImageButtonLayout.setVisibility(View.GONE);
        }
    }

    private void updateDownloadImageDialog(int progress) {
        // Ignored once the dialog has been dismissed or nulled.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setProgress(progress, MessageFormat.format(getString(R.string.operate_file_percent), progress));
        }
    }

    private void updateDownloadedViews(final int orientation) {
        // Repeats the portrait button visibility logic without changing the height, and refreshes
        // the controller for the current position.
        runOnUi(new Runnable() {
            @Override
            public void run() {

                boolean isExist = isImageDownloaded(mCurrentImagePath);
                mTvShareImageTips.setVisibility(isExist && GlobalConfig.isSupportDdpaiCommunity() ? View.VISIBLE : View.GONE);
                mBtnDownloadImage.setVisibility(isExist ? View.GONE : View.VISIBLE);
                mBtnShareImage.setVisibility(isExist ? View.VISIBLE : View.GONE);
                mDownloadImageController.changeViewsShow(orientation, mCurrentImagePath, mDownloadImages.length, mCurrentImagePosition);
            }
        });
    }

    private void updateImageParams(int orientation) {
        // Portrait uses PORTRAIT_IMAGE_HEIGHT and landscape fills the parent; the OSD child is
        // resized only when the layout has exactly one child, and it is then removed and added
        // back.
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = PORTRAIT_IMAGE_HEIGHT;
        } else {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        ViewGroup.LayoutParams params0 = mImageLayout.getLayoutParams();
        ViewGroup.LayoutParams params1 = mIvDownloadImage.getLayoutParams();
        ViewGroup.LayoutParams params2 = mDownloadImageOsdLayout.getLayoutParams();

        View view = null;
        ViewGroup.LayoutParams params3 = null;
        if (mDownloadImageOsdLayout.getChildCount() == 1) {
            view = mDownloadImageOsdLayout.getChildAt(0);
            params3 = view.getLayoutParams();
        }
        if (params0 != null && params1 != null && params2 != null) {
            params0.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params0.height = height;
            mImageLayout.setLayoutParams(params0);

            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = height;
            mDownloadImageOsdLayout.setLayoutParams(params2);

            if (params3 != null) {
                params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params3.height = height;
                view.setLayoutParams(params3);
                mDownloadImageOsdLayout.removeAllViews();
                mDownloadImageOsdLayout.addView(view);
            }

        }

    }

    private void updateMapView(int orientation, VImage image) {
        // A null image keeps the previous record. In portrait each call re-checks the offline map
        // and adds the marker again; landscape only hides the map.
        if (image != null) {
            mCurrentImageFile = image;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mMapLayout.setVisibility(mIsCurrentImageShowMap ? View.VISIBLE : View.GONE);
            checkOfflineMap();
            makePop(mCurrentImageFile);
        } else {
            mMapLayout.setVisibility(View.GONE);
        }
    }

    private void updateStatusBar(int orientation) {
        // Portrait clears the fullscreen flag and the hide-navigation layout flag; landscape sets
        // fullscreen.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            //设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void updateTitle(int orientation) {
        // For a devApiType 1 device with a record, the title is its createTime. Otherwise it is
        // built from the path, with the camera tag appended. Precedence groups the test as (record
        // non-null and associate file) or tag file.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleBarLayout.setVisibility(View.VISIBLE);
            String title;
            if(mDevice != null && mDevice.devApiType == 1 && mCurrentImageFile != null) {
                title = TimeUtils.format(mCurrentImageFile.createTime, "yyyy-MM-dd HH:mm:ss", true);
            }else{
                title = getTitleTime(mCurrentImagePath);
                String name = FileUtils.getFileName(mCurrentImagePath);
                if (mCurrentImageFile!= null && mCurrentImageFile.isAssociateFile || VBaseFile.isTagFile(mCurrentImagePath)) {
                    title += getFileTag(name);
                }
            }

            mTvDownloadImageTitle.setText(title);
        } else {
            mTitleBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void connected(Device devMgr) {

    }

    @Override
    public void disconnected(Device devMgr) {
        // Matches the device by UUID ignoring case; it always shows a toast, and closes the viewer
        // unless it came from the local album.
        if (mDevice != null && devMgr.devUuid.equalsIgnoreCase(mDevice.devUuid)) {
            VToast.makeLong(MessageFormat.format(getString(R.string.device_msg_disconncet), devMgr.getName()));
            if (!isFromLocalAlbum) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 121 is the request code that onClick passes with the media-store delete; any result
        // other than cancelled is treated as a completed delete.
        switch (requestCode) {
            case 121: {
                if (resultCode != RESULT_CANCELED) {
                    AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                    VToast.makeShort(R.string.album_msg_all_file_deleted);
                    finish();
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_delete:
                // On Android R and later, local-album files are deleted through the media-store
                // request, and the result arrives in onActivityResult.
                if(isFromLocalAlbum && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)){
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(mCurrentImagePath);
                    FileOptUtils.deleletPathsByMedia(this, 121, list);
                    return;
                }
                delete();
                break;
            case R.id.iv_download_image:
                if (mDownloadImageController.isOsdShowing()) {
                    mDownloadImageController.hideOsd();
                } else {
                    mDownloadImageController.showOsd();
                }
                break;
            case R.id.btn_download_image:
                download();
                break;
            case R.id.btn_share_image:
                share();
                break;
            case R.id.btn_download_offline_map:
                downloadOfflineMap();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies status bar, title, image size, buttons, map and OSD for the new orientation,
        // closes the menu, and decodes again at the new size.
        super.onConfigurationChanged(newConfig);
        updateStatusBar(newConfig.orientation);
        updateTitle(newConfig.orientation);
        updateImageParams(newConfig.orientation);
        updateDownloadImageButtonParams(newConfig.orientation);
        updateMapView(newConfig.orientation, mCurrentImageFile);
        mDownloadImageController.changeViewsShow(newConfig.orientation, mCurrentImagePath, mDownloadImages.length, mCurrentImagePosition);
        dismissMorePopupWindow();
        loadImage(newConfig.orientation,NORMAL_STATE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape requests the portrait layout instead of finishing; the method returns
        // true for every key, so no key reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                enableAutoGrivate(false, false);
            } else {
                finish();
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The map adapter is paused and resumed together with the activity; it is null after
        // onDestroy.
        super.onPause();
        if (mMapCtrl != null) {
            mMapCtrl.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapCtrl != null) {
            mMapCtrl.onResume();
        }
    }

    /**
     * 设置当前连接设备的极速下载模式
     */
    private static final class SuperDownloadRunnable extends VRunnable {
        /**
         * Static, so it holds no reference to the activity; it switches super-download on the
         * device's connected card and only logs the result.
         */
        Device  device;
        boolean enabled;

        SuperDownloadRunnable(String name, Device device, boolean enabled) {
            super(name);
            this.device = device;
            this.enabled = enabled;
        }

        @Override
        public void vrun() {
            boolean result = AppLib.getInstance().devMgr.setSuperDownloadEnable(device.getCurConnectDev(), enabled);
            VLog.v(TAG, "isOpenSuperDownload = " + enabled + ", result = " + result);
        }
    }

    /**
     * No-op listener handed to MKOfflineMap.init; offline-map state changes are ignored.
     */
    private static class OfflineMapListener implements MKOfflineMapListener{

        @Override
        public void onGetOfflineMapState(int type, int state) {
        }
    }
}
