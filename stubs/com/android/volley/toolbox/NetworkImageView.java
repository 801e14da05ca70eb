// Stand-in for the maker's Volley fork (com.android.volley): an ImageView that shows the picture at a URL.
package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;

public class NetworkImageView extends ImageView {
    private String url;
    private int defaultImageId, errorImageId;
    private ImageLoader.ImageContainer pending;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultImageResId(int id) {
        defaultImageId = id;
    }

    public void setErrorImageResId(int id) {
        errorImageId = id;
    }

    /** Loads url through loader; a null or empty url clears the view to its default image. */
    public void setImageUrl(String newUrl, ImageLoader loader) {
        if (pending != null) {
            pending.cancelRequest();
            pending = null;
        }
        url = newUrl;
        if (TextUtils.isEmpty(newUrl) || loader == null) {
            if (defaultImageId != 0) {
                super.setImageResource(defaultImageId);
            } else {
                setImageBitmap(null);
            }
            return;
        }
        if (defaultImageId != 0) {
            super.setImageResource(defaultImageId);
        }
        // This stub asks the loader for the image at once, whatever the view's size, while
        // Volley's NetworkImageView waits until the view has been laid out.
        pending = loader.get(newUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null && newUrl.equals(url)) {
                    setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageId != 0 && newUrl.equals(url)) {
                    NetworkImageView.super.setImageResource(errorImageId);
                }
            }
        });
    }
}
