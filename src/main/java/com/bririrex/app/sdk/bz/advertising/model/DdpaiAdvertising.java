package com.bririrex.app.sdk.bz.advertising.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * The app's own splash ad: picture, link, seconds shown, status (1 on) and showMode ("mff":
 * mode digit then a two-digit frequency).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DdpaiAdvertising {
    public long id;
    public String filePath;
    public String adLink;
    public long showTime;
    public int status;
    public String showMode;

    /** Same ad content; showMode is compared on its own by the service. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DdpaiAdvertising)) return false;
        DdpaiAdvertising that = (DdpaiAdvertising) o;
        return id == that.id && showTime == that.showTime && status == that.status
                && Objects.equals(filePath, that.filePath) && Objects.equals(adLink, that.adLink);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, filePath, adLink);
    }
}
