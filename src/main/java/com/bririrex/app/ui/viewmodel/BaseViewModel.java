/*
 * Holds lazily created LiveData streams that a screen observes: errors, string-resource messages,
 * progress, progress with a message, and refresh. It also keeps a volatile flag that is set once
 * the ViewModel is cleared. Subclasses report state through the protected show and hide helpers,
 * which use postValue so they can be called off the main thread. Observers get each holder through
 * its public accessor, which creates the holder on first use.
 */
package com.bririrex.app.ui.viewmodel;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    /**
     * Written in onCleared and read through isDestroy; it is volatile so a reader on another
     * thread sees the cleared state.
     */
    private volatile boolean destroy;

    private MutableLiveData<Throwable> error;
    private MutableLiveData<Integer> message;
    private MutableLiveData<Boolean> progress;
    private MutableLiveData<Integer> progressWithMessage;
    private MutableLiveData<Boolean> refresh;

    @Override
    @CallSuper
    protected void onCleared() {
        destroy = true;

        super.onCleared();
    }

    /**
     * Posts 0 on the same stream that carries message resource ids. Android never assigns 0 as a
     * resource id, so observers can treat 0 as the hide signal.
     */
    protected void hideProgressWithMessage() {
        progressWithMessage().postValue(0);
    }

    public MutableLiveData<Throwable> error() {
        if (error == null) {
            error = new MutableLiveData<>();
        }

        return error;
    }

    protected void showMessage(@StringRes int resId) {
        message().postValue(resId);
    }

    protected void showProgressWithMessage(@StringRes int resId) {
        progressWithMessage().postValue(resId);
    }

    protected void hideProgress() {
        progress().postValue(false);
    }

    public boolean isDestroy() {
        return destroy;
    }

    /**
     * Synchronized so that two threads asking at once share one holder instead of each creating
     * its own.
     */
    public synchronized MutableLiveData<Integer> message() {
        if (message == null) {
            message = new MutableLiveData<>();
        }

        return message;
    }

    public synchronized MutableLiveData<Boolean> progress() {
        if (progress == null) {
            progress = new MutableLiveData<>();
        }

        return progress;
    }

    public synchronized MutableLiveData<Integer> progressWithMessage() {
        if (progressWithMessage == null) {
            progressWithMessage = new MutableLiveData<>();
        }

        return progressWithMessage;
    }

    public MutableLiveData<Boolean> refresh() {
        if (refresh == null) {
            refresh = new MutableLiveData<>();
        }

        return refresh;
    }

    protected void showProgress() {
        progress().postValue(true);
    }
}
