/*
 * Shows a connected device's storage usage: a swipeable header with one page each for the EMMC and
 * TF storage types, and a body that shows either a line chart or two tabbed pages. setParameters
 * must supply the Device first; onActivityCreated then gets the activity-scoped
 * DeviceStorageViewModel, closes the screen if the device is missing or disconnected, and
 * otherwise builds the header and registers listeners. loadStorageData fetches statistics on a
 * background task, sorts the chart entries by date and posts the result to the ViewModel. An
 * observer on that LiveData picks the body layout. The two registered device-manager messages also
 * trigger reloads.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.DevVerConst;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.contast.DeviceStorageType;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.widget.LineChartView;
import com.bririrex.app.ui.widget.WrapContentHeightViewPager;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.github.magicindicator.MagicIndicator;
import com.bririrex.app.ui.widget.github.magicindicator.ViewPagerHelper;
import com.bririrex.app.ui.widget.github.magicindicator.buildins.circlenavigator.ScaleCircleNavigator;
import com.bririrex.app.ui.widget.viewmodel.device.DeviceStorageViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceMultiStorageFragment extends AbsTabFragment implements IMsgObserver {

    private static final String TAG = "DeviceMultiStorageFragment";

    /**
     * Set only through setParameters; every load and header page reads this device.
     */
    private Device mDevice;
    private DeviceService mDevMgr;
    /**
     * Starts as the device's cached statistics and is replaced by each background load.
     */
    private RemoteResStatis mRemoteResStatic;
    private LineChartView mLineChartView;
    /**
     * Written by the background task and then read on the main thread by the sort, the line chart
     * and the usage-frequency page.
     */
    private List<RemoteResStatis.ShowCameraInfo> mPieChartInfoList;
    private FileOperateProgressDialog mStorageFormatDialog;

    private LinearLayout tabLayout;

    private DeviceStorageViewModel viewModel;
    private TextView healthMonitorTv;
    private TextView userFrequencyTv;
    private ViewPager viewPager;
    private MagicIndicator indicator;
    private WrapContentHeightViewPager vpDeviceStorageHead;
    private TextView frequencyTitleTv;

    /**
     * Index in fragments and in the body pager; it must match the add order in initViewPager.
     */
    private final int HEALTH_PAGE_INDEX = 0;

    private final int USE_FREQUENCY_INDEX = 1;
    private UseFrequencyFragment useFrequencyFragment;
    private HealthMonitorFragment healthMonitorFragment;
    /**
     * Backs DeviceFragmentAdapter; it is cleared and refilled in initViewPager.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_storage_manage);
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * 关闭存储设备格式化对话框
     */
    private void dismissStorageDialog() {
        // Does nothing unless the dialog exists and is showing. Clearing the reference means a
        // later call cannot dismiss the same dialog twice.
        if (mStorageFormatDialog != null && mStorageFormatDialog.isShowing()) {
            mStorageFormatDialog.dismiss();
            mStorageFormatDialog = null;
        }
    }

    /**
     * Parses a yyyy-MM-dd string in the default locale and returns epoch milliseconds. If parsing
     * fails, the current time is returned, so such an entry sorts after every past day.
     */
    private long getTimeFromDataStr(String inTime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        try {
            date = sf.parse(inTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    private void initData() {
        // Leaves the screen at once when there is no usable device. onActivityCreated repeats this
        // check so it skips the header and listener setup after finish().
        if (mDevice == null || !mDevice.isConnected) {
            VLog.v(TAG, "device is null or disconnected");
            finish();
            return;
        }
        loadStorageData();
    }


    /**
     * The header page order is fixed: page 0 is EMMC and page 1 is TF. The circle indicator gets
     * one dot per page.
     */
    private void initHead() {
        ArrayList<Fragment> pages = new ArrayList<>();
        DeviceStorageHeadFragment emmcHeadFragment = new DeviceStorageHeadFragment();
        DeviceStorageHeadFragment sdHeadFragment = new DeviceStorageHeadFragment();
        emmcHeadFragment.setParameters(mDevice);
        emmcHeadFragment.setStorageType(DeviceStorageType.EMMC);

        sdHeadFragment.setParameters(mDevice);
        sdHeadFragment.setStorageType(DeviceStorageType.TF);

        pages.add(emmcHeadFragment);
        pages.add(sdHeadFragment);

        FragmentPagerAdapter headAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        };
        vpDeviceStorageHead.setAdapter(headAdapter);
        // If the fragment is detached, the adapter is still set, but the indicator is not built or
        // bound.
        Context context = getContext();
        if (context == null) {
            return;
        }
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(context);
        circleNavigator.setCircleCount(pages.size());
        circleNavigator.setTouchable(false);
        circleNavigator.setNormalCircleColor(Color.LTGRAY);
        circleNavigator.setSelectedCircleColor(Color.BLACK);
        // The selected dot scales up to a 4 dp radius and the others stay at 3 dp. Touch is off,
        // so the dots only follow swipes.
        circleNavigator.setMaxRadius(DisplayUtils.dip2px(context, 4));
        circleNavigator.setMinRadius(DisplayUtils.dip2px(context, 3));
        indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(indicator, vpDeviceStorageHead);
    }


    private void initListener() {
        // Each registration has a matching unRegister in onDestroy. Only 263170 reloads data;
        // msgArrival ignores 263171.
        mDevMgr.register(263171, this);
        mDevMgr.register(263170, this);
        healthMonitorTv.setOnClickListener(v -> {
            updateTab(R.id.btn_health_monitor);
            viewPager.setCurrentItem(HEALTH_PAGE_INDEX);
        });

        userFrequencyTv.setOnClickListener(v -> {
            updateTab(R.id.btn_use_frequency);
            viewPager.setCurrentItem(USE_FREQUENCY_INDEX);
        });

        // Keeps the tab styling in step when the user swipes instead of tapping a tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == HEALTH_PAGE_INDEX) {
                    updateTab(R.id.btn_health_monitor);
                } else if (position == USE_FREQUENCY_INDEX) {
                    updateTab(R.id.btn_use_frequency);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after viewModel is set; the observer is tied to the view lifecycle.
        updateViewShow();
    }

    private void initViewPager() {
        // A limit of 2 keeps both body pages alive, so setData and initData reach pages that
        // already exist.
        viewPager.setOffscreenPageLimit(2);
        useFrequencyFragment = new UseFrequencyFragment();
        healthMonitorFragment = new HealthMonitorFragment();
        fragments.clear();
        fragments.add(healthMonitorFragment);
        fragments.add(useFrequencyFragment);
        DeviceFragmentAdapter mPagerAdapter = new DeviceFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);
        updateTab(R.id.btn_health_monitor);
    }

    /**
     * The background step fills mRemoteResStatic and mPieChartInfoList. The UI step sorts the list
     * and posts the statistics, which drives updateViewShow.
     */
    private void loadStorageData() {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object[] params) {
                mRemoteResStatic = mDevMgr.getRemoteStorageStatis(mDevice);
                // Devices where isUpdateFormatSDCard is false get event counts and file sizes
                // fetched first. Their list is built from the device and emptied if its SD card
                // statistics are not OK. The other devices build the list from the live manager's
                // playback list.
                if (!DevVerConst.isUpdateFormatSDCard(mDevice)) {
                    mDevMgr.getDeviceEventNum(mDevice);
                    mDevMgr.getDevieStorageFileSize(mDevice);
                    mRemoteResStatic.isUseNewStatis = true;
                    mPieChartInfoList = mRemoteResStatic.getNewShowInfoList(mDevice);
                    if (!mDevice.isSdcardStatsOK()) {
                        mPieChartInfoList.clear();
                    }
                } else {
                    mPieChartInfoList = mRemoteResStatic.getNewShowInfoList(AppLib.getInstance().liveMgr.getDevPlaybackList(mDevice));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // fragment不可见时不作动作
                if (!isVisible()) {
                    return;
                }
                // Sorts oldest first. For example, an entry from an earlier day comes before an
                // entry from a later day, and entries from the same day keep the order they came
                // in.
                Collections.sort(mPieChartInfoList, (o1, o2) -> {

                    long leftTime = getTimeFromDataStr(o1.dateStr);
                    long rightTime = getTimeFromDataStr(o2.dateStr);
                    if (leftTime > rightTime) {
                        return 1;
                    } else if (leftTime < rightTime) {
                        return -1;
                    }
                    return 0;
                });
                mLineChartView.setShowInfos(mPieChartInfoList);
                // postValue hands the statistics to the main thread, and the observer in
                // updateViewShow then chooses the layout.
                viewModel.resStatisLiveData.postValue(mRemoteResStatic);
            }
        });
    }

    /**
     * Every child of tabLayout is cast to TextView, so the layout must hold only text views. The
     * matching tab is bold and black at 16 sp, with a 5 dp gap to its bottom marker. The others
     * are grey and plain at 14 sp, with no marker.
     */
    private void updateTab(int typeID) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tv = (TextView) tabLayout.getChildAt(i);
            if (tv != null) {
                if (tv.getId() == typeID) {
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_full));
                    tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics()));
                    DrawableUtils.updateBottomDrawable(getContext(), tv, R.drawable.live_tab_selected_circle);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    tv.getPaint().setFakeBoldText(false);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6d6d6d));
                    tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, getResources().getDisplayMetrics()));
                    DrawableUtils.updateNonDrawable(getContext(), tv);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
        }
    }

    private void updateViewShow() {
        viewModel.resStatisLiveData.observe(getViewLifecycleOwner(), res -> {
            // At least one unit of totalweartime shows the tabbed health and frequency pages. Null
            // or zero shows the frequency title and the line chart instead.
            if (res != null && res.totalweartime >= 1) {
                tabLayout.setVisibility(View.VISIBLE);
                frequencyTitleTv.setVisibility(View.GONE);
                mLineChartView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                // The body pager and its fragments are created once, on the first statistics that
                // qualify; later updates only refresh their data.
                if (viewPager.getAdapter() == null) {
                    initViewPager();
                }
                healthMonitorFragment.initData(res);
                useFrequencyFragment.setData(mPieChartInfoList);
            } else {
                tabLayout.setVisibility(View.GONE);
                frequencyTitleTv.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                mLineChartView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean msgArrival(int globalMsgID, Object data) {
        VLog.v(TAG, "msgArrival;globalMsgID" + globalMsgID);
        // Any message ID other than 263171 reloads the data. The reload is posted so it starts
        // from the post queue rather than the caller's thread.
        if (globalMsgID != 263171) {
            post(() -> loadStorageData());
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        //初始化共享ViewModel
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(DeviceStorageViewModel.class);
        initData();
        if (mDevice == null || !mDevice.isConnected) {
            return;
        }
        initHead();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_multi_device_storage, container, false);
        mLineChartView = view.findViewById(R.id.line_chart_view);
        frequencyTitleTv = view.findViewById(R.id.tv_frequency);
        tabLayout = view.findViewById(R.id.ll_tab_layout);
        healthMonitorTv = view.findViewById(R.id.btn_health_monitor);
        userFrequencyTv = view.findViewById(R.id.btn_use_frequency);
        viewPager = view.findViewById(R.id.viewpager_device_storage);
        // The header pager sizes its height to its content, and the indicator dots are bound to it
        // in initHead.
        vpDeviceStorageHead = (WrapContentHeightViewPager) view.findViewById(R.id.vp_multi_device_storage);
        indicator = (MagicIndicator) view.findViewById(R.id.mi_device_storage);
        return view;
    }

    @Override
    public void tabFragmentAppear(boolean isAppear) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDevMgr is null if setParameters never got a Device, and then there is nothing to
        // unregister.
        if (mDevMgr != null) {
            mDevMgr.unRegister(263171, this);
            mDevMgr.unRegister(263170, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面不可见时关闭对话框
        dismissStorageDialog();
    }

    @Override
    public void setParameters(Object _object) {
        // Objects that are not a Device are ignored, leaving the fields unset; initData then
        // finishes the screen.
        if (_object instanceof Device) {
            mDevice = (Device) _object;
            mDevMgr = AppLib.getInstance().devMgr;
            mRemoteResStatic = mDevice.resStatis;
        }
    }

    /**
     * Serves the body pages straight from the outer fragments list, so its count changes whenever
     * that list does.
     */
    public class DeviceFragmentAdapter extends FragmentPagerAdapter {

        public DeviceFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
