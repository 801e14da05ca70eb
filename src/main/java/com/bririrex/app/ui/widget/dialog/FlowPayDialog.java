/*
 * Shows the outcome of a data-plan payment. setPayStatus switches the texts and shows or hides the
 * price and the description. The caller fills those in through the setters, and an
 * OnFlowPayDialogClickListener hears the close icon and the bottom button.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Result of a data-plan payment (layout dialog_pay_layout): status 0 paid (price and a note),
 * 1 failed (the button retries). The close icon and the button report to the listener.
 */
public class FlowPayDialog extends VDialog {
    private final TextView tvStatus;
    private final TextView tvPrice;
    private final TextView tvDes;
    private final TextView tvResult;
    private OnFlowPayDialogClickListener listener;

    public interface OnFlowPayDialogClickListener {
        void close();

        void confirm();
    }

    public FlowPayDialog(Context context) {
        super(context, "flow_pay_dialog");
        View root = View.inflate(context, R.layout.dialog_pay_layout, null);
        tvStatus = root.findViewById(R.id.tv_paystatus);
        tvPrice = root.findViewById(R.id.tv_pay_price);
        tvDes = root.findViewById(R.id.tv_pay_des);
        tvResult = root.findViewById(R.id.tv_pay_result);
        // With a listener set, the close icon only reports, so the listener must dismiss the
        // dialog; without one the dialog closes itself.
        root.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) listener.close();
            else dismiss();
        });
        // The bottom button always closes the dialog first, then reports confirm. The listener
        // tells "done" from "retry" by the status it set.
        tvResult.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.confirm();
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 80% of the shorter screen side, so it is the same in either orientation; for
        // example, a 1080 × 2340 screen gives 864 px.
        setContentView(root, new ViewGroup.LayoutParams((int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnFlowPayDialogClickListener(OnFlowPayDialogClickListener listener) {
        this.listener = listener;
    }

    /** 0 paid, 1 failed. */
    public void setPayStatus(int status) {
        // Any status other than 0, not only 1, is shown as a failure.
        boolean ok = status == 0;
        tvStatus.setText(ok ? R.string.pay_success : R.string.pay_fail);
        tvResult.setText(ok ? R.string.comm_btn_confirm1 : R.string.pay_retry);
        // On failure the price and description are hidden. A later setPaydescVisble can show the
        // description again, but calling setPayStatus after it resets that choice.
        tvPrice.setVisibility(ok ? View.VISIBLE : View.GONE);
        tvDes.setVisibility(ok ? View.VISIBLE : View.GONE);
    }

    public void setPayPrice(String price) {
        tvPrice.setText(price);
    }

    public void setPaydesc(String des) {
        tvDes.setText(des);
    }

    public void setPaydescVisble(boolean visible) {
        tvDes.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
