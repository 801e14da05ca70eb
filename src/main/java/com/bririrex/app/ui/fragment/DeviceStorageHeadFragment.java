/*
 * Shows the capacity of a device's built-in (EMMC) or external storage as a total label and a pie
 * chart, and runs formatting of that storage. A Device given to setParameters supplies the
 * services and the shared RemoteResStatis. onActivityCreated then checks the device and, only when
 * the services are set, registers for device and alarm messages and observes the view model's
 * statistics. A format runs as confirm dialog, then a background format request, then a timed
 * progress dialog counting to 100 over STORAGE_FORMAT_PROGRESS_DURATION, which msgArrival can end
 * early. The isSDcardFormating flag on the shared statistics stops the button from starting a
 * second run.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.alarmmgr.service.AlarmService;
import com.bririrex.app.sdk.bz.devmgr.DevVerConst;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.contast.DeviceStorageType;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.activity.WebActivity;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WeakTimerTask;
import com.bririrex.app.ui.widget.DeviceStoragePieChartView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.FileOperateProgressDialog;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.viewmodel.device.DeviceStorageViewModel;

import java.text.MessageFormat;

/**
 * 设备sd卡信息
 */
public class DeviceStorageHeadFragment extends AbsTabFragment implements IMsgObserver {
    private static final String TAG = "DeviceStorageHeadFragment";
    /**
     * SD卡异常
     */
    private TextView mTvSdcardException;
    /**
     * 总SD卡大小
     */
    private TextView mTvTotalStorage;
    /**
     * 饼图
     */
    private DeviceStoragePieChartView mStoragePieChartView;
    /**
     * 格式化SD卡
     */
    private TextView mBtnStorageFormat;
    /**
     * 设备管理
     */
    private DeviceService mDevMgr;
    /**
     * 报警管理
     */
    private AlarmService mAlarmMgr;
    /**
     * 设备
     */
    private Device mDevice;
    /**
     * 设备资源数据
     */
    private RemoteResStatis mRemoteResStatic;
    private FileOperateProgressDialog mStorageFormatDialog;
    private VTimer mStorageFormatTimer;
    /**
     * Tick counter shown in the progress dialog; stopFormatTimer resets it to 0 so each run starts
     * from zero.
     */
    private int mFormatProgress;
    /**
     * Set in msgArrival on the success message and read by the timer task at 100 to choose between
     * formatSuccess and formatFailure.
     */
    private boolean mIsFormatSuccess;
    /**
     * 格式化耗时(毫秒), 默认70秒完成格式化, 特殊设备可延长
     */
    private int STORAGE_FORMAT_PROGRESS_DURATION = 70000;
    private DeviceStorageViewModel viewModel;
    private InfoSimpleDlg confirmDlg;
    /**
     * Selects which statistics fields, labels and format target are used; EMMC unless
     * setStorageType says otherwise.
     */
    private DeviceStorageType type = DeviceStorageType.EMMC;
    private TextView formatTvTips;
    /**
     * Formatted text of the selected capacity, rebuilt on every statistics update.
     */
    private String totalSize;

    /**
     * Must run before onActivityCreated. Any argument that is not a Device leaves every field
     * null, so initData finishes the fragment and listener registration is skipped.
     */
    @Override
    public void setParameters(Object parameters) {
        if (parameters instanceof Device) {
            mDevice = (Device) parameters;
            mDevMgr = AppLib.getInstance().devMgr;
            mAlarmMgr = AppLib.getInstance().alarmMgr;
            mRemoteResStatic = mDevice.resStatis;
        }
    }

    /**
     * Read each time statistics arrive and each time a format starts, so a change takes effect
     * from the next update or format.
     */
    public void setStorageType(DeviceStorageType storageType) {
        this.type = storageType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        // Scoped to the activity, so fragments in the same activity share one
        // DeviceStorageViewModel and its resStatisLiveData.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(DeviceStorageViewModel.class);

        // initData may call finish, but execution continues here, so the null check below is what
        // keeps registration from running without services.
        initData();
        // mDevMgr is null only when setParameters got no Device; onDestroy checks the same field
        // before unregistering.
        if (mDevMgr == null) {
            return;
        }
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_device_storage_head, container, false);
        mTvSdcardException = (TextView) view.findViewById(R.id.tv_sdcard_exception);
        mTvTotalStorage = (TextView) view.findViewById(R.id.tv_total_storage);
        mStoragePieChartView = (DeviceStoragePieChartView) view.findViewById(R.id.storage_pie_char_vew);
        mBtnStorageFormat = (TextView) view.findViewById(R.id.btn_storage_format);
        formatTvTips = (TextView) view.findViewById(R.id.tv_format_tips);
        return view;
    }

    /**
     * Registers for the two format result messages and eight alarm IDs, then wires the format
     * button and the statistics observer; onDestroy must unregister the same IDs.
     */
    private void initListener() {
        // 格式化成功 / 失败消息
        mDevMgr.register(263171, this);
        mDevMgr.register(263170, this);
        // SD卡相关报警
        mAlarmMgr.register(327937, this);
        mAlarmMgr.register(327938, this);
        mAlarmMgr.register(327939, this);
        mAlarmMgr.register(327941, this);
        mAlarmMgr.register(327940, this);
        mAlarmMgr.register(327942, this);
        mAlarmMgr.register(327943, this);
        mAlarmMgr.register(327944, this);

        mBtnStorageFormat.setOnClickListener(v -> {
            // While a format is in progress only a toast is shown, so a second format request is
            // never sent.
            if (mRemoteResStatic.isSDcardFormating) {
                VToast.makeLong(R.string.dialog_operate_storage_format);
            } else {
                handleFormatSDCard();
            }
        });
        // Updates are ignored while the fragment is not visible, so the chart only animates for a
        // shown screen.
        viewModel.resStatisLiveData.observe(getViewLifecycleOwner(), resStatis -> {
            if (!isVisible() || resStatis == null) {
                return;
            }
            boolean isStorageTypeEmmc = type == DeviceStorageType.EMMC;
            // External storage uses the ext_ fields; e.g. type TF with ext_storeAllSize 32 GB and
            // ext_freeSize 20 GB gives max 32 GB.
            long max = isStorageTypeEmmc ? resStatis.storeAllSize : resStatis.ext_storeAllSize;
            long freeSize = isStorageTypeEmmc ? resStatis.freeSize : resStatis.ext_freeSize;
            totalSize = FileUtils.showFileSize(max);
            //设置总容量
            mTvTotalStorage.setText(MessageFormat.format(getStrings(isStorageTypeEmmc ? R.string.storage_lable_camera_allsize_emmc : R.string.storage_lable_camera_allsize_tf), totalSize));
            long imageSize = isStorageTypeEmmc ? resStatis.getImageSize() : 0;
            long videoSize = 0;
            // Video size is the sum of each listed fileSize times 1024; e.g. sizes 2048 and 1024
            // give 3,145,728.
            for (DevFileInfo devFileInfo : AppLib.getInstance().liveMgr.getFirstDevVideoFiles(mDevice)) {
                videoSize += (devFileInfo.fileSize * 1024L);
            }

            // For external storage all used space counts as video and imageSize stays 0; with the
            // example above, 32 GB minus 20 GB gives 12 GB.
            if (!isStorageTypeEmmc) {
                videoSize = max - freeSize;
            }
            VLog.v(TAG, "max = " + getSize(max) + ", imageSize = " + getSize(imageSize) + ", videoSize = " + getSize(videoSize));
            // Invalid data leaves max unchanged but zeroes both slices and redraws with zero
            // duration, so the chart shows empty with no animation.
            if (resStatis.isDataValid()) {
                mStoragePieChartView.setMax(max);
                mStoragePieChartView.setImageSize(imageSize);
                mStoragePieChartView.setVideoSize(videoSize);
                mStoragePieChartView.playAnimation(400L);
            } else {
                mStoragePieChartView.setImageSize(0);
                mStoragePieChartView.setVideoSize(0);
                mStoragePieChartView.playAnimation(0);
            }
            // The format tips stay visible only while totalweartime is below 1.
            if (resStatis.totalweartime >= 1) {
                formatTvTips.setVisibility(View.GONE);
                mTvTotalStorage.setText(MessageFormat.format(getStrings(isStorageTypeEmmc ? R.string.storage_lable_camera_allsize_emmc : R.string.storage_lable_camera_allsize_tf), totalSize));
            } else {
                formatTvTips.setVisibility(View.VISIBLE);
            }

            // The warning shows when valid data reaches its warning level on a device whose
            // version supports formatting, or when any counted SD alarm is active.
            boolean showException = (resStatis.isDataValid() && resStatis.isArriveWarn() && DevVerConst.isUpdateFormatSDCard(mDevice)) || isContainSDAlarmException();
            mTvSdcardException.setVisibility(showException ? View.VISIBLE : View.INVISIBLE);

        });
    }

    /**
     * Finishes the fragment when there is no device or it is disconnected. For the one named model
     * the duration doubles to 140000 ms, making each timer tick 1400 ms.
     */
    private void initData() {
        if (mDevice == null || !mDevice.isConnected) {
            VLog.v(TAG, "device is null or disconnected");
            finish();
            return;
        }
        if (VerConstant.modeMatchMethod(mDevice).equals("DDPai Mini5") || "DDPai Mini5".equals(mDevice.model)){
            STORAGE_FORMAT_PROGRESS_DURATION = 140000;
        }
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_storage_manage);
    }

    /**
     * Skipped when setParameters got no Device, matching the registration skipped in
     * onActivityCreated.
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
        mAlarmMgr.unRegister(327941, this);
        mAlarmMgr.unRegister(327940, this);
        mAlarmMgr.unRegister(327942, this);
        mAlarmMgr.unRegister(327943, this);
        mAlarmMgr.unRegister(327944, this);
    }

    // 格式化SD卡
    private void handleFormatSDCard() {
        // Returns early if a confirm dialog is already showing, so repeated taps do not stack
        // dialogs.
        if (confirmDlg != null && confirmDlg.isShowing()) {
            return;
        }
        String msgStr=type == DeviceStorageType.EMMC ? getStrings(R.string.storage_con_dev_sdcard_format_confirm_emmc) :getStrings(R.string.storage_con_dev_sdcard_format_confirm);
        confirmDlg = DialogUitls.createConfirmDlg(getContext(), msgStr);
        confirmDlg.isBackCancel = true;
        // The field is nulled before storageFormat so a later tap can build a new dialog; the null
        // check ignores clicks that arrive after dismissal.
        confirmDlg.setConfirmListener(v -> {
            if (confirmDlg == null) {
                return;
            }
            confirmDlg.dismiss();
            confirmDlg = null;
            storageFormat();
        });
        confirmDlg.setSecondBtnListener(v -> {
            if (confirmDlg == null) {
                return;
            }
            confirmDlg.dismiss();
            confirmDlg = null;
        });
        confirmDlg.isBackCancel = true;
        confirmDlg.show();
    }

    /**
     * May be called off the UI thread, so all dialog work is handed to post; false is returned for
     * every ID.
     */
    @Override
    public boolean msgArrival(int curProcessId, Object msgObj) {
        VLog.v(TAG, "msgArrival;globalMsgID" + curProcessId);
        switch (curProcessId) {
            case 263171:
                // The flag is set before posting so that a timer tick reaching 100 in between
                // still chooses success.
                mIsFormatSuccess = true;
                post(this::formatSuccess);
                break;
            case 263170:
                post(this::formatFailure);
                break;
        }

        return false;
    }

    // 是否包含SD卡相关异常
    private boolean isContainSDAlarmException() {
        // Scans only the keys of the alarm manager's alarmMap; six of the eight registered alarm
        // IDs count, while 327943 and 327944 are registered but not counted here.
        boolean rst = false;
        // 检测是否包含SD卡异常
        for (Integer alarmId : mAlarmMgr.alarmMap.keySet()) {
            VLog.v(TAG, "isContainSDAlarmException alarmId = " + alarmId);
            switch (alarmId) {
                case 327937:
                case 327938:
                case 327939:
                case 327940:
                case 327941:
                case 327942:
                    rst = true;
                    break;
                default:
                    break;
            }
        }
        VLog.v(TAG, "isContainSDAlarmException rst = " + rst);
        return rst;
    }

    // 显示文件格式化进度dialog
    private void showStorageFormatDialog() {
        // Sized from screen width; e.g. 1080 px wide gives a 756 × 540 dialog, starting at 0
        // percent.
        mStorageFormatDialog = new FileOperateProgressDialog(activity);
        int width = getResources().getDisplayMetrics().widthPixels;
        mStorageFormatDialog.setViewLayoutParams((int) (width * 0.7), (int) (width * 0.5));
        mStorageFormatDialog.setCloseVisible(false);
        mStorageFormatDialog.setProgressTitle(MessageFormat.format(getStrings(R.string.operate_file_percent), 0));
        mStorageFormatDialog.setProgressDes(R.string.dialog_operate_storage_format_long_time);
        mStorageFormatDialog.show();
    }

    // 更新文件格式化进度dialog显示
    private void updateStorageFormatDialog(int progress) {
        // The dialog may already be gone after onPause or a result, so ticks that are still
        // pending do nothing.
        if (mStorageFormatDialog != null) {
            mStorageFormatDialog.setProgress(progress, MessageFormat.format(getStrings(R.string.operate_file_percent), progress));
        }
    }

    // 关闭文件格式化进度dialog
    private void dismissStorageDialog() {
        // The field is cleared only when the dialog was showing; a created but hidden dialog keeps
        // its reference.
        if (mStorageFormatDialog != null && mStorageFormatDialog.isShowing()) {
            mStorageFormatDialog.dismiss();
            mStorageFormatDialog = null;
        }
    }

    /**
     * Leaving the screen drops the progress dialog and cancels the timer, which also resets the
     * progress to 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissStorageDialog();
        stopFormatTimer();
    }

    /**
     * Stops the timer, then turns the progress dialog into a wrap-sized success message with
     * setDismissTimeOut(3). On that timed dismissal the device is reported disconnected. If no
     * dialog is showing, only the timer stops.
     */
    private void formatSuccess() {
        stopFormatTimer();
        if (mStorageFormatDialog != null && mStorageFormatDialog.isShowing()) {
            mStorageFormatDialog.setViewLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mStorageFormatDialog.setProgressTitleVisible(false);
            mStorageFormatDialog.setProgressVisible(false);

            mStorageFormatDialog.setProgressDes(R.string.storage_msg_dev_sdcard_format_and_reset_ok_emmc);
            mStorageFormatDialog.setDismissTimeOut(3);
            mStorageFormatDialog.dismissTimeOut(dismiss -> {
                mStorageFormatDialog = null;
                //存储设备断开
                mDevMgr.deviceDisconnected(mDevice);
                return null;
            });
        }
    }

    /**
     * Clears the formatting flag so the button works again. Devices without EMMC support get the
     * failure tip dialog instead; EMMC devices get the message inside the progress dialog at 60%
     * of screen width, e.g. 648 px on a 1080 px screen.
     */
    private void formatFailure() {
        mRemoteResStatic.isSDcardFormating = false;
        stopFormatTimer();
        if (!mDevice.isSupportEmmc()) {
            dismissStorageDialog();
            createFormatFailureTipDlg();
        } else {
            if (mStorageFormatDialog != null && mStorageFormatDialog.isShowing()) {
                int width = (int) (getRes().getDisplayMetrics().widthPixels * 0.6);
                mStorageFormatDialog.setViewLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                mStorageFormatDialog.setProgressTitleVisible(false);
                mStorageFormatDialog.setProgressVisible(false);
                mStorageFormatDialog.setProgressDesGravity(Gravity.START);
                mStorageFormatDialog.setProgressDes(R.string.dialog_content_format_failure);
                mStorageFormatDialog.setDismissTimeOut(3);
                mStorageFormatDialog.dismissTimeOut(dismiss -> {
                    mStorageFormatDialog = null;
                    return null;
                });
            }
        }
    }

    /**
     * Holds the fragment through WeakTimerTask, so the timer does not keep a destroyed fragment
     * alive; each tick hands its work to the fragment's post.
     */
    private static final class StorageFormatTimerTask extends WeakTimerTask<DeviceStorageHeadFragment> {
        StorageFormatTimerTask(DeviceStorageHeadFragment t) {
            super(t);
        }

        @Override
        protected void onTick(final DeviceStorageHeadFragment t) {
            get().post(() -> {
                // Post-increment: the tick shows the old value, so ticks show 0, 1, …, 99 and the
                // tick that reads 100 ends the run.
                int progress = t.mFormatProgress++;
                if (progress >= 100) {
                    // 格式化完成处理
                    if (t.mIsFormatSuccess) {
                        t.formatSuccess();
                    } else {
                        t.formatFailure();
                    }
                } else {
                    t.updateStorageFormatDialog(progress);
                }
            });
        }
    }

    /**
     * The first tick runs at once and then every duration/100 ms; with 70000 ms that is 700 ms, so
     * progress reads 100 after 70 s.
     */
    private void startFormatTimer() {
        mStorageFormatTimer = new VTimer("storage_format_timer");
        mStorageFormatTimer.schedule(new StorageFormatTimerTask(this), 0, STORAGE_FORMAT_PROGRESS_DURATION / 100);
    }

    /**
     * Nulling the field makes repeated calls from formatSuccess, formatFailure and onPause
     * harmless.
     */
    private void stopFormatTimer() {
        if (mStorageFormatTimer != null) {
            mStorageFormatTimer.cancel();
            mStorageFormatTimer = null;
            mFormatProgress = 0;
        }
    }

    // 获取SD卡大小
    private String getSize(long size) {
        // Used only for the log line in the statistics observer.
        return Formatter.formatFileSize(getActivity(), size);
    }

    /**
     * onPreExecute shows the progress dialog before the blocking format call runs in the
     * background. A nonzero faultNo shows the failure UI and a toast. Zero marks formatting in
     * progress and starts the progress timer.
     */
    private void storageFormat() {
        AsyncTask<Object, Void, Integer> task = new AsyncTask<Object, Void, Integer>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showStorageFormatDialog();
            }

            @Override
            protected Integer doInBackground(Object[] params) {
                return mDevMgr.formatDeviceSDCard(mDevice, type).faultNo;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                if (result != 0) {
                    formatFailure();
                    VToast.makeLong(R.string.storage_msg_dev_sdcard_format_fail);
                    return;
                }
                mRemoteResStatic.isSDcardFormating = true;
                startFormatTimer();
            }
        };
        SystemUtils.asyncTaskExec(task);
    }

    /**
     * Offers the failure tip. Its confirm button opens a waiting dialog, waits on an internet
     * connection check, then opens the storage diagnosis page in WebActivity; any open progress
     * dialog is dismissed first.
     */
    public void createFormatFailureTipDlg() {
        if (confirmDlg != null && confirmDlg.isShowing()) {
            return;
        }
        confirmDlg = DialogUitls.createConfirmDlg(getContext(), getResources().getString(R.string.format_fail_tips));

        if (confirmDlg != null) {
            confirmDlg.isBackCancel = true;
            confirmDlg.setConfirmBtnText(getString(R.string.go_to));
        }

        if (confirmDlg != null) {
            confirmDlg.setConfirmListener(v -> {
                if (confirmDlg == null) {
                    return;
                }
                confirmDlg.dismiss();
                confirmDlg = null;

                AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
                    private WaitingDialog generalDialog;

                    @Override
                    public boolean onPreConn(boolean isWifi, boolean isBroadcast) {
                        generalDialog = WaitingDialog.createGeneralDialog(getActivity(),
                                getStrings(R.string.hard_loading));
                        generalDialog.show();
                        return false;
                    }

                    @Override
                    public boolean onConnecting() {
                        return false;
                    }

                    @Override
                    public void onConnectResult(boolean result, boolean isException) {
                        // Dismissed before the activity check so the waiting dialog closes even
                        // when the fragment has been detached.
                        generalDialog.dismiss();

                        if (getActivity() == null) {
                            return;
                        }
                        if (!result) {
                            VToast.makeShort(R.string.svr_network_err);
                            return;
                        }

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing WebActivity in the task and
                        // clears any activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("web_url", getString(R.string.storage_exception_diagnosis_url));
                        intent.putExtra("title", getString(R.string.storage_exception_diagnosis));
                        startActivity(intent);
                    }

                    @Override
                    public void onException(int e) {
                    }
                });
            });
        }
        if (confirmDlg != null) {
            confirmDlg.setSecondBtnListener(v -> {
                if (confirmDlg == null) {
                    return;
                }
                confirmDlg.dismiss();
                confirmDlg = null;
            });
        }
        if (confirmDlg != null) {
            confirmDlg.isBackCancel = true;
            confirmDlg.show();
        }
        confirmDlg.setSecondBtnListener(v -> {
            if (confirmDlg == null) {
                return;
            }
            confirmDlg.dismiss();
            confirmDlg = null;
        });
        confirmDlg.isBackCancel = true;
        if (mStorageFormatDialog != null) dismissStorageDialog();
        confirmDlg.show();
    }

    @Override
    protected boolean isTabScrollable() {
        return false;
    }

    @Override
    public void tabFragmentAppear(boolean appearFromNew) {
    }
}
