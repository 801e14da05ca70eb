package com.bririrex.app.sdk.bz.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频处理：时长/分辨率、截帧、按时间裁剪与拼接（不重新编码，按关键帧重新封装MP4）
 */
public class VideoOperateService extends AbsService {
    private static final String TAG = "VideoOperateService";
    private Bitmap overlayBitmap;

    public VideoOperateService(Context context) {
        super(context);
    }

    public static VideoOperateService getinstance(Context context) {
        return AppLib.getInstance().videoMgr;
    }

    /** 裁剪时叠加的运动数据图 */
    public void setAddOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    // region 信息
    private static String meta(String path, int key) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            return r.extractMetadata(key);
        } catch (Exception e) {
            VLog.w(TAG, "metadata of " + path + ": " + e);
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** 时长（毫秒），失败为0 */
    public static long getVideoDuration(String path) {
        String d = meta(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return d == null ? 0 : Long.parseLong(d);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "宽x高"，失败返回默认值 */
    public static String getVideoResolution(String path, String def) {
        String w = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String h = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return w == null || h == null ? def : w + "x" + h;
    }

    /** 截取 timeMs 处的画面保存为JPEG */
    public static boolean extractImgFromVideo(String src, String out, long timeMs) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(src);
            Bitmap bmp = r.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bmp == null) {
                return false;
            }
            new File(out).getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                return bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            VLog.w(TAG, "extract frame of " + src + ": " + e);
            return false;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** 截取第 second 秒的画面，返回图片宽度（失败为0） */
    public static int extractImgFromVideo(String src, String out, String resolution, int second) {
        if (!extractImgFromVideo(src, out, second * 1000L)) {
            return 0;
        }
        try {
            return Integer.parseInt(resolution.split("x")[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    /** H.265视频转为H.264后的临时文件名 */
    public static String getTempH264VideoTargetName(String src, boolean isThumb) {
        new File(StorageMgr.CACHE_PATH_TEMP).mkdirs();
        return StorageMgr.CACHE_PATH_TEMP + FileUtils.getFileNameNoEx(src) + (isThumb ? "_thumb" : "") + "_h264.mp4";
    }
    // endregion

    // region 裁剪与拼接
    /** 截取 [startMs, endMs) 段，成功返回0 */
    public static int splitVideo(long startMs, long endMs, Long fileDurMs, String src, String dst, boolean mute) {
        List<String> one = new ArrayList<>();
        one.add(src);
        long end = endMs <= 0 || (fileDurMs != null && endMs > fileDurMs) ? Long.MAX_VALUE / 1000 : endMs;
        return remux(one, dst, startMs * 1000, end * 1000, mute, null);
    }

    public static int concatVideo(ArrayList<String> files, String dst, boolean mute) {
        return remux(files, dst, 0, Long.MAX_VALUE, mute, null);
    }

    public static int concatVideoComposer(ArrayList<String> files, String dst, boolean mute) {
        return concatVideo(files, dst, mute);
    }

    /**
     * 转为可分享的MP4：在后台重新封装到目标文件并回调进度（编码不变）
     */
    public void transcodingVideo(String src, String dst, VideoOperateListener l) {
        new VRunnable("transcode") {
            @Override
            public void vrun() {
                l.onStart(src);
                List<String> one = new ArrayList<>();
                one.add(src);
                int ret = remux(one, dst, 0, Long.MAX_VALUE, false, l);
                if (l.interrupt()) {
                    new File(dst).delete();
                    l.onInterrupt(src);
                } else if (ret == 0) {
                    l.onProgressChanged(src, 100, dst);
                    l.onFinish(dst);
                } else {
                    l.onError(src);
                }
            }
        }.start();
    }

    /**
     * 依次把各文件 [startUs, endUs) 内的视频（及音频）样本写入一个MP4，起点从关键帧开始
     */
    private static int remux(List<String> srcs, String dst, long startUs, long endUs, boolean mute, VideoOperateListener l) {
        MediaMuxer muxer = null;
        int videoTrack = -1, audioTrack = -1;
        long offsetUs = 0;
        try {
            new File(dst).getParentFile().mkdirs();
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            ByteBuffer buf = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int f = 0; f < srcs.size(); f++) {
                MediaExtractor ex = new MediaExtractor();
                ex.setDataSource(srcs.get(f));
                int[] map = new int[ex.getTrackCount()];
                for (int i = 0; i < map.length; i++) {
                    MediaFormat fmt = ex.getTrackFormat(i);
                    String mime = fmt.getString(MediaFormat.KEY_MIME);
                    map[i] = -1;
                    if (mime.startsWith("video/")) {
                        if (videoTrack < 0) {
                            videoTrack = muxer.addTrack(fmt);
                        }
                        map[i] = videoTrack;
                    } else if (mime.startsWith("audio/") && !mute) {
                        if (audioTrack < 0 && f == 0) {
                            audioTrack = muxer.addTrack(fmt);
                        }
                        map[i] = audioTrack;
                    }
                    if (map[i] >= 0) {
                        ex.selectTrack(i);
                    }
                }
                if (f == 0) {
                    muxer.start();
                }
                if (startUs > 0) {
                    ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
                long first = -1, last = 0;
                while (l == null || !l.interrupt()) {
                    int size = ex.readSampleData(buf, 0);
                    if (size < 0) {
                        break;
                    }
                    long t = ex.getSampleTime();
                    if (t >= endUs) {
                        break;
                    }
                    int track = map[ex.getSampleTrackIndex()];
                    if (track >= 0) {
                        first = first < 0 ? t : first;
                        info.set(0, size, offsetUs + t - first, (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        muxer.writeSampleData(track, buf, info);
                        last = Math.max(last, t - first);
                    }
                    ex.advance();
                }
                offsetUs += last + 33000;
                ex.release();
                if (l != null) {
                    l.onProgressChanged(srcs.get(f), (f + 1) * 100 / srcs.size(), null);
                }
            }
            muxer.stop();
            return videoTrack >= 0 ? 0 : -1;
        } catch (Exception e) {
            VLog.e(TAG, "remux to " + dst + " failed", e);
            return -1;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
    // endregion
}
