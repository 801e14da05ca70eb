/*
 * Reads the duration and size of local videos through MediaMetadataRetriever, saves single frames
 * as JPEG, and rewrites MP4 files with MediaExtractor and MediaMuxer. splitVideo and concatVideo
 * both go through remux, which copies compressed samples without re-encoding, so a cut begins at a
 * key frame. transcodingVideo runs transcode on a background thread: the decoder's frames pass
 * through copyFrame into an H.264 encoder, and copyTrack then appends the audio. The int results
 * are 0 for success and -1 for failure.
 */
package com.bririrex.app.sdk.bz.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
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
 * 本地视频处理：时长/分辨率、截帧、按时间裁剪与拼接（不重新编码，按关键帧重新封装MP4），H.265转码为H.264
 */
public class VideoOperateService extends AbsService {
    private static final String TAG = "VideoOperateService";
    private Bitmap overlayBitmap;

    public VideoOperateService(Context context) {
        super(context);
    }

    /**
     * Returns the shared instance held by AppLib instead of creating one.
     */
    public static VideoOperateService getinstance(Context context) {
        return AppLib.getInstance().videoMgr;
    }

    /** 裁剪时叠加的运动数据图 */
    public void setAddOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    // region 信息
    private static String meta(String path, int key) {
        // Opens a new retriever on each call and releases it in finally. Any failure to open or
        // read gives null, which the callers turn into their own defaults.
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
        // A missing or non-numeric value gives 0, so 0 also stands for failure.
        String d = meta(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return d == null ? 0 : Long.parseLong(d);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "宽x高"，失败返回默认值 */
    public static String getVideoResolution(String path, String def) {
        // Opens the file once per dimension. Width 1920 and height 1080 give "1920x1080", and if
        // either is missing, def is returned.
        String w = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String h = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return w == null || h == null ? def : w + "x" + h;
    }

    /** 截取 timeMs 处的画面保存为JPEG */
    public static boolean extractImgFromVideo(String src, String out, long timeMs) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(src);
            // The retriever takes microseconds, hence the factor 1000. OPTION_CLOSEST_SYNC picks
            // the sync frame nearest that time, not the exact frame.
            Bitmap bmp = r.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bmp == null) {
                return false;
            }
            // Creates the output folder first. JPEG quality is 90, and try-with-resources closes
            // the stream.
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
        // second is widened to long before it is multiplied, so 5 becomes 5000 ms without int
        // overflow.
        if (!extractImgFromVideo(src, out, second * 1000L)) {
            return 0;
        }
        try {
            // The width is taken from the resolution string given by the caller, not from the
            // saved bitmap: "1280x720" yields 1280, and a malformed or null string yields 0.
            return Integer.parseInt(resolution.split("x")[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    /** H.265视频转为H.264后的临时文件名 */
    public static String getTempH264VideoTargetName(String src, boolean isThumb) {
        // Creates the temp cache folder if it is missing. The name is
        // FileUtils.getFileNameNoEx(src), then "_thumb" when isThumb, then "_h264.mp4".
        new File(StorageMgr.CACHE_PATH_TEMP).mkdirs();
        return StorageMgr.CACHE_PATH_TEMP + FileUtils.getFileNameNoEx(src) + (isThumb ? "_thumb" : "") + "_h264.mp4";
    }
    // endregion

    // region 裁剪与拼接
    /** 截取 [startMs, endMs) 段，成功返回0 */
    public static int splitVideo(long startMs, long endMs, Long fileDurMs, String src, String dst, boolean mute) {
        List<String> one = new ArrayList<>();
        one.add(src);
        // An end of 0 or less, or one past the known duration, means "to the end". Long.MAX_VALUE
        // / 1000 is used so the conversion to microseconds below cannot overflow. For example,
        // 2000 to 5000 ms becomes 2,000,000 to 5,000,000 µs.
        long end = endMs <= 0 || (fileDurMs != null && endMs > fileDurMs) ? Long.MAX_VALUE / 1000 : endMs;
        return remux(one, dst, startMs * 1000, end * 1000, mute, null);
    }

    public static int concatVideo(ArrayList<String> files, String dst, boolean mute) {
        // Copies every file whole, in list order. Long.MAX_VALUE is already the microsecond bound
        // here.
        return remux(files, dst, 0, Long.MAX_VALUE, mute, null);
    }

    public static int concatVideoComposer(ArrayList<String> files, String dst, boolean mute) {
        return concatVideo(files, dst, mute);
    }

    /**
     * 转为可分享的H.264 MP4：在后台把视频轨解码后以H.264重新编码（音频原样复制）并回调进度；未成功时不留目标文件
     */
    public void transcodingVideo(String src, String dst, VideoOperateListener l) {
        // Returns at once; the work and all of its callbacks run on a new VRunnable thread.
        new VRunnable("transcode") {
            @Override
            public void vrun() {
                l.onStart(src);
                int ret = transcode(src, dst, l);
                // Interruption is checked after transcode returns and takes priority over its
                // result, so a job stopped at the very end is still reported as interrupted and
                // its file removed.
                if (l.interrupt()) {
                    new File(dst).delete();
                    l.onInterrupt(src);
                } else if (ret == 0) {
                    // transcode reports at most 99, so 100 is sent only here, after the file is
                    // complete, with dst as the extra object.
                    l.onProgressChanged(src, 100, dst);
                    l.onFinish(dst);
                } else {
                    new File(dst).delete();
                    l.onError(src);
                }
            }
        }.start();
    }

    /**
     * 源视频轨经解码器得到的每帧（YUV420）交给H.264编码器，编码输出与源音频样本写入dst，成功返回0
     */
    private static int transcode(String src, String dst, VideoOperateListener l) {
        MediaExtractor ex = new MediaExtractor();
        MediaCodec dec = null, enc = null;
        MediaMuxer muxer = null;
        try {
            ex.setDataSource(src);
            int video = -1, audio = -1;
            // Takes the first video track and the first audio track and ignores any others.
            for (int i = 0; i < ex.getTrackCount(); i++) {
                String mime = ex.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && video < 0) {
                    video = i;
                } else if (mime.startsWith("audio/") && audio < 0) {
                    audio = i;
                }
            }
            if (video < 0) {
                return -1;
            }
            MediaFormat in = ex.getTrackFormat(video);
            ex.selectTrack(video);
            int w = in.getInteger(MediaFormat.KEY_WIDTH), h = in.getInteger(MediaFormat.KEY_HEIGHT);
            // Duration is in microseconds. When the source gives none it stays 0, and no progress
            // is reported.
            long durUs = in.containsKey(MediaFormat.KEY_DURATION) ? in.getLong(MediaFormat.KEY_DURATION) : 0;
            MediaFormat out = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w, h);
            out.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            // Sets the bit rate to 4 bits per pixel: 1920x1080 gives 8,294,400 bit/s.
            out.setInteger(MediaFormat.KEY_BIT_RATE, w * h * 4);
            // Uses the source frame rate, or 30 when none is stated. An I-frame interval of 1 asks
            // for one key frame per second.
            out.setInteger(MediaFormat.KEY_FRAME_RATE, in.containsKey(MediaFormat.KEY_FRAME_RATE) ? in.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
            out.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            // Asking both codecs for flexible YUV420 lets copyFrame reach the frames as Image
            // planes.
            in.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            dec = MediaCodec.createDecoderByType(in.getString(MediaFormat.KEY_MIME));
            dec.configure(in, null, null, 0);
            enc = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            enc.configure(out, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            dec.start();
            enc.start();
            new File(dst).getParentFile().mkdirs();
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaCodec.BufferInfo dInfo = new MediaCodec.BufferInfo(), eInfo = new MediaCodec.BufferInfo();
            // frame holds a decoded buffer index not yet passed to the encoder, or -1 when there
            // is none. progress is the last percent reported.
            int videoTrack = -1, audioTrack = -1, frame = -1, progress = 0;
            boolean inDone = false, decDone = false, encDone = false;
            // Each pass does at most one step per stage: feed a sample to the decoder, hand a
            // decoded frame to the encoder, and take an encoded buffer out. The 10 ms timeouts
            // keep one stage from blocking the others, and the loop ends only when the encoder
            // signals end of stream.
            while (!encDone) {
                // Returning -1 here still runs finally, which releases the codecs and muxer, and
                // the caller then deletes dst.
                if (l.interrupt()) {
                    return -1;
                }
                if (!inDone) {
                    int i = dec.dequeueInputBuffer(10000);
                    if (i >= 0) {
                        int size = ex.readSampleData(dec.getInputBuffer(i), 0);
                        // readSampleData is negative at the end of the track. An empty buffer
                        // flagged END_OF_STREAM is then queued so the decoder can drain.
                        inDone = size < 0;
                        dec.queueInputBuffer(i, 0, Math.max(size, 0), inDone ? 0 : ex.getSampleTime(), inDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        ex.advance();
                    }
                }
                // 解码出的帧等到编码器有空的输入缓冲才交出
                frame = decDone || frame >= 0 ? frame : dec.dequeueOutputBuffer(dInfo, 10000);
                // Negative results from dequeueOutputBuffer, such as try-again or a format change,
                // leave frame negative and skip this step.
                if (frame >= 0) {
                    int i = enc.dequeueInputBuffer(10000);
                    if (i >= 0) {
                        // The decoder's end-of-stream flag is passed on to the encoder's input,
                        // which later makes the encoder emit its own end of stream.
                        decDone = (dInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int size = dInfo.size > 0 ? copyFrame(dec, frame, dInfo, enc, i) : 0;
                        enc.queueInputBuffer(i, 0, size, dInfo.presentationTimeUs, decDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        // The decoded buffer is returned only after its pixels are copied. frame
                        // is then cleared so the next pass fetches a new one.
                        dec.releaseOutputBuffer(frame, false);
                        frame = -1;
                        // Progress is timestamp over duration, capped at 99 and sent only when it
                        // grows: at 4.5 s of a 10 s clip, 4,500,000 * 100 / 10,000,000 = 45.
                        if (durUs > 0 && dInfo.presentationTimeUs * 100 / durUs > progress) {
                            progress = (int) Math.min(99, dInfo.presentationTimeUs * 100 / durUs);
                            l.onProgressChanged(src, progress, null);
                        }
                    }
                }
                int o = enc.dequeueOutputBuffer(eInfo, 10000);
                // The video track can be added only once the encoder announces its real output
                // format. The audio track is added in the same step because MediaMuxer accepts no
                // tracks after start().
                if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoTrack = muxer.addTrack(enc.getOutputFormat());
                    audioTrack = audio >= 0 ? muxer.addTrack(ex.getTrackFormat(audio)) : -1;
                    muxer.start();
                } else if (o >= 0) {
                    encDone = (eInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    // Codec-config buffers are not written as samples. Nothing is written before
                    // the muxer track exists.
                    if ((eInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && eInfo.size > 0 && videoTrack >= 0) {
                        muxer.writeSampleData(videoTrack, enc.getOutputBuffer(o), eInfo);
                    }
                    enc.releaseOutputBuffer(o, false);
                }
            }
            // Reaching end of stream without ever receiving a format means no video was produced.
            if (videoTrack < 0) {
                return -1;
            }
            if (audioTrack >= 0) {
                // Audio is written in one pass after all video, read through a separate extractor
                // on the same file.
                copyTrack(src, audio, muxer, audioTrack);
            }
            muxer.stop();
            return 0;
        } catch (Exception e) {
            VLog.e(TAG, "transcode " + src + " to " + dst + " failed", e);
            return -1;
        } finally {
            // A codec is still null if its creation failed. Errors from releasing the muxer, such
            // as one never started, are ignored.
            ex.release();
            for (MediaCodec c : new MediaCodec[]{dec, enc}) {
                if (c != null) {
                    c.release();
                }
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** 解码输出的一帧写入编码器输入缓冲，按平面逐像素复制（两边排布可不同），无Image时整块复制；返回写入字节数 */
    private static int copyFrame(MediaCodec dec, int frame, MediaCodec.BufferInfo info, MediaCodec enc, int input) {
        // When either side offers no Image, the decoder's raw bytes are copied as they are.
        Image from = dec.getOutputImage(frame), to = enc.getInputImage(input);
        if (from == null || to == null) {
            ByteBuffer src = dec.getOutputBuffer(frame), dst = enc.getInputBuffer(input);
            // Copies from the decoder's offset, but only as many bytes as fit in the encoder
            // buffer; a larger frame is truncated.
            src.position(info.offset).limit(info.offset + Math.min(info.size, dst.remaining()));
            int size = src.remaining();
            dst.put(src);
            return size;
        }
        int w = to.getWidth(), h = to.getHeight();
        // Plane 0 is luma at full size; planes 1 and 2 are chroma at half width and half height.
        // For 1280x720 that is one 1280x720 plane and two 640x360 planes.
        for (int p = 0; p < 3; p++) {
            Image.Plane a = from.getPlanes()[p], b = to.getPlanes()[p];
            int pw = p == 0 ? w : w / 2, ph = p == 0 ? h : h / 2;
            for (int y = 0; y < ph; y++) {
                for (int x = 0; x < pw; x++) {
                    // Absolute get and put use each plane's own row and pixel strides, so pixels
                    // line up even when the two sides lay out the planes differently.
                    b.getBuffer().put(y * b.getRowStride() + x * b.getPixelStride(), a.getBuffer().get(y * a.getRowStride() + x * a.getPixelStride()));
                }
            }
        }
        // Returns the size of a packed YUV420 frame whatever the strides: 1280x720 gives 1,382,400
        // bytes.
        return w * h * 3 / 2;
    }

    /** 把源文件第 track 轨的样本原样写入muxer的 dstTrack */
    private static void copyTrack(String src, int track, MediaMuxer muxer, int dstTrack) throws java.io.IOException {
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(src);
            ex.selectTrack(track);
            // One buffer is reused for every sample, so each sample must fit in 1 MB.
            ByteBuffer buf = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int size; (size = ex.readSampleData(buf, 0)) >= 0; ex.advance()) {
                // Keeps each sample's original timestamp and turns the extractor's sync flag into
                // the key-frame flag.
                info.set(0, size, ex.getSampleTime(), (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                muxer.writeSampleData(dstTrack, buf, info);
            }
        } finally {
            ex.release();
        }
    }

    /**
     * 依次把各文件 [startUs, endUs) 内的视频（及音频）样本写入一个MP4，起点从关键帧开始
     */
    private static int remux(List<String> srcs, String dst, long startUs, long endUs, boolean mute, VideoOperateListener l) {
        MediaMuxer muxer = null;
        MediaExtractor ex = null;
        int videoTrack = -1, audioTrack = -1;
        long offsetUs = 0;
        try {
            new File(dst).getParentFile().mkdirs();
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // One 4 MB buffer is reused for every sample of every file.
            ByteBuffer buf = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int f = 0; f < srcs.size(); f++) {
                ex = new MediaExtractor();
                ex.setDataSource(srcs.get(f));
                // map gives, for each source track, its muxer track, or -1 for a track that is not
                // copied.
                int[] map = new int[ex.getTrackCount()];
                for (int i = 0; i < map.length; i++) {
                    MediaFormat fmt = ex.getTrackFormat(i);
                    String mime = fmt.getString(MediaFormat.KEY_MIME);
                    map[i] = -1;
                    if (mime.startsWith("video/")) {
                        // Only the first file's video format is added, and the video of every
                        // later file goes into that same track.
                        if (videoTrack < 0) {
                            videoTrack = muxer.addTrack(fmt);
                        }
                        map[i] = videoTrack;
                    } else if (mime.startsWith("audio/") && !mute) {
                        // Audio gets a muxer track only from the first file. If that file has
                        // none, or mute is set, no audio is copied from any file.
                        if (audioTrack < 0 && f == 0) {
                            audioTrack = muxer.addTrack(fmt);
                        }
                        map[i] = audioTrack;
                    }
                    if (map[i] >= 0) {
                        ex.selectTrack(i);
                    }
                }
                // Starts the muxer once, after the first file's tracks are added, since tracks
                // cannot be added after start().
                if (f == 0) {
                    muxer.start();
                }
                if (startUs > 0) {
                    // Seeking to the previous sync sample starts the cut at the key frame at or
                    // before startUs, so the output can begin earlier than asked.
                    ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
                long first = -1, last = 0;
                while (l == null || !l.interrupt()) {
                    int size = ex.readSampleData(buf, 0);
                    if (size < 0) {
                        break;
                    }
                    long t = ex.getSampleTime();
                    // Samples come in file order, and the first one at or past endUs ends this
                    // file.
                    if (t >= endUs) {
                        break;
                    }
                    int track = map[ex.getSampleTrackIndex()];
                    if (track >= 0) {
                        // Timestamps are rebased so each file's first copied sample lands at
                        // offsetUs; a cut from 2 s starts at 0 in the output.
                        first = first < 0 ? t : first;
                        info.set(0, size, offsetUs + t - first, (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        muxer.writeSampleData(track, buf, info);
                        // last keeps the largest rebased time seen across video and audio.
                        last = Math.max(last, t - first);
                    }
                    ex.advance();
                }
                // The next file starts 33,000 µs after this file's last sample, about one frame at
                // 30 fps: a last sample at 9,967,000 µs puts the next start at 10,000,000 µs.
                offsetUs += last + 33000;
                ex.release();
                // Set to null so finally does not release the same extractor a second time.
                ex = null;
                if (l != null) {
                    // Progress counts whole files: the second of four files gives 50.
                    l.onProgressChanged(srcs.get(f), (f + 1) * 100 / srcs.size(), null);
                }
            }
            muxer.stop();
            // Succeeds only if at least one file provided a video track.
            return videoTrack >= 0 ? 0 : -1;
        } catch (Exception e) {
            VLog.e(TAG, "remux to " + dst + " failed", e);
            return -1;
        } finally {
            if (ex != null) {
                ex.release();
            }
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
