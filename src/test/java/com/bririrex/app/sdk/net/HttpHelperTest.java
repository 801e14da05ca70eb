/*
 * Runs HttpHelper's get and post against a com.sun HttpServer bound to a free local port for each
 * test. The server records each request's method, URI, Cookie header and body in seen, and answers
 * by path: /bad gets status 500 with error_code 2001, /text gets a body that is not JSON, and
 * anything else gets error_code 0 with a name. The Result callback stores whichever of its four
 * outcomes arrives. Because the reply comes back asynchronously, each test polls done before
 * asserting.
 */
package com.bririrex.app.sdk.net;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.net.callback.JsonCallback;
import com.bririrex.app.sdk.net.params.GetRequestParams;
import com.bririrex.app.sdk.net.params.PostRequestParams;
import com.fennera.youmera.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HttpHelper and its DdpTransportProcessor against a local HTTP server started here. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;
    /**
     * A CopyOnWriteArrayList, because the server's thread appends while the test thread reads.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The Cookie header is logged under the name "cookie=", so the assertions can tell the
            // header apart from a "Cookie=" left in a query string or body.
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " cookie=" + ex.getRequestHeaders().getFirst("Cookie") + " " + body);
            String path = ex.getRequestURI().getPath();
            String reply = path.equals("/bad") ? "{\"error_code\":2001,\"error_info\":\"no such camera\"}"
                    : path.equals("/text") ? "not json" : "{\"error_code\":0,\"name\":\"cam\"}";
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 reply, so the body goes out with a
            // fixed Content-Length.
            ex.sendResponseHeaders(path.equals("/bad") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Records what reaches the callback on the main thread. */
    private static class Result extends JsonCallback {
        /**
         * The fields are volatile because the callback writes them on a thread other than the test
         * thread that polls done.
         */
        volatile JSONObject json;
        volatile Integer failCode;
        volatile String parseError;
        volatile boolean networkError;

        @Override
        public void onSuccess(JSONObject o) {
            json = o;
        }

        @Override
        public void onFailure(int code, String msg) {
            failCode = code;
        }

        @Override
        public void onParseError(String msg) {
            parseError = msg;
        }

        @Override
        public void onNetworkError(String msg) {
            networkError = true;
            // The super call keeps JsonCallback's own network-error handling; the toast that
            // failuresAreReported checks comes from it.
            super.onNetworkError(msg);
        }

        boolean done() {
            // True once any outcome has arrived, so a wait ends on the first reply of any kind and
            // the test then checks which one it was.
            return json != null || failCode != null || parseError != null || networkError;
        }
    }

    @Test
    public void requestsReachTheServerAndTheReplyIsParsed() throws Exception {
        // The cookie is passed as an ordinary param; the asserts below show HttpHelper moves it
        // into the request header.
        PostRequestParams post = new PostRequestParams().setParams("sn", "A1").setParams("Cookie", "sid=7");
        Result r = new Result();
        HttpHelper.getInstance().post("t", base + "/dev/bind", post, r);
        assertTrue(Waits.until(r::done, 5000));
        assertEquals("cam", r.json.getString("name"));
        // the cookie goes in the header, not in the JSON body; the caller's params keep it
        String req = seen.get(0);
        assertTrue(req, req.startsWith("POST /dev/bind cookie=sid=7 "));
        // In the logged line the JSON body starts at the first brace, after the method, URI and
        // cookie parts.
        JSONObject sent = new JSONObject(req.substring(req.indexOf('{')));
        assertEquals("A1", sent.getString("sn"));
        assertFalse(sent.has("Cookie"));
        // post still returns sid=7 after sending, so taking the cookie out of the sent body must
        // leave the caller's params object unchanged.
        assertEquals("sid=7", post.getString("Cookie"));

        // The uuid value holds a space and an ampersand; the assertion below checks only that the
        // query starts with uuid=a.
        GetRequestParams get = new GetRequestParams().setParams("uuid", "a b&c").setParams("Cookie", "sid=8");
        Result g = new Result();
        HttpHelper.getInstance().get("t", base + "/dev/info", get, g);
        assertTrue(Waits.until(g::done, 5000));
        assertEquals("cam", g.json.getString("name"));
        String getReq = seen.get(1);
        assertTrue(getReq, getReq.startsWith("GET /dev/info?uuid=a"));
        assertTrue(getReq, getReq.contains("cookie=sid=8"));
        assertFalse(getReq, getReq.contains("Cookie="));
    }

    @Test
    public void failuresAreReported() throws Exception {
        Result bad = new Result();
        HttpHelper.getInstance().post("t", base + "/bad", new PostRequestParams(), bad);
        assertTrue(Waits.until(bad::done, 5000));
        // Despite the 500 status, the body's error_code 2001 is what must reach onFailure.
        assertEquals(Integer.valueOf(2001), bad.failCode);

        Result text = new Result();
        HttpHelper.getInstance().get("t", base + "/text", new GetRequestParams(), text);
        assertTrue(Waits.until(text::done, 5000));
        assertTrue(text.parseError != null && text.json == null);

        // With the server stopped, the next post cannot connect and must end in onNetworkError
        // rather than in a failure code.
        server.stop(0);
        Result down = new Result();
        HttpHelper.getInstance().post("t", base + "/dev/bind", new PostRequestParams(), down);
        assertTrue(Waits.until(down::done, 5000));
        assertTrue(down.networkError);
        // This toast appears only because Result.onNetworkError calls super.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_network_err),
                ShadowToast.getTextOfLatestToast());
    }
}
