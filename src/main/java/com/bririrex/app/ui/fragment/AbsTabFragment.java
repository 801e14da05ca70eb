package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Page that may sit in a tab pager. tabFragmentAppear(true) tells it that it has come into view
 * (its tab was picked, or the screen came back with it showing), false that it left.
 */
public abstract class AbsTabFragment extends AbsFragment {

    private boolean appeared;
    /** Set while the page was away, so it redraws its data when it comes back. */
    protected boolean needRefresh;

    public void tabFragmentAppear(boolean appear) {
    }

    /** Whether the page loads before its tab is first picked. */
    protected boolean isPreloadable() {
        return true;
    }

    /** Whether the pager's tab strip may scroll sideways. */
    protected boolean isTabScrollable() {
        return true;
    }

    /** Whether the page offers pull-to-refresh. */
    protected boolean isRefreshable() {
        return true;
    }

    /** Whether the page spreads under the host's title bar. */
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isFullScreen()) {
            view.setFitsSystemWindows(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            notifyAppear(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            notifyAppear(true);
        }
    }

    private void notifyAppear(boolean appear) {
        // With the cache off every appearance counts; with it on, only changes are told.
        if (appear != appeared || !isCacheEnabled()) {
            appeared = appear;
            tabFragmentAppear(appear);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appeared = false;
        needRefresh = true;
    }
}
