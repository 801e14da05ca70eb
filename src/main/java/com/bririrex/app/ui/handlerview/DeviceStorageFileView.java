package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of recordings on the camera's built-in storage that the user picks to copy to its TF
 * card (DeviceStorageMoveFileFragment): an AlbumListDisplay in file-move mode, with the selection
 * limited by the room left on the card.
 */
public class DeviceStorageFileView extends AlbumListDisplay {

    public DeviceStorageFileView(Context context) {
        super(context);
        setStorageFileMove(true);
        setDefaultSelectStatus(true);  // the page opens in selection mode (its title counts the picks)
    }

    public DeviceStorageFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStorageFileMove(true);
        setDefaultSelectStatus(true);  // the page opens in selection mode (its title counts the picks)
    }

    public DeviceStorageFileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStorageFileMove(true);
        setDefaultSelectStatus(true);  // the page opens in selection mode (its title counts the picks)
    }
}
