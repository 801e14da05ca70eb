/*
 * Displays app usage-frequency statistics in a LineChartView: onCreateView creates the chart, and
 * setData later hands it a list of ShowCameraInfo entries.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.widget.LineChartView;

import java.util.List;

/**
 * app使用频率统计展示界面
 */
public class UseFrequencyFragment extends AbsFragment {
    private final String TAG = "UseFrequencyFragment";
    private LineChartView frequencyLineChartView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VLog.v(TAG, "onCreateView");
        // Inflated with a null parent, so the layout is not attached to a container here.
        View rootView = inflater.inflate(R.layout.fragment_use_frequency, null);
        frequencyLineChartView = (LineChartView)rootView.findViewById(R.id.frequency_line_chart_view);
        return rootView;
    }

    /**
     * Data that arrives before onCreateView has built the chart is dropped rather than stored, so
     * callers must call this after the view exists.
     */
    public void setData(List<RemoteResStatis.ShowCameraInfo> showCameraInfos) {
        VLog.v(TAG, "setData");
        if (frequencyLineChartView != null)
            frequencyLineChartView.setShowInfos(showCameraInfos);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }
}
