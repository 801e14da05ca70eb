/*
 * Picks the H.264 decoder for a caller: a new H264Decoder on each call, or one shared MdCodecH264
 * created lazily and reused. The choice depends on the caller's flag, on whether the MediaCodec
 * class exists, and on VPlayerConfig.isSupportMdCodec. The result is also stored in the static
 * decoder field, and getLiveDecoder is synchronized so the shared instance is created only once.
 */
package com.bririrex.app.sdk.player;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.decoder.AbsH264Decoder;
import com.bririrex.app.sdk.utils.decoder.H264Decoder;
import com.bririrex.app.sdk.utils.decoder.MdCodecH264;

/**
 * 描述:视频解码器工厂
 */
public class MediaDecoderFactory {
    private static String LOG_TAG = "MediaDecoderFactory";
    //硬解码器实例
    public static MdCodecH264 mdCoder;
    //解码器实例
    public static AbsH264Decoder decoder;

    //是否支持MediaCodec广播结果Key
    public static String CODE_IS_SUPORT = "mdcode_is_suport";
    //是否支持MediaCodec广播ACTION
    public static String CODE_SUPORT_STATUS_ACTION = "mdcode_suport_status";
    //软解码
    public static final int LIVE_SOFT_DECODER = 1;
    //硬解码
    public static final int LIVE_HW_DECODER = 2;

    /**
     * 检测当前手机是否支持MediaCodec硬解
     */
    private static boolean isSupportMediaCodec(Context context) {
        boolean supportCode = true;
        //检测类是否存在
        try {
            Class.forName("android.media.MediaCodec");
            supportCode = true;
        } catch (ClassNotFoundException e) {
            VLog.v(LOG_TAG, "isSupportMediaCodec:ClassNotFoundException");
            supportCode = false;
        }

        // The class probe result is broadcast before the config is applied, so receivers see
        // platform support even when the config turns it off.
        Intent marsIntent = new Intent(CODE_SUPORT_STATUS_ACTION);
        marsIntent.putExtra(CODE_IS_SUPORT, supportCode);
        context.sendBroadcast(marsIntent);

        // The config can only narrow the result: true requires both the class and isSupportMdCodec
        // == 1.
        if (supportCode) {
            supportCode = (VPlayerConfig.isSupportMdCodec == 1);
        }
        VLog.v(LOG_TAG, "isSupportMediaCodec=" + supportCode);
        return supportCode;
    }

    /**
     * 获取画面预览解码器
     *
     * @param isSoftDecoder true:画面预览 硬解
     *                      false：画面文件列表播放,软解
     */
    public static synchronized AbsH264Decoder getLiveDecoder(Context context, boolean isSoftDecoder) {
        // A false flag short-circuits, skipping the probe and the broadcast; only a true flag with
        // support reaches the shared hardware decoder.
        if (!isSoftDecoder || !isSupportMediaCodec(context)) {
            if (VPlayerConfig.IS_DEV_MOD && isSoftDecoder) {
                // In developer mode a true flag without support shows a toast, and any failure to
                // show it is ignored.
                try {
                    Toast.makeText(context, "此机器不支持预览硬解，需定位！！！", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    ;
                }
            }
            decoder = new H264Decoder();
        } else {
            if (mdCoder == null) {
                mdCoder = new MdCodecH264();
            }
            decoder = mdCoder;
        }

        return decoder;
    }

}
