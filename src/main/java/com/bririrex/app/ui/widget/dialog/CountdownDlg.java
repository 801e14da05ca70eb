package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Waiting dialog with a seconds countdown: show(seconds) calls onCountdown with the seconds left
 * once a second, down to 0; the subclass updates the text or closes it.
 */
public abstract class CountdownDlg extends VDialog {
    private final TextView text;
    private final Handler ui = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            left--;
            onCountdown(left);
            if (left > 0) {
                ui.postDelayed(this, 1000);
            }
        }
    };

    public CountdownDlg(Context context, String text) {
        super(context, "countdown_dlg");
        View root = View.inflate(context, R.layout.widget_dialog_waiting_dlg, null);
        this.text = root.findViewById(R.id.waitting_text);
        this.text.setText(text);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(false);
    }

    public abstract void onCountdown(int secondLeft);

    public void updateText(String s) {
        text.setText(s);
    }

    /** Shows the dialog and counts seconds down from seconds. */
    @Override
    public void show(int seconds) {
        left = seconds;
        show();
        ui.removeCallbacks(tick);
        ui.postDelayed(tick, 1000);
    }

    @Override
    public void dismiss() {
        ui.removeCallbacks(tick);
        super.dismiss();
    }
}
