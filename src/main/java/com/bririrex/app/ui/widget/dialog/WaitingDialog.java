package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Modal "please wait" dialog (layout widget_dialog_waiting_dlg) with a spinner and a text. One
 * general instance is shared by the screens: createGeneralDialog replaces it, dismissGeneralDialog
 * closes it. Texts may be changed from any thread.
 */
public class WaitingDialog extends VDialog {
    private static final String TAG_GENERAL = "waiting_general_dlg";
    private static WaitingDialog generalDialog;

    private final TextView contentText;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WaitingDialog(Context context, String text) {
        super(context, TAG_GENERAL);
        View root = View.inflate(context, R.layout.widget_dialog_waiting_dlg, null);
        contentText = root.findViewById(R.id.waitting_text);
        contentText.setText(text);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(false);
    }

    /** Closes the shared dialog, if any, and makes a new one for this context and text. */
    public static synchronized WaitingDialog createGeneralDialog(Context context, String text) {
        dismissGeneralDialog();
        generalDialog = new WaitingDialog(context, text);
        return generalDialog;
    }

    public static synchronized void dismissGeneralDialog() {
        if (generalDialog != null) {
            generalDialog.dismiss();
            generalDialog = null;
        }
    }

    public void updateText(final String text) {
        uiHandler.post(() -> contentText.setText(text));
    }

    @Override
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(super::show);
        } else {
            super.show();
        }
    }

    @Override
    public void show(int timeS) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(() -> WaitingDialog.super.show(timeS));
        } else {
            super.show(timeS);
        }
    }
}
