package com.bririrex.app.sdk.bz.update.db;

import android.net.Uri;

import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.List;

/**
 * Table vupdate of the provider (path vupdateinfo): the versions last read from the update server.
 */
public class UpdateDao {
    public static final String PATH = "vupdateinfo";
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CREATE_SQL = "CREATE TABLE vupdate (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "type TINYINT, model VARCHAR, version VARCHAR, url VARCHAR, md5 VARCHAR, size BIGINT, des TEXT)";

    public static List<VColumn> getNewAddColumns() {
        return null;
    }
}
