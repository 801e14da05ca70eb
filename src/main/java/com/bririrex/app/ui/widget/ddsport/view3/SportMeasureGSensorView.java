/*
 * Draws a G-force readout: a cyan dot that moves away from the middle of the view in the direction
 * of an (x, y) reading, trailed by a fading tail, with the magnitude printed as "0.00" followed by
 * "G". setProgress clamps the reading and updates the text. It then retargets five Point objects
 * and starts one AnimationSet holding each point's animation, and every animation frame moves its
 * point and requests a redraw. onDraw paints the first point as the head and joins all points into
 * the tail. onSizeChanged, through setMaxWScale, sets the radii, center and text sizes that
 * drawing and positioning depend on.
 */
package com.bririrex.app.ui.widget.ddsport.view3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import com.bririrex.app.ui.util.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SportMeasureGSensorView extends View {
	private String				titleText			= "GFORCE";

	private float				bigBackgroundRadius	= 0;
	/**
	 * centerX and centerY both equal bigBackgroundRadius, so the dot rests at the middle of a
	 * square whose side is the smaller padded dimension, measured from the view's top-left corner.
	 */
	private float				centerRadius, centerX, centerY, xValue = 0, yValue = 0, gValue = 0;
	private String				values				= "0.00";
	private float				centerGRadiusMax;
	private Paint				progressPaint, unitPaint, valuePaint, circleTailPaint, strokePaint;
	private final Path			tailPath			= new Path();
	/**
	 * Tail gradient: opaque cyan at the head, fading to nearly transparent at the far end.
	 */
	private final int[]			tailGradientColor	= new int[] { Color.parseColor("#FF00f6ff"), Color.parseColor("#1000f6ff") };

	private int					valueSize			= 16, unitSize = 12, whiteLine = 4;

	private float				maxWScale			= 1f;
	private DecimalFormat		decimalFormat;

	private final AnimationSet	animationSet		= new AnimationSet(true);
	private int					sportType			= 0;

	/**
	 * Index 0 is the head; indexes 1 to 4 follow it with growing delays, and the line through them
	 * forms the tail.
	 */
	private final List<Point>	points				= new ArrayList<Point>();

	public SportMeasureGSensorView(Context context) {
		super(context);
		init();
	}

	public SportMeasureGSensorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SportMeasureGSensorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The shader is replaced on each loop step, so the one in effect when the path is drawn runs
	 * from the head to the last point; with fewer than two points the path has no segment to draw.
	 */
	private void drawProgressCircleRound(Canvas canvas) {
		tailPath.reset();
		float startX = 0, startY = 0;
		int size = points.size();
		for (int i = 0; i < size; i++) {
			Point point = points.get(i);
			float x = point.getX();
			float y = point.getY();
			if (i == 0) {
				// Head dot: filled cyan first, then outlined with a white stroke whiteLine wide.
				canvas.drawCircle(x, y, centerGRadiusMax, progressPaint);
				canvas.drawCircle(x, y, centerGRadiusMax, strokePaint);
				tailPath.moveTo(x, y);
				startX = x;
				startY = y;
			} else {
				circleTailPaint.setShader(new LinearGradient(startX, startY, x, y, tailGradientColor, null, Shader.TileMode.CLAMP));
				tailPath.lineTo(x, y);
			}
		}
		canvas.drawPath(tailPath, circleTailPaint);
	}

	private float getCurrentCx() {
		// radiusMaxValue is the diagonal maximum (about 1414.2), so even at (1000, 1000) the dot
		// stays within bigBackgroundRadius / 4 of the center. With a radius of 200, x = 1000 moves
		// it about 35 px. radiusMaxValue starts from maxValue and is recomputed in setMaxWScale,
		// which onSizeChanged calls.
		return centerX + xValue / radiusMaxValue * bigBackgroundRadius / 4;
	}

	/**
	 * Y is subtracted because canvas y grows downward, so a positive y reading moves the dot up.
	 */
	private float getCurrentCy() {
		return centerY - yValue / radiusMaxValue * bigBackgroundRadius / 4;
	}

	/**
	 * The unit is left-aligned at the center x while the value is right-aligned there, so the
	 * number ends where "G" starts; both use the value paint's text size as the baseline, so they
	 * share one line near the top.
	 */
	private void drawUnitTextView(String text, Canvas canvas) {
		canvas.drawText(text, bigBackgroundRadius, valuePaint.getTextSize(), unitPaint);
	}

	private void drawValueTextView(String text, Canvas canvas) {
		canvas.drawText(text, bigBackgroundRadius, valuePaint.getTextSize(), valuePaint);
	}

	private void init() {
		progressPaint = new Paint();
		progressPaint.setColor(Color.parseColor("#00f6ff"));
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setAntiAlias(true);

		strokePaint = new Paint();
		strokePaint.setColor(Color.parseColor("#ffffff"));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(whiteLine);

		unitPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		unitPaint.setColor(Color.parseColor("#ffffff"));
		unitPaint.setStyle(Paint.Style.FILL);
		unitPaint.setAntiAlias(true);
		unitPaint.setFakeBoldText(true);
		unitPaint.setTextAlign(Paint.Align.LEFT);
		unitPaint.setTextSize(DisplayUtils.dip2px(getContext(), unitSize));

		valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		valuePaint.setColor(Color.parseColor("#ffffff"));
		valuePaint.setStyle(Paint.Style.FILL);
		valuePaint.setAntiAlias(true);
		valuePaint.setFakeBoldText(true);
		valuePaint.setTextAlign(Paint.Align.RIGHT);
		valuePaint.setTextSize(DisplayUtils.dip2px(getContext(), valueSize));

		circleTailPaint = new Paint();
		circleTailPaint.setStyle(Paint.Style.STROKE);
		circleTailPaint.setStrokeCap(Paint.Cap.ROUND);
		circleTailPaint.setStrokeJoin(Paint.Join.ROUND);

		decimalFormat = new DecimalFormat("0.00");

		// Each point's animation starts 10 ms after the previous one's; the head has duration 0,
		// so it reaches its target on its first frame, while the others take 100 ms and spread out
		// behind it as a tail.
		for (int i = 0; i < 5; i++) {
			Point point = new Point(i, this);
			animationSet.addAnimation(point.getAnim());
			points.add(point);
		}
	}

	/**
	 * Magnitude of the reading divided by 1000: x = 600, y = 800 gives 1000 / 1000 = 1.0; x = 300,
	 * y = 400 gives 0.5.
	 */
	public float getGValue() {
		return (float) Math.sqrt(xValue * xValue + yValue * yValue) / 1000f;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// With the list cleared, later draws have no point to show and setProgress finds no point
		// to retarget.
		clearAnimation();
		points.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 中间数字
		drawValueTextView(values, canvas);
		drawUnitTextView("G", canvas);
		drawProgressCircleRound(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setMaxWScale(maxWScale);
	}

	public void setMaxWScale(float maxWScale) {
		this.maxWScale = maxWScale;
		// The radius is half the smaller padded side and the head radius is 3/16 of it (a radius
		// of 200 gives 37.5); the tail stroke equals the head's diameter, so the trail is as wide
		// as the dot.
		int min = Math.min(getWidth() - getPaddingRight() - getPaddingLeft(), getHeight() - getPaddingBottom() - getPaddingTop());
		bigBackgroundRadius = min / 2f;
		centerRadius = bigBackgroundRadius / 2f;
		centerGRadiusMax = centerRadius * 3 / 8f;
		circleTailPaint.setStrokeWidth(centerGRadiusMax * 2f);

		centerX = bigBackgroundRadius;
		centerY = bigBackgroundRadius;

		// Sizes are truncated after scaling: 16 × 1.3 = 20.8 becomes 20 dp before conversion to
		// pixels.
		int scaledValueSize = (int) (valueSize * this.maxWScale);
		int scaledUnitSize = (int) (unitSize * this.maxWScale);
		valuePaint.setTextSize(DisplayUtils.dip2px(getContext(), scaledValueSize));
		unitPaint.setTextSize(DisplayUtils.dip2px(getContext(), scaledUnitSize));

		radiusMaxValue = (float) Math.sqrt(Math.pow(maxValue, 2) * 2);
		postInvalidate();
	}

	private float maxValue	= 1000f;

	private float radiusMaxValue	= (float) Math.sqrt(Math.pow(maxValue, 2) * 2);

	public void setProgress(float x, float y) {
		xValue = x;
		yValue = y;
		// Each axis is clamped to [-1000, 1000], and the printed value is capped at 1.00, so
		// (1000, 1000), about 1.41 G, still shows "1.00".
		if (xValue > 1000f) {
			xValue = 1000f;
		} else if (xValue < -1000f) {
			xValue = -1000f;
		}
		if (yValue > 1000f) {
			yValue = 1000f;
		} else if (yValue < -1000f) {
			yValue = -1000f;
		}

		gValue = getGValue();
		gValue = Math.min(gValue, 1f);
		values = decimalFormat.format(gValue);

		// A new animation starts only if every point accepts its new target. Points are retargeted
		// in list order, so when a later point is still moving, the points before it already hold
		// the new target while the running animation is left in place.
		boolean isUpdateXY = true;
		for (Point point : points) {
			if (!point.updateXY(getCurrentCx(), getCurrentCy())) {
				isUpdateXY = false;
				break;
			}
		}
		if (isUpdateXY) {
			startAnimation(animationSet);
		}
	}

	public void setSportType(int sportType) {
		this.sportType = sportType;
		postInvalidate();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Snapping each point to its target makes updateXY's finished test pass again, since
		// clearAnimation stops the frames that would have brought it there.
		if (visibility != VISIBLE) {
			clearAnimation();
			for (Point point : points) {
				point.pointX = point.lastX + point.xDiff;
				point.pointY = point.lastY + point.yDiff;
			}
		}
	}

	/**
	 * One dot of the trail; as its animation advances, its position moves from (lastX, lastY) by
	 * (xDiff, yDiff).
	 */
	private static class Point {
		private final View					view;

		private final int					index;

		private final TailAnim	tailAnim;

		private final long					singleOffset		= 10;

		private final long					headAnimDuration	= 0;

		private final long					tailAnimDuration	= 100;

		private float						xDiff				= 0, yDiff = 0;

		private float						lastX				= 0;

		private float						lastY				= 0;
		private float						pointX				= 0;
		private float						pointY				= 0;

		public Point(int index, View view) {
			this.index = index;
			this.view = view;
			tailAnim = new TailAnim();
			tailAnim.setStartOffset(index * singleOffset);
			tailAnim.setDuration(index == 0 ? headAnimDuration : tailAnimDuration);
		}

		public Animation getAnim() {
			return tailAnim;
		}

		public int getIndex() {
			return index;
		}

		public float getX() {
			return pointX;
		}

		public float getY() {
			return pointY;
		}

		public boolean updateXY(float x, float y) {
			// The point is free only when it sits exactly at its last target. That holds after an
			// animation ends at time 1, after the snap in setVisibility, and at the start when all
			// values are 0. It then records its current spot as the new start and the distance to
			// (x, y) as the new offset.
			if (pointX == lastX + xDiff && pointY == lastY + yDiff) {
				xDiff = x - pointX;
				yDiff = y - pointY;
				lastX = pointX;
				lastY = pointY;
				return true;
			} else {
				return false;
			}
		}

		/**
		 * A non-static inner class, so each frame writes its own Point's position; it requests a
		 * redraw only while the view is visible.
		 */
		private class TailAnim extends Animation {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				super.applyTransformation(interpolatedTime, t);
				pointX = lastX + xDiff * interpolatedTime;
				pointY = lastY + yDiff * interpolatedTime;
				if (view.getVisibility() == View.VISIBLE) {
					view.postInvalidate();
				}
			}
		}
	}
}
