package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowPackage;
import com.bririrex.app.sdk.bz.devnet.model.SimOrder;
import com.bririrex.app.sdk.bz.pay.business.AliPay;
import com.bririrex.app.sdk.bz.pay.business.PayService;
import com.bririrex.app.sdk.bz.pay.business.WechatPay;
import com.bririrex.app.sdk.bz.pay.listener.PayCallback;
import com.bririrex.app.sdk.bz.vod.model.SimRatePlan;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.SimFlowHandleFragment;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ActivitySimFlowBusinessBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data plans paid partly with points: two tabs (base plans, add-on data), each a
 * SimFlowHandleFragment with its plan grid, months, point deduction and payment choice; the
 * pay button creates the order and hands it to the chosen payment stand-in.
 */
public class SimFlowBusinessActivity extends AbsActionbarActivity implements View.OnClickListener {

    /** Money per point for the deduction. */
    public double rateplanDiscount;
    private ActivitySimFlowBusinessBinding binding;
    private final SimFlowHandleFragment[] pages = new SimFlowHandleFragment[2];
    private Device dev;
    private SimflowDao simflowDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                getIntent().getStringExtra("extra_bssid"));
        if (dev == null || dev.simCardParamInfo == null) {
            finish();
            return;
        }
        simflowDao = AppLib.getInstance().devnetMgr.simflowDao;
        binding = ActivitySimFlowBusinessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.sim_flow_purchase_title);
        pages[0] = new SimFlowHandleFragment(this);
        pages[1] = new SimFlowHandleFragment(this);
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        binding.mainFlowHandleTab.setOnClickListener(this);
        binding.incrementFlowHandleTab.setOnClickListener(this);
        binding.confirmPayBtn.setOnClickListener(this);
        // the tabs show once the user's points are known (their deduction needs them)
        loadPlans();
    }

    private void selectTab(int index) {
        binding.pager.setCurrentItem(index);
        binding.mainFlowHandleTab.setSelected(index == 0);
        binding.incrementFlowHandleTab.setSelected(index == 1);
        for (int i = 0; i < pages.length; i++) {
            pages[i].tabFragmentAppear(i == index);
        }
        onPriceChanged(pages[index].getPayPrice());
    }

    /** Plan type 1 fills the base-plan tab, type 2 the add-on tab. */
    private void loadPlans() {
        final String iccid = dev.simCardParamInfo.simCcid;
        new VTask<Object, List<List<SimRatePlan>>>() {
            @Override
            protected List<List<SimRatePlan>> doBackground(Object param) {
                if (AppLib.getInstance().userMgr.updateUserPoints(AppLib.getInstance().userMgr.getUser()) != 0) {
                    return null;
                }
                SimBaseinfo info = simflowDao.checkSimBaseinfo(iccid, false);
                rateplanDiscount = info != null ? info.discount : 0;
                List<List<SimRatePlan>> all = new ArrayList<>();
                for (int type = 1; type <= 2; type++) {
                    List<SimRatePlan> plans = new ArrayList<>();
                    HashMap<Long, List<SimFlowPackage>> map = simflowDao.queryFlowPackage(iccid, type, 12, 0, null);
                    if (map != null) {
                        for (List<SimFlowPackage> group : map.values()) {
                            for (SimFlowPackage p : group) {
                                plans.add(toPlan(p));
                            }
                        }
                    }
                    all.add(plans);
                }
                return all;
            }

            @Override
            protected void doPost(List<List<SimRatePlan>> all) {
                if (isFinishing()) {
                    return;
                } else if (all == null) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                    finish();
                    return;
                }
                selectTab(0);
                for (int i = 0; i < pages.length; i++) {
                    pages[i].setRatePlanAdapterData(all.get(i));
                }
                pages[0].refreshDeducationPoint();
                pages[0].refreshPayStyle();
            }
        };
    }

    private static SimRatePlan toPlan(SimFlowPackage p) {
        SimRatePlan plan = new SimRatePlan();
        plan.id = p.id;
        plan.ratePlanCode = p.ratePlanCode;
        plan.packageName = p.packageName;
        plan.price = p.price;
        plan.originPrice = p.originPrice;
        plan.discountPrice = p.discountPrice;
        plan.flow = p.flow;
        plan.duration = p.duration;
        plan.mode = p.mode;
        plan.effectType = p.effectType;
        plan.region = p.region;
        plan.category = p.category;
        plan.ratePlanDiscount = p.ratePlanDiscount;
        return plan;
    }

    public void onPriceChanged(BigDecimal price) {
        if (binding != null) {
            binding.payPrice.setText("\u00A5" + price);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.mainFlowHandleTab) {
            selectTab(0);
        } else if (v == binding.incrementFlowHandleTab) {
            selectTab(1);
        } else if (v == binding.confirmPayBtn) {
            pay(pages[binding.pager.getCurrentItem()]);
        }
    }

    private void pay(final SimFlowHandleFragment page) {
        if (page.selectSimRatePlan == null) {
            return;
        }
        final String code = page.selectSimRatePlan.ratePlanCode;
        new VTask<Object, SimOrder>() {
            @Override
            protected SimOrder doBackground(Object param) {
                return simflowDao.createOrder(dev.simCardParamInfo.simCcid, code, null);
            }

            @Override
            protected void doPost(SimOrder order) {
                if (order == null) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                    return;
                }
                int cents = page.getPayPrice().multiply(new BigDecimal(100)).intValue();
                String title = getString(R.string.sim_flow_purchase_title);
                PayCallback callback = new PayCallback() {
                    @Override
                    public void onSuccess() {
                        VToast.makeLong(R.string.title_pay_success_dialog_hint);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode) {
                        VToast.makeLong(R.string.sim_rateplan_buy_pay_failed);
                    }

                    @Override
                    public void onCancel() {
                        VToast.makeLong(R.string.sim_rateplan_pay_cancel);
                    }
                };
                int points = page.isUsePointDeduction ? page.deducationPoint : 0;
                long now = System.currentTimeMillis();
                if (page.isUseWxPay) {
                    PayService.pay(new WechatPay(SimFlowBusinessActivity.this, order.orderId, title, cents, points, now), callback);
                } else {
                    PayService.pay(new AliPay(SimFlowBusinessActivity.this, order.orderId, title, cents, points, now), callback);
                }
            }
        };
    }
}
