/*
 * Shows a device's pairing details and lets the user remove that pairing, or open a screen to
 * update the bind info. The device comes in through setParameters and must be set before the view,
 * title or menu is built, because all of them read mDevice.params. The toolbar action opens a
 * confirmation dialog; confirming runs doSave, which sends the unbind command off the UI thread
 * and waits two seconds. Back on the UI thread it either resets the device record, saves it and
 * reports the device disconnected, or shows a failure toast.
 */
package com.bririrex.app.ui.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;

public class RelievePairingFragment extends AbsFragment {
    private static final String TAG = "RelievePairingFragment";

    /**
     * Device this screen works on. It is read without null checks everywhere except the
     * update-bind-info click handler.
     */
    private Device mDevice;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so both steps run on the UI thread
     * around the background command.
     */
    private WaitingDialog generalDialog;

    /**
     * Type 2 gets the amap drawable; every other value, including 1 and unknown types, gets the
     * banma drawable.
     */
    private int getPairingImage(){
        int deviceType = mDevice.params.pairInfo.deviceType;
        if(deviceType != 2){
            return R.drawable.ic_pairing_banma;
        }
        return R.drawable.ic_pairing_amap;
    }

    /**
     * Runs the unbind command on a background task. The waiting dialog is shown first, and the
     * result code decides whether the local record is reset.
     */
    private void doSave(){
        SystemUtils.asyncTaskExec(new AsyncTask<Object,Void,Integer>() {
            @Override
            protected void onPreExecute() {
                generalDialog = WaitingDialog.createGeneralDialog(getActivity(), getStrings(R.string.banma_connecting));
                generalDialog.show();
            }

            @Override
            protected Integer doInBackground(Object[] values) {
                // -1 is used here as the marker for a thrown exception; any other value means the
                // command call returned.
                int faultNo = 0;
                try {
                    faultNo = RemoteOptor.synSendCtrlCmd(mDevice, AbsApi.Smart_Car_UnbindBanma, null).faultNo;
                } catch (Exception e) {
                    faultNo = -1;
                    e.printStackTrace();
                }
                // The two-second pause runs only after a returned command, so the dialog stays up
                // for it; a failed call returns at once.
                if(faultNo != -1){
                    TimeUtils.sleep(1000 * 2);
                }
                return faultNo;
            }

            @Override
            protected void onPostExecute(Integer faultNo) {
                generalDialog.dismiss();
                // Only -1, the exception marker, counts as failure here; any faultNo the command
                // returns takes the reset path.
                if(faultNo != -1){
                    mDevice.params.iovIsBind = false;
                    // Only devices whose SSID passes the IOV prefix check have their WiFi info
                    // swapped before the fields below are cleared.
                    if(IOVWifiUtils.isSsidStartsWithIOV(mDevice)){
                        IOVWifiUtils.swap(mDevice);
                    }
                    // The camera's own address (the setting) is stored before the record is saved.
                    mDevice.ipAddrStr = NetworkContast.VYOU_DFT_IPADDR;
                    // The third-party network name, password and BSSID are cleared so that the
                    // saved record keeps no pairing credentials.
                    mDevice.thirdDeviceSsid = null;
                    mDevice.thirdDevicePwd = null;
                    mDevice.thirdDeviceBssid = null;
                    // The reset record is written through the DAO, then the device manager is told
                    // the device is disconnected, and only then is the success toast shown.
                    AppLib.getInstance().devMgr.devDao.update(mDevice);
                    AppLib.getInstance().devMgr.deviceDisconnected(mDevice);
                    VToast.makeShort(getStrings(R.string.unbind_banma_pair_success));
                }else {
                    VToast.makeShort(getStrings(R.string.unbind_banma_pair_fail));
                }

            }
        });
    }

    /**
     * Sizes the dialog to 80% of the screen's shorter side. For example, 1080x1920 gives 864 px in
     * portrait, and 1920x1080 in landscape also gives 864.
     */
    private void showRelievePairingDialog(){
        DisplayMetrics dm = getRes().getDisplayMetrics();
        int lw = dm.widthPixels;
        int lh = dm.heightPixels;
        int dialogWidth;
        if (lw > lh) {
            dialogWidth = (int) (lh * 0.8);
        } else {
            dialogWidth = (int) (lw * 0.8);
        }
        SimpleDialog dialog = new SimpleDialog(getContext());
        dialog.setViewLayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setSimpleTitleBig(R.string.dialog_title_relieve_pairing);
        // The device-name fragment depends on iovIsBind and is passed as the MessageFormat
        // argument of the dialog text.
        String sspot = getStrings(mDevice.params.iovIsBind ? R.string.dialog_content_car_machine : R.string.dialog_content_car_box);
        String pairContent = MessageFormat.format(getStrings(R.string.dialog_content_relieve_pairing), sspot);
        dialog.setSimpleDes(pairContent);
        dialog.getSimpleDes().setTextSize(14);
        dialog.setSimpleCancelTxt(R.string.comm_btn_cancel);
        dialog.setSimpleConfirmTxt(R.string.relieve_pairing);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter(){
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                // Nothing is sent until the user confirms; cancel only closes the dialog.
                doSave();
            }
        });
        dialog.show();
    }

    @Override
    public String getTitle() {
        // Picks the same resource split as the dialog text, keyed on iovIsBind.
        return getStrings(mDevice.params.iovIsBind ? R.string.banma_car_machine : R.string.amap_car_box);
    }

    @Override
    protected boolean isBackEnabled(){
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        MenuItem done = menu.findItem(R.id.action_done);
        SpannableString title = new SpannableString(getStrings(R.string.relieve_pairing));
        // Colours the whole action title black with a span, from 0 to its length, so the menu
        // shows it in that colour.
        title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), 0);
        done.setTitle(title);

        updateToolbar();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // The dialog does the work. The action returns false rather than true.
                showRelievePairingDialog();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setParameters(Object parameters) {
        // Unchecked cast: anything other than a Device throws ClassCastException here.
        mDevice = (Device) parameters;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_relieve_pairing, container, false);
        ImageView ivPairingHotSpot = view.findViewById(R.id.iv_pairing_hotspot);
        ivPairingHotSpot.setBackgroundResource(getPairingImage());
        TextView tvHotSpot = view.findViewById(R.id.tv_hotspot_name);
        // The pairInfo SSID is used when it is non-empty. Otherwise the device's own SSID is used
        // for IOV-prefixed devices and thirdDeviceSsid for the rest.
        String hotspot = StringUtils.isEmpty(mDevice.params.pairInfo.deviceSsid) ? (IOVWifiUtils.isSsidStartsWithIOV(mDevice)? mDevice.ssid: mDevice.thirdDeviceSsid): mDevice.params.pairInfo.deviceSsid;
        tvHotSpot.setText(MessageFormat.format(getStrings(R.string.paring_hotspot_name), hotspot));
        view.findViewById(R.id.ll_relieve_pairing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.btn_update_bind_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDevice == null){
                    return;
                }
                AbsFragment settingFragment = null;
                // Type 1 and type 2 each map to their own bind-settings fragment; any other type
                // leaves settingFragment null, and the click does nothing.
                switch (mDevice.params.pairInfo.deviceType) {
                    case 1:
                        settingFragment = new SettingDeviceBindIOVFragment();
                        break;
                    case 2:
                        settingFragment = new SettingDeviceBindAMapFragment();
                        break;
                    default:
                        break;
                }
                if(settingFragment != null) {
                    // Switching only happens when the host is a DeviceSettingNewActivity, and the
                    // same Device is handed on before the switch.
                    if (activity instanceof DeviceSettingNewActivity) {
                        settingFragment.setParameters(mDevice);
                        ((DeviceSettingNewActivity) activity).switchFragmentInFragment(settingFragment);
                    }
                }
            }
        });
        // The button is shown only for type 2, so in practice the type 1 branch above is reached
        // only if this visibility changes.
        view.findViewById(R.id.btn_update_bind_info).setVisibility(mDevice.params.pairInfo.deviceType == 2 ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(getActivity() != null) {
            // When this view goes away, the pairing list found by the tag "DevicePairListFragment"
            // refreshes its title, because the pairing state may have changed here.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("DevicePairListFragment");
            if (fragment != null && fragment instanceof DevicePairListFragment) {
                ((DevicePairListFragment) fragment).updateTitle();
            }
        }
    }
}
