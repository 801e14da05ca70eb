package com.bririrex.app.ui.fragment;

/**
 * Tab of the camera screen (live, videos, photos, urgent events): it may let the screen rotate
 * with the phone, and shows or hides its "new files" reminder.
 */
public abstract class LiveTabFragment extends AbsTabFragment {

    /** enable: follow the sensor; otherwise fix to landscape when updateStatus, else portrait. */
    public abstract void enableGravity(boolean enable, boolean updateStatus);

    public abstract void updateRemindVisibility(int visibility);
}
