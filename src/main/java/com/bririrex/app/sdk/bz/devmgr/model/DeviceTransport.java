/*
 * Sends commands to the device over HTTP and downloads its files, choosing the npd or ddp URL form
 * and reply format from devApiType. sendSynCmd always returns a RspMsg stamped with the device,
 * carrying faultNo, the raw body and, for ddp, a JSON result object. Each instance is bound to one
 * Device and one transport type, and reads the device's current address and session on every call.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import com.bririrex.app.sdk.transport.ITransport;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.exception.TransportUnInitiallizedException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.HttpSendMsg;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 设备命令/文件传输层：ddp设备走 /vcam/cmd.cgi?cmd=API_xxx（有参数时以POST发送JSON），
 * npd设备走 /cgi-bin/Config.cgi?...，文件通过HTTP从设备根目录下载。
 */
class DeviceTransport implements ITransport {
    private static final String TAG = "DeviceTransport";
    private final Device device;
    private final int type;

    DeviceTransport(Device device, int type) {
        this.device = device;
        this.type = type;
    }

    private String baseUrl() {
        // Built on each call, so it uses whatever address the device holds at that moment.
        return "http://" + device.ipAddrStr + ":" + NetworkContast.HTTP_PORT + "/";
    }

    @Override
    public RspMsg sendSynCmd(HttpSendMsg msg) {
        // devApiType 2 selects the npd path and plain-text reply; any other value uses the ddp
        // JSON protocol.
        boolean isNpd = device.devApiType == 2;
        String url = isNpd ? baseUrl() + "cgi-bin/" + msg.sendCmdStr
                : baseUrl() + "vcam/cmd.cgi?cmd=" + msg.sendCmdStr;
        // POST only when there is a payload; otherwise the connection keeps its default method.
        boolean post = !StringUtils.isEmpty(msg.payloadStr);
        RspMsg rsp = isNpd ? new RspMsg() : new JsonRspMsg();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(NetworkContast.CMD_CONN_TIMEOUT);
            conn.setReadTimeout(NetworkContast.CMD_READ_TIMEOUT);
            if (!StringUtils.isEmpty(device.session)) {
                // The session is URL-encoded before going into the cookie.
                conn.setRequestProperty("Cookie", "SessionID=" + URLEncoder.encode(device.session, "UTF-8"));
            }
            if (post) {
                byte[] body = (msg.payloadStr == null ? "" : msg.payloadStr).getBytes("UTF-8");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = conn.getResponseCode();
            // Replies with status 400 or above are read from the error stream, so dataStr holds
            // the device's error text; read turns a null stream into an empty string.
            String body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            rsp.dataStr = body;
            if (code != HttpURLConnection.HTTP_OK) {
                // A non-200 status becomes the fault number itself, e.g. 404.
                rsp.faultNo = code;
            } else if (isNpd) {
                // 美星应答首行为 0 表示成功，其它为错误码
                String first = body.trim().split("\n")[0].trim();
                // Examples: a body starting "-3" gives faultNo -3, "0" gives 0, and a non-numeric
                // first line also gives 0.
                rsp.faultNo = "0".equals(first) ? 0 : (first.matches("-?\\d+") ? Integer.parseInt(first) : 0);
            } else {
                JSONObject jobj = new JSONObject(body);
                // errcode defaults to 0; a data value that is not a JSON object is wrapped as
                // {"data": value} so callers get a JSONObject either way.
                rsp.faultNo = jobj.optInt("errcode", 0);
                String data = jobj.optString("data", "{}");
                ((JsonRspMsg) rsp).jsonRstData = data.trim().startsWith("{") ? new JSONObject(data)
                        : new JSONObject().put("data", data);
            }
        } catch (Throwable e) {
            VLog.e(TAG, "send " + url + " failed: " + e);
            // Any failure, including unparsable JSON, logs the URL and sets the fixed fault number
            // 8195.
            rsp.faultNo = 8195;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Ensures ddp replies carry a non-null jsonRstData even after a failure or a non-200
        // status.
        if (rsp instanceof JsonRspMsg && ((JsonRspMsg) rsp).jsonRstData == null) {
            ((JsonRspMsg) rsp).jsonRstData = new JSONObject();
        }
        // Stamps the device so reply handlers can read rsp.device.
        rsp.device = device;
        return rsp;
    }

    /** 下载失败经 listener.onDownError 报告（无监听时只记日志）；设备无地址时抛出未初始化异常 */
    @Override
    public void download(String remoteName, File localFile, DownloadProgressListener listener, boolean unLimit)
            throws TransportUnInitiallizedException {
        if (StringUtils.isEmpty(device.ipAddrStr)) {
            throw new TransportUnInitiallizedException("device address not set");
        }
        // A leading slash is dropped because baseUrl already ends in one, e.g. /DCIM/a.jpg becomes
        // DCIM/a.jpg.
        String name = remoteName.startsWith("/") ? remoteName.substring(1) : remoteName;
        HttpDownloader downloader = new HttpDownloader();
        // Bandwidth mode 0 when unlimited, 1 otherwise.
        downloader.bandwidthMode = unLimit ? 0 : 1;
        try {
            downloader.downloadFile(baseUrl() + name, localFile, listener, unLimit);
        } catch (java.io.IOException e) {
            // IOExceptions from the downloader are only logged here.
            VLog.w(TAG, "download " + name + " failed: " + e);
        }
    }

    /**
     * Reads in 4 KB chunks until read returns 0 or -1, decodes as UTF-8 and closes the stream.
     */
    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        }
    }

    @Override
    public String toString() {
        return TAG + "[" + device.ipAddrStr + ", " + (type == Device.CMD_TP ? "cmd" : "file") + "]";
    }
}
