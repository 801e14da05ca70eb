package com.bririrex.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.ui.util.VCacheUtil;

/**
 * NetworkImageView that loads its url through the app's shared cached image loader.
 */
public class VNetworkImageView extends NetworkImageView {

    public VNetworkImageView(Context context) {
        super(context);
    }

    public VNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String url;

    private int defaultResId;

    public void setImageUrl(String url) {
        this.url = TextUtils.isEmpty(url) ? null : url;
        if (VCacheUtil.cacheImageLoader == null) {
            VCacheUtil.init();
        }
        setImageUrl(this.url, VCacheUtil.cacheImageLoader);
    }

    /**
     * A local image other than the current default replaces any pending url; the default itself
     * is what the NetworkImageView shows while a url loads. It is also kept as the default image, which the
     * NetworkImageView puts back on each layout while it has no url.
     */
    @Override
    public void setImageResource(int resId) {
        boolean placeholder = resId == defaultResId;
        defaultResId = resId;
        setDefaultImageResId(resId);
        if (url != null && !placeholder) {
            url = null;
            setImageUrl(null, VCacheUtil.cacheImageLoader);
        }
        super.setImageResource(resId);
    }
}
