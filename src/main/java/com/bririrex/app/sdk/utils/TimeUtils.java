package com.bririrex.app.sdk.utils;

import android.content.Context;

import com.bririrex.app.sdk.framework.language.VTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date and time text. The boolean of the format methods picks the phone's locale (true) or Locale.US. */
public class TimeUtils {
    private static final String TAG = "TimeUtils";

    public static void sleep(long ms) {
        VThreadUtil.sleep(ms);
    }

    public static String format(long time, String pattern, boolean localLocale) {
        return new SimpleDateFormat(pattern, localLocale ? Locale.getDefault() : Locale.US).format(new Date(time));
    }

    /** With date: the user's full pattern; without: the time of day. */
    public static String formatFull(long time, boolean withDate) {
        return format(time, withDate ? VTimeFormat.getCurrent() : "HH:mm:ss", true);
    }

    private static String datePart() {
        String full = VTimeFormat.getCurrent();
        int i = full.indexOf(' ');
        return i > 0 ? full.substring(0, i) : full;
    }

    /** The date in the user's pattern (userPattern) or as yyyy-MM-dd. */
    public static String formatDate(long time, boolean userPattern) {
        return format(time, userPattern ? datePart() : "yyyy-MM-dd", true);
    }

    public static String formatDateTime(long time, boolean withSecond) {
        return format(time, withSecond ? "MM-dd HH:mm:ss" : "MM-dd HH:mm", true);
    }

    public static String formatDateDesc(long time) {
        return format(time, datePart() + " HH:mm", true);
    }

    public static String formatYYMMddData(long time) {
        return format(time, "yyyy-MM-dd", true);
    }

    public static String formatCommonData(long time) {
        return format(time, "yyyy.MM.dd", true);
    }

    public static String formatMMAndddData(long time) {
        return format(time, "MM/dd", true);
    }

    /** Just now / minutes / hours ago, yesterday, or the date. */
    public static String formatSocailDateTime(Context ctx, long time) {
        long span = System.currentTimeMillis() - time;
        if (span < 60_000L) return "1 min";
        if (span < 3600_000L) return span / 60_000L + " min";
        if (isSameDay(time, System.currentTimeMillis())) return format(time, "HH:mm", true);
        if (isSameDay(time, getBeginDay(-1))) return format(time, "HH:mm", true) + " -1d";
        return formatDate(time, true);
    }

    /** h:mm:ss or m:ss of a length in ms. */
    public static String formatDurationTime(long ms) {
        long s = ms / 1000, h = s / 3600, m = (s % 3600) / 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec) : String.format(Locale.US, "%02d:%02d", m, sec);
    }

    /** HH:mm:ss of a duration in ms (e.g. time since boot). */
    public static String generateTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /** A parking duration in ms (VoltageInfo.parkDuration) as HH:mm:ss. */
    public static String generateParkingTime(long ms) {
        return generateTime(ms);
    }

    /** The ruler label of a playback time: time of day, with seconds when asked. */
    public static String getTimePlayBackSeekBar(long time, boolean withSecond) {
        return format(time, withSecond ? "HH:mm:ss" : "HH:mm", true);
    }

    public static long getComeTimeFromStr(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(str).getTime();
        } catch (ParseException | NullPointerException e) {
            VLog.e(TAG, "parse " + str + " as " + pattern);
            return 0;
        }
    }

    /** Midnight of today plus dayOffset days, in ms. */
    public static long getBeginDay(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Midnight of the date plus dayOffset days. */
    public static Date weeHours(Date date, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Midnight of the day of time (ms) in the given zone, in ms. */
    public static long getDailyStartTime(long time, String timeZone) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whole days in a span of ms. */
    public static int getTimeDay(long ms) {
        return (int) (ms / (24 * 3600_000L));
    }

    /** 19:00 to 6:00. */
    public static boolean isNight(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int h = c.get(Calendar.HOUR_OF_DAY);
        return h >= 19 || h < 6;
    }

    public static boolean isSameDay(long a, long b) {
        return isSameDay(new Date(a), new Date(b));
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTime(a);
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}
