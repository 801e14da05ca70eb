/*
 * Renders a device's AI algorithm settings (master switch, high or low level, guide-install row)
 * from its DeviceParamInfo and sends user changes to the device through DevapiSender. updateView
 * must run first: it stores the Device that the listeners read and sets the widgets from
 * aiAlgorithmSensitivity and aiAlgorithmSwitch. Each change goes through modifyDeviceParam, whose
 * task calls setAiAlgorithm and then updateView again, so the screen is redrawn from the device
 * rather than from the tapped widget. Clicks do nothing until setNavigationGuideInstallAction
 * supplies an action, and detaching clears it. onDestroy records the final switch and level state
 * as statistics.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.statistic.model.AbsStatisticInfo;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticStatusInfo;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.utils.callback.VoidAction;
import com.bririrex.app.ui.widget.dialog.AdasSettingTipsDialog;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class AdasSmartSettingView extends AbstractAdasSmartSettingView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tvCarFront;
    private TextView tvFrontCarStart;
    private TextView tvDriveUnderPressure;
    private TextView tvGreenLight;
    private TextView tvPedestrianApproach;
    private SwitchButton switchAdas;
    private SwitchButton switchCarFront;
    private SwitchButton switchFrontCarStart;
    private SwitchButton switchDriveUnderPressure;
    private SwitchButton switchGreenLight;
    private SwitchButton switchPedestrianApproach;
    private CheckBox cbAdasHigh;
    private CheckBox cbAdasLow;
    private ViewGroup clAdasHigh;
    private ViewGroup clAdasLow;
    private AdasSettingTipsDialog tipsDialog;
    private LinearLayout llAdasAdvancedItem;
    private ViewGroup clAdasAdvancedSettings;
    private ViewGroup clGuideInstall;
    private static final String TAG = "AdasSmartSettingView";
    private Device device;
    /**
     * True from the task's doPre until its doPost has redrawn the view.
     */
    private boolean mIsModify;
    /**
     * Selects which setAiAlgorithm overload modifyDeviceParam uses: ACTION_SWITCH sends a boolean
     * and ACTION_LEVEL sends the integer level.
     */
    private static final int ACTION_SWITCH = 0;
    private static final int ACTION_LEVEL = 1;
    /**
     * Run when the guide-install row is tapped; while it is null, onClick drops every click.
     */
    private VoidAction navigationGuideInstall;

    public AdasSmartSettingView(@NonNull Context context) {
        super(context);
    }

    public AdasSmartSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdasSmartSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a VTask around value. In doBackground, ACTION_LEVEL calls the integer setAiAlgorithm,
     * while ACTION_SWITCH calls the boolean one with value == 1, so 1 means on and 2 means off.
     * doPost redraws from the device's params whatever fault number came back.
     */
    private void modifyDeviceParam(int action, Device device, int value) {
        new VTask<Integer, Integer>(value) {
            @Override
            protected void doPre() {
                super.doPre();
                mIsModify = true;
            }

            @Override
            protected Integer doBackground(Integer integer) {
                if (action == ACTION_LEVEL) {
                    return DevapiSender.setAiAlgorithm(device, integer).faultNo;
                }

                return DevapiSender.setAiAlgorithm(device, integer == 1).faultNo;
            }

            @Override
            protected void doPost(Integer value) {
                updateView(device);
                mIsModify = false;
            }
        };
    }

    /**
     * Keeps one dialog per view and calls update on it, so tapping another item while it is open
     * reuses that dialog instead of opening a second one.
     */
    private void showAdasItemTipsDialog(int actionType) {
        if (tipsDialog == null) {
            tipsDialog = new AdasSettingTipsDialog(getContext());
        }

        tipsDialog.update(actionType);
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.adas_smart_setting_layout;
    }

    @Override
    void initView() {
        switchAdas = findViewById(R.id.adas_switch);
        cbAdasHigh = findViewById(R.id.cb_adas_high);
        cbAdasLow = findViewById(R.id.cb_adas_low);
        switchCarFront = findViewById(R.id.sb_adas_car_front);
        switchFrontCarStart = findViewById(R.id.sb_adas_front_car_start);
        switchDriveUnderPressure = findViewById(R.id.sb_adas_drive_under_pressure);
        switchGreenLight = findViewById(R.id.sb_adas_green_light);
        switchPedestrianApproach = findViewById(R.id.sb_adas_pedestrian_approach);

        tvCarFront = findViewById(R.id.tv_car_front);
        tvFrontCarStart = findViewById(R.id.tv_front_car_start);
        tvDriveUnderPressure = findViewById(R.id.tv_drive_under_pressure);
        tvGreenLight = findViewById(R.id.tv_green_light);
        tvPedestrianApproach = findViewById(R.id.tv_pedestrian_approach);

        clAdasHigh = findViewById(R.id.cl_adas_high);
        clAdasLow = findViewById(R.id.cl_adas_low);
        clAdasAdvancedSettings = findViewById(R.id.cl_adas_advanced_settings);
        clGuideInstall = findViewById(R.id.cl_guide_install);
        llAdasAdvancedItem = findViewById(R.id.ll_adas_advanced_item);
        bindListeners();
    }

    /**
     * Every switch and clickable row routes to this view's two callbacks, which branch on the view
     * id.
     */
    void bindListeners() {
        switchAdas.setOnCheckedChangeListener(this);
        switchCarFront.setOnCheckedChangeListener(this);
        switchFrontCarStart.setOnCheckedChangeListener(this);
        switchDriveUnderPressure.setOnCheckedChangeListener(this);
        switchGreenLight.setOnCheckedChangeListener(this);
        switchPedestrianApproach.setOnCheckedChangeListener(this);
        clAdasHigh.setOnClickListener(this);
        clAdasLow.setOnClickListener(this);
        tvCarFront.setOnClickListener(this);
        tvFrontCarStart.setOnClickListener(this);
        tvDriveUnderPressure.setOnClickListener(this);
        tvGreenLight.setOnClickListener(this);
        tvPedestrianApproach.setOnClickListener(this);
        clGuideInstall.setOnClickListener(this);
        this.findViewById(R.id.tv_advanced_settings_title).setOnClickListener(this);
        this.findViewById(R.id.tv_advanced_settings_arrow_right).setOnClickListener(this);
        this.findViewById(R.id.tv_advanced_settings_subtitle).setOnClickListener(this);
    }

    /**
     * Only the master switch has a branch here, and device must already be set by updateView. On a
     * level device (sensitivity >= 0), on sends level 0 and off sends 2. On a switch-only device
     * (aiAlgorithmSwitch > 0), on sends 1 and off sends 2, which modifyDeviceParam turns into true
     * and false. A device with neither field set gets no request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.adas_switch) {
            DeviceParamInfo deviceParamInfo = device.params;
            if (deviceParamInfo.aiAlgorithmSensitivity >= 0) {
                modifyDeviceParam(ACTION_LEVEL, device, switchAdas.isChecked() ? 0 : 2);
            } else if (deviceParamInfo.aiAlgorithmSwitch > 0) {
                modifyDeviceParam(ACTION_SWITCH, device, switchAdas.isChecked() ? 1 : 2);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read into a local once. A null action, as before setNavigationGuideInstallAction or
        // after detach, makes the whole method a no-op, including the tips and the
        // advanced-section toggle.
        VoidAction action = navigationGuideInstall;
        if (action == null) {
            return;
        }

        // Any of the three advanced-settings header views flips the advanced item list between
        // VISIBLE and GONE.
        if (id == R.id.tv_advanced_settings_title || id == R.id.tv_advanced_settings_arrow_right || id == R.id.tv_advanced_settings_subtitle) {
            llAdasAdvancedItem.setVisibility(llAdasAdvancedItem.getVisibility() == VISIBLE ? GONE : VISIBLE);
            return;
        }

        if (id == R.id.tv_car_front) {
            // The item labels open the tips dialog with indices 0 to 4, in the same order as the
            // five item switches.
            showAdasItemTipsDialog(0);
        } else if (id == R.id.tv_front_car_start) {
            showAdasItemTipsDialog(1);
        } else if (id == R.id.tv_drive_under_pressure) {
            showAdasItemTipsDialog(2);
        } else if (id == R.id.tv_green_light) {
            showAdasItemTipsDialog(3);
        } else if (id == R.id.tv_pedestrian_approach) {
            showAdasItemTipsDialog(4);
        } else if (id == R.id.cl_guide_install) {
            action.invoke();
        } else if (id == R.id.cl_adas_high) {
            // Tapping a row that is already checked sends nothing. Otherwise high sends level 0
            // and low sends level 1, matching how updateView checks the boxes.
            if (cbAdasHigh.isChecked()) return;
            modifyDeviceParam(ACTION_LEVEL, device, 0);
        } else if (id == R.id.cl_adas_low) {
            if (cbAdasLow.isChecked()) return;
            modifyDeviceParam(ACTION_LEVEL, device, 1);
        }
    }

    @Override
    public void onDestroy() {
        // Skipped if initView never ran or no device was supplied, since both are read below.
        if (switchAdas == null || device == null) {
            return;
        }

        List<AbsStatisticInfo> infoList = new ArrayList<>();
        // The switch state is always recorded as ON or OFF. The level entry is added only while
        // the switch is on, as ON for high and OFF for low.
        boolean checked = switchAdas.isChecked();
        infoList.add(new StatisticStatusInfo(StatisticConstant.STATISTIC_STATUS_INFO.DEV_CAMERA_ADAS_SWITCH, device.devUuid, checked ? StatisticConstant.STATUS_ON_OFF.ON.value : StatisticConstant.STATUS_ON_OFF.OFF.value));
        if (checked) {
            infoList.add(new StatisticStatusInfo(StatisticConstant.STATISTIC_STATUS_INFO.DEV_CAMERA_ADAS_SENSITIVITY, device.devUuid, cbAdasHigh.isChecked() ? StatisticConstant.STATUS_ON_OFF.ON.value : StatisticConstant.STATUS_ON_OFF.OFF.value));
        }
        AppLib.getInstance().statisticMgr.addStatisticEventList(infoList);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A dialog that is not showing is kept for reuse; only a showing one is dismissed and
        // dropped.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }

        // Clearing the action makes onClick ignore all clicks until it is set again.
        navigationGuideInstall = null;
        super.onDetachedFromWindow();
    }

    public void setNavigationGuideInstallAction(VoidAction navigationGuideInstall) {
        this.navigationGuideInstall = navigationGuideInstall;
    }

    @Override
    public void updateView(Device device) {
        this.device = device;
        DeviceParamInfo paramInfo = device.params;

        VLog.d(TAG, "paramInfo = " + paramInfo);
        // On means sensitivity 0 or 1 on level devices, or switch value 1 on switch-only devices.
        // shown without telling the listener, which would send the camera's level again as high
        switchAdas.setOnCheckedChangeListener(null);
        switchAdas.setChecked(paramInfo.aiAlgorithmSensitivity == 0 || paramInfo.aiAlgorithmSensitivity == 1|| paramInfo.aiAlgorithmSwitch == 1);
        switchAdas.setOnCheckedChangeListener(this);
        // For sensitivity 0 or 1, both level rows are shown with the matching box checked; any
        // other sensitivity hides them. The advanced section is hidden in both branches.
        if (paramInfo.aiAlgorithmSensitivity == 0 || paramInfo.aiAlgorithmSensitivity == 1) {
            clAdasHigh.setVisibility(View.VISIBLE);
            clAdasLow.setVisibility(View.VISIBLE);
            clAdasAdvancedSettings.setVisibility(View.GONE);
            cbAdasHigh.setChecked(paramInfo.aiAlgorithmSensitivity == 0);
            cbAdasLow.setChecked(paramInfo.aiAlgorithmSensitivity == 1);
        } else {
            clAdasHigh.setVisibility(View.GONE);
            clAdasLow.setVisibility(View.GONE);
            clAdasAdvancedSettings.setVisibility(View.GONE);
        }

        // The guide-install row shows unless either value is 2. For example, sensitivity -1 with
        // switch 1 gives a checked switch, no level rows and a visible guide row.
        ViewUtils.fillVisibleOrGone(paramInfo.aiAlgorithmSensitivity != 2 && paramInfo.aiAlgorithmSwitch != 2, clGuideInstall);
    }
}
