package com.bririrex.app.sdk.utils.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** A content Uri of a local file (the app's FileProvider, as ShareUtils uses) from Android 7 on. */
public class FileCompatUtils {
    public static final String AUTHORITY = "com.youmera.apps.camera.takephoto.fileprovider";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
