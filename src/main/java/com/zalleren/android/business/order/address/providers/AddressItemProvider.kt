/*
 * Binds an AddressItemInfo to an address row. It sets the name and address text, enables or
 * disables them by availability, and shows a checkbox whose image follows the checked flag. Items
 * of any other type are left unbound.
 */
package com.zalleren.android.business.order.address.providers

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.order.address.AddressItemInfo
import com.zalleren.android.entity.address.getAddressBookDesc
import com.zalleren.android.entity.address.getFullName
import com.miniinthebox.android.R

class AddressItemProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int
) : BaseItemProvider<MultiItemEntity>() {
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is AddressItemInfo -> {
                // For unavailable rows the text is disabled and the checkbox hidden; getViewOrNull
                // makes a layout without iv_checkbox skip the visibility step.
                helper.setText(R.id.tv_name, item.address?.getFullName())
                    .setText(com.zalleren.android.R.id.tv_detail, item.address?.getAddressBookDesc())
                    .setEnabled(R.id.tv_name, item.available)
                    .setEnabled(com.zalleren.android.R.id.tv_detail, item.available)
                    .getViewOrNull<View>(com.zalleren.android.R.id.iv_checkbox)?.isVisible = item.available
                // The image is set only for available rows, so a recycled holder keeps its old
                // image while the checkbox is hidden.
                if (item.available) {
                    helper.setImageResource(
                        com.zalleren.android.R.id.iv_checkbox,
                        if (item.checked) com.zalleren.android.R.drawable.ic_cart_item_checkbox_selected else com.zalleren.android.R.drawable.ic_cart_item_checkbox_unselected
                    )
                }
            }
        }
    }
}
