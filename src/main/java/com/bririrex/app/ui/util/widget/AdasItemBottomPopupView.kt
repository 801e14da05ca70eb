/*
 * A bottom sheet lists the states of one setting and lets the user pick one and confirm it. init
 * must be called before the sheet is shown: it stores the texts, image, key, a copy of the states
 * and the current value, and onCreate later binds these into the layout. Tapping a row only
 * changes the adapter's selected value. The confirm button wraps that value with settingKey in a
 * GeneralParam, passes it to selectAction and closes the sheet, while the close icon just
 * dismisses without any callback.
 */
package com.bririrex.app.ui.util.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennera.youmera.R
import com.fennera.youmera.databinding.ItemAdasPopupBinding
import com.fennera.youmera.databinding.PopupAdasItemBottomBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam
import com.bririrex.app.sdk.contast.SettingConst

/**
 * @description: 底部弹出单一adas功能列表
 **/
class AdasItemBottomPopupView(
    context: Context
) : BottomPopupView(context) {

    @DrawableRes
    private var picSrcId: Int = 0
    private var title: String = ""
    private var des: String = ""
    private var settingKey: String = ""
    /**
     * The sheet keeps its own copy of the states, so later changes to the caller's list do not
     * reach it.
     */
    private val itemList: MutableList<SettingConst.AdasState> = mutableListOf()
    /**
     * This is the initial selection; each state's value is compared with it by equality to place
     * the check mark.
     */
    private var currentSettingValue = ""
    private var selectAction: (GeneralParam) -> Unit = {}

    fun init(
        title: String = "",
        des: String = "",
        @DrawableRes picSrcId: Int,
        settingKey: String = "",
        itemList: List<SettingConst.AdasState>,
        currentSettingValue: String,
        selectAction: (GeneralParam) -> Unit
    ): AdasItemBottomPopupView {
        this.title = title
        this.des = des
        this.picSrcId = picSrcId
        this.settingKey = settingKey
        this.itemList.clear()
        this.itemList.addAll(itemList)
        this.currentSettingValue = currentSettingValue
        this.selectAction = selectAction
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val vb = PopupAdasItemBottomBinding.bind(popupImplView)
        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.tvTitle.text = title
        vb.tvDes.text = des
        vb.ivPic.setImageResource(picSrcId)
        val adapter = Adapter()
        vb.rvList.adapter = adapter
        vb.rvList.layoutManager = LinearLayoutManager(context)
        adapter.setList(itemList)
        // Set after setList, because the setter redraws every row so that the check mark follows
        // this value.
        adapter.currentSettingValue = currentSettingValue
        vb.tvConfirm.setOnClickListener {
            // Reads the adapter's value rather than the field, so the confirmed value is the last
            // row tapped, or the initial one if no row was tapped. For example, with initial value
            // A, tapping B and then confirming sends settingKey paired with B.
            val param = GeneralParam.Builder()
                .param(settingKey, adapter.currentSettingValue)
                .build()
            selectAction.invoke(param)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_adas_item_bottom

    /**
     * The layout id 0 is never used, because onCreateDefViewHolder inflates the rows through view
     * binding.
     */
    private class Adapter : BaseQuickAdapter<SettingConst.AdasState, Adapter.Holder>(0) {

        private class Holder(
            val binding: ItemAdasPopupBinding
        ) : BaseViewHolder(binding.root)

        /**
         * Each assignment redraws the whole list; more than one row is checked only if several
         * states share the same value.
         */
        var currentSettingValue: String = ""

        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: Holder, item: SettingConst.AdasState) {
            val binding = holder.binding
            // A resource id of 0 means there is no text, so the row shows an empty string instead
            // of looking up a resource.
            val title = if (item.displayNameResId == 0) "" else context.getString(item.displayNameResId)
            val des = if (item.desResId == 0) "" else context.getString(item.desResId)
            val value = item.value
            binding.tvTitle.text = title
            binding.tvDes.text = des
            binding.ivCheck.isVisible = currentSettingValue == value
            binding.root.setOnClickListener {
                // the setter refreshes the list
                currentSettingValue = value
            }

        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemAdasPopupBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }
    }
}
