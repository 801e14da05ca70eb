package com.bririrex.app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;

/**
 * Screen sizes, dp conversion and a few view/window helpers shared by the screens.
 */
public class DisplayUtils {
    /** Height of each film-frame bar as a share of the picture height (the bars of ImageFilterActivity). */
    private static final float FRAME_BAR_RATIO = 0.1f;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dip2pxReturnFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Real size of the display the context shows on (including the system bars where known). */
    public static DisplayMetrics getDisplaySize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm.setTo(context.getResources().getDisplayMetrics());
        }
        return dm;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Measures a view that may not be laid out yet; returns {width, height}. */
    public static int[] getViewdSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * @param statusBar true for the status bar height, false for the navigation (virtual key) bar
     */
    public static int getVirtualBarHeight(Context context, boolean statusBar) {
        Resources res = context.getResources();
        if (!statusBar && !hasSoftKey()) {
            return 0;
        }
        int id = res.getIdentifier(statusBar ? "status_bar_height" : "navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True when the phone has on-screen navigation keys instead of hardware ones. */
    public static boolean hasSoftKey() {
        return !ViewConfiguration.get(VApplication.getContext()).hasPermanentMenuKey();
    }

    /** Hides (full) or shows the system bars while keeping the layout stable. */
    public static void keepFullScreen(Activity activity, View view, boolean full, boolean immersive) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (full) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (immersive) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            }
        }
        (view != null ? view : activity.getWindow().getDecorView()).setSystemUiVisibility(flags);
    }

    public static void keepScreenOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Draws the filtered picture at its own size with the subtitle view (laid out over a preview of
     * viewWidth x viewHeight that fits the picture in its centre) scaled onto it, and black film
     * bars at top and bottom when addFrame.
     */
    public static Bitmap makeBitmapFromFilmView(Context context, View subtitleView, Bitmap bitmap,
                                                int viewWidth, int viewHeight, boolean addFrame) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        if (addFrame) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            float bar = out.getHeight() * FRAME_BAR_RATIO;
            canvas.drawRect(0, 0, out.getWidth(), bar, paint);
            canvas.drawRect(0, out.getHeight() - bar, out.getWidth(), out.getHeight(), paint);
        }
        if (subtitleView != null && viewWidth > 0 && viewHeight > 0 && subtitleView.getWidth() > 0) {
            // The preview shows the picture fitted in its centre: one scale for both axes.
            float s = Math.min((float) viewWidth / out.getWidth(), (float) viewHeight / out.getHeight());
            canvas.save();
            canvas.scale(1 / s, 1 / s);
            // The subtitle sits centred at the bottom of the picture.
            canvas.translate((out.getWidth() * s - subtitleView.getWidth()) / 2f, out.getHeight() * s - subtitleView.getHeight()
                    - (addFrame ? out.getHeight() * s * FRAME_BAR_RATIO : 0));
            subtitleView.draw(canvas);
            canvas.restore();
        }
        return out;
    }

    /** Shows the camera picture for a model; online false greys it out. */
    public static void setDeviceImage(ImageView imageView, String model, boolean online) {
        imageView.setImageResource(R.drawable.ic_device_default);
        imageView.setAlpha(online ? 1f : 0.5f);
    }

    /** Scales a LinearLayout child's fixed width, height and margins by scale. */
    public static void setViewLinearLayoutLayoutParams(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            scaleParams((LinearLayout.LayoutParams) lp, scale);
            view.setLayoutParams(lp);
        }
    }

    /** Scales a RelativeLayout child's fixed width, height and margins by scale. */
    public static void setViewRelativeLayoutParams(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof RelativeLayout.LayoutParams) {
            scaleParams((RelativeLayout.LayoutParams) lp, scale);
            view.setLayoutParams(lp);
        }
    }

    private static void scaleParams(ViewGroup.MarginLayoutParams lp, float scale) {
        if (lp.width > 0) lp.width = (int) (lp.width * scale);
        if (lp.height > 0) lp.height = (int) (lp.height * scale);
        lp.leftMargin = (int) (lp.leftMargin * scale);
        lp.topMargin = (int) (lp.topMargin * scale);
        lp.rightMargin = (int) (lp.rightMargin * scale);
        lp.bottomMargin = (int) (lp.bottomMargin * scale);
    }
}
