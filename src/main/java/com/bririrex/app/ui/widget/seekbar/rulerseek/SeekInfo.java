package com.bririrex.app.ui.widget.seekbar.rulerseek;

/**
 * A position chosen on the {@link TrackRulerSeekbar}: the time in milliseconds (-1 is live), who
 * chose it, and the kind of recording under it.
 */
public class SeekInfo {
    public long timeMs = -1;
    public boolean isFromUser;
    /** Chosen through a date of the ruler rather than by dragging. */
    public boolean isFromeDate;
    /** The time is inside an urgent (G-sensor) recording. */
    public boolean isGevent;
    /** The time is inside a parking (time-lapse) recording. */
    public boolean isTlms;

    @Override
    public String toString() {
        return "SeekInfo{timeMs=" + timeMs + ", isFromUser=" + isFromUser + ", isFromeDate=" + isFromeDate
                + ", isGevent=" + isGevent + ", isTlms=" + isTlms + '}';
    }
}
