/*
 * A "done" dialog shown after a SIM data package has been handled. Its confirm button closes it
 * and then calls the FlowHandleSuccessCallback if one is set. It is sized to 80% of the shorter
 * screen side with wrap-content height.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;

/**
 * "Done" notice after a SIM package was handled (layout sim_flow_handle_success_result_dlg); its
 * button closes it and calls the callback.
 */
public class SimFlowHandleSuccessDlg extends VDialog {
    private FlowHandleSuccessCallback callback;

    public interface FlowHandleSuccessCallback {
        void handleSuccessDone();
    }

    public SimFlowHandleSuccessDlg(Context context) {
        super(context, "sim_flow_handle_success_dlg");
        View root = View.inflate(context, R.layout.sim_flow_handle_success_result_dlg, null);
        // The dialog is dismissed before the callback runs. With no callback set, the button only
        // closes it.
        root.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.handleSuccessDone();
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Taking the shorter side keeps the width the same in portrait and landscape; a 1080 ×
        // 2340 screen gives 864 px.
        setContentView(root, new ViewGroup.LayoutParams((int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFlowHandleSuccessCallback(FlowHandleSuccessCallback callback) {
        this.callback = callback;
    }
}
