package com.bririrex.app.ui.widget.photoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The zoomable image of an image pager page: it holds one bitmap and tells the pager whether a
 * horizontal drag should pan the zoomed image instead of turning the page.
 */
public class PhotoView extends com.bririrex.app.ui.widget.photoview.PhotoView {
    private Bitmap photo;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindPhoto(Bitmap bitmap) {
        photo = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getPhoto() {
        return photo;
    }

    /** Lets go of the bitmap (the caller may recycle it). */
    public void clear() {
        photo = null;
        setImageDrawable(null);
    }

    /** True while a drag to the left would still pan the zoomed image. */
    public boolean interceptMoveLeft(float origX, float origY) {
        RectF r = getDisplayRect();
        return getScale() > 1.01f && r != null && r.right > getWidth() + 1;
    }

    /** True while a drag to the right would still pan the zoomed image. */
    public boolean interceptMoveRight(float origX, float origY) {
        RectF r = getDisplayRect();
        return getScale() > 1.01f && r != null && r.left < -1;
    }
}
