package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Shows the country calling code ("+86"), which is picked from a list on click rather than typed.
 */
public class PhoneCodeEditText extends AppCompatEditText {

    public PhoneCodeEditText(Context context) {
        this(context, null);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
    }

    /** The code's digits, with a leading "+" when withPlus; empty when no code is shown. */
    public String getCodeStr(boolean withPlus) {
        String digits = getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return "";
        }
        return withPlus ? "+" + digits : digits;
    }
}
