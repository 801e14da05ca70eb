/*
 * A text input dialog prefilled with msg, sized to the width and height given. With limit set, a
 * LengthFilter caps the input and a watcher keeps the count text up to date; without it, the count
 * is hidden. Both buttons only dismiss, and the protected fields let subclasses rewire them.
 * autoPopInput focuses the field and asks for the soft keyboard.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * Text input dialog (layout info_edit_dialog) prefilled with msg; with a limit the input is
 * capped at WORD_LIMIT characters and the count is shown; autoPopInput opens the keyboard.
 */
public class InfoEditDlg extends VDialog {
    /**
     * Counts UTF-16 characters, as LengthFilter measures them.
     */
    public static final int WORD_LIMIT = 80;
    protected final EditText text;
    protected final TextView wordNum;
    protected final TextView cancelBtn;
    protected final TextView confirmBtn;

    public InfoEditDlg(Context context, String msg, int width, int height) {
        this(context, msg, width, height, false, false);
    }

    public InfoEditDlg(Context context, String msg, int width, int height, boolean limit) {
        this(context, msg, width, height, limit, false);
    }

    public InfoEditDlg(Context context, String msg, int width, int height, boolean limit, boolean autoPopInput) {
        super(context, "info_edit_dlg");
        View root = View.inflate(context, R.layout.info_edit_dialog, null);
        text = root.findViewById(R.id.info_text);
        wordNum = root.findViewById(R.id.info_word_num_text);
        cancelBtn = root.findViewById(R.id.cancel_btn);
        confirmBtn = root.findViewById(R.id.confirm_btn);
        if (limit) {
            // setFilters replaces any filters already on the field, and text pasted past 80
            // characters is cut off.
            text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(WORD_LIMIT)});
            // The watcher is added before setText(msg) below, so prefilled text is counted at
            // once; "hello" shows "5/80".
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    wordNum.setText(s.length() + "/" + WORD_LIMIT);
                }
            });
        } else {
            // Without a limit the count line takes no space.
            wordNum.setVisibility(View.GONE);
        }
        // Set after the filter, so with a limit a message longer than 80 characters is cut to 80.
        text.setText(msg);
        cancelBtn.setOnClickListener(v -> dismiss());
        // Both buttons only close the dialog; a result has to be read through subclass-installed
        // listeners.
        confirmBtn.setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams(width, height));
        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard when the dialog shows; it is
        // skipped if there is no window.
        if (autoPopInput && getWindow() != null) {
            text.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
