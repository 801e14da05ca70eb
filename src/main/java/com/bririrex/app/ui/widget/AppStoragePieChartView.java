/*
 * Draws a filled pie of storage use with four wedges: app space, app cache, other space and the
 * remaining space. Each wedge's angle is its size divided by mMax times 360 degrees. The wedges
 * are drawn in that order, each starting where the previous ones end, and the remainder fills
 * whatever angle is left up to 360. Sizes and colors come from XML attributes or the setters. The
 * size setters invalidate to redraw; setMax does not, so a new max shows only at the next redraw.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;

public class AppStoragePieChartView extends View {
  private Paint mAppSpacePaint;
  private Paint mAppCacheSpacePaint;
  private Paint mOtherSpacePaint;
  private Paint mResidualSpacePaint;
  private RectF mPieChartRectF;
  /**
   * Sizes are in the same units as this total, so the default of 100 lets them be given as
   * percentages.
   */
  private long mMax = 100;
  private long mAppSpaceSize;
  private long mAppCacheSpaceSize;
  private long mOtherSpaceSize;
  private int mAppSpaceColor;
  private int mAppCacheSpaceColor;
  private int mOtherSpaceColor;
  private int mResidualSpaceColor;

  public AppStoragePieChartView(Context context) {
    this(context, null);
  }

  public AppStoragePieChartView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AppStoragePieChartView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Attributes are read by their position in the styleable array. Sizes default to 0, and the
    // colors default to red, blue, black and green. recycle runs in finally so the array is
    // returned even if a read throws.
    TypedArray typedArray = null;
    try {
      typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppStoragePieChartView);
      mAppSpaceSize = typedArray.getInteger(2, 0);
      mAppCacheSpaceSize =
          typedArray.getInteger(0, 0);
      mOtherSpaceSize =
          typedArray.getInteger(4, 0);
      mAppSpaceColor =
          typedArray.getColor(3, Color.RED);
      mAppCacheSpaceColor =
          typedArray.getColor(1,
          Color.BLUE);
      mOtherSpaceColor =
          typedArray.getColor(5, Color.BLACK);
      mResidualSpaceColor =
          typedArray.getColor(6,
          Color.GREEN);
    } finally {
      if (typedArray != null) typedArray.recycle();
    }

    mAppSpacePaint = new Paint();
    mAppSpacePaint.setAntiAlias(true);
    mAppSpacePaint.setStyle(Paint.Style.FILL);

    mAppCacheSpacePaint = new Paint();
    mAppCacheSpacePaint.setAntiAlias(true);
    mAppCacheSpacePaint.setStyle(Paint.Style.FILL);

    mOtherSpacePaint = new Paint();
    mOtherSpacePaint.setAntiAlias(true);
    mOtherSpacePaint.setStyle(Paint.Style.FILL);

    mResidualSpacePaint = new Paint();
    mResidualSpacePaint.setAntiAlias(true);
    mResidualSpacePaint.setStyle(Paint.Style.FILL);
  }

  /**
   * Starts at the end of the app wedge. With mMax 100, app 20 and cache 10, it covers 72 to 108
   * degrees.
   */
  private void drawAppCacheSpace(Canvas canvas) {
    mAppCacheSpacePaint.setColor(mAppCacheSpaceColor);

    float startAngle = 0;
    if (mAppSpaceSize != 0) {
      startAngle = mAppSpaceSize * 1.0f / mMax * 360;
    }

    float sweepAngle = 0;
    if (mAppCacheSpaceSize != 0) {
      sweepAngle = mAppCacheSpaceSize * 1.0f / mMax * 360;
    }

    canvas.drawArc(mPieChartRectF, startAngle, sweepAngle, true, mAppCacheSpacePaint);
  }

  private void drawAppSpace(Canvas canvas) {
    mAppSpacePaint.setColor(mAppSpaceColor);

    float startAngle = 0;
    float sweepAngle = 0;
    if (mAppSpaceSize != 0) {
      sweepAngle = mAppSpaceSize * 1.0f / mMax * 360;
    }
    canvas.drawArc(mPieChartRectF, startAngle, sweepAngle, true, mAppSpacePaint);
  }

  /**
   * Starts after app and cache together. With app 20, cache 10 and other 30 out of 100, it starts
   * at 108 and sweeps 108 degrees.
   */
  private void drawOtherSpace(Canvas canvas) {
    mOtherSpacePaint.setColor(mOtherSpaceColor);
    float startAngle = 0;

    if (mAppSpaceSize != 0) {
      startAngle = mAppSpaceSize * 1.0f / mMax * 360;
    }

    if (mAppCacheSpaceSize != 0) {
      startAngle += mAppCacheSpaceSize * 1.0f / mMax * 360;
    }

    float sweepAngle = 0;
    if (mOtherSpaceSize != 0) {
      sweepAngle = mOtherSpaceSize * 1.0f / mMax * 360;
    }

    canvas.drawArc(mPieChartRectF, startAngle, sweepAngle, true, mOtherSpacePaint);
  }

  /**
   * Takes whatever the three wedges leave. In the example above it starts at 216 and sweeps 144
   * degrees to close the circle.
   */
  private void drawResidualSpace(Canvas canvas) {
    mResidualSpacePaint.setColor(mResidualSpaceColor);
    float startAngle = 0;
    if (mAppSpaceSize != 0) {
      startAngle = mAppSpaceSize * 1.0f / mMax * 360;
    }

    if (mAppCacheSpaceSize != 0) {
      startAngle += mAppCacheSpaceSize * 1.0f / mMax * 360;
    }

    if (mOtherSpaceSize != 0) {
      startAngle += mOtherSpaceSize * 1.0f / mMax * 360;
    }

    float sweepAngle = 360 - startAngle;

    canvas.drawArc(mPieChartRectF, startAngle, sweepAngle, true, mResidualSpacePaint);
  }

  /**
   * Canvas arc angles start at the three o'clock position and grow clockwise, so the app wedge
   * always begins there.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawAppSpace(canvas);
    drawAppCacheSpace(canvas);
    drawOtherSpace(canvas);
    drawResidualSpace(canvas);
  }

  /**
   * The pie fills the whole view bounds, so a view that is not square gives an elliptical chart.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mPieChartRectF = new RectF(0, 0, w, h);
  }

  public void setAppCacheSpaceSize(long appCacheSpaceSize) {
    mAppCacheSpaceSize = appCacheSpaceSize;
    invalidate();
  }

  public void setAppSpaceSize(long appSpaceSize) {
    mAppSpaceSize = appSpaceSize;
    invalidate();
  }

  /**
   * Does not invalidate; the new total applies at the next redraw.
   */
  public void setMax(long max) {
    mMax = max;
  }

  public void setOtherSpaceSize(long otherSpaceSize) {
    mOtherSpaceSize = otherSpaceSize;
    invalidate();
  }
}
