// Replacement for the maker's com.ddpai.filecache (not published): the shared picture loader whose downloads are
// kept as files (in the process's temporary folder, which Android points at the app's cache) and whose decoded
// pictures are kept in a small memory cache.
package com.ddpai.filecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

public class VCacheSDK {
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static final ImageLoader imageLoader = new ImageLoader(
            new RequestQueue(new File(System.getProperty("java.io.tmpdir"), "filecache")), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return MEMORY.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    MEMORY.put(url, bitmap);
                }
            });
}
