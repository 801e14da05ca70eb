/*
 * Shows the signed-in user's camera devices, either as an empty screen with an add-device prompt
 * or as a horizontally paged card list with a strip of position bars under it. Each card reflects
 * the device's local or network state. Taps on a card lead to the player, the settings screen, an
 * SD card dialog, a feature grid for 4G devices, or a "more" menu with delete, settings,
 * authorization, about and WeChat rows. Remote live preview goes through devnetMgr and is guarded
 * so that only one attempt runs at a time. The fragment registers with four AppLib managers when
 * its view is created and redraws when they report ids it knows. It also keeps an unread-message
 * badge up to date.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.cloudalbum.db.CloudAlbumDao;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.OnDevnetConnectListener;
import com.bririrex.app.sdk.bz.devnet.dao.DevnetDao;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.AboutDeviceActivity;
import com.bririrex.app.ui.activity.BaseMainActivity;
import com.bririrex.app.ui.activity.Camera4GActivity;
import com.bririrex.app.ui.activity.CloudAlbumActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.activity.FenceMainActivity;
import com.bririrex.app.ui.activity.RemoteLiveActivity;
import com.bririrex.app.ui.activity.SearchCarActivity;
import com.bririrex.app.ui.activity.SimManage4UcpaasActivity;
import com.bririrex.app.ui.activity.SimManageActivity;
import com.bririrex.app.ui.activity.WechatServiceBindActivity;
import com.bririrex.app.ui.adapter.Device4GAdapter;
import com.bririrex.app.ui.handlerview.DeviceSingleView;
import com.bririrex.app.ui.task.ConnectDeviceAsyncTask;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.PermissionUtils;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.util.widget.WeakVTask;
import com.bririrex.app.ui.widget.CameraAnimatorView;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.BottomDialog;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.SimplePopupDlg;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.listview.NoScrollGridView;
import com.bririrex.app.ui.widget.listview.recyclerview.BaseRecyclerAdapter;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fields such as curDevice, deviceList, deviceService, menuIcon, guideHintIcon, menuAddIcon,
 * connectDeviceButton, adddevHintView, networkMgr and activity are not declared in this class, so
 * they are inherited from BaseDeviceFragment. This class fills and reads them, and it also serves
 * as the click listener for the header icons.
 */
public class YoumeraDeviceFragment extends BaseDeviceFragment {
    private static final String TAG = "YoumeraDeviceFragment";

    /**
     * Set once by createDeviceView. getAdddevHintView looks its view up through this field, so it
     * must not be called before createDeviceView has run.
     */
    private View rootView;
    private View ivMainLogo;
    private TextView tvMainTitle;
    /**
     * Each ViewStub can be inflated only once. The inflated root is kept in inflateWhiteoutDevice
     * or inflateHasDevice, and a null there means that stub has not been inflated yet.
     */
    private ViewStub vsWhiteoutDevice;
    private ViewStub vsHasDevice;
    private View inflateHasDevice;
    private View inflateWhiteoutDevice;
    private TextView tvAddDeviceDesc;
    /**
     * Exists only after the has-device stub has been inflated, which is why every use of it sits
     * inside the non-empty branch of refreshDeviceView.
     */
    private RecyclerView rvDeviceFragmentYoumera;
    private LinearLayout llDeviceFragmentYoumeraTab;
    private MsgTask msgTask;
    private LinearLayoutManager layoutManager;
    /**
     * Holds one bar per device, indexed by adapter position. It is built only when there are two
     * or more devices, so the scroll listener must handle it being null.
     */
    private View[] tabView;
    /**
     * Guards onMonitoring so that only one remote preview starts at a time. dissmissDlg clears it,
     * and onStep reads it so that clearing it reaches the running flow.
     */
    private boolean isRemoteConnecting = false;
    /**
     * Created on the first onMonitoring call and reused afterwards, with only its text updated.
     * dissmissDlg hides it.
     */
    private WaitingDialog waitDlg;
    private CloudAlbumDao cloudAlbumDao = new CloudAlbumDao();

    /**
     * The 4G "more" sheet. show4GMoreMenu replaces it each time it opens, and msgArrival checks
     * isShowing before refreshing its rows.
     */
    public BottomDialog bottomDlg;
    DevnetDao devnetDao;
    SimflowDao simflowDao;
    /**
     * This row and the other ConfigTableView fields point into the most recently built 4G sheet.
     * update4GStatus writes to them, so they must have been bound by show4GMoreMenu first.
     */
    ConfigTableView tableViewAuth;

    private Device holdDevice;
    private ConfigTableView tableViewSet;
    private ConfigTableView tableViewPush;
    private ConfigTableView tableViewAbout;
    private ConfigTableView tableViewWechat;
    private TextView tableViewDelect;

    /**
     * 第一个可见view的位置
     */
    int firstVisibleItemPosition;

    /**
     * Created once. refreshDeviceView refills deviceList in place (clear, then addAll) instead of
     * assigning a new list, so this stays the same list object that was handed to the adapter
     * constructor.
     */
    DeviceListAdapter listAdapter;

    /**
     * Kept so that the next refresh can remove the previous listener before adding a new one.
     * Without the removal, every refresh would stack one more listener on the RecyclerView.
     */
    private RecyclerView.OnScrollListener tabScrollListener;

    @Override
    protected View createDeviceView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_device_youmera, container, false);
        guideHintIcon = (ImageView) rootView.findViewById(R.id.iv_into_device_search);
        menuIcon = (ImageView) rootView.findViewById(R.id.iv_into_device_msg);
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(this);
        menuAddIcon = (ImageView) rootView.findViewById(R.id.iv_red_point);
        ivMainLogo = rootView.findViewById(R.id.iv_main_logo);
        tvMainTitle = (TextView) rootView.findViewById(R.id.tv_main_title);
        vsWhiteoutDevice = (ViewStub) rootView.findViewById(R.id.vs_whiteout_device);
        vsHasDevice = (ViewStub) rootView.findViewById(R.id.vs_has_device);

        devnetDao = AppLib.getInstance().devnetMgr.devnetDao;
        simflowDao = AppLib.getInstance().devnetMgr.simflowDao;
        // Each id registered here is one of the cases matched in msgArrival: 143426 refreshes the
        // list, 987139 refreshes the open 4G sheet, and 143400 and 131841 refresh the badge.
        AppLib.getInstance().devMgr.register(143426, this);
        AppLib.getInstance().userMgr.register(987139, this);
        AppLib.getInstance().userMsgMgr.register(143400, this);
        AppLib.getInstance().phoneMgr.register(131841, this);
        return rootView;
    }

    @Override
    public View getAdddevHintView() {
        View adddevHintView = rootView.findViewById(R.id.tv_adddev_hint);
        adddevHintView.setOnClickListener(this);
        return adddevHintView;
    }

    @Override
    protected void refreshDeviceView() {
        VLog.v(TAG, "updateListView");
        if(null != curDevice) {
            VLog.v(TAG, "receive amap state mail" + curDevice.isOnArState);
        }

        List<Device> filterPostDeviceList = deviceService.getFilterPostDeviceList(deviceService.getDevs());
        this.menuIcon.setOnClickListener(this);
        if (filterPostDeviceList.size() > 0) { // 显示设备列表

            // deviceList is refilled before anything reads it: showMsgMenu, initTabView and the
            // adapter all depend on the new contents.
            deviceList.clear();
            deviceList.addAll(filterPostDeviceList);
            showMsgMenu(this.deviceList);

            this.ivMainLogo.setVisibility(View.GONE);
            this.guideHintIcon.setVisibility(View.VISIBLE);
            this.tvMainTitle.setVisibility(View.VISIBLE);

            this.guideHintIcon.setOnClickListener(this);
            // On the first non-empty refresh the stub is inflated and the adapter, the horizontal
            // layout manager and the snap helper are set up. Later refreshes only notify the
            // adapter.
            if (this.inflateHasDevice == null) {
                this.inflateHasDevice = this.vsHasDevice.inflate();
                rvDeviceFragmentYoumera = (RecyclerView) this.inflateHasDevice.findViewById(R.id.rv_device_fragment_youmera);
                llDeviceFragmentYoumeraTab = (LinearLayout) this.inflateHasDevice.findViewById(R.id.ll_device_fragment_youmera_tab);
                if (null == listAdapter) {
                    listAdapter = new DeviceListAdapter(activity);
                    rvDeviceFragmentYoumera.setAdapter(listAdapter);
                    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    rvDeviceFragmentYoumera.setLayoutManager(layoutManager);
                    rvDeviceFragmentYoumera.setHasFixedSize(true);
                    // Makes each swipe settle on exactly one card. The helper is attached only in
                    // this one-time block, because a second snap helper on the same RecyclerView
                    // would throw.
                    new PagerSnapHelper().attachToRecyclerView(rvDeviceFragmentYoumera);
                }
            } else {
                listAdapter.notifyDataSetChanged();
            }
            // Called on every refresh, because the number of devices, and so the number of bars,
            // may have changed since the last one.
            initTabView();
            this.inflateHasDevice.setVisibility(View.VISIBLE);
            if (this.inflateWhiteoutDevice != null) {
                this.inflateWhiteoutDevice.setVisibility(View.GONE);
            }
            rvDeviceFragmentYoumera.removeOnScrollListener(tabScrollListener);
            tabScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Colors are updated only once scrolling settles. Every bar turns grey, then
                    // the bar of the first visible card turns red. For example, swiping to the
                    // third card gives position 2, so tabView[2] is highlighted.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (tabView == null || tabView.length <= 0) {
                            return;
                        }
                        for (View tab : tabView) {
                            tab.setBackgroundColor(getRes().getColor(R.color.color_D8D8D8));
                        }
                        // The position is saved in the field so that initTabView can restore the
                        // same highlight after the bars are rebuilt.
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        tabView[firstVisibleItemPosition].setBackgroundColor(getRes().getColor(R.color.red));
                    }
                }
            };
            rvDeviceFragmentYoumera.addOnScrollListener(tabScrollListener);

        } else {
            this.ivMainLogo.setVisibility(View.VISIBLE);
            this.guideHintIcon.setVisibility(View.GONE);
            this.tvMainTitle.setVisibility(View.GONE);

            // Runs once: it inflates the empty-state stub, binds the description text and the
            // search button, and starts the camera animation. The instanceof check also skips the
            // call when the view is missing.
            if (this.inflateWhiteoutDevice == null) {
                this.inflateWhiteoutDevice = this.vsWhiteoutDevice.inflate();
                tvAddDeviceDesc = (TextView) this.inflateWhiteoutDevice.findViewById(R.id.tv_add_device_desc);
                connectDeviceButton = this.inflateWhiteoutDevice.findViewById(R.id.iv_whiteout_device_go_to_device_search);

                this.connectDeviceButton.setOnClickListener(this);
                View cameraAnimatorView = this.inflateWhiteoutDevice.findViewById(R.id.cav);

                if (cameraAnimatorView instanceof CameraAnimatorView) {
                    ((CameraAnimatorView) cameraAnimatorView).startAnimator();
                }
            }
            this.inflateWhiteoutDevice.setVisibility(View.VISIBLE);
            if (inflateHasDevice != null) {
                inflateHasDevice.setVisibility(View.GONE);
            }
            if (adddevHintView != null) {
                adddevHintView.setVisibility(View.GONE);
            }
        }
        // Runs last, so that a tvAddDeviceDesc inflated during this refresh already gets its text.
        refreshNeedTranslateView();
    }

    private void initTabView() {
        // Old bars are removed first. With zero or one device the strip stays empty and tabView is
        // not rebuilt.
        llDeviceFragmentYoumeraTab.removeAllViews();
        if (1 < deviceList.size()) {
            tabView = new View[deviceList.size()];
            for (int i = 0; i < tabView.length; i++) {
                tabView[i] = new View(getActivity());
                tabView[i].setBackgroundColor(getRes().getColor(R.color.color_D8D8D8));
                // Each bar is 14 dp wide and 4 dp high with a 2 dp right margin, converted to
                // pixels for the current screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivity(), 14f), DisplayUtils.dip2px(getActivity(), 4f));
                layoutParams.rightMargin = DisplayUtils.dip2px(getActivity(), 2f);
                tabView[i].setLayoutParams(layoutParams);
                llDeviceFragmentYoumeraTab.addView(tabView[i]);
            }
            // A device deleted past the new end leaves the list on its last card.
            firstVisibleItemPosition = Math.min(firstVisibleItemPosition, tabView.length - 1);
            tabView[firstVisibleItemPosition].setBackgroundColor(getRes().getColor(R.color.red));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_into_device_msg:
                UsermsgListActivity.navigationUserMsgList(getActivity());
                break;
            case R.id.iv_into_device_search:
            case R.id.iv_whiteout_device_go_to_device_search:
                startDeviceGuide();
                break;
            case R.id.tv_adddev_hint:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取未读消息
     */
    private void updateMsg() {
        // A single MsgTask is created on first use and restarted on each call, so its msgNum
        // carries over between runs.
        VLog.v(TAG, "updateMsg");
        if (this.msgTask == null) {
            msgTask = new MsgTask(this);
        }
        msgTask.startVTask();
    }

    /**
     * Binds each device card and is also the click listener for the card views, the 4G grid and
     * the 4G sheet rows. Every such view carries its DeviceViewHolder as a tag, and that is how
     * the shared onClick and onItemClick find the device.
     */
    class DeviceListAdapter extends BaseRecyclerAdapter<Device>
            implements View.OnClickListener, AdapterView.OnItemClickListener {
        int lastConnectFailurePosition = -1;
        /** 默认的item */
        private int ITEM_NORMAL = 1;
        /** 4g的item */
        private int ITEM_SIM_4G = 2;

        DeviceListAdapter(Context context) {
            super(context, R.layout.item_device_fragment_youmera, deviceList);
        }

        @Override
        public int getItemViewType(int position) {
            if (deviceList.get(position) != null && deviceList.get(position).isSupport4G()) {
                return ITEM_SIM_4G;
            } else {
                return ITEM_NORMAL;
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type is stored in the holder so that convert and onClick can later tell the
            // two kinds of card apart.
            if (viewType == ITEM_SIM_4G) {
                return new DeviceViewHolder(inflater.inflate(R.layout.item_device_fragment_youmera_4g, parent, false), ITEM_SIM_4G);
            }
            return new DeviceViewHolder(inflater.inflate(R.layout.item_device_fragment_youmera, parent, false), ITEM_NORMAL);
        }

        @Override
        public void convert(BaseRecyclerViewHolder baseHolder, int position, Device item) {
            // The common bind always runs first. The 4G bind reads the status label visibility
            // that the common bind has just set.
            DeviceViewHolder holder = (DeviceViewHolder) baseHolder;
            dealNormalDeviceHolder(holder, position, item);
            if (holder.itemType == ITEM_SIM_4G) {
                dealSim4GDeviceHolder(holder, item);
            }
        }

        private void dealNormalDeviceHolder(DeviceViewHolder holder, int position, Device item) {
            // Position, device, tags and listeners are all rewritten on every bind, because
            // recycled holders would otherwise keep pointing at the device they showed before.
            holder.position = position;
            holder.device = item;
            ImageView ivPreview = (ImageView) holder.getView(R.id.iv_device_list_preview);
            TextView tvDeviceName = (TextView) holder.getView(R.id.tv_device_name);
            TextView deviceConnectSttaus = (TextView) holder.getView(R.id.tv_device_connect_status);
            TextView sdcardError = (TextView) holder.getView(R.id.tv_device_list_sdcard_error);
            View ivDeviceListItemMore = holder.getView(R.id.iv_youmera_device_list_item_more);
            ImageView gpuImageView = (ImageView) holder.getView(R.id.gpu_image_device_cover);
            View cover = holder.getView(R.id.device_cover_view);
            TextView tvIellegalDevice = (TextView) holder.getView(R.id.tv_illegal_device);
            gpuImageView.setTag(holder);
            ivPreview.setTag(holder);
            sdcardError.setTag(holder);
            ivDeviceListItemMore.setTag(holder);
            deviceConnectSttaus.setTag(holder);
            gpuImageView.setOnClickListener(this);
            ivPreview.setOnClickListener(this);
            sdcardError.setOnClickListener(this);
            ivDeviceListItemMore.setOnClickListener(this);
            deviceConnectSttaus.setOnClickListener(this);

            tvDeviceName.setText(item.getName());
            tvIellegalDevice.setText(R.string.tips_repair_illegal_device);

            boolean isNativeConnected = item.isNativeConnected();
            VLog.v(TAG, "isNativeConnected:" + isNativeConnected + "isOnArState:" + item.isOnArState);
            // When connected, the status turns green and the cover is hidden; isOnArState replaces
            // the text with the AR navigation string. When not connected, the status and SD error
            // are hidden and the cover is shown.
            if (isNativeConnected) {
                deviceConnectSttaus.setText(VViewInflate.getString(R.string.device_connected));
                if(item.isOnArState) {
                    deviceConnectSttaus.setText(R.string.ar_navigation);
                }
                deviceConnectSttaus.setVisibility(View.VISIBLE);
                deviceConnectSttaus.setTextColor(ContextCompat.getColor(context, R.color.color_1BC550));
                ivPreview.setImageResource(R.drawable.selector_youmera_device_list_connected_device);
                cover.setVisibility(View.GONE);
            } else {
                sdcardError.setVisibility(View.GONE);
                deviceConnectSttaus.setVisibility(View.GONE);
                cover.setVisibility(View.VISIBLE);
                ivPreview.setImageResource(R.drawable.selector_youmera_device_list_connect_device);
            }
            // Decides the SD error label in both branches. It shows only when the device is
            // connected, its SD card is not OK and the device is not flagged as repair-illegal.
            sdcardError.setVisibility(item.isConnected && !item.isSdcardStatsOK() && !item.isRepairIllegal() ? View.VISIBLE : View.GONE);

            // Prefers the saved cover file and falls back to the drawable when the file is missing
            // or fails to decode. If both give null, the previous bitmap stays. Throwable also
            // catches decoding errors such as OutOfMemoryError, so binding the rest of the card
            // goes on.
            try {
                Bitmap bitmap = null;
                File file = new File(AppLib.getInstance().phoneMgr.storeMgr.getDeviceCoverSaveUrl(item));
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getRes(), R.drawable.bg_shape_device_item_cover_bg);
                }
                if (bitmap != null) {
                    gpuImageView.setImageBitmap(bitmap);
                }
            } catch (Throwable e) {
                VLog.e(TAG, e);
            }

            ViewUtils.fillVisibleOrGone(item.isRepairIllegal(), tvIellegalDevice);
        }

        private void replaceAccount(Device device) {
            // Builds the authorization dialog from the last devnet status. The current-account
            // line appears only when the device is bound to someone who has a nickname, and a
            // device bound to this account gets the "already authorized" text and an OK button
            // instead.
            DevnetStatus devStatus = AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(device.devUuid);
            String accountText = "";
            if (devStatus != null && !devStatus.isBindedNone() && !TextUtils.isEmpty(devStatus.bindNickname)) {
                accountText = getString(R.string.current_authorization_account) + ": " + devStatus.bindNickname;
            }
            String dialogTextContent = getString(R.string.dialog_authorization_content);
            String dialogBtnContent = getString(R.string.dialog_confirm_authorization);

            if (devStatus != null && devStatus.isBindedMyself()) {
                dialogTextContent = getString(R.string.account_has_been_authorized);
                dialogBtnContent = getString(R.string.comm_ok);
            }
            // The dialog is 80% of the screen width, truncated. For example, 1080 px gives 864.
            int width = (int) (YoumeraDeviceFragment.this.getResources().getDisplayMetrics().widthPixels * 0.8);
            final SimpleDialog simpleConfirmDialog = DialogUitls.createSimpleConfirmDialog(activity,
                    dialogTextContent, accountText, dialogBtnContent, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            simpleConfirmDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
                @Override
                public void onConfirm(SimpleDialog dialog) {
                    super.onConfirm(dialog);
                    // Already bound here: only the nickname is shown, with no connection.
                    // Otherwise the device is connected first, and only then is authority bound,
                    // the sheet refreshed and the list redrawn.
                    if (devStatus != null && devStatus.isBindedMyself()) {
                        //已授权不需要在连接wifi 直接显示结果就行
                        tableViewAuth.setText(devStatus.bindNickname);
                        VToast.makeLong(R.string.account_has_been_authorized);
                    } else {
                        DeviceConnectUtils.connAndCallback(device, new VCallBack() {
                            @Override
                            public Object callBack(Object obj) {
                                AppLib.getInstance().devnetMgr.bindAuthority(device.devUuid);
                                VToast.makeLong(R.string.account_authorization_success);
                                update4GStatus(device);
                                refreshDeviceView();
                                return null;
                            }
                        });
                    }
                }
            });
            simpleConfirmDialog.show();
        }

        @Override
        public void onClick(View view) {
            // The holder comes from the view's tag. A view bound without a tag is logged and
            // ignored.
            DeviceViewHolder holder = (DeviceViewHolder) view.getTag();
            if (holder == null) {
                VLog.v(TAG, "onClick get holder is null");
                return;
            }
            Device device = holder.device;

            // Repair-illegal devices are blocked on every view except the "more" button, so
            // deleting such a device stays possible.
            if (view.getId() != R.id.iv_youmera_device_list_item_more) {
                if (holder.device.isRepairIllegal()) {
                    DialogUitls.createRepairIllegalDialog(YoumeraDeviceFragment.this.activity, holder.device.getName()).show();
                    return;
                }
            }
            switch (view.getId()) {
                case R.id.gpu_image_device_cover:
                case R.id.iv_device_list_preview:
                    DeviceConnectUtils.connAndIntoPlayer(device);
                    break;
                case R.id.tv_device_list_sdcard_error:
                    // Confirming the SD card dialog connects to the device and then opens settings
                    // with key_device_storage set to true.
                    SimpleDialog dialog = DialogUitls.createExceptionDialog(getActivity(), device);
                    dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
                        @Override
                        public void onConfirm(SimpleDialog dialog) {
                            super.onConfirm(dialog);
                            DeviceConnectUtils.connAndCallback(device, new VCallBack() {
                                @Override
                                public Object callBack(Object obj) {
                                    Intent intent = new Intent(getContext(), DeviceSettingNewActivity.class);
                                    intent.putExtra("extra_uuid", device.devUuid);
                                    intent.putExtra("extra_bssid", device.bssid);
                                    intent.putExtra("key_device_storage", true);
                                    getActivity().startActivity(intent);
                                    return null;
                                }
                            });
                        }
                    });
                    dialog.show();
                    break;
                case R.id.tv_device_connect_status:
                    // A tap on the status forces a devnet status refresh, and the whole list is
                    // redrawn afterwards.
                    refreshOnlineStatus();
                    break;
                case R.id.tv_error_4g:
                    // Passes no callback, so this path only shows the activation or authorization
                    // dialog when one is needed.
                    ServerUiUtils.checkLogonAndDoSomething(getActivity(), new ServerUiUtils.OnLogonCallback() {
                        @Override
                        public void onLogon(boolean logoned) {
                            showDevnetConfirmDlg(device, null);
                        }
                    });
                    break;
                case R.id.iv_youmera_device_list_item_more:
                    // A 4G card whose device is not repair-illegal opens the bottom sheet. Any
                    // other card gets the small popup that only offers delete.
                    if (holder.itemType == ITEM_SIM_4G && !holder.device.isRepairIllegal()) {
                        show4GMoreMenu(holder);
                    } else {
                        showDeviceMorePop(holder);
                    }
                    break;
                case R.id.layout_device_setting:
                    // The settings screen opens only after the device connection succeeds, and the
                    // sheet is dismissed from inside that callback.
                    DeviceConnectUtils.connAndCallback(device, new VCallBack() {
                        @Override
                        public Object callBack(Object obj) {
                            Intent settingIntent = new Intent(activity, DeviceSettingNewActivity.class);
                            settingIntent.putExtra("extra_uuid", device.devUuid);
                            settingIntent.putExtra("extra_bssid", device.bssid);
                            startActivity(settingIntent);
                            bottomDlg.dismiss();
                            return null;
                        }
                    });
                    break;
                case R.id.layout_bind_whact:
                    // Saves the checkbox's current state. If the save reports failure, the
                    // checkbox is flipped back: a user who switches push on and gets false sees a
                    // toast and the box unchecked again.
                    if (AppLib.getInstance().userMgr.getUser() == null) {
                        VToast.makeLong(R.string.user_need_logon);
                        return;
                    }
                    new VTask<Object, Boolean>() {
                        @Override
                        protected Boolean doBackground(Object param) {
                            return AppLib.getInstance().userMgr.savePushSwitch(tableViewPush.isChecked());
                        }

                        @Override
                        protected void doPost(Boolean saved) {
                            if (!saved) {
                                VToast.makeShort(R.string.comm_msg_save_failed);
                                tableViewPush.setChecked(!tableViewPush.isChecked());
                            }
                        }
                    };
                    break;
                case R.id.layout_device_auth:
                    ServerUiUtils.checkLogonAndDoSomething(activity, new ServerUiUtils.OnLogonCallback() {
                        @Override
                        public void onLogon(boolean logoned) {
                            replaceAccount(device);
                        }
                    });
                    break;
                case R.id.layout_device_about:
                    // The sheet is dismissed before AboutDeviceActivity starts.
                    if (bottomDlg != null && bottomDlg.isShowing()) {
                        bottomDlg.dismiss();
                    }
                    // holdDevice is assigned here and when the 4G sheet opens; msgArrival uses it to refresh the 4G sheet
                    // while that sheet is still showing.
                    holdDevice = device;
                    Intent intent = new Intent(activity, AboutDeviceActivity.class);
                    intent.putExtra("extra_uuid", device.devUuid);
                    intent.putExtra("extra_bssid", device.bssid);
                    startActivity(intent);
                    break;
                case R.id.layout_whact_push:
                    Intent wechatIntent = new Intent(activity, WechatServiceBindActivity.class);
                    startActivity(wechatIntent);
                    bottomDlg.dismiss();
                    break;
                case R.id.tv_device_connect_explain:
                    // The explanation text depends on the state: a locally connected device gets
                    // the connected text, and a 4G device is judged by its last devnet status. A
                    // device that is neither connected nor 4G, or one with no status record, shows
                    // nothing.
                    ImageView imageViewExplain = (ImageView) holder.getView(R.id.tv_device_connect_explain);
                    TextView connectStatus = (TextView) holder.getView(R.id.tv_device_connect_status);
                    if (device != null) {
                        if (device.isNativeConnected()) {
                            //显示已连接的弹窗
                            showExplainDlg(connectStatus, getResources().getString(R.string.device_connected_content), imageViewExplain);
                        } else if (device.isSupport4G()) {
                            DevnetStatus devStatus = devnetDao.getLastStatus(device.devUuid);
                            VLog.v(TAG, "connectExplain click:" + devStatus);
                            if (devStatus == null) {
                                return;
                            }
                            if (devStatus.isOnline()) {
                                //显示远程可连接的弹窗
                                showExplainDlg(connectStatus, getResources().getString(R.string.device_remote_content), imageViewExplain);
                            } else if (devStatus.status == 2) {
                                //显示休眠弹窗
                                showExplainDlg(connectStatus, getResources().getString(R.string.device_sleep_content), imageViewExplain);
                            } else {
                                //显示离线弹窗
                                showExplainDlg(connectStatus, getResources().getString(R.string.device_connect_offline_content), imageViewExplain);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
            //如果是要登录帐号的,进行帐号的回调
            final DeviceViewHolder holder = (DeviceViewHolder) parent.getTag();
            if (holder == null) {
                VLog.v(TAG, "onClick get holder is null");
                return;
            }
            final Device device = holder.device;
            if (device == null) {
                VLog.v(TAG, "device is null");
                return;
            }
            final Device4GAdapter.GridItem item = holder.gridAdapter.getItem(position);
            // The checks run in this order: items for DeviceSingleView do nothing, repair-illegal
            // devices are blocked, items with no activity class open the player, and items that
            // need no account open their activity at once.
            if (item.getActivityCls() == DeviceSingleView.class) {
                return;
            }

            if (holder.device.isRepairIllegal()) {
                DialogUitls.createRepairIllegalDialog(YoumeraDeviceFragment.this.activity, holder.device.getName()).show();
                return;
            }

            if (item.getActivityCls() == null) {
                DeviceConnectUtils.connAndIntoPlayer(device);
                return;
            }

            if (!item.isNeedAccountLogin()) {
                Intent intent = new Intent(context, item.getActivityCls());
                // The extras come from getCurConnectDev() rather than from the card's own device.
                intent.putExtra("extra_uuid", device.getCurConnectDev().devUuid);
                intent.putExtra("extra_bssid", device.getCurConnectDev().bssid);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return;
            }
            // Started with no listener, so nothing here reacts to its result.
            networkMgr.startInternetConnectTask(null);
            ServerUiUtils.checkLogonAndDoSomething(activity, new ServerUiUtils.OnLogonCallback() {
                @Override
                public void onLogon(boolean logoned) {
                    // This callback runs after showDevnetConfirmDlg finds the device bound and
                    // active, or after rebinding succeeds. It redraws the cards and then
                    // navigates.
                    VCallBack onBindCallback = new VCallBack() {
                        @Override
                        public Object callBack(Object obj) {
                            refreshUI();
                            showRemoteActivity(device, item.getActivityCls());
                            return null;
                        }
                    };
                    showDevnetConfirmDlg(device, onBindCallback);
                }
            });
        }

        private void showExplainDlg(TextView connectStatus, String content, View element) {
            // 实例化popupWindow视图
            View contentView = View.inflate(activity, R.layout.view_connect_status_pop_layout, null);
            TextView tvParam = (TextView) contentView.findViewById(R.id.tv_connect_status_content);
            ImageView ivParam = (ImageView) contentView.findViewById(R.id.iv_indicator);
            int elementLeftMargin = element.getLeft();
            LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(-2, -2);
            // The arrow's margin is the element's left plus half its width plus 10. For example,
            // left 300 and width 40 give 330. The -2 values are WRAP_CONTENT.
            pr.leftMargin = elementLeftMargin + element.getWidth() / 2 + 10;
            ivParam.setLayoutParams(pr);
            tvParam.setText(content);
            SimplePopupDlg popupWindow = new SimplePopupDlg(activity, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.showAsDropDown(element);
        }

        private void getNewMsgData(final Device device, final DeviceViewHolder holder, final Device4GAdapter.GridItem gridItem) {
            // Does nothing if any argument is null. Otherwise it asks cloudAlbumDao whether the
            // device has new cloud album messages.
            if (device != null && holder != null && gridItem != null) {
                new VTask<Object, Boolean>() {
                    @Override
                    protected Boolean doBackground(Object param) {
                        return cloudAlbumDao.hasNewCloudAlbumMsg(device.devUuid);
                    }

                    @Override
                    protected void doPost(Boolean newMsg) {
                        // Compares by identity because the holder may have been rebound to another
                        // device before the query returned. In that case the result is dropped, so
                        // it cannot mark the wrong card.
                        if (holder.device == device) {
                            gridItem.setHasNewMsg(newMsg);
                            holder.gridAdapter.notifyDataSetChanged();
                        }
                    }
                };
            }
        }

        private void dealSim4GDeviceHolder(DeviceViewHolder holder, final Device device) {
            // Adds the 4G-only parts to a card: the feature grid, the error label, and the network
            // status with its explanation icon. All of it is shown only when the device supports
            // 4G and a user is logged in; otherwise the status and the icon are hidden.
            TextView connectStatus = (TextView) holder.getView(R.id.tv_device_connect_status);
            TextView connectError = (TextView) holder.getView(R.id.tv_error_4g);
            ImageView connectExplain = (ImageView) holder.getView(R.id.tv_device_connect_explain);
            NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.gridview);
            gridView.setTag(holder);
            connectError.setTag(holder);
            connectExplain.setTag(holder);
            gridView.setOnItemClickListener(this);
            connectStatus.setOnClickListener(this);
            connectError.setOnClickListener(this);
            connectExplain.setOnClickListener(this);
            Device4GAdapter gridAdapter;
            boolean isNativeConnected = device.isNativeConnected();
            if (device.isSupport4G() && AppLib.getInstance().userMgr.isLogon()) {
                gridAdapter = (Device4GAdapter) gridView.getAdapter();
                // The grid adapter is reused when the grid already has one, then cleared and
                // refilled, so recycled cards do not keep items from the previous device.
                if (gridAdapter == null) {
                    gridAdapter = new Device4GAdapter(context, null);
                }

                holder.gridAdapter = gridAdapter;
                gridAdapter.clearData();
                // Items are added in this order: find-car always, fence only with GPS, SIM
                // management unless the build has isGooglePublish set, and cloud album only when
                // supportCloudAlbum is 1. The cloud album item gets a red point and an async check
                // for new messages.
                gridAdapter.addItem(new Device4GAdapter.GridItem(SearchCarActivity.class, R.drawable.device_item_preview, getString(R.string.car_title_search_2), null, true, true));
                VLog.v(TAG, "device.isSupportGps:" + device.isSupportGps);
                if (device.isSupportGps) {
                    gridAdapter.addItem(new Device4GAdapter.GridItem(FenceMainActivity.class, R.drawable.device_item_fance, getString(R.string.fence_title_main), null, true, true));
                }
                if (!GlobalConfig.isGooglePublish) {
                    gridAdapter.addItem(new Device4GAdapter.GridItem(SimManage4UcpaasActivity.class, R.drawable.device_item_sim, getString(R.string.sim_manage), null, true, true));
                }
                if (device.supportCloudAlbum == 1) {
                    Device4GAdapter.GridItem item = new Device4GAdapter.GridItem(CloudAlbumActivity.class, R.drawable.device_item_cloud_album, getString(R.string.cloudalbum_exp_hint), null, true, true);
                    item.setNeedRedPoint(true);
                    gridAdapter.addItem(item);
                    getNewMsgData(device, holder, item);
                }
                gridView.setAdapter(gridAdapter);

                // This relies on dealNormalDeviceHolder having run first in convert: a status
                // label it hid also hides the explanation icon.
                if (connectStatus.getVisibility() != View.VISIBLE) {
                    connectExplain.setVisibility(View.GONE);
                }

                // The SIM activation error takes priority over the not-bound error. Repair-illegal
                // devices keep the label hidden in both cases.
                SimBaseinfo simBaseinfo = simflowDao.getLastSimBaseinfo(device.simCardParamInfo.simCcid);
                if (simBaseinfo != null && simBaseinfo.isNeedActivate()) {
                    ViewUtils.fillVisibleOrGone(!device.isRepairIllegal(), connectError);
                    connectError.setText(R.string.onekey_report_4g_simcard_not_activate);
                } else {
                    DevnetStatus devStatus = devnetDao.getLastStatus(device.devUuid);
                    if (devStatus != null && devStatus.isBindedNone()) {
                        ViewUtils.fillVisibleOrGone(!device.isRepairIllegal(), connectError);
                        connectError.setText(R.string.devnet_exp_not_bind);
                    } else {
                        connectError.setVisibility(View.GONE);
                    }
                }

                if (isNativeConnected) {
                    connectStatus.setText(VViewInflate.getString(R.string.device_connected));
                    connectExplain.setVisibility(View.GONE);
                } else {
                    // Without a local connection, the label is chosen from the devnet status:
                    // online is orange, status 2 is blue standby, and anything else is grey
                    // offline. With no status record the label keeps what the common bind set.
                    DevnetStatus devStatus = devnetDao.getLastStatus(device.devUuid);
                    VLog.v(TAG, "curDevice Status:" + devStatus);
                    if (devStatus != null) {
                        if (devStatus.isOnline()) {
                            connectStatus.setText(R.string.g4_dev_status_online);
                            connectStatus.setVisibility(View.VISIBLE);
                            connectExplain.setVisibility(View.VISIBLE);
                            connectStatus.setTextColor(YoumeraDeviceFragment.this.getResources().getColor(R.color.color_FF9C00));
                        } else if (devStatus.status == 2) {
                            connectStatus.setText(R.string.g4_dev_status_standby);
                            connectStatus.setVisibility(View.VISIBLE);
                            connectExplain.setVisibility(View.VISIBLE);
                            connectStatus.setTextColor(YoumeraDeviceFragment.this.getResources().getColor(R.color.color_2589CF));
                        } else {
                            connectStatus.setText(R.string.g4_dev_status_onffline);
                            connectStatus.setVisibility(View.VISIBLE);
                            connectExplain.setVisibility(View.VISIBLE);
                            connectStatus.setTextColor(YoumeraDeviceFragment.this.getResources().getColor(R.color.color_afafaf));
                        }
                    }
                }
            } else {
                connectStatus.setVisibility(View.GONE);
                connectExplain.setVisibility(View.GONE);
            }
        }


        /**
         * 刷新设备网络状态, 成功后重新点击该视图
         */
        final void doRereshDevnetStatus(final View v, final Device device) {
            AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {

                @Override
                public void onException(int tag) {
                }

                @Override
                public boolean onPreConn(boolean isConnected, boolean isRespMode) {
                    return false;
                }

                @Override
                public boolean onConnecting() {
                    return false;
                }

                @Override
                public void onConnectResult(boolean isConnected, boolean isRespMode) {
                    if (!isConnected) {
                        VToast.makeShort(R.string.svr_network_err);
                        return;
                    }
                    new VTask<Object, Object>() {
                        @Override
                        protected Object doBackground(Object param) {
                            AppLib.getInstance().devnetMgr.refreshDevnetStatus(false);
                            return null;
                        }

                        @Override
                        protected void doPost(Object result) {
                            DevnetStatus devStatus = devnetDao.getLastStatus(device.devUuid);
                            SimBaseinfo simBaseinfo = simflowDao.getLastSimBaseinfo(device.simCardParamInfo.simCcid);
                            if (devStatus == null || simBaseinfo == null) {
                                VToast.makeShort(R.string.svr_network_err);
                            } else {
                                v.performClick();
                            }
                        }
                    };
                }
            });
        }

        public void showDevnetConfirmDlg(final Device device, final VCallBack callback) {
            // Both the last devnet status and the last SIM record are needed. If either is
            // missing, it logs and returns without calling the callback.
            final DevnetStatus devStatus = devnetDao.getLastStatus(device.devUuid);
            final SimBaseinfo simBaseinfo = simflowDao.getLastSimBaseinfo(device.simCardParamInfo.simCcid);
            if (devStatus == null || simBaseinfo == null) {
                VLog.e(TAG, "DevnetStatus SimBaseinfo last info is null");
                return;
            }

            // The dialog appears only when the SIM needs activation or the device is not bound to
            // this account; otherwise the callback goes on at once.
            if (simBaseinfo.isNeedActivate() || !devStatus.isBindedMyself()) {
                // Dereferences getUser() for this log line, so a logged-in user is required at
                // this point.
                VLog.v(TAG, "authorization dialog show DevbindUseName" + devStatus.bindUsername + "loginUserName" + AppLib.getInstance().userMgr.getUser().loginName);
                SimpleDialog confirmDlg = DialogUitls.createDevnetDialog(activity, devStatus, simBaseinfo);
                confirmDlg.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
                    @Override
                    public void onConfirm(SimpleDialog dialog) {
                        super.onConfirm(dialog);
                        if (simBaseinfo.isNeedActivate()) {//导航到sim配置页面
                            // isCaustomUnicom picks which SIM activity to open. On this path the
                            // callback is never called.
                            Intent intent = new Intent(activity, simBaseinfo.isCaustomUnicom() ? SimManageActivity.class : SimManage4UcpaasActivity.class);
                            intent.putExtra("extra_uuid", device.getCurConnectDev().devUuid);
                            intent.putExtra("extra_bssid", device.getCurConnectDev().bssid);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else if (!devStatus.isBindedMyself()) {//重新授权
                            // On the rebind path the callback runs only after connecting and
                            // binding authority, and it receives the connect result as its
                            // argument.
                            DeviceConnectUtils.connAndCallback(device, new VCallBack() {
                                @Override
                                public Object callBack(Object obj) {
                                    AppLib.getInstance().devnetMgr.bindAuthority(device.devUuid);
                                    VToast.makeLong(R.string.account_authorization_success);
                                    refreshUI();
                                    if (callback != null) {
                                        callback.callBack(obj);
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                });
                confirmDlg.show();
            } else if (callback != null) {
                callback.callBack(null);
            }
        }

        private void refreshUI() {
            // Rebinds every card, which rebuilds the 4G grids and status labels from the current
            // DAO data.
            listAdapter.notifyDataSetChanged();
        }

        private void dissmissDlg() {
            // The flag is cleared right away, while the dialog dismissal is posted through
            // runOnUi.
            isRemoteConnecting = false;
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (waitDlg != null) {
                        waitDlg.dismiss();
                    }
                }
            });
        }

        /**
         * 进入远程预览
         */
        final void showRemoteActivity(final Device device, final Class<?> activityClass) {
            //不支持GPS的设备直接进行远程预览
            if (device != null && !device.isSupportGps && activityClass.equals(SearchCarActivity.class)) {
                doRemotePreview(device);
                return;
            }

            final Device curConnectDev = device.getCurConnectDev();
            if (curConnectDev == null) {
                return;
            }
            if (activityClass.equals(SearchCarActivity.class)) {
                PermissionUtils.requestLocationPermission((FragmentActivity) YoumeraDeviceFragment.this.activity, () -> {
                    navigation(activityClass, curConnectDev);
                    return null;
                });
            } else {
                navigation(activityClass, curConnectDev);
            }
        }

        /**
         * Every activity started here gets the connected device's uuid and bssid together with
         * FLAG_ACTIVITY_SINGLE_TOP.
         */
        private void navigation(Class<?> activityClass, final Device device) {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra("extra_uuid", device.devUuid);
            intent.putExtra("extra_bssid", device.bssid);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        private void doRemotePreview(final Device device) {
            // When the internet is already reachable, onPreConn starts monitoring at once and
            // returns true. Otherwise it shows the internet-switch waiting dialog and returns
            // false, and onConnectResult later either starts monitoring or shows a failure toast.
            AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
                @Override
                public boolean onPreConn(boolean isConnected, boolean isRespMode) {
                    if (isConnected) {
                        onMonitoring(device);
                    } else {
                        VDialog.dismissAll();
                        WaitingDialog waitingDlg = WaitingDialog.createGeneralDialog(activity, getString(R.string.comm_con_wait_internet_switch));
                        waitingDlg.show(50);
                    }
                    return isConnected;
                }

                @Override
                public boolean onConnecting() {
                    return false;
                }

                @Override
                public void onConnectResult(boolean isConnected, boolean isRespMode) {
                    VDialog.dismissAll();
                    if (!isConnected) {
                        VToast.makeShort(R.string.comm_msg_net_connected_fail);
                        return;
                    }
                    onMonitoring(device);
                }

                @Override
                public void onException(int tag) {
                }
            });
        }


        private void showDeviceMorePop(final DeviceViewHolder holder) {
            // Shows the delete popup under the "more" icon. The popup is measured first so that
            // its right edge lines up with the icon's.
            final View iv = holder.getView(R.id.iv_youmera_device_list_item_more);
            View contentView = VViewInflate.inflate(R.layout.view_delete_device_pop_layout, null);
            TextView tvDelete = (TextView) contentView.findViewById(R.id.btn_pop_delete_device);
            int[] size = DisplayUtils.getViewdSize(contentView);
            int widthPix = size[0];
            // The x offset is the icon width minus the popup width. For example, a 300 px popup
            // and a 48 px icon give -252.
            int widthD = -widthPix + iv.getWidth();
            SimplePopupDlg simplePopupDlg = new SimplePopupDlg(YoumeraDeviceFragment.this.activity, contentView);
            // The y offset uses integer division on the icon height before the dp conversion. For
            // example, height 48 gives -6, which becomes -18 px at 3x density.
            simplePopupDlg.showAsDropDown(iv, widthD, DisplayUtils.dip2px(YoumeraDeviceFragment.this.activity, -iv.getHeight() / 8));

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simplePopupDlg.dismiss();
                    showDeleteDeviceDialog(new OnDeleteDeviceListener() {
                        @Override
                        public void onDelete() {
                            notifyDataSetChanged();
                        }
                        @Override
                        public void onCancel() {
                        }
                    }, deviceList.get(holder.position));
                }
            });
        }

        private void show4GMoreMenu(final DeviceViewHolder holder) {
            // Any sheet still open is dismissed, and a new one is built each time. Each row is
            // tagged with the holder so that the adapter's onClick can act on this card's device.
            if (bottomDlg != null && bottomDlg.isShowing()) {
                bottomDlg.dismiss();
            }

            View contentView = VViewInflate.inflate(R.layout.fragment_device_4g_more_menu, null);
            bottomDlg = new BottomDialog(activity, contentView);
            bottomDlg.setBgAlpha(0.6f);
            // The virtual bar height is passed to the sheet.
            int virtualBarHeigh = DisplayUtils.getVirtualBarHeight(AppLib.getInstance().appContext, false);
            bottomDlg.setVirtualBarHeigh(virtualBarHeigh);
            bottomDlg.setOnBackActionCancel(true);
            bottomDlg.setOutsideTouchDismiss(true);

            tableViewSet = (ConfigTableView) contentView.findViewById(R.id.layout_device_setting);
            tableViewPush = (ConfigTableView) contentView.findViewById(R.id.layout_bind_whact);
            tableViewWechat = (ConfigTableView) contentView.findViewById(R.id.layout_whact_push);
            tableViewAuth = (ConfigTableView) contentView.findViewById(R.id.layout_device_auth);
            tableViewAbout = (ConfigTableView) contentView.findViewById(R.id.layout_device_about);
            tableViewDelect = (TextView) contentView.findViewById(R.id.btn_delete_device);

            tableViewSet.setTag(holder);
            tableViewPush.setTag(holder);
            tableViewWechat.setTag(holder);
            tableViewAuth.setTag(holder);
            tableViewAbout.setTag(holder);

            tableViewSet.setOnClickListener(this);
            tableViewPush.setOnClickListener(this);
            tableViewWechat.setOnClickListener(this);
            tableViewAuth.setOnClickListener(this);
            tableViewAbout.setOnClickListener(this);
            tableViewDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDlg.dismiss();
                    showDeleteDeviceDialog(new OnDeleteDeviceListener() {
                        @Override
                        public void onDelete() {
                            notifyDataSetChanged();
                        }
                        @Override
                        public void onCancel() {
                        }
                    }, deviceList.get(holder.position));
                }
            });

            holdDevice = holder.device;
            // Must run after the table views above have been bound, because update4GStatus writes
            // to all of them.
            update4GStatus(holder.device);
            queryWechatBindStatus();
            bottomDlg.show();
        }

        private void queryWechatBindStatus() {
            new VTask<Object, Boolean>() {
                @Override
                protected Boolean doBackground(Object param) {
                    return AppLib.getInstance().devnetMgr.wechatDao.queryBindStatus();
                }

                @Override
                protected void doPost(Boolean isWechatBind) {
                    // A true result shows the push-open text in the WeChat row, and false shows
                    // push-closed.
                    tableViewWechat.setText(getStrings(isWechatBind ? R.string.status_changed_push_open : R.string.status_changed_push_close));
                }
            };
        }

        /**
         * 开始远程监控预览
         */
        public void onMonitoring(final Device device) {
            // Returns at once while a preview is in progress. Otherwise it sets the flag, updates
            // the waiting dialog text and shows it, and runs remotePreview on a VRunnable named
            // "onMonitoring".
            if (isRemoteConnecting) {
                return;
            }

            isRemoteConnecting = true;
            if (waitDlg == null) {
                waitDlg = WaitingDialog.createGeneralDialog(activity, getString(R.string.remote_camera_link_tip));
            } else {
                waitDlg.updateText(getString(R.string.remote_camera_link_tip));
            }
            waitDlg.dismiss();
            waitDlg.show(80);

            new VRunnable("onMonitoring") {

                @Override
                public void vrun() {
                    remotePreview(device);
                }
            }.start();
        }

        private void remotePreview(final Device device) {
            if (device != null) {
                // A statistic event with the device's uuid and model is recorded before the live
                // request is made.
                StatisticCountInfo statisticCountInfo = new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.REMOTE_SPECIAL_MONITORING);
                statisticCountInfo.uuid = device.devUuid;
                statisticCountInfo.model = device.model;
                AppLib.getInstance().statisticMgr.addStatisticEvent(statisticCountInfo);
            }

            OnDevnetConnectListener liveStatusListener = new OnDevnetConnectListener() {

                @Override
                public void onResult(final String url) {
                    VLog.v(TAG, "onResult remote preview: " + url);
                    dissmissDlg();
                    Intent intent = new Intent(activity, RemoteLiveActivity.class);
                    intent.putExtra("extra_uuid", device.devUuid);
                    intent.putExtra("extra_bssid", device.bssid);
                    intent.putExtra("live_url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                @Override
                public boolean onStep(int step) {
                    VLog.v(TAG, "onStep remote preview on doing: " + step);
                    // Returns true once isRemoteConnecting has been cleared by dissmissDlg.
                    return !isRemoteConnecting;
                }

                @Override
                public void onCancel(int step) {
                    VLog.v(TAG, "onCancel remote preview: " + step);
                    dissmissDlg();
                }

                @Override
                public void onException(int step, int error) {
                    VLog.e(TAG, "onException remote preview: " + step + "  error: " + error);
                    dissmissDlg();
                    // Error -3 gives the network toast right away. Step 1 maps 101, 102 and 103 to
                    // SIM messages. Step 2 maps 203 to "not online" and every other code to the
                    // auth-bind hint. Step 3 always gives "not online". Any other step keeps the
                    // network error, and a step 1 code outside 101 to 103 does too. For example,
                    // step 2 with error 500 shows the auth-bind hint.
                    int errorResource = R.string.svr_network_err;
                    if (error == -3) {
                        VToast.makeLong(R.string.svr_network_err);
                        return;
                    }
                    switch (step) {
                        case 1://准备步骤失败
                            if (error == 101) {
                                errorResource = R.string.vod_connect_SIMcard_disable;
                            } else if (error == 102) {
                                errorResource = R.string.sim_first_activate_no_flow_tip;
                            } else if (error == 103) {
                                errorResource = R.string.sim_need_user_enable_tip;
                            }
                            break;
                        case 2://帐号授权失败
                            if (error == 203) {
                                errorResource = R.string.vod_device_not_online_text;
                            } else {
                                errorResource = R.string.devnet_title_authbind_hint;
                            }
                            break;
                        case 3://获取记录仪是否在线
                            errorResource = R.string.vod_device_not_online_text;
                            break;
                    }
                    VToast.makeLong(errorResource);
                }
            };
            AppLib.getInstance().devnetMgr.liveStart(device, liveStatusListener);
        }

        class DeviceViewHolder extends BaseRecyclerViewHolder {
            /**
             * position and device are reset on each bind. gridAdapter is set only for 4G cards
             * bound while logged in. itemType is fixed when the holder is created.
             */
            int position;
            Device device;
            Device4GAdapter gridAdapter;
            int itemType;

            DeviceViewHolder(View view, int itemType) {
                super(view);
                this.itemType = itemType;
            }
        }
    }

    /**
     * Holds the fragment through WeakVTask's weak reference, so doPost does nothing once the
     * fragment is gone. The new-message query runs first and the push message count is read after
     * it.
     */
    private static final class MsgTask extends WeakVTask<YoumeraDeviceFragment, Object, Void> {
        private int msgNum;

        MsgTask(YoumeraDeviceFragment activity) {
            super(activity);
        }

        @Override
        protected Void doBackground(Object param) {
            try {
                // 检测是否存在未读取的推送消息
                AppLib.getInstance().userMgr.queryWhetherHasNewMsg();
                msgNum = UserMsgService.getInstance().getNewPushMsgNum();
            } catch (Exception e) {
                // On an exception msgNum keeps its previous value, because updateMsg reuses this
                // same task object.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void doPost(Void result) {
            YoumeraDeviceFragment fragment = weakRef.get();
            if (fragment != null) {
                // The red badge is shown only when the count is above zero.
                fragment.menuAddIcon.setVisibility(msgNum > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public boolean msgArrival(int method, Object msgPn) {
        super.msgArrival(method, msgPn);
        switch (method) {
            case 131841:
            case 143400: // 最新消息数
                updateMsg();
                break;
            case 987139:
                // Refreshes the sheet only when a device is held and the sheet is showing, because
                // update4GStatus writes into the sheet's rows.
                if (null != holdDevice && null != bottomDlg && bottomDlg.isShowing()) {
                    update4GStatus(holdDevice);
                }
                break;
            case 143426:
                if (msgPn instanceof String) {
                    if (AppLib.getInstance().devMgr.getDevBySSID(WifiHandler.removeDoubleQue((String) msgPn)) != null) {
                        if (VApplication.getApplication().curActivity instanceof BaseMainActivity
                                || VApplication.getApplication().curActivity instanceof Camera4GActivity) {
                            runOnUi(new Runnable() {

                                @Override
                                public void run() {
                                    refreshDeviceView();
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same four managers that createDeviceView registered with.
        AppLib.getInstance().userMgr.unRegister(this);
        AppLib.getInstance().userMsgMgr.unRegister(this);
        AppLib.getInstance().phoneMgr.unRegister(this);
        AppLib.getInstance().devMgr.unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMsg();
        refreshOnlineStatus();
        if (DeviceConnectUtils.unsupportedHandlerWIFIApi() && getUserVisibleHint()) {
            tryAgainAutoConnect();
        }
    }


    /**
     * 尝试自动重新连接
     */
    private void tryAgainAutoConnect() {
        // The flag is consumed before the other checks, so there is one retry per time the flag is
        // set, whatever the outcome. The connect task starts only for a valid current WiFi and
        // when no connectDevice is set.
        if (!DeviceConnectUtils.isTryOpenSystemWifiView) {
            return;
        }
        DeviceConnectUtils.isTryOpenSystemWifiView = false;
        WifiHandler.VWifi wifiInfo = networkMgr.wifiHandler.getCurrentConnectWifiInfo();
        if (wifiInfo == null) {
            VLog.v(TAG, "没有找到当前连接的wifi info");
            return;
        }
        if (!DeviceConnectUtils.checkWifiInfoValidate(wifiInfo)) {
            VLog.v(TAG, "不支持连接这个设备 wifiInfo:" + wifiInfo);
            return;
        }
        if (DeviceConnectUtils.connectDevice == null) {
            SystemUtils.asyncTaskExec(new ConnectDeviceAsyncTask(activity, wifiInfo));
        }

    }

    /***
     * 刷新4G设备更多菜单中的状态信息
     */
    final void update4GStatus(final Device device) {
        String connectTips;
        if (device.isConnected && networkMgr.isCameraWifiConnected(device)) {
            connectTips = getString(R.string.device_connected);
        } else {
            connectTips = getString(VerConstant.isSupportPreview(device) ? R.string.device_disconnected : R.string.please_connect_device);
        }
        tableViewSet.setText(connectTips);
        DevnetStatus devStatus = AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(device.devUuid);
        if (devStatus != null && AppLib.getInstance().userMgr.isLogon() && !TextUtils.isEmpty(devStatus.bindNickname)) {
            // A nickname that contains "+86" loses its first four characters, whatever position
            // "+86" is at. For example, "+86 abc" becomes "abc". A missing status, no login or an
            // empty nickname shows the "not shared" text.
            tableViewAuth.setText(devStatus.bindNickname.contains("+86") ? devStatus.bindNickname.substring(4) : devStatus.bindNickname);
        } else {
            tableViewAuth.setText(getString(R.string.user_info_shared_no));
        }

        if (AppLib.getInstance().userMgr.isLogon() && devStatus != null && devStatus.isBindedMyself()) {
            // The push and WeChat rows show only for a logged-in user whose device is bound to
            // this account. The push row also needs isSupportPreview, and its checkbox is on when
            // pushSwitch is 1.
            tableViewPush.setVisibility(VerConstant.isSupportPreview(device) ? View.VISIBLE : View.GONE);
            User user = AppLib.getInstance().userMgr.getUser();
            tableViewPush.setChecked(user.pushSwitch == 1);
            tableViewWechat.setVisibility(View.VISIBLE);
        } else {
            tableViewPush.setVisibility(View.GONE);
            tableViewWechat.setVisibility(View.GONE);
        }
        // Applied after the branch above, so the build flag can still hide the WeChat row.
        if (GlobalConfig.isGooglePublish) {
            tableViewWechat.setVisibility(View.GONE);
        }
    }

    /**
     * 检查sn
     */
    private void checkRepair() {
        // Collects the non-empty serial numbers of the filtered devices. The HashSet drops
        // duplicates, so two devices with the same sn send one entry. An empty list or an empty
        // set returns early with the same log line. After the server check, the device statuses
        // are updated and the list is redrawn.
        final List<Device> deviceList = deviceService.getFilterPostDeviceList(deviceService.getDevs());
        if (deviceList == null || deviceList.isEmpty()) {
            VLog.v(TAG, "checkSn deviceList isEmpty ");
            return;
        }
        Set<String> snSet = new HashSet<>();
        for (Device device : deviceList) {
            if (!TextUtils.isEmpty(device.sn)) {
                snSet.add(device.sn);
            }
        }
        if (snSet.isEmpty()) {
            VLog.v(TAG, "checkSn deviceList isEmpty ");
            return;
        }
        new VTask<Set<String>, List<DeviceSnInfo>>(snSet) {
            @Override
            protected List<DeviceSnInfo> doBackground(Set<String> set) {
                return AppLib.getInstance().repairMgr.checkSn(set);
            }

            @Override
            protected void doPost(List<DeviceSnInfo> result) {
                deviceService.updateDeviceSnStatus(deviceList, result);
                refreshDeviceView();
            }
        };

    }

    public void refreshNeedTranslateView() {
        // Both views may still be null before their stubs are inflated, so each is checked before
        // its text is set.
        if (tvMainTitle != null) {
            tvMainTitle.setText(R.string.main_fragment_cameras);
        }
        if (tvAddDeviceDesc != null) {
            tvAddDeviceDesc.setText(R.string.car_add_camera_txt);
        }
    }

    @Override
    protected void initData() {
        // The repair check runs after the base class has loaded its data.
        super.initData();
        checkRepair();
    }

    @Override
    public void tabFragmentAppear(boolean appear) {

    }

    private void showMsgMenu(List<Device> devs) {
        // Once the persisted flag is true, the method returns immediately. It sets the flag when
        // any device in the list supports 4G and never resets it.
        boolean tagboolean = (Boolean) VParams.getParam("has_connect_4g_device_tagboolean", Boolean.FALSE);
        if (tagboolean) {
            return;
        }
        for (Device dev : devs) {
            if (dev.isSupport4G()) {
                VParams.putParam("has_connect_4g_device_tagboolean", Boolean.TRUE);
                break;
            }
        }
    }

    private void refreshOnlineStatus() {
        // Calls refreshDevnetStatus with true, unlike the false used in doRereshDevnetStatus, and
        // then redraws the whole device view. Both onResume and a tap on a card's status come
        // here.
        new VTask() {
            @Override
            protected Object doBackground(Object param) {
                AppLib.getInstance().devnetMgr.refreshDevnetStatus(true);
                return null;
            }

            @Override
            protected void doPost(Object result) {
                refreshDeviceView();
            }
        };
    }
}
