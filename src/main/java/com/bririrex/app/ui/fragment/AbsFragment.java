package com.bririrex.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;

/**
 * Page shown inside a screen (settings pages, storage pages...). The host asks onBack first; the
 * page names its title for the host's action bar, may hide the bar or its back arrow, and, when
 * the host stacked it over another page, a swipe from its left edge closes it.
 */
public abstract class AbsFragment extends Fragment {

    protected Activity activity;
    protected NetworkMgr networkMgr;
    protected Object parameters;
    /** The host's action bar, when it has one. */
    protected ActionBar actionBar;
    protected InputMethodManager inputMethodManager;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private float swipeDownX = -1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The splash builds AppLib's services after its own onCreate, so they may not exist yet.
        networkMgr = AppLib.getInstance().phoneMgr != null ? AppLib.getInstance().phoneMgr.netMgr : null;
        actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Pages that add items to the host's menu (Done on the Wi-Fi, nickname and unpair pages).
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return onSwipe(v, ev);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
        if (isCameraDevice() && networkMgr != null) {
            networkMgr.startInternetConnectTask(null);
        }
    }

    @Override
    public void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The host's action bar title while the page shows; null keeps the host's own. */
    public String getTitle() {
        return null;
    }

    /** The back key or arrow: true when the page consumed it, false lets the host close it. */
    public boolean onBack() {
        return false;
    }

    /** A page this one opened has closed (the host tells the opener). */
    public void onSubFragmentClosed() {
        if (isResumed()) {
            updateToolbar();
        }
    }

    /** Closes the page the way the back key does: the host pops it, or closes when it is alone. */
    public void finish() {
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /** Data handed over by the host before the page is shown. */
    public void setParameters(Object parameters) {
        this.parameters = parameters;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    protected boolean isTitleBarShown() {
        return true;
    }

    /** False: the page reloads each time it appears instead of keeping what it showed. */
    protected boolean isCacheEnabled() {
        return true;
    }

    /** Whether the screen may turn with the phone while the page shows. */
    protected boolean isAutoGravityEnabled() {
        return false;
    }

    /** True on pages of a 4G camera (devType 1), which is reached over the internet. */
    protected boolean isCameraDevice() {
        return false;
    }

    /** Whether the page's text fields take the emoji bar of a host that has one. */
    protected boolean isEmojiEnabled() {
        return false;
    }

    public void refreshTitle() {
        ActionBar ab = getHostActionBar();
        String title = getTitle();
        if (ab != null && title != null) {
            ab.setTitle(title);
        }
    }

    /**
     * Applies the page's title, and its wish to hide the title bar or the back arrow, to the
     * host's action bar; onPause gives the hidden ones back, so only such pages touch them.
     */
    public void updateToolbar() {
        ActionBar ab = getHostActionBar();
        if (ab == null || isHidden()) {
            return;
        }
        if (!isTitleBarShown()) {
            ab.hide();
        }
        if (!isBackEnabled()) {
            ab.setDisplayHomeAsUpEnabled(false);
        }
        refreshTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionBar ab = getHostActionBar();
        if (ab != null) {
            if (!isTitleBarShown()) {
                ab.show();
            }
            if (!isBackEnabled()) {
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    private ActionBar getHostActionBar() {
        return activity instanceof AppCompatActivity && getParentFragment() == null
                ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    private boolean onSwipe(View v, MotionEvent ev) {
        // Only a page the host stacked over another closes by swiping; tab pages stay.
        if (!isSwipeEnabled() || activity == null || getParentFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        float edge = 24 * v.getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swipeDownX = ev.getX() <= edge ? ev.getX() : -1;
            return swipeDownX >= 0;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeDownX >= 0) {
            boolean close = ev.getX() - swipeDownX > v.getWidth() / 3f;
            swipeDownX = -1;
            if (close) {
                activity.onBackPressed();
            }
            return true;
        }
        return swipeDownX >= 0;
    }

    public Resources getRes() {
        return activity != null ? activity.getResources() : VApplication.getApplication().getResources();
    }

    public String getStrings(int resId) {
        return getRes().getString(resId);
    }

    public boolean post(Runnable r) {
        return uiHandler.post(r);
    }

    public void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            uiHandler.post(r);
        }
    }

    /**
     * Ends the close animation of a host's page container: hides the container and pops the last
     * page off the back stack.
     */
    public static class FragmentCloseExitAnimListener implements Animation.AnimationListener {
        private final FragmentManager manager;
        private final View container;

        public FragmentCloseExitAnimListener(FragmentManager manager, View container) {
            this.manager = manager;
            this.container = container;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            container.setVisibility(View.GONE);
            if (!manager.isStateSaved()) {
                manager.popBackStack();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
