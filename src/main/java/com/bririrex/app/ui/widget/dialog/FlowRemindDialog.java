package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Mobile-data reminder (layout flow_remind_dialog): an {@link InfoSimpleDlg} with an optional
 * "do not remind me" row whose tick the caller toggles through check / isCheck.
 */
public class FlowRemindDialog extends InfoSimpleDlg {
    private final ImageView remindCheck;
    private final View remindLayout;
    private final TextView remindText;

    public FlowRemindDialog(Context context, String text, int width, int height, boolean showRemind) {
        super(context, text, width, height, R.layout.flow_remind_dialog, "flow_remind_dialog");
        remindCheck = findViewById(R.id.iv_duty_confirm);
        remindLayout = findViewById(R.id.no_remind_ly);
        remindText = findViewById(R.id.tv_remind_txt);
        remindLayout.setVisibility(showRemind ? View.VISIBLE : View.GONE);
        remindLayout.setOnClickListener(v -> check(!isCheck()));
    }

    public TextView getContent() {
        return infoText;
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

    /** Listener of the cancel button. */
    public void setOnCancelListener(View.OnClickListener listener) {
        setSecondBtnListener(listener);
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
