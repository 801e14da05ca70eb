package com.bririrex.app.sdk.bz.trackRank.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** One row of the driving distance ranking (km). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MileageRank implements Serializable {
    public long userId;
    public int rank;
    public String nickName;
    public String avatar;
    public double mileage;
}
