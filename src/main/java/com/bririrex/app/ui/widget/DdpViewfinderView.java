/*
 * Draws a barcode-scanner viewfinder on top of the ViewfinderView base class. It paints a frame
 * bitmap over the framing rectangle and a mask or result tint outside it. Inside, it shows either
 * the captured result bitmap or a scan-line image sweeping down the frame, along with candidate
 * points. The sweep position comes from a ValueAnimator that onDraw starts lazily once framingRect
 * and previewSize exist. onDetachedFromWindow cancels and drops that animator, so a later draw
 * starts a fresh one. Candidate points appear large in the frame they arrive and small and faint
 * in the next, by swapping the base class's two point lists.
 */
package com.bririrex.app.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.fennera.youmera.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.List;

public class DdpViewfinderView extends ViewfinderView{
    /**
     * Current y of the scan line in view pixels. The animator listener writes it and onDraw reads
     * it.
     */
    private int dy;
    private final Bitmap cameraFrame;
    private final Bitmap centerLine;
    /**
     * Horizontal inset of the scan line from each side of the frame.
     */
    private final int dp25;
    private ValueAnimator animatorY;
    /**
     * Reused on every frame so onDraw does not allocate a rectangle per draw.
     */
    private final Rect centerLineRect;
    public DdpViewfinderView (Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraFrame = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera_frame);
        centerLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scan_center_line);
        dp25 = DisplayUtils.dip2px(context, 25);
        centerLineRect=new Rect();
    }

    /**
     * Cancelling stops the listener from invalidating a detached view. Nulling the animator lets
     * onDraw build a new one, using the framing rect current at that time, after the view is
     * attached again.
     */
    @Override protected void onDetachedFromWindow() {
        if(animatorY!=null&&animatorY.isRunning()){
            animatorY.cancel();
        }
        animatorY = null;
        super.onDetachedFromWindow();
    }

    public void onDraw(Canvas canvas) {
        refreshSizes();
        final Rect frame = framingRect;
        final Size previewSize = this.previewSize;
        if (frame == null || previewSize == null) {
            // Cannot draw without knowing frame and previewSize
            return;
        }
        // Starting here, after the null check, ensures framingRect is set when startAnimY reads
        // its top and bottom.
        if(animatorY==null){
            startAnimY();
        }

        final int width = getWidth();
        final int height = getHeight();

        // Drawn before the mask. The four mask rectangles lie outside the frame, so they do not
        // cover it.
        canvas.drawBitmap(cameraFrame, null, frame, paint);

        // Outside the frame is tinted with resultColor once a result bitmap exists, and with
        // maskColor while scanning.
        int leftRightBackgroundColor = resultBitmap != null ? this.resultColor : maskColor;
        paint.setColor(leftRightBackgroundColor);

        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Draw a red "laser scanner" line through the middle to show
            // decoding is active
            int middle = dy;
            if (centerLine != null) {
                // The line image is stretched into a strip 10 px high, inset dp25 from each side.
                // If the bitmap failed to decode, a 3 px laserColor bar is drawn instead.
                centerLineRect.set(frame.left + dp25, middle, frame.right - dp25,middle + 10);
                canvas.drawBitmap(centerLine, null, centerLineRect,paint);
            } else {
                paint.setColor(laserColor);
                canvas.drawRect(frame.left + dp25, middle - 1, frame.right - dp25, middle + 2, paint);
            }
            // Maps point coordinates from preview size into the frame. For example, a 600 px frame
            // over a 1200 px preview gives 0.5, so a point at x=400 lands 200 px right of
            // frame.left.
            float scaleX = frame.width() / (float) previewSize.width;
            float scaleY = frame.height() / (float) previewSize.height;

            int frameLeft = frame.left;
            int frameTop = frame.top;
            //draw the last possible result points
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
                // Cleared after drawing, so old points show for a single frame only.
                lastPossibleResultPoints.clear();
            }
            //draw the current possible result points
            if (!this.possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : this.possibleResultPoints) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
                // Swap: the points just drawn become the last-points list for the next frame. The
                // old list, already empty, becomes the current list and is cleared.
                List<ResultPoint> temp = this.possibleResultPoints;
                List<ResultPoint> currentPossible = this.possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                currentPossible.clear();
            }
            // While scanning, redraws only the frame area every 80 ms. The area is widened by 6 px
            // so the 6 px circles at the edges are included. The animator listener also
            // invalidates the whole view on each update.
            postInvalidateDelayed(80L, frame.left-6, frame.top-6, frame.right + 6, frame.bottom + 6);
        }
    }

    public void startAnimY(){
        // Sweeps from framing top to bottom in 4 s at constant speed, jumping back to the top on
        // each repeat. The range stays fixed at the framingRect seen when the sweep started.
        animatorY=ValueAnimator.ofInt(framingRect.top,framingRect.bottom);
        animatorY.setDuration(4000);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setInterpolator(new LinearInterpolator());
        animatorY.addUpdateListener(animation -> {
            dy=(int)animation.getAnimatedValue();
            postInvalidate();
        });
        animatorY.start();
    }
}
