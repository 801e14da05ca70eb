/*
 * Binds AbsFileDao to the vvideo table, adding start time, end time and duration columns. fromFile
 * builds a finished-download record for a video already on disk. It takes the time from the file
 * name when VVideo can parse one, and from the file's last-modified time otherwise.
 */
package com.bririrex.app.sdk.bz.albummgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.provider.VYDdpContract;

import java.io.File;
import java.util.List;

/**
 * 相册视频表（vvideo）
 */
public class VVideoDao extends AbsFileDao<VVideo> {
    public static final String PATH = "vvideo";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE vvideo (" + COLUMNS + ",starttime BIGINT,endtime BIGINT,duration BIGINT)";

    public VVideoDao(Context context) {
        super(context);
    }

    @Override
    protected Uri uri() {
        return CONTENT_URI;
    }

    @Override
    protected VVideo newFile() {
        return new VVideo();
    }

    @Override
    protected VVideo fromFile(File file) {
        VVideo v = new VVideo();
        v.name = file.getName();
        v.localUrl = file.getAbsolutePath();
        v.fileSize = file.length();
        // A file found on disk counts as downloaded, so it passes the isDownFinish check in the
        // ...Exist queries.
        v.isDownFinish = true;
        long t = VVideo.parseTimeFromName(v.name);
        // A parse result of 0 or less means no time was found in the name, so lastModified (epoch
        // milliseconds) is used instead.
        v.createTime = t > 0 ? t : file.lastModified();
        // startTime is kept in seconds while createTime is in milliseconds, e.g. 1700000000123
        // becomes 1700000000. endTime and duration stay 0.
        v.startTime = v.createTime / 1000;
        return v;
    }

    @Override
    protected void putExtra(VVideo f, ContentValues v) {
        v.put("starttime", f.startTime);
        v.put("endtime", f.endTime);
        v.put("duration", f.duration);
    }

    @Override
    protected void readExtra(VVideo f, Cursor c) {
        f.startTime = c.getLong(c.getColumnIndexOrThrow("starttime"));
        f.endTime = c.getLong(c.getColumnIndexOrThrow("endtime"));
        f.duration = c.getLong(c.getColumnIndexOrThrow("duration"));
    }

    public List<VVideo> queryVideoByAlbumIdAndType(int albumId, int[] types) {
        return queryByAlbumIdAndType(albumId, types);
    }

    public int deleteVideoByFilePath(String path) {
        return deleteByFilePath(path);
    }
}
