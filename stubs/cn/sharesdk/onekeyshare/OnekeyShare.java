// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by Maven Central): the share panel, a
// framework Dialog listing the share targets that are not hidden and the app's own logos; a tap shares or runs
// the logo's listener.
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Set<String> hidden = new HashSet<>();
    private final List<Object[]> logos = new ArrayList<>();
    private String title, text, imagePath, filePath;
    private PlatformActionListener callback;
    private boolean silent, disableSSO;

    public void addHiddenPlatform(String name) {
        hidden.add(name);
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logos.add(new Object[]{logo, label, listener});
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * ShareSDK's panel is its own grid. Here each target is a plain TextView row in a scrolling
     * Dialog, and the values of setSilent and disableSSOWhenAuthorize are stored but never read.
     */
    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (final Platform p : ShareSDK.getPlatformList()) {
            if (!hidden.contains(p.getName())) {
                addRow(context, list, null, p.getName(), pad, v -> {
                    dialog.dismiss();
                    share(p);
                });
            }
        }
        for (final Object[] logo : logos) {
            addRow(context, list, (Bitmap) logo[0], (String) logo[1], pad, v -> {
                dialog.dismiss();
                ((View.OnClickListener) logo[2]).onClick(v);
            });
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.show();
    }

    private void addRow(Context context, LinearLayout list, Bitmap icon, String label, int pad,
            View.OnClickListener click) {
        TextView row = new TextView(context);
        row.setText(label);
        row.setPadding(pad, pad, pad, pad);
        row.setCompoundDrawablePadding(pad);
        if (icon != null) {
            BitmapDrawable d = new BitmapDrawable(context.getResources(), icon);
            d.setBounds(0, 0, pad * 2, pad * 2);
            row.setCompoundDrawables(d, null, null, null);
        }
        row.setOnClickListener(click);
        list.addView(row);
    }

    private void share(Platform p) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImagePath(imagePath != null ? imagePath : filePath);
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
