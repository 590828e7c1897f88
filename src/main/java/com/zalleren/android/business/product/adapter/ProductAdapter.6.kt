package com.zalleren.android.business.product.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.ItemMemberInfoLayout
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.shippingTime
import com.zalleren.android.business.product.showProcessTips
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.ui.view.ExpandableTextView

class ProductAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    private lateinit var showSkuListTops: List<OrderDeliverySkuEntity.OrderDeliverySku>
    private lateinit var skuProcessTimeTipClick: (List<String>?, List<OrderDeliverySkuEntity.OrderDeliverySku>) -> Unit
    private lateinit var skuServiceClick: (services: List<ProductItemEntity.SkuServiceInfo>?) -> Unit
    private lateinit var onShippingDetailClick: (ProductItemEntity.ShipTipInfo) -> Unit

    private fun bindSkuModelV2(helper: BaseViewHolder, skuItem: ProductSkuTiledModel) {
        /**
         * set product sku
         */
        val skuModel = skuItem.productEntity.skuModel
        // This overwrites the model's tip list on every bind. showSkuListTops is lateinit, so
        // binding before it is assigned throws UninitializedPropertyAccessException.
        skuModel?.skuTipList = showSkuListTops
        val colorAndSizeGroup = helper.getView<Group>(R.id.groupSkuColor)
        val deliverTime = helper.getView<AppCompatTextView>(R.id.tvShippingTime)
        val makeTime = helper.getView<AppCompatTextView>(R.id.tvProcessingTime)
        val shippingFeeLayout = helper.getView<ConstraintLayout>(R.id.clShippingFee)
        val vipInfo = helper.getView<ItemMemberInfoLayout>(R.id.member_info)
        val businessDay = context.getString(R.string.business_days)
        val shipUnknown = context.getString(R.string.shipping_time_no_sku_tip)
        val shippingTime = context.getString(R.string.ShippingTime) + ":"
        helper.setGone(
            R.id.tvProcessingTime,
            TextUtils.isEmpty(skuItem.productEntity.skuModel?.shipProcessTime)
        )
        makeTime.text =
            skuItem.productEntity.skuModel?.shipProcessTime?.let { it.formatAsHtml() } ?: ""
        // With no shipping info the key falls back to "1", so the single-day wording is chosen. In
        // that case, though, the unknown-shipping branch below is used and the key is ignored.
        val key = skuItem.productEntity.skuModel?.shippingInfo?.shippingTime ?: "1"
        val deliverTxt =
            if (skuItem.productEntity.skuModel?.shippingInfo == null) shippingTime.shippingTime(
                shipUnknown,
                "",
                isSingle = false,
                hasSuffix = false
            ) else shippingTime.shippingTime(
                "$key $businessDay",
                skuItem.productEntity.skuModel?.shippingMethodTitle ?: "",
                TextUtils.equals(key, "1")
            )

        deliverTime.text = formatAsHtml(deliverTxt)

        shippingFeeLayout.isVisible = skuItem.productEntity.showNewShippingRule == true
        // The listener is attached even when the layout is hidden, and a null shipTipInfo makes a
        // tap do nothing.
        shippingFeeLayout.setOnClickListener {
            val shipTipInfo = skuItem.productEntity.shipTipInfo
            if (shipTipInfo != null) {
                onShippingDetailClick(shipTipInfo)
            }
        }
        // Entries with an empty or null name are dropped before indexing, so "first two" means the
        // first two named dimensions. For example, names [Color, Size, Length] give "Color/Size".
        val skuNames =
            skuItem.productEntity.skuModel?.skuMap?.values?.filter { !TextUtils.isEmpty(it?.name) }
                ?.map { it?.name ?: "" }
        // only the first two sku names are shown in the tip
        val index = skuNames
            ?.filterIndexed { index, _ -> index <= 1 }
            ?.joinToString("/") ?: ""
        val tipsTime = skuItem.productEntity.skuModel?.processTimeInfo?.progressTime
        // Only a progressTime of exactly "1" makes the processing-time tip clickable; any other
        // non-empty value still shows the tip, but without the clickable styling.
        val clickable = TextUtils.equals(tipsTime, "1")
        // The tip is shown only when tip entries exist, a progress time is set, and every sku
        // dimension has a selection (skuMap and selectSkus have the same size). Otherwise the tip
        // background is cleared.
        if (skuItem.productEntity.skuModel?.skuTipList?.isNotEmpty() == true
            && !TextUtils.isEmpty(
                skuItem.productEntity.skuModel?.processTimeInfo?.progressTime ?: ""
            )
            && skuItem.productEntity.skuModel?.skuMap?.size == skuItem.productEntity.skuModel?.selectSkus?.size
        ) {
            showProcessTips(
                makeTime,
                skuItem.productEntity.skuModel?.shipProcessTime?.let { it.formatAsHtml() } ?: "",
                index,
                if (clickable) {
                    skuItem.productEntity.skuModel?.skuTipList?.isNotEmpty() == true
                } else {
                    false
                }
            )

            makeTime.setOnClickListener {
                // This guard can only fire when skuTipList is empty, but the branch above is
                // entered only with a non-empty list. A tap therefore always reaches
                // skuProcessTimeTipClick, unless the list is replaced after binding.
                if (clickable
                    && skuItem.productEntity.skuModel?.skuTipList?.isEmpty() == true
                ) {
                    return@setOnClickListener
                }
                skuProcessTimeTipClick(
                    skuNames, skuItem.productEntity.skuModel?.skuTipList
                        ?: arrayListOf()
                )
            }
        } else {
            makeTime.background = null
        }
        // sku
        val defaultSkuValue = mutableMapOf<Pair<Int, String>?, String?>()
        // The holder is recycled, so earlier sku rows are cleared before new ones are added for
        // this item.
        helper.itemView.findViewById<LinearLayout>(R.id.llSku).removeAllViews()
        skuItem.productEntity.skuModel?.skuMap?.forEach {

            // A defaultPosition outside the values list yields "" through getOrNull instead of
            // throwing.
            val index = it.value?.defaultPosition
            val skuValue = index?.run {
                it.value?.values?.getOrNull(index)?.skuAvailable

            } ?: ""
            // The map is filled while rows are built, so each createSkuLayout call sees the
            // defaults of the entries before it and of its own entry.
            defaultSkuValue[it.key] = skuValue
            it.value?.let { params ->

                child@ helper.itemView.findViewById<LinearLayout>(R.id.llSku).addView(
                    createSkuLayout(
                        defaultSkuValue,
                        it,
                        params,
                        helper,
                        skuItem.productEntity
                    )
                )
            }
        }
        if (skuItem.productEntity.skuModel?.skuMap?.isNotEmpty() == true) {
            colorAndSizeGroup.isVisible = true
        } else {
            colorAndSizeGroup.isGone = true
        }
        // This runs after all rows exist, so the status reset sees the complete default map.
        resetSkuStatus(defaultSkuValue, skuItem.productEntity)

        val serviceRly = helper.getView<FlexboxLayout>(R.id.rlSkuService)
        serviceRly.isGone = !(skuItem.productEntity.skuModel?.serviceInfos?.isNotEmpty() == true)
        // Removing the old views and resetting the white background undoes state left by a
        // recycled holder before the service list is rebuilt.
        serviceRly.removeAllViews()
        serviceRly.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        if (skuItem.productEntity.skuModel?.serviceInfos?.isNotEmpty() == true) {
            serviceRly.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_F9F9F9
                )
            )
            serviceRly.setOnClickListener {
                skuServiceClick(skuItem.productEntity.skuModel?.serviceInfos)
            }
            skuItem.productEntity.skuModel?.serviceInfos?.forEachIndexed { index, service: ProductItemEntity.SkuServiceInfo ->
                val child = LayoutInflater.from(serviceRly.context)
                    .inflate(R.layout.item_product_sku_service_child, null)
                val tvLabel = child.findViewById<MaterialButton>(R.id.tvServiceLabel)
                // Only the first three services (index 0, 1, 2) get a view. The rest are still
                // passed to skuServiceClick through the full list.
                if (index <= 2) {
                    service.icon?.let {
                        tvLabel.icon = ContextCompat.getDrawable(tvLabel.context, it)
                        // Cash on delivery is detected by comparing against the localized string,
                        // so the red tint depends on the name matching the current locale's text.
                        if (service.name == tvLabel.context.getString(R.string.cash_on_delivery)) {
                            tvLabel.iconTint =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        tvLabel.context,
                                        R.color.color_E33124
                                    )
                                )
                        }
                    }
                    tvLabel.text = service.name?.formatAsHtml()
                    if (service.name == tvLabel.context.getString(R.string.cash_on_delivery)) {
                        tvLabel.setTextColor(
                            ContextCompat.getColor(
                                tvLabel.context,
                                R.color.color_E33124
                            )
                        )
                    }
                    serviceRly.addView(child)
                }
            }
        }

        //delivery
        val delivery = helper.getViewOrNull<TextView>(R.id.tvOutOfStock)
        // An unreachable product hides both time lines and shows the can't-ship message instead.
        // This overrides the processing-time visibility set above. delivery is nullable because
        // some layouts lack tvOutOfStock.
        if (skuItem.productEntity.isReachable) {
            deliverTime.isVisible = true
            makeTime.isVisible = true
            delivery?.isGone = true
        } else {
            deliverTime.isGone = true
            makeTime.isGone = true
            delivery?.isVisible = true
            delivery?.text = context.getString(R.string.can_not_ship_to_country)
        }

        //vip
        val showVipTip = skuItem.productEntity.skuModel?.vipInfo?.showVipTip == true
        // updateTextSize is applied on each bind the tip is shown; a hidden tip leaves the size
        // untouched.
        if (showVipTip) {
            vipInfo.isVisible = true
            vipInfo.setMemberDesc(skuItem.productEntity.skuModel?.vipInfo?.vipTip ?: "")
            vipInfo.updateTextSize(14f)
        } else {
            vipInfo.isGone = true
        }
    }
}
