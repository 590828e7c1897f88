/*
 * Shows a two-column grid of products similar to the one whose id arrives in the "pid" extra,
 * headed by a full-width card for that product and a title row. Paging is driven by
 * loadSimilarData, which fetches page pageNo through FindSimilarViewModel. The first successful
 * page inserts the base card, the title and the items, and later pages only append items. Favorite
 * results come back through favoriteViewModel and are written to the row at favoriteClickIndex.
 * The cart count reloads on every resume, and EventBus delivery is live only between onCreate and
 * onDestroy.
 */
package com.zalleren.android.business.similar

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.databinding.ActivityFindSimilarBinding
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindSimilarActivity : BaseActivityV2() {

    private lateinit var binding: ActivityFindSimilarBinding
    private lateinit var similarRv: RecyclerView

    /**
     * The favorite observer passes this index to updateFavorite, so it must be set before a
     * favorite request starts; -1 means no row has been tapped yet.
     */
    var favoriteClickIndex = -1

    /**
     * tempItemId and tempFavorite are replayed into productFavoriteEvent when the
     * "bus_event_find_similar" event arrives; a null tempFavorite is sent as false.
     */
    var tempItemId = ""
    var tempFavorite: Boolean? = false
    /**
     * Lazy because it needs similarRv, which initView assigns; it is first touched after the first
     * page loads, and any access before initView would throw.
     */
    private val rvTrack: DeduplicationReport by lazy {
        DeduplicationReport(similarRv, lifecycle)
    }

    /**
     * Built on first access in initView, so productId is read at that moment and stays fixed for
     * the adapter.
     */
    private val mAdapter by lazy {
        FindSimilarAdapter().apply {
            baseProductId = productId
            loadMoreModule.apply {
                loadMoreView = LitbCommonLoadMoreView()
                isEnableLoadMore = true
                setOnLoadMoreListener {
                    // Page 1 is requested by initData. Ignoring load-more while pageNo is still 1
                    // keeps the page-1 branch from running twice and inserting a second base card.
                    if (pageNo == 1) return@setOnLoadMoreListener
                    loadSimilarData()
                }
            }
            onFavoriteClick = FindSimilarFavoriteClick(this@FindSimilarActivity)
            onAddFastCartClick = FindSimilarAddFastCartClick(this@FindSimilarActivity)
        }
    }

    internal val favoriteViewModel: ProductDetailViewModel by viewModels()
    private val findSimilarViewModel: FindSimilarViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()

    private val productId by lazy {
        // Falls back to an empty id when the extra is missing; that value goes unchanged to the
        // fetch and to page tracking.
        intent?.getStringExtra("pid") ?: ""
    }

    /**
     * Next page to request; it advances only after a non-empty page, so an empty or failed page is
     * asked for again on retry.
     */
    private var pageNo = 1

    private fun initData() {
        loadSimilarData()
    }

    private fun initMainInfo() {
        // Adds nothing if productInfo is null. Otherwise the card goes to index 0 in both
        // branches, keeping it above the title and items.
        findSimilarViewModel.productInfo?.let { info ->
            SimilarBaseProductEntity(
                productId = info.productId,
                imageUrl = info.mainImageInfo?.imgUrl,
                price = info.salePriceDesc,
                productDesc = info.title?.textInfo?.content,
            ).also {
                if (mAdapter.data.isEmpty()) {
                    mAdapter.addData(it)
                } else {
                    mAdapter.addData(0, it)
                }
            }
        }
    }

    private fun initView() {
        similarRv = findViewById(R.id.rvSimilar)
        // A zero change duration makes updateFavorite's row refresh redraw at once instead of
        // cross-fading.
        similarRv.itemAnimator?.changeDuration = 0L
        similarRv.adapter = mAdapter
        similarRv.layoutManager = GridLayoutManager(this, 2)
        (similarRv.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Recommendation rows take one of the two spans, so two sit side by side. The base
                // card, the title and any position outside data span both columns.
                override fun getSpanSize(position: Int): Int {
                    return when (mAdapter.data.getOrNull(position)) {
                        is SimilarRecommendEntity -> 1
                        else -> 2
                    }
                }
            }
        similarRv.addItemDecoration(SimilarItemDecoration())

        favoriteViewModel.productFavoriteResource.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    mAdapter.updateFavorite(favoriteClickIndex, resource.data ?: false)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                }
                Status.LOADING -> {
                    showLoadingDialog()
                }
                else -> {
                }
            }
        }
    }

    private fun loadCartCount() {
        // Suspends while the activity is not resumed. The badge shows the sum of itemQty over cart
        // items, with null quantities as 0; for example, quantities 2 and null show 2, and a
        // missing entity shows 0.
        lifecycleScope.launchWhenResumed {
            cartViewModel.cartStoreInfo("${ShoppingCartUtil.getPreorderId()}")
                .also {
                    binding.title.ivToCart?.isVisible = true
                    val tvCartCount = binding.title.tvCartCount
                    refreshCartNum(
                        tvCartCount,
                        it.entity?.cartItems?.sumOf { goods -> goods.itemQty ?: 0 } ?: 0)
                }
        }
    }

    private fun loadSimilarData() {
        launchWithLoadingAndCollectCustom({
            findSimilarViewModel.fetchSimilarProducts(pageNo, productId)
        }, doAfterSuccess = {
            val items = info?.items ?: arrayListOf()
            if (pageNo == 1) {
                initMainInfo()

                // An empty first page still adds the base card but ends load-more at once.
                if (items.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    // item type 2 is the section title
                    val existTitle = mAdapter.data.find { data -> data.itemType == 2 }
                    // The title row is added only if no row of type 2 exists yet, so a repeated
                    // first-page success does not duplicate it.
                    if (existTitle == null) {
                        mAdapter.addData(SimilarTitleEntity(resources.getString(R.string.similar_items)))
                    }
                    mAdapter.addData(items.map { item -> SimilarRecommendEntity(item) })

                    // Exposure tracking starts only once the first recommendation rows are in the
                    // list.
                    rvTrack.startTrack()

                    mAdapter.loadMoreModule.loadMoreComplete()

                    pageNo++
                }
            } else {
                if (items.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.addData(items.map { item -> SimilarRecommendEntity(item) })
                    mAdapter.loadMoreModule.loadMoreComplete()
                    pageNo++
                }
            }
        }, doAfterError = {
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    internal fun onAddCartSuccess(result: ProductAddCartEntity) {
        // Hands the cover image and cart count view to AddCartUtil, which handles the post-add
        // display.
        AddCartUtil.onAddCartSuccess(result, binding.ivProductCovers, binding.title.tvCartCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindSimilarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; onLoginCallBack can only be called between the
        // two.
        EventBus.getDefault().register(this)

        ReportUtils.sendReportEvent(
            logBean = ReportUtils.createFindSimilarEvent("", "topfavorite"),
            action = ECtrLogAction.SHOW,
        )

        binding.title.tvPageTitle.setText(R.string.find_similar)

        binding.title.ivToCart.run {
            isVisible = true
            ReportUtils.sendReportEvent(
                logBean = ReportUtils.createIconCartEvent("findsimilar"),
                action = ECtrLogAction.SHOW,
            )
            setOnClickListener {
                startActivity(Intent(this@FindSimilarActivity, CartActivityV2::class.java))
                ReportUtils.sendReportEvent(
                    logBean = ReportUtils.createIconCartEvent("findsimilar"),
                    action = ECtrLogAction.CLICK,
                )
            }
        }
        binding.title.leftbutton.setOnClickListener { finish() }

        // Keeps the cover image drawn above its siblings; SkuImageLiveData loads each emitted sku
        // image into it.
        binding.ivProductCovers.bringToFront()

        Track.getSingleton().GAEventTrack(40, "similar", "FindSimilarFavorite", "show", "FindSimilarFavorite", null)
        // initView must run first, because loadSimilarData's callbacks use the adapter and
        // rvTrack, which both need similarRv.
        initView()
        initData()
        SkuImageLiveData.getInstance().observe(this) { sku ->
            binding.ivProductCovers.loadImage(this, sku)
        }

        TrackHooker.tracePageId(this, productId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        when (event.eventContent) {
            "bus_event_find_similar" -> {
                // Posting the saved state and item id replays the favorite request that was
                // pending when this event was sent.
                favoriteViewModel.productFavoriteEvent.value = (tempFavorite ?: false) to tempItemId
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge picks up cart changes made on other screens.
        loadCartCount()
    }
}
