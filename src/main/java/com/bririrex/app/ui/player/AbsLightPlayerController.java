/*
 * Holds an activity and a replaceable media player and forwards snapshot, path-switch and seek
 * calls to that player. The lifecycle methods and isPreview are defaults that subclasses override.
 */
package com.bririrex.app.ui.player;

import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.AbsLightPlayerActivity;

/**
 * 轻量级播放控制类
 * 
 */
public class AbsLightPlayerController {
    public String TAG = getClass().getSimpleName();
    protected AbsLightPlayerActivity activity;
    protected AbsMediaPlayerLib playerLib;
    
    public AbsLightPlayerController(AbsLightPlayerActivity activity, AbsMediaPlayerLib playerLib){
        this.activity = activity;
        this.playerLib = playerLib;
    }
    
    public void onResume(){
        
    }
    
    public void onPause(){
        
    }
    
    public void onDestroy(){
        
    }
    
    public void onStop() {
    }

    public boolean snapshoot(String path) {
        return playerLib.snapshot(path);
    }

    /**
     * Synchronized on the controller so path switches don't interleave. A progress of -1 skips the
     * seek. Any exception from the player is logged and not rethrown.
     */
    public synchronized void toNative(String path, long progress) {
        try {
            // 切换播放视频
            playerLib.setMediaPath(path, 2);
            // reset播放状态
            if(-1L != progress){
                playerLib.seekTo(progress);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }
    
    /**
     * Calls made after this go to the new player.
     */
    public void updatePlayerLib(AbsMediaPlayerLib playerLib) {
        this.playerLib = playerLib;
    }
    
    public boolean isPreview(){
        return false;
    }

}
