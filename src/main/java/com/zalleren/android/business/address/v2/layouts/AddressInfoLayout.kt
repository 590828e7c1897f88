/*
 * Shows one address as a card and picks its controls from where the list was opened. The binding
 * is inflated once when the view is built. bindData then sets the name, the description and the
 * visibility of edit, delete, arrow, checkbox, billing titles and error text for each address. The
 * Address is kept as the tag of the root view and of the edit or arrow view.
 */
package com.zalleren.android.business.address.v2.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.databinding.LayoutAddressInfoBinding
import com.zalleren.android.entity.address.getAddressBookDesc
import com.zalleren.android.entity.address.getFullName
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.address.Address

class AddressInfoLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutAddressInfoBinding

    init {
        initView()
    }

    private fun initView() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card is full width and as tall as
        // its content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        // attachToParent is true, so the inflated layout is added as a child of this FrameLayout.
        binding = LayoutAddressInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvEdit.addLeftIcon(R.string.review_ic_write)
        binding.ivArrow.addIcon(R.string.icon_cart_arrow, R.color.color_333333, AppUtil.DensityUtil.sp2px(context, 16F))

    }

    fun bindData(address: Address, from: AddressSource) {
        tag = address
        // Checkout shows edit and the checkbox and hides delete and the arrow. The billing titles
        // and tvErrMsg are not set on this path, so they keep their visibility from the layout or
        // an earlier bind.
        if(from == AddressSource.CHECKOUT) {
            binding.tvEdit.tag = address
            binding.tvEdit.visibility = VISIBLE
            binding.tvDelete.visibility = GONE
            binding.ivArrow.visibility = GONE

            binding.checkBox.visibility = VISIBLE
        } else {
            binding.tvEdit.visibility = GONE

            binding.ivArrow.visibility = VISIBLE
            binding.ivArrow.tag = address

            binding.checkBox.visibility = GONE

            // Both the billing and non-billing branches test shippingAddressErrorsCount. They
            // differ only in titles, delete and message: a billing address with 2 errors shows
            // billing_address_error, and a non-billing one shows shipping_address_error_info.
            if(address.billAddress) {
                binding.tvBillingTitle.visibility = VISIBLE
                binding.tvShippingTitle.visibility = VISIBLE

                binding.tvDelete.visibility = GONE
                if(address.shippingAddressErrorsCount > 0) {
                    binding.tvErrMsg.visibility = VISIBLE
                    binding.tvErrMsg.text = context.getString(R.string.billing_address_error)
                } else {
                    binding.tvErrMsg.visibility = GONE
                }
            } else {
                binding.tvBillingTitle.visibility = GONE
                binding.tvShippingTitle.visibility = GONE
                binding.tvDelete.visibility = VISIBLE
                if(address.shippingAddressErrorsCount > 0) {
                    binding.tvErrMsg.visibility = VISIBLE
                    binding.tvErrMsg.text = context.getString(R.string.shipping_address_error_info)
                } else {
                    binding.tvErrMsg.visibility = GONE
                }
            }
        }

        binding.tvName.text = address!!.getFullName()
        binding.tvDesc.text = address!!.getAddressBookDesc()
    }
}
