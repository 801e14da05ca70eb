/*
 * Static helpers for the video player. dip2px converts dip to pixels using the screen density.
 * isVideoThumbnailGet tests whether MediaMetadataRetriever can extract a frame from a path.
 * Display metrics come straight from the context's resources, and bitmap saving is passed to
 * ImgUtils.
 */
package com.bririrex.app.sdk.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;

import com.bririrex.app.sdk.utils.ImgUtils;

public class VPlayerUtil {
    public static int dip2px(Context context, int dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dip at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 pixels.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen size without the navigation bar. */
    public static DisplayMetrics getDisplaySizeNoHasVirtualKey(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** True when the phone's own decoder gives a frame of the video. */
    public static boolean isVideoThumbnailGet(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // With no time argument the retriever picks a frame itself; a null frame counts as no
            // thumbnail.
            return r.getFrameAtTime() != null;
        } catch (Exception e) {
            // Any failure, such as a path the retriever cannot open, is reported as false rather
            // than thrown.
            return false;
        } finally {
            // Release runs on every path, and its own exception is swallowed so it cannot replace
            // the returned value.
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return ImgUtils.saveBitmapToFile(bitmap, path);
    }
}
