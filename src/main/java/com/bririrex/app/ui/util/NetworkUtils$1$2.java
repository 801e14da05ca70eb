package com.bririrex.app.ui.util;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.utils.VRunnable;

class NetworkUtils$1$2 extends VRunnable {
    /**
     * Stays -1 until vrun stores the connectDev result.
     */
    int connectResult = -1;

    final NetworkUtils$1 parent;

    NetworkUtils$1$2(final NetworkUtils$1 parent, String name) {
        super(name);
        this.parent = parent;
    }

    /**
     * Posts NetworkUtils$1$2$1 to the global UI handler, which reads connectResult.
     */
    @Override
    protected void afterRun() {
        VApplication.getApplication().globalUiHanlder.post(new NetworkUtils$1$2$1(this));
    }

    @Override
    public void vrun() {
        // Connects using the device's current loginLevel. Two result codes trigger side effects
        // here: a devMgr notification or a login-rejected toast.
        connectResult = DeviceRouterMgr.getInstance().connectDev(parent.device, parent.device.loginLevel, true, false, false);
        if (connectResult == 8194) {
            AppLib.getInstance().devMgr.notifyMessage(264451, parent.device);
        } else if (connectResult == 0x77000055) {
            VToast.makeShort(R.string.device_msg_login_rejectee);
        }
    }
}
