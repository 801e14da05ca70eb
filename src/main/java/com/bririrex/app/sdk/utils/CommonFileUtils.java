package com.bririrex.app.sdk.utils;

public class CommonFileUtils {
    /** The file name of a path or URL without folder, query and extension. */
    public static String getPureName(String path) {
        return FileUtils.getFileNameNoEx(FileUtils.getUrlFileName(path));
    }
}
