/*
 * Maps User objects to rows of the provider's user table through the ContentResolver. pack writes
 * the logon columns plus the whole User as JSON in data. unpackData parses data, then overwrites
 * the logon fields from their own columns, so those columns win over the JSON. update matches rows
 * by login name and inserts when none matched, so it works as an insert-or-update.
 */
package com.bririrex.app.sdk.bz.usermgr.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in accounts: one row per login name, the user kept as JSON beside the logon state.
 */
public class UserDao extends DbDao<User> {
    private static final String TAG = "UserDao";
    public static final String PATH = "user";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    private static final String LOGIN_NAME = "loginName";
    private static final String IS_LOGON = "isLogon";
    private static final String IS_MANUAL_LOGOUT = "isManualLogout";
    private static final String PASSWORD = "password";
    private static final String LOCAL_COVER = "localCoverPath";
    private static final String LAST_LOGIN = "lastLoginDate";
    private static final String DATA = "data";
    /**
     * Each column here must match what pack writes and what unpackData reads by name.
     */
    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + LOGIN_NAME + " VARCHAR," + IS_LOGON + " TINYINT," + IS_MANUAL_LOGOUT + " TINYINT," + PASSWORD + " VARCHAR,"
            + LOCAL_COVER + " VARCHAR," + LAST_LOGIN + " BIGINT," + DATA + " TEXT)";

    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public UserDao(Context context) {
        super(context);
    }

    public static List<VColumn> getNewAddColumns() {
        return null;
    }

    /**
     * Always returns a list, empty for a null cursor, and closes the cursor after reading every
     * row.
     */
    private List<User> unpackData(Cursor cursor) {
        List<User> users = new ArrayList<>();
        if (cursor == null) {
            return users;
        }
        while (cursor.moveToNext()) {
            try {
                // The data JSON is parsed first; the columns read next replace the matching
                // fields.
                User u = mapper.readValue(cursor.getString(cursor.getColumnIndex(DATA)), User.class);
                u.loginName = cursor.getString(cursor.getColumnIndex(LOGIN_NAME));
                u.isLogon = cursor.getInt(cursor.getColumnIndex(IS_LOGON)) == 1;
                u.isManualLogout = cursor.getInt(cursor.getColumnIndex(IS_MANUAL_LOGOUT)) == 1;
                u.plainPassword = cursor.getString(cursor.getColumnIndex(PASSWORD));
                u.localCoverPath = cursor.getString(cursor.getColumnIndex(LOCAL_COVER));
                u.lastLoginDate = cursor.getLong(cursor.getColumnIndex(LAST_LOGIN));
                users.add(u);
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
        cursor.close();
        return users;
    }

    private ContentValues pack(User user) {
        ContentValues values = new ContentValues();
        values.put(LOGIN_NAME, user.loginName);
        values.put(IS_LOGON, user.isLogon ? 1 : 0);
        values.put(IS_MANUAL_LOGOUT, user.isManualLogout ? 1 : 0);
        // The password is kept in its own column, and also inside the JSON in data, since
        // plainPassword is a serialized field.
        values.put(PASSWORD, user.plainPassword);
        values.put(LOCAL_COVER, user.localCoverPath);
        values.put(LAST_LOGIN, user.lastLoginDate);
        try {
            // If serialization fails, data is left out of the values, so an update keeps the row's
            // old JSON.
            values.put(DATA, mapper.writeValueAsString(user));
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return values;
    }

    /** The most recently logged-on account first. */
    @Override
    public List<User> queryAll() {
        // Newest lastLoginDate first; equal dates come back in whatever order the provider returns
        // them.
        Cursor cursor = mContext.getContentResolver().query(CONTENT_URI, null, null, null, LAST_LOGIN + " DESC");
        return unpackData(cursor);
    }

    /** Null when the login name is not stored. */
    public User queryByLoginName(String loginName) {
        Cursor cursor = mContext.getContentResolver().query(CONTENT_URI, null, LOGIN_NAME + "=?",
                new String[]{loginName == null ? "" : loginName}, null);
        List<User> users = unpackData(cursor);
        // If one name has several rows, only the first returned is used.
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public void insert(User user) {
        mContext.getContentResolver().insert(CONTENT_URI, pack(user));
    }

    /** Rows are matched by login name; an account not stored yet is inserted. */
    @Override
    public int update(User user) {
        if (user == null) {
            return 0;
        }
        // Updates every row with this login name, so duplicate rows all receive the same values.
        int rows = mContext.getContentResolver().update(CONTENT_URI, pack(user), LOGIN_NAME + "=?",
                new String[]{user.loginName == null ? "" : user.loginName});
        // When no row matched, the account is inserted and 1 is reported, so a non-null user never
        // yields 0.
        if (rows == 0) {
            insert(user);
            rows = 1;
        }
        return rows;
    }
}
