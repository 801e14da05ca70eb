/*
 * Shows the image through three matrices. baseMatrix fits and centres the image in the padded
 * view, suppMatrix holds the user's zoom and pan, and drawMatrix is their product, set as the
 * image matrix. Gestures change only suppMatrix, and every change ends in applyMatrix, which
 * adjusts suppMatrix so the image stays centred when smaller than the view and leaves no gap at an
 * edge when larger. A new image or view size rebuilds baseMatrix, and a new image also clears the
 * zoom. getScale reads the zoom from suppMatrix alone, so 1 means the fitted size.
 */
package com.bririrex.app.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image in the centre and lets the user zoom it (pinch or double
 * tap, up to {@link #MAX_SCALE}) and pan it while zoomed. A single tap is a click; a fling on the
 * unzoomed image goes to the {@link OnSingleFlingListener}.
 */
public class PhotoView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnSingleFlingListener onSingleFlingListener;
    private boolean transformsEnabled = true;
    /**
     * Unbounded by default, so the image is scaled up or down to fit, whatever its size.
     */
    protected float maxInitialScale = Float.MAX_VALUE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the matrix scale type, the ImageView draws using the matrix given to
        // setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch factors build on each other event by event; zoomBy keeps the total between
                // 1 and MAX_SCALE.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!transformsEnabled) {
                    return false;
                }
                // The 1.01 margin treats tiny float error after zooming out as unzoomed. A double
                // tap on the fitted image zooms to 2x at the tap; a double tap on a zoomed image
                // resets it.
                if (getScale() > 1.01f) {
                    resetTransformations();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= 1.01f || !transformsEnabled) {
                    return false;
                }
                // Scroll distances are the finger's movement reversed, so negating them moves the
                // image with the finger; applyMatrix then stops it at the edges.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null when the gesture's down event was not seen, so the listener only
                // gets flings with both events.
                if (getScale() <= 1.01f && onSingleFlingListener != null && e1 != null) {
                    return onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }
        });
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        onSingleFlingListener = listener;
    }

    public void enableImageTransforms(boolean enable) {
        transformsEnabled = enable;
        if (!enable) {
            resetTransformations();
        }
    }

    /** The most the image is enlarged to fit the view when it is shown (1 keeps small images small). */
    public void setMaxInitialScale(float scale) {
        maxInitialScale = scale;
        // Rebuilds the fit at once; the zoom held in suppMatrix is kept.
        updateBaseMatrix();
    }

    /** Back to the fitted, unzoomed image. */
    public void resetTransformations() {
        suppMatrix.reset();
        applyMatrix();
    }

    public float getScale() {
        // Reads only the x scale; zoomBy always scales x and y by the same factor, and translation
        // does not change it.
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** The image's bounds on screen, or null without an image. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the image's own size through drawMatrix. The same RectF is reused and returned on
        // each call.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void zoomBy(float factor, float fx, float fy) {
        // Clamps the resulting zoom first, then works back to the factor that reaches it: at 3.5x,
        // a factor of 2 becomes 4/3.5, about 1.14. Zooming out stops at the fitted size.
        float target = Math.max(1f, Math.min(getScale() * factor, MAX_SCALE));
        factor = target / getScale();
        suppMatrix.postScale(factor, factor, fx, fy);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix == null) {
            return; // called by the ImageView constructor, before this view is set up
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without an image, or before the view has a size, baseMatrix stays the identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // Fits the image inside the padded area keeping its aspect ratio, capped at
            // maxInitialScale. A 2000x1000 image in a 1000x1000 area gets scale 0.5 and is moved
            // 250 px down to centre it.
            float scale = Math.min(Math.min(vw / (float) d.getIntrinsicWidth(), vh / (float) d.getIntrinsicHeight()), maxInitialScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(getPaddingLeft() + (vw - d.getIntrinsicWidth() * scale) / 2f,
                    getPaddingTop() + (vh - d.getIntrinsicHeight() * scale) / 2f);
        }
        applyMatrix();
    }

    /** Keeps the zoomed image covering the view where it can, then draws it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF r = getDisplayRect();
        if (r != null) {
            float dx = 0;
            float dy = 0;
            int w = getWidth();
            int h = getHeight();
            // On each axis, an image smaller than the view is centred, and a larger one is pulled
            // back only when one of its edges has moved inside the view. For example, a 2000 px
            // wide image on a 1000 px view with its left edge at 100 is moved 100 px left.
            if (r.width() <= w) {
                dx = (w - r.width()) / 2f - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < w) {
                dx = w - r.right;
            }
            if (r.height() <= h) {
                dy = (h - r.height()) / 2f - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < h) {
                dy = h - r.bottom;
            }
            // The correction goes into suppMatrix so that later pans start from the corrected
            // place; drawMatrix is then rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (transformsEnabled) {
            // Pinch runs only while transforms are on; taps, double taps and flings are still
            // detected.
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to take over the touch, so dragging pans the image
        // instead of scrolling the parent.
        if (getScale() > 1.01f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Takes every touch so the detectors see the whole gesture; clicks therefore come only
        // through onSingleTapConfirmed.
        return true;
    }
}
