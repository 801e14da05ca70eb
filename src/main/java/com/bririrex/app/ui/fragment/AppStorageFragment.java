/*
 * Shows how storage is split between the app's images and videos, its cache, other data and free
 * space. It also lets the user change the app's storage quota, clear the cache, or open the local
 * album to delete files. updateViews recomputes every figure from DetailAppSdCardInfo and the
 * quota in the config. It runs on each resume, after the cache is cleared, and when the quota
 * sub-fragment reports a change through its callback.
 */
package com.bririrex.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.confmgr.service.ConfigMgr;
import com.bririrex.app.sdk.bz.phone.model.DetailAppSdCardInfo;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.AppSettingActivity;
import com.bririrex.app.ui.activity.LocalAlbumActivity;
import com.bririrex.app.ui.widget.AppStoragePieChartView;
import com.bririrex.app.ui.widget.ConfigTableView;

import java.text.DecimalFormat;
import java.text.MessageFormat;

public class AppStorageFragment extends AbsTabFragment implements View.OnClickListener {
    public static final String TAG = "AppStorageFragment";

    private ConfigTableView tableAvailableSpace;     // 可用空间
    private TextView mTvUsedSpace;           // 已经使用多少空间
    private TextView mTvOccupyRatio;         // 占总有效空间百分比
    private AppStoragePieChartView mPieChartView;
    private TextView mBtnClearCache;
    private TextView mBtnClearFile;

    /**
     * One instance is reused across refreshes, and updateViews re-reads its sizes each time before
     * using them.
     */
    private DetailAppSdCardInfo mSdCardInfo = new DetailAppSdCardInfo();
    private ConfigMgr mConfigMgr;
    /**
     * The pattern "#" formats a whole number without grouping, so its text parses back with
     * Long.valueOf.
     */
    private DecimalFormat mFormat = new DecimalFormat("#");

    @Override
    public String getTitle() {
        return getStrings(R.string.app_storage_manage);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void tabFragmentAppear(boolean visible) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConfigMgr = AppLib.getInstance().configMgr;
        View rootView = inflater.inflate(R.layout.fragment_app_storage, container, false);
        tableAvailableSpace = (ConfigTableView) rootView.findViewById(R.id.available_space_layout);
        mTvUsedSpace = (TextView) rootView.findViewById(R.id.tv_used_space);
        mTvOccupyRatio = (TextView) rootView.findViewById(R.id.tv_occupy_ratio);
        mPieChartView = (AppStoragePieChartView) rootView.findViewById(R.id.app_storage_pie_chart_view);
        mBtnClearCache = (TextView) rootView.findViewById(R.id.btn_clear_cache);
        mBtnClearFile = (TextView) rootView.findViewById(R.id.btn_clear_file);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.available_space_layout:
                AppSettingParamFragment availableSpaceFragment = new AppSettingParamFragment();
                // The callback refreshes this screen as soon as a new quota is saved, without
                // waiting for onResume.
                availableSpaceFragment.setParameter(AppSettingParamFragment.AVAILABLE_SPACE, this, new VCallBack() {
                    @Override
                    public Object callBack(Object obj) {
                        updateViews();
                        return null;
                    }
                });
                Activity activity = this.activity;
                // The sub-fragment is shown only when the host is AppSettingActivity; otherwise
                // the click does nothing.
                if (activity instanceof AppSettingActivity) {
                    ((AppSettingActivity) activity).switchFragmentInFragment(availableSpaceFragment);
                }
                break;
            case R.id.btn_clear_cache:
                clearCache();
                break;
            case R.id.btn_clear_file:
                Intent intent = new Intent(this.activity, LocalAlbumActivity.class);
                // Extra telling LocalAlbumActivity that it was started from this screen.
                intent.putExtra("is_from_app_storage", true);
                startActivity(intent);
                break;
        }
    }

    private void initListener(){
        tableAvailableSpace.setOnClickListener(this);
        mBtnClearCache.setOnClickListener(this);
        mBtnClearFile.setOnClickListener(this);
    }

    private void updateViews() {
        // The card info is refreshed against the current quota before any size is read, and
        // remainSize is set to the quota in bytes, e.g. 512 MB gives 536870912.
        mSdCardInfo.isArriveDoorsill(mConfigMgr.config.appStorageSize);
        mSdCardInfo.updateResSize();
        mSdCardInfo.remainSize = (long) mConfigMgr.config.appStorageSize * 1024 * 1024;
        long imageSize = mSdCardInfo.imgSize;
        long videoSize = mSdCardInfo.videoSize;
        long cacheSize = mSdCardInfo.getCacheSize();
        long otherSize = mSdCardInfo.getOtherSpace();
        long appSpaceSize = imageSize + videoSize;
        long occupiedSpaceSize = appSpaceSize + cacheSize;
        // The total adds app use, other data and real free space. The ratio below is the
        // whole-number percent of that total taken by images, videos and cache, e.g. 50 MB of 1000
        // MB gives 5.
        long totalSize = occupiedSpaceSize + otherSize + mSdCardInfo.getRealAvalibeSize();

        //占用百分比
        int ratio = (int) ((occupiedSpaceSize * 100) / totalSize);

        long availableSize = mConfigMgr.config.appStorageSize;
        // A quota above 1000 MB is shown with the GB string using its first character, e.g. 2048
        // gives "2". A quota of 512 stays "512" with the MB string.
        String availableSizeUnit = availableSize > 1000 ? (availableSize + "")
                .substring(0, 1) : availableSize + "";
        int availableUnitResId = availableSize > 1000 ? R.string.storage_available_unit_GB
                : R.string.storage_available_unit_MB;
        tableAvailableSpace.setText(MessageFormat.format(getStrings(availableUnitResId), availableSizeUnit));
        mTvUsedSpace.setText(Formatter.formatFileSize(getActivity(), Long.valueOf(mFormat.format
                (occupiedSpaceSize))));
        // A percentage that truncates to 0 hides the ratio text rather than showing 0.
        if (ratio == 0) {
            mTvOccupyRatio.setVisibility(View.GONE);
        } else {
            mTvOccupyRatio.setVisibility(View.VISIBLE);
            mTvOccupyRatio.setText(MessageFormat.format(getStrings(R.string.storage_occupy_ratio), ratio));
        }

        VLog.v(TAG, "imageSize = " + getSize(imageSize) +
                ", videoSize = " + getSize(videoSize) +
                ", cacheSize = " + getSize(cacheSize) +
                ", otherSize = " + getSize(otherSize) +
                ", availableSize = " + getSize(mSdCardInfo.getRealAvalibeSize()) +
                ", totalSize = " + getSize(totalSize));

        // The chart's maximum is the same total used for the ratio, and it is set together with
        // the three used slices.
        mPieChartView.setMax(totalSize);
        mPieChartView.setAppSpaceSize(appSpaceSize);
        mPieChartView.setAppCacheSpaceSize(cacheSize);
        mPieChartView.setOtherSpaceSize(otherSize);

        String cache = Formatter.formatFileSize(getActivity(), Long.valueOf(mFormat.format(cacheSize)));
        mBtnClearCache.setText(MessageFormat.format(getStrings(R.string.storage_clear_cache), cache));
    }

    private void clearCache() {
        // When there is no cache, both the clear and the refresh are skipped.
        if (mSdCardInfo.getCacheSize() != 0) {
            AppLib.getInstance().phoneMgr.storeMgr.clearCache();
            updateViews();
        }
    }

    /**
     * Used only for the log line, formatting a byte count as a readable size.
     */
    private String getSize(long size) {
        return Formatter.formatFileSize(getActivity(), size);
    }

}
