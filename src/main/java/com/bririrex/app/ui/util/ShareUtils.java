/*
 * Builds and launches share flows for photos, videos, plain text and web links. Installed apps
 * that accept ACTION_SEND are queried into AppInfo lists, scored by package prefix and sorted,
 * then added as custom logos on a OnekeyShare panel. Tapping a logo sends an explicit intent to
 * that app; if SportUtils.isH265VideoFile flags the video, it is first transcoded through
 * VideoOperateService and TranscodeListener. Link shares go directly to ShareSDK platforms, and a
 * wrapper listener forwards the result. The singleton keeps state across calls: the app lists, the
 * last-used app per media type, the mode flag and pending duration set by showShare or
 * showShareOther, and the square entry. init must run before any method that uses mContext.
 */
package com.bririrex.app.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.LoginActivity;
import com.bririrex.app.ui.activity.ShareEditActivity;
import com.bririrex.app.ui.activity.VideoFilterActivity;
import com.bririrex.app.ui.handlerview.ShareThirdPlatformHandler;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IMsgObserver so msgArrival can refresh the square entry's icon and label after the
 * message registered in init.
 */
public class ShareUtils implements IMsgObserver {
	
	/**
	 * volatile, so the double-checked creation in getInstance cannot hand other threads a partly
	 * built instance.
	 */
	private static volatile ShareUtils instance;
	
	private static final String TAG = "ShareUtils";
	
	/**
	 * One share target: the package and activity class used to build an explicit intent, plus the
	 * label and icon shown on the panel. There is no equals override, so contains() on the lists
	 * matches only the very objects those lists hold.
	 */
	public static class AppInfo implements Comparable<AppInfo>{
		public String appPkgName;
		public String appLauncherClassName;
		public String appShowName;
		public Drawable appShowIcon;
		/**
		 * Starts at -1. sortNativeApps adds package boosts to it, and compareTo puts higher values
		 * first.
		 */
		public int sortIndex = -1;
		@Override
		public String toString() {
			return "AppInfo [appPkgName=" + appPkgName
					+ ", appLauncherClassName=" + appLauncherClassName
					+ ", appShowName=" + appShowName + ", appShowIcon="
					+ appShowIcon + "]";
		}
		/**
		 * Sorts in descending order, so an app scored 899 comes before one scored 599.
		 * Collections.sort is stable, so apps with equal scores keep their query order.
		 */
		@Override
		public int compareTo(AppInfo another) {
			if (this.sortIndex > another.sortIndex) {
				return -1;
			} else if (this.sortIndex < another.sortIndex) {
				return 1;
			}
			return 0;
		}
	}
	
	/**
	 * Click handler for the square entry. showShareInner and showShares fill its public fields
	 * just before adding it to a panel, so it acts on whatever the latest panel set.
	 */
	public static class SquareListener implements View.OnClickListener {
		public ArrayList<Uri> uris;
		public long[] videoDurations;
		public OnekeyShare oks;
		public int resType;
		public Context mContext;
		public SquareListener(Context mContext){
			this.mContext = mContext;
		}
		@Override
		public void onClick(final View view) {
				// The cooldown and login check run first. onViewClick is called from the callback
				// whatever success value that callback reports.
				ShareUtils.checkShareEnable(VApplication.getApplication().curActivity, new ServerUiUtils.OnLogonCallback() {
					@Override
					public void onLogon(boolean success) {
						onViewClick(view);
					}
				});
		}
		
		
		public void onViewClick(View view) {
			// At most 9 files go on. With 12 uris, a toast names the limit and only the first 9
			// are kept.
			int mAlbumMaxSelectCount = 9;
			if (uris.size() > mAlbumMaxSelectCount) {
				VToast.makeShort(MessageFormat.format(mContext.getString(R.string.svr_sync_max_img), mAlbumMaxSelectCount));
				// subList is a view backed by the old list, so it is copied into a new ArrayList
				// before uris is replaced.
				List<Uri> temp = uris.subList(0, mAlbumMaxSelectCount);
				uris = new ArrayList<Uri>();
				uris.addAll(temp);
			}
			String[] urls = new String[uris.size()];
			for (int i = 0; i < uris.size(); i++) {
				urls[i] = uris.get(i).getPath();
			}

			// Images open the editor with every path. Videos open the filter screen with only the
			// first path and the first duration, so videoDurations must hold at least one entry.
			if (resType == SHARE_TYPE_IMG) {
				Intent intent = new Intent(mContext, ShareEditActivity.class);
				intent.putExtra("select_result_list", urls);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} else if (resType == SHARE_TYPE_VIDEO) {
				AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(
						StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_ONROAD_BEFORE));
				Intent intent = new Intent(mContext, VideoFilterActivity.class);
				intent.putExtra("key_src_video_path", urls[0]);
				intent.putExtra("key_video_duration", videoDurations[0]);
				intent.putExtra("key_is_share_video", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
			// Starts the cooldown that checkShareEnable and isAllowShare2OnroadByTime read.
			VParams.putParam("onroad_share_last_time_taglong", System.currentTimeMillis());
		}
	}
	/**
	 * Media type codes, compared with == everywhere in this class. SHARE_TYPE_TEXT sends only
	 * EXTRA_TEXT.
	 */
	public static int SHARE_TYPE_IMG = 0;
	/**
	 * The MIME type is used to query handlers, and getShareAppList also uses it to choose which
	 * all-list to fill.
	 */
	public static String SHARE_TYPE_IMG_DES = "image/*";
	public static int SHARE_TYPE_VIDEO = 1;
	public static String SHARE_TYPE_VIDEO_DES = "video/*";
	public static int SHARE_TYPE_TEXT = 2;
	public SquareListener ddpSquareListener;
	/**
	 * Filtered lists: the apps in the matching all-list, minus packages named in customShares.
	 */
	private List<AppInfo> nativeImgShares = new ArrayList<AppInfo>();
	private List<AppInfo> nativeVideoShares = new ArrayList<AppInfo>();
	/**
	 * Every exported ACTION_SEND handler for the type. getShareAppList appends to these lists, and
	 * nothing in this class clears them.
	 */
	private List<AppInfo> nativeAllImgShares = new ArrayList<AppInfo>();
	private List<AppInfo> nativeAllVideoShares = new ArrayList<AppInfo>();
	/**
	 * Guards getShareAppList and the list reads in showShares.
	 */
	private Object listLock = new Object();
	/**
	 * Package names left out of the filtered lists. It must be filled before the lists are built.
	 */
	private List<String> customShares = new ArrayList<String>();
	/**
	 * Scratch list for the flag == 0 panel, cleared and rebuilt on each such call.
	 */
	private List<AppInfo> otherShareList = new ArrayList<AppInfo>();
	/**
	 * 微信好友
	 */
	private static final String SHAREWX = "Wechat";
	/**
	 * 新浪微博
	 */
	private static final String SHARESINAWEIBO = "SinaWeibo";
	/**
	 * 微信朋友圈
	 */
	private static final String SHAREWXMOMENTS = "WechatMoments";
	/**
	 * ShareSDK platforms, each hidden on panels that should show only custom logos. It stays null
	 * until the background task sets it, and every use checks for null.
	 */
	private Platform[] singlePlatforms;
	@SuppressWarnings("unused")
	private Platform[] mutilPlatforms;
	/**
	 * 目前使用的图片应用分享信息
	 */
	AppInfo lastUsedImgInfo;
	/**
	 * 目前使用的视频应用分享信息
	 */
	AppInfo lastUsedVideoInfo;
	
	/**
	 * Square entry with the highest score. Its icon and name are reloaded from resources in init
	 * and in msgArrival.
	 */
	private AppInfo ddpSquareInfo;
	public static int MAX_SORT_INDEX = 999999;
	/**
	 * Weibo text limit. makeSinaWeiboInfo cuts longer text to exactly this many characters.
	 */
	private static final int SINAWEIBO_CONTENT_SIZE = 140;
	/**
	 * 平台的插入字符串参数
	 */
	private static final String SINAWEIBO_AT_OBJ = " [来自@示例相机] ";

	private static final String SINAWEIBO_TOPIC = " #示例相机#";

	private static final String DETAIL_TEXT = "详情:";
	/**
	 * The single transcode dialog. TranscodeStartTask creates it, TranscodeProgressTask updates
	 * it, and TranscodeListener dismisses it.
	 */
	WaitingDialog progressDlg = null;
    /**
     * Duration handed to the square listener for the next video share. -1 means none is pending.
     */
    private long videoDuration = -1;
    Context mContext;
    /**
     * 1 gives the normal panel with the square entry. 0, set through showShareOther, gives a
     * one-time panel of other apps; showShareInner resets it to 1 after using it.
     */
    private int flag = 1;
    
	/**
	 * Lazy singleton using double-checked locking on the class. The inner check stops two threads
	 * that both saw null from creating two instances.
	 */
	public static ShareUtils getInstance() {
		if (instance == null) {
			synchronized (ShareUtils.class) {
				if (instance == null) {
					instance = new ShareUtils();
				}
			}
		}
        return instance;
	}
	
	/**
	 * Must run before the other methods: it sets mContext, creates the square listener and entry,
	 * and registers for message 65537. The VTask defined here holds the work that fills
	 * customShares, both filtered lists and singlePlatforms.
	 */
	public void init(Context context) {
		mContext = context;
		ddpSquareListener = new SquareListener(context);
		new VTask<Object, Integer>() {
			protected void doPost(Integer result) {
				
			}
			
			protected Integer doBackground(Object obj) {
				// customShares is filled first so that getShareAppList can drop these packages
				// from the filtered results it returns.
				if (GlobalConfig.isSupportShareTencentMm()) {
					customShares.add("com.tencent.mm");
				}
				if (GlobalConfig.isSupportShareSinaWeibo()) {
					customShares.add("com.sina.weibo");
				}
				nativeImgShares = getShareAppList(SHARE_TYPE_IMG_DES);
				nativeVideoShares = getShareAppList(SHARE_TYPE_VIDEO_DES);
				mutilPlatforms = new Platform[0];
				// A first failure is logged and the call is retried once. An exception from the
				// retry is not caught here.
				try {
					singlePlatforms = ShareSDK.getPlatformList();
				} catch (Exception e) {
					VLog.e(TAG, e);
					singlePlatforms = ShareSDK.getPlatformList();
				}
				// Becomes an empty array so that loops over it never meet null.
				if (singlePlatforms == null) {
					singlePlatforms = new Platform[0];
				}
				return null;
			}
		};

		ddpSquareInfo = new AppInfo();
		ddpSquareInfo.appShowIcon = context.getResources().getDrawable(R.drawable.share_square_logo);
		ddpSquareInfo.appShowName = context.getString(R.string.upload_icon_name_square);
		ddpSquareInfo.sortIndex = MAX_SORT_INDEX;
		// 65537 is the only message id that msgArrival acts on.
		LanguageMgr.getInstance().register(65537, this);
	}
	
	/**
	 * Checks only the video all-list, whatever media is being shared, and shows a no-client toast
	 * when the package is absent. getPlatformAppInfo uses it for the QQZone fallback.
	 */
	public boolean isSupportSingleShareForNative(AppInfo targetAppInfo) {
		boolean isTargetExsit = false;
		for (AppInfo info : nativeAllVideoShares) {
			if (info.appPkgName.equals(targetAppInfo.appPkgName)) {
				isTargetExsit = true;
				break;
			}
		}
		if (!isTargetExsit) {
			VToast.makeShort(R.string.share_no_client);
		}
		return isTargetExsit;
	}
	
	/**
	 * The target must be in the all-list for resType, otherwise a toast is shown. A file that
	 * isH265VideoFile flags by name is sent as the transcoded copy: an existing copy is reused;
	 * otherwise transcoding starts and TranscodeListener shares once it ends.
	 */
	public void doSingleShareForNative(AppInfo appInfo, int resType, Uri fileUri, String curSrcShowPath, String content) {
		boolean isTargetExsit = false;
		for (AppInfo info : resType == SHARE_TYPE_IMG ? nativeAllImgShares : nativeAllVideoShares) {
			if (info.appPkgName.equals(appInfo.appPkgName)) {
				isTargetExsit = true;
				break;
			}
		}
		if (isTargetExsit) {
			if (SportUtils.isH265VideoFile(FileUtils.getFileName(curSrcShowPath))) {
				// The target path is derived from the source path, so output from an earlier run
				// is found here and reused without transcoding again.
				String targetFile = VideoOperateService.getTempH264VideoTargetName(curSrcShowPath, false);
				File f = new File(targetFile);
				if (f.exists()) {
					Uri fileUri2 = Uri.parse(VVideo.makeFileUrl(targetFile));
					shareThirdPlatform(appInfo, resType, fileUri2, content);
					return;
				}
				VideoOperateService service = VideoOperateService.getinstance(mContext);
				// If transcoding fails, the listener shares the untouched fileUri instead.
				TranscodeListener listener = new TranscodeListener(this, targetFile, appInfo, resType, content, fileUri);
				service.transcodingVideo(curSrcShowPath, targetFile, listener);
				return;
			}
			shareThirdPlatform(appInfo, resType, fileUri, content);
		} else {
			VToast.makeShort(R.string.share_no_client);
			return;
		}
	}
	
	public void doShareForNative(AppInfo appInfo, int resType, Uri fileUri, String content) {
		shareThirdPlatform(appInfo, resType, fileUri, content);
	}
	
	/**
	 * Sends one file, or text only, straight to appInfo's activity; it is used by the direct
	 * calls, the panel logos and TranscodeListener.
	 */
	final void shareThirdPlatform(AppInfo appInfo, int resType, Uri fileUri, String content) {
		VLog.v(TAG, "shareThirdPlatform appInfo = " + appInfo + ", resType = " + resType + ", fileUri = " + fileUri + ", content = " + content);
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// The explicit component sends the intent straight to the chosen activity and skips
			// the system chooser.
			sharingIntent.setComponent(new ComponentName(appInfo.appPkgName, appInfo.appLauncherClassName));
			if (resType == SHARE_TYPE_IMG) {
				sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
				// From API 31 the file path is wrapped as a FileProvider content Uri. The
				// authority must match a provider the app declares, or getUriForFile throws and
				// the catch below logs it.
				if (Build.VERSION.SDK_INT >= 31) {
					fileUri = FileProvider.getUriForFile(mContext, "com.youmera.apps.camera.takephoto.fileprovider", new File(fileUri.getPath()));
					VLog.v(TAG, "shareThirdPlatform new fileUri=" + fileUri);
				}
				sharingIntent.setType("image/*");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
			} else if (resType == SHARE_TYPE_VIDEO) {
				sharingIntent.setType("video/*");
				if (Build.VERSION.SDK_INT >= 31) {
					sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					fileUri = FileProvider.getUriForFile(mContext, "com.youmera.apps.camera.takephoto.fileprovider", new File(fileUri.getPath()));
					VLog.v(TAG, "shareThirdPlatform new fileUri=" + fileUri);
				}
				sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
				sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
			} else if (resType == SHARE_TYPE_TEXT) {
				// Text-only share: a wildcard type with just EXTRA_TEXT and no stream.
				sharingIntent.setType("*/*");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
			}
			// NEW_TASK lets startActivity work when mContext is not an Activity.
			sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(sharingIntent);
		} catch (Exception e) {
			VLog.e(TAG, "分享出现问题", e);
		}
	}
	
	/**
	 * Cooldown in whole seconds since the last square share that onViewClick recorded. Example:
	 * with a limit of 60 and the last share 45 s ago, span is 45; the toast shows the remaining
	 * 15000 ms formatted, and false is returned. A stored 0 means no earlier share. Past the
	 * cooldown, ServerUiUtils.checkLogonAndDoSomething gives the result.
	 */
	public static boolean checkShareEnable(Activity activity, ServerUiUtils.OnLogonCallback callback) {
		long lastTime = (Long)VParams.getParam("onroad_share_last_time_taglong", 0L);
		long span = (System.currentTimeMillis() - lastTime) / 1000;
		long shareTimeSpanLimit = AppLib.getInstance().userMgr.getShareToOnroadTimeSpan();
		if (span < shareTimeSpanLimit) {
			String msg = String.format(VApplication.getContext().getString(R.string.onroad_msg_share_timespan_hint), TimeUtils.formatDurationTime((shareTimeSpanLimit - span) * 1000));
			VToast.makeShort(msg);
			return false;
		}
		return ServerUiUtils.checkLogonAndDoSomething(activity, callback);
	}

	/**
	 * Applies the same cooldown as checkShareEnable, then requires a logged-in user. Otherwise it
	 * shows a toast and opens LoginActivity using the singleton's mContext, so init must have run.
	 */
	public static boolean isAllowShare2OnroadByTime() {
		long lastTime = (Long)VParams.getParam("onroad_share_last_time_taglong", 0L);
		long span = (System.currentTimeMillis() - lastTime) / 1000;
		long shareTimeSpanLimit = AppLib.getInstance().userMgr.getShareToOnroadTimeSpan();
		if (span < shareTimeSpanLimit) {
			String msg = String.format(VApplication.getContext().getString(R.string.onroad_msg_share_timespan_hint), TimeUtils.formatDurationTime((shareTimeSpanLimit - span) * 1000));
			VToast.makeShort(msg);
			return false;
		}
		User loginUser = AppLib.getInstance().userMgr.getUser();
		if (loginUser != null && loginUser.isLogon) {
			return true;
		} else {
			VToast.makeShort(R.string.user_need_logon);
			Intent intent = new Intent(getInstance().mContext, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getInstance().mContext.startActivity(intent);
		}
		return false;
	}
	
	/**
	 * Goes through showShareOther with flag 0, so the panel lists the video-capable apps except
	 * three packages, even for images. Video paths become file URLs through makeFileUrl; image
	 * strings are parsed as given.
	 */
	public void shareNative(boolean isVideo, String path, long videoDuration) {
		if (isVideo) {
			showShareOther(VApplication.getContext(), true, "", Uri.parse(VVideo.makeFileUrl(path)), videoDuration, SHARE_TYPE_VIDEO, 0);
		} else {
			showShareOther(VApplication.getContext(), true, "", Uri.parse(path), 0, SHARE_TYPE_IMG, 0);
		}
	}
	
	/**
	 * Queries the handlers for one MIME type, appends each exported one to the matching all-list,
	 * and returns a new sorted list without the customShares packages.
	 */
	private List<AppInfo> getShareAppList(String showType) {
		synchronized (listLock) {
			List<AppInfo> shareInfos = new ArrayList<AppInfo>();
			PackageManager pm = mContext.getPackageManager();
			List<ResolveInfo> resolves = getShareApps(mContext, showType);
			// Returns null rather than an empty list here, so a caller that assigns the result
			// then holds null.
			if (resolves == null) {
				return null;
			}
			for (ResolveInfo ri : resolves) {
				// An explicit intent from this app cannot start a non-exported activity, so such
				// activities are skipped.
				if (!ri.activityInfo.exported)
					continue;
				String pkgName = ri.activityInfo.packageName;
				AppInfo appInfo = new AppInfo();
				appInfo.appPkgName = pkgName;
				appInfo.appLauncherClassName = ri.activityInfo.name;
				appInfo.appShowName = ri.loadLabel(pm).toString();
				appInfo.appShowIcon = ri.loadIcon(pm);
				if (showType.equals(SHARE_TYPE_IMG_DES)) {
					nativeAllImgShares.add(appInfo);
				} else if (showType.equals(SHARE_TYPE_VIDEO_DES)) {
					nativeAllVideoShares.add(appInfo);
				}
				
				boolean isCustomedVersion = false;
				for (String str : customShares) {
					if (str.equalsIgnoreCase(pkgName)) {
						isCustomedVersion = true;
						break;
					}
				}
				
				// A customShares package still stays in the all-list; it is left out only of the
				// returned list.
				if (isCustomedVersion) {
					continue;
				}
				shareInfos.add(appInfo);
			}
			if (showType.equals(SHARE_TYPE_IMG_DES)) {
				sortNativeApps(nativeAllImgShares);
			} else if (showType.equals(SHARE_TYPE_VIDEO_DES)) {
				sortNativeApps(nativeAllVideoShares);
			}
			sortNativeApps(shareInfos);
			return shareInfos;
		}
	}
	
	/**
	 * Adds a boost per package prefix, then sorts in descending order. The com.youku boost sits
	 * outside the else-if chain, and the chain takes the first prefix that matches, so
	 * com.tencent.mm gets +900 and not also the com.tencent +600. From the default -1,
	 * com.tencent.mm reaches 899, com.tencent.mobileqq 599, and an unmatched app stays at -1.
	 * Boosts are added to the current value, not assigned.
	 */
	private void sortNativeApps(List<AppInfo> shareInfos) {
		//判断是不是需要提升排序序号
		for (AppInfo appInfo : shareInfos) {
			if (appInfo.appPkgName.startsWith("com.youku")) {
				appInfo.sortIndex = appInfo.sortIndex + 1000;
			}
			if (appInfo.appPkgName.startsWith("com.tencent.mm")) {
				appInfo.sortIndex = appInfo.sortIndex + 900;
			} else if (appInfo.appPkgName.startsWith("com.sina.weibo")) {
				appInfo.sortIndex = appInfo.sortIndex + 800;
			} else if (appInfo.appPkgName.startsWith("com.qzone")) {
				appInfo.sortIndex = appInfo.sortIndex + 700;
			} else if (appInfo.appPkgName.startsWith("com.tencent")) {
				appInfo.sortIndex = appInfo.sortIndex + 600;
			} else if (appInfo.appPkgName.startsWith("com.alibaba")) {
				appInfo.sortIndex = appInfo.sortIndex + 500;
			} else if (appInfo.appPkgName.startsWith("im.yixin")) {
				appInfo.sortIndex = appInfo.sortIndex + 400;
			}
		}
		Collections.sort(shareInfos);
	}
	
	/**
	 * Lists the activities that handle ACTION_SEND with this MIME type in the default category,
	 * the same set a chooser would offer.
	 */
	private List<ResolveInfo> getShareApps(Context context, String showType) {
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType(showType);
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, 0);
		return appList;
	}

	/**
	 * Shares a link card through ShareSDK's QQ platform. An empty title or description becomes a
	 * single space; other text goes through the emoji phrase conversion. A network URL is sent as
	 * an image URL, and anything else as a local image path. When a listener is given, it receives
	 * onError with code 0, onComplete or onCancel.
	 */
	public void shareQQLink(Context context, String title, String desc, String imgUrl, String targetLinkUrl, final ShareThirdPlatformHandler.OnShareListener listener) {
		Platform.ShareParams shareParams = new Platform.ShareParams();
		title = StringUtils.isEmpty(title) ? " " : StringUtils.phraseStr2EmojiText(title).toString();
		desc = StringUtils.isEmpty(desc) ? " " : StringUtils.phraseStr2EmojiText(desc).toString();
		shareParams.setTitle(title);
		shareParams.setText(desc);
		shareParams.setTitleUrl(targetLinkUrl);
		if (StringUtils.isNetworkUrl(imgUrl)) {
			shareParams.setImageUrl(imgUrl);
		} else {
			shareParams.setImagePath(imgUrl);
		}
		Platform platform = ShareSDK.getPlatform(QQ.NAME);
		if (listener != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					VLog.e(TAG, platform + " " + action, t);
					listener.onError(0, t);
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					listener.onComplete();
				}
				@Override
				public void onCancel(Platform platform, int action) {
					listener.onCancel();
				}
			});
		}
		platform.share(shareParams);
	}
	
	/**
	 * Works the same as shareQQLink on the QZone platform, and falls back to the QQ platform when
	 * ShareSDK returns no QZone platform.
	 */
	public void shareQZoneLink(Context context, String title, String desc, String imgUrl, String targetLinkUrl, final ShareThirdPlatformHandler.OnShareListener listener) {
		Platform.ShareParams shareParams = new Platform.ShareParams();
		title = StringUtils.isEmpty(title) ? " " : StringUtils.phraseStr2EmojiText(title).toString();
		desc = StringUtils.isEmpty(desc) ? " " : StringUtils.phraseStr2EmojiText(desc).toString();
		
		shareParams.setTitle(title);
		shareParams.setText(desc);
		shareParams.setTitleUrl(targetLinkUrl);
		if (StringUtils.isNetworkUrl(imgUrl)) {
			shareParams.setImageUrl(imgUrl);
		} else {
			shareParams.setImagePath(imgUrl);
		}
		
		Platform platform = ShareSDK.getPlatform(QZone.NAME);
		if (platform == null) {
			VLog.v(TAG, "QZone platform is null");
			platform = ShareSDK.getPlatform(QQ.NAME);
		}
		if (listener != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					VLog.e(TAG, platform + " " + action, t);
					listener.onError(0, t);
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					listener.onComplete();
				}
				@Override
				public void onCancel(Platform platform, int action) {
					listener.onCancel();
				}
			});
		}
		platform.share(shareParams);
	}
	
	/**
	 * Webpage-type share to Wechat friends. On error, it reports code 2 when WechatUtil finds no
	 * client installed, and code 0 otherwise.
	 */
	public void shareWechatFrientsLink(Context context, String title, String desc, String imgUrl, String targetLinkUrl, final ShareThirdPlatformHandler.OnShareListener listener) {
		final WechatUtil wechatUtil = new WechatUtil();
		Platform.ShareParams shareParams = new Platform.ShareParams();
		title = StringUtils.isEmpty(title) ? " " : StringUtils.phraseStr2EmojiText(title).toString();
		desc = StringUtils.isEmpty(desc) ? " " : StringUtils.phraseStr2EmojiText(desc).toString();
		
		shareParams.setTitle(title);
		shareParams.setText(desc);
		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		shareParams.setUrl(targetLinkUrl);
		if (StringUtils.isNetworkUrl(imgUrl)) {
			shareParams.setImageUrl(imgUrl);
		} else {
			shareParams.setImagePath(imgUrl);
		}
		
		Platform platform = ShareSDK.getPlatform(Wechat.NAME);
		if (listener != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					VLog.e(TAG, platform + " " + action, t);
					if (!wechatUtil.isWxInstalled()) {
						listener.onError(2, t);
					} else {
						listener.onError(0, t);
					}
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					listener.onComplete();
				}
				@Override
				public void onCancel(Platform platform, int action) {
					listener.onCancel();
				}
			});
		}
		platform.share(shareParams);
	}
	
	/**
	 * Works the same as shareWechatFrientsLink, but on the WechatMoments platform.
	 */
	public void shareWechatMomentsLink(Context context, String title, String desc, String imgUrl, String targetLinkUrl, final ShareThirdPlatformHandler.OnShareListener listener) {
		final WechatUtil wechatUtil = new WechatUtil();
		Platform.ShareParams shareParams = new Platform.ShareParams();
		title = StringUtils.isEmpty(title) ? " " : StringUtils.phraseStr2EmojiText(title).toString();
		desc = StringUtils.isEmpty(desc) ? " " : StringUtils.phraseStr2EmojiText(desc).toString();
		
		shareParams.setTitle(title);
		shareParams.setText(desc);
		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		shareParams.setUrl(targetLinkUrl);
		if (StringUtils.isNetworkUrl(imgUrl)) {
			shareParams.setImageUrl(imgUrl);
		} else {
			shareParams.setImagePath(imgUrl);
		}
		
		Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
		if (listener != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					VLog.e(TAG, platform + " " + action, t);
					if (!wechatUtil.isWxInstalled()) {
						listener.onError(2, t);
					} else {
						listener.onError(0, t);
					}
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					listener.onComplete();
				}
				@Override
				public void onCancel(Platform platform, int action) {
					listener.onCancel();
				}
			});
		}
		platform.share(shareParams);
	}
	
	/**
	 * Weibo gets no title: the description, link and optional source are merged into one text by
	 * makeSinaWeiboInfo. An empty description becomes "" here, not a space. If location is given,
	 * it is read as latitude then longitude and needs two entries.
	 */
	public void shareWeiboLink(Context context, String title, String desc, float[] location, String imgUrl, String targetLinkUrl, String shareSource, final ShareThirdPlatformHandler.OnShareListener listener) {
		Platform.ShareParams shareParams = new Platform.ShareParams();
		desc = StringUtils.isEmpty(desc) ? "" : StringUtils.phraseStr2EmojiText(desc).toString();
		desc= makeSinaWeiboInfo(desc, targetLinkUrl, shareSource);
		shareParams.setText(desc);
		if (StringUtils.isNetworkUrl(imgUrl)) {
			shareParams.setImageUrl(imgUrl);
		} else {
			shareParams.setImagePath(imgUrl);
		}
		if (location != null) {
			shareParams.setLatitude(location[0]);
			shareParams.setLongitude(location[1]);
		}
		Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
		if (listener != null) {
			platform.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					VLog.e(TAG, platform + " " + action, t);
					listener.onError(0, t);
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					listener.onComplete();
				}
				@Override
				public void onCancel(Platform platform, int action) {
					listener.onCancel();
				}
			});
		}
		platform.share(shareParams);
	}

	/**
	 * 新浪微博的输出信息
	 *
	 * @param title
	 *            正文内容
	 * @param desc
	 *            详情地址
	 * @param shareSource
	 *            附加在末尾的文本
	 * @return 插入的文本信息
	 */
	private String makeSinaWeiboInfo(String title, String desc, String shareSource) {
		// Parts in order: the topic (DDPai mode only), the body, the mention (DDPai mode only),
		// the detail label plus the link, then two spaces plus the source when the source is not
		// null.
		String[] items = new String[] {
				GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai ? SINAWEIBO_TOPIC : "", title,
				GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai ? SINAWEIBO_AT_OBJ : "",
				DETAIL_TEXT + desc,
				shareSource != null ? ("  " + shareSource) : "" };
		int fixedLen = 0;
		for (int i = 0; i < items.length; i++)
			fixedLen += items[i].length();
		// Over 140 characters, only the body is cut, so the total is exactly 140. Outside DDPai
		// mode, with a 20-character link and no source, the fixed parts are 3 + 20 = 23, so the
		// body keeps 140 - 23 - 3 = 114 characters plus "...". If the fixed parts exceed 137
		// characters, canUseCount is negative and substring throws.
		if (fixedLen > SINAWEIBO_CONTENT_SIZE) {
			int fixCount = items[0].length() + items[2].length() + items[3].length() + items[4].length();
			int canUseCount = SINAWEIBO_CONTENT_SIZE - fixCount - 3;
			items[1] = items[1].substring(0, canUseCount) + "...";
		}

		String result = "";
		for (int i = 0; i < items.length; i++)
			result += items[i];
		return result;
	}
	
	/**
	 * Copies the link to the clipboard as plain text. An empty or null link leaves the clipboard
	 * unchanged.
	 */
	public void shareLink(Context context, String link) {
		ClipboardManager myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		if(!TextUtils.isEmpty(link)) {
			ClipData myClip = ClipData.newPlainText("ShareUtils", link);
			myClipboard.setPrimaryClip(myClip);
		}
	}

	/**
	 * The duration reaches the square listener only when square sharing is supported; the rest
	 * follows the five-argument overload.
	 */
	private void showShareInner(final Context context, final boolean silent, final String content, final Uri fileUri, final long videoDuration2, final int type) {
		if (GlobalConfig.isSupportShareDdpaiSquare()) {
			ddpSquareListener.videoDurations = new long[] { videoDuration2 };
		}
		showShareInner(context, silent, content, fileUri, type);
	}

	/**
	 * Builds the single-file panel. Logos are added in this order: the square entry (normal mode),
	 * the last-used app, then the rest of the chosen list. The panel is shown only once the
	 * network task reports a connection.
	 */
	private void showShareInner(final Context context, final boolean silent, final String content, final Uri fileUri, final int type) {
		VLog.v(TAG, "showShareInner GlobalConfig.isSupportShareDdpaiSquare() = " + GlobalConfig.isSupportShareDdpaiSquare() + ", flag = " + flag);
		final OnekeyShare oks = new OnekeyShare();
		if (flag !=0) {
			if (GlobalConfig.isSupportShareDdpaiSquare()) {
				ddpSquareListener.uris = new ArrayList<Uri>();
				ddpSquareListener.uris.add(fileUri);
				ddpSquareListener.oks = oks;
				ddpSquareListener.resType = type;
				oks.setCustomerLogo(ImgUtils.drawableToBitmap(ddpSquareInfo.appShowIcon),
					ddpSquareInfo.appShowName, ddpSquareListener);
			}
		}
		
		// For video, or in custom versions, every ShareSDK platform is hidden, so only the custom
		// app logos remain.
		if (type == SHARE_TYPE_VIDEO || GlobalConfig.isCustomVersion()) {
			if (singlePlatforms != null) {
				for (Platform platform : singlePlatforms) {
					oks.addHiddenPlatform(platform.getName());
				}
			}
		}
		
		oks.disableSSOWhenAuthorize();
		// Image shares get no title; other types use the app name.
		if (type != SHARE_TYPE_IMG) {
			oks.setTitle(mContext.getString(R.string.app_name));
		}
		oks.setText(content);
		oks.setImagePath(fileUri.getEncodedPath());// 分享路径
		oks.setFilePath(fileUri.getEncodedPath());// 分享路径
		// Counts completed ShareSDK shares through fcMgr, per platform name and media type. Errors
		// and cancels are only logged.
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				// 操作失败的处理代码
				VLog.i(TAG, "分享错误" + platform.getName());
			}

			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				VLog.i(TAG, "分享成功" + platform.getName());
				VLog.i(TAG, "分享的资源" + res.toString());
				if (type == SHARE_TYPE_VIDEO) {
					if (platform.getName().equals(SHAREWX) || platform.getName().equals(SHAREWXMOMENTS))
						AppLib.getInstance().fcMgr.updateData("weixinVideo");
					else if (platform.getName().equals(SHARESINAWEIBO))
						AppLib.getInstance().fcMgr.updateData("weiboVideo");
				} else {
					if (platform.getName().equals(SHAREWX) || platform.getName().equals(SHAREWXMOMENTS))
						AppLib.getInstance().fcMgr.updateData("weixinImg");
					else if (platform.getName().equals(SHARESINAWEIBO))
						AppLib.getInstance().fcMgr.updateData("weiboImg");
				}
			}

			@Override
			public void onCancel(Platform platform, int action) {
				// 操作取消的处理代码
				VLog.i(TAG, "分享取消" + platform.getName());
			}
		});
		// whether notifier when share completed
		oks.setSilent(silent);
		if (type == SHARE_TYPE_IMG) {
			// && binds tighter than ||, so the last-used image app is added when it is in the
			// filtered list, or, in custom versions, when it is in the all-list.
			if (GlobalConfig.isCustomVersion() && nativeAllImgShares.contains(lastUsedImgInfo) || nativeImgShares.contains(lastUsedImgInfo)) {
				addAppInfo(oks, lastUsedImgInfo, content, fileUri, type);
			}
		} else {
			if (nativeAllVideoShares.contains(lastUsedVideoInfo)) {
				addAppInfo(oks, lastUsedVideoInfo, content, fileUri, type);
			}
		}

		// One-time other-apps mode: whatever the type, it takes the video all-list minus three
		// packages and does not skip the last-used app, then resets flag so the next panel is
		// normal.
		if(flag == 0) {
			otherShareList.clear();
			for (AppInfo info : nativeAllVideoShares) {
				if (!info.appPkgName.equals("com.tencent.mm") && !info.appPkgName.equals("com.sina.weibo")
						&& !info.appPkgName.equals("com.tencent.mobileqq")) {
					otherShareList.add(info);
				}
			}
			for (AppInfo appInfo : otherShareList) {
				addAppInfo(oks, appInfo, content, fileUri, type);
			}
			flag = 1;
		} else {
			// Normal mode: images use the all-list in custom versions and the filtered list
			// otherwise; videos always use the all-list. The last-used app is skipped because it
			// was already added above.
			for (AppInfo appInfo : type == SHARE_TYPE_IMG ? (GlobalConfig.isCustomVersion() ? nativeAllImgShares : nativeImgShares) : nativeAllVideoShares) {
				if (type == SHARE_TYPE_IMG && lastUsedImgInfo != null && appInfo.appLauncherClassName.equals(lastUsedImgInfo.appLauncherClassName))
					continue;
				if (type == SHARE_TYPE_VIDEO && lastUsedVideoInfo != null && appInfo.appLauncherClassName.equals(lastUsedVideoInfo.appLauncherClassName))
					continue;
				if (GlobalConfig.isRoadEyesVersion() && type == SHARE_TYPE_VIDEO && "com.instagram.android".equalsIgnoreCase(appInfo.appPkgName)) {
					continue;
				}
				addAppInfo(oks, appInfo, content, fileUri, type);
			}
		}
		// 启动分享
		AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
			public void onException(int excepType) {

			}

			// If connected, the panel shows at once and true is returned. If not connected where
			// DeviceConnectUtils.unsupportedHandlerWIFIApi() is true, a toast appears and the
			// panel shows anyway. Otherwise a waiting dialog opens and false is returned;
			// onConnectResult closes the dialog and shows the panel on success.
			public boolean onPreConn(boolean isConned, boolean isNetworkApp) {
				if (!isConned && DeviceConnectUtils.unsupportedHandlerWIFIApi()) {
					VToast.makeShort(R.string.sim_no_network_tip);
					oks.show(mContext);
					return true;
				}
				if (isConned) {
					oks.show(mContext);
				} else {
					String msg = context.getString(R.string.comm_con_wait_internet_switch);
					WaitingDialog.createGeneralDialog(context, msg).show(25);
				}
				return isConned;
			}

			public boolean onConnecting() {
				return false;
			}

			public void onConnectResult(boolean isSucc, boolean isOvertime) {
				WaitingDialog.dismissGeneralDialog();
				if (isSucc) {
					oks.show(mContext);
				} else{
					VToast.makeShort(R.string.comm_msg_net_connected_fail);
				}
			}
		});
	}
	
	/**
	 * Adds one app logo whose click shares the single file. Null is ignored, which covers a
	 * lastUsed field that has not been set yet.
	 */
	private void addAppInfo(final OnekeyShare oks, final AppInfo appInfo, final String content, final Uri fileUri, final int type) {
		if (appInfo == null) {
			return;
		}
		oks.setCustomerLogo(ImgUtils.drawableToBitmap(appInfo.appShowIcon),
				appInfo.appShowName, new View.OnClickListener() {
					public void onClick(View v) {
						VLog.v(TAG, "fileUri.getPath() = " + fileUri.getPath());
						// Click statistics are recorded only for video, one event per package
						// family.
						if (type == SHARE_TYPE_VIDEO) {
							if (appInfo.appPkgName.startsWith("com.tencent.mm")) {
								//点击微信分享按钮
								AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_WECHAT_BEFORE));
							} else if (appInfo.appPkgName.startsWith("com.tencent.mobileqq")) {
								//点击QQ分享按钮事件
								AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_QQ_BEFORE));
							} else if (appInfo.appPkgName.startsWith("com.sina.weibo")) {
								//点击微博分享按钮事件
								AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_WEIBO_BEFORE));
							} else {
								//点击其他分享按钮事件
								AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_OTHER_BEFORE));
							}
						}
						// Uses the same transcode-or-reuse path as doSingleShareForNative, without
						// the all-list check.
						if (type == SHARE_TYPE_VIDEO && SportUtils.isH265VideoFile(FileUtils.getFileName(fileUri.getPath()))) {
							String targetFile = VideoOperateService.getTempH264VideoTargetName(fileUri.getPath(), false);
							File f = new File(targetFile);
							if (f.exists()) {
								Uri fileUri2 = Uri.parse(VVideo.makeFileUrl(targetFile));
								shareThirdPlatform(appInfo, type, fileUri2, content);
							} else {
								VideoOperateService service = VideoOperateService.getinstance(mContext);
								TranscodeListener listener = new TranscodeListener(ShareUtils.this, targetFile, appInfo, type, content, fileUri);
								service.transcodingVideo(fileUri.getPath(), targetFile, listener);
							}
						} else {
							doShareForNative(appInfo, type, fileUri, content);
						}
						// Remembered so that the next panel of this type puts this app first.
						if (type == SHARE_TYPE_IMG) {
							lastUsedImgInfo = appInfo;
						} else {
							lastUsedVideoInfo = appInfo;
						}
						// These packages count as "weixinVideo" or "weiboVideo" whatever the media
						// type.
						if (appInfo.appPkgName.startsWith("com.tencent.mm")) {
							AppLib.getInstance().fcMgr.updateData("weixinVideo");
						} else if (appInfo.appPkgName.startsWith("com.sina.weibo")) {
							AppLib.getInstance().fcMgr.updateData("weiboVideo");
						}
					}
				});
	}
	
	/**
	 * Stores the duration for the video path of showShare, which resets it to -1 after use.
	 */
	public void showShare (final Context context, final boolean silent, final String content, final Uri fileUri, long videoDuration, final int type) {
		this.videoDuration = videoDuration;
		showShare(context, silent, content, fileUri, type);
	}
	/**
	 * Also sets flag; 0 selects the other-apps mode for the next single-file panel only.
	 */
	public void showShareOther(final Context context, final boolean silent, final String content, final Uri fileUri, long videoDuration, final int type, final int flag) {
		this.videoDuration = videoDuration;
		this.flag = flag;
		showShare(context, silent, content, fileUri, type);
	}
    
    /**
     * The durations reach the square listener only when square sharing is supported.
     */
    public void showShares(final Context context, final boolean silent, final String content, final ArrayList<Uri> fileUris, long[] videoDurations2, final int type) {
    	if (GlobalConfig.isSupportShareDdpaiSquare()) {
    		ddpSquareListener.videoDurations = videoDurations2;
    	}
    	showShares(context, silent, content, fileUris, type);
    }

	/**
	 * Entry point for single-file panels. Video may first ask which file to send; other types go
	 * straight to the panel.
	 */
	public void showShare(final Context context, final boolean silent, final String content, final Uri fileUri, final int type) {
		if (type == SHARE_TYPE_VIDEO) {
			// When getThumbVideo returns a smaller companion video, the user chooses between it
			// and the original, and each option shows its file size.
			final String thumbVideo = VVideo.getThumbVideo(fileUri.toString());
			if (thumbVideo != null) {
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item 0 shares the original and item 1 the companion; the pending
						// duration is cleared after either one. Dismissing the dialog shares
						// nothing.
						switch (which) {
						case 0:
							showShareInner(context, silent, content, fileUri, videoDuration, type);
							ShareUtils.this.videoDuration = -1;
							break;
						case 1:
							showShareInner(context, silent, content, Uri.parse(VVideo.makeFileUrl(thumbVideo)), videoDuration, type);
							ShareUtils.this.videoDuration = -1;
							break;
						default:
							break;
						}

					}
				};
				long size = new File(fileUri.toString().replace("file://", "")).length();
				long size1= new File(thumbVideo).length();
				String[] items = new String[] { String.format(context.getString(R.string.share_video_fhd), FileUtils.showFileSize(size)), String.format(context.getString(R.string.share_video_nd), FileUtils.showFileSize(size1)) };

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setItems(items, listener);
				builder.show();
			} else {
				showShareInner(context, silent, content, fileUri, videoDuration, type);
				videoDuration = -1;
			}
		} else {
			// In DDPai mode, the topic and mention are put before the text.
			String title_prex = GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai ? SINAWEIBO_TOPIC : "";
			String title_end = GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai ? SINAWEIBO_AT_OBJ : "";
			showShareInner(context, silent, title_prex + title_end + content, fileUri, type);
		}
	}
	
	/**
	 * Multi-file panel. Every ShareSDK platform is always hidden, and each logo sends all the Uris
	 * in one intent.
	 */
	public void showShares(final Context context, final boolean silent, final String content, final ArrayList<Uri> fileUri, final int type) {
		final OnekeyShare oks = new OnekeyShare();
		if (GlobalConfig.isSupportShareDdpaiSquare()) {
			ddpSquareListener.uris = fileUri;
			ddpSquareListener.oks = oks;
			ddpSquareListener.resType = type;
			oks.setCustomerLogo(ImgUtils.drawableToBitmap(ddpSquareInfo.appShowIcon),
					ddpSquareInfo.appShowName, ddpSquareListener);
		}
		
		if (singlePlatforms != null) {
			for (Platform platform : singlePlatforms) {
				oks.addHiddenPlatform(platform.getName());
			}
		}

		// whether notifier when share completed
		oks.setSilent(silent);

		// Holds listLock while the lists are read, so a concurrent getShareAppList cannot change
		// them during the loop.
		synchronized (listLock) {
			if (type == SHARE_TYPE_IMG) {
				if (nativeAllImgShares.contains(lastUsedImgInfo)) {
					addAppInfo(oks, lastUsedImgInfo, content, fileUri, type);
				}
			} else {
				if (nativeAllVideoShares.contains(lastUsedVideoInfo)) {
					addAppInfo(oks, lastUsedVideoInfo, content, fileUri, type);
				}
			}
			for (AppInfo appInfo : type == SHARE_TYPE_IMG ? nativeAllImgShares : nativeAllVideoShares) {
				if (type == SHARE_TYPE_IMG && lastUsedImgInfo != null && appInfo.appLauncherClassName.equals(lastUsedImgInfo.appLauncherClassName))
					continue;
				if (type == SHARE_TYPE_VIDEO && lastUsedVideoInfo != null && appInfo.appLauncherClassName.equals(lastUsedVideoInfo.appLauncherClassName))
					continue;
				// Here Instagram is left out for both images and video in RoadEyes versions.
				if (GlobalConfig.isRoadEyesVersion() && (type == SHARE_TYPE_VIDEO || type == SHARE_TYPE_IMG) && "com.instagram.android".equalsIgnoreCase(appInfo.appPkgName)) {
					continue;
				}
				addAppInfo(oks, appInfo, content, fileUri, type);
			}
		}
		AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
			public void onException(int excepType) {

			}

			public boolean onPreConn(boolean isConned, boolean isNetworkApp) {
				if (isConned) {
					oks.show(mContext);
				} else {
					String msg = context.getString(R.string.comm_con_wait_internet_switch);
					WaitingDialog.createGeneralDialog(context, msg).show(25);
				}
				return isConned;
			}

			public boolean onConnecting() {
				return false;
			}

			public void onConnectResult(boolean isSucc, boolean isOvertime) {
				WaitingDialog.dismissGeneralDialog();
				if (isSucc) {
					oks.show(mContext);
				} else {
					VToast.makeShort(R.string.comm_msg_net_connected_fail);
				}
			}
		});
	}
	
	/**
	 * Multi-file counterpart of addAppInfo: there is no transcode step, and all the files go to
	 * doSharesForNative.
	 */
	private void addAppInfo(final OnekeyShare oks, final AppInfo appInfo, final String content, final ArrayList<Uri> fileUris, final int type) {
		if (appInfo == null) {
			return;
		}
		oks.setCustomerLogo(ImgUtils.drawableToBitmap(appInfo.appShowIcon),
				appInfo.appShowName, new View.OnClickListener() {
					public void onClick(View v) {
						doSharesForNative(appInfo, type, fileUris, content);
						if (type == SHARE_TYPE_IMG) {
							lastUsedImgInfo = appInfo;
						} else {
							lastUsedVideoInfo = appInfo;
						}
						if (appInfo.appPkgName.startsWith("com.tencent.mm")) {
							AppLib.getInstance().fcMgr.updateData("weixinVideo");
						} else if (appInfo.appPkgName.startsWith("com.sina.weibo")) {
							AppLib.getInstance().fcMgr.updateData("weiboVideo");
						}
					}
				});

	}
	
	/**
	 * Sends ACTION_SEND_MULTIPLE with the Uri list as parcelable extras; image shares carry no
	 * text. There is no FileProvider conversion here, so the Uris are sent as given.
	 */
	private void doSharesForNative(AppInfo appInfo, int resType, ArrayList<Uri> fileUris, String content) {
		final String EXTRA_STREAM = Intent.EXTRA_STREAM;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		sharingIntent.setComponent(new ComponentName(appInfo.appPkgName, appInfo.appLauncherClassName));

		if (resType == SHARE_TYPE_IMG) {
			sharingIntent.setType("image/*");
			sharingIntent.putParcelableArrayListExtra(EXTRA_STREAM, fileUris);
		} else if (resType == SHARE_TYPE_VIDEO) {
			sharingIntent.setType("video/*");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
			sharingIntent.putParcelableArrayListExtra(EXTRA_STREAM, fileUris);
		} else if (resType == SHARE_TYPE_TEXT) {
			sharingIntent.setType("*/*");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
		}
		
		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(sharingIntent);
	}

	/**
	 * Maps a logon/share platform to a fixed package and activity for explicit intents. Only
	 * QQZone checks which apps are installed.
	 */
	public AppInfo getPlatformAppInfo(com.bririrex.app.ui.logonshare.Platform platform) {
		AppInfo appInfo = new AppInfo();
		switch (platform) {
			case WeChat_Friend:
				appInfo.appPkgName = "com.tencent.mm";
				appInfo.appLauncherClassName = "com.tencent.mm.ui.tools.ShareImgUI";
				break;
			case WeChat:
				appInfo.appPkgName = "com.tencent.mm";
				appInfo.appLauncherClassName = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
				break;
			case WeiBo:
				appInfo.appPkgName = "com.sina.weibo";
				appInfo.appLauncherClassName = "com.sina.weibo.composerinde.ComposerDispatchActivity";
				break;
			case Facebook:
				appInfo.appPkgName = "com.facebook.katana";
				appInfo.appLauncherClassName = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
				break;
			case Twitter:
				appInfo.appPkgName = "com.twitter.android";
				appInfo.appLauncherClassName = "com.twitter.composer.ComposerShareActivity";
				break;
			case Instagram:
				appInfo.appPkgName = "com.instagram.android";
				appInfo.appLauncherClassName = "com.instagram.share.common.ShareHandlerActivity";
				break;
			case QQ:
				appInfo.appPkgName = "com.tencent.mobileqq";
				appInfo.appLauncherClassName = "com.tencent.mobileqq.activity.JumpActivity";
				break;
			case QQZone:

				appInfo.appPkgName = "com.qzone";
				appInfo.appLauncherClassName = "com.qzonex.module.operation.ui.QZonePublishMoodActivity";
				// QQZone falls back to the QQ share activity when the QZone package is not in the
				// video all-list; the check also shows the no-client toast.
				if (!isSupportSingleShareForNative(appInfo)) {
					appInfo.appPkgName = "com.tencent.mobileqq";
					appInfo.appLauncherClassName = "com.tencent.mobileqq.activity.JumpActivity";
				}
				break;
		}
		return appInfo;
	}

	/**
	 * Returns false for every message; only 65537 reloads the square entry from resources.
	 */
	@Override
	public boolean msgArrival(int messageType, Object obj) {
		// 语言切换后刷新广场入口的图标和名称
		if (messageType == 65537) {
			
			if (ddpSquareInfo != null) {
				ddpSquareInfo.appShowIcon = mContext.getResources().getDrawable(R.drawable.share_square_logo);
				ddpSquareInfo.appShowName = mContext.getString(R.string.upload_icon_name_square);
			}
		}
		return false;
	}
}
