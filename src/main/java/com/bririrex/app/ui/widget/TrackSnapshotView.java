package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The snapshot of a track's map, shown with rounded corners and kept as a bitmap for sharing.
 */
public class TrackSnapshotView extends RoundAngleImageView {
    private Bitmap snapshot;

    public TrackSnapshotView(Context context) {
        super(context);
    }

    public TrackSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSnapshot(Bitmap bitmap) {
        snapshot = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getSnapshot() {
        return snapshot;
    }
}
