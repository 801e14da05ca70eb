package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.view.ViewGroup;

import com.bririrex.app.sdk.bz.advertising.service.ADHandler;
import com.bririrex.app.sdk.bz.advertising.service.DDPaiADListener;
import com.bririrex.app.sdk.utils.VLog;

/**
 * Makes the third-party ad handlers (splash, banner) for a network id. No ad network is linked in
 * this build, so every handler finds no ad: a splash reports onLoadFail at once and a banner
 * leaves its container empty.
 */
public final class ThirdADFactoryProxy {

    private static final String TAG = "ThirdADFactoryProxy";
    private static final ThirdADFactoryProxy INSTANCE = new ThirdADFactoryProxy();

    public static ThirdADFactoryProxy getInstance() {
        return INSTANCE;
    }

    private ThirdADFactoryProxy() {
    }

    public ADHandler createSplash(int network, Context context, ViewGroup container) {
        return new EmptyAd(network, container);
    }

    public ADHandler createBanner(int network, Context context, ViewGroup container) {
        return new EmptyAd(network, container);
    }

    private static final class EmptyAd implements ADHandler {
        private final int network;
        private ViewGroup container;
        private DDPaiADListener listener;

        EmptyAd(int network, ViewGroup container) {
            this.network = network;
            this.container = container;
        }

        @Override
        public void load() {
            VLog.v(TAG, "no ad for network " + network);
            if (container != null) {
                container.removeAllViews();
            }
            if (listener != null) {
                listener.onLoadFail();
            }
        }

        @Override
        public void setAdListener(DDPaiADListener listener) {
            this.listener = listener;
            load();
        }

        @Override
        public void onDestroy() {
            listener = null;
            container = null;
        }
    }
}
