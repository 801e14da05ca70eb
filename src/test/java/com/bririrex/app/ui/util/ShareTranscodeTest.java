package com.bririrex.app.ui.util;

import android.content.Intent;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.ui.activity.SaveAndShareActivity;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H.265 video is shared as the H.264 file that transcoding makes (SaveAndShareActivity, ShareUtils, Transcode*). */
@RunWith(RobolectricTestRunner.class)
public class ShareTranscodeTest {

    /** What the phone's H.264 encoder was set up with. */
    private final List<MediaFormat> avcEncoders = new ArrayList<>();

    /** The phone's codecs: the HEVC decoder gives the frames, the H.264 encoder marks each frame it encodes. */
    @Before
    public void codecs() {
        ShadowMediaCodec.addDecoder("video/hevc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4100, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                if (in.hasRemaining()) {
                    out.put(AVC_FRAME).put(in);
                }
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                avcEncoders.add(format);
            }
        }));
    }

    private static final byte[] AVC_FRAME = {0, 0, 0, 1};

    @After
    public void reset() {
        ShadowMediaExtractor.reset();
        ShadowMediaCodec.clearCodecs();
    }

    private static String video(String name, boolean playable) throws Exception {
        File f = new File(StorageMgr.TRUNK_PATH_VIDEO, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        if (playable) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(f.getAbsolutePath()),
                    MediaFormat.createVideoFormat("video/hevc", 1920, 1080), new byte[4096]);
        }
        return f.getAbsolutePath();
    }

    /** The share screen for the video. */
    private static SaveAndShareActivity screen(String path) {
        Intent in = new Intent().putExtra(SaveAndShareActivity.EXTRA_VIDEO_FLAG, true)
                .putExtra(SaveAndShareActivity.EXTRA_SRC_VIDEO_PATH, path)
                .putExtra(SaveAndShareActivity.EXTRA_ZIP_VIDEO_PATH, path)
                .putExtra(SaveAndShareActivity.EXTRA_VIDEO_DURATION, 10000L);
        return Robolectric.buildActivity(SaveAndShareActivity.class, in).setup().get();
    }

    /** Opens the share screen for the video and shares it to WeChat friends. */
    private static Uri share(String path) throws Exception {
        Intent sent = MediaTestSupport.shareToWechatFriend(screen(path));
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().getClassName());
        assertEquals("video/*", sent.getType());
        return sent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the dialog's texts measured as a phone draws them
    public void h265VideoIsSharedAfterTranscoding() throws Exception {
        MediaTestSupport.startApp();
        MediaTestSupport.installWechatAndInitShare();

        // the H.265 file is transcoded, then the H.264 copy goes to WeChat
        String src = video("20261201101010_0060_H265.mp4", true);
        Uri stream = share(src);
        assertTrue(String.valueOf(stream), stream.getPath().endsWith("/20261201101010_0060_H265_h264.mp4"));
        // its video track is the H.264 encoder's: a 1920x1080 video/avc track holding the encoded frame
        assertEquals(1, avcEncoders.size());
        assertEquals("video/avc", avcEncoders.get(0).getString(MediaFormat.KEY_MIME));
        assertEquals(1920, avcEncoders.get(0).getInteger(MediaFormat.KEY_WIDTH));
        byte[] made = Files.readAllBytes(new File(VideoOperateService.getTempH264VideoTargetName(src, false)).toPath());
        assertEquals(4100, made.length);
        assertArrayEquals(AVC_FRAME, Arrays.copyOf(made, 4));

        // shared again: the made copy is reused (the source could no longer be read)
        ShadowMediaExtractor.reset();
        assertTrue(share(src).getPath().endsWith("/20261201101010_0060_H265_h264.mp4"));

        // a file that can't be transcoded is shared as it is, and leaves no copy for the next share
        String broken = video("20261201111111_0060_H265.mp4", false);
        assertTrue(share(broken).getPath().endsWith("/20261201111111_0060_H265.mp4"));
        assertFalse(new File(VideoOperateService.getTempH264VideoTargetName(broken, false)).exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // WeChat Moments asks first, in a window 0.23 of the screen high: at 360x640 dp the question shows in full,
        // and Share, inside the window, opens WeChat
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        MediaTestSupport.pick(screen(src), R.string.weixin_friends_circles);
        SimpleDialog ask = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertTrue(CameraTestSupport.inWindow(ask.getSimpleDes()) && CameraTestSupport.inWindow(ask.getSimpleConfirmButton()));
        CameraTestSupport.tap(ask.getSimpleConfirmButton());
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
