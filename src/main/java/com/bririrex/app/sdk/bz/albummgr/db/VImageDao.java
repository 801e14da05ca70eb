/*
 * Binds AbsFileDao to the vimage table. It adds one attachvideo column that holds a video's path,
 * so the picture linked to a video can be found from that path. Pictures found on disk are built
 * with VImage's File constructor.
 */
package com.bririrex.app.sdk.bz.albummgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.provider.VYDdpContract;

import java.io.File;
import java.util.List;

/**
 * 相册图片表（vimage）
 */
public class VImageDao extends AbsFileDao<VImage> {
    public static final String PATH = "vimage";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    /**
     * The extra column name here must match the key used in putExtra and readExtra.
     */
    public static final String CREATE_SQL = "CREATE TABLE vimage (" + COLUMNS + ",attachvideo VARCHAR)";

    public VImageDao(Context context) {
        super(context);
    }

    @Override
    protected Uri uri() {
        return CONTENT_URI;
    }

    @Override
    protected VImage newFile() {
        return new VImage();
    }

    @Override
    protected VImage fromFile(File file) {
        return new VImage(file);
    }

    @Override
    protected void putExtra(VImage f, ContentValues v) {
        v.put("attachvideo", f.attachVideoPath);
    }

    @Override
    protected void readExtra(VImage f, Cursor c) {
        f.attachVideoPath = c.getString(c.getColumnIndexOrThrow("attachvideo"));
    }

    public List<VImage> queryImageByAlbumIdAndType(int albumId, int[] types) {
        return queryByAlbumIdAndType(albumId, types);
    }

    /** 视频关联的抓拍图片；onlyDown 为true时只找已下载的 */
    public VImage queryByAttachVideoPath(String videoPath, boolean onlyDown) {
        // With onlyDown set, isdown=1 is added to the filter. If several pictures point to the
        // same video, the newest by createtime is returned.
        List<VImage> list = query("attachvideo=?" + (onlyDown ? " AND isdown=1" : ""), new String[]{String.valueOf(videoPath)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public int deleteImageByFilePath(String path) {
        return deleteByFilePath(path);
    }
}
