/*
 * Shows one progress step as a row of two text views: a state mark and a label. Both are tinted
 * with the state's colour. setStatus picks the mark and colour from two tables indexed by the
 * status value.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One step of the firmware update screen (internet, download, connect camera, upload, wait for
 * reboot, done): a mark for its state and its text.
 */
public class VLoadStatusView extends LinearLayout {
    /**
     * The four status values double as indexes into MARKS and COLORS, so they must stay 0..3 and
     * match the order of both arrays.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    private static final String[] MARKS = {"\u25CB", "\u25D4", "\u2713", "\u2717"};
    private static final int[] COLORS = {0xFFAFAFAF, 0xFF4559D6, 0xFF1BC550, 0xFFFF0712};

    private final TextView markView;
    private final TextView textView;
    private int status = STATUS_WAIT;

    public VLoadStatusView(Context context) {
        this(context, null);
    }

    public VLoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        markView = new TextView(context);
        textView = new TextView(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        markView.setPadding(pad, pad, pad, pad);
        addView(markView);
        addView(textView);
        // The constructor starts every step in the waiting state, grey.
        setStatus(STATUS_WAIT);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setStatus(int status) {
        // Out-of-range values are pinned, not rejected: 7 shows as failed (3) and -1 as waiting
        // (0).
        this.status = Math.max(STATUS_WAIT, Math.min(status, STATUS_FAIL));
        markView.setText(MARKS[this.status]);
        markView.setTextColor(COLORS[this.status]);
        textView.setTextColor(COLORS[this.status]);
    }

    public int getStatus() {
        return status;
    }
}
