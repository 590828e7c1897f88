/*
 * Binds a mixed list into a RecyclerView with load-more support: one base product header, section
 * titles and recommended products. convert picks a bind method by the item's runtime class. Each
 * entity's itemType picks the layout registered in the constructor, so the numbers there must
 * match those in the entities. The host sets baseProductId, which goes into the recommendation
 * events and the trace call, and supplies onAddFastCartClick for the cart button. Taps on the
 * header or a recommendation send a report event and open the product page.
 */
package com.zalleren.android.business.similar

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.ui.widget.LitbIconView

class FindSimilarAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>, LoadMoreModule {
    constructor() : super() {
        // Type 1 is returned by SimilarBaseProductEntity, 2 by SimilarTitleEntity and 3 by
        // SimilarRecommendEntity.
        addItemType(1, R.layout.item_similar_header_view)
        addItemType(2, R.layout.item_product_title)
        addItemType(3, R.layout.item_similar_product)
    }

    /**
     * Id of the product the similar items are found for; it stays empty in events and the trace
     * call until the host sets it.
     */
    var baseProductId: String = ""

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Items of any other class fall through, and their row is left unbound.
        when (item) {
            is SimilarBaseProductEntity -> bindBaseProduct(
                holder,
                item
            )

            is SimilarRecommendEntity -> bindSimilarRecommendProduct(
                holder,
                item
            )

            is SimilarTitleEntity -> bindSimilarTitle(
                holder,
                item
            )
        }
    }

    private fun bindBaseProduct(holder: BaseViewHolder, item: SimilarBaseProductEntity) {
        // A show event is sent on every bind, so scrolling the header back into view reports it
        // again.
        ReportUtils.sendReportEvent(
            ReportUtils.createFindSimilarEvent(
                "",
                "topfavorite",
            ), ECtrLogAction.SHOW
        )
        holder.getView<ImageView>(R.id.ivProductCover).loadBitmap(
            item.imageUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            ScaleType.CENTER_CROP,
        )
        holder.setText(com.miniinthebox.android.R.id.tvPrice, item.price)
        holder.setText(R.id.tvProductDesc, item.productDesc)
        holder.itemView.setOnClickListener {
            ReportUtils.sendReportEvent(
                ReportUtils.createFindSimilarEvent(
                    "",
                    "topfavorite",
                ), ECtrLogAction.CLICK
            )
            // A null product id opens the product page with an empty id.
            ProductActivity.openActivity(context, item.productId.orEmpty())
        }
    }

    private fun bindSimilarTitle(holder: BaseViewHolder, item: SimilarTitleEntity) {
        // Padding is in pixels from getDp: 0 left, 3 top, 12 right, 9 bottom.
        holder.getView<TextView>(R.id.tvTitleLabel)
            .setPadding(0, getDp(3), getDp(12), getDp(9))
        holder.setText(R.id.tvTitleLabel, item.title)
    }

    /**
     * Square edge for a grid cover, computed once on first use as half the screen width minus
     * getDp(16.5). For example, on a 1080-pixel-wide screen where getDp(16.5) gives 50, each cover
     * is 540 - 50 = 490 pixels.
     */
    private val productItemWidth: Int by lazy {
        val screenWidth = getScreenWidth(context)
        val itemInterval = getDp(16.5)
        val itemDecorationInterval = (screenWidth / 2) - itemInterval
        itemDecorationInterval
    }

    private fun bindSimilarRecommendProduct(holder: BaseViewHolder, item: SimilarRecommendEntity) {
        // The tag stores an event on the row itself, so code reading R.id.eventTag can report this
        // product later; it carries the product id both as the first argument and as the last.
        holder.itemView.setTag(
            R.id.eventTag,
            ReportUtils.createFindSimilarEvent(
                item.productEntity.productId.orEmpty(),
                "similaritems",
                "product",
                (holder.absoluteAdapterPosition - 1).toString(),
                baseProductId,
                item.productEntity.productId
            )
        )
        // The position is read when the row is tapped, not when it is bound, so it reflects where
        // the row is at that moment; adapter position 3 is reported as "2".
        holder.itemView.setOnClickListener { view ->
            ReportUtils.sendReportEvent(
                ReportUtils.createFindSimilarEvent(
                    "",
                    "similaritems",
                    "product",
                    (holder.absoluteAdapterPosition - 1).toString(),
                    baseProductId,
                    pids = item.productEntity.productId,
                ), ECtrLogAction.CLICK
            )
            ProductActivity.openActivity(
                context,
                item.productEntity.productId ?: ""
            )
            // The trace records baseProductId after the product page has been asked to open.
            TrackHooker.traceRcmdParamWithId(view.context, baseProductId)
        }
        val ivProductCover = holder.getView<ImageView>(R.id.ivProductCover)
        val ivFastAddToCart = holder.getView<LitbIconView>(com.miniinthebox.android.R.id.ivFastAddToCart)
        // Set visible on every bind so a recycled row always shows the button.
        ivFastAddToCart.visibility = View.VISIBLE
        // A white rounded rectangle with 14dp corners and a 1-pixel grey border, built anew on
        // each bind.
        val b = context.createRectShape(
            solidColor = R.color.white,
            radiusWithDp = 14,
            strokePixel = 1,
            strokeColor = R.color.color_999999
        )
        ivFastAddToCart.setIcon(R.string.icon_favorite_add_cart)
        ivFastAddToCart.setIconSize(20f)
        ivFastAddToCart.setIconColor(ContextCompat.getColor(ivFastAddToCart.context, R.color.color_333333))
        ivFastAddToCart.background = b
        ivFastAddToCart.gravity = Gravity.CENTER
        ivFastAddToCart.setOnClickListener {
            // The callback runs before the report event, and a null product id is passed as an
            // empty string.
            onAddFastCartClick.invoke(item.productEntity.productId.orEmpty())
            ReportUtils.sendReportEvent(
                ReportUtils.createFindSimilarEvent(
                    "",
                    "similaritems",
                    "product_addtocart",
                    (holder.absoluteAdapterPosition - 1).toString(),
                    pid = item.productEntity.productId,
                ), ECtrLogAction.CLICK
            )
        }

        // Without a main image, no load happens, and the cover and overlay keep the size they
        // already had from the layout or an earlier bind.
        if (item.productEntity.mainImageInfo != null) {
            val imageLayoutParams = ivProductCover.layoutParams
                    as ConstraintLayout.LayoutParams
            imageLayoutParams.width = productItemWidth
            imageLayoutParams.height = productItemWidth
            // Reassigning layoutParams makes the view lay out again with the new size.
            ivProductCover.layoutParams = imageLayoutParams
            ivProductCover.loadBitmap(
                item.productEntity.mainImageInfo?.imgUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                ScaleType.CENTER_CROP,
            )
            // The overlay view gets the same square size so it lines up with the cover.
            val coverLayoutParams = holder.getView<View>(R.id.cover).layoutParams as ConstraintLayout.LayoutParams
            coverLayoutParams.width = productItemWidth
            coverLayoutParams.height = productItemWidth
            holder.getView<View>(R.id.cover).layoutParams = coverLayoutParams
        }

        // getViewOrNull puts null in the map for a label view the layout lacks, instead of
        // failing.
        val ivTopLabelProductTag =
            holder.getViewOrNull<ImageView>(com.miniinthebox.android.R.id.ivTopLabel)
        val ivBottomLabelProductTag =
            holder.getViewOrNull<ImageView>(com.miniinthebox.android.R.id.ivBottomLabel)
        // tag position keys: 1 for the top label, 8 for the bottom label
        val topBottom = mapOf(
            1 to ivTopLabelProductTag,
            8 to ivBottomLabelProductTag,
        )
        // The tags are handed over with the views keyed by tag position, so each tag can reach its
        // matching label.
        ProductTagsHelper.handleProductTags(topBottom, item.productEntity.productTagsV2)

        // This runs before the sale price text is set below, so that text replaces any text the
        // helper writes to the same view.
        ProductTagsHelper.handleNewUserPriceView(
            holder.getViewOrNull(com.miniinthebox.android.R.id.tvProductPrice),
            item.productEntity.productTagsV2
        )

        // A countdown is running only when countdownToEnd is above zero; a null title or null
        // value counts as 0, meaning no countdown.
        val isProductCountdowning = (item.productEntity.title?.countdownToEnd ?: 0L) > 0L
        val rlDiscount = holder.getView<RelativeLayout>(com.miniinthebox.android.R.id.llDiscount)
        // Hidden first so a recycled row does not keep the previous product's badge; it stays
        // hidden unless setDiscount shows it.
        rlDiscount.visibility = View.GONE
        setDiscount(
            item.productEntity.offNum,
            rlDiscount,
            isProductCountdowning,
        )
        holder.setText(com.miniinthebox.android.R.id.tvProductPrice, item.productEntity.salePriceDesc)
        val originalPriceView = holder.getView<TextView>(com.miniinthebox.android.R.id.tvProductOriginalPrice)
        // The original price shows only when it differs from the sale price and no countdown runs:
        // sale 10 with original 15 shows it, but not while countdownToEnd is 3600.
        if (item.productEntity.salePrice != item.productEntity.originalPrice
            && !isProductCountdowning
        ) {
            originalPriceView.visibility = View.VISIBLE
            originalPriceView.text = item.productEntity.originalPriceDesc
        } else {
            originalPriceView.visibility = View.GONE
        }
        // A missing rating shows as "0", and 4.5 shows as "4.5".
        holder.setText(
            com.miniinthebox.android.R.id.ratingDesc,
            "${item.productEntity.reviewAvgRating ?: 0}"
        )
        val ratingBar = holder.getView<AppCompatRatingBar>(com.miniinthebox.android.R.id.rating)
        ratingBar.rating = item.productEntity.reviewAvgRating ?: 0f
        // The whole rating row is hidden when the rating is missing or exactly 0.
        holder.setGone(
            com.miniinthebox.android.R.id.llRating,
            (item.productEntity.reviewAvgRating ?: 0f) == 0f
        )
    }

    /**
     * Only a recommendation at index is changed; for other item types nothing is updated and no
     * rebind is requested.
     */
    fun updateFavorite(index: Int, favorite: Boolean) {
        (data[index] as? SimilarRecommendEntity)?.let { favoritesEntity ->
            favoritesEntity.productEntity.favourite = favorite
            // Requests a rebind of just that row.
            notifyItemChanged(index)
        }
    }

    /**
     * Does nothing by default until the host assigns it.
     */
    var onFavoriteClick: (String?, Int, Boolean) -> Unit = { _, _, _ -> }
    /**
     * Receives the product id when the cart button is tapped, and does nothing by default.
     */
    var onAddFastCartClick: (String?) -> Unit = { }
}
