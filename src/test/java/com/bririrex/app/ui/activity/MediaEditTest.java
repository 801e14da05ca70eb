package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit a photo (filter, crop, caption) and share it (ImageFilterActivity, SaveAndShareActivity, ShareUtils). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the photo's pixels are drawn and read
public class MediaEditTest {

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    /** Picks an entry of the shown filter or crop list. */
    private static void pick(ImageFilterActivity a, int position) throws Exception {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The scroll sits inside the retried check because a RecyclerView only has a holder for
        // laid-out positions; waitFor repeats scroll and lookup until position 14, for example, is
        // bound.
        MediaTestSupport.waitFor("the list", () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        CameraTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Confirms the step and waits until it is stored: the bar shows "Done" again. */
    private static void confirmStep(ImageFilterActivity a) throws Exception {
        TextView doneBtn = a.findViewById(R.id.btn_done);
        // Precondition: while a step is open the button shows no text, so calling this with no
        // open step fails here instead of tapping the wrong control.
        assertEquals("", doneBtn.getText().toString());
        CameraTestSupport.tap(doneBtn);
        // contentEquals compares the button's CharSequence, which need not be a String, with the
        // resource text.
        MediaTestSupport.waitFor("the stored step", () -> a.getString(R.string.done).contentEquals(doneBtn.getText()));
    }

    /** A blue 640x360 photo of this name in the album's folder. */
    private static File bluePhoto(String name) throws Exception {
        File photo = new File(StorageMgr.TRUNK_PATH_IMAGE, name);
        photo.getParentFile().mkdirs();
        // 640x360 gives a centre pixel of (320,180), which the edit tests sample.
        Bitmap bmp = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG at quality 90 is lossy, so decoded pixels are only near pure blue; isBlue
            // allows for that drift.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static boolean isBlue(int px) {
        // The thresholds accept lossy blue, such as (10,12,240), but reject the inverted yellow
        // (255,255,0), since its red and green exceed 60 and its blue is under 200.
        return Color.blue(px) > 200 && Color.red(px) < 60 && Color.green(px) < 60;
    }

    @Test
    public void editorOpenedWithoutPhotoCloses() throws Exception {
        MediaTestSupport.startApp();
        // With no image path extra the editor finishes itself during setup.
        assertTrue(Robolectric.buildActivity(ImageFilterActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void leavingTheEditOfAnEditedPhotoKeepsThePhoto() throws Exception {
        MediaTestSupport.startApp();
        // This name has the edited-photo prefix, so the test checks that leaving such an edit does
        // not remove or overwrite the file it opened.
        File photo = bluePhoto("f_img_20261201_101010.jpg");  // itself an edit, named by its photo's time
        ActivityController<ImageFilterActivity> screen = Robolectric.buildActivity(ImageFilterActivity.class, new Intent()
                .putExtra(ImageFilterActivity.KEY_FILTER_IMAGE_PATH, photo.getAbsolutePath())).setup();
        ImageFilterActivity a = screen.get();
        CameraTestSupport.tap(a.findViewById(R.id.btn_image_filter));
        pick(a, 14);
        confirmStep(a);
        // cancel, and leave without saving
        CameraTestSupport.tap(a.findViewById(R.id.btn_cancel));
        // The latest dialog is the leave-without-saving prompt, and its confirm button discards
        // the applied filter.
        CameraTestSupport.tap(((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton());
        // The screen is destroyed first, so any clean-up on destroy has already run when the file
        // is read.
        screen.pause().stop().destroy();
        Bitmap kept = BitmapFactory.decodeFile(photo.getAbsolutePath());
        assertNotNull(kept);
        // The centre pixel must still be blue, meaning the inverted step was never written to the
        // file.
        assertTrue(isBlue(kept.getPixel(320, 180)));
    }

    @Test
    public void frameUndoneIsNotSaved() throws Exception {
        MediaTestSupport.startApp();
        File photo = bluePhoto("20261201101011.jpg");
        ImageFilterActivity a = Robolectric.buildActivity(ImageFilterActivity.class, new Intent()
                .putExtra(ImageFilterActivity.KEY_FILTER_IMAGE_PATH, photo.getAbsolutePath())).setup().get();
        // a step with the film frame, undone, then done
        CameraTestSupport.tap(a.findViewById(R.id.btn_image_subtitle));
        CameraTestSupport.tap(a.findViewById(R.id.iv_adjust_frame));
        confirmStep(a);
        // Going back undoes the confirmed frame step before the photo is saved.
        CameraTestSupport.tap(a.findViewById(R.id.btn_filter_back));
        CameraTestSupport.tap(a.findViewById(R.id.btn_done));
        MediaTestSupport.waitFor("the saved photo", a::isFinishing);
        // The saved path comes from the result intent the finishing screen set.
        Bitmap out = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra(ImageFilterActivity.KEY_SAVE_IMAGE_PATH));
        // A pixel two rows below the top edge, at the middle of the width, must still be the
        // photo's blue.
        assertTrue(isBlue(out.getPixel(out.getWidth() / 2, 2)));
    }

    @Test
    public void editedPhotoIsSavedAndShared() throws Exception {
        MediaTestSupport.startCloud();  // caption translation
        MediaTestSupport.startApp();
        MediaTestSupport.installWechatAndInitShare();
        File photo = bluePhoto("20261201101010.jpg");
        AppLib.getInstance().localResMgr.saveDownFile(photo, false, null);

        ActivityController<ImageFilterActivity> screen = Robolectric.buildActivity(ImageFilterActivity.class, new Intent()
                .putExtra(ImageFilterActivity.KEY_FILTER_IMAGE_PATH, photo.getAbsolutePath())
                .putExtra(ImageFilterActivity.KEY_IS_SHARE, true)).setup();
        ImageFilterActivity a = screen.get();
        // the invert filter (last in the list): applied twice it would give the blue back
        CameraTestSupport.tap(a.findViewById(R.id.btn_image_filter));
        pick(a, 14);
        confirmStep(a);
        CameraTestSupport.tap(a.findViewById(R.id.btn_image_crop));
        // Entry 1 of the crop list is the square ratio, which the width-equals-height check relies
        // on.
        pick(a, 1);  // 1:1
        confirmStep(a);
        // a caption: its English line comes from the cloud's translation
        CameraTestSupport.tap(a.findViewById(R.id.btn_image_subtitle));
        ((EditText) a.findViewById(R.id.et_input_subtitle_zh)).setText("On the road");
        TextView en = a.findViewById(R.id.tv_subtitle_en);
        // The English line is only filled once the cloud's translation has arrived.
        MediaTestSupport.waitFor("the translation", () -> "On the road".contentEquals(en.getText()));
        assertEquals("On the road", ((TextView) a.findViewById(R.id.tv_subtitle_zh)).getText().toString());
        confirmStep(a);

        // done: the edited photo is written beside the original, put in the album, and the share screen opens
        CameraTestSupport.tap(a.findViewById(R.id.btn_done));
        // peek leaves the intent queued, so the get call on the next line still returns it.
        MediaTestSupport.waitFor("the share screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        String saved = next.getStringExtra(SaveAndShareActivity.EXTRA_IMAGE_PATH);
        // The edit is saved as a new file; the original path is not reused.
        assertNotEquals(photo.getAbsolutePath(), saved);
        assertTrue(new File(saved).length() > 0);
        assertNotNull(AppLib.getInstance().localResMgr.imageDao.queryByFilePath(saved));
        assertTrue(a.isFinishing());
        // The screen is destroyed before decoding to show that the saved file outlives its
        // clean-up.
        screen.pause().stop().destroy();
        // the saved photo outlives the screen's clean-up; it is square, inverted once (yellow), with the caption at its foot
        Bitmap out = BitmapFactory.decodeFile(saved);
        assertNotNull(out);
        assertEquals(out.getWidth(), out.getHeight());
        // Sampling a quarter of the way down stays above the caption, which is checked in the
        // lower half. The filter was applied once, so blue (0,0,255) must read as yellow
        // (255,255,0).
        int px = out.getPixel(out.getWidth() / 2, out.getHeight() / 4);
        assertTrue(Integer.toHexString(px), Color.red(px) > 200 && Color.green(px) > 200 && Color.blue(px) < 60);
        int caption = 0;
        // The inverted background has almost no blue, so any pixel in the lower half with blue
        // above 150 must belong to the drawn caption; more than 20 such pixels are required.
        for (int y = out.getHeight() / 2; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                caption += Color.blue(out.getPixel(x, y)) > 150 ? 1 : 0;
            }
        }
        assertTrue("caption pixels: " + caption, caption > 20);

        // shared to WeChat friends as an image
        Intent sent = MediaTestSupport.shareToWechatFriend(Robolectric.buildActivity(SaveAndShareActivity.class, next).setup().get());
        assertEquals("image/*", sent.getType());
        // The shared stream must point at the saved file, matched by its name at the end of the
        // URI path.
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/" + new File(saved).getName()));
    }
}
