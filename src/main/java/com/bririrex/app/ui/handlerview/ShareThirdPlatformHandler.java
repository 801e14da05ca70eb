package com.bririrex.app.ui.handlerview;

/**
 * Sharing a link to a third-party platform (QQ, WeChat, Weibo) through ShareUtils.
 */
public final class ShareThirdPlatformHandler {

    /** The outcome of one share. code 2: the WeChat app is missing; 0: any other failure. */
    public interface OnShareListener {
        void onComplete();

        void onError(int code, Throwable error);

        void onCancel();
    }

    private ShareThirdPlatformHandler() {
    }
}
