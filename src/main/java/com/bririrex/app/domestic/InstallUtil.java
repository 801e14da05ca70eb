package com.bririrex.app.domestic;

import android.content.Context;
import android.content.Intent;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.file.FileCompatUtils;

import java.io.File;

/**
 * Installs a downloaded app update: its APK, kept in the temp cache under the file name of the
 * update's url, is handed to the system installer through the app's FileProvider.
 */
public class InstallUtil {
    public static void doAppInstall(Context context, UpdateInfo uinfo) {
        File apk = new File(StorageMgr.CACHE_PATH_TEMP + FileUtils.getUrlFileName(uinfo.url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileCompatUtils.getUriForFile(context, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
