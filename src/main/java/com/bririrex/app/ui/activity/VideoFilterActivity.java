package com.bririrex.app.ui.activity;

/**
 * Sharing a clip (from the player and the share helper; extras "key_src_video_path",
 * "key_video_duration"): the same share editing as for pictures, ending in the share panel.
 */
public class VideoFilterActivity extends ShareEditActivity {
}
