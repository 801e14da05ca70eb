package com.bririrex.app.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.repairmgr.model.SnStatus;
import com.bririrex.app.ui.widget.dialog.RepairCarDialog;

import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J36 warranty check by serial (WarrantyCheckActivity): the input checks, then the cloud's answer: not activated, then the warranty card. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyTest {

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void serialIsCheckedThenAskedOfTheCloud() throws Exception {
        Screens.cloud();
        Screens.resetTapGuard();
        WarrantyCheckActivity a = Robolectric.buildActivity(WarrantyCheckActivity.class).setup().get();
        EditText sn = a.findViewById(R.id.et_device_sn);
        View confirm = a.findViewById(R.id.tv_confirm);
        assertEquals(a.getString(R.string.tips_electronic_warranty_sn_input), tap(confirm));
        sn.setText("12#");
        assertEquals(a.getString(R.string.tips_sn_code_less_than_14_length), tap(confirm));
        // a serial the cloud has never seen matched to a camera
        sn.setText("SN00000000000036");
        assertEquals(a.getString(R.string.tips_sn_code_inactivated), tap(confirm));

        // once the app has matched it to its camera, the warranty card shows, in warranty
        SnStatus match = new SnStatus();
        match.setUuid("uuid-36");
        match.setSn("SN00000000000036");
        match.setProCode("11");
        match.setUseDateMs(System.currentTimeMillis());
        assertNotNull(AppLib.getInstance().repairMgr.snMatches(Collections.singletonList(match)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        confirm.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof RepairCarDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("SN:SN00000000000036", ((TextView) card.findViewById(R.id.tv_device_sn_code)).getText().toString());
        assertEquals(a.getString(R.string.repair_expire_time_inner), ((TextView) card.findViewById(R.id.tv_repair_status)).getText().toString());
    }

    /** A tap after the screen's 1.5 s guard against double taps; returns the toast. */
    private static String tap(View button) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.toastOf(button::performClick);
    }
}
