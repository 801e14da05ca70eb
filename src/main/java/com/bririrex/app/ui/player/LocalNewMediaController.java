/*
 * Drives the on-screen controls of the local video player. It binds the overlay views and keeps
 * the seek bar, play time, recording clock and network receive rate up to date, and it switches
 * between the files in the activity's list. Two timers feed the clock and rate labels through the
 * global UI handler, while download callbacks and player events reach the views as messages on the
 * inherited handler. A download the user starts pauses playback behind a progress dialog and
 * resumes it on cancel or error; on finish, the local path is remembered per list position so
 * later switches reuse it. Setting a device pauses other downloads, and destroy restores them on a
 * worker thread.
 */
package com.bririrex.app.ui.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.FileDownloadListener;
import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.albummgr.service.DeviceDownloadMgr;
import com.bririrex.app.sdk.bz.albummgr.service.DownloadMgr;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.gpsmgr.model.JpegGpsInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.bz.livemgr.service.PlaybackMgr;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.UnsupportPlayerException;
import com.bririrex.app.sdk.utils.CommonUtil;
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
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.activity.AbsPlayerActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.activity.ReportEditActivity;
import com.bririrex.app.ui.activity.VideoFilterActivity;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerMgr;
import com.bririrex.app.ui.util.ParsingSRCarAndRoadData;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.ShareUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.SRProgressView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

/**
 * Extends VMediaController and reads and writes its handler, player, progressBar, curTimeView,
 * videoPath, activity, playerFrame and sportHandlerMgr fields directly.
 */
public class LocalNewMediaController extends VMediaController{
	private static final String TAG=LocalNewMediaController.class.getSimpleName();

	/**
	 * Private message codes for the inherited handler, kept apart from the codes 2, 3, 260 and 265
	 * that handleMessage and hide also use on the same handler; a clash would send one message
	 * into the wrong case.
	 */
	private final static int MSG_VIDEO_PROGRESS_UPDATE = 17;
	private final static int MSG_DOWNLOAD_FINISH = 18;
	private final static int MSG_DOWNLOAD_PROGRESS_UPDATE = 19;
	private final static int MSG_DOWNLOAD_FINISH_DISMISS_DIALOG = 20;
	private final static int MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG = 21;

	private Context mContext;
	private ImageView mBtnPause;
	private ViewGroup mOsdLayout;
	private ViewGroup mTitleBarLayout;
	private ViewGroup mProgressLayout;
	private ViewGroup mLandscapeButtonLayout;

	private ImageView mBtnMore;
	public SRProgressView mBtnSr;
	private ImageView mBtnDownload;
	private ImageView mBtnShare;
	private ImageView mBtnLastFile;
	private ImageView mBtnNextFile;
	private ImageView mBtnSwitchLandscape;
	private ImageView mBtnTitleBack;
	private ImageView mBtnSnapshot;
	private Button mBtnDelete;
	private TextView mTvTransportRate;
	private TextView mTvCurRecordTime;
	private TextView mTvTotalTime;

	/**
	 * Hidden by download() when it pauses playback for a user download.
	 */
	private View mPlayerWaitView;// 播放器等待View
    private View mSurfacePauseBtn;

	/**
	 * Set by stop() so that resume() recreates the rate and clock timers only after a matching
	 * stop.
	 */
	private boolean mIsStopCalculate;
	/**
	 * True while the clock timer runs; the landscape pause controls read it to decide whether to
	 * stop or restart the timer.
	 */
	private boolean mIsCalculatingTime;
	/**
	 * Written on each clock tick as playbackMillis / 1000 and handed back to calculateTime by
	 * resume and the landscape pause controls.
	 */
	private long mCurrentPlaybackTime;

    public boolean mIsSROpen = true;
	/**
	 * Pixel sizes converted from dp in initViews; they stay 0 until then, and
	 * changeMediaCtrlButtonSize picks the portrait or landscape pair.
	 */
	private int PORTRAIT_PAUSE_SIZE = 0;
	private int PORTRAIT_CHANGE_FILE_SIZE = 0;
	private int LANDSCAPE_PAUSE_SIZE = 0;
	private int LANDSCAPE_CHANGE_FILE_SIZE = 0;

	private VTimer mRateTimer;
	private VTimer mCurrentTimeTimer;
	private FileOperateProgressDialog mProgressDialog;

	/**
	 * Receive byte count and wall time from the previous rate sample; RateTimerTask derives the
	 * rate from the difference and then overwrites both.
	 */
	private long mLastRate;
	private long mLastTime;
	/**
	 * Written by RateTimerTask and read by the Runnable it posts to the UI handler; stays null
	 * until the first sample that has a baseline.
	 */
	private String mCurrentRate;
	private DownloadMgr mDownloadMgr;
	private FileDownloadListener mFileDownloadListener;
	private OnPlayFileChangedListener mOnPlayFileChangedListener;

	private VVideo mVideo;
	private VImage mAttachImage; //视频关联的图片
	/**
	 * Set at the start of exposureAction and cleared on the long-clip branch or in startEditPage,
	 * so a second report tap in between is ignored.
	 */
	private boolean mIsExposure = false;
	/**
	 * True from download() until the listener sees finish, cancel or error, or until
	 * cancelDownload runs; the listener touches the dialog and player only while it is set.
	 */
	private boolean mIsManualDownload;
	/**
	 * Blocks a new snapshot until the running one ends; every early return and both task end
	 * callbacks clear it.
	 */
	private boolean isSnapshot;
	private OnUpdateViewsListener mOnUpdateViewsListener;

	/**
	 * Maps a list position to the local path of a video that finished downloading; the
	 * previous/next switches check it to reuse the file. destroy nulls it, and getDownloadedMap
	 * rebuilds it empty.
	 */
	private SparseArray<String> mDownloadedVideoMap = new SparseArray<>();
	private Device mDevice;
	/**
	 * Last total time in ms seen in refreshProgress. It gates reporting (5000 ms or more) and the
	 * long-clip path (over 20000 ms), and stands in for the total when the player reports 0.
	 */
	private long mVideoDuration;
	private boolean mIsSpecialCam;
	private boolean mIsPlayback;

	/**
	 * Path that was playing before the last previous/next switch; autoDownload cancels its
	 * download when the new file name differs.
	 */
	private String lastVideoPath;

	public LocalNewMediaController(AbsActionbarActivity activity, AbsMediaPlayerLib playerLib,View osdRoot) {
		super(activity, playerLib, osdRoot);
	    mContext = activity;
	    // Both flags come from the starting activity's intent, and a missing extra leaves them
	    // false.
	    mIsSpecialCam = activity.getIntent().getBooleanExtra("is_special_cam", false);
	    mIsPlayback = activity.getIntent().getBooleanExtra("is_playback", false);
	}

	/**
	 * Views must be bound before initData and initListener touch the buttons, so these three steps
	 * keep this order.
	 */
	@Override
	protected void initControllerViewExt() {
		initViews();
		initData();
		initListener();
	}

	/**
	 * Notified by playAnotherUri with the new URI after the player has been given it.
	 */
	public interface OnPlayFileChangedListener {
		void onPlayFileChanged(String path);
	}


	public void setOnPlayFileChangedListener(OnPlayFileChangedListener listener){
		mOnPlayFileChangedListener = listener;
	}

	/**
	 * Called with the local file URI when a switch or a finished download lands on a file already
	 * on the phone; the player is not restarted here in that case.
	 */
	public interface OnUpdateViewsListener {
		void onViewsUpdate(String path);
	}

	public void setOnUpdateViewsListener(OnUpdateViewsListener listener) {
		mOnUpdateViewsListener = listener;
	}

	private void initViews() {
		mOsdLayout = (ViewGroup) mOsdRoot.findViewById(R.id.rl_player_osd_root);
		mTitleBarLayout = (ViewGroup) mOsdRoot.findViewById(R.id.rl_player_title_bar);

		mTvTransportRate= (TextView) mOsdRoot.findViewById(R.id.tv_transport_rate);
		mTvCurRecordTime = (TextView) mOsdRoot.findViewById(R.id.tv_current_record_time);
		mBtnMore = (ImageView) mOsdRoot.findViewById(R.id.btn_player_more);
        mBtnSr = (SRProgressView) mOsdRoot.findViewById(R.id.btn_player_sr);
		mLandscapeButtonLayout = (ViewGroup) mOsdRoot.findViewById(R.id.ll_landscape_button_layout);
		mBtnDownload = (ImageView) mOsdRoot.findViewById(R.id.btn_player_download);
		mBtnShare = (ImageView) mOsdRoot.findViewById(R.id.btn_player_share);
		mBtnLastFile = (ImageView) mOsdRoot.findViewById(R.id.btn_player_last_file);
		mBtnNextFile = (ImageView) mOsdRoot.findViewById(R.id.btn_player_next_file);

		mBtnPause = (ImageView) mOsdRoot.findViewById(R.id.pause);
		curTimeView = (TextView) mOsdRoot.findViewById(R.id.tv_player_current_time);
		mTvTotalTime = (TextView) mOsdRoot.findViewById(R.id.tv_player_total_time);
		mBtnSwitchLandscape = (ImageView) mOsdRoot.findViewById(R.id.btn_player_switch_landscape);
		mBtnTitleBack = (ImageView) mOsdRoot.findViewById(R.id.title_back);
		mBtnSnapshot = (ImageView) mOsdRoot.findViewById(R.id.menu_snapshot);
		mBtnDelete = (Button) mOsdRoot.findViewById(R.id.btn_delete);


		mProgressLayout = (ViewGroup) mOsdRoot.findViewById(R.id.ll_player_progress_layout);

        // Each size is converted once using the screen density, e.g. 25 dp at density 2.0 gives 50
        // px; the int cast drops any fraction.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        PORTRAIT_PAUSE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
        PORTRAIT_CHANGE_FILE_SIZE =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, dm);
        LANDSCAPE_PAUSE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, dm);
        LANDSCAPE_CHANGE_FILE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);

		// The seek bar starts empty until refreshProgress sets its max and position.
		progressBar.setProgress(0);
	}
	
	private void initData() {
		// The shared download manager is taken from AppLib; initListener registers this
		// controller's listener on it, and destroy removes it.
		mDownloadMgr = AppLib.getInstance().localResMgr.downMgr;
		//如果视频只有一个，隐藏上一个、下一个按钮
		if(getActivity().getVideoNum() <= 1){
			mBtnLastFile.setVisibility(View.GONE);
			mBtnNextFile.setVisibility(View.GONE);
		}
		//判断视频是否已下载
		String curVideoPath = getCurrentVideoPath();
		// Seeds the map with the starting file if it is already on the phone, so switching back to
		// it later reuses the local copy.
		int curPos = getCurPos();
		if(isVideoDownloaded(curVideoPath)){
			getDownloadedMap().put(curPos, curVideoPath);
		}
		// Starts the rate timer here; stop() and resume() later cancel and recreate it.
		calculateRate();
	}
	
	private void initListener() {
        mOsdLayout.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        mBtnSr.setOnClickListener(this);
		mBtnDownload.setOnClickListener(this);
	    mBtnShare.setOnClickListener(this);
	    mBtnLastFile.setOnClickListener(this);
		mBtnNextFile.setOnClickListener(this);
		mBtnSwitchLandscape.setOnClickListener(this);
		mBtnTitleBack.setOnClickListener(this);
		mBtnSnapshot.setOnClickListener(this);
		mBtnDelete.setOnClickListener(this);

		// 注册下载回调监听器
		mFileDownloadListener = new FileDownloadListener() {
			@Override
			public void onCanceled(FileLoadInfo loadInfo) {
				// Lock-file downloads are ignored by every callback here except onStart.
				if(loadInfo.isLockFile()) return;
				// Only a download the user started closes its dialog, resumes playback and shows a
				// toast; other downloads end without any of these.
				if(mIsManualDownload) {
					restorePlay();
					mIsManualDownload = false;
					handler.sendEmptyMessage(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
					String text = mContext.getString(R.string.download_msg_cancel_down_success);
					VToast.makeShort(MessageFormat.format(text, FileUtils.getFileName(loadInfo.localPath)));
				}
			}

			@Override
			public void onDownError(FileLoadInfo loadInfo) {
				if(loadInfo.isLockFile()) return;
				if(mIsManualDownload) {
					restorePlay();
					mIsManualDownload = false;
					handler.sendEmptyMessage(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
					String text = mContext.getString(R.string.download_msg_fiel_down_error);
					VToast.makeShort(MessageFormat.format(text, FileUtils.getFileName(loadInfo.localPath)));
				}
			}

			@Override
			public void onDownloadSizeChanged(FileLoadInfo loadInfo) {
				if(loadInfo.isLockFile()) return;
				String curPath  = FileUtils.getFileName(getCurrentVideoPath());
				String fileName = FileUtils.getFileName(loadInfo.localPath);
				// Progress is forwarded only for the file on screen, matched by file name alone so
				// that a remote path and a local path to the same file still match.
				if(mIsManualDownload && fileName.equals(curPath)){
					Message msg = Message.obtain();
					msg.what = MSG_DOWNLOAD_PROGRESS_UPDATE;
					msg.arg1 = loadInfo.getProgress();
					handler.sendMessage(msg);
				}

			}

			@Override
			public void onFinish(FileLoadInfo loadInfo) {
				if(loadInfo.isLockFile()) return;
				// The statistic event and the list notification fire for any finished non-lock
				// download, even one for a different file.
				AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_DOWNLOAD));
				AppLib.getInstance().localResMgr.notifyMessage(197892, null);
				String curPath  = FileUtils.getFileName(getCurrentVideoPath());
				String fileName = FileUtils.getFileName(loadInfo.localPath);
				if(fileName.equals(curPath)){
					VLog.v(TAG, "downloaded, video path = " + loadInfo.localPath);
					if(mIsManualDownload) {
						mIsManualDownload = false;
						handler.sendEmptyMessage(MSG_DOWNLOAD_FINISH_DISMISS_DIALOG);
					}
					//更新视频已下载的SparseArray
					getDownloadedMap().put(getCurPos(), loadInfo.localPath);
					videoPath = "file://" + loadInfo.localPath;
					handler.sendEmptyMessage(MSG_DOWNLOAD_FINISH);
				}
			}

			@Override
			public void onStart(FileLoadInfo loadInfo) {
				VLog.v(TAG, "mFileDownloadListener FileLoadInfo remotePath:" + loadInfo.remotePath);
			}
		};
		mDownloadMgr.registerListener(mFileDownloadListener);
	}
	
	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			//更新当前播放时间
			updateTimeView(curTimeView, msg.arg1, msg.arg2);
			break;
		case 260:
			//刷新播放进度
			handler.sendEmptyMessage(MSG_VIDEO_PROGRESS_UPDATE);
			break;
		case 265:
			//重置播放进度
            handler.removeMessages(MSG_VIDEO_PROGRESS_UPDATE);
            progressBar.setProgress(0);
            updateTimeView(curTimeView, 0, 0);
            mIsCalculatingTime = false;
            stopCalculateTime();
            show();
            break;
        case MSG_VIDEO_PROGRESS_UPDATE:
            // Removing before re-posting keeps at most one update pending, so repeated 260
            // messages do not stack several loops.
            handler.removeMessages(MSG_VIDEO_PROGRESS_UPDATE);
            handler.sendEmptyMessageDelayed(MSG_VIDEO_PROGRESS_UPDATE, 1000L);
            break;
        case MSG_DOWNLOAD_FINISH:
        	// Any duplicate finish messages still queued are dropped, so the views refresh once.
        	handler.removeMessages(MSG_DOWNLOAD_FINISH);
        	if(mOnUpdateViewsListener != null) mOnUpdateViewsListener.onViewsUpdate(videoPath);
        	// Recomputing the layout for the current orientation also resets the previous/next
        	// buttons for the current position.
        	changeViewsShow(activity.getResources().getConfiguration().orientation);
        	break;
	    case MSG_DOWNLOAD_PROGRESS_UPDATE:
        	handler.removeMessages(MSG_DOWNLOAD_PROGRESS_UPDATE);
        	updateDownloadVideoDialog(msg.arg1);
        	break;
	    case MSG_DOWNLOAD_FINISH_DISMISS_DIALOG:
        	handler.removeMessages(MSG_DOWNLOAD_FINISH_DISMISS_DIALOG);
        	finishDownload();
        	break;
	    case MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG:
	    	handler.removeMessages(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
	    	dismissDialog();
	    	break;
		}
	}
	 @Override 
	 public void onClick(View v){
		// The base class handles its own controls first; ids not listed below get no extra action
		// here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_player_more:
			//显示更多菜单
			hide(true);
			// The more menu offers reporting only for a file already on the phone that
			// isSupportReport accepts; otherwise both flags passed are false.
			if (playerFrame != null && playerFrame.frameSurface != null) {
				String curVideoPath = getCurrentVideoPath();
				if (isVideoDownloaded(curVideoPath)) {
					playerFrame.frameSurface.showMoreMenuView(false, isSupportReport(curVideoPath));
				} else {
					playerFrame.frameSurface.showMoreMenuView(false, false);
				}
			}
			break;
        case R.id.btn_player_sr:
            if (sportHandlerMgr!=null){
                // previewSwitchShow returns the new overlay state, and the button image follows
                // it.
                mIsSROpen = sportHandlerMgr.previewSwitchShow();
                mBtnSr.setBackgroundResource(mIsSROpen?R.drawable.ic_sr_open:R.drawable.ic_sr_close);
            }

            break;
		case R.id.btn_player_download:
			download();
			break;
		case R.id.rl_player_osd_root:
			hide(true);
			break;
		case R.id.btn_player_share:
			share();
			break;
        case R.id.pause:
            // In landscape, the clock timer toggles with each tap and restarts from
            // mCurrentPlaybackTime; in portrait it is left as it is.
            if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
               if(mIsCalculatingTime){
                   stopCalculateTime();
               }else{
                   calculateTime(mCurrentPlaybackTime);
               }
            }
            break;
		case R.id.btn_player_last_file:
			playPreviousFile();
			break;
		case R.id.btn_player_next_file:
			playNextFile();
			break;
		case R.id.btn_player_switch_landscape:
			// This button always asks for landscape, and changeViewsShow shows it only in
			// portrait.
			setLandspaceOrVertical(true);
			break;
		case R.id.menu_snapshot:
		// Both ids go through onPerformClick, so the title bar and the menu share one path.
		case R.id.btn_delete:
			onPerformClick(v, null);
			break;
		}
	}

	@Override
	public void onPerformClick(View v, com.bririrex.app.sdk.common.VCallBack callback) {
	    switch (v.getId()) {
	    case R.id.more_menu_report_layout:
	    case R.id.tv_player_report_btn:
        // Clips under 5000 ms are refused, e.g. 4999 ms shows the too-short toast; mVideoDuration
        // comes from the last refreshProgress.
        if(mVideoDuration<5000){//视频时长判断
            VToast.makeShort(R.string.share_video_time_too_short);
            return;
        }
    	    //缩略图和运动视频不允许上报
	    	if (VVideo.isThumbVideo(videoPath) || videoPath.contains("f_sport_")) {
	    		VToast.makeLong(R.string.report_select_video_is_smallstream);
			}else if(!mIsExposure){//只走一次
				// Thumbnail clips and paths containing f_sport_ only get a message. For other
				// clips, exposureAction runs inside the logon callback, and the callback's success
				// flag is not read.
				ShareUtils.checkShareEnable(activity, new ServerUiUtils.OnLogonCallback() {
					@Override
					public void onLogon(boolean isSuccessd) {
						exposureAction();
					}
				});
			}
	    	break;
	    case R.id.tv_player_share_btn:
	    	share();
	    	break;
	    case R.id.more_menu_delete_layout:
			delete();
	    	break;
	    case R.id.btn_delete:
            // On Android 11 and later, deletion goes through the media store with request code
            // 121; isShowMediaDlg records whether a system dialog was shown, and in that case
            // nothing more happens here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getCurrentVideoPath());
                isShowMediaDlg = FileOptUtils.deleletPathsByMedia(activity, 121, list);
                // no system dialog (a file the media store does not know went at once): it ends as an allowed delete
                if (!isShowMediaDlg) {
                    if (AppLib.getInstance().localResMgr.delteVideoFileByPath(list.get(0))) {
                        AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                        VToast.makeShort(R.string.album_msg_all_file_deleted);
                        activity.finish();
                    } else {
                        VToast.makeShort(R.string.comm_file_del_failed);
                    }
                }
            } else {
                // Older versions confirm with the app's own dialog in delete().
                delete();
            }
	    	break;
	    case R.id.menu_down_new:
	    	download();
	    	break;
        case R.id.iv_sr_btn:

            if (sportHandlerMgr!=null){
                // Unlike the title-bar button, this path reports the new overlay state back
                // through the callback instead of changing an image.
                mIsSROpen = sportHandlerMgr.previewSwitchShow();
                if (callback!=null){
                    callback.callBack(mIsSROpen);
                }
            }

            break;
        case R.id.iv_snapshot_btn:
        case R.id.menu_snapshot:
        	snapshot();
        	break;
	    //暂停播放，切换暂停按钮的显示
	    case R.id.play_pause:
	    	// The status read below is taken after playPause, so the callback reflects the state
	    	// it produced.
	    	playPause();

            if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                if(mIsCalculatingTime){
                    stopCalculateTime();
                }else{
                    calculateTime(mCurrentPlaybackTime);
                }
            }

	    	if (callback != null) {
	    		// The callback gets a View visibility: VISIBLE only while paused, and GONE for
	    		// playing and every other status.
	    		if (player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYING) {
	    			callback.callBack(View.GONE);
		    	} else if(player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PAUSE){
		    		callback.callBack(View.VISIBLE);
		    	} else {
		    		callback.callBack(View.GONE);
		    	}
			}
	    	break;
	    default:
	    	// Any other id is passed to the base class together with the same callback.
	    	super.onPerformClick(v, callback);
	    }
	}

	/**
	 * Clears any queued message with code 3 from the shared handler before the base class hides
	 * the controls; the handler may still be null here.
	 */
	@Override
	public void hide(boolean needAnim) {
		if (handler != null) {
			handler.removeMessages(3);
		}
	    super.hide(needAnim);
	}
	
	/**
	 * The base call runs first. This override then returns early while the user drags the seek
	 * bar, so the thumb is not moved under the finger.
	 */
	@Override
	protected void refreshProgress(boolean noOffSet) {
		super.refreshProgress(noOffSet);
		long curPosition = 0;
		if (isDragging) {
			return;
		}
		mVideoDuration = player.getTotalTime();
		updateTotalTime(mVideoDuration);
		// 设置seekBar
		if (player.getTotalTime() != progressBar.getMax()) {
			// The max is reset only when the player's total time differs from it.
			progressBar.setMax((int) mVideoDuration);
		}
		curPosition = player.getCurTime();
		// The position is clamped to the duration, e.g. 10500 ms into a 10000 ms clip shows 10000.
		if (curPosition > mVideoDuration) {
			curPosition = mVideoDuration;
		}
		updateCurTime(curPosition);
		progressBar.setProgress((int) curPosition);
	}

	public String getRecordTime(String path) {
		if (StringUtils.isEmpty(path)) {
			return "";
		}
		// 如果是已编辑的视频
		String createTimeStr = SportUtils.getEditedFileTimestamp(path);
		// An edited file with a 13-character timestamp is read as epoch milliseconds and shown as
		// a date plus a time; any other length falls through to parsing the name.
		if (createTimeStr != null && createTimeStr.length() == 13) {
			VLog.v(TAG, "isEdited, time = " + createTimeStr);
			long createTime = Long.valueOf(createTimeStr);
			String result = TimeUtils.format(createTime, "yyyy/MM/dd", true);
			result += " " + SportUtils.getStringTimeSlot("HH:mm:ss", createTime);
			return result;
		}

		String videoName = SportUtils.getVideoNameNoExByPath(path);
		if (StringUtils.isEmpty(videoName)) {
			return "";
		}
		long videoTime = 0l;
		// Edited and recorded files encode time differently in their names; for recorded files the
		// second argument is the inverse of the special-camera flag.
		if (SportUtils.isEditedFile(path)) {
			videoTime = SportUtils.getVideoEditedTimeByName(videoName);
		} else {
			videoTime = SportUtils.getVideoCreateTimeByName(videoName, !mIsSpecialCam);
		}

		// Splitting a non-empty name always yields at least one piece, so the first
		// underscore-separated piece and the derived time always reach getFileTitle.
		String[] recordTimes = videoName.split("_");
		String result = "";
		if (recordTimes.length > 0) {
			result = SportUtils.getFileTitle(recordTimes[0], videoTime);
		}
		return result;
	}

	/**是否支持上报*/
	public boolean isSupportReport(String path){
		// Returns false for paths starting with http, and always returns false when
		// GlobalConfig.isChinese() is false.
		if (path.startsWith("http") || !GlobalConfig.isChinese()){//服务器文件不允许上报
			return false;
		}
		String localPath = path.replace("file://", "");
		boolean result = true;
		String videoName = FileUtils.getFileName(localPath);
		VLog.v(TAG, "isSupportReportPath = " + videoName);
		// Any of these four tags anywhere in the file name excludes the file, not only when it
		// appears as a prefix.
		if (videoName.contains("f_video_") || videoName.contains("f_network_")
				|| videoName.contains("f_sport_") || videoName.contains("f_share_")) {
			result = false;
		}

		return result;
	}
	

	/**
	 * Nulling the timer makes a second call a no-op.
	 */
	private void stopCalculateRate() {
		if(mRateTimer != null){
			mRateTimer.cancel();
			mRateTimer = null;
		}
	}

	/** 计算实时传输码率*/
	private void calculateRate() {
		// Seeds the previous sample so that the first tick, 500 ms later, already has a baseline;
		// later ticks come 2000 ms apart.
		mLastRate = TrafficStats.getTotalRxBytes();
		mLastTime = System.currentTimeMillis();
		mRateTimer = new VTimer("rate_timer");
		mRateTimer.schedule(new RateTimerTask(this), 500, 2000);
	}

	private void updateCurTime(long curTime){
		updateTimeView(curTimeView, curTime, 1);
	}

	private void updateTotalTime(long totalTime){
		updateTimeView(mTvTotalTime, totalTime, 1);
	}

	/**
	 * The clock starts at the creation time parsed from the file name plus the player's current
	 * position.
	 */
	public void startCalculateTime(String filePath){
		long createTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(filePath));
		calculateTime(createTime + player.getCurTime());
	}

	private void calculateTime(long startTime) {
		// Any running clock is cancelled first, so only one CurrentTimeTask ticks; the new one
		// fires at once and then every 1000 ms.
		stopCalculateTime();
		mCurrentTimeTimer = new VTimer("current_timer");
		mCurrentTimeTimer.schedule(new CurrentTimeTask(this, startTime), 0, 1000);
		mIsCalculatingTime = true;
	}

	public void stopCalculateTime() {
		// The flag is cleared even when no timer exists.
		mIsCalculatingTime = false;
		if (mCurrentTimeTimer != null) {
			mCurrentTimeTimer.cancel();
			mCurrentTimeTimer = null;
		}
	}

	/**
	 * 更新下载界面
	 */
	private void updateDownloadVideoDialog(int progress){
		// Ignored once the dialog has been dismissed or nulled, so late progress messages do
		// nothing.
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.setProgress(progress,
						MessageFormat.format(mContext.getString(R.string.operate_file_percent), progress));
			}
		}
	}

	private void showDownloadVideoDialog(){
        // Each call builds a new dialog into the field; both the close button and the back key
        // lead to cancelDownload.
        mProgressDialog = new FileOperateProgressDialog(mContext, true);
        mProgressDialog.setCloseVisible(true);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressTitle(MessageFormat.format(mContext.getString(R.string.operate_file_percent), 0));
        String desc = mContext.getString(R.string.dialog_operate_file_download);
        mProgressDialog.setProgressDes(MessageFormat.format(mContext.getString(R.string.dialog_operate_file_des), desc));
        mProgressDialog.setCloseCallback(new VCallBack() {
			
			@Override
			public Object callBack(Object arg) {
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
				// Returning false leaves the dialog's own back handling in place after the cancel.
				return false;
			}
		});
        mProgressDialog.show();
	}

	private void dismissDialog(){
		// The reference is cleared only when the dialog was showing; a hidden dialog keeps its
		// reference.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
	
	/*
	 * 收到MSG_DOWNLOAD_FINISH_DISMISS_DIALOG时调用
	 */
	private void finishDownload(){
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			// Fills the bar to its max of 100, swaps in the finished text, and lets the dialog
			// close itself after a timeout instead of at once.
			updateDownloadVideoDialog(mProgressDialog.getMax());
			mProgressDialog.changeViewsWhenFinish(mContext.getString(R.string.dialog_download_finish_des));
			mProgressDialog.dismissTimeOut();
			mProgressDialog = null;
		}
	}
	
	/**
	 * The cast assumes the controller was created by a LocalPlayerActivity; the helpers below all
	 * delegate to it.
	 */
	private LocalPlayerActivity getActivity() {
		return (LocalPlayerActivity) activity;
	}

	private int getCurPos(){
		return getActivity().getCurPos();
	}

	private String getCurrentVideoPath(){
		return getActivity().getCurrentVideoPath();
	}

	private boolean isVideoDownloaded(String path){
		return getActivity().isVideoDownloaded(path);
	}

	private SparseArray<String> getDownloadedMap(){
		if(mDownloadedVideoMap == null){
			mDownloadedVideoMap = new SparseArray<>();
		}
		return mDownloadedVideoMap;
	}

	/** 计算并显示当前录制时间*/
	private static final class CurrentTimeTask extends TimerTask{
		/**
		 * Player position at the previous tick; 0 means no sample yet, so the first tick only
		 * records the position.
		 */
		long lastCurTime;
		/**
		 * The weak reference lets a dropped controller be collected; a tick then finds null and
		 * returns.
		 */
		WeakReference<LocalNewMediaController> controllerRef;
		/**
		 * Running clock in ms, starting from the value passed to calculateTime.
		 */
		long playbackMillis;

		CurrentTimeTask(LocalNewMediaController localPlayerController,long playbackTime){
			this.controllerRef = new WeakReference<>(localPlayerController);
			playbackMillis = playbackTime;
		}

		@Override
		public void run() {
			// Each timer tick posts its work to the global UI handler, so the player and the label
			// are read and written there.
			VApplication.getApplication().globalUiHanlder.post(new Runnable() {
				@Override
				public void run() {
					if(controllerRef.get() == null || controllerRef.get().player == null) return;
					long curTime = controllerRef.get().player.getCurTime();
					String path = ((LocalPlayerActivity)controllerRef.get().activity).getCurrentVideoPath().replace("file://", "");
					float diff = curTime - lastCurTime;
					// Skipped while either sample is 0, e.g. right after a start or a reset.
					if (lastCurTime != 0 && curTime != 0) {
						if(PlaybackFileInfo.isSFile(path)){
							// For files that PlaybackFileInfo.isSFile accepts, only forward steps
							// under 2000 ms count, scaled by 30: a 1000 ms step adds 30000 ms,
							// while seeks and backward jumps are dropped.
							if (diff < 2000 && diff > 0) {
								playbackMillis += diff * 30;
								setCurrentTimeText(path, curTime * 30);
							}
						}else {
							// Other files add the raw step, including a negative one after a
							// backward seek.
							playbackMillis += diff;
							setCurrentTimeText(path, curTime);
						}
					}
					lastCurTime = curTime;
					// Integer division keeps whole seconds, e.g. 12345 ms becomes 12.
					controllerRef.get().mCurrentPlaybackTime = playbackMillis / 1000;
				}
			});
		}

        private void setCurrentTimeText(String path,long time){
			// For devices with devApiType 1, the stored creation time from the database is shown
			// when a record exists, so the label does not advance with playback.
			if(controllerRef.get().mDevice != null && controllerRef.get().mDevice.devApiType == 1){
				VBaseFile videoFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(path);
				if(videoFile != null){
					String createTime = TimeUtils.format(videoFile.createTime, "yyyy-MM-dd HH:mm:ss", true);
					controllerRef.get().mTvCurRecordTime.setText(createTime);
					return;
				}
			}
            if (SportUtils.isEditedFile(path)) {
                String createTimeStr = SportUtils.getEditedFileTimestamp(path);
                if (createTimeStr != null) {
                    VLog.v(TAG, "isEdited, time = " + createTimeStr);
                    String createTime = null;
                    // 13 characters are read as epoch milliseconds and 14 characters are parsed as
                    // yyyyMMddHHmmss in the default locale; any other length, or a parse failure,
                    // leaves the label unchanged.
                    if (createTimeStr.length() == 13) {
						createTime = TimeUtils.getTimePlayBackSeekBar(Long.valueOf(createTimeStr), true);
                    } else if (createTimeStr.length() == 14) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        try {
							Date date = sdf.parse(createTimeStr);
							createTime = TimeUtils.getTimePlayBackSeekBar(date.getTime(), !controllerRef.get().mIsSpecialCam);
						} catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (createTime != null) {
						controllerRef.get().mTvCurRecordTime.setText(createTime);
                    }
                } else {
					// An edited file with no timestamp at all clears the label.
					controllerRef.get().mTvCurRecordTime.setText("");
                }
            }else {
                // Other files show the creation time from the name plus the offset passed in, e.g.
                // the name's time plus 4000 ms of playback.
                long videoTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(path), !controllerRef.get().mIsSpecialCam);
                String createTime = TimeUtils.getTimePlayBackSeekBar(videoTime + time, true);
                controllerRef.get().mTvCurRecordTime.setText(createTime);
            }
        }
	}
	
	private static final class RateTimerTask extends TimerTask{

		WeakReference<LocalNewMediaController> controllerRef;
		
		public RateTimerTask(LocalNewMediaController localPlayerController){
			this.controllerRef = new WeakReference<>(localPlayerController);
		}
		
		@Override
		public void run() {
			long tempRate = TrafficStats.getTotalRxBytes();
			long curTime = System.currentTimeMillis();
			// A zero previous sample skips the rate once and only seeds the next baseline.
			if (controllerRef.get().mLastRate != 0) {
				long timeConsume = curTime - controllerRef.get().mLastTime;
				// A non-positive elapsed time, e.g. after the clock is set back, falls back to the
				// 2000 ms period, so the division never divides by zero.
				if (timeConsume <= 0)
					timeConsume = 2000;
				long byteConsume = tempRate - controllerRef.get().mLastRate;
				// Gives bytes per second: 1,000,000 bytes over 2000 ms gives 500,000, which
				// showFileSize formats before /S is appended.
				long rate = byteConsume * 1000 / timeConsume;
				controllerRef.get().mCurrentRate = FileUtils.showFileSize(rate) + "/S";
			}
			controllerRef.get().mLastRate = tempRate;
			controllerRef.get().mLastTime = curTime;
			// The label is written on the UI thread, and only while the controller is still
			// reachable.
			VApplication.getApplication().globalUiHanlder.post(new Runnable() {
				
				@Override
				public void run() {
					if(controllerRef.get() == null)return;
					VLog.v(TAG, "current transport rate = " + controllerRef.get().mCurrentRate);
					controllerRef.get().mTvTransportRate.setText(controllerRef.get().mCurrentRate);
				}
			});
		}
	}
	
	public boolean isManualDownloading() {
		return mIsManualDownload;
	}

	/**
	 * Does nothing unless stop() ran before, so a resume without a stop starts no second rate
	 * timer.
	 */
	public void resume() {
		if(mIsStopCalculate){
			mIsStopCalculate = false;
			calculateRate();
			calculateTime(mCurrentPlaybackTime);
		}
	}

	public void stop() {
		stopCalculateRate();
		stopCalculateTime();
		mIsStopCalculate = true;
	}

	@Override
	public void destroy() {
		// The base class is destroyed first. Then the dialog, both timers and the download
		// listener are released, and auto download is restored on a pool thread.
		super.destroy();
		dismissDialog();
		stopCalculateRate();
		stopCalculateTime();
		mDownloadMgr.unRegisterListener(mFileDownloadListener);
		restoreAutoDown();
		if(mDownloadedVideoMap != null){
			mDownloadedVideoMap.clear();
			mDownloadedVideoMap = null;
		}
	}

	public void setPlayerWaitView(View mPlayerWaitView) {
		this.mPlayerWaitView = mPlayerWaitView;
	}

	public void setSurfacePauseBtn(View surfacePauseBtn){
	    this.mSurfacePauseBtn = surfacePauseBtn;
	}

	@SuppressLint("StaticFieldLeak")
	private void exposureAction(){
		// Blocks a second report until one of the hand-offs below clears the flag.
		mIsExposure = true;
		String src = videoPath.replace("file://", "");
		// Refreshes mVideo for the current path before either branch reads it.
		initVideo();
		// Clips longer than 20000 ms, e.g. 30000 ms, go to VideoFilterActivity with the exposure
		// flag; the duration passed is read from the file itself.
		if(mVideoDuration > 20000L){
			long videoDuration = VideoOperateService.getVideoDuration(getCurrentVideoPath());
			Intent intent = new Intent(activity, VideoFilterActivity.class);
			intent.putExtra("key_src_video_path", src);
			intent.putExtra("key_video_duration", videoDuration);
			intent.putExtra("key_is_share_exposure", true);
			activity.startActivity(intent);
			mIsExposure = false;
			return;
		}
		// The linked image is used only when its download has finished; otherwise the first still
		// is cut from the video.
		mAttachImage = AppLib.getInstance().localResMgr.imageDao.queryByAttachVideoPath(src, true);
		mAttachImage = mAttachImage != null && mAttachImage.isDownFinish ? mAttachImage : null;
		// An earlier report's stills go first, so the report page shows and hands on only this clip's.
		FileUtils.deleteFile(ReportEditActivity.TRAFFIC_IMAGE_PATH1);
		FileUtils.deleteFile(ReportEditActivity.TRAFFIC_IMAGE_PATH2);
		FileUtils.deleteFile(ReportEditActivity.TRAFFIC_IMAGE_PATH3);
		// Three stills are written in the background, with offset arguments 5, 2 and 8, and each
		// is followed by a notifyMessage to videoMgr. An exception skips the rest and is only
		// logged.
		SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {

			String resolution = null;

			@Override
			protected Integer doInBackground(Object... arg0) {
				int width = 0;
				try {
					if (mVideo != null) {
						String defResolution = "1920x1080";
						resolution = VideoOperateService.getVideoResolution(mVideo.localUrl, defResolution);
						if (mAttachImage != null) {
							// GPS data read from the linked image is written back onto the copy.
							JpegGpsInfo gpsInfo = MapUtils.readGpsByJpegFile(mAttachImage.localUrl);
							FileUtils.copyFile(mAttachImage.localUrl, ReportEditActivity.TRAFFIC_IMAGE_PATH1, true);
							MapUtils.writeGpsInfoToJpeg(VApplication.getContext(), ReportEditActivity.TRAFFIC_IMAGE_PATH1, gpsInfo);
						} else {
							width = VideoOperateService.extractImgFromVideo(mVideo.localUrl, ReportEditActivity.TRAFFIC_IMAGE_PATH1, resolution, 5);
						}
						AppLib.getInstance().videoMgr.notifyMessage(196612, null);
						width = VideoOperateService.extractImgFromVideo(mVideo.localUrl, ReportEditActivity.TRAFFIC_IMAGE_PATH2, resolution, 2);
						AppLib.getInstance().videoMgr.notifyMessage(196613, null);
						width = VideoOperateService.extractImgFromVideo(mVideo.localUrl, ReportEditActivity.TRAFFIC_IMAGE_PATH3, resolution, 8);
						AppLib.getInstance().videoMgr.notifyMessage(196614, null);
					}
				} catch (Exception e) {
					VLog.e(TAG, e);
				}
				return width;
			}

			@Override
			protected void onPostExecute(Integer width) {
				super.onPostExecute(width);
			}
		});
		// startEditPage runs right after the task is queued and does not wait for the stills.
		startEditPage();
	}

	private void initVideo() {
		// mVideo is reloaded only when the path changes, so repeated calls keep the cached record.
		if (videoPath == null) {
			return;
		}
		String src = videoPath.replace("file://", "");
		if (mVideo == null || !src.equals(mVideo.localUrl)) {
			mVideo = videoPlayBackMiniOneAndS601(src);
		}
	}

	private void startEditPage() {
		if(mVideo != null){
			String defResolution = "1920x1080";
			// The resolution falls back to 1920x1080 when VideoOperateService cannot read one;
			// nothing starts when mVideo is null.
			String resolution = VideoOperateService.getVideoResolution(mVideo.localUrl, defResolution);
			Intent intent = new Intent(activity, ReportEditActivity.class);
			intent.putExtra("extra_src_video_path", mVideo.localUrl);
			intent.putExtra("extra_video_duration", mVideo.duration);
			intent.putExtra("extra_video_resolution", resolution);
			intent.putExtra("extra_src_image_path1", ReportEditActivity.TRAFFIC_IMAGE_PATH1);
			intent.putExtra("extra_src_image_path2", ReportEditActivity.TRAFFIC_IMAGE_PATH2);
			intent.putExtra("extra_src_image_path3", ReportEditActivity.TRAFFIC_IMAGE_PATH3);
			mIsExposure = false;
			activity.startActivity(intent);
		}
	}

	private VVideo videoPlayBackMiniOneAndS601(String path){
		// An entry in the activity's playbackVideos with the same local path wins over the
		// database record, is cast to VVideo and has its cacheImgUrl cleared. With no match, the
		// database result, possibly null, is returned.
		VVideo file = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(path);
		if (getActivity().playbackVideos != null && getActivity().playbackVideos.size() > 0) {
			for (VBaseFile vBaseFile : getActivity().playbackVideos) {
				if (vBaseFile.localUrl.equals(path)) {
					file = (VVideo) vBaseFile;
					file.cacheImgUrl = "";
					return file;
				}
			}
		}
		return file;
	}


	/**
	 * 横屏或竖屏切换
	 */
	@Override
	public void setLandspaceOrVertical(final boolean isLandspace){
	    super.setLandspaceOrVertical(isLandspace);
		// While a sport overlay is being added, only a tip is shown; the base call above has
		// already run.
		if(isAddSportOverlay){
			exit();
			return;
		}

        hide(true);
		changeViewsShow(isLandspace?Configuration.ORIENTATION_LANDSCAPE:Configuration.ORIENTATION_PORTRAIT);
        // Auto rotation is re-enabled 500 ms later with the chosen orientation.
        VApplication.getApplication().globalUiHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.enableAutoGrivate(true, isLandspace);
            }
        }, 500);
	}

	private void changeViewsShow(int orientation){
		// Portrait hides the title bar and the landscape buttons and shows the rotate button;
		// landscape does the reverse.
		mTitleBarLayout.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
		mLandscapeButtonLayout.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
		mBtnSwitchLandscape.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);

		VLog.v(TAG,"changeViewsShow orientation = " + orientation + ", mpLib.getTotalTime() = " + player.getTotalTime()
				+ ", mVideoDuration = " + mVideoDuration);
		// The total falls back to mVideoDuration when the player reports 0 or less, e.g. while
		// stopped.
		updateTimeView(mTvTotalTime, player.getTotalTime() > 0 ? player.getTotalTime() : mVideoDuration, 0);
		updateTimeView(curTimeView, player.getCurTime(), 0);
		changeMediaCtrlButtonSize(orientation);
		changeSwitchButtonVisible();
	}

	private void changeMediaCtrlButtonSize(int orientation){
        boolean isPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        changeSize(mBtnPause, isPortrait ? PORTRAIT_PAUSE_SIZE : LANDSCAPE_PAUSE_SIZE);
        changeSize(mBtnLastFile, isPortrait ? PORTRAIT_CHANGE_FILE_SIZE : LANDSCAPE_CHANGE_FILE_SIZE);
        changeSize(mBtnNextFile, isPortrait ? PORTRAIT_CHANGE_FILE_SIZE : LANDSCAPE_CHANGE_FILE_SIZE);
        // The surface pause button is sized like the pause button; a view that was never set is
        // skipped by changeSize.
        changeSize(mSurfacePauseBtn, isPortrait ? PORTRAIT_PAUSE_SIZE : LANDSCAPE_PAUSE_SIZE);
    }

    private void changeSwitchButtonVisible(){
		//根据当前播放位置，判断是否显示上一个、下一个按钮
		int curPos = getCurPos();
		// With 5 videos, position 0 hides the previous button and position 4 hides the next one; a
		// single video hides both.
		int maxSize = getActivity().getVideoNum() - 1;
		mBtnLastFile.setVisibility(curPos == 0 ? View.GONE : View.VISIBLE);
		mBtnNextFile.setVisibility(curPos == maxSize ? View.GONE : View.VISIBLE);
	}

    private void changeSize(View v, int size){
        // Views or layout params that are missing are skipped; otherwise width and height both get
        // the same size.
        if(v != null){
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if(lp != null){
                lp.width = size;
                lp.height = size;
                v.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void showPre(){
	    super.showPre();

    }

    /**运动数据叠加中，提示后不切换横竖屏**/
    private void exit(){
		// Shows a tip whose confirm button only dismisses it; the orientation stays unchanged.
		InfoSimpleDlg infoSimpleDlg=DialogUitls.createConfirmDlg(activity, activity.getString(R.string.sr_adding_text_tip));
		infoSimpleDlg.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoSimpleDlg.dismiss();
			}
		});
		infoSimpleDlg.isBackCancel=true;
		infoSimpleDlg.show();

    }

    /**确认后删除当前视频并关闭页面*/
    private void delete(){
		// The path is captured when the dialog opens. On a confirmed delete that succeeds, the
		// list is notified and the activity closes.
		final String path = getCurrentVideoPath();
		SimpleDialog dialog = new SimpleDialog(activity);
		dialog.isBackCancel = true;
		dialog.setSimpleDes(R.string.album_con_confirm_delete_file);
		dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
			@Override
			public void onConfirm(SimpleDialog simpleDialog) {
				super.onConfirm(simpleDialog);
				if (AppLib.getInstance().localResMgr.delteVideoFileByPath(path)) {
					AppLib.getInstance().localResMgr.notifyMessage(197892, null);
					VToast.makeShort(R.string.album_msg_all_file_deleted);
					LocalNewMediaController.this.activity.finish();
				} else {
					VToast.makeShort(R.string.comm_file_del_failed);
				}
			}
		});
		dialog.show();
    }

    public void setSportHandlerMgr(SportHandlerMgr sportHandlerMgr){
        this.sportHandlerMgr=sportHandlerMgr;
    }
	//###########################################切换视频文件#######################################

	/**播放上一个视频*/
	private void playPreviousFile(){
		// Captured before the activity moves, so autoDownload can cancel the old file's download.
		lastVideoPath = getCurrentVideoPath();
		videoPath = getActivity().getPreVideoPath();
		// The downloaded-map lookup uses the position the activity reports after being asked for
		// the previous path. A hit only refreshes views on the UI handler and does not call
		// playAnotherUri.
		String downloadedPath = getDownloadedMap().get(getCurPos());
		if(downloadedPath != null && !StringUtils.isEmpty(downloadedPath)){
			String currentVideoPath = videoPath.replace("file://", "");
			VLog.v(TAG, "currentVideoPath = " + currentVideoPath);
			VLog.v(TAG, "downloadedVideoPath = " + downloadedPath);
			videoPath = "file://" + downloadedPath;
			VApplication.getApplication().globalUiHanlder.post(new Runnable() {
				@Override
				public void run() {
					if(mOnUpdateViewsListener != null) mOnUpdateViewsListener.onViewsUpdate(videoPath);
					changeViewsShow(activity.getResources().getConfiguration().orientation);
				}
			});
		}else{
			// Without a local copy, the player switches, the buttons update and auto download may
			// start.
			playAnotherUri(videoPath);
			changeSwitchButtonVisible();
			autoDownload();
		}
	}

	/**播放下一个视频*/
	private void playNextFile() {
		lastVideoPath = getCurrentVideoPath();
		videoPath = getActivity().getNextVideoPath();
		// A null next path ends the switch with nothing else changed.
		if(videoPath == null) return;
		String downloadedPath = getDownloadedMap().get(getCurPos());
		if(downloadedPath != null && !StringUtils.isEmpty(downloadedPath)){
			String currentVideoPath = videoPath.replace("file://", "");
			VLog.v(TAG, "currentVideoPath = " + currentVideoPath + " downloadedVideoPath = " + downloadedPath);
			videoPath = "file://" + downloadedPath;
			VApplication.getApplication().globalUiHanlder.post(new Runnable() {
				@Override
				public void run() {
					if(mOnUpdateViewsListener != null) mOnUpdateViewsListener.onViewsUpdate(videoPath);
					changeViewsShow(activity.getResources().getConfiguration().orientation);
				}
			});
		}else{
			playAnotherUri(videoPath);
			changeSwitchButtonVisible();
			autoDownload();
		}
	}

	/** 播放另一个视频*/
	private void playAnotherUri(String uri) {
        // Sport data parsing for the old file is stopped before the switch.
        ParsingSRCarAndRoadData.getInstance().setStopParsingSRData();
        VLog.v(TAG, "play another url."+AppLib.getInstance().phoneMgr.statusMgr.isBgRunning());
		if (player.isPlaying()) {
			player.stop();
		}
		try {
		    if(!AppLib.getInstance().phoneMgr.statusMgr.isBgRunning()){//APP在后台运行时不设置播放路径
                int type = 2;
                if(uri.startsWith("http")){
                    type = 1;
                }
                player.setMediaPath(uri, type);
            }
		} catch (UnsupportPlayerException e) {
			VLog.e(TAG, e);
		}
		// The activity's path, the listener and videoPath are updated even when the player was not
		// given the new path.
		if (activity instanceof LocalPlayerActivity) {
			getActivity().setStrVideoPath(uri);
		}
		if(mOnPlayFileChangedListener != null) mOnPlayFileChangedListener.onPlayFileChanged(uri);
		videoPath = uri;
	}
	
	//###########################################视频下载部分#######################################

	/** 下载视频文件*/
	private void download() {
		if(!mIsSpecialCam)
			AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EVENT_DOWNLOAD));

		// The dialog appears before the path checks and is dismissed again when no path or file
		// record is found.
		showDownloadVideoDialog();
		String src = getRealVideoPath(videoPath);
		if(StringUtils.isEmpty(src)){
			VLog.v(TAG, "download, real video path is empty");
			dismissDialog();
			return;
		}
		VBaseFile videoFile = videoPlayBackMiniOneAndS601(src);
		if (videoFile != null) {
			List<VBaseFile> downloadList = new ArrayList<>(1);
			videoFile.isCheck = true;
			// isAssociateFile follows VerConstant.isSupportPostCam for the current device.
			videoFile.isAssociateFile = VerConstant.isSupportPostCam(mDevice);
			downloadList.add(videoFile);
			mIsManualDownload = true;
			mDownloadMgr.download(downloadList);
			VLog.v(TAG, "download, origin path = " + videoPath + ", VVideoPath = " + videoFile.localUrl);

			//暂停视频
			if(player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PAUSE
					|| player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END
                    || player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_STOP
					|| player.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYBACK_END){
				VLog.v(TAG, "media player already pause");
			}else{
				// Reached only when the player is not already paused, ended or stopped; the cover
				// replaces the frame and the wait view is hidden.
				player.pause();
				getActivity().showVideoCover(true, null, null, 0, 0);
				if(mPlayerWaitView != null){
					mPlayerWaitView.setVisibility(View.GONE);
				}
			}
		} else {
			dismissDialog();
		}
	}

	/**取消下载当前视频，恢复播放器*/
	private void cancelDownload() {
		// Playback resumes and the dialog closes before the path lookup, so both happen even when
		// no file record is found.
		restorePlay();
		mIsManualDownload = false;
		handler.sendEmptyMessage(MSG_DOWNLOAD_CANCEL_DISMISS_DIALOG);
		String src = getRealVideoPath(videoPath);
		if(StringUtils.isEmpty(src)){
			VLog.v(TAG, "cancel download, real video path is empty");
			return;
		}
		VBaseFile videoFile = videoPlayBackMiniOneAndS601(src);
		if (videoFile != null) {
			List<VBaseFile> downloadList = new ArrayList<>(1);
			videoFile.isCheck = true;
			downloadList.add(videoFile);
			mDownloadMgr.canel(downloadList);
		}
	}

	private void restorePlay(){
		 // Posted to the global UI handler, so the player and cover change there whichever thread
		 // calls it.
		 VApplication.getApplication().globalUiHanlder.post(new Runnable() {
			 @Override
			 public void run() {
				 playPause();
				 getActivity().showVideoCover(false, null, null, 0, 0);
			}
		 });
	}

	private String getRealVideoPath(String curPath){
		if(curPath == null || StringUtils.isEmpty(curPath)){
			return "";
		}
		String path = curPath.replace("file://", "");
		if(path.startsWith("http")){
			String[] paths = getActivity().getVideoPaths();
			if(paths != null && paths.length > 0){
				String fileName = FileUtils.getFileName(path);
				for (String id : paths) {
					String cacheId = FileUtils.getFileName(id);
					if(DeviceRouterMgr.getInstance().router.isReturnPath(cacheId, fileName, getActivity().playbackVideos)) {
						return id;
					}
				}
			}
			return "";
		}
		return path;
	}

	/**
	 * 是否需要自动下载
	 */
	private boolean isAutoDown() {
		// All four conditions must hold: a device is set, its model string is not the one excluded
		// here, the isAutoDownVideoOnWifi setting is on, and this is not a special camera.
		return mDevice != null && !"DDPai DVR_D240".equals(VerConstant.modeMatchMethod(mDevice))
				&& AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi && !mIsSpecialCam;
	}

	/** 自动下载当前视频*/
	private void autoDownload() {
		// The outer test also lets a null device through, but isAutoDown then requires one, so
		// only devices whose devApiType is not 1 reach the download.
		if(mDevice == null || mDevice.devApiType != 1){
			if (isAutoDown()) {
				// Skipped when the current position already has a downloaded copy. The previous
				// file's download is cancelled only when its name differs from the new one, so
				// switching onto the same file keeps it going.
				if (getDownloadedMap().get(getCurPos()) == null) {
					/** 取消自动下载上一个视频*/
					if (lastVideoPath != null && !StringUtils.isEmpty(lastVideoPath) && !FileUtils.getFileName(videoPath).equals(FileUtils.getFileName(lastVideoPath))) {
						if (!StringUtils.isEmpty(getRealVideoPath(lastVideoPath))) {
							VBaseFile lastVideoFile = videoPlayBackMiniOneAndS601(getRealVideoPath(lastVideoPath));
							if (lastVideoFile != null) {
								List<VBaseFile> downloadList = new ArrayList<>(1);
								lastVideoFile.isCheck = true;
								downloadList.add(lastVideoFile);
								mDownloadMgr.canel(downloadList);
								VLog.v(TAG, "cancel, last origin path = " + lastVideoPath + ", VVideoPath = " + lastVideoFile.localUrl);
							}
						}
					}

					/** 自动下载当前视频*/
					String currentVideoPath = getCurrentVideoPath();
					//如果可以自动下载且视频没有下载，自动下载视频
					if (mDevice.canAutoDownVideo()) {
						VBaseFile videoFile = videoPlayBackMiniOneAndS601(getRealVideoPath(currentVideoPath));
						// Starts only if the path is not an existing local file and a record was
						// found.
						if (!FileUtils.isFileExist(currentVideoPath) && videoFile != null) {
							List<VBaseFile> downloadList = new ArrayList<>(1);
							videoFile.isCheck = true;
							downloadList.add(videoFile);
							mDownloadMgr.download(downloadList);
							VLog.v(TAG, "autoDown, origin path = " + currentVideoPath + ", VVideoPath = " + videoFile.localUrl);
						}
					}
				}
			}
		}
	}

	/**停止自动下载等资源下载后，自动下载当前视频*/
	@SuppressLint("StaticFieldLeak")
	public void setDevice(final Device dev) {
		// mDevice is set before the task, so stopAutoDown sees it; auto download of the current
		// video then starts on the UI thread only when stopping succeeded.
		mDevice = dev;
		SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Object... arg0) {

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

	/**
	 * Clears the auto-download flags on every known device and cancels queued downloads for every
	 * file in the list, built from names alone, before stopping other downloads. Returns false
	 * without a device or without a connected one.
	 */
	private boolean stopAutoDown(){
        if(mDevice != null){
			if(isAutoDown()) {
				updateAutoDown(false);
				String[] paths = getActivity().getVideoPaths();
				List<VBaseFile> downloadList = new ArrayList<>(paths.length);
				for (String filePath : paths) {
					VBaseFile downloadFile = new VVideo(FileUtils.getFileName(filePath), mDevice);
					downloadFile.isCheck = true;
					downloadList.add(downloadFile);
				}
				mDownloadMgr.canel(downloadList);
			}
			return stopOtherResourceDownloading(true);
        }else{
            return false;
        }
    }

	/**更新自动下载开关*/
	private void updateAutoDown(boolean isCancel){
        // false clears both flags; true restores them from config, e.g. video on and image off
        // gives image false, video true. Image comes first in the updateAutoDownloadFlag call.
        DeviceService deviceMgr = AppLib.getInstance().devMgr;
        List<Device> devices = deviceMgr.getDevs();
        if(deviceMgr.getDevs() != null && deviceMgr.getDevs().size() > 0){
			boolean isAutoDownVideoOnWifi = isCancel && AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi;
			boolean isAutoDownImageOnWifi = isCancel && AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
            for(Device dev : devices){
				dev.updateAutoDownloadFlag(isAutoDownImageOnWifi, isAutoDownVideoOnWifi);
				if(dev.isAssociaParentSelf()){
					// Only the first associated device gets the same flags.
					Device slaveDev = dev.associationdevList.get(0);
					slaveDev.updateAutoDownloadFlag(isAutoDownImageOnWifi, isAutoDownVideoOnWifi);
				}
            }
        }
    }

	/**停止其他资源下载（缩略图下载等），并打开超级下载*/
	private boolean stopOtherResourceDownloading(boolean isStopThumb){
        // With a connected device, super download is switched on from a pool thread, thumbnail
        // tasks stop for that device and its hardware-associated partner, and the whole download
        // manager stops; otherwise the method returns false.
        boolean isStop = true;
        if(mDevice != null && mDevice.getCurConnectDev() != null){
            VThreadPool.start(new SuperDownloadRunnable("super_download", mDevice, true));
            if(isStopThumb){
                PlaybackMgr devMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getCurConnectDev());
                if(devMgr != null){
                    devMgr.stopDownloadThumbTask();
                }
                if(mDevice.isAssociateByHard()){
                    PlaybackMgr devMgrSub;
                    // The partner is the main device when the operated one is a post camera, and
                    // the slave device otherwise.
                    if(mDevice.getCurOprDev().isPostCamDev()){
                        devMgrSub = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice);
                    }else{
                        devMgrSub = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getSlaveDev());
                    }
                    if(devMgrSub != null){
                        devMgrSub.stopDownloadThumbTask();
                    }
                }
            }
            AppLib.getInstance().localResMgr.downMgr.stop(null);
        }else{
            isStop = false;
        }
        return isStop;
    }
	
	/**恢复其他资源下载（锁定视频、缩略图下载等），并关闭超级下载*/
	private void restoreOtherResourceDownloading(){
	    // Undoes stopOtherResourceDownloading for the operated device: super download goes off,
	    // the stop listener is cancelled, lock-video download resumes and thumbnail tasks restart.
	    if(mDevice != null && mDevice.getCurOprDev() != null){
	        VThreadPool.start(new SuperDownloadRunnable("super_download", mDevice, false));
            DeviceDownloadMgr devDownloadMgr = AppLib.getInstance().localResMgr.downMgr
                    .getDeviceDownloadMgr(mDevice.getCurOprDev());
	        if (devDownloadMgr != null) {
                devDownloadMgr.cancelDownLoadStopLitener();
            }
			if(mDevice.getCurOprDev().canAutoDown() && devDownloadMgr != null){
				devDownloadMgr.onStopDownLoadingLockVideo();
				if(mDevice.isAssociateByHard()){
					DeviceDownloadMgr devDownloadMgrSub = null;
					if(mDevice.getCurOprDev().isPostCamDev()){
						devDownloadMgrSub = AppLib.getInstance().localResMgr.downMgr
								.getDeviceDownloadMgr(mDevice);
					} else {
						devDownloadMgrSub = AppLib.getInstance().localResMgr.downMgr
								.getDeviceDownloadMgr(mDevice.getSlaveDev());
					}
					if(devDownloadMgrSub != null){
						devDownloadMgrSub.onStopDownLoadingLockVideo();
					}
				}else{
					// Without hardware association, the whole download manager is started again
					// instead, and any failure is only logged.
					VLog.i(TAG, "deviceDownloadMgr==null restart all");
					try {
						AppLib.getInstance().localResMgr.downMgr.start(null);
					} catch (Exception e) {
						VLog.e(TAG,e);
					}
				}
			}
			PlaybackMgr devMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getCurOprDev());
			if(devMgr != null){
				devMgr.startDownloadThumbTask(mDevice.getCurOprDev());
			}
			if(mDevice.isAssociateByHard()){
				if(mDevice.getCurOprDev().isPostCamDev()){
					devMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice);
					if(devMgr != null){
						devMgr.startDownloadThumbTask(mDevice);
					}
				} else {
					devMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice.getSlaveDev());
					if(devMgr != null){
						devMgr.startDownloadThumbTask(mDevice.getSlaveDev());
					}
				}
			}

	    }
	}

	/**恢复自动下载*/
	private void restoreAutoDown(){
		// The work runs on a pool thread and reads mDevice when it runs, not when it is queued.
		VThreadPool.start(new VRunnable("restoreAutoDown_thread") {
			@Override
			public void vrun() {
				if(mDevice != null){
					if(isAutoDown()){
						updateAutoDown(true);
					}
					restoreOtherResourceDownloading();
				}
			}
		});
	}
	
	//###########################################分享部分#######################################

	/** 分享视频*/
	private void share() {
        // Starts an internet connection task and counts two share events before any page opens.
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
		AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_GO_SHARE));
		AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_SHARE));
		//打开分享编辑页面
		initVideo();
		String src = videoPath.replace("file://", "");
		long videoDuration = VideoOperateService.getVideoDuration(src);
		int sportData = SportHandHelper.isHasLoclSportData(src);
		// Watermark support means SportHandHelper found local sport data, i.e. an index of 0 or
		// more.
		boolean isSupport = sportData >= 0;
		// Without community support and outside one app mode, the share sheet gets the raw URI and
		// mVideoDuration, and no filter page opens.
		if(!GlobalConfig.isSupportDdpaiCommunity() && GlobalConfig.appMode != GlobalConfig.APP_MODE.Youmera){
			ShareUtils.getInstance().showShare(activity, false, "", Uri.parse(videoPath), mVideoDuration, ShareUtils.SHARE_TYPE_VIDEO);
			return;
		}
		Intent intent = new Intent(activity, VideoFilterActivity.class);
		intent.putExtra("key_src_video_path", src);
		intent.putExtra("key_video_duration", videoDuration);
		intent.putExtra("key_is_share_video", true);
		intent.putExtra("key_is_support_water", isSupport);
		activity.startActivity(intent);
		VLog.v(TAG, "isSupportWater = " + isSupport + ", path = " + src);
	}

	public void setParsingSRProgress(int progress) {
        mBtnSr.setProgress(progress);
    }

	@Override
	protected int getPauseButtonRes() {
		return R.drawable.pause_video_button_selector;
	}

	@Override
	protected int getPlayButtonRes() {
		return R.drawable.play_video_button_selector;
	}

    @SuppressLint("StaticFieldLeak")
    @Override
    public void snapshot() {
        // A snapshot already in progress makes this call return at once.
        if(isSnapshot) return;
        isSnapshot = true;
        if (!CommonUtil.sdCardIsAvailable()) {
            VToast.makeLong(R.string.no_sdcard_des);
            isSnapshot = false;
            return;
        }
        // Positions under 200 ms are skipped without a message.
        if(player != null && player.getCurTime() < 200){
            isSnapshot = false;
            return;
        }
        AppLib.getInstance().fcMgr.updateData("appPicture");
        playerFrame.surfaceSnapshotView.setVisibility(View.VISIBLE);
        // The flash fades the overlay from alpha 0.5 to 0 over 750 ms and hides it at the end.
        Animation snapAnimation = new AlphaAnimation(0.5f, 0f);
        snapAnimation.setDuration(750);
        snapAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        snapAnimation.setRepeatMode(Animation.REVERSE);
        playerFrame.surfaceSnapshotView.startAnimation(snapAnimation);
        snapAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playerFrame.surfaceSnapshotView.setVisibility(View.GONE);
            }
        });

        AsyncTask<Object, Void, Integer> snapshotTask = new AsyncTask<Object, Void, Integer>() {
            long totalTimeMillis;
            long playTimeMillis;
            MediaMetadataRetriever retriever;
            String savePath = "";
            boolean isAssociateFile;

            @Override
            protected Integer doInBackground(Object... params) {
                int result = 0;

                // The player's own capture is tried first. The fallback grabs the frame at
                // playTimeMillis from the file in microseconds, e.g. 6000 ms becomes 6,000,000.
                boolean snapshotResult = player.snapshot(savePath);
                File downedFile = new File(savePath);
                VLog.v(TAG, "snapshot:rst=" + snapshotResult + "," + savePath + ",downedFile.exists()" + downedFile.exists());

                if (!snapshotResult || !downedFile.exists()) {
                    try {
                        // 若没有截取到帧画面，则从视频里获取截取
                        retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(getCurrentVideoPath());
                        VLog.v(TAG, "snapshot play time = " + playTimeMillis);
                        // 获取某个时间点的图片
                        Bitmap bmp = retriever.getFrameAtTime(playTimeMillis * 1000L);
                        if (bmp != null) {
                            //保存截图成功后才展示缩略图
                            boolean rst = ImgUtils.saveBitmapToFile(bmp, savePath);
                            if (!rst){
                                result = -1;
                            }else{
                                // The fallback saves with the associate flag, while the direct
                                // capture uses the overload that takes the device.
                                AppLib.getInstance().localResMgr.saveDownFile(downedFile, false, isAssociateFile);
                                return result;
                            }

                        } else {
                            result = -1;
                        }
                    } catch (Exception ex) {
                        result = -1;
                        ex.printStackTrace();
                    } finally {
                        if (retriever != null) {
                            try {
                                retriever.release();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }else{
                    AppLib.getInstance().localResMgr.saveDownFile(downedFile, false, mDevice);
                }


                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // 0 means success and -1 failure; the thumbnail shows only while the activity is
                // visible and not finishing.
                if(result != 0){//失败
                    VToast.makeLong(R.string.snapshot_failed);
                }else{//成功
                    if(GlobalConfig.isDdpaiCustom()){
                        VToast.makeLong(R.string.player_snapshot_toast);
                    }
                    if((activity.isActivityShow() && !activity.isFinishing())) {
                        ((AbsPlayerActivity) activity).showCaptureThumb(savePath);
                    }
                }
                isSnapshot = false;
            }

            @Override
            protected void onCancelled(Integer result) {
                super.onCancelled(result);
                isSnapshot = false;
            }

            // Runs on the UI thread before the background work and fixes savePath and the capture
            // time. Associated or tagged files get a B_ or A_ prefix by isRearCamFile; every name
            // uses the current time as yyyyMMddHHmmss.
            @Override
            protected void onPreExecute() {
                String localUrl = getRealVideoPath(videoPath);
                if(!StringUtils.isEmpty(localUrl)){
                    VBaseFile videoFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(localUrl);
                    // && binds tighter than ||: a file with no record counts as associated during
                    // playback on a device that supports it, and a file with a record uses its own
                    // flag.
                    isAssociateFile = videoFile == null && mIsPlayback && VerConstant.isSupportPostCam(mDevice) || videoFile != null && videoFile.isAssociateFile;
                    String fileName = FileUtils.getFileName(localUrl);
                    VLog.v(TAG, "snapshot, current video path = " + fileName + ", isAssociateFile = " + isAssociateFile);
                    if(isAssociateFile|| VBaseFile.isTagFile(fileName)){
                        isAssociateFile = true;
                        String prefix = VBaseFile.isRearCamFile(fileName) ? "B_" : "A_";
                        savePath = StorageMgr.getTrunkPath(null,0) + prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                    }else{
                        savePath = StorageMgr.getTrunkPath(null,0) + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                    }
                }else{
                    savePath = StorageMgr.getTrunkPath(null,0) + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                }


                // The capture time is set one second ahead of the position and capped at the
                // total, e.g. 9500 ms in a 10000 ms clip becomes 10000.
                playTimeMillis = player.getCurTime() + 1000l;
                totalTimeMillis = player.getTotalTime();
                if (playTimeMillis > totalTimeMillis){
                    playTimeMillis = totalTimeMillis;
                }
            }

        };

        SystemUtils.asyncTaskExec(snapshotTask);
    }

    /**
     * Sets super download on the device's current connected device from a pool thread and only
     * logs the result.
     */
    private static final class SuperDownloadRunnable extends VRunnable{

	    private Device device;
        private boolean enable;

        SuperDownloadRunnable(String tname, Device device, boolean enable){
            super(tname);
            this.device = device;
            this.enable = enable;
        }

        @Override
        public void vrun() {
            boolean result = AppLib.getInstance().devMgr.setSuperDownloadEnable(device.getCurConnectDev(), enable);
            VLog.v(TAG, "isOpenSuperDownload = " + enable + ", result = " + result);
        }
    }

	/**更新菜单按钮的显示*/
	public void updateMenu(boolean isDdpaiCam, boolean isSupportSr, boolean isYouMiCam){
		// The first camera kind shows share and, when supported, the overlay button; any other
		// kind shows only download. The more button follows the third flag, and the layout is then
		// refreshed for the orientation.
		if(isDdpaiCam){
			mBtnDownload.setVisibility(View.GONE);
			mBtnShare.setVisibility(View.VISIBLE);
			if(isSupportSr){
				mBtnSr.setBackgroundResource(mIsSROpen?R.drawable.ic_sr_open:R.drawable.ic_sr_close);
				mBtnSr.setVisibility(View.VISIBLE);
			}else{
				mBtnSr.setVisibility(View.GONE);
			}
		}else{
			mBtnDownload.setVisibility(View.VISIBLE);
			mBtnShare.setVisibility(View.GONE);
			mBtnSr.setVisibility(View.GONE);
		}
		mBtnMore.setVisibility(isYouMiCam ? View.VISIBLE : View.GONE);
		changeViewsShow(activity.getResources().getConfiguration().orientation);
	}

}
