/*
 * Shows a device's remote storage statistics: total size, a pie chart of image and video usage,
 * and either a date-sorted line chart or two tabbed pages (health and use frequency) when
 * wear-time data exists. setParameters must supply a Device first. onActivityCreated then loads
 * the statistics on a background task and registers for device and alarm messages, and each
 * message reloads or updates the view. Formatting the card runs through a confirm dialog, an async
 * format request, and a progress dialog driven by a 400 ms timer. The run ends in success or
 * failure according to mIsFormatSuccess, which a device message sets. onPause and onDestroy
 * dismiss the dialog, stop the timer and unregister the listeners.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.alarmmgr.service.AlarmService;
import com.bririrex.app.sdk.bz.devmgr.DevVerConst;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.activity.WebActivity;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WeakTimerTask;
import com.bririrex.app.ui.widget.DeviceStoragePieChartView;
import com.bririrex.app.ui.widget.LineChartView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Observes manager messages through msgArrival and handles clicks on the two tab buttons through
 * onClick.
 */
public class DeviceStorageFragment extends AbsTabFragment implements IMsgObserver, View.OnClickListener {

    private static final int STORAGE_FORMAT_PROGRESS_DURATION = 40 * 1000;
    private static final String  TAG                          ="DeviceStorageFragment";
    private Device mDevice;
    /**
     * Starts as the device's own resStatis from setParameters and is replaced by each background
     * load. Its isSDcardFormating flag decides whether the format button opens the confirm dialog
     * or only shows a toast.
     */
    private RemoteResStatis mRemoteResStatic;
    private DeviceService   mDevMgr;
    private AlarmService mAlarmMgr;
    private TextView mTvSdcardException;
    private TextView mTvTotalStorage;
    private DeviceStoragePieChartView mStoragePieChartView;
    private TextView mBtnStorageFormat;
    /**
     * Built on the background task, then sorted by date on the UI thread. The same list object is
     * shared with the line chart and the use-frequency page.
     */
    private List<RemoteResStatis.ShowCameraInfo> mPieChartInfoList;
    private LineChartView mLineChartView;                                //折线图视图
    private TextView frequencyTitleTv;
    private LinearLayout tabLayout;
    private TextView healthMonitorTv;
    private TextView userFrequencyTv;
    private ViewPager viewPager;
    private DeviceFragmentAdapter adapter;                                 //Tab分页对应的页面适配器
    private ArrayList<Fragment> fragments = new ArrayList<>();             //要滑动切换的Tab页
    /**
     * Both page indices must match the order in which initViewPager adds the pages to fragments.
     */
    private final int HEALTH_PAGE_INDEX = 0;
    private final int USE_FREQUENCY_INDEX = 1;
    /**
     * Set in onPostExecute just before updateViewShow, which reuses it for the alternate
     * total-storage label.
     */
    String totalSizeText;
    private UseFrequencyFragment useFrequencyFragment;
    private HealthMonitorFragment healthMonitorFragment;

    /**
     * 格式化SD卡弹窗
     */
    private FileOperateProgressDialog mStorageFormatDialog;
    /**卡格式化时 提示 焦点在此*/
    private InfoSimpleDlg             confirmDlg;
    private VTimer                    mStorageFormatTimer;
    /**
     * Tick counter for the progress dialog. stopFormatTimer sets it back to 0 only when a timer
     * exists.
     */
    private int                              mFormatProgress;
    /**
     * Set to true only by message 263171. Read by the timer task when progress reaches 100 to
     * choose between success and failure.
     */
    private boolean                           mIsFormatSuccess;
    private TextView formatTvTips;

    /**
     * Timer task built with the fragment itself. Each tick posts a runnable that reads and then
     * increments mFormatProgress. Values 0 to 99 update the dialog. The tick that reads 100 is the
     * 101st, about 40.4 s after the first at 400 ms per tick, and it ends the run.
     */
    private static final class StorageFormatTimerTask extends WeakTimerTask<DeviceStorageFragment> {

        StorageFormatTimerTask(DeviceStorageFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onTick(final DeviceStorageFragment fragment) {
            get().post(new Runnable() {
                @Override
                public void run() {
                    final int progress = fragment.mFormatProgress++;
                    if (progress >= 100) {
                        if (fragment.mIsFormatSuccess) {
                            fragment.formatSuccess();
                        } else {
                            fragment.formatFailure();
                        }
                    } else {
                        fragment.updateStorageFormatDialog(progress);
                    }
                }
            });
        }
    }

    /**
     * The reference is cleared only when the dialog was showing, so a dialog that is not showing
     * keeps its reference.
     */
    private void dismissStorageDialog() {
        if (mStorageFormatDialog != null && mStorageFormatDialog.isShowing()) {
            mStorageFormatDialog.dismiss();
            mStorageFormatDialog = null;
        }
    }

    /**
     * Clears the formatting flag and stops the timer first, so no later tick can call this again.
     * Devices without eMMC get the progress dialog closed and a separate failure tip dialog. eMMC
     * devices reuse the progress dialog as a timed message instead.
     */
    private void formatFailure() {
        mRemoteResStatic.isSDcardFormating = false;
        stopFormatTimer();
        if (!mDevice.isSupportEmmc()) {
            dismissStorageDialog();
            createFormatFailureTipDlg();
        } else {
            if (mStorageFormatDialog == null || !mStorageFormatDialog.isShowing()) {
                return;
            }
            // Sixty percent of screen width, for example 648 px on a 1080 px wide screen.
            int with = (int) (0.6 * getRes().getDisplayMetrics().widthPixels);
            mStorageFormatDialog.setViewLayoutParams(with, WindowManager.LayoutParams.WRAP_CONTENT);
            mStorageFormatDialog.setProgressTitleVisible(false);
            mStorageFormatDialog.setProgressVisible(false);
            mStorageFormatDialog.setProgressDesGravity(Gravity.START);
            mStorageFormatDialog.setProgressDes(R.string.dialog_content_format_failure);
            mStorageFormatDialog.setDismissTimeOut(3);
            // The field is cleared only after the timed dismissal, so the dialog stays reachable
            // until it closes.
            mStorageFormatDialog.dismissTimeOut(new VCallBack() {
                @Override
                public Object callBack(Object param) {
                    mStorageFormatDialog = null;
                    return null;
                }
            });
        }
    }

    /**
     * Turns a byte count into readable text; used here only in the log line of onPostExecute.
     */
    private String getSize(long size) {
        return Formatter.formatFileSize(getActivity(), size);
    }

    /**
     * Parses a yyyy-MM-dd string into epoch milliseconds. Because date starts as new Date(), an
     * unparseable string yields the current time, so such entries sort as if dated now.
     */
    private long getTimeFromDataStr(String dataStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Returns early while a confirm dialog is already up, so repeated taps never stack dialogs.
     */
    private void handleFormatSDCard() {
        if (confirmDlg != null && confirmDlg.isShowing()) {//已经显示了
            return;
        }

        confirmDlg = DialogUitls.createConfirmDlg(getContext(),getResources().getString(R.string.storage_con_dev_sdcard_format_confirm));
        confirmDlg.isBackCancel = true;
        // The dialog is dismissed and the field nulled before storageFormat runs. The null check
        // makes any later click on the same listener do nothing.
        confirmDlg.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDlg == null) {
                    return;
                }
                confirmDlg.dismiss();
                confirmDlg = null;
                storageFormat();
            }
        });
        confirmDlg.setSecondBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDlg == null) {
                    return;
                }
                confirmDlg.dismiss();
                confirmDlg = null;
            }
        });
        confirmDlg.isBackCancel = true;
        confirmDlg.show();
    }

    /**
     * Needs a device that is set and connected. Otherwise it closes the screen through finish()
     * without loading anything.
     */
    private void initData() {
        if(mDevice ==null || !mDevice.isConnected){
            VLog.v(TAG,"device is null or disconnected");
            finish();
            return;
        }
        loadStorageData();
    }

    /**
     * Registers for two device-manager message ids and eight alarm ids. onDestroy unregisters
     * exactly the same set, so both lists must change together.
     */
    private void initListener() {
        mDevMgr.register(263171, this);
        mDevMgr.register(263170, this);

        mAlarmMgr.register(327937, this);
        mAlarmMgr.register(327938, this);
        mAlarmMgr.register(327939, this);
        mAlarmMgr.register(327941,this);
        mAlarmMgr.register(327940,this);
        mAlarmMgr.register(327942,this);
        mAlarmMgr.register(327943,this);
        mAlarmMgr.register(327944,this);

        mBtnStorageFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSDcardFormating is read at click time from whichever statistics object the
                // last load stored.
                if (!mRemoteResStatic.isSDcardFormating) {
                    handleFormatSDCard();
                } else {
                    VToast.makeLong(R.string.storage_msg_dev_sdcard_format_fail);
                }
            }
        });
        healthMonitorTv.setOnClickListener(this);
        userFrequencyTv.setOnClickListener(this);
        // Keeps the tab highlight in step when the user swipes pages instead of tapping a tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == HEALTH_PAGE_INDEX) {
                    updateTab(R.id.btn_health_monitor);
                } else if (position == USE_FREQUENCY_INDEX) {
                    updateTab(R.id.btn_use_frequency);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs once, lazily from updateViewShow while the pager has no adapter. Each call appends to
     * fragments, so a second call would add the pages again. An offscreen limit of 2 keeps both
     * pages alive.
     */
    private void initViewPager() {
        viewPager.setOffscreenPageLimit(2);
        useFrequencyFragment = new UseFrequencyFragment();
        healthMonitorFragment = new HealthMonitorFragment();
        fragments.add(healthMonitorFragment);
        fragments.add(useFrequencyFragment);
        adapter = new DeviceFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        updateTab(R.id.btn_health_monitor);
    }

    /**
     * Scans the keys of the alarm manager's active alarms. Returns true if any key is one of the
     * six ids 327937 to 327942. The ids 327943 and 327944 are registered for reloads but are not
     * counted here.
     */
    private boolean isContainSDAlarmException(){
        boolean rst = false;
        Set<Integer> keys = mAlarmMgr.alarmMap.keySet();
        for(Integer alarmId : keys){
            VLog.v("DeviceStorageFragment","isContainSDAlarmException alarmId = "+alarmId);
            switch (alarmId){
                case 327937:
                case 327938:
                case 327939:
                case 327940:
                case 327941:
                case 327942:
                    rst = true;
                    break;
            }
        }
        VLog.v("DeviceStorageFragment","isContainSDAlarmException rst = "+rst);
        return rst;
    }

    /**
     * On the background thread it fetches fresh statistics and builds the chart list. On the UI
     * thread it fills the total label and pie chart, sorts the list, and refreshes the line chart,
     * the tabbed views and the alarm text.
     */
    private void loadStorageData() {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object ... params) {
                mRemoteResStatic = mDevMgr.getRemoteStorageStatis(mDevice);
                // When isUpdateFormatSDCard is false, event counts and file sizes are fetched and
                // isUseNewStatis is set before the list is built. The list is emptied if the
                // device reports its card statistics as not OK. Otherwise the list is built from
                // the live manager's playback list.
                if(!DevVerConst.isUpdateFormatSDCard(mDevice)){
                    mDevMgr.getDeviceEventNum(mDevice);
                    mDevMgr.getDevieStorageFileSize(mDevice);
                    mRemoteResStatic.isUseNewStatis = true;
                    mPieChartInfoList = mRemoteResStatic.getNewShowInfoList();
                    if(!mDevice.isSdcardStatsOK()){
                        mPieChartInfoList.clear();
                    }
                }else{
                    mPieChartInfoList = mRemoteResStatic.getNewShowInfoList(AppLib.getInstance().liveMgr.getDevPlaybackList(mDevice));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // A fragment that is not visible skips all view updates, but the fields written in
                // the background keep the new data.
                if (!isVisible()) {
                    return;
                }
                totalSizeText = FileUtils.showFileSize(mRemoteResStatic.storeAllSize);
                mTvTotalStorage.setText(MessageFormat.format(getStrings(R.string.storage_lable_camera_allsize), totalSizeText));
                // With valid data the pie chart animates over 400 and its max is set to the total
                // size. Otherwise both slices are zeroed and played with duration 0, leaving max
                // as it was.
                if (mRemoteResStatic.isDataValid()) {
                    long imageSize = mRemoteResStatic.getImageSize();
                    long videoSize = mRemoteResStatic.getVideoSize();
                    VLog.v(TAG,"max = "+getSize(mRemoteResStatic.storeAllSize) + ", imageSize = "+getSize(imageSize) +", videoSize = "+getSize(videoSize));
                    mStoragePieChartView.setMax(mRemoteResStatic.storeAllSize);
                    mStoragePieChartView.setImageSize(imageSize);
                    mStoragePieChartView.setVideoSize(videoSize);
                    mStoragePieChartView.playAnimation(400);
                } else {
                    mStoragePieChartView.setImageSize(0);
                    mStoragePieChartView.setVideoSize(0);
                    mStoragePieChartView.playAnimation(0);
                }
                // Sorts ascending: an entry dated one day earlier than another gives -1 and comes
                // first. Each comparison parses both date strings again.
                Collections.sort(mPieChartInfoList, new Comparator<RemoteResStatis.ShowCameraInfo>() {
                    @Override
                    public int compare(RemoteResStatis.ShowCameraInfo o1, RemoteResStatis.ShowCameraInfo o2) {
                        long time1 = getTimeFromDataStr(o1.dateStr);
                        long time2 = getTimeFromDataStr(o2.dateStr);
                        if (time1 > time2) {
                            return 1;
                        }
                        if (time1 < time2) {
                            return -1;
                        }
                        return 0;
                    }
                });
                mLineChartView.setShowInfos(mPieChartInfoList);
                updateViewShow();
                updateAlarm();
            }
        });
    }

    /**
     * Sized from screen width only: on a 1080 px wide screen it is 756 px wide and 324 px high. It
     * is shown from onPreExecute, so it exists before the format request returns.
     */
    private void showStorageFormatDialog() {
        mStorageFormatDialog = new FileOperateProgressDialog(activity);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int with = (int) (0.7 * screenWidth);
        mStorageFormatDialog.setViewLayoutParams(with, (int) (screenWidth * 0.3));
        mStorageFormatDialog.setCloseVisible(false);
        mStorageFormatDialog.setProgressTitle(MessageFormat.format(getStrings(R.string.operate_file_percent), 0));
        mStorageFormatDialog.setProgressDes(R.string.dialog_operate_storage_format);
        mStorageFormatDialog.show();
    }

    /**
     * The first tick runs at once (delay 0) and then every 400 ms. Each call creates a new VTimer,
     * and stopFormatTimer is what cancels it.
     */
    private void startFormatTimer() {
        mStorageFormatTimer = new VTimer("storage_format_timer");
        mStorageFormatTimer.schedule(new StorageFormatTimerTask(this), 0, 400);
    }

    private void stopFormatTimer() {
        if (mStorageFormatTimer != null) {
            mStorageFormatTimer.cancel();
            mStorageFormatTimer = null;
            mFormatProgress = 0;
        }
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    /**
     * A faultNo of 0 means the request was accepted: the flag is set and the progress timer
     * starts. Any other value takes the failure path and shows a toast.
     */
    private void storageFormat() {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                return DevapiSender.setDeviceSdcardFormat(mDevice).faultNo;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // result is an Integer and is unboxed for this comparison.
                if (result == 0) {
                    mRemoteResStatic.isSDcardFormating = true;
                    startFormatTimer();
                } else {
                    formatFailure();
                    VToast.makeLong(R.string.storage_msg_dev_sdcard_format_fail);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showStorageFormatDialog();
            }
        });
    }

    @Override
    public boolean msgArrival(int what, final Object obj) {
        switch (what){
            case 263170:
                post(new Runnable() {
                    @Override
                    public void run() {
                        formatFailure();
                        loadStorageData();
                    }
                });
                break;
            case 263171:
                mIsFormatSuccess = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        formatSuccess();
                    }
                });
                break;
            default:
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadStorageData();
                    }
                });
                break;
        }

        return false;
    }

    /**
     * Shows the warning when the data is valid, the warn level is reached and isUpdateFormatSDCard
     * is true, or when any of the six counted alarms is active. INVISIBLE keeps the text's layout
     * space.
     */
    private void updateAlarm() {
        boolean isShow = (mRemoteResStatic.isDataValid() && mRemoteResStatic.isArriveWarn() && DevVerConst.isUpdateFormatSDCard(mDevice))
                         || isContainSDAlarmException();
        mTvSdcardException.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stops the timer first. If no progress dialog is showing (for example after onPause dismissed
     * it), nothing else happens. Otherwise the dialog shrinks to wrap its text, hides its progress
     * parts and dismisses itself after its timeout.
     */
    private void formatSuccess() {
        stopFormatTimer();
        if (mStorageFormatDialog == null
            || !mStorageFormatDialog.isShowing()) {
            return;
        }
        mStorageFormatDialog.setViewLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mStorageFormatDialog.setProgressTitleVisible(false);
        mStorageFormatDialog.setProgressVisible(false);
        mStorageFormatDialog.setDismissTimeOut(3);
        // When keepConnectionAfterFormatSDCard is true, the timeout closes the screen on the UI
        // thread. Otherwise it reports the device as disconnected to the device manager.
        if(VerConstant.keepConnectionAfterFormatSDCard(mDevice)){
            mStorageFormatDialog.setProgressDes(R.string.storage_msg_dev_sdcard_format_success);
            mStorageFormatDialog.dismissTimeOut(new VCallBack() {
                @Override
                public Object callBack(Object param) {
                    mStorageFormatDialog = null;
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                        finish();
                        }
                    });
                    return null;
                }
            });
        }else{
            mStorageFormatDialog.setProgressDes(R.string.storage_msg_dev_sdcard_format_and_reset_ok_emmc);
            mStorageFormatDialog.dismissTimeOut(new VCallBack() {
                @Override
                public Object callBack(Object param) {
                    mStorageFormatDialog = null;
                    mDevMgr.deviceDisconnected(mDevice);
                    return null;
                }
            });
        }
    }

    /**
     * Sets both the bar and the percent title. Ticks that arrive after the dialog reference has
     * been cleared are ignored.
     */
    private void updateStorageFormatDialog(int progress) {
        if (mStorageFormatDialog != null) {
            mStorageFormatDialog.setProgress(progress,
                                             MessageFormat.format(getStrings(R.string.operate_file_percent), progress));
        }
    }

    @Override
    public void tabFragmentAppear(boolean isFirstChange) {
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_storage_manage);
    }

    /**
     * Only inflates the layout and binds views. Data loading and listeners wait for
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_device_storage, container, false);
        mTvSdcardException = (TextView)v.findViewById(R.id.tv_sdcard_exception);
        mTvTotalStorage = (TextView)v.findViewById(R.id.tv_total_storage);
        mStoragePieChartView = (DeviceStoragePieChartView)v.findViewById(R.id.storage_pie_char_vew);
        mBtnStorageFormat = (TextView)v.findViewById(R.id.btn_storage_format);
        mLineChartView = (LineChartView)v.findViewById(R.id.line_chart_view);
        frequencyTitleTv = (TextView)v.findViewById(R.id.tv_frequency);
        tabLayout = (LinearLayout)v.findViewById(R.id.ll_tab_layout);
        healthMonitorTv = (TextView)v.findViewById(R.id.btn_health_monitor);
        userFrequencyTv = (TextView)v.findViewById(R.id.btn_use_frequency);
        viewPager = (ViewPager)v.findViewById(R.id.viewpager_device_storage);
        formatTvTips = (TextView) v.findViewById(R.id.tv_format_tips);
        return v;
    }

    /**
     * initListener needs the bound views and mDevMgr, which stays null if setParameters never
     * received a Device. In that case no listeners are registered.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        if (mDevMgr != null) {
            initListener();
        }
    }

    /**
     * Skips unregistering under the same condition under which onActivityCreated skipped
     * registering.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDevMgr == null) {
            return;
        }
        mDevMgr.unRegister(263171, this);
        mDevMgr.unRegister(263170, this);

        mAlarmMgr.unRegister(327937, this);
        mAlarmMgr.unRegister(327938, this);
        mAlarmMgr.unRegister(327939, this);
        mAlarmMgr.unRegister(327941,this);
        mAlarmMgr.unRegister(327940,this);
        mAlarmMgr.unRegister(327942,this);
        mAlarmMgr.unRegister(327943,this);
        mAlarmMgr.unRegister(327944,this);
    }

    /**
     * Any parameter that is not a Device is ignored, leaving the device, the managers and the
     * statistics unset.
     */
    @Override
    public void setParameters(Object parameter) {
        if (parameter instanceof Device) {
            mDevice = (Device)parameter;
            mDevMgr = AppLib.getInstance().devMgr;
            mAlarmMgr = AppLib.getInstance().alarmMgr;
            mRemoteResStatic = mDevice.resStatis;
        }
    }

    /**
     * Shows the format-failure tip and closes the progress dialog. When GlobalConfig's custom
     * check is true, a second dialog with the plain failure text and a hidden confirm button
     * replaces the first.
     */
    public void createFormatFailureTipDlg(){
        if (confirmDlg != null && confirmDlg.isShowing()) {//已经显示了
            return;
        }
        confirmDlg = DialogUitls.createConfirmDlg(getContext(),getResources().getString(R.string.format_fail_tips));
        if(GlobalConfig.isAdvocamCustom()){
            confirmDlg = DialogUitls.createConfirmDlg(getContext(),getResources().getString(R.string.storage_msg_dev_sdcard_format_fail));
            confirmDlg.setConfirmVisible(false);
        }
        if(confirmDlg!=null){
            confirmDlg.isBackCancel = true;
            confirmDlg.setConfirmBtnText(getString(R.string.go_to));
        }
        if(confirmDlg!=null){
            confirmDlg.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDlg == null) {
                        return;
                    }
                    confirmDlg.dismiss();
                    confirmDlg = null;
                    // Confirm runs an internet connection task. A waiting dialog covers the
                    // attempt. Success opens WebActivity with the diagnosis URL and title, and
                    // failure shows a network-error toast.
                    AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
                        private WaitingDialog generalDialog;
                        @Override
                        public boolean onPreConn(boolean newConn, boolean needFragment) {
                            generalDialog = WaitingDialog.createGeneralDialog(getActivity(), getStrings(R.string.hard_loading));
                            generalDialog.show();
                            return false;
                        }

                        @Override
                        public void onConnectResult(boolean result, boolean newConn) {
                            generalDialog.dismiss();
                            // The callback can arrive after the fragment has left its activity,
                            // and then nothing is started.
                            if(getActivity() == null){
                                return;
                            }
                            if(result){
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                // With CLEAR_TOP, an existing WebActivity in the task is brought
                                // forward and the activities above it are closed.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("web_url", getString(R.string.storage_exception_diagnosis_url));
                                intent.putExtra("title", getString(R.string.storage_exception_diagnosis));
                                startActivity(intent);
                            }else{
                                VToast.makeShort(R.string.svr_network_err);
                            }
                        }

                        @Override
                        public boolean onConnecting() {
                            return false;
                        }

                        @Override
                        public void onException(int reason) {

                        }
                    });
                }
            });
        }
        if(confirmDlg!=null){
            confirmDlg.setSecondBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDlg == null) {
                        return;
                    }
                    confirmDlg.dismiss();
                    confirmDlg = null;
                }
            });
        }
        if(confirmDlg!=null){
            confirmDlg.isBackCancel = true;
            confirmDlg.show();
        }
        confirmDlg.setSecondBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDlg == null) {
                    return;
                }
                confirmDlg.dismiss();
                confirmDlg = null;
            }
        });
        confirmDlg.isBackCancel = true;
        if(mStorageFormatDialog !=null){
            dismissStorageDialog();
        }
        confirmDlg.show();
    }

    /**
     * A total wear time of 1 or more switches to the tabbed layout, and 0 shows the line chart
     * with the format tips. The tab pages receive the current statistics and the sorted list on
     * every reload.
     */
    private void updateViewShow() {
        if(mRemoteResStatic.totalweartime >= 1){
            tabLayout.setVisibility(View.VISIBLE);
            frequencyTitleTv.setVisibility(View.GONE);
            mLineChartView.setVisibility(View.GONE);
            formatTvTips.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            if (viewPager.getAdapter() == null) {
                initViewPager();
            }
            // Replaces the label set in onPostExecute, using String.format with the same size
            // text.
            mTvTotalStorage.setText(String.format(getStrings(R.string.title_lekesa_sim_storage),totalSizeText));
            healthMonitorFragment.initData(mRemoteResStatic);
            useFrequencyFragment.setData(mPieChartInfoList);
        } else {
            tabLayout.setVisibility(View.GONE);
            frequencyTitleTv.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            mLineChartView.setVisibility(View.VISIBLE);
            formatTvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping a tab highlights it and moves the pager. onPageSelected then applies the same
     * highlight again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_health_monitor:
                updateTab(R.id.btn_health_monitor);
                viewPager.setCurrentItem(HEALTH_PAGE_INDEX);
                break;
            case R.id.btn_use_frequency:
                updateTab(R.id.btn_use_frequency);
                viewPager.setCurrentItem(USE_FREQUENCY_INDEX);
                break;
            default:
                break;
        }
    }

    /**
     * Casts every child of tabLayout to TextView, so the layout must hold only text tabs. The
     * selected tab gets bold black 16sp text, a bottom circle drawable and 5dp padding (15 px at
     * density 3). Every other tab gets grey 14sp text, no drawable and 0 padding.
     */
    private void updateTab(int selectId) {
        for(int i=0; i<tabLayout.getChildCount(); i++) {
            TextView tv=(TextView) tabLayout.getChildAt(i);
            if(tv==null) {
                continue;
            }
            if(tv.getId() == selectId) {
                tv.getPaint().setFakeBoldText(true);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_full));
                tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
                DrawableUtils.updateBottomDrawable(getContext(),tv,R.drawable.live_tab_selected_circle);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }else {
                tv.getPaint().setFakeBoldText(false);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6d6d6d));
                tv.setCompoundDrawablePadding((int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
                DrawableUtils.updateNonDrawable(getContext(),tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }
        }
    }

    /**
     * Serves pages straight from the fragments list, so its count and order follow what
     * initViewPager added.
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Leaving the screen closes the progress dialog and stops the timer. A success message
     * arriving later then only stops the (already stopped) timer, because no dialog is showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissStorageDialog();
        stopFormatTimer();
    }
}
