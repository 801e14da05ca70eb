/*
 * Shows the user's devices in one of three layouts, chosen by how many devices there are. With
 * none, it shows an empty view and a connect button. With exactly one, it shows a single-device
 * view and a "more >" menu title. With two or more, it shows a pull-to-refresh list.
 * refreshDeviceView rebuilds the inherited deviceList from deviceService's filtered list, and
 * DeviceListAdapter.refreshViews picks the layout from that list's size. Fragment-level controls
 * are handled by this fragment's onClick, and row controls by the adapter's onClick, which finds
 * the row through the holder stored as each view's tag. A delete dialog confirms removal of an
 * entry from deviceList.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.Camera4GActivity;
import com.bririrex.app.ui.activity.DeviceProductActivity;
import com.bririrex.app.ui.handlerview.DeviceSingleView;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.dialog.SimplePopupDlg;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.listview.recyclerview.BaseRecyclerAdapter;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 设备fragment，显示所有设备列表
 */
public class DeviceFragment extends BaseDeviceFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DeviceFragment";
    /**
     * Created lazily by refreshDeviceView. tabFragmentAppear and onRefresh use it without a null
     * check, so refreshDeviceView must have run before either of them is called.
     */
    DeviceListAdapter listAdapter;
    private View menuLayout;
    private TextView menuTitle;
    private RecyclerView listView;
    private DeviceSingleView deviceSingleView;// 单设备视图
    private View emptyView;// 空列表
    private View mRootView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Inflates the layout and looks up the views. The inherited guideHintIcon, addDeviceIcon and
     * connectDeviceButton fields are also assigned here, so base-class code that uses them relies
     * on this running first.
     */
    @Override
    protected View createDeviceView(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(R.layout.fragment_device, container, false);

        menuLayout = mRootView.findViewById(R.id.rl_menu_layout);
        menuTitle = mRootView.findViewById(R.id.tv_menu_action);
        guideHintIcon = mRootView.findViewById(R.id.iv_menu_add);
        emptyView = mRootView.findViewById(R.id.list_empty_view);
        addDeviceIcon = mRootView.findViewById(R.id.iv_device_image);
        connectDeviceButton = mRootView.findViewById(R.id.tv_add_btn);
        deviceSingleView = mRootView.findViewById(R.id.single_dev_view);
        swipeRefreshLayout = mRootView.findViewById(R.id.swipe_refresh_layout);

        listView = mRootView.findViewById(R.id.lv_devices);
        // Changes to the items do not resize the RecyclerView itself, so it can skip relayout of
        // its own bounds.
        listView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        // 设置下拉框颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.black_full);
        // 初始状态都不显示
        setVisibility(false);
        initBaseViews(mRootView);

        // This fragment is the click listener for the menu and add controls, and the clicks are
        // dispatched by id in onClick below.
        guideHintIcon.setOnClickListener(this);
        connectDeviceButton.setOnClickListener(this);
        menuTitle.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        return mRootView;
    }

    /**
     * Builds the adapter once over deviceList. After that, the same list instance is cleared and
     * refilled rather than replaced, so the adapter always reads the current contents.
     */
    @Override
    protected void refreshDeviceView() {
        if (listAdapter == null) {
            listAdapter = new DeviceListAdapter(activity);
            listView.setAdapter(listAdapter);
        }

        deviceList.clear();

        // Only devices that pass deviceService's filter are listed. The raw getDevs result is not
        // shown directly.
        List<Device> list = deviceService.getFilterPostDeviceList(deviceService.getDevs());
        deviceList.addAll(list);
        listAdapter.refreshViews();
    }

    /**
     * Applies the skin's action-bar drawable to the menu bar only when resource directory 1 exists
     * and the drawable is non-null. Otherwise the layout's own background stays.
     */
    @Override
    protected void initData() {
        super.initData();

        String sysDir = resourceService.getResDir(1);
        if (resourceService.isResDirExist(sysDir)) {
            Drawable actionBarDrawable = resourceService.mActionBarDrawable;
            if (actionBarDrawable != null) {
                menuLayout.setBackgroundDrawable(actionBarDrawable);
            }
        }
    }

    /**
     * Acts only when the tab is shown and the fragment is visible. If the internet is reachable,
     * it asks devnetMgr to refresh the 4G network status. It then rebuilds deviceList when the
     * adapter is empty, or just re-renders the existing items.
     */
    @Override
    public void tabFragmentAppear(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            if (AppLib.getInstance().phoneMgr.netMgr.isInternetConnected()) {
                AppLib.getInstance().devnetMgr.refreshDevnetStatus(true);
            }
            // 空数据，需要首先刷新列表；非空数据，仅仅刷新界面
            if (listAdapter.isItemListEmpty()) {
                refreshDeviceView();
            } else {
                listAdapter.refreshViews();
            }
        }
    }

    /**
     * Pull-to-refresh re-renders from the current deviceList without reloading it. refreshViews
     * also stops the spinner by calling setRefreshing(false).
     */
    @Override
    public void onRefresh() {
        listAdapter.refreshViews();
    }

    /**
     * The lifecycle calls are forwarded to deviceSingleView so it can start and stop its own work
     * in step with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        deviceSingleView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        deviceSingleView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceSingleView.onDestroy();
    }

    /**
     * Opens the device product screen, which needs the internet. When offline, it first marks
     * curDevice as disconnected and starts an internet connect task. A waiting dialog is shown
     * before the connection and dismissed on exception or result. The screen opens only if the
     * result reports a normal connection and the connection check passes again.
     */
    private void intoDeviceProductActivity(){
        if (!networkMgr.isInternetConnected()) {
            deviceService.deviceDisconnected(curDevice);
            networkMgr.startInternetConnectTask(new NetworkConnectListener() {
                @Override
                public boolean onConnecting() {
                    return false;
                }

                @Override
                public boolean onPreConn(boolean connectNormal, boolean connectSplit) {
                    WaitingDialog.createGeneralDialog(activity, getStrings(R.string.comm_con_wait_internet_switch)).show(25);
                    return false;
                }

                @Override
                public void onException(int code) {
                    WaitingDialog.dismissGeneralDialog();
                }

                @Override
                public void onConnectResult(boolean connectedNormal, boolean connectedSplit) {
                    WaitingDialog.dismissGeneralDialog();
                    // Checks both the callback flag and the live network state, so a reported
                    // success without a real internet link still shows the failure toast.
                    if (!connectedNormal || !networkMgr.isInternetConnected()) {
                        VToast.makeLong(R.string.comm_msg_net_connected_fail);
                    } else {
                        Intent intent = new Intent(activity, DeviceProductActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else {
            Intent intent = new Intent(activity, DeviceProductActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows a delete menu anchored to a row's more button. offsetX lines up the popup's right edge
     * with the anchor's right edge: with an anchor 40 px wide and a popup measured at 120 px,
     * offsetX = -120 + 40 = -80. offsetY divides the anchor height by 8 with integer division
     * before dip2px, so a height of 48 gives dip2px(-6).
     */
    private void showDeviceMorePop(final DeviceListAdapter.DeviceViewHolder holder) {
        View anchorView = holder.getView(R.id.btn_device_more);
        View popView = VViewInflate.inflate(R.layout.view_delete_device_pop_layout, null);//自定义弹窗的布局
        final TextView deleteDeviceView = popView.findViewById(R.id.btn_pop_delete_device);

        int offsetX = -DisplayUtils.getViewdSize(popView)[0] + anchorView.getWidth();
        final SimplePopupDlg delStrucPopubWnd = new SimplePopupDlg(activity, popView);
        int offsetY = DisplayUtils.dip2px(activity, -anchorView.getHeight() / 8);
        delStrucPopubWnd.showAsDropDown(anchorView, offsetX, offsetY);

        //删除设备
        deleteDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delStrucPopubWnd.dismiss();
                OnDeleteDeviceListener listener = new OnDeleteDeviceListener() {
                    @Override
                    public void onDelete() {
                        // 从列表中移除并刷新
                        deviceList.remove(holder.position);
                        listAdapter.refreshViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                // The device is looked up by the position that convert recorded in the holder, and
                // onDelete removes that same index from deviceList.
                showDeleteDeviceDialog(listener, deviceList.get(holder.position));
            }
        });
    }

    /**
     * Menu for the single-device layout. offsetX is half the anchor width minus 5dp, and the
     * vertical offset is minus half of 5dp in pixels. For example, an anchor 100 px wide with 5dp
     * = 15 px gives offsetX = 50 - 15 = 35 and a y offset of -7.
     */
    private void showSingleDevicePop(View anchorView) {
        // 一个自定义的布局，作为显示的内容
        View popView = VViewInflate.inflate(R.layout.view_single_device_pop_layout, null);
        View addDeviceView = popView.findViewById(R.id.btn_pop_device_product);
        View deleteDeviceView = popView.findViewById(R.id.btn_pop_delete_device);
        DisplayUtils.getViewdSize(popView);

        int offsetX = anchorView.getWidth()/2;
        int offsetXDip = DisplayUtils.dip2px(activity, 5.0F);
        offsetX = offsetX-offsetXDip;
        final SimplePopupDlg delStrucPopubWnd = new SimplePopupDlg(activity, popView);
        delStrucPopubWnd.showAsDropDown(anchorView, offsetX, -offsetXDip/2);

        addDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delStrucPopubWnd.dismiss();
                intoDeviceProductActivity();
            }
        });
        deleteDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delStrucPopubWnd.dismiss();
                OnDeleteDeviceListener listener = new OnDeleteDeviceListener() {
                    @Override
                    public void onDelete() {
                        // 从列表中移除并刷新
                        deviceList.remove(0);
                        listAdapter.refreshViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                showDeleteDeviceDialog(listener, deviceList.get(0));
            }
        });
    }

    /**
     * The add icon and add button both start the device guide. The menu title opens the
     * single-device menu when there is exactly one device, and otherwise goes straight to the
     * product screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu_add || id == R.id.tv_add_btn) {
            startDeviceGuide();
        } else if(id == R.id.tv_menu_action){
            if(deviceList.size() == 1){
                showSingleDevicePop(v);
            }else{
                intoDeviceProductActivity();
            }
        }
    }

    /**
     * 设备列表
     */
    class DeviceListAdapter extends BaseRecyclerAdapter<Device> implements View.OnClickListener {
        int lastConnectFailurePosition = -1;

        /**
         * The fragment's deviceList is passed as the adapter's data, so getItemCount reflects
         * deviceList.
         */
        DeviceListAdapter(Context context) {
            super(context, R.layout.device_list_item, deviceList);
        }

        boolean isItemListEmpty(){
            return getItemCount() == 0;
        }

        /**
         * Chooses the layout from the item count. With 0, only the empty view shows. With 1, the
         * single-device view and the "more >" title show and the list is hidden. With 2 or more,
         * the list and the swipe layout show. The guide icon appears for any non-empty list while
         * no guide is showing.
         */
        void refreshViews() {
            int listSize = getItemCount();
            emptyView.setVisibility(listSize == 0 ? View.VISIBLE : View.GONE);
            guideHintIcon.setVisibility(listSize > 0 && !guideShowing ? View.VISIBLE : View.GONE);
            listView.setVisibility(listSize > 1 ? View.VISIBLE : View.GONE);
            swipeRefreshLayout.setVisibility(listSize > 1 ? View.VISIBLE : View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            if(listSize == 1){
                deviceSingleView.updateDevice(getItem(0));
                deviceSingleView.setVisibility(View.VISIBLE);
                menuTitle.setVisibility(View.VISIBLE);
                String textStr = getStrings(R.string.device_more) + " >";
                menuTitle.setText(textStr);
            }else{
                deviceSingleView.setVisibility(View.GONE);
                menuTitle.setVisibility(View.GONE);
            }
            // Notifies after the visibilities are set, so the list rebinds its rows in the correct
            // layout.
            super.notifyDataSetChanged();
        }

        /**
         * Writes position and device into the holder so that click handlers, which receive only
         * the view, can recover the row. Then it binds the image, name, associated device,
         * connection status and warning buttons.
         */
        @Override
        public void convert(BaseRecyclerViewHolder holder, int position, Device device) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            deviceViewHolder.position = position;
            deviceViewHolder.device = device;

            ViewGroup deviceLayout = (ViewGroup) holder.getView(R.id.device_layout);
            ImageView imageView = holder.getImageView(R.id.iv_device_image);
            TextView deviceNameView = (TextView) holder.getView(R.id.tv_device_name);

            final TextView associateDeviceView = (TextView) holder.getView(R.id.tv_associate_device);
            final TextView connectStatusView = (TextView) holder.getView(R.id.tv_device_connect_status);
            final TextView simNotActiveBtn = (TextView) holder.getView(R.id.tv_device_sim_not_active);
            final TextView exceptionBtn = (TextView) holder.getView(R.id.tv_device_exception);
            ViewGroup moreDeviceButton = (ViewGroup) holder.getView(R.id.btn_device_more);
            // Each clickable view carries its holder as a tag, so the one shared onClick listener
            // can tell which row was tapped.
            deviceLayout.setTag(holder);
            exceptionBtn.setTag(holder);
            simNotActiveBtn.setTag(holder);
            moreDeviceButton.setTag(holder);

            deviceLayout.setOnClickListener(this);
            exceptionBtn.setOnClickListener(this);
            simNotActiveBtn.setOnClickListener(this);
            moreDeviceButton.setOnClickListener(this);

            // 显示设备图标
            DisplayUtils.setDeviceImage(imageView, device.model, true);
            deviceNameView.setText(device.getName());

            // Hidden first because holders are recycled: without this reset, a row could keep the
            // associated name from the device it showed before.
            associateDeviceView.setVisibility(View.GONE);
            // The associated device name appears only when the association type is neither NULL
            // nor HARD and the slave device has a non-empty name.
            if (device.isAssociated() && device.associationType != Device.ASSOCIATION_TYPE_NULL &&
                    device.associationType != Device.ASSOCIATION_TYPE_HARD) {
                Device assDev = device.getSlaveDev();
                if (assDev != null && !StringUtils.isEmpty(assDev.deviceName)) {
                    associateDeviceView.setVisibility(View.VISIBLE);
                    associateDeviceView.setText(Device.getName(assDev));
                }
            }

            // The more button, which only offers deletion, is hidden for 4G devices.
            moreDeviceButton.setVisibility(device.isSupport4G() ? View.GONE : View.VISIBLE);
            boolean isNativeConnected = device.isNativeConnected();
            // A natively connected device shows green "connected" text, or the AR navigation text
            // when isOnArState is set.
            if(isNativeConnected){
                connectStatusView.setText(R.string.device_connected);
                if(device.isOnArState) connectStatusView.setText(R.string.ar_navigation);
                connectStatusView.setVisibility(View.VISIBLE);
                connectStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_1BC550));
            }else{
                exceptionBtn.setVisibility(View.GONE);
                connectStatusView.setVisibility(View.GONE);
            }
            // This overrides the visibility set in the branch above. The SD-card warning shows
            // whenever the device is connected and its SD status is not OK.
            exceptionBtn.setVisibility((device.isConnected && !device.isSdcardStatsOK()) ? View.VISIBLE : View.GONE);
            simNotActiveBtn.setVisibility(View.GONE);

            // Applies only to 4G devices with a logged-on user. The SIM-not-activated message
            // takes precedence, and the not-bound message is checked only when activation is not
            // needed.
            if (device.isSupport4G() && AppLib.getInstance().userMgr.isLogon()) {
                //4g 设备
                SimBaseinfo simBaseinfo = simflowDao.getLastSimBaseinfo(device.simCardParamInfo.simCcid);
                if(simBaseinfo!= null && simBaseinfo.isNeedActivate()) {
                    simNotActiveBtn.setVisibility(View.VISIBLE);
                    simNotActiveBtn.setText(R.string.onekey_report_4g_simcard_not_activate);
                }else{
                    DevnetStatus devnetStatus = devnetDao.getLastStatus(device.devUuid);
                    if(devnetStatus != null && devnetStatus.isBindedNone()) {
                        // 设备未绑定流量卡卡号
                        simNotActiveBtn.setVisibility(View.VISIBLE);
                        simNotActiveBtn.setText(R.string.devnet_exp_not_bind);
                    }
                }

                // Without a native connection, a 4G device's status comes from its last recorded
                // devnet status. Online shows in orange, status 2 shows as standby in blue, and
                // anything else shows as offline in grey. With no recorded status, the status view
                // keeps the GONE set above.
                if(!isNativeConnected){
                    final DevnetStatus devnetStatus = devnetDao.getLastStatus(device.devUuid);
                    if (devnetStatus != null) {
                        if(devnetStatus.isOnline()){
                            //在线
                            connectStatusView.setText(R.string.g4_dev_status_online);
                            connectStatusView.setVisibility(View.VISIBLE);
                            connectStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_FF9C00));
                        } else if(devnetStatus.status == 2){
                            //待机
                            connectStatusView.setText(R.string.g4_dev_status_standby);
                            connectStatusView.setVisibility(View.VISIBLE);
                            connectStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_2589CF));
                        }else{
                            //离线
                            connectStatusView.setText(R.string.g4_dev_status_onffline);
                            connectStatusView.setVisibility(View.VISIBLE);
                            connectStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_afafaf));

                        }
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Views without a holder tag are logged and ignored.
            DeviceViewHolder holder = (DeviceViewHolder) v.getTag();
            if (holder == null) {
                VLog.v(TAG, "onClick get holder is null");
                return;
            }

            final Device device = holder.device;
            switch (v.getId()) {
                case R.id.device_layout:
                    // 4G devices open Camera4GActivity with the uuid and bssid of the device
                    // currently connected through them. SINGLE_TOP reuses that activity if it is
                    // already on top. Other devices go through DeviceConnectUtils to connect and
                    // open the player.
                    if(device.isSupport4G()){
                        Intent intent = new Intent(activity, Camera4GActivity.class);
                        intent.putExtra("extra_uuid", device.getCurConnectDev().devUuid);
                        intent.putExtra("extra_bssid", device.getCurConnectDev().bssid);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }else {
                        // 连接并跳转
                        DeviceConnectUtils.connAndIntoPlayer(device);
                    }
                    break;
                case R.id.btn_device_more:
                    showDeviceMorePop(holder);
                    break;
                case R.id.tv_device_exception:
                    // sd问题
                    deviceSingleView.updateDevice(device);
                    deviceSingleView.showSdcardErrorDialog();
                    break;
                case R.id.tv_device_sim_not_active:
                    deviceSingleView.updateDevice(device);
                    // The devnet confirm dialog is shown only after a logon check. Its callback
                    // reloads deviceList so the row's warning state is redrawn.
                    ServerUiUtils.checkLogonAndDoSomething(activity, new ServerUiUtils.OnLogonCallback() {
                        @Override
                        public void onLogon(boolean success) {
                            deviceSingleView.showDevnetConfirmDlg(new VCallBack() {
                                @Override
                                public Object callBack(Object result) {
                                    refreshDeviceView();
                                    return null;
                                }
                            });
                        }
                    });
                    break;
            }
        }

        /**
         * Always creates a DeviceViewHolder, which the casts in convert and onClick depend on.
         */
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DeviceViewHolder(inflater.inflate(R.layout.device_list_item, parent, false));
        }

        /**
         * Carries the row index and device that convert writes and the click handlers read.
         */
        class DeviceViewHolder extends BaseRecyclerViewHolder {

            int position;
            Device device;

            DeviceViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
