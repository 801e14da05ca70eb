/*
 * Row view for one home-screen ADAS option. XML attributes set the icon, the title and the
 * visibility of the divider once, at construction. setContent then maps a setting value to its
 * display text.
 */
package com.bririrex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fennera.youmera.R
import com.fennera.youmera.databinding.PartAdasItemViewBinding
import com.bririrex.app.sdk.contast.SettingConst

/**
 * description：首页ADAS-每一个选项View
 */
class AdasItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PartAdasItemViewBinding =
        PartAdasItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 gives the icon resource, 1 the divider flag and 2 the title. Missing values fall
        // back to no icon, no divider and an empty title.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AdasItemView)
        val imgId = arr.getResourceId(0, 0)
        val title = arr.getString(2) ?: ""
        val isShowFrontLine = arr.getBoolean(1, false)
        arr.recycle()
        //设置Image
        binding.ivAdasIcon.setImageResource(imgId)
        //设置title
        binding.tvAdasTitle.text = title
        //显示分割线
        binding.adasItemDivider.visibility = if (!isShowFrontLine) View.GONE else View.VISIBLE
    }

    /** 设置内容*/
    fun setContent(settingValue: String) {
        // An unrecognised value, or a status without a resource, yields 0. That case clears the
        // text instead of calling getString.
        val str = SettingConst.AdasState.getStrStatus(settingValue)?.displayNameResId?: 0
        binding.tvAdasContent.text = if (str == 0) "" else context.getString(str)
    }
}
