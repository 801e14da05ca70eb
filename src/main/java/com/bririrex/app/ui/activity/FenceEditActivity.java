/*
 * Lets the user create or edit one circular geofence on a map for the device named by the
 * "extra_uuid" intent extra. Once the internet check passes and location permission is granted, a
 * background task either takes the fence held in the DAO's current-edit field or builds a new one
 * centred on the device's last position, the phone's location or a default point; it then snaps
 * the seek bar, draws the circle and moves the camera. Dragging the map keeps the circle on the
 * map centre, and each finished move reverse-geocodes that centre to fill the address views, whose
 * tag becomes the address stored with the fence. Save and delete run in background tasks against
 * the fence DAO, and finish() returns RESULT_OK only after one of them succeeds.
 */
package com.bririrex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.dao.FenceDao;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.Fence;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionCircle;
import com.bririrex.app.sdk.bz.map.modle.OverlayCircle;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.bean.VOmitTask;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.input_filter.InputFilterUtils;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public class FenceEditActivity extends InternetNeedActivity{
	/**
	 * Only the entries found not granted are passed to requestPermissions in
	 * checkLocationPermission.
	 */
	private static final String[] requestPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};

    private EditText etFenceName;
    private SeekBar seekBar;
    private TextView tvRadius;
    private AbsMapAdapter mapAdapter;
    private TextView tvAddressDetail,tvAddressRange;

    private FenceDao fenceDao;
    private Fence editFence;
    private String uuid;

    /**
     * Mapped to triggerMode 2 when true and 3 when false by doSave.
     */
    private boolean isNotifyOut = true;
    /**
     * Read by finish() to choose between RESULT_OK and RESULT_CANCELED.
     */
    private boolean isEditOk = false; //编辑是否成功标志
    /**
     * Set in the background when the DAO holds no fence to edit, and it forces doSave onto the add
     * path.
     */
    private boolean isEditAdd = false; //新增模式

    /**
     * Stays null until initParams adds the circle, so the map listeners, the seek bar and the save
     * button do nothing to the fence before it is loaded.
     */
    private OverlayCircle fenceOverlay;
    int[] radiusOptions = FenceDao.RADIUS;
    /**
     * The seek bar's progress is an index into radiusOptions; the second entry is the radius used
     * for a newly created fence.
     */
    private int currentRadius = radiusOptions[1];

    /**
     * The two notify options swap the checked and unchecked icons and set isNotifyOut; initParams
     * also calls this directly to show the stored trigger mode.
     */
    View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_notify_out) {
                //围栏以外提醒
                isNotifyOut = true;
                TextView tv_notify_out = findViewById(R.id.tv_notify_out);
                tv_notify_out.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_table_checked), null, null, null);
                TextView tv_notify_in = findViewById(R.id.tv_notify_in);
                tv_notify_in.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_table_unchecked), null, null, null);
            }else if (v.getId() == R.id.tv_notify_in){
                //围栏以内提醒
				isNotifyOut = false;
				TextView tv_notify_out = findViewById(R.id.tv_notify_out);
				tv_notify_out.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_table_unchecked), null, null, null);
				TextView tv_notify_in = findViewById(R.id.tv_notify_in);
				tv_notify_in.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_table_checked), null, null, null);
            }else if (v.getId() == R.id.tv_edit_save){
                // Without an overlay no fence has been loaded yet, so there is nothing to save.
                if(fenceOverlay==null){
                    return;
                }
                doSave();
            }
        }
    };

    /**
     * Turns the map centre into an address off the main thread; started from
     * onMapStatusChangeFinish, with the result applied on the UI thread in onPostExecute.
     */
    private VOmitTask<VLatLng,VLocationInfo> omitTask= new VOmitTask<VLatLng,VLocationInfo>(1) {
        @Override
        protected VLocationInfo doInBackground(VLatLng gps) {
            return GpsUtils.transLocation(gps);
        }

        @Override
        protected void onPostExecute(VLocationInfo location) {
            // The second address line is hidden unless a POI name is found below.
            tvAddressRange.setVisibility(View.GONE);
            if (null != location) {
                String poiName = null;
                List<String> poiList = location.poiname;
                if (null != poiList && !poiList.isEmpty()) {
                    // The loop keeps the last non-empty entry, not the first: for ["A", "", "B"]
                    // poiName ends as "B".
                    for (String val : poiList) {
                        if (!StringUtils.isEmpty(val)){
                            poiName = val;
                        }
                    }
                }
                // The tag is the short label saved into the fence's gps string, chosen in order
                // street plus number, POI, district, city, full address; street "Main Rd" with
                // number "12" gives "Main Rd12", with no separator.
                if (!StringUtils.isEmpty(location.street)) {
                    String fullRoad = location.street;
                    fullRoad = !StringUtils.isEmpty(location.street_number) ? fullRoad + location.street_number : fullRoad;
                    tvAddressDetail.setTag(fullRoad);
                }else if (!StringUtils.isEmpty(poiName)){
                    tvAddressDetail.setTag(poiName);
                }else if (!StringUtils.isEmpty(location.district)){
                    tvAddressDetail.setTag(location.district);
                }else if (!StringUtils.isEmpty(location.city)){
                    tvAddressDetail.setTag(location.city);
                }else{
                    tvAddressDetail.setTag(location.getAddress());
                }
                // The shown text is chosen apart from the tag: the POI name with the full address
                // beneath it, or the full address alone.
                if (poiName == null){
                    tvAddressDetail.setText(location.getAddress());
                }else {
                    tvAddressRange.setVisibility(View.VISIBLE);
                    tvAddressDetail.setText(poiName);
                    tvAddressRange.setText(location.getAddress());
                }
            }else{
                // When geocoding yields nothing, both the saved label and the shown text become
                // the "unknown" string.
                tvAddressDetail.setTag(getString(R.string.comm_unknown));
                tvAddressDetail.setText(R.string.comm_unknown);
            }
        }
    };
    private final List<String> noGrantedPermissionList = new ArrayList<>();
    /**
     * Only the first check that finds missing permissions asks for them; later checks with missing
     * permissions do nothing.
     */
    private boolean isFistRequest = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(R.string.fence_title_setting);
        setContentView(R.layout.activity_fence_edit);
        // The location and fence loading starts from onInternetResult, not here.
        requestInternet(true);
        initView();
        initData();
    }

    private void initData(){
        fenceDao = AppLib.getInstance().devnetMgr.fenceDao;
        // The device id used for the last-status lookup and for fenceDao.add.
        uuid = getIntent().getStringExtra("extra_uuid");
    }

    @Override
    protected void onInternetResult(boolean isReady) {
        // Once a fence has been loaded, later connectivity results are ignored, so a lost
        // connection does not close the screen during editing.
        if(editFence!=null){
            return;
        }
        if (!isReady) {
            VToast.makeShort(R.string.svr_network_err);
            finish();
        }else{
            checkLocationPermission();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the geocoding task before the map adapter is torn down.
        omitTask.destroy();
        mapAdapter.onDestroy();
    }

    /**
     * 初始化页面
     */
    private void  initView(){
        VMapView mapView = findViewById(R.id.vmapview);
        mapAdapter=mapView.getAdapter();
        // Built-in scale, zoom, rotate and overlook controls are turned off once the map is ready;
        // zooming goes through onZoomIn and onZoomOut.
        mapAdapter.initData(new IMapAdapter.OnVMapInitedCallback() {
            @Override
            public void onMapInited() {
                mapAdapter.showScaleControl(false);
                mapAdapter.showZoomControls(false);
                mapAdapter.setRotateGesturesEnabled(false);
                mapAdapter.setOverlookingGesturesEnabled(false);
            }
        });
        tvAddressDetail = findViewById(R.id.tv_address_detail);
        tvAddressRange = findViewById(R.id.tv_address_range);
        etFenceName = findViewById(R.id.et_fence_name);
        etFenceName.setFilters(InputFilterUtils.getFilters(new String[]{"emoji"}));
        seekBar = findViewById(R.id.radius_seekbar);
        tvRadius = findViewById(R.id.radius_hint);
        // Max is length-1, so every progress value is a valid index into radiusOptions.
        seekBar.setMax(radiusOptions.length-1);
        findViewById(R.id.tv_notify_out).setOnClickListener(optionClickListener);
        findViewById(R.id.tv_notify_in).setOnClickListener(optionClickListener);
        findViewById(R.id.tv_edit_save).setOnClickListener(optionClickListener);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRadius.getLayoutParams();
                // The label follows the thumb: with a seek bar width of 600, max 4 and progress 2,
                // leftMargin is 2*600/4 = 300.
                params.leftMargin = progress * seekBar.getLayoutParams().width/seekBar.getMax();
                tvRadius.setLayoutParams(params);
                tvRadius.buildLayer();
                // Defensive clamp, so progress above the last index uses the largest radius.
                currentRadius = radiusOptions[progress >= radiusOptions.length ? (radiusOptions.length-1) : progress];
                // Radii below 1000 are shown in metres; larger ones use integer division, so 1500
                // shows as "1km".
                if (currentRadius < 1000){
                    tvRadius.setText(currentRadius + "m");
                }else {
                    tvRadius.setText(currentRadius/1000 + "km");
                }
                if (fenceOverlay!=null) {
                    fenceOverlay.setRadius(currentRadius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mapAdapter.setOnMapStatusChangeListener(new IMapAdapter.VMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(VMapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(VMapStatus mapStatus) {
                // Keeps the fence centre equal to the map centre while dragging, which is the
                // position doSave later reads.
                if (fenceOverlay!=null) {
                    fenceOverlay.setCenter(mapStatus.getLatlng());
                }
            }

            @Override
            public void onMapStatusChangeFinish(VMapStatus mapStatus) {
                if (fenceOverlay!=null) {
                    fenceOverlay.setCenter(mapStatus.getLatlng());
                    // Geocoding runs only when a move ends and only once the fence overlay exists.
                    omitTask.start(mapStatus.getLatlng());
                }
            }
        });
    }

    /**
     * doBackground works out the fence to edit, and doPost applies it to the UI on the main
     * thread.
     */
    private void initDefaultLocation(){
        new VTask<Object, Fence>() {

            @Override
            protected Fence doBackground(Object ps) {
                // A non-null current-edit fence in the DAO means edit mode; null means a new fence
                // is built.
                editFence = fenceDao.cuuentEditFence;
                if(editFence==null){
                    //新增
                    isEditAdd = true;
                    editFence = new Fence();
					editFence.name = "";
					// Trigger mode 2 matches the default isNotifyOut = true.
					editFence.triggerMode = 2;
                    VLatLng latLng = PositionUtil.getDefaultLatLng();
                    //查询设备最后一次位置
                    DevnetStatus devnetStatus = AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(uuid);
                    // Centre priority: the device's last status position, then the phone's
                    // location (getLocation(3), then getLastLocation() when null), then
                    // PositionUtil's default.
                    if(devnetStatus!=null&&devnetStatus.getCurrLatlng()!=null){
                        latLng = devnetStatus.getCurrLatlng();
                    }else {
                        //查询手机最后一次位置
                        VLocationInfo location= AppLib.getInstance().gpsMgr.bdLocMgr.getLocation(3);
                        if(location==null){
                            location = AppLib.getInstance().gpsMgr.bdLocMgr.getLastLocation();
                        }
                        if(location!=null&&location.getLatLng().isValid()){
                            latLng = location.getLatLng();
                        }
                    }
					// A new fence gets an empty address label and the default currentRadius.
					editFence.gpsData = Fence.makerCricle("",latLng, currentRadius);
                }
                return editFence;
            }

            @Override
            protected void doPost(Fence location) {
                // Skips all UI work when the activity is already closing.
                if(isFinishing()){
                    return;
                }
                initParams();
            }
        };
    }

    //UI属性初始化
    private void initParams() {
        // Picks the first option at least as large as the stored radius; if the options were 200,
        // 500 and 1000, a radius of 600 gives index 2, and a radius above every option falls
        // through to the last index.
        int index = radiusOptions.length;
        for (int i = 0; i < radiusOptions.length; i++) {
            if(editFence.getRadius() <= radiusOptions[i]){
                index = i;
                break;
            }
        }
        if(index>=radiusOptions.length){
            index = radiusOptions.length-1;
        }
        // setProgress with an unchanged value does not call onProgressChanged, so stepping to
        // another value first makes the listener run and set currentRadius and the label.
        if (seekBar.getProgress() == index) {
            seekBar.setProgress(index == 0 ? 1 : 0);
        }
        seekBar.setProgress(index);
        OptionCircle circle = new OptionCircle();
        circle.color(getResources().getColor(R.color.orange_f59da1_alpha30));
        // The circle uses the snapped option radius, not the raw stored radius.
        circle.radius(radiusOptions[index]);
        circle.center(editFence.getPosition());
        fenceOverlay = mapAdapter.addOption(circle);
        etFenceName.setText(editFence.name);
        // Only 3 or -3 selects "notify inside"; every other value selects "notify outside".
        if (Math.abs(editFence.triggerMode) == 3){
            optionClickListener.onClick(findViewById(R.id.tv_notify_in));
        }else {
            optionClickListener.onClick(findViewById(R.id.tv_notify_out));
        }
        // The delayed camera move to zoom 16 fires the map status listeners, which recentre the
        // circle and start geocoding for the address.
        runOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                mapAdapter.animateMapStatus(editFence.getPosition(),16, 250);
            }
        },250);
    }

    private void doSave(){
        if(!checkData()){
            return;
        }

        // When debounce reports true, the tap is dropped, so repeated taps within 1500 ms do not
        // start a second save.
        if(TouchUtils.debounce(1500)){
            return;
        }

        // The map centre is read on the UI thread before the background task, and it becomes the
        // saved centre.
        final VLatLng latlng = mapAdapter.getMapStatus().getLatlng();
        new VTask<Object, Integer>() {

            @Override
            protected Integer doBackground(Object ps) {
                VLatLng oldLatlng= editFence.getPosition();
                String name = etFenceName.getText().toString();
                int triggerMode = isNotifyOut ? 2 : 3;
                // The tag is set by the geocoding task; it is null if that task has not finished,
                // and then "unknown" is saved.
                String addressDetail = (String)tvAddressDetail.getTag();
                if(addressDetail==null){
                    addressDetail = getString(R.string.comm_unknown);
                }
                String gps = Fence.makerCricle(addressDetail, latlng, currentRadius);
                // A fence with id below 1 goes through add even in edit mode.
                if(isEditAdd||editFence.id<1){
                    return fenceDao.add(editFence.id,uuid, name, triggerMode, gps);
                }else{
                    boolean isGpsChange = false;
                    // gpsData is replaced only if the radius changed or the centre moved more than
                    // 1 by PositionUtil.getDistance; a new address label alone does not change it.
                    if(currentRadius!=editFence.getRadius()
                            ||PositionUtil.getDistance(latlng, oldLatlng)>1){
                        editFence.gpsData = gps;
                        isGpsChange = true;
                    }
                    editFence.name = name;
                    editFence.triggerMode = triggerMode;
                    return fenceDao.update(editFence,isGpsChange);
                }
            }

            @Override
            protected void doPost(Integer result) {
                // 0 closes with success; 196609 shows the resource-missing message and closes; -1
                // shows a network error and stays; any other code shows a generic save failure.
                if(result==0){
                    isEditOk = true;
                    finish();
                }else if(result==196609){
                    VToast.makeShort(R.string.svr_res_miss_err);
                    finish();
                }else if(result==-1){
                    VToast.makeShort(R.string.svr_network_err);
                }else {
                    VToast.makeShort(R.string.comm_msg_save_failed);
                }
            }
        };
    }

    /**
     * Asks for confirmation first; the delete runs only from onConfirm and uses the same 0 and -1
     * result handling as save.
     */
    private void doDelete() {
        SimpleDialog dialog = new SimpleDialog(FenceEditActivity.this);
        dialog.isBackCancel = true;
        dialog.setSimpleDes(getString(R.string.fence_con_delete_hint));
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter(){
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                new VTask<Object, Integer>() {

                    @Override
                    protected Integer doBackground(Object ps) {
                        return fenceDao.delete(editFence.id);
                    }

                    @Override
                    protected void doPost(Integer result) {
                        if(result == 0){
                            isEditOk = true;
                            finish();
                        }else if(result == -1){
                            VToast.makeShort(R.string.svr_network_err);
                        }else{
                            VToast.makeShort(R.string.comm_file_del_failed);
                        }
                    }
                };
            }
        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu appears only when an existing fence is being edited.
        if(fenceDao.cuuentEditFence==null){
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_share_imgs_del, menu);
        menu.findItem(R.id.action_share_img_del);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Home and other finish paths go through finish(), so the result code still follows
        // isEditOk.
        if (i != android.R.id.home) {
            if (i == R.id.action_share_img_del) {
                doDelete();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    private boolean checkData(){
        // The name is trimmed first, so a name of only spaces is rejected.
        if(StringUtils.isEmpty(etFenceName.getText().toString().trim())){
            VToast.makeShort(R.string.fence_msg_name_unable_empty);
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        if(isEditOk){
            setResult(RESULT_OK, new Intent());
        }else{
            setResult(RESULT_CANCELED, new Intent());
        }
        super.finish();
    }

    public void onZoomIn(View view){
        VMapStatus mapStatus = mapAdapter.getMapStatus();
        if (null == mapStatus) {
            return;
        }
        // The zoom is truncated before stepping, so 15.6 becomes 16 on zoom in and 14 on zoom out.
        int currentZoom = (int) mapStatus.getZoom() + 1;
        mapAdapter.animateMapStatus(new VMapStatus(mapStatus.getLatlng(), currentZoom), 300);
    }

    public void onZoomOut(View view){
        VMapStatus mapStatus = mapAdapter.getMapStatus();
        if (null == mapStatus) {
            return;
        }
        int currentZoom = (int) mapStatus.getZoom() - 1;
        mapAdapter.animateMapStatus(new VMapStatus(mapStatus.getLatlng(), currentZoom), 300);
    }


    //检测定位权限
    private void checkLocationPermission() {
        // Below Android M, permissions are granted at install, so the fence loads straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : requestPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    noGrantedPermissionList.add(permission);
                }
            }
            if (noGrantedPermissionList.isEmpty()) {
                initDefaultLocation();
            } else {// 请求权限方法
                // If the request is not made, no fence loads and fenceOverlay stays null, so
                // saving does nothing.
                if (isFistRequest) {
                    isFistRequest = false;
                    //进入到这里代表没有权限.
                    String[] pArr = noGrantedPermissionList.toArray(new String[0]);
                    requestPermissions(pArr, 1);
                }
            }
        } else {
            initDefaultLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (permissions.length > 0) {
                // Despite its name, this flag stays true only when every requested permission was
                // granted; an empty result array does nothing at all.
                boolean hasPermissionDismiss = true;
                //有权限没有通过
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDismiss = false;
                    }
                }
                if (hasPermissionDismiss) {
                    initDefaultLocation();
                } else {
                    VToast.makeShort(getString(R.string.request_permissions_result_tip));
                }
            }
        }
    }
}
