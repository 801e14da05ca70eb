package com.bririrex.app.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /** The last segment of a path or URL ("a/b/c.mp4" gives "c.mp4"). */
    public static String getFileName(String path) {
        if (path == null) return null;
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return i >= 0 ? path.substring(i + 1) : path;
    }

    /** The file name of a URL without its query. */
    public static String getUrlFileName(String url) {
        if (url == null) return null;
        int q = url.indexOf('?');
        return getFileName(q >= 0 ? url.substring(0, q) : url);
    }

    public static String getFileNameNoEx(String path) {
        String name = getFileName(path);
        if (name == null) return null;
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension without the dot, or "". */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** The folder part of a path or URL, without the trailing separator. */
    public static String getFileUrlNoName(String path) {
        if (path == null) return null;
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return i >= 0 ? path.substring(0, i) : "";
    }

    /** A name usable as a file name: characters that are not allowed become '_'. */
    public static String forceTrimFileName(String name) {
        if (name == null) return "";
        return name.trim().replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File f = new File(path);
        return f.isFile() && f.delete();
    }

    /** Makes the folder (and its parents) when missing. */
    public static boolean createIfNoExists(String dir) {
        if (dir == null) return false;
        File f = new File(dir);
        return f.exists() || f.mkdirs();
    }

    /** Deletes a folder with its content; the names in keep (may be null) stay. */
    public static boolean DeleteFolder(String path, List<String> keep) {
        File f = new File(path);
        if (!f.exists()) return false;
        if (f.isFile()) return (keep != null && keep.contains(f.getName())) || f.delete();
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) DeleteFolder(c.getPath(), keep);
        }
        return f.delete();
    }

    public static boolean copyFile(String from, String to) {
        return copyFile(from, to, true);
    }

    /** Copies a file, making the target's folder; overwrite false keeps an existing target. */
    public static boolean copyFile(String from, String to, boolean overwrite) {
        File src = new File(from), dst = new File(to);
        if (!src.isFile()) return false;
        if (dst.exists() && !overwrite) return true;
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            VLog.e(TAG, "copy " + from + " -> " + to, e);
            return false;
        }
    }

    /** A size in bytes as text: B, KB, MB or GB with up to two decimals. */
    public static String showFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    /** Zips the files into zipFile, each under its name; a folder goes in with its content. */
    public static boolean zipFiles(List<File> files, File zipFile, String comment) {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            if (comment != null) zos.setComment(comment);
            for (File f : files) {
                zip(zos, f, f.getName());
            }
            return true;
        } catch (IOException e) {
            VLog.e(TAG, "zip " + zipFile, e);
            return false;
        }
    }

    private static void zip(ZipOutputStream zos, File f, String name) throws IOException {
        if (f.isDirectory()) {
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) zip(zos, c, name + "/" + c.getName());
            }
            return;
        }
        if (!f.isFile()) return;
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) zos.write(buf, 0, n);
        }
        zos.closeEntry();
    }
}
