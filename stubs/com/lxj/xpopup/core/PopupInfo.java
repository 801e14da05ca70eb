// Stand-in for XPopup (com.lxj.xpopup): the options a builder hands to its popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean isLightStatusBar;
    public PopupAnimation popupAnimation;
}
