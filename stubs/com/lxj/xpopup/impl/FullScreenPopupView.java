// Stand-in for XPopup (com.lxj.xpopup): a popup that fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public abstract class FullScreenPopupView extends CenterPopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
