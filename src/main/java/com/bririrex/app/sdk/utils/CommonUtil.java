/*
 * Unpacks zip, tar and gzip-compressed tar archives into a folder, passing every entry's name
 * through safe() before anything is written there. Each public unpacker returns false on the first
 * IOException, keeping the archive and whatever was already extracted; only a success with
 * deleteSrc removes the source. The tar path uses its own header parser and the shared helpers
 * readFully, skip and write to stay aligned on 512-byte blocks.
 */
package com.bririrex.app.sdk.utils;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacking of archives; deleteSrc removes the archive after a successful unpacking. */
public class CommonUtil {
    private static final String TAG = "CommonUtil";

    public static boolean sdCardIsAvailable() {
        // A read-only mount is not MEDIA_MOUNTED, so it counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean unZip(String zipPath, String outDir, boolean deleteSrc) {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry e;
            while ((e = zis.getNextEntry()) != null) {
                File out = safe(outDir, e.getName());
                // Zip entries are written with size -1. ZipInputStream returns -1 at the end of
                // each entry, which ends write.
                if (e.isDirectory()) out.mkdirs();
                else write(zis, out, -1);
            }
        } catch (IOException e) {
            VLog.e(TAG, "unZip " + zipPath, e);
            return false;
        }
        if (deleteSrc) new File(zipPath).delete();
        return true;
    }

    public static boolean doUnTarGz(String tarGzPath, String outDir, boolean deleteSrc) {
        try (InputStream in = new GZIPInputStream(new BufferedInputStream(new FileInputStream(tarGzPath)))) {
            untar(in, outDir);
        } catch (IOException e) {
            VLog.e(TAG, "doUnTarGz " + tarGzPath, e);
            return false;
        }
        if (deleteSrc) new File(tarGzPath).delete();
        return true;
    }

    public static boolean unTar(String tarPath, String outDir, boolean deleteSrc) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(tarPath))) {
            untar(in, outDir);
        } catch (IOException e) {
            VLog.e(TAG, "unTar " + tarPath, e);
            return false;
        }
        if (deleteSrc) new File(tarPath).delete();
        return true;
    }

    /** A ustar reader: 512-byte headers, each followed by the file data padded to 512 bytes. */
    private static void untar(InputStream in, String outDir) throws IOException {
        byte[] header = new byte[512];
        while (readFully(in, header)) {
            // An all-zero header is the archive's end marker, so reading stops before the trailing
            // padding blocks.
            if (header[0] == 0) break;
            String name = cstr(header, 0, 100);
            String prefix = cstr(header, 345, 155);
            if (!prefix.isEmpty()) name = prefix + "/" + name;
            // The size field is octal text: "00000001750" gives 1000, and an empty field gives 0.
            long size = Long.parseLong(cstr(header, 124, 12).trim().isEmpty() ? "0" : cstr(header, 124, 12).trim(), 8);
            char type = (char) header[156];
            File out = safe(outDir, name);
            // Type '5' is a folder and '0' or NUL is a regular file. Any other type, such as a
            // link, has its data skipped so the stream stays aligned.
            if (type == '5') {
                out.mkdirs();
            } else if (type == '0' || type == 0) {
                write(in, out, size);
            } else {
                skip(in, size);
            }
            // Data is padded to whole 512-byte blocks: size 1000 needs a pad of 24, and size 1024
            // needs 0.
            long pad = (512 - size % 512) % 512;
            skip(in, pad);
        }
    }

    private static String cstr(byte[] b, int off, int len) {
        int end = off;
        while (end < off + len && b[end] != 0) end++;
        // Decodes with the platform default charset.
        return new String(b, off, end - off).trim();
    }

    private static boolean readFully(InputStream in, byte[] buf) throws IOException {
        int done = 0;
        while (done < buf.length) {
            int n = in.read(buf, done, buf.length - done);
            if (n < 0) return false;
            done += n;
        }
        return true;
    }

    private static void skip(InputStream in, long n) throws IOException {
        while (n > 0) {
            // skip may return 0 before the end of the stream, so one byte is read instead.
            // Reaching the end of the stream ends skipping early.
            long s = in.skip(n);
            if (s <= 0) {
                if (in.read() < 0) return;
                s = 1;
            }
            n -= s;
        }
    }

    /** The target of an entry; entries that would leave outDir are refused. */
    private static File safe(String outDir, String name) throws IOException {
        File dir = new File(outDir);
        File f = new File(dir, name);
        String d = dir.getCanonicalPath(), p = f.getCanonicalPath();
        // The added separator stops outDir "/a/x" from accepting "/a/xy". An entry "../y" resolves
        // to "/a/y" and throws, which aborts the whole unpacking.
        if (!p.equals(d) && !p.startsWith(d.endsWith(File.separator) ? d : d + File.separator)) throw new IOException("bad entry " + name);
        return f;
    }

    /** Writes size bytes (or all when size is -1) of in to the file. */
    private static void write(InputStream in, File out, long size) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[32 * 1024];
            long left = size;
            while (size < 0 || left > 0) {
                // The cast is safe because the length is at most buf.length. A stream that ends
                // early leaves a short file without an error.
                int n = in.read(buf, 0, size < 0 ? buf.length : (int) Math.min(buf.length, left));
                if (n < 0) break;
                os.write(buf, 0, n);
                left -= n;
            }
        }
    }
}
