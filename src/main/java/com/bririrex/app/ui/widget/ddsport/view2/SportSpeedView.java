/*
 * Draws a speed readout: a background drawable stretched over the whole view, with a title, the
 * current speed as a whole number and a km/h unit, all centered horizontally and stacked top to
 * bottom. adjustSize derives every text size from half the view width. It runs at construction and
 * again in onSizeChanged. setProgress only stores the value and requests a redraw, so onDraw reads
 * the latest size and speed each time.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;

/***
 * 速度相关
 */
public class SportSpeedView extends View {

    // =============背景圆形相关=============
    private float bigBackgroundRadius = 0;
    /**
     * Loaded once in init and given the full view bounds on every draw, so it stretches to any
     * aspect ratio.
     */
    private Drawable bgDrawable;

    // =============速度相关=============
    private float curSpeedValue;
    private float titleSize, valueSize, unitSize;
    private Paint titlePaint, valuePaint, unitPaint;

    public SportSpeedView(Context context) {
        super(context);
        init();
    }

    public SportSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SportSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The three paints differ only in text size, which adjustSize sets; center alignment makes the
     * x given to drawText the horizontal middle of each string.
     */
    private void init() {
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#ffffff"));
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#ffffff"));
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        bgDrawable = getResources().getDrawable(R.drawable.sport_speed_view_bg);
        adjustSize();
    }

    /**
     * 调整大小
     */
    private void adjustSize() {
        // At construction getWidth() is still 0, so all sizes stay 0 until onSizeChanged calls
        // this again. Example: width 236 gives radius 118, title 20, value 32, unit 16.
        bigBackgroundRadius = getWidth() / 2f;
        titleSize = bigBackgroundRadius * 10f / 59f;
        titlePaint.setTextSize(titleSize);

        valueSize = bigBackgroundRadius * 16f / 59f;
        valuePaint.setTextSize(valueSize);

        unitSize = bigBackgroundRadius * 8f / 59f;
        unitPaint.setTextSize(unitSize);

        postInvalidate();
    }

    private void drawTitleTextView(String text, Canvas canvas, Paint paint) {
        float startX = bigBackgroundRadius;
        // Baseline at one and a half title heights from the top; a 20 px title gives y 30.
        float startY = titleSize * 3 / 2;
        canvas.drawText(text, startX, startY, paint);
    }

    private void drawUnitTextView(String text, Canvas canvas, Paint paint) {
        float startX = bigBackgroundRadius;
        // Baseline two unit sizes below the value's baseline; radius 118 and unit 16 give 118 + 32
        // = 150.
        float startY = bigBackgroundRadius + unitSize * 2;
        canvas.drawText(text, startX, startY, paint);
    }

    private void drawValueTextView(String text, Canvas canvas, Paint paint) {
        float startX = bigBackgroundRadius;
        // The value's baseline sits at y equal to half the width, so its glyphs fill the band just
        // above that line.
        float startY = bigBackgroundRadius;
        canvas.drawText(text, startX, startY, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgDrawable.setBounds(0, 0, getWidth(), getHeight());
        bgDrawable.draw(canvas);

        drawTitleTextView(getContext().getString(R.string.speed_sr), canvas, titlePaint);
        // The cast truncates toward zero, so 12.9 shows as 12.
        drawValueTextView("" + (int) curSpeedValue, canvas, valuePaint);
        drawUnitTextView("km/h", canvas, unitPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustSize();
    }

    /**
     * postInvalidate lets this be called from a non-UI thread; the new value shows on the next
     * draw.
     */
    public void setProgress(float data) {
        curSpeedValue = data;
        postInvalidate();
    }
}
