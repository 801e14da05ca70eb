/*
 * Shared content-provider access for the album image and video tables. Subclasses supply the URI,
 * a factory for empty and disk-based objects, and their own columns through the putExtra/readExtra
 * hooks. This class maps the common COLUMNS. For callers, a row is identified by its local path:
 * insert turns into update when the path is already stored, and update and delete match on
 * localurl. The ...Exist queries read the matching rows newest first, then filter them in memory
 * to finished downloads whose file is still on disk, optionally stopping at a count. Read failures
 * are logged and give an empty or partial list; write failures give 0.
 */
package com.bririrex.app.sdk.bz.albummgr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件表（vimage / vvideo）的公共读写；文件以本地路径区分
 */
public abstract class AbsFileDao<T extends VBaseFile> {
    private static final String TAG = "AbsFileDao";
    /**
     * The column prefix shared by both tables; each subclass's CREATE_SQL adds its own columns
     * after it. The names here must match the keys used in values and query.
     */
    static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,localurl VARCHAR,"
            + "remoteurl VARCHAR,cacheimg VARCHAR,createtime BIGINT,filesize BIGINT,type INTEGER,albumid INTEGER,"
            + "storyid INTEGER,isassociate INTEGER,isdown INTEGER,latitude VARCHAR,longitude VARCHAR";
    protected final Context mContext;

    protected AbsFileDao(Context context) {
        mContext = context;
    }

    protected abstract Uri uri();

    protected abstract T newFile();

    /**
     * Hook for subclasses to add their extra columns; the default adds nothing.
     */
    protected void putExtra(T f, ContentValues v) {
    }

    /**
     * Hook for subclasses to read their extra columns; the default reads nothing.
     */
    protected void readExtra(T f, Cursor c) {
    }

    private ContentValues values(T f) {
        ContentValues v = new ContentValues();
        v.put("name", f.name);
        v.put("localurl", f.localUrl);
        v.put("remoteurl", f.remoteUrl);
        v.put("cacheimg", f.cacheImgUrl);
        v.put("createtime", f.createTime);
        v.put("filesize", f.fileSize);
        v.put("type", f.type);
        v.put("albumid", f.albumsId);
        v.put("storyid", f.storyId);
        // Booleans are stored as 1/0 and read back as true only when the value is exactly 1.
        v.put("isassociate", f.isAssociateFile ? 1 : 0);
        v.put("isdown", f.isDownFinish ? 1 : 0);
        v.put("latitude", f.latitude);
        v.put("longitude", f.longitude);
        putExtra(f, v);
        return v;
    }

    protected List<T> query(String where, String[] args, String order) {
        List<T> list = new ArrayList<>();
        // With no order given, rows come newest first by createtime. try-with-resources closes the
        // cursor. Any exception, including a missing column from getColumnIndexOrThrow, is logged,
        // and the rows read before it are returned.
        try (Cursor c = mContext.getContentResolver().query(uri(), null, where, args, order == null ? "createtime DESC" : order)) {
            while (c != null && c.moveToNext()) {
                T f = newFile();
                f.id = c.getInt(c.getColumnIndexOrThrow("_id"));
                f.name = c.getString(c.getColumnIndexOrThrow("name"));
                f.localUrl = c.getString(c.getColumnIndexOrThrow("localurl"));
                f.remoteUrl = c.getString(c.getColumnIndexOrThrow("remoteurl"));
                f.cacheImgUrl = c.getString(c.getColumnIndexOrThrow("cacheimg"));
                f.createTime = c.getLong(c.getColumnIndexOrThrow("createtime"));
                f.fileSize = c.getLong(c.getColumnIndexOrThrow("filesize"));
                f.type = c.getInt(c.getColumnIndexOrThrow("type"));
                f.albumsId = c.getInt(c.getColumnIndexOrThrow("albumid"));
                f.storyId = c.getInt(c.getColumnIndexOrThrow("storyid"));
                f.isAssociateFile = c.getInt(c.getColumnIndexOrThrow("isassociate")) == 1;
                f.isDownFinish = c.getInt(c.getColumnIndexOrThrow("isdown")) == 1;
                f.latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
                f.longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
                readExtra(f, c);
                list.add(f);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return list;
    }

    /**
     * Builds an SQL list from ints, e.g. {2, 5} gives "(2,5)" and an empty array gives "()". Only
     * numbers are written in, so no quoting is needed.
     */
    private static String in(int[] types) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < types.length; i++) {
            sb.append(i == 0 ? "" : ",").append(types[i]);
        }
        return sb.append(")").toString();
    }

    /** 只保留本地文件仍存在的已下载记录 */
    private List<T> exist(List<T> list, int max) {
        List<T> ret = new ArrayList<>();
        for (T f : list) {
            if (f.isDownFinish && FileUtils.isFileExist(f.localUrl)) {
                ret.add(f);
                // A max of 0 or less means no limit. With max 2, the scan stops at the second
                // finished file that exists, even if more rows follow.
                if (max > 0 && ret.size() >= max) {
                    break;
                }
            }
        }
        return ret;
    }

    public T queryByFilePath(String path) {
        // String.valueOf turns a null path into the text "null", so a null path is matched against
        // that literal.
        List<T> list = query("localurl=?", new String[]{String.valueOf(path)}, null);
        // When several rows share a path, the newest by createtime is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryAll() {
        return query(null, null, null);
    }

    public List<T> queryAllExist() {
        return exist(queryAll(), 0);
    }

    /**
     * The size limit is applied after filtering in memory; every row is still read from the
     * provider.
     */
    public List<T> queryTopSizeExist(int size) {
        return exist(queryAll(), size);
    }

    public List<T> queryAllExistByType(int type) {
        return exist(query("type=" + type, null, null), 0);
    }

    public List<T> queryTopSizeExistByType(int size, int type) {
        return exist(query("type=" + type, null, null), size);
    }

    public List<T> queryAllExistExcludeType(int[] types) {
        return exist(query("type NOT IN " + in(types), null, null), 0);
    }

    public List<T> queryTopSizeExistExcludeType(int size, int[] types) {
        return exist(query("type NOT IN " + in(types), null, null), size);
    }

    /** 专辑中的记录（含未下载的设备文件） */
    public List<T> queryUndownAndDelByAlbumId(int albumId) {
        // Not filtered by download state or file existence, unlike the ...Exist queries.
        return query("albumid=" + albumId, null, null);
    }

    public List<T> queryUndownAndDelByAlbumId(int albumId, int type) {
        return query("albumid=" + albumId + " AND type=" + type, null, null);
    }

    public List<T> queryTopSizeByAlbumIdAndType(int albumId, int size, int[] types) {
        List<T> list = query("albumid=" + albumId + " AND type IN " + in(types), null, null);
        // Trims after the query, keeping the newest rows. For example, 10 matches with size 4
        // gives the 4 newest. The subList is copied so the result does not depend on the full
        // list.
        return list.size() > size ? new ArrayList<>(list.subList(0, size)) : list;
    }

    protected List<T> queryByAlbumIdAndType(int albumId, int[] types) {
        return query("albumid=" + albumId + " AND type IN " + in(types), null, null);
    }

    /** 按本地路径保存，已存在时更新 */
    public void insert(T f) {
        // Upsert by local path. Every insert costs an extra lookup first.
        if (queryByFilePath(f.localUrl) != null) {
            update(f);
            return;
        }
        try {
            mContext.getContentResolver().insert(uri(), values(f));
            // The new row's _id is learned by reading it back by path, and the returned Uri is not
            // used. If the read-back finds nothing, f.id keeps its old value.
            T saved = queryByFilePath(f.localUrl);
            if (saved != null) {
                f.id = saved.id;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    public int update(T f) {
        try {
            // Matches on localurl, so every row with that path is rewritten. The return value is
            // the number of rows changed, and f.id is not used.
            return mContext.getContentResolver().update(uri(), values(f), "localurl=?", new String[]{String.valueOf(f.localUrl)});
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }

    public int deleteByFilePath(String path) {
        try {
            return mContext.getContentResolver().delete(uri(), "localurl=?", new String[]{String.valueOf(path)});
        } catch (Exception e) {
            VLog.e(TAG, e);
            return 0;
        }
    }

    /** 把已在磁盘上的文件登记到“其它”专辑 */
    public void scanFileByPath(String... paths) {
        for (String p : paths) {
            File file = new File(p);
            // Missing files and paths already stored are skipped, so scanning the same paths again
            // adds nothing.
            if (!file.exists() || queryByFilePath(p) != null) {
                continue;
            }
            T f = fromFile(file);
            // Files found on disk this way are put in the "other" album, replacing whatever album
            // fromFile set.
            f.albumsId = com.bririrex.app.sdk.bz.albummgr.mode.VAlbum.getOtherId();
            insert(f);
        }
    }

    protected abstract T fromFile(File file);
}
