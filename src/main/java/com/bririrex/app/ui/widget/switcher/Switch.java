package com.bririrex.app.ui.widget.switcher;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

/**
 * The on/off switch of preference rows and settings sheets; drawn like {@link SwitchButton}.
 */
public class Switch extends SwitchButton {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
