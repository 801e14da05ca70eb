/*
 * Shows two custom popups. Each is built with init from the call's arguments and then shown
 * through an XPopup.Builder that destroys the view on dismiss. The install-validation popup slides
 * in from the right. The permission-explain popup has dragging turned off and passes the confirm
 * and cancel callbacks through to its view.
 */
package com.bririrex.app.ui.util.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.bririrex.app.ui.util.PermissionUtils
import com.bririrex.app.ui.widget.AdasInstallValidatePopup
import com.bririrex.app.ui.widget.popup.MultiPermissionExplainPopup

object XPopupUtils {

    @JvmStatic
    fun showAdasInstallValidate(
        context: Context,
        bssid: String,
        uuid: String
    ){
        val popupView = AdasInstallValidatePopup(context).init(
            bssid = bssid, uuid = uuid
        )
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .asCustom(popupView)
            .show()
    }

    fun showMultiPermissionExplain(
        context: Context,
        permissionInfoList: List<PermissionUtils.PermissionInfo>,
        confirmListener: () -> Unit,
        cancelListener: () -> Unit
    ) {
        val popup = MultiPermissionExplainPopup(context).init(
            permissionInfoList = permissionInfoList,
            confirmListener = confirmListener,
            cancelListener = cancelListener
        )
        XPopup.Builder(context)
            .enableDrag(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }
}
