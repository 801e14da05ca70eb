/*
 * Coordinates feedback between the server client, the local feedback and message tables, and an
 * in-memory list of recent feedback items. Queries fetch from the server and insert or update each
 * result locally by id. Feedback also goes into the recent list, which pulls the latest replies
 * for any item it has not yet seen. Log submission zips device, user and phone info with app and
 * device logs, uploads the zip to cloud storage, then submits the feedback with the remote path.
 * preInit must run first, since it creates every collaborator and the recent list.
 */
package com.bririrex.app.sdk.bz.feedback.service;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackMsgDao;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackNao;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;
import com.bririrex.app.sdk.bz.paiyouq.model.UploadInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.usermgr.listener.ISvrUploadListener;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.bean.VTask;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FeedBackService extends AbsService {
    private final static String TAG = "FeedBackService";
    public FeedBackDao localDao;
    FeedBackNao serverNao;
    public FeedBackMsgDao interactDao;
    /**
     * In-memory cache edited by the synchronized methods. Its entries are unique by id, and
     * reInitData empties it.
     */
    private List<Feedback> recentlyFeedbacks;
    AccountService accountService;
    public static final String CAMERA_FILE_NAME = "baseCamera.txt";
    public static final String PHONE_FILE_NAME = "basePhone.txt";
    public static final String USER_FILE_NAME = "baseUser.txt";
    public static final String LOG_UPLOAD_ACTION_NAME = "myfile";
    public static final String APP_LOG_FLODER_NAME = "android/";

    /**
     * Returns null when the server call throws, so callers must handle null as well as an empty
     * list.
     */
    public List<FeedbackTypeGroup> loadFeedbackTypeData() {
        try {
            return serverNao.loadFeedbackTypeData();
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    public FeedBackService(Context context) {
        super(context);
    }

    /**
     * Creates all collaborators and the cache. Other methods dereference these fields, so calling
     * them before preInit throws NullPointerException.
     */
    @Override
    public void preInit() {
        serverNao = new FeedBackNao();
        localDao = new FeedBackDao(mContext);
        interactDao = new FeedBackMsgDao(mContext);
        accountService = AppLib.getInstance().userMgr;
        recentlyFeedbacks = new ArrayList<>();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    public void reInitData() {
        recentlyFeedbacks.clear();
    }

    /**
     * @param feedbackDes 反馈内容描述
     * @param types 反馈类型id
     * @param uploadDevice 通过外部设备提交日志
     */
    public int submitFeedback(String feedbackDes, List<Integer> types, @Nullable Device uploadDevice) {
        // Returns the server's result code. Only 0 counts as success, and only then is the item
        // stored locally and cached. Any exception yields -1.
        try {
            Feedback feedback = new Feedback();
            feedback.feedbackDes = feedbackDes;
            feedback.createTime = (new Date()).getTime();
            feedback.terminalClient = accountService.getTerminalClient();
            feedback.user = accountService.getUser();
            feedback.terminalDev = accountService.getTerminalDeviceBySelect(uploadDevice);
            feedback.type = types;
            int res = serverNao.submitFeedback(feedback);
            if (res == 0) {
                localDao.insert(feedback);
                add2RecentlyList(feedback);
            }
            return res;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }

    /**
     * Runs in three stages: building the zip in the background, uploading it, then submitting the
     * feedback on a pool thread. listener gets onStart at once and onFinish only when the server
     * returns 0. It gets onUpError when the upload fails or the server returns anything else.
     */
    public void submitLogFile(@Nullable final Device uploadDevice, final List<Integer> types, final String feedbackDes, final ISvrUploadListener listener) {
        final Feedback feedback = new Feedback();
        feedback.feedbackDes = feedbackDes;
        feedback.createTime = (new Date()).getTime();
        feedback.user = accountService.getUser();
        try {
            listener.onStart(null);
            new VTask<Object, Object>()  {

                @Override
                protected Object doBackground(Object data) {
                    feedback.terminalClient = accountService.getTerminalClient();
                    VLog.v(TAG, "logs upload2ALiYun onStart");
                    return createUploadZipFile(feedbackDes);
                }

                @Override
                protected void doPost(Object data) {
                    // doPost casts its argument to the File returned by doBackground.
                    File zipFile = (File) data;
                    // The remote path is a /yyyy/MM/dd/ date folder, then the user's file-name
                    // form of their name, then the zip name, giving
                    // /yyyy/MM/dd/<user>/yyyyMMddHHmmss_log.zip.
                    String cloudPath = TimeUtils.format(System.currentTimeMillis(), "/yyyy/MM/dd/", false);
                    cloudPath = cloudPath + feedback.user.getUserNameForFile() +"/"+ zipFile.getName();
                    VLog.v(TAG, "云端路径：" + cloudPath);
                    AppLib.getInstance().cloudMgr.upload2ALiYun(zipFile, cloudPath, new ISvrUploadListener() {
                        @Override
                        public void onStart(Object data) {

                        }

                        @Override
                        public void onUploadSize(Object data) {

                        }

                        @Override
                        public void onFinish(Object data) {
                            // If the upload result is not an UploadInfo, logName stays null and
                            // the feedback is still submitted.
                            if (data instanceof UploadInfo) {
                                UploadInfo info = (UploadInfo) data;
                                feedback.logName = info.remotePath;
                                feedback.feedbackDes = feedbackDes;
                            }
                            // The server submission runs on the thread pool rather than inside the
                            // upload callback.
                            VThreadPool.start(new VRunnable("submitFeedback") {
                                @Override
                                public void vrun() {
                                    feedback.terminalDev = accountService.getTerminalDeviceBySelect(uploadDevice);
                                    feedback.type = types;
                                    int res = serverNao.submitFeedback(feedback);
                                    VLog.v(TAG, "logs upload2ALiYun onFinish=" + res);
                                    if (res == 0) {
                                        localDao.insert(feedback);
                                        add2RecentlyList(feedback);
                                        listener.onFinish(null);
                                    } else {
                                        listener.onUpError(null, null);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onUpError(Object data, Exception e) {
                            VLog.v(TAG, "logs upload2ALiYun onUpError");
                            listener.onUpError(data, e);
                        }
                    }, true);
                }
            };
        } catch (Exception e) {
            // Exceptions raised here are logged and not passed on to listener.
            VLog.e(TAG, e);
        }
    }

    /**
     * Writes three info files, then copies app logs into a fresh android/ subfolder. It then zips
     * the top level of the temp device-log folder. Files that getDevLogName gives a name for are
     * zipped as renamed copies, which are deleted afterwards; all other entries are zipped as they
     * are.
     */
    public File createUploadZipFile(String feedbackDes) {
        createFileAndWriteData(CAMERA_FILE_NAME, AppLib.getInstance().devMgr.getCamerasInfo());
        createFileAndWriteData(USER_FILE_NAME, accountService.getUser().toString() + "\n\n FeedBack Content：" + feedbackDes);
        createFileAndWriteData(PHONE_FILE_NAME, AppLib.getInstance().phoneMgr.getPhoneInfo());
        List<File> filesList = new ArrayList<>();
        File mylogFolder = new File(StorageMgr.CACHE_PATH_LOG);
        File myFolder = new File(StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG + APP_LOG_FLODER_NAME);
        // Clearing and recreating the subfolder drops logs copied by an earlier run.
        FileUtils.DeleteFolder(myFolder.getAbsolutePath(), null);
        myFolder.mkdirs();
        // listFiles returns null when the folder is missing or unreadable, hence the check.
        if (mylogFolder.listFiles() != null) {
            for (File file : mylogFolder.listFiles()) {
                FileUtils.copyFile(file.getAbsolutePath(), StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG + APP_LOG_FLODER_NAME + file.getName());
            }
        }
        File devFolder = new File(StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG);
        // The timestamped name, in the form yyyyMMddHHmmss_log.zip, gives each run its own file.
        String zipName = TimeUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmss", false) + "_log.zip";
        File zipFile = new File(StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG, zipName);
        List<File> tempFileList = new ArrayList<>();
        if (devFolder.listFiles() != null) {
            for (File file : devFolder.listFiles()) {
                // Zips left by earlier runs are deleted and left out. The new zip is only written
                // after this loop.
                if (file.getName().endsWith(".zip")) {
                    file.delete();
                    continue;
                }
                String newname = AppLib.getInstance().devMgr.getDevLogName(file.getName());
                if(!StringUtils.isEmpty(newname)){
                	File tempF = new File(StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG, newname);
                	FileUtils.copyFile(file.getAbsolutePath(), tempF.getAbsolutePath());
                	tempFileList.add(tempF);
                	filesList.add(tempF);
                }else{
                	filesList.add(file);
                }
            }
        }
        // The list includes the three info files and the android/ subfolder, since they sit in the
        // scanned folder.
        FileUtils.zipFiles(filesList, zipFile, "");
        // Only the renamed copies are removed; the original device logs and the zip remain.
        for (File file : tempFileList) {
            file.delete();
        }
        return zipFile;
    }

    /**
     * Deleting the file first and then opening it in append mode leaves a file holding only the
     * new text. The parent folder is created if it is missing.
     */
    private void createFileAndWriteData(String name, String fileWriteText) {
        FileWriter fw = null;
        File createFile = new File(StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG, name);
        if (createFile.exists()) {
            createFile.delete();
        }
        FileUtils.createIfNoExists(createFile.getParent());
        try {
            fw = new FileWriter(createFile, true);
            fw.append(fileWriteText);
        } catch (Exception e) {
            VLog.e(TAG, e);
        } finally {
            IoUtils.closeSilently(fw);
        }

    }

    /**
     * Returns an empty list, not null, when no one is logged in or the user logged out manually.
     * Otherwise it reads only the local table, by login name.
     */
    public List<Feedback> queryFeedBacksByUser() {
        if (accountService.getUser() == null || accountService.getUser().isManualLogout) {
            return new ArrayList<>();
        }
        return localDao.queryFeedbackByUser(accountService.getUser().loginName);
    }

    /**
     * The server copy wins: it is tagged with the current user and inserted or updated locally by
     * id. Returns null when the server returns none, and local data is then untouched.
     */
    public Feedback queryFeedBack(long id) {
        Feedback feedback = serverNao.queryFeedBack(id);
        if (feedback != null) {
            feedback.user = accountService.getUser();
            if (null == localDao.queryFeedbackById(feedback.id)) {
                localDao.insert(feedback);
            } else {
                localDao.update(feedback);
            }
        }
        return feedback;
    }

    public List<Feedback> queryAllFeedBacks(int pageIndex, int pageSize) {
        List<Feedback> list = serverNao.queryAllFeedBacks(-1, pageIndex, pageSize);

        // Each result is tagged with the current user, upserted locally by id and offered to the
        // recent list. The list is then sorted newest first. A null result is returned as is.
        if (null != list) {
            for (Feedback feedback : list) {
                feedback.user = accountService.getUser();
                if (null == localDao.queryFeedbackById(feedback.id)) {
                    localDao.insert(feedback);
                } else {
                    localDao.update(feedback);
                }
                add2RecentlyList(feedback);
            }
            Collections.sort(list);
        }
        return list;
    }

    /**
     * Synchronized with the other recent-list methods because it edits cached items. For each new
     * message it fetches that message's feedback from the server, one request per message. It then
     * refreshes the matching cached item, adds the message, re-sorts its replies newest first and
     * upserts the message locally. Returns an empty list, never null.
     */
    public synchronized List<FeedbackMsg> queryNewInteractions() {
        List<FeedbackMsg> list = serverNao.queryNewInteractions();
        if(list == null){
            return new ArrayList<>();
        }
        for (FeedbackMsg interact : list) {
            Feedback feedback = queryFeedBack(interact.feedbackId);
            for (Feedback item: recentlyFeedbacks){
                if(feedback!=null&&item != null && feedback.id == item.id){
                    // update replaces the cached item's msgList with the fetched object's list, so
                    // the new message goes into that list.
                    item.update(feedback);
                    item.addMsg2MsgList(interact);
                    Collections.sort(item.msgList);
                    break;
                }
            }
            if (null == interactDao.queryInteractionsById(interact.feedbackId, interact.id)) {
                interactDao.insert(interact);
            } else {
                interactDao.update(interact);
            }
        }
        return list;
    }

    /**
     * Fetches the first page of ten replies.
     */
    public List<FeedbackMsg> queryRecentlyMsgByTheme(long feedbackId){
        return queryInteractionsByTheme(feedbackId, 1, 10);
    }


    /**
     * Replies are upserted locally, keyed by feedback id and message id, then sorted newest first.
     */
    public List<FeedbackMsg> queryInteractionsByTheme(long feedbackId, int pageIndex, int pageSize) {
        List<FeedbackMsg> list = serverNao.queryInteractionsByTheme(-1, feedbackId, pageIndex, pageSize);

        if (null != list) {
            for (FeedbackMsg interact : list) {
                if (null == interactDao.queryInteractionsById(interact.feedbackId, interact.id)) {
                    interactDao.insert(interact);
                } else {
                    interactDao.update(interact);
                }
            }
            Collections.sort(list);
        }

        return list;
    }

    /**
     * The message is stored locally only after the server returns 0.
     */
    public int insertFeedbackMsg(FeedbackMsg interactions) {
        int res = serverNao.insertInteract(interactions);
        if (res == 0) {
            interactDao.insert(interactions);
        }
        return res;
    }

    /**
     * After the server returns 0, the local message is updated. If a user message exists with the
     * same id and category value 3, its status is set to 1.
     */
    public int setFbMsgStatu(FeedbackMsg interactions) {
        int res = serverNao.setFbMsgStatu(interactions);
        if (res == 0) {
            interactDao.update(interactions);
            UserMsg userMsg = UserMsgService.getInstance().userMsgDao.queryUserMsg(interactions.id, 3);
            if(userMsg != null){
                userMsg.setStatus(1);
                UserMsgService.getInstance().userMsgDao.update(userMsg, 3);
            }
        }
        return res;
    }

    /**
     * Goes through queryNewInteractions, so it calls the server and updates the local tables and
     * cache as a side effect. Returns true as soon as one message is unread.
     */
    public boolean queryWhetherHasNewFeedbackMsg() {
        List<FeedbackMsg> list = queryNewInteractions();
        for (FeedbackMsg fbMsg : list) {
            if (fbMsg.unread) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the local table and counts unread replies to this feedback sent by someone other
     * than the current user. For example, an own reply, an unread reply from someone else and a
     * read reply from someone else give 1. Returns 0 when no user is logged in.
     */
    public long getNewReplyCount(long feedbackId) {
        User currnetUser = accountService.getUser();
        if (currnetUser == null) {
            return 0;
        }
        long count = 0;
        List<FeedbackMsg> list = interactDao.queryInteractionsByTheme(feedbackId);
        for (FeedbackMsg fm : list) {
            if (!currnetUser.loginName.equals(fm.username) && fm.unread)
                count++;
        }
        return count;
    }

    /**
     * If an item with the same id is cached, the incoming object gets the cached replies merged
     * in, but the cached object stays in the list. Otherwise it fetches the ten most recent
     * replies from the server while holding the lock, then appends the incoming object.
     */
    final synchronized void add2RecentlyList(Feedback feedback){
        if(feedback == null){
            return;
        }
        boolean hasAdd = false;
        for (Feedback item: recentlyFeedbacks){
            if(feedback.id == item.id){
                hasAdd = true;
                feedback.add2MsgList(item.msgList);
            }
        }
        if(!hasAdd){//快捷列表中没有此项时，要读取最近的回复
            List<FeedbackMsg> msgs = queryRecentlyMsgByTheme(feedback.id);
            if(msgs != null){
                feedback.add2MsgList(msgs);
            }
            recentlyFeedbacks.add(feedback);
        }
    }

    /**
     * Returns the live list itself, not a copy, and does not take the lock.
     */
    public List<Feedback> getRecentlyFeedbacks(){
        return recentlyFeedbacks;
    }

    public synchronized Feedback queryFromRecentlyList(long feedbackId){
        for (Feedback item: recentlyFeedbacks) {
            if(item.id == feedbackId){
                return item;
            }
        }
        return null;
    }

    /**
     * Falls back to the given id when the message is not in the local table, so the result may be
     * the input unchanged.
     */
    public long getThemeIdByMsgId(long id){
        FeedbackMsg msg = interactDao.queryInteraction(id);
        if(msg == null){
            return id;
        }else{
            return msg.feedbackId;
        }
    }
}
