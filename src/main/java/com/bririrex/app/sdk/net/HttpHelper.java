/*
 * Routes the SDK's HTTP calls through one shared IHttpProcessor, which is a DdpTransportProcessor
 * unless init installs another. Each call is forwarded unchanged. While the processor is null, a
 * call is dropped and its callback never hears back.
 */
package com.bririrex.app.sdk.net;

import com.bririrex.app.sdk.net.callback.BaseCallback;
import com.bririrex.app.sdk.net.params.GetRequestParams;
import com.bririrex.app.sdk.net.params.PostRequestParams;
import com.bririrex.app.sdk.net.processor.DdpTransportProcessor;

public class HttpHelper implements IHttpProcessor {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HttpHelper instance = null;
    private IHttpProcessor httpProcessor;

    private HttpHelper() {
        init(new DdpTransportProcessor());
    }

    /**
     * The lock is taken only on first use; the second null check stops two racing threads from
     * each creating an instance.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the processor for all later calls; calls already forwarded stay with the old one.
     */
    public void init(IHttpProcessor processor) {
        this.httpProcessor = processor;
    }

    @Override
    public void get(String TAG, String requestURL, GetRequestParams params, BaseCallback callback) {
        if (httpProcessor != null) {
            httpProcessor.get(TAG, requestURL, params, callback);
        }
    }

    @Override
    public void post(String TAG, String requestURL, PostRequestParams params, BaseCallback callback) {
        if (httpProcessor != null) {
            httpProcessor.post(TAG, requestURL, params, callback);
        }
    }

    @Override
    public void delete(String TAG, String requestURL, boolean withCookie, BaseCallback callback) {
        if (httpProcessor != null) {
            httpProcessor.delete(TAG, requestURL, withCookie, callback);
        }
    }

    @Override
    public void getCellular(String TAG, String requestURL, GetRequestParams params, BaseCallback callback) {
        if (httpProcessor != null) {
            httpProcessor.getCellular(TAG, requestURL, params, callback);
        }
    }

    @Override
    public void postCellular(String TAG, String requestURL, PostRequestParams params, BaseCallback callback) {
        if (httpProcessor != null) {
            httpProcessor.postCellular(TAG, requestURL, params, callback);
        }
    }
}
