/*
 * Callbacks for one album file download. Each gets the FileLoadInfo that holds its paths and byte
 * counts so far.
 */
package com.bririrex.app.sdk.bz.albummgr;

import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;

/**
 * 相册文件下载监听
 */
public interface FileDownloadListener {
    void onStart(FileLoadInfo fileInfo);

    void onDownloadSizeChanged(FileLoadInfo fileInfo);

    void onFinish(FileLoadInfo fileInfo);

    void onDownError(FileLoadInfo fileInfo);

    void onCanceled(FileLoadInfo fileInfo);
}
