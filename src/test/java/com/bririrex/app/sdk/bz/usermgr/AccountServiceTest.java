/*
 * Logs in against a CloudStandIn seeded with one account, then checks two things: that
 * AccountService sends its JSESSIONID cookie on each call, and that a support reply to a submitted
 * feedback comes back through FeedBackNao. The cloud runs once for the whole class: startCloud
 * takes its port from VSDK.SERVER_BASE, and when no app.server.url property is given it first sets
 * one to a free local port; stopCloud shuts it down.
 */
package com.bririrex.app.sdk.bz.usermgr;


import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackNao;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.stub.server.CloudStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * What the account and feedback jobs rest on and no job test covers: the session cookie that each
 * cloud call carries, and the support's replies to a feedback (AccountService, FeedBackNao).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private static final String NAME = "86-13800000000", PASSWORD = "secret1";

    @BeforeClass
    public static void startCloud() throws Exception {
        // The property is only set when absent, so a URL given to the test run wins; the
        // ServerSocket on port 0 exists only to find a free port and is closed before the cloud
        // binds to it.
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
        // The cloud listens on the port of VSDK.SERVER_BASE, the base the app's calls go to.
        CloudStandIn.start(URI.create(VSDK.SERVER_BASE).getPort());
        CloudStandIn.get().accounts.add(NAME, PASSWORD, "Tom");
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    private static User user(String password) {
        User u = new User();
        u.loginName = NAME;
        u.plainPassword = password;
        return u;
    }

    @Test
    public void sessionCookieAndFeedbackReplies() throws Exception {
        AppLib.getInstance().firstInit();
        AccountService userMgr = AppLib.getInstance().userMgr;
        assertEquals(0, userMgr.logonServer(user(PASSWORD)));
        assertTrue(userMgr.cookie.startsWith("JSESSIONID="));

        // the session cookie is sent on each call: a call without it is refused
        assertEquals("Tom", userMgr.queryUser().nickName);
        // The real cookie is saved and replaced with a session the server does not know; the
        // finally block restores it, so the feedback calls and the logout below still run as the
        // logged-in user.
        String cookie = userMgr.cookie;
        userMgr.cookie = "JSESSIONID=none";
        try {
            // A refused call must throw; if it returns, fail raises an AssertionError, which is an
            // Error and so passes through the catch of Exception.
            userMgr.queryUser();
            fail("a call without the session must be refused");
        } catch (Exception expected) {
        } finally {
            userMgr.cookie = cookie;
        }

        // the support's reply to a submitted feedback is read as a new interaction
        Feedback fb = new Feedback();
        fb.feedbackDes = "the picture is dark";
        fb.type = Collections.singletonList(1);
        FeedBackNao fbNao = new FeedBackNao();
        assertEquals(0, fbNao.submitFeedback(fb));
        // The reply is attached to the id that fb carries after submitFeedback;
        // queryNewInteractions must then return exactly that one message.
        CloudStandIn.get().content.replyFeedback(fb.id, "please update the camera");
        List<FeedbackMsg> replies = fbNao.queryNewInteractions();
        assertEquals(1, replies.size());
        assertEquals("please update the camera", replies.get(0).msg);
        // Logout must return 0 so the session does not outlive the test.
        assertEquals(0, userMgr.logoutServer());
    }
}
