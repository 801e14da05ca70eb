/*
 * Plays one audio file at a time through the single MediaPlayer behind getInstance. play loads and
 * starts a path, or only resumes when that path is loaded and paused. currentPath and playing
 * record what is loaded; stop and release clear playing so the next play reloads. A failed start
 * rebuilds the MediaPlayer and tries again.
 */
package com.bririrex.app.sdk.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.utils.VLog;

public class AudioPlayer {
    private static AudioPlayer  instance = null;
    private MediaPlayer mediaPlayer;
    private boolean             playing;
    private static String       logTag = "AudioPlayer";
    private String              currentPath = null;
    private int                 retryCount = 0;

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        mediaPlayer = new MediaPlayer();
    }

    public void release() {

        try {
            mediaPlayer.release();
        }
        catch (Exception e) {
            VLog.e(logTag, e);
        }
        // playing is cleared even when release throws, so the next play always reloads its path.
        playing = false;
    }

    public void pause() {
        try {
            // The playing guard skips pause before anything has started. playing stays true
            // afterwards, which lets a later play of the same path resume instead of reload.
            if (playing && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        catch (Exception e) {
            VLog.e(logTag, e);
        }
    }

    public void stop() {
        try {
            if (playing && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
        catch (Exception e) {
            VLog.e(logTag, e);
        }
        playing = false;
    }

    public void play(String path, boolean loping) {
        // A null or empty path stops playback and sets currentPath to empty, so the next real path
        // counts as a change.
        if (path == null || path.isEmpty()) {
            stop();
            currentPath = "";
            return;
        }
        try {
            // The source is reloaded when the path changes, when none is loaded (after stop, release
            // or a failed start) or something is playing, which restarts it from the beginning. The
            // same paused path only resumes.
            if (!path.equals(currentPath) || !playing || mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(loping);
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
            currentPath = path;
            playing = true;
            retryCount = 0;
        }
        catch (Exception e) {
            VLog.e(logTag, e);
            // retryCount counts failures and is reset to zero by a successful start. Starting from
            // zero, a path that keeps failing is tried three times in all, and each retry runs on
            // a fresh MediaPlayer.
            retryCount++;
            if (retryCount < 3) {
                VLog.e(logTag, ":replay again");
                release();
                mediaPlayer = new MediaPlayer();
                play(path, loping);
            }
        }
    }
}
