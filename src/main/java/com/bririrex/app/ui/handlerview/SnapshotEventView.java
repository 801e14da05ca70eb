/*
 * Shows the device's snapshots through AlbumListDisplay with its own empty picture and text, and
 * reloads whenever localResMgr posts 197892. init registers for the message and onDestroy removes
 * the registration, so the two are meant to be called as a pair.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.fennera.youmera.R;

/**
 * The camera's photo list (the photos tab of the camera screen): an AlbumListDisplay of
 * snapshots that reloads when the file lists change (message 197892).
 */
public class SnapshotEventView extends AlbumListDisplay {

    public SnapshotEventView(Context context) {
        super(context);
    }

    public SnapshotEventView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void init(Intent intent) {
        // Registers before the parent loads its data.
        AppLib.getInstance().localResMgr.register(197892, this);
        super.init(intent);
        setEmptyImage(R.drawable.ic_video_nodata);
        setEmptyText(getContext().getResources().getString(R.string.title_image_nodata));
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        if (what == 197892) {
            // Reloads through initData(false); other message numbers go to AlbumListDisplay.
            initData(false);
            return false;
        }
        return super.msgArrival(what, obj);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent's own teardown.
        AppLib.getInstance().localResMgr.unRegister(this);
    }

    public Device getDevice() {
        return device;
    }
}
