package com.bririrex.app.sdk.bz.usermgr.service;

import android.content.Context;

/**
 * The user's point tasks (the task list screen is not part of this app).
 */
public class TaskService {
    private final Context mContext;

    public TaskService(Context context) {
        this.mContext = context;
    }
}
