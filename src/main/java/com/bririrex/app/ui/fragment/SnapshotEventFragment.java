/*
 * Shows a device's snapshot album inside a live tab by wrapping a SnapshotEventView built from the
 * fragment arguments, and passes its selection events to the host activity, which onAttach
 * requires to be an OnMenuClickListener. The view reports selection changes through
 * mOnFileSelectListener, which caches the select-all flag, toggles the remind title and forwards
 * the state to the host. updateSelectAll and updateSelectMode let the host drive the view in
 * return. When the device needs a delayed album load, onCreateView shows a waiting dialog and sets
 * up a background step that fetches the photo list before the view loads its data.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.fragment.listener.OnMenuClickListener;
import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.bririrex.app.ui.handlerview.SnapshotEventView;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

public class SnapshotEventFragment extends LiveTabFragment {
    private static final String TAG         = SnapshotEventFragment.class.getSimpleName();
    private SnapshotEventView mSnapShotEventView;
    private boolean             mIsSelectAll;

    /**
     * Runs on each selection change from the view. mIsSelectAll is stored here because
     * updateSelectAll later reads it. The remind title is hidden while in select mode and shown
     * otherwise.
     */
    private AlbumListDisplay.IFileSelectListener mOnFileSelectListener = new AlbumListDisplay.IFileSelectListener() {

        @Override
        public void selectNumCallBack(int num, boolean isSelectMode, boolean isSelectAll) {
            if (mOnMenuClickListener != null) {
                mIsSelectAll = isSelectAll;
                updateRemindVisibility(isSelectMode ? View.GONE : View.VISIBLE);
                mOnMenuClickListener.onMenuClickCallback(isSelectMode, mIsSelectAll);
            }
        }

    };

    /**
     * Passes the tapped item's type, event count and used memory to the host unchanged; the
     * fragment keeps none of them.
     */
    private AlbumListDisplay.IFileSelectTypeListener mOnFileSelectTypeListener = new AlbumListDisplay.IFileSelectTypeListener() {

        @Override
        public void selectFileType(int type, int eventNum, int usedMemory) {
            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onItemClickCallback(type, eventNum,usedMemory);
            }
        }
    };

    private OnMenuClickListener mOnMenuClickListener;
    private WaitingDialog                       waitingDialog;

    /**
     * The background step needs a device from the view and returns false without one. The photo
     * list is fetched only when the current router is an NpdDeviceRouter, but initData(false) runs
     * for any router once a device exists.
     */
    private void loadDataForSerial(){
        new VTask<Object, Boolean>() {

            @Override
            protected Boolean doBackground(Object param) {
                Device device = mSnapShotEventView.getDevice();
                if(device != null) {
                    IDeviceRouter iDeviceRouter = DeviceRouterMgr.getInstance().router;
                    if (iDeviceRouter instanceof NpdDeviceRouter) {
                        ((NpdDeviceRouter) iDeviceRouter).getPhotoList(device);
                    }
                    mSnapShotEventView.initData(false);
                    return true;
                }
                return false;
            }

            // Only a true result dismisses the waiting dialog and clears the field; isShowing
            // skips a dialog that is already closed.
            @Override protected void doPost(Boolean result) {
                if (result) {
                    if(waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                        waitingDialog = null;
                    }
                }
            }
        };
    }


    /**
     * Forwards to the activity's enableAutoGrivate only when the activity is still alive and is an
     * AbsActionbarActivity; otherwise nothing happens.
     */
    @Override
    public void enableGravity(boolean enable, boolean updateStatus) {
        if(activity != null && !activity.isFinishing() && activity instanceof AbsActionbarActivity)
            ((AbsActionbarActivity)activity).enableAutoGrivate(enable, updateStatus);
    }

    @Override
    public void onAttach(Context context) {
        // The host is checked and stored before super.onAttach, so a host lacking
        // OnMenuClickListener fails at once with a RuntimeException and the select listeners have
        // a target from the start.
        if (!(context instanceof OnMenuClickListener)) {
            throw new RuntimeException(context.toString() + "must implements OnMenuClickCallbackListener");
        }
        mOnMenuClickListener = (OnMenuClickListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        VLog.v(TAG, "onCreateView");
        mSnapShotEventView = new SnapshotEventView(getActivity());
        // The arguments are copied into a fresh Intent because the view's init reads its setup
        // from an Intent.
        Intent intent = new Intent();
        intent.putExtras(getArguments());
        mSnapShotEventView.init(intent);
        mSnapShotEventView.setOnFileSelectListener(mOnFileSelectListener);
        mSnapShotEventView.setOnFileSelectTypeListener(mOnFileSelectTypeListener);
        updateRemindVisibility(View.VISIBLE);
        enableGravity(false,false);
        // When VerConstant marks this device for delayed album loading, the waiting dialog is
        // shown first and stays until doPost sees a true result.
        if(VerConstant.needDelayLoadDeviceAlbum(mSnapShotEventView.getDevice())){
            waitingDialog = WaitingDialog.createGeneralDialog(getContext(), getString(R.string.comm_waiting));
            waitingDialog.show();
            loadDataForSerial();
        }
        return mSnapShotEventView;
    }

    @Override
    public void onDestroy() {
        // The view is released and set to null, so the null checks in the other callbacks skip it
        // afterwards.
        super.onDestroy();
        if (mSnapShotEventView != null) {
            mSnapShotEventView.onDestroy();
            mSnapShotEventView = null;
        }
    }

    @Override
    public void tabFragmentAppear(boolean fromSwipe) {
        if(mSnapShotEventView != null) {
            mSnapShotEventView.notifyUpdateThumb();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // enableGravity(false, false) is applied again each time the fragment is shown, as
        // onCreateView does.
        if (!hidden) {
            enableGravity(false, false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(mSnapShotEventView != null) {
            mSnapShotEventView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mSnapShotEventView != null) {
            mSnapShotEventView.onPause();
        }
    }

    @Override
    public void updateRemindVisibility(int visibility) {
        if (activity != null) {
            if (mSnapShotEventView != null)
                mSnapShotEventView.setRemindTitleVisibility(visibility);
        }
    }

    /**
     * Toggles on the select-all state last reported through mOnFileSelectListener: if everything
     * was selected, the selection is cancelled; otherwise all items are selected. The view must
     * exist, so call this only between onCreateView and onDestroy.
     */
    public void updateSelectAll() {
        if (mIsSelectAll) {
            mSnapShotEventView.selectCancel();
        } else {
            mSnapShotEventView.selectAll();
        }
    }

    /**
     * Unlike updateSelectAll, this asks the view for its current mode instead of using a cached
     * flag; intoSelectMode is given null.
     */
    public void updateSelectMode() {
        if (mSnapShotEventView.isSelectMode()) {
            mSnapShotEventView.exitSelectMode();
        } else {
            mSnapShotEventView.intoSelectMode(null);
        }
    }
}
