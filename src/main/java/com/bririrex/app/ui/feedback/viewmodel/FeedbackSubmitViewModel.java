/*
 * Backs a feedback screen by loading selectable devices and feedback categories into LiveData,
 * then submitting the user's choice. loadDeviceData runs synchronously on the caller's thread,
 * while loadFeedbackTypeData and the plain submit path do their work through AsyncUtils and
 * publish results in a callback. sendContent picks one of two paths: a log-file upload with
 * listener callbacks when a user is signed in and logProtected is set, or a plain submit
 * otherwise. Both paths show progress and a result message, and on success they emit on
 * finishLiveData so the view can close.
 */
package com.bririrex.app.ui.feedback.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;
import com.bririrex.app.sdk.bz.feedback.service.FeedBackService;
import com.bririrex.app.sdk.bz.usermgr.listener.ISvrUploadListener;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.utils.AsyncUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.common.SelectItem;
import com.bririrex.app.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackSubmitViewModel extends BaseViewModel {

    private static final String TAG = "FeedbackSubmitViewModel";
    /**
     * Device choices wrapped as SelectItem; loadDeviceData pre-checks only the first entry.
     */
    private final MutableLiveData<List<SelectItem<Device>>> deviceLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<FeedbackTypeGroup>> feedbackTypeLiveData = new MutableLiveData<>();
    /**
     * Carries no data: a new Object is emitted on each successful submission, purely as a signal
     * to the observer.
     */
    private final MutableLiveData<Object> finishLiveData = new MutableLiveData<>();
    private final DeviceService deviceService;
    private final FeedBackService fbServer;
    private final AccountService accountService;

    /**
     * All three services are read once from the AppLib singleton, so this view model keeps the
     * same instances for its whole life.
     */
    public FeedbackSubmitViewModel() {
        this.deviceService = AppLib.getInstance().devMgr;
        this.fbServer = AppLib.getInstance().fbserver;
        this.accountService = AppLib.getInstance().userMgr;
    }

    public LiveData<List<SelectItem<Device>>> deviceLiveData() {
        return deviceLiveData;
    }

    public LiveData<List<FeedbackTypeGroup>> feedbackTypeLiveData() {
        return feedbackTypeLiveData;
    }

    public MutableLiveData<Object> getFinishLiveData() {
        return finishLiveData;
    }

    public void loadDeviceData() {
        // The raw device list passes through getFilterPostDeviceList, and only the filtered result
        // becomes selectable.
        List<Device> deviceList = deviceService.getDevs();
        List<Device> deviceDisLst = deviceService.getFilterPostDeviceList(deviceList);
        List<SelectItem<Device>> dataList = new ArrayList<>();
        for (Device device : deviceDisLst) {
            dataList.add(SelectItem.create(device, false));
        }
        // Checking the first item gives the view a default selection; with no devices, an empty
        // list is still published and nothing is checked.
        if (!dataList.isEmpty()) {
            dataList.get(0).setCheck(true);
        }
        deviceLiveData.setValue(dataList);
    }

    public void loadFeedbackTypeData() {
        showProgress();
        AsyncUtils.execute(() -> {
            List<FeedbackTypeGroup> typeList = fbServer.loadFeedbackTypeData();
            // A null result is mapped to an empty list, so the callback's isEmpty call and the
            // observer never see null.
            return typeList == null ? Collections.<FeedbackTypeGroup>emptyList() : typeList;
        }, list -> {
            if (list.isEmpty()) {
                VLog.d(TAG, "loadFeedbackTypeData isEmpty");
            }
            feedbackTypeLiveData.setValue(list);
            // Progress is hidden only after the value is set, so the spinner covers the whole
            // load, including the empty case.
            hideProgress();
        });
    }

    /**
     * 发送
     */
    public void sendContent(Device device, List<FeedbackTypeGroup.FeedbackType> typeList, String comment, boolean logProtected) {
        // Type codes are copied in the given order, and duplicates are kept; an empty selection
        // yields an empty list.
        List<Integer> types = new ArrayList<Integer>();
        for (int i = 0; i < typeList.size(); i++) {
            types.add(typeList.get(i).getType());
        }
        if (accountService.getUser() != null && logProtected) {
            fbServer.submitLogFile(device, types, comment, new ISvrUploadListener() {
                @Override
                public void onUpError(Object respInfo, Exception exception) {
                    hideProgressWithMessage();
                    showMessage(R.string.user_feedback_failed);
                }

                @Override
                public void onUploadSize(Object respInfo) {

                }

                @Override
                public void onStart(Object respInfo) {
                    // On this path progress appears only when the upload reports its start, not
                    // when sendContent is called.
                    showProgressWithMessage(R.string.user_feedback_submitting);
                }

                @Override
                public void onFinish(Object respInfo) {
                    hideProgressWithMessage();
                    showMessage(R.string.user_feedback_ok);
                    // postValue is used because it may be called from any thread, unlike setValue.
                    finishLiveData.postValue(new Object());
                }
            });
        } else {
            submitFeedback(device, types, comment);
        }
    }

    private void submitFeedback(Device device, List<Integer> types, String comment) {
        showProgressWithMessage(R.string.user_feedback_submitting);
        // A result of 0 counts as success and any other value as failure; setValue here requires
        // the callback to run on the main thread.
        AsyncUtils.execute(() -> fbServer.submitFeedback(comment, types, device), result -> {
            hideProgressWithMessage();
            if (result == 0) {
                showMessage(R.string.user_feedback_ok);
                finishLiveData.setValue(new Object());
            } else {
                showMessage(R.string.user_feedback_failed);
            }
        });
    }
}
