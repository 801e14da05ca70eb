package com.bririrex.app.sdk.provider;

import android.net.Uri;

/** The contract of VYProvider: its authority and the base URI that each DAO's CONTENT_URI extends. */
public class VYDdpContract {
    public static final String CONTENT_AUTHORITY = "com.youmera.apps.camera.c05";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
}
