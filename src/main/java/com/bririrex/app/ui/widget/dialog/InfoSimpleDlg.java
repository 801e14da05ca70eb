/*
 * A two-button dialog showing one message, built from any layout that has info_text, cancel_btn
 * and confirm_btn. By default confirm dismisses and cancel dismisses, then fires the cancel
 * callback. Setting a button listener replaces that default behaviour. updateContentText posts
 * through a main-looper handler, so callers on any thread can change the message.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.VCallBack;

/**
 * Two-button confirm dialog (layout info_dialog_two_btn) showing one message. Without listeners
 * both buttons close it; setConfirmListener / setSecondBtnListener replace that, and the cancel
 * callback is told when the second button closes it.
 */
public class InfoSimpleDlg extends VDialog {
    protected final TextView title;
    protected final TextView infoText;
    protected final TextView hintText;
    protected final TextView cancelBtn;
    protected final TextView confirmBtn;
    protected final View horLine;
    /**
     * Only the default cancel listener fires this callback; after setSecondBtnListener it is no
     * longer called.
     */
    private VCallBack cancelCallBack;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public InfoSimpleDlg(Context context, String msg, int width, int height) {
        this(context, msg, width, height, R.layout.info_dialog_two_btn, "info_simple_dlg");
    }

    /** A layout with info_text, cancel_btn and confirm_btn; title, hint_text and hor_line are optional. */
    protected InfoSimpleDlg(Context context, String msg, int width, int height, int layoutId, String tag) {
        super(context, tag);
        View root = View.inflate(context, layoutId, null);
        // Optional views come back null when the layout lacks them and are null-checked before
        // use. The three required ones are used unchecked and would throw if absent.
        title = root.findViewById(R.id.title);
        infoText = root.findViewById(R.id.info_text);
        hintText = root.findViewById(R.id.hint_text);
        cancelBtn = root.findViewById(R.id.cancel_btn);
        confirmBtn = root.findViewById(R.id.confirm_btn);
        horLine = root.findViewById(R.id.hor_line);
        if (title != null) title.setVisibility(View.GONE);
        if (hintText != null) hintText.setVisibility(View.GONE);
        infoText.setText(msg);
        confirmBtn.setOnClickListener(v -> dismiss());
        // The dialog closes before the callback, which receives null.
        cancelBtn.setOnClickListener(v -> {
            dismiss();
            if (cancelCallBack != null) {
                cancelCallBack.callBack(null);
            }
        });
        setContentView(root, new ViewGroup.LayoutParams(width, height));
    }

    public void setConfirmBtnText(String text) {
        confirmBtn.setText(text);
    }

    public void setCancelBtnText(String text) {
        cancelBtn.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // This replaces the default dismiss, so the new listener must close the dialog itself.
        confirmBtn.setOnClickListener(listener);
    }

    /** Listener of the second (cancel) button. */
    public void setSecondBtnListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public void setCancleCallBack(VCallBack callBack) {
        this.cancelCallBack = callBack;
    }

    public void setConfirmVisible(boolean visible) {
        confirmBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider next to the confirm button is hidden with it when the layout has one.
        if (horLine != null) horLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateContentText(final String text) {
        // The text changes on the next main-loop pass, not during this call.
        uiHandler.post(() -> infoText.setText(text));
    }
}
