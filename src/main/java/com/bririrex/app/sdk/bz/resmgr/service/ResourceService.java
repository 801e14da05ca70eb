/*
 * Fetches the splash resource from the server and chooses which launcher alias is enabled.
 * updateResource downloads the picture when the local copy is missing or older than the server's
 * upload time, then sets isShouldUpdate and notifies. checkResUpdate later reads that flag to pick
 * the alias. Nothing in this class clears the flag, so once an update has arrived in this process
 * the update alias stays chosen. getResDir creates resource directories on demand, and product
 * names come from the product handler.
 */
package com.bririrex.app.sdk.bz.resmgr.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bririrex.app.sdk.bz.resmgr.db.ResourceNao;
import com.bririrex.app.sdk.bz.resmgr.handler.ProductResourceHandler;
import com.bririrex.app.sdk.bz.resmgr.model.ResourceModel;
import com.bririrex.app.sdk.bz.usermgr.SvrRstWrapper;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * App resources from the server: the splash picture (type 1), kept under files/res/<type>/, and
 * the product table. Sends 265479 when a resource changed.
 */
public class ResourceService extends AbsService {
    private static final String TAG = "ResourceService";
    public static final int RES_TYPE_SPLASH = 1;
    private static final String SPLASH_FILE = "splash.png";
    /**
     * Set only after a successful download; checkResUpdate reads it to choose the launcher alias.
     */
    public boolean isShouldUpdate;
    public Drawable mActionBarDrawable;
    private final ResourceNao resourceNao = new ResourceNao();
    private final ProductResourceHandler productHandler = new ProductResourceHandler();

    public ResourceService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
    }

    public String getResDir(int type) {
        // Every call creates the directory if needed, so the returned path can be written to at
        // once; for example, type 1 gives the files dir plus res/1.
        File dir = new File(mContext.getFilesDir(), "res/" + type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getResProductDir(int type) {
        return getResDir(type);
    }

    public boolean isResDirExist(String dir) {
        // list() returns null when the path is not a readable directory, so that case and an empty
        // directory both count as not existing.
        String[] files = new File(dir).list();
        return files != null && files.length > 0;
    }

    public boolean isSplashPicExists() {
        return new File(getResDir(RES_TYPE_SPLASH), SPLASH_FILE).exists();
    }

    public String getDevicePublicName(String model) {
        return productHandler.getDevicePublicName(model);
    }

    /** Fetches the splash resource the server names; a changed one is downloaded and announced. */
    public void updateResource() {
        try {
            SvrRstWrapper<ResourceModel> rst = resourceNao.queryResource(RES_TYPE_SPLASH);
            ResourceModel model = rst == null ? null : rst.obj;
            File pic = new File(getResDir(RES_TYPE_SPLASH), SPLASH_FILE);
            long now = System.currentTimeMillis();
            // Nothing is downloaded when there is no resource or URL, or when the end time has
            // passed; an endTime of 0 or below is never treated as expired.
            if (model == null || model.url == null || model.url.isEmpty()
                    || (model.endTime > 0 && model.endTime < now)) {
                return;
            }
            // A download happens when there is no picture yet, or when the file's modification
            // time in milliseconds is below the model's uploadTime.
            if (!pic.exists() || pic.lastModified() < model.uploadTime) {
                File tmp = new File(pic.getParentFile(), SPLASH_FILE + ".tmp");
                // The picture is written to a temp file first and then moved over the old one, so
                // a failed download leaves the previous picture in place.
                try (InputStream in = new URL(model.url).openStream()) {
                    Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Files.move(tmp.toPath(), pic.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } finally {
                    // The temp file is removed whatever happened; after a successful move it is
                    // already gone, and delete just returns false.
                    tmp.delete();
                }
                // Only reached when both copy and move succeeded, since any failure throws to the
                // outer catch.
                isShouldUpdate = true;
                notifyMessage(265479, model);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /** Enables the launcher alias on and disables off; the splash activity itself is left as is. */
    private void enable(PackageManager pm, String on, String off) {
        try {
            // Enabling comes before disabling, so for a moment both aliases are enabled rather
            // than neither; DONT_KILL_APP keeps the running app alive while the state changes.
            pm.setComponentEnabledSetting(new ComponentName(mContext, on), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(mContext, off), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /** Back to the default launcher icon (older systems). */
    public void resetComponentName(PackageManager pm, String splash, String splashDefault, String splashUpdateIcon) {
        // This does the same switch checkResUpdate makes when there is no update: the default
        // alias on and the update alias off.
        enable(pm, splashDefault, splashUpdateIcon);
    }

    /** The launcher icon of the new resources once an update arrived, else the default one. */
    public void checkResUpdate(PackageManager pm, String splashDefault, String splashUpdateIcon, String splash) {
        // isShouldUpdate turns true only after updateResource has downloaded a new picture in this
        // process, so calling this earlier gives the default icon.
        if (isShouldUpdate) {
            enable(pm, splashUpdateIcon, splashDefault);
        } else {
            enable(pm, splashDefault, splashUpdateIcon);
        }
    }
}
