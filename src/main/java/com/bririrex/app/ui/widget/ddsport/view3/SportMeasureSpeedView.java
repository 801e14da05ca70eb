/*
 * Draws a speed gauge: a dashed gray 270° track with a blue gradient arc over it whose length
 * follows the current speed, fixed scale labels, and the speed in km/h at the bottom. Inside the
 * gauge it draws a compass ring with N, E, S and W turned by a heading angle, whose value is
 * printed in the center. onSizeChanged builds the track, the dash effect and the gradient from the
 * view size, then calls setSpeedValue to rebuild the speed arc. setSpeedValue and setAngleValue
 * store new values and trigger a redraw, and onDraw paints from the stored paths and values.
 */
package com.bririrex.app.ui.widget.ddsport.view3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.TextUtils;

import java.text.DecimalFormat;

/**
 * 运动测速
 *
 */
public class SportMeasureSpeedView extends View {
	public static final int[] SWEEP_GRADIENT_COLORS = new int[] { Color.parseColor("#FF125fdd"), Color.parseColor("#10125fdd") };
	public static final int DEFAULT_MAX_SPEED_VALUE = 200;
	/**
	 * Start angle and sweep in degrees for addArc: 0° is the 3 o'clock position and angles run
	 * clockwise, so the track begins at the lower left and runs over the top to the lower right.
	 */
	final private float[] speedAngle = new float[] { 135, 270 };

	private int mBigBackgroundWidth = 0;
	private Path path;
	private Path secondPath;
	private Paint directionCirPaint;
	private Paint speedScaleTextPaint;
	private Paint secondProgressPaint;
	private Paint progressPaint;
	private Paint valuePaint;
	private Paint unitPaint;

	private DecimalFormat decimalFormat;
	private RectF tableRectF;
	private float strokeWidth = 10;
	private int speedScaleSize = 6, valueSize = 14, unitSize = 8;
	private float curSpeedValue = 0;
	private float curMileageValue = 0;
	private float curAngleValue = 0;//当前角度
	private float maxSpeedValue = DEFAULT_MAX_SPEED_VALUE;
	private float maxWScale = 1f;

	public SportMeasureSpeedView(Context context) {
		super(context);
		init();
	}

	public SportMeasureSpeedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SportMeasureSpeedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void drawAngleText(Canvas canvas) {
		// tableRectF is inset by strokeWidth on each side, so this sum is half of
		// mBigBackgroundWidth, the gauge center on both axes.
		float outRadius = tableRectF.width() / 2f + strokeWidth;

		float num0X = outRadius;
		float num0Y = outRadius;

		String curAngleValueText = decimalFormat.format(this.curAngleValue) + "°";
		TextUtils.getTextBounds(valuePaint, curAngleValueText, numRect, num0X, num0Y);
		// The baseline is lowered by half of numRect's height so the text sits roughly centered
		// vertically on the center point.
		canvas.drawText(curAngleValueText, num0X, num0Y + (numRect.bottom - numRect.top) / 2f, valuePaint);
	}

	private final Rect numRect = new Rect();

	private void drawDirectionCir(Canvas canvas) {
		float outRadius = tableRectF.width() / 2f + strokeWidth;

		float num0X = outRadius;
		float num0Y = outRadius;

		float cirRadius = outRadius;

		// The ring has half the gauge radius; N_ShiftY is an absolute y that puts each letter's
		// baseline 4 px below the ring's top edge at outRadius / 2.
		float temp = cirRadius / 2;
		float N_ShiftY = temp + 4;
		canvas.drawCircle(num0X, num0Y, cirRadius / 2, directionCirPaint);

		canvas.save();

		// Turning by 360 minus the heading keeps N pointing north: a heading of 90 rotates the
		// canvas 270° clockwise, putting N on the left and E at the top. Each further 90° turn
		// brings the next letter to the top position.
		canvas.rotate(360 - curAngleValue, num0X, num0Y);
		canvas.drawText("N", num0X, N_ShiftY, speedScaleTextPaint);

		canvas.rotate(90, num0X, num0Y);
		canvas.drawText("E", num0X, N_ShiftY, speedScaleTextPaint);
		canvas.rotate(90, num0X, num0Y);
		canvas.drawText("S", num0X, N_ShiftY, speedScaleTextPaint);

		canvas.rotate(90, num0X, num0Y);
		canvas.drawText("W", num0X, N_ShiftY, speedScaleTextPaint);
		canvas.rotate(90, num0X, num0Y);
		canvas.restore();

	}

	private void drawSpeedText(Canvas canvas) {
		float outRadius = tableRectF.width() / 2f + strokeWidth;
		float outDistance = outRadius / 2;
		float num0X = outDistance + outRadius;
		float num0Y = outDistance + outRadius;

		// The labels are fixed strings at fixed spots and do not change with maxSpeedValue; "0"
		// sits at the lower left and "200" at the lower right, each half a radius from the center
		// on both axes.
		canvas.drawText("0", outRadius - outDistance, num0Y, speedScaleTextPaint);
		canvas.drawText("50", strokeWidth * 3, outRadius * 0.8f, speedScaleTextPaint);
		canvas.drawText("100", outRadius, strokeWidth * 3, speedScaleTextPaint);
		canvas.drawText("160", outRadius * 2 - strokeWidth * 3, outRadius, speedScaleTextPaint);
		canvas.drawText("200", num0X, num0Y, speedScaleTextPaint);
		float curSpeedValue2 = this.curSpeedValue;
		// The current speed is shown with one decimal, centered horizontally, with its baseline
		// one stroke width above the bottom of the gauge square.
		canvas.drawText(decimalFormat.format(curSpeedValue2) + "km/h", outRadius, outRadius * 2 - strokeWidth, valuePaint);

	}

	private void init() {
		Context context = getContext();
		int white_full_color = context.getResources().getColor(R.color.white_full);
		int gray_b1_alpha50_color = context.getResources().getColor(R.color.gray_b1_alpha50);
		// A track stroke of 3 dp; this unscaled value also sets the arc's inset in onSizeChanged,
		// while the paints get the scaled width.
		strokeWidth = DisplayUtils.dip2pxReturnFloat(context, 3f);

		directionCirPaint = new Paint();
		directionCirPaint.setColor(gray_b1_alpha50_color);
		directionCirPaint.setStyle(Paint.Style.STROKE);
		directionCirPaint.setStrokeWidth(DisplayUtils.dip2pxReturnFloat(context, 1f));
		directionCirPaint.setAntiAlias(true);

		speedScaleTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		speedScaleTextPaint.setColor(white_full_color);
		speedScaleTextPaint.setStyle(Paint.Style.FILL);
		speedScaleTextPaint.setAntiAlias(true);
		speedScaleTextPaint.setTextAlign(Paint.Align.CENTER);
		speedScaleTextPaint.setTextSize(DisplayUtils.dip2px(getContext(), speedScaleSize));

		secondProgressPaint = new Paint();
		secondProgressPaint.setColor(gray_b1_alpha50_color);
		secondProgressPaint.setStyle(Paint.Style.STROKE);
		secondProgressPaint.setAntiAlias(true);
		secondProgressPaint.setStrokeWidth(strokeWidth);

		progressPaint = new Paint();
		progressPaint.setColor(white_full_color);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setAntiAlias(true);
		progressPaint.setStrokeWidth(strokeWidth);

		valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		valuePaint.setColor(white_full_color);
		valuePaint.setStyle(Paint.Style.FILL);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setFakeBoldText(true);
		valuePaint.setTextSize(DisplayUtils.dip2px(getContext(), valueSize));

		unitPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		unitPaint.setColor(white_full_color);
		unitPaint.setStyle(Paint.Style.FILL);
		unitPaint.setTextAlign(Paint.Align.CENTER);
		unitPaint.setTextSize(DisplayUtils.dip2px(getContext(), unitSize));

		secondPath = new Path();
		path = new Path();
		decimalFormat = new DecimalFormat("0.0");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(secondPath, secondProgressPaint);
		canvas.drawPath(path, progressPaint);
		drawSpeedText(canvas);
		drawDirectionCir(canvas);
		drawAngleText(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Only the right and bottom padding are subtracted, and the gauge is a square of this side
		// anchored at the top-left corner.
		mBigBackgroundWidth = Math.min(getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		// A scale of -1 keeps the sizes set in init; any other scale multiplies the stroke widths
		// and text sizes, with text sizes truncated to whole dp.
		if (maxWScale != -1) {
			progressPaint.setStrokeWidth(strokeWidth * maxWScale);
			secondProgressPaint.setStrokeWidth(strokeWidth * maxWScale);

			speedScaleTextPaint.setTextSize(DisplayUtils.dip2px(getContext(), (int) (speedScaleSize * maxWScale)));

			valuePaint.setTextSize(DisplayUtils.dip2px(getContext(), (int) (valueSize * maxWScale)));

			unitPaint.setTextSize(DisplayUtils.dip2px(getContext(), (int) (unitSize * maxWScale)));
		}

		// Clearing path drops the old speed arc; it is rebuilt from the current speed below.
		path.reset();
		secondPath.reset();

		tableRectF = new RectF(strokeWidth, strokeWidth, mBigBackgroundWidth - strokeWidth, mBigBackgroundWidth - strokeWidth);
		secondPath.addArc(tableRectF, speedAngle[0], speedAngle[1]);
		// The dash length comes from the full track length: a 657 px arc gives (657 - 57) / 20 =
		// 30 px dashes with 3 px gaps. Both paints share the effect, so the speed dashes line up
		// with the track dashes.
		float remainder = new PathMeasure(secondPath, false).getLength() - 57;
		float fraction = remainder / 20;
		DashPathEffect effect = new DashPathEffect(new float[] { fraction, 3 }, 0);
		// The sweep gradient starts at the 3 o'clock direction and runs clockwise around the
		// center, from opaque to nearly transparent blue; as a shader it replaces the white paint
		// color on the speed arc.
		SweepGradient sweepGradient = new SweepGradient(mBigBackgroundWidth / 2f, mBigBackgroundWidth / 2f, SWEEP_GRADIENT_COLORS, null);

		secondProgressPaint.setPathEffect(effect);
		progressPaint.setPathEffect(effect);
		progressPaint.setShader(sweepGradient);
		// Rebuilds the speed arc for the new rectangle from the stored speed.
		setSpeedValue(curSpeedValue);

	}

	public void setAngleValue(float value) {
		curAngleValue = value;
		invalidate();
	}

	public void setMaxSpeedValue(float value) {
		// The value is only stored; the arc changes at the next setSpeedValue call.
		this.maxSpeedValue = value;
	}

	public void setMaxWScale(float maxWScale) {
		// The scale is applied only in onSizeChanged, so a new scale shows after the next size
		// change.
		this.maxWScale = maxWScale;
		invalidate();
	}

	public void setSpeedValue(float value) {
		curSpeedValue = value;
		path.reset();
		// The sweep is proportional to speed: 100 with the default maximum of 200 gives 135°,
		// ending at the top; values above the maximum are capped at the full 270°.
		float heightAngle = curSpeedValue / maxSpeedValue * speedAngle[1];

		// tableRectF is null until the first size change, so speeds set earlier are only stored,
		// and they are drawn once onSizeChanged calls back here.
		if (tableRectF != null) {
			path.addArc(tableRectF, speedAngle[0], Math.min(heightAngle, speedAngle[1]));
		}
		invalidate();
	}

}
