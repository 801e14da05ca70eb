/*
 * Holds the user's points parsed from JSON: the total, last synced, last week and this week, plus
 * this week's rank position.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The user's points and weekly ranking. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Points {
    public long id;
    public int totalPoints;
    public int lastSyncPoints;
    public int lastWeekPoints;
    public int curWeekPoints;
    public int curWeekSort;
}
