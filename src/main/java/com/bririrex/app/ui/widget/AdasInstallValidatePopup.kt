/*
 * Full-screen popup showing the install-validation page for one device. Callers chain init with
 * the bssid and uuid before showing it, because the preview button in onCreate reads those fields.
 * Back dismisses the popup at once. Preview puts both ids in a Bundle and opens
 * CommonFragmentActivity with launch type 1. It then dismisses itself one second later.
 */
package com.bririrex.app.ui.widget

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.fennera.youmera.R
import com.fennera.youmera.databinding.PopupAdasInstallValidateBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.bririrex.app.ui.activity.CommonFragmentActivity
import com.bririrex.app.ui.extentions.statusPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description： ADAS设置项点击弹窗
 */
open class AdasInstallValidatePopup(context: Context) : FullScreenPopupView(context) {

    /**
     * This is bound on first access, which happens in onCreate, not at construction.
     */
    private val binding: PopupAdasInstallValidateBinding by lazy {
        PopupAdasInstallValidateBinding.bind(popupImplView)
    }

    /**
     * These stay empty until init runs. If init is skipped, preview sends empty strings under both
     * keys.
     */
    private var bssid: String = ""
    private var uuid: String = ""

    /**
     * 初始化参数
     */
    fun init(bssid: String, uuid: String): AdasInstallValidatePopup {
        this.bssid = bssid
        this.uuid = uuid
        return this
    }

    override fun onCreate() {
        super.onCreate()

        //状态栏适配
        binding.includeTitleBack.root.let { statusPadding(it) }
        //标题
        binding.includeTitleBack.commonTitle.text = context.getString(R.string.label_install_validate)
        //返回
        binding.includeTitleBack.commonBack.setOnClickListener {
            dismiss()
        }
        //进入预览
        binding.tvIntoPreview.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("bssid", bssid)
            bundle.putString("devUuid", uuid)
            CommonFragmentActivity.navigationByLaunchType(
                context,
                bundle,
                1
            )
            // Dismissal waits in a coroutine tied to the popup's lifecycle, so it is cancelled if
            // that lifecycle ends first.
            lifecycleScope.launch {
                delay(1000)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_adas_install_validate
}
