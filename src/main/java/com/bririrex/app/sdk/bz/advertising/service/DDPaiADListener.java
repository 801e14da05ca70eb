package com.bririrex.app.sdk.bz.advertising.service;

/** Events of a shown ad. */
public interface DDPaiADListener {
    /** The ad was closed or finished. */
    void onClose();

    /** No ad could be loaded. */
    void onLoadFail();
}
