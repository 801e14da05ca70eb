/*
 * JSON-mapped record of a level number, its name and two experience counts; unknown properties are
 * ignored.
 */
package com.bririrex.app.sdk.bz.usermgr.model.grade;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The user's level. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GradeInfo {
    public int level;
    public String name;
    public int exp;
    public int nextExp;
}
