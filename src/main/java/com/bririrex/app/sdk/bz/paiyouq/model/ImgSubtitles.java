package com.bririrex.app.sdk.bz.paiyouq.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A caption suggestion for a photo, in Chinese and English. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImgSubtitles {
    public long id;
    public String cn;
    public String en;
}
