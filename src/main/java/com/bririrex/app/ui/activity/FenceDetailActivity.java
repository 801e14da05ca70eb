/*
 * Shows the details of a fence alarm message: the device, the fence name, the time, a map of the
 * fence and a resolved address. onCreate reads a serialized UserMsg from the extra "extra_UserMsg"
 * and initView starts the map. Only when the map reports it is ready does initParams parse the
 * message detail, draw the overlays, fill the labels and pick a zoom. The address lookup runs in
 * omitTask, which fills the address views when it finishes. The map adapter follows the activity's
 * pause, resume and destroy calls.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionCircle;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VLatLngBounds;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VOmitTask;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceFenceDriveOutMsgDetail;
import com.bririrex.app.ui.widget.VMapView;

import java.util.List;

/**
 * 电子围栏详情
 */
public class FenceDetailActivity extends AbsActionbarActivity {
    private static final String TAG = "FenceDetailActivity";
    /**
     * Makes sure the circle and markers are added only on the first initParams run, so a second
     * run does not draw duplicate overlays.
     */
    private boolean isFirst = true;
    private DeviceFenceDriveOutMsgDetail baseMsgDetail;
    private UserMsg userMsg;
    private AbsMapAdapter mapAdapter;
    private TextView tvAddressDetail;
    private TextView tvAddressRange;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.fence_title_notify_detail);
        setContentView(R.layout.activity_fence_detail);
        Bundle bundle = getIntent().getExtras();
        // Stored rather than used at once, because it can only be applied after the map finishes
        // initialising.
        userMsg = (UserMsg) bundle.getSerializable("extra_UserMsg");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background address lookup as the activity goes away. omitTask is a field
        // initializer, so it exists even if initView never ran.
        omitTask.destroy();
        mapAdapter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAdapter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapAdapter.onResume();
    }
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initParams(UserMsg msg) {
        // The message's detail string is parsed as JSON into the detail model. If parsing yields
        // null, the screen is closed because there is nothing to show.
        baseMsgDetail = JsonUtils.toObject(DeviceFenceDriveOutMsgDetail.class, msg.getDetail());
        if (baseMsgDetail == null) {
            VLog.i(TAG, "initParams error " + msg);
            FenceDetailActivity.this.finish();
            return ;
        }
        // The third constructor argument differs from the value of 1 used for the bound points
        // below.
        VLatLng latlng = new VLatLng(baseMsgDetail.latitude,baseMsgDetail.longitude,0);
        if (isFirst) {

            OptionCircle optionCircle = new OptionCircle();
            optionCircle.color(this.getResources().getColor(R.color.orange_f59da1_alpha30));
            optionCircle.radius(baseMsgDetail.radius);
            optionCircle.center(latlng);
            mapAdapter.addOption(optionCircle);
            OptionMarker optionMarker = new OptionMarker();
            optionMarker.iconDrawable(R.drawable.map_icon_fence_anchor);
            optionMarker.position(latlng);
            mapAdapter.addOption(optionMarker);

            OptionMarker inMarker = new OptionMarker();
            // Both 2 and -2 get the entry marker. Every other value gets the
            // exit marker.
            if (Math.abs(baseMsgDetail.alarmType) == 2) {
                inMarker.iconDrawable(R.drawable.fence_icon_in_maker);
            } else {
                inMarker.iconDrawable(R.drawable.fence_icon_out_maker);
            }
            inMarker.position(latlng);
            inMarker.anchor(0.5f, 1.0f);
            mapAdapter.addOption(inMarker);
        }

        isFirst = false;

        TextView tv_lable_type_out = (TextView) findViewById(R.id.tv_lable_type);
        //围栏名称
        TextView tv_value_type = (TextView) findViewById(R.id.tv_value_type);
        TextView tv_value_device = (TextView) findViewById(R.id.tv_value_device);
        TextView tv_lable_address = (TextView) findViewById(R.id.tv_lable_address);

        TextView tv_lable_time = (TextView) findViewById(R.id.tv_lable_time);
        TextView tv_value_time = (TextView) findViewById(R.id.tv_value_time);

        // Uses the same absolute-value test as the marker, so the labels always agree with the
        // icon shown.
        if (Math.abs(baseMsgDetail.alarmType) == 2) {
            tv_lable_type_out.setText(R.string.fence_lable_car_in);
            tv_lable_address.setText(R.string.fence_lable_address_in);
            tv_lable_time.setText(R.string.fence_lable_time_in);
        } else {
            tv_lable_type_out.setText(R.string.fence_lable_car_out);
            tv_lable_address.setText(R.string.fence_lable_address_out);
            tv_lable_time.setText(R.string.fence_lable_time_out);
        }
        tv_value_type.setText(baseMsgDetail.fenceName);
        tv_value_time.setText(TimeUtils.formatFull(baseMsgDetail.fenceTime, true));

        //消息中带deviceName时以消息中的为主
        if (!TextUtils.isEmpty(baseMsgDetail.deviceName)) {
            tv_value_device.setText(baseMsgDetail.deviceName);
        } else {
            // When the message has no name, the device is looked up by uuid. A literal fallback is
            // shown if that device is unknown locally.
            Device device = AppLib.getInstance().devMgr.getDevByUuid(baseMsgDetail.deviceUuid);
            if (device == null) {
                tv_value_device.setText("Dashcam");
            } else {
                tv_value_device.setText(device.getName());
            }
        }

        // Starts the reverse lookup of the fence centre. The result arrives later in omitTask's
        // onPostExecute.
        omitTask.start(latlng);

        // Both values come from the same conversion, so mulLat and mulLon work out to the centre
        // itself. Only the two points offset by the radius widen the bounds.
        LatLng location = latlng.getBaidu();
        LatLng point = latlng.getBaidu();
        //根据地图宽高，计算缩放层级
        double mulLat = location.latitude * 2 - point.latitude;
        double mulLon = 2 * location.longitude - point.longitude;
        // The offset is radius divided by 111111, added to or subtracted from both latitude and
        // longitude. For example, a radius of 500 gives about 0.0045, so the bounds span about
        // 0.009 on each axis around the centre.
        double mulDxy = location.latitude + baseMsgDetail.radius / 111111.0;
        double mulMdxy = location.longitude + baseMsgDetail.radius / 111111.0;
        double mulDmxy = location.latitude - baseMsgDetail.radius / 111111.0;
        double mulMmdxy = location.longitude - baseMsgDetail.radius / 111111.0;

        VLatLngBounds varbounds = new VLatLngBounds();
        varbounds.putLagLng(new VLatLng(location));
        varbounds.putLagLng(new VLatLng(point));
        varbounds.putLagLng(new VLatLng(mulLat, mulLon, 1));
        varbounds.putLagLng(new VLatLng(mulDxy, mulMdxy, 1));
        varbounds.putLagLng(new VLatLng(mulDmxy, mulMmdxy, 1));

        // The zoom is fitted to the map view's current pixel width and height, so it depends on
        // the view having been laid out.
        float zoom = VLatLngBounds.zoomLevel(mapAdapter.getMapView().getWidth(),
                mapAdapter.getMapView().getHeight(),varbounds);

        // 缩放层级最大为16
        if (!(zoom < 16)) {
            zoom = 16;
        }
        final float mapZoom = zoom;
        // The animation is deferred through runOnUiDelayed rather than run at once, using the
        // final copy of zoom that the lambda needs.
        runOnUiDelayed(() -> mapAdapter.animateMapStatus(latlng, mapZoom, 250), 250);
    }

    private void initView() {
        tvAddressDetail = findViewById(R.id.tv_address_detail);
        tvAddressRange = findViewById(R.id.tv_address_range);
        //获取地图视图
        VMapView mapView = (VMapView) findViewById(R.id.vmapview);
        mapAdapter = mapView.getAdapter();
        // All overlay and label work waits for this callback, since initParams is called only from
        // here.
        mapAdapter.initData(new IMapAdapter.OnVMapInitedCallback() {
            @Override
            public void onMapInited() {
                //无缩放控件
                mapAdapter.showScaleControl(false);
                mapAdapter.showZoomControls(false);
                mapAdapter.setRotateGesturesEnabled(false);
                mapAdapter.setOverlookingGesturesEnabled(false);
                initParams(userMsg);
            }
        });
    }

    public void onZoomIn(View view) {
        VMapStatus mapStatus = mapAdapter.getMapStatus();
        if (mapStatus == null) {
            return;
        }
        // Truncates before stepping, so a zoom of 14.7 becomes 15 here and 13 in onZoomOut.
        // Nothing happens when the map has no status yet.
        int zoom = (int) mapStatus.getZoom() + 1;
        mapAdapter.animateMapStatus(new VMapStatus(mapStatus.getLatlng(), zoom), 300);
    }

    public void onZoomOut(View view) {
        VMapStatus mapStatus = mapAdapter.getMapStatus();
        if (mapStatus == null) {
            return;
        }
        int zoom = (int) mapStatus.getZoom() - 1;
        mapAdapter.animateMapStatus(new VMapStatus(mapStatus.getLatlng(), zoom), 300);
    }

    /**
     * Works in two steps: doInBackground converts the coordinate into location info, and
     * onPostExecute writes the text views from that result.
     */
    private VOmitTask<VLatLng, VLocationInfo> omitTask = new VOmitTask<VLatLng, VLocationInfo>(1) {
        @Override
        protected VLocationInfo doInBackground(VLatLng param) {
            /**经纬度转换成地址*/
            VLocationInfo nowPoint_location = GpsUtils.transLocation(param);
            return nowPoint_location;
        }

        @Override
        protected void onPostExecute(VLocationInfo nowPoint_location) {
            //搜索位置描述
            tvAddressRange.setVisibility(View.GONE);
            if (null != nowPoint_location) {
                String poi = null;
                if (nowPoint_location.poiname != null) {
                    // Keeps the last non-empty POI name. For example, ["A", "", "B"] gives "B".
                    for (String pn : nowPoint_location.poiname) {
                        if (!StringUtils.isEmpty(pn)) {
                            poi = pn;
                        }
                    }
                }
                // With no POI name only the address is shown and the range line stays hidden. With
                // one, the POI goes on the main line and the address on the second.
                if (poi == null) {
                    tvAddressDetail.setText(nowPoint_location.getAddress());
                } else {
                    tvAddressRange.setVisibility(View.VISIBLE);
                    tvAddressDetail.setText(poi);
                    tvAddressRange.setText(nowPoint_location.getAddress());
                }
            } else {
                // A null lookup result shows the generic unknown text.
                tvAddressDetail.setText(R.string.comm_unknown);
            }
        }
    };

}
