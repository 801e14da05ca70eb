// Stand-in for the car camera (a device the app reaches over Wi-Fi): a small HTTP server on port 80 of a
// loopback address. It answers the DDP commands (/vcam/cmd.cgi?cmd=API_...), the NPD /cgi-bin/Config.cgi
// get, set and dir forms and the custom=1 probe, and serves its files and their thumbnails by name, all from
// the state it keeps: its identity, a settings map, the files in its folder, the session it issued.
package com.bririrex.stub.camera;

import android.media.ExifInterface;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

public final class CameraStandIn {
    /** The routers hard-code port 80. */
    public static final int PORT = 80;
    /** Folders of its storage: loop recordings, events (photo + clip), parking events, the second storage, and
     *  the GPS tracks (GPS/yyyyMMddHHmmss_seconds/, each holding its yyyyMMddHHmmss_seconds.gpx files). */
    public static final String NORMAL = "Normal", EVENT = "Event", PARKING = "Parking", SECOND = "Second", GPS = "GPS";

    private static CameraStandIn running;

    public final String host;
    public final File folder;
    /** Identity, derived from the address so that a camera keeps it from run to run. */
    public final String uuid, macAddr, sn;
    public String model = System.getProperty("camera.model", "VCam C1"), version = "v3.2.0.0";
    /** Its Wi-Fi name and password (changed by API_AuthModify / Net.WIFI_AP.*). */
    public String ssid, wifiPwd = "1234567890";
    /** The account the app must log on with (API_RequestCertificate). */
    public String user = "admin", password = "admin";
    /** Card size in KB; free space is this less the bytes of the files held. A second card of 0 (setting
     *  camera.second.kb) makes a one-storage camera. */
    public long cardKb = 31_250_000L, secondCardKb = Long.getLong("camera.second.kb", 15_625_000L);
    /** The first card's wear: hours in use before this start, its rated life in hours, and its formats. */
    public int cardHours = 1200, cardLifeHours = 10000, cardFormats;
    public final long bootTime = System.currentTimeMillis();
    /** Difference between the camera clock and this machine's (API_SyncDate, TimeSettings). */
    public volatile long clockOffsetMs;
    /** How often the app had it recalibrate its driver assistance (API_AdasRecalibration). */
    public volatile int adasRecalibrations;
    /** Its GPS fix (latitude, longitude in degrees), null without one: the photos it takes carry it as EXIF GPS. */
    public volatile double[] fix;
    /** The rate its Wi-Fi sends files at, in KB/s; 0 for as fast as this machine goes. */
    public volatile int fileKbps;

    final DdpCommands ddp = new DdpCommands(this);
    final NpdCommands npd = new NpdCommands(this);
    private final HttpServer server;
    private byte[] jpeg;

    private static final String STOPPER = "camera.standin.stopper";

    private CameraStandIn(String host) throws IOException {
        this.host = host;
        byte[] a = InetAddress.getByName(host).getAddress();
        macAddr = String.format("02:00:%02x:%02x:%02x:%02x", a[0], a[1], a[2], a[3]);
        uuid = String.format("vcam%02x%02x%02x%02x", a[0], a[1], a[2], a[3]);
        sn = String.format("VC%03d%03d%03d%03d", a[0] & 255, a[1] & 255, a[2] & 255, a[3] & 255);
        ssid = "youmera_" + uuid.substring(4);  // a name the app knows as its camera Wi-Fi
        folder = Files.createTempDirectory("camera-" + host + "-").toFile();
        File made = folder;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteTree(made)));
        makeFiles();
        // Robolectric loads this class once per sandbox: a camera that another sandbox left running is
        // stopped through the JVM-wide stopper, so that the port is free again.
        Object left = System.getProperties().remove(STOPPER);
        if (left instanceof Runnable) {
            ((Runnable) left).run();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), PORT), 16);
        final HttpServer bound = server;
        System.getProperties().put(STOPPER, (Runnable) () -> bound.stop(0));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "camera-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the camera on port 80 of host (e.g. 127.0.0.2); returns the running one if it already serves there. */
    public static synchronized CameraStandIn start(String host) throws IOException {
        if (running != null && running.host.equals(host)) {
            return running;
        }
        stop();
        running = new CameraStandIn(host);
        return running;
    }

    public static synchronized CameraStandIn get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            System.getProperties().remove(STOPPER);
            running.server.stop(0);
            deleteTree(running.folder);
            running = null;
        }
    }

    // region files
    /** The camera clock. */
    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    static String stamp(long ms) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(ms));
    }

    /** Start time (ms) from the yyyyMMddHHmmss stamp that begins each of its file names. */
    static long startOf(File f) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(f.getName().substring(0, 14)).getTime();
        } catch (Exception e) {
            return f.lastModified();
        }
    }

    /** A few small files made at start: a loop recording, and an event photo with its clip. */
    private void makeFiles() throws IOException {
        for (String d : new String[]{NORMAL, EVENT, PARKING, SECOND, GPS}) {
            new File(folder, d).mkdirs();
        }
        long t = (now() / 1000 - 180) * 1000;
        writeFile(new File(folder, NORMAL + "/" + stamp(t) + "_0060.mp4"), mp4(), t + 60_000);
        takePhoto(t + 90_000);
        writeFile(new File(folder, EVENT + "/" + stamp(t + 90_000) + "_0020.mp4"), mp4(), t + 110_000);
    }

    void writeFile(File f, byte[] bytes, long lastModified) throws IOException {
        Files.write(f.toPath(), bytes);
        f.setLastModified(lastModified);
    }

    /** Takes a photo (an event photo) at camera time t, with its GPS fix if it has one. */
    public File takePhoto(long t) throws IOException {
        File f = new File(folder, EVENT + "/" + stamp(t) + "_0001.jpg");
        Files.write(f.toPath(), jpeg());
        double[] at = fix;
        if (at != null) {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            for (int i = 0; i < 2; i++) {  // degrees, minutes, seconds and the hemisphere, as EXIF keeps them
                double a = Math.abs(at[i]);
                exif.setAttribute(i == 0 ? ExifInterface.TAG_GPS_LATITUDE : ExifInterface.TAG_GPS_LONGITUDE, String.format(Locale.US,
                        "%d/1,%d/1,%d/1000", (int) a, (int) (a * 60) % 60, Math.round(a * 3_600_000) % 60_000));
                exif.setAttribute(i == 0 ? ExifInterface.TAG_GPS_LATITUDE_REF : ExifInterface.TAG_GPS_LONGITUDE_REF,
                        (at[i] < 0 ? "SW" : "NE").substring(i, i + 1));
            }
            exif.saveAttributes();
        }
        f.setLastModified(t);
        return f;
    }

    /** An ISO base media file: ftyp, a free box and an empty mdat. */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", "camera stand-in recording".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        int n = body.length + 8;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        out.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        out.write(body, 0, body.length);
    }

    /** A small JPEG picture (also every thumbnail). */
    synchronized byte[] jpeg() throws IOException {
        if (jpeg == null) {
            BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 90; y++) {
                for (int x = 0; x < 160; x++) {
                    img.setRGB(x, y, y < 60 ? new Color(90, 140, 200).getRGB() : new Color(70, 70, 70).getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            jpeg = out.toByteArray();
        }
        return jpeg;
    }

    /** The files of one folder, oldest first; ext "" for all. */
    List<File> files(String dir, String ext) {
        File[] all = new File(folder, dir).listFiles();
        List<File> out = new ArrayList<>();
        if (all != null) {
            Arrays.sort(all, (x, y) -> x.getName().compareTo(y.getName()));
            for (File f : all) {
                if (f.isFile() && f.getName().toLowerCase(Locale.US).endsWith(ext)) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    /** A file by its relative path or, for a bare name, in any folder; null when it holds none. */
    File find(String name) {
        if (name == null || name.isEmpty() || name.contains("..")) {
            return null;
        }
        File f = new File(folder, name);
        if (f.isFile()) {
            return f;
        }
        String base = new File(name).getName();
        for (String d : new String[]{NORMAL, EVENT, PARKING, SECOND}) {
            f = new File(folder, d + "/" + base);
            if (f.isFile()) {
                return f;
            }
        }
        for (File track : tracks()) {
            f = new File(track, base);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** The GPS track folders, oldest first. */
    List<File> tracks() {
        File[] all = new File(folder, GPS).listFiles(File::isDirectory);
        List<File> out = new ArrayList<>(Arrays.asList(all == null ? new File[0] : all));
        out.sort((x, y) -> x.getName().compareTo(y.getName()));
        return out;
    }

    long usedBytes(String... dirs) {
        long n = 0;
        for (String d : dirs) {
            for (File f : files(d, "")) {
                n += f.length();
            }
        }
        return n;
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
    // endregion

    // region http
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("/vcam/cmd.cgi".equals(path)) {
                String cmd = param(query, "cmd");
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                reply(ex, 200, "application/json", ddp.handle(cmd == null ? "" : cmd.trim(),
                        new String(body, StandardCharsets.UTF_8), cookieSession(cookie)));
            } else if ("/cgi-bin/Config.cgi".equals(path)) {
                reply(ex, 200, "text/plain", npd.handle(pairs(query)));
            } else if ("1".equals(param(query, "custom"))) {
                reply(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n<Cmd>"
                        + param(query, "cmd") + "</Cmd>\n<Status>0</Status>\n</Function>\n");
            } else {
                serveFile(ex, URLDecoder.decode(path, "UTF-8").substring(1));
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Files by name; "X_T.jpg" (DDP) and "thumb/..." (NPD) are the thumbnails of X. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        if (name.startsWith("SD/")) {
            name = name.substring(3);
        }
        File f = find(name);
        if (f == null) {
            boolean thumb = name.startsWith("thumb/") || name.endsWith("_T.jpg");
            String of = name.startsWith("thumb/") ? name.substring(6) : name.replaceAll("_T\\.jpg$", "");
            if (thumb && (find(of) != null || findByBase(of) != null)) {
                reply(ex, 200, "image/jpeg", jpeg());
                return;
            }
            reply(ex, 404, "text/plain", "no file " + name);
            return;
        }
        long len = f.length(), from = 0, to = len - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", 2);
            from = r[0].isEmpty() ? 0 : Long.parseLong(r[0]);
            to = r.length > 1 && !r[1].isEmpty() ? Math.min(Long.parseLong(r[1]), len - 1) : len - 1;
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", f.getName().endsWith(".jpg") ? "image/jpeg" : "video/mp4");
        long n = Math.max(0, to - from + 1);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n == 0 ? -1 : n);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            long start = System.currentTimeMillis(), sent = 0;
            while (n > 0) {
                int k = in.read(buf, 0, (int) Math.min(buf.length, n));
                if (k < 0) {
                    break;
                }
                out.write(buf, 0, k);
                n -= k;
                sent += k;
                for (int kbps = fileKbps; kbps > 0 && System.currentTimeMillis() < start + sent / kbps; ) {
                    LockSupport.parkNanos(1_000_000);
                }
            }
        }
    }

    /** A file whose name without extension is base (the thumbnail's video). */
    private File findByBase(String base) {
        String b = new File(base).getName();
        for (String d : new String[]{NORMAL, EVENT, PARKING, SECOND}) {
            for (File f : files(d, "")) {
                String n = f.getName();
                if (n.equals(b) || n.substring(0, Math.max(0, n.lastIndexOf('.'))).equals(b)) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        reply(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String cookieSession(String cookie) throws IOException {
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SessionID")) {
                    return URLDecoder.decode(kv[1], "UTF-8");
                }
            }
        }
        return "";
    }

    /** The query as ordered name/value pairs (NPD repeats property and value). */
    static List<String[]> pairs(String query) throws IOException {
        List<String[]> out = new ArrayList<>();
        if (query != null) {
            for (String p : query.split("&")) {
                if (!p.isEmpty()) {
                    String[] kv = p.split("=", 2);
                    out.add(new String[]{URLDecoder.decode(kv[0], "UTF-8"),
                            kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : ""});
                }
            }
        }
        return out;
    }

    static String param(String query, String name) throws IOException {
        for (String[] kv : pairs(query)) {
            if (kv[0].equals(name)) {
                return kv[1];
            }
        }
        return null;
    }
    // endregion
}
