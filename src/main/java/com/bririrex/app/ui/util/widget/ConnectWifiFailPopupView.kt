/*
 * Shows a centered popup after a Wi-Fi connection fails, with the device's SSID and password, and
 * copies that password to the clipboard. init must run before the popup is created, because
 * onCreate reads the lateinit device. init also subscribes to message 143413 from the device
 * manager, and any dismissal made through this class unsubscribes.
 */
package com.bririrex.app.ui.util.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.fennera.youmera.R
import com.fennera.youmera.databinding.PopupCommonConnectWifiFailBinding
import com.lxj.xpopup.core.CenterPopupView
import com.bririrex.app.VApplication
import com.bririrex.app.sdk.AppLib
import com.bririrex.app.sdk.bz.devmgr.model.Device
import com.bririrex.app.sdk.framework.IMsgObserver
import com.bririrex.app.sdk.sharedata.VParams
import com.bririrex.app.ui.activity.SearchDeviceActivity
import com.bririrex.app.ui.util.DeviceConnectUtils
import java.text.MessageFormat

class ConnectWifiFailPopupView(context: Context) : CenterPopupView(context), IMsgObserver {

    private lateinit var device: Device

    /**
     * Both buttons and the message handler close the popup through this override, so the
     * registration made in init is removed each time.
     */
    override fun dismiss() {
        AppLib.getInstance().devMgr.unRegister(this)
        super.dismiss()
    }

    fun init(device: Device): ConnectWifiFailPopupView {
        this.device = device
        AppLib.getInstance().devMgr.register(143413, this)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_connect_wifi_fail
    }

    override fun msgArrival(what: Int, obj: Any?): Boolean {
        when (what) {
            143413 -> {
                // Dismissal is posted to the current activity's UI thread because the message may
                // arrive off the main thread.
                VApplication.getApplication().curActivity.runOnUiThread {
                    dismiss()
                }

            }

        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupCommonConnectWifiFailBinding.bind(popupImplView)
        binding.tvSubContent.text =
            MessageFormat.format(
                context.getString(R.string.connect_wifi_to_system_ssid_pwd),
                device.ssid,
                device.wifiPwd
            )
        // The password is copied when the popup is created, before either button is tapped, so it
        // is already on the clipboard when the system Wi-Fi screen opens.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", device.wifiPwd)
        clipboard.setPrimaryClip(clip)
        binding.tvPos.setOnClickListener {
            this.dismiss()
            // For a bssid of AA, the stored key is AA_tagboolean. The popup is dismissed first,
            // then the flag is set, and only then are the system Wi-Fi settings opened.
            val key: String = String.format("%s_tagboolean", device.bssid)
            VParams.putParam(key, true)

            if (VApplication.getApplication().curActivity is SearchDeviceActivity) {
                (VApplication.getApplication().curActivity as SearchDeviceActivity).saveWifiSystemConnected()
            }
            DeviceConnectUtils.tryOpenSystemWifiView(true)

        }
        binding.tvNeg.setOnClickListener {
            this.dismiss()
        }
    }

}
