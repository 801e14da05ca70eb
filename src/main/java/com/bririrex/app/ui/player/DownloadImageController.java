/*
 * Manages the overlay of controls shown over a downloaded or remote image. The constructor finds
 * seven buttons in the overlay, sends their clicks to an OnDownloadImageOsdControlListener,
 * computes button sizes in pixels, and starts hidden. changeViewsShow chooses which buttons appear
 * from the screen orientation, the image's place in the list, and whether it is already
 * downloaded. showOsd makes the overlay visible and starts a self-rescheduling 500 ms tick on the
 * handler that hides it after enough ticks. hideOsd cancels pending ticks, and onDestroy releases
 * the handler, after which showOsd only changes visibility.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.widget.WeakHandler;

import java.io.File;

/**
 * 下载图片界面管理类
* 
 */
public class DownloadImageController implements View.OnClickListener {
	private static final String TAG = "DownloadImageController";
	/** 消息定义，如果OSD显示的情况下，定时隐藏OSD */
	private static final int MSG_SHOW_OR_HIDE_OSD = 2;
	/** OSD隐藏时长，x次之后自动隐藏OSD */
	private static final int HIDE_OSD_COUNT = 10;
	
	/** 竖屏情况下切换图片按钮的大小 */
	private int PORTRAIT_CHANGE_IMAGE_SIZE = 0;
	/** 横屏情况下切换图片按钮的大小 */
	private int LANDSCAPE_CHANGE_IMAGE_SIZE = 0;
	
	/** 整个OSD的控件 */
	private View mOsdView;
	/** 竖屏按钮 */
	private ImageView mBtnBackToPortrait;
	/** 横屏菜单更多按钮 */
	private ImageView mBtnMenuMore;
	/** 横屏菜单分享按钮 */
	private ImageView mBtnMenuShare;
	/** 横屏菜单下载图片按钮 */
	private ImageView mBtnDownloadImage;
	/** 切换到上一张图片 */
	private ImageView mBtnLastImage;
	/** 切换到下一张图片 */
	private ImageView mBtnNextImage;
	/** 切换到横屏按钮 */
	private ImageView mBtnSwitchLandscape;
	/** 监听图片下载控制事件 */
	private OnDownloadImageOsdControlListener mOnDownloadImageOsdControlListener;
	/** 是否支持显示OSD，默认支持 */
	private boolean mIsSupportShowOsd = true;
	
	/** OSD隐藏事件计时器 */
	private int mHideOsdCount;
	/** ui处理器 */
	private WeakHandler<DownloadImageController> mUiHandler = new WeakHandler<DownloadImageController>(this) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_OR_HIDE_OSD:
				// Pending ticks are cleared before rescheduling, so only one tick is queued even
				// if showOsd posts another while one is waiting.
				mUiHandler.removeMessages(MSG_SHOW_OR_HIDE_OSD);
				// Ticks run every 500 ms and the first one is immediate. The OSD hides on the 11th
				// tick, about 5 s after showing. The counter is reset when the timer hides the OSD
				// and whenever showOsd() starts the timer.
				mHideOsdCount++;
				// If the overlay was hidden some other way, no further tick is posted and the
				// timer stops.
				if(isOsdShowing()){
					if(mHideOsdCount > HIDE_OSD_COUNT){
						hideOsd();
						mHideOsdCount = 0;
					}
					// This also runs right after hideOsd, so one more tick is queued. That tick
					// finds the overlay hidden and ends the loop.
					mUiHandler.sendEmptyMessageDelayed(MSG_SHOW_OR_HIDE_OSD, 500);
				}
				break;
			}
		}
	};
	
	public DownloadImageController(Context context, View osdView) {
		mOsdView = osdView;
		// Rejects a null overlay, since every button lookup below depends on it.
		if(mOsdView == null){
			throw new NullPointerException("DownloadImageController osdView is null");
		}
		
		mBtnBackToPortrait = (ImageView) osdView.findViewById(R.id.btn_back_to_portrait);
		mBtnMenuMore = (ImageView) mOsdView.findViewById(R.id.btn_menu_more);
		mBtnMenuShare = (ImageView) mOsdView.findViewById(R.id.btn_menu_share);
		mBtnDownloadImage = (ImageView) mOsdView.findViewById(R.id.btn_download_image);
		mBtnLastImage = (ImageView) mOsdView.findViewById(R.id.btn_last_image);
		mBtnNextImage = (ImageView) mOsdView.findViewById(R.id.btn_next_image);
		mBtnSwitchLandscape = (ImageView) mOsdView.findViewById(R.id.btn_switch_landscape);
		
		//设置点击事件
		mBtnBackToPortrait.setOnClickListener(this);
		mBtnMenuMore.setOnClickListener(this);
		mBtnMenuShare.setOnClickListener(this);
		mBtnDownloadImage.setOnClickListener(this);
		mBtnLastImage.setOnClickListener(this);
		mBtnNextImage.setOnClickListener(this);
		mBtnSwitchLandscape.setOnClickListener(this);
		
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Converts 28 dp and 30 dp to pixels, truncating toward zero. At density 3.0 this gives 84
		// and 90 px.
		PORTRAIT_CHANGE_IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
		LANDSCAPE_CHANGE_IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
		
		// The handler field is initialised before the constructor body runs, so hideOsd can
		// already clear its messages here.
		hideOsd();
	}
	
	/**
	 * 根据横竖屏，改变上一张和下一张的控件大小
	 * @param orientation 屏幕方向
	 */
	private void changeImageButtonSize(int orientation){
		changeSize(mBtnLastImage, orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_CHANGE_IMAGE_SIZE : LANDSCAPE_CHANGE_IMAGE_SIZE);
		changeSize(mBtnNextImage, orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_CHANGE_IMAGE_SIZE : LANDSCAPE_CHANGE_IMAGE_SIZE);
	}
	
	/**
	 * 改变控件大小
	 * @param view 控件
	 * @param size 大小
	 */
	private void changeSize(View view, int size){
		changeSize(view, size, size);
	}
	
	/**
	 * 判断该图片是否已经下载
	 * @param filePath 文件路径
	 */
	private boolean isImageDownloaded(String filePath){
	    VBaseFile image = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(filePath);
	    // An image counts as downloaded only if its database record exists and is marked finished
	    // and the file is on disk. Either check failing gives false.
	    boolean isDownFinish = image != null && image.isDownFinish;
		File file = new File(filePath);
		boolean isExist = file.exists();

		VLog.v(TAG, "image = " + image);
		VLog.v(TAG, "isDownFinish = " + isDownFinish + ", isExist = " + isExist + ", imagePath = " + filePath);
		return isExist && isDownFinish;
	}
	
	/**
	 * 改变界面控件显示
	 * @param screenOrientation 屏幕方向
	 * @param imagePath 图片路径
	 * @param arraySize 图片数量
	 * @param position 当前图片位置
	 */
	public void changeViewsShow(int screenOrientation, String imagePath, int arraySize, int position){
		// This runs a database query and a file check on the calling thread at every call.
		boolean isImageDownloaded = isImageDownloaded(imagePath);
		
		// Any orientation other than portrait or landscape shows both orientation buttons.
		mBtnBackToPortrait.setVisibility(screenOrientation == Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
		mBtnSwitchLandscape.setVisibility(screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
		// Previous hides at position 0 and next at the last index. For arraySize 5 at position 4
		// only previous shows, and with a single image both are hidden.
		mBtnLastImage.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		mBtnNextImage.setVisibility(position == arraySize - 1 ? View.GONE : View.VISIBLE);
		mBtnMenuMore.setVisibility(screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
		// Share and download are mutually exclusive and appear only in landscape.
		mBtnMenuShare.setVisibility(isImageDownloaded && screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
		mBtnDownloadImage.setVisibility(!isImageDownloaded && screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
		
		changeImageButtonSize(screenOrientation);
	}
	
	/**
	 * 隐藏OSD
	 */
	public void hideOsd(){
		if(mOsdView != null){
			mOsdView.setVisibility(View.GONE);
		}
		// The handler is null after onDestroy, so this check keeps hideOsd usable then.
		if(mUiHandler != null){
			mUiHandler.removeMessages(MSG_SHOW_OR_HIDE_OSD);
		}
	}
	
	/**
	 * 判断OSD是否显示
	 */
	public boolean isOsdShowing(){
		return mOsdView != null && mOsdView.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void onClick(View v) {
		// With no listener set, or an id not listed here, the click does nothing.
		switch (v.getId()) {
		case R.id.btn_back_to_portrait:
			//切换成竖屏
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onScreenOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
			}
			break;
		case R.id.btn_menu_more:
			//更多
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onMore();
			}
			break;
		case R.id.btn_menu_share:
			//分享
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onShare();
			}
			break;
		case R.id.btn_download_image:
			//下载
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onDownload();
			}
			break;
		case R.id.btn_last_image:
			//切换到上一张图片
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onLast();
			}
			break;
		case R.id.btn_next_image:
			//切换到下一张图片
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onNext();
			}
			break;
		case R.id.btn_switch_landscape:
			//切换到横屏
			if(mOnDownloadImageOsdControlListener != null){
				mOnDownloadImageOsdControlListener.onScreenOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
			}
			break;
		}
	}
	
	public void onDestroy(){
		if(mUiHandler != null){
			mUiHandler.destroy();
			// Nulling the handler makes showOsd and hideOsd skip all timer work from now on.
			mUiHandler = null;
		}
	}
	
	/**
	 * 设置图片下载控制监听事件
	 * @param onDownloadImageOsdControlListener
	 */
	public void setOnDownloadImageOsdControlListener(OnDownloadImageOsdControlListener onDownloadImageOsdControlListener) {
		this.mOnDownloadImageOsdControlListener = onDownloadImageOsdControlListener;
	}
	
	/**
	 * 设置是否支持显示OSD
	 * @param isSupport
	 */
	public void setSupportShowOsd(boolean isSupport){
		mIsSupportShowOsd = isSupport;
	}
	
	/**
	 * 显示OSD
	 */
	public void showOsd(){
		// When showing is unsupported, this returns at once, while hideOsd still works.
		if(!mIsSupportShowOsd){
			return;
		}
		if(mOsdView != null){
			mOsdView.setVisibility(View.VISIBLE);
		}
		if(mUiHandler != null){
			// Resetting the count gives every show a full timeout, even if the overlay was already
			// visible.
			mHideOsdCount = 0;
			mUiHandler.sendEmptyMessage(MSG_SHOW_OR_HIDE_OSD);
		}
	}
	
	private void changeSize(View view, int width, int height) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Views without layout params are left at their current size.
		if(layoutParams != null){
			layoutParams.width = width;
			layoutParams.height = height;
			view.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * 下载图片控制界面监听事件
	 *
	 */
	public interface OnDownloadImageOsdControlListener {
		/**
		 * 下载
		 */
		void onDownload();

		/**
		 * 更多
		 */
		void onMore();

		/**
		 * 分享
		 */
		void onShare();

		/**
		 * 切换到上一张
		 */
		void onLast();

		/**
		 * 切换到下一张
		 */
		void onNext();

		/**
		 * 切换屏幕方向
		 */
		void onScreenOrientationChanged(int screenOrientation);
	}
	

}
