/*
 * Lets the user rename a paired camera's Wi-Fi network or change its Wi-Fi password, and sends the
 * change to the device. The caller first picks the mode and the device through setParameters.
 * onCreateView then builds one of two input panels. Text watchers and focus listeners keep the
 * length counters and colours current while the user types. The Done menu item runs doSave, which
 * validates the input and hands the final SSID and password to handleSave. handleSave updates the
 * device in the background, then either finishes the page or moves to the reboot countdown in
 * handleRebootUIWait.
 */
package com.bririrex.app.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticStatusInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.input_filter.InputFilterUtils;
import com.bririrex.app.ui.widget.dialog.CountdownDlg;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;
import java.util.List;

/**
 * 设备帐号类设置页（用户名和密码）
 */
public class SettingDeviceAccountFragment extends AbsFragment {

    /**
     * Mode keys passed to setParameters. They choose which panel initView shows, which title
     * getTitle returns and which branch doSave runs.
     */
    public static final String SETTING_NAME     = "setting_username";
    public static final String SETTING_PASSWORD = "setting_password";
    private static final String      TAG               = "SettingDeviceAccountFragment";
    private View                     mView;
    private EditText editName, editNewPwd, editconfirmPwd;
    private TextView tvModifyTips, tvEditNamePrefix, tvEditNameLimit, tvEditNewPwdLimit, tvEditConfirmPwdLimit;
    /**
     * Defaults to the name mode if setParameters is never called, but device stays null in that
     * case, so setParameters must run before onCreateView.
     */
    private String            currSettingView   = SETTING_NAME;
    /**
     * Cleared in onDestroy so that onPrepareOptionsMenu hides the Done item once the menu is
     * rebuilt.
     */
    private boolean           isShowing         = true;
    private DeviceService     devService;
    private Device            device;
    /**
     * Name shown in the edit field when the page opened. doSave compares the newly built Wi-Fi
     * name against it and, if nothing changed, closes without contacting the device.
     */
    private String            lastWifiName;

    /**
     * Swiping back is turned off, so leaving the page goes through the menu, finish() or the
     * activity.
     */
    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Returns null for any mode string other than the two constants.
     */
    @Override
    public String getTitle() {
        if (currSettingView.equals(SETTING_NAME))
            return getStrings(R.string.device_setting_wifi_name);
        if (currSettingView.equals(SETTING_PASSWORD))
            return getStrings(R.string.device_setting_wifi_password);
        return null;
    }

    /**
     * Must be called before the view is created, because initView and every save path read device
     * and currSettingView. It also takes the device manager from AppLib, which handleSave uses.
     */
    public void setParameters(Device device, String settingView) {
        devService = AppLib.getInstance().devMgr;
        this.device = device;
        currSettingView = settingView;
    }

    /**
     * Hides the keyboard for all three fields whichever panel is visible, since only one panel's
     * fields ever hold focus.
     */
    public void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(editName.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(editNewPwd.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(editconfirmPwd.getWindowToken(), 0);
    }

    /**
     * Forces the Done item to always show as an action button rather than sit in the overflow
     * menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.action_done), MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * initView fills the fields before initListener attaches the watchers, so the starting text
     * does not trigger their colour and filter logic.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.setting_fragment_device_account_layout, null);
        initView();
        initListener();
        return mView;
    }

    /**
     * invalidateOptionsMenu makes the host activity call onPrepareOptionsMenu again, which now
     * sees isShowing false and hides this page's Done item.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editName.removeTextChangedListener(editNameTW);
        editNewPwd.removeTextChangedListener(editNewPwdTW);
        editconfirmPwd.removeTextChangedListener(editConfirmPwdTW);
        isShowing = false;
        activity.invalidateOptionsMenu();
    }

    /**
     * Done is the only item handled here; all other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理item选择
        switch (item.getItemId()) {
            case R.id.action_done:
                doSave();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the keyboard before the page loses the foreground, so it does not stay on screen
     * over the next page.
     */
    @Override
    public void onPause() {
        hideSoftInput();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_done).setVisible(isShowing);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Validates the input for the current mode and builds the SSID/password pair that handleSave
     * sends. It returns early, with an inline field error and focus, when validation fails.
     */
    protected void doSave() {
        if (currSettingView.equals(SETTING_NAME)) {
            // The length check uses the trimmed input, but the Wi-Fi name is built first. For one
            // model string the typed name is used as the SSID unchanged; for all others
            // VerConstant.saveWifiName derives it from the name and the device.
            String devName = editName.getText().toString().trim();
            String wifiName;
            // D240 直接使用输入的名称
            if("DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
                wifiName = devName;
            }else{
                wifiName = VerConstant.saveWifiName(devName, device);
            }
            // The minimum is two characters after trimming, so an input of " a " fails, and the
            // error text receives 2 as its argument.
            if (devName.length() < 2) {
                editName.setError(MessageFormat.format(getStrings(R.string.setting_other_camera_name_error),
                        2));
                editName.requestFocus();
                return;
            }
            hideSoftInput();
            // Only the name changes here. The device's current password is sent again, taken from
            // thirdDevicePwd for IOV-style SSIDs and from wifiPwd otherwise.
            if (!IOVWifiUtils.isSsidStartsWithIOV(device)) {
                if (!wifiName.equals(lastWifiName)) {
                    handleSave(wifiName, device.wifiPwd);
                } else {
                    finish();
                }
            } else {
                if (!wifiName.equals(lastWifiName)) {
                    handleSave(wifiName, device.thirdDevicePwd);
                } else {
                    finish();
                }
            }

        } else if (currSettingView.equals(SETTING_PASSWORD)) {
            // Empty or null-like text becomes "", so the length check below gives an error message
            // instead of failing on null.
            String newPwd = editNewPwd.getText().toString();
            if (StringUtils.isEmpty(newPwd)) {
                newPwd = "";
            }
            String confirmPwd = editconfirmPwd.getText().toString();
            if (StringUtils.isEmpty(confirmPwd)) {
                confirmPwd = "";
            }
            // Length is checked before equality. A 6-character pair that matches still fails here,
            // and the error text receives 8.
            if (newPwd.length() < 8) {
                editNewPwd.setError(MessageFormat.format(getStrings(R.string.wifi_pwd_noblank), 8));
                editNewPwd.requestFocus();
                return;
            }
            if (!newPwd.equals(confirmPwd)) {
                editconfirmPwd.setError(getStrings(R.string.setting_other_camera_confirm_pwd_error));
                editconfirmPwd.requestFocus();
                return;
            }
            // Records a per-device flag keyed by bssid before the save is attempted. A bssid of
            // "x1" gives the key "app_reset_ssid_passwordx1_tagboolean".
            VParams.putParam(String.format("app_reset_ssid_password%s_tagboolean", device.bssid), true);
            hideSoftInput();
            // Only the password changes here, so the SSID sent is the device's current one. For
            // IOV-style SSIDs it is thirdDeviceSsid; otherwise it is either the filtered device
            // name, for the one matched model, or device.ssid.
            if (IOVWifiUtils.isSsidStartsWithIOV(device)) {
                handleSave(device.thirdDeviceSsid, confirmPwd);

            } else {
                String name;
                // D240 使用过滤后的设备名作为wifi名
                if("DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
                    name = VerConstant.filterWifiName(device.getName(), device.bssid);
                }else{
                    name = device.ssid;
                }
                handleSave(name, confirmPwd);
            }
        }
    }

    /**
     * Fills only the panel for the current mode and leaves the other panel at its layout default.
     */
    private void initView() {
        tvModifyTips = mView.findViewById(R.id.tv_modify_tips);
        tvEditNamePrefix = mView.findViewById(R.id.tv_device_name_prefix);
        editName = mView.findViewById(R.id.edit_name);
        tvEditNameLimit = mView.findViewById(R.id.tv_device_name_limit);
        editNewPwd = mView.findViewById(R.id.edit_new_password);
        tvEditNewPwdLimit = mView.findViewById(R.id.tv_device_new_password_limit);
        editconfirmPwd = mView.findViewById(R.id.edit_confire_password);
        tvEditConfirmPwdLimit = mView.findViewById(R.id.tv_device_confirm_password_limit);

        // The starting name is chosen the same way doSave builds the saved name. IOV-style devices
        // show a display form of thirdDeviceSsid and get no prefix. The matched model shows its
        // filtered name, and all others show getName(). The value is kept in lastWifiName so an
        // unchanged save can be detected.
        if (currSettingView.equals(SETTING_NAME)) {
            mView.findViewById(R.id.setting_device_name_layout).setVisibility(View.VISIBLE);
            tvModifyTips.setText(getString(R.string.modify_device_wifi_name_tips));
            String name;
            if (IOVWifiUtils.isSsidStartsWithIOV(device)) {
                name = VerConstant.getShowWifiName(device.thirdDeviceSsid, device);
                lastWifiName = name;
            } else {
                tvEditNamePrefix.setText(device.filtedWifiHead);
                if ("DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
                    name = VerConstant.filterWifiName(device.getName(), device.bssid);
                    lastWifiName = name;
                } else {
                    name = device.getName();
                    lastWifiName = name;
                }
            }

            // The counter starts at the current name's length, or 0 when the name is null or
            // empty.
            int        nameLenth = 0;
            if (name != null && !StringUtils.isEmpty(name)) {
                nameLenth = name.length();
                tvEditNameLimit.setText(
                        MessageFormat.format(getString(R.string.device_wifi_name_limit_txt), nameLenth));
            } else {
                tvEditNameLimit.setText(MessageFormat.format(getString(R.string.device_wifi_name_limit_txt), 0));

            }
            // The name is set before initListener attaches the watcher. As a result, this text
            // does not fire editNameTW, and the watcher's lastString is taken from the first edit.
            editName.setText(name);
        } else if (currSettingView.equals(SETTING_PASSWORD)) {
            // Both password fields share one filter array, so they accept the same characters and
            // lengths. Both counters start at 0 because the fields start empty.
            InputFilter []filters= InputFilterUtils.getFilters(new String[]{"space","emoji","device_pwd_length"});
            editNewPwd.setFilters(filters);
            editconfirmPwd.setFilters(filters);
            mView.findViewById(R.id.setting_device_password_layout).setVisibility(View.VISIBLE);
            tvModifyTips.setText(getString(R.string.modify_device_wifi_password_tips));
            tvEditNewPwdLimit.setText(MessageFormat.format(getString(R.string.device_wifi_password_limit_txt), 0));
            tvEditConfirmPwdLimit
                    .setText(MessageFormat.format(getString(R.string.device_wifi_password_limit_txt), 0));
        }
    }

    /**
     * All watchers are attached in both modes. Those for the hidden panel simply never fire
     * because its fields are never edited.
     */
    private void initListener() {
        editName.addTextChangedListener(editNameTW);
        editNewPwd.addTextChangedListener(editNewPwdTW);
        editNewPwd.setOnFocusChangeListener(editPwdFocusChange);
        editconfirmPwd.addTextChangedListener(editConfirmPwdTW);
        editconfirmPwd.setOnFocusChangeListener(editConfirmPwdFocusChange);
        // Pressing Enter in the confirm field only closes the keyboard. It does not save.
        editconfirmPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            hideSoftInput();
                            // Returning false leaves the key event unconsumed, so normal Enter
                            // handling still runs.
                            return false; // 返回true的时候，这个句时的换行不会发出
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Refuses edits that make the name fail StringUtils.isDeviceNameFilter by restoring the last
     * text that passed. It also updates the prefix colour and the length counter.
     */
    private TextWatcher    editNameTW         = new TextWatcher() {
        String              lastString=null;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured only once, so lastString begins as the text in the field before the user's
            // first edit.
            if (lastString == null) {
                lastString = s.toString();
            }
        }

        // Runs after every change, including the setText this watcher makes itself. That nested
        // call sees text that passes the filter, so it only records it again and does not loop.
        @Override
        public void afterTextChanged(Editable s) {


            if (s.length() == 0) {
                tvEditNamePrefix.setTextColor(ContextCompat.getColor(activity, R.color.color_6d6d6d));
            } else {
                tvEditNamePrefix.setTextColor(ContextCompat.getColor(activity, R.color.black_full));
            }
            // The counter turns red outside the range of 2 to 21 characters. A 21-character name
            // stays grey, and 22 characters or more turns red.
            if (s.length() < 2 || s.length() >= 22) {
                tvEditNameLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_FF4B53));
            } else {
                tvEditNameLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_afafaf));
            }

            tvEditNameLimit.setText(MessageFormat.format(getString(R.string.device_wifi_name_limit_txt), s.length()));
            // A change is rolled back only if the previous text passed the filter. When both fail,
            // the new text stays, and lastString is not updated until a valid text appears.
            if (!StringUtils.isDeviceNameFilter(s.toString()))
            {
               if(StringUtils.isDeviceNameFilter(lastString))
               {
                   editName.setText(lastString);
                   editName.setSelection(lastString.length());
               }
            }else{
                lastString=s.toString();
            }
        }

    };
    /**
     * Password counterpart of editNameTW that uses the letters-and-digits check. The counter is
     * only set back to grey here; red is applied by editPwdFocusChange when the field loses focus.
     */
    private TextWatcher    editNewPwdTW         = new TextWatcher() {
        String lastString="";
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Grey is set only for lengths 8 to 31. Lengths outside that range keep whatever
            // colour the field already had.
            if (s.length() >=8 && s.length() < 32) {
                tvEditNewPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_afafaf));
            }
            tvEditNewPwdLimit
                    .setText(MessageFormat.format(getString(R.string.device_wifi_password_limit_txt), s.length()));
            // Rejected edits restore the last letters-and-digits text and put the cursor at its
            // end. The nested afterTextChanged call then stores that same text again.
            if (!StringUtils.isOnlyLetterAndNumber(s.toString()))
            {
                if(StringUtils.isOnlyLetterAndNumber(lastString))
                {
                    editNewPwd.setText(lastString);
                    editNewPwd.setSelection(lastString.length());
                }
            }else{
                lastString=s.toString();
            }
        }

    };
    /**
     * Clears the error colour while the field has focus and turns it red on blur if fewer than 8
     * characters were entered.
     */
    private View.OnFocusChangeListener    editPwdFocusChange         = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tvEditNewPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_afafaf));
            } else {
                if (editNewPwd.getText().length() < 8) {
                    tvEditNewPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_FF4B53));
                }

            }

        }
    };
    /**
     * Same logic as editNewPwdTW, applied to the confirm field with its own lastString and
     * counter.
     */
    private TextWatcher    editConfirmPwdTW         = new TextWatcher() {
        String lastString="";
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Keeps its own lastString, so a rollback here never copies text from the new-password
        // field.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >=8 && s.length() < 32) {
                tvEditConfirmPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_afafaf));
            }
            tvEditConfirmPwdLimit
                    .setText(MessageFormat.format(getString(R.string.device_wifi_password_limit_txt), s.length()));
            if (!StringUtils.isOnlyLetterAndNumber(s.toString()))
            {
                if(StringUtils.isOnlyLetterAndNumber(lastString))
                {
                    editconfirmPwd.setText(lastString);
                    editconfirmPwd.setSelection(lastString.length());
                }
            }else{
                lastString=s.toString();
            }
        }

    };
    /**
     * Focus behaviour matching editPwdFocusChange, with the same 8-character threshold, for the
     * confirm field.
     */
    private View.OnFocusChangeListener    editConfirmPwdFocusChange         = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tvEditConfirmPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_afafaf));
            } else {
                if (editconfirmPwd.getText().length() < 8) {
                    tvEditConfirmPwdLimit.setTextColor(ContextCompat.getColor(activity, R.color.color_FF4B53));
                }
            }
        }
    };

    /**
     * 处理保存
     */
    private void handleSave(final String newSSID, final String newPassword) {
        // Runs the device update off the UI thread. The handshake service and the
        // isChangingDevName flag are paused in onPreExecute and restored at the start of
        // onPostExecute whatever the result.
        SystemUtils.asyncTaskExec( new AsyncTask<Object, Void, Integer>() {
            // Local result codes, separate from 0 (success) and -1 (exception), that onPostExecute
            // uses to choose its branch.
            int resultAccountFailed=13579;
            int resultNeedReboot=24680;
            int resultSwitchWifiFail=12345;

            @Override
            protected void onPreExecute() {
                WaitingDialog.createGeneralDialog(getActivity(), getStrings(R.string.comm_waiting)).show();
                ShakeHandsService.setEnable(false);
                devService.isChangingDevName = true;
            }

            @Override
            protected Integer doInBackground(Object... params) {
                // The last argument tells the device whether this is a name change. Any nonzero
                // faultNo stops before the local record is changed.
                try {
                    //0代表成功
                    if (DevapiSender.setDeviceAccount(device, newSSID, newPassword,
                            currSettingView.equals(SETTING_NAME)).faultNo != 0) {
                        return resultAccountFailed;
                    }
                    // The saved network id is looked up while device.ssid still holds the old
                    // name. It stays -1 when the SSID is unchanged, and is passed to
                    // removeWifiConfigByNetworkId further down.
                    int wifiNetworkId = -1;
                    if(!device.ssid.equals(newSSID))
                        wifiNetworkId = networkMgr.getWifiNetworkIdByBssid(device.bssid);
                    // Both comparisons run before the new values are written into the device
                    // object. Otherwise the password would always appear unchanged and no
                    // statistic event would be recorded.
                    if (!IOVWifiUtils.isSsidStartsWithIOV(device)) {
                        if (!device.wifiPwd.equals(newPassword)) {
                            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticStatusInfo(StatisticConstant.STATISTIC_STATUS_INFO.DEV_UPDATE_PASSWORD,
                                    device.devUuid, StatisticConstant.STATUS_CAMERA_PASSWORD.CHANGE.value), true);
                        }
                    }else{
                        if(!device.thirdDevicePwd.equals(newPassword)) {
                            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticStatusInfo(StatisticConstant.STATISTIC_STATUS_INFO.DEV_UPDATE_PASSWORD,
                                    device.devUuid, StatisticConstant.STATUS_CAMERA_PASSWORD.CHANGE.value), true);
                        }

                    }
                    // IOV-style devices keep their Wi-Fi settings in the thirdDevice fields, and
                    // all others in ssid and wifiPwd. The device name follows the new SSID in both
                    // cases.
                    if(!IOVWifiUtils.isSsidStartsWithIOV(device)) {
                        device.ssid = newSSID;
                        device.wifiPwd = newPassword;
                    }else{
                        device.thirdDeviceSsid = newSSID;
                        device.thirdDevicePwd = newPassword;
                    }
                    device.deviceName = newSSID;
                    // The record is stored by bssid, so the album lookup that follows also works
                    // by bssid rather than by the changed name.
                    devService.devDao.updateByBssid(device);
                    //更新专辑
                    List<VAlbum> albumList = AppLib.getInstance().localResMgr.albumDao
                            .queryByDevName(device.bssid);
                    // Only the first album matched by the device's bssid is renamed, and its name
                    // is derived from the new Wi-Fi name.
                    if(!albumList.isEmpty()){
                        VAlbum vAlbum = albumList.get(0);
                        vAlbum.name = VerConstant.getShowWifiName(newSSID, device);
                        AppLib.getInstance().localResMgr.albumDao.update(vAlbum);
                    }

                    // IOV-style devices return success here and skip the Wi-Fi restart, the
                    // saved-network removal, the notify call and the 8-second wait.
                    if (IOVWifiUtils.isSsidStartsWithIOV(device)) {
                        return 0;
                    }
                    // X720 不重启wifi
                    if(!VerConstant.modeMatchMethod(device.model).equalsIgnoreCase("DDPai X720"))
                    {
                        //返回0，重启成功
                        if (DevapiSender.setDeviceRebootWifi(device).faultNo != 0) {
                            return resultNeedReboot;
                        }
                    }
                    // Removes the phone's saved network entry for the old SSID so the phone does
                    // not keep joining the old name.
                    if(!IOVWifiUtils.isSsidStartsWithIOV(device))
                        networkMgr.removeWifiConfigByNetworkId(wifiNetworkId);
                    devService.notifyMessage(262915, null);
                    // The background thread pauses 8 seconds after notifying before onPostExecute
                    // runs, so the waiting dialog stays up for that time.
                    TimeUtils.sleep(8000L);
                }catch (Exception e){
                    // Any exception, including a null field on the device, is logged and reported
                    // as -1, which onPostExecute treats as a failed save.
                    VLog.e(TAG,e);
                    return -1;
                }
                return 0;
            }

            // Codes are compared after unboxing the Integer to int.
            @Override
            protected void onPostExecute(Integer reboot) {

                ShakeHandsService.setEnable(true);
                devService.isChangingDevName = false;
                // For devApiType 1, every result other than the account failure or -1 marks the
                // device as disconnected without closing this page, and no success toast is shown.
                if (device.devApiType == 1) {
                    WaitingDialog.dismissGeneralDialog();
                    if (reboot != resultAccountFailed && reboot !=-1) {
                        devService.deviceDisconnected(device);
                    } else {
                        VToast.makeShort(R.string.comm_msg_save_failed);
                    }
                } else {
                    // For resultNeedReboot the waiting dialog stays open, because
                    // handleRebootUIWait dismisses it after its own request.
                    if (reboot != resultNeedReboot) {
                        WaitingDialog.dismissGeneralDialog();
                    }
                    // If the fragment is no longer visible, the outcome is dropped without any
                    // toast or navigation, although the device record may already have been
                    // changed.
                    if (!isVisible()) {
                        return;
                    }
                    // Full success closes the page, shows a success toast and broadcasts the
                    // updated device. resultNeedReboot moves on to a full device reboot.
                    if (reboot != resultAccountFailed &&  reboot != -1) {
                        if(reboot==resultNeedReboot) {
                            handleRebootUIWait();
                        }else if(reboot==resultSwitchWifiFail){
                            devService.deviceDisconnected(device);
                            finish();
                            VToast.makeShort(R.string.setting_msg_switchover_wifi_fail);
                        }else{
                            finish();
                            VToast.makeShort(R.string.comm_msg_save_success);
                            devService.notifyMessage(262657, device);
                        }
                    } else {
                        VToast.makeShort(R.string.comm_msg_save_failed);
                    }
                }
            }
        });
    }

    /**
     * 处理重启时的用户等待状态
     */
    private void handleRebootUIWait() {
        // Fallback used when the Wi-Fi restart failed: it reboots the whole device and then shows
        // a countdown while the device comes back.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                // A nonzero faultNo means the reboot request failed, the same rule used by the
                // other DevapiSender calls.
                return DevapiSender.setDeviceReboot(device).faultNo;
            }

            @Override
            protected void onPostExecute(Integer reboot) {
                // Dismisses the dialog left open by handleSave before anything else, so it closes
                // even when the fragment is no longer visible.
                WaitingDialog.dismissGeneralDialog();
                if (!isVisible()) {
                    return;
                }
                // The device is marked disconnected whether the reboot succeeded or not, because
                // its Wi-Fi settings have already changed.
                devService.deviceDisconnected(device);
                if (reboot != 0) {
                    VToast.makeShort(R.string.setting_msg_reboot_device_fail);
                    getActivity().finish();
                } else {
                    // 等待重启时间
                    final String rebootTipString = getStrings(R.string.setting_con_reboot_device_wait);
                    // The tip string is a String.format pattern that takes the remaining seconds.
                    // 35 gives the first text, and each tick reformats it with secondLeft.
                    int rebootTime = 35;
                    String showText = String.format(rebootTipString, rebootTime);
                    // Every tick checks that the fragment is still visible and closes the dialog
                    // if it is not. At zero it broadcasts the device and closes the whole activity
                    // rather than just this page.
                    CountdownDlg countdown = new CountdownDlg(getActivity(), showText) {
                        @Override
                        public void onCountdown(int secondLeft) {
                            if (!SettingDeviceAccountFragment.this.isVisible()) {
                                dismiss();
                                return;
                            }
                            if (secondLeft > 0) {
                                String showText = String.format(rebootTipString, secondLeft);
                                updateText(showText);
                            } else {
                                dismiss();
                                devService.notifyMessage(262913, device);
                                SettingDeviceAccountFragment.this.getActivity().finish();
                            }
                        }
                    };
                    // The countdown is shown only while the page is visible and the activity is
                    // not finishing, because showing a dialog on a finishing activity would fail.
                    if (isVisible() && !getActivity().isFinishing())
                        countdown.show(rebootTime);
                }

            }
        });
    }

    private void createSaveConfirmDlg() {
        SimpleDialog dlg = new SimpleDialog(VApplication.getApplication().curActivity);
        dlg.isBackCancel = true;
        dlg.setSimpleDes(R.string.setting_double_main_device_modify_info_tip);
        dlg.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            
            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                doSave();
            }
        });
        dlg.show();
    }

}
