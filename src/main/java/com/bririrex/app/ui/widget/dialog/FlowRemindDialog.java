package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Mobile-data reminder (layout flow_remind_dialog): a message, cancel and confirm buttons and an
 * optional "do not remind me" row whose tick the caller toggles through check / isCheck.
 */
public class FlowRemindDialog extends VDialog {
    private final TextView content;
    private final TextView cancelBtn;
    private final TextView confirmBtn;
    private final ImageView remindCheck;
    private final View remindLayout;
    private final TextView remindText;

    public FlowRemindDialog(Context context, String text, int width, int height, boolean showRemind) {
        super(context, "flow_remind_dialog");
        View root = View.inflate(context, R.layout.flow_remind_dialog, null);
        content = root.findViewById(R.id.info_text);
        cancelBtn = root.findViewById(R.id.cancel_btn);
        confirmBtn = root.findViewById(R.id.confirm_btn);
        remindCheck = root.findViewById(R.id.iv_duty_confirm);
        remindLayout = root.findViewById(R.id.no_remind_ly);
        remindText = root.findViewById(R.id.tv_remind_txt);
        content.setText(text);
        remindLayout.setVisibility(showRemind ? View.VISIBLE : View.GONE);
        cancelBtn.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> dismiss());
        remindLayout.setOnClickListener(v -> check(!isCheck()));
        setContentView(root, new ViewGroup.LayoutParams(width, height));
    }

    public TextView getContent() {
        return content;
    }

    public TextView getCancelBtn() {
        return cancelBtn;
    }

    public TextView getConfirmBtn() {
        return confirmBtn;
    }

    public void setRemindText(String text) {
        remindText.setText(text);
    }

    public void setConfirmBtnText(String text) {
        confirmBtn.setText(text);
    }

    public void setCancelBtnText(String text) {
        cancelBtn.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    /** Listener of the cancel button. */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    /** Listener of the "do not remind" row. */
    public void setRemindListener(View.OnClickListener listener) {
        remindLayout.setOnClickListener(listener);
    }

    public boolean isCheck() {
        return remindCheck.isSelected();
    }

    public void check(boolean checked) {
        remindCheck.setSelected(checked);
    }
}
