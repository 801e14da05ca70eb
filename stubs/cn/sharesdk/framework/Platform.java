// Stand-in for ShareSDK (cn.sharesdk, not served by Maven Central): a share target. Sharing needs the target's own app: when it is
// not installed the listener gets an error, as from the real SDK; otherwise the content is sent to that app.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private final String name;
    /** The package of the platform's own app. */
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public boolean isClientValid() {
        Context c = MobSDK.getContext();
        if (c == null) {
            return false;
        }
        try {
            c.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ShareSDK hands the content to the platform's own SDK, and for the WeChat targets it picks
     * text, image or web page by shareType. This stub sends a plain ACTION_SEND intent to the
     * client package and chooses image or text only by imagePath, so titleUrl, imageUrl, latitude,
     * longitude and shareType are never read. It also reports onComplete as soon as the activity
     * starts.
     */
    public void share(ShareParams params) {
        Context c = MobSDK.getContext();
        if (c == null || !isClientValid()) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client is not installed"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(clientPackage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String text = TextUtils.isEmpty(params.url) ? params.text : params.text + " " + params.url;
        send.putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(params.imagePath)) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
        } else {
            send.setType("text/plain");
        }
        try {
            c.startActivity(send);
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
        }
    }

    @Override
    public String toString() {
        return getName();
    }

    public static class ShareParams {
        String title, text, titleUrl, url, imagePath, imageUrl;
        float latitude, longitude;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
