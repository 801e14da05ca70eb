package com.bririrex.app.sdk.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bririrex.app.sdk.bz.advertising.db.AdvertisingDao;
import com.bririrex.app.sdk.bz.albummgr.db.VAlbumDao;
import com.bririrex.app.sdk.bz.albummgr.db.VImageDao;
import com.bririrex.app.sdk.bz.albummgr.db.VVideoDao;
import com.bririrex.app.sdk.bz.confmgr.db.VConfigDao;
import com.bririrex.app.sdk.bz.devmgr.db.DeviceDao;
import com.bririrex.app.sdk.bz.devnet.dao.OfflineDao;
import com.bririrex.app.sdk.bz.factest.db.UuidDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackMsgDao;
import com.bririrex.app.sdk.bz.gpsmgr.db.TrackDeleteDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.LocResFragDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.LocTrackDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.TrackPointDao;
import com.bririrex.app.sdk.bz.push.db.InteractMsgDao;
import com.bririrex.app.sdk.bz.push.db.VPushMsgDao;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.repairmgr.db.DeviceSnInfoDao;
import com.bririrex.app.sdk.bz.repairmgr.db.RepairDao;
import com.bririrex.app.sdk.bz.statistic.db.StatisticCountDao;
import com.bririrex.app.sdk.bz.statistic.db.StatisticStatusDao;
import com.bririrex.app.sdk.bz.update.db.UpdateDao;
import com.bririrex.app.sdk.bz.usermgr.model.db.UserDao;
import com.bririrex.app.sdk.bz.vod.db.BoughtRatePlanDao;
import com.bririrex.app.sdk.bz.vod.db.DevUserAuthorityModelDao;
import com.bririrex.app.sdk.bz.vod.db.LocalSaveUserOptBeanDao;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's database behind VYProvider: one table per DAO, made from the DAO's CREATE_SQL. On
 * every open a missing table is created and each column a DAO lists in getNewAddColumns that its
 * table lacks is added, so a database of an older build gains the newer columns.
 */
public class VYDatabase extends SQLiteOpenHelper {
    private static final String TAG = "VYDatabase";
    private static final String DB_NAME = "vyou.db";
    private static final int DB_VERSION = 1;
    /**
     * Captures the name after CREATE TABLE and an optional IF NOT EXISTS, ignoring case. For
     * "create table if not exists t_dev (...)", group 1 is t_dev. A quoted or bracketed name does
     * not match, and tableOf then returns null.
     */
    private static final Pattern TABLE = Pattern.compile("CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    /**
     * The order in which onCreate makes the tables. Each statement's table is also one that
     * ensureSchema checks for.
     */
    private static final String[] CREATES = {DeviceDao.CREATE_SQL, VAlbumDao.CREATE_SQL, VVideoDao.CREATE_SQL,
            VImageDao.CREATE_SQL, UpdateDao.CREATE_SQL, VConfigDao.CREATE_SQL, UserDao.CREATE_SQL,
            LocResFragDao.CREATE_SQL, LocTrackDao.CREATE_SQL, TrackPointDao.CREATE_SQL, UuidDao.CREATE_SQL,
            InteractMsgDao.CREATE_SQL, VPushMsgDao.CREATE_SQL, FeedBackDao.CREATE_SQL, FeedBackMsgDao.CREATE_SQL,
            BoughtRatePlanDao.CREATE_SQL, AdvertisingDao.CREATE_SQL, LocalSaveUserOptBeanDao.CREATE_SQL,
            DevUserAuthorityModelDao.CREATE_SQL, StatisticCountDao.CREATE_SQL, StatisticStatusDao.CREATE_SQL,
            OfflineDao.CREATE_SQL, TrackDeleteDao.CREATE_SQL, RepairDao.CREATE_SQL, DeviceSnInfoDao.CREATE_SQL,
            UserMsgDao.CREATE_SQL};

    public VYDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static String tableOf(String createSql) {
        Matcher m = TABLE.matcher(createSql);
        // Returns null when no CREATE TABLE name is found; both callers then skip that statement.
        return m.find() ? m.group(1) : null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onOpen after onCreate, so ensureSchema also runs over these fresh
        // tables.
        for (String sql : CREATES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With DB_VERSION at 1, this runs only once the version is raised. It only creates and
        // alters and drops nothing, so existing rows are kept.
        ensureSchema(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only database cannot run CREATE or ALTER, so the check waits for a writable open.
        if (!db.isReadOnly()) ensureSchema(db);
    }

    private void ensureSchema(SQLiteDatabase db) {
        for (String sql : CREATES) {
            String table = tableOf(sql);
            if (table != null && columns(db, table).isEmpty()) db.execSQL(sql);
        }
        // Only the lists of these six DAOs are applied. Existing tables of other DAOs keep the
        // columns they were created with.
        addColumns(db, FeedBackDao.CREATE_SQL, FeedBackDao.getNewAddColumns());
        addColumns(db, FeedBackMsgDao.CREATE_SQL, FeedBackMsgDao.getNewAddColumns());
        addColumns(db, UserMsgDao.CREATE_SQL, UserMsgDao.getNewAddColumns());
        addColumns(db, DeviceSnInfoDao.CREATE_SQL, DeviceSnInfoDao.getNewAddColumns());
        addColumns(db, OfflineDao.CREATE_SQL, OfflineDao.getNewAddColumns());
        addColumns(db, UserDao.CREATE_SQL, UserDao.getNewAddColumns());
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(c.getColumnIndex("name")).toLowerCase());
        }
        // Names are lower-cased so the lookup in addColumns ignores case, as SQLite does for
        // column names.
        return names;
    }

    private static void addColumns(SQLiteDatabase db, String createSql, List<VColumn> cols) {
        String table = tableOf(createSql);
        // Skips a statement whose table name cannot be parsed and a DAO that returns a null list.
        if (table == null || cols == null) return;
        Set<String> have = columns(db, table);
        for (VColumn col : cols) {
            // Skipping columns already present makes repeated opens add nothing more.
            if (have.contains(col.name.toLowerCase())) continue;
            // Builds, for example, ALTER TABLE t ADD COLUMN state INTEGER DEFAULT 0 from
            // VColumn("state", "INTEGER", "0"). dftValue goes in verbatim, so a text default must
            // carry its own quotes.
            String sql = "ALTER TABLE " + table + " ADD COLUMN " + col.name + " " + col.type
                    + (col.dftValue == null ? "" : " DEFAULT " + col.dftValue);
            VLog.v(TAG, sql);
            // A failing ALTER throws out of ensureSchema, so the database open that triggered it
            // fails too.
            db.execSQL(sql);
        }
    }
}
