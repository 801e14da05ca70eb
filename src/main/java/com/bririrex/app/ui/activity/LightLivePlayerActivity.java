/*
 * Runs the simplified live-preview and playback screen for one device: a main video surface, a
 * small picture-in-picture surface, a time-ruler seekbar with hover thumbnails, clip cropping,
 * snapshots and GPS map and data panels. onCreate resolves the device from intent extras, initView
 * builds views and helper handlers, and initData wires listeners and registers this activity for
 * numeric messages, which msgArrival moves onto the UI thread for onMsgChange. The controller
 * mediaCtrl holds the preview, playback or crop mode that almost every view update reads. The time
 * chosen on the ruler is kept as a Long tag on playbackThumbImage until onActionPlaybackStart
 * consumes it. onResume starts the network connect task, whose callbacks start the preview, and
 * onDestroy undoes every registration made in initData.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.service.TrackService;
import com.bririrex.app.sdk.bz.livemgr.AbsLiveStateListerner;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.map.modle.OverlayFactory;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.bz.phone.AbsNetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.MediaPlayerFactory;
import com.bririrex.app.sdk.player.RtspDecodAndExoPlayerLib;
import com.bririrex.app.sdk.player.RtspDecodAndIjkPlayerLib;
import com.bririrex.app.sdk.player.TcpAndExoPlayerLib;
import com.bririrex.app.sdk.player.TcpAndIjkPlayerLib;
import com.bririrex.app.sdk.player.TcpAndMediaPlayerLib;
import com.bririrex.app.sdk.player.TcpDirectMediaPlayer;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.bean.VOmitTask;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.IDecoder;
import com.bririrex.app.sdk.utils.decoder.RtspDecoderHandle;
import com.bririrex.app.ui.handlerbean.AdasValidateHandler;
import com.bririrex.app.ui.handlerbean.PlaybackCropCallback;
import com.bririrex.app.ui.handlerbean.PlaybackCropHandler;
import com.bririrex.app.ui.handlerbean.PlaybackGuideHandler;
import com.bririrex.app.ui.handlerbean.PlaybackH265Handler;
import com.bririrex.app.ui.handlerbean.PlaybackMapviewHandler;
import com.bririrex.app.ui.handlerbean.PlaybackPasswordHandler;
import com.bririrex.app.ui.handlerbean.PlaybackTrackHandler;
import com.bririrex.app.ui.player.AbsLightPlayerController;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.DDSportView;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.VTrackPanelView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.seekbar.rulerseek.SeekInfo;
import com.bririrex.app.ui.widget.seekbar.rulerseek.TrackRulerSeekbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 轻简版预览回放activity
 */
public class LightLivePlayerActivity extends AbsLightPlayerActivity
		implements View.OnClickListener, NetworkSwitchListener {
	/**
	 * Message id that onStop removes from uiHandler, so a message of this id still queued when the
	 * activity stops never runs.
	 */
	private static final int MSG_INIT_PLAY_LIVE = 1994;
	/**
	 * Passed to setPercent2Start both in createMediaPlayer and in onHardDecodeUnsupported, so the
	 * rebuilt software player starts with the same cache setting.
	 */
	private static final int PLAYBACK_CACHE_DURATION = 2;// 回放缓存时长
	/**
	 * Shortest clip that can be saved, in milliseconds (5000): onFinish cancels anything shorter,
	 * and onDurationCheck enables the done button only from this length.
	 */
	private static final int PLAYBACK_CROP_DURATION_MIN = 5 * 1000;// 视频裁剪 最小单位
	/**
	 * Longest clip in milliseconds (180000, three minutes): when onDurationCheck reports this
	 * length, it ends the crop as if the user had pressed done.
	 */
	private static final int PLAYBACK_CROP_DURATION_MAX = 3 * 60 * 1000;// 视频裁剪最大单位

	/**
	 * Created in createMediaPlayer on surfaceViewSmall with hardware decoding off, then handed to
	 * the controller in createPlayerController; layout and aspect updates resize it together with
	 * playerLib.
	 */
	private TcpDirectMediaPlayer smallPlayerLib;// 画中画多媒体播放库

	private LinearLayout bigMediaLayout;
	private LinearLayout smallMediaLayout;
	private SurfaceView surfaceView;
	private SurfaceView surfaceViewSmall;
	private View bufferText;
	private RelativeLayout mediaLayout;
	private RelativeLayout statusLayout;
	private ImageView statusRecord;
	private TextView statusRecordStop;
	private TextView statusSdcard;

	private LinearLayout playbackThumbLayout;
	private TextView playbackThumbTitle;
	private ImageView playbackThumbImage;
	private TextView playbackThumbTime;

	private TrackRulerSeekbar rulerSeekbar;
	private TextView tvCropDuration;

	private ImageView ivSnapshotThumb;

	private ImageView ivCropBtn;
	private ImageView ivAlbumBtn;
	private TextView tvCropBtn;
	private TextView tvSmallStream;
	private TextView tvSmallStreamLandScape;

	/**
	 * Starts true. onHardDecodeUnsupported sets it false and rebuilds the player with software
	 * decoding; if that path runs again while it is already false, the activity finishes.
	 */
	private boolean isTryHardDecode = true; // 是否硬解
	/**
	 * Set just before mediaCtrl.snapshoot is called. It is cleared on a failed or message result,
	 * or when the thumbnail fly-in animation ends, so taps during a snapshot are ignored.
	 */
	private boolean onActionSnapshotClick; //用于避免重复点击截屏按钮
	/**
	 * Reset to 0 by onActionPreviewStart; onMediaError raises it on each RTSP preview retry and
	 * reports the error only after two retries.
	 */
	private int rtspErrorRetryCount;  //播放回放播放发生错误尝试重试次数。尝试两次无果时再报错，避免弹出非必要的播放错误弹窗。

	private LightLivePlayerController mediaCtrl;

	private TrackService trackMgr = AppLib.getInstance().trackMgr;
	/**
	 * Reset to true on each resume and whenever playback falls back to preview. onMediaReady
	 * clears it before saving a cover frame, and the save task's afterRun sets it back to true
	 * when nothing was saved, so the next ready event tries again.
	 */
	private boolean isNeedSnapshotUserDeviceCover=true; //播放回放后是否需要保存截屏用作设备封面
	private RelativeLayout gpsMenuRlayout;
	private ImageView ivLiveFragmentSRToggle;
	private ImageView ivLiveFragmentSRLandscapeToggle;
	private TextView tvLiveFragmentSRTips;
	/**
	 * Read from the intent extra in onCreate; checkHint uses it to decide whether the
	 * change-default-password prompt may appear.
	 */
	private boolean isFromeDeviceSearch = false;

	private VTrackPanelView panelView; // 数据面板
	/**
	 * Becomes true when onMediaInfo reports type 0 or 274 and is reset at each preview start;
	 * while false, RTSP errors in preview are retried instead of reported.
	 */
	private boolean isPlayerFrameOut;

	private ImageView mediaSwitchLandscapeBtn;
	private ImageView mediaSwitchBtn;

	/**
	 * Given to networkMgr.startNetworkConnectTask in onResume. onPreConn starts the preview only
	 * when both flags are true and the screen is visible, and returns whether both flags were
	 * true; onConnecting returns true exactly when the activity is not visible.
	 */
	private AbsNetworkConnectListener connTask = new AbsNetworkConnectListener() {
		@Override
		public boolean onPreConn(boolean isTrueWifi, boolean isCameraAp) {
			if(isTrueWifi && isCameraAp && isVisible()) {
				onActionPreviewStart();
			}
			return isTrueWifi && isCameraAp;
		}

		@Override
		public void onConnectResult(boolean isTrueWifi, boolean isCameraAp) {
			if(isVisible())
				onActionPreviewStart();
		}

		@Override
		public boolean onConnecting() {
			return !isVisible();
		}
	};

	private DDSportView ddSportView;
	private AdasValidateHandler adasValidateHandler;

	private PlaybackGuideHandler guideHandler;
	private AbsLiveStateListerner liveListener;
	private PlaybackMapviewHandler mapviewHandler;
	private PlaybackTrackHandler trackHandler;
	private PlaybackPasswordHandler passwordHandler;
	private PlaybackH265Handler h265Handler;

	private ImageView ivCropMapmode;

	/**
	 * Needs initView to have created the handlers and views, and needs a non-null device; onCreate
	 * calls it only after the device lookup succeeded.
	 */
	private void initData() {
		trackHandler.setDevice(device);
		guideHandler.setDevice(device);
		h265Handler.setDevice(device);
		passwordHandler.setDevice(device);
		adasValidateHandler.setDevice(device);

		TextView nameText = (TextView) findViewById(R.id.tv_device_name);
		nameText.setText(device.getName());

		// The recording indicator's background is an AnimationDrawable; it is started here and
		// stopped in onDestroy.
		AnimationDrawable ad = (AnimationDrawable) statusRecord.getBackground();
		ad.start();

		rulerSeekbar.updateScale(device.getCurOprDev());
		// Seeks made by code are ignored. A date pick starts playback at once through playTask,
		// with -1 stored as a null tag so playTask falls back to preview; a drag instead feeds the
		// thumbnail task, which loads a preview image and delays playback.
		rulerSeekbar.setRulerBarListener(new TrackRulerSeekbar.RulerBarListener() {
			@Override
			public void onSeek(TrackRulerSeekbar rulerSeek, final SeekInfo info) {
				if(!info.isFromUser)
					return;
				playbackThumbLayout.setVisibility(View.VISIBLE);
				if (info.isFromeDate) {
					// The tag is keyed by the image view's own id and holds the chosen time as a
					// Long in milliseconds; onActionPlaybackStart treats a null or non-Long tag as
					// a request to show live preview.
					playbackThumbImage.setTag(playbackThumbImage.getId(), info.timeMs == -1 ? null : info.timeMs);
					playTask.run();
				}
				else {
					playbackThumbOmitTask.start(info);
				}
			}
		});

		// A controller that does not exist yet counts as preview, so the panel and sport view
		// behave as in live mode during start-up.
		panelView.setDevice(device, new VTrackPanelView.PanelCallback() {
			@Override
			public boolean isPreview() {
				return mediaCtrl == null || mediaCtrl.isPreview();
			}
		}, false, false);

		ddSportView.setCallback((isLandscape) -> mediaCtrl == null || mediaCtrl.isPreview());

		// Only event types 0 and 1 rebuild the ruler scale, and the rebuild is posted so it runs
		// on the UI thread.
		liveListener = new AbsLiveStateListerner() {
			@Override
			public void playbackListUpdate(int eventType, Object data) {
				VLog.v(TAG, "eventType:" + eventType);
				if (eventType == 0 || eventType == 1) {
					post(new Runnable() {
						@Override
						public void run() {
							rulerSeekbar.updateScale(device.getCurOprDev());
						}
					});
				}
			}
		};

		// Each registered id later arrives through msgArrival and is dispatched in onMsgChange.
		// The matching unRegister calls are in onDestroy.
		AppLib.getInstance().devMgr.register(265220, this);
		AppLib.getInstance().devMgr.register(263426, this);
		AppLib.getInstance().devMgr.register(262145, this);
		AppLib.getInstance().devMgr.register(265221, this);
		AppLib.getInstance().devMgr.register(2293766, this);
		AppLib.getInstance().alarmMgr.register(327936, this);
		AppLib.getInstance().alarmMgr.register(327937, this);
		AppLib.getInstance().devnetMgr.register(2228225, this);
		AppLib.getInstance().devMgr.register(264449, this);
		AppLib.getInstance().liveMgr.registeLiveListener(0, liveListener);
		AppLib.getInstance().localResMgr.register(197892,this);
		AppLib.getInstance().phoneMgr.netMgr.registerNetworkSwitchListener(this);
		trackMgr.register(720897, this);

		// Devices with devApiType 1 always show the enabled crop drawable;
		// setCropBtnBackgroundResource enforces the same rule on later updates.
		if( device!=null && device.devApiType == 1){
			setCropBtnBackgroundResource(R.drawable.player_sel_light_crop);
		}

		// intoDevice here is paired with exitDevice in onDestroy when the router is an
		// NpdDeviceRouter.
		IDeviceRouter router = DeviceRouterMgr.getInstance().router;
		if(router instanceof NpdDeviceRouter){
			((NpdDeviceRouter) router).intoDevice(device);
		}
	}

	/**
	 * Called from onCreate before the device is looked up, so the handlers are built with the
	 * device field as it stands then; initData hands each of them the resolved device again
	 * through setDevice.
	 */
	private void initView() {
		mediaLayout = (RelativeLayout) findViewById(R.id.rl_media_layout);
		bigMediaLayout = (LinearLayout) findViewById(R.id.big_surface_layout);
		surfaceView = (SurfaceView) findViewById(R.id.surface_view);
		smallMediaLayout = (LinearLayout) findViewById(R.id.small_surface_layout);
		surfaceViewSmall = (SurfaceView) findViewById(R.id.media_switch_surface);
		bufferText = findViewById(R.id.playback_buffer_text);

		statusLayout = (RelativeLayout) findViewById(R.id.rl_status_layout);
		statusRecord = (ImageView) findViewById(R.id.iv_record_status);
		statusRecordStop = (TextView) findViewById(R.id.iv_record_status_stop);
		statusSdcard = (TextView) findViewById(R.id.iv_sdcard_status);

		playbackThumbLayout = (LinearLayout) findViewById(R.id.playback_thumb_layout);
		playbackThumbTitle = (TextView) findViewById(R.id.playback_thumb_title);
		playbackThumbImage = (ImageView) findViewById(R.id.playback_thumb_image);
		playbackThumbTime = (TextView) findViewById(R.id.playback_thumb_time);

		rulerSeekbar = (TrackRulerSeekbar) findViewById(R.id.rl_playback_ruler);
		tvCropDuration = (TextView) findViewById(R.id.tv_crop_duration);

		ivSnapshotThumb = (ImageView) findViewById(R.id.iv_snapshot_thumb);

		ivCropBtn = (ImageView) findViewById(R.id.iv_crop_btn);
		ivAlbumBtn = (ImageView) findViewById(R.id.iv_album_lay);
		ivCropMapmode = (ImageView) findViewById(R.id.iv_crop_mapmode);
		tvCropBtn = (TextView) findViewById(R.id.tv_crop_btn);

		tvSmallStream = (TextView) findViewById(R.id.tv_small_stream);
		tvSmallStream.setOnClickListener(this);
		
		tvSmallStreamLandScape = (TextView) findViewById(R.id.tv_small_stream_landscape);
		tvSmallStreamLandScape.setOnClickListener(this);

		mediaSwitchLandscapeBtn = (ImageView) findViewById(R.id.media_switch_btn1);
		mediaSwitchBtn = (ImageView) findViewById(R.id.media_switch_btn2);

		gpsMenuRlayout=(RelativeLayout)findViewById(R.id.rl_gps_menu);
		ivLiveFragmentSRToggle = (ImageView)findViewById(R.id.iv_live_fragment_sr);
		ivLiveFragmentSRLandscapeToggle = (ImageView)findViewById(R.id.iv_live_fragment_landscape_sr);
		tvLiveFragmentSRTips = (TextView)findViewById(R.id.tv_live_fragment_sr_tips);
		ImageView ivTrack2Location = (ImageView)findViewById(R.id.location_mode_btn);
		View llOffline = findViewById(R.id.ll_offline);
		ddSportView = (DDSportView)findViewById(R.id.ddsport_view);
		panelView = (VTrackPanelView) findViewById(R.id.track_data_layout);

		VMapView mapview = (VMapView) findViewById(R.id.track_data_mapview);
		// mapAdapter is inherited; the map handler created next draws the location and track
		// through it.
		mapAdapter = mapview.getAdapter();
		mapviewHandler = new PlaybackMapviewHandler(this, mapAdapter, ivTrack2Location, llOffline, true);
		trackHandler = new PlaybackTrackHandler(device, mapviewHandler, trackCallback);
		guideHandler = new PlaybackGuideHandler(this, device, guideCallback);
		h265Handler = new PlaybackH265Handler(device, true, h265Callback);
		passwordHandler = new PlaybackPasswordHandler(this, device, passwordCallback);
		adasValidateHandler = new AdasValidateHandler(this, device);

		// The small surface is drawn as a media overlay with a transparent format so it shows
		// above the main video surface.
		surfaceViewSmall.setZOrderMediaOverlay(true);
		surfaceViewSmall.getHolder().setFormat(PixelFormat.TRANSPARENT);
	}

	/**
	 * For devApiType 1 the requested drawable is ignored and the enabled crop drawable is used, so
	 * disable states never appear on those devices.
	 */
	private void setCropBtnBackgroundResource(int source){
		if( device!=null && device.devApiType == 1 ){
			ivCropBtn.setBackgroundResource(R.drawable.player_sel_light_crop);
		} else {
			ivCropBtn.setBackgroundResource(source);
		}
	}

	/**
	 * The anchor decides the styling: the landscape label gets the landscape background and a
	 * popup raised by 65dp. The active quality is coloured red, ND when isStartSmallStream is true
	 * and HD otherwise. The popup is 92 by 80dp and placed 97dp to the left of the anchor's screen
	 * x.
	 */
	private void showSmallOrBigStreamPopWindow(View anchor){
		LightLivePlayerActivity activity = LightLivePlayerActivity.this;
		View popupView = View.inflate(activity, R.layout.popupwindow_camera_live_portrait, null);
		if( anchor.getId() == tvSmallStreamLandScape.getId() ){
			popupView.findViewById(R.id.ll_small_or_big_stream_popwindow).
					setBackground(getResources().getDrawable(R.drawable.bg_small_stream_popuwindow_landscape));
		}
		TextView tvHd = popupView.findViewById(R.id.tv_palyer_2k_palyback_qualit_of_hd);
		TextView tvNd = popupView.findViewById(R.id.tv_palyer_2k_palyback_qualit_of_nd);
		if( device.isStartSmallStream == true ){
			tvNd.setTextColor( getResources().getColor(R.color.color_e60a14) );
		} else {
			tvHd.setTextColor( getResources().getColor(R.color.color_e60a14) );
		}
		final PopupWindow popupWindow = new PopupWindow(popupView,
				DisplayUtils.dip2px(activity, 92),
				DisplayUtils.dip2px(activity, 80));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

		int[] xy = new int[2];
		anchor.getLocationOnScreen(xy);
		int x = xy[0];
		int y = xy[1];
		if( anchor.getId() == tvSmallStreamLandScape.getId() ){
			y = y - DisplayUtils.dip2px(activity, 65);
		}
		popupWindow.showAtLocation(anchor,
				Gravity.NO_GRAVITY,
				x - DisplayUtils.dip2px(activity, 97),
				y);

		// Tapping the quality that is already active only dismisses the popup; only the other
		// choice calls switchSmallStream.
		tvHd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				if (device.isStartSmallStream) {
					switchSmallStream();
				}
			}
		});

		tvNd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				if (!device.isStartSmallStream) {
					switchSmallStream();
				}

			}
		});
	}

	/**
	 * Flips the device's stream choice, relabels both quality buttons and restarts playback at the
	 * time stored on playbackThumbImage; with no stored time, onActionPlaybackStart falls back to
	 * preview.
	 */
	private void switchSmallStream(){
		device.isStartSmallStream = !device.isStartSmallStream;
		tvSmallStreamSetText();
		onActionPlaybackStart(playbackThumbImage);
	}

	private void tvSmallStreamSetText(){
		tvSmallStream.setText(
				device.isStartSmallStream ? getString(R.string.palyer_2k_palyback_qualit_of_nd) :
						getString(R.string.palyer_2k_palyback_qualit_of_hd));
		tvSmallStreamLandScape.setText(
				device.isStartSmallStream ? getString(R.string.palyer_2k_palyback_qualit_of_nd)
						: getString(R.string.palyer_2k_palyback_qualit_of_hd)
		);
	}

	/**
	 * Sizes the video area from the screen. In portrait the width is the shorter side at 16:9, for
	 * example 1080x2340 gives 1080x607 with a 359x202 small window; in landscape the area fills
	 * the screen, 2340x1080, with a 640x360 small window.
	 */
	private void updateLayoutByOrientation() {
		DisplayMetrics dm = DisplayUtils.getDisplaySize(this);

		ImageView ivBackaction = (ImageView) findViewById(R.id.iv_backaction);
		View rlActionbar = findViewById(R.id.rl_actionbar);

		RelativeLayout.LayoutParams mediaLp = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
		RelativeLayout.LayoutParams smallLp = (RelativeLayout.LayoutParams) smallMediaLayout.getLayoutParams();
		LinearLayout.LayoutParams surfaceLp = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
		RelativeLayout.LayoutParams rulerLp = (RelativeLayout.LayoutParams) rulerSeekbar.getLayoutParams();
		RelativeLayout.LayoutParams statusLp = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
		if (isPortrait()) {
			// Passing null makes onActionOsd show the OSD and ruler, so portrait never leaves them
			// hidden from an earlier landscape toggle.
			onActionOsd(null);
			setStatusBarVsibility(true);
			rlActionbar.setVisibility(View.VISIBLE);
			ivBackaction.setImageResource(R.drawable.player_icon_ligh_backaction);
			ddSportView.setVisibility(View.VISIBLE);
			ddSportView.setMaxWScale(0.5f);
			findViewById(R.id.media_bar_portrait).setVisibility(View.VISIBLE);
			findViewById(R.id.media_bar_landscape).setVisibility(View.GONE);
			// Pushes the video below the action bar by the bar's measured height.
			mediaLp.topMargin = DisplayUtils.getViewdSize(rlActionbar)[1];
			mediaLp.width = Math.min(dm.widthPixels, dm.heightPixels);
			mediaLp.height = mediaLp.width * 9 / 16;
			// The small window's height is a third of the video height, and its width is then
			// recomputed from that height at 16:9, replacing the first width assignment.
			smallLp.height = smallLp.width = mediaLp.height / 3;
			smallLp.width = smallLp.height * 16 / 9;
			smallLp.topMargin = 0;
			smallLp.rightMargin = 0;
			// In portrait the ruler sits under the video on an opaque white background; in
			// landscape it is pinned to the bottom, over the video, as half-transparent black.
			rulerLp.addRule(RelativeLayout.BELOW, mediaLayout.getId());
			rulerLp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rulerSeekbar.setBackgroundColor(getResources().getColor(R.color.white_full));
			rulerSeekbar.setAlpha(1.0f);
			statusLp.leftMargin = 0;
		} else {
			setStatusBarVsibility(false);
			ivBackaction.setImageResource(R.drawable.player_icon_ligh_backaction_lan);
			rlActionbar.setVisibility(View.GONE);
			findViewById(R.id.media_bar_portrait).setVisibility(View.GONE);
			findViewById(R.id.media_bar_landscape).setVisibility(View.VISIBLE);
			ddSportView.setVisibility(View.VISIBLE);
			ddSportView.setMaxWScale(2f);
			mediaLp.topMargin = 0;
			mediaLp.width = Math.max(dm.widthPixels, dm.heightPixels);
			mediaLp.height = Math.min(dm.widthPixels, dm.heightPixels);
			smallLp.height = smallLp.width = Math.min(dm.widthPixels, dm.heightPixels) / 3;
			smallLp.width = smallLp.height * 16 / 9;
			smallLp.topMargin = DisplayUtils.dip2px(this, 20);
			smallLp.rightMargin = DisplayUtils.dip2px(this, 45);
			rulerLp.removeRule(RelativeLayout.BELOW);
			rulerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rulerSeekbar.setBackgroundColor(getResources().getColor(R.color.black_full));
			rulerSeekbar.setAlpha(0.5f);
			statusLp.leftMargin = DisplayUtils.dip2px(this, 40);
		}
		mediaLayout.setLayoutParams(mediaLp);
		// The player libraries receive the new parent sizes right after the layout params change,
		// so they scale their surfaces to the same box.
		playerLib.setSurfaceParentWidth(mediaLp.width);
		playerLib.setSurfaceParentHeight(mediaLp.height);

		smallMediaLayout.setLayoutParams(smallLp);
		smallPlayerLib.setSurfaceParentWidth(smallLp.width);
		smallPlayerLib.setSurfaceParentHeight(smallLp.height);

		rulerSeekbar.setLayoutParams(rulerLp);
		statusLayout.setLayoutParams(statusLp);

		// Settings and back buttons stay hidden while a crop is in progress, matching what the
		// crop callback's onStart hides.
		findViewById(R.id.iv_setting_action).setVisibility(mediaCtrl.isCroping() ? View.GONE : View.VISIBLE);
		findViewById(R.id.iv_backaction).setVisibility(mediaCtrl.isCroping() ? View.GONE : View.VISIBLE);

		updateSmallStreamView();
		updateMediaSwitchView();
		updateRecrodStatusView();
		updateMapmodelView();
		updateSurfaceView();
		// Only in playback is the main surface resized to fill the video box; in preview its
		// layout params are left unchanged.
		if (!mediaCtrl.isPreview()) {
			surfaceLp.topMargin = 0;
			surfaceLp.width = mediaLp.width;
			surfaceLp.height = mediaLp.height;
			surfaceView.setLayoutParams(surfaceLp);
		}
	}
	/**
	 * Each call pushes playTask back to two seconds later, so playback starts only after the user
	 * stops dragging for two seconds with the thumbnail still shown. A time of -1 clears the tag
	 * and returns no bitmap; otherwise the thumbnail image for that time is looked up for the
	 * current device and decoded. Any exception returns null.
	 */
	private VOmitTask<SeekInfo, Bitmap> playbackThumbOmitTask = new VOmitTask<SeekInfo, Bitmap>(1) {
		private SeekInfo lastInfo;
		private String lastTimeStr = "";
		@Override
		protected Bitmap doInBackground(SeekInfo lastInfo) {
			try {
				this.lastInfo = lastInfo;
				uiHandler.removeCallbacks(LightLivePlayerActivity.this.playTask);
				uiHandler.postDelayed(LightLivePlayerActivity.this.playTask, 2000);
				if (lastInfo.timeMs == -1) {
					lastTimeStr = "";
					playbackThumbImage.setTag(playbackThumbImage.getId(), null);
					return null;
				}
				lastTimeStr = TimeUtils.formatFull(lastInfo.timeMs, false);
				playbackThumbImage.setTag(playbackThumbImage.getId(), lastInfo.timeMs);
				String imgPath = AppLib.getInstance().liveMgr.getDevPlaybackMgr(device.getCurOprDev())
						.getThumbImgByTime(lastInfo.timeMs);
				Bitmap bmp = null;
				if(imgPath != null) {
					bmp = BitmapFactory.decodeFile(imgPath);
				}
				return bmp;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// After the activity is destroyed, a decoded bitmap is recycled and no view is
			// touched.
			if(isActivityDestroyed) {
				if (bitmap != null) {
					bitmap.recycle();
					return;
				}
				return;
			}
			// The crop buttons look disabled only when no time is selected and live preview is
			// running; any other state shows them enabled.
			if (StringUtils.isEmpty(lastTimeStr) && mediaCtrl.isPreview()) {
				setCropBtnBackgroundResource(R.drawable.player_icon_light_crop_disable);
				ivCropMapmode.setBackgroundResource(R.drawable.player_icon_mapmode_crop_disable);
			}else {
				setCropBtnBackgroundResource(R.drawable.player_sel_light_crop);
				ivCropMapmode.setBackgroundResource(R.drawable.player_sel_mapmode_crop);
			}

			// An emergency event takes priority over a parking event when choosing the thumbnail's
			// title and frame.
			if (lastInfo.isGevent) {
				playbackThumbTitle.setVisibility(View.VISIBLE);
				playbackThumbTitle.setText(R.string.attention_urgent);
				playbackThumbTitle.setBackgroundColor(getResources().getColor(R.color.color_red_ff0000));
				playbackThumbImage.setBackgroundResource(R.drawable.player_capture_img_round_event_bg);
			}else if (lastInfo.isTlms) {
				playbackThumbTitle.setVisibility(View.VISIBLE);
				playbackThumbTitle.setText(R.string.attention_parking);
				playbackThumbTitle.setBackgroundColor(getResources().getColor(R.color.color_f5c83d));
				playbackThumbImage.setBackgroundResource(R.drawable.player_capture_img_round_rlms_bg);
			}else {
				playbackThumbTitle.setVisibility(View.INVISIBLE);
				playbackThumbImage.setBackgroundResource(R.drawable.player_capture_img_round_bg);
			}

			playbackThumbTime.setText(lastTimeStr);

			// A time of -1 hides the image. A valid time with a null bitmap keeps whatever image
			// was shown before.
			if (lastInfo.timeMs == -1) {
				playbackThumbImage.setVisibility(View.INVISIBLE);
			}else if (bitmap != null) {
				playbackThumbImage.setVisibility(View.VISIBLE);
				playbackThumbImage.setImageBitmap(bitmap);
			}
		}
	};
	/**
	 * During a crop the thumbnail is hidden and nothing starts. Otherwise playback starts only if
	 * the thumbnail is still visible, so cancelling the thumbnail during the two-second delay
	 * stops the pending start.
	 */
	private Runnable playTask = new Runnable() {
		@Override
		public void run() {
			if (mediaCtrl.isCroping()) {
				playbackThumbLayout.setVisibility(View.GONE);
			}
			if (playbackThumbLayout.getVisibility() == View.VISIBLE) {
				onActionPlaybackStart(playbackThumbImage);
			}
		}
	};
	/**
	 * Connects the track handler to the map, the data panel and the sport view; live location
	 * updates are applied only while previewing.
	 */
	private PlaybackTrackHandler.TrackCallback trackCallback = new PlaybackTrackHandler.TrackCallback() {
		@Override
		public boolean isPreview() {
			return mediaCtrl == null || mediaCtrl.isPreview();
		}
		@Override
		public void onCurrGprmcinfo(GpsRmcInfo currGprmcInfo) {
			if (isPreview() && currGprmcInfo != null) {
				mapviewHandler.updateLocation(currGprmcInfo.getLatLng(), 0f);
				panelView.refreshGpsRmcInfo(currGprmcInfo);
				if (ddSportView != null) {
					ddSportView.updateRmc(currGprmcInfo);
				}
			}
		}
		@Override
		public void onUpdateTrack(GpsTrack vTrack) {
			ddSportView.updateGpsTrack(vTrack);
			panelView.refreshGpsTrack(vTrack);
		}

		@Override
		public void updatePlaytime(GpsTrack vTrack, GpsRmcInfo rmcInfo, boolean isGevent, long timeMs) {
			// With a location fix the map marker and panel follow it; without one the panel is
			// given the whole track instead.
			if(rmcInfo != null){
				mapviewHandler.updateLocation(rmcInfo.getLatLng(), 0f);
				panelView.refreshGpsRmcInfo(rmcInfo);
			} else {
				panelView.setGpsTrack(vTrack, true);
			}
			ddSportView.updateGpsTrack(vTrack);
			ddSportView.updateRmc(rmcInfo);

		}

		@Override
		public void onReinitPreviewTrack(GpsTrack vTrack) {
			// 先用最新的位置刷新一次
			onCurrGprmcinfo(trackMgr.getCurrLastLocation());
			if (vTrack == null)
				return;
			OptionLine optionLine = OverlayFactory.getOptionLine(vTrack);
			List<TrackPointData> datas = vTrack.getEventDatas(device);
			panelView.refreshGpsTrack(vTrack);
			mapviewHandler.setTrackByFile(optionLine, datas, vTrack.isLive());
			if (ddSportView != null) {
				ddSportView.updateGpsTrack(vTrack);
			}
			// After the track is drawn, the map is centred on the line's first point.
			if (optionLine != null) {
				mapviewHandler.updateLocation(optionLine.getPoints().get(0), 0f);
			}
		}
	};
	/**
	 * Closing the guide runs checkHint again, so the next prompt in its order can appear.
	 */
	private PlaybackGuideHandler.GuideCallback guideCallback = new PlaybackGuideHandler.GuideCallback() {
		@Override
		public boolean isPreview() {
			return false;
		}
		@Override
		public void onGuideShow(ViewGroup view) {
		}
		@Override
		public void onGuideHide(ViewGroup view) {
			checkHint();
		}
	};
	private PlaybackPasswordHandler.PasswordCallback passwordCallback = new PlaybackPasswordHandler.PasswordCallback() {
		@Override
		public boolean isPreview() {
			return mediaCtrl == null || mediaCtrl.isPreview();
		}
		@Override
		public void onCancel() {
			// Dismissing the password prompt also re-runs checkHint so later prompts still get
			// their turn.
			checkHint();
		}
	};
	private PlaybackH265Handler.H265Callback h265Callback = new PlaybackH265Handler.H265Callback() {
		@Override
		public boolean isPreview() {
			return mediaCtrl == null || mediaCtrl.isPreview();
		}
		// Returns the URL of the playback currently held by the controller, or null when there is
		// no controller or no playback info.
		@Override
		public String getPlaybackUrl() {
			if(mediaCtrl != null) {
				LightLivePlayerController.PlaybackInfo info = mediaCtrl.getPlaybackInfo();
				if(info != null) {
					return info.url;
				}
			}
			return null;
		}

		@Override
		public void onConfigH265(boolean isSuc) {
		}
	};
	/**
	 * Drives the clip-crop UI. waitingDialog is created when saving starts and dismissed in
	 * onCancel, which also runs after a successful save.
	 */
	private PlaybackCropCallback cropCallback = new PlaybackCropCallback() {
		WaitingDialog waitingDialog;
		SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

		@Override
		public void onStart(boolean isStart, PlaybackCropHandler handler) {
			if (!isStart)
				return;

			// Swaps the normal control bar for the crop bar with slide animations on the UI
			// thread, then asks the controller to check the crop time at once.
			runOnUi(new Runnable() {
				@Override
				public void run() {
					tvCropDuration.setVisibility(View.VISIBLE);
					findViewById(R.id.iv_setting_action).setVisibility(View.GONE);
					findViewById(R.id.iv_backaction).setVisibility(View.GONE);
					findViewById(R.id.media_bar_portrait).setVisibility(View.GONE);
					tvSmallStream.setVisibility(View.GONE);
					((TextView) findViewById(R.id.tv_device_name)).setText(R.string.player_title_media_crop);

					tvCropBtn.setBackgroundResource(R.drawable.player_icon_light_done_disable);
					findViewById(R.id.rl_ctrl_normal).setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_by_right_out_hide));
					findViewById(R.id.rl_ctrl_crop).setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_by_right_into_show));
					findViewById(R.id.rl_ctrl_normal).setVisibility(View.GONE);
					findViewById(R.id.rl_ctrl_crop).setVisibility(View.VISIBLE);

					mediaCtrl.checkCropTime();
				}
			});
		}

		@Override
		public void onFinish(PlaybackCropHandler handler, boolean isCancel) {
			// Clips under 5000 ms are cancelled with an error toast. Longer ones stop the player,
			// show a waiting dialog and save the clip for this device.
			long duration = handler.getDuration();
			VLog.v(TAG, "PlaybackCrop onFinish duration = " + duration + " isFromUser = " + isCancel);
			if (duration < PLAYBACK_CROP_DURATION_MIN) {
				onCancel(handler);
				VToast.makeLong(R.string.play_live_crop_down_video_error);
			} else {
				playerLib.stop();
				waitingDialog = WaitingDialog.createGeneralDialog(LightLivePlayerActivity.this,
						getString(R.string.play_live_save_crop_video));
				waitingDialog.show(60);
				handler.saveFile(device);
			}
		}

		@Override
		public void onDurationCheck(PlaybackCropHandler handler, long startTimeMs, long duration) {
			if (handler.isStop())
				return;
			// Builds the elapsed-time label; for example 75000 ms gives 15 seconds and 1 minute,
			// shown as "1 minute 15 second" with the transfer rate appended.
			String durationText = duration / 1000 % 60 + " " + getString(R.string.comm_second);
			long minute = duration / 1000 / 60;
			if (minute > 0) {
				durationText = minute + " " + getString(R.string.comm_minute) + " " + durationText;
			}
			tvCropDuration.setText(getString(R.string.about_update_downed) + " " + durationText +" ("+getTransportRateText()+")");
			// Marks the cropped span on the ruler from its start time over its duration.
			rulerSeekbar.updateCrop(startTimeMs, duration);
			if (duration >= PLAYBACK_CROP_DURATION_MIN) {
				tvCropBtn.setBackgroundResource(R.drawable.player_icon_light_done_enable);
			}
			if (duration >= PLAYBACK_CROP_DURATION_MAX) {
				handler.completeByUser();
			}
		}

		@Override
		public void onCancel(PlaybackCropHandler handler) {
			// Re-posts itself to the main thread when called from elsewhere, because it changes
			// views.
			if (!SystemUtils.isInMainThread()) {
				runOnUi(new Runnable() {
					@Override
					public void run() {
						onCancel(handler);
					}
				});
				return;
			}
			updateSmallStreamView();
			tvCropDuration.setVisibility(View.GONE);
			findViewById(R.id.iv_setting_action).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_backaction).setVisibility(View.VISIBLE);
			findViewById(R.id.media_bar_portrait).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_device_name)).setText(device.getName());

			findViewById(R.id.rl_ctrl_normal).setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_by_left_into_show));
			findViewById(R.id.rl_ctrl_crop).setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_by_left_out_hide));
			findViewById(R.id.rl_ctrl_normal).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_ctrl_crop).setVisibility(View.GONE);

			// Passing -1 and 0 clears the crop mark from the ruler.
			rulerSeekbar.updateCrop(-1, 0);
			tvCropDuration.setVisibility(View.GONE);
			if (waitingDialog != null)
				waitingDialog.dismiss();
		}

		@Override
		public void onSaveResult(final PlaybackCropHandler handler, final VVideo mediaFile) {
			// A null file cancels the crop with an error toast; onCancel moves itself to the main
			// thread, so this check may run before the thread switch.
			if (mediaFile == null) {
				onCancel(handler);
				VToast.makeLong(R.string.play_live_crop_down_video_error);
				return;
			}
			if (!SystemUtils.isInMainThread()) {
				runOnUi(new Runnable() {
					@Override
					public void run() {
						onSaveResult(handler, mediaFile);
					}
				});
				return;
			}
			// Restores the normal UI 500 ms later unless the activity is finishing, then opens the
			// saved clip's local path in LocalPlayerActivity.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!isFinishing()) {
						onCancel(handler);
					}
				}
			}, 500);
			Intent intent = new Intent(getContext(), LocalPlayerActivity.class);
			intent.putExtra("extra", new String[] { mediaFile.localUrl });
			intent.putExtra("position", 0);
			intent.putExtra("extra_bssid", device.bssid);
			intent.putExtra("extra_uuid",device.devUuid);
			startActivity(intent);
		}
	};
	/**
	 * Each message is posted to uiHandler and dropped if the activity has been destroyed by the
	 * time it runs; this method always returns false.
	 */
	@Override
	//注意：data数据可能为空，so用到的地方做了空指针校验
	public boolean msgArrival(final int msgId, final Object data) {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				if( isActivityDestroyed==true ){
					return;
				} else {
					onMsgChange(msgId,data);
				}
			}
		});

		return false;
	}

	/**
	 * Dispatches the registered message ids. Ids 263426 and 262145 close the screen when their
	 * data equals this device; otherwise 262145 rebuilds the player and forces preview again while
	 * visible. Id 197892 refreshes the ruler only when its data equals the device currently
	 * operated.
	 */
	private void onMsgChange(int msgId,Object data){
		switch (msgId) {
			case 327936:
			case 327937:
			case 2228225:
			case 264449:
				updateRecrodStatusView();
				break;
			case 263426:
				if (device.equals(data)) {
					finish();
				}
				break;
			case 262145:
				if (device.equals(data)) {
					finish();
					return;
				}
				runOnUi(() -> {
					VLog.v(TAG,"后路断开3,正在切换前路  isVisible = " +isVisible() + device.getCurOprDev()  );
					if(isVisible()) {
						playerLib.setPreviewCodeStreamExToCallBack(true);
						playerLib.destory();
						onActionPreviewStart(true);
					}
				});
				break;
			case 265220:
				updateMediaSwitchView();
				break;
			case 265221:
				rulerSeekbar.updateScale(device.getCurOprDev());
				break;
			case 197892:
				if (device.getCurOprDev().equals(data)) {
					rulerSeekbar.updateScale(device.getCurOprDev());
				}
				break;
			case 2293766:
				if(isVisible()){
					mediaCtrl.toPlaylive();
					updateRecrodStatusView();
				}
				break;
			case 720897:
				updateMapmodelView();
				break;
			default:
				break;
		}
	}

	/**
	 * Uses smallPlayerLib, so createMediaPlayer must already have run, or the controller is given
	 * a null small player.
	 */
	@Override
	protected AbsLightPlayerController createPlayerController() {
		mediaCtrl = new LightLivePlayerController(this, playerLib, device);
		mediaCtrl.setSmallPlayerLib(smallPlayerLib);
		return mediaCtrl;
	}

	/**
	 * Type 18 with cached frame settings is used for RTSP-capable devices, type 17 with the
	 * preview encoding otherwise. onHardDecodeUnsupported repeats the same setup, so changes here
	 * need to be mirrored there.
	 */
	@Override
	protected AbsMediaPlayerLib createMediaPlayer() {
		if (VerConstant.supportLiveRtsp(device)) {
			playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this,
					18, isTryHardDecode);
			playerLib.setCachaBtimapFrame(3,2);
		} else {
			playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this, 17,
					isTryHardDecode);
			playerLib.setStreamEncType(device.params.previewEncType);
		}
		playerLib.init();
		playerLib.setShowSurfaceViewBottom(true);
		playerLib.setHwDecodeMode(isTryHardDecode);
		playerLib.setPlayBack(true);
		playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
		if (VerConstant.needShowNetworkPlayBufferTip(device)) {
			playerLib.setPlaybackShowCache(true);
		}
		// 画中画多媒体播放库
		smallPlayerLib = (TcpDirectMediaPlayer) MediaPlayerFactory.getMediaPlayerLib(surfaceViewSmall, LightLivePlayerActivity.this,
				3, false);
		smallPlayerLib.setShowSurfaceViewBottom(true);
		smallPlayerLib.setHwDecodeMode(false);
		smallPlayerLib.init();
		smallPlayerLib.setCurAspectRatio(2);
		// Places the small surface above the window so it stays visible over the main video
		// surface.
		surfaceViewSmall.setZOrderOnTop(true);
		surfaceViewSmall.getHolder().setFormat(PixelFormat.TRANSPARENT);
		return playerLib;
	}

	public void onActionBackpressed(View v) {
		onBackPressed();
	}

	/**
	 * Runs after the storage permission is granted, ignoring repeated taps within 1500 ms. Devices
	 * without crop support open the device playback list. With a thumbnail open and a ruler time
	 * set, a tap plays that time instead of cropping, and in preview the ruler shows a hint.
	 * Otherwise the screen returns to portrait and the map closes; then the crop is finished (only
	 * at 5000 ms or more) or started.
	 */
	public void onActionCrop(View v) {
		AppLib.getInstance().phoneMgr.storeMgr.requestPermissionAndCreateDir(this, () -> {
			if(TouchUtils.debounce(1500)){
				return;
			}
			if (device.devApiType == 1 || device.devApiType == 2
					|| VerConstant.unSupportCrop(device)) {
				onActionGotoAlbum(null);
				return;
			}
			if (mediaCtrl.isPreview() || playbackThumbLayout.getVisibility() == View.VISIBLE) {
				if (playbackThumbLayout.getVisibility() == View.VISIBLE
						&& rulerSeekbar.getCurrentSeekTime() != -1 && v != null) {
					playbackThumbImage.setTag(playbackThumbImage.getId(), rulerSeekbar.getCurrentSeekTime());
					playTask.run();
					return;
				}
				if (mediaCtrl.isPreview()) {
					rulerSeekbar.showOptHint(-1, device);
					return;
				}
			}
			if (isLandscape())
				enableAutoGrivate(false, false);
			//点了界面，回放缩略图先关掉
			onActionSwitchMapmode(null);
			playbackThumbLayout.setVisibility(View.GONE);
			if (mediaCtrl.isCroping()) {
				if (cropCallback.getHandler().getDuration() < PLAYBACK_CROP_DURATION_MIN)
					VToast.makeShort(R.string.share_video_crop_time_too_short);
				else
					cropCallback.getHandler().completeByUser();
			} else {
				mediaCtrl.startCrop(cropCallback);
			}
		});
	}

	public void onActionCropCancel(View v) {
		cancelCropAndExit(false);
	}

	/**
	 * Stops the player before leaving. A null view asks the next screen for the device's playback
	 * list only, a real tap for the album only; both use the connected device's uuid and bssid.
	 */
	public void onActionGotoAlbum(final View v) {
		AppLib.getInstance().phoneMgr.storeMgr.requestPermissionAndCreateDir(this, () -> {
			playerLib.stop();
			Intent intent = new Intent(getContext(), CameraLiveActivity.class);
			intent.putExtra("extra_uuid", device.getCurConnectDev().devUuid);
			intent.putExtra("extra_bssid", device.getCurConnectDev().bssid);
			if (v == null)
				intent.putExtra("is_only_device_playback", true);
			else
				intent.putExtra("is_only_device_album", true);
			startActivity(intent);
		});
	}

	public void onActionGotoFormatSdcard(View v) {
		// Confirming the exception dialog opens device settings with the storage section flag set.
		SimpleDialog dlg = DialogUitls.createExceptionDialog(this, device);
		dlg.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
			@Override
			public void onConfirm(SimpleDialog dlg) {
				super.onConfirm(dlg);
				Intent intent = new Intent(getContext(), DeviceSettingNewActivity.class);
				intent.putExtra("extra_uuid", device.devUuid);
				intent.putExtra("extra_bssid", device.bssid);
				intent.putExtra("key_device_storage", true);
				startActivity(intent);
			}
		});
		dlg.show();
	}

	/**
	 * The snapshot thumbnail's tag holds the last VImage taken; nothing opens during a crop or
	 * before any snapshot.
	 */
	public void onActionGotoImagePager(View v) {
		if (mediaCtrl.isCroping()) {
			return;
		}
		VImage img = (VImage) ivSnapshotThumb.getTag(ivSnapshotThumb.getId());
		if (img == null)
			return;

		Intent intent = new Intent(LightLivePlayerActivity.this, DownloadImageActivity.class);
		intent.putExtra("key_download_images", new String[] { img.localUrl });
		intent.putExtra("key_download_image_position", 0);
		startActivity(intent);
	}

	public void onActionGotoSetting(View v) {
		Intent intent = new Intent(this, DeviceSettingNewActivity.class);
		intent.putExtra("extra_uuid", device.devUuid);
		intent.putExtra("extra_bssid", device.bssid);
		startActivity(intent);
	}

	/**
	 * A null view always shows the OSD and ruler. Taps in portrait are ignored, and in landscape a
	 * tap toggles both.
	 */
	public void onActionOsd(View v) {
		if (isPortrait() && v != null)
			return;
		View osdLayout = findViewById(R.id.media_osd_layout);
		if (v != null && osdLayout.getVisibility() != View.GONE) {
			osdLayout.setVisibility(View.GONE);
			rulerSeekbar.setVisibility(View.INVISIBLE);
		} else {
			osdLayout.setVisibility(View.VISIBLE);
			rulerSeekbar.setVisibility(View.VISIBLE);
		}
	}

	public void onActionPlaybackCancel(View v) {
		playbackThumbLayout.setVisibility(View.GONE);
		if (mediaCtrl.isCroping()) {
			return;
		}
		// The ruler returns to the current playback start (seconds times 1000) or to -1 when
		// previewing or without playback info.
		LightLivePlayerController.PlaybackInfo info = mediaCtrl.getPlaybackInfo();
		if (mediaCtrl.isPreview() || info == null) {
			rulerSeekbar.seekTo(-1, false);
		} else {
			rulerSeekbar.seekTo(info.start * 1000L, false);
		}
	}

	public void onActionPlaybackStart(View v) {
		playbackThumbLayout.setVisibility(View.GONE);
		Object timeObj = playbackThumbImage.getTag(playbackThumbImage.getId());
		if (timeObj == null || !(timeObj instanceof Long)) {
			onActionPreviewStart();
			return;
		}
		long timeMs = (long) timeObj;
		// The stored time is in milliseconds and the controller lookup takes seconds, for example
		// 1700000123000 becomes 1700000123. With no recording at that time, live preview starts
		// instead.
		LightLivePlayerController.PlaybackInfo info = mediaCtrl.getPlaybackInfo(timeMs / 1000);
		if (info != null) {
			mediaCtrl.toPlayback(info);
		} else {
			onActionPreviewStart();
		}
	}

	public void onActionPreviewStart() {
		onActionPreviewStart(false);
	}
	/**
	 * Resets the first-frame flag and retry counter, then switches to live only when forced, when
	 * not already previewing, or when the player is not playing, so repeated calls during a
	 * running preview do nothing.
	 */
	public void onActionPreviewStart( boolean forceStartPreview) {
		isPlayerFrameOut = false;
		rtspErrorRetryCount = 0;
		if (mediaCtrl != null && playerLib != null && (forceStartPreview|| !mediaCtrl.isPreview() || !playerLib.isPlaying())) {
			this.mediaCtrl.toPlaylive();
		}
	}

	public void onActionSnapshot(View v) {
		// Runs after the storage permission is granted. Devices with devApiType 1, or for which
		// VerConstant.isMStarDevice returns true, need a healthy SD card before a snapshot is
		// attempted.
		AppLib.getInstance().phoneMgr.storeMgr.requestPermissionAndCreateDir(this, () -> {
			if(onActionSnapshotClick){
				return;
			}
			if(!device.isSdcardStatsOK() && (device.devApiType == 1
					||(VerConstant.isMStarDevice(device)))){
				VToast.makeLong(R.string.dialog_device_exception_title);
				return;
			}
			onActionSnapshotClick = true;
			mediaCtrl.snapshoot(new VCallBack() {

				@Override
				public Object callBack(Object data) {
					// The callback returns null on failure, a String as a message to show, or a
					// VImage for a saved snapshot.
					if (data == null) {
						VToast.makeLong(R.string.snapshot_failed);
						onActionSnapshotClick = false;
						return null;
					} else if (data instanceof String) {
						VToast.makeLong((String) data);
						onActionSnapshotClick = false;
						return data;
					}

					final VImage img = (VImage) data;
					// Removing the pending hide task first restarts the thumbnail's display timer
					// for each new snapshot.
					uiHandler.removeCallbacks(snapshootTask);
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							if(isActivityDestroyed){
								return;
							}
							AnimationSet as = new AnimationSet(false);
							if (isPortrait()) {
								View rlActionbar = findViewById(R.id.rl_actionbar);
								View root = findViewById(R.id.root_view);
								// In portrait the thumbnail also slides up, starting at the height
								// ratio of the space below the video to the video itself; for
								// example root 2000, video 607 and bar 150 give
								// (2000-607-150)/607, about 2.05.
								float dimens = (root.getHeight() - surfaceView.getHeight() - rlActionbar.getHeight())
										* 1.0f / surfaceView.getHeight();
								Animation tAni = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
										TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
										-dimens, TranslateAnimation.RELATIVE_TO_SELF, 0);
								tAni.setDuration(350);
								as.addAnimation(tAni);
							}

							// The thumbnail starts at the video's size and shrinks to its own
							// size, pivoting on its bottom-left corner.
							float dimensW = surfaceView.getWidth() * 1.0f / ivSnapshotThumb.getWidth();
							float dimensH = surfaceView.getHeight() * 1.0f / ivSnapshotThumb.getHeight();
							Animation sAni = new ScaleAnimation(dimensW, 1.0f, dimensH, 1.0f,
									ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f);
							sAni.setDuration(isPortrait() ? 350 : 200);
							as.addAnimation(sAni);
							as.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									onActionSnapshotClick = false;
								}
							});
							ivSnapshotThumb.setAnimation(as);
							ivSnapshotThumb.setVisibility(View.INVISIBLE);
							ivSnapshotThumb.setTag(ivSnapshotThumb.getId(), img);
							ivSnapshotThumb.setVisibility(View.VISIBLE);
							ivSnapshotThumb.setImageDrawable(
									new BitmapDrawable(LightLivePlayerActivity.this.getResources(), img.localUrl));
							// The thumbnail hides after 2 seconds during a crop and after 5
							// seconds otherwise.
							uiHandler.postDelayed(snapshootTask, mediaCtrl.isCroping() ? 2000 : 5000);
						}
					});
					// Tells the local resource manager about the new image path so other listeners
					// can pick it up.
					AppLib.getInstance().localResMgr.notifyMessage(198145, img.localUrl);
					return data;
				}
			});
		});
	}

	/**
	 * Ignores taps within 3000 ms and during a crop. The player is destroyed before the camera is
	 * switched; a running playback then continues at the same moment on the other camera, or
	 * preview starts when that camera has no recording there.
	 */
	public void onActionSwitchCamera(View v) {
		if (TouchUtils.debounce(3000)) {
			return;
		}
		if(mediaCtrl.isCroping()){
			return;
		}
		if(device.isSupportSwitch()){
			LightLivePlayerController.PlaybackInfo info = mediaCtrl.getPlaybackInfo();
			device.getCurOprDev().associatDevSwitchDev();
			playerLib.setPreviewCodeStreamExToCallBack(true);
			playerLib.destory();
			if (info != null && !mediaCtrl.isPreview()) {
				LightLivePlayerController.PlaybackInfo ninfo = mediaCtrl
						.getPlaybackInfo(mediaCtrl.getPlaybackTimeMs() / 1000);
				if(ninfo == null){
					onActionPreviewStart(true);
				} else {
					mediaCtrl.toPlayback(ninfo);
				}
			} else {
				onActionPreviewStart(true);
			}
		}
	}

	/**
	 * A null view always closes the map panel without animation. A tap toggles it with bottom
	 * slide animations, and opening it also hides the data panel and resets its toggle icon.
	 */
	public void onActionSwitchMapmode(View v) {
		View trackLayout = findViewById(R.id.track_model_layout);
		//地图显示的时候点击播放地图模式按钮
		if ((v == null) || trackLayout.getVisibility() == View.VISIBLE) {
			trackLayout.setVisibility(View.GONE);
			if (v != null) {
				trackLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out));
			}
		} else {
			panelView.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.track_data_switch)).setImageResource(R.drawable.player_icon_mapmode_data_open);

			trackLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in));
			trackLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Flips and stores the dial setting, then refreshes the map menu so both toggle icons and the
	 * tip match it.
	 */
	public void onActionSwitchSR(View v) {
		AppLib.getInstance().configMgr.config.isShwoPlayerDial = !AppLib.getInstance().configMgr.config.isShwoPlayerDial;
		AppLib.getInstance().configMgr.configDao.update(AppLib.getInstance().configMgr.config);
		updateMapmodelView();
	}

	public void onActionSwitchScreenOrientation(View v) {
		if (mediaCtrl.isCroping()) {
			return;
		}
		// Ignored during a crop; otherwise asks the base class to turn the screen to the other
		// orientation.
		enableAutoGrivate(false, isPortrait());
	}

	public void onActionSwitchTrackData(View v) {
		ImageView imageView = (ImageView) findViewById(R.id.track_data_switch);
		if(panelView.getVisibility() == View.VISIBLE){
			imageView.setImageResource(R.drawable.player_icon_mapmode_data_open);
			panelView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.right_out));
			panelView.setVisibility(View.GONE);
		}else{
			imageView.setImageResource(R.drawable.player_icon_mapmode_data_close);
			panelView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.right_in));
			panelView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Back first offers to quit a crop and leave the screen, then turns landscape back to
	 * portrait, and only after that leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (mediaCtrl.isCroping()) {
			cancelCropAndExit(true);
			return;
		}
		if (isLandscape()) {
			enableAutoGrivate(false, false);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCameraWifiConnected(Device device) {
	}

	@Override
	public void onInternetConnected(WifiHandler handler) {
	}

	/**
	 * Closes the screen on the UI thread when the camera Wi-Fi drops, unless the activity is
	 * already destroyed.
	 */
	@Override
	public void onCameraWifiDisconnected(boolean isDirectlyDisconnect) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				if (isDestroyed()) {
					return;
				}
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_small_stream:
			case R.id.tv_small_stream_landscape:
				showSmallOrBigStreamPopWindow(v);
				break;
			default:
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateLayoutByOrientation();
	}

	/**
	 * The layout and views are built before the device lookup; a missing device finishes the
	 * activity before initData, which therefore always sees a device.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableAutoGrivate(false, false);
		setContentView(R.layout.activity_light_live_player);
		getSupportActionBar().hide();
		initView();
		isFromeDeviceSearch = getIntent().getBooleanExtra("is_from_device_search",false);
		String uuid = getIntent().getStringExtra("extra_uuid");
		String bssid = getIntent().getStringExtra("extra_bssid");
		device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
		VLog.v(TAG,"uuid: " + uuid +"  ,bssid: " + bssid + " ,device isNull:" + (device == null));
		if (device == null) {
			finish();
			return;
		}
		DisplayUtils.keepScreenOn(this, true);
		initData();
	}

	@Override
	protected void onDestroy() {
		// exitDevice runs before super.onDestroy, matching intoDevice in initData.
		IDeviceRouter router = DeviceRouterMgr.getInstance().router;
		if(router instanceof NpdDeviceRouter){
			((NpdDeviceRouter) router).exitDevice(device);
		}
		super.onDestroy();
		ddSportView.onDestroy();
		AppLib.getInstance().devMgr.unRegister(this);
		AppLib.getInstance().alarmMgr.unRegister(this);
		AppLib.getInstance().localResMgr.unRegister(this);
		AppLib.getInstance().devnetMgr.unRegister(this);
		AppLib.getInstance().phoneMgr.netMgr.unRegisterNetworkSwitchListener(this);
		if(device!=null)
			AppLib.getInstance().liveMgr.unRegisteLiveListener(0);
		trackMgr.unRegister(this);
		AnimationDrawable ad = (AnimationDrawable) statusRecord.getBackground();
		ad.stop();
		mapviewHandler.destroy();
		trackHandler.destroy();
		guideHandler.destroy();
		h265Handler.destroy();
		passwordHandler.destroy();
		adasValidateHandler.destroy();
		panelView.destroy();
		rulerSeekbar.destroy();
	}

	/**
	 * Stores the flag that updateMapmodelView reads, so the map-mode hint stays hidden from then
	 * on.
	 */
	public void onMapmodeHint(final View v) {
		findViewById(R.id.tv_mapmode_hint).setVisibility(View.GONE);
		VParams.putParam("youmera_first_hint_gps_tagboolean", true);
	}

	/**
	 * Shows the buffering text and disables both camera-switch buttons until onMediaReady enables
	 * them again.
	 */
	@Override
	public void onMediaBuffering(int percent) {
		if (bufferText.getVisibility() != View.VISIBLE) {
			bufferText.setVisibility(View.VISIBLE);
		}
		mediaSwitchLandscapeBtn.setEnabled(false);
		mediaSwitchBtn.setEnabled(false);
	}

	@Override
	public void onPlayFile(Object fInfo) {
		// A null file means live preview: panels and ruler reset, crop buttons look disabled, a
		// cover snapshot is requested again, and Integer.MAX_VALUE is sent to the track handler,
		// as onPlayProgress does in preview.
		if (fInfo == null) {
			ddSportView.resetView();
			panelView.resetView();
			rulerSeekbar.seekTo(-1, false);
			setCropBtnBackgroundResource(R.drawable.player_icon_light_crop_disable);
			ivCropMapmode.setBackgroundResource(R.drawable.player_icon_mapmode_crop_disable);
			isNeedSnapshotUserDeviceCover=true;
			trackHandler.updatePlaytime(Integer.MAX_VALUE);
		} else if (fInfo instanceof LightLivePlayerController.PlaybackInfo) {
			ddSportView.resetView();
			panelView.resetView();
			// For playback, the ruler and the track are moved to the controller's current playback
			// time in milliseconds.
			long position = mediaCtrl.getPlaybackTimeMs();
			rulerSeekbar.seekTo(position, false);
			setCropBtnBackgroundResource(R.drawable.player_sel_light_crop);
			ivCropMapmode.setBackgroundResource(R.drawable.player_sel_mapmode_crop);
			trackHandler.updatePlaytime(position);
		}
		updateSmallStreamView();
		updateRecrodStatusView();
		updateMediaSwitchView();
	}

	/**
	 * Picture-in-picture is shown only in preview on devices that support it; otherwise
	 * switch-capable devices get the switch buttons, and other devices show neither.
	 */
	private void updateMediaSwitchView() {
		VLog.v(TAG,"updateMediaSwitchView;device.isSupportSwitch():" + device.isSupportSwitch());
		if(device.isSupportSwitch()) {
			if(mediaCtrl.isPreview() && !VerConstant.isNotSupportPictureInPicture(device)) {
				smallMediaLayout.setVisibility(View.VISIBLE);
				surfaceViewSmall.setVisibility(View.VISIBLE);
				mediaSwitchBtn.setVisibility(View.GONE);
				mediaSwitchLandscapeBtn.setVisibility(View.GONE);
			}else {
				smallMediaLayout.setVisibility(View.GONE);
				surfaceViewSmall.setVisibility(View.GONE);
				mediaSwitchBtn.setVisibility(View.VISIBLE);
				mediaSwitchLandscapeBtn.setVisibility(View.VISIBLE);
			}
		}else {
			smallMediaLayout.setVisibility(View.GONE);
			surfaceViewSmall.setVisibility(View.GONE);
			mediaSwitchLandscapeBtn.setVisibility(View.GONE);
			mediaSwitchBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPlayProgress(long cur, long max) {
		// Preview progress only pushes Integer.MAX_VALUE to the track handler. Playback progress
		// is handled on the UI thread and ignored until the playback time is positive.
		if(mediaCtrl == null) return;
		if( mediaCtrl.isPreview() ){
			trackHandler.updatePlaytime(Integer.MAX_VALUE);
		} else {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					if (isActivityDestroyed) {
						return;
					}
					long time = 0;
					if (mediaCtrl.isCroping()) {
						time = mediaCtrl.getPlaybackTimeMs();
						if(time > 0) {
							// During a crop the ruler label shows the time plus 200 ms, the ruler
							// follows the playhead and the crop length is checked again.
							rulerSeekbar.updatePlaytime(TimeUtils.formatFull(time + 200, false));
							rulerSeekbar.seekTo(time, false);
							mediaCtrl.checkCropTime();
						}
					} else if (mediaCtrl.isPlayback()) {
						time = mediaCtrl.getPlaybackTimeMs();
						if(time > 0) {
							trackHandler.updatePlaytime(time);
						}
					}
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lays out again, starts the connection task whose callbacks begin preview, reports
		// preview state 1 (onStop sends 0) and queues the hint check.
		if (device != null &&  isActivityDestroyed == false) {
			isNeedSnapshotUserDeviceCover=true;
			updateLayoutByOrientation();
			networkMgr.startNetworkConnectTask(device, connTask);
			DevapiSender.sendPreViewStatus(device, 1);
			checkHint();
			updateView();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Drops a pending live-start message, lets the H.265 dialog show again later, resets the
		// play mode and reports preview state 0.
		uiHandler.removeMessages(MSG_INIT_PLAY_LIVE);
		h265Handler.resetUpdateDlgFlag();
		AppLib.getInstance().liveMgr.setPlayMode(0);
		DevapiSender.sendPreViewStatus(device, 0);
	}

	@Override
	protected void onPlayNext(String nextKey) {
		// Only acts while visible; when the controller has no next recording for the key, live
		// preview starts.
		if (!isVisible()) {
			return;
		}
		LightLivePlayerController.PlaybackInfo info = mediaCtrl.getNextPlaybackInfo(nextKey);
		if (info == null) {
			onActionPreviewStart();
		} else {
			mediaCtrl.toPlayback(info);
		}
	}

	@Override
	protected void onMediaError() {
		if (this.mediaCtrl != null) {
			VLog.e(TAG, "onMediaError(): isPreview: " + this.mediaCtrl.isPreview());
		}
		// RTSP-based players that have not yet produced a frame in preview are restarted, up to
		// two times: the counter goes 0 to 1 to 2, and the third error is reported.
		if(playerLib instanceof RtspDecodAndIjkPlayerLib || playerLib instanceof RtspDecodAndExoPlayerLib) {
			if( mediaCtrl != null && mediaCtrl.isPreview() && isPlayerFrameOut == false ){
				if(rtspErrorRetryCount < 2) {
					rtspErrorRetryCount++;
					//尝试两次无果 就弹窗，不必弹出连接的非必要的错误提示语。影响用户体验
					this.mediaCtrl.toPlaylive();
					return;
				}
			}
		}

		VToast.makeShort(R.string.player_playing_err);
		// After the toast, a preview error closes the screen, while a playback error leaves it
		// open.
		if (this.mediaCtrl != null && this.mediaCtrl.isPreview()) {
			finish();
		}
	}

	@Override
	protected void onMediaReady() {
		bufferText.setVisibility(View.GONE);
		mediaSwitchLandscapeBtn.setEnabled(true);
		mediaSwitchBtn.setEnabled(true);
		// Once per preview session, the current decoded frame is saved in the background as the
		// device cover. Each player type exposes its cached frame differently, and
		// TcpAndMediaPlayerLib returns without one, so the flag is set again for the next ready
		// event.
		if(isNeedSnapshotUserDeviceCover && mediaCtrl.isPreview()){
			isNeedSnapshotUserDeviceCover=false;
			VRunnable outMsRun=new VRunnable("snapshot_to_device_cover") {
				boolean saved = false;
				@Override
				protected void afterRun() {
					isNeedSnapshotUserDeviceCover=!saved;
				}
				@Override
				public void vrun() {
					if(!mediaCtrl.isPreview()){
						return;
					}
					CacheBitmap cbmp =null ;
					if(playerLib instanceof TcpAndIjkPlayerLib){
						TcpAndIjkPlayerLib ijkPlayerLib = (TcpAndIjkPlayerLib) playerLib;
						cbmp  = ijkPlayerLib.getLivePlayer().decoder.getShowCacheBitmap();
					}else if(playerLib instanceof TcpAndMediaPlayerLib){
						return;
					}else if(playerLib instanceof TcpDirectMediaPlayer){
						TcpDirectMediaPlayer natvPlayerLib =(TcpDirectMediaPlayer) playerLib;
						cbmp  = natvPlayerLib.decoder.getShowCacheBitmap();
					} else if (playerLib instanceof RtspDecodAndIjkPlayerLib) {
						RtspDecodAndIjkPlayerLib ijkPlayerLib = (RtspDecodAndIjkPlayerLib) playerLib;
						cbmp  = ijkPlayerLib.getLivePlayer().decoder.getShowCacheBitmap();
					} else if (playerLib instanceof TcpAndExoPlayerLib) {
						IDecoder decoder =  ((TcpAndExoPlayerLib) playerLib).getLivePlayer().decoder;
						if(decoder!=null) {
							cbmp = decoder.getShowCacheBitmap();
						}
					} else if (playerLib instanceof RtspDecodAndExoPlayerLib) {
						RtspDecoderHandle decoderHandle =  ((RtspDecodAndExoPlayerLib) playerLib).getLivePlayer().decoder;
						if(decoderHandle!=null) {
							cbmp = decoderHandle.getShowCacheBitmap();
						}
					}
					// Only a cached bitmap not marked free is saved, after its parent directory is
					// created.
					if(cbmp != null && !cbmp.isFree) {
						String mediaCoverUrl = AppLib.getInstance().phoneMgr.storeMgr.getDeviceCoverSaveUrl(device);
						FileUtils.createIfNoExists(new File(mediaCoverUrl).getParent());
						saved = ImgUtils.saveBitmapToFilePng(cbmp.bitmap, mediaCoverUrl);
					}
				}
			};
			outMsRun.start();
		}
	}

	@Override
	protected void onMediaInfo(int errType, Object arg) {
		super.onMediaInfo(errType, arg);
		// Types 0 and 274 mark that the player has produced output, which stops onMediaError's
		// RTSP retries.
		if (errType == 0
				|| errType == 274) {
			isPlayerFrameOut = true;
		}
	}

	@Override
	protected void onHardDecodeUnsupported() {
		VLog.v(TAG, "native is not support , switch to custom play.");
		if( GlobalConfig.IS_DEV_MODE ) {
			VToast.makeLong("此机器不支持回放硬解（需定位）自动切软解预览");
		}
		// A second unsupported report while already in software mode closes the screen; otherwise
		// the player is rebuilt like createMediaPlayer with hardware decoding off and preview
		// restarts.
		if (!isTryHardDecode) {
			finish();
			return;
		}
		isTryHardDecode = false;
		playerLib.destory();
		if (VerConstant.supportLiveRtsp(device)) {
			playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this, 18, isTryHardDecode);
			playerLib.setCachaBtimapFrame(3, 2);
		} else {
			playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this, 17, isTryHardDecode);
			playerLib.setStreamEncType(device.params.previewEncType);
		}
		playerLib.init();
		playerLib.setShowSurfaceViewBottom(true);
		playerLib.setHwDecodeMode(isTryHardDecode);
		playerLib.setPlayBack(true);
		playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
		if (VerConstant.needShowNetworkPlayBufferTip(device)) {
			playerLib.setPlaybackShowCache(true);
		}
		onActionPreviewStart();
	}

	/**
	 * Confirming ends the crop through completeByCancle with the exit flag and closes the screen
	 * when isExit is true; the cancel button keeps cropping.
	 */
	private void cancelCropAndExit(final boolean isExit) {
		SimpleDialog dialog = new SimpleDialog(this);
		dialog.setSimpleDes(getString(R.string.video_crop_quit_download_dialog_content));
		dialog.setSimpleConfirmTxt(getString(R.string.video_crop_quit));
		dialog.setSimpleCancelTxt(getString(R.string.video_crop_continue_download));
		dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
			@Override
			public void onConfirm(SimpleDialog dlg) {
				super.onConfirm(dlg);
				cropCallback.getHandler().completeByCancle(isExit);
				if(isExit)
					finish();
			}
		});
		dialog.show();
	}

	private Runnable snapshootTask = new Runnable() {
		@Override
		public void run() {
			ivSnapshotThumb.setVisibility(View.INVISIBLE);
		}
	};

	private void checkHint() {
		// After one second, at most one prompt opens, in this priority: playback guide, password
		// change (only when opened from device search), H.265 setting, ADAS calibration. The guide
		// and password callbacks call this again, so the prompts follow one another.
		runOnUiDelayed(new Runnable() {
			@Override
			public void run() {
				if(!guideHandler.isAlreadyShow() && DeviceRouterMgr.getInstance().supporter.isSupportSeekbarPlayback()) {
					guideHandler.checkAndShowGuide(-1);
				}else if(isFromeDeviceSearch && !passwordHandler.isAlreadyShow()){//修改默认密码
					passwordHandler.showModifyDevicePassword();
				}else if(h265Handler.isNeedShow()) {//h265开关是否打开检测
					h265Handler.checkAndSettingH265Dialog(LightLivePlayerActivity.this);
				}else if(adasValidateHandler.isNeedShow()) { //adas校准框检测
					adasValidateHandler.showAdasValidateDialog();
				}
			}
		}, 1000);
	}

	public void updateSurfaceView() {
		// Preview gives the main player aspect mode 1, playback mode 2; the small player always
		// uses mode 2.
		if( mediaCtrl.isPreview() ){
			playerLib.setCurAspectRatio(1);
			smallPlayerLib.setCurAspectRatio(2);
		} else {
			playerLib.setCurAspectRatio(2);
			smallPlayerLib.setCurAspectRatio(2);
		}
		playerLib.setShowSurfaceViewBottom(true);
		smallPlayerLib.setShowSurfaceViewBottom(true);
		playerLib.updateZoomMode();
		smallPlayerLib.updateZoomMode();
	}

	private void updateSmallStreamView(){
		// The quality buttons appear only for devices with small-stream support, in playback
		// outside a crop, and on an unassociated or master device; the portrait or landscape
		// variant matches the orientation.
		if (device.supportSmallStream == 1 && mediaCtrl.isPlayback() && !mediaCtrl.isCroping()
				&& (!device.getCurOprDev().isAssociated() || device.getCurOprDev().isMasterDev())){
			if(isPortrait()) { //竖屏
				tvSmallStream.setVisibility(View.VISIBLE);
				tvSmallStreamLandScape.setVisibility(View.GONE);
			} else { //横屏
				tvSmallStream.setVisibility(View.GONE);
				tvSmallStreamLandScape.setVisibility(View.VISIBLE);
			}
			tvSmallStreamSetText();
		} else {
			tvSmallStream.setVisibility(View.GONE);
			tvSmallStreamLandScape.setVisibility(View.GONE);
		}
	}

	private void updateView(){
		TextView nameText = (TextView) findViewById(R.id.tv_device_name);
		nameText.setText(device.getName());
	}

	private void updateMapmodelView(){
		GpsStateInfo info = trackMgr.gpsStateInfo;
		// A state above 0 shows the GPS menu, state 2 shows the fix-OK icon and other positive
		// states the no-fix icon; 0 or less closes the map and hides the GPS controls.
		if(info.state > 0){
			gpsMenuRlayout.setVisibility(View.VISIBLE);
			// The first-time map hint stays visible until onMapmodeHint stores the flag.
			boolean isHasHintShow = (Boolean) VParams.getParam("youmera_first_hint_gps_tagboolean", Boolean.FALSE);
			findViewById(R.id.tv_mapmode_hint).setVisibility(isHasHintShow ? View.GONE : View.VISIBLE);
			ivLiveFragmentSRLandscapeToggle.setVisibility(View.VISIBLE);
			ddSportView.setVisibility(View.VISIBLE);
			boolean isShwoPlayerDial =  AppLib.getInstance().configMgr.config.isShwoPlayerDial;
			ivLiveFragmentSRToggle.setBackground(ResourcesCompat.getDrawable(getResources(),
					isShwoPlayerDial ? R.drawable.ic_sr_open : R.drawable.ic_sr_close,null));
			ivLiveFragmentSRLandscapeToggle.setBackground(ResourcesCompat.getDrawable(getResources(),
					isShwoPlayerDial ? R.drawable.ic_sr_open : R.drawable.ic_sr_close,null));
			tvLiveFragmentSRTips.setVisibility(isShwoPlayerDial ? View.VISIBLE : View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.track_gps_status);
			if (info.state == 2) {
				imageView.setImageResource(R.drawable.player_icon_mapmode_gpsok);
			} else
				imageView.setImageResource(R.drawable.player_icon_mapmode_gpsunok);
			ddSportView.updateGPSStateChange(info);
		} else {
			onActionSwitchMapmode(null);
			gpsMenuRlayout.setVisibility(View.GONE);
			ivLiveFragmentSRLandscapeToggle.setVisibility(View.GONE);
			ddSportView.setVisibility(View.GONE);
		}
	}

	private void updateRecrodStatusView(){
		// Both indicators are hidden first, so each branch shows only what applies. An SD card
		// problem shows the storage message; in preview devApiType 1 follows recordInfo.isStarted
		// and devApiType 0 shows the animated record icon; playback also hides the stopped text.
		statusSdcard.setVisibility(View.GONE);
		statusRecord.setVisibility(View.GONE);
		if (!device.isSdcardStatsOK()) {
			statusRecordStop.setVisibility(View.GONE);
			statusSdcard.setVisibility(View.VISIBLE);
			statusSdcard.setText(device.getName() + getString(R.string.device_storage_exception));
		}else if (mediaCtrl.isPreview()) {
			if(device.devApiType == 1){
				if(device.recordInfo.isStarted){
					statusRecordStop.setVisibility(View.GONE);
					statusRecord.setVisibility(View.VISIBLE);
				}else{
					statusRecordStop.setVisibility(View.VISIBLE);
					statusRecord.setVisibility(View.GONE);
				}
			} else {
				if(device.params.autoRecord == 0 && device.devApiType == 1){
					statusRecordStop.setVisibility(View.GONE);
					statusRecord.setVisibility(View.VISIBLE);
				} else if( device.devApiType == 0 ){
					statusRecord.setVisibility(View.VISIBLE);
				}
			}
		} else {
			statusRecordStop.setVisibility(View.GONE);
		}
	}

}
