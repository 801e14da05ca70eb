/*
 * Formats times, pulls times, edit stamps and the H.265 marker out of recording and edited-file
 * names, and offers small file helpers. Name parsing rests on two patterns: a standalone 13-digit
 * millisecond stamp, and an eight-digit date followed, with an optional underscore, by a six-digit
 * time. Failed parses give 0 or null rather than throwing. downFile is the one asynchronous call:
 * it downloads inside a VRunnable and reports through the callback.
 */
package com.bririrex.app.sdk.bz.ddsport.service;

import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 运动/录像文件名与时间工具。
 * 设备录像名：yyyyMMddHHmmss_时长秒[_H265][_R|_T|_S].mp4；编辑后的文件以 "f_" 开头，
 * 编辑视频名带13位毫秒时间戳（f_video_1500000000000.mp4），编辑图片名为 f_img_yyyyMMdd_HHmmss...
 */
public class SportUtils {
    private static final String TAG = "SportUtils";
    private static final String H265_FLAG = "_H265";
    /**
     * The lookarounds stop it matching inside a longer digit run, so a 14-digit date-time is not
     * taken for a stamp.
     */
    private static final Pattern STAMP13 = Pattern.compile("(?<!\\d)(\\d{13})(?!\\d)");
    /**
     * Matches both yyyyMMddHHmmss and yyyyMMdd_HHmmss; find takes the first such run in the name.
     */
    private static final Pattern DATE_TIME = Pattern.compile("(\\d{8})_?(\\d{6})");

    public static String format(long timeMs, String pattern) {
        // Each call makes a new formatter in the default locale and time zone, so calls from
        // several threads share no formatter state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    public static String getStringTimeSlot(String pattern, long timeMs) {
        return format(timeMs, pattern);
    }

    /** 时间段标题用的 HH:mm */
    public static String getStringTimeSlot(long timeMs) {
        return format(timeMs, "HH:mm");
    }

    public static String getVideoNameNoExByPath(String path) {
        return path == null ? null : FileUtils.getFileNameNoEx(path);
    }

    public static String getVideoNameByName(String name) {
        return getVideoNameNoExByPath(name);
    }

    public static boolean isEditedFile(String path) {
        // A null path is never treated as edited.
        return path != null && FileUtils.getFileName(path).startsWith("f_");
    }

    /** 编辑视频名中的13位毫秒时间戳，无则null */
    public static String getEditedFileTimestamp(String path) {
        if (!isEditedFile(path)) {
            return null;
        }
        Matcher m = STAMP13.matcher(FileUtils.getFileName(path));
        // Returns the first standalone 13-digit run as text, for example 1500000000000 from
        // f_video_1500000000000.mp4.
        return m.find() ? m.group(1) : null;
    }

    /** 编辑图片名（f_ 开头）中的 [yyyyMMdd, HHmmss]；未编辑的名或无时间则 [null, null] */
    public static String[] getEditedTimestamps(String path) {
        // An unedited name is matched against an empty string, which cannot match, so the result
        // is [null, null].
        Matcher m = DATE_TIME.matcher(isEditedFile(path) ? FileUtils.getFileName(path) : "");
        return m.find() ? new String[]{m.group(1), m.group(2)} : new String[]{null, null};
    }

    private static long parse(String name) {
        Matcher m = DATE_TIME.matcher(name == null ? "" : name);
        if (!m.find()) {
            return 0;
        }
        try {
            // Locale.US fixes how digits are read; the result uses the device's default time zone,
            // and any parse error returns 0.
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(m.group(1) + m.group(2)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** 录像开始时间（毫秒）；isCameraName 为false时文件名不含时间，返回0 */
    public static long getVideoCreateTimeByName(String name, boolean isCameraName) {
        // With isCameraName false, the name is not examined at all.
        return isCameraName ? parse(name) : 0;
    }

    public static long getVideoCreateTimeByName(String name) {
        return getVideoCreateTimeByName(name, true);
    }

    public static long getVideoEditedTimeByName(String name) {
        Matcher m = STAMP13.matcher(name == null ? "" : name);
        // A 13-digit stamp wins; otherwise the date-time in the name is used; otherwise the result
        // is 0.
        return m.find() ? Long.parseLong(m.group(1)) : parse(name);
    }

    /** 文件标题：日期与时间；时间未知时用名称 */
    public static String getFileTitle(String prefix, long timeMs) {
        // Non-positive times, including the 0 the parsers return on failure, fall back to prefix.
        return timeMs > 0 ? format(timeMs, "yyyy/MM/dd HH:mm:ss") : prefix;
    }

    public static boolean isH265VideoFile(String name) {
        // The check is case-insensitive, so _h265 and _H265 both count.
        return name != null && name.toUpperCase(Locale.US).contains(H265_FLAG);
    }

    public static String removeH265VideoName(String name) {
        // The flag has only one letter, so these two replacements cover every spelling that
        // isH265VideoFile accepts.
        return name == null ? null : name.replace(H265_FLAG, "").replace(H265_FLAG.toLowerCase(Locale.US), "");
    }

    /** 文件最后一个非空行 */
    public static String getFileLastLine(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            // Walks backwards one byte at a time from the end; each byte is appended as one char,
            // and the builder is reversed at the end.
            long pos = f.length() - 1;
            StringBuilder sb = new StringBuilder();
            while (pos >= 0) {
                f.seek(pos--);
                int c = f.read();
                // Line breaks before any text are trailing and skipped, and the first break after
                // text ends the line. An empty file gives an empty string; an unreadable one gives
                // null.
                if (c == '\n' || c == '\r') {
                    if (sb.length() > 0) {
                        break;
                    }
                } else {
                    sb.append((char) c);
                }
            }
            return sb.reverse().toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 运动数据文件随视频改名 */
    public static boolean renameSportFile(String oldPath, String newPath) {
        File from = new File(oldPath);
        // renameTo is tried only when the source exists; otherwise false is returned and logged.
        boolean ok = from.exists() && from.renameTo(new File(newPath));
        VLog.v(TAG, "rename " + oldPath + " -> " + newPath + ": " + ok);
        return ok;
    }

    /** 后台下载文件，完成后回调文件（失败回调null） */
    public static void downFile(String url, File file, VCallBack callBack) {
        new VRunnable("sport_down") {
            @Override
            public void vrun() {
                File result = null;
                HttpURLConnection conn = null;
                try {
                    // Allows 10 s to connect and 20 s per read.
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    // Any other status leaves result null, so the callback still fires, with null.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // Missing folders are created before writing; an exception here or in the
                        // copy is caught and gives a null callback.
                        file.getParentFile().mkdirs();
                        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            int n;
                            // Copies in 8 KB chunks until read signals the end of the stream.
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                        }
                        result = file;
                    }
                } catch (Exception e) {
                    VLog.w(TAG, "download " + url + ": " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // The callback runs inside vrun after the connection is released, whether or not
                // the download succeeded.
                if (callBack != null) {
                    callBack.callBack(result);
                }
            }
        }.start();
    }
}
