/*
 * Holds the server's current CDN rule and uploads a file as a raw POST body, reporting start,
 * cumulative progress, finish or error to an ISvrUploadListener. The public upload method only
 * chooses the thread; doUpload makes the request and closes the connection on every path.
 */
package com.bririrex.app.sdk.bz.cloud;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.cloud.model.CdnModel;
import com.bririrex.app.sdk.bz.paiyouq.model.UploadInfo;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.listener.ISvrUploadListener;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Cloud storage: the CDN rule from the server and file uploads (the log upload goes to the
 * server's upload address, ServerApiV1.STO_UPLOAD_LOG_FILE).
 */
public class CloudService extends AbsService {
    private static final String TAG = "CloudService";
    public CdnModel cdnModel;

    public CloudService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init() {
        // TokenMgr is set up at the init stage; preInit and initData have no work here.
        TokenMgr.init();
    }

    @Override
    public void initData() {
    }

    /** Keeps the new rule; true when it differs from the one held. */
    public boolean checkCdnChanged(CdnModel model) {
        // Uses CdnModel.equals, so an equal rule from a later reply leaves cdnModel as it is and
        // gives false; null never replaces it.
        if (model == null || model.equals(cdnModel)) {
            return false;
        }
        VLog.v(TAG, "cdn changed:" + model.cdnUrl);
        cdnModel = model;
        return true;
    }

    /**
     * Uploads file as cloudPath; the listener gets an UploadInfo on finish. async runs it on the
     * thread pool, otherwise on the calling thread.
     */
    public void upload2ALiYun(final File file, final String cloudPath, final ISvrUploadListener listener, boolean async) {
        VRunnable task = new VRunnable("upload2ALiYun") {
            @Override
            public void vrun() {
                doUpload(file, cloudPath, listener);
            }
        };
        if (async) {
            VThreadPool.start(task);
        } else {
            // vrun is called directly, so with async false the call blocks until the upload ends
            // and callbacks arrive on the caller's thread.
            task.vrun();
        }
    }

    private void doUpload(File file, String cloudPath, ISvrUploadListener listener) {
        HttpURLConnection conn = null;
        try {
            listener.onStart(file);
            // The remote path travels in the query string, URL-encoded as UTF-8 so slashes and
            // spaces survive.
            String url = ServerApiV1.STO_UPLOAD_LOG_FILE + "?path=" + URLEncoder.encode(cloudPath, "UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Fixed-length streaming sends the body without buffering it whole, so the bytes
            // written must add up to file.length().
            conn.setFixedLengthStreamingMode(file.length());
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // The user's session cookie authenticates the upload.
            conn.setRequestProperty("Cookie", AppLib.getInstance().userMgr.cookie);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[16384];
                // read returns -1 at end of file; for a 40000-byte file progress reports 16384,
                // 32768 and 40000.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    listener.onUploadSize(sent);
                }
            }
            // The streams are already closed by try-with-resources; getResponseCode then waits for
            // the server's reply.
            int code = conn.getResponseCode();
            VLog.v(TAG, String.format("url:%s|file:%s|rsp:%s", url, file, code));
            if (code != 200) {
                // A non-200 status passes the code with no exception, while the catch below passes
                // a null code and the exception.
                listener.onUpError(code, null);
                return;
            }
            UploadInfo info = new UploadInfo();
            info.resType = UploadInfo.RES_TYPE_LOG;
            info.localPath = file.getAbsolutePath();
            info.remotePath = cloudPath;
            info.size = file.length();
            listener.onFinish(info);
        } catch (Exception e) {
            VLog.e(TAG, e);
            listener.onUpError(null, e);
        } finally {
            if (conn != null) {
                // Runs after success, error and the early return alike.
                conn.disconnect();
            }
        }
    }
}
