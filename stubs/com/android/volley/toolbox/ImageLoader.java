// Stand-in for the maker's Volley fork (com.android.volley with an image file cache; the served Volley lacks
// ImageContainer.getDiskPath): loads pictures from the memory cache, else from the disk cache, else over HTTP into
// the disk cache, and answers on the main thread with the bitmap and the cached file's path.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    private final RequestQueue queue;
    private final ImageCache cache;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public class ImageContainer {
        private Bitmap bitmap;
        private String diskPath;
        private final String requestUrl;
        private volatile boolean cancelled;

        ImageContainer(Bitmap bitmap, String requestUrl, String diskPath) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.diskPath = diskPath;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /** The cached file of the picture, or null when it is not on disk. */
        public String getDiskPath() {
            return diskPath;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public void cancelRequest() {
            cancelled = true;
        }
    }

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public ImageContainer get(String url, ImageListener listener) {
        return get(url, listener, 0, 0);
    }

    /** maxWidth and maxHeight (0 for no limit) bound the decoded size. */
    public ImageContainer get(final String url, final ImageListener listener, final int maxWidth, final int maxHeight) {
        final String key = "#W" + maxWidth + "#H" + maxHeight + url;
        final File file = queue.getCacheFile(url);
        Bitmap cached = cache.getBitmap(key);
        if (cached != null) {
            ImageContainer c = new ImageContainer(cached, url, file.exists() ? file.getPath() : null);
            listener.onResponse(c, true);
            return c;
        }
        final ImageContainer c = new ImageContainer(null, url, null);
        queue.execute(() -> {
            try {
                if (!file.exists()) {
                    download(url, file);
                }
                final Bitmap bitmap = decode(file, maxWidth, maxHeight);
                if (bitmap == null) {
                    throw new IOException("Not a picture: " + url);
                }
                main.post(() -> {
                    if (c.cancelled) {
                        return;
                    }
                    cache.putBitmap(key, bitmap);
                    c.bitmap = bitmap;
                    c.diskPath = file.getPath();
                    listener.onResponse(c, false);
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (!c.cancelled) {
                        listener.onErrorResponse(new VolleyError(e));
                    }
                });
            }
        });
        return c;
    }

    private static void download(String url, File file) throws IOException {
        File part = new File(file.getPath() + ".part");
        if (!url.startsWith("http")) {
            url = new File(url).toURI().toString();
        }
        java.net.URLConnection conn = new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            if (conn instanceof HttpURLConnection && ((HttpURLConnection) conn).getResponseCode() >= 300) {
                throw new IOException("HTTP " + ((HttpURLConnection) conn).getResponseCode() + " for " + url);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("Cannot store " + file);
        }
    }

    /**
     * Volley scales the sampled bitmap down to the requested size; this stub applies only a
     * power-of-two inSampleSize. A 3900-pixel-wide picture with maxWidth 1000 stops at sample 2,
     * because 3900/4 is 975, and is decoded 1950 wide.
     */
    private static Bitmap decode(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        int sample = 1;
        while ((maxWidth > 0 && o.outWidth / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && o.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), o);
    }
}
