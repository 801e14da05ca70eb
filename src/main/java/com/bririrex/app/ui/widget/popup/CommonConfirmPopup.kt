/*
 * Shows a centered confirm dialog whose title, message, button labels, callbacks and close icon
 * are set through init, which must run before the popup is created because onCreate reads those
 * fields. onCreate binds the layout, hides an empty title or message, and wires each button to run
 * its callback and then dismiss.
 */
package com.bririrex.app.ui.widget.popup

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import com.fennera.youmera.R
import com.fennera.youmera.databinding.PopupCommonConfirm2Binding
import com.lxj.xpopup.core.CenterPopupView
import com.bririrex.app.ui.util.DisplayUtils

/**
 * 通用弹窗
 */
class CommonConfirmPopup(context: Context) : CenterPopupView(context) {
    private var title: String = ""
    /**
     * Stays uninitialized until init runs, and reading it in onCreate before that throws.
     */
    private lateinit var content: CharSequence
    private var posBtnText: String = ""
    private var negBtnText: String = ""
    private var posListener: () -> Unit = {}
    private var negListener: (() -> Unit) = {}
    private var showClose = false

    fun init(
        title: String = "",
        content: CharSequence = "",
        posBtnText: String = "",
        negBtnText: String = "",
        posListener: () -> Unit = {},
        negListener: () -> Unit = {},
        showClose: Boolean = false
    ): CommonConfirmPopup {
        this.title = title
        this.content = content
        this.posBtnText = posBtnText
        this.negBtnText = negBtnText
        this.posListener = posListener
        this.negListener = negListener
        this.showClose = showClose
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.popup_common_confirm2

    /**
     * Caps the popup at 85% of screen height, so a 2000 px screen gives 1700.
     */
    override fun getMaxHeight(): Int = (DisplayUtils.getScreenHeight(context) * 0.85f).toInt()

    override fun onCreate() {
        super.onCreate()
        val binding = PopupCommonConfirm2Binding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = content
        binding.tvContent.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvNeg.text = negBtnText
        binding.tvNeg.setOnClickListener {
            negListener()
            dismiss()
        }
        binding.tvPos.text = posBtnText
        binding.tvPos.setOnClickListener {
            posListener()
            dismiss()
        }
        binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        // The close icon dismisses without calling either callback.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Only SpannableString content gets link handling, which makes clickable spans respond to
        // taps, and is left-aligned; other CharSequence types keep the layout's settings.
        if (content is SpannableString) {
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.gravity = Gravity.START
        }
    }
}
