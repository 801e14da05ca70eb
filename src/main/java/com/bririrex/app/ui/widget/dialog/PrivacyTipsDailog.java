/*
 * The privacy consent dialog, built on SimpleDialog with the privacy_tips_dialog layout. It routes
 * the SimpleDialog button callbacks to an OnPrivacyTipsDailogWithBackClickListener and dismisses
 * itself while no listener is set. It also reports the back key to that listener when isBackCancel
 * allows it.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;

import com.fennera.youmera.R;

/**
 * The first-run privacy consent dialog (layout privacy_tips_dialog), a SimpleDialog whose listener
 * also hears the back key.
 */
public class PrivacyTipsDailog extends SimpleDialog {
    private OnPrivacyTipsDailogWithBackClickListener privacyListener;

    public PrivacyTipsDailog(Context context) {
        super(context, R.layout.privacy_tips_dialog, "privacy_tips_dialog");
        // The adapter looks up privacyListener on every click, so a listener set after
        // construction still takes effect.
        setSimpleDialogClickListener(new OnSimpleDialogClickListener() {
            @Override
            public void onCancel(SimpleDialog dialog) {
                if (privacyListener != null) privacyListener.onCancel(PrivacyTipsDailog.this);
                else dismiss();
            }

            @Override
            public void onClose(SimpleDialog dialog) {
                // The close button takes the same path as cancel.
                onCancel(dialog);
            }

            @Override
            public void onConfirm(SimpleDialog dialog) {
                if (privacyListener != null) privacyListener.onConfirm(PrivacyTipsDailog.this);
                else dismiss();
            }
        });
    }

    public void setPrivacyTipsDailogClickListener(OnPrivacyTipsDailogWithBackClickListener listener) {
        this.privacyListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back is only handed to the listener when isBackCancel is true and a listener is set; the
        // dialog is dismissed first. Otherwise SimpleDialog's own back handling runs.
        if (isBackCancel && privacyListener != null) {
            dismiss();
            privacyListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /** Buttons and back close the dialog; override to add the action. */
    public static class OnPrivacyTipsDailogWithBackClickListener {
        public void onConfirm(PrivacyTipsDailog dialog) {
            dialog.dismiss();
        }

        public void onCancel(PrivacyTipsDailog dialog) {
            dialog.dismiss();
        }

        /**
         * Empty by default because onBackPressed above has already dismissed the dialog.
         */
        public void onBackPressed() {
        }
    }
}
