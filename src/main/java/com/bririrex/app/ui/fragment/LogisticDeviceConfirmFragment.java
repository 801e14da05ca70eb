/*
 * Shows a read-only summary of a logistic shipment (model, order number, packed parts, carrier and
 * tracking code, contact name, phone and address) and, on confirm, submits it through the repair
 * service. The host passes the LogisticDevice in through setParameters, onAttach takes the host
 * activity as the confirm listener, onCreateView binds the text views, and onActivityCreated fills
 * them and wires the button. The save runs in a background task with a waiting dialog around it.
 * The listener is told only when the save returns 0.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDevice;
import com.bririrex.app.sdk.bz.repairmgr.model.PartInfo;
import com.bririrex.app.sdk.bz.repairmgr.service.RepairService;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;
import java.util.List;

public class LogisticDeviceConfirmFragment extends AbsFragment {

    private View mRootView;

    /**
     * Set only by setParameters, which must be called before onActivityCreated because
     * initLogisticDetail reads its fields without a null check.
     */
    private LogisticDevice mLogisticDevice;

    private TextView mTvModel;

    private TextView mTvOrderNumber;

    private TextView mTvAccessories;

    private TextView mTvLogisticCompanyAndNumber;

    private TextView mTvNamePhoneAddress;

    private TextView mBtnConfirm;

    /**
     * Holds the host activity from onAttach until onDetach and is null outside that span, which
     * the null check after a save relies on.
     */
    private OnLogisticDeviceConfirmListener mOnLogisticDeviceConfirmListener;

    /**
     * Non-null only while a save is running; it is reset to null on dismissal so the next click
     * builds a fresh dialog.
     */
    private WaitingDialog mWaitingDialog;

    private RepairService mRepairService;

    public interface OnLogisticDeviceConfirmListener {
        void onLogisticDeviceConfirm();
    }

    @Override protected boolean isAutoGravityEnabled() {
        return false;
    }

    @Override public String getTitle() {
        return getString(R.string.confirm_message);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views bound there are ready for initLogisticDetail.
        mRepairService = AppLib.getInstance().repairMgr;
        initLogisticDetail();
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each click starts its own task; because onPreExecute creates a dialog only when
                // none exists, a second click while one is showing does not stack another dialog.
                SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
                    @Override protected Integer doInBackground(Object... params) {
                        return mRepairService.saveLogistic(mLogisticDevice);
                    }

                    @Override protected void onPostExecute(Integer result) {
                        super.onPostExecute(result);

                        // dismiss dialog
                        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
                            mWaitingDialog.dismiss();
                            mWaitingDialog = null;
                        }

                        // Any result other than 0 only closes the dialog; the listener hears about
                        // a 0 result and nothing else.
                        if (result == 0) {
                            if (null != mOnLogisticDeviceConfirmListener) {
                                mOnLogisticDeviceConfirmListener.onLogisticDeviceConfirm();
                            }
                        }
                    }

                    @Override protected void onPreExecute() {
                        super.onPreExecute();
                        // show dialog
                        if (null == mWaitingDialog) {
                            mWaitingDialog = WaitingDialog.createGeneralDialog(getActivity(),
                                    getString(R.string.comm_waiting));
                            mWaitingDialog.show();
                        }
                    }
                });
            }
        });
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface; attaching to any other context
        // fails at once with a RuntimeException.
        if (context instanceof OnLogisticDeviceConfirmListener) {
            mOnLogisticDeviceConfirmListener = (OnLogisticDeviceConfirmListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + "must be implements" + " OnLogisticDeviceConfirmListener!");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_logistic_device_confirm, container, false);

        mTvModel = (TextView) mRootView.findViewById(R.id.tv_model);
        mTvOrderNumber = (TextView) mRootView.findViewById(R.id.tv_order_number);
        mTvAccessories = (TextView) mRootView.findViewById(R.id.tv_pack_accessories);
        mTvLogisticCompanyAndNumber = (TextView) mRootView.findViewById(R.id.tv_logistic_company_and_number);
        mTvNamePhoneAddress = (TextView) mRootView.findViewById(R.id.tv_name_phone_address);
        mBtnConfirm = (TextView) mRootView.findViewById(R.id.btn_confirm);

        return mRootView;
    }

    @Override public void onDetach() {
        super.onDetach();
        // With the reference dropped here, a save that finishes after detach still closes its
        // dialog but notifies nobody.
        mOnLogisticDeviceConfirmListener = null;
    }

    @Override public void setParameters(Object object) {
        // Unchecked cast, so passing anything other than a LogisticDevice throws
        // ClassCastException here.
        mLogisticDevice = (LogisticDevice) object;
    }


    private void initLogisticDetail() {

        mTvModel.setText(mLogisticDevice.model);
        // MessageFormat substitutes the order number into the placeholder of the localized format
        // string.
        mTvOrderNumber.setText(
                MessageFormat.format(getString(R.string.apply_order_number_format), mLogisticDevice.orderNumber));
        List<PartInfo> partInfoList = mLogisticDevice.partInfo;

        StringBuilder sb = new StringBuilder();
        // Joins part names with a full-width comma and none after the last; for parts A, B, C the
        // text is "A，B，C", and an empty list gives an empty string.
        for (int i = 0; i < partInfoList.size(); i++) {
            PartInfo partInfo = partInfoList.get(i);
            if (i == partInfoList.size() - 1) {
                sb.append(partInfo.name);
                break;
            }
            sb.append(partInfo.name);
            sb.append("，");
        }

        mTvAccessories.setText(sb.toString());

        // Carrier and tracking code, and then name, phone and address, are joined with the same
        // full-width comma; StringBuilder appends a null field as the text null.
        StringBuilder logisticSb = new StringBuilder();
        logisticSb.append(mLogisticDevice.logisticsCompany);
        logisticSb.append("，");
        logisticSb.append(mLogisticDevice.logisticsCode);

        mTvLogisticCompanyAndNumber.setText(logisticSb.toString());

        StringBuilder applySb = new StringBuilder();
        applySb.append(mLogisticDevice.username);
        applySb.append("，");
        applySb.append(mLogisticDevice.phone);
        applySb.append("，");
        applySb.append(mLogisticDevice.address);

        mTvNamePhoneAddress.setText(applySb.toString());
    }
}
