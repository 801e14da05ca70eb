/*
 * Draws an animated road lane as a trapezoid with a column of chevrons sliding down it.
 * updateViewData scales the SRLoadData corner fractions to the view size, picks the paint style,
 * sizes the chevron count and starts a frame. Each refreshView call advances a shared progress
 * counter and invalidates. onDraw then fills the trapezoid, or strokes only its two sides when
 * srInfo is 2. It then lays out and paints each chevron from the same counter, so chevrons slide
 * and fade together. onSizeChanged reruns updateViewData, because every coordinate depends on the
 * view size.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆行驶时的车道视图
 * 
 */
public class CarRoadView extends View {

	private static final String TAG = "CardRoadView";
	private Path trapezoidPath; // 梯形
	// 梯形的四个点
	private float leftTopXDivideWidth, leftTopYDivideHeight, leftBottomXDivideWidth, leftBottomYDivideHeight,
			rightTopXDivideWidth, rightTopYDivideHeight, rightBottomXDivideWidth, rightBottomYDivideHeight;
	/**
	 * Corner points of the single chevron currently being laid out; setTriangleData overwrites
	 * them for each index just before drawTriangle reads them.
	 */
	private float leftTopX, leftTopY, middleTopX, middleTopY, rightTopX, rightTopY, middleBottomX, middleBottomY,
			leftBottomX, leftBottomY, rightBottomX, rightBottomY;
	private int screenWith, screenHigh;// 屏幕的宽高
	private Paint trapezoidPaint, roadLinePaint;// 梯形、线的画笔
	private Path trianglePath;// 三角形
	public static final int[] LINEAR_GRADIENT_COLORS = { Color.parseColor("#0000f6ff"),
			Color.parseColor("#FF00f6ff"), Color.parseColor("#FF00f6ff"), Color.parseColor("#0000f6ff") };
	private Paint trianglePaint;
	private float maxAngle = 180; // (暂时未用)
	private float triangleAngle = 18;// 三角形对应的角度
	private float triangleDistance = 6; // 上下三角形的间距
	private float currentAngle; // 曲线对应的角度
	private float trapezoidHeight; // 梯形的高度
	private SRLoadData data;
	private boolean isDataOk;// data数据是否ok
	private Shader mShader;
	private int pressingState;
	private String triangleColor = "FED27D";
	private String trapezoidColor = "#4d03274C";
	private float triangleMove;// 三角形偏移值
	private int triangleNum;// 三角形个数
	/**
	 * Animation progress; refreshView keeps it cycling from 1 to translateMax, and it drives both
	 * chevron size and slide distance.
	 */
	private int translateTriangleNum=0;//三角形展示透明进度值
	private int translateMax=10;//偏移总进度值
	/**
	 * Maps chevron index to a two-digit alpha prefix such as "#33", which is later joined with a
	 * six-digit RGB string to form an ARGB colour.
	 */
	private Map<Integer, String> mapsColor = new HashMap<Integer, String>();//三角形透明度关系集合
	/**
	 * Starts at a value that is neither 1 nor 2, so the view begins with the default colours and
	 * the filled trapezoid.
	 */
	private int srInfo = -200;// 限速信息
	
	public CarRoadView(Context context) {
		super(context);
		init(context);
	}

	public CarRoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CarRoadView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void drawTrapezoid(Canvas canvas) {
		// Both side lines use a mirrored gradient that is transparent at its ends and opaque in
		// between, so the edges fade out at top and bottom.
		if (isShowSRSpeed()) {
			roadLinePaint
					.setShader(new LinearGradient(leftTopXDivideWidth, leftTopYDivideHeight, leftBottomXDivideWidth,
							leftBottomYDivideHeight, LINEAR_GRADIENT_COLORS, null, Shader.TileMode.MIRROR));
			canvas.drawLine(leftTopXDivideWidth, leftTopYDivideHeight, leftBottomXDivideWidth, leftBottomYDivideHeight,
					roadLinePaint);
			roadLinePaint.setShader(new LinearGradient(rightBottomXDivideWidth, rightBottomYDivideHeight,
					rightTopXDivideWidth, rightTopYDivideHeight, LINEAR_GRADIENT_COLORS, null, Shader.TileMode.MIRROR));
			canvas.drawLine(rightBottomXDivideWidth, rightBottomYDivideHeight, rightTopXDivideWidth,
					rightTopYDivideHeight, roadLinePaint);
		} else {
			// 梯形
			if (trapezoidPath == null)
				trapezoidPath = new Path();
			// The path object is reused across frames, so reset clears the previous outline before
			// the corners are traced top-left, bottom-left, bottom-right, top-right.
			trapezoidPath.reset();
			trapezoidPath.moveTo(leftTopXDivideWidth, leftTopYDivideHeight); // 左上点
			trapezoidPath.lineTo(leftBottomXDivideWidth, leftBottomYDivideHeight); // 左下点
			trapezoidPath.lineTo(rightBottomXDivideWidth, rightBottomYDivideHeight); // 右下点
			trapezoidPath.lineTo(rightTopXDivideWidth, rightTopYDivideHeight);// 右上点
			trapezoidPath.close();
			canvas.drawPath(trapezoidPath, trapezoidPaint);
		}
	}

	private void drawTriangle(Canvas canvas) {
		if (trianglePath == null)
			trianglePath = new Path();
		// The outline runs apex, left arm, lower left, lower apex, lower right, right arm, giving
		// a chevron whose thickness is roughly triangleDistance.
		trianglePath.reset();
		trianglePath.moveTo(middleTopX, middleTopY); // 中间上点
		trianglePath.lineTo(leftTopX, leftTopY); // 左上点
		trianglePath.lineTo(leftBottomX, leftBottomY); // 左中点
		trianglePath.lineTo(middleBottomX, middleBottomY); // 中间下点
		trianglePath.lineTo(rightBottomX, rightBottomY); // 右中点
		trianglePath.lineTo(rightTopX, rightTopY);// 右上点
		trianglePath.close();
		canvas.drawPath(trianglePath, trianglePaint);
	}

	private void init(Context context) {
		// 梯形
		trapezoidPaint = new Paint();
		trapezoidPaint.setColor(Color.parseColor(trapezoidColor));
		trapezoidPaint.setStyle(Paint.Style.FILL);
		trapezoidPaint.setAntiAlias(true);
		// 三角形
		trianglePaint = new Paint();
		trianglePaint.setColor(Color.parseColor("#00f6ff"));
		trianglePaint.setStyle(Paint.Style.FILL);
		trianglePaint.setAntiAlias(true);
		// 左右侧线paint
		roadLinePaint = new Paint();
		roadLinePaint.setColor(Color.parseColor("#00f6ff"));
		roadLinePaint.setStyle(Paint.Style.STROKE);
		roadLinePaint.setAntiAlias(true);
		roadLinePaint.setStrokeWidth(DisplayUtils.dip2px(context, 2));
		// Chevron thickness is 2dp, which overrides the field's initial value.
		triangleDistance = DisplayUtils.dip2px(getContext(), 2);
	}

	/**
	 * 当前新年限速
	 * @return
	 */
	private boolean isShowSRNewYear() {
		return srInfo == 1;
	}
	
	/**
	 * 当前超速限速
	 * @return
	 */
	private boolean isShowSRSpeed() {
		return srInfo == 2;
	}
	
	private void setShader(int value) {
		// The gradient is rebuilt on every update, so it follows the current bottom-edge
		// coordinates. The initial state is 0, matching the plain fill set in init.
		if (this.pressingState == value && value != 1 && value != 2)
			return;
		this.pressingState = value;
		// States 1 and 2 both clear the paint and apply a red gradient along the bottom edge; 1
		// runs strong-left to faint-right and 2 runs the reverse.
		if (value == 1) {
			// 红+渐变色
			trapezoidPaint.reset();
			trapezoidPaint.setStyle(Paint.Style.FILL);
			trapezoidPaint.setAntiAlias(true);
			mShader = new LinearGradient(leftBottomXDivideWidth, leftBottomYDivideHeight, // 只设置底部
					rightBottomXDivideWidth, rightBottomYDivideHeight, // 只设置底部
					new int[] { Color.parseColor("#aaff0000"), Color.parseColor("#22ff0000") }, new float[] { 0.1f, 1 },
					Shader.TileMode.CLAMP);
			trapezoidPaint.setShader(mShader);
		} else if (value == 2) {
			// 红+渐变色
			trapezoidPaint.reset();
			trapezoidPaint.setStyle(Paint.Style.FILL);
			trapezoidPaint.setAntiAlias(true);
			mShader = new LinearGradient(leftBottomXDivideWidth, leftBottomYDivideHeight, // 只设置底部
					rightBottomXDivideWidth, rightBottomYDivideHeight, // 只设置底部
					new int[] { Color.parseColor("#22ff0000"), Color.parseColor("#aaff0000") }, new float[] { 0.1f, 1 },
					Shader.TileMode.CLAMP);
			trapezoidPaint.setShader(mShader);
		} else {
			// Any other state goes back to the plain fill in the current trapezoidColor.
			trapezoidPaint.reset();
			trapezoidPaint.setColor(Color.parseColor(trapezoidColor));
			trapezoidPaint.setStyle(Paint.Style.FILL);
			trapezoidPaint.setAntiAlias(true);
		}
	}

	private void setTriangleData(int ii, float currentAngle, float triangleDis) {
		setTriangletransparent(ii);
		// 1.设置中上点Y坐标(H轴坐标)
		float middleToptY = leftTopYDivideHeight + triangleDis;
		float toptDisWidth = trapezoidHeight * (float) ii / triangleNum;// 上下底边的高度差，间隔=梯形高度*个数/三角形个数
		// 左右两边的倾斜角度
		float leftAngle = triangleAngle - 0;
		float rightAngle = triangleAngle + 0;

		// 2.定义三角形宽度
		float triangleTemWWidth = (rightTopXDivideWidth - leftTopXDivideWidth) / 4;
		if (triangleTemWWidth <= getWidth() / 32) {
			triangleTemWWidth = getWidth() / 32;
		}
		if (triangleTemWWidth >= getWidth() / 24) {
			triangleTemWWidth = getWidth() / 24;
		}

		// 3.三角形边长，随序号和进度增大
		float triangleStep = triangleTemWWidth / triangleNum;
		// Arm length grows with index and progress; with base 45, 5 chevrons (step 9), index 2 and
		// progress 5, it is 22.5 + 4.5 + 18 = 45, so arms span about 42.8 px across and 13.9 px
		// down at 18 degrees.
		float triangleSideTransmutation = triangleTemWWidth / 2
				+ ((float) translateTriangleNum / translateMax * triangleStep + triangleStep * (float) ii);
		float triangleTemHLeft = (float) (Math.sin(Math.toRadians(leftAngle)) * triangleSideTransmutation);
		float triangleTemWLeft = (float) (Math.cos(Math.toRadians(leftAngle)) * triangleSideTransmutation);
		VLog.v(TAG, "triangleSideTransmutation:" + triangleSideTransmutation + "  triangleTemHLeft:" + triangleTemHLeft);
		float triangleTemHRight = (float) (Math.sin(Math.toRadians(rightAngle)) * triangleSideTransmutation);
		float triangleTemWRight = (float) (triangleSideTransmutation * Math.cos(Math.toRadians(rightAngle)));

		// 4.中上点X坐标(W轴坐标),中间位置
		middleTopX = (rightTopXDivideWidth - leftTopXDivideWidth) / 2 + leftTopXDivideWidth
				- (triangleNum / 2.0f - (float) ii) * 0;
		// 5.中下点X坐标(W轴坐标)
		middleBottomX = (float) (middleTopX + triangleDistance * Math.sin(Math.toRadians(0)));

		// 6.中上点Y坐标(H轴坐标)
		middleTopY = middleToptY + toptDisWidth - DisplayUtils.dip2px(getContext(), 6);
		// 7.中下点Y坐标
		middleBottomY = (float) (middleTopY + triangleDistance
				- triangleDistance * Math.sin(Math.toRadians(Math.abs(0.0f))));

		// 8.左右两侧的点
		leftTopX = middleTopX - triangleTemWLeft;

		// The lower points sit half a thickness plus 1dp farther out and 1dp lower than the upper
		// arm ends, which keeps the stroke width even along the slanted arms.
		leftBottomX = -DisplayUtils.dip2px(getContext(), 1) + middleBottomX - triangleTemWLeft - triangleDistance / 2;

		leftTopY = middleTopY + triangleTemHLeft;

		leftBottomY = DisplayUtils.dip2px(getContext(), 1) + triangleTemHLeft + middleBottomY;

		rightTopX = middleTopX + triangleTemWRight;

		rightBottomX = DisplayUtils.dip2px(getContext(), 1) + middleBottomX + triangleTemWRight + triangleDistance / 2;

		rightTopY = middleTopY + triangleTemHRight;

		rightBottomY = DisplayUtils.dip2px(getContext(), 1) + triangleTemHRight + middleBottomY;
	}

	private void setTriangleNum() {
		float trapezoidHeightT = leftBottomYDivideHeight - leftTopYDivideHeight;
		// The height is only re-read when it moves by more than 20 px, so small jitter does not
		// change the count. A first height of 20 px or less leaves triangleNum at 0, and onDraw
		// then draws nothing.
		if(trapezoidHeight!=trapezoidHeightT){
			if( Math.abs(trapezoidHeight-trapezoidHeightT)>20) {
				// 根据梯形高的不同，设置显示的三角形个数
				trapezoidHeight = trapezoidHeightT;
				// Thresholds are twelfths of the view height; the middle two bands both give 5.
				if (trapezoidHeight > screenHigh * 4.0f / 12) {
					triangleNum = 6;
				} else if (trapezoidHeight > screenHigh * 3.0f / 12) {
					triangleNum = 5;
				} else if (trapezoidHeight > screenHigh * 2.0f / 12) {
					triangleNum = 5;
				} else if (trapezoidHeight > screenHigh * 1.0f / 12) {
					triangleNum = 3;
				} else {
					triangleNum = 2;
				}
			}
		}

		for (int i = 0; i < triangleNum; i++) {
			// Alpha rises with index; for 5 chevrons it is 51, 102, 153, 204 and 255, stored as
			// "#33" through "#ff".
			int sc = (int) (255 * ((float) (i + 1) / triangleNum));
			String sc16 = Integer.toHexString(sc&0xff);
			if(sc16.length()==1){
				sc16 = "0" + sc16;
			}
			sc16 = "#" + sc16;
			mapsColor.put(i, sc16);
		}
	}
	/**
	 * 设置三角形全透明度
	 * @param ii
	 */
	private void setTriangletransparent(int ii) {
		// The last chevron only changes colour once progress exceeds triangleNum; otherwise it
		// keeps the colour left on the paint by the previous index.
		if (ii == mapsColor.size() - 1) {
			if (triangleNum < translateTriangleNum) {
				// 最后一个三角形的透明色
				int ii1 = (int) ((triangleNum - 1) - (float) (triangleNum - 1) * translateTriangleNum / translateMax);
				trianglePaint.setColor(Color.parseColor(mapsColor.get(ii1) + triangleColor));
			}
		} else if (ii == 0) {
			// 第一个透明色
			int ii2 = (int) ((float) Integer.parseInt(mapsColor.get(0).substring(1, 3), 16) * translateTriangleNum
					/ translateMax);
			String translateHex = Integer.toHexString(ii2);
			VLog.v(TAG, "translate:" + ii2);
			// Values below 16 give a single hex digit, so a zero is padded in to keep the
			// two-digit alpha that parseColor needs.
			if (ii2 < 16) {
				translateHex = "#0" + translateHex;
			} else {
				translateHex = "#" + translateHex;
			}
			String color16 = translateHex + triangleColor;
			trianglePaint.setColor(Color.parseColor(color16));
		} else {
			trianglePaint.setColor(Color.parseColor(mapsColor.get(ii) + triangleColor));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 1.模型未设置时不显示（判断坐标）
		if (data == null)
			return;
		// Drawing is skipped until a count of at least 2 exists and the corner coordinates are
		// non-zero, which filters out layouts done before a size or data arrived.
		if(triangleNum<2)
			return;
		if(leftTopXDivideWidth==0
				||leftBottomXDivideWidth==0
				||rightTopXDivideWidth==0
				||rightTopYDivideHeight==0) {
			return;
		}
		// 绘制梯形
		drawTrapezoid(canvas);
		// At progress 1 the offset is 0, and at progress 10 it is 0.9 of one spacing. Resetting to
		// 1 then snaps each chevron back onto the slot its predecessor held, while the first fades
		// in, so the motion appears continuous.
		this.triangleMove = (trapezoidHeight / triangleNum) * ((float)(this.translateTriangleNum-1) / translateMax);// 设置三角形移动距离
		// 绘制三角形
		for (int i = 0; i < triangleNum; i++) {
			// 绘制中间三角形
			setTriangleData(i, this.currentAngle, this.triangleMove);
			drawTriangle(canvas);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWith = w; // 获取屏幕宽度
		screenHigh = h; // 获取屏幕高
		// Coordinates are fractions of the view size, so they must be rescaled whenever the size
		// changes; with null data this only invalidates.
		updateViewData(data, currentAngle);
	}
	// 显示三角形，逐一进度
	public void refreshView() {
		// Callers animate by calling this repeatedly; each call moves one step and requests a
		// redraw.
		this.translateTriangleNum++;
		if(this.translateTriangleNum>translateMax){
			this.translateTriangleNum=1;
		}
		invalidate();
	}

	/**
	 * 设置当前限速状态
	 */
	public void setSRInfo(int srInfo) {
		// Only stores the mode; colours change on the next updateViewData call, and the side-line
		// mode shows on the next draw.
		this.srInfo = srInfo;
	}
	
	public void updateViewData(SRLoadData data, float currentAngle) {
		if (isShowSRNewYear()) {
			triangleColor = "FED27D";
			trapezoidColor = "#4d03274C";
		} else {
			triangleColor = "00f6ff";
			trapezoidColor = "#4d00f6ff";
		}
		// Applied before setShader, so when the pressing state is unchanged and is neither 1 nor
		// 2, the early return still leaves the fill with the new colour.
		trapezoidPaint.setColor(Color.parseColor(trapezoidColor));
		
		this.data = data;
		if (data == null) {
			invalidate();
			return;
		}
		// 设置角度
		this.currentAngle = currentAngle;
		
		// 1.1 设置梯形四个点
		leftTopXDivideWidth = data.getLeftTopXDivideWidth() * screenWith;
		leftTopYDivideHeight = data.getLeftTopYDivideHeight() * screenHigh;
		leftBottomXDivideWidth = data.getLeftBottomXDivideWidth() * screenWith;
		leftBottomYDivideHeight = data.getLeftBottomYDivideHeight() * screenHigh;
		rightTopXDivideWidth = data.getRightTopXDivideWidth() * screenWith;
		rightTopYDivideHeight = data.getRightTopYDivideHeight() * screenHigh;
		rightBottomXDivideWidth = data.getRightBottomXDivideWidth() * screenWith;
		rightBottomYDivideHeight = data.getRightBottomYDivideHeight() * screenHigh;
		this.setShader(data.getPressingState());
		// 设置梯形区域
		setTriangleNum();
		// 绘制显示
		refreshView();
	}
}
