/*
 * Shows the video files kept in a device's first storage and lets the user pick some to copy into
 * its second storage. On creation the fragment wires its views, looks up the device from its
 * arguments and closes at once if none is found. Otherwise a background task queries the storage
 * info and then the file list. Back on the UI thread it shows the free space and caps how many
 * files may be selected by how many will fit. Confirming a copy sends one command, marks the
 * device as copying, broadcasts message 2293768 and closes the screen, as do message 2293769 and a
 * device disconnect.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.AsyncUtils;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.bririrex.app.ui.handlerview.DeviceStorageFileView;
import com.bririrex.app.ui.util.NumUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeviceStorageMoveFileFragment extends AbsFragment implements IMsgObserver, View.OnClickListener, IDeviceStateListener {

    private final String TAG = this.getClass().getSimpleName();

    private DeviceStorageFileView deviceStorageFileView;
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvSelect;
    private TextView tvSpaceNumber;
    private WaitingDialog waitingDialog;
    /**
     * Resolved from the arguments; when it stays null the fragment finishes before any listener is
     * registered or command sent.
     */
    private Device device;
    /**
     * Mirrors the last state reported by the file view and decides whether the select button
     * clears or selects everything.
     */
    private boolean mIsSelectAll;
    /**
     * Starts empty, so oneFileSpace falls back to its fixed estimate until the file list query
     * succeeds and replaces this list.
     */
    private List<DevFileInfo> fileInfoList = new ArrayList<>();
    /**
     * Built on the first copy request and reused afterwards; later requests only refresh its text.
     */
    private InfoSimpleDlg copyFileDialog;

    public DeviceStorageMoveFileFragment() {
    }

    public static DeviceStorageMoveFileFragment getInstance(Bundle argu) {
        DeviceStorageMoveFileFragment fragment = new DeviceStorageMoveFileFragment();
        fragment.setArguments(argu);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void disconnected(Device device) {
        finish();
    }

    @Override
    public void connected(Device device) {
    }

    private void initArguments(){
        Bundle argument = getArguments();
        if (argument == null ) {
            return;
        }
        String uuid =  argument.getString("extra_uuid");
        String bssid = argument.getString("extra_bssid");
        // Needs both the uuid and the bssid extras; if the lookup fails, device stays null and
        // onCreateView finishes the fragment.
        device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        VLog.v(TAG, "uuid: " + uuid + "  ,bssid: " + bssid + " ,device isNull:" + (null == device));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_storage_move_file, container, false);
        // Views are bound before the device is resolved, so the file view is initialised even when
        // the fragment then finishes.
        initView(rootView);
        initArguments();
        if (device == null){
            finish();
            return rootView;
        }
        initListener();
        initData();
        return rootView;
    }


    private void initView(View view){
        deviceStorageFileView = view.findViewById(R.id.device_storage_file_view);
        tvBack = view.findViewById(R.id.btn_album_back);
        tvTitle = view.findViewById(R.id.tv_album_title);
        tvSelect = view.findViewById(R.id.btn_album_select);
        tvSpaceNumber = view.findViewById(R.id.tv_space_num_text);

        deviceStorageFileView.setOnFileSelectListener(mOnFileSelectListener);
        deviceStorageFileView.setBottomOperatingListener(mOperatingListener);
        // The file view takes its start-up extras from an Intent, so the fragment arguments are
        // copied into a new one.
        if (this.getArguments() != null){
            Intent intent = new Intent();
            intent.putExtras(getArguments());
            deviceStorageFileView.init(intent);
        }

        ActionBar actionBar = this.actionBar;
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void initData(){
        // Placeholders of zero selected and "0B" stay until the query succeeds.
        tvTitle.setText(String.format(getString(R.string.title_select_item_count), 0));
        tvSpaceNumber.setText(MessageFormat.format(getString(R.string.storage_file_space), "0B"));
        if (waitingDialog == null) {
            waitingDialog = WaitingDialog.createGeneralDialog(getContext(), getString(R.string.comm_loading));
        }
        if (!waitingDialog.isShowing()) {
            waitingDialog.show(20);
        }
        AsyncUtils.execute(() -> {
            // Storage info is fetched before the file list because the free space read in the
            // result callback comes from it.
            if (RemoteOptor.synSendCtrlCmd(device, AbsApi.API_GetStorageInfo, null).faultNo != 0) {
                // 转入时，重复再查一次确保拿到空间信息
                RemoteOptor.synSendCtrlCmd(device, AbsApi.API_GetStorageInfo, null);
            }
            // The background result is true only when the file list query returns fault number 0.
            return RemoteOptor.synSendCtrlCmd(device, AbsApi.FIRSTSTORAGE_FILELIST_QUERY, null).faultNo == 0;
        }, result -> {
            // A null file view means onDestroy has already run, so the late result is dropped
            // without touching any view.
            if (deviceStorageFileView == null) {
                return;
            }
            waitingDialog.dismiss();
            if (result) {
                fileInfoList = AppLib.getInstance().liveMgr.getFirstDevVideoFiles(device);
                String size = FileUtils.showFileSize(device.resStatis.ext_freeSize);
                // Keeps 512 MiB in reserve, then divides by the estimated size of one file: with
                // 2147483648 free and the 41943040 estimate, (2147483648 - 536870912) / 41943040 =
                // 38.4, so 38 files may be selected.
                int freeNum = (int) ((device.resStatis.ext_freeSize - 512L * 1024 * 1024) / oneFileSpace());
                // Free space below the 512 MiB reserve gives a negative count, which is clamped so
                // nothing can be selected.
                if (freeNum < 0) {
                    freeNum = 0;
                }
                tvSpaceNumber.setText(MessageFormat.format(getString(R.string.storage_file_space), size));
                deviceStorageFileView.setMaxAllowableSelectCount(freeNum);
                deviceStorageFileView.initData(false);
                VLog.v(TAG, "firstStorageFileListQuery size:" + fileInfoList.size() + " freeNum:" + freeNum);
            }
        });
    }

    private void initListener(){
        tvBack.setOnClickListener(this);
        tvSelect.setOnClickListener(this);

        // Message 2293769 is handled in msgArrival by closing the screen; onDestroy unregisters
        // it.
        AppLib.getInstance().alarmMgr.register(2293769, this);
        AppLib.getInstance().devMgr.registerDeviceStateListener(this);
    }

    private final AlbumListDisplay.IFileSelectListener mOnFileSelectListener = new AlbumListDisplay.IFileSelectListener() {
        @Override
        public void selectNumCallBack(int numSelected, boolean deleteMenuEnable, boolean isSelectAll) {
            mIsSelectAll = isSelectAll;
            tvSelect.setText(getString(mIsSelectAll ? R.string.album_fragment_select_file_un_select : R.string.comm_btn_check_all));
            tvTitle.setText(String.format(getString(R.string.title_select_item_count), numSelected));
        }
    };

    private final AlbumListDisplay.IFileBottomOperatingListener mOperatingListener = (operateType, selectedItems) -> {
        // Type 1 is the only bottom operation handled; any other type is ignored.
        if (operateType == 1) {
            String tips = String.format(getString(R.string.tips_copy_content_to_tf), selectedItems.size() + "");
            if (copyFileDialog == null) {
                copyFileDialog = DialogUitls.createConfirmDlg2(activity, tips);
                copyFileDialog.setConfirmBtnText(getString(R.string.comm_ok));
                copyFileDialog.setCancelBtnText(getString(R.string.comm_cancel));
                copyFileDialog.setConfirmListener(view -> {
                    doCopyFile(selectedItems);
                    copyFileDialog.dismiss();
                });
                copyFileDialog.setCancleCallBack(o -> {
                    copyFileDialog.dismiss();
                    return null;
                });
            } else {
                copyFileDialog.updateContentText(tips);
            }
            if (!copyFileDialog.isShowing()) {
                copyFileDialog.show();
            }
        }
    };

    private void doCopyFile(HashSet<VBaseFile> selectedItems) {
        // The copy command is sent a list, so the selected set is copied into one whose size also
        // gives the total count.
        List<VBaseFile> files = new ArrayList<>(selectedItems);
        AsyncUtils.execute(() -> RemoteOptor.synSendCtrlCmd(device, AbsApi.COPYFILE_TO_SECOND_STORAGE, files).faultNo, integer -> {
            // A non-zero fault number shows the failure toast and keeps the screen open so the
            // user can retry.
            if (integer != 0) {
                VToast.makeLong(R.string.storage_file_space_copy_fial);
            } else {
                // Status 1 with zero successes and the total set to the sent count records a copy
                // in progress on the shared device object before other listeners are told through
                // message 2293768.
                device.resStatis.status = 1;
                device.resStatis.success_num = 0;
                device.resStatis.total_num = files.size();
                VToast.makeLong(R.string.storage_file_space_tf_copying);
                AppLib.getInstance().devMgr.notifyMessage(2293768, null);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_album_back) {
            finish();
        } else if (view.getId() == R.id.btn_album_select) {
            updateSelectAll();
        }
    }

    @Override
    public boolean msgArrival(int msgId, Object obj) {
        if (msgId == 2293769) {
            // Messages may arrive off the main thread, so finish is posted to the UI thread; false
            // is returned for every message.
            runOnUi(this::finish);
        }
        return false;
    }

    /**
     * Estimates bytes per file. With more than five files it averages, over the first five, those
     * whose names carry either recording suffix, and multiplies by 1024, treating fileSize as KiB:
     * two matches of 51200 give 52428800 bytes. An average below 100 becomes 40960, so the result
     * is 41943040 bytes. That also matches the fixed fallback used for five or fewer files.
     */
    private long oneFileSpace() {
        if (fileInfoList.size() > 5) {
            long space = 0L;
            int count = 0;
            for (int i = 0; i < 5; i ++) {
                // 1分钟录像和3分钟录像
                if (fileInfoList.get(i).name.contains("_0060.mp4") || fileInfoList.get(i).name.contains("_0180.mp4")) {
                    space += fileInfoList.get(i).fileSize;
                    count ++;
                }
            }
            long avg = NumUtil.saveDiv(space, count);
            return (avg < 100 ? 40960 : avg) * 1024;
        }
        return 40 * 1024 * 1024;
    }

    /**
     * 更新是否全选
     */
    public void updateSelectAll() {
        // Uses the state last reported by the selection callback rather than counting selected
        // items.
        if (mIsSelectAll) {
            deviceStorageFileView.selectCancel();
        } else {
            deviceStorageFileView.selectAll();
        }
    }

    @Override
    public void onResume() {
        // The file view's lifecycle hooks run before the base class ones.
        deviceStorageFileView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        deviceStorageFileView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed so their windows do not outlive the fragment.
        if (null != copyFileDialog && copyFileDialog.isShowing()) {
            copyFileDialog.dismiss();
            copyFileDialog = null;
        }
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        deviceStorageFileView.onDestroy();
        // Clearing the view is what the pending load callback checks before updating the screen.
        deviceStorageFileView = null;
        // Matches the registrations in initListener.
        AppLib.getInstance().devMgr.unRegisterDeviceStateListener(this);
        AppLib.getInstance().alarmMgr.unRegister(this);
        super.onDestroy();
    }
}
