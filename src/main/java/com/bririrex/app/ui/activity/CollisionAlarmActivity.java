/*
 * Shows the details of one collision alarm message: a map marker at the crash position, the
 * address and crash time, front and rear snapshot images, and front and rear video players. Once
 * the map adapter finishes its initData, initData reads the UserMsg from the launching intent,
 * parses its detail JSON into a DeviceCameraCrashMsgDetail and calls updateData, which fills the
 * videos, images, location text and map in that order. The refresh links query the message again
 * through getData. On success getData replaces userMsg and crashMsgDetail, and in every case it
 * calls updateData again. Tapping an image opens a pager activity with the image list built in
 * initImageData.
 */
package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.net.HttpHelper;
import com.bririrex.app.sdk.net.callback.RawStringCallback;
import com.bririrex.app.sdk.net.utils.NetRequestUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.networkvideo.OnVideoOperateListener;
import com.bririrex.app.ui.networkvideo.VideoOperateMgr;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceCameraCrashMsgDetail;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.VVideoView;

import java.util.ArrayList;

public class CollisionAlarmActivity extends InternetNeedActivity implements View.OnClickListener {
    private static final String TAG = "CollisionAlarmActivity";

    /**
     * Extras put on the intent to the image pager so it can tell it was opened from here and which
     * device bssid the crash belongs to.
     */
    public static final String EXTRA_IS_FROM_COLLISON_ALARM_ACTIVITY = "is_from_collision_alarm_activity";
    public static final String EXTRA_COLLISION_BSSID = "extra_collision_bssid";

    private VMapView mapViewWrap;
    private AbsMapAdapter absMapAdapter;
    private NestedScrollView mainLayout;
    private LinearLayout frontContentVideoView;//前录视频
    private LinearLayout rearContentVideoView;//后录视频
    private FrameLayout frontImgLayout;
    private ImageView frontImgTag;
    private ImageView frontVideoTag;
    private VNetworkImageView frontImg;
    private FrameLayout rearImgLayout;
    private VNetworkImageView rearImg;
    private TextView locTextView;
    private TextView timeTextview;
    private TextView frontRefreshTv;
    private TextView rearRefreshTv;
    private RelativeLayout frontLoadErroLayout;
    private RelativeLayout rearLoadErroLayout;
    private VVideoView frontvVideoView;
    private VVideoView rearVideoView;
    private View mapView;
    private CardView frontVideoMainView;
    private CardView rearVideoMainView;
    private TextView videoTitle;
    private TextView imgTitle;
    private LinearLayout imgLayout;
    private TextView tvExpiredState;
    private TextView video1loadTitle;
    private TextView video1refreshTitle;
    private TextView video2loadTitle;
    private TextView video2refreshTitle;
    /**
     * Height in px of one video player, and of an image when it is the only one shown. It is
     * converted from 196 dp in initData, before any view reads it.
     */
    private int SINGLE_ITEM_HEIGHT;
    /**
     * Cache size passed to the image pager: half the screen width and half the front image layout
     * height, both set in initVideoData.
     */
    private int IMAGE_WIDTH = 0;
    private int IMAGE_HRIGHT = 0;
    private DisplayMetrics dm;
    private UserMsg userMsg;
    private Device device;
    private DeviceCameraCrashMsgDetail crashMsgDetail;
    /**
     * Snapshot entries handed to the image pager, front first, then rear, holding only those with
     * a non-empty URL. It is cleared and rebuilt on each updateData.
     */
    private ArrayList<ResObj> list = new ArrayList<>();
    /**
     * Index of the image the pager opens at, set by onClick just before launching it.
     */
    private int pos = 0;

    /**
     * Positions in list. Missing images are skipped, so when there is no front image the rear one
     * sits at index 0.
     */
    private final int FRONT_IMG_INDEX = 0;
    private final int REAR_IMG_INDEX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collision_alarm);
        getSupportActionBar().setTitle(getString(R.string.collision_alarm_title));
        enableHomeButton(true);
        // initView must run first, because initListener and initMapAdapter use the views and the
        // absMapAdapter it looks up.
        initView();
        initListener();
        initMapAdapter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean isPlayerEnabled() {
        return false;
    }

    private void initView() {
        mapViewWrap = (VMapView) findViewById(R.id.mapview_collision);
        frontContentVideoView = (LinearLayout) findViewById(R.id.video_content_view);
        rearContentVideoView = (LinearLayout) findViewById(R.id.video_content_view2);

        frontImgLayout = (FrameLayout) findViewById(R.id.front_layout);
        frontImg = (VNetworkImageView) findViewById(R.id.front_img);
        rearImgLayout = (FrameLayout) findViewById(R.id.rear_layout);
        rearImg = (VNetworkImageView) findViewById(R.id.rear_img);

        locTextView = (TextView) findViewById(R.id.tv_loc);
        timeTextview = (TextView) findViewById(R.id.tv_time);
        frontRefreshTv = (TextView)findViewById(R.id.tv_refresh);
        rearRefreshTv = (TextView)findViewById(R.id.tv_refresh2);
        frontLoadErroLayout = (RelativeLayout) findViewById(R.id.rl_load_erro);
        rearLoadErroLayout = (RelativeLayout) findViewById(R.id.rl_load_erro2);
        // The map adapter and its view come from the VMapView wrapper. initMapAdapter and the
        // lifecycle methods depend on absMapAdapter being set here.
        absMapAdapter = mapViewWrap.getAdapter();
        mapView = absMapAdapter.getMapView();
        frontVideoMainView = (CardView) findViewById(R.id.front_main_view);
        rearVideoMainView = (CardView) findViewById(R.id.rear_main_view);
        videoTitle = (TextView) findViewById(R.id.tv_video_title);
        imgTitle = (TextView)findViewById(R.id.tv_img_title);
        imgLayout = findViewById(R.id.img_layout);
        mainLayout = findViewById(R.id.main_layout);
        tvExpiredState = (TextView)findViewById(R.id.tv_expired_state);
        video1loadTitle = findViewById(R.id.tv_load_title);
        video1refreshTitle = findViewById(R.id.tv_refresh);
        video2loadTitle = findViewById(R.id.tv_load_title2);
        video2refreshTitle = findViewById(R.id.tv_refresh2);
        frontImgTag = findViewById(R.id.iv_front_img_tag);
        frontVideoTag = findViewById(R.id.iv_front_video_tag);
        mapView.setVisibility(View.VISIBLE);
        mapViewWrap.setParentView(mainLayout);
    }

    private void initListener() {
        // All four callbacks are empty, so play, stop, pause and full-screen events trigger
        // nothing in this activity.
        VideoOperateMgr.getInstance().registerVideoOperateListener(this, new OnVideoOperateListener() {
            @Override
            public void onPlay(Activity activity, VVideoView videoview, String videoUri, boolean isResumePlay) {
            }

            @Override
            public void onStop(Activity activity, VVideoView videoview, String videoUri) {
            }

            @Override
            public void onPause(Activity activity, VVideoView videoview, String videoUri) {
            }

            @Override
            public void onIntoFullPlay(Activity activity, VVideoView videoview, String videoUri) {
            }
        });

        // Both image layouts and both refresh links share onClick, which dispatches on the view
        // id.
        frontImgLayout.setOnClickListener(this);
        rearImgLayout.setOnClickListener(this);

        frontRefreshTv.setOnClickListener(this);
        rearRefreshTv.setOnClickListener(this);
    }

    private void initMapAdapter() {
        // initData runs only inside this callback, so the message is loaded after the map is ready
        // and after its controls and gestures are switched off.
        absMapAdapter.initData(() -> {
            absMapAdapter.showScaleControl(false);
            absMapAdapter.showZoomControls(false);
            absMapAdapter.setCompassEnabled(false);
            absMapAdapter.setOverlookingGesturesEnabled(false);
            absMapAdapter.setRotateGesturesEnabled(false);
            initData();
        });
    }

    private void initData() {
        SINGLE_ITEM_HEIGHT =  DisplayUtils.dip2px(this, 196);
        // When the UserMsg extra is absent, the expired notice is shown and nothing else loads, so
        // crashMsgDetail stays null.
        userMsg = (UserMsg) getIntent().getExtras().getSerializable("extra_UserMsg");
        if(userMsg == null) {
            //如果未获取到userMsg对象则发通知过期
            mainLayout.setVisibility(View.GONE);
            tvExpiredState.setVisibility(View.VISIBLE);
            return;
        }

        // If the detail JSON parses to null, updateData hides the content and shows the expired
        // notice instead.
        crashMsgDetail = JsonUtils.toObject(DeviceCameraCrashMsgDetail.class, userMsg.getDetail());
        updateData();
    }

    private void getData() {
        // The message id of the current userMsg is inserted into the detail query URL template.
        String url = String.format(ServerApiV1.QUERY_MESSAGE_DETAIL_URL, userMsg.getMsgId());
        HttpHelper.getInstance().get(TAG, url, NetRequestUtils.getGetParams(), new RawStringCallback() {
            @Override
            public void onSuccess(String responseBody) {
                //解析返回结果
                ServerRst rst = ServerRst.makeObj(200, responseBody, UserMsg.class);
                // On failure only a log line is written and the old message and detail stay.
                // updateData still runs, so the views are redrawn from the previous data.
                if(!rst.isSuccess() || rst.result == null) {
                    VLog.i(TAG, "queryUerMsgDetail error:" + userMsg);
                } else {
                    userMsg = (UserMsg) rst.result;
                    crashMsgDetail = JsonUtils.toObject(DeviceCameraCrashMsgDetail.class, userMsg.getDetail());
                }
                updateData();
            }
        });
    }

    private void updateData() {
        // A null detail hides the main content and shows the expired notice.
        if(crashMsgDetail == null) {
            mainLayout.setVisibility(View.GONE);
            tvExpiredState.setVisibility(View.VISIBLE);
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        tvExpiredState.setVisibility(View.GONE);

        // Order matters: initVideoData creates the players and sets IMAGE_WIDTH and IMAGE_HRIGHT
        // before the image list and the pager data are rebuilt.
        initVideoData();
        initImageData();
        initLocationInfo();
        loadMapView();
    }

    private void initImageData() {
        // Clearing first keeps a repeated updateData from adding the same entries twice.
        if(list.size() > 0) list.clear();

        // When neither HD image URL is set, the whole image section, title included, is hidden.
        if(TextUtils.isEmpty(crashMsgDetail.frontHdUrl) && TextUtils.isEmpty(crashMsgDetail.rearHdUrl)) {
           imgTitle.setVisibility(View.GONE);
           imgLayout.setVisibility(View.GONE);
        }

        frontImgLayout.setVisibility(TextUtils.isEmpty(crashMsgDetail.frontHdUrl) ? View.GONE : View.VISIBLE);
        rearImgLayout.setVisibility(TextUtils.isEmpty(crashMsgDetail.rearHdUrl) ? View.GONE : View.VISIBLE);

        // With only the rear image present, it takes the single-item height. The next block does
        // the same for a lone front image.
        if(TextUtils.isEmpty(crashMsgDetail.frontHdUrl) && !TextUtils.isEmpty(crashMsgDetail.rearHdUrl)) {
            rearImg.getLayoutParams().height = SINGLE_ITEM_HEIGHT;
            rearImg.requestLayout();
        }

        if(TextUtils.isEmpty(crashMsgDetail.rearHdUrl) && !TextUtils.isEmpty(crashMsgDetail.frontHdUrl)) {
            frontImg.getLayoutParams().height = SINGLE_ITEM_HEIGHT;
            frontImg.requestLayout();
        }

        frontImg.setImageUrl(crashMsgDetail.frontHdUrl);
        rearImg.setImageUrl(crashMsgDetail.rearHdUrl);

        // Example: with an empty front URL and a set rear URL, list becomes [rear]. The rear image
        // is then index 0, which onClick relies on.
        ResObj frontImgObj = new ResObj();
        frontImgObj.remotePath = crashMsgDetail.frontHdUrl;
        ResObj rearImgObj = new ResObj();
        rearImgObj.remotePath = crashMsgDetail.rearHdUrl;
        frontImgObj.location = userMsg.getAddress();
        rearImgObj.location = userMsg.getAddress();
        if(!TextUtils.isEmpty(frontImgObj.remotePath)) {
            list.add(frontImgObj);
        }
        if(!TextUtils.isEmpty(rearImgObj.remotePath)) {
            list.add(rearImgObj);
        }

        // The device is found by the message's bssid. When its model equals the specific model
        // string below, the front image and video tags are hidden.
        device = AppLib.getInstance().devMgr.getDevByBSSID(((BaseMsgDetail) crashMsgDetail).bssid);
        if(device != null) {
            if(device.model != null && device.model.equals("DDPai Mini5")) {
                frontImgTag.setVisibility(View.GONE);
                frontVideoTag.setVisibility(View.GONE);
            }
        }
    }

    private void initLocationInfo() {
        // An empty address shows a placeholder string instead.
        if(TextUtils.isEmpty(userMsg.getAddress())) {
            locTextView.setText(getString(R.string.title_no_loc_data));
        } else {
            locTextView.setText(userMsg.getAddress());
        }
        timeTextview.setText(TimeUtils.formatDateDesc(crashMsgDetail.crashTime));
    }

    /**
     * 加载地图视图
     */
    private void loadMapView() {
        double[] pos;
        pos = new double[2];
        // Latitude and longitude are passed as strings, and PositionUtil.format returns them as a
        // two-element array in the same order.
        pos = PositionUtil.format(new String[]{String.valueOf(crashMsgDetail.latitude), String.valueOf(crashMsgDetail.longitude)}, pos);
        // A value above 1000 in either coordinate is treated as invalid, and the marker goes to
        // 0,0.
        if(pos[0] > 1000 || pos[1] > 1000) {
            pos[0] = 0;
            pos[1] = 0;
        }
        VLatLng position =new VLatLng(pos[0], pos[1], 0);
        // Old overlays are cleared so a refresh does not stack markers.
        this.absMapAdapter.clearOverlay();
        //选定定位点
        OptionMarker optionMarker = new OptionMarker().iconDrawable(R.drawable.track_point_type_image).position(position);
        this.absMapAdapter.addOption(optionMarker);
        // Moves the map camera to the marker position.
        absMapAdapter.animateMapStatus(position, 16, 1);
    }

    private void initVideoData() {
        // With no video URL at all, the whole video section is hidden and the players are never
        // created.
        if(TextUtils.isEmpty(crashMsgDetail.frontVideoUrl) && TextUtils.isEmpty(crashMsgDetail.rearVideoUrl)) {
            frontVideoMainView.setVisibility(View.GONE);
            rearVideoMainView.setVisibility(View.GONE);
            videoTitle.setVisibility(View.GONE);
            return;
        }

        if(TextUtils.isEmpty(crashMsgDetail.frontVideoUrl)) {
            frontVideoMainView.setVisibility(View.GONE);
        } else {
            frontVideoMainView.setVisibility(View.VISIBLE);
            // A present URL also hides the load-error layout left over from an earlier failure.
            frontLoadErroLayout.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(crashMsgDetail.rearVideoUrl)) {
            rearVideoMainView.setVisibility(View.GONE);
        } else {
            rearVideoMainView.setVisibility(View.VISIBLE);
            rearLoadErroLayout.setVisibility(View.GONE);
        }

        // Player views are created, appended to the containers and registered on the first call
        // only; a refresh reuses them.
        if(frontvVideoView == null) {
            frontvVideoView = new VVideoView(this);
            rearVideoView = new VVideoView(this);

            // One params object is shared by both players: full width and SINGLE_ITEM_HEIGHT tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , SINGLE_ITEM_HEIGHT);
            frontvVideoView.setLayoutParams(params);
            rearVideoView.setLayoutParams(params);

            frontContentVideoView.addView(frontvVideoView);
            rearContentVideoView.addView(rearVideoView);

            // Both players are registered under this activity, the same key passed to
            // VideoOperateMgr in onPause and onResume.
            VideoOperateMgr.getInstance().registerVideoView(this, frontvVideoView);
            VideoOperateMgr.getInstance().registerVideoView(this, rearVideoView);
        }

        dm = DisplayUtils.getDisplaySize(this);
        // Example: on a 1080 px wide screen, IMAGE_WIDTH becomes 540.
        IMAGE_WIDTH = dm.widthPixels / 2;
        IMAGE_HRIGHT = frontImgLayout.getLayoutParams().height / 2;

        // Each player is configured only when its own video URL is present.
        if(!TextUtils.isEmpty(crashMsgDetail.frontVideoUrl)) {
            // The cover image falls back to the HD snapshot URL when no thumbnail URL is set.
            String frontImgUrl =  TextUtils.isEmpty(crashMsgDetail.frontThumbUrl) ? crashMsgDetail.frontHdUrl : crashMsgDetail.frontThumbUrl;
            VideoOperateMgr.getInstance().reInitVideoView(frontvVideoView, crashMsgDetail.frontVideoUrl, 2, false,
                    RemoteUtils.getVideoTs(crashMsgDetail.frontVideoUrl), frontImgUrl, null, 1010, SINGLE_ITEM_HEIGHT);
            // Links the player to the cloud album of the device with this bssid.
            frontvVideoView.setCloudAlbumAssociate(true, ((BaseMsgDetail) crashMsgDetail).bssid);
        }

        if(!TextUtils.isEmpty(crashMsgDetail.rearVideoUrl)) {
                // Same setup for the rear player, using the rear URLs.
                String rearImgUrl = TextUtils.isEmpty(crashMsgDetail.rearThumbUrl) ? crashMsgDetail.rearHdUrl : crashMsgDetail.rearThumbUrl;
                VideoOperateMgr.getInstance().reInitVideoView(rearVideoView, crashMsgDetail.rearVideoUrl, 2, false,
                        RemoteUtils.getVideoTs(crashMsgDetail.rearVideoUrl), rearImgUrl, null, 1010, SINGLE_ITEM_HEIGHT);
                rearVideoView.setCloudAlbumAssociate(true, ((BaseMsgDetail) crashMsgDetail).bssid);
        }
    }

    @Override
    protected void onInternetResult(boolean netConnect) {
        // Only a lost connection is reported, as a short toast.
        if(!netConnect) {
            VToast.makeShort(R.string.svr_network_err);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.front_layout:
                pos = FRONT_IMG_INDEX;
                toImagePreViewActivity();
                break;
            case R.id.rear_layout:
                // The rear image is index 0 when there is no front image, otherwise 1.
                pos = TextUtils.isEmpty(crashMsgDetail.frontHdUrl) ? FRONT_IMG_INDEX : REAR_IMG_INDEX;
                toImagePreViewActivity();
                break;
            case R.id.tv_refresh:
                // Both refresh links query the message again, show the loading text and hide the
                // link until updateData redraws the views.
                getData();
                video1loadTitle.setText(getString(R.string.title_cloud_album_loading));
                video1refreshTitle.setVisibility(View.GONE);
                break;
            case R.id.tv_refresh2:
                video2loadTitle.setText(getString(R.string.title_cloud_album_loading));
                video2refreshTitle.setVisibility(View.GONE);
                getData();
                break;
            default:
                break;
        }
    }

    private void toImagePreViewActivity() {
        Intent intent = new Intent(this, OnroadImagesPagerActivity.class);
        // SINGLE_TOP reuses the pager if it is already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The pager gets the image list, the cache size, the start index and the origin extras.
        intent.putParcelableArrayListExtra("imgs_extr", list);
        intent.putExtra("extra_image_cache_width", IMAGE_WIDTH);
        intent.putExtra("extra_image_cache_height", IMAGE_HRIGHT);
        intent.putExtra("img_pos", pos);
        intent.putExtra(CollisionAlarmActivity.EXTRA_IS_FROM_COLLISON_ALARM_ACTIVITY, true);
        intent.putExtra(CollisionAlarmActivity.EXTRA_COLLISION_BSSID, ((BaseMsgDetail) crashMsgDetail).bssid);
        startActivityForResult(intent, 14);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and consumes the event. Any other item goes to the superclass.
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Players are paused before the map, after super. onResume resumes the map before super
        // and the players after it.
        VideoOperateMgr.getInstance().onPause(this);
        absMapAdapter.onPause();
    }

    @Override
    protected void onResume() {
        absMapAdapter.onResume();
        super.onResume();
        VideoOperateMgr.getInstance().onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        absMapAdapter.onDestroy();
        super.onDestroy();
    }
}
