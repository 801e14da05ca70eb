/*
 * Shows one camera setting, chosen by an action code, as a list of choices and sends the user's
 * pick to the connected device. setParameters must run before the fragment's activity is created,
 * because onActivityCreated calls initViews and initData, which read mDevice and mInfo. initData
 * fills mDeviceParamList from resource arrays or device-reported options and builds a
 * DeviceParamAdapter with the current value highlighted. Taps reach mOnItemClickListener, which
 * drops picks that change nothing and then calls modifyDeviceParam, setDeviceSetting or a confirm
 * dialog; the device calls run on background AsyncTasks and then move or restore the adapter
 * highlight. Some action codes add a custom view to contentLayout instead of, or beside, the list.
 */
package com.bririrex.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParkMode;
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.contast.SettingConst;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.AdasCameraValidateActivity;
import com.bririrex.app.ui.device.DeviceIntParam;
import com.bririrex.app.ui.device.utils.SettingUtils;
import com.bririrex.app.ui.util.NumUtil;
import com.bririrex.app.ui.util.QuickClickUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.AdasSmartSettingNewView;
import com.bririrex.app.ui.widget.AdasSmartSettingView;
import com.bririrex.app.ui.widget.GSensorSeekBar;
import com.bririrex.app.ui.widget.IpsDataView;
import com.bririrex.app.ui.widget.RidingResolutionView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.listview.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on helpers inherited from AbsTabFragment such as getStrings, getRes, activity and finish.
 * One instance edits exactly one setting, fixed by the action code given to setParameters.
 */
public class DeviceSettingParamFragment extends AbsTabFragment {
    private static final String TAG = "DeviceSettingParamFragment";
    /**
     * Action codes: the same int picks the title in getTitle, the list builder in initData, the
     * checks in the click listener and the device call in modifyDeviceParam or setDeviceSetting.
     */
    public static final int RECORD_RESOLUTION = 1;
    public static final int RECORD_FRAME = 2;
    public static final int CAPTURE_RELATION_VIDEO = 3;
    public static final int COLLISION_SENSITIVITY_ADJUST = 4;
    public static final int POWER_OFF_SHUTDOWN = 5;
    public static final int CAR_STATIC_PARKING = 6;
    public static final int PARKING_RECORD_DURATION = 7;
    public static final int PARKING_VIDEO_MODE = 8;
    public static final int BATTERY_PROTECT = 9;
    public static final int ACTION_PARK_SAFE = 10; // 停车守卫设置
    public static final int ACTION_PHOTO_QUALITY = 11; //拍照设置
    public static final int ACTION_RECORD_DURATION = 12;
    public static final int RECORD_RESOLUTION_VNT = 13;
    public static final int COLLISION_SENSITIVITY_ADJUST_S601 = 14;//S601的碰撞灵敏度
    public static final int CAR_STATIC_PARKING_S601 = 15;//停车模式
    public static final int RECORD_DURATION_S601 = 16;// 停车时间

    public static final int AUTOMATIC_BREATH_SCREEN_S601 = 17;
    public static final int BATTERY_PROTECT_S601 = 18;
    public static final int AI_ALGORITHM = 19;
    public static final int FORMAT_PERIODICALLY = 20;
    public static final int COLLISION_SENSITIVITY_ADJUST_100LEVEL = 21;
    public static final int DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL = 22;
    public static final int PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL = 23;

    public static final int RECORD_RIDE_RESOLUTION = 24;//骑行相机分辨率

    /**
     * Rows in display order. For most action codes the row index itself is sent to the device as
     * the new value, so reordering a resource array changes what gets sent.
     */
    private final List<AbstractParam> mDeviceParamList = new ArrayList<>();
    private DeviceParamAdapter mAdapter;
    /**
     * Taken from AppLib in setParameters; only the ADAS save path uses it, for generalSaveParams
     * and generalQueryParams.
     */
    private DeviceService mDevMgr;
    private Device mDevice;
    /**
     * Set to mDevice.params in setParameters, so writes such as the reset of videoGraphicQC in
     * initRecordResolution go into the device's own params object.
     */
    private DeviceParamInfo mInfo;
    private int mActionCode;
    /**
     * Shared by all three save paths. modifyDeviceParam and setDeviceSetting each create a new one
     * in onPreExecute, and every onPostExecute dismisses whichever dialog the field holds at that
     * moment.
     */
    private WaitingDialog generalDialog;
    private RecyclerView mRecyclerView;
    /**
     * True while modifyDeviceParam or modifyDeviceParamAdas is running. onBack returns it, so back
     * is reported as handled while a save is pending.
     */
    private boolean mIsModify;
    /**
     * This is the row last picked by the user, or the initial selection. It supplies the custom
     * slider row's starting value.
     */
    private int lastPosition = 0;

    private TextView mTvDeviceParamDes;
    private LinearLayout contentLayout;
    private View divideView;

    private AdasSmartSettingView adasSmartSettingView;
    private AdasSmartSettingNewView adasSmartSettingNewView;

    /**
     * Built only after downloadIpsData finishes, whether or not the download worked.
     */
    private IpsDataView ipsDataView = null;

    /**
     * Runs for a row tap and for a slider release. A tap on the row that is already highlighted is
     * ignored, but a SeekBar event always gets through because the slider sits in the highlighted
     * row. Cases that return end here; cases that break reach the shared save block at the end.
     */
    private final DeviceParamAdapter.OnItemClickListener mOnItemClickListener = (view, position) -> {
        VLog.i(TAG, " isCommon = " + (mAdapter.lastSelectedPosition == position));
        boolean isSeekBar = view instanceof SeekBar;
        if (isSeekBar || mAdapter.lastSelectedPosition != position) {
            switch (mActionCode) {
                case DeviceSettingParamFragment.RECORD_RESOLUTION:
                    // VerConstant decides whether a quality switch is allowed right now. If it is
                    // not, a toast is shown and nothing is sent, so the highlight stays where it
                    // was.
                    if (!VerConstant.isAllowSwitchImageQualityNow(mDevice)) {
                        VToast.makeLong(R.string.not_switch_frequency);
                        return;
                    }
                    // For devices this check flags, the current time is stored through VerConstant
                    // before the change is sent.
                    if (VerConstant.isUnSupportSwitchImageQuality(mDevice)) {
                        VerConstant.setLastSwitchImageQuality(System.currentTimeMillis());
                    }
                    if ("DDPai Mini3Pro".equals(mDevice.model)) {
                        // The 1080P 60 tip does not block. The break below still sends the change,
                        // and cancelling only moves the highlight back to the row selected before the tap.
                        if(mDeviceParamList.get(position) != null && mDeviceParamList.get(position).title.contains("1080P 60")) {
                            // Captured now because the shared save block below has already moved
                            // lastSelectedPosition to the tapped row by the time the user answers
                            // the dialog.
                            final int previousPosition = mAdapter.lastSelectedPosition;
                            SimpleDialog dialog = new SimpleDialog(getContext());
                            dialog.setSimpleDes(getStrings(R.string.title_mini3_pro_select_1080_tips));
                            dialog.setSimpleConfirmTxt(getStrings(R.string.title_open));
                            dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListener() {
                                @Override
                                public void onCancel(SimpleDialog dialog) {
                                    dialog.dismiss();
                                    if (mAdapter.lastSelectedPosition != previousPosition) {
                                        mAdapter.setSelectedPosition(previousPosition);
                                    }
                                }

                                @Override
                                public void onClose(SimpleDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(SimpleDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                    break;
                // No extra check; the shared save block sends the row through
                // setSnapshotFetchVideoOption.
                case DeviceSettingParamFragment.CAPTURE_RELATION_VIDEO:
                    break;
                case DeviceSettingParamFragment.COLLISION_SENSITIVITY_ADJUST_S601:
                    // mInfo.gSensor holds the stored row index, so tapping that row sends nothing.
                    if (position == mInfo.gSensor) {
                        return;
                    }
                    String[] settingGsensorCmd = new String[2];
                    settingGsensorCmd[0] = "Camera.Menu.GSensor";
                    // The row index is turned into the device's string value through
                    // VALUE_GSENSOR. A row past the end of that array is sent as index 3, and
                    // index 3 is then also stored and highlighted.
                    if (NpdConfigSupporter.VALUE_GSENSOR.length > position) {
                        settingGsensorCmd[1] = NpdConfigSupporter.VALUE_GSENSOR[position];
                    } else {
                        position = 3;
                        settingGsensorCmd[1] = NpdConfigSupporter.VALUE_GSENSOR[position];
                    }
                    // The S601 cases skip the QuickClickUtils gate and the shared block.
                    // setDeviceSetting moves the highlight only after the device accepts the
                    // value.
                    setDeviceSetting(settingGsensorCmd, position);
                    return;
                case PARKING_RECORD_DURATION:
                    // Without isConnectACC, row 4 goes to the device as value 5.
                    // initRecordDuration shows a stored 5 as row 4, and the shared block maps 5
                    // back to 4 for the highlight.
                    if (!isAAC() && position == 4) {
                        position = 5;
                    }
                    break;
                case PARKING_VIDEO_MODE:
                case CAR_STATIC_PARKING:
                    if (mActionCode == CAR_STATIC_PARKING && TextUtils.isEmpty(mInfo.parkingModeStr)) {
                        if (position == 0
                                && mAdapter.lastSelectedPosition == 0//当前UI选中状态
                                && mDevice.params.parkingMode == 0) {
                            return;
                        }
                    }
                    // Devices without parking recording support get a confirm dialog first. The
                    // save happens only in its onConfirm, so cancelling leaves both the device and
                    // the highlight unchanged.
                    if (!mInfo.isSupportParkingRecode()) {
                        showPakingDlg(position);
                        return;
                    }
                    break;
                case AI_ALGORITHM:
                    break;
                case FORMAT_PERIODICALLY:
                    // Compares the row's day count, not its index, with the device's current
                    // setting; an equal count sends nothing.
                    AbstractParam item = mDeviceParamList.get(position);
                    if (item.value == mDevice.params.format_periodically) {
                        return;
                    }
                    break;
                case COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                case DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL: {
                    // The last row is the custom slider. Tapping it seeds its value from the row
                    // at the lastPosition field, or 50 when that value is zero or negative. For
                    // example, moving from a preset of 30 gives the slider 30.
                    AbstractParam item0 = mDeviceParamList.get(position);
                    if (!isSeekBar && position == mDeviceParamList.size() - 1) {
                        item0.value = mDeviceParamList.get(lastPosition).value;
                        if (item0.value <= 0) item0.value = 50;
                    }
                    // If the value equals the device's current level, the highlight moves without
                    // a send. Slider events skip setSelectedPosition because their row is already
                    // highlighted.
                    if (item0.value == mDevice.params.gSensor100Level) {
                        if (!isSeekBar) mAdapter.setSelectedPosition(position);
                        return;
                    }
                }
                break;
                case PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL: {
                    // Same as the driving case, but it checks against the parking level
                    // gSensorParking100Level.
                    AbstractParam item0 = mDeviceParamList.get(position);
                    if (!isSeekBar && position == mDeviceParamList.size() - 1) {
                        item0.value = mDeviceParamList.get(lastPosition).value;
                        if (item0.value <= 0) item0.value = 50;
                    }
                    if (item0.value == mDevice.params.gSensorParking100Level) {
                        if (!isSeekBar) mAdapter.setSelectedPosition(position);
                        return;
                    }
                }
                break;
                case RECORD_DURATION_S601:
                    // Same pattern as the G-sensor case: skip if unchanged, map through
                    // VALUE_PARK_RECORD_DURATION, and fall back to index 0 when the row is past
                    // the array's end.
                    if (position == mInfo.parkingDuration) {
                        return;
                    }
                    String[] settingParkingDurationCmd = new String[2];
                    settingParkingDurationCmd[0] = "Camera.Menu.DDP_Duration";
                    if (NpdConfigSupporter.VALUE_PARK_RECORD_DURATION.length > position) {
                        settingParkingDurationCmd[1] = NpdConfigSupporter.VALUE_PARK_RECORD_DURATION[position];
                    } else {
                        position = 0;
                        settingParkingDurationCmd[1] = NpdConfigSupporter.VALUE_PARK_RECORD_DURATION[position];
                    }
                    setDeviceSetting(settingParkingDurationCmd, position);
                    return;
                case CAR_STATIC_PARKING_S601:
                    // Uses VALUE_PARK_MODE with a fallback to index 2; on success the index is
                    // written to parkingModeS601.
                    if (mInfo.parkingModeS601 == position) {
                        return;
                    }
                    String[] settingParkingModeCmd = new String[2];
                    settingParkingModeCmd[0] = "Camera.Menu.DDP_Stationary_15min";
                    if (NpdConfigSupporter.VALUE_PARK_MODE.length > position) {
                        settingParkingModeCmd[1] = NpdConfigSupporter.VALUE_PARK_MODE[position];
                    } else {
                        position = 2;
                        settingParkingModeCmd[1] = NpdConfigSupporter.VALUE_PARK_MODE[position];
                    }
                    setDeviceSetting(settingParkingModeCmd, position);
                    return;
                case AUTOMATIC_BREATH_SCREEN_S601:
                    if (mInfo.automaticScreenTime == position) {
                        return;
                    }
                    String[] settingAutomaticScreenCmd = new String[2];
                    settingAutomaticScreenCmd[0] = "Camera.Menu.LCDPower";
                    // Only rows 1 and 2 have their own strings. Row 0 and any other row send
                    // "30SEC".
                    switch (position) {
                        default:
                            settingAutomaticScreenCmd[1] = "30SEC";
                            break;
                        case 1:
                            settingAutomaticScreenCmd[1] = "3MIN";
                            break;
                        case 2:
                            settingAutomaticScreenCmd[1] = "OFF";
                            break;
                    }
                    setDeviceSetting(settingAutomaticScreenCmd, position);
                    return;
                case BATTERY_PROTECT_S601:
                    // Uses VALUE_BATTERY_VOLTAGE with a fallback to index 1; on success the index
                    // is written to powerGuardValue.
                    if (mInfo.powerGuardValue == position) {
                        return;
                    }
                    String[] settingPowerProtectCmd = new String[2];
                    settingPowerProtectCmd[0] = "Camera.Menu.BatteryVoltage";
                    if (NpdConfigSupporter.VALUE_BATTERY_VOLTAGE.length > position) {
                        settingPowerProtectCmd[1] = NpdConfigSupporter.VALUE_BATTERY_VOLTAGE[position];
                    } else {
                        position = 1;
                        settingPowerProtectCmd[1] = NpdConfigSupporter.VALUE_BATTERY_VOLTAGE[position];
                    }
                    setDeviceSetting(settingPowerProtectCmd, position);
                    return;
            }
            // QuickClickUtils.isClickable gates the save. When it returns false, the event is
            // dropped with no send and no highlight change.
            if (QuickClickUtils.isClickable()) {
                // The field takes the new row, which later seeds the custom slider. The local
                // shadows it and holds the previous highlight, which modifyDeviceParam restores if
                // the save fails.
                lastPosition = position;
                int lastPosition = mAdapter.lastSelectedPosition;
                modifyDeviceParam(mActionCode, position, lastPosition);
                // Reverses the earlier 4-to-5 remap so the highlight lands on row 4, the row the
                // user actually tapped.
                if (mActionCode == PARKING_RECORD_DURATION && !isAAC() && position == 5) {
                    position = 4;
                }
                // The highlight moves at once, before the device answers. A failure in
                // onPostExecute moves it back.
                if (!isSeekBar) mAdapter.setSelectedPosition(position);
            }
        }
    };

    @SuppressLint("StaticFieldLeak")
    private void modifyDeviceParam(final int actionCode, final int position, final int lastPosition) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                int result = -1;
                switch (actionCode) {
                    case CAPTURE_RELATION_VIDEO://设置抓拍关联视频模式
                        // NumUtil turns the row into the two arguments the snapshot video call
                        // takes.
                        int[] args = NumUtil.getFetchVideoModeValueNew(position);
                        result = DevapiSender.setSnapshotFetchVideoOption(mDevice, args[0], args[1]).faultNo;
                        break;
                    case COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                    case DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                        // Sends the row's value rather than its index. For the slider row that
                        // value is its progress plus one.
                        result = DevapiSender.setSnapshotSensor100Level(mDevice, mDeviceParamList.get(position).value).faultNo;
                        break;
                    case PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                        result = DevapiSender.setSnapshotSensorParking100Level(mDevice, mDeviceParamList.get(position).value).faultNo;
                        break;
                    case POWER_OFF_SHUTDOWN://电压断电延时设置
                        result = DevapiSender.setPoweroffDelayOption(mDevice, position).faultNo;
                        break;
                    case PARKING_RECORD_DURATION ://停车录制时长设置
                        result = DevapiSender.setParkingDurationLimit(mDevice, position).faultNo;
                        break;
                    case RECORD_RESOLUTION://录制分辨率设置
                        result = DevapiSender.setVideoQuality(mDevice, position).faultNo;
                        break;
                    case ACTION_PHOTO_QUALITY:
                        result = DevapiSender.setSnapshotImageSize(mDevice, position).faultNo;
                        break;
                    case PARKING_VIDEO_MODE://停车模式设置
                        // A valid row index sends that row's mode key from initCarStall. Only an
                        // out-of-range position falls back to sending the raw index through
                        // setParkingBatterySaving.
                        int size = position;
                        if (size >= 0 && size < mDeviceParamList.size()) {
                            result = DevapiSender.setParkingStrategyByAccoff(mDevice, mDeviceParamList.get(position).key).faultNo;
                        } else {
                            result = DevapiSender.setParkingBatterySaving(mDevice, position).faultNo;
                        }
                        break;
                    case COLLISION_SENSITIVITY_ADJUST://碰撞灵敏度设置
                        result = DevapiSender.setSnapshotSensor(mDevice, position).faultNo;
                        break;
                    case CAR_STATIC_PARKING   ://停车设置
                        // With no parkingModeStr the list came from initCarStaticParking, and the
                        // row index goes out as the parking switch value. Otherwise the list came
                        // from initCarStall and the row's mode key is sent.
                        if (TextUtils.isEmpty(mInfo.parkingModeStr)) {
                            result = DevapiSender.setParkingModeSwitch(mDevice, position).faultNo;
                        } else {
                            int size2 = position;
                            if (size2 >= 0 && size2 < mDeviceParamList.size()) {
                                result = DevapiSender.setParkingStrategyByAccoff(mDevice, mDeviceParamList.get(position).key).faultNo;
                            } else {
                                result = DevapiSender.setParkingDurationLimit(mDevice, position).faultNo;
                            }
                        }
                        break;
                    case BATTERY_PROTECT://设置电池保护
                        result = DevapiSender.setParkingBatterySaving(mDevice, position).faultNo;
                        break;
                    case RECORD_FRAME: //录像帧率设置
                        result = DevapiSender.setVideoDisplayModel(mDevice, position).faultNo;
                        break;
                    case RECORD_RESOLUTION_VNT://录制分辨率设置 NVT
                        result = DevapiSender.setVideoRecordRate(mDevice, position).faultNo;
                        break;
                    case RECORD_DURATION_S601:
                        break;
                    case ACTION_PARK_SAFE://设置停车守卫
                        result = DevapiSender.setParkingSensorLevel(mDevice, position).faultNo;
                        break;
                    case ACTION_RECORD_DURATION://录制分时长
                        result = DevapiSender.setVideoRecordFileDuration(mDevice, position).faultNo;
                        break;
                    case FORMAT_PERIODICALLY:
                        // Sends the day count stored on the row. For example, options {0, 7, 30}
                        // and row 2 send 30.
                        int set_daynum = mDeviceParamList.get(position).value;
                        result = DevapiSender.setFormatPeriodically(mDevice, set_daynum).faultNo;
                }
                return result;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                generalDialog = WaitingDialog.createGeneralDialog(getActivity(), getString(R.string.comm_waiting));
                generalDialog.show();
                mIsModify = true;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                VLog.i(TAG, "action = " + actionCode + " result = " + result);
                mIsModify = false;
                generalDialog.dismiss();
                // A non-zero fault puts the highlight back on the row from before the tap and
                // shows a toast. A successful resolution change tells liveMgr the new row.
                if (result != 0) {
                    mAdapter.setSelectedPosition(lastPosition);
                    VToast.makeShort(R.string.comm_msg_save_failed);
                } else {
                    if (mActionCode == DeviceSettingParamFragment.RECORD_RESOLUTION) {
                        AppLib.getInstance().liveMgr.notifyResRatioChanged(position);
                    }
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void setDeviceSetting(final String[] settingCmd, final int realPosition) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object[] params) {
                return RemoteOptor.synSendCtrlCmd(mDevice, AbsApi.DEV_SET_SETTING, settingCmd).faultNo;
            }

            @Override
            protected void onPreExecute() {
                // Unlike the other two save paths, this one does not change mIsModify.
                generalDialog = WaitingDialog.createGeneralDialog(getActivity(), getString(R.string.comm_waiting));
                generalDialog.show();
            }

            @Override
            protected void onPostExecute(Integer result) {
                generalDialog.dismiss();
                if (result == 0) {
                    mAdapter.setSelectedPosition(realPosition);
                    switch (mActionCode) {
                        case COLLISION_SENSITIVITY_ADJUST_S601:
                            mDevice.params.gSensor = realPosition;
                            break;
                        case CAR_STATIC_PARKING_S601:
                            mDevice.params.parkingModeS601 = realPosition;
                            break;
                        case RECORD_DURATION_S601:
                            mDevice.params.parkingDuration = realPosition;
                            break;
                        case AUTOMATIC_BREATH_SCREEN_S601:
                            mDevice.params.automaticScreenTime = realPosition;
                            break;
                        case BATTERY_PROTECT_S601:
                            mDevice.params.powerGuardValue = realPosition;
                            break;
                    }
                } else {
                    VToast.makeLong(R.string.comm_msg_save_failed);
                    // On failure the highlight index stays put, and the row is rebound so its
                    // check box again matches itemSelectedMap.
                    mAdapter.notifyItemChanged(mAdapter.lastSelectedPosition);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void modifyDeviceParamAdas(final int actionCode, final GeneralParam param, final int lastPosition) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                int result = -1;
                RspMsg msg = mDevMgr.generalSaveParams(mDevice, param);
                result = msg.faultNo;
                VLog.v(TAG, "modifyDeviceParam;result:" + msg.faultNo + "data:" + msg.dataStr);
                // When the master switch is saved on a device that supports it, the five detection
                // switches are read back into mInfo, so the view shows the device's values
                // afterwards.
                if (result == 0 && mActionCode == DeviceSettingParamFragment.RECORD_RESOLUTION) {
                    AppLib.getInstance().liveMgr.notifyResRatioChanged(lastPosition);
                } else if ((result == 0
                        && mActionCode == DeviceSettingParamFragment.AI_ALGORITHM
                        && SettingUtils.isSupport(mDevice.params.aiMasterSwitch)
                        && param.strParam.containsKey("aiMasterSwitch"))) {
                    String[] cmdarr = {"frontCarStartDetect",
                            "laneDepartureDetect",
                            "carWarningDetect",
                            "humanWarningDetect",
                            "fatigue_driving_remind_switch"};
                    JsonRspMsg aiMsg = mDevMgr.generalQueryParams(mDevice, cmdarr);
                    if (aiMsg.faultNo == 0) {
                        JSONObject jsonObject = JsonUtils.unpackGeneralRes2Comm(aiMsg.jsonRstData);
                        // Each key is copied only when the reply contains it; missing keys keep
                        // their earlier value in mInfo.
                        if (jsonObject.has("frontCarStartDetect"))
                            mInfo.frontCarStartDetect = jsonObject.optString("frontCarStartDetect", SettingConst.AdasState.UN_SUPPORT.getValue());
                        if (jsonObject.has("laneDepartureDetect"))
                            mInfo.laneDepartureDetect = jsonObject.optString("laneDepartureDetect", SettingConst.AdasState.UN_SUPPORT.getValue());
                        if (jsonObject.has("carWarningDetect"))
                            mInfo.carWarningDetect = jsonObject.optString("carWarningDetect", SettingConst.AdasState.UN_SUPPORT.getValue());
                        if (jsonObject.has("humanWarningDetect"))
                            mInfo.humanWarningDetect = jsonObject.optString("humanWarningDetect", SettingConst.AdasState.UN_SUPPORT.getValue());
                        if (jsonObject.has("fatigue_driving_remind_switch"))
                            mInfo.fatigueDrivingRemindSwitch = jsonObject.optString("fatigue_driving_remind_switch", SettingConst.AdasState.UN_SUPPORT.getValue());
                    }
                }
                return result;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // No waiting dialog is created here, so onPostExecute dismisses whatever
                // generalDialog holds, if anything.
                mIsModify = true;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                if (generalDialog != null) generalDialog.dismiss();
                mIsModify = false;
                // On success, each string parameter that was sent is copied into mDevice.params,
                // but only on devices that support the master switch.
                if (result == 0) {
                    if (SettingUtils.isSupport(mDevice.params.aiMasterSwitch)) {
                        if (param.strParam.containsKey("aiMasterSwitch")) {
                            mDevice.params.aiMasterSwitch = param.strParam.get("aiMasterSwitch");
                        }
                        if (param.strParam.containsKey("carWarningDetect")) {
                            mDevice.params.carWarningDetect = param.strParam.get("carWarningDetect");
                        }
                        if (param.strParam.containsKey("laneDepartureDetect")) {
                            mDevice.params.laneDepartureDetect = param.strParam.get("laneDepartureDetect");
                        }
                        if (param.strParam.containsKey("frontCarStartDetect")) {
                            mDevice.params.frontCarStartDetect = param.strParam.get("frontCarStartDetect");
                        }
                        if (param.strParam.containsKey("humanWarningDetect")) {
                            mDevice.params.humanWarningDetect = param.strParam.get("humanWarningDetect");
                        }
                        if (param.strParam.containsKey("fatigue_driving_remind_switch")) {
                            mDevice.params.fatigueDrivingRemindSwitch = param.strParam.get("fatigue_driving_remind_switch");
                        }
                    }
                } else {
                    mAdapter.setSelectedPosition(mAdapter.lastSelectedPosition);
                    VToast.makeShort(R.string.comm_msg_save_failed);
                }
                // Runs after both success and failure, so the view always redraws from mDevice.
                // The field is not null here because this callback is registered only on that
                // view.
                adasSmartSettingNewView.updateView(mDevice);
            }
        });
    }
    @Override
    protected boolean isCameraDevice() {
        if (mDevice != null && mDevice.devType == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_device_setting_param, container, false);
        mTvDeviceParamDes = view.findViewById(R.id.tv_device_param_des);
        mRecyclerView = view.findViewById(R.id.device_setting_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        contentLayout = view.findViewById(R.id.content);
        divideView = view.findViewById(R.id.v_hor_line);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment tf = fm.findFragmentByTag("DeviceGSensorListFragment");
            if (tf != null) {
                if (tf instanceof DeviceGSensorListFragment) {
                    ((DeviceGSensorListFragment) tf).refreshView();
                }
            }
        }
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        if(adasSmartSettingView != null){
            adasSmartSettingView.onDestroy();
        }
        if(adasSmartSettingNewView != null){
            adasSmartSettingNewView.onDestroy();
        }
    }

    @Override
    public boolean onBack() {
        return mIsModify;
    }

    /**
     * Must be called before onActivityCreated. device must not be null, because its params are
     * read straight away.
     */
    public void setParameters(Device device, int action) {
        mDevice = device;
        mInfo = device.params;
        mActionCode = action;
        mDevMgr = AppLib.getInstance().devMgr;
    }

    @Override
    public String getTitle() {
        switch (mActionCode) {
            case RECORD_RESOLUTION:
            case RECORD_RESOLUTION_VNT:
            case RECORD_RIDE_RESOLUTION:
                return getStrings(R.string.device_setting_record_resolution);
            case RECORD_FRAME:
                return getStrings(R.string.device_setting_record_frame);
            case CAPTURE_RELATION_VIDEO:
                return getStrings(R.string.device_setting_capture_relation_video);
            case FORMAT_PERIODICALLY:
                return getStrings(R.string.device_setting_format_sd_card_periodically);
            case COLLISION_SENSITIVITY_ADJUST:
            case COLLISION_SENSITIVITY_ADJUST_S601:
            case COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                return getStrings(R.string.device_setting_collision_sensitivity_adjust);
            case POWER_OFF_SHUTDOWN:
                return getStrings(R.string.setting_lable_camera_power_time);
            case CAR_STATIC_PARKING://停车设置
                return getStrings(R.string.device_setting_car_static_parking);
            case PARKING_RECORD_DURATION:
            case RECORD_DURATION_S601:
                return getStrings(R.string.device_setting_record_duration);
            case PARKING_VIDEO_MODE:
            case CAR_STATIC_PARKING_S601://停车设置
                return getStrings(R.string.device_setting_car_stall);
            case BATTERY_PROTECT:
            case BATTERY_PROTECT_S601:
                return getStrings(R.string.device_setting_battery_protect);
            case AUTOMATIC_BREATH_SCREEN_S601:
                return getStrings(R.string.automatic_screen_time);
            case ACTION_PHOTO_QUALITY:
                return getStrings(R.string.setting_lable_device_capture_size);
            case ACTION_RECORD_DURATION:
                return getStrings(R.string.setting_lable_device_rec_time_split);
            case ACTION_PARK_SAFE:
                return getStrings(R.string.nvt_park_safe_set);
            case AI_ALGORITHM:
                return getStrings(R.string.title_aigorithm_tips);
            case DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                return getString(R.string.title_g_sensor_driving);
            case PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                return getString(R.string.title_g_sensor_parking);
            default:
                return null;
        }
    }

    /**
     * Only CAPTURE_RELATION_VIDEO and RECORD_FRAME show the description line; every other code
     * leaves it as the layout set it.
     */
    private void initViews() {
        switch (mActionCode) {
            case CAPTURE_RELATION_VIDEO:
                mTvDeviceParamDes.setVisibility(View.VISIBLE);
                mTvDeviceParamDes.setText(getStrings(R.string.capture_relation_video_des));
                break;
            case RECORD_FRAME:
                mTvDeviceParamDes.setVisibility(View.VISIBLE);
                mTvDeviceParamDes.setText(getStrings(R.string.record_frame_des));
                break;
        }
    }

    private void initData() {
        // A missing or disconnected device closes the fragment before any list or adapter is
        // built, so later listener code can assume mAdapter exists.
        if (mDevice == null || !mDevice.isConnected) {
            VLog.v(TAG, "device is null or disconnected");
            finish();
            return;
        }
        switch (mActionCode) {
            case RECORD_RESOLUTION:
                initRecordResolution();
                break;
            case RECORD_FRAME:
                initRecordFrame();
                break;
            case CAPTURE_RELATION_VIDEO:
                initCaptureRelationVideo();
                break;
            case COLLISION_SENSITIVITY_ADJUST:
            case COLLISION_SENSITIVITY_ADJUST_S601:
                initCollisionSensitivityAdjust();
                break;
            case POWER_OFF_SHUTDOWN:
                initPowerOffShutdown();
                break;
            case CAR_STATIC_PARKING:
                // CAR_STATIC_PARKING shows an on/off list when the device reports no parking mode
                // string, and otherwise the same mode-key list as PARKING_VIDEO_MODE.
                if (TextUtils.isEmpty(mInfo.parkingModeStr)) {
                    initCarStaticParking();
                } else {
                    initCarStall();
                }
                break;
            case PARKING_RECORD_DURATION:
            case RECORD_DURATION_S601:
                initRecordDuration();
                break;
            case PARKING_VIDEO_MODE:
                initCarStall();
                break;
            case BATTERY_PROTECT:
            case BATTERY_PROTECT_S601:
                initBatteryProtect();
                break;
            case CAR_STATIC_PARKING_S601:
                initCarStaticParkingS601();
                break;
            case AUTOMATIC_BREATH_SCREEN_S601:
                initAutomaticBreathScreen();
                break;
            case ACTION_PHOTO_QUALITY:
                initCaptureSize();
                break;
            case ACTION_RECORD_DURATION:
                initRecordFileDuration();
                break;
            case ACTION_PARK_SAFE:
                initParkingSensor();
                break;
            case RECORD_RESOLUTION_VNT:
                initRecordResolutionNVT();
                break;
            case AI_ALGORITHM:
                initAdasSmartSettingView();
                break;
            case FORMAT_PERIODICALLY:
                initFormatPeriodically();
                break;
            case RECORD_RIDE_RESOLUTION:
                initRidingResolutionView();
                break;
            case COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                initCollisionSensitivityAdjust100Level(false);
                break;
            case DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                initCollisionSensitivityAdjust100Level(false);
                break;
            case PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL:
                initCollisionSensitivityAdjust100Level(true);
                break;
        }
    }


    /**
     * Nothing is added to mDeviceParamList on this path, so the list shows no rows. The real
     * controls are placed in contentLayout, and which view is used depends on whether the device
     * supports the master switch.
     */
    private void initAdasSmartSettingView(){
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvDeviceParamDes.setVisibility(View.GONE);
        divideView.setVisibility(View.GONE);
        initRecyclerView(mInfo.aiAlgorithmSensitivity);
        contentLayout.removeAllViews();
        if(SettingUtils.isSupport(mDevice.params.aiMasterSwitch)) {
            adasSmartSettingNewView = new AdasSmartSettingNewView(getContext(), mActionCode);
            contentLayout.addView(adasSmartSettingNewView);
            adasSmartSettingNewView.updateView(mDevice);
            // The newer view reports each change through this callback, which saves it with
            // modifyDeviceParamAdas.
            adasSmartSettingNewView.setSettingCallBack((actionCode, param, position) -> modifyDeviceParamAdas(actionCode,param,position));
        }else {
            adasSmartSettingView = new AdasSmartSettingView(getContext());
            contentLayout.addView(adasSmartSettingView);
            adasSmartSettingView.updateView(mDevice);
            //校准摄像头
            adasSmartSettingView.setNavigationGuideInstallAction(() -> {
                // The calibration dialog is sized to 80% of the screen width and 25% of its
                // height; for example, 1080 by 2340 pixels gives 864 by 585.
                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                int width = (int) (dm.widthPixels * 0.8);
                int height = (int) (dm.heightPixels * 0.25);
                SimpleDialog simpleDialog = new SimpleDialog(getContext());
                simpleDialog.setSimpleDesSmall(getContext().getString(R.string.title_click_adasreset_tips));
                simpleDialog.setSimpleConfirmTxt(getContext().getString(R.string.title_jump_previewview));
                simpleDialog.setViewLayoutParams(width, height);
                simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onCancel(SimpleDialog dialog) {
                        simpleDialog.dismiss();
                    }

                    @Override
                    public void onClose(SimpleDialog dialog) {

                    }

                    @Override
                    public void onConfirm(SimpleDialog dialog) {
                        simpleDialog.dismiss();
                        // Opens the camera check screen, passing the device uuid and bssid as
                        // extras.
                        Intent intentCamera = new Intent(activity, AdasCameraValidateActivity.class);
                        intentCamera.putExtra("extra_uuid", mDevice.devUuid);
                        intentCamera.putExtra("extra_bssid", mDevice.bssid);
                        activity.startActivity(intentCamera);
                    }
                });
                simpleDialog.show();
            });
        }

    }

    /**
     * 设置自动息屏时间
     */
    private void initAutomaticBreathScreen() {
        // One row per array entry; the stored index automaticScreenTime chooses the highlighted
        // row.
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.automatic_screen_time);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.automaticScreenTime);
    }

    /**
     * 设置循环录制分辨率
     */
    private void initRecordResolutionNVT() {
        // Options reported by the device replace the resource array when present. The stored index
        // videoFrameRate chooses the highlighted row.
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.graphic_level_hd);
        if(mDevice.params.videoFrameRateOptions != null){
            list = mDevice.params.videoFrameRateOptions;
        }
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.videoFrameRate);
    }


    /**
     * 循环录制时间
     */
    private void initRecordFileDuration() {
        // The device's own options are not listed here; their presence only switches to the other
        // resource array.
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.record_split_time_mode);
        if(mDevice.params.recordFileDurationOptions != null){
            list = res.getStringArray(R.array.record_split_time_mode_nvt);
        }
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.recordFileDuration);
    }

    //拍照质量设置
    private void initCaptureSize() {
        // Sizes reported by the device take the place of the resource array, and captureSize is
        // used as the row index.
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.nvt_capture_size);
        if(mDevice.params.captureSizeOptions != null){
            list = mDevice.params.captureSizeOptions;
        }
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.captureSize);
    }

    /**
     * Uses the same array as initCollisionSensitivityAdjust, but the highlight comes from
     * parkingSensor.
     */
    private void initParkingSensor() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.gravity_sensor_mode);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.parkingSensor);
    }

    /**
     * The stored powerOffDelay is used directly as the row index.
     */
    private void initPowerOffShutdown() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.power_time_mode);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.powerOffDelay);
    }

    /**
     * The title and description arrays are read in parallel, so the description array must be at
     * least as long. For one model string the loop stops after the first row. Row 1 is highlighted
     * when parkingMode is 1, otherwise row 0.
     */
    private void initCarStaticParking() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.parking_video_mode);
        String[] des = res.getStringArray(R.array.parking_video_mode_des);
        int size = 0;
        for (int i = 0; i < list.length; i++) {
            String str = list[i];
            String descr = des[i];
            DeviceParam item = new DeviceParam();
            item.title = str;
            item.description = descr;
            mDeviceParamList.add(item);
            // 该机型只显示第一项
            if (mDevice.model.equals("DDPai miniONE_BAOJUN")) {
                break;
            }
        }
        if (mDevice.params.parkingMode == 1) {
            size = 1;
        }
        initRecyclerView(size);
    }

    //parking_video_mode_acc
    private void initCarStaticParkingS601() {
        // Titles and descriptions are parallel arrays; the stored parkingModeS601 is the row
        // index.
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.parking_video_mode_acc);
        String[] des = res.getStringArray(R.array.parking_video_mode_acc_des);
        for (int i = 0; i < list.length; i++) {
            String str = list[i];
            String descr = des[i];
            DeviceParam item = new DeviceParam();
            item.title = str;
            item.description = descr;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.parkingModeS601);
    }

    /**
     * Rows carry mode keys, and the row whose key equals parkingModeStr is highlighted; with no
     * match the index stays -1 and no row is checked.
     */
    private void initCarStall() {
        int lastSelectedPosition = -1;

        String param = mInfo.parkingModeStr;
        if (mInfo.isSupportParkingOpt()) {
            int i = 0;
            List<String> supportParkingMode = mInfo.supportParkingMode;
            for (; i < supportParkingMode.size(); i ++) {
                try {
                    // A name the enum lacks throws, and that mode is logged and skipped. The
                    // highlight therefore uses the list size, not i. For example, with modes
                    // normal, an unknown name, then hibernate, a current hibernate is row 1.
                    DeviceParkMode mode = DeviceParkMode.valueOf(supportParkingMode.get(i));
                    DeviceParam item = new DeviceParam();
                    item.title = getString(mode.getNameResId());
                    item.description = getString(mode.getDescResId());
                    item.key = mode.getKey();
                    if (item.key.equals(param)) {
                        lastSelectedPosition = mDeviceParamList.size();
                    }
                    mDeviceParamList.add(item);
                } catch (Throwable e) {
                    VLog.e(TAG, "initCarStall nonsupport mode:" + supportParkingMode.get(i));
                }
            }
        } else {
            // Devices without a supported-mode list get these three modes in this order.
            DeviceParkMode []modes = new DeviceParkMode[] { DeviceParkMode.timelapse, DeviceParkMode.normal, DeviceParkMode.hibernate };
            for (int i = 0; i < modes.length; i ++) {
                DeviceParam item = new DeviceParam();
                item.title = getString(modes[i].getNameResId());
                item.description = getString(modes[i].getDescResId());
                item.key = modes[i].getKey();
                if (item.key.equals(param)) {
                    lastSelectedPosition = i;
                }
                mDeviceParamList.add(item);
            }
        }
        initRecyclerView(lastSelectedPosition);
    }

    /**
     * Confirm runs the same gated save as the end of the click listener. Cancel sends nothing and
     * leaves the highlight unchanged.
     */
    private void showPakingDlg(int position) {
        final int pos = position;
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.setSimpleDes(R.string.setting_lable_camera_parking_mode_tip);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onCancel(SimpleDialog dialog1) {
                super.onCancel(dialog1);
            }

            @Override
            public void onConfirm(SimpleDialog dialog1) {
                super.onConfirm(dialog1);
                if (QuickClickUtils.isClickable()) {
                    lastPosition = pos;
                    // The local shadows the field so the previous highlight can be passed for
                    // rollback, while the field takes the confirmed row.
                    int lastPosition = mAdapter.lastSelectedPosition;
                    modifyDeviceParam(mActionCode, pos, lastPosition);
                    mAdapter.setSelectedPosition(pos);
                }
            }
        });
        dialog.show();
    }

    private void initCaptureRelationVideo() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.fetch_video_modes);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        // NumUtil works out from mInfo which row matches the device's current mode.
        initRecyclerView(NumUtil.initFetchVideoModeNew(mInfo));
    }

    /**
     * With quality queries supported, a row is added for each resolution whose entry at index 1 is
     * non-empty, from 2160 down to 480, so row numbers count only the present entries. Otherwise
     * the first matching capability check picks a resource array.
     */
    private void initRecordResolution() {
        List<String> list = new ArrayList<>();
        if (mInfo.support_query_quality) {
            if(!StringUtils.isEmpty(mInfo.P_2160[1])){
                list.add(getContext().getString(R.string.video_record_quality_2160));
            }
            if(!StringUtils.isEmpty(mInfo.P_1620[1])){
                list.add(getStrings(R.string.video_record_quality_1620));
            }
            if(!StringUtils.isEmpty(mInfo.P_1600[1])){
                list.add(getStrings(R.string.video_record_quality_1600));
            }
            if(!StringUtils.isEmpty(mInfo.P_1440[1])){
                list.add(getStrings(R.string.video_record_quality_1440));
            }
            if(!StringUtils.isEmpty(mInfo.P_1296[1])){
                list.add(getStrings(R.string.video_record_quality_1296));
            }
            if(!StringUtils.isEmpty(mInfo.P_1080[1])){
                list.add(getStrings(R.string.video_record_quality_1080));
            }
            if(!StringUtils.isEmpty(mInfo.P_720[1])){
                list.add(getStrings(R.string.video_record_quality_720));
            }
            if(!StringUtils.isEmpty(mInfo.P_480[1])){
                list.add(getStrings(R.string.video_record_quality_480));
            }
        } else {
            if (mDevice.isSuport2K()) {
                list = Arrays.asList(getRes().getStringArray(R.array.graphic_level_2k));
            } else if (mDevice.isSuport1296P()){
                list = Arrays.asList(getRes().getStringArray(R.array.graphic_level_1296p));
            }else if (mDevice.isSuport2KPlus()) {
                list = Arrays.asList(getRes().getStringArray(R.array.graphic_level_2kplus));
            } else {
                list = Arrays.asList(getRes().getStringArray(R.array.graphic_level_hd));
            }
        }

        // For this model string the fixed array replaces whatever list was built above.
        if ("DDPai Mini3Pro".equals(mDevice.model)) {
            list = Arrays.asList(getResources().getStringArray(R.array.graphic_level_1080p60));
        }

        int position = mInfo.videoGraphicQC;
        // A stored index outside the list is reset to 0 in the device params. For example, stored
        // 5 with three rows becomes 0 and row 0 is highlighted.
        if (position < 0 || position >= list.size()) {
            mInfo.videoGraphicQC = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            DeviceParam item = new DeviceParam();
            item.title = str;
            item.description = "";
            // Rows whose title contains "1080P 60" get an extra explanatory description; every
            // other row keeps an empty one, which hides the description line.
            if (!StringUtils.isEmpty(str) && str.contains("1080P 60")) {
                item.description = item.description + getStrings(R.string.setting_exp_record_tip);
            }
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.videoGraphicQC);
    }

    //骑行相机
    private void initRidingResolutionView() {
        // No list or adapter on this path; the custom view reads everything it needs from mDevice.
        contentLayout.removeAllViews();
        RidingResolutionView ridingResolutionView = new RidingResolutionView(getContext());
        contentLayout.addView(ridingResolutionView);
        ridingResolutionView.init(mDevice);
    }

    private void initRecordFrame() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.display_modes);
        // Frame previews are 138 by 71 dp for the first row and 138 by 57 dp for the others,
        // turned into pixels; at density 3 the first is 414 by 213.
        DisplayMetrics dm = getResources().getDisplayMetrics();

        int position = mInfo.displayMode;
        if (position < 0 || position >= list.length) {
            mInfo.displayMode = 0;
        }

        for (int i = 0; i < list.length; i++) {
            String str = list[i];
            RecordFrameParam item = new RecordFrameParam();
            item.title = str;
            if (i == 0) {
                item.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 138, dm);
                item.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71, dm);
            } else {
                item.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 138, dm);
                item.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57, dm);
            }
            mDeviceParamList.add(item);
        }
        // RECORD_FRAME rows are drawn without divider lines.
        initRecyclerView(mInfo.displayMode, false);
    }


    /**
     * Options come first from the device's own list, then from the array for parkingNew 1, then
     * from the ACC array, and last from the default array. Only the default array shows a stored 5
     * as row 4.
     */
    private void initRecordDuration() {
        Resources res = getRes();
        String[] list;
        int selectIndex = mInfo.parkingDuration;
        if (mInfo.isSupportParkingDurationOpt()) {
            list = mInfo.getSupportParkingDuration(getContext());
        } else if (mInfo.parkingNew == 1) {
            list = res.getStringArray(R.array.parking_power_mode_acc_new);
        } else if (isAAC()) {
            list = res.getStringArray(R.array.parking_power_mode_acc_connect);
        } else {
            list = res.getStringArray(R.array.parking_power_mode);
            if (mInfo.parkingDuration == 5) {
                selectIndex = 4;
            }
        }
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(selectIndex);
    }

    /**
     * Deletes any earlier local copy and downloads IPSRecord.txt over the file transport to a path
     * named from the trimmed bssid. Errors are only logged. The result view is built in either
     * case but shown only when supportIpsShow is 1, and it then replaces contentLayout's contents.
     */
    public void downloadIpsData(Device device) {
        if (device == null) {
            return;
        }
        SystemUtils.asyncTaskExec(new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                String filePath = StorageMgr.IPS_DATA_FILE + FileUtils.forceTrimFileName(device.bssid) + ".txt";
                File ipsFile = new File(filePath);
                if (ipsFile.exists()) {
                    FileUtils.deleteFile(filePath);
                }
                try {
                    device.getTransportLayer(Device.FILE_TP).download("IPSRecord.txt", ipsFile, null, device.isUnLimitBrandWidth());
                } catch (Exception e) {
                    VLog.v(TAG, e.getMessage());
                }
                if (ipsFile.exists()) {
                    VLog.v(TAG, "download ipsFile success!");
                } else {
                    VLog.v(TAG, "download ipsFile fail!");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object r) {
                ipsDataView = new IpsDataView(getContext());
                ipsDataView.init(mDevice);
                if (mDevice.supportIpsShow == 1) {
                    contentLayout.removeAllViews();
                    contentLayout.addView(ipsDataView);
                }
            }
        });
    }

    /**
     * The battery list is built first; the IPS data view may be added to contentLayout after the
     * download.
     */
    private void initBatteryProtect() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.power_guard_mode);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.powerGuardValue);
        downloadIpsData(mDevice);
    }

    /**
     * With no option array, neither rows nor an adapter are created. A value of 0 is titled as
     * off, and any other value as that many days.
     */
    private void initFormatPeriodically() {
        int[] format_periodically_opt = mInfo.format_periodically_opt;
        if (format_periodically_opt == null) return;
        int position = -1;
        for (int i = 0; i < format_periodically_opt.length; i++) {
            AbstractParam item = new AbstractParam();
            int f = format_periodically_opt[i];
            if (f == 0) {
                item.title = getString(R.string.comm_close);
            } else {
                item.title = getString(R.string.comm_day_p, f);
            }
            item.value = format_periodically_opt[i];
            // The row whose day count matches the current setting is highlighted; with no match,
            // position stays -1 and no row is checked.
            if (item.value == mInfo.format_periodically) {
                position = i;
            }
            mDeviceParamList.add(item);
        }
        initRecyclerView(position);
    }

    private void initCollisionSensitivityAdjust() {
        Resources res = getRes();
        String[] list = res.getStringArray(R.array.gravity_sensor_mode);
        for (String str : list) {
            AbstractParam item = new AbstractParam();
            item.title = str;
            mDeviceParamList.add(item);
        }
        initRecyclerView(mInfo.gSensor);
    }

    /**
     * The first row whose value equals the current level is highlighted. With no match, the last
     * row, the custom slider, takes the current value, so a level of 37 between presets shows on
     * the slider. fill stretches the list to the parent's height.
     */
    private void initCollisionSensitivityAdjust100Level(boolean parkingSet) {
        List<DeviceIntParam> list = SettingUtils.getNewGSensorLevelList(getContext(), parkingSet);
        int position = -1;
        int select = parkingSet ? mInfo.gSensorParking100Level : mInfo.gSensor100Level;
        for (int i = 0; i < list.size(); i++) {
            DeviceParam item = new DeviceParam();
            item.title = list.get(i).getDes();
            item.description = list.get(i).getSubDesc();
            item.value = list.get(i).getOriginValue();
            if (position == -1 && item.value == select) {
                position = i;
            }
            mDeviceParamList.add(item);
        }
        if (position == -1) {
            position = list.size() - 1;
            mDeviceParamList.get(position).value = select;
        }
        initRecyclerView(position, true, true);
    }

    /**
     * Defaults to divider lines without stretching to the parent.
     */
    private void initRecyclerView(int position) {
        initRecyclerView(position, true);
    }

    private void initRecyclerView(int position, boolean isListShowLine) {
        initRecyclerView(position, isListShowLine, false);
    }

    private void initRecyclerView(int position, boolean isListShowLine, boolean fill) {
        // lastPosition is seeded with the initial selection, so the custom row has a value before
        // the first tap.
        lastPosition = position;
        // A new adapter is made on each call, sharing mDeviceParamList and the single click
        // listener. initData runs once per view, so one divider decoration is added.
        mAdapter = new DeviceParamAdapter(activity, mDeviceParamList, mActionCode, position);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        if (fill) {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mRecyclerView.setLayoutParams(layoutParams);
        }

        if (isListShowLine) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, R.drawable.list_view_divider_padding_line));
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void tabFragmentAppear(boolean hide) {

    }

    /**
     * False whenever no device is set.
     */
    private boolean isAAC() {
        return mDevice != null && mDevice.isConnectACC;
    }

    /**
     * key holds a parking mode key, and value a day count or sensitivity level; fields a list does
     * not use keep their defaults.
     */
    private static class AbstractParam {
        String key;
        String title;
        int value;
    }

    private static class DeviceParam extends AbstractParam {
        String description;
    }

    private static class RecordFrameParam extends AbstractParam {
        int width;
        int height;
    }

    /**
     * Tracks the checked row in a SparseBooleanArray, where missing keys read false, and mirrors
     * the current one in lastSelectedPosition, which the fragment reads directly.
     */
    private static final class DeviceParamAdapter extends RecyclerView.Adapter<DeviceParamAdapter.BaseDeviceParamViewHolder> {
        private final int TYPE_RECORD_FRAME = 0;
        private final int TYPE_DEVICE_PARAM = 1;
        private final int TYPE_GSENSOR_LEVEL = 2;
        private SparseBooleanArray itemSelectedMap = new SparseBooleanArray();
        private List<AbstractParam> deviceParamList;
        private int lastSelectedPosition = 0;
        private int actionCode;
        private OnItemClickListener onItemClickListener;
        private LayoutInflater inflater;

        DeviceParamAdapter(Context context, List<AbstractParam> paramList, int actionCode, int position) {
            deviceParamList = paramList;
            this.actionCode = actionCode;
            inflater = LayoutInflater.from(context);
            // A starting position of -1 marks no visible row, so the list opens with nothing
            // checked.
            itemSelectedMap.put(position, true);
            lastSelectedPosition = position;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return deviceParamList.size();
        }

        /**
         * In RECORD_FRAME every row uses the frame layout. For the three 100-level codes the last
         * row uses the slider layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (actionCode == RECORD_FRAME) {
                return TYPE_RECORD_FRAME;
            } else if (supportGSensorCustomLevel() && position == getItemCount() - 1) {
                return TYPE_GSENSOR_LEVEL;
            }
            return TYPE_DEVICE_PARAM;
        }

        private AbstractParam getItem(int position) {
            return deviceParamList.get(position);
        }

        private boolean supportGSensorCustomLevel() {
            return actionCode == COLLISION_SENSITIVITY_ADJUST_100LEVEL || actionCode == DRIVING_COLLISION_SENSITIVITY_ADJUST_100LEVEL || actionCode == PARKING_COLLISION_SENSITIVITY_ADJUST_100LEVEL;
        }

        /**
         * Marks the new row, clears the old one and rebinds both so their check boxes and slider
         * visibility update.
         */
        void setSelectedPosition(int position) {
            itemSelectedMap.put(position, true);
            itemSelectedMap.put(lastSelectedPosition, false);
            notifyItemChanged(position);
            notifyItemChanged(lastSelectedPosition);
            lastSelectedPosition = position;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseDeviceParamViewHolder holder, int position) {
            AbstractParam item = getItem(position);
            // The checked state goes to bind first, where the slider holder uses it, and then
            // title and check box are set for every row type.
            holder.bind(item, itemSelectedMap.get(position));
            holder.titleView.setText(item.title);
            holder.checkBox.setChecked(itemSelectedMap.get(position));
        }

        @NonNull
        @Override
        public BaseDeviceParamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_RECORD_FRAME) {
                return new RecordFrameViewHolder(inflater.inflate(R.layout.device_setting_record_frame_list_item, parent, false));
            } else if (viewType == TYPE_GSENSOR_LEVEL) {
                return new GSensorLevelViewHolder(inflater.inflate(R.layout.device_setting_gsensor_level_list_item, parent, false));
            }
            return new DeviceParamViewHolder(inflater.inflate(R.layout.device_setting_param_list_item, parent, false));
        }

        /**
         * The whole row is clickable and reports its current adapter position to the fragment's
         * listener.
         */
        abstract class BaseDeviceParamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            CheckBox checkBox;

            BaseDeviceParamViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_param_title);
                checkBox = itemView.findViewById(R.id.cb_change_param);
                itemView.setOnClickListener(this);
            }

            /**
             * The default ignores the checked flag; only the slider holder uses it.
             */
            void bind(AbstractParam param, boolean checked) {
                bindParam(param);
            }

            void bindParam(AbstractParam param) {

            }

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        private class DeviceParamViewHolder extends BaseDeviceParamViewHolder {
            TextView descView;

            DeviceParamViewHolder(View itemView) {
                super(itemView);
                descView = itemView.findViewById(R.id.tv_param_des);
            }

            @Override
            void bindParam(AbstractParam param) {
                // A null or empty description hides the line, so only DeviceParam rows with text
                // show it.
                if (param instanceof DeviceParam) {
                    String des = ((DeviceParam)param).description;
                    if (des == null || des.isEmpty()) {
                        descView.setVisibility(View.GONE);
                    } else {
                        descView.setVisibility(View.VISIBLE);
                        descView.setText(des);
                    }
                }
            }
        }

        private class RecordFrameViewHolder extends BaseDeviceParamViewHolder {
            View frameView;

            RecordFrameViewHolder(View itemView) {
                super(itemView);
                frameView = itemView.findViewById(R.id.record_frame_view);
            }

            @Override
            void bindParam(AbstractParam param) {
                // The cast assumes RECORD_FRAME rows, which initRecordFrame builds only from
                // RecordFrameParam.
                RecordFrameParam recordFrameParam = (RecordFrameParam) param;
                ViewGroup.LayoutParams layoutParams = frameView.getLayoutParams();
                layoutParams.width = recordFrameParam.width;
                layoutParams.height = recordFrameParam.height;
                frameView.setLayoutParams(layoutParams);
            }
        }

        private class GSensorLevelViewHolder extends BaseDeviceParamViewHolder {
            GSensorSeekBar seekBar;

            GSensorLevelViewHolder(View itemView) {
                super(itemView);
                seekBar = itemView.findViewById(R.id.gsensor_seek_bar);
                // Progress 0 to 99 maps to levels 1 to 100 through the plus one applied on
                // release.
                seekBar.setMax(99);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Only a release counts. The slider view is passed as the clicked view so
                        // the fragment's filter accepts an event on the row that is already
                        // highlighted.
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            int position = getAdapterPosition();
                            AbstractParam param = getItem(position);
                            param.value = seekBar.getProgress() + 1;
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(seekBar, position);
                            }
                        }
                    }
                });
            }

            @Override
            void bind(AbstractParam param, boolean checked) {
                // The slider is shown only on the highlighted row, set to value minus one; for
                // example, 50 shows as progress 49.
                if (checked) {
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setProgress(param.value - 1);
                } else {
                    seekBar.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Receives the tapped view, either the row or the slider, and the adapter position.
         */
        interface OnItemClickListener {
            void onItemClick(View v, int position);
        }
    }
}
