/*
 * Wraps one HttpURLConnection per request in a fluent builder. Headers and timeouts are collected
 * first, and the first send, form, code, body or message call opens the connection. The status and
 * body are read once and cached. Static factories fix the HTTP method, and append/encode build
 * UTF-8 URL-encoded queries and form bodies. A static listener list, guarded by its own lock, is
 * called when the connection is created and when the code and body are read. A listener exception
 * is logged and never stops the request.
 */
package com.bririrex.app.sdk.transport.impl.http;

import com.bririrex.app.sdk.transport.listener.OnHttpRequestCreateListener;
import com.bririrex.app.sdk.utils.VLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A plain HTTP request on HttpURLConnection: HttpRequest.post(url).contentType(..).header(..),
 * then send(body) or form(map), then code(), body(), message(). The connection opens at the
 * first send/form/code. An I/O failure throws HttpRequestException (unchecked). The registered
 * OnHttpRequestCreateListeners whose prefix matches the URL see every request.
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final List<OnHttpRequestCreateListener> listeners = new ArrayList<>();
    /**
     * Gives each request a process-wide id, so a listener can pair the create, code and body
     * callbacks of one request.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** An I/O failure of a request. */
    public static class HttpRequestException extends RuntimeException {
        public HttpRequestException(IOException cause) {
            super(cause);
        }
    }

    private final String url;
    private final String method;
    private final int reqId = SEQ.incrementAndGet();
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Both are in milliseconds and must be set before the connection opens, because connection()
     * applies them only then.
     */
    private int connectTimeout = 15000, readTimeout = 20000;
    private HttpURLConnection conn;
    private String param;
    /**
     * -1 means the status has not been read yet; code() caches the first status it gets.
     */
    private int code = -1;
    private String body;

    protected HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url, "GET");
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(url, "POST");
    }

    public static HttpRequest put(String url) {
        return new HttpRequest(url, "PUT");
    }

    public static HttpRequest delete(String url) {
        return new HttpRequest(url, "DELETE");
    }

    /** The URL with the parameters added as an encoded query. */
    public static String append(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        // Keeps an existing query: "/a?x=1" with {y: "2"} becomes "/a?x=1&y=2".
        sb.append(url.contains("?") ? '&' : '?');
        sb.append(encode(params));
        return sb.toString();
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // URLEncoder turns spaces into '+' and escapes separators, so {"a b": "x&y"}
                // encodes to "a+b=x%26y". A null value is sent as empty, as in "k=".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch only wraps the checked exception.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static void addOnHttpRequestCreateListener(OnHttpRequestCreateListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    public static void cleanOnHttpRequestCreateListener() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Matches are copied under the lock and the callbacks run on the copy, so a listener that adds
     * or clears listeners causes no ConcurrentModificationException.
     */
    private static List<OnHttpRequestCreateListener> matching(String url) {
        List<OnHttpRequestCreateListener> out = new ArrayList<>();
        synchronized (listeners) {
            for (OnHttpRequestCreateListener l : listeners) {
                if (l.isMatch(url)) out.add(l);
            }
        }
        return out;
    }

    public HttpRequest header(String name, String value) {
        // Once the connection exists the header goes straight onto it. HttpURLConnection throws if
        // the request has already been sent.
        if (conn != null) conn.setRequestProperty(name, value);
        else headers.put(name, value);
        return this;
    }

    public HttpRequest contentType(String type) {
        return header("Content-Type", type);
    }

    public HttpRequest connectTimeout(int ms) {
        connectTimeout = ms;
        return this;
    }

    public HttpRequest readTimeout(int ms) {
        readTimeout = ms;
        return this;
    }

    /** Opens the connection; subclasses may open it another way. */
    protected HttpURLConnection openConnection(URL u) throws IOException {
        return (HttpURLConnection) u.openConnection();
    }

    private HttpURLConnection connection() {
        if (conn == null) {
            // Listeners hear of the request before it opens. param holds the body only when send
            // opened the connection; when code() or body() opened it first, param is null.
            for (OnHttpRequestCreateListener l : matching(url)) {
                try {
                    l.onRequestCreate(reqId, url, param);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
            try {
                conn = openConnection(new URL(url));
                conn.setRequestMethod(method);
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                conn.setUseCaches(false);
                // Headers queued before the connection opened are applied here, before any data is
                // sent.
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            } catch (IOException e) {
                // A malformed URL is also an IOException, so it ends up as HttpRequestException
                // too.
                throw new HttpRequestException(e);
            }
        }
        return conn;
    }

    /** Writes the body (UTF-8). */
    public HttpRequest send(String data) {
        // Set before connection() so that the create listeners receive the body.
        param = data;
        HttpURLConnection c = connection();
        // Output must be enabled before getOutputStream; closing the stream in try-with-resources
        // ends the body.
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write((data == null ? "" : data).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    /** Writes the map as an application/x-www-form-urlencoded body. */
    public HttpRequest form(Map<String, String> values) {
        // Sets the form content type only if the caller gave none and headers can still be queued.
        if (conn == null && !headers.containsKey("Content-Type")) {
            contentType("application/x-www-form-urlencoded; charset=UTF-8");
        }
        return send(encode(values));
    }

    public int code() {
        // The status is read once, and onResponseCode fires only on that first read.
        if (code == -1) {
            HttpURLConnection c = connection();
            try {
                code = c.getResponseCode();
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
            for (OnHttpRequestCreateListener l : matching(url)) {
                try {
                    l.onResponseCode(reqId, url, param, code, c);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        }
        return code;
    }

    /** The body as UTF-8 text (of the error stream for an error status). */
    public String body() {
        if (body == null) {
            int status = code();
            // A status of 400 or more is read from the error stream, which can be null when there
            // is no body; the body is then the empty string.
            try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
                }
                body = bos.toString("UTF-8");
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
            for (OnHttpRequestCreateListener l : matching(url)) {
                try {
                    l.onResponseBody(reqId, url, param, body);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        }
        return body;
    }

    public String message() {
        // Calling code() first ensures the connection exists and the status line has been read.
        code();
        try {
            return conn.getResponseMessage();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }
}
