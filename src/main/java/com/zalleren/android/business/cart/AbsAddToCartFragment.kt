/*
 * Drives adding one product to the cart, from loading its details to showing a SKU dialog and
 * reporting the add result. fetchAddToCartInfo puts a product id into ProductDetailViewModel, and
 * handleProductDetailResource takes the loaded product. It then opens either a custom-design page
 * or a SKU dialog. Attribute picks in the dialog start SKU attribute and price requests, whose
 * observers rewrite productEntity and refresh the open dialog. Quick-add hands
 * ProductAddCartParams to the subclass's handleAddToCart. productEntity is the shared state all
 * observers read and replace, and cartSkuItem, when set, preselects the SKUs of an existing cart
 * line.
 */
package com.zalleren.android.business.cart

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.order.v2.AllOrderFragment
import com.zalleren.android.business.product.IProductSkuDialog
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.SkuInfoBottomDialogFragment
import com.zalleren.android.business.product.beans.QuickAddCartParams
import com.zalleren.android.business.product.mapperSkuAttr
import com.zalleren.android.business.product.quick.AbsQuickAddCartDialogFragment
import com.zalleren.android.business.product.quick.QuickAddCartDialogFragment
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.viewmodel.InjectorUtil

/**
 * Description： 加购物车服务
 */
abstract class AbsAddToCartFragment : BaseFragmentV2(), IProductSkuDialog {

    /**
     * Runs from initViewAndData before initData, so subclass views exist before any observer is
     * registered.
     */
    abstract fun initView()

    /**
     * Activity-scoped view model, created in onActivityCreated only when the context is a
     * ViewModelStoreOwner; while null, cartSkuItem is not mirrored and only the fragment-scoped
     * results are observed.
     */
    private var hostViewModel: ProductDetailViewModel? = null

    /**
     * Kept from the last fetchAddToCartInfo call and read only when the detail arrives, as the
     * flag passed to CartTrackHelper.addToCart.
     */
    private var isFastAdd = true

    // 商品信息
    var productEntity: ProductEntity? = null

    // 加购物车弹窗
    var commonQuickAddCartDialog: AbsQuickAddCartDialogFragment? = null

    /**
     * Fragment-scoped instance: writing its event values starts detail, attribute and price loads,
     * and initData observes the matching resources.
     */
    val productViewModel by viewModels<ProductDetailViewModel> { InjectorUtil.getProductDetailViewModelFactory() }

    // 从哪里加购物车
    var pageSource = AddCartPageSourceType.NONE
        /**
         * Read by getShowNewQuickAddCartDialog to choose which dialog class is shown.
         */
        private set

    /**
     * The only way outside code can change pageSource, because the property setter is private.
     */
    fun setPageSource(source: AddCartPageSourceType) {
        pageSource = source
    }

    // 加购成功回调
    var onAddCartSuccessCallBack: ((ProductAddCartEntity?) -> Unit)? = null

    // CTR 埋点参数
    var ctrLogBean: CTRLogBean? = null

    // 弹窗收藏夹回调
    var onFavClick: ((String, Boolean) -> Unit)? = null

    // 弹窗曝光回调
    var onShow: (() -> Unit)? = null

    // 弹窗加购物车回调
    var onAddCartClick: ((skuId: String) -> Unit)? = null

    /** The callbacks above in the setter form the list fragments call. */
    @JvmName("setOnFavClickCallback")
    fun setOnFavClick(callback: (String, Boolean) -> Unit) { onFavClick = callback }

    /**
     * The explicit JVM name keeps this function from clashing with the setter Kotlin generates for
     * the onAddCartClick property, which has the same parameter type; the same holds for
     * setOnFavClick.
     */
    @JvmName("setOnAddCartClickCallback")
    fun setOnAddCartClick(callback: (String) -> Unit) { onAddCartClick = callback }

    // 登录后自动加购物标示
    var isShouldRequestFromLogin: Boolean = false

    // 购物车中的商品项，用于预选sku，同时同步到宿主的 ViewModel
    var cartSkuItem: CartEntity.CartItem? = null
        set(value) {
            field = value
            // Mirrors the value into the activity view model; before onActivityCreated has created
            // it, the value is only stored here.
            hostViewModel?.cartSkuItem = value
        }

    /**
     * Lazy, so the same Observer instance is attached to both the fragment and the host view
     * model, and both sources route into observeOverseaSkuResource.
     */
    private val overseaSkuResourceObserver by lazy {
        Observer<Resource<ProductOverseaSkuEntity>> { observeOverseaSkuResource(it) }
    }

    private val itemPriceResourceObserver by lazy {
        Observer<Resource<ProductSkuValidationEntity>> { observeItemPriceResource(it) }
    }

    /**
     * The SKU dialogs reach the current product through this interface getter, so it tracks every
     * replacement of productEntity.
     */
    override val productInfo: ProductEntity?
        @Synchronized get() = productEntity


    open fun fetchAddToCartInfo(
        productId: String,
        isFastAdd: Boolean = true,
        defaultSkuMap: Map<String, String>? = null,
        fromType: SkuBottomFrom = SkuBottomFrom.QuickCart,
    ) {
        // Cleared so that callbacks never see the previous product; handleProductDetailResource
        // sets it again on success and clears it on error.
        productEntity = null
        this.isFastAdd = isFastAdd
        // Setting the event starts the detail load, handled in handleProductDetailResource;
        // defaultSkuMap stays in this event and is read again when the quick dialog is built.
        productViewModel.productIdEvent.value =
            ProductDetailGetParams(productId, "", defaultSkuMap, fromType)
    }


    /**
     * 调用获取sku_id接口
     */
    private fun getOverseaInfo() {
        val selectSkus = productEntity?.skuModel?.selectSkus ?: arrayListOf()
        // Without any selected SKU there is nothing to price, so no request is sent.
        if (selectSkus.isEmpty()) {
            return
        }
        val skuAttr = mutableMapOf<String, String>()
        // Custom selections are merged first, so for a shared key the value from a later
        // non-custom selection overwrites them.
        selectSkus.sortedByDescending { it.isCustom }.forEach {
            skuAttr.putAll(it.mapperSkuAttr())
        }
        val params = ProductItemPriceParams(productEntity?.pId ?: "", skuAttr)
        productEntity?.skuModel?.refreshSkuDefaultPosition(selectSkus)
        // The attribute request needs every SELECT attribute chosen, while the price request is
        // sent for partial selections too.
        if (isSelectAll()) {
            productViewModel.productSkuAttrInfoEvent.value = params
        }
        productViewModel.productSkuItemPriceEvent.value = params
        // Stores the attribute map on the product so a later fast add can use the same selection.
        productEntity?.cartFastAddCartSkuAttr = params.attr
    }

    // 选择类型的sku属性是否都已选中
    private fun isSelectAll(): Boolean {
        // Counts only SELECT-mode attributes: with color and size as SELECT plus one INPUT, the
        // count is 2, so two selected SKUs make this true; with no product both sides are null and
        // the result is true.
        val selectTypeCount = productEntity?.skuModel?.skuMap?.values
            ?.filter { it?.modeType == SkuModeType.SELECT }
            ?.size
        return selectTypeCount == productEntity?.skuModel?.selectSkus?.size
    }

    private fun getShowNewQuickAddCartDialog(): Boolean {
        // Flash pages get the new quick dialog only when the feature flag is on; the other listed
        // sources get it unconditionally.
        return (FeatureABValueManager.isFlashQuickAddCart() && pageSource == AddCartPageSourceType.Flash)
                || pageSource == AddCartPageSourceType.MINE_FAV || pageSource == AddCartPageSourceType.MINE_VIEWED
                || pageSource == AddCartPageSourceType.HOME_RECOMM || pageSource == AddCartPageSourceType.COMMUNITY_RECOMMEND
                || pageSource == AddCartPageSourceType.SHOW_NEW_QUICK_ADD_CART
    }

    /**
     * 商品详情获取成功，需要跳转加购或者打开加购弹窗
     */
    private fun judgeCartJump() {
        // A design type of 2 opens the custom-design page with the product id instead of any SKU
        // dialog.
        if (productEntity?.design?.designProductType == 2) {
            WebUrlManager.openCustomDesign(activity, productEntity?.pId ?: "")
        } else {
            showSkuDialogWithProduct()
        }
    }


    private fun showSkuDialogWithProduct() {
        // The click is tracked before the null check, so it is recorded even when no dialog can be
        // shown.
        ProductDetailTrackHelper.addToCartClick(productEntity, productEntity?.pId ?: "", "", screenName())
        val product = productEntity
        if (product != null) {
            commonQuickAddCartDialog =
                if (this is CartFragmentV2 || this is AllOrderFragment || getShowNewQuickAddCartDialog()) {
                    QuickAddCartDialogFragment.newInstance(
                        QuickAddCartParams(
                            productEntity?.pId ?: "",
                            defaultSkuMap = productViewModel.productIdEvent.value?.defaultSkuMap,
                        )
                    ).also {
                        it.ctrLogBean = ctrLogBean
                        // Dismissal of the quick dialog is routed to the overridable
                        // onQuickDismiss hook.
                        it.setOnDismissListener { dialog -> onQuickDismiss(dialog) }
                        it.onFavClick = onFavClick
                        it.onShow = onShow
                        it.onAddCartClick = onAddCartClick
                    }

                } else {
                    SkuInfoBottomDialogFragment.newInstance(
                        productEntity?.pId ?: "",
                        "",
                        productEntity?.pId ?: "",
                        true
                    )
                }


            commonQuickAddCartDialog?.apply {
                setSkuAttrClickListener(object : SkuDialogSkuClick(product) {
                    override fun onClick(skuInfo: SkuInfoValue) {

                        productViewModel.run {
                            // The picked SKU value is mapped to a product id; a non-empty id loads
                            // that product, and the result arrives through
                            // getChangeProductEntityResource in skuDialogLiveDataObserver.
                            val pid = queryPid(skuInfo)
                            if (!pid.isNullOrEmpty()) {
                                switchDetailInfo(pid, skuInfo)
                            }
                        }
                    }
                })
                // The subclass performs the add first, and only then is the dialog dismissed.
                skuFastToCartListener {
                    handleAddToCart(it)
                    dismiss()
                }
                // Uses the child fragment manager, so the dialog belongs to this fragment rather
                // than the activity.
                showDialog(this@AbsAddToCartFragment.childFragmentManager)
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react when the quick dialog closes.
     */
    open fun onQuickDismiss(dialog: DialogInterface) {}

    /**
     * 加购操作，不同的实现
     */
    abstract fun handleAddToCart(params: ProductAddCartParams)

    /**
     * 加购成功回调, 不同的实现需要加购统计等
     */
    open fun onCartAddSuccess(data: ProductAddCartEntity?) {
        // The cart badge is updated from totalResults only when the response carries no messages.
        if (data?.messages.isNullOrEmpty()) {
            AppUtil.updateCartCount(data?.totalResults?.toString())
        }
        CartTrackHelper.trackAddToCartSuccess(screenName(), productInfo)
        // Tracking runs first, then the external callback set by the host page.
        onAddCartSuccessCallBack?.invoke(data)
    }


    /**
     * 打开弹窗的时候， 展示商品属性
     */
    private fun skuDialogLiveDataObserver() {

        // The same observer instances attached to the host view model in onActivityCreated.
        productViewModel.productSkuAttrInfoResource.observe(this, overseaSkuResourceObserver)
        productViewModel.productSkuItemPriceResource.observe(this, itemPriceResourceObserver)

        productViewModel.productAddToCartResource.observe(this) {
            handleAddToCartResource(it)
        }
        productViewModel.productFavoriteResource.observe(this) {
        }

        // Handles a switch to another product picked in the dialog: the new entity replaces
        // productEntity, the dialog rebuilds its SKU views, and getOverseaInfo requests attributes
        // and price again.
        productViewModel.getChangeProductEntityResource().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    val info = it.data
                    info?.run {
                        productEntity = info
                        commonQuickAddCartDialog?.apply {
                            changeSkuView()
                        }
                    }
                    // Runs even when the result carries no data, and then uses the product already
                    // held.
                    getOverseaInfo()
                }
                Status.ERROR -> hideLoadingDialog()
                Status.LOADING -> showLoadingDialog()
                else -> {}
            }
        }

    }


    override fun initViewAndData() {
        initView()
        // initView runs first so that views exist before initData registers the observers that
        // update them.
        initData()
    }

    open fun initData() {
        // 商品信息监听
        productViewModel.productDetailResource.observe(this) {
            handleProductDetailResource(it)
        }

        // Registers the dialog-related observers after the detail observer.
        skuDialogLiveDataObserver()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context.let { context ->
            if (hostViewModel == null && context is ViewModelStoreOwner) {
                val factory = InjectorUtil.getProductDetailViewModelFactory()
                hostViewModel = ViewModelProvider(context, factory).get(ProductDetailViewModel::class.java)
                if (context is LifecycleOwner) {
                    // The observers use this fragment as lifecycle owner, so they stop with the
                    // fragment even though the view model lives with the activity.
                    hostViewModel?.productSkuAttrInfoResource?.observe(this@AbsAddToCartFragment, overseaSkuResourceObserver)

                    hostViewModel?.productSkuItemPriceResource?.observe(this@AbsAddToCartFragment, itemPriceResourceObserver)
                }
            }
        }
    }

    // 拼接自定义sku（skuId 不是数字）的展示文案
    private fun concatCustomSku(selectedSku: List<CartEntity.SelectedSku>): SkuCustomSelectInfo.CustomSpannableStringBuilder {
        // A SKU counts as custom when its id does not parse as an Int: "12" is left out, "c1" is
        // kept, and a null id is left out because toInt is never called.
        val customSkus = selectedSku.filter {
            try {
                it.skuId?.toInt()
                false
            } catch (e: Exception) {
                true
            }
        }
        val builder = SkuCustomSelectInfo.CustomSpannableStringBuilder()
        customSkus.forEachIndexed { index, sku ->
            val string = SpannableString(sku.attributeTitle + ":" + sku.value)
            context?.let {
                // Greys only the value after "title:": for "Size:XL" the span runs from 5 to 7 and
                // covers "XL"; without a context the text stays unstyled.
                string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_999999)),
                    (sku.attributeTitle?.length ?: 0) + 1,
                    string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(string)
            // Commas go only between entries, never after the last one.
            if (index < customSkus.size - 1) {
                builder.append(",")
            }
        }
        return builder
    }

    // sku属性信息监听
    private fun observeOverseaSkuResource(resource: Resource<ProductOverseaSkuEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val info = resource.data
                productEntity?.run {
                    // The stock minimum and maximum become the allowed order range, each
                    // defaulting to 1 when missing.
                    qtyOrder = Pair(
                        info?.overseaSku?.stockQuantityMin ?: 1,
                        info?.overseaSku?.stockQuantityMax ?: 1
                    )
                }

                // Only for a fresh add; a cart line keeps its own quantity. A default of 1 with a
                // minimum of 3 becomes 3.
                if (cartSkuItem == null) {
                    productEntity?.apply {
                        defaultAddCartQty =
                            Math
                                .max(defaultAddCartQty ?: 1, qtyOrder?.first?.toInt() ?: 1)
                    }
                }

                // 更新sku的物流及处理时间信息
                productEntity?.apply {
                    skuModel?.run {
                        colorSizeLabel = if (skuMap.isNullOrEmpty()) "1" else selectSkuTitles
                        shippingInfo = info?.shipInfo
                        // The shipping and processing text is built only while an activity is
                        // attached, and is empty when spt returns null.
                        shipProcessTime = activity?.let {
                            Pair(info?.processTime, info?.shipInfo).spt(
                                ctx = it,
                                productEntity = this@apply
                            ) ?: ""
                        }
                        shippingMethodTitle = info?.shipInfo?.shippingMethodTitle ?: ""
                        processTimeInfo = info?.processTime
                    }
                }

                // 刷新整个dialog 弹窗
                commonQuickAddCartDialog?.apply {
                    // The dialog is refreshed only while it still has a dialog and is not being
                    // removed.
                    if (dialog != null && !isRemoving) {
                        refreshData()
                    }
                }
            }
            Status.ERROR -> {
                hideLoadingDialog()
                commonQuickAddCartDialog?.apply {
                    if (dialog != null && !isRemoving) {
                        // On failure the dialog is not refreshed; only its submit view status is
                        // changed.
                        changeSubmitViewStatus(true)
                    }
                }
            }
            Status.LOADING -> showLoadingDialog()
            else -> {}
        }
    }

    // 价格监听
    private fun observeItemPriceResource(resource: Resource<ProductSkuValidationEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                val info = resource.data
                val currency = info?.currency
                // Promotional products take the promotional price, others the regular price, and
                // both fall back to the product's sale price.
                val newPrice =
                    if (productEntity?.isPromotions == true) {
                        info?.promotionalPrice?.toDouble()
                            ?: productEntity?.salePrice
                    } else {
                        info?.price?.toDouble() ?: productEntity?.salePrice
                    }
                // The old price is the larger of the listing price and originPrice: listing 30
                // with origin 25 gives 30, listing 20 with origin 25 gives 25, and no listing
                // price gives originPrice.
                val oldPrice =
                    info?.listingPrice?.toDouble()?.run {
                        val pri = productEntity?.originPrice
                        if (this > (pri ?: 0.00)) {
                            this
                        } else {
                            pri
                        }
                    } ?: productEntity?.originPrice


                commonQuickAddCartDialog?.apply {
                    if (dialog != null && !isRemoving) {
                        refreshSkuPrice(currency, newPrice, oldPrice)
                    }
                }
            }
            Status.ERROR -> hideLoadingDialog()
            Status.LOADING -> showLoadingDialog()
            else -> {}
        }

    }

    // 商品详情监听
    private fun handleProductDetailResource(resource: Resource<ProductEntity>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                // Replaced even when data is null, so later steps then see no product.
                productEntity = resource.data

                // Cart path: price and quantity come from the cart line, with itemQty used first
                // and qtyOrderMin when it is missing.
                cartSkuItem?.run {
                    productEntity?.salePrice = salePrice ?: 0.00
                    val selectedSkus = cartSkuItem?.selectedSkus ?: arrayListOf()
                    productEntity?.defaultAddCartQty = cartSkuItem?.itemQty ?: cartSkuItem?.qtyOrderMin
                    // 处理cart 跳转下来的购买信息
                    productEntity?.skuModel?.skuMap?.run {
                        forEach { (key, value) ->
                            val cartSelectSkuValue = selectedSkus.find { it.skuId == key.second }?.value ?: ""

                            // 默认选中第一项
                            if (cartSelectSkuValue.isEmpty()) {
                                // Without a cart value the first option is preselected; otherwise
                                // the index of the matching valueId is used, and the last match
                                // wins.
                                value?.defaultPosition = 0
                            } else {
                                value?.values?.forEachIndexed { index, skuAttrValue ->
                                    if (!TextUtils.isEmpty(cartSelectSkuValue)
                                        && TextUtils.equals(
                                            cartSelectSkuValue,
                                            skuAttrValue.valueId
                                        )
                                    ) {
                                        value?.defaultPosition = index
                                    }
                                }
                            }

                            // For INPUT attributes the cart SKU id is modeKey plus the first
                            // value's id, and the matching cart value is copied back as the input
                            // text.
                            if (value?.modeType == SkuModeType.INPUT) {
                                cartSkuItem?.selectedSkus?.forEach {
                                    if (it.skuId == "${value?.modeKey}${value?.values?.get(0)?.valueId}") {
                                        value.values?.get(0)?.inputContent = it.value
                                    }
                                }
                            }
                        }
                    }
                    //     处理自定义数据
                    if (selectedSkus.size > (productEntity?.skuModel?.skuMap?.size ?: 0) && productEntity?.skuModel?.skuMap?.isNotEmpty() == true) {
                        val updateSkuValue = selectedSkus.joinToString(",") { it.attributeTitle + ":" + it.value }
                        val selectedResult = selectedSkus.joinToString(",") { it.value ?: "" }
                        val selectedCartInfo = SkuCustomSelectInfo().apply {
                            this.updateSkuValue = updateSkuValue
                            this.selectedName =
                                selectedSkus.joinToString(getContext()?.getString(R.string.slight_pause) ?: "") { it.attributeTitle ?: "" }
                            this.selectedResult = selectedResult
                            this.newSelectResult = concatCustomSku(selectedSkus)
                            this.price = cartSkuItem?.salePrice ?: 0.00
                        }
                        productEntity?.skuModel?.skuMap?.forEach {
                            it.value?.run {
                                if (this.hasCustom) {
                                    this.values?.firstOrNull()?.run {
                                        isCustom = true
                                        selectedName = selectedCartInfo.selectedName
                                        selectedCustomAttr = selectedCartInfo.updateSkuValue
                                        selectedCustomSize = selectedCartInfo.selectedResult
                                        newSelectResult = selectedCartInfo.newSelectResult
                                    }
                                }
                            }
                        }
                    }
                    /*** 购物车二跳详情，获取sku_id接口 */
                    val selectSkus = productEntity?.skuModel?.selectSkus ?: arrayListOf()
                    // Unlike getOverseaInfo, there is no custom-first ordering here, and the
                    // request is keyed by the cart line's itemId instead of the product id.
                    if (selectSkus.isNotEmpty()) {
                        val skuAttr = mutableMapOf<String, String>()
                        selectSkus.forEach { selectSku ->
                            skuAttr.putAll(selectSku.mapperSkuAttr())
                        }
                        val params = ProductItemPriceParams(
                            cartSkuItem?.itemId.toString(),
                            skuAttr
                        )
                        productEntity?.cartFastAddCartSkuAttr = params.attr

                        // As in getOverseaInfo, attributes are requested only for a complete
                        // selection, while price is always requested.
                        if (isSelectAll()) {
                            productViewModel.productSkuAttrInfoEvent.value = params
                        }
                        productViewModel.productSkuItemPriceEvent.value = params
                    }
                }

                // 商品详情埋点
                productEntity?.run {
                    // Tracks the product load with the reference code of the previous page, then
                    // records the add-to-cart entry with the fast-add flag.
                    val prePrm = ProductReferenceManager
                        .getInstance()
                        .getPagePrmCode("-3.10.750.", 0)
                    ProductDetailTrackHelper.loadProductInfo(this, pId, prePrm)
                    CartTrackHelper.addToCart(isFastAdd, screenName(), this)
                }

                ProductReferenceManager
                    .getInstance()
                    .productReference?.run {
                        // Records this flow's code and the product category on the shared product
                        // reference.
                        prmCode = "-3.10.750."
                        fromCategoryId = productEntity?.cId ?: ""
                    }

                val mixInfo = productEntity?.productItem?.mixInfo
                // Products with mix info skip the custom-design check and always get the SKU
                // dialog.
                if (mixInfo != null) {
                    // 存在混批信息时直接展示弹窗
                    showSkuDialogWithProduct()

                } else {
                    judgeCartJump()
                }
            }
            Status.ERROR -> {
                // Clears the product so that no stale data reaches the dialogs after a failed
                // load.
                productEntity = null
                hideLoadingDialog()
            }
            Status.LOADING -> showLoadingDialog()
            else -> {}
        }
    }

    // 加购接口结果监听
    private fun handleAddToCartResource(resource: Resource<ProductAddCartEntity>) {
        // Success delegates to onCartAddSuccess so subclasses can add their own handling; failure
        // only shows a toast.
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                onCartAddSuccess(resource.data)
            }
            Status.ERROR -> {
                hideLoadingDialog()
                toast(getString(R.string.product_detail_failed_to_add_to_cart))
            }
            Status.LOADING -> showLoadingDialog()
            else -> {}
        }
    }

}
