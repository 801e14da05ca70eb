/*
 * A wrap-content dialog showing the daily sign-in layout. Its close icon dismisses it, and the
 * inherited isBackCancel flag is set so the back key may also close it.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;

/**
 * Daily sign-in notice (layout dialog_daily_login_layout), closed by its close icon.
 */
public class DailyLoginDlg extends VDialog {

    public DailyLoginDlg(Context context) {
        super(context, "daily_login_dlg");
        View root = View.inflate(context, R.layout.dialog_daily_login_layout, null);
        root.findViewById(R.id.cancel_dlg).setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Set after the content view; this is the same inherited flag that
        // PrivacyTipsDailog.onBackPressed checks before handling back.
        isBackCancel = true;
    }
}
