package com.bririrex.app.ui.handlerview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;

import java.util.List;

/**
 * The "check for updates" row of the About pages: a tap asks the update server (UpdateMgr) and,
 * when the answer (message 459009) lists a newer app, opens its download address; otherwise says
 * the app is up to date. Answers are taken only between onResume and onPause.
 */
public class UpdateCheckHandler implements View.OnClickListener, IMsgObserver {

    private static final String TAG = "UpdateCheckHandler";
    private Activity activity;
    private boolean waiting;
    private boolean resumed = true;

    public UpdateCheckHandler(Activity activity, View checkLayout) {
        this.activity = activity;
        if (checkLayout != null) {
            checkLayout.setOnClickListener(this);
        }
        AppLib.getInstance().updateMgr.register(459009, this);
    }

    @Override
    public void onClick(View v) {
        waiting = true;
        AppLib.getInstance().updateMgr.forceRefreshUpdateInfo();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean msgArrival(int what, final Object obj) {
        if (what != 459009 || !waiting || !resumed || activity == null) {
            return false;
        }
        waiting = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                UpdateInfo app = null;
                if (obj instanceof List) {
                    for (UpdateInfo info : (List<UpdateInfo>) obj) {
                        // the newest app version, whatever order the server lists them in
                        if (info != null && info.type == UpdateInfo.TYPE_APP && (app == null || UpdateMgr.isLower(app.version, info.version))) {
                            app = info;
                        }
                    }
                }
                if (app == null || app.url == null) {
                    VToast.makeShort(R.string.about_update_latest_version);
                    return;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.url)));
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        });
        return false;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        AppLib.getInstance().updateMgr.unRegister(this);
        activity = null;
    }
}
