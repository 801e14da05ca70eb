/*
 * Deletes files by their paths, through MediaStore where possible. Each path is looked up in the
 * external files table by its DATA column; paths that are not found, or whose query fails, are
 * deleted directly with File. Entries that are found are deleted directly below Android 11. From
 * Android 11 on they are passed to a system delete request that the activity starts for result.
 */
package com.bririrex.app.sdk.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deleting media files from Android 11 on: the system asks the user (MediaStore delete request),
 * the answer comes to onActivityResult with requestCode. Files the media store does not know are
 * deleted at once.
 */
public class FileOptUtils {
    private static final String TAG = "FileOptUtils";

    public static boolean deleletFilesByMedia(Activity activity, int requestCode, ArrayList<VBaseFile> files) {
        ArrayList<String> paths = new ArrayList<>();
        for (VBaseFile f : files) {
            // Null entries and entries without localUrl are skipped.
            if (f != null && f.localUrl != null) paths.add(f.localUrl);
        }
        return deleletPathsByMedia(activity, requestCode, paths);
    }

    /** True when the system dialog was shown. */
    public static boolean deleletPathsByMedia(Activity activity, int requestCode, ArrayList<String> paths) {
        ContentResolver cr = activity.getContentResolver();
        List<Uri> uris = new ArrayList<>();
        Uri files = MediaStore.Files.getContentUri("external");
        for (String path : paths) {
            Uri uri = null;
            try (Cursor c = cr.query(files, new String[]{MediaStore.Files.FileColumns._ID},
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{path}, null)) {
                if (c != null && c.moveToFirst()) uri = ContentUris.withAppendedId(files, c.getLong(0));
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
            if (uri != null) uris.add(uri);
            else new File(path).delete();
        }
        // Returns false both when nothing needed the dialog and when the entries were deleted
        // without asking, so false does not mean failure.
        if (uris.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            for (Uri u : uris) cr.delete(u, null, null);
            return false;
        }
        try {
            PendingIntent pi = MediaStore.createDeleteRequest(cr, uris);
            // Returns true as soon as the intent is started; the files are not removed until the
            // user accepts.
            activity.startIntentSenderForResult(pi.getIntentSender(), requestCode, null, 0, 0, 0);
            return true;
        } catch (Exception e) {
            VLog.e(TAG, e);
            return false;
        }
    }
}
