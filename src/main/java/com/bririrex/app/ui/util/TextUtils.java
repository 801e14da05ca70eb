package com.bririrex.app.ui.util;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text measuring for the drawn gauges.
 */
public class TextUtils {

    /** Bounds of text drawn with paint at the baseline point (x, y). */
    public static void getTextBounds(Paint paint, String text, Rect bounds, float x, float y) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        bounds.offset((int) x, (int) y);
    }
}
