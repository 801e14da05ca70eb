/*
 * Shows a bottom sheet that lists permissions, each with an icon, a title and a description, plus
 * a confirm button and a cancel button. init stores the list and the two callbacks and must be
 * called before the popup is created. onCreate then builds the RecyclerView, fills it through
 * PermissionAdapter, and wires each button to run its callback before dismissing.
 */
package com.bririrex.app.ui.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennera.youmera.R
import com.fennera.youmera.databinding.ItemMultiPermissionBinding
import com.fennera.youmera.databinding.PopupBottomMultiPermissionExplainBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.bririrex.app.ui.util.DisplayUtils
import com.bririrex.app.ui.util.PermissionUtils.PermissionInfo
import com.bririrex.app.ui.widget.listview.MiddleRowDecoration

/**
 *
 * 权限说明弹窗
 *
 */
class MultiPermissionExplainPopup(context: Context) : BottomPopupView(context) {
    private val permissionInfoList = mutableListOf<PermissionInfo>()
    private var confirmListener: () -> Unit = {}
    private var cancelListener: () -> Unit = {}

    fun init(
        permissionInfoList: List<PermissionInfo>,
        confirmListener: () -> Unit,
        cancelListener: () -> Unit
    ): MultiPermissionExplainPopup {
        // Copies the items into this popup's own list, so each call replaces earlier entries
        // rather than appending to them.
        this.permissionInfoList.clear()
        this.permissionInfoList.addAll(permissionInfoList)
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_multi_permission_explain

    override fun onCreate() {
        super.onCreate()

        val binding = PopupBottomMultiPermissionExplainBinding.bind(popupImplView)
        val adapter = PermissionAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Adds the decoration only once, so repeated onCreate calls on the same view do not stack
        // gaps. With the default span count of 1, each item is its own row, so neighbouring items
        // are separated by two half-gaps of the 36 value passed through dip2px.
        if (binding.rvList.itemDecorationCount == 0) {
            val itemDecoration = MiddleRowDecoration(spacing = DisplayUtils.dip2px(context, 36f))
            binding.rvList.addItemDecoration(itemDecoration)
        }
        binding.rvList.adapter = adapter
        adapter.setNewInstance(permissionInfoList)

        binding.tvToOpen.setOnClickListener {
            confirmListener()
            dismiss()
        }
        binding.tvNotOpenYet.setOnClickListener {
            cancelListener()
            dismiss()
        }
    }

    /**
     * Layout id 0 is passed because onCreateDefViewHolder inflates each row through view binding
     * instead.
     */
    private class PermissionAdapter :
        BaseQuickAdapter<PermissionInfo, PermissionAdapter.PermissionHolder>(0) {
        override fun convert(
            holder: PermissionHolder,
            item: PermissionInfo
        ) {
            holder.binding.apply {
                // Inserts the permission name into the shared format string to build the title.
                tvTitle.text =
                    context.getString(R.string.common_permission_format, context.getString(item.nameSrcId))
                tvDes.text = context.getString(item.desSrcId)
                ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, item.iconSrcId))
            }
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PermissionHolder {
            val binding = ItemMultiPermissionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return PermissionHolder(binding)
        }

        /**
         * Holds the row binding so convert can reach the row's views directly.
         */
        class PermissionHolder(val binding: ItemMultiPermissionBinding) :
            BaseViewHolder(binding.root)
    }
}
