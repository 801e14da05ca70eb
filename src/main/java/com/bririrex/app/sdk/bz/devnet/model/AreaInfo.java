package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An address level of the SIM delivery picker, sorted by the first letter of its name. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaInfo implements AddrInterface, Comparable<AreaInfo> {
    public long countyId;
    public String provinceName;
    public String cityName;
    public String countyName;
    @JsonIgnore
    public Character firstLetter = ' ';
    @JsonIgnore
    public boolean isSpellHeader;

    @Override
    public String getName() {
        return countyName;
    }

    @Override
    public int compareTo(AreaInfo o) {
        return Character.compare(firstLetter, o.firstLetter);
    }
}
