package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.ui.UiMsgId;
import com.fennera.youmera.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Root of every screen: window open/close animations (getOpenEnter... hooks), a main-thread
 * handler (post, runOnUi, runOnUiDelayed), the shown flag, and an IMsgObserver that ignores
 * what a screen does not handle.
 */
public abstract class AbsDftActivity extends AppCompatActivity implements IMsgObserver, UiMsgId {

    /** The screens alive now, oldest first (CameraLiveActivity closes down to itself with it). */
    protected static final List<AppCompatActivity> mActivities = new LinkedList<>();
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());
    protected NetworkMgr networkMgr;
    private boolean activityShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash builds AppLib's services after its own onCreate, so they may not exist yet.
        networkMgr = AppLib.getInstance().phoneMgr != null ? AppLib.getInstance().phoneMgr.netMgr : null;
        synchronized (mActivities) {
            mActivities.add(this);
        }
        overridePendingTransition(getOpenEnter(), getOpenExit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityShow = false;
    }

    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getCloseEnter(), getCloseExit());
    }

    public int getOpenEnter() {
        return R.anim.right_in;
    }

    public int getOpenExit() {
        return R.anim.window_donot_move;
    }

    public int getCloseEnter() {
        return R.anim.window_donot_move;
    }

    public int getCloseExit() {
        return R.anim.right_out;
    }

    /** True between onResume and onPause. */
    public boolean isActivityShow() {
        return activityShow;
    }

    public Context getContext() {
        return this;
    }

    /** True once the screen is finishing or destroyed. */
    public boolean isDestroy() {
        return isFinishing() || isDestroyed();
    }

    public boolean post(Runnable r) {
        return uiHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMs) {
        return uiHandler.postDelayed(r, delayMs);
    }

    /** Runs at once on the main thread, else posts to it. */
    public void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            uiHandler.post(r);
        }
    }

    public void runOnUiDelayed(Runnable r, long delayMs) {
        uiHandler.postDelayed(r, delayMs);
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        return false;
    }

    /**
     * UI messages from helpers: android.R.id.checkbox with a Device means "connected, open its
     * live view" (DeviceConnectUtils.connAndIntoPlayer); android.R.id.content with a Boolean
     * reports an album list entering or leaving select mode.
     */
    @Override
    public void onMsg(int what, Object obj) {
        if (what == android.R.id.checkbox && obj instanceof Device && !isFinishing()) {
            Device dev = (Device) obj;
            Intent intent = new Intent(this, LightLivePlayerActivity.class);
            intent.putExtra("extra_uuid", dev.devUuid);
            intent.putExtra("extra_bssid", dev.bssid);
            intent.putExtra("is_from_device_search", this instanceof SearchDeviceActivity);
            startActivity(intent);
        }
    }
}
