/*
 * Bitmap helpers that save to JPEG or PNG files and decode sampled thumbnails from files or
 * resources. They also render drawables and views into new ARGB_8888 bitmaps and announce a saved
 * picture to the media scanner. The methods are independent and keep no state.
 */
package com.bririrex.app.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImgUtils {
    private static final String TAG = "ImgUtils";

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG, 95);
    }

    public static boolean saveBitmapToFilePng(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) return false;
        File f = new File(path);
        File parent = f.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            // Returns compress's own result, so a bitmap that fails to encode gives false even
            // though the file was already created.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            VLog.e(TAG, "save " + path, e);
            return false;
        }
    }

    /** The picture at path, scaled down to fit width x height. */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        return getImageThumbnail(path, width, height, true);
    }

    /** With exact, the result is scaled to width x height; else only sampled down near that size. */
    public static Bitmap getImageThumbnail(String path, int width, int height, boolean exact) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // The bounds-only decode fills just outWidth and outHeight. A missing or undecodable file
        // leaves no positive size and gives null.
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        int sample = 1;
        // Doubles the sample while half the next size still covers the target. For 4000x3000 to
        // 400x300 it goes 1, 2, 4, 8 and decodes 500x375, since 16 would give only 250 wide.
        while (width > 0 && height > 0 && o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        Bitmap b = BitmapFactory.decodeFile(path, o);
        // A width or height of 0 or less turns off both sampling and scaling and returns the
        // full-size decode.
        if (b == null || !exact || width <= 0 || height <= 0) return b;
        // Scaling to exactly width x height ignores the aspect ratio. Here 500x375 becomes
        // 400x300, but a portrait source would be stretched.
        return Bitmap.createScaledBitmap(b, width, height, true);
    }

    /** A drawable resource decoded at 1/sample of its size. */
    public static Bitmap getBitmapScale(Context context, int resId, int sample) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = Math.max(1, sample);
        return BitmapFactory.decodeResource(context.getResources(), resId, o);
    }

    public static Bitmap drawableToBitmap(Drawable d) {
        if (d == null) return null;
        // A BitmapDrawable hands back its own bitmap, not a copy.
        if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        // Drawables without an intrinsic size, such as plain colors, report -1 and get a 1x1
        // bitmap.
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap loadBitmapFromView(View v) {
        // A view that has not yet been laid out has size 0 and yields a 1x1 bitmap.
        int w = Math.max(1, v.getWidth()), h = Math.max(1, v.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Tells the media scanner about a new picture so that the gallery shows it. */
    public static void scanGalleryPic(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
