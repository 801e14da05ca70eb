package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An address level of the SIM delivery picker, sorted by the first letter of its name. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProvinceInfo implements AddrInterface, Comparable<ProvinceInfo> {
    public long provinceId;
    public String provinceName;
    public String cityName;
    public String countyName;
    @JsonIgnore
    public Character firstLetter = ' ';
    @JsonIgnore
    public boolean isSpellHeader;

    @Override
    public String getName() {
        return provinceName;
    }

    @Override
    public int compareTo(ProvinceInfo o) {
        return Character.compare(firstLetter, o.firstLetter);
    }
}
