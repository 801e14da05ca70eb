/*
 * Shows a PopupWindow docked at the bottom of an activity's window, either full width with the
 * content's height or full screen. Every show entry point, including the overridden showAsDropDown
 * and showAtLocation, funnels into show. show posts a message, and the handler then calls the
 * superclass showAtLocation at the bottom of the decor view. When outside-touch dismissal is on,
 * the activity window is dimmed to bgAlpha while the popup is shown and restored to full opacity
 * in onDismiss. The popup is its own dismiss listener and ignores outside ones, passing show and
 * dismiss events to OnDisplayListener instead.
 */
package com.bririrex.app.ui.widget.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.widget.WeakHandler;

/**
 * 底部弹出的popupwindow
 */
public class BottomDialog extends PopupWindow implements PopupWindow.OnDismissListener, View.OnKeyListener {
    private static final String TAG = "BottomDialog";
    /**
     * Message code for the deferred show; it is the only message the handler acts on.
     */
    private static final int ID_HANDLER_SHOW = 6688;
    private Activity activity;
    private boolean isOutsideTouchDismiss = false;
    private boolean backgroundAlphaEnable = true;
    /**
     * Window alpha applied while the popup is shown. It is used only when both
     * isOutsideTouchDismiss and backgroundAlphaEnable are true.
     */
    private float bgAlpha = 0.5f;
    private boolean isOnBackActionCancel = false;
    private View showView;
    /**底部虚拟按键高度*/
    private int virtualBarHeigh;
    private OnDisplayListener listener;

    /**
     * Does the real work of show when the posted message arrives. Any exception inside is caught
     * and ignored, so a failed show leaves no trace beyond the popup not appearing.
     */
    private WeakHandler<BottomDialog> uiHandler = new WeakHandler<BottomDialog>(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == ID_HANDLER_SHOW) {
                    // Two show calls in a row post two messages; the second sees isShowing already
                    // true and does nothing.
                    if (!BottomDialog.this.isShowing()) {
                        View rootView = activity.getWindow().getDecorView();
                        if (isOutsideTouchDismiss) {
                            setBackgroundAlpha(bgAlpha);
                        }
                        if (listener != null)
                            listener.onShow();
                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // Calls the superclass directly because this class's own showAtLocation
                        // would only post another show message.
                        BottomDialog.super.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    public BottomDialog(Activity activity, View showView) {
        super();
        this.activity = activity;
        setAnimationStyle(R.style.widget_dialog_bottom_style);
        //设置弹出窗体的宽和高
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(showView);
        this.showView = showView;
        showView.setOnKeyListener(this);
        // Goes to the superclass because the override below is a no-op.
        super.setOnDismissListener(this);
    }

    public BottomDialog(Activity activity, View showView, boolean isFullScreen) {
        super();
        this.activity = activity;
        if (isFullScreen) {
            setAnimationStyle(R.style.widget_dialog_bottom_style);
            //设置弹出窗体的宽和高
            setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setAnimationStyle(R.style.widget_dialog_bottom_style);
            //设置弹出窗体的宽和高
            setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        this.setContentView(showView);
        this.showView = showView;
        showView.setOnKeyListener(this);
        super.setOnDismissListener(this);
    }

    //设置屏幕透明度
    private void setBackgroundAlpha(float bgAlpha) {
        VLog.v(TAG, "setBackgroundAlpha bgAlpha = " + bgAlpha);
        if (!backgroundAlphaEnable)
            return;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Measures with UNSPECIFIED specs so the content reports its natural size even before the
     * popup is shown. If measuring throws, it falls back to the popup's current height.
     */
    public int getMeasuredHeight() {
        try {
            showView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return showView.getMeasuredHeight();
        } catch (Exception e) {
            return super.getHeight();
        }

    }

    public int getMeasuredWidth() {
        try {
            showView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return showView.getMeasuredWidth();
        } catch (Exception e) {
            return super.getWidth();
        }

    }

    @Override
    public void onDismiss() {
        //在dismiss中恢复透明度
        if (isOutsideTouchDismiss) {
            // Restores the full opacity that the show path dimmed, under the same
            // isOutsideTouchDismiss condition.
            setBackgroundAlpha(1.0f);
        }
        if (listener != null)
            listener.onDismiss();
    }

    /**
     * Empty on purpose so that callers cannot replace the internal listener; use
     * setOnDisplayListener instead.
     */
    @Override
    @Deprecated
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only when back-cancel is enabled and the popup is showing. It consumes the back
        // key's ACTION_DOWN and dismisses; every other key or action returns false.
        if (isOnBackActionCancel && isShowing())
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isShowing())
                    dismiss();
                return true;
            } else {
                return false;
            }
        return false;
    }

    public void setBackgroundAlphaEnable(boolean backgroundAlphaEnable) {
        this.backgroundAlphaEnable = backgroundAlphaEnable;
    }

    public void setBgAlpha(float bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public void setOnBackActionCancel(boolean isOnBackActionCancel) {
        this.isOnBackActionCancel = isOnBackActionCancel;
    }

    public void setOnDisplayListener(OnDisplayListener listener) {
        this.listener = listener;
    }

    /**
     * When enabled, outside touches become active and an empty background drawable is set if none
     * exists. When disabled, the background is cleared to null.
     */
    public void setOutsideTouchDismiss(boolean isOutsideTouchDismiss) {
        this.isOutsideTouchDismiss = isOutsideTouchDismiss;
        if (isOutsideTouchDismiss) {
            setOutsideTouchable(true);
            if (getBackground() == null) {
                setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.comm_empty_inexist));
            }
        } else {
            setBackgroundDrawable(null);
        }
    }

    public void setVirtualBarHeigh(int virtualBarHeigh) {
        this.virtualBarHeigh = virtualBarHeigh;
    }

    /**
     * The show is asynchronous: isShowing stays false until the handler processes the posted
     * message.
     */
    public void show() {
        uiHandler.sendEmptyMessage(ID_HANDLER_SHOW);
    }

    @Override
    public void showAsDropDown(View anchor) {
        show();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        show();
    }

    /**
     * Position arguments are ignored; the popup always appears at the bottom of the activity's
     * decor view.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        show();
    }

    public static interface OnDisplayListener {
        void onDismiss();

        void onShow();
    }

}
