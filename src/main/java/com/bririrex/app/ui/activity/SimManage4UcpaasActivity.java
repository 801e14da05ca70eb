/*
 * Shows a 4G camera's SIM usage and sends the user to the data-purchase screens. The camera is
 * looked up from the "extra_uuid"/"extra_bssid" extras, and the page closes at once when the
 * camera or its SIM info is missing. The usage figures are redrawn on every resume, so they are
 * fresh when the user comes back from a purchase screen. Every entry that opens a screen passes
 * the same camera extras on. The enable button runs a background request and hides itself once
 * that request succeeds.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.vod.model.SimCardParamInfo;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.SimcardManageActivityLayoutBinding;

import java.text.MessageFormat;

/**
 * The 4G camera's SIM page (from the camera card's 4G sheet, extras "extra_uuid"/"extra_bssid"):
 * data used and left, the plan's expiry, enabling the SIM, and the ways to buy data — a plan
 * (SimFlowBusinessUcpaasActivity), a SIM-box package (SimFlowBusinessSimBoxActivity) or a plan
 * paid partly with points (SimFlowBusinessActivity); the bottom entry buys a new SIM card.
 */
public class SimManage4UcpaasActivity extends AbsActionbarActivity implements View.OnClickListener {

    protected SimcardManageActivityLayoutBinding binding;
    protected Device dev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must name a known camera; otherwise dev stays null and the check below
        // closes the page.
        dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                getIntent().getStringExtra("extra_bssid"));
        // Returning before inflating leaves binding null, which is how onResume knows to skip
        // drawing.
        if (dev == null || dev.simCardParamInfo == null) {
            finish();
            return;
        }
        binding = SimcardManageActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.sim_manage);
        binding.simFlowHandleLy.setOnClickListener(this);
        binding.settingBtn.setOnClickListener(this);
        binding.ratePlanMoreLayout.setOnClickListener(this);
        binding.simEnableBtn.setOnClickListener(this);
        binding.bottomArea.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // binding is null only when onCreate finished early, and dev may then be null too, so
        // nothing below may run.
        if (binding == null) {
            return;
        }
        SimCardParamInfo sim = dev.simCardParamInfo;
        // Traffic of 1024 or more takes the unit GB, less takes MB. For example, 1536 gets "GB"
        // after the number that getFlowShowStrWithNoUnit formats, and 512 gets "MB".
        binding.simUsedDataflow.setText(SimCardParamInfo.getFlowShowStrWithNoUnit(sim.dataUsedTraffic, true) + (sim.dataUsedTraffic >= 1024 ? "GB" : "MB"));
        binding.simTotalDataflow.setText(SimCardParamInfo.getFlowShowStrWithNoUnit(sim.dataTotalTraffic, true) + (sim.dataTotalTraffic >= 1024 ? "GB" : "MB"));
        binding.rateplanExpirydate.setText(MessageFormat.format(getString(R.string.sim_card_flow_expiry_date), TimeUtils.formatDate(sim.expiryDate, true)));
        // The enable tip follows the button's visibility, so both show or hide together.
        binding.simEnableBtn.setVisibility(sim.isNeedSimEnableTip() ? View.VISIBLE : View.GONE);
        binding.simEnableTip.setVisibility(binding.simEnableBtn.getVisibility());
    }

    @Override
    public void onClick(View v) {
        // The last branch catches both simFlowHandleLy and bottomArea; the two differ only in the
        // new-SIM flag below.
        Class<?> target;
        if (v == binding.simEnableBtn) {
            enableSim();
            return;
        } else if (v == binding.settingBtn) {
            target = SimFlowBusinessSimBoxActivity.class;
        } else if (v == binding.ratePlanMoreLayout) {
            target = SimFlowBusinessActivity.class;
        } else {
            target = SimFlowBusinessUcpaasActivity.class;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("extra_uuid", dev.devUuid);
        intent.putExtra("extra_bssid", dev.bssid);
        intent.putExtra(SimFlowBusinessUcpaasActivity.EXTRA_DISCOUNT, " ");
        // the bottom entry buys a new SIM card: the plan form asks for the delivery address
        intent.putExtra(SimFlowBusinessUcpaasActivity.EXTRA_IS_BUY_NEWSIM, v == binding.bottomArea);
        startActivity(intent);
    }

    private void enableSim() {
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                // Returns the server's code for activating this SIM's CCID; 0 means success.
                return AppLib.getInstance().devnetMgr.simflowDao.setStatusFlagActivation(dev.simCardParamInfo.simCcid);
            }

            @Override
            protected void doPost(Integer code) {
                // A null or non-zero code shows the hint that the user must enable the SIM; only 0
                // shows the activated message.
                VToast.makeShort(code != null && code == 0 ? R.string.sim_activated : R.string.sim_need_user_enable_tip);
                if (code != null && code == 0) {
                    binding.simEnableBtn.setVisibility(View.GONE);
                    binding.simEnableTip.setVisibility(View.GONE);
                }
            }
        };
    }
}
