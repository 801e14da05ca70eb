/*
 * Backs IPushClient with Firebase Messaging. initPush only obtains the FirebaseMessaging instance,
 * and logs any exception so that pushManager stays null. getPushId blocks its caller on the token
 * task for at most three seconds. bindAlias and unBindAlias make no SDK call; they only report
 * whether initialization succeeded.
 */
package com.bririrex.app.sdk.bz.push.service;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bririrex.app.sdk.utils.VLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GooglePushClient implements IPushClient{
    private final static String TAG = "GooglePushClient";
    private FirebaseMessaging pushManager;

    @Override
    public boolean bindAlias(Context mContext, String bindName) {
        if(pushManager == null){
            return false;
        }
        return true;
    }

    @Override
    public String getPushId(Context mContext) {
        if (pushManager == null) {
            return null;
        }
        // The latch turns the asynchronous token Task into a bounded blocking wait; the listener
        // counts down on any completion, success or failure, so the await returns early either
        // way.
        CountDownLatch latch = new CountDownLatch(1);
        Task<String> task = pushManager.getToken();
        task.addOnCompleteListener(task1 -> {
            latch.countDown();
        });
        try {
            // 最多等待3秒获取token
            latch.await(3, TimeUnit.SECONDS);
            // After a 3-second timeout the task is still incomplete, so isSuccessful() is false
            // and null is returned.
            if(task.isSuccessful()){
                return task.getResult();
            }else {
                return null;
            }
        } catch (InterruptedException e) {
            VLog.e(TAG, e);
            return null;
        }
    }

    @Override
    public void initPush(Context mContext) {
        try {
            pushManager = FirebaseMessaging.getInstance();
        }catch (Exception e){
            VLog.e(TAG, "谷歌推送初始化失败，请检查google-services.json文件是否包含当前包名", e);
        }
    }

    @Override
    public boolean unBindAlias(Context mContext, String bindName) {
        if(pushManager == null){
            return false;
        }
        return true;
    }
}
