/*
 * Reads SR recognition text files into per-second car lists or an ordered lane sequence, and cuts
 * such files to a clip's time window. Every path goes through read, which turns each non-blank
 * line into a comma-split string array. Car and lane parsing then skip short or non-numeric rows,
 * while cutting renumbers the seconds and appends one END line.
 */
package com.bririrex.app.sdk.bz.ddsport.service;

import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;
import com.bririrex.app.sdk.utils.VLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能识别数据文件（.cw）：每行以视频内的秒序号开头。
 * 车辆：秒,左上x,左上y,右下x,距离,相对速度；车道：秒,8个角坐标,压线状态；文件以 "END" 行结束。
 */
public class SRCardDataUtils {
    private static final String TAG = "SRCardDataUtils";
    private static final String END = "END";

    /**
     * A missing file gives an empty list; on a read error, the rows collected so far are returned.
     * Fields are not trimmed after splitting.
     */
    private static List<String[]> read(String path) {
        List<String[]> rows = new ArrayList<>();
        File f = new File(path);
        if (!f.exists()) {
            return rows;
        }
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty()) {
                    rows.add(line.split(","));
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return rows;
    }

    public static Map<Integer, List<SRCarData>> getSRCarDataByFlie(String path) {
        Map<Integer, List<SRCarData>> map = new HashMap<>();
        for (String[] r : read(path)) {
            // A row needs the second plus five numbers, so END lines and short rows are skipped;
            // extra fields are ignored.
            if (r.length < 6) {
                continue;
            }
            try {
                int sec = Integer.parseInt(r[0]);
                // Several cars in the same second share one list, in file order.
                List<SRCarData> l = map.get(sec);
                if (l == null) {
                    map.put(sec, l = new ArrayList<>());
                }
                l.add(new SRCarData(Float.parseFloat(r[1]), Float.parseFloat(r[2]), Float.parseFloat(r[3]),
                        Float.parseFloat(r[4]), Float.parseFloat(r[5])));
            } catch (NumberFormatException ignored) {
                VLog.w(TAG, "bad car row in " + path);
            }
        }
        return map;
    }

    /** 车道数据，键为从0开始的连续序号；最后一项在读到 END 时标记解析完成 */
    public static Map<Integer, SRLoadData> getSRLoadDataByFlie(String path) {
        Map<Integer, SRLoadData> map = new HashMap<>();
        for (String[] r : read(path)) {
            // Keys run from 0 to size-1, so size-1 is the last lane added; an END before any lane
            // falls through and is skipped by the length check.
            if (END.equals(r[0]) && !map.isEmpty()) {
                map.get(map.size() - 1).setParsingSRCarAndLoadEnd(true);
                continue;
            }
            if (r.length < 10) {
                continue;
            }
            try {
                float[] c = new float[8];
                for (int i = 0; i < 8; i++) {
                    c[i] = Float.parseFloat(r[i + 1]);
                }
                // The key is the arrival order, not the second in r[0], which is not parsed here.
                map.put(map.size(), new SRLoadData(c, Integer.parseInt(r[9])));
            } catch (NumberFormatException ignored) {
                VLog.w(TAG, "bad road row in " + path);
            }
        }
        return map;
    }

    /** 裁剪视频时取出 [startMs, startMs+durationMs) 的行，秒序号从0重新计 */
    private static void cut(String src, long startMs, String dst, long durationMs) {
        // Integer division floors both ends: startMs 12500 with durationMs 10000 gives from 12 and
        // to 22, so seconds 12..21 are kept and renumbered 0..9.
        long from = startMs / 1000, to = (startMs + durationMs) / 1000;
        try (FileWriter w = new FileWriter(dst)) {
            for (String[] r : read(src)) {
                // Source END lines are dropped, so only the single END written after the loop
                // remains.
                if (END.equals(r[0])) {
                    continue;
                }
                try {
                    long sec = Long.parseLong(r[0]);
                    if (sec >= from && sec < to) {
                        // Rewrites the split array in place before joining it back with commas.
                        r[0] = String.valueOf(sec - from);
                        w.write(String.join(",", r) + "\n");
                    }
                } catch (NumberFormatException ignored) {
                    VLog.w(TAG, "bad row in " + src);
                }
            }
            w.write(END + "\n");
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * Car and lane files are cut the same way, since both writers call cut with the same window.
     */
    public static void writeSRCarDataToFile(String src, long startMs, String dst, long videoDuration, long durationMs) {
        cut(src, startMs, dst, durationMs);
    }

    public static void writeSRRoadDataToFile(String src, long startMs, String dst, long videoDuration, long durationMs) {
        cut(src, startMs, dst, durationMs);
    }
}
