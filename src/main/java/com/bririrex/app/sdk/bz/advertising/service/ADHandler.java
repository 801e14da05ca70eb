package com.bririrex.app.sdk.bz.advertising.service;

/** A third-party ad placed in a view (splash or banner), as ThirdADFactoryProxy makes it. */
public interface ADHandler {
    void load();

    void setAdListener(DDPaiADListener listener);

    void onDestroy();
}
