package com.bririrex.app.ui.activity;

/**
 * Screen that pages through pictures or clips; isInitDone is set by the subclass once its pager
 * is built.
 */
public abstract class AbsMediaPageActivity extends AbsActionbarActivity {

    protected boolean isInitDone;

    /** Sideways swipes page the media, so the edge swipe does not close the screen. */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
