/*
 * Runs each request on its own background VRunnable thread with a JSON content type and an
 * optional Cookie header, using HttpRequest, or HttpRequestInternet for the cellular variants. All
 * five methods share one outcome path. Status 200 hands the body to callback.parseResponse on that
 * worker thread. Any other status passes an error code from ServerUtils.handleErrRsp and the HTTP
 * status message to postFailure. An exception while sending or reading goes to postNetworkError.
 * Callers return at once, and results arrive later through the callback.
 */
package com.bririrex.app.sdk.net.processor;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.net.IHttpProcessor;
import com.bririrex.app.sdk.net.callback.BaseCallback;
import com.bririrex.app.sdk.net.params.GetRequestParams;
import com.bririrex.app.sdk.net.params.PostRequestParams;
import com.bririrex.app.sdk.net.utils.NetRequestUtils;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.transport.impl.http.HttpRequestInternet;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

/**
 * DDP http请求代理
 */
public class DdpTransportProcessor implements IHttpProcessor {
    @Override
    public void get(final String TAG, final String url, final GetRequestParams params, final BaseCallback callback) {
        (new VRunnable("DdpProcessorGet") {
            @Override
            public void vrun() {
                GetRequestParams newParam = NetRequestUtils.getPureParams(params);
                String getUrl = NetRequestUtils.genGetUrlWithParams(url, newParam);
                HttpRequest httpRequest = HttpRequest.get(getUrl);
                httpRequest.contentType("application/json");
                String cookie = params.getParamsOrDefault("Cookie", "");
                if (!cookie.isEmpty()) {
                    httpRequest.header("Cookie", cookie);
                }
                try {
                    // Reading code, body and message inside the try turns an I/O failure into
                    // postNetworkError instead of letting it escape vrun.
                    int rsp = httpRequest.code();
                    String bodyString = httpRequest.body();
                    String rsp_msg = httpRequest.message();
                    VLog.v(TAG, String.format("url:%s | rsp:%s | rbody:%s",
                            url, rsp, bodyString));

                    // Only exactly 200 counts as success; a 201 or 204 takes the failure path.
                    if (rsp == 200) {
                        // parseResponse runs on this worker thread; callbacks derived from
                        // BasePostCallback then post the parsed result to the handler.
                        callback.parseResponse(bodyString);
                    } else {
                        // The error code comes from the response body, while the message passed
                        // along is the HTTP status text.
                        int code = ServerUtils.handleErrRsp(bodyString);
                        callback.postFailure(code, rsp_msg);
                    }
                } catch (Exception e) {
                    // Only the exception's message is passed on, and it may be null.
                    callback.postNetworkError(e.getMessage());

                }
            }
        }).start();
    }

    @Override
    public void post(final String TAG, final String url, final PostRequestParams params, final BaseCallback callback) {
        final PostRequestParams post_params = new PostRequestParams();
        post_params.copy(params);
        (new VRunnable("DdpProcessorPost") {
            @Override
            public void vrun() {
                HttpRequest httpRequest = HttpRequest.post(url);
                httpRequest.contentType("application/json");
                // Cookie travels as a header; for example, {"Cookie":"sid=1","a":2} sends the
                // header Cookie: sid=1 and the body {"a":2}.
                String cookie = post_params.optString("Cookie", "");
                if (cookie != null && !cookie.isEmpty()) {
                    httpRequest.header("Cookie", cookie);
                }
                // The cookie is removed before send and before logging, so neither the body nor
                // the log line carries it.
                post_params.remove("Cookie");
                try {
                    httpRequest.send(post_params.toString());
                    int rsp = httpRequest.code();
                    String bodyString = httpRequest.body();
                    String rsp_msg = httpRequest.message();
                    VLog.v(TAG, String.format("url:%s | param:%s | rsp:%s | rbody:%s",
                            url, post_params.toString(), rsp, bodyString));

                    if (rsp == 200) {
                        callback.parseResponse(bodyString);
                    } else {
                        int code = ServerUtils.handleErrRsp(bodyString);
                        callback.postFailure(code, rsp_msg);
                    }
                } catch (Exception e) {
                    callback.postNetworkError(e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void delete(final String TAG, final String url, final boolean withCookie, final BaseCallback callback) {
        (new VRunnable("DdpProcessorDelete") {
            @Override
            public void vrun() {
                HttpRequest httpRequest = HttpRequest.delete(url);
                httpRequest.contentType("application/json");
                if (withCookie) {
                    httpRequest.header("Cookie", AppLib.getInstance().userMgr.cookie);
                }
                try {
                    int rsp = httpRequest.code();
                    String bodyString = httpRequest.body();
                    String rsp_msg = httpRequest.message();
                    VLog.v(TAG, String.format("url:%s | rsp:%s | rbody:%s",
                            url, rsp, bodyString));

                    if (rsp == 200) {
                        callback.parseResponse(bodyString);
                    } else {
                        int code = ServerUtils.handleErrRsp(bodyString);
                        callback.postFailure(code, rsp_msg);
                    }
                } catch (Exception e) {
                    callback.postNetworkError(e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void getCellular(final String TAG, final String url, final GetRequestParams params, final BaseCallback callback) {
        (new VRunnable("DdpProcessorGet") {
            @Override
            public void vrun() {
                GetRequestParams newParam = NetRequestUtils.getPureParams(params);
                String getUrl = NetRequestUtils.genGetUrlWithParams(url, newParam);
                HttpRequestInternet httpRequest = HttpRequestInternet.get(getUrl);
                httpRequest.contentType("application/json");
                String cookie = params.getParamsOrDefault("Cookie", "");
                // An empty Cookie value in params means no header is sent.
                if (!cookie.isEmpty()) {
                    httpRequest.header("Cookie", cookie);
                }
                try {
                    int rsp = httpRequest.code();
                    String bodyString = httpRequest.body();
                    String rsp_msg = httpRequest.message();
                    VLog.v(TAG, String.format("url:%s | rsp:%s | rbody:%s",
                            url, rsp, bodyString));

                    if (rsp == 200) {
                        callback.parseResponse(bodyString);
                    } else {
                        int code = ServerUtils.handleErrRsp(bodyString);
                        callback.postFailure(code, rsp_msg);
                    }
                } catch (Exception e) {
                    callback.postNetworkError(e.getMessage());

                }
            }
        }).start();
    }

    @Override
    public void postCellular(final String TAG, final String url, final PostRequestParams params, final BaseCallback callback) {
        final PostRequestParams post_params = new PostRequestParams();
        post_params.copy(params);
        (new VRunnable("DdpProcessorPost") {
            @Override
            public void vrun() {
                HttpRequestInternet httpRequest = HttpRequestInternet.post(url);
                httpRequest.contentType("application/json");
                String cookie = post_params.optString("Cookie", "");
                if (cookie != null && !cookie.isEmpty()) {
                    httpRequest.header("Cookie", cookie);
                }
                post_params.remove("Cookie");
                try {
                    httpRequest.send(post_params.toString());
                    int rsp = httpRequest.code();
                    String bodyString = httpRequest.body();
                    String rsp_msg = httpRequest.message();
                    VLog.v(TAG, String.format("url:%s | param:%s | rsp:%s | rbody:%s",
                            url, post_params.toString(), rsp, bodyString));

                    if (rsp == 200) {
                        callback.parseResponse(bodyString);
                    } else {
                        int code = ServerUtils.handleErrRsp(bodyString);
                        callback.postFailure(code, rsp_msg);
                    }
                } catch (Exception e) {
                    callback.postNetworkError(e.getMessage());
                }
            }
        }).start();
    }
}
