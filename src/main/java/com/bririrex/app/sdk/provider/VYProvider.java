/*
 * Maps content URIs under one authority onto tables of the local SQLite database, and runs
 * queries, inserts, updates, deletes and batches against them. A static UriMatcher turns each URI
 * into an int code. Each table has one code for its bare path and a paired code for that path plus
 * one extra segment. query passes the code to buildExpandedSelection, which can narrow an item URI
 * to one _id; update and delete go through buildSimpleSelection, which accepts table paths only;
 * insert picks its table in its own switch. Writes that return normally notify observers of the
 * request URI, except a delete of the base content URI, and applyBatch runs a list of operations
 * inside one transaction on the database from the helper made in onCreate.
 */
package com.bririrex.app.sdk.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.bririrex.app.sdk.bz.advertising.db.AdvertisingDao;
import com.bririrex.app.sdk.bz.albummgr.db.VAlbumDao;
import com.bririrex.app.sdk.bz.albummgr.db.VImageDao;
import com.bririrex.app.sdk.bz.albummgr.db.VVideoDao;
import com.bririrex.app.sdk.bz.confmgr.db.VConfigDao;
import com.bririrex.app.sdk.bz.devmgr.db.DeviceDao;
import com.bririrex.app.sdk.bz.devnet.dao.OfflineDao;
import com.bririrex.app.sdk.bz.factest.db.UuidDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackMsgDao;
import com.bririrex.app.sdk.bz.gpsmgr.db.TrackDeleteDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.LocResFragDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.LocTrackDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.TrackPointDao;
import com.bririrex.app.sdk.bz.push.db.InteractMsgDao;
import com.bririrex.app.sdk.bz.push.db.VPushMsgDao;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.repairmgr.db.DeviceSnInfoDao;
import com.bririrex.app.sdk.bz.repairmgr.db.RepairDao;
import com.bririrex.app.sdk.bz.statistic.db.StatisticCountDao;
import com.bririrex.app.sdk.bz.statistic.db.StatisticStatusDao;
import com.bririrex.app.sdk.bz.update.db.UpdateDao;
import com.bririrex.app.sdk.bz.usermgr.model.db.UserDao;
import com.bririrex.app.sdk.bz.vod.db.BoughtRatePlanDao;
import com.bririrex.app.sdk.bz.vod.db.DevUserAuthorityModelDao;
import com.bririrex.app.sdk.bz.vod.db.LocalSaveUserOptBeanDao;

import java.util.ArrayList;

/**
 * Content provider for the app's local database.
 * 
 */
public class VYProvider extends ContentProvider{

    /**
     * Built once when the class loads. The code constants it registers are compile-time constants,
     * so they already hold their values even though this field is declared above them. Every
     * switch in the class relies on the codes being distinct and never equal to
     * UriMatcher.NO_MATCH, which an unmatched URI yields and which falls to each switch's default.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    /**
     * Created in onCreate; update, delete, applyBatch, insert and query all get their
     * SQLiteDatabase from it on each call.
     */
    private VYDatabase mOpenHelper;

    // device data
    private static final int DEVICE = 1;
    /**
     * Each table has two codes. The plain one matches the bare path, and the _ID one matches that
     * path with one more segment, which buildExpandedSelection reads as the row's _id. Only query
     * and getType accept the _ID codes; update, delete and insert throw for them.
     */
    private static final int DEVICE_ID = 2;
    // album data
    private static final int VALBUM = 257;
    private static final int VALBUM_ID = 258;
    // video data
    private static final int VVIDEO = 513;
    private static final int VVIDEO_ID = 514;
    // image data
    private static final int VIMAGE = 769;
    private static final int VIMAGE_ID = 770;
    // update
    private static final int UPDATE = 1025;
    /**
     * Matched from the path vupdateinfo, while the table is vupdate and the MIME subtype is
     * vupdateinfo.
     */
    private static final int UPDATE_ID = 1026;
    // config
    private static final int CONFIG = 1281;
    private static final int CONFIG_ID = 1282;
    // user
    private static final int USER = 1537;
    private static final int USER_ID = 1538;
    // userstory
    private static final int STORY = 2305;
    /**
     * The numeric order of these constants doesn't matter to the matcher, only their distinctness,
     * which is why STORY can sit above TRACK here.
     */
    private static final int STORY_ID = 2306;
    // track
    private static final int TRACK = 2049;
    private static final int TRACK_ID = 2050;
    // trackpoint
    private static final int TRACKPOINT = 3585;
    private static final int TRACKPOINT_ID = 3586;
    // uuid
    private static final int UUID = 1793;
    /**
     * Registered under the path devuuid, while the table is named uuid.
     */
    private static final int UUID_ID = 1794;
    // interact
    private static final int INTERACT = 2561;
    private static final int INTERACT_ID = 2562;
    // pushMsg
    private static final int PUSH = 2817;
    private static final int PUSH_ID = 2818;
    // feedback
    private static final int FEEDBACK = 3073;
    private static final int FEEDBACK_ID = 3074;
    // feedbackmsg
    private static final int FEEDBACKMSG = 3329;
    private static final int FEEDBACKMSG_ID = 3330;
    //vod
    private static final int BOUGHTRATEPLAN = 3841;
    private static final int BOUGHTRATEPLAN_ID = 3842;
    //appboot
    private static final int APPBOOTSCREEN = 4097;
    /**
     * Path and table are both advertising, whatever the constant names say.
     */
    private static final int APPBOOTSCREEN_ID = 4098;
    //localSaveUserOption  本地保存用户选项
    private static final int LOCALSAVEUSEROPTBEAN = 4353;
    private static final int LOCALSAVEUSEROPTBEAN_ID = 4354;
    //devUserAuthorityModel
    private static final int  DEVUSERAUTHORITYMODEL = 4609;
    private static final int  DEVUSERAUTHORITYMODEL_ID = 4610;
    
    /**
     * 统计信息数据库
     */
    private static final int STATISTICCOUNT = 4865;
    private static final int STATISTICCOUNT_ID = 4866;
    
    /**
     * 统计状态数据库
     */
    private static final int STATISTICSTATUS = 5121;
    private static final int STATISTICSTATUS_ID = 5122;
    
    /**
     * 服务器离线数据
     */
    private static final int SVROFFLINEDATA = 5377;
    private static final int SVROFFLINEDATA_ID = 5378;
	
	/**
	 * 删除轨迹
	 */
	private static final int TRACKDELETE = 5633;
	/**
	 * Its MIME subtype in getType is track_delete, while the path and the table are trackdelete.
	 */
	private static final int TRACKDELETE_ID = 5634;

	/**
	 * 修理历史
	 */
	private static final int REPAIR = 5889;
	private static final int REPAIR_ID = 5890;
	
	/**
     * 设备sn信息table
     */
    private static final int DEVICESNINFO = 6145;
    private static final int DEVICESNINFO_ID = 6146;
    
    /**
     * push2
     */
    private static final int PUSH2 = 6401;
    /**
     * PUSH2 rows go into table push2, but insert builds the returned URI from
     * UserMsgDao.CONTENT_URI.
     */
    private static final int PUSH2_ID = 6402;


    /**
     * Turns a code already computed by the caller into a SelectionBuilder aimed at one table, and
     * for item codes also adds an _id equality. Unlike buildSimpleSelection it accepts both kinds
     * of code, and only query calls it. The caller's own selection is added afterwards, so for an
     * item URI both filters apply. Every code registered in buildUriMatcher needs a case here, or
     * query throws for that URI.
     */
    private SelectionBuilder buildExpandedSelection(Uri uri, int match) {
        // A fresh builder for each call, so no filter carries over between requests.
        SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            case DEVICE: {
                // Bare table path: no row filter is added, so only the caller's selection limits
                // the rows.
                return builder.table("vdev");
            }
            case DEVICE_ID: {
                // Segment 0 is the table path, such as device, so segment 1 is the text the "*"
                // pattern matched; for device/42 it is "42". Because "*" accepts any text, a value
                // such as "abc" also arrives here unchanged.
                String deviceId = uri.getPathSegments().get(1);
                // The id is bound as a ? argument instead of being pasted into the SQL text, so
                // quotes inside the segment are treated as data.
                return builder.table("vdev").where(BaseColumns._ID + "=?", deviceId);
            }
            case VALBUM: {
                return builder.table("valbum");
            }
            case VALBUM_ID: {
                String albumId = uri.getPathSegments().get(1);
                return builder.table("valbum").where(BaseColumns._ID + "=?", albumId);
            }
            case VVIDEO: {
                return builder.table("vvideo");
            }
            case VVIDEO_ID: {
                String videoId = uri.getPathSegments().get(1);
                return builder.table("vvideo").where(BaseColumns._ID + "=?", videoId);
            }
            case VIMAGE: {
                return builder.table("vimage");
            }
            case VIMAGE_ID: {
                String imageId = uri.getPathSegments().get(1);
                return builder.table("vimage").where(BaseColumns._ID + "=?", imageId);
            }
            case UPDATE: {
                return builder.table("vupdate");
            }
            case UPDATE_ID: {
                String videoId = uri.getPathSegments().get(1);
                return builder.table("vupdate").where(BaseColumns._ID + "=?", videoId);
            }
            case CONFIG: {
                return builder.table("vconfig");
            }
            case CONFIG_ID: {
                String configId = uri.getPathSegments().get(1);
                return builder.table("vconfig").where(BaseColumns._ID + "=?", configId);
            }
            case USER: {
                return builder.table("user");
            }
            case USER_ID: {
                String userId = uri.getPathSegments().get(1);
                return builder.table("user").where(BaseColumns._ID + "=?", userId);
            }
            case STORY: {
                return builder.table("story");
            }
            case STORY_ID: {
                String storyId = uri.getPathSegments().get(1);
                return builder.table("story").where(BaseColumns._ID + "=?", storyId);
            }
            case TRACK: {
                return builder.table("track");
            }
            case TRACK_ID: {
                String trackId = uri.getPathSegments().get(1);
                return builder.table("track").where(BaseColumns._ID + "=?", trackId);
            }
            case TRACKPOINT: {
                return builder.table("trackpoint");
            }
            case TRACKPOINT_ID: {
                String trackId = uri.getPathSegments().get(1);
                // Filters on the trackpoint row's own _id from the path, not on any track it
                // belongs to.
                return builder.table("trackpoint").where(BaseColumns._ID + "=?", trackId);
            }
            case UUID: {
                return builder.table("uuid");
            }
            case UUID_ID: {
                String uuidId = uri.getPathSegments().get(1);
                return builder.table("uuid").where(BaseColumns._ID + "=?", uuidId);
            }
            case INTERACT: {
                return builder.table("interact");
            }
            case INTERACT_ID: {
                String id = uri.getPathSegments().get(1);
                return builder.table("interact").where(BaseColumns._ID + "=?", id);
            }
            case PUSH: {
                return builder.table("push");
            }
            case PUSH_ID: {
                String id = uri.getPathSegments().get(1);
                return builder.table("push").where(BaseColumns._ID + "=?", id);
            }
            case FEEDBACK: {
                return builder.table("feedback");
            }
            case FEEDBACK_ID: {
                String id = uri.getPathSegments().get(1);
                return builder.table("feedback").where(BaseColumns._ID + "=?", id);
            }
            case FEEDBACKMSG: {
                return builder.table("feedbackmsg");
            }
            case FEEDBACKMSG_ID: {
                String id = uri.getPathSegments().get(1);
                return builder.table("feedbackmsg").where(BaseColumns._ID + "=?", id);
            }
            //vod
            case BOUGHTRATEPLAN:{
                return builder.table("boughtrateplan");
            }
            case BOUGHTRATEPLAN_ID:{
                String id = uri.getPathSegments().get(1);
                return builder.table("boughtrateplan").where(BaseColumns._ID+"=?",id);
            }
            //appboot
            case APPBOOTSCREEN:{
                return builder.table("advertising");
            }
            case APPBOOTSCREEN_ID:{
                String id = uri.getPathSegments().get(1);
                return builder.table("advertising").where(BaseColumns._ID+"=?",id);
            }
            //localSaveUserOption
            case LOCALSAVEUSEROPTBEAN:{
                return builder.table("localsaveuseroptbean");
            }
            case LOCALSAVEUSEROPTBEAN_ID:{
                String userId = uri.getPathSegments().get(1);
                return builder.table("localsaveuseroptbean").where(BaseColumns._ID+"=?",userId);
            }
            case DEVUSERAUTHORITYMODEL:{
                return builder.table("devuserauthoritymodel");
            }
            case DEVUSERAUTHORITYMODEL_ID:{
                String userId = uri.getPathSegments().get(1);
                return builder.table("devuserauthoritymodel").where(BaseColumns._ID+"=?",userId);
            }
            /**
             * 统计信息
             */
            case STATISTICCOUNT:{
                return builder.table("statisticcount");
            }
            case STATISTICCOUNT_ID:{
                String userId = uri.getPathSegments().get(1);
                return builder.table("statisticcount").where(BaseColumns._ID+"=?",userId);
            }
            /**
             * 统计状态
             */
            case STATISTICSTATUS:{
                return builder.table("statisticstatus");
            }
            case STATISTICSTATUS_ID:{
                String userId = uri.getPathSegments().get(1);
                return builder.table("statisticstatus").where(BaseColumns._ID+"=?",userId);
            }
            /**
             * 服务器离线包推送数据
             */
            case SVROFFLINEDATA:{
                return builder.table("svrofflinedata");
            }
            case SVROFFLINEDATA_ID:{
                String userId = uri.getPathSegments().get(1);
                return builder.table("svrofflinedata").where(BaseColumns._ID+"=?",userId);
            } 
            /**
             * 轨迹删除表
             */
            case TRACKDELETE:{
                return builder.table("trackdelete");
            }
            case TRACKDELETE_ID:{
                String trackId = uri.getPathSegments().get(1);
                return builder.table("trackdelete").where(BaseColumns._ID+"=?",trackId);
            } 
			/**
             * 故障修理
             */
			case REPAIR:{
                return builder.table("repair");
            }
            case REPAIR_ID:{
                String id = uri.getPathSegments().get(1);
                return builder.table("repair").where(BaseColumns._ID+"=?",id);
            } 
			/**
             * 设备sn信息
             */
			case DEVICESNINFO:{
                return builder.table("devicesninfo");
            }
            case DEVICESNINFO_ID:{
                String id = uri.getPathSegments().get(1);
                return builder.table("devicesninfo").where(BaseColumns._ID+"=?",id);
            }
    		/**
             * push2
             */
    		case PUSH2:{
                return builder.table("push2");
            }
            case PUSH2_ID:{
                String id = uri.getPathSegments().get(1);
                return builder.table("push2").where(BaseColumns._ID+"=?",id);
            }
            default: {
                // Reached by NO_MATCH (-1): URIs under another authority, unknown paths, and paths
                // with more than one extra segment such as device/1/2, because no pattern has
                // three segments.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    /**
     * Variant used by update and delete. It runs the matcher itself, accepts only the plain table
     * codes, and returns a builder with no row filter of its own. An item URI such as device/42
     * matches DEVICE_ID, which has no case here, so it throws; to change one row, a caller must
     * pass an _id selection with the table URI instead.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        SelectionBuilder builder = new SelectionBuilder();
        // Matching here rather than in the caller keeps update and delete to one call, and the
        // code is reused in the default message.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case DEVICE: {
                return builder.table("vdev");        
            }
            case VALBUM: {
                return builder.table("valbum");
            }
            case VVIDEO: {
                return builder.table("vvideo");
            }
            case VIMAGE: {
                return builder.table("vimage");
            }
            case UPDATE: {
                // Same table as buildExpandedSelection and insert use for this code. The three
                // switches must name the same table for each code, or reads and writes through one
                // URI would reach different tables.
                return builder.table("vupdate");
            }
            case CONFIG: {
                return builder.table("vconfig");
            }
            case USER: {
                return builder.table("user");
            }
            case STORY: {
                return builder.table("story");
            }
            case TRACK: {
                return builder.table("track");
            }
            case TRACKPOINT: {
                return builder.table("trackpoint");
            }
            case UUID: {
                // The uuid table, reached through the devuuid path.
                return builder.table("uuid");
            }
            case INTERACT: {
                return builder.table("interact");
            }
            case PUSH: {
                return builder.table("push");
            }
            case FEEDBACK: {
                return builder.table("feedback");
            }
            case FEEDBACKMSG: {
                return builder.table("feedbackmsg");
            }
            //vod
            case BOUGHTRATEPLAN:{
                return builder.table("boughtrateplan");
            }
            case APPBOOTSCREEN:{
                return builder.table("advertising");
            }
            case LOCALSAVEUSEROPTBEAN:{
                return builder.table("localsaveuseroptbean");
            }
            case DEVUSERAUTHORITYMODEL:{
                return builder.table("devuserauthoritymodel");
            }
            /**
             * 统计信息
             */
            case STATISTICCOUNT:{
                return builder.table("statisticcount");
            }
            
            /**
             * 统计状态
             */
            case STATISTICSTATUS:{
                return builder.table("statisticstatus");
            }
            
            /**
             *  服务器离线包
             */
            case SVROFFLINEDATA:{
                return builder.table("svrofflinedata");
            }
            
            /**
             * 轨迹删除表
             */
            case TRACKDELETE:{
                return builder.table("trackdelete");
            }
			/**
             * 故障修理
             */
			case REPAIR:{
                return builder.table("repair");
            }
			/**
             * 设备sn信息
             */
			case DEVICESNINFO:{
                return builder.table("devicesninfo");
            }
			
			/**
             * push2
             */
			case PUSH2:{
                return builder.table("push2");
            }
            
            default: {
                // The message includes the code, so device/42 reports 2 while an unregistered URI
                // reports -1, which tells an item URI apart from an unknown one.
                throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
            }
        }
    }

    /**
     * Registers every path pair under a single authority. It is called once, from the static
     * initializer of sUriMatcher.
     */
    private static UriMatcher buildUriMatcher() {
        // NO_MATCH is what the root node returns, so match gives -1 for any URI not registered
        // below.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // A URI with any other authority never matches, whatever its path.
        final String authority = "com.youmera.apps.camera.c05";
        //device
        matcher.addURI(authority, "device", DEVICE);
        // "*" matches exactly one segment of any text, not only digits as "#" would, so device/abc
        // is DEVICE_ID too; nothing here matches deeper paths.
        matcher.addURI(authority, "device/*", DEVICE_ID);
        //album
        matcher.addURI(authority, "valbum", VALBUM);
        matcher.addURI(authority, "valbum/*", VALBUM_ID);
        //video
        matcher.addURI(authority, "vvideo", VVIDEO);
        matcher.addURI(authority, "vvideo/*", VVIDEO_ID);
        //image
        matcher.addURI(authority, "vimage", VIMAGE);
        matcher.addURI(authority, "vimage/*", VIMAGE_ID);
        //update
        matcher.addURI(authority, "vupdateinfo", UPDATE);
        matcher.addURI(authority, "vupdateinfo/*", UPDATE_ID);
        //config
        matcher.addURI(authority, "vconfig", CONFIG);
        matcher.addURI(authority, "vconfig/*", CONFIG_ID);
        //user
        matcher.addURI(authority, "user", USER);
        matcher.addURI(authority, "user/*", USER_ID);
        //story
        matcher.addURI(authority, "story", STORY);
        matcher.addURI(authority, "story/*", STORY_ID);
        //track
        matcher.addURI(authority, "track", TRACK);
        matcher.addURI(authority, "track/*", TRACK_ID);
        //trackpoint
        matcher.addURI(authority, "trackpoint", TRACKPOINT);
        matcher.addURI(authority, "trackpoint/*", TRACKPOINT_ID);
        //uuid
        matcher.addURI(authority, "devuuid", UUID);
        matcher.addURI(authority, "devuuid/*", UUID_ID);
        //interact
        matcher.addURI(authority, "interact", INTERACT);
        matcher.addURI(authority, "interact/*", INTERACT_ID);
        //push msg
        matcher.addURI(authority, "push", PUSH);
        matcher.addURI(authority, "push/*", PUSH_ID);
        //feedback
        matcher.addURI(authority, "feedback", FEEDBACK);
        matcher.addURI(authority, "feedback/*", FEEDBACK_ID);
        //feedbackmsg
        matcher.addURI(authority, "feedbackmsg", FEEDBACKMSG);
        matcher.addURI(authority, "feedbackmsg/*", FEEDBACKMSG_ID);
        
        //BoughtRatePlan
        matcher.addURI(authority,"BoughtRatePlan",BOUGHTRATEPLAN);
        // UriMatcher compares path segments exactly, so these mixed-case paths must be used as
        // written; boughtrateplan in lower case gets NO_MATCH even though that is the table's
        // name.
        matcher.addURI(authority,"BoughtRatePlan/*",BOUGHTRATEPLAN_ID);

        //appboot
        matcher.addURI(authority,"advertising",APPBOOTSCREEN);
        matcher.addURI(authority,"advertising/*",APPBOOTSCREEN_ID);
        //localSaveUserOption
        matcher.addURI(authority,"LocalSaveUserOptBean", LOCALSAVEUSEROPTBEAN);
        matcher.addURI(authority,"LocalSaveUserOptBean/*",LOCALSAVEUSEROPTBEAN_ID);
        //DevUserAuthorityModel
        matcher.addURI(authority,"DevUserAuthorityModel", DEVUSERAUTHORITYMODEL);
        matcher.addURI(authority,"DevUserAuthorityModel/*",DEVUSERAUTHORITYMODEL_ID);
        /**
         * 统计信息
         */
        matcher.addURI(authority,"statisticcount", STATISTICCOUNT);
        matcher.addURI(authority,"statisticcount/*",STATISTICCOUNT_ID);
        /**
         * 统计状态
         */
        matcher.addURI(authority,"statisticstatus", STATISTICSTATUS);
        matcher.addURI(authority,"statisticstatus/*",STATISTICSTATUS_ID);
        /**
         * 服务器离线包数据
         */
        matcher.addURI(authority,"svrofflinedata", SVROFFLINEDATA);
        matcher.addURI(authority,"svrofflinedata/*",SVROFFLINEDATA_ID);
        
        /**
         * 轨迹删除表
         */
        matcher.addURI(authority,"trackdelete", TRACKDELETE);
        matcher.addURI(authority,"trackdelete/*",TRACKDELETE_ID);
		
        /**
         * 故障修理
         */
        matcher.addURI(authority,"repair", REPAIR);
        matcher.addURI(authority,"repair/*",REPAIR_ID);
		
		/**
         * 设备sn信息table
         */
        matcher.addURI(authority,"devicesninfo", DEVICESNINFO);
        matcher.addURI(authority,"devicesninfo/*",DEVICESNINFO_ID);
        
		/**
         * push2
         */
        matcher.addURI(authority,"push2", PUSH2);
        matcher.addURI(authority,"push2/*",PUSH2_ID);
		
        return matcher;
    }

    /**
     * Applies the values to every row of the matched table that passes the caller's selection, and
     * returns the row count from the builder. buildSimpleSelection rejects item URIs, so the URI
     * must name a table.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // The database is opened before the URI is checked, so an unknown URI throws only after
        // the open.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final SelectionBuilder builder = buildSimpleSelection(uri);
        // The caller's selection and its arguments are the only row filter here, because the
        // simple builder adds none.
        int retVal = builder.where(selection, selectionArgs).update(db, values);
        // Sent even when no row changed; a null observer means no registered observer is skipped.
        getContext().getContentResolver().notifyChange(uri, null);
        return retVal;
    }
    
    /**
     * Only creates the helper and always returns true; each data method then asks that helper for
     * a database.
     */
    @Override
    public boolean onCreate() {
        mOpenHelper = new VYDatabase(getContext());
        return true;
    }
     
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 0 without opening the database and without sending a change notification. The
        // check compares URI contents, not object references.
        if (VYDdpContract.BASE_CONTENT_URI.equals(uri)) {
            // The base content URI itself deletes nothing
            return 0;
        }
        // Any other URI must be a plain table path, because delete with an item URI throws in
        // buildSimpleSelection.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final SelectionBuilder builder = buildSimpleSelection(uri);
        // Removes the rows that pass the caller's selection, and the count comes back from the
        // builder.
        int retVal = builder.where(selection, selectionArgs).delete(db);
        // The notification goes out even when zero rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return retVal;
    }

    /**
     * Runs the operations in list order inside one transaction on the writable database, and
     * returns one result per operation. Each operation calls back into this provider's insert,
     * update, delete or, for assertions, query, so those methods' URI rules and exceptions hold
     * for batched work too.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // If any operation throws, setTransactionSuccessful is skipped, endTransaction in the
        // finally block rolls the transaction back, and the exception reaches the caller.
        db.beginTransaction();
        try {
            final int numOperations = operations.size();
            // Filled slot by slot. Passing the partly filled array lets an operation
            // back-reference an earlier result's URI or count, so an operation can refer only to
            // lower indices.
            final ContentProviderResult[] results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Change notifications from the individual writes are sent during this loop,
                // before the transaction commits.
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Must come after the loop and before endTransaction; it marks the work so that
            // endTransaction commits it.
            db.setTransactionSuccessful();
            return results;
        } finally {
            // Runs on success and on failure, so the transaction begun above is always ended.
            db.endTransaction();
        }
    }

    /**
     * Returns a dir MIME type for a table path and an item type for a path with one extra segment.
     * The subtype after vnd.vy.app. follows the URI path for every table except trackdelete. An
     * unknown URI throws rather than returning null.
     */
    @Override
    public String getType(Uri uri) {
        // Uses the same matcher as the data methods, so any URI accepted here is also accepted by
        // query.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case DEVICE: {
                // dir marks a set of rows of one table.
                return "vnd.android.cursor.dir/vnd.vy.app.device";
            }
            case DEVICE_ID: {
                // item marks a single row, matching the extra _id segment in the path.
                return "vnd.android.cursor.item/vnd.vy.app.device";
            }
            case VALBUM: {
                return "vnd.android.cursor.dir/vnd.vy.app.valbum";
            }
            case VALBUM_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.valbum";
            }
            case VVIDEO: {
                return "vnd.android.cursor.dir/vnd.vy.app.vvideo";
            }
            case VVIDEO_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.vvideo";
            }
            case VIMAGE: {
                return "vnd.android.cursor.dir/vnd.vy.app.vimage";
            }
            case VIMAGE_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.vimage";
            }
            case UPDATE: {
                return "vnd.android.cursor.dir/vnd.vy.app.vupdateinfo";
            }
            case UPDATE_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.vupdateinfo";
            }
            case CONFIG: {
                return "vnd.android.cursor.dir/vnd.vy.app.vconfig";
            }
            case CONFIG_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.vconfig";
            }
            case USER: {
                return "vnd.android.cursor.dir/vnd.vy.app.user";
            }
            case USER_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.user";
            }
            case STORY: {
                return "vnd.android.cursor.dir/vnd.vy.app.story";
            }
            case STORY_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.story";
            }
            case TRACK: {
                return "vnd.android.cursor.dir/vnd.vy.app.track";
            }
            case TRACK_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.track";
            }
            case TRACKPOINT: {
                return "vnd.android.cursor.dir/vnd.vy.app.trackpoint";
            }
            case TRACKPOINT_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.trackpoint";
            }
            case UUID: {
                return "vnd.android.cursor.dir/vnd.vy.app.devuuid";
            }
            case UUID_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.devuuid";
            }
            case INTERACT: {
                return "vnd.android.cursor.dir/vnd.vy.app.interact";
            }
            case INTERACT_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.interact";
            }
            case PUSH: {
                return "vnd.android.cursor.dir/vnd.vy.app.push";
            }
            case PUSH_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.push";
            }
            case FEEDBACK: {
                return "vnd.android.cursor.dir/vnd.vy.app.feedback";
            }
            case FEEDBACK_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.feedback";
            }
            case FEEDBACKMSG: {
                return "vnd.android.cursor.dir/vnd.vy.app.feedbackmsg";
            }
            case FEEDBACKMSG_ID: {
                return "vnd.android.cursor.item/vnd.vy.app.feedbackmsg";
            }
            case BOUGHTRATEPLAN:{
                return "vnd.android.cursor.dir/vnd.vy.app.BoughtRatePlan";
            }
            case BOUGHTRATEPLAN_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.BoughtRatePlan";
            }
            case APPBOOTSCREEN:{
                return "vnd.android.cursor.dir/vnd.vy.app.advertising";
            }
            case APPBOOTSCREEN_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.advertising";
            }
            case LOCALSAVEUSEROPTBEAN:{
                return "vnd.android.cursor.dir/vnd.vy.app.LocalSaveUserOptBean";
            }
            case LOCALSAVEUSEROPTBEAN_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.LocalSaveUserOptBean";
            }
            case DEVUSERAUTHORITYMODEL:{

                return "vnd.android.cursor.dir/vnd.vy.app.DevUserAuthorityModel";
            }
            case DEVUSERAUTHORITYMODEL_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.DevUserAuthorityModel";
            }
            /**
             * 统计信息
             */
            case STATISTICCOUNT:{

                return "vnd.android.cursor.dir/vnd.vy.app.statisticcount";
            }
            case STATISTICCOUNT_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.statisticcount";
            }
            /**
             * 统计状态
             */
            case STATISTICSTATUS:{

                return "vnd.android.cursor.dir/vnd.vy.app.statisticstatus";
            }
            case STATISTICSTATUS_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.statisticstatus";
            }
            /**
             * 服务器离线包
             */
            case SVROFFLINEDATA:{

                return "vnd.android.cursor.dir/vnd.vy.app.svrofflinedata";
            }
            case SVROFFLINEDATA_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.svrofflinedata";
            }
            /**
             * 轨迹删除表
             */
            case TRACKDELETE:{

                // The underscore differs from the path and table name trackdelete, so anything
                // comparing this type must use this spelling.
                return "vnd.android.cursor.dir/vnd.vy.app.track_delete";
            }
            case TRACKDELETE_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.track_delete";
            }
			/**
             * 故障修理
             */
			case REPAIR:{

                return "vnd.android.cursor.dir/vnd.vy.app.repair";
            }
            case REPAIR_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.repair";
            }
			/**
             * 设备sn信息
             */
			case DEVICESNINFO:{

                return "vnd.android.cursor.dir/vnd.vy.app.devicesninfo";
            }
            case DEVICESNINFO_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.devicesninfo";
            }
			
			/**
             * push2
             */
			case PUSH2:{

                return "vnd.android.cursor.dir/vnd.vy.app.push2";
            }
            case PUSH2_ID:{
                return "vnd.android.cursor.item/vnd.vy.app.push2";
            }
            default: {
                // Throws for every unmatched URI, including those under another authority.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    /**
     * Inserts the values into the table for a plain table code and notifies observers of the
     * request URI. It returns a URI made from that table's DAO content URI plus the _ID the caller
     * supplied in the values. Item codes have no case here and throw. A failed insert makes
     * insertOrThrow throw an SQLException before any notification is sent.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Every case either sets baseUri or throws, which is why baseUri needs no initial value,
        // unlike returnUri.
        Uri returnUri = null;
        Uri baseUri;
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case DEVICE: {
                // The row id that insertOrThrow returns is discarded; the returned URI is built
                // from the values instead.
                db.insertOrThrow("vdev", null, values);
                baseUri =  DeviceDao.CONTENT_URI;
                // The notification goes to the request URI, not to baseUri.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case VALBUM: {
                db.insertOrThrow("valbum", null, values);
                baseUri =  VAlbumDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case VIMAGE: {
                db.insertOrThrow("vimage", null, values);
                baseUri =  VImageDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case VVIDEO: {
                db.insertOrThrow("vvideo", null, values);
                baseUri =  VVideoDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case UPDATE: {
                db.insertOrThrow("vupdate", null, values);
                baseUri =  UpdateDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case CONFIG: {
                db.insertOrThrow("vconfig", null, values);
                baseUri =  VConfigDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case USER: {
                db.insertOrThrow("user", null, values);
                baseUri =  UserDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case STORY: {
                db.insertOrThrow("story", null, values);
                // The story table pairs with LocResFragDao, whose name does not follow the table
                // name.
                baseUri =  LocResFragDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case TRACK: {
                db.insertOrThrow("track", null, values);
                baseUri =  LocTrackDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case TRACKPOINT: {
                db.insertOrThrow("trackpoint", null, values);
                baseUri =  TrackPointDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case UUID: {
                db.insertOrThrow("uuid", null, values);
                baseUri =  UuidDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case INTERACT: {
                db.insertOrThrow("interact", null, values);
                baseUri =  InteractMsgDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case PUSH: {
                db.insertOrThrow("push", null, values);
                baseUri =  VPushMsgDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case FEEDBACK: {
                db.insertOrThrow("feedback", null, values);
                baseUri =  FeedBackDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case FEEDBACKMSG: {
                db.insertOrThrow("feedbackmsg", null, values);
                baseUri =  FeedBackMsgDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case BOUGHTRATEPLAN:{
                db.insertOrThrow("boughtrateplan",null,values);
                baseUri=BoughtRatePlanDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case APPBOOTSCREEN:{
                db.insertOrThrow("advertising",null,values);
                baseUri=AdvertisingDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case LOCALSAVEUSEROPTBEAN:{
                db.insertOrThrow("localsaveuseroptbean", null, values);
                baseUri =  LocalSaveUserOptBeanDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case DEVUSERAUTHORITYMODEL:{
                db.insertOrThrow("devuserauthoritymodel",null,values);
                baseUri=DevUserAuthorityModelDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            /**
             * 统计信息
             */
            case STATISTICCOUNT:{
                db.insertOrThrow("statisticcount", null, values);
                baseUri =  StatisticCountDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            
            /**
             * 统计状态
             */
            case STATISTICSTATUS:{
                db.insertOrThrow("statisticstatus", null, values);
                baseUri =  StatisticStatusDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            
            /**
             * 服务器离线包
             */
            case SVROFFLINEDATA:{
                db.insertOrThrow("svrofflinedata", null, values);
                baseUri =  OfflineDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            
            /**
             * 轨迹删除表
             */
            case TRACKDELETE:{
                db.insertOrThrow("trackdelete", null, values);
                baseUri =  TrackDeleteDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
			/**
             * 故障修理
             */
			case REPAIR:{
                db.insertOrThrow("repair", null, values);
                baseUri =  RepairDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
			
			/**
             * 设备sn信息
             */
			case DEVICESNINFO:{
                db.insertOrThrow("devicesninfo", null, values);
                baseUri =  DeviceSnInfoDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
			
			/**
             * push2
             */
			case PUSH2:{
                db.insertOrThrow("push2", null, values);
                baseUri =  UserMsgDao.CONTENT_URI;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            
            default: {
                // Item URIs such as device/42 land here as well as unmatched ones.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
        // This is the _id the caller put in the values, not one assigned by SQLite. For values
        // with _id "42" inserted through the device path, the result is DeviceDao's content URI
        // followed by /42.
        String entryId = values.getAsString(BaseColumns._ID);
        // Uri objects are immutable; buildUpon starts a new builder from baseUri, so the DAO
        // constant is left unchanged.
        returnUri = baseUri.buildUpon().appendPath(entryId).build();
        return returnUri;
    }

    /**
     * The only data method that accepts item URIs. It narrows to the row _id taken from the path,
     * then applies the caller's selection, projection and sort order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // A readable database is enough, because this method never writes.
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = sUriMatcher.match(uri);
        // The match is computed here and passed in; an unmatched URI gives -1, and the builder
        // throws.
        SelectionBuilder builder = buildExpandedSelection(uri, match);
        // The cursor goes back to the caller, who is responsible for closing it.
        return builder.where(selection, selectionArgs).query(db, projection, sortOrder);
    }
}
