package com.bririrex.app.ui.util;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/**
 * The app's in-memory picture cache (an eighth of the heap) and the Volley image loader that
 * fills it; both are made by init at start-up.
 */
public class VCacheUtil {
    public static BitmapCache cacheBitmap = new BitmapCache();
    public static VImageLoader cacheImageLoader;

    public static synchronized void init() {
        if (cacheImageLoader == null) {
            cacheImageLoader = new VImageLoader(Volley.newRequestQueue(VApplication.getContext()), cacheBitmap);
        }
    }

    /** Drops the cached pictures when another user logs on, so none of the previous user's show. */
    public static void clearLastUserVCache(User newUser, User prevUser) {
        if (prevUser == null || newUser == null || prevUser.serverUserId != newUser.serverUserId) {
            cacheBitmap.releaseImgCache();
        }
    }

    public static class BitmapCache implements ImageLoader.ImageCache {
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                (int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            if (url != null && bitmap != null) {
                cache.put(url, bitmap);
            }
        }

        public void releaseImgCache() {
            cache.evictAll();
        }
    }

    public static class VImageLoader extends ImageLoader {
        public VImageLoader(RequestQueue queue, ImageCache cache) {
            super(queue, cache);
        }

        /** original: the picture at its own size; otherwise at most the screen size. */
        public ImageContainer get(String url, ImageListener listener, boolean original) {
            if (original) {
                return get(url, listener, 0, 0);
            }
            DisplayMetrics dm = VApplication.getContext().getResources().getDisplayMetrics();
            return get(url, listener, dm.widthPixels, dm.heightPixels);
        }
    }
}
