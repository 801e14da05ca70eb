package com.bririrex.app.sdk.bz.update.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A new version on the update server: of the app (type 0) or of a camera model (type 1). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo {
    public static final int TYPE_APP = 0;
    public static final int TYPE_DEVICE = 1;
    public int type;
    public String model;
    public String version;
    public String url;
    public String md5;
    public long size;
    public String des;
}
