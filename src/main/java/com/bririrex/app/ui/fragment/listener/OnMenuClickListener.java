package com.bririrex.app.ui.fragment.listener;

/**
 * Host of the album tabs: told when a tab's select mode or selection changes, so the title bar's
 * menu follows.
 */
public interface OnMenuClickListener {

    void onMenuClickCallback(boolean inSelectMode, boolean inSelectAll);

    void onItemClickCallback(int selectAllCount, int picCount, int videoCount);
}
