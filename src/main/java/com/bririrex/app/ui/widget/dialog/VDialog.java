package com.bririrex.app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the app's dialogs: a frameless Dialog registered under a tag while it shows, so that
 * dialogs can be closed by tag or all at once; show(seconds) closes it after a timeout and reports
 * showTimeOut to its listener. The back key closes it only when isBackCancel is set.
 */
public class VDialog extends Dialog {
    private static final String TAG = "VDialog";
    private static final HashMap<String, List<VDialog>> showing = new HashMap<>();

    public boolean isBackCancel = false;
    protected Context context;
    protected final String dlgTag;
    private VDialogListener dialogListener;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.showTimeOut();
                }
            }
        }
    };

    public VDialog(Context context, String tag) {
        super(context);
        this.dlgTag = tag;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setDialogListener(VDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void show() {
        showInner();
    }

    /** Not overridable, so subclasses may build show() on show(int) and the other way round. */
    private void showInner() {
        Context ctx = context;
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        uiHandler.removeCallbacks(timeoutTask);
        try {
            super.show();
            synchronized (showing) {
                List<VDialog> list = showing.get(dlgTag);
                if (list == null) {
                    list = new ArrayList<>();
                    showing.put(dlgTag, list);
                }
                if (!list.contains(this)) {
                    list.add(this);
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /** Shows the dialog and closes it after timeS seconds. */
    public void show(int timeS) {
        showInner();
        if (timeS > 0) {
            uiHandler.postDelayed(timeoutTask, timeS * 1000L);
        }
    }

    @Override
    public void dismiss() {
        uiHandler.removeCallbacks(timeoutTask);
        synchronized (showing) {
            List<VDialog> list = showing.get(dlgTag);
            if (list != null) {
                list.remove(this);
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(this::dismissSafely);
        } else {
            dismissSafely();
        }
    }

    private void dismissSafely() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackCancel) {
            if (dialogListener != null) {
                dialogListener.onBackCancel();
            }
            dismiss();
        }
    }

    /** Closes every showing dialog registered under tag. */
    public static void dismissDialog(String tag) {
        List<VDialog> list;
        synchronized (showing) {
            List<VDialog> cur = showing.get(tag);
            list = cur == null ? new ArrayList<>() : new ArrayList<>(cur);
        }
        for (VDialog dlg : list) {
            dlg.dismiss();
        }
    }

    /** Closes every showing dialog. */
    public static void dismissAll() {
        List<String> tags;
        synchronized (showing) {
            tags = new ArrayList<>(showing.keySet());
        }
        for (String tag : tags) {
            dismissDialog(tag);
        }
    }

    public interface VDialogListener {
        void showTimeOut();

        void onBackCancel();
    }

    /** Listener with empty defaults; override what is needed. */
    public abstract static class AbsVDialogListener implements VDialogListener {
        @Override
        public void showTimeOut() {
        }

        @Override
        public void onBackCancel() {
        }
    }
}
