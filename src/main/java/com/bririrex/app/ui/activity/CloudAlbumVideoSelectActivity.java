/*
 * Plays one cloud-album video inline next to a selectable check mark and reports the selection
 * when the screen is left. onCreate binds the views and reads the id, selection, video URL, time,
 * resource type and duration from the Intent. It then derives a thumbnail URL, sets the title,
 * builds a VVideoView in code and hands it to the VideoOperateMgr singleton. The activity's
 * onPause and onResume are forwarded to the same manager. Leaving by the back label or the back
 * key posts a CloudAlbumData with the id and current selection through AppLib's localResMgr, using
 * the same message code as the picture screen.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.cloudalbum.model.CloudAlbumData;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.networkvideo.VideoOperateMgr;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.VVideoView;

public class CloudAlbumVideoSelectActivity extends AbsActionbarActivity implements View.OnClickListener{

	/**
	 * 参数定义
	 */
	public static final String ITEM_ID = "item_id";
	
	public static final String IS_SELECT = "is_select";
	
	public static final String VIDEO_URL = "video_url";
	
	public static final String PIC_TIME = "pic_time";
	//资源类型
	public static final String RES_TYPE = "res_type";
	//视频时长
	public static final String DURATION = "duration";
	/**
	 * 控件
	 */
	private TextView backTv;
	
	private TextView titleTv;
	
	private ImageView selectIv;
	
	private ImageView showIv;
	
	/**
	 * Created in initVideoData rather than found in the layout; it lives inside videoLayout.
	 */
	private VVideoView videoView;
	
	private LinearLayout videoLayout;
	
	public long id;
	
	public boolean isSelect;
	
	public String videoUrl;
	
	/**
	 * 资源类型为1或3时为前置，其他为后置
	 */
	private int resType;
	
	private long time;
	
	/**
	 * Duration from the Intent, 0 when absent, passed unchanged to reInitVideoView.
	 */
	private long dutation;
	
	/**
	 * Derived from videoUrl by RemoteUtils and passed to the manager along with the video.
	 */
	private String videoThumUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloudalbum_videoselect);
		getSupportActionBar().hide();
		initView();
		initData();
		initListener();
	}
	
	@Override
	protected void onPause() {
		// Forwards the lifecycle to the shared video manager, which was given this activity when
		// the view was registered.
		super.onPause();
		VideoOperateMgr.getInstance().onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		VideoOperateMgr.getInstance().onResume(this);
	}
	
	@Override
    protected boolean isActionBarEnabled() {
        return false;
    }
	
	private void initView(){
		backTv = (TextView) findViewById(R.id.tv_back);
		titleTv = (TextView) findViewById(R.id.tv_img_title);
		selectIv = (ImageView) findViewById(R.id.iv_img_select);
		showIv = (ImageView) findViewById(R.id.iv_img);
		videoLayout = (LinearLayout) findViewById(R.id.ll_content);
	}
	
	private void initData(){
		id = getIntent().getLongExtra(ITEM_ID, -1);
		isSelect = getIntent().getBooleanExtra(IS_SELECT, false);
		videoUrl = getIntent().getStringExtra(VIDEO_URL);
		time = getIntent().getLongExtra(PIC_TIME, 0);
		resType = getIntent().getIntExtra(RES_TYPE, -1);
		dutation = getIntent().getLongExtra(DURATION, 0);
		// Needs videoUrl already read, because the thumbnail is computed from it.
		videoThumUrl = RemoteUtils.getVideoThumPic(videoUrl);
		if (resType == 1 || resType ==3) {
			titleTv.setText(String.format(getString(R.string.cloud_album_img_select_title),getDate(time),"前"));
		}else {
			titleTv.setText(String.format(getString(R.string.cloud_album_img_select_title),getDate(time),"后"));
		}
		// Must run after initView, since the new player is added to videoLayout.
		initVideoData();
		if (isSelect) {
			selectIv.setImageResource(R.drawable.ic_file_selected);
		}else {
			selectIv.setImageResource(R.drawable.ic_file_unselected);
		}
	}
	
	private void initListener(){
		selectIv.setOnClickListener(this);
		backTv.setOnClickListener(this);
	}
	
	private void updateSelect(){
		if (isSelect) {
			isSelect = false;
			selectIv.setImageResource(R.drawable.ic_file_unselected);
		}else {
			selectIv.setImageResource(R.drawable.ic_file_selected);
			isSelect = true;
		}
	}
	
	private CloudAlbumData getData(){
		CloudAlbumData cloudAlbumData = new CloudAlbumData();
		cloudAlbumData.id = id;
		cloudAlbumData.isSelect = isSelect;
		return cloudAlbumData;
	}
	
	private void initVideoData() {
		videoView = new VVideoView(this);
		// Full width with a fixed 210dp height converted to pixels for the current screen density.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this,210));
		videoView.setLayoutParams(layoutParams);
		videoView.setSupportFullPlay(false);
		videoLayout.addView(videoView);
		// The view is registered with the manager under this activity before it is configured and
		// started below.
		VideoOperateMgr.getInstance().registerVideoView(this, videoView);
		VideoOperateMgr.getInstance().reInitVideoView(videoView, videoUrl, 2, false, dutation, videoThumUrl, "0x695890", 1010, 568);
		// Starts playback of the same URL from position 0.
		VideoOperateMgr.getInstance().seekPlay(videoView, videoUrl, 0, -1);
	}
	
	/**
	 * Returns the today label when time falls on the current day. It returns the yesterday label
	 * when time matches the day of TimeUtils.getBeginDay(-1). Otherwise it returns the formatted
	 * calendar date.
	 */
	private String getDate(long time){
		if (TimeUtils.isSameDay(System.currentTimeMillis(), time)) {
			return getString(R.string.title_today);
		}else if (TimeUtils.isSameDay(TimeUtils.getBeginDay(-1), time)) {
			return getString(R.string.title_yestoday);
		}else {
			return TimeUtils.formatYYMMddData(time);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			// Reports the id and current selection before closing; unlike the picture screen, the
			// payload here is always CloudAlbumData.
			AppLib.getInstance().localResMgr.notifyMessage(2293764,getData());
			finish();
			break;
		case R.id.iv_img_select:
			updateSelect();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Sends the same result as the back label, so both exits report identically.
		AppLib.getInstance().localResMgr.notifyMessage(2293764,getData());
		finish();
	}
}
