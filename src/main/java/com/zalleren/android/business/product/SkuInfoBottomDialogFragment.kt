/*
 * Shows a bottom sheet where the user picks a product's SKU options, sees the matching price and
 * shipping times, and adds the chosen item to the cart. onCreate puts the product into the cache
 * of the activity-scoped ProductDetailViewModel. onCreateDialog inflates the layout, registers the
 * LiveData observers and then builds one ProductSkuLayout row per SKU key. A click on an option
 * refreshes which values are enabled and the cover image, then posts price and attribute requests
 * as viewModel events. The observer handlers write the results back into the ProductEntity from
 * getProductEntity and redraw the sheet. skuViewList is created by setData, and the methods that
 * dereference it with !! assume setData has already run.
 */
package com.zalleren.android.business.product

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.telnedor.litbcore.glide.loadRoundCornerImage
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.business.product.quick.AbsQuickAddCartDialogFragment
import com.zalleren.android.business.product.quick.preview.ProductPicturePreviewActivity
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.widget.ProductSkuLayout
import com.zalleren.android.business.product.widget.resetSkuEnable
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_sku_info.view.*
import org.greenrobot.eventbus.EventBus

/**
 * 商品sku详情弹窗
 * 可快速操作sku选择、加购
 */
open class SkuInfoBottomDialogFragment : AbsQuickAddCartDialogFragment() {
    /**
     * Scoped to the host activity, so the cache, the events and the results are shared with every
     * other fragment of that activity that uses this view model.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    //pid
    private var productId: String = ""
    /**
     * Lazy, so it is read from the arguments once, on first access; updateEdmKey calls made after
     * that point are not seen.
     */
    private val edmKey: String by lazy {
        arguments?.getString("edmKey").orEmpty()
    }
    private val mainProductId: String by lazy {
        arguments?.getString("mainProductId").orEmpty()
    }
    /**
     * A missing key reads as false. Because the value is lazy, updateCombineSaleEntity only takes
     * effect if it runs before the first access.
     */
    private val isFastAddCart: Boolean by lazy {
        //是否为快速加购
        arguments?.getBoolean("isFastAddCart") ?: false
    }
    var behavior: BottomSheetBehavior<View>? = null
    lateinit var contentView: View
    /**
     * Set through setSkuAttrClickListener and called on every option click after enablement and
     * the cover image are updated.
     */
    private var skuClickListener: SkuDialogSkuClick? = null
    /**
     * Called with the response when an add-to-cart request succeeds; setOnConfirmClickListener
     * fills it in.
     */
    var addCartListener: ((ProductAddCartEntity) -> Unit)? = null
    /**
     * Used only for a fast add-to-cart that has no quickProductInfo, in place of posting to the
     * view model.
     */
    private var fastToCartListener: ((ProductAddCartParams) -> Unit)? = null
    /**
     * Read by setMaxHeight to pin the window to the bottom of the screen.
     */
    private var mWindow: Window? = null
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Keyed by the same Pair<Int, String> keys as skuModel.skuMap, one row per key. It stays null
     * until setData replaces it with a fresh empty map.
     */
    private var skuViewList: MutableMap<Pair<Int, String>, ProductSkuLayout>? = null
    /**
     * Holds the last non-empty URL shown by loadSkuImage and serves as the fallback cover when a
     * selection brings no image of its own.
     */
    private var defaultImage: String = ""
    /**
     * The cover chosen by a SKU option. When non-empty it takes precedence over defaultImage for
     * skuCoverUrl at add-to-cart time.
     */
    private var skuCoverImage: String = ""

    /**
     * Created on first access and null if the fragment has no context then. It covers the price
     * and attribute requests.
     */
    val mLoadingDialog: ProcessDialog? by lazy {
        context?.let { ProcessDialog(it) }
    }

    /**
     * Covers product switches and option clicks; it is shown on every SKU click and hidden by the
     * product-change observer.
     */
    val mDetailLoadingDialog: ProcessDialog? by lazy {
        context?.let { ProcessDialog(it) }
    }

    /**
     * 快速加购时传入的商品信息
     */
    private var quickProductInfo: ProductEntity? = null

    /**
     * Build instances through newInstance so that the arguments read in onCreate and by the lazy
     * fields are present.
     */
    companion object {
        fun newInstance(
            productId: String,
            edmKey: String,
            mainProductId: String?,
            isFastAddCart: Boolean, quickProductInfo: ProductEntity? = null
        )
                : SkuInfoBottomDialogFragment {
            // mainProductId may be null here; the lazy reader turns a null into an empty string.
            val bundle = bundleOf(
                "productId" to productId,
                "edmKey" to edmKey,
                "mainProductId" to mainProductId,
                "isFastAddCart" to isFastAddCart
            )
            // Only added when given. bundleOf has no key for it otherwise, so onCreate reads null.
            quickProductInfo?.let {
                bundle.putSerializable("quickProductInfo", it)
            }
            return SkuInfoBottomDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Resolves the product in order of precedence. A fast add-to-cart with a quick product returns
     * that product. Otherwise an IProductSkuDialog host activity, then an IProductSkuDialog parent
     * fragment, supplies its productInfo. With no such host the result is null. Every refresh
     * writes into whatever object this returns.
     */
    private fun getProductEntity(): ProductEntity? {
        if (isFastAddCart) {
            quickProductInfo?.let {
                return it
            }
        }
        // The activity is checked first, so an activity implementing IProductSkuDialog wins over a
        // parent fragment that also does.
        val productSkuDialog: IProductSkuDialog? = if (activity is IProductSkuDialog) {
            activity as? IProductSkuDialog
        } else if (parentFragment is IProductSkuDialog) {
            parentFragment as? AbsAddToCartFragment
        } else {
            null
        }
        return productSkuDialog?.productInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the dialog is created so the bottom sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Null when newInstance was not given a quick product.
        quickProductInfo = arguments?.getSerializable("quickProductInfo") as ProductEntity?
        productId = arguments?.getString("productId").orEmpty()
        // In the picture preview, the sheet reports a show event against the preview's product id.
        if (activity is ProductPicturePreviewActivity) {
            ReportUtils.sendReportEvent(
                ReportUtils.createDetailImageAddCart(
                    "cartpopup_addtocart",
                    ProductPreviewMediator.getProductId().orEmpty()
                ),
                ECtrLogAction.SHOW
            )
        }
        if (activity is ProductPicturePreviewActivity) {
            // In the picture preview, the cache is seeded only when it is completely empty. The
            // mixed SKU entry is the first skuMap value whose mixFlag is true.
            if (viewModel.getCacheInfoMap().isEmpty()) {
                getProductEntity()?.let {
                    viewModel.putInfoToMap(
                        flipMsgInfo = null,
                        alsoLikeInfo = null,
                        productModel = it,
                        eventList = arrayListOf(),
                        productId = getProductEntity()?.pId.orEmpty(),
                        mixSkuInfoEntity = getProductEntity()?.skuModel?.skuMap?.values?.find { entity ->
                            entity?.mixFlag == true
                        }
                    )
                    viewModel.currentPid = getProductEntity()?.pId.orEmpty()
                }
            }
            // With a known id, the preview switches the cached detail to it. The resulting LOADING
            // and SUCCESS states arrive through getChangeProductEntityResource.
            if (productId.isNotEmpty()) {
                //切换当前id详情数据
                viewModel.switchDetailInfo(productId)
            }
        } else {
            // Other hosts seed the cache under productId only when no entry for that id exists, so
            // an entry that is already cached is kept.
            if (!viewModel.getCacheInfoMap().containsKey(productId)) {
                getProductEntity()?.let {
                    viewModel.putInfoToMap(
                        flipMsgInfo = null,
                        alsoLikeInfo = null,
                        productModel = it,
                        eventList = arrayListOf(),
                        productId = productId,
                        mixSkuInfoEntity = getProductEntity()?.skuModel?.skuMap?.values?.find { entity ->
                            entity?.mixFlag == true
                        }
                    )
                    // Only set when this call seeded the cache; an id that was already cached
                    // leaves currentPid as it was.
                    viewModel.currentPid = productId
                }
            }
        }
        // Products with mixInfo also send a show event for the combined-sale popup.
        if (getProductEntity()?.productItem?.mixInfo != null) {
            ReportUtils.sendReportEvent(
                ReportUtils.createMixProductEvent("combine_LSIN_popup", productId),
                ECtrLogAction.SHOW
            )
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is built first, and then the custom layout replaces its content.
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = LayoutInflater.from(context).inflate(R.layout.fragment_sku_info, null)
        contentView = rootView
        dialog.setContentView(contentView)
        mWindow = this.dialog?.window
        // Observers are registered before initView, because initView ends with fetchSkuItemInfo
        // and its responses need to be handled.
        skuDialogLiveDataObserver()
        initView()
        return dialog
    }

    private fun initView() {
        // Input values are saved before the sheet closes, so typed text survives a reopen.
        contentView.ivClose?.setOnClickListener {
            handleDismiss()
            dismissAllowingStateLoss()
        }
        // The rows must exist before fetchSkuItemInfo reads skuViewList. initView is also rerun by
        // updateProductEntity, which rebuilds the rows and resets the click report.
        setData()
        // The preview page reports against the preview product; every other host reports an AOQ
        // bean with the main and current product ids.
        val ctrLogBean = if (activity is ProductPicturePreviewActivity) {
            ReportUtils.createDetailImageAddCart(
                "cartpopup_addtocart",
                ProductPreviewMediator.getProductId().orEmpty()
            )
        } else {
            ReportUtils.createAOQ(
                pid = mainProductId,
                pids = productId
            ).apply {
                entity = "aoq_sku_cart"
            }
        }
        contentView.btnAddCart?.setCtrClickEvent(ctrLogBean)
        fetchSkuItemInfo()
    }

    /**
     * Only INPUT rows store their text. The refresh event carries the product and is posted
     * whenever the map exists, even if it holds no INPUT rows.
     */
    private fun saveAllInputValue() {
        //保存用户输入的全部值
        skuViewList?.let { map ->
            map.filter {
                it.value.skuMode == SkuModeType.INPUT
            }.map {
                it.value.saveInputValue()
            }
            EventBus.getDefault().post(
                BusEvent("BUS_REFRESH_TILE_SKU_INPUT").apply {
                    setData(getProductEntity())
                }
            )
        }
    }

    private fun setMaxHeight(mMaxHeight: Int) {
        // A zero or negative height leaves the sheet's default layout unchanged.
        if (mMaxHeight <= 0) {
            return
        }
        // Looks up the Material bottom sheet container. The cast requires that view to exist,
        // which holds once the base setupDialog has run.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as View
        bottomSheet.layoutParams.height = mMaxHeight
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
        // Peek height equals the full height, so the sheet opens fully expanded.
        mBottomSheetBehavior?.peekHeight = mMaxHeight
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away saves input values and dismisses it, just as the close
                // button does.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    handleDismiss()
                    this@SkuInfoBottomDialogFragment.dismissAllowingStateLoss()
                }
            }
        })
        mWindow?.setGravity(Gravity.BOTTOM)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The integer division happens first: a 2401 px screen gives 2401 / 5 = 480, then 480 * 4
        // = 1920 px.
        setMaxHeight(requireContext().getScreenHeight() / 5 * 4)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.let {
            // Hides the keyboard left open by the INPUT rows before the fragment is torn down.
            requireContext().hideSoftInput(it)
        }
        super.onDestroy()
    }

    private fun handleDismiss() {
        // Saves nothing when no rows have been built or the map is empty.
        skuViewList?.let {
            if (it.isNotEmpty()) {
                saveAllInputValue()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and taps outside the sheet also save the input values.
        handleDismiss()
    }

    /**
     * Each price is redrawn only when it is non-null. The original price is hidden when both
     * prices are equal, for example 19.99 and 19.99, and also when both are null.
     */
    override fun refreshSkuPrice(currency: String?, salePrice: Double?, originPrice: Double?) {
        salePrice?.let {
            contentView.tvSkuSalePrice?.textSymbolLeftPrice(
                currency,
                it
            )
        }
        originPrice?.let {
            contentView.tvSkuOriginPrice?.textSymbolPrice(
                currency,
                it
            )
        }
        contentView.tvSkuOriginPrice?.visibility = if (salePrice == originPrice) View.GONE else View.VISIBLE
    }

    override fun refreshData(data: ProductSkuModel?) {
        // Passing new data replaces the product's skuModel. Passing null keeps the current one.
        data?.let {
            getProductEntity()?.skuModel = it
        }
        contentView.tvSkuInfo1?.text = "Please Select"
        // Uses the image of the first selected value, and falls back to the product cover when
        // that image is empty.
        loadSkuImage(getProductEntity()?.skuModel?.selectSkus?.getOrNull(0)?.showSkuValueImage.orEmpty()
            .ifEmpty {
                getProductEntity()?.coverImage.orEmpty()
            })
        contentView.tvSkuInfo1?.let {
            it.text = getProductEntity()?.skuModel?.selectSkuTitles.orEmpty()
            it.visibility = if (TextUtils.isEmpty(getProductEntity()?.skuModel?.selectSkuTitles)) {
                View.GONE
            } else View.VISIBLE
        }
        contentView.qtyView?.setNumber(1)
        val minQty = getProductEntity()?.qtyOrder?.second ?: 0
        val maxQty = getProductEntity()?.qtyOrder?.first ?: 0
        // With no rows, the button is disabled when minQty is 0 or less, which includes a missing
        // qtyOrder.
        if (skuViewList.isNullOrEmpty()) {
            changeSubmitViewStatus(minQty <= 0)
        } else {
            // The item counts as out of stock if any row that has values has none enabled. Rows
            // with an empty adapter are skipped.
            val isOutOfStock = skuViewList!!.values.any { viewLayout ->
                val dataList = viewLayout.skuAdapter?.data.orEmpty()
                if (dataList.isEmpty()) return@any false
                !dataList.any { item -> item.enable }
            }
            changeSubmitViewStatus(isOutOfStock)
        }

        // 初始化设置最大最小值
        var initMax = getProductEntity()?.productItem?.qtyOrderMax ?: 0
        // A positive qtyOrderMax is kept, for example 5 stays 5. Zero or a missing value becomes
        // 1.
        initMax = if (initMax > 0) getProductEntity()?.productItem?.qtyOrderMax ?: 0 else 1

        // The upper limit is the larger of the two values. For example, maxQty 3 with initMax 5
        // gives 5.
        contentView.qtyView?.setMaxNumber(maxQty, if (maxQty > initMax) maxQty else initMax)
        // A preset default quantity wins; otherwise the number is set to maxQty.
        if (getProductEntity()?.defaultAddCartQty != null) {
            contentView.qtyView?.setNumber(getProductEntity()?.defaultAddCartQty ?: 1)
        } else {
            contentView.qtyView?.setNumber(maxQty)
        }
        showSkuTime(
            Pair(
                getProductEntity()?.skuModel?.processTimeInfo,
                getProductEntity()?.skuModel?.shippingInfo
            )
        )
        // Whatever was set above, the quantity row and the selection title always end hidden after
        // a refresh.
        contentView.rlQty.visibility = View.GONE
        contentView.tvSkuInfo1.visibility = View.GONE
    }

    private fun loadSkuImage(url: String) {
        activity?.let {
            // An empty URL is ignored, so the previous image and defaultImage stay.
            if (!TextUtils.isEmpty(url)) {
                defaultImage = url
                contentView.ivSkuCover?.loadRoundCornerImage(it, url, 6.getDp())
            }
        }
    }

    fun setData() {
        // Nothing is drawn without a product.
        val currentProductEntity = getProductEntity() ?: return
        loadSkuImage(getProductEntity()?.coverImage.orEmpty())
        contentView.tvSkuSalePrice?.textSymbolLeftPrice(
            getProductEntity()?.currency,
            getProductEntity()?.salePrice ?: 0.0
        )
        contentView.tvSkuOriginPrice?.textSymbolPrice(
            getProductEntity()?.currency,
            getProductEntity()?.originPrice ?: 0.0
        )

        // The original price is shown only when it differs from the sale price.
        contentView.tvSkuOriginPrice?.visibility = if (currentProductEntity.salePrice == currentProductEntity.originPrice) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Clearing the old rows and creating a new map must come before initSkuLayout, which adds
        // a row for every key into both.
        contentView.llSkuAttr?.removeAllViews()
        skuViewList = mutableMapOf()
        initSkuLayout()
    }

    /**
     * selectSkuMap is the single map that initSkuLayout shares with every row, so a click on one
     * row updates the selection seen by all of them.
     */
    private fun createSkuLayout(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        entry: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        entity: SkuInfoEntity
    ) {
        // The row receives the product id, currency and third-party flag for its own use.
        val appProductInfo = ProductInfo().apply {
            item_id = getProductEntity()?.pId ?: ""
            currency = getProductEntity()?.currency.orEmpty()
            is_third_product = getProductEntity()?.isThirdProduct ?: false
        }
        // The size label flag follows the showSize flag before the row is built.
        entity.showSizeLabel = entity.showSize
        val skuLayout = ProductSkuLayout(
            requireContext(),
            key = entry.key,
            showSizeChart = entity.showSize == true,
            charts = getProductEntity()?.skuModel?.charts,
            skuInfoEntity = entity,
            productInfo = appProductInfo
        ) { _, _, _ ->
            sizeChartClick()
        }.apply {
            // Rows know they are on the detail page only when the host is ProductActivity.
            fromType = if (activity is ProductActivity) {
                PageType.DETAIL
            } else PageType.UNKNOWN
        }
        // The callback runs on each option click. It records the choice, recomputes enablement,
        // picks the cover, refreshes the default positions, notifies the listener and then redraws
        // the sheet.
        skuLayout.bindData(false, { skuData, selectSku, notSelected, coverImage, isNumberInput, coverSkuColorImage ->
            // 选择非定制sku时清除已保存的定制信息
            if (!skuData.isCustom && isNumberInput) {
                clearCustomInfo()
            }
            // The row's slot takes the value's skuAvailable. A deselection stores an empty string
            // instead, and refreshSkuEnable treats that slot as unselected.
            selectSkuMap[selectSku] = skuData.skuAvailable
            if (notSelected) {
                selectSkuMap[selectSku] = ""
            }

            refreshSkuEnable(selectSkuMap, getProductEntity())
            // Gathers the current selection from every row; rows with nothing chosen are left out.
            val selectSkuValueList =
                skuViewList!!.values.mapNotNull { skuAdapter ->
                    skuAdapter.skuAdapter?.selectSkuValue()
                }.toMutableList()

            // 用于界面商品封面图的展示
            if (!coverImage.isNullOrEmpty()) {
                skuCoverImage = coverImage
                getProductEntity()?.coverImage = skuCoverImage
            } else if (!coverSkuColorImage.isNullOrEmpty()) {
                skuCoverImage = coverSkuColorImage
                getProductEntity()?.coverImage = defaultImage
            } else {
                getProductEntity()?.coverImage = defaultImage
            }

            getProductEntity()?.skuModel?.refreshSkuDefaultPosition(mutableListOf<SkuInfoValue>().apply {
                addAll(selectSkuValueList)
            })
            // Shown on every click; the Status handlers of the product-change observer hide it.
            mDetailLoadingDialog?.show()
            skuClickListener?.onClick(skuData)

            // In the picture preview, a selection that maps to another pid switches the sheet to
            // that product.
            if (activity is ProductPicturePreviewActivity) {
                viewModel.queryPid(skuData)?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    productId = it
                    viewModel.switchDetailInfo(productId, skuData)
                }
            }
            refreshData()
        }, {
            sizeChartClick()
        }, {
            skuCoverImage = it
        })

        // The row is registered under its key before it is shown, so later calls that walk
        // skuViewList find it.
        skuViewList!!.put(entry.key, skuLayout)
        contentView.llSkuAttr?.addView(skuLayout)
    }

    /** Before it is shown, the sheet is set to a product bought together with the page's one. */
    fun updateCombineSaleEntity(entity: ProductEntity) =
        putArguments("isFastAddCart" to true, "quickProductInfo" to entity, "productId" to entity.pId)

    /**
     * Read through the lazy mainProductId, so it only applies before that value is first used.
     */
    fun updateProductId(mainProductId: String) = putArguments("mainProductId" to mainProductId)

    fun updatePrmCod(prmCod: String) = putArguments("prmCod" to prmCod)

    fun updateEdmKey(edmKey: String) = putArguments("edmKey" to edmKey)

    /**
     * Merges into the existing bundle, so a repeated key overwrites the old value. When there are
     * no arguments, a new Bundle is created. Fragment refuses new arguments once its state is
     * saved.
     */
    private fun putArguments(vararg values: Pair<String, Any?>) {
        arguments = (arguments ?: Bundle()).apply { putAll(bundleOf(*values)) }
    }

    /** The page hears of the products this sheet adds to the cart. */
    fun setOnConfirmClickListener(page: ProductActivity) {
        // The page is captured by the lambda and receives every successful add-to-cart response.
        addCartListener = { page.onAddCartSuccess(it) }
    }

    /** Shows the sheet over activity, beside the page's product mainProduct. */
    fun show(activity: FragmentActivity, context: Context?, tag: String, mainProduct: ProductEntity?) {
        // Only the activity's fragment manager and the tag are used.
        show(activity.supportFragmentManager, tag)
    }

    override fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        // Called from each option click in createSkuLayout.
        skuClickListener = listener
    }

    fun fetchSkuItemInfo() {
        // Nothing is requested while the activity is missing or finishing.
        if (activity == null || activity?.isFinishing == true) return
        // A true result posts productId to the fast-delivery event; handleSkuDetailLiveData stores
        // the answer as skuTipList.
        viewModel.fetchSkuAvailableNameSpaceValue{
            if (it) {
                viewModel.productFastDeliveryEvent.value = productId
            }
        }
        skuViewList?.let { viewMap ->
            val selectList = viewMap.values.filter {
                it.skuMode == SkuModeType.SELECT
            }
            val skuList = getProductEntity()?.skuModel?.selectSkus.orEmpty()
            if (skuList.isNotEmpty()) {
                // Merges the attribute maps of the selected values; a later value overwrites an
                // earlier one with the same key.
                val attr = mutableMapOf<String, String>().apply {
                    skuList.map { skuInfoValue ->
                        this.putAll(skuInfoValue.mapperSkuAttr())
                    }
                }
                ProductItemPriceParams(productId, attr).let { params ->
                    // 所有sku都选择后才请求sku属性信息
                    if (selectList.size == skuList.size) {
                        viewModel.productSkuAttrInfoEvent.value = params
                    }
                    viewModel.productSkuItemPriceEvent.value = params
                }
            }
        }
    }

    override fun skuFastToCartListener(listener: (ProductAddCartParams) -> Unit) {
        this.fastToCartListener = listener
    }

    /**
     * Validates the rows, saves and marks the inputs, builds the attribute map and hands it to
     * fetchAddToCart.
     */
    private fun addToCart() {
        if (skuViewList.isNullOrEmpty()) {
            // A product without rows is added with an empty attribute map.
            fetchAddToCart(mutableMapOf())
        } else {
            val dropList = skuViewList!!.values.filter { viewLayout ->
                viewLayout.skuMode != SkuModeType.INPUT
            }
            // True when every non-input row has a selected value.
            val notInputSelect = dropList.isNullOrEmpty() || dropList.all { viewLayout ->
                viewLayout.skuAdapter?.selectSkuValue() != null
            }
            // True when every INPUT row has non-empty text.
            val notChooseSize = skuViewList!!.values.filter { viewLayout ->
                viewLayout.skuMode == SkuModeType.INPUT
            }.let {
                it.isNullOrEmpty() || it.all { skuRange -> skuRange.inputAttr.second.isNotEmpty() }
            }
            // Collects the names of the non-input rows that have no selection, for the toast
            // below.
            val showSizeList = mutableListOf<String>()
            skuViewList!!.values.filter {
                it.skuMode != SkuModeType.INPUT
            }.map {
                if (it.skuAdapter?.selectSkuValue() == null) {
                    showSizeList.add(it.attrName)
                }
            }

            // Saving and error marking run on every press, whether or not the request goes out.
            saveAllInputValue()
            resetInputStatus()

            if (notInputSelect && notChooseSize) {
                val map = mutableMapOf<String, String>()
                var refreshSkuTile = false
                // Input rows contribute their text, keyed by attribute name.
                skuViewList!!.values.filter { viewLayout ->
                    viewLayout.skuMode == SkuModeType.INPUT
                }.map { skuLayout ->
                    skuLayout.inputAttr.let { range ->
                        map[range.first] = range.second
                        refreshSkuTile = true
                    }
                }
                // The selection comes from the last attribute request posted to the view model.
                val selectSkuMap =
                    viewModel.productSkuAttrInfoEvent.value?.attr.orEmpty().toMutableMap()
                // Under an IProductSkuDialog parent fragment, the stored fast-add attributes
                // replace that selection; refreshCustomSku is one place that fills them.
                if ((parentFragment is IProductSkuDialog)) {
                    selectSkuMap.clear()
                    getProductEntity()?.cartFastAddCartSkuAttr?.let {
                        selectSkuMap.putAll(it)
                    }
                }
                // Selected attributes are added after the input text, so on a shared key the
                // selection wins. When no selection is known, the selected values of the model are
                // used.
                if (selectSkuMap.isNotEmpty()) {
                    map.putAll(selectSkuMap)
                } else {
                    getProductEntity()?.skuModel?.selectSkus?.map { skuInfoValue ->
                        map.putAll(skuInfoValue.mapperSkuAttr())
                    }
                }
                if (refreshSkuTile) {
                    EventBus.getDefault().post(
                        BusEvent(
                            "BUS_REFRESH_TILE_SKU_INPUT"
                        )
                    )
                }
                fetchAddToCart(map)
            } else if (!notInputSelect) {
                ToastUtil.showToast(
                    getString(
                        R.string.please_choose_s,
                        showSizeList.joinToString(",")
                    )
                )
            }
        }
    }

    /**
     * Decides whether the button can be pressed, what it says and what it does.
     */
    override fun changeSubmitViewStatus(disable: Boolean) {
        var isOutOfStock = disable
        // A discontinued or out-of-stock item is always disabled, and its timing lines are hidden,
        // whatever the caller passed.
        if (getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED
            || getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
        ) {
            contentView.tvProcessingTime?.text = ""
            contentView.tvShippingTime?.text = ""
            processShippingTimeGone()
            isOutOfStock = true
        }
        contentView.btnAddCart?.apply {
            this.isEnabled = !isOutOfStock
            this.isClickable = !isOutOfStock
        }
        // The label and the click action are set together. When designProductType is 2, the button
        // opens the custom design page instead of adding to the cart.
        contentView.btnAddCart?.text = if (isOutOfStock) {
            getString(R.string.OutOfStock)
        } else {
            if (getProductEntity()?.design?.designProductType == 2) {
                contentView.btnAddCart?.setOnClickListener {
                    WebUrlManager.openCustomDesign(activity, getProductEntity()?.pId.orEmpty())
                }
                getString(R.string.custom_my_own_design)
            } else {
                contentView.btnAddCart?.setOnClickListener {
                    addToCart()
                }
                getString(R.string.ADDTOCART)
            }
        }
        contentView.tvOutOfStock?.visibility = if (isOutOfStock) View.VISIBLE else View.GONE
        // An unreachable country overrides everything above: the button is disabled and the notice
        // shows the shipping message.
        if (getProductEntity()?.isReachable == false) {
            contentView.tvOutOfStock?.visibility = View.VISIBLE
            contentView.tvOutOfStock?.text = getString(R.string.can_not_ship_to_country)
            contentView.btnAddCart?.apply {
                this.isEnabled = false
                this.isClickable = false
                text = getString(R.string.AddToCart)
            }
        }
    }

    private fun fetchAddToCart(map: Map<String, String>) {
        // The chosen number is used only when the quantity limit is at least 1; otherwise a toast
        // appears and no request is sent.
        val quantity = if ((contentView.qtyView?.limitMaxNumber ?: 0) >= 1) {
            contentView.qtyView?.number ?: 1
        } else {
            ToastUtil.showToast(getString(R.string.OutOfStock))
            return
        }

        val params = ProductAddCartParams(
            productId,
            map,
            quantity,
            0,
            0,
            update = true,
            pinGoods = edmKey,
            itemType = quickProductInfo.itemType()?.cartItemType,
            lowPrice = quickProductInfo?.salePriceUsd
        )

        // Stores the cover for the cart, falling back to defaultImage when no SKU image was
        // chosen.
        viewModel.skuCoverUrl.value = skuCoverImage.ifEmpty {
            defaultImage
        }
        // A fast add with a quick product, and any regular add, posts to the view model. A fast
        // add without a quick product goes to fastToCartListener.
        if (isFastAddCart) {
            if (quickProductInfo != null) {
                //走接口数据调用
                viewModel.productAddToCartEvent.value = params
            } else {
                fastToCartListener?.invoke(params)
            }
        } else {
            viewModel.productAddToCartEvent.value = params
        }
    }

    private fun skuDialogLiveDataObserver() {
        // All observers use this fragment as lifecycle owner, so they stop when it is destroyed.
        viewModel.productFastDeliveryResource.observe(this) { resource ->
            handleSkuDetailLiveData(resource)
        }
        viewModel.productSkuAttrInfoResource.observe(this) { resource ->
            handleOverseaSkuResource(resource)
        }

        viewModel.productSkuItemPriceResource.observe(this) { resource ->
            handleSkuPriceResource(resource)
        }

        viewModel.productAddToCartResource.observe(this) { resource ->
            handleAddToCartResource(resource)
        }

        // 切换商品详情数据后刷新弹窗
        viewModel.getChangeProductEntityResource().observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    mDetailLoadingDialog?.show()
                }

                // On success, other listeners get the new entity (or the mediator's product when
                // the data is null), and the sheet then rebuilds from it.
                Status.SUCCESS -> {
                    mDetailLoadingDialog?.hide()
                    // 发出更新sku弹窗数据的事件
                    EventBus.getDefault().post(
                        BusEvent("CHANGE_SKU_INFO").apply {
                            setData("productEntity", resource.data ?: ProductPreviewMediator.getProductInfo())
                        }
                    )
                    updateProductEntity(resource.data)
                }

                Status.ERROR -> {
                    mDetailLoadingDialog?.hide()
                }
                else -> {}
            }
        }
    }

    private fun handleSkuDetailLiveData(it: Resource<*>) {
        // Only success writes. Null data stores an empty tip list.
        when (it.status) {
            Status.SUCCESS -> {
                getProductEntity()?.skuModel
                    ?.skuTipList = (it.data as List<OrderDeliverySkuEntity.OrderDeliverySku>?)?.toMutableList() ?: mutableListOf()
            }
            else -> {}
        }
    }

    /**
     * Promotional items take promotionalPrice and other items take price. Either falls back to the
     * product's sale price when missing. The listing price replaces the original price only if it
     * is higher: origin 30 with listing 35 gives 35, while listing 25 keeps 30.
     */
    private fun handleSkuPriceResource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoading()
                val priceEntity = resource.data as ProductSkuValidationEntity?
                var price = getProductEntity()?.salePrice
                var orderPrice = getProductEntity()?.originPrice
                if (getProductEntity()?.isPromotions == true) {
                    //促销商品取促销价
                    priceEntity?.promotionalPrice?.let {
                        price = it.toDouble()
                    }
                } else {
                    priceEntity?.price?.let {
                        price = it.toDouble()
                    }
                }
                priceEntity?.listingPrice?.let {
                    val currentPrice = it.toDouble()
                    if (currentPrice > (orderPrice ?: 0.0)) {
                        orderPrice = currentPrice
                    }
                }
                refreshSkuPrice(priceEntity?.currency, price, orderPrice)
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.LOADING -> {
                showLoading()
            }
            else -> {}
        }
    }

    // 生成处理时间的展示文案
    private fun processTimeText(
        context: Context,
        productEntity: ProductEntity?,
        processTime: ProductOverseaSkuEntity.ProcessTime?
    ): String {
        // The result starts as the product's stored shipProcessTime. Outside pre-sale, and when a
        // progress time is known, it is replaced. If not every SELECT key has a selection, the
        // result is a prompt to choose. Otherwise it is the formatted time, where "3" becomes "3"
        // plus the business-days text and isOneDay is false.
        val businessDays = context.getString(R.string.business_days)
        val processTitle = context.getString(R.string.ProcessingTime)
        var text = productEntity?.shipProcessTime
        val progressTime = processTime?.progressTime
        val isOneDay = TextUtils.equals(progressTime, "1")
        if (productEntity?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE
            && processTime?.progressTime != null
        ) {
            val selectTypeCount = productEntity?.skuModel?.skuMap?.filter {
                it.value?.modeType == SkuModeType.SELECT
            }?.size
            text = if (selectTypeCount != productEntity?.skuModel?.selectSkus?.size) {
                "${context.getString(R.string.ProcessingTime)} <font color='#333333'>${context.getString(R.string.shipping_time_no_sku_tip)}</font>"
            } else {
                processingTime(processTitle, "$progressTime $businessDays", isOneDay)
            }
        }
        return text.orEmpty()
    }

    /**
     * Fills the processing and shipping lines. Tips are attached only when delivery tips exist, a
     * progress time is known and every skuMap key has a selection.
     */
    private fun showSkuTime(skuInfo: Pair<ProductOverseaSkuEntity.ProcessTime?, ProductOverseaSkuEntity.ShipInfo?>) {
        contentView.tvProcessingTime?.visibility = View.VISIBLE
        contentView.tvShippingTime?.visibility = View.VISIBLE

        val bussinessDays = requireContext().getString(R.string.business_days)
        val noSkuTipText = requireContext().getString(R.string.shipping_time_no_sku_tip)
        val shippingTip = requireContext().getString(R.string.ShippingTime) + ":"
        val supportDoublePackageShipping =
            TextUtils.equals(skuInfo.first?.progressTime, "1")
        val processTimeDescription = processTimeText(requireContext(), getProductEntity(), skuInfo.first)
        contentView.tvProcessingTime?.text = processTimeDescription.formatAsHtml()
        // The names of the SKU keys, with empty names dropped.
        val keyList = getProductEntity()?.skuModel?.skuMap?.values?.filter {
            !TextUtils.isEmpty(it?.name)
        }?.map {
            it?.name.orEmpty()
        }
        var descStr = ""
        // Only the first two names are joined. For example, Color, Size and Length give
        // "Color/Size".
        keyList?.let { list ->
            val showData = mutableListOf<String>()
            list.forEachIndexed { index, s ->
                if (index <= 1) {
                    showData.add(s)
                }
            }
            descStr = showData.joinToString("/")
        }
        // This compares against the full skuMap size, INPUT keys included, unlike the SELECT-only
        // count in processTimeText.
        if ((getProductEntity()?.skuModel?.skuTipList?.size ?: 0) > 0 && !TextUtils.isEmpty(skuInfo.first?.progressTime) &&
            (getProductEntity()?.skuModel?.skuMap?.size == getProductEntity()?.skuModel?.selectSkus?.size)
        ) {
            contentView.tvProcessingTime?.showProcessTips(
                processTimeDescription.formatAsHtml(),
                descStr,
                supportDoublePackageShipping && (getProductEntity()?.skuModel?.skuTipList?.size ?: 0) > 0
            )
            contentView.tvProcessingTime?.setOnClickListener {
                if (supportDoublePackageShipping && (getProductEntity()?.skuModel?.skuTipList?.size ?: 0) < 0) {
                    return@setOnClickListener
                }
                // Tapping the line posts the key names and the tip list for another observer to
                // show.
                viewModel.skuProcessTimeEvent.postValue(
                    Pair(keyList.orEmpty(), getProductEntity()?.skuModel?.skuTipList ?: mutableListOf())
                )
            }
        }

        val shipInfo = skuInfo.second
        // A missing shipping time counts as "1" day; only a one-day time makes the method
        // clickable.
        val days = shipInfo?.shippingTime ?: "1"
        val shipTime = if (shipInfo != null) {
            // The method title from the ship info is also stored on the model.
            getProductEntity()?.skuModel?.shippingMethodTitle = shipInfo.shippingMethodTitle.orEmpty()
            shippingTime(
                title = shippingTip,
                days = "$days $bussinessDays",
                method = getProductEntity()?.skuModel?.shippingMethodTitle.orEmpty(),
                clickEnable = TextUtils.equals(days, "1"),
                isCustomDesign = false
            )
        } else {
            // Without ship info, the line shows the prompt to choose options.
            shippingTime(title = shippingTip, days = noSkuTipText, "", isCustomDesign = false)
        }
        contentView.tvShippingTime?.text = shipTime.formatAsHtml()
        if (getProductEntity()?.isReachable == false) {
            processShippingTimeGone()
        }
    }

    /**
     * Stores the stock range, default quantity, shipping info and processing text on the product,
     * then redraws through refreshData.
     */
    private fun handleOverseaSkuResource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoading()
                // Stored as Pair(min, max), and each side falls back to 1 when missing.
                val data: ProductOverseaSkuEntity? = resource.data as ProductOverseaSkuEntity?
                getProductEntity()?.qtyOrder = Pair(
                    data?.overseaSku?.stockQuantityMin ?: 1,
                    data?.overseaSku?.stockQuantityMax ?: 1
                )
                // The default quantity is raised to at least the first value of qtyOrder. For
                // example, a default of 1 with a minimum of 2 gives 2.
                getProductEntity()?.defaultAddCartQty = maxOf(
                    getProductEntity()?.defaultAddCartQty ?: 1,
                    getProductEntity()?.qtyOrder?.first ?: 1
                )
                getProductEntity()?.skuModel?.apply {
                    // With no SKU keys, the label is "1"; otherwise it is the selected titles.
                    colorSizeLabel =
                        if (this.skuMap.isNullOrEmpty()) "1" else this.selectSkuTitles
                    this.shippingInfo = data?.shipInfo

                    // When every SELECT key has a selection, the full processing text is stored;
                    // otherwise the prompt to choose is stored.
                    if (this.skuMap?.values?.filterNotNull()
                            ?.filter { it.modeType == SkuModeType.SELECT }
                            ?.size == this.selectSkus.size
                    ) {
                        this.shipProcessTime = context?.let {
                            processTimeText(it, getProductEntity(), data?.processTime)
                        } ?: ""
                    } else {
                        this.shipProcessTime = context?.let {
                            "${it.getString(R.string.ProcessingTime)} <font color='#333333'>${it.getString(R.string.shipping_time_no_sku_tip)}</font>"
                        }
                    }
                    this.shippingMethodTitle = data?.shipInfo?.shippingMethodTitle ?: ""
                    this.processTimeInfo = data?.processTime
                }
                refreshData(getProductEntity()?.skuModel)
            }
            Status.ERROR -> {
                hideLoading()
                // A failed lookup disables the button.
                changeSubmitViewStatus(true)
            }
            Status.LOADING -> {
                showLoading()
            }
            else -> {}
        }
    }

    private fun handleAddToCartResource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A success with null data does not call the listener.
                val cartEntity = (resource.data as ProductAddCartEntity?)
                cartEntity?.let {
                    addCartListener?.invoke(cartEntity)
                }
            }
            Status.ERROR -> {
                toast(getString(R.string.product_detail_failed_to_add_to_cart))
            }
            else -> {}
        }
    }

    /**
     * Applies a custom selection. The sale price is updated even when there are no SKU keys, and
     * in that case nothing else happens.
     */
    override fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        this.getProductEntity()?.salePrice = selectCustomInfo.price
        if (getProductEntity()?.skuModel?.skuMap?.isEmpty() == true) {
            return
        }
        // Only the entry whose name and key match the selection is changed.
        getProductEntity()?.skuModel?.skuMap?.map {
            changeCustomSkuInfo(it, selectCustomInfo)
        }
        getProductEntity()?.skuModel?.selectSkus.orEmpty().let {
            if (it.isNotEmpty()) {
                val attr = mutableMapOf<String, String>().apply {
                    it.map { skuInfoValue ->
                        this.putAll(skuInfoValue.mapperSkuAttr())
                    }
                }
                ProductItemPriceParams(productId, attr).let {
                    // The same rule as fetchSkuItemInfo: attribute info only with a full
                    // selection, and price always.
                    if (isSelectAll()) {
                        viewModel.productSkuAttrInfoEvent.value = it
                    }
                    viewModel.productSkuItemPriceEvent.value = it
                    // The attributes are kept so that addToCart can use them under a parent
                    // fragment host.
                    if (parentFragment is IProductSkuDialog) {
                        getProductEntity()?.cartFastAddCartSkuAttr = it.attr
                    }
                }
                // Rebuilds the rows so that they show the new custom values.
                setData()
            }
        }
    }

    // 清除sku中已保存的定制尺寸信息
    private fun clearCustomInfo() {
        // Resets the custom fields of every value in every key.
        getProductEntity()?.skuModel?.skuMap?.entries?.map {
            it.value?.values?.map { skuInfoValue ->
                skuInfoValue.selectedCustomSize = ""
                skuInfoValue.selectedName = ""
                skuInfoValue.selectedCustomAttr = ""
            }
        }
    }

    /**
     * Compares the number of SELECT keys with the number of selected values. When skuModel is
     * null, both sides are null and the result is true.
     */
    private fun isSelectAll(): Boolean {
        val selectSkuCount = getProductEntity()?.skuModel?.skuMap?.values
            ?.count { it?.modeType == SkuModeType.SELECT }
        return selectSkuCount == getProductEntity()?.skuModel?.selectSkus?.size
    }

    /**
     * Matches when name and key are joined by an underscore: name Size with key "12" gives
     * "Size_12". The entry's default position becomes 0, and every value receives the same custom
     * fields.
     */
    private fun changeCustomSkuInfo(
        entry: Map.Entry<Pair<Int, String>,
                SkuInfoEntity?>,
        customSize: SkuCustomSelectInfo
    ) {
        val sku = entry.key.second
        entry.value?.let {
            if (TextUtils.equals("${it.name}_${sku}", customSize.skuTypeValue)) {
                it.defaultPosition = 0
                it.values?.forEach { skuInfoValue ->
                    skuInfoValue.selectedName = customSize.selectedName
                    skuInfoValue.selectedCustomAttr = customSize.updateSkuValue
                    skuInfoValue.selectedCustomSize = customSize.selectedResult
                    skuInfoValue.newSelectResult = customSize.newSelectResult
                }
            }
        }
    }

    private fun initSkuLayout() {
        // A single map is filled key by key and shared with every row, so later rows add their
        // slots to the same map.
        val initMap = mutableMapOf<Pair<Int, String>, String>()
        //根据sku的key值建立map
        getProductEntity()?.skuModel?.skuMap?.entries
            ?.forEach {
                // The value at the default position gives the slot; a missing position or value
                // gives an empty string.
                val defaultPosition = it.value?.defaultPosition
                val skuValue = defaultPosition?.let { position ->
                    it.value?.values?.getOrNull(position)?.skuAvailable
                }.orEmpty()
                initMap[it.key] = skuValue
                it.value?.let { entity ->
                    createSkuLayout(initMap, it, entity)
                }
            }

        val showSizeData = getProductEntity()?.skuModel?.skuMap?.filter {
            it.key.first == SkuTypeEnum.SIZE.type
        }?.values?.firstOrNull()
        showSizeData?.let {
            if (!it.values.isNullOrEmpty()) {
                it.defaultPosition?.let { position ->
                    it.values!!.getOrNull(position)
                }
            }
        }
        // Enablement and the redraw run once, after all rows exist.
        refreshSkuEnable(initMap, getProductEntity())
        refreshData()
    }

    /**
     * Requires skuViewList to be set. Only INPUT rows are touched: empty text gets the error
     * background and a message, and filled text gets the normal background with the message
     * hidden.
     */
    fun resetInputStatus() {
        skuViewList!!.values.let {
            it.map { viewLayout ->
                if (viewLayout.skuMode == SkuModeType.INPUT) {
                    if (TextUtils.isEmpty(viewLayout.inputAttr.second)) {
                        context?.let {
                            viewLayout.findViewById<AppCompatEditText>(R.id.editInput1).background =
                                ContextCompat.getDrawable(it, R.drawable.shape_product_sku_input_error)
                            viewLayout.findViewById<TextView>(R.id.tvErrorTips).text =
                                "Please input ${viewLayout.attrName}"
                            viewLayout.findViewById<TextView>(R.id.tvErrorTips).visibility = View.VISIBLE
                        }
                    } else {
                        context?.let {
                            viewLayout.findViewById<AppCompatEditText>(R.id.editInput1).background =
                                ContextCompat.getDrawable(it, R.drawable.shape_product_sku_input)
                            viewLayout.findViewById<TextView>(R.id.tvErrorTips).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * After resetSkuEnable, a selection with every slot blank, including an empty map, enables
     * every value. Every adapter is then redrawn, which requires skuViewList to be set.
     */
    fun refreshSkuEnable(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        productEntity: ProductEntity?
    ) {
        resetSkuEnable(selectSkuMap, productEntity)
        if (selectSkuMap.values.all { it.isBlank() } && productEntity != null) {
            productEntity.skuModel?.skuMap?.forEach { model ->
                model.value?.values?.forEach { infoValue ->
                    infoValue.enable = true
                }
            }
        }
        skuViewList!!.values.forEach {
            it.skuAdapter?.notifyDataSetChanged()
        }
    }

    fun showLoading() {
        // The dialog is not shown over a missing or finishing activity.
        if (activity != null && activity?.isFinishing == false) {
            mLoadingDialog?.show()
        }
    }

    fun hideLoading() {
        // Dismisses unless the dialog's base context is an activity that is finishing or
        // destroyed. A context that does not resolve to an activity still dismisses, because null
        // is not false.
        if ((mLoadingDialog?.context as? ContextWrapper)?.baseContext?.let { it as? Activity }?.
            let { activity ->
                !activity.isFinishing && !activity.isDestroyed
            } != false) {
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * Null data only refetches price and attributes. A new entity becomes the mediator's product
     * and the quick product, replaces productId and rebuilds the sheet. getProductEntity returns
     * it only for a fast add.
     */
    fun updateProductEntity(productEntity: ProductEntity?) {
        hideDetailLoading()
        if (productEntity == null) {
            fetchSkuItemInfo()
        } else {
            ProductPreviewMediator.setProductInfo(productEntity)
            quickProductInfo = productEntity
            productId = productEntity.pId ?: ""
            initView()
        }
    }

    fun showDetailLoading() {
        mDetailLoadingDialog?.show()
    }
    fun hideDetailLoading() {
        mDetailLoadingDialog?.hide()
    }

    /**
     * The out-of-stock notice gets 12 dp of bottom padding to make up for the hidden lines.
     */
    private fun processShippingTimeGone() {
        contentView.tvProcessingTime?.visibility = View.GONE
        contentView.tvShippingTime?.visibility = View.GONE
        contentView.tvOutOfStock?.setPadding(0, 0, 0, 12.getDp())
    }

    private fun openWebViewActivity(title: String, url: String) {
        // Opens the page in WebViewCookiesActivity with a dark status bar and a white title bar
        // colour resource id. The listed cookies are passed as extras.
        val intent = Intent(activity, WebViewCookiesActivity::class.java)
        intent.apply {
            putExtra("url", url)
            putExtra("title", title)
            putExtra("extra_status_dark", true)
            putExtra("extra_title_bg_color", R.color.white)
            val cookies = arrayListOf<WebViewCookiesParam>()
            cookies.add(
                WebViewCookiesParam("J1154494", "B")
            )
            putExtra("web_cookies_param", cookies)
        }
        startActivity(intent)
    }

    private fun sizeChartClick() {
        // The click is reported before the page opens. The URL is built from productId and a
        // show_block parameter.
        ReportUtils.sendReportEvent(ReportUtils.createSizeChartEvent(), ECtrLogAction.CLICK)
        openWebViewActivity(getString(R.string.SizeCharts),
            getProductSizeChartUrl(productId,
                mapOf(
                    "show_block" to "product_size_chart"
                )
            ))
    }
}
