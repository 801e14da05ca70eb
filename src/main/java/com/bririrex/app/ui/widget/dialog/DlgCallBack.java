package com.bririrex.app.ui.widget.dialog;

/**
 * Result of an operation run behind a waiting dialog: cancel when the user cancelled it,
 * numCallBack with the result code and whether that code is real (false after a cancel).
 */
public interface DlgCallBack {
    void cancel();

    boolean numCallBack(Object obj, boolean realNum);
}
