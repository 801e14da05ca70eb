/*
 * Shows a waiting message with a cancel button that a worker can poll through isCancel. onCancel
 * sets the flag and dismisses, and both the button and back lead there. show and show(int) move to
 * the main thread and first close any dialog under the shared cancel tag. Text and button changes
 * are posted to the main thread, so they may be called from any thread.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Waiting dialog with a cancel button (layout widget_dialog_waiting_cancel). Tapping cancel, or
 * back, marks it cancelled and calls onCancel, which closes it; subclasses add what cancelling
 * must stop. Only one such dialog shows at a time.
 */
public class WaittingCancelDlg extends VDialog {
    private static final String TAG_CANCEL = "waiting_cancel_dlg";
    private final TextView contentText;
    private final ImageView cancelBtn;
    /**
     * Volatile because onCancel sets it on the main thread while background work reads isCancel.
     */
    private volatile boolean isCancel;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WaittingCancelDlg(Context context, String text) {
        super(context, TAG_CANCEL);
        View root = View.inflate(context, R.layout.widget_dialog_waiting_cancel, null);
        contentText = root.findViewById(R.id.waitting_text);
        cancelBtn = root.findViewById(R.id.cancel_btn);
        contentText.setText(text);
        cancelBtn.setOnClickListener(v -> onCancel());
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back then reaches onBackPressed, which cancels only while the button is enabled.
        isBackCancel = true;
    }

    public boolean isCancel() {
        return isCancel;
    }

    /** The user cancelled: marks the dialog and closes it. */
    public void onCancel() {
        isCancel = true;
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, VDialog's onBackCancel callback is not reported here, and
        // back does nothing while the cancel button is disabled.
        if (isBackCancel && cancelBtn.isEnabled()) {
            onCancel();
        }
    }

    public void updateContentText(final String text) {
        uiHandler.post(() -> contentText.setText(text));
    }

    public void setCancelButtonEnable(final boolean enable) {
        uiHandler.post(() -> {
            cancelBtn.setEnabled(enable);
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            cancelBtn.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posting run show again on the main thread, so the tag cleanup below also happens
            // there.
            uiHandler.post(this::show);
            return;
        }
        // This closes every dialog under the cancel tag, including this one if it is already
        // showing; it is then shown again, so only one stays visible.
        VDialog.dismissDialog(TAG_CANCEL);
        super.show();
    }

    @Override
    public void show(int timeS) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(() -> show(timeS));
            return;
        }
        VDialog.dismissDialog(TAG_CANCEL);
        super.show(timeS);
    }
}
