package com.bririrex.app.sdk.bz.usermgr;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.Fence;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackNao;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.push2.dao.UserMsgNetDao;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgConstant;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.stub.server.CloudStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's account and cloud code (AccountService and the server DAOs it leads to) against the
 * cloud stand-in, which the app finds through its server setting (VSDK.SERVER_BASE).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private static final String NAME = "86-13800000000", PASSWORD = "secret1", UUID = "4G0000000001";

    @BeforeClass
    public static void startCloud() throws Exception {
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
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
    public void accountAndCloudAgainstTheStandIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        AppLib.getInstance().firstInit();
        AccountService userMgr = AppLib.getInstance().userMgr;

        // login: a wrong password gets the code the login screen shows as "wrong password"
        assertEquals(3, userMgr.logonServer(user("wrong")));
        assertEquals(0, userMgr.logonServer(user(PASSWORD)));
        assertTrue(userMgr.isLogon());
        assertTrue(userMgr.cookie.startsWith("JSESSIONID="));

        // the session cookie is sent on the next call: user info and the nickname change need it
        assertEquals("Tom", userMgr.queryUser().nickName);
        User me = userMgr.getUser();
        me.nickName = "Jerry";
        assertEquals(0, userMgr.updateUser(me));
        assertEquals("Jerry", userMgr.queryUser().nickName);
        String cookie = userMgr.cookie;
        userMgr.cookie = "JSESSIONID=none";
        try {
            userMgr.queryUser();
            fail("a call without the session must be refused");
        } catch (Exception expected) {
        } finally {
            userMgr.cookie = cookie;
        }

        // a fence added and listed
        String gps = Fence.makerCricle("home street", new VLatLng(22.5, 113.9, 0), 3000);
        assertEquals(0, AppLib.getInstance().devnetMgr.fenceDao.add(1, UUID, "home", 3, gps));
        List<Fence> fences = AppLib.getInstance().devnetMgr.fenceDao.query(UUID);
        assertNotNull(fences);
        Fence home = null;
        for (Fence f : fences) {
            if ("home".equals(f.name) && f.id > 0) {
                home = f;
            }
        }
        assertNotNull(home);
        assertEquals(3000, home.getRadius());
        assertEquals("home street", home.getLocation());

        // feedback submitted, listed, and the support's reply read
        Feedback fb = new Feedback();
        fb.feedbackDes = "the picture is dark";
        fb.type = Collections.singletonList(1);
        FeedBackNao fbNao = new FeedBackNao();
        assertEquals(0, fbNao.submitFeedback(fb));
        assertTrue(fb.id > 0);
        boolean listed = false;
        for (Feedback f : fbNao.queryAllFeedBacks(-1, 1, 10)) {
            listed |= f.id == fb.id && "the picture is dark".equals(f.feedbackDes);
        }
        assertTrue(listed);
        CloudStandIn.get().content.replyFeedback(fb.id, "please update the camera");
        List<FeedbackMsg> replies = fbNao.queryNewInteractions();
        assertEquals(1, replies.size());
        assertEquals("please update the camera", replies.get(0).msg);

        // a notice fetched and stored
        long msgId = CloudStandIn.get().content.notice(NAME, 10101, "collision", "the camera felt a knock", null, UUID).getLong("msgId");
        List<UserMsg> msgs = new UserMsgNetDao().queryNewMsgs(ctx);
        UserMsg notice = null;
        for (UserMsg m : msgs) {
            if (m.getMsgId() == msgId) {
                notice = m;
            }
        }
        assertNotNull(notice);
        assertEquals("the camera felt a knock", notice.getContent());
        UserMsgService.getInstance().onPushMsgArrive(notice, false);
        assertNotNull(new UserMsgDao(ctx).queryUserMsg(msgId, UserMsgConstant.UPDATE_BY_MSG_ID));

        // an MQTT command answered by the 4G camera
        Device dev = new Device();
        dev.devUuid = UUID;
        MqttResponse capture = AppLib.getInstance().devnetMgr.liveCapture(dev, 0);
        assertTrue("capture answered: " + capture.code, capture.isSuccess());
        String cover = (String) capture.myData;
        assertNotNull(cover);
        assertTrue(CloudStandIn.get().files.containsKey(cover));
        assertFalse(AppLib.getInstance().devnetMgr.devnetDao.checkStatus(UUID).imagePath.isEmpty());

        // logout ends the session on the server
        assertEquals(0, userMgr.logoutServer());
        try {
            userMgr.queryUser();
            fail("the session must be gone after logout");
        } catch (Exception expected) {
        }
    }
}
