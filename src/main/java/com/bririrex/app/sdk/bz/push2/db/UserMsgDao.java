/*
 * Keeps push messages in a table named push2 and reads them back, reaching the table only through
 * the ContentResolver at CONTENT_URI rather than a direct database handle. Writes turn a UserMsg
 * into ContentValues, and every read goes through unpackData, which turns a cursor into UserMsg
 * objects and closes it. The username column holds either the value from
 * VAccountChecker.getPhoneNoPlus or the literal "default_name" when that value is null. Because of
 * this, the unread counts and the type queries match both that value and "default_name", so
 * messages stored without a user show up for every user.
 */
package com.bririrex.app.sdk.bz.push2.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.provider.DbDao;
import com.bririrex.app.sdk.provider.VYDdpContract;
import com.bririrex.app.sdk.provider.model.VColumn;
import com.bririrex.app.sdk.utils.VAccountChecker;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

public class UserMsgDao extends DbDao<UserMsg> {

    //当前版本的建表语句
    public static final String CREATE_SQL = "CREATE TABLE push2 " +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "username VARCHAR," +
            "pcode VARCHAR," +
            "address VARCHAR," +
            "tilte VARCHAR," +
            "content VARCHAR," +
            "devicename VARCHAR," +
            "uuid VARCHAR," +
            "time BIGINT," +
            "msgId BIGINT," +
            "feedback_id BIGINT," +
            "status TINYINT," +
            "type TINYINT," +
            "isAttention TINYINT," +
            "detail VARCHAR)";

    /**
     * Returns the columns added after CREATE_SQL, each as a VColumn of name, SQL type and a null
     * third argument; at present this is only picName as VARCHAR.
     */
    public static List<VColumn> getNewAddColumns() {
        List<VColumn> columns = new ArrayList<VColumn>();
        columns.add(new VColumn(MSG_PICNAME, "VARCHAR", null));
        return columns;
    }

    /**
     * The directory and single-item MIME types for this table; PATH_ITEM matches push2 followed by
     * any one path segment.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.vy.app.push2";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.vy.app.push2";
    public static final String PATH = "push2";
    public static final String PATH_ITEM = PATH + "/*";

    public static final String MSG_USERNAME = "username";//接受者l
    public static final String MSG_PCODE = "pcode";//产品平台PCODE 发送者
    public static final String MSG_ADDRESS = "address";//流控接入点
    public static final String MSG_UUID = "uuid";//消息唯一ID
    public static final String MSG_DEVICENAME = "devicename";//设备名称
    public static final String MSG_MSGID = "msgId";//消息ID
    public static final String MSG_FEEDBACK_ID = "feedback_id";//反馈表的自增长id
    public static final String MSG_TIME = "time";//生成的时间
    public static final String MSG_STATUS = "status";//该消息是否已读 1:已读未读:0
    public static final String MSG_TYPE = "type";//消息类型
    public static final String MSG_TITLE = "tilte";//推送的用户VI消息的标题
    public static final String MSG_CONTENT = "content";//推送的用户VI消息的内容
    public static final String MSG_ISATTENTION = "isAttention";//是否是关注车的ID
    public static final String MSG_DETAIL = "detail";//消息详细内容（json格式字符串）
    public final static String MSG_PICNAME = "picName";//消息图片名

    public static final Uri CONTENT_URI =
            VYDdpContract.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    public UserMsgDao(Context context) {
        super(context);
    }

    /**
     * Returns an empty list for a null cursor, so callers whose query failed or was caught still
     * get a list instead of null. The cursor is closed only after every row has been read, and the
     * column indexes are looked up again for each row.
     */
    private List<UserMsg> unpackData(Cursor cursor) {
        List<UserMsg> datas = new ArrayList<UserMsg>();
        if(cursor == null){
            return datas;
        }
        while (cursor.moveToNext()) {
            UserMsg msg = new UserMsg();
            msg.id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            msg.setMsgId(cursor.getInt(cursor.getColumnIndex(MSG_MSGID)));
            msg.setFeedbackId(cursor.getInt(cursor.getColumnIndex(MSG_FEEDBACK_ID)));
            msg.setUsername(cursor.getString(cursor.getColumnIndex(MSG_USERNAME)));
            msg.setTitle(cursor.getString(cursor.getColumnIndex(MSG_TITLE)));
            msg.setContent(cursor.getString(cursor.getColumnIndex(MSG_CONTENT)));
            msg.setPcode(cursor.getString(cursor.getColumnIndex(MSG_PCODE)));
            msg.setAddress(cursor.getString(cursor.getColumnIndex(MSG_ADDRESS)));
            msg.setUuid(cursor.getString(cursor.getColumnIndex(MSG_UUID)));
            msg.setTime(cursor.getLong(cursor.getColumnIndex(MSG_TIME)));
            msg.setStatus(cursor.getInt(cursor.getColumnIndex(MSG_STATUS)));
            msg.setType(cursor.getInt(cursor.getColumnIndex(MSG_TYPE)));
            msg.setDetail(cursor.getString(cursor.getColumnIndex(MSG_DETAIL)));
            // isAttention is stored as 1 or 0 by insert and update, so only 1 reads back as true.
            msg.setAttention(cursor.getInt(cursor.getColumnIndex(MSG_ISATTENTION))==1?true:false);
            msg.setDevicename(cursor.getString(cursor.getColumnIndex(MSG_DEVICENAME)));
            msg.setPicName(cursor.getString(cursor.getColumnIndex(MSG_PICNAME)));
            datas.add(msg);
        }
        cursor.close();
        return datas;
    }

    /**
     * 根据用户推送消息的ID来删除该消息
     *
     * @return 刪除行数
     */
    public int deleteMsg(long id) {
        // Matches the auto-increment _id rather than msgId, so a server message id passed in here
        // deletes the wrong row or none.
        return mContext.getContentResolver().delete(CONTENT_URI, BaseColumns._ID + "=?",
                new String[]{String.valueOf(id)});
    }

    @Override
    public List<UserMsg> queryAll() {
        Cursor cursor = null;
        // Any exception from the query is logged, and the caller then gets an empty list.
        try {
            cursor = mContext.getContentResolver().query(CONTENT_URI, null, null, null, null);
        } catch (Exception e) {
            VLog.e(TAG, "查询数据出错:" + e.getLocalizedMessage());
        }
        // When the query threw, cursor is still null here and the result is an empty list.
        List<UserMsg> list = unpackData(cursor);
        return list;
    }

    /**
     * Counts unread rows (status 0) whose type is in msgTypes and whose username is "default_name"
     * or the caller's value. Unlike queryAll, exceptions from this query are not caught and reach
     * the caller.
     */
    public int queryCountUnreadAttention(List<Integer> msgTypes, String userName) {
        int cnt = 0;
        String tmpUserName = VAccountChecker.getPhoneNoPlus(userName);
        String numFlag = "count(*) as my_number";

        // The type list is joined straight into the SQL, not bound as arguments; for example [3,
        // 7] gives "type in(3,7)". The three placeholders take the bind values below in order:
        // default_name, user, status.
        String where = MSG_TYPE + " in(" + TextUtils.join(",", msgTypes) + ") and (" + MSG_USERNAME + "=? or " + MSG_USERNAME + "=?) and " + MSG_STATUS + "=?";
        Cursor cursor = mContext.getContentResolver().query(CONTENT_URI,
                new String[]{numFlag}, where, new String[]{"default_name", tmpUserName, String.valueOf(0)}, null);
        if (cursor != null) {
            // An aggregate query returns one row, so the loop reads the count once; with a null
            // cursor the method returns 0.
            while (cursor.moveToNext()) {
                cnt = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return cnt;

    }

    /**
     * Same count as queryCountUnreadAttention but with no type filter, so it counts every unread
     * message for the user plus those stored as "default_name".
     */
    public int queryCountUnreadMsg(String userName) {
        int cnt = 0;
        String tmpUserName = VAccountChecker.getPhoneNoPlus(userName);
        String numFlag = "count(*) as my_number";

        Cursor cursor = mContext.getContentResolver().query(CONTENT_URI,
                new String[]{numFlag}, MSG_STATUS + "=? and (" + MSG_USERNAME + "=? or " + MSG_USERNAME + "=?)", new String[]{String.valueOf(0), "default_name", tmpUserName}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                cnt = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return cnt;

    }

    /**
     * matchName picks the key column: 1 is _id, 2 is msgId, 3 is feedback_id, 4 is type, and any
     * other value falls back to _id. Rows are ordered by _id descending, so when several rows
     * match, the one inserted last is returned; null means no match or a failed query.
     */
    public UserMsg queryUserMsg(long value, int matchName) {
        Cursor query = null;
        try {
            String name = BaseColumns._ID + "=?";
            if (matchName == 1) {
                name = BaseColumns._ID + "=?";
            } else if (matchName == 2) {
                name = MSG_MSGID + "=?";
            } else if (matchName == 3) {
                name = MSG_FEEDBACK_ID + "=?";
            } else if (matchName == 4) {
                name = MSG_TYPE + "=?";
            }
            query = mContext.getContentResolver()
                    .query(CONTENT_URI, null, name, new String[]{String.valueOf(value)}, "_id desc");
        } catch (Exception e) {
            VLog.e(TAG, "查询数据出错:" + e.getLocalizedMessage());
        }
        List<UserMsg> list = unpackData(query);
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 根据消息类型查询消息
     *
     * @param type       类型类别
     * @param userName   依据用户名查询
     * @param beginIndex 截取记录行号
     * @param length     查询条数
     * @return 按时间倒排的数据
     */
    public synchronized List<UserMsg> queryUserMsgByType(List<Integer> type, String userName, int beginIndex, int length) {
        // The limit is added to the sort string, so SQLite reads it as offset,count. For example,
        // beginIndex 20 and length 10 give "_id desc limit 20,10", which returns the 21st to 30th
        // newest rows by _id.
        Cursor mCursor = null;
        try {
            // With no user name, only rows stored as "default_name" are returned; otherwise those
            // rows are merged with the user's own rows.
            if (TextUtils.isEmpty(userName)) {
                String selection =
                        MSG_TYPE + " in(" + TextUtils.join(",", type) + ") and " + MSG_USERNAME + "=?";
                mCursor = mContext.getContentResolver().
                        query(CONTENT_URI, null, selection, new String[]{"default_name"}, "_id desc limit " + beginIndex + "," + length);

            } else {
                String tmpStr = VAccountChecker.getPhoneNoPlus(userName);
                String selection =
                        MSG_TYPE + " in(" + TextUtils.join(",", type) + ") and (" + MSG_USERNAME + "=? or " + MSG_USERNAME + "=?)";
                mCursor = mContext.getContentResolver().
                        query(CONTENT_URI, null, selection, new String[]{"default_name", tmpStr}, "_id desc limit " + beginIndex + "," + length);
            }
        } catch (Exception e) {
            VLog.e(TAG, "查询数据出错:" + e.getLocalizedMessage());
        }
        return unpackData(mCursor);
    }

    /**
     * Both times are added to the SQL as numbers and SQL between includes both ends, so rows
     * stamped exactly at starTime or endTime are included. Only rows of type 100000 are returned,
     * and unlike the other queries exceptions are not caught here.
     */
    public synchronized List<UserMsg> queryUserMsgByYunYing(long starTime, long endTime) {
        String selection = MSG_TIME + " between " + starTime + " and " + endTime + " and " + MSG_TYPE + "=?";
        return unpackData(mContext.getContentResolver()
                .query(CONTENT_URI, null, selection, new String[]{String.valueOf(100000)}, null));
    }

    /**
     * 将所有未读消息设置为已读
     *
     * @return
     */
    public int updateAllReaded() {
        ContentValues values = new ContentValues();
        values.put(MSG_STATUS, 1);
        // No user filter is applied, so every unread row for every user, including the
        // "default_name" ones, becomes read; the number of changed rows is returned.
        return mContext.getContentResolver().update(CONTENT_URI, values, MSG_STATUS + "=?", new String[]{String.valueOf(0)});
    }

    @Override
    public void insert(UserMsg msg) {
        ContentValues values = new ContentValues();
        String tmpUserName = VAccountChecker.getPhoneNoPlus(msg.getUsername());
        // A null value from getPhoneNoPlus is stored as "default_name", and the count and type
        // queries depend on that marker.
        values.put(MSG_USERNAME, tmpUserName == null ? "default_name" : tmpUserName);
        values.put(MSG_PCODE, msg.getPcode());
        values.put(MSG_MSGID, msg.getMsgId());
        values.put(MSG_ADDRESS, msg.getAddress());
        values.put(MSG_UUID, msg.getUuid());
        values.put(MSG_TIME, msg.getTime());
        values.put(MSG_STATUS, msg.getStatus());
        values.put(MSG_TYPE, msg.getType());
        values.put(MSG_DETAIL, msg.getDetail());
        values.put(MSG_ISATTENTION, msg.isAttention()?1:0);
        values.put(MSG_DEVICENAME, msg.getDevicename());
        values.put(MSG_TITLE, msg.getTitle());
        values.put(MSG_CONTENT, msg.getContent());
        values.put(MSG_FEEDBACK_ID, msg.getFeedbackId());
        values.put(MSG_PICNAME, msg.getPicName());
        try {
            mContext.getContentResolver().insert(CONTENT_URI, values);
            // The new row id is read back through queryLastInsertRowid and cast to int for msg.id.
            // If the insert or this read throws, the error is only logged and msg.id keeps its old
            // value.
            msg.id = (int) queryLastInsertRowid(CONTENT_URI);
        }catch (Exception e){
            VLog.e(TAG, "插入数据出错:"+e.getLocalizedMessage());
        }
    }

    /**
     * Overwrites every column of the row whose _id equals msg.id, including the username rule used
     * by insert; an unset msg.id matches no row and the result is 0.
     */
    @Override
    public int update(UserMsg msg) {
        ContentValues values = new ContentValues();
        String tmpUserName = VAccountChecker.getPhoneNoPlus(msg.getUsername());
        values.put(MSG_USERNAME, tmpUserName == null ? "default_name" : tmpUserName);
        values.put(MSG_PCODE, msg.getPcode());
        values.put(MSG_MSGID, msg.getMsgId());
        values.put(MSG_ADDRESS, msg.getAddress());
        values.put(MSG_UUID, msg.getUuid());
        values.put(MSG_TIME, msg.getTime());
        values.put(MSG_STATUS, msg.getStatus());
        values.put(MSG_TYPE, msg.getType());
        values.put(MSG_DETAIL, msg.getDetail());
        values.put(MSG_ISATTENTION, msg.isAttention() ? 1 : 0);
        values.put(MSG_DEVICENAME, msg.getDevicename());
        values.put(MSG_TITLE, msg.getTitle());
        values.put(MSG_CONTENT, msg.getContent());
        values.put(MSG_FEEDBACK_ID, msg.getFeedbackId());
        values.put(MSG_PICNAME, msg.getPicName());
        return mContext.getContentResolver().update(CONTENT_URI, values, BaseColumns._ID
                + "=?", new String[]{String.valueOf(msg.id)});
    }

    public int update(UserMsg msg, int matchName) {
        ContentValues values = new ContentValues();
        String tmpUserName = VAccountChecker.getPhoneNoPlus(msg.getUsername());
        values.put(MSG_USERNAME, tmpUserName == null ? "default_name" : tmpUserName);
        values.put(MSG_PCODE, msg.getPcode());
        values.put(MSG_MSGID, msg.getMsgId());
        values.put(MSG_ADDRESS, msg.getAddress());
        values.put(MSG_UUID, msg.getUuid());
        values.put(MSG_TIME, msg.getTime());
        values.put(MSG_STATUS, msg.getStatus());
        values.put(MSG_TYPE, msg.getType());
        values.put(MSG_DETAIL, msg.getDetail());
        values.put(MSG_ISATTENTION, msg.isAttention() ? 1 : 0);
        values.put(MSG_DEVICENAME, msg.getDevicename());
        values.put(MSG_TITLE, msg.getTitle());
        values.put(MSG_CONTENT, msg.getContent());
        values.put(MSG_FEEDBACK_ID, msg.getFeedbackId());
        values.put(MSG_PICNAME, msg.getPicName());
        String name = BaseColumns._ID + "=?";
        String value = String.valueOf(msg.id);
        // The key column and its value both come from msg, using the same codes as queryUserMsg.
        // With codes 2, 3 or 4 the key may match many rows. For example, code 4 with type 5
        // overwrites every row of type 5 with this message's fields, and the returned count shows
        // how many changed.
        if (matchName == 1) {
            name = BaseColumns._ID + "=?";
            value = String.valueOf(msg.id);
        } else if (matchName == 2) {
            name = MSG_MSGID + "=?";
            value = String.valueOf(msg.getMsgId());
        } else if (matchName == 3) {
            name = MSG_FEEDBACK_ID + "=?";
            value = String.valueOf(msg.getFeedbackId());
        } else if (matchName == 4) {
            name = MSG_TYPE + "=?";
            value = String.valueOf(msg.getType());
        }
        return mContext.getContentResolver().update(CONTENT_URI, values, name, new String[]{value});
    }
}
