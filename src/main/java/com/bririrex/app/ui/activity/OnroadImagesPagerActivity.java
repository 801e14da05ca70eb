/*
 * Shows a list of image resources in a swipeable, zoomable full-screen pager. The list and start
 * index come from the launching intent, or from saved state after recreation. Pages with no remote
 * path are decoded from local files as screen-sized thumbnails. Remote pages go through the shared
 * image loader, and the loader's disk-cached file is then decoded on a background task. Tapping a
 * page toggles full screen, and a handler-posted runnable hides the bars again after a delay. The
 * save menu item copies the current remote image into local storage and records it in the local
 * image database. The adapter, the page listener and the touch interception all share the current
 * position, the resource list and the current page view.
 */
package com.bririrex.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.util.CloudAlbumutils;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.Util;

/**
 * 组图每一项的查看
 *
 */
public class OnroadImagesPagerActivity extends AbsMediaPageActivity implements PhotoViewPager.OnInterceptTouchListener, View.OnClickListener {
    private static final String TAG = "OnroadImagesPagerActivity";

    private static final String STATE_POSITION = "STATE_POSITION";
    private static final String STATE_URLS = "STATE_URLS";
    public static final String HIDE_LOCATION = "hide_location";
    private boolean isHideLocation = false;
    /**
     * 图片最大尺寸
     */
    private static final int MAX_SIZE = 1280;
    private int maxWidth = MAX_SIZE;
    private int maxHeight = MAX_SIZE;

    protected DisplayMetrics screenMetrics;
    private ActionBar actionBar = null;
    private View curPageView = null;
    private View rootView;
    /**
     * Milliseconds the bars stay visible after leaving full screen before the hide runnable puts
     * the pager back into full screen.
     */
    private long mActionBarHideDelayTime = 6000;

    private boolean mFullScreen = false;
    /**
     * Starts at -1, so the first system UI visibility callback never matches it and is always
     * handled.
     */
    private int sysUiVisible = -1;
    protected int position = 0;
    /** 是不是来自3G安全舱报警界面 */
    private boolean isFromCollisionAlarmActivity;
    /** 3G安全舱 */
    private String bssid;
    /** 所有的图片资源 */
    private List<ResObj> resObjects = null;
    private VDialog confirmDlg;
    
    private EmojiconTextView desTv;
    private View desAreaView;
    private TextView locTv;
    protected PhotoViewPager pager;
	
	private int imgCacheWidth = 0;
	private int imgCacheHeight = 0;

    /**
     * Builds one layout per image and tags it with its PhotoView. The tag is the only link that
     * the other page callbacks and onDestroy use to reach the view.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View imageLayout = (View) object;
            // The labeled block lets a layout with no tag skip straight to removal from the
            // container.
            If_View_Recycled:
            {
                Object view = imageLayout.getTag();
                if (view == null) {
                    break If_View_Recycled;
                }

                if (view instanceof PhotoView) {
                    PhotoView photoView = (PhotoView) view;

                    // 释放Bitmap
                    if (photoView.getPhoto() != null && !photoView.getPhoto().isRecycled() && shouldRecycleBitmaps()) {
                        photoView.getPhoto().recycle();
                    }
                    photoView.clear();
                }
            }
            container.removeView(imageLayout);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // resObjects is assigned by reInitData before the adapter is attached in onCreate.
            return resObjects.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.image_listitem_pager_image, view, false);

            PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
            photoView.setMaxInitialScale(1.0f);
            photoView.enableImageTransforms(true);
            photoView.setOnClickListener(tagListener);
            try {
                // An empty remote path selects the local file. Any other value is loaded remotely,
                // even if a local path is also set.
                if (StringUtils.isEmpty(resObjects.get(position).remotePath)) {
                	loadLocalImage(resObjects.get(position).localPath, photoView);                	
                }else {
                	loadRemoteImage(resObjects.get(position).remotePath, photoView);
                	
				}
            } catch (OutOfMemoryError e) {
                System.gc();
            }

            // Stored before the layout is returned, so destroyItem, setPrimaryItem and
            // onTouchIntercept can recover the PhotoView from the page object.
            imageLayout.setTag(photoView);
            // Index 0 puts the new page at the bottom of the container's child order.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object handed back by instantiateItem is the page layout itself, so a plain
            // equality check identifies it.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // The pager keeps no state of its own. Position and list are saved by the activity's
            // onSaveInstanceState instead.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            // Resets zoom and pan on the page recorded last time before recording the new primary
            // page.
            if (curPageView != null && curPageView.getTag() != null && curPageView.getTag() instanceof PhotoView) {
                ((PhotoView) curPageView.getTag()).resetTransformations();
            }
            curPageView = (View) object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager rebuild every page on a data change instead of reusing existing
            // ones.
            return POSITION_NONE;
        }
    }

    /**
     * Carries no messages. It only schedules the bar-hiding runnable, and it is destroyed in
     * onDestroy.
     */
    public WeakHandler<OnroadImagesPagerActivity> mHandler = new WeakHandler<OnroadImagesPagerActivity>(this) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

	/*****************************事件方法*******************************/

    private final View.OnClickListener tagListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passing true means that leaving full screen by a tap also starts the auto-hide
            // timer.
            setFullScreen(!mFullScreen, true);
        }
    };

    private final Runnable mActionBarHideRunnable = new Runnable() {
        @Override
        public void run() {
            setFullScreen(true, true);
        }
    };

	@Override
	public PhotoViewPager.InterceptType onTouchIntercept(float origX, float origY) {
        // Asks the current page's PhotoView whether it consumes leftward and rightward drags at
        // the touch point. For example, left true and right false yields LEFT. With no current
        // page the result is NONE, so the pager handles the drag.
        PhotoViewPager.InterceptType type = PhotoViewPager.InterceptType.NONE;
        boolean intercepLeft = false;
        boolean intercepRight = false;
        if (curPageView != null) {
            intercepLeft = ((PhotoView) curPageView.getTag()).interceptMoveLeft(origX, origY);
            intercepRight = ((PhotoView) curPageView.getTag()).interceptMoveRight(origX, origY);
        }
        if (intercepLeft) {
            if (intercepRight) {
                type = PhotoViewPager.InterceptType.BOTH;
            } else {
                type = PhotoViewPager.InterceptType.LEFT;
            }
        } else {
            if (intercepRight) {
                type = PhotoViewPager.InterceptType.RIGHT;
            }
        }
        return type;
    }
	
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Keeps the title counter, location and description in step with the visible page.
            updatePageInfo(pos);
        }
    };

	/******************************内部方法******************************/

    private void reInitData(ArrayList<Parcelable> urls) {
        // A null or empty list leaves resObjects unchanged. Each element is cast to ResObj, so any
        // other Parcelable type fails here.
        if (urls != null && urls.size() > 0) {
            resObjects = new ArrayList<ResObj>(urls.size());
            for (int i = 0; i < urls.size(); i++) {
                resObjects.add((ResObj) urls.get(i));
            }
        }
    }


    private void cancelActionBarHideRunnable() {
        mHandler.removeCallbacks(mActionBarHideRunnable);
    }

    private void postActionBarHideRunnableWithDelay() {
        // Removing first guarantees that only one hide runnable is pending, so the delay always
        // counts from the latest call.
        mHandler.removeCallbacks(mActionBarHideRunnable);
        mHandler.postDelayed(mActionBarHideRunnable, mActionBarHideDelayTime);
    }

    private void checkActionBarUseResBg(){
        // Swaps the bar background only when the resource manager flags an update and the app runs
        // in one specific mode.
        if(AppLib.getInstance().resMgr.isShouldUpdate && GlobalConfig.appMode== GlobalConfig.APP_MODE.DDPai){
            //使用资源背景的标题栏
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(OnroadImagesPagerActivity.this,R.color.theme_menu_color));
        }
    }
	/*****************************逻辑方法******************************/

    protected boolean shouldRecycleBitmaps() {
        // Returning false in a subclass keeps bitmaps alive when pages are destroyed. destroyItem
        // and onDestroy still clear the views.
        return true;
    }

    /** 加载本地图片 */
    protected void loadLocalImage(String localPath, PhotoView photoView){
        Bitmap bitmap = null;
        try {
            // The thumbnail is bounded by the screen size. A null result is treated as a deleted
            // file and only shows a toast.
            bitmap = ImgUtils.getImageThumbnail(localPath, screenMetrics.widthPixels, screenMetrics.heightPixels, false);
            if(bitmap == null){
                VToast.makeShort(R.string.album_con_deleted_file);
            }else{
                photoView.bindPhoto(bitmap);
            }
        } catch (OutOfMemoryError e) {
            // bitmap is non-null only if decoding succeeded and the error came afterwards, for
            // example while binding.
            if (bitmap != null) {
                bitmap.recycle();
            }
            System.gc();
            // Retries at half the screen size. A 1080x1920 screen gives a 540x960 bound.
            bitmap = ImgUtils.getImageThumbnail(localPath, screenMetrics.widthPixels/2, screenMetrics.heightPixels/2, false);
            photoView.bindPhoto(bitmap);
        }
    }

    /**
     * 获取cacheKey
     */
    private String getCacheKey(String url, int maxWidth, int maxHeight) {
        // Prefixes the size to the URL. For url "u", 0 and 0 it yields "#W0#H0u". The extra 12
        // characters in the capacity leave room for the markers and digits.
        return new StringBuilder(url.length() + 12).append("#W").append(maxWidth).append("#H").append(maxHeight).append(url)
                .toString();
    }

    /**
     * 从缓存获取图片
     */
    private Bitmap getCachedImg(String imgUrl) {
        // Turns the path into a download URL sized by the cache dimensions, then looks it up under
        // the zero-size key pattern in the shared bitmap cache.
        String cacheKey = getCacheKey(RemoteUtils.getImgDownUrls(imgUrl, imgCacheWidth, imgCacheHeight), 0, 0);
        Bitmap bitmap = VCacheUtil.cacheBitmap.getBitmap(cacheKey);
        return bitmap;
    }
    
    /** 加载远程图片 */
    protected void loadRemoteImage(String remotePath, PhotoView photoView){
    	if(StringUtils.isEmpty(remotePath)){
    		return;
    	}
    	// Shown until the listener's decode task starts. saveOneImg refuses to save while it is
    	// visible.
    	findViewById(R.id.wait_progress).setVisibility(View.VISIBLE);
    	Bitmap bitmap = getCachedImg(remotePath);
    	// A cached bitmap is bound at once so the page shows something early. The loader request
    	// is still made either way.
    	if(bitmap != null){
    		photoView.bindPhoto(bitmap);
    	}
    	try {
    		VCacheUtil.cacheImageLoader.get(remotePath, new LoadImageListener(this, photoView,findViewById(R.id.wait_progress)) , true);
		} catch (Exception e) {
			VLog.e(TAG, e.getMessage());
		}
    }
    /**
     * Holds the page and spinner only through weak references, so a pending request does not keep
     * destroyed views alive.
     */
    static class LoadImageListener implements ImageLoader.ImageListener {
        WeakReference<PhotoView> photoRef;
        WeakReference<View> loadingViewRef;
        /** 图片缓存地址 */
        String diskPath;
        /** 图片解码任务 */
        WAysnTask bitmapTask;
        /**
         * Records whether a response has already started a decode. A later response builds a new
         * task instead of re-running the first one.
         */
        boolean hasResponded;
        
        public LoadImageListener(OnroadImagesPagerActivity activity, PhotoView photoView,View v) {
            super();
            this.bitmapTask = null;
            this.hasResponded = false;
            
            this.photoRef = new WeakReference<PhotoView>(photoView);
            this.loadingViewRef = new WeakReference<View>(v);
            this.bitmapTask = getBitmapTasK(activity);
        }
        
        private WAysnTask getBitmapTasK(Object activity) {
        	return new WAysnTask(activity) {
                Bitmap bi;

                @Override
                protected void onPreExecute() {
                    // When getT() returns null, the spinner is left untouched.
                    if (getT() != null) {
                    	View v = loadingViewRef.get();
    					if (v != null) {
    						v.setVisibility(View.GONE);
    					}
                    }
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    try {
                        // Decodes the loader's disk file at full resolution, with no sampling. On
                        // out-of-memory bi stays null and the error is only logged.
                        bi = BitmapFactory.decodeFile(diskPath);
                    } catch (OutOfMemoryError e) {
                        VLog.e(TAG, "error:" + e.getMessage());
                    }
                    return null;
                }

                @Override
                protected void onTaskResult(Object result) {
                    // A failed decode brings the spinner back instead of binding anything.
                    if (getT() != null && bi == null) {
                    	View v = loadingViewRef.get();
						if (v != null) {
							v.setVisibility(View.VISIBLE);
						}
                    } else if (getT() != null) {
                        PhotoView photoView = photoRef.get();
                        if (photoView != null) {
                            photoView.bindPhoto(bi);
                        }
                    } 
                }

                @Override
                public void finish(boolean force) {
                    // Drops the view references once the task ends, so the task no longer reaches
                    // the views.
                    super.finish(force);
                    photoRef.clear();
                    loadingViewRef.clear();
                }
            };
		}
        
		@Override
        public void onErrorResponse(VolleyError error) {
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // Responses are ignored when getT() returns null.
            if (bitmapTask.getT() != null) {
            	if (hasResponded) {
        			bitmapTask = getBitmapTasK(bitmapTask.getT());
        		}
            	hasResponded = true;
                // Set before execution because the background decode reads this field.
                diskPath = response.getDiskPath();
                SystemUtils.asyncTaskExec(bitmapTask);
            }
        }
    }

    /**
     * 保存当前查看的图片
     */
    private void saveOneImg() {
        // A visible spinner means the current image is still loading, so saving is skipped.
        if(findViewById(R.id.wait_progress).getVisibility() == View.VISIBLE){
            //正在加载图片中
            return;
        }
        if (position < 0 || position >= resObjects.size()) {
            return;
        }
        // Only remote images can be saved. Items that have just a local path return here.
        String imgUrl = resObjects.get(this.position).remotePath;
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        
        // The image is fetched again through the loader, so the response carries the disk-cached
        // file that is copied below.
        VCacheUtil.cacheImageLoader.get(imgUrl, new SaveImageListener(imgUrl,""), true);
    }
    
    class SaveImageListener implements ImageLoader.ImageListener {
    	String remotePath;
        String fileSuffix;
		
		public SaveImageListener(String remotePath,String fileSuffix) {
			this.remotePath = remotePath;
			this.fileSuffix = fileSuffix;
		}
		@Override
		public void onErrorResponse(VolleyError arg0) {
			
		}

		@Override
		public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
			String name =  FileUtils.getFileName(remotePath);
			String path;
			// Images opened from the collision alarm view go to a path built from the stored bssid
			// and the front or rear camera flag of the name. Other images go into the storage
			// trunk directory under their remote file name.
			if (isFromCollisionAlarmActivity) {
                path = CloudAlbumutils.getImagePath(bssid, remotePath, VBaseFile.isRearCamFile(name));
            } else {
                String saveDir = StorageMgr.getTrunkPath(null, 0);
                path = saveDir + FileUtils.getFileName(remotePath);
            }
            File file = new File(path);
            // An existing file with that path is never overwritten. The user is told it already
            // exists.
            if (file.exists()) {
				VToast.makeShort(MessageFormat.format(AppLib.getInstance().appContext.getString(R.string.comm_param_exist), name));
				return;
            }
			// Copying the cached disk file is tried first. Only if that fails is the in-memory
			// bitmap re-encoded. A missing config falls back to RGB_565, and the temporary copy is
			// recycled after writing.
			if(!FileUtils.copyFile(response.getDiskPath(), path)){
				Bitmap source = response.getBitmap();
				if(source != null){
					Bitmap.Config c = source.getConfig();
					c =(c == null ? Bitmap.Config.RGB_565 : c);
					Bitmap dest = source.copy(c, false);
					ImgUtils.saveBitmapToFile(dest, path);
					dest.recycle();
				}
			}
			
			//加入到数据库
			if (new File(path).exists()) {
				VImage fileImage = new VImage(file);
				fileImage.isDownFinish = true;
				fileImage.fileSize = file.length();
				// Saved images are filed under the album returned by VAlbum.getOtherId().
				fileImage.albumsId = VAlbum.getOtherId();
                if (isFromCollisionAlarmActivity) {
                    // Collision alarm images are marked as associated files with type 0.
                    fileImage.isAssociateFile = true;
                    fileImage.type = 0;
                }
				AppLib.getInstance().localResMgr.imageDao
						.insert(fileImage);
				// After the insert, the file is also scanned by path and local resource listeners
				// are notified.
				AppLib.getInstance().localResMgr.imageDao
						.scanFileByPath(new String[] { fileImage.localUrl });
				
				AppLib.getInstance().localResMgr.notifyMessage(196611, null);
				VToast.makeShort(MessageFormat.format(AppLib.getInstance().appContext.getString(R.string.comm_param_save), path));
				statisticDownPicture();
			}
		}

		private boolean isContainTimestamp(String url) {
		    boolean isContain = false;
		    String name = FileUtils.getUrlFileName(url);
		    String[] splitArr = name.split("_");
		    for(String item : splitArr) {
		        if(item.length() == 13 || item.length() == 14) {
		            isContain = true;
		            break;
		        }
		    }
		    return isContain;
		}
		
		private void statisticDownPicture() {
			AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(
					StatisticConstant.STATISTIC_COUNT_INFO.COMMUNITY_DOWNLOAD_PICTURE));
		}
	}

    protected void updateActionBar(String text) {
        // The title is shown in white through a span. An empty text sets an empty title instead.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE,//
                ActionBar.DISPLAY_SHOW_TITLE);
        if (StringUtils.isEmpty(text)) {
            actionBar.setTitle("");
        } else {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(),0);
            actionBar.setTitle(spannableString);
        }
    }

    protected void updatePageInfo(int position) {
        this.position = position;
        // Shows a one-based counter. Position 2 of 10 items reads "3/10".
        updateActionBar(this.position + 1 + "/" + resObjects.size());
        if (resObjects == null || position >= resObjects.size()) {
            return;
        }
        ResObj url = resObjects.get(position);
        // An empty address becomes the unknown-location string. Collision alarm images always use
        // their location field instead, even if it is empty.
        String addr = url.getAddress();
        if (StringUtils.isEmpty(addr)) {
            addr = getString(R.string.comm_unknown);
        }
        if (isFromCollisionAlarmActivity) {
            addr = url.location;
        }
        locTv.setText(addr);
        desTv.setString(url.des);
    }
    
    protected void setFullScreen(final boolean fullScreen, final boolean delayHide) {
        // After onDestroy clears rootView, calls such as a late hide runnable do nothing.
        if (rootView == null) {
            return;
        }
        mFullScreen = fullScreen;
        if (mFullScreen) {
            // Entering full screen hides the bar and description, hides the system bars on devices
            // with soft keys, and cancels any pending hide.
            actionBar.hide();
            desAreaView.setVisibility(View.GONE);
            if (Util.isICSOrLater() && DisplayUtils.hasSoftKey()) {
                DisplayUtils.keepFullScreen(this, pager, true, true);
            }
            cancelActionBarHideRunnable();
        } else {
            // Leaving full screen restores the system bars before showing the action bar and
            // description.
            if (Util.isICSOrLater() && DisplayUtils.hasSoftKey()) {
                DisplayUtils.keepFullScreen(this, pager, false, true);
            }

            actionBar.show();
            desAreaView.setVisibility(View.VISIBLE);
            if (delayHide) {
                postActionBarHideRunnableWithDelay();
            }
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, including back and the home button.
        setResult(RESULT_OK);
        super.finish();
    }
    
    /************************** 覆盖父类方法 *****************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frag_img_activity_pager_layout);

        screenMetrics = DisplayUtils.getDisplaySize(this);
        // Uses the larger of 1280 and the longest screen side. A 1080x2340 screen gives 2340 for
        // both bounds.
        maxWidth = maxHeight = Math.max(MAX_SIZE, Math.max(screenMetrics.heightPixels, screenMetrics.widthPixels));
        
        rootView = findViewById(R.id.root);
        // 加载参数
        Bundle bundle = getIntent().getExtras();
        ArrayList<Parcelable> url = bundle.getParcelableArrayList("imgs_extr");
        int pos = bundle.getInt("img_pos", 0);  //图片的索引

		// The remote request size defaults to the screen size when the launcher passes none.
		imgCacheWidth = getIntent().getIntExtra("extra_image_cache_width",
				screenMetrics.widthPixels);
		imgCacheHeight = getIntent().getIntExtra("extra_image_cache_height",
				screenMetrics.heightPixels);

        isFromCollisionAlarmActivity = getIntent().getBooleanExtra("is_from_collision_alarm_activity", false);
        if (isFromCollisionAlarmActivity) {
            bssid = getIntent().getStringExtra("extra_collision_bssid");
        }
        // Saved state replaces both the intent's list and its start index, so a recreated activity
        // returns to the page that was showing.
        if (savedInstanceState != null) {
            pos = savedInstanceState.getInt(STATE_POSITION);
            url = savedInstanceState.getParcelableArrayList(STATE_URLS);
        }
        // finish() only schedules closing, so onCreate returns here.
        if (url == null) {
            finish();
            return;
        }

        reInitData(url);

        actionBar = getSupportActionBar();
        checkActionBarUseResBg();
        desAreaView = findViewById(R.id.des_area);
        locTv = (TextView) findViewById(R.id.img_loc);
        desTv = (EmojiconTextView) findViewById(R.id.img_des); 
        isHideLocation = getIntent().getBooleanExtra(HIDE_LOCATION, false);
        locTv.setVisibility(isHideLocation ? View.GONE:View.VISIBLE);
        pager = (PhotoViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.setOnPageChangeListener(pageChangeListener);
        pager.setOnInterceptTouchListener(this);
        // When pos is not 0, the pager's page-selected callback runs updatePageInfo and stores pos
        // in position.
        pager.setCurrentItem(pos);
        confirmDlg = DialogUitls.createConfirmDlg(this, getString(R.string.album_con_confirm_delete_file));
        confirmDlg.isBackCancel = true;

        if (Util.isICSOrLater() && DisplayUtils.hasSoftKey()) {
            VLog.v(TAG, "set setOnSystemUiVisibilityChangeListener.");
            rootView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                // When the system bars show again in full screen mode,
                // restart the timer that hides the action bar.
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Repeated callbacks with an unchanged visibility are ignored.
                    if (sysUiVisible == visibility) {
                        return;
                    }
                    if (visibility == 0 && mFullScreen) {
                        cancelActionBarHideRunnable();
                        postActionBarHideRunnableWithDelay();
                    }

                    sysUiVisible = visibility;
                }
            });
        }
        // Marks initialization as complete before the first page info is applied.
        isInitDone = true;
        // Reads position, which already holds the start index if the pager reported a selection.
        // Otherwise it is still 0.
        updatePageInfo(this.position);
        // Keeps one page alive on each side, so at most three pages hold bitmaps at once.
        pager.setOffscreenPageLimit(1);
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Assumes the save action is the first item of the inflated menu.
        MenuItem saveMenuItem = menu.getItem(0);
        saveMenuItem.setIcon(R.drawable.icon_download);

        return true;
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles and clears the bitmaps of the pages still attached, the same way as
        // destroyItem, because the adapter gets no destroyItem calls for them here.
        if (pager != null) {
            pager.destroyDrawingCache();
            int count = pager.getChildCount();
            for (int i = 0; i < count; i++) {
                Object view = pager.getChildAt(i).getTag();
                if (view == null) {
                    continue;
                }

                if (view instanceof PhotoView) {
                    PhotoView photoView = (PhotoView) view;

                    // 释放Bitmap
                    if (photoView.getPhoto() != null && !photoView.getPhoto().isRecycled() && shouldRecycleBitmaps()) {
                        photoView.getPhoto().recycle();
                    }
                    photoView.clear();
                }
            }
            pager.removeAllViews();
            pager = null;
        }
        rootView = null;
        // Destroying the handler drops any pending hide runnable.
        mHandler.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
            finish();
			break;
        case R.id.action_save_btn:
            // Storage permission and the target directory are requested first. The save runs in
            // the callback.
            AppLib.getInstance().phoneMgr.storeMgr.requestPermissionAndCreateDir(OnroadImagesPagerActivity.this,
                    () -> saveOneImg());
			break;
        default:
			break;
		}
		// Handled items still fall through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
        // The cast works because reInitData always builds an ArrayList. A null list is stored as
        // null.
        outState.putParcelableArrayList(STATE_URLS, (ArrayList<? extends Parcelable>) resObjects);
        super.onSaveInstanceState(outState);
    }
}
