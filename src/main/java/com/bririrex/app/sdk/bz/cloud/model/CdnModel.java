/*
 * Holds a CDN download address rule parsed by Jackson, which skips unknown JSON keys, and compares
 * rules by content.
 */
package com.bririrex.app.sdk.bz.cloud.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The download address rule the server hands out after logon. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CdnModel {
    public long id;
    public long version;
    public String cdnUrl;
    public String rule;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CdnModel)) {
            return false;
        }
        CdnModel m = (CdnModel) o;
        // id is left out; String.valueOf makes two null fields compare equal.
        return version == m.version && String.valueOf(cdnUrl).equals(String.valueOf(m.cdnUrl))
                && String.valueOf(rule).equals(String.valueOf(m.rule));
    }

    @Override
    public int hashCode() {
        // Hashing cdnUrl alone stays consistent with equals, because equals always requires
        // matching cdnUrl text.
        return String.valueOf(cdnUrl).hashCode();
    }
}
