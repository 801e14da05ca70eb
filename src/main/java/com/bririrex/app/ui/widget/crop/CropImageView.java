/*
 * Tracks two rectangles in view coordinates: imageRect, where the fitted bitmap is drawn, and
 * cropRect, the window inside it. imageRect is rebuilt from the image matrix when needed, and
 * cropRect returns to its default whenever the bitmap, ratio or layout changes. Touches edit
 * cropRect through dragMode, which is set on the down event and cleared when the gesture ends.
 */
package com.bririrex.app.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted in the view with a crop window over it: dragging inside the window moves
 * it, dragging near a corner resizes it (keeping the aspect ratio when it is fixed). The part of
 * the bitmap under the window is {@link #getCroppedImage()}.
 */
public class CropImageView extends AppCompatImageView {
    public static final int GUIDELINES_OFF = 0;
    public static final int GUIDELINES_ON_TOUCH = 1;
    public static final int GUIDELINES_ON = 2;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * Side of the square around a corner that still counts as grabbing it, 24 dp; minSize is the
     * smallest window side while resizing, 40 dp.
     */
    private final float touchRadius;
    private final float minSize;
    private Bitmap bitmap;
    private int guidelines = GUIDELINES_ON_TOUCH;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    /** 0 none, 1 move, 2-5 corners lt, rt, rb, lb. */
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFFFFFFF);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0x99FFFFFF);
        shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // Posted so the window is computed after the view has laid out and set the image matrix;
        // before that imageRect would be empty.
        post(this::resetCropRect);
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
    }

    public void setAspectRatio(int x, int y) {
        if (x > 0 && y > 0) {
            aspectX = x;
            aspectY = y;
        }
        resetCropRect();
    }

    private void updateImageRect() {
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Maps the bitmap bounds through the FIT_CENTER matrix, then shifts by padding to get view
        // coordinates; with no bitmap or before layout the rect stays empty.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
    }

    /** The largest window of the ratio (the whole image when free) centred on the image. */
    private void resetCropRect() {
        updateImageRect();
        if (imageRect.isEmpty()) {
            return;
        }
        float w = imageRect.width();
        float h = imageRect.height();
        if (fixedAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            // Wider than the ratio: keep the height and narrow the width, else keep the width.
            // E.g. a 400x300 image with ratio 1:1 gives a centred 300x300 window.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /** The bitmap part under the crop window, or the whole bitmap when there is no window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        updateImageRect();
        if (imageRect.isEmpty() || cropRect.isEmpty()) {
            return bitmap;
        }
        // View-to-bitmap scale: a 1200-pixel-wide bitmap shown 400 wide gives 3, so a window
        // starting 50 px right of the image edge starts at bitmap x 150.
        float sx = bitmap.getWidth() / imageRect.width();
        float sy = bitmap.getHeight() / imageRect.height();
        // Clamping keeps the start inside the bitmap and the size between 1 and the space left to
        // the edge, which createBitmap requires.
        int x = clamp((int) ((cropRect.left - imageRect.left) * sx), 0, bitmap.getWidth() - 1);
        int y = clamp((int) ((cropRect.top - imageRect.top) * sy), 0, bitmap.getHeight() - 1);
        int w = clamp((int) (cropRect.width() * sx), 1, bitmap.getWidth() - x);
        int h = clamp((int) (cropRect.height() * sy), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any size change puts the window back to its default, dropping the user's adjustments.
        if (changed) {
            resetCropRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // Four shade bands surround the window: full-width strips above and below it, and side
        // strips only as tall as it, so no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        // && binds before ||: lines always show with GUIDELINES_ON, and with GUIDELINES_ON_TOUCH
        // only while a drag is active. The lines split the window into thirds.
        if (guidelines == GUIDELINES_ON || guidelines == GUIDELINES_ON_TOUCH && dragMode != 0) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3f;
                float y = cropRect.top + cropRect.height() * i / 3f;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, guidePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are checked before the interior, so a touch near a corner resizes the
                // window even when it is also inside it.
                dragMode = near(x, y, cropRect.left, cropRect.top) ? 2 : near(x, y, cropRect.right, cropRect.top) ? 3
                        : near(x, y, cropRect.right, cropRect.bottom) ? 4 : near(x, y, cropRect.left, cropRect.bottom) ? 5
                        : cropRect.contains(x, y) ? 1 : 0;
                lastX = x;
                lastY = y;
                invalidate();
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    // Each step is clamped so the window stops at the image edges: dx lies between
                    // the room on the left (zero or less) and the room on the right.
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(x - lastX, imageRect.right - cropRect.right));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(y - lastY, imageRect.bottom - cropRect.bottom));
                    cropRect.offset(dx, dy);
                } else if (dragMode > 1) {
                    resizeCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragMode = 0;
                invalidate();
                return true;
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchRadius && Math.abs(y - py) <= touchRadius;
    }

    private void resizeCorner(float x, float y) {
        // The finger is held inside the image, and the corner opposite the grabbed one stays
        // fixed.
        x = Math.max(imageRect.left, Math.min(x, imageRect.right));
        y = Math.max(imageRect.top, Math.min(y, imageRect.bottom));
        boolean left = dragMode == 2 || dragMode == 5;
        boolean top = dragMode == 2 || dragMode == 3;
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        // Size comes from the distance to the fixed corner, so crossing past it does not flip the
        // window; it grows again on the original side.
        float w = Math.max(minSize, Math.abs(x - fixedX));
        float h = Math.max(minSize, Math.abs(y - fixedY));
        if (fixedAspectRatio) {
            // With a fixed ratio, height follows width, e.g. 4:3 with width 200 gives height 150.
            h = w * aspectY / aspectX;
        }
        float nl = left ? fixedX - w : fixedX;
        float nt = top ? fixedY - h : fixedY;
        RectF r = new RectF(nl, nt, nl + w, nt + h);
        // A result that would leave the image is dropped, and the window keeps its last shape.
        // This covers a minimum-size window at an edge and a ratio-driven height that is too tall.
        if (imageRect.contains(r)) {
            cropRect.set(r);
        }
    }
}
