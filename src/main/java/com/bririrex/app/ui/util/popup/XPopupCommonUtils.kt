/*
 * Builds and shows popups through XPopup. Each function first creates a custom popup view and
 * fills it with init from its arguments. It then hands the view to an XPopup.Builder that destroys
 * it on dismiss and shows it. showConnectWifiFailOptions also returns the shown view to its
 * caller.
 */
package com.bririrex.app.ui.util.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.bririrex.app.sdk.bz.devmgr.model.Device
import com.bririrex.app.ui.util.widget.ConnectWifiFailPopupView
import com.bririrex.app.ui.widget.popup.CommonConfirmPopup

/**
 * @description:弹窗公共工具类
 **/
object XPopupCommonUtils {

    /**
     * 弹出一个确认界面，可以设置标题、内容、确认按钮、取消按钮，以及监听器
     *
     * @param context
     * @param title               标题
     * @param content             内容
     * @param confirmBtnText      确认按钮上的字
     * @param cancelBtnText       取消按钮上的字
     * @param onConfirmListener   确认回调
     * @param onCancelListener    取消回调
     * @param singleConfirmBtn    是否只显示确认按钮
     * @param dismissOnTouchOutside 点击空白处是否关闭
     */
    @JvmOverloads
    @JvmStatic
    fun showConfirm(
        context: Context,
        title: String = "",
        content: CharSequence = "",
        confirmBtnText: String = "",
        cancelBtnText: String = "",
        onConfirmListener: () -> Unit = {},
        onCancelListener: () -> Unit = {},
        singleConfirmBtn: Boolean = false,
        dismissOnTouchOutside: Boolean = true
    ) {
        // Defaults leave every text empty and both listeners as no-ops; singleConfirmBtn is passed
        // on as the popup's showClose flag.
        val popupView = CommonConfirmPopup(context).init(
            title = title,
            content = content,
            posBtnText = confirmBtnText,
            negBtnText = cancelBtnText,
            posListener = onConfirmListener,
            negListener = onCancelListener,
            showClose = singleConfirmBtn
        )

        // The popup is destroyed on dismiss, so each call needs the fresh view created above;
        // dismissOnTouchOutside comes from the caller and is true by default.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .isViewMode(true)
            .asCustom(popupView)
            .show()
    }

    /**
     * Wi-Fi连接失败后显示各种选项
     *
     */
    @JvmStatic
    fun showConnectWifiFailOptions(
        context: Context,
        device: Device
    ): ConnectWifiFailPopupView {

        val view = ConnectWifiFailPopupView(context).init(
            device = device
        )

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(view)
            .show()

        // Returned after show(), so the caller gets the instance that is already on screen.
        return view
    }
}
