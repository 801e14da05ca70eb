/*
 * A two-button hint dialog that shows msg on the first content line and hides the second line.
 * Both buttons simply dismiss it, at the width and height the caller gives.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Hint dialog with two buttons (layout info_dialog_two_style_tip_two_btn): the message in the
 * first line; both buttons close it.
 */
public class InfoHintConfirmDlg extends VDialog {
    protected final TextView firstContent;

    public InfoHintConfirmDlg(Context context, String msg, int width, int height) {
        super(context, "info_hint_confirm_dlg");
        View root = View.inflate(context, R.layout.info_dialog_two_style_tip_two_btn, null);
        firstContent = root.findViewById(R.id.first_content);
        firstContent.setText(msg);
        // Only one message is shown, so the second line takes no space.
        root.findViewById(R.id.second_content).setVisibility(View.GONE);
        // Cancel and confirm behave the same; the caller cannot tell which was pressed.
        root.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.confirm_btn).setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams(width, height));
    }
}
