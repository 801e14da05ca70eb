package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.TrafficPurchaseOrder;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.app.ui.widget.dialog.FlowPayDialog;
import com.bririrex.app.ui.widget.dialog.SimFlowHandleSuccessDlg;
import com.bririrex.stub.server.Accounts;
import com.bririrex.stub.server.CloudStandIn;
import com.bririrex.stub.server.Devnet;
import com.fennera.youmera.R;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Data plans of a 4G camera's SIM from its SIM page: a plan (SimFlowBusinessUcpaasActivity), a SIM-box package, a plan paid partly with points; payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SimFlowTest {
    private static final String NAME = "13300000032", ICCID = "89860000000000000032";
    private Device dev;

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        Accounts.Account a = Screens.cloud().accounts.add(NAME, "secret1", "Tom");
        if (a != null) {
            a.totalPoints = 200;
        }
        Screens.login(NAME, "secret1", "Tom");
        // the 4G camera as the camera list knows it, with its data SIM
        dev = new Device();
        dev.devUuid = "4G0000000032";
        dev.bssid = "00:11:22:33:44:32";
        dev.simCardParamInfo.simCcid = ICCID;
        dev.simCardParamInfo.dataRemainTraffic = 100;
        AppLib.getInstance().devMgr.addDevice(dev);
    }

    @After
    public void tearDown() {
        AppLib.getInstance().devMgr.deleteDevice(dev);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")  // a common phone, its texts measured as on one
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void planIsPickedAndItsPaymentLeftUnpaid() throws Exception {
        SimFlowBusinessUcpaasActivity a = open(R.id.sim_flow_handle_ly, SimFlowBusinessUcpaasActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.grid_sim_card_plan), detail = a.findViewById(R.id.listview_sim_card_plan_detail);
        Screens.until(() -> grid.getAdapter().getCount() == 2);
        a.onWindowFocusChanged(true);  // the waiting dialog gone, the page has focus again and places its purchase bar
        assertBarLastAtFoot(a);
        assertEquals("100", ((TextView) a.findViewById(R.id.tv_sim_flow_surplus)).getText().toString());
        assertEquals("1GB/30 days", text(grid.getAdapter().getView(0, null, grid), R.id.tv_plan_flow));
        // the plans of the picked group are listed below it
        assertEquals(3, detail.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        assertEquals(1, detail.getAdapter().getCount());
        assertBarLastAtFoot(a);
        grid.performItemClick(null, 0, 0);
        assertEquals(3, detail.getAdapter().getCount());

        int before = orders().size();
        CameraTestSupport.tap(a.findViewById(R.id.tv_purchase));
        assertEquals(a.getString(R.string.sim_rateplan_pay_cancel), Screens.toastOf(() -> payWith(R.id.pay_alipay)));
        List<TrafficPurchaseOrder> orders = orders();
        assertEquals(before + 1, orders.size());
        assertEquals("1GB/month", orders.get(0).packageName);
        assertEquals(0, orders.get(0).status);

        // the SIM page's bottom entry opens the same form to buy a new card, which asks for the address
        SimFlowBusinessUcpaasActivity card = open(R.id.bottom_area, SimFlowBusinessUcpaasActivity.class);
        assertEquals(card.getString(R.string.title_sim_buy), text(card.getWindow().getDecorView(), R.id.tv_purchase));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plansAndChosenPriceReadInFullAt320x470() throws Exception {
        SimFlowBusinessUcpaasActivity a = open(R.id.sim_flow_handle_ly, SimFlowBusinessUcpaasActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.grid_sim_card_plan);
        Screens.until(() -> grid.getAdapter().getCount() == 2);
        CameraTestSupport.tap(grid.getChildAt(1));  // the 12GB plan
        TextView price = a.findViewById(R.id.tv_sim_package_price);
        CameraTestSupport.await("the 12GB plan's price", 5000, () -> "100.0".equals(price.getText().toString()));
        assertTrue(CameraTestSupport.inWindow(price));
        // the chosen tile and the other: each line whole in its 64 dp tile, readable on it (the struck-out price a gray)
        for (int i = 0; i < 2; i++) {
            int bg = ((GradientDrawable) grid.getChildAt(i).getBackground()).getColor().getDefaultColor();
            for (int id : new int[] {R.id.tv_plan_flow, R.id.tv_plan_price, R.id.tv_plan_price_origin}) {
                TextView t = grid.getChildAt(i).findViewById(id);
                double l1 = Color.luminance(t.getCurrentTextColor()) + 0.05, l2 = Color.luminance(bg) + 0.05;
                assertTrue(CameraTestSupport.inWindow(t) && Math.max(l1, l2) / Math.min(l1, l2) >= (id == R.id.tv_plan_price_origin ? 3.5 : 4.5));
            }
        }
    }

    @Test
    public void simBoxPackageAndPointsPlan() throws Exception {
        SimFlowBusinessSimBoxActivity box = open(R.id.setting_btn, SimFlowBusinessSimBoxActivity.class);
        AdapterView<?> addOns = box.findViewById(R.id.grid_sim_card_come_on_package_simbox);
        AdapterView<?> plans = box.findViewById(R.id.grid_sim_card_new_package_simbox);
        Screens.until(() -> plans.getAdapter().getCount() == 2);
        assertEquals(1, addOns.getAdapter().getCount());
        int before = orders().size();
        addOns.performItemClick(null, 0, 0);
        assertEquals(box.getString(R.string.sim_rateplan_handle_wxpay_no_ready), Screens.toastOf(() -> payWith(R.id.pay_wechat)));
        assertEquals("1GB add-on", orders().get(0).packageName);

        // 100 of the 200 points pay 1.00 of the first plan (10.00; up to 1.00 may be paid with points), and reach the order
        SimFlowBusinessActivity pts = open(R.id.ratePlan_more_layout, SimFlowBusinessActivity.class);
        TextView price = pts.findViewById(R.id.pay_price);
        Screens.until(() -> "\u00A510.00".equals(price.getText().toString()));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(pts.findViewById(R.id.use_point_check)));
        assertEquals("\u00A59.00", price.getText().toString());
        assertEquals("\u00A59.00", ((TextView) pts.findViewById(R.id.pay_total_price)).getText().toString());
        assertEquals("Use 100 of your 200 points to save \u00A51.0", text(pts.getWindow().getDecorView(), R.id.point_deduction_tip));
        assertEquals(pts.getString(R.string.sim_rateplan_pay_cancel), Screens.toastOf(() -> CameraTestSupport.tap(pts.findViewById(R.id.confirm_pay_btn))));
        assertEquals(before + 2, orders().size());
        String id = orders().get(0).orderId;
        JSONObject order = CloudStandIn.get().devnet.orders.values().stream().filter(o -> o.optString("orderId").equals(id)).findFirst().get();
        assertEquals(100, order.optInt("points"));
        assertEquals(9.0, order.optDouble("payFee"), 0.001);
        // a dearer plan (27.00, up to 2.70 with points): the tip follows it, all 200 points
        AdapterView<?> grid = pts.findViewById(R.id.rateplan_grid);
        CameraTestSupport.tap(grid.getChildAt(1).findViewById(R.id.root));
        assertEquals("Use 200 of your 200 points to save \u00A52.0", text(pts.getWindow().getDecorView(), R.id.point_deduction_tip));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidPlanIsAddedToTheCard() throws Exception {
        SimFlowBusinessUcpaasActivity a = open(R.id.sim_flow_handle_ly, SimFlowBusinessUcpaasActivity.class);
        Screens.until(() -> ((AdapterView<?>) a.findViewById(R.id.grid_sim_card_plan)).getAdapter().getCount() == 2);
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(a.findViewById(R.id.tv_purchase)));  // the bar below the plans at 320x470
        payWith(R.id.pay_alipay);
        // the app asks the server until it has the payment, then reads the card again
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof FlowPayDialog);
        assertEquals(a.getString(R.string.pay_success), text(ShadowDialog.getLatestDialog(), R.id.tv_paystatus));
        assertEquals("10.0", text(ShadowDialog.getLatestDialog(), R.id.tv_pay_price));
        assertEquals(1024.0, AppLib.getInstance().devnetMgr.simflowDao.getLastSimBaseinfo(ICCID).remainFlow, 0.001);
        assertEquals(30, (dev.simCardParamInfo.expiryDate - System.currentTimeMillis() + 3600000L) / 86400000L);
        // the SIM page reads the data the card now holds
        assertEquals(1024, dev.simCardParamInfo.dataRemainTraffic);
        assertEquals(1024, dev.simCardParamInfo.dataTotalTraffic);
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paymentConfirmedAfterTheSimBoxIsLeftShowsNoDialog() throws Exception {
        SimFlowBusinessSimBoxActivity box = open(R.id.setting_btn, SimFlowBusinessSimBoxActivity.class);
        AdapterView<?> plans = box.findViewById(R.id.grid_sim_card_new_package_simbox);
        Screens.until(() -> plans.getAdapter().getCount() == 2);
        double before = AppLib.getInstance().devnetMgr.simflowDao.getLastSimBaseinfo(ICCID).remainFlow;
        plans.performItemClick(null, 0, 0);
        payWith(R.id.pay_alipay);
        box.finish();  // the user leaves while the app asks the server for the payment
        Screens.until(() -> AppLib.getInstance().devnetMgr.simflowDao.getLastSimBaseinfo(ICCID).remainFlow > before);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(!(shown instanceof SimFlowHandleSuccessDlg) || !shown.isShowing());
    }

    /**
     * Alipay paying (only here, billing answers unpaid): the payment service tells the server, which marks the
     * order paid and adds its plan to the card (data, and days after the present expiry), and the app hears "paid" (9000).
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) throws Exception {
            String id = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            Devnet net = CloudStandIn.get().devnet;
            JSONObject o = net.orders.values().stream().filter(x -> x.optString("orderId").equals(id)).findFirst().get();
            JSONObject plan = net.findPlan(o.optString("ratePlanCode")), s = net.sim(o.optString("iccid"));
            long now = System.currentTimeMillis();
            o.put("payStatus", 1);
            s.put("status", 1).put("remainFlow", s.optDouble("remainFlow") + plan.optDouble("flow"))
                    .put("expiryDate", Math.max(now, s.optLong("expiryDate")) + plan.optInt("duration") * 86400000L);
            net.records(s.optString("iccid")).add(new JSONObject().put("packageName", plan.optString("packageName"))
                    .put("flow", plan.optDouble("flow")).put("time", now).put("type", 1));
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /** The purchase bar lies at the screen's foot, below the rules row and the texts the page fills. */
    private static void assertBarLastAtFoot(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        int bar = top(a.findViewById(R.id.rl_purchse));
        assertEquals(a.getWindow().getDecorView().getHeight(), bar + a.findViewById(R.id.rl_purchse).getHeight());
        for (int id : new int[] {R.id.ly_sim_card_buy_tip, R.id.tv_package_hint, R.id.tv_sim_flow_surplus}) {
            View v = a.findViewById(id);
            assertTrue(top(v) + v.getHeight() <= bar);
        }
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the SIM page as the camera's 4G sheet does, taps the entry and opens the screen it leads to. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SimManage4UcpaasActivity.class)
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid);
        SimManage4UcpaasActivity page = Robolectric.buildActivity(SimManage4UcpaasActivity.class, i).setup().get();
        CameraTestSupport.tap(page.findViewById(entry));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The card's orders on the server, newest first, through the app's order history query. */
    private static List<TrafficPurchaseOrder> orders() {
        return AppLib.getInstance().devnetMgr.simflowDao.queryOrderPageByIccid(ICCID, 1);
    }

    /** Picks the payment in the pay sheet. */
    private static void payWith(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }
}
