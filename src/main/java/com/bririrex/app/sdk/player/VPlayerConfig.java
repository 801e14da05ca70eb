/*
 * Process-wide static switches for player logging and decoder support. setVideoLibShowLog sets all
 * three library log flags together and leaves isShowDropFrameNum and the support values unchanged.
 */
package com.bririrex.app.sdk.player;

/** Switches of the player libraries. isSupportNativePlay / isSupportMdCodec: -1 unknown, 0 no, 1 yes. */
public class VPlayerConfig {
    public static boolean IS_DEV_MOD = false;
    public static boolean IS_SHOW_DECODER_LOG = false;
    public static boolean IS_SHOW_IJK_LOG = false;
    public static boolean IS_SHOW_VLC_LOG = false;
    public static boolean isShowDropFrameNum = false;
    public static int isSupportMdCodec = 1;
    public static int isSupportNativePlay = -1;

    public static void setVideoLibShowLog(boolean show) {
        IS_SHOW_DECODER_LOG = IS_SHOW_IJK_LOG = IS_SHOW_VLC_LOG = show;
    }
}
