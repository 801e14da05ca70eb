/*
 * Shows one cloud-album picture full screen, lets the user toggle its selection mark, and reports
 * the final choice when the screen is left. onCreate binds the views, then reads the item id,
 * picture URL, time, resource type and origin flag from the launching Intent, loads the picture
 * and paints the title and check icon; a selection saved across recreation is re-applied after
 * that. The back label and the system back key both call notifyDataCheckStatus before finishing.
 * That method posts a CollectionsItem or a CloudAlbumData holding the id and current selection
 * through AppLib's localResMgr.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.cloudalbum.model.CloudAlbumData;
import com.bririrex.app.sdk.bz.cloudalbum.model.CollectionsItem;
import com.bririrex.app.sdk.utils.TimeUtils;

public class CloudAlbumImageSelectActivity extends AbsActionbarActivity implements View.OnClickListener{

	/**
	 * 参数定义
	 */
	public static final String ITEM_ID = "item_id";
	
	public static final String IS_SELECT = "is_select";
	
	public static final String PIC_URL = "pic_url";
	
	public static final String PIC_TIME = "pic_time";
	//资源类型
	public static final String RES_TYPE = "res_type";
	//是否来自收藏
	public static final String IS_FROM_COLLESCTIONS = "from_collections";
	/**
	 * 控件
	 */
	private TextView backTv;
	
	private TextView titleTv;
	
	private ImageView selectIv;
	
	private ImageView showIv;
	
	/**
	 * Item id from the Intent, -1 when the extra is absent; it is copied into whichever payload is
	 * posted on exit.
	 */
	public long id;
	
	public boolean isSelect;
	
	public String picUrl;
	
	public long date;
	/**
	 * 资源类型为1或3时为前置，其他为后置
	 */
	public int resType;
	//是否来自收藏
	public boolean isFromCollections;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloudalbum_imageselect);
		getSupportActionBar().hide();
		initView();
		initData();
		// initData has already set isSelect from the Intent, so a saved value that differs means
		// the user toggled before recreation; one toggle restores it, e.g. Intent false, saved
		// true, toggled to true.
		if (savedInstanceState != null && savedInstanceState.getBoolean(IS_SELECT, isSelect) != isSelect) {
			updateSelect();
		}
		initListener();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the user's current toggle so onCreate can re-apply it after recreation.
		outState.putBoolean(IS_SELECT, isSelect);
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
	}
	
	private void initData(){
		// Missing extras fall back to -1 for id and resType, false for the flags and 0 for the
		// time.
		id = getIntent().getLongExtra(ITEM_ID, -1);
		isSelect = getIntent().getBooleanExtra(IS_SELECT, false);
		picUrl = getIntent().getStringExtra(PIC_URL);
		date = getIntent().getLongExtra(PIC_TIME, 0);
		resType = getIntent().getIntExtra(RES_TYPE, -1);
		isFromCollections = getIntent().getBooleanExtra(IS_FROM_COLLESCTIONS, false);
		Glide.with(this).load(picUrl).into(showIv);
		// The title string takes the formatted date plus a 前 marker for types 1 and 3, and 后 for
		// any other type, including the -1 default.
		if (resType == 1 || resType ==3) {
			titleTv.setText(String.format(getString(R.string.cloud_album_img_select_title),TimeUtils.formatDate(date,false),"前"));
		}else {
			titleTv.setText(String.format(getString(R.string.cloud_album_img_select_title),TimeUtils.formatDate(date,false),"后"));
		}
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
	
	/**
	 * Flips the flag and swaps the check icon together so the two never disagree.
	 */
	private void updateSelect(){
		if (isSelect) {
			isSelect = false;
			selectIv.setImageResource(R.drawable.ic_file_unselected);
		}else {
			isSelect = true;
			selectIv.setImageResource(R.drawable.ic_file_selected);
		}
	}
	
	private CloudAlbumData getData(){
		CloudAlbumData cloudAlbumData = new CloudAlbumData();
		cloudAlbumData.id = id;
		cloudAlbumData.isSelect = isSelect;
		return cloudAlbumData;
	}
	
	private CollectionsItem getCollectionData(){
		CollectionsItem collectionsItem = new CollectionsItem();
		collectionsItem.itemId = id;
		collectionsItem.isSelect = isSelect;
		return collectionsItem;
	}
	
	/**
	 * Both exit paths funnel through here, so the receiver always gets the selection as it stands
	 * when the screen closes.
	 */
	private void notifyDataCheckStatus(){
		if (isFromCollections) {
			AppLib.getInstance().localResMgr.notifyMessage(2293764,getCollectionData());
		}else {
			AppLib.getInstance().localResMgr.notifyMessage(2293764,getData());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			notifyDataCheckStatus();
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
		notifyDataCheckStatus();
		finish();
	}
}
