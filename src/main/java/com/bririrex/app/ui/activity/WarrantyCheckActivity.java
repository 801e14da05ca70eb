/*
 * Lets the user type or scan a device serial number, asks the server for its warranty state, and
 * shows either a toast or a RepairCarDialog holding the returned record. A confirm tap goes
 * through check, which validates the input and shows the waiting dialog, and then through checkSn,
 * whose doPost closes that dialog and branches on the server code and on the first record's
 * status. The scan button first asks for camera permission and then launches the scanner through
 * barcodeLauncher, which writes its result back into the serial field. Both dialogs are kept in
 * fields so they can be replaced, or closed in onDestroy.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;

import com.fennera.youmera.R;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.NetworkUtils;
import com.bririrex.app.ui.util.PermissionUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.RepairCarDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WarrantyCheckActivity extends AbsActionbarActivity implements View.OnClickListener {

    public static final String TAG = "SlideAboutActivity";
    private ImageView ivScanSn;
    private EditText etSn;
    private TextView tvConfirm;
    private WaitingDialog waitingDialog;
    private RepairCarDialog dialog;


    /**
     * Opens this screen only once NetworkUtils.doInternetActivate reports a connection; otherwise
     * the user gets a please-connect toast. The same start-or-toast step sits in both onPreConn
     * and onConnectResult, so the screen opens from whichever callback reports the connected
     * state.
     */
    public static void navigationWarrantyCheck(Context context) {
        NetworkUtils.doInternetActivate( new NetworkConnectListener() {
            @Override
            public boolean onPreConn( boolean isConnected, boolean isBack) {
                if (!isConnected) {
                    VToast.makeShort( R.string.comm_msg_please_net_connected);
                } else {
                    Intent intent = new Intent( context, WarrantyCheckActivity.class);
                    context.startActivity( intent);
                }
                // The connection state is handed back to NetworkUtils as this callback's result.
                return isConnected;
            }

            @Override
            public boolean onConnecting() {
                return false;
            }

            @Override
            public void onConnectResult(boolean isConnected, boolean isBack) {
                if (!isConnected) {
                    VToast.makeShort( R.string.comm_msg_please_net_connected);
                } else {
                    Intent intent = new Intent( context, WarrantyCheckActivity.class);
                    context.startActivity( intent);
                }
            }

            @Override
            public void onException(int tag) {

            }
        });
    }

    @Override
    protected boolean isSwipeBackEnabled() {
       return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty_check);
        initActionBar();
        initView();
        initListener();

    }

    private void initActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.title_electronic_warranty_check);
        }
    }
    /**
     * Registered as a field initializer because AndroidX accepts result registrations only before
     * the activity reaches STARTED. An empty or cancelled scan leaves the field as it was;
     * otherwise the scanned text replaces it and the cursor moves to its end.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if(!TextUtils.isEmpty(result.getContents())){
                    etSn.setText(result.getContents());
                    etSn.setSelection(result.getContents().length());
                }
            });

    private void initListener() {
        ivScanSn.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initView() {
        ivScanSn = findViewById(R.id.iv_sn_scan);
        etSn = findViewById(R.id.et_device_sn);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy so no dialog window stays attached to the
        // finishing activity.
        dismissWaiteDialog();
        dismissRepairCarDialog();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // for action bar
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sn_scan:
                // The scan starts only from the permission callback, and the null return just
                // satisfies that callback's return type. ScanQRCodeActivity serves as the capture
                // screen, and its result arrives in barcodeLauncher.
                PermissionUtils.requestCameraPermission(this, () -> {
                            barcodeLauncher.launch(new ScanOptions().setCaptureActivity(ScanQRCodeActivity.class));
                        return null;
                });
                break;
            case R.id.tv_confirm:
                check(etSn.getText().toString());
                break;
        }

    }
    /**
     * The checks run in order: a tap for which TouchUtils.debounce(1500L) returns true is dropped
     * silently, then an empty field and a serial rejected by StringUtils.isSnValid each end with a
     * toast. Only a passing serial shows the waiting dialog and starts the query.
     */
    private void check(String sn) {
        if (TouchUtils.debounce(1500L)) return;
        if(TextUtils.isEmpty(sn)){
            VToast.makeLong(R.string.tips_electronic_warranty_sn_input);
            return;
        }
        if(!StringUtils.isSnValid(sn)){
            VToast.makeLong(R.string.tips_sn_code_less_than_14_length);
            return;
        }
        // The waiting dialog is reused while the field still holds it, because dismissWaiteDialog
        // clears the field only after closing a showing dialog.
        if (waitingDialog == null) {
            waitingDialog = WaitingDialog.createGeneralDialog(getContext(), getString(R.string.comm_waiting));
        }
        if(!waitingDialog.isShowing()){
            waitingDialog.show(20);
        }
        checkSn(sn);

    }

    private void checkSn(String sn) {
        // The single serial is wrapped in a one-element set because the query takes a set and
        // answers with a list of records.
        new VTask<Set<String>, ServerRst<List<DeviceSnInfo>>>(new HashSet<String>(Collections.singletonList(sn))) {
            @Override
            protected ServerRst<List<DeviceSnInfo>> doBackground(Set<String> snParam) {
                return AppLib.getInstance().repairMgr.querySnStatusNew(snParam);
            }

            @Override
            protected void doPost(ServerRst<List<DeviceSnInfo>> result) {
                // The waiting dialog is closed first, so every outcome below, including a null
                // result, leaves no spinner behind.
                dismissWaiteDialog();
                // A null result is shown as a network error. Server code 2 is tested before
                // isSuccess, so a missing serial always gets its own message.
                if(result==null){
                    VToast.makeLong(R.string.svr_network_err);
                } else {
                    // 2: the SN does not exist
                    if(result.code==2){
                        VToast.makeLong(R.string.tips_sn_code_no_exit);
                        return;
                    }
                    if(result.isSuccess()){
                        // A success with no records is also shown as a network error; otherwise
                        // only the first record is read, which matches the single serial that was
                        // sent.
                        if(result.result==null||result.result.isEmpty()){
                            VToast.makeLong(R.string.svr_network_err);
                            return;
                        }
                        DeviceSnInfo deviceSnInfo = result.result.get(0);
                        // Status 1 and status 2 end in toasts, 3 and 4 open the detail dialog, and
                        // any other value shows the query-failed toast; for example, status 4 goes
                        // straight to showRepairCarDialog.
                        switch (deviceSnInfo.getStatus()){
                            case 1:
                                VToast.makeLong(R.string.tips_sn_code_inactivated);
                                break;
                            case 2:
                                VToast.makeLong(R.string.tips_sn_code_no_exit);
                                break;
                            case 3:
                            case 4:
                                showRepairCarDialog(deviceSnInfo);
                                break;
                            default:
                                VToast.makeLong(R.string.tips_query_sn_code_fail);
                                return;
                        }
                    }else {
                        VToast.makeLong(R.string.svr_network_err);
                    }
                }
            }

        };
    }

    private void showRepairCarDialog(DeviceSnInfo deviceSnInfo) {
        // Any dialog that is still showing is closed first, so at most one detail dialog is on
        // screen.
        dismissRepairCarDialog();
        dialog = new RepairCarDialog(this);
        dialog.updateView(deviceSnInfo);
        dialog.show();
    }

    /**
     * The field is cleared only when a showing dialog is dismissed; a dialog that was created but
     * is hidden stays in the field for check to reuse.
     */
    private void dismissWaiteDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    private void dismissRepairCarDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
