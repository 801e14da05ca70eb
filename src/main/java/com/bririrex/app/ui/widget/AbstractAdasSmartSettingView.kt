/*
 * Base view for ADAS setting screens. Subclasses receive a Device through updateView, which stores
 * it. showAdasInstallValidate later reads that device's bssid and devUuid, and after the user
 * confirms, it opens the install-validation popup. Detaching clears both the device and the
 * callback, so updateView must run again after reattaching before the validate dialog can appear.
 */
package com.bririrex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import com.fennera.youmera.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.bririrex.app.sdk.bz.devmgr.model.Device
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam
import com.bririrex.app.ui.util.popup.XPopupCommonUtils

/**
 * description： AdasSmartSettingView基类
 */
abstract class AbstractAdasSmartSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {


    /**
     * This is null until updateView runs, and null again after detach. While it is null,
     * showAdasInstallValidate returns without showing anything.
     */
    protected var device: Device? = null


    var settingCallBack: AdasSmartSettingCallBack? = null

    var actionCode: Int = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        device = null
        settingCallBack = null
    }

    /**
     * 更新view的显示内容
     */
    @CallSuper
    open fun updateView(device: Device) {
        // Overrides must call super so the stored device stays current for
        // showAdasInstallValidate.
        this.device = device
    }

    abstract fun onDestroy()

    fun showAdasInstallValidate() {
        val context = context ?: return
        val dev = this.device ?: return

        XPopupCommonUtils.showConfirm(
            context, "", context.getString(R.string.title_click_adasreset_tips),
            context.getString(R.string.title_jump_previewview),
            context.getString(R.string.common_cancel), {
                // The popup is built only on confirm. It uses the device held when the dialog
                // opened, so a later updateView does not change which device it validates.
                run {
                    //打开安装校验弹窗
                    XPopup.Builder(context)
                        .asCustom(AdasInstallValidatePopup(context).init(dev.bssid, dev.devUuid))
                        .show()
                }
            }
        )
    }

    /**
     * 设置adas项回调
     */
    interface AdasSmartSettingCallBack {
        /**
         * 切换Adas开关
         */
        fun switchAdasModel(cameraType: Int, model: GeneralParam?, isOpen: Int)
    }

}
