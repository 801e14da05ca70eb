/*
 * Stacks a VideoView under a cover made of a thumbnail, a play button and a length label, all in
 * one frame. The started flag records whether the URI has been set on the VideoView since the last
 * stop. play sets the URI on the first start only, so later calls can resume. A tap toggles
 * between play and pause, and a long press asks the listener for full screen. Completion, stop and
 * detach all stop playback, clear started, bring the cover back and report onStop. Detach reports
 * onStop only if playback had started. setVideo does not report onStop.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

/**
 * A network video player cell: the video's thumbnail with a play button and its length until it
 * is played, then the video itself; a tap pauses or resumes. Play state changes go to the
 * {@link VideoViewListener} (the video manager).
 */
public class VVideoView extends FrameLayout {

    /**
     * isResumePlay is true only when a paused video continues rather than starting from a given
     * position.
     */
    public interface VideoViewListener {
        void onPlay(VVideoView view, boolean isResumePlay);

        void onPause(VVideoView view);

        void onStop(VVideoView view);

        void onIntoFullPlay(VVideoView view);
    }

    private final VideoView videoView;
    private final VNetworkImageView thumbView;
    private final TextView playBtn;
    private final TextView durationText;
    private VideoViewListener listener;
    private String videoUrl;
    private long durationMs;
    private boolean supportFullPlay = true;
    private boolean cloudAlbumAssociate;
    private String bssid;
    /**
     * True from the first play until stop, completion, detach or a new setVideo; it decides
     * whether play sets the URI again.
     */
    private boolean started;

    public VVideoView(Context context) {
        this(context, null);
    }

    public VVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbView = new VNetworkImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is added after the video, so while it is visible it covers the video
        // frame.
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playBtn = new TextView(context);
        playBtn.setText("\u25B6");
        playBtn.setTextSize(36);
        playBtn.setTextColor(0xFFFFFFFF);
        addView(playBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        durationText = new TextView(context);
        durationText.setTextColor(0xFFFFFFFF);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        durationText.setPadding(pad, pad, pad, pad);
        addView(durationText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        // When the video ends, stop is called, which brings the cover back and reports onStop.
        videoView.setOnCompletionListener(mp -> stop());
        setOnClickListener(v -> {
            if (videoUrl == null) {
                return;
            }
            if (videoView.isPlaying()) {
                pause();
            } else {
                // A paused video resumes where it was; a video that has not started, or has
                // stopped, plays from 0.
                play(started ? -1 : 0);
            }
        });
        // A long press is only consumed when full play is allowed and a listener exists; otherwise
        // the click handling keeps the gesture.
        setOnLongClickListener(v -> {
            if (supportFullPlay && listener != null) {
                listener.onIntoFullPlay(this);
                return true;
            }
            return false;
        });
    }

    public void setVideoViewListener(VideoViewListener listener) {
        this.listener = listener;
    }

    public void setSupportFullPlay(boolean support) {
        supportFullPlay = support;
    }

    public boolean isSupportFullPlay() {
        return supportFullPlay;
    }

    /** Marks the video as one of the cloud album of the camera with this bssid. */
    public void setCloudAlbumAssociate(boolean associate, String bssid) {
        cloudAlbumAssociate = associate;
        this.bssid = bssid;
    }

    public boolean isCloudAlbumAssociate() {
        return cloudAlbumAssociate;
    }

    public String getBssid() {
        return bssid;
    }

    /** A new video: shows its thumbnail and length and stops any playing one. */
    public void setVideo(String url, long durationMs, String thumbUrl) {
        // Any old video is stopped here without onStop being sent to the listener.
        videoView.stopPlayback();
        started = false;
        videoUrl = url;
        this.durationMs = durationMs;
        thumbView.setImageUrl(thumbUrl);
        showCover(true);
        long s = durationMs / 1000;
        // The length shows as minutes and seconds: 125000 ms gives 02:05, and 0 or less leaves it
        // blank.
        durationText.setText(durationMs > 0 ? String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60) : "");
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getDuration() {
        return durationMs;
    }

    /** Plays from the position in ms; -1 resumes where it paused. */
    public void play(int positionMs) {
        if (videoUrl == null) {
            return;
        }
        // If play(-1) is called before the first start, the video starts from the beginning with
        // resume false, because there is no seek.
        boolean resume = started && positionMs < 0;
        if (!started) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            started = true;
        }
        // Only a position of 0 or more seeks; -1 keeps the paused position.
        if (positionMs >= 0) {
            videoView.seekTo(positionMs);
        }
        videoView.start();
        showCover(false);
        if (listener != null) {
            listener.onPlay(this, resume);
        }
    }

    public void pause() {
        // The check makes a second pause, or a pause while stopped, do nothing and send no extra
        // onPause.
        if (videoView.isPlaying()) {
            videoView.pause();
            // Only the play button comes back; the thumbnail stays hidden, so the paused frame
            // stays visible.
            playBtn.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onPause(this);
            }
        }
    }

    /**
     * Unlike detach, stop always reports onStop, even if nothing was playing.
     */
    public void stop() {
        videoView.stopPlayback();
        started = false;
        showCover(true);
        if (listener != null) {
            listener.onStop(this);
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    private void showCover(boolean cover) {
        thumbView.setVisibility(cover ? VISIBLE : GONE);
        playBtn.setVisibility(cover ? VISIBLE : GONE);
        durationText.setVisibility(cover ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is read before it is cleared, so onStop is reported only if playback had
        // started.
        boolean wasStarted = started;
        videoView.stopPlayback();
        started = false;
        showCover(true);
        if (wasStarted && listener != null) {
            listener.onStop(this);
        }
    }
}
