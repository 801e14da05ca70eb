/*
 * Draws a two-state switch itself: onMeasure sizes the view from the thumb size, the thumb margins
 * and the padding, and onDraw paints a pill-shaped track and a round thumb that sits at the right
 * end when checked and at the left end otherwise. The margin and size setters request a new layout
 * because both feed the measured size, while the tint setter only redraws. Checked state and click
 * handling come from CompoundButton; this class only reads isChecked and isEnabled.
 */
package com.bririrex.app.ui.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * A switch drawn as a rounded track with a round thumb: the track takes the tint colour when
 * checked; a click toggles it (CompoundButton) and tells the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {
    /**
     * Reused by both draw calls in onDraw, so no objects are allocated per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int tintColor = 0xFF1BC550;
    private int offColor = 0xFFDDDDDD;
    private int thumbColor = Color.WHITE;
    private int thumbWidth;
    private int thumbHeight;
    private int marginLeft, marginTop, marginRight, marginBottom;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Margins of 2dp and a 20dp thumb are converted to pixels once here; later setters take
        // raw pixels.
        int m = dp(2);
        marginLeft = marginTop = marginRight = marginBottom = m;
        thumbWidth = thumbHeight = dp(20);
        setClickable(true);
        setFocusable(true);
        // With no background and no button drawable, only what onDraw paints is shown.
        setBackground(null);
        setButtonDrawable(null);
    }

    /**
     * Truncates to whole pixels: at density 2.625, 2dp gives 5.25 and so 5 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setThumbMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        requestLayout();
    }

    /** The thumb size in pixels; a height of 0 or less takes the width. */
    public void setThumbSize(int width, int height) {
        thumbWidth = width;
        thumbHeight = height > 0 ? height : width;
        requestLayout();
    }

    public void setTintColor(int color) {
        tintColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for two thumbs side by side: at density 2 with the default margins and no
        // padding, w = 40*2 + 4 + 4 = 88 and h = 40 + 4 + 4 = 48.
        int w = thumbWidth * 2 + marginLeft + marginRight + getPaddingLeft() + getPaddingRight();
        int h = thumbHeight + marginTop + marginBottom + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        paint.setColor(isChecked() ? tintColor : offColor);
        if (!isEnabled()) {
            // The later setColor for the thumb resets the alpha, so only the track is dimmed.
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Clamped so the thumb still fits when the view is laid out smaller than it measured.
        float tw = Math.min(thumbWidth, (right - left) / 2f);
        float th = Math.min(thumbHeight, bottom - top - marginTop - marginBottom);
        float tLeft = isChecked() ? right - marginRight - tw : left + marginLeft;
        float tTop = top + (bottom - top - th) / 2f;
        rect.set(tLeft, tTop, tLeft + tw, tTop + th);
        paint.setColor(thumbColor);
        canvas.drawRoundRect(rect, th / 2f, th / 2f, paint);
    }
}
