package com.zalleren.android.business.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.util.refreshCartNum
import com.velsatia.uimodel.skeleton.SkeletonView
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import zendesk.chat.ObservationScope

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {
    val myObservationScope = ObservationScope()
    private var isSkuAvailableNameSpaceValue = false

    private var productId: String = ""
    lateinit var binding: ActvityProductDetailV2Binding

    private var skuFragment: SkuInfoBottomDialogFragment? = null

    var productInfo: ProductEntity? = null
    private var skeletonView: SkeletonView? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var tvCartNum: TextView? = null

    private lateinit var mSharePosterView: ProductSharePosterView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActvityProductDetailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        productId = intent.extras?.getString("productId", "") ?: ""
        ProductDetailTrackHelper.trackOpenProduct(productId)
        mSharePosterView = findViewById(R.id.productSharePosterView) as ProductSharePosterView
        initTitleBar()
        initView()
        initRecyclerView()
        initEvent()
        initSkeletonView()

        FeatureAbHelper.reportFeatureAB("A1240617")
    }

    fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        // The sale price is updated before the null check, so it is applied even when the product
        // has no SKUs.
        productInfo?.salePrice = selectCustomInfo.price
        val product: ProductEntity = this.productInfo ?: return
        // A null skuModel or skuMap counts as "has SKUs" here; only a non-null, empty map stops
        // early.
        val hasNoSku = product.skuModel?.skuMap?.isEmpty() ?: false
        if (hasNoSku) {
            return
        }
        product.skuModel?.skuMap?.let {
            for (entry in it.entries) {
                changeCustomSkuInfo(entry, selectCustomInfo)
            }
        }

        val selectSkus = product.skuModel?.selectSkus ?: ArrayList()
        if (selectSkus.isNotEmpty()) {

            val attr = mutableMapOf<String, Any>()
            selectSkus.forEach {
                attr.putAll(mapperSkuAttr(it))
            }
            val params = ProductItemPriceParams(productId, attr)
            // The same params object drives both the attribute query and the price query, and is
            // also kept as the quick add-to-cart attributes.
            viewModel.productSkuAttrInfoEvent.value = params
            viewModel.productSkuItemPriceEvent.value = params
            this.productInfo?.cartFastAddCartSkuAttr = params.attr
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending main-thread callbacks are dropped so none run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        // The shared prm code is cleared so it does not carry over to the next product page.
        ProductReferenceManager.getInstance().productReference?.prmCode = null
        myObservationScope.cancel()
        viewModel.clearCacheData()
    }

    override fun onResume() {
        super.onResume()
        tvCartNum?.refreshCartNum()
        refreshFavoriteStatus()
    }

    fun resetProcessingTime() {

        // A null product or null selectSkus matches neither branch, so nothing is reset.
        if (productInfo?.skuModel?.selectSkus?.size == 0) {
            //保持默认行为
            viewModel.productSkuAttrInfoEvent.value = null
        } else if (!isSelectAll()) {
            //其他不需要全选的情况直接重置售卖规格
            mAdapter.notifyTiledSku()
        }

    }

    fun reloadProductPage() {
        mAdapter.clearTabFragments()
        // Dropping the dialog forces it to be rebuilt with the reloaded product's SKUs.
        skuFragment = null
        fetchDetailData()
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setSkeletonView(skeletonView: SkeletonView?) {
        this.skeletonView = skeletonView
    }

    fun setSkuAvailableNameSpaceValue(skuAvailableNameSpaceValue: Boolean) {
        isSkuAvailableNameSpaceValue = skuAvailableNameSpaceValue
    }

    override fun trackProperties(): Map<String, Any?> {
        // The pid comes from the launch intent, not from productId, so after a SKU switch it still
        // reports the product first opened.
        return mapOf(
            "pid" to (intent.extras?.getString("productId", "") ?: ""),
            "prm" to getPrmCod()
        )
    }

    override fun screenName(): String = "product.detail"

    /**
     * 改变下标的banner
     */
    fun changeBanner(selectedPos: Int) {
        val bannerModel = mAdapter.data.firstOrNull { it.itemType == ProductType.BANNER.ordinal }
        if (bannerModel != null && bannerModel is ProductBannerModel) {
            bannerModel.selectPosition = selectedPos
        }
        // When no banner item exists, bannerModel is null and indexOf returns -1, so the adapter
        // is asked to refresh position -1.
        mAdapter.notifyItemChanged(mAdapter.data.indexOf(bannerModel))
    }

    //修改列表中对应的评论点赞
    fun updateLike(reviewId: Int?, isLike: Boolean?, reviewLike: Int) {
        val reviewsAndQAIndex =
            mAdapter.data.indexOfFirst { it.itemType == ProductType.REVIEWS_AND_QA.ordinal }
        if (reviewsAndQAIndex == -1) return
        val productReviewQaModel = mAdapter.data[reviewsAndQAIndex]
        if (productReviewQaModel is ProductReviewQaModel) {
            if (productReviewQaModel.reviews.size > 0) {
                val reviews = productReviewQaModel.reviews.firstOrNull {
                    it.reviewId == reviewId
                }
                if (reviews != null) {
                    reviews.like = isLike
                    // A reviewLike of -1 means no count was supplied, so the stored count is
                    // adjusted by one locally; a null count stays null.
                    if (reviewLike != -1) {
                        reviews.reviewLike = reviewLike
                    } else {
                        if (isLike == true) {
                            reviews.reviewLike = reviews.reviewLike?.plus(1)
                        } else {
                            reviews.reviewLike = reviews.reviewLike?.minus(1)
                        }
                    }
                }
                // The row is refreshed whenever the section has reviews, even if no review matched
                // reviewId.
                mAdapter.notifyItemChanged(reviewsAndQAIndex)
            }
        }
    }

    fun skuClick(p: ProductEntity?, skuInfo: SkuInfoValue?) {
        if (skuInfo == null) {
            return
        }
        changeBanner(skuInfo)
        val targetPid = viewModel.queryPid(skuInfo)

        // A SKU that maps to no product id leaves the page on the current product, though the
        // banner has already changed.
        if (targetPid.isNullOrEmpty()) {
            return
        }
        // The new id is stored before the switch, so the later topic fetch and price params use
        // the switched product.
        productId = targetPid
        viewModel.switchDetailInfo(
            productId,
            skuInfo,
            isSkuAvailableNameSpaceValue,
            { product: ProductEntity ->
                reloadProductPage()
                product.promotionPrice?.first
            },
            { pro: ProductEntity ->
                productInfo = pro
                binding.productRecycle.isVisible = true
                skeletonView?.hide()
                resetProcessingTime()
            }
        )

        viewModel.fetchTopicData(productId)
    }

    companion object {
        /**
         * JvmOverloads makes the default arguments usable from Java callers as shorter overloads.
         */
        @JvmOverloads
        @JvmStatic
        fun openActivity(
            context: Context,
            productId: String,
            edm: String? = "",
            prmCode: String? = "",
            position: Int = 0,
            defaultSkuId: String? = null,
            defaultSkuValueId: String? = null
        ) {
            // Null edm and prmCode become empty strings, while the default SKU ids stay null when
            // not given.
            val bundle = bundleOf(
                "productId" to productId,
                "edmKey" to (edm ?: ""),
                "prm_code" to (prmCode ?: ""),
                "defaultSkuId" to defaultSkuId,
                "defaultSkuValueId" to defaultSkuValueId
            )
            val intent = Intent(context, ProductActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
