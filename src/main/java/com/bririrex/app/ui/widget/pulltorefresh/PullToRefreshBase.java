/*
 * Wraps one scrolling view made by a subclass between two hidden spinners and turns a vertical
 * drag at its top or end into a refresh. Both touch handlers share trackDrag, which watches each
 * gesture from its down event. Once the gesture is past the touch slop in a direction the mode
 * allows, and the subclass says the view is at that end, it claims the rest of the gesture. The
 * view then follows the finger at half speed, and a release past the threshold shows the matching
 * spinner and calls the listener. The refreshing flag then blocks new pulls until
 * onRefreshComplete.
 */
package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A vertical container around one scrolling view: pulling it down at its top (or up at its end,
 * as the mode allows) past a threshold starts a refresh, shown by a spinner above (or below)
 * the view until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Divides finger travel so the view moves half as far as the finger.
     */
    private static final float FRICTION = 2f;

    protected final T refreshableView;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private final int touchSlop;
    /**
     * Pull distance in pixels, 64 dp, that a release must reach to refresh; at density 2 that is
     * 128 px of view movement, or 256 px of finger travel.
     */
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Set by startRefresh or setRefreshing and cleared only by onRefreshComplete; while it is set,
     * trackDrag ignores every gesture.
     */
    private boolean refreshing;
    private boolean dragging;
    private boolean pullFromStart;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        headerProgress = newProgress(context);
        footerProgress = newProgress(context);
        // createRefreshableView runs inside this constructor, before a subclass's own field
        // initializers, so implementations must not depend on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerProgress);
        // Height 0 with weight 1 lets the wrapped view fill whatever the two spinners leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerProgress);
    }

    private static ProgressBar newProgress(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        bar.setLayoutParams(lp);
        bar.setVisibility(GONE);
        return bar;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        // A null mode is stored as DISABLED, so later mode checks never see null.
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        // Only one listener kind is kept: setting either form drops the other.
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the top spinner as if pulled, without calling the listener. */
    public void setRefreshing() {
        refreshing = true;
        headerProgress.setVisibility(VISIBLE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
        refreshableView.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    /** Follows a gesture until it becomes a pull this mode allows; true from then on. */
    private boolean trackDrag(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Once a pull has been claimed, its direction is not re-evaluated for the rest of
                // the gesture.
                if (dragging) {
                    break;
                }
                // dy is downward travel since the down event; it must exceed the system touch slop
                // so taps and small jitters stay with the child.
                if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
                    dragging = true;
                    pullFromStart = true;
                } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
                    dragging = true;
                    pullFromStart = false;
                }
                break;
            default:
                break;
        }
        // Returning true from onInterceptTouchEvent takes the rest of the gesture from the child,
        // which then receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also reached when no child took the gesture (an empty list): the pull is tracked here.
        if (!dragging && !trackDrag(ev)) {
            // Accepting the down event when pulls are possible makes later move events arrive
            // here, where trackDrag can still claim them; otherwise the default LinearLayout
            // handling applies.
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED && !refreshing
                    || super.onTouchEvent(ev);
        }
        // Finger travel is halved and clamped to the pull's direction: a pull from the start 200
        // px below downY gives 100, and moving back above downY gives 0.
        float offset = (ev.getY() - downY) / FRICTION;
        offset = pullFromStart ? Math.max(offset, 0) : Math.min(offset, 0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                refreshableView.setTranslationY(0);
                // Only a release counts, so a cancel snaps back without refreshing; at density 2 a
                // release with offset 130 refreshes and one with 120 does not.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
                    startRefresh(pullFromStart);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        // Set before the listener runs, so a listener that calls onRefreshComplete at once leaves
        // the view not refreshing.
        refreshing = true;
        (fromStart ? headerProgress : footerProgress).setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
