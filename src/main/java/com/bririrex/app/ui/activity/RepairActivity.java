package com.bririrex.app.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDevice;
import com.bririrex.app.sdk.bz.repairmgr.model.Repair;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.LogisticDeviceConfirmFragment;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sale repairs (from a repair notice, extra "uuid"): the user's repair orders; picking one
 * asks how the camera was sent back, then opens its confirmation (LogisticDeviceConfirmFragment),
 * which saves the shipping details and closes.
 */
public class RepairActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener,
        LogisticDeviceConfirmFragment.OnLogisticDeviceConfirmListener {

    private final List<Repair> repairs = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.title_electronic_warranty_check);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.fl_contain);
        listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        root.addView(listView);
        setContentView(root);
        new VTask<Object, List<Repair>>() {
            @Override
            protected List<Repair> doBackground(Object param) {
                return AppLib.getInstance().repairMgr.queryRepairs();
            }

            @Override
            protected void doPost(List<Repair> list) {
                if (list == null || isFinishing()) {
                    return;
                }
                repairs.addAll(list);
                for (Repair r : list) {
                    adapter.add(r.model + "  " + r.orderNumber);
                }
                adapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Repair repair = repairs.get(position);
        new VTask<Object, LogisticDetail>() {
            @Override
            protected LogisticDetail doBackground(Object param) {
                return AppLib.getInstance().repairMgr.queryLogisticDetail(repair.id);
            }

            @Override
            protected void doPost(LogisticDetail detail) {
                if (!isFinishing()) {
                    askShipping(repair, detail);
                }
            }
        };
    }

    /** The courier, tracking number and return address of the camera sent back (known ones filled in), then their confirmation. */
    private void askShipping(final Repair repair, LogisticDetail detail) {
        final View form = View.inflate(this, R.layout.dialog_logistic_input, null);
        final EditText company = form.findViewById(R.id.et_logistics_company), code = form.findViewById(R.id.et_logistics_code);
        if (detail != null) {
            company.setText(detail.logisticsCompany);
            code.setText(detail.logisticsCode);
        }
        new AlertDialog.Builder(this).setTitle(R.string.confirm_message).setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    User user = AppLib.getInstance().userMgr.getUser();
                    LogisticDevice device = new LogisticDevice();
                    device.id = repair.id;
                    device.model = repair.model;
                    device.orderNumber = repair.orderNumber;
                    device.partInfo = new ArrayList<>();
                    device.logisticsCompany = company.getText().toString().trim();
                    device.logisticsCode = code.getText().toString().trim();
                    device.username = user.nickName;
                    device.phone = user.phoneNo;
                    device.address = ((EditText) form.findViewById(R.id.et_logistics_address)).getText().toString().trim();
                    LogisticDeviceConfirmFragment page = new LogisticDeviceConfirmFragment();
                    page.setParameters(device);
                    listView.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_contain, page)
                            .addToBackStack(null).commitAllowingStateLoss();
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onLogisticDeviceConfirm() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            listView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
