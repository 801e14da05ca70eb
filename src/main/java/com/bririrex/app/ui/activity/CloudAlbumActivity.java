/*
 * Hosts a two-tab cloud album screen for one device, swapping a capture view and an urgent view in
 * and out of a single FrameLayout container. Loading a tab's data waits on the first
 * onInternetResult callback: before that callback, switching tabs only attaches the view. Both
 * views report selection changes back through selectNumCallBack. That callback records the
 * select-mode and select-all flags and rewrites the header, so the back and select buttons double
 * as select-all and cancel while in select mode. The device uuid and bssid come from the launching
 * intent and are passed to both views before the first tab is shown.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.ui.handlerview.CloudAlbumCaptureView;
import com.bririrex.app.ui.handlerview.CloudAlbumUrgentView;
import com.bririrex.app.ui.handlerview.CloudCommonView;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VToast;

public class CloudAlbumActivity extends InternetNeedActivity implements View.OnClickListener, CloudCommonView.OnRefreshListener, CloudCommonView.IFileSelectListener {
    /**
     * The tab "indices" are the resource ids of the tab TextViews, so onClick can pass v.getId()
     * straight to updateTab and updateTabs can match a child's id against it.
     */
    private final int  CAPTURE_INDEX                        = R.id.tv_album_capture;
    private final int  URGENT_INDEX         = R.id.tv_album_urgent;
    /**
     * Passed to the capture view's setData, both on the first load and on loadMore.
     */
    public static final int CAPTURE_EVENT_TYPE              = 74;
    public static final int URGENT_EVENT_TYPE               = 54;
    private CloudAlbumUrgentView urgentView;
    private CloudAlbumCaptureView captureView;
    private CloudCommonView currentShowView;
    private TextView titleTextView;
    private FrameLayout container;
    private TextView backTextView, selectTextView;
    private TextView captureTextView, urgentTextView;
    private LinearLayout tabLayout;
    /**
     * Stays -1 until updateTab runs; loadData(-1) matches neither branch and does nothing.
     */
    private int index = -1;
    private boolean isSelectMode;
    private boolean isSelectAll;
    private String uuid;
    private String       bssid;
    /**
     * Set after the first onInternetResult, whatever its outcome, so later tab switches load data
     * even if the network check failed.
     */
    private boolean internetResultCall                      = false;
    /**
     * Guards against reloading: only the first successful internet result triggers loadData.
     */
    private boolean internetOkCall                          = false;
    private final String TAG                                = this.getClass().getSimpleName();

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_album);
        getSupportActionBar().hide();
        requestInternet(true);
        initView();
        // Must run before initData, because initData hands uuid and bssid to both views.
        getIntentData();
        initData();
        initListener();

    }

    private void getIntentData() {
        uuid = getIntent().getStringExtra("extra_uuid");
        bssid =  getIntent().getStringExtra("extra_bssid");
        // The device lookup and download-manager creation are given to a VRunnable started here
        // rather than run inline in onCreate; a missing extra_uuid leaves uuid null for the
        // lookup.
        new VRunnable("createDeviceDownloadMgr") {
            @Override
            public void vrun() {
                Device device = AppLib.getInstance().devMgr.getDevByUuid(uuid);
                // 创建设备下载管理器
                AppLib.getInstance().localResMgr.downMgr.createDeviceDownloadMgr(device, false);
            }
        }.start();
    }

    private void initData() {
        captureView.setUuid(uuid);
        captureView.setBssid(bssid);
        urgentView.setUuid(uuid);
        urgentView.setBssid(bssid);
        // Opens on the urgent tab when GlobalConfig.isGooglePublish is true, otherwise on the
        // capture tab.
        updateTab(GlobalConfig.isGooglePublish ?  URGENT_INDEX:CAPTURE_INDEX);
    }

    private void initListener() {
        captureTextView.setOnClickListener(this);
        urgentTextView.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        selectTextView.setOnClickListener(this);
        captureView.setonRefreshListener(this);
        urgentView.setonRefreshListener(this);
        captureView.setOnFileSelectListener(this);
        urgentView.setOnFileSelectListener(this);
    }

    private void initView() {
        captureTextView = (TextView) findViewById(CAPTURE_INDEX);
        urgentTextView = (TextView) findViewById(URGENT_INDEX);
        container = (FrameLayout) findViewById(R.id.album_container);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab_layout);
        backTextView = (TextView) findViewById(R.id.btn_album_back);
        selectTextView = (TextView) findViewById(R.id.btn_album_select);
        titleTextView = (TextView) findViewById(R.id.tv_album_title);
        captureView = new CloudAlbumCaptureView(this);
        urgentView = new CloudAlbumUrgentView(this);
    }

    /**
     * Calls setData only on the view whose id matches; any other value, such as the initial -1,
     * loads nothing.
     */
    private void loadData(int currentIndex) {
        if (currentIndex == CAPTURE_INDEX) {
            captureView.setData(CAPTURE_EVENT_TYPE);
        }
        if (currentIndex == URGENT_INDEX) {
            urgentView.setData(URGENT_EVENT_TYPE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case CAPTURE_INDEX:
        case URGENT_INDEX:
            updateTab(v.getId());
            break;
        case R.id.btn_album_select:
            updateSelect();
            break;
        case R.id.btn_album_back:
            // In select mode the back button is labelled as select-all or unselect-all by
            // updateSelectView, so it toggles selection instead of leaving.
            if (isSelectMode){
                updateSelectAllView();
            }else {
                finish();
            }
            break;
        default:
            break;
        }
    }

    private void updateSelect() {
        // Asks the shown view for its own select state rather than using isSelectMode, which only
        // changes when a view reports back.
        if (currentShowView.getSelectMode()){
            currentShowView.exitSelectMode();
        }else {
            currentShowView.toSelectMode();
        }
    }

    private void updateSelectAllView() {
        // isSelectAll mirrors the last selectNumCallBack, so this flips the shown view between all
        // and none.
        if (isSelectAll){
            currentShowView.cancelSelectAll();
        }else {
            currentShowView.toSelectAll();
        }
    }

    private void updateTab(int currentIndex) {
        // Only one tab view is attached at a time; the previous one is detached before the new one
        // is added.
        if (container.getChildCount() != 0){
            container.removeAllViews();
        }
        switch (currentIndex) {
        case CAPTURE_INDEX:
            index = CAPTURE_INDEX;
            currentShowView = captureView;
            container.addView(captureView);
            // Every switch reloads the tab once the internet result has arrived, so returning to a
            // tab fetches its data again.
            if (internetResultCall) {
                loadData(index);
            }
            break;
        case URGENT_INDEX:
            urgentView.refreshUI();
            index = URGENT_INDEX;
            currentShowView = urgentView;
            container.addView(urgentView);
            if (internetResultCall) {
                loadData(index);
            }
            break;
        default:
            break;
        }
        // Restyles the tabs even in the default branch, which leaves the container empty.
        updateTabs(currentIndex);
    }

    private void updateTabs(int currentIndex) {
        // Casts every child of tabLayout to TextView, so the layout must hold only TextViews
        // there. The dp values become pixels through the display density; for example, 5 dp at
        // density 3.0 gives 15 px.
        for(int i = 0 ; i < tabLayout.getChildCount(); i++) {
            TextView textView = (TextView) tabLayout.getChildAt(i);
            if (textView != null) {
                if (textView.getId() == currentIndex) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.black_full));
                    textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                            getResources().getDisplayMetrics()));
                    DrawableUtils.updateBottomDrawable(this, textView, R.drawable.live_tab_selected_circle);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.color_6d6d6d));
                    textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                            getResources().getDisplayMetrics()));
                    DrawableUtils.updateNonDrawable(this, textView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture view gets both destoryView and onDestroy. Nulling the fields makes the null
        // checks in onPause, onResume and onRefresh skip any calls that arrive afterwards.
        if (captureView != null) {
            captureView.destoryView();
            captureView.onDestroy();
            captureView = null;
        }
        if (urgentView != null) {
            urgentView.destoryView();
            urgentView = null;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        if (captureView != null) {
            captureView.onPause();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is handled only on the capture tab: it re-queries collection data and then
        // redraws.
        if (index == CAPTURE_INDEX) {
            if (captureView != null) {
                captureView.queryCollectionData();
                captureView.refreshUI();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (captureView != null) {
            // Runs on every resume, even while the urgent tab is shown.
            captureView.queryCollectionData();
            captureView.onResume();
        }
    }

    @Override
    public void loadMore() {
        // Paging repeats the same setData call as loadData for the current tab.
        if (index == CAPTURE_INDEX){
            captureView.setData(CAPTURE_EVENT_TYPE);
        }else if (index == URGENT_INDEX){
            urgentView.setData(URGENT_EVENT_TYPE);
        }
    }

    @Override
    protected void onInternetResult(boolean internetOK) {
        VLog.v(TAG, "inntenetResult ,internetOk" + internetOK);
        // A sequence of fail then OK shows one toast and then loads once; OK then OK loads only on
        // the first call. A failure toasts on every call.
        if (internetOK && !internetOkCall) {
            internetOkCall = true;
            loadData(index);
        } else if (!internetOK){
            VLog.v(TAG, "inntenetResult ,net swith fail");
            VToast.makeShort(R.string.svr_network_err);
        }
        internetResultCall = true;
    }

    @Override
    public void selectNumCallBack(int selectItemNum, boolean isSelectMode,boolean isSelectAll) {
        this.isSelectMode = isSelectMode;
        this.isSelectAll = isSelectAll;
        // Fills the count into the title format string; for example, 3 selected items puts 3 into
        // title_select_item_count.
        titleTextView.setText(String.format(getString(R.string.title_select_item_count), selectItemNum));
        updateSelectView();
    }

    private void updateSelectView() {
        // Select mode hides the tabs and shows the count title, relabels back as check-all or
        // unselect and select as cancel, and strips their icons. Leaving select mode restores the
        // back arrow and the tabs.
        if (isSelectMode){
            titleTextView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            backTextView.setText(isSelectAll?getString(R.string.album_fragment_select_file_un_select):getString(R.string.comm_btn_check_all));
            selectTextView.setText(getString(R.string.comm_btn_cancel));
            DrawableUtils.updateNonDrawable(this,backTextView);
            DrawableUtils.updateNonDrawable(this,selectTextView);
        }else{
            titleTextView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            backTextView.setText("");
            selectTextView.setText(getString(R.string.share_already_select));
            DrawableUtils.updateLeftDrawable(this,backTextView,R.drawable.common_nav_back);
            DrawableUtils.updateNonDrawable(this,selectTextView);
        }
    }
}
