package com.bririrex.app.ui.handlerview;

import android.content.Context;

/**
 * The cloud album tab of pictures the camera captured on request (alarm type 74).
 */
public class CloudAlbumCaptureView extends CloudCommonView {

    private int lastType = -1;

    public CloudAlbumCaptureView(Context context) {
        super(context);
    }

    @Override
    public void setData(int type) {
        lastType = type;
        super.setData(type);
    }

    /** Reloads the captures from the first page (after a pull, or when the screen comes back). */
    public void queryCollectionData() {
        if (lastType < 0) {
            return;
        }
        reset();
        super.setData(lastType);
    }
}
