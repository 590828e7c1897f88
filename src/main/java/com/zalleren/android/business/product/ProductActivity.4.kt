package com.zalleren.android.business.product

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.business.product.wrapper.ShippingRuleWrapper
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.databinding.ActvityProductDetailV2Binding
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.FileUtil
import kotlin.Pair

class ProductActivity: FavBaseActivityV2(), IProductSkuDialog {
    companion object{
        private const val MSG_CODE_SHARE_POSTER_URI = 0x1002
    }

    private val productOptFeatureDelegate = unsafeLazy{
        // Remote flag read once, on first access; only the exact string "1" enables it, and the
        // default "0" keeps it off.
        RemoteConfig.getRemoteConfigByKey("android_new_product_detail_opt", "0") == "1"
    }
    private val productOptFeature : Boolean by productOptFeatureDelegate
    private val recommendTitleDelegate = unsafeLazy { application.hasImageTitle() }
    private val recommendTitle : Pair<Int, String?> by recommendTitleDelegate
    lateinit var binding: ActvityProductDetailV2Binding
    private var mSharePosterData: ProductSharePosterData? = null
    private lateinit var mSharePosterView: ProductSharePosterView
    internal var productInfo: ProductEntity? = null
    private var tvReviews: CheckedTextView? = null
    private var tvRecommended: CheckedTextView? = null
    private val reviewViewModelDelegate = unsafeLazy { ReviewTogetherViewModelFactory.get(intent, this) }
    internal val reviewViewModel: ReviewTogetherViewModel by reviewViewModelDelegate
    private val viewModelDelegate = unsafeLazy { ViewModelProvider(this)[ProductDetailViewModel::class.java] }
    internal val viewModel: ProductDetailViewModel by viewModelDelegate

    private val sHeightDelegate = unsafeLazy { DisplayUtils.getSmallScreenHeight(this)  }
    private val sHeight: Int by sHeightDelegate

    private val mHandler = Handler()

    private fun getSharePosterUri(bitmap: Bitmap) {
        // The poster URI is built off the main thread; the handler message then signals
        // completion, after the URI field has been written.
        Thread {
            // If mSharePosterData is null, the call on the right still runs but its result is
            // dropped.
            mSharePosterData?.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap)
            mHandler.obtainMessage(MSG_CODE_SHARE_POSTER_URI).sendToTarget()
        }.start()
    }

    private val shippingRuleWrapperDelegate = unsafeLazy { ShippingRuleWrapper(this) }
    private val shippingRuleWrapper: ShippingRuleWrapper by shippingRuleWrapperDelegate

    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        viewModel.fetchOpenLiveChatNameSpace(object : ResultCallback<Boolean>({ })  {
            override fun onSuccess(isOpen: Boolean) {
                this@ProductActivity.isOpenChatNameSpace = isOpen
            }

            override fun onError(error: Throwable?) {
                // On a failed lookup the chat namespace is treated as open.
                this@ProductActivity.isOpenChatNameSpace = true
            }
        })
        viewModel.getRecommendTabResource().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Success and error both set tabsLoaded, so the adapter stops waiting on tabs
                    // after either outcome.
                    mAdapter.tabsLoaded = true
                    mAdapter.recommendTabsEmpty = false
                    mAdapter.addData(ProductTabModel(it.data))
                    tvRecommended?.visibility = View.VISIBLE
                }
                // An error still marks tabs as loaded and adds a tab row with null data, so the
                // recommended tab is shown either way and the adapter is told the list is empty.
                Status.ERROR -> {
                    mAdapter.tabsLoaded = true
                    mAdapter.recommendTabsEmpty = true
                    mAdapter.addData(ProductTabModel(null))
                    tvRecommended?.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
        // Each ProductStateObserver is given a distinct code, 3 to 12, which picks which result it
        // handles.
        viewModel.getProductDetailResource()
            .observe(this, ProductStateObserver(this, 6))
        viewModel.getVipInfoResource().observe(this) { vipInfo ->
            shippingRuleWrapper.bind(binding.recyclerView, vipInfo)
            viewModel.reportUserTypeFeature()
        }
        viewModel.getProductItemReviewsResource()
            .observe(this, ProductStateObserver(this, 7))
        viewModel.getProductFavoriteResource()
            .observe(this, ProductStateObserver(this, 8))
        viewModel.getProductHasFavoriteResource()
            .observe(this, ProductStateObserver(this, 9))
        viewModel.getSkuCoverUrl().observe(this) {
            binding.ivProductCover.loadImage(this, it)
        }
        viewModel.getProductAddToCartResource().observe(this,
                ProductStateObserver(this, 10))
        viewModel.getProductCodServiceResource().observe(this,
            ProductStateObserver(this, 11))
        // Observers are registered above before the detail fetch starts, so that its results have
        // observers attached when they arrive.
        fetchDetailData()
        skuDialogLiveDataObserver()
        viewModel.fetchNameSpaceValue {
            // The flag is also saved under PRODUCT_SUPPORTINCH, so it is kept even when
            // productInfo has not loaded yet and this assignment is skipped.
            productInfo?.isSupportInch = it
            FileUtil.saveBoolean("PRODUCT_SUPPORTINCH", it)
        }
        viewModel.getProductFastDeliveryResource().observe(this,
            ProductStateObserver(this, 12))
        viewModel.fetchSkuAvailableNameSpaceValue { isAvailable ->
            setSkuAvailableNameSpaceValue(isAvailable)
            // The fast-delivery request for this product is only triggered when the SKU-available
            // flag comes back true.
            if (isAvailable) {
                viewModel.productFastDeliveryEvent.value = productId
            }
        }
        viewModel.getSkuProcessTimeEvent().observe(this,
            ProductStateObserver(this, 3))
        viewModel.getProductCombineSaleResource().observe(this,
                ProductStateObserver(this, 4))
        viewModel.getBannerExtInfoResource().observe(this) {
            //更新banner额外数据
            var index = mAdapter.data.indexOfFirst {
                it.type == ProductType.BANNER
            }
            if (index > -1) {
                val model = mAdapter.data[index] as? ProductBannerModel
                if (model != null) {
                    val list = model.flipMsgs
                    val isGoneColor = model.isGoneColorName
                    model.flipMsgs = it?.flipMsg
                    // A null payload or a null flag both count as false here.
                    model.isGoneColorName = it?.goneColorName == true
                    // Only redraws the banner row when the flip messages or the colour-name flag
                    // actually changed; a null payload clears both fields, and that also counts as
                    // a change.
                    if (model.flipMsgs != list || model.isGoneColorName != isGoneColor) {
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        viewModel.getTabReviewChange().observe(this) {
            tvReviews?.apply {
                // The reviews tab is hidden for a null or zero count; when visible its label reads
                // like "Reviews(12)".
                visibility = if (it != null && it > 0) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    text = "${getString(R.string.Reviews)}($it)"
                }
            }
        }
        viewModel.getChangeProductEntityResource().observe(this) {
            changeProductEntity(it)
        }
        viewModel.getFreeVipResource().observe(this, ProductStateObserver(this, 5))
        viewModel.getProductTopicResource().observe(this) { topic ->
            val topicModel = topic?.get(productId)
            // A topic needs a title, a router and a non-empty adapter list before it is
            // considered.
            if (topicModel != null && !topicModel.topicTitle.isNullOrEmpty() && !topicModel.router.isNullOrEmpty() && !mAdapter.data.isNullOrEmpty()) {
                val model0 = mAdapter.data.firstOrNull { it.type == ProductType.NEW_USER_AT_SKU_BOTTOM } as? NewUserPriceModel
                val model1 = mAdapter.data.firstOrNull { it.type == ProductType.FLASH_PRODUCT_DETAIL } as? FlashProductDetailModel

                // A new-user price row only counts when both its pid and link are non-blank.
                val hasTop = !model0?.pid.isNullOrBlank() && !model0?.link.isNullOrBlank()
                val hasBottom = model1?.flashInfo != null

                // the topic is only shown when neither a new-user price nor flash info is present
                if (!hasTop && !hasBottom) {
                    var index = mAdapter.data.indexOfFirst {
                        it.type == ProductType.TOPIC
                    }
                    // An existing TOPIC row is replaced in place, so repeated topic emissions
                    // never add a second row.
                    if (index > -1) {
                        mAdapter.setData(index, topicModel)
                    } else {
                        index = mAdapter.data.indexOfFirst {
                            it.type == ProductType.SKU
                        }
                        // If no SKU row exists, index stays -1 and is passed to addData as-is;
                        // otherwise the topic goes right after the SKU row, e.g. SKU at 2 puts the
                        // topic at 3.
                        mAdapter.addData(if (index > -1) index + 1 else index, topicModel)
                    }

                }
            }
        }
    }

}
