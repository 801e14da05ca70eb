/*
 * Stores feedback records in the feedback table behind a content provider URI and rebuilds
 * Feedback objects from its rows. Every query cursor passes through unpackData, which resolves the
 * owning user through the app's user DAO and attaches that feedback's messages from the
 * FeedBackMsgDao created in the constructor. The feedbackId column here holds the value
 * FeedBackMsgDao stores as themeId, which links the two tables. insert writes every column, while
 * update rewrites only status, faqLink and msgCount for rows matching the feedback id.
 */
package com.bririrex.app.sdk.bz.feedback.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDao extends DbDao<Feedback> {
    public static final String PATH = "feedback";
    public static final String PATH_ITEM = "feedback/*";

    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.vy.app.feedback";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.vy.app.feedback";

    public static final String MSG_UID_COLUMN = "userId";
    public static final String MSG_UNAME_COLUMN = "userLoginName";
    public static final String MSG_MSGID_COLUMN = "feedbackId";
    public static final String MSG_MSGTYPE_COLUMN = "type";
    public static final String MSG_CONTENT_COLUMN = "feedbackDes";
    public static final String MSG_COMMITTIME_COLUMN = "msgCommitTime";
    public static final String MSG_STATU_COLUMN = "status";
    public static final String MSG_FAQLINK_COLUMN = "faqLink";
    public static final String MSG_MSGCOUNT_COLUMN = "msgCount";

    /**
     * Column order differs from getNewAddColumns, but both name the same nine data columns; _id is
     * the provider's autoincrement key and is not the feedbackId value that lookups here use.
     */
    public static final String CREATE_SQL = "CREATE TABLE "
            + PATH
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MSG_UID_COLUMN + " BIGINT,"
            + MSG_MSGID_COLUMN + " BIGINT,"
            + MSG_MSGTYPE_COLUMN + " TINYINT,"
            + MSG_CONTENT_COLUMN + " VARCHAR,"
            + MSG_COMMITTIME_COLUMN + " BIGINT,"
            + MSG_STATU_COLUMN + " VARCHAR,"
            + MSG_UNAME_COLUMN + " VARCHAR,"
            + MSG_FAQLINK_COLUMN + " VARCHAR,"
            + MSG_MSGCOUNT_COLUMN + " TINYINT"
            +")";
    private FeedBackMsgDao msgdao;

    public FeedBackDao(Context c) {
        super(c);
        msgdao = new FeedBackMsgDao(c);
    }

    /**
     * Builds a new list on each call with the nine data columns and their SQL types, each with a
     * null third argument; _id is not included.
     */
    public static List<VColumn> getNewAddColumns() {
         List<VColumn> cList = new ArrayList<VColumn>();
         cList.add(new VColumn(MSG_UID_COLUMN, "BIGINT",null));
         cList.add(new VColumn(MSG_MSGID_COLUMN, "BIGINT",null));
         cList.add(new VColumn(MSG_MSGTYPE_COLUMN, "TINYINT",null));
         cList.add(new VColumn(MSG_CONTENT_COLUMN, "VARCHAR",null));
         cList.add(new VColumn(MSG_COMMITTIME_COLUMN, "BIGINT",null));
         cList.add(new VColumn(MSG_STATU_COLUMN, "VARCHAR",null));
         cList.add(new VColumn(MSG_FAQLINK_COLUMN, "VARCHAR",null));
         cList.add(new VColumn(MSG_MSGCOUNT_COLUMN, "TINYINT",null));
         cList.add(new VColumn(MSG_UNAME_COLUMN, "VARCHAR",null));

        return cList;
    }
	/* 组装数据*/
    private List<Feedback> unpackData(Cursor c){
    	List<Feedback> firmwareList = new ArrayList<Feedback>();
        if(c!=null){
            try {
            // Each row costs a user lookup and a message query, so loading N feedback rows issues
            // N further queries against the message table.
            while(c.moveToNext()){
                Feedback item = new Feedback();
                item.feedbackType = c.getInt(c.getColumnIndex(MSG_MSGTYPE_COLUMN));
				/* 用户*/
				long uid = c.getLong(c.getColumnIndex(MSG_UID_COLUMN));
				String loginName = c.getString(c.getColumnIndex(MSG_UNAME_COLUMN));
				// The stored login name takes priority over the stored id: if it finds a local
				// user, that object is used whole.
				if(loginName!=null){
					item.user = AppLib.getInstance().userMgr.userDao.queryByLoginName(loginName);
				}
				// Used when no login name was stored or no local user matches it: a bare User
				// carrying only the stored id, so item.user is never null; a row inserted with a
				// null user gives a placeholder with id 0.
				if(item.user == null){
				    item.user = new User();
					item.user.id = uid;
				}
                item.id = c.getLong(c.getColumnIndex(MSG_MSGID_COLUMN));
                item.feedbackDes = c.getString(c.getColumnIndex(MSG_CONTENT_COLUMN));
                item.createTime = c.getLong(c.getColumnIndex(MSG_COMMITTIME_COLUMN));
                // status holds the enum name written by insert and update. A null or unknown
                // string makes valueOf throw; the cursor is still closed.
                item.status = Feedback.FEEDBACK_STATUS.valueOf(c.getString(c.getColumnIndex(MSG_STATU_COLUMN)));
                item.faqLink = c.getString(c.getColumnIndex(MSG_FAQLINK_COLUMN));
                item.msgCount = c.getInt(c.getColumnIndex(MSG_MSGCOUNT_COLUMN));
            	// Attaches the messages whose themeId equals this feedback's id, in the
            	// newest-first order queryInteractionsByTheme returns.
            	item.add2MsgList(msgdao.queryInteractionsByTheme(item.id));
                firmwareList.add(item);
            }
            } finally {
                c.close();
            }
        }
    	return firmwareList;
    }
    
    /* 删除反馈*/
    public int deleteFbMsg(Feedback msg){
        // Matches on the feedbackId column, not _id, and returns the number of rows deleted; rows
        // in the message table for this feedback are not touched.
        return mContext.getContentResolver().delete(CONTENT_URI, MSG_MSGID_COLUMN+" =?", new String[]{String.valueOf(msg.id)});
    }
    
    /**
     * 获取全部
     */
    @Override
    public List<Feedback> queryAll(){
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, null, null, null);
        return unpackData(c);
    }


	/**
	 * 查询
	 */
	public Feedback queryFeedbackById(long feedbackId){
        String where = MSG_MSGID_COLUMN+"=?";
        // If several rows share one feedbackId, _id desc puts the most recently inserted first and
        // that one is returned; no match gives null.
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(feedbackId) }, "_id desc");
        List<Feedback> msgList = unpackData(c);
        if(msgList.size()>0){
            return msgList.get(0);
        }
        return null;
	}
	
	/**
	 * 根据loginName查询
	 */
	public List<Feedback> queryFeedbackByUser(String loginName){
        String where = MSG_UNAME_COLUMN+"=?";
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { loginName }, "_id desc");
        return unpackData(c);
	}

	@Override
	public void insert(Feedback msg) {
        ContentValues cv = new ContentValues();
        // An id of 0 means none assigned yet: the new id is one past what queryMaxRowid reports,
        // e.g. 41 gives 42, and it is written back into msg so the caller sees it.
        if(msg.id==0){
            msg.id = queryMaxRowid(CONTENT_URI)+1;
        }
        cv.put(MSG_UID_COLUMN, msg.user!=null?msg.user.id:0);
        cv.put(MSG_UNAME_COLUMN, msg.user!=null?msg.user.loginName:null);
        cv.put(MSG_MSGID_COLUMN, msg.id);
        cv.put(MSG_MSGTYPE_COLUMN, msg.feedbackType);
        cv.put(MSG_CONTENT_COLUMN, msg.feedbackDes);
        cv.put(MSG_COMMITTIME_COLUMN, msg.createTime);
        // Stored as the enum constant's name so unpackData can restore it with valueOf; a null
        // status throws NullPointerException before anything is inserted.
        cv.put(MSG_STATU_COLUMN, msg.status.name());
        cv.put(MSG_FAQLINK_COLUMN, msg.faqLink);
        cv.put(MSG_MSGCOUNT_COLUMN, msg.msgCount);

        mContext.getContentResolver().insert(CONTENT_URI, cv);
		
	}

	@Override
	public int update(Feedback msg) {
        ContentValues cv = new ContentValues();
        // Only these three fields change; user, type, text and time keep their inserted values.
        // Returns the number of rows matched by feedbackId, 0 if none.
        cv.put(MSG_STATU_COLUMN, msg.status.name());
        cv.put(MSG_FAQLINK_COLUMN, msg.faqLink);
        cv.put(MSG_MSGCOUNT_COLUMN, msg.msgCount);
        
        String where = MSG_MSGID_COLUMN + "=?";
        return mContext.getContentResolver().update(CONTENT_URI, cv, where, new String[]{String.valueOf(msg.id)});
	}
}
