package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.ui.widget.HealthStatusView;
import com.fennera.youmera.databinding.FragmnetHealthMonitorBinding;

/**
 * The storage card's health page of the storage screen: the wear shown as five bars, the time in
 * use and the time left. initData may come before the view exists; the data is then shown when
 * it does.
 */
public class HealthMonitorFragment extends AbsTabFragment {

    private FragmnetHealthMonitorBinding binding;
    private RemoteResStatis statis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmnetHealthMonitorBinding.inflate(inflater, container, false);
        show();
        return binding.getRoot();
    }

    public void initData(RemoteResStatis statis) {
        this.statis = statis;
        show();
    }

    private void show() {
        if (binding == null || statis == null) {
            return;
        }
        // degreeOfWear runs from 0 (new) to 1 (worn out).
        int level = (int) Math.round((1 - Math.min(1, Math.max(0, statis.degreeOfWear))) * HealthStatusView.LEVELS);
        binding.healthView.setLevel(level);
        binding.tvTimeHours.setText(String.valueOf(statis.totalweartime));
        binding.tvRemainTimeValue.setText(String.valueOf(Math.round(statis.remainlifeTimedegree)));
        binding.tvFormatTimesValue.setText(String.valueOf(statis.consumeLifeTime));
    }

    @Override
    public void tabFragmentAppear(boolean appear) {
        if (appear) {
            show();
        }
    }
}
