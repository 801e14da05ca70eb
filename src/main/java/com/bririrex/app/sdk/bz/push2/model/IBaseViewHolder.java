package com.bririrex.app.sdk.bz.push2.model;

/**
 * A view holder of a notice: it shows a UserMsg, and the message details (BaseMsgDetail.updateView)
 * fill it, casting it to the holder they know.
 */
public interface IBaseViewHolder {
    void updateViewContent(UserMsg userMsg);
}
