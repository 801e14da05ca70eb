package com.bririrex.app.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.repairmgr.model.ApplyRepair;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.Repair;
import com.bririrex.app.sdk.bz.repairmgr.model.RepairDevice;
import com.bririrex.app.ui.activity.RepairActivity;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The camera sent back for repair: its courier and tracking number entered, confirmed (LogisticDeviceConfirmFragment) and recorded by the repair service. */
@RunWith(RobolectricTestRunner.class)
public class LogisticTest {
    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void shippingIsConfirmedAndRecorded() throws Exception {
        Screens.login("13300000037", "secret1", "Tom");
        ApplyRepair apply = new ApplyRepair();
        RepairDevice dev = new RepairDevice();
        dev.sn = "SN0000037";
        dev.model = "X1";
        dev.fault = "no power";
        apply.realname = "Tom";
        apply.phone = "13300000037";
        apply.qualityDevices = Collections.singletonList(dev);
        // The test requires saveRepair to return 0 before it goes on.
        assertEquals(0, AppLib.getInstance().repairMgr.saveRepair(apply));
        // The first queried repair supplies the order number checked on screen and the id used for
        // the shipping query at the end.
        Repair repair = AppLib.getInstance().repairMgr.queryRepairs().get(0);

        RepairActivity a = Robolectric.buildActivity(RepairActivity.class).setup().get();
        ListView list = Screens.find(a.findViewById(R.id.fl_contain), ListView.class);
        Screens.until(() -> list.getAdapter().getCount() == 1);
        // A row reads the model, two spaces, then the order number, for example "X1  " plus the
        // saved order number.
        assertEquals("X1  " + repair.orderNumber, list.getAdapter().getItem(0));
        // Idling the main looper lets the list lay out its rows before one of them is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Subtracting the first visible position turns adapter position 0 into a child index.
        CameraTestSupport.tap(list.getChildAt(0 - list.getFirstVisiblePosition()));
        CameraTestSupport.await("the shipping form", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);  // the list clicks once its press shows
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_logistics_company)).setText("SF Express");
        ((EditText) form.findViewById(R.id.et_logistics_code)).setText("SF1234567");
        ((EditText) form.findViewById(R.id.et_logistics_address)).setText("1 Harbour Road");
        CameraTestSupport.tap(form.getButton(DialogInterface.BUTTON_POSITIVE));

        Screens.until(() -> a.findViewById(R.id.tv_logistic_company_and_number) != null);
        // The separator is a full-width comma, not an ASCII one.
        assertEquals("SF Express，SF1234567", ((TextView) a.findViewById(R.id.tv_logistic_company_and_number)).getText().toString());
        // The {0} placeholder of the format string is replaced by the saved order number.
        assertEquals(a.getString(R.string.apply_order_number_format).replace("{0}", repair.orderNumber),
                ((TextView) a.findViewById(R.id.tv_order_number)).getText().toString());
        // the sender: the logged-in user's name and phone
        assertEquals("Tom，13300000037，1 Harbour Road", ((TextView) a.findViewById(R.id.tv_name_phone_address)).getText().toString());
        CameraTestSupport.tap(a.findViewById(R.id.btn_confirm));
        Screens.until(a::isFinishing);
        // The activity has finished only after confirming, so the record is read afterwards; it
        // must hold the typed tracking code and status 1.
        LogisticDetail shipped = AppLib.getInstance().repairMgr.queryLogisticDetail(repair.id);
        assertEquals("SF1234567", shipped.logisticsCode);
        assertEquals(1, shipped.status);
    }
}
