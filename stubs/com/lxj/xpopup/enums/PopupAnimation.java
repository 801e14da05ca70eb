// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): the popup animations a builder may name.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromLeft, TranslateFromRight, TranslateFromTop,
    TranslateFromBottom, NoAnimation
}
