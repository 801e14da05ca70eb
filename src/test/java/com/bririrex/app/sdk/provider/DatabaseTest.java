/*
 * Writes two UserMsg rows through the UserMsgDao that AppLib.preUiInit builds and reads them back
 * through the content provider. It checks id assignment, the stored usernames, lookup by message
 * id, unread counts, marking all read and deleting by row id.
 */
package com.bririrex.app.sdk.provider;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local database through the manifest's content provider (VYProvider) and a DAO that AppLib builds. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static UserMsg msg(String user, long msgId, int status, String title) {
        UserMsg m = new UserMsg();
        m.setUsername(user);
        m.setMsgId(msgId);
        m.setStatus(status);
        m.setTitle(title);
        // The time is a fixed base plus msgId, so each row's time follows its id.
        m.setTime(1700000000000L + msgId);
        return m;
    }

    @Test
    public void rowsInsertedThroughTheDaoAreReadBack() {
        AppLib.getInstance().preUiInit();
        UserMsgDao dao = AppLib.getInstance().userMsgMgr.userMsgDao;
        // b has no username, and the lookup below shows it stored as "default_name"; a's
        // "+8613800000000" comes back without the plus sign.
        UserMsg a = msg("+8613800000000", 11, 0, "Hi"), b = msg(null, 12, 0, "Notice");
        dao.insert(a);
        dao.insert(b);
        assertTrue(a.id > 0);
        // insert writes the new row id back into the object, and two inserts in a row get
        // consecutive ids.
        assertEquals(a.id + 1, b.id);

        List<UserMsg> all = dao.queryAll();
        assertEquals(2, all.size());
        assertEquals("8613800000000", all.get(0).getUsername());
        assertEquals("Hi", all.get(0).getTitle());
        assertEquals("default_name", dao.queryUserMsg(12, UserMsgConstant.UPDATE_BY_MSG_ID).getUsername());
        // An unknown message id yields null, not an exception.
        assertNull(dao.queryUserMsg(99, UserMsgConstant.UPDATE_BY_MSG_ID));

        // unread counts cover the account and the default name; mark all read; delete by row id
        assertEquals(2, dao.queryCountUnreadMsg("+8613800000000"));
        // updateAllReaded returns the number of rows it changed.
        assertEquals(2, dao.updateAllReaded());
        assertEquals(0, dao.queryCountUnreadMsg("+8613800000000"));
        assertEquals(1, dao.deleteMsg(a.id));
        assertEquals(1, dao.queryAll().size());
    }
}
