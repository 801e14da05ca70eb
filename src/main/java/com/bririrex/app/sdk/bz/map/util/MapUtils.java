package com.bririrex.app.sdk.bz.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.view.View;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.JpegGpsInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.utils.VLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * GPS helpers: the camera's track files, distances, photo EXIF positions and time names.
 */
public class MapUtils {
    private static final String TAG = "MapUtils";
    private static final String CAMERA_TIME = "yyyyMMddHHmmss";

    /** Metres between two track points; 0 when either has no position. */
    public static double getDistance(GpsRmcInfo a, GpsRmcInfo b) {
        VLatLng p = a == null ? null : a.getLatLng();
        VLatLng q = b == null ? null : b.getLatLng();
        return p == null || q == null || !p.isValid() || !q.isValid() ? 0 : PositionUtil.getDistance(p, q);
    }

    /** A point worth keeping after front: it has a position and moved or is at least a second later. */
    public static boolean isPointValid(GpsRmcInfo front, GpsRmcInfo info) {
        return isPointValid(front, info, 1);
    }

    /** As above, with the points thinned to one per compresTime seconds. */
    public static boolean isPointValid(GpsRmcInfo front, GpsRmcInfo info, int compresTime) {
        if (info == null || info.getLatLng() == null || !info.getLatLng().isValid()) {
            return false;
        }
        return front == null || info.getTime() - front.getTime() >= compresTime * 1000L;
    }

    public static List<GpsRmcInfo> getRoutesByFlie(Device dev, File file) {
        return getRoutesByFlie(dev, file, null, false);
    }

    public static List<GpsRmcInfo> getRoutesByFlie(Device dev, File file, List<TrackPointData> outPointDatas) {
        return getRoutesByFlie(dev, file, outPointDatas, false);
    }

    /**
     * Reads a camera track file: each $GPRMC/$GNRMC line starts a point, a following GGA line adds
     * its altitude, any other line is an event of the point before it (kept with its raw line,
     * also added to outPointDatas). withInvalid keeps points without a fix. Never null.
     */
    public static List<GpsRmcInfo> getRoutesByFlie(Device dev, File file, List<TrackPointData> outPointDatas, boolean withInvalid) {
        List<GpsRmcInfo> infos = new ArrayList<>();
        if (file == null || !file.exists()) {
            return infos;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            GpsRmcInfo last = null;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("$GPRMC") || line.startsWith("$GNRMC")) {
                    last = new GpsRmcInfo(line);
                    if (withInvalid || (last.getLatLng() != null && last.getLatLng().isValid())) {
                        infos.add(last);
                    }
                } else if (line.startsWith("$GPGGA") || line.startsWith("$GNGGA")) {
                    if (last != null) {
                        last.setGpgga(line);
                    }
                } else if (last != null) {
                    TrackPointData p = new TrackPointData();
                    p.originalFlag = line;
                    p.time = last.getTime();
                    p.devBssid = dev == null ? null : dev.bssid;
                    VLatLng pos = last.getLatLng();
                    if (pos != null) {
                        p.latitude = pos.latitude;
                        p.longitude = pos.longitude;
                    }
                    if (last.eventDatas == null) {
                        last.eventDatas = new ArrayList<>();
                    }
                    last.eventDatas.add(p);
                    if (outPointDatas != null) {
                        outPointDatas.add(p);
                    }
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return infos;
    }

    /** "yyyyMMddHHmmss" as the camera names its files; utc: in UTC, else local time. */
    public static String formatCameraTimeStr(long time, boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat(CAMERA_TIME, Locale.US);
        if (utc) {
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return f.format(time);
    }

    /** The time of a camera name; 0 when it cannot be read. */
    public static long parseCameraTimeStr(String str, boolean utc) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(CAMERA_TIME, Locale.US);
            if (utc) {
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return f.parse(str).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap makeBitmapFromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The position a photo was taken at, from its EXIF data; null when it has none. */
    public static VLatLng getMapGpsByJpegFile(File file) {
        try {
            float[] ll = new float[2];
            if (file != null && new ExifInterface(file.getAbsolutePath()).getLatLong(ll)) {
                return new VLatLng(ll[0], ll[1], 0);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /** The photo's EXIF position as the camera writes it ("ddmm.mmmmm"); null when it has none. */
    public static JpegGpsInfo readGpsByJpegFile(String path) {
        VLatLng p = path == null ? null : getMapGpsByJpegFile(new File(path));
        if (p == null) {
            return null;
        }
        JpegGpsInfo info = new JpegGpsInfo();
        info.latitude = toNmea(p.latitude);
        info.longitude = toNmea(p.longitude);
        return info;
    }

    /** Writes the position into the photo's EXIF data (kept when the photo is edited or copied). */
    public static void writeGpsInfoToJpeg(Context context, String path, JpegGpsInfo info) {
        if (info == null || path == null) {
            return;
        }
        try {
            double[] pos = PositionUtil.format(new String[]{info.latitude, info.longitude}, new double[2]);
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(pos[0]));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, pos[0] < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(pos[1]));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, pos[1] < 0 ? "W" : "E");
            exif.saveAttributes();
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    private static String toNmea(double deg) {
        double a = Math.abs(deg);
        int d = (int) a;
        return String.format(Locale.US, "%s%d%08.5f", deg < 0 ? "-" : "", d, (a - d) * 60);
    }

    private static String toRational(double deg) {
        double a = Math.abs(deg);
        int d = (int) a;
        double m = (a - d) * 60;
        int mi = (int) m;
        int s = (int) Math.round((m - mi) * 60 * 1000);
        return d + "/1," + mi + "/1," + s + "/1000";
    }
}
