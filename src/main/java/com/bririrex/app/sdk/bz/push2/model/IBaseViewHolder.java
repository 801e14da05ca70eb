package com.bririrex.app.sdk.bz.push2.model;

/**
 * A view holder a message detail (BaseMsgDetail.updateView) fills; the details cast it to the
 * holder they know.
 */
public interface IBaseViewHolder {
}
