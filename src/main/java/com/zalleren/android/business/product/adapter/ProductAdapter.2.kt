package com.zalleren.android.business.product.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.ProductDealLabelModel
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductModelSize
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductNewTag
import com.zalleren.android.business.product.widget.ProductPreSaleLabelLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.AppUtil

class ProductAdapter : BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    private lateinit var productId: String
    private lateinit var onShowDesignTag: () -> Unit
    private var favCheckCallback: ((Boolean, String) -> Unit)? = null


    private fun bindCombineSaleModel(baseViewHolder: BaseViewHolder, item: CombineSaleModel) {
        val combineSaleInfo = item.info
        val combineSaleView: LinearLayout = baseViewHolder.getView(R.id.llCombineSale)
        // Hidden first so a recycled holder shows nothing when the tab list or container list is
        // empty.
        combineSaleView.visibility = View.GONE

        //信息不全,不展示
        if (combineSaleInfo?.tabList.isNullOrEmpty()) return
        if (combineSaleInfo?.containerList.isNullOrEmpty()) return

        combineSaleView.visibility = View.VISIBLE
        val tabRV: RecyclerView = baseViewHolder.getView(R.id.tabRV)
        val containerRV: RecyclerView = baseViewHolder.getView(R.id.containerRV)
        // A new adapter and a new scroll listener are created on every bind, so each rebind of the
        // same view adds another listener to containerRV.
        val tabAdapter = CombineSaleTabAdapter(combineSaleInfo?.tabList, productId)
        val containerAdapter = CombineSaleContainerAdapter(combineSaleInfo?.containerList, productId) { position, product ->
            combineSaleItemClick.invoke(position, product.tab, product.product)
        }
        containerRV.adapter = containerAdapter
        containerRV.addOnScrollListener(CombineSaleScrollListener(containerRV, containerAdapter, tabAdapter))
        tabAdapter.setOnItemClickListener { _, _, position ->
            tabAdapter.run {
                val combineSaleTabInfo = getItem(position) as CombineSaleInfo.CombineSaleTabInfo
                var firstIndex = combineSaleTabInfo.firstIndex
                if (combineSaleTabInfo.firstIndex == 0) firstIndex = 0
                (containerRV.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstIndex, 0)
                // After jumping to the tab's first item, a 1px scroll makes the scroll listener
                // fire, so the tab highlight syncs with the new container position.
                containerRV.smoothScrollBy(1, 0)
            }
        }
        tabRV.adapter = tabAdapter
    }

    private fun bindDealLabelModel(baseViewHolder: BaseViewHolder, item: ProductDealLabelModel) {
        val flashDealView: ProductDetailFlashLabelLayout = baseViewHolder.getView(R.id.flashDeal)
        val preSaleView: ProductPreSaleLabelLayout = baseViewHolder.getView(R.id.preSale)
        flashDealView.visibility = View.GONE
        preSaleView.visibility = View.GONE
        //闪购
        if (item.flashInfo != null) {
            // Flash sale takes priority; the pre-sale label is considered only when there is no
            // flash info. Both views are reset above, so at most one is ever shown.
            flashDealView.visibility = View.VISIBLE
            item.flashInfo!!.let {
                flashDealView.onBindData("product.detail", it) {
                    countDownOverCallback.invoke()
                }
            }
        } else {
            //预售
            val preSellInfo = item.preSellInfo
            if (preSellInfo != null) {
                preSaleView.visibility = View.VISIBLE
                preSaleView.onBindData(preSellInfo) {
                    countDownOverCallback.invoke()
                }
            }
        }

    }

    private fun bindEmptyModel(baseViewHolder: BaseViewHolder, item: ProductMultiModel) {
        baseViewHolder.getView<AppCompatButton>(R.id.btnContinue).setOnClickListener {
            val intent = Intent(context, RootActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing RootActivity, which then gets "go_home"
            // through onNewIntent instead of a fresh instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("on_new_intent", "go_home")
            context.startActivity(intent)
        }
    }

    private fun bindHotProductModel(baseViewHolder: BaseViewHolder,
                                    item: ProductHotProductModel, productId: String) {
        val cardView = baseViewHolder.itemView as CardView
        // The position is 1-based and counted from firstProductPosition, e.g. adapter position 7
        // with firstProductPosition 5 reports "3". The click tag and the event tag carry the same
        // position but put the item id in different fields.
        cardView.setTag(R.id.clickTag,
            ReportUtils.createHotEvent((baseViewHolder.adapterPosition - firstProductPosition + 1).toString(), productId = productId, suggestProductId = item.item?.itemId.toString()))
        cardView.setTag(R.id.eventTag,
            ReportUtils.createHotEvent((baseViewHolder.adapterPosition - firstProductPosition + 1).toString(), productId = productId, args = item.item?.itemId.toString()))
        val productImageView = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivProduct)
        val ivTopLabel = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivTopLabel)
        val ivBottomLabel = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivBottomLabel)
        val ratingScore = baseViewHolder.getView<LightningCountingView>(R.id.tvCountDown)
        val ratingBySP = baseViewHolder.getView<AppCompatRatingBar>(com.miniinthebox.android.R.id.rating)
        val cbFav = baseViewHolder.getView<AppCompatCheckBox>(com.miniinthebox.android.R.id.cb_favorite)
        val llRating = baseViewHolder.getView<LinearLayout>(com.miniinthebox.android.R.id.llRating)
        val llFav = baseViewHolder.getView<LinearLayout>(R.id.ll_fav)
        // The labels and countdown are reset before the null check, so a recycled holder never
        // shows stale values even when the item is missing.
        ivTopLabel.visibility = View.GONE
        ivBottomLabel.visibility = View.GONE
        ratingScore.visibility = View.GONE

        val itemProduct = item.item
        if (itemProduct == null) return

        val saleCount = itemProduct.salesCountFake ?: 0 // 销量
        val oriPrice = (itemProduct.originalPrice ?: 0.0).textSymbolPrice(itemProduct.currency)
        val price = (itemProduct.salePrice ?: 0.0).textSymbolLeftPrice(itemProduct.currency)
        // This visibility is overridden below by the equal-price check, which is applied last in
        // the chain.
        baseViewHolder.setGone(com.miniinthebox.android.R.id.tvProductOriginalPrice, TextUtils.isEmpty(oriPrice))
        loadBitmap(productImageView, itemProduct.cateShowImgs?.grid?.square, EImagePlaceholder.SMALL_LOGO_PH)

        // Counts of 10000 and up are shown in thousands, rounded down by integer division, e.g.
        // 12345 becomes "12K+"; below that the exact number is shown.
        val saleCountStr = if (saleCount >= 10000) {
            "${saleCount / 1000}K+"
        } else {
            saleCount.toString()
        }
        baseViewHolder
            .setText(com.miniinthebox.android.R.id.tvProductPrice, price)
            .setText(com.miniinthebox.android.R.id.tvProductOriginalPrice, oriPrice)
            .setText(com.miniinthebox.android.R.id.ratingDesc, (itemProduct.reviewRating
                ?: 0).toString())
            .setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), saleCountStr))
            .setText(R.id.tvProductTitle, itemProduct.displayText ?: "")
            .setGone(com.miniinthebox.android.R.id.tvProductOriginalPrice, itemProduct.originalPrice == itemProduct.salePrice)
        ratingBySP.rating = itemProduct.reviewRating ?: 0f
        val hasNoReviewRating = (itemProduct.reviewRating ?: 0f) == 0f
        // The sold count text is set but always hidden here.
        baseViewHolder.setGone(R.id.tvProductSold, true)
        llFav.visibility = View.VISIBLE
        // Detach the listener before setting the recycled checkbox state, otherwise restoring
        // isFavorite would run the login check and the favorite callback as if the user had tapped
        // it.
        cbFav.setOnCheckedChangeListener(null)
        cbFav.isChecked = itemProduct.isFavorite ?: false
        cbFav.setOnCheckedChangeListener { button, isChecked ->
            if (!AppUtil.jumpLogin(button.context, LoginParams())) {
                itemProduct.isFavorite = isChecked
                if (isChecked) {
                    // favoriteTimes stays null if it was null; only a known count is adjusted.
                    itemProduct.favoriteTimes = (itemProduct.favoriteTimes)?.plus(1)
                } else {
                    itemProduct.favoriteTimes = (itemProduct.favoriteTimes)?.minus(1)
                }
                favCheckCallback?.invoke(isChecked, itemProduct.itemId.toString())
            } else {
                // When login is required the toggle is reverted; this runs while the listener is
                // still attached, so the reverted state is not reported through favCheckCallback.
                cbFav.isChecked = false
            }
        }
        // The rating row is shown only when the rating is missing or zero; otherwise it stays
        // INVISIBLE so it keeps its space in the layout.
        if (hasNoReviewRating) {
            llRating.visibility = View.VISIBLE
        } else {
            llRating.visibility = View.INVISIBLE
        }

        baseViewHolder.itemView.setOnClickListener(HotProductClickListener(baseViewHolder, this, itemProduct, productId))
    }

    private class HotProductClickListener(private val baseViewHolder: BaseViewHolder,
                                          private val context: ProductAdapter,
                                          private val itemProduct: ProductRecommendEntity.RecommendItem,
                                          private val productId: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            context.run {
                // The position is read at click time, not at bind time, so it stays correct after
                // items are inserted or moved above this one.
                ReportUtils.reportHotProductClick(this@HotProductClickListener.productId, "${baseViewHolder.adapterPosition - firstProductPosition + 1}", itemProduct.itemId.toString())
                JumpProductDetailUtils.jumpProductDetailV2(context, itemProduct)
            }
        }
    }

    private fun bindModelSize(baseViewHolder: BaseViewHolder, item: ProductModelSize) {
        val modelSize = item.sizeInfos
        // An empty size list collapses the row to zero height instead of removing it, so the item
        // count and positions stay the same.
        if (modelSize.isNullOrEmpty()) {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
            }
        } else {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 9.getDp()
            }
            item.avatar?.let {
                loadBitmap(baseViewHolder.itemView.findViewById<ShapeableImageView>(R.id.avatar_img), it, EImagePlaceholder.COLOR_PH)
            }
            // Recycled holders still hold chips from the previous bind, so they are cleared before
            // new chips are added.
            baseViewHolder.itemView.findViewById<FlexboxLayout>(R.id.flInfo).removeAllViews()
            for (sizeInfo in modelSize) {
                // Inflated with a null parent, so the layout params from the chip layout's root
                // are not applied; FlexboxLayout gives the chip its default params when it is
                // added.
                val textView1 = LayoutInflater.from(baseViewHolder.itemView.context).inflate(R.layout.textview_mode_info, null, false) as TextView
                textView1.text = sizeInfo
                baseViewHolder.itemView.findViewById<FlexboxLayout>(R.id.flInfo).addView(textView1)
            }
            baseViewHolder.itemView.findViewById<TextView>(R.id.tvTrySize).text = "${baseViewHolder.itemView.context.getString(R.string.Model_is_Wearing)}: ${item.trySize}"
            baseViewHolder.itemView.findViewById<TextView>(R.id.tvSizeChart).setOnClickListener {
                sizeChartClick()
            }

        }
    }

    private fun bindNewTag(baseViewHolder: BaseViewHolder, item: ProductNewTag) {
        if (item.hasTag == true) {
            val tv = baseViewHolder.itemView.findViewById<TextView>(R.id.tv1)
            setRadius(tv, 2)
            baseViewHolder.itemView.setOnClickListener {
                onShowDesignTag.invoke()
            }
            // The height is restored in this branch because a recycled holder may have been
            // collapsed to zero height by the no-tag branch.
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
            }
        }
    }

}
