package com.zalleren.android.business.product

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.showDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.widget.PromotionLayout
import com.zalleren.android.business.product.widget.SkuServiceLayout
import com.zalleren.android.business.product.widget.SkuTipsLayout
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.SkuModeType
import kotlinx.coroutines.launch

class ProductActivity :
    FavBaseActivityV2(),
    IProductSkuDialog {

    lateinit var binding: ActvityProductDetailV2Binding
    var productInfo: ProductEntity? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null
    private lateinit var titleBar: LinearLayout
    private var tabContainer: View? = null
    private var productId: String = ""
    private val productNoDetailOnScrollListener = object : RecyclerView.OnScrollListener() {}
    private val productOnScrollListener = object : RecyclerView.OnScrollListener() {}

    private fun showProductEmpty() {
        titleBar.initTitleBar(
            this.getString(R.string.Product),
            R.drawable.icon_product_dark_back,
            isEnableCustomIcon = false,
            isEnableMultiIcon = false,
            shareIconSize = -1,
            setting = true
        )
        binding.bottomLayout?.visibility = View.GONE
        binding.tabLine?.visibility = View.GONE
        tabContainer?.visibility = View.GONE
        // The detail scroll listener is swapped for the empty-state one and the padding is
        // cleared, so the empty page does not react to scrolling as a detail page would.
        binding.recyclerView?.apply {
            removeOnScrollListener(productOnScrollListener)
            addOnScrollListener(productNoDetailOnScrollListener)
            setPadding(0, 0, 0, 0)
        }
    }

    internal fun showPromotionDialog(promotionList: List<ProductItemEntity.PromotionLabel>?) {
        val promotionLayout = PromotionLayout(this, null)
        var promotionDialog: BottomSheetDialog? = null
        // The dismiss callback reads the dialog variable that showBottomDialog fills in through
        // its callback. A close before that assignment does nothing because of the null-safe call.
        val data = object : PromotionLayout.Data {
            override fun closePromotionDialog() {
                promotionDialog?.dismiss()
            }
        }

        promotionLayout.setData(promotionList, data)
        showBottomDialog(promotionLayout) {
            promotionDialog = it
        }
    }

    internal fun showSkuDialog() {
        showSkuDialogWithProduct(productInfo, false)
    }

    private fun showSkuDialogWithProduct(entity: ProductEntity?, isFastAddCart: Boolean) {
        // With no product entity, no dialog is opened and no tracking event is sent.
        entity ?: return

        SkuInfoBottomDialogFragment.newInstance(
            entity.pId,
            edmKey,
            productId,
            isFastAddCart,
            entity
        ).apply {
            skuAttrClickListener =
                SkuAttrClickListener(entity, this@ProductActivity, entity)
            // This reference is kept so the resource handlers can refresh the dialog that is open.
            skuFragment = this
            showDialog(this, supportFragmentManager)
        }
        // The show event is tracked after the dialog is requested, with the product id as its only
        // property.
        val event = TrackerEvent("", "product.detail", "addtocart_show")
        event.addProperties(mapOf("pid" to entity.pId))
        event.trackActionEvent()
    }

    internal fun showSkuServiceDialog(serviceList: List<ProductItemEntity.SkuServiceInfo>?) {
        val layout = SkuServiceLayout(this, null)
        var serviceDialog: BottomSheetDialog? = null
        layout.setData(serviceList, object : SkuServiceLayout.Data {
            override fun close() {
                serviceDialog?.dismiss()
            }
        })
        showBottomDialog(layout) {
            serviceDialog = it
        }
    }

    internal fun showSkuTipsDialog(
        skuInfos: List<String>?,
        deliverySkus: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>
    ) {
        val layout = SkuTipsLayout(this, null)
        var tipsDialog: BottomSheetDialog? = null
        layout.setData(skuInfos, deliverySkus, object : SkuTipsLayout.Data {
            override fun close() {
                tipsDialog?.dismiss()
            }
        })
        showBottomDialog(layout) {
            tipsDialog = it
        }
    }

    /**
     * The sku attribute reply, the price reply and the add-cart event each have their own handler
     * below.
     */
    private fun skuDialogLiveDataObserver() {
        viewModel.productSkuAttrInfoResource.observe(this) {
            handleOverseaSkuDetailResource(it)
        }

        viewModel.productSkuItemPriceResource.observe(this) {
            handleSkuValidationResource(it)
        }

        combineViewModel.addCartEvent.observe(this) { params ->
            handleAddCartParams(params)
        }
    }

    private fun handleAddCartParams(params: ProductAddCartParams) {
        combineViewModel.fetchAddFavoriteProduct(params)

        val addToCart = combineViewModel.addToCart
        // Each add-cart event starts another collector of the same flow. Collection runs only
        // while STARTED and resumes on return, and a null status is skipped, which lets the flow
        // hold an empty initial value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addToCart.collect { status ->
                    if (status == null) return@collect

                    handleAddCartStatus(status, keyPage = this@ProductActivity.tag(), keyPressReason = keyPressReason)

                    // The cart icon is refreshed after every non-null add-cart status, success or
                    // not.
                    showCartIcon()
                }
            }
        }
    }

    private fun handleOverseaSkuDetailResource(resource: Resource<ProductOverseaSkuEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The shared loading dialog is hidden only when the product detail request is not
                // itself still loading, so a quicker sku reply does not close the spinner early.
                // If the detail resource has no value yet, the dialog stays up.
                if (viewModel.productDetailResource.value != null) {
                    if (viewModel.productDetailResource.value?.status != Status.LOADING) {
                        hideLoadingDialog()
                    }
                }
                val data = resource.data
                viewModel.setOverseaCacheData(data)
                // Missing stock bounds fall back to 1, so the order range is never null once a
                // SUCCESS arrives.
                productInfo?.qtyOrder = Pair(
                    data?.overseaSku?.stockQuantityMin ?: 1,
                    data?.overseaSku?.stockQuantityMax ?: 1
                )
                val defaultAddCartQty = productInfo?.defaultAddCartQty ?: 1
                val qtyOrder = productInfo?.qtyOrder?.first ?: 1
                // The default add-to-cart quantity is raised to the stock minimum, never lowered.
                // For example, a default of 1 with a minimum of 3 becomes 3, and a default of 5
                // with a minimum of 3 stays 5.
                productInfo?.defaultAddCartQty = maxOf(defaultAddCartQty, qtyOrder)
                productInfo?.apply {
                    skuModel?.apply {
                        // With no sku map the label falls back to "1" rather than the selected
                        // titles, so it is never built from an empty selection.
                        colorSizeLabel = if (skuMap.isNullOrEmpty()) "1" else selectSkuTitles
                        shippingInfo = data?.shipInfo
                        // All attributes count as chosen only when the number of SELECT-mode
                        // entries equals the number of selected skus; a null sku map gives a null
                        // count, which never equals the selection size.
                        val isAllSelected = skuMap?.values
                            ?.filter { it?.modeType == SkuModeType.SELECT }
                            ?.size == selectSkus.size
                        val skuProcessText = if (isAllSelected || isOnlyDesign()) {
                            val product = this@ProductActivity.productInfo
                            val onlyDesign = isOnlyDesign()
                            val businessDays = getString(R.string.business_days)
                            val processingTitle = getString(R.string.ProcessingTime)
                            val processTime = data?.processTime
                            // Pre-sale items or a missing progress time keep the product's own text
                            var processText = product?.shipProcessTime
                            val progressTime = processTime?.progressTime
                            // A value of exactly "1" is passed as the single-day flag so the
                            // formatter can word one business day differently.
                            val isSingleDay = TextUtils.equals(progressTime, "1")
                            // Pre-sale items and replies without a progress time skip this block
                            // and keep the product's own process text.
                            if (product?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE &&
                                progressTime != null
                            ) {
                                val selectModeCount = product?.skuModel?.skuMap
                                    ?.filter { it.value?.modeType == SkuModeType.SELECT }
                                    ?.size
                                val selectedCount = product?.skuModel?.selectSkus?.size
                                // Even inside the all-selected branch this count is checked again
                                // against the selection, unless the product is design-only.
                                processText = if (selectModeCount != selectedCount && !onlyDesign) {
                                    "${getString(R.string.ProcessingTime)} <font color='#333333'>" +
                                        "${getString(R.string.shipping_time_no_sku_tip)}</font>"
                                } else {
                                    processingTime(processingTitle, "$progressTime $businessDays", isSingleDay)
                                }
                            }
                            processText.orEmpty()
                        } else {
                            "${getString(R.string.ProcessingTime)} <font color='#333333'>" +
                                "${getString(R.string.shipping_time_no_sku_tip)}</font>"
                        }
                        shipProcessTime = skuProcessText
                        shippingMethodTitle = data?.shipInfo?.shippingMethodTitle ?: ""
                        processTimeInfo = data?.processTime
                    }
                }

                // The sku dialog is refreshed only while it is showing and not being removed, so a
                // late reply does not touch a dismissed fragment.
                if (skuFragment?.dialog != null && skuFragment?.isRemoving != true) {
                    skuFragment?.refreshData(productInfo?.skuModel)
                }

                mAdapter.notifyTiledSku()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                // On error the submit button is re-enabled only on a dialog that is still showing.
                if (skuFragment?.dialog == null || skuFragment?.isRemoving == true) {
                    return
                }
                skuFragment?.changeSubmitViewStatus(true)
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
            else -> {}
        }
    }

    private fun handleSkuValidationResource(resource: Resource<ProductSkuValidationEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (viewModel.productDetailResource.value != null) {
                    if (viewModel.productDetailResource.value?.status != Status.LOADING) {
                        hideLoadingDialog()
                    }
                }
                var salePrice: Double? = productInfo?.salePrice
                var originPrice: Double? = productInfo?.originPrice
                // Promotional items take the promotional price and others take the plain price. A
                // missing value keeps the product's current sale price.
                if (productInfo?.isPromotions == true) {
                    resource.data?.promotionalPrice?.let {
                        salePrice = it.toDouble()
                    }
                } else {
                    resource.data?.price?.let {
                        salePrice = it.toDouble()
                    }
                }

                // The listing price replaces the origin price only when it is higher, so the
                // struck-through price never drops. A null origin counts as 0.0, so any positive
                // listing price is taken.
                resource.data?.listingPrice?.toDouble()?.let {
                    if (it > (originPrice ?: 0.0)) {
                        originPrice = it
                    }
                }

                if (skuFragment?.dialog != null && skuFragment?.isRemoving != true) {
                    skuFragment?.refreshSkuPrice(resource.data?.currency, salePrice, originPrice)
                }
                mAdapter.notifySalePrice(salePrice, originPrice)
            }
            Status.ERROR -> {
                hideLoadingDialog()
            }
            Status.LOADING -> {
                showLoadingDialog()
            }
            else -> {}
        }
    }

    private fun titleBarIcon(
        leftIcon: Int?,
        rightBtnIcon: Int?,
        rightSubBtnIcon: Int?,
        rightIconSize: Int?
    ) {
        // Both right-side buttons go through performLogin, so their actions depend on login
        // handling.
        titleBar.initTitleBar(
            iconRes = leftIcon,
            isEnableCustomIcon = true,
            onClickTitleBarRightBtn = {
                val productAction = ProductActivityClickListener(this@ProductActivity,
                    ProductActivityClickListener.BUY_TAG, isWithAction = true)
                performLogin(productAction)
            },
            isEnableMultiIcon = true,
            rightBtnIconRes = rightBtnIcon,
            rightIconSize = rightIconSize,
            onClickTitleBarShareBtn = {
                val shareListener =
                    ProductActivityClickListener(
                        this@ProductActivity,
                        ProductActivityClickListener.BUTTON_SUB_TAG
                    )
                performLogin(shareListener)
            },
            shareBtnIconRes = rightSubBtnIcon,
            setting = true
        )
    }
}
