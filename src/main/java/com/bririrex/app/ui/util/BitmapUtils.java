/*
 * Draws a view's drawing cache into a caller-supplied bitmap, centred with the view's aspect ratio
 * kept, and rescales a bitmap to a target size with a matrix, recycling the source. Both methods
 * return null on null input; the first also returns null when there is no cache or drawing throws.
 */
package com.bririrex.app.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;

public class BitmapUtils {

	/**
	 * 根据view生成图片
	 * @param view
	 * @param srcBitmap
	 * @return
	 */
	public static Bitmap makeBitmapFromView(View view,Bitmap srcBitmap) {
		if (view == null||srcBitmap==null){
			return null;
		}
		try{
			// The false argument asks for the unscaled cache; when none is available the method
			// returns null.
			Bitmap viewBitmap = view.getDrawingCache(false);
			if (viewBitmap == null){
				return null;
			}
			
			Canvas canvas = new Canvas(srcBitmap);
			// Clears the target to transparent first, so the margins left outside dst hold no old
			// pixels.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			Rect src = new Rect(0, 0, viewBitmap.getWidth(), viewBitmap.getHeight());
			Rect dst = new Rect();
			float srcRatio = viewBitmap.getWidth() * 1f / viewBitmap.getHeight();
			// True when the view is narrower for its height than the target, so height fills and
			// side margins appear; e.g. a 100x200 view (ratio 0.5) into 400x400 gives dst left
			// 100, right 300.
			boolean lrFilled = srcRatio < srcBitmap.getWidth() * 1f / srcBitmap.getHeight();
			//左右贴图
			if (lrFilled) {
				dst.top = 0;
				dst.bottom = srcBitmap.getHeight();
				//高度撑满的情况下,重新计算宽度
				dst.left = (int) ((srcBitmap.getWidth() - srcRatio*srcBitmap.getHeight())/2);
				dst.right = srcBitmap.getWidth() - dst.left;
			} else {
				dst.left = 0;
				dst.right = srcBitmap.getWidth();
				// Width fills here, and the leftover height is split evenly above and below.
				dst.top = (int) ((srcBitmap.getHeight() - srcBitmap.getWidth() / srcRatio)/2);
				dst.bottom = srcBitmap.getHeight() - dst.top;
			}
			Paint paint = new Paint();
			canvas.drawBitmap(viewBitmap, src, dst, paint);
			
			return srcBitmap;
		}catch(Exception e){
			return null;
		}
	}
	
	
	/**
	 * 缩放图片到指定宽高
	 *
	 * @param origin
	 *            原图
	 * @param newWidth
	 *            新的宽度
	 * @param newHeight
	 *            新的高度
	 * @return 新的bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
		if (origin == null) {
			return null;
		}
		int height = origin.getHeight();
		int width = origin.getWidth();
		Matrix matrix = new Matrix();
		matrix.postScale(newWidth / width, newHeight / height);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
		// Recycles the source only when createBitmap returned a separate object, so callers must
		// not use origin afterwards.
		if (!origin.isRecycled() && !origin.equals(newBM)) {
			origin.recycle();
		}
		return newBM;
	}
}
