/*
 * Receives VideoOperateService callbacks for one pending native share and moves each one onto the
 * UI thread through globalUiHanlder. onStart posts TranscodeStartTask to open
 * ShareUtils.progressDlg, and each progress callback posts TranscodeProgressTask to update it.
 * onFinish and onError dismiss the dialog, then call doShareForNative with the transcoded file or
 * the original fileUri.
 */
package com.bririrex.app.ui.util;

import android.net.Uri;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.video.VideoOperateListener;
import com.bririrex.app.sdk.utils.VLog;

/**
 * H265视频转码为H264后再分享，转码失败时分享原文件
 */
class TranscodeListener implements VideoOperateListener {

    /**
     * These fields capture the share arguments so the share can run after transcoding ends, on
     * another thread.
     */
    final ShareUtils shareUtils;
    final String targetFile;
    final ShareUtils.AppInfo appInfo;
    final int resType;
    final String content;
    final Uri fileUri;

    TranscodeListener(ShareUtils shareUtils, String targetFile, ShareUtils.AppInfo appInfo, int resType,
            String content, Uri fileUri) {
        this.shareUtils = shareUtils;
        this.targetFile = targetFile;
        this.appInfo = appInfo;
        this.resType = resType;
        this.content = content;
        this.fileUri = fileUri;
    }

    @Override
    public void onError(String file) {
        VLog.v("ShareUtils", "onError targetFile = " + file);
        VApplication.getApplication().globalUiHanlder.post(new Runnable() {
            @Override
            public void run() {
                if (shareUtils.progressDlg != null) {
                    shareUtils.progressDlg.dismiss();
                }
                shareUtils.doShareForNative(appInfo, resType, fileUri, content);
            }
        });
    }

    @Override
    public void onFinish(String file) {
        VLog.v("ShareUtils", "onFinish targetFile = " + file);
        VApplication.getApplication().globalUiHanlder.post(new Runnable() {
            @Override
            public void run() {
                if (shareUtils.progressDlg != null) {
                    shareUtils.progressDlg.dismiss();
                }
                // The transcoded file is turned into a file URL, the same form as the original
                // video Uris.
                Uri targetUri = Uri.parse(VVideo.makeFileUrl(targetFile));
                shareUtils.doShareForNative(appInfo, resType, targetUri, content);
            }
        });
    }

    @Override
    public void onProgressChanged(String file, int progress, Object obj) {
        VApplication.getApplication().globalUiHanlder.post(new TranscodeProgressTask(this, progress));
    }

    @Override
    public void onStart(String file) {
        VApplication.getApplication().globalUiHanlder.post(new TranscodeStartTask(this));
    }

    /**
     * Returning false means this listener never asks the transcode to stop.
     */
    @Override
    public boolean interrupt() {
        return false;
    }

    @Override
    public void onEncodeEx(String file, String s1, String s2) {
    }

    @Override
    public void onInterrupt(String file) {
    }

    @Override
    public void onProgressChagnedDetail(String file, int progress, long done, long total, Object obj) {
    }
}
