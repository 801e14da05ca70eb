/*
 * Callbacks for a video job, each given a file path. The worker polls interrupt() between steps
 * and stops once it returns true.
 */
package com.bririrex.app.sdk.bz.video;

/**
 * 视频处理（转码、合成）进度回调
 */
public interface VideoOperateListener {
    void onStart(String file);

    void onProgressChanged(String file, int progress, Object obj);

    void onProgressChagnedDetail(String file, int progress, long done, long total, Object obj);

    void onFinish(String file);

    void onError(String file);

    void onEncodeEx(String file, String s1, String s2);

    void onInterrupt(String file);

    /** 返回true时中止处理 */
    boolean interrupt();
}
