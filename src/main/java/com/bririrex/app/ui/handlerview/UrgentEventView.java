/*
 * Shows an album list of urgent-event files and keeps it in step with messages from the local
 * resource manager and the live manager. init registers this view for codes 197892, 197893 and
 * 197894 with localResMgr and for 851970 with liveMgr, and onDestroy unregisters it. msgArrival
 * reloads the list through initData(false) in one of three ways: directly, after pruning stale
 * database rows on a background task, or after removing given files from the parent's cached image
 * and video lists at key 0. Code 851970 only stores a flag in VParams saying whether playback
 * status is playback.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.db.VImageDao;
import com.bririrex.app.sdk.bz.albummgr.db.VVideoDao;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.livemgr.service.ILiveStateListener;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * 紧急事件文件列表界面
 */
public class UrgentEventView extends AlbumListDisplay {
    public UrgentEventView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public UrgentEventView(Context context) {
        super(context);
    }

    public UrgentEventView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void init(Intent intent) {
        AppLib.getInstance().localResMgr.register(197892, this);
        AppLib.getInstance().localResMgr.register(197894, this);
        AppLib.getInstance().localResMgr.register(197893, this);
        AppLib.getInstance().liveMgr.register(851970, this);
        super.init(intent);
        // The empty-state image and text are set after super.init has run.
        setEmptyImage(R.drawable.youmera_urgent_empty);
        setEmptyText(getContext().getResources().getString(R.string.no_urgent_file_yet));
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        switch (what) {
            case 197892:
                initData(false);
                break;
            case 197893:
                // Drop database records of files that are not fully downloaded or no longer on disk
                if (obj != null) {
                    // obj must be a Collection or this cast throws ClassCastException; wrong
                    // element types would fail only when the loop reads them.
                    final Collection<VBaseFile> files = (Collection<VBaseFile>) obj;
                    // An empty collection has nothing to check, so no background task is started.
                    if (files.isEmpty()) {
                        break;
                    }
                    // The DAOs are held in final locals so the anonymous AsyncTask can read them
                    // on its worker thread.
                    final VVideoDao videoDao = AppLib.getInstance().localResMgr.videoDao;
                    final VImageDao imageDao = AppLib.getInstance().localResMgr.imageDao;
                    SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Object... params) {
                            boolean flag = false;
                            // Each file is looked up by its localUrl in the DAO for its type, and
                            // a missing row is skipped. The existence check uses the stored row's
                            // localUrl, while the delete uses the incoming file's localUrl.
                            for (VBaseFile file : files) {
                                if (file.isVideoFile()) {
                                    VBaseFile video = videoDao.queryByFilePath(file.localUrl);
                                    if (null == video) {
                                        VLog.v("AlbumListDisplay", "videoDao.queryByFilePath(file.localUrl) = null.");
                                        continue;
                                    }
                                    VLog.v("AlbumListDisplay", "video = " + video + ", video.isDownFinish = " + video.isDownFinish + ", new File(video.localUrl).exists() = " + new File(video.localUrl).exists());
                                    if (!video.isDownFinish || !new File(video.localUrl).exists()) {
                                        flag = true;
                                        videoDao.deleteVideoByFilePath(file.localUrl);
                                    }
                                } else {
                                    VBaseFile image = imageDao.queryByFilePath(file.localUrl);
                                    if (null == image) {
                                        VLog.v("AlbumListDisplay", "imageDao.queryByFilePath(file.localUrl) = null.");
                                        continue;
                                    }
                                    VLog.v("AlbumListDisplay", "image = " + image + ", image.isDownFinish = " + image.isDownFinish + ", new File(image.localUrl).exists() = " + new File(image.localUrl).exists());
                                    if (!image.isDownFinish || !new File(image.localUrl).exists()) {
                                        flag = true;
                                        imageDao.deleteImageByFilePath(file.localUrl);
                                    }
                                }
                            }
                            // This is true only if at least one row was deleted, so the list
                            // reloads only when the database changed.
                            return flag;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {
                            super.onPostExecute(result);
                            // onPostExecute runs on the UI thread, so initData is called there
                            // rather than in doInBackground.
                            if (result) {
                                initData(false);
                            }
                        }
                    });
                }
                break;
            case 197894:
                if (obj != null) {
                    Collection<VBaseFile> files = (Collection<VBaseFile>) obj;
                    if (files.isEmpty()) {
                        break;
                    }
                    boolean hasChange = false;
                    // Only key 0 of each map is touched, and removeAll matches entries by
                    // VBaseFile equality. hasChange is set whenever a list is non-empty, not when
                    // something was removed. For example, an image list of 3 items with no matches
                    // still triggers a reload.
                    List<VBaseFile> listData = super.downloadedImageMap.get(0);
                    if (null != listData && !listData.isEmpty()) {
                        hasChange = true;
                        listData.removeAll(files);
                    }
                    listData = super.downloadedVideoMap.get(0);
                    if (null != listData && !listData.isEmpty()) {
                        hasChange = true;
                        listData.removeAll(files);
                    }
                    if (hasChange) {
                        initData(false);
                    }
                }
                break;
            case 851970:
                // The result is true only when obj is the playback constant; any other status, or
                // null, stores false.
                VParams.putParam("non_toast_cancel_download_tagboolean", (ILiveStateListener.PLAYBACK_STATUS) obj == ILiveStateListener.PLAYBACK_STATUS.playback);
                break;
            default:
                break;
        }

        // The result is false for every message code.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // localResMgr is unregistered without a code, while liveMgr is unregistered for 851970
        // only.
        AppLib.getInstance().localResMgr.unRegister(this);
        AppLib.getInstance().liveMgr.unRegister(851970, this);
    }

    public Device getDevice() {
        return device;
    }
}
