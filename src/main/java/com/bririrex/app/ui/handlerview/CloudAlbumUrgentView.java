package com.bririrex.app.ui.handlerview;

import android.content.Context;

/**
 * The cloud album tab of urgent events the camera uploaded after a collision (alarm type 54).
 */
public class CloudAlbumUrgentView extends CloudCommonView {

    public CloudAlbumUrgentView(Context context) {
        super(context);
    }
}
