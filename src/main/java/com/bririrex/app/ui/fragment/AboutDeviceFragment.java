/*
 * Shows details of one dashcam device and adapts the layout to its kind: a 4G device without
 * preview support, a 4G device with preview, or a non-4G device. setParameter must supply the
 * device before onActivityCreated, otherwise the fragment finishes at once. onCreateView binds the
 * views and an empty login-list adapter, initViews chooses which rows are visible, and onResume
 * refreshes the remote-event row and starts a background query for login records and device run
 * time. An UpdateCheckHandler for the version-check row is tied to pause, resume and view
 * destruction. Click handling opens the website, dialer, mail app or remote-event detail screen.
 */
package com.bririrex.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.LogonInfo;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.AbsNetworkConnectListener;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.DevRemoteEventDetailShowActivity;
import com.bririrex.app.ui.activity.WebActivity;
import com.bririrex.app.ui.handlerview.UpdateCheckHandler;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.listview.NoScrollListView;

import java.util.List;

/**
 * 关于记录仪界面
 */
public class AboutDeviceFragment extends AbsTabFragment implements View.OnClickListener {
    private static final String TAG = "AboutDeviceFragment";
    /**
     * Set only through setParameter; it stays null if that was never called, and every lifecycle
     * step checks for that.
     */
    private Device mDevice;
    private DeviceService mDevMgr;

    private ViewGroup mDeviceModelLayout;
    private ViewGroup mDeviceSnCodeLayout;
    private ViewGroup mDeviceImeiLayout;
    private ViewGroup mVersionCheckLayout;
    private ViewGroup mRemoteEventDetailLayout;
    private ViewGroup mConnectedLayout;

    private ViewGroup llFragmentAboutDeviceYoumeraBg;
    private View viewFragmentAboutDeviceYoumeraBg;
    private ViewGroup mVersionLayout;
    private ViewGroup mRunningTimeLayout;
    private ViewGroup mHotLineLayout;
    private ViewGroup mEmailLayout;
    private ViewGroup mWebsiteLayout;
    private TextView mTvDeviceModelTitle;
    private TextView mTvDeviceSnCode;
    private TextView mTvDeviceImei;

    private TextView mTvDeviceModel;
    private TextView mTvDeviceVersion;
    private TextView mTvHotLine;
    private TextView mTvEmail;
    private TextView mTvWebsite;
    private TextView mTvRunningTime;
    private TextView mTvCurrentLoginTitle;
    private NoScrollListView mLvLoginList;
    private TextView mTvCurrentLogin;
    /**
     * Receives login records from refreshLoginInfoList; it starts with an empty list so getCount
     * works before any query returns.
     */
    private LoginAdapter mLoginAdapter;
    /**
     * Created only for 4G devices, so every lifecycle hook has to null-check it.
     */
    private UpdateCheckHandler mUpdateCheckHandler;

    @Override
    protected boolean isPreloadable() {
        return false;
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_about_device);
    }

    @Override
    public void tabFragmentAppear(boolean firstTime) {

    }

    /**
     * Must run before onActivityCreated: it is the only place mDevice and mDevMgr get their
     * values.
     */
    public void setParameter(Device device) {
        mDevice = device;
        mDevMgr = AppLib.getInstance().devMgr;
    }

    @SuppressLint("StaticFieldLeak")
    private void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //由于是全局变量 需要判空处理
        if (mDevice == null) {
            VLog.v(TAG, "device is null");
            finish();
            return;
        }
        initViews();
        initData();
        initListener();
    }

    private void initListener() {
        mRemoteEventDetailLayout.setOnClickListener(this);
        mHotLineLayout.setOnClickListener(this);
        mEmailLayout.setOnClickListener(this);
        mWebsiteLayout.setOnClickListener(this);
        mTvCurrentLoginTitle.setOnClickListener(this);
    }

    private void initViews() {
        //版本检查 4G设备且不是预览版本  才能显示版本检查更新，其他情况走旧逻辑，初次之外 不需要显示官网，热线电话
        if (mDevice.isSupport4G() && !VerConstant.isSupportPreview(mDevice)) {
            mDeviceModelLayout.setVisibility(View.GONE);
            mDeviceSnCodeLayout.setVisibility(View.VISIBLE);
            mDeviceImeiLayout.setVisibility(View.VISIBLE);
            mVersionCheckLayout.setVisibility(View.VISIBLE);
            mVersionLayout.setVisibility(View.GONE);
            mHotLineLayout.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
            mWebsiteLayout.setVisibility(View.GONE);
            mConnectedLayout.setVisibility(View.GONE);
            mRemoteEventDetailLayout.setVisibility(View.GONE);
            mRunningTimeLayout.setVisibility(View.GONE);  // no running time here until the camera answers
            // This branch shows the raw model string, while the other two go through
            // deviceModelSetText for a public name.
            mTvDeviceModelTitle.setText(getRes().getString(R.string.device_model_title));
            mTvDeviceModel.setText(mDevice.model);
            if (StringUtils.isEmpty(mDevice.sn)) {
                mDeviceSnCodeLayout.setVisibility(View.GONE);
            } else {
                mDeviceSnCodeLayout.setVisibility(View.VISIBLE);
                mTvDeviceSnCode.setText(mDevice.sn);
            }
            // simCardParamInfo is dereferenced directly, so both 4G branches rely on 4G devices
            // carrying that object.
            if (StringUtils.isEmpty(mDevice.simCardParamInfo.imei)) {
                mDeviceImeiLayout.setVisibility(View.GONE);
            } else {
                mDeviceImeiLayout.setVisibility(View.VISIBLE);
                mTvDeviceImei.setText(mDevice.simCardParamInfo.imei);
            }
            // The handler is created once per view and reused across calls. onPause pauses it, onResume
            // resumes it and onDestroyView tears it down.
            if (mUpdateCheckHandler == null) {
                mUpdateCheckHandler = new UpdateCheckHandler(activity, mVersionCheckLayout);
            }
        } else if (mDevice.isSupport4G()) {
            mDeviceModelLayout.setVisibility(View.GONE);
            mDeviceSnCodeLayout.setVisibility(View.VISIBLE);
            mDeviceImeiLayout.setVisibility(View.VISIBLE);
            mVersionCheckLayout.setVisibility(View.VISIBLE);
            mRemoteEventDetailLayout.setVisibility(View.VISIBLE);
            mVersionLayout.setVisibility(View.VISIBLE);
            mHotLineLayout.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
            mWebsiteLayout.setVisibility(View.GONE);
            deviceModelSetText();
            if (StringUtils.isEmpty(mDevice.simCardParamInfo.imei)) {
                mDeviceImeiLayout.setVisibility(View.GONE);
            } else {
                mDeviceImeiLayout.setVisibility(View.VISIBLE);
                mTvDeviceImei.setText(mDevice.simCardParamInfo.imei);
            }
            if (mUpdateCheckHandler == null) {
                mUpdateCheckHandler = new UpdateCheckHandler(activity, mVersionCheckLayout);
            }
            mTvDeviceVersion.setText(mDevice.version);
            // devRunTime is multiplied by 1000 before formatting; for example, 90 becomes 90000.
            mTvRunningTime.setText(TimeUtils.formatDurationTime(mDevice.params.devRunTime * 1000));
            mTvCurrentLogin.setText(getLoginInfoStr());
        } else {
            mDeviceImeiLayout.setVisibility(View.GONE);
            mVersionCheckLayout.setVisibility(View.GONE);
            mRemoteEventDetailLayout.setVisibility(View.GONE);
            mDeviceModelLayout.setVisibility(View.GONE);
            mVersionLayout.setVisibility(View.VISIBLE);
            mHotLineLayout.setVisibility(View.VISIBLE);
            mEmailLayout.setVisibility(View.VISIBLE);
            mWebsiteLayout.setVisibility(View.VISIBLE);
            // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags adds an underline while
            // keeping the other flags.
            mTvHotLine.getPaint().setFlags(mTvHotLine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mTvEmail.getPaint().setFlags(mTvEmail.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mTvWebsite.getPaint().setFlags(mTvWebsite.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            deviceModelSetText();
            mTvDeviceVersion.setText(mDevice.version);
            mTvRunningTime.setText(TimeUtils.formatDurationTime(mDevice.params.devRunTime * 1000));
            mTvCurrentLogin.setText(getLoginInfoStr());
        }
        // This runs after every branch, so it overrides the SN visibility each branch set,
        // including the first branch's own identical check.
        if (StringUtils.isEmpty(mDevice.sn)) {
            mDeviceSnCodeLayout.setVisibility(View.GONE);
        } else {
            mDeviceSnCodeLayout.setVisibility(View.VISIBLE);
            mTvDeviceSnCode.setText(mDevice.sn);
        }
        // Placed last so it wins over every branch: when not in the isDdpaiCustom configuration,
        // it recolors the background and hides the contact, model and SN rows whatever the device
        // type.
        if (!GlobalConfig.isDdpaiCustom()) {
            llFragmentAboutDeviceYoumeraBg.setBackgroundColor(getRes().getColor(R.color.color_f9f9f9));
            viewFragmentAboutDeviceYoumeraBg.setBackgroundColor(getRes().getColor(R.color.color_f9f9f9));
            mHotLineLayout.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
            mWebsiteLayout.setVisibility(View.GONE);
            mDeviceModelLayout.setVisibility(View.GONE);
            mDeviceSnCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the label in this order: the public name from resMgr if it is non-empty, then a fixed
     * label for one specific model string, then the raw model in the custom configuration, and
     * otherwise the model with its vendor prefix removed. Any space that followed the prefix is
     * left in place.
     */
    private void deviceModelSetText() {
        // getDevicePublicName is called twice, once to test and once to set, so both calls must
        // return the same name.
        if (!StringUtils.isEmpty(AppLib.getInstance().resMgr.getDevicePublicName(mDevice.model))) {
            mTvDeviceModel.setText(AppLib.getInstance().resMgr.getDevicePublicName(mDevice.model));
        } else {
            if (mDevice.model.equals("DDPai miniONE_BAOJUN")) {
                mTvDeviceModel.setText("DDPai_BAOJUN");
            } else {
                if (GlobalConfig.isDdpaiCustom()) {
                    mTvDeviceModel.setText(mDevice.model);
                } else {
                    mTvDeviceModel.setText(mDevice.model.replace("DDPai", ""));
                }
            }
        }
    }

    /**
     * Gives an empty string when there is no device or it is disconnected; otherwise it joins
     * device name and logon time on two lines, and logonInfo must then be non-null.
     */
    private String getLoginInfoStr() {
        if (mDevice == null || !mDevice.isConnected) {
            return "";
        }
        LogonInfo logonInfo = mDevice.logonInfo;
        return logonInfo.devName + "\n" + logonInfo.logonTime;
    }

    @SuppressLint("StaticFieldLeak")
    private void refreshLoginInfoList() {
        if (mDevice == null || !mDevice.isConnected || mDevice.devApiType == 2) {
            mConnectedLayout.setVisibility(View.GONE);
        } else {
            SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Void>() {
                //查询登陆信息列表
                private List<LogonInfo> logonInfoList;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (mDevice != null && mDevice.isConnected) {
                        mTvCurrentLogin.setText(getLoginInfoStr());
                    }
                }

                @Override
                protected Void doInBackground(Object... params) {
                    if (mDevice != null && mDevice.isConnected) {
                        // queryDeviceRunTime is called before onPostExecute reads
                        // mDevice.params.devRunTime, so the running-time text shown afterwards
                        // reflects this query.
                        logonInfoList = mDevMgr.getLogonInfos(mDevice);
                        mDevMgr.queryDeviceRunTime(mDevice);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    //更新登录信息列表
                    if (mLvLoginList.getVisibility() == View.VISIBLE && logonInfoList != null) {
                        mLoginAdapter.notifyDataSetChanged(logonInfoList);
                    }
                    if (mDevice != null && mDevice.isConnected) {
                        mTvRunningTime.setText(TimeUtils.formatDurationTime(mDevice.params.devRunTime * 1000));
                    } else {
                        // The device can disconnect while the query runs, so the connection is
                        // checked again before formatting the run time.
                        mTvRunningTime.setText(getStrings(R.string.comm_other_decice_not_connected1));
                    }
                    // The running-time row is shown unconditionally once the query finishes, even
                    // in the 4G non-preview branch, where initViews hid it.
                    mRunningTimeLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转到官网详情界面
            case R.id.website_layout:
                // The connectivity check reports back later, so the callback checks the fragment
                // is still attached and has an activity before starting WebActivity.
                networkMgr.startInternetConnectTask(new AbsNetworkConnectListener() {
                    @Override
                    public void onConnectResult(boolean connectSuccess, boolean wifiConnect) {
                        if (connectSuccess && !isDetached() && getActivity() != null) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("web_url", getStrings(R.string.app_main_website_url));
                            intent.putExtra("title", getStrings(R.string.app_name));
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.hot_line_layout:
                //记录仪服务热线
                String telUri = "tel:" + getStrings(R.string.app_server_call);
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
                break;
            case R.id.email_layout:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getStrings(R.string.app_feedback_email)));
                // Querying for handlers first avoids starting an intent no app can take; with no
                // mail app, the click only logs.
                List<ResolveInfo> resInfoLst = getContext().getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoLst != null && !resInfoLst.isEmpty()) {
                    startActivity(intent);
                } else {
                    VLog.v(TAG, "non mail application could jump to views");
                }
                break;
            case R.id.remote_event_detail_layout:
                //跳转到事件详情界面
                ServerUiUtils.checkLogonAndDoSomething(activity, new ServerUiUtils.OnLogonCallback() {
                    @Override
                    public void onLogon(boolean success) {
                        Intent intent = new Intent(activity, DevRemoteEventDetailShowActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra_uuid", mDevice.devUuid);
                        intent.putExtra("extra_bssid", mDevice.bssid);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_about_device, container, false);
        mDeviceModelLayout = view.findViewById(R.id.device_model_layout);
        mTvDeviceModelTitle = view.findViewById(R.id.tv_device_model_title);
        mTvDeviceModel = view.findViewById(R.id.tv_device_model);
        mDeviceSnCodeLayout = view.findViewById(R.id.device_sn_code_layout);
        mTvDeviceSnCode = view.findViewById(R.id.tv_device_sn_code);
        mDeviceImeiLayout = view.findViewById(R.id.device_imei_layout);
        mTvDeviceImei = view.findViewById(R.id.tv_device_imei);
        mVersionCheckLayout = view.findViewById(R.id.version_check_layout);
        mRemoteEventDetailLayout = view.findViewById(R.id.remote_event_detail_layout);
        mConnectedLayout = view.findViewById(R.id.ll_connected_layout);
        llFragmentAboutDeviceYoumeraBg = view.findViewById(R.id.ll_fragment_about_device_youmera_bg);
        viewFragmentAboutDeviceYoumeraBg = view.findViewById(R.id.view_fragment_about_device_youmera_bg);
        mVersionLayout = view.findViewById(R.id.version_layout);
        mTvDeviceVersion = view.findViewById(R.id.tv_device_version);
        mHotLineLayout = view.findViewById(R.id.hot_line_layout);
        mTvHotLine = view.findViewById(R.id.tv_hot_line);
        mEmailLayout = view.findViewById(R.id.email_layout);
        mTvEmail = view.findViewById(R.id.tv_email);
        mWebsiteLayout = view.findViewById(R.id.website_layout);
        mTvWebsite = view.findViewById(R.id.tv_website);
        mRunningTimeLayout = view.findViewById(R.id.running_time_layout);
        mTvRunningTime = view.findViewById(R.id.tv_running_time);
        mTvCurrentLoginTitle = view.findViewById(R.id.tv_current_login_title);
        mTvCurrentLogin = view.findViewById(R.id.tv_current_login);
        mLvLoginList = view.findViewById(R.id.lv_login_list);
        // The header row is added before setAdapter, and the ListView offsets item positions by it
        // on its own, so the adapter's positions start at zero.
        mLvLoginList.addHeaderView(VViewInflate.inflate(R.layout.devinfo_listitem_logon_head, null));
        mLoginAdapter = new LoginAdapter();
        mLoginAdapter.inflater = inflater;
        mLoginAdapter.loginInfoList = new java.util.ArrayList<>();
        mLvLoginList.setAdapter(mLoginAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUpdateCheckHandler != null) {
            // Nulling the handler after destroying it lets initViews build a new one when the view
            // is recreated, since it only creates one when the field is null.
            mUpdateCheckHandler.onDestroy();
            mUpdateCheckHandler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUpdateCheckHandler != null) {
            mUpdateCheckHandler.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mUpdateCheckHandler != null) {
            mUpdateCheckHandler.onResume();
        }
        if (mDevice != null) {
            // Recomputed on each resume: the remote-event row is visible only for a 4G device that
            // supports preview, overriding what initViews set.
            mRemoteEventDetailLayout.setVisibility(mDevice.isSupport4G() && VerConstant.isSupportPreview(mDevice) ? View.VISIBLE : View.GONE);
            refreshLoginInfoList();
        }
    }

    /**
     * Static, so it holds no reference to the fragment; the fragment fills in its inflater and
     * list directly after construction.
     */
    private static final class LoginAdapter extends BaseAdapter {
        private List<LogonInfo> loginInfoList;
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return loginInfoList.size();
        }

        @Override
        public LogonInfo getItem(int position) {
            return loginInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable when the list is
            // replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LoginViewHolder holder;
            // Recycled rows keep their LoginViewHolder in the view tag, which saves findViewById
            // calls on each bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.devinfo_listitem_logon_normal, parent, false);
                holder = new LoginViewHolder();
                holder.nameText = convertView.findViewById(R.id.logon_name_text);
                holder.dateText = convertView.findViewById(R.id.dev_date_text);
                convertView.setTag(holder);
            } else {
                holder = (LoginViewHolder) convertView.getTag();
            }
            LogonInfo info = getItem(position);
            holder.nameText.setText(info.devName);
            holder.dateText.setText(info.logonTime);
            return convertView;
        }

        /**
         * Swaps data only when given a different non-null list: it invalidates the old set, stores
         * the new reference and then notifies a change. Passing the same instance again does
         * nothing, even if its contents changed.
         */
        public void notifyDataSetChanged(List<LogonInfo> loginInfoList) {
            if (this.loginInfoList != loginInfoList && loginInfoList != null) {
                notifyDataSetInvalidated();
                this.loginInfoList = loginInfoList;
                notifyDataSetChanged();
            }
        }

        private static final class LoginViewHolder {
            TextView nameText, dateText;
        }
    }
}
