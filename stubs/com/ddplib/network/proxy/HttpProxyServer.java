// Replacement for the maker's com.ddplib.network.proxy (not published): a small HTTP server on 127.0.0.1 that
// serves each ProxyTask's file at its proxyUrl, with ranges, from the cache where it holds the bytes and otherwise
// from the camera while caching them.
package com.ddplib.network.proxy;

import java.io.BufferedReader;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class HttpProxyServer {
    private static ServerSocket server;
    private static File cacheDir;
    private static int maxFiles;
    private static int users;

    private HttpProxyServer() {
    }

    /** Starts the server (once; each start needs a stop) keeping at most maxCacheFiles files in cachePath. */
    public static synchronized void startProxy(String cachePath, int maxCacheFiles) {
        users++;
        if (server != null) {
            return;
        }
        cacheDir = new File(cachePath);
        cacheDir.mkdirs();
        maxFiles = Math.max(1, maxCacheFiles);
        try {
            final ServerSocket s = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            server = s;
            Thread accept = new Thread(() -> {
                while (!s.isClosed()) {
                    try {
                        final Socket client = s.accept();
                        new Thread(() -> serve(client), "proxy_client").start();
                    } catch (IOException e) {
                        break;
                    }
                }
            }, "proxy_accept");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            users--;
            server = null;
        }
    }

    public static synchronized void stopProxy() {
        if (--users > 0) {
            return;
        }
        users = 0;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
        ProxyTask.disableAll();
    }

    static synchronized boolean isRunning() {
        return server != null;
    }

    static synchronized int getPort() {
        return server != null ? server.getLocalPort() : -1;
    }

    static synchronized File getCacheDir() {
        return cacheDir;
    }

    static synchronized int getMaxFiles() {
        return maxFiles;
    }

    private static void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long start = 0, end = -1;
            boolean ranged = false;
            for (String h; (h = reader.readLine()) != null && !h.isEmpty(); ) {
                if (h.toLowerCase().startsWith("range:") && h.contains("bytes=")) {
                    String[] r = h.substring(h.indexOf("bytes=") + 6).trim().split("-", 2);
                    start = r[0].isEmpty() ? 0 : Long.parseLong(r[0].trim());
                    end = r.length > 1 && !r[1].trim().isEmpty() ? Long.parseLong(r[1].trim()) : -1;
                    ranged = true;
                }
            }
            String[] parts = requestLine.split(" ");
            String name = parts.length > 1 ? parts[1].substring(parts[1].lastIndexOf('/') + 1) : "";
            ProxyTask task = ProxyTask.obtainByProxyname(name);
            OutputStream out = new BufferedOutputStream(c.getOutputStream());
            if (task == null || !task.isEnable()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            ProxyFile file = task.getProxyFile();
            long total = file.getFileinfo().getTotal();
            boolean head = "HEAD".equals(parts[0]);
            if (total > 0 && start < total && file.isCached(start, end >= 0 ? Math.min(end, total - 1) : total - 1)) {
                long last = end >= 0 ? Math.min(end, total - 1) : total - 1;
                writeHeaders(out, name, ranged, start, last, total);
                byte[] buf = new byte[64 * 1024];
                for (long pos = start; !head && pos <= last; ) {
                    int n = file.read(pos, buf, (int) Math.min(buf.length, last - pos + 1));
                    if (n <= 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                    pos += n;
                }
                out.flush();
                return;
            }
            ProxyTask.Upstream up;
            try {
                up = task.open(start, end);
            } catch (IOException e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            total = file.getFileinfo().getTotal();
            writeHeaders(out, name, ranged, start, up.last == Long.MAX_VALUE ? -1 : up.last, total);
            if (head) {
                up.conn.disconnect();
            } else {
                up.pump(out);
            }
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the player closed the connection
        }
    }

    private static void writeHeaders(OutputStream out, String name, boolean ranged, long start, long last, long total)
            throws IOException {
        String type = name.toLowerCase().endsWith(".mp4") ? "video/mp4"
                : name.toLowerCase().endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
        StringBuilder sb = new StringBuilder();
        sb.append(ranged ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Content-Type: ").append(type).append("\r\nAccept-Ranges: bytes\r\nConnection: close\r\n");
        if (last >= 0) {
            sb.append("Content-Length: ").append(last - start + 1).append("\r\n");
            if (ranged) {
                sb.append("Content-Range: bytes ").append(start).append('-').append(last).append('/')
                        .append(total > 0 ? String.valueOf(total) : "*").append("\r\n");
            }
        }
        out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
