package com.bririrex.app.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.bririrex.app.sdk.AppLib;

/**
 * Screen with the support action bar: the home arrow, the back action, swipe-from-the-left-edge
 * to close, and the orientation helpers of the player screens.
 */
public abstract class AbsActionbarActivity extends AbsDftActivity {

    private float swipeDownX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        if (ab != null && isActionBarEnabled()) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setElevation(0);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A 4G camera is reached over the internet, not over its own Wi-Fi.
        if (isRemoteDeviceMode()) {
            AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
        }
    }

    /** False when the screen draws its own title bar; the base then leaves the action bar alone. */
    protected boolean isActionBarEnabled() {
        return true;
    }

    /** Whether a swipe from the left edge closes the screen. */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /** True on screens of a 4G camera (devType 1). */
    protected boolean isRemoteDeviceMode() {
        return false;
    }

    /** Whether the screen shows an opening ad; ads are stand-ins, so none does by default. */
    protected boolean shouldShowAd() {
        return false;
    }

    /** Whether the screen plays video through the player base. */
    protected boolean isPlayerEnabled() {
        return false;
    }

    /** Builds the action bar's content; screens with a custom bar override it. */
    public void updateActionBarMenu() {
        invalidateOptionsMenu();
    }

    /** The back arrow of the action bar and the back key of screens that route it here. */
    public void backAction() {
        onBackPressed();
    }

    public void enableHomeButton(boolean enable) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(enable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A screen that handles its own menu also handles home (all of them do); the others get
        // the back action here.
        if (item.getItemId() == android.R.id.home && !ownsMenu()) {
            backAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean ownsMenu() {
        try {
            return getClass().getMethod("onOptionsItemSelected", MenuItem.class).getDeclaringClass()
                    != AbsActionbarActivity.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * auto: follow the sensor; otherwise fix the screen to landscape or portrait.
     */
    public void enableAutoGrivate(boolean auto, boolean landscape) {
        if (auto) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setStatusBarVsibility(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLandscape() {
        return !isPortrait();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeDownX = ev.getX() <= edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeDownX >= 0 && ev.getX() - swipeDownX > getWindow().getDecorView().getWidth() / 3f) {
                        swipeDownX = -1;
                        backAction();
                        return true;
                    }
                    swipeDownX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeDownX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
