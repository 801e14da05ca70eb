/*
 * Shows an insufficient-performance confirm dialog and decides from a Bundle whether to trigger an
 * action for it. handleUnSupportBundle reads an error code and calls the supplied action for codes
 * 4000 through 5999. handleInsufficientPerformance posts the dialog on the main dispatcher.
 */
package com.bririrex.app.ui.util

import android.content.Context
import android.os.Bundle
import com.fennera.youmera.R
import com.bririrex.app.sdk.utils.VLog
import com.bririrex.app.ui.util.popup.XPopupCommonUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object VideoPlayUtils {

    private val tag = "VideoPlayUtils"

    /**
     * 处理性能不足提示
     */
    @JvmOverloads
    @JvmStatic
    fun handleInsufficientPerformance(context: Context?, iKnowAction: () -> Unit = {}) {
        if (context == null) {
            return
        }
        // The dialog is launched on the main dispatcher, so callers may invoke this from any
        // thread; a null context has already returned silently above.
        MainScope().launch(Dispatchers.Main) {
            // iKnowAction is wrapped as the first callback and the second callback does nothing;
            // the title, tips and button text all come from string resources.
            XPopupCommonUtils.showConfirm(
                context, context.getString(R.string.insufficient_performance_title),
                context.getString(R.string.insufficient_performance_tips),
                context.getString(R.string.common_i_know),
                "", { iKnowAction() }, {}, false, false
            )
        }
    }

    @JvmOverloads
    @JvmStatic
    fun handleUnSupportBundle(context: Context?, any: Any?, isInsufficientPerformanceAction: () -> Unit = {}) {
        if (context == null) {
            VLog.d(tag, "handleUnSupportBundle 传入的 Context 为空，请检查")
            return
        }
        if(any is Bundle) {
            // A missing errorCode reads as 0, which falls outside the range below and is only
            // logged.
            val errorCode = any.getInt("errorCode", 0)
            VLog.d(tag, "从 Bundle 中读取到的 errorCode 为 $errorCode")
            //性能不足
            if(errorCode >= 4000 && errorCode < 6000) {
                isInsufficientPerformanceAction()
            }
        } else {
            VLog.d(tag, "handleUnSupportBundle 传入的 any 为 $any，为空或者不为 Bundle，请检查")
        }
    }

}
