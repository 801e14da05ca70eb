/*
 * Stores the messages of each feedback thread in the feedbackmsg table behind a content provider
 * URI and maps its rows to FeedbackMsg objects. A message belongs to a thread through its themeId,
 * which matches the feedbackId kept by FeedBackDao, and FeedBackDao calls queryInteractionsByTheme
 * to attach a thread's messages. All reads go through unpackData; insert stores id, thread, text,
 * time, author name and unread flag, and update changes only the unread flag.
 */
package com.bririrex.app.sdk.bz.feedback.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedBackMsgDao extends DbDao<FeedbackMsg> {
    public static final String PATH = "feedbackmsg";
    public static final String PATH_ITEM = "feedbackmsg/*";
    
    public static final Uri CONTENT_URI = VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.vy.app.feedbackmsg";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE+"/vnd.vy.app.feedbackmsg";
    
    public static final String MSG_MSGID_COLUMN = "msgId";
    public static final String MSG_THEMEID_COLUMN = "themeId";
    public static final String MSG_CONTENT_COLUMN = "interactContent";
    public static final String MSG_CREATTIME_COLUMN = "msgCreatTime";
    public static final String MSG_AUTHOR_COLUMN = "authorId";
    public static final String MSG_TUID_COLUMN = "targetUserId";
    public static final String MSG_ISNEW_COLUMN = "msgIsNew";
    public static final String MSG_AUTHORNAME_COLUMN = "authLoginName";

    public static final String CREATE_SQL = "CREATE TABLE " + PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + MSG_MSGID_COLUMN + " BIGINT,"
            + MSG_THEMEID_COLUMN + " BIGINT,"
            + MSG_CONTENT_COLUMN + " VARCHAR,"
            + MSG_AUTHORNAME_COLUMN + " VARCHAR,"
            + MSG_CREATTIME_COLUMN + " BIGINT,"
            + MSG_AUTHOR_COLUMN + " BIGINT,"
            + MSG_TUID_COLUMN + " BIGINT,"
            + MSG_ISNEW_COLUMN + " TINYINT"
            +")";

    public FeedBackMsgDao(Context c) {
        super(c);
    }

    /**
     * Builds a new list on each call with the eight data columns and their SQL types; _id is not
     * included.
     */
    public static List<VColumn> getNewAddColumns(){
		List<VColumn> cList = new ArrayList<VColumn>();
		cList.add(new VColumn(MSG_MSGID_COLUMN, "BIGINT",null));
		cList.add(new VColumn(MSG_THEMEID_COLUMN, "BIGINT",null));
		cList.add(new VColumn(MSG_CONTENT_COLUMN, "VARCHAR",null));
		cList.add(new VColumn(MSG_CREATTIME_COLUMN, "BIGINT",null));
		cList.add(new VColumn(MSG_AUTHOR_COLUMN, "BIGINT",null));
		cList.add(new VColumn(MSG_TUID_COLUMN, "BIGINT",null));
		cList.add(new VColumn(MSG_ISNEW_COLUMN, "TINYINT",null));
		cList.add(new VColumn(MSG_AUTHORNAME_COLUMN, "VARCHAR",null));
		
    	return cList;
    }
    /* 组装数据*/
    private List<FeedbackMsg> unpackData(Cursor c){
    	List<FeedbackMsg> firmwareList = new ArrayList<FeedbackMsg>();
        if(c!=null){
            while(c.moveToNext()){
                FeedbackMsg dml = new FeedbackMsg();
            	dml.id = c.getLong(c.getColumnIndex(MSG_MSGID_COLUMN));
                dml.feedbackId = c.getLong(c.getColumnIndex(MSG_THEMEID_COLUMN));
            	dml.msg = c.getString(c.getColumnIndex(MSG_CONTENT_COLUMN));
            	dml.commitDate = c.getLong(c.getColumnIndex(MSG_CREATTIME_COLUMN));
            	dml.username = c.getString(c.getColumnIndex(MSG_AUTHORNAME_COLUMN));
            	// The unread flag is stored as 1 or 0; 1 reads back as true and any other value as
            	// false.
            	dml.unread = c.getInt(c.getColumnIndex(MSG_ISNEW_COLUMN))==1?true:false;
            	
            	firmwareList.add(dml);
            }
            c.close();
        }
    	return firmwareList;
    }
    /* 删除反馈相关所有消息和回复*/
    public int deleteFeedbackMsgByTheme(FeedbackMsg msg){
        // Deletes every message whose themeId equals msg.feedbackId, whatever msg.id holds, and
        // returns how many rows were removed.
        return mContext.getContentResolver().delete(CONTENT_URI, MSG_THEMEID_COLUMN+" =?", new String[]{msg.feedbackId+""});
    }
    
    /**
     * 获取全部
     */
    @Override
    public List<FeedbackMsg> queryAll(){
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, null, null, null);
        return unpackData(c);
    }

	/**
	 * 查询
	 */
	public FeedbackMsg queryInteraction(long id){
        String where = MSG_MSGID_COLUMN+"=?";
        // Matches on msgId alone across all threads; among duplicates the highest _id wins, and no
        // match gives null.
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(id) }, "_id desc");
        List<FeedbackMsg> msgList = unpackData(c);
        if(msgList.size()>0){
            return msgList.get(0);
        }
        return null;
	}
	
	/**
	 * 查询
	 */
	public FeedbackMsg queryInteractionsById(long tid, long mid){
        // Narrows to one thread and one message id, so equal message ids in different threads do
        // not collide.
        String where = MSG_THEMEID_COLUMN+"=? AND "+MSG_MSGID_COLUMN+"=?";
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(tid), String.valueOf(mid) }, "_id desc");
        List<FeedbackMsg> msgList = unpackData(c);
        if(msgList.size()>0){
            return msgList.get(0);
        }
        return null;
	}
	
	/**
	 * 查询
	 */
	public List<FeedbackMsg> queryInteractionsByTheme(long themeId){
        String where = MSG_THEMEID_COLUMN+"=?";
        // Rows come back newest _id first; a thread with no messages gives an empty list.
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(themeId) }, "_id desc");
        return unpackData(c);
	}
	
	/**
	 * 查询
	 */
	public FeedbackMsg queryNewestMsgByThemeId(long themeId){
        String where = MSG_THEMEID_COLUMN+"=?";
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(themeId) }, "_id desc");
        List<FeedbackMsg> msgs = unpackData(c);
        if(msgs.size()>0){
            // The provider's _id desc order is replaced by FeedbackMsg's natural ordering;
            // Collections.sort is stable, so equal messages keep their _id desc order, and the
            // first element after sorting is returned.
            Collections.sort(msgs);
            return msgs.get(0);
        }
        return null;
	}
	
	/**
	 * 查询最新回复
	 */
	public FeedbackMsg queryNewestReplyMsgByThemeId(long themeId, String loginName){
        // Excludes messages whose author name equals loginName, leaving those from others. Under
        // SQL comparison rules a row with a NULL author name fails the != test and is dropped too,
        // and a null loginName is bound as the text "null" by String.valueOf.
        String where = MSG_THEMEID_COLUMN+"=? AND " + MSG_AUTHORNAME_COLUMN+"!=?";
        Cursor c = mContext.getContentResolver().query(CONTENT_URI, null, where, new String[] { String.valueOf(themeId), String.valueOf(loginName) }, "_id desc");
        List<FeedbackMsg> msgs = unpackData(c);
        if(msgs.size()>0){
            Collections.sort(msgs);
            return msgs.get(0);
        }
        return null;
	}

	@Override
	public void insert(FeedbackMsg user) {
        ContentValues cv = new ContentValues();
        if(user.id==0){
            // An id left at 0, as FeedBackNao.insertInteract sets when the server reply has no id,
            // becomes one past what queryMaxRowid reports, e.g. 7 gives 8, and is written back
            // into the object so the caller can use it.
            user.id = queryMaxRowid(CONTENT_URI)+1;
        }
        VLog.v("FeedBackMsgDao", "insert="+user.toString());
        cv.put(MSG_MSGID_COLUMN, user.id);
        cv.put(MSG_THEMEID_COLUMN, user.feedbackId);
        cv.put(MSG_CONTENT_COLUMN, user.msg);
        cv.put(MSG_CREATTIME_COLUMN, user.commitDate);
        cv.put(MSG_AUTHORNAME_COLUMN, user.username);
        cv.put(MSG_ISNEW_COLUMN, user.unread?1:0);
        
        mContext.getContentResolver().insert(CONTENT_URI, cv);
		
	}

	@Override
	public int update(FeedbackMsg user) {
        ContentValues cv = new ContentValues();
        // Only the unread flag changes, matched on msgId in any thread; returns the number of rows
        // updated.
        cv.put(MSG_ISNEW_COLUMN, user.unread?1:0);
        String where = MSG_MSGID_COLUMN + "=?";
        return mContext.getContentResolver().update(CONTENT_URI, cv, where, new String[]{user.id+""});
	}
}
