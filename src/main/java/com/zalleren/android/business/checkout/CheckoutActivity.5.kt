package com.zalleren.android.business.checkout

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip

class CheckoutActivity : BaseActivityV2() {

    private lateinit var binding: ActivityCheckoutBinding

    private var isFirstShowMember = true

    private fun initShipment(
        shippingPackagesList: MutableList<ShippingPackage>,
        warnings: MutableList<WarnTip>,
        meetingDdp: Boolean,
        isVip: Boolean,
        member: ElementInfo?,
    ) {
        // Zero or one package takes the single-package layout. With an empty list the let below is
        // skipped, so the preview row is only cleared and nothing is bound.
        if (shippingPackagesList.size <= 1) {
            binding.llMultiplePackages.visibility = View.GONE
            binding.llSinglePackage.visibility = View.VISIBLE
            binding.llItemsParent.visibility = View.VISIBLE
            // initShipment can run again on each bind, so old previews are removed first to keep
            // them from piling up.
            binding.llItems.removeAllViews()
            shippingPackagesList.getOrNull(0)?.let {
                // This sums the quantities, not the product entries. For example, two products
                // with quantities 2 and 3 give 5.
                val totalItems = it.packageProductsList.fold(0) { acc, orderProduct ->
                    acc + orderProduct.quantity
                }
                // The plural string is used for any total other than 1, so 0 also reads as
                // "items".
                binding.tvTotalItems.text = "$totalItems ${resources.getString(if (totalItems > 1) R.string.items else R.string.item)}"
                binding.tvProductShipWarn.visibility = View.GONE
                if (warnings.isNotEmpty()) {
                    binding.tvProductShipWarn.text = getString(R.string.warning_tips) + getString(R.string.click_for_more_information)
                    binding.tvProductShipWarn.visibility = View.VISIBLE
                }
                // At most four product previews; the fourth one carries the overlay mask
                val products = it.packageProductsList.subList(0, minOf(4, it.packageProductsCount))
                products.forEachIndexed { index, product ->
                    val view = layoutInflater.inflate(R.layout.item_check_out_product, null, false)
                    view.findViewById<ImageView>(R.id.ivProductCover).loadBitmap(product.imageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                    view.findViewById<TextView>(R.id.tvProductCount).text = "x${product.quantity}"
                    val flMask = view.findViewById<View>(R.id.flMask)
                    // Only index 3, the fourth preview, shows flMask and hides the plain mask.
                    // Earlier previews keep the plain mask.
                    flMask.isVisible = index == 3
                    val mask = view.findViewById<View>(com.miniinthebox.android.R.id.mask)
                    mask.isGone = index == 3
                    binding.llItems.addView(view)
                    // The view only gets LinearLayout params from llItems once it is added, so
                    // this cast must stay after addView.
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    // A full row of four splits the width evenly by weight. Fewer previews keep a
                    // fixed 81dp square, so they do not stretch.
                    if (products.size == 4) {
                        layoutParams.height = 81.getDp()
                        layoutParams.width = 0
                        layoutParams.weight = 1f
                    } else {
                        layoutParams.height = 81.getDp()
                        layoutParams.width = 81.getDp()
                    }
                    // Spacing goes only between previews, so the first one starts flush.
                    if (index != 0) {
                        layoutParams.marginStart = 9.getDp()
                    }
                    view.layoutParams = layoutParams
                }
                binding.llItems.setOnClickListener {
                    showProductsDialog(0)
                }
                binding.layoutShipmentNew.bindShipmentLayout(
                    getString(R.string.shipment_info),
                    it,
                    meetingDdp,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    memeber = member,
                    presenter = checkoutPresenter,
                )
                binding.layoutShipmentNew.showFreeText(checkoutPresenter.isFreeDuty())
                // Whether the currently selected shipping method already offers VIP opening
                var preHasVip = false
                for (shippingMethod in it.shippingMethodsList) {
                    if (shippingMethod.selected && shippingMethod.hasVipOpenInfo()) {
                        preHasVip = true
                    }
                }
                binding.layoutShipmentNew.setShippingMethodChangeListener { shippingMethod ->
                    showLoadingDialog()
                    // If the previous or the newly chosen method involves VIP opening, the VIP
                    // choice is cleared so it is not carried over to the new method.
                    if (preHasVip || shippingMethod.hasVipOpenInfo()) {
                        checkoutPresenter.req.vipSelected = false
                    }
                    // The index is the package position in shippingPackagesList, so 0 is the only
                    // package here.
                    checkoutPresenter.modifyShippingMethod(
                        index = 0,
                        shippingMethod = shippingMethod,
                        success = {
                            success()
                        },
                        fail = {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipmentNew.setSelectMemberCallback {
                    showLoadingDialog()
                    // The VIP choice is written to the request before the call so
                    // modifyCheckoutInfo sends it.
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipmentNew.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, {
                        success()
                    }, {
                        fail(it)
                        // On failure the checkbox is set back to the presenter's stored state,
                        // because the user's toggle was not applied.
                        binding.layoutShipmentNew.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect())
                    })
                    // The duty tip follows the checkbox right away and does not wait for the
                    // request to finish.
                    if (meetingDdp) {
                        binding.layoutShipmentNew.changeDutyTipText(isChecked)
                    }
                }
            }
            // After the first bind, later calls pass false as isVip to the shipment layouts.
            isFirstShowMember = false
        } else {
            binding.llMultiplePackages.visibility = View.VISIBLE
            binding.llSinglePackage.visibility = View.GONE
            binding.llItemsParent.visibility = View.GONE
            // The first package binds to layoutShipment1, and its actions use index 0.
            shippingPackagesList.getOrNull(0)?.let {
                binding.layoutShipment1.bindShipmentLayout(
                    getString(R.string.shipment_info),
                    it,
                    meetingDdp,
                    warnings,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    member = member,
                )
                binding.layoutShipment1.setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                // The product-order view is looked up inside the shipment layout. The safe call
                // skips the click handler if it is absent.
                binding.layoutShipment1.findViewById<View>(com.miniinthebox.android.R.id.layoutProductOrder)?.setOnClickListener {
                    showProductsDialog(0)
                }
                binding.layoutShipment1.showFreeText(checkoutPresenter.isFreeDuty())
                binding.layoutShipment1.setOnShippingMethodChangeListener(object : CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(
                            index = 0,
                            shippingMethod = shippingMethod,
                            success = {
                                success()
                            },
                            fail = {
                                fail(it)
                            },
                        )
                    }
                })
                binding.layoutShipment1.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, {
                        success()
                    }, {
                        fail(it)
                        binding.layoutShipment1.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect())
                    })
                    if (meetingDdp) {
                        binding.layoutShipment1.changeDutyTipText(isChecked)
                    }
                }
            }
            // Only the second package gets a layout. Packages beyond index 1 are not bound.
            shippingPackagesList.getOrNull(1)?.let {
                binding.layoutShipment2.visibility = View.VISIBLE
                binding.layoutShipment2.bindShipmentLayout(
                    getString(R.string.shipment_info) + "2",
                    it,
                    meetingDdp,
                    warnings,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    member = member,
                )
                binding.layoutShipment2.findViewById<View>(com.miniinthebox.android.R.id.layoutProductOrder)?.setOnClickListener {
                    showProductsDialog(1)
                }
                binding.layoutShipment2.setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipment2.setOnShippingMethodChangeListener(object : CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        // Index 1 targets the second package in the presenter's request.
                        checkoutPresenter.modifyShippingMethod(
                            index = 1,
                            shippingMethod = shippingMethod,
                            success = {
                                success()
                            },
                            fail = {
                                fail(it)
                            },
                        )
                    }
                })
                binding.layoutShipment2.showFreeText(checkoutPresenter.isFreeDuty())
                binding.layoutShipment2.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(1, isChecked, {
                        success()
                    }, {
                        fail(it)
                        binding.layoutShipment1.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect())
                    })
                }
            }
            // This mirrors the single-package branch, so both paths clear the first-show flag
            // after binding.
            isFirstShowMember = false
        }
    }

}
