package com.zalleren.android.business.product

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.ui.widget.BoughtMemberDialog
import com.zalleren.android.util.ProductReferenceManager
import com.velsatia.uimodel.skeleton.SkeletonView

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    var productInfo: ProductEntity? = null
    private var productId: String = ""
    private val detailReportIds: MutableList<String> = ArrayList()
    private var skeletonView: SkeletonView? = null
    private lateinit var titleCircleImage: AppCompatImageView

    private var mProductCoverBitmap: Bitmap? = null
    private lateinit var mSharePosterView: ProductSharePosterView
    private var mSharePosterData: ProductSharePosterData? = null


    private fun initObserver() {
        viewModel.run {
            // On SUCCESS the product fields are assigned before the adapter, tracking and the
            // calls that read productInfo or productId, so those calls see the new product rather
            // than the previous one.
            lifeData.observe(owner = this@ProductActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        skeletonView?.hide()
                        productInfo = res.data
                        mAdapter.pInfo = this@ProductActivity.productInfo
                        // A missing pId becomes an empty string, so productId is never null for
                        // the adapter, tracking or report ids.
                        productId = this@ProductActivity.productInfo?.pId ?: ""
                        mAdapter.productId = this@ProductActivity.productId
                        this@ProductActivity.productInfo?.let {
                            ProductDetailTrackHelper.loadProductInfo(it, productId, prmCod)
                            mAdapter.skuAttrClickListener = SkuAttrClickListener(
                                mProductInfo = it,
                                activity = this@ProductActivity
                            )
                        }
                        addBrowseHistory()
                        res.data?.run { changeBtnStatus(this) }
                        mAdapter.setNewInstance(productInfo?.list)
                        fetchReviewList()
                        viewModel.tabReviewChange.value = productInfo?.productItem?.reviewCount
                        Glide.with(titleCircleImage).load(productInfo?.coverImage)
                            .into(titleCircleImage)
                        initShareInfo(this@ProductActivity.productInfo?.shareInfo)
                        refreshFavoriteStatus()
                        viewModel.fetchProductCategoryPath(productInfo)
                        viewModel.productCodServiceEvent.value = true
                        hideLoadingDialog()
                        // The shared product reference is updated only if one already exists;
                        // nothing is created here.
                        ProductReferenceManager.getInstance().productReference?.run {
                            this.prmCode = this@ProductActivity.prmCod
                            this.fromCategoryId = this@ProductActivity.productInfo?.cId ?: ""
                        }
                        loadCombineSaleData()
                        bannerBindSkuAttr()
                        // Shipping fee and VIP rule requests are made only when the product opts
                        // into the new shipping rule.
                        if (productInfo?.showNewShippingRule == true) {
                            viewModel.notifyShippingFee()
                            viewModel.fetchVipRuleInfo()
                        }
                        // Products that are only a design still post a price request with an empty
                        // attribute map, since there is no SKU attribute choice to trigger one.
                        if (isOnlyDesign()) {
                            viewModel.productSkuAttrInfoEvent.value =
                                ProductItemPriceParams(productId, mutableMapOf())
                        }
                        checkDelayRoute(res.data)
                        //曝光组合sku
                        if (this@ProductActivity.productInfo?.productItem?.mixInfo != null && !detailReportIds.contains(
                                productId
                            )
                        ) {
                            detailReportIds.add(productId)
                            ReportUtils.sendReportEvent(
                                ReportUtils.createMixProductEvent("combine_LSIN_sku", productId),
                                ECtrLogAction.SHOW
                            )
                        }
                    }
                    // On failure productInfo is cleared and the list is replaced by a single
                    // empty-state model, so no rows from an earlier product remain visible.
                    Status.ERROR -> {
                        skeletonView?.hide()
                        productInfo = null
                        hideLoadingDialog()
                        showProductEmpty()
                        mAdapter.setNewInstance(mutableListOf<ProductMultiModel>(ProductDetailsEmptyModel()))
                        loadRecommendTabs()
                    }
                    else -> {
                    }
                }
            }
            //商品评论更新
            ldProductReview.observe(owner = this@ProductActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        res.data?.run { mAdapter.notifyItemReviews(ProductReviewQaModel.map(this)) }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                    }
                }
            }

            ldDowngradeReview.observe(owner = this@ProductActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        refreshFavorite(res.data ?: false)
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                }
            }
            ld.observe(owner = this@ProductActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        // The loading dialog is hidden here only once product data has arrived, so
                        // a favorite result landing before the first product load leaves that
                        // dialog up.
                        if (productInfo != null) {
                            hideLoadingDialog()
                        }
                        refreshFavorite(res.data ?: false)
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()
                    }
                    else -> {
                    }
                }
            }
            lifeAddCart.observe(owner = this@ProductActivity) { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        addToCartSuccess(res.data, false)
                    }
                    Status.ERROR -> {
                        hideLoadingDialog()
                        toast(getString(R.string.product_detail_failed_to_add_to_cart))
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                }
            }

            ldCodProductServiceState.observe(owner = this@ProductActivity) { res ->
                if (res.status == Status.SUCCESS && res.data == true) {
                    mAdapter.notifySkuService(
                        ProductItemEntity.SkuServiceInfo(
                            R.drawable.vector_cod_tips,
                            getString(R.string.cash_on_delivery),
                            ""
                        )
                    )
                }
            }

            productSkuTipsEvent.observe(owner = this@ProductActivity) { res ->
                if (res.status == Status.SUCCESS) {
                    mAdapter.notifySkuTips(res.data)
                } else if (res.status == Status.ERROR) {
                    mAdapter.notifySkuTips(null)
                }
            }
            showSkuTipsEventEvent.observe(owner = this@ProductActivity) { pair ->
                showSkuTipsDialog(pair.first, pair.second)
            }
            combineSaleLifeEvent.observe(owner = this@ProductActivity) {
                // Combine-sale data is passed on only for a successful, non-null result.
                if (it.status == Status.SUCCESS && it.data != null) {
                    mAdapter.notifyCombineSale(it.data as CombineSaleInfo)
                }
            }
            productCategoryPathEvent.observe(owner = this@ProductActivity) {}
            downGradeShowTipsEvent.observe(owner = this@ProductActivity) {}
            sharePosterInfoEvent.observe(owner = this@ProductActivity) {
                initProductSharePosterData(it)
            }

            lifeFav.observe(owner = this@ProductActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The member dialog and page reload run one second after a favorite
                        // succeeds, on the application handler.
                        BoxApplication.handler.postDelayed({
                            BoughtMemberDialog(this@ProductActivity).show()
                            reloadProductPage()
                        }, 1000)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initProductInfo(it: ProductEntity) {
        productInfo = it
        productId = it.pId
        mAdapter.pInfo = it
        mAdapter.productId = it.pId
        // A null selected-SKU list is treated as empty, so the cover loop simply makes no change.
        val sku = if (productInfo?.skuModel?.selectSkus != null)
            productInfo?.skuModel?.selectSkus
        else
            mutableListOf()

        // The first selected SKU whose image is in the product images becomes the cover
        skuLoop@ for (value in sku ?: mutableListOf()) {
            if (TextUtils.isEmpty(value.skuValueImg)) {
                continue
            }
            for (value1 in productInfo?.imageList ?: continue) {
                if (value1.imgId != value.skuValueImg) {
                    continue
                }
                // A matching image with a null URL sets the cover and SKU cover URL to an empty
                // string.
                productInfo?.coverImage = value1.imgUrl ?: ""
                viewModel.skuCoverUrl.value = value1.imgUrl ?: ""
                break@skuLoop
            }
        }
        initShareInfo(it.shareInfo)
        changeBtnStatus(it)
    }

    private fun initProductSharePosterData(productInfo: ShareProductInfo?) {
        // A null share info leaves the poster data untouched.
        if (productInfo == null) {
            return
        }
        // Every field is set through mSharePosterData?, so nothing is written while that data is
        // null.
        mSharePosterData?.coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap)
        // The old poster image is cleared so a new one has to be built for the updated fields.
        mSharePosterData?.sharePosterUri = null
        mSharePosterData?.currency = productInfo.currency
        mSharePosterData?.itemDesc = productInfo.displayText
        mSharePosterData?.priceType = 1
        mSharePosterData?.productPrice = productInfo.salePrice
        mSharePosterData?.itemUrl = productInfo.itemUrl
        mSharePosterData?.productCoverImgUrlList = productInfo.coverImages
    }
}
