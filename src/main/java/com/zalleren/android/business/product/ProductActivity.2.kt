package com.zalleren.android.business.product

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.v1.NewSelectCustomSku
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.util.BrowseHistory
import com.zalleren.android.util.Constants
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum

/**
 * Product detail screen that handles SKU selection, add-to-cart and custom design entry, and
 * reports the result to the SKU dialog contract it implements.
 */
class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    internal lateinit var binding: ActvityProductDetailV2Binding

    private var productId: String = ""

    internal var productInfo: ProductEntity? = null

    private var tvCartNum: TextView? = null

    private var skuFragment: SkuInfoBottomDialogFragment? = null

    private val activityCustomSkuLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data: Intent? = result.data
        // A cancelled result or one with no data leaves the current custom SKU unchanged.
        if (result.resultCode == RESULT_OK && data != null) {

            val customCode = data.getStringExtra("custom_sku") ?: ""
            val showCode = data.getStringExtra("custom_sku_name") ?: ""
            val selectedResult = data.getStringExtra("custom_sku_selected_result") ?: ""
            val customPrintType = data.getStringExtra("custom_sku_type") ?: ""
            val price = data.getDoubleExtra("custom_sku_price", 0.0)
            val salePrice = data.getDoubleExtra("custom_sku_promotioanl_price", 0.0)
            // A missing extra gives null here, and the summary text then stays empty.
            val newSelectNewResult = data.getSerializableExtra("custom_sku_selected_NEW_result") as ArrayList<*>?

            //选中之后，页面更新其内容
            val display = SkuCustomSelectInfo.CustomSpannableStringBuilder()
            if (newSelectNewResult != null) {
                for (index in newSelectNewResult.indices) {
                    val item = newSelectNewResult[index] as NewSelectCustomSku

                    val spannableString =
                            SpannableString(item.title + ":" + item.valueid)
                    // The span starts at the end of the title, so the colon and the value are
                    // drawn in grey while the title keeps the default colour.
                    spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_999999)),
                            item.title?.length ?: 1,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    display.append(spannableString)
                    // Commas go only between entries, never after the last one.
                    if (index + 1 != newSelectNewResult.size) {
                        display.append(",")
                    }

                }
            }
            val selectCustomInfo = SkuCustomSelectInfo(
                    customCode,
                    showCode,
                    selectedResult,
                    customPrintType,
                    price,
                    salePrice,
                    0.0,
                    display
            )

            refreshCustomSku(selectCustomInfo)
        }
    }

    private fun addBrowseHistory() {
        try {
            // Failures are logged and swallowed so browse history never breaks the page; a null
            // sale price is stored as the text "null".
            BrowseHistory.getInstance().update(productId, productInfo?.salePriceUsd.toString())
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    private fun addToCart() {
        // A product with no SKU views is added with no attributes at all.
        if (mAdapter.skuViewList.isNullOrEmpty()) {
            fetchAddToCart(mutableMapOf())
        } else {
            val inputSkuSelection = mAdapter.skuViewList!!.filter {
                it.value.skuMode == SkuModeType.INPUT
            }.values
            // Every input-mode SKU needs non-empty text; with no input SKUs this is true.
            val isInputSkuSelected =
                    inputSkuSelection.all { it.inputAttr.second.isNotEmpty() }
            if (isSelectAll() && isInputSkuSelected) {
                val inputPart = mAdapter.skuViewList!!.filter {
                    it.value.skuMode == SkuModeType.INPUT
                }.map {
                    it.value.inputAttr.first to it.value.inputAttr.second
                }.toMap().toMutableMap()
                // Attributes from the latest SKU info event win over the local selection, and
                // putAll overwrites any input entry with the same key.
                val attr = viewModel.productSkuAttrInfoEvent.value?.attr ?: mutableMapOf()
                if (attr.isNotEmpty()) {
                    inputPart.putAll(attr)
                } else {
                    inputPart.putAll(selectSkuAttr?.attr ?: mutableMapOf())
                }

                fetchAddToCart(inputPart)
            } else {
                // An incomplete selection opens the SKU dialog instead of adding.
                showSkuDialog()
            }
        }
    }

    internal fun addToCartSuccess(data: ProductAddCartEntity?, isCombineSale: Boolean) {
        if (data == null) {
            return
        }
        skuFragment?.dismiss()
        // Taken before the early return so the background broadcast below uses the same count as
        // the UI.
        val cartCount = data.totalResults?.toString() ?: "0"
        // 有提示 优先提示
        data.messages?.firstOrNull()?.apply {
            toast(text ?: "")
            return
        }
        val cautionMessage = data.operateMessages?.firstOrNull { it?.type == "caution" }
        cautionMessage?.apply {
            toast(text ?: "")
        }
        if (isCombineSale) {
            // The generic success toast is shown only when no caution toast was shown.
            if (cautionMessage == null) {
                toast(R.string.add_to_cart_successfully)
            }
            tvCartNum?.let { refreshCartNum(it, data.totalResults ?: 0) }
        } else {
            showAddCartAnimation(data.totalResults ?: 0)
            val event = TrackerEvent("", "product.detail", "addtocart")
            event.addProperties(mapOf("pid" to data.pid))
            trackActionEvent(event)
        }
        // Resets the cart state and tells cart screens to refresh and auto-scroll off the main
        // thread; the count is sent as a string.
        Thread {
            ShoppingCartUtil.reSetUnPreorderId(0)
            Constants.CART_COUNT = cartCount
            val intent = Intent()
            intent.action = "ACTION_REFRESH_CART_DATA"
            intent.putExtra("ACTION_REFRESH_CART_DATA", "" + cartCount)
            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent)
        }.start()
    }

    private fun bannerBindSkuAttr() {
        // With no selected SKU types nothing is bound and no price request is fired.
        if ((productInfo?.skuModel?.selectTypeSkus
                        ?: mutableListOf()).size <= 0
        ) {
            return
        }
        val attrMap = mutableMapOf<String, String>()
        val selectTypeSkus = productInfo?.skuModel?.selectTypeSkus
        val colorSku =
                selectTypeSkus?.firstOrNull { it.first == SkuTypeEnum.COLOR.type }
        selectTypeSkus?.forEach {
            // Null SKU or value IDs become empty strings, and a repeated SKU ID keeps the last
            // value.
            attrMap[it.second.skuId ?: ""] = it.second.valueId ?: ""
        }
        val banner =
                mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        if (banner is ProductBannerModel) {
            // The banner switches only when one of its images belongs to the selected colour.
            if (banner.itemImgs?.any {
                        !TextUtils.isEmpty(colorSku?.second?.skuId) && TextUtils.equals(
                                it.skuInfo?.skuId,
                                colorSku?.second?.skuId
                        )
                    } == true) {
                colorSku?.second?.let {
                    mAdapter.notifyBannerData(it)
                }
            }
        }
        val priceParams = ProductItemPriceParams(productId, attrMap)
        // Full attribute info is requested only once every SKU is chosen, while the price is
        // requested for any partial selection.
        if (isSelectAll()) {
            viewModel.productSkuAttrInfoEvent.value = priceParams
        }
        viewModel.productSkuItemPriceEvent.value = priceParams
    }

    private fun changeBtnStatus(it: ProductEntity) {
        val isProductDisconnected =
                it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED
        val isProductOOS =
                it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
        // The button is re-enabled on every call so a previous disabled state does not carry over
        // to the new product data.
        binding.bottomLayout?.visibility = View.VISIBLE
        binding.btnAddCart?.isEnabled = true
        if (it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
            binding.btnAddCart?.isEnabled = !isProductOOS
        }
        if (it.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
            binding.btnAddCart?.isEnabled = !isProductDisconnected
        }
        // An unreachable product stays disabled whatever its stock status.
        if (it.isReachable == false) {
            binding.btnAddCart.isEnabled = false
        }
        binding.btnAddCart?.text = if (isProductOOS) {
            getString(R.string.OutOfStock)
        } else {
            // Design type 2 replaces add-to-cart with opening the custom design page; print type 2
            // reports "4", any other reports "2".
            if (it.design?.designProductType == 2) {
                val postType = if (it.design?.printType == 2) {
                    "4"
                } else {
                    "2"
                }
                ReportUtils.sendReportEvent(
                        ReportUtils.createCustomDesignEvent(postType),
                        ECtrLogAction.SHOW
                )
                binding.btnAddCart?.setOnClickListener { view ->
                    ReportUtils.sendReportEvent(
                            ReportUtils.createCustomDesignEvent(postType, productInfo?.pId),
                            ECtrLogAction.CLICK
                    )
                    // The product ID is read when clicked, so it reflects the current productInfo
                    // rather than the one passed in.
                    WebUrlManager.openCustomDesign(this, productInfo?.pId ?: "")
                }
                getString(R.string.custom_my_own_design)
            } else {
                binding.btnAddCart?.setOnClickListener { view ->
                    addToCart()
                }
                getString(R.string.ADDTOCART)
            }
        }
        // The sold-out label depends only on the discontinued status, not on out-of-stock.
        binding.tvSoldOut?.visibility = if (isProductDisconnected) View.VISIBLE else View.GONE
    }
}
