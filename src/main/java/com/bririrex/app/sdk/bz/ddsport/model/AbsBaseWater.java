/*
 * Base for dashboard watermark styles: stores the style folder and the screen scale, joins file
 * names onto that folder, and splits comma lists into strings or colours.
 */
package com.bririrex.app.sdk.bz.ddsport.model;

import android.graphics.Color;

import java.io.File;

/**
 * 运动水印（仪表盘样式）配置的公共部分：样式文件目录、按屏幕缩放的比例，以及
 * "x,y,w,h" 形式的位置与 "#RRGGBB,#RRGGBB" 形式的颜色
 */
public abstract class AbsBaseWater {
    public String rootPath = "";
    public float screenScaleX = 1f;
    public float screenScaleY = 1f;

    public String getFilePath(String name) {
        return rootPath + File.separator + name;
    }

    public String[] getCommSplite(String value) {
        // Whitespace at the ends and around each comma is dropped: " 10 , 20 " gives ["10","20"].
        return value == null ? new String[0] : value.trim().split("\\s*,\\s*");
    }

    public int[] getSpliteColor(String value) {
        String[] parts = getCommSplite(value);
        // There is always at least one slot, so callers can read colors[0] even for null input,
        // which yields [WHITE].
        int[] colors = new int[Math.max(1, parts.length)];
        for (int i = 0; i < parts.length; i++) {
            try {
                colors[i] = Color.parseColor(parts[i]);
            } catch (Exception e) {
                // An unparsable entry becomes white instead of failing the whole list:
                // "#FF0000,bad" gives [red, white].
                colors[i] = Color.WHITE;
            }
        }
        if (parts.length == 0) {
            colors[0] = Color.WHITE;
        }
        return colors;
    }
}
