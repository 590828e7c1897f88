package com.zalleren.android.business.product.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.cards.ProductPhotosCard
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductPhotosModel
import com.zalleren.android.business.product.services.ProductRelatedCategoryModel
import com.zalleren.android.business.product.services.ProductViewModel
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.util.createGradientShape
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.view.ExpandableTextView

/**
 * Multi-type product detail adapter; the item list is copied on construction, so later changes to
 * the caller's list are not seen here.
 */
class ProductAdapter(dataItems: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataItems.toMutableList()), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    private fun bindNewUserPriceModel(
        holder: BaseViewHolder,
        item: NewUserPriceModel
    ) {
        if (!TextUtils.isEmpty(item.link)) {
            // The two placements report under different view type names, and the click event
            // reuses the same name as the show event.
            val viewType = if (item.viewType == ProductType.NEW_USER_AT_SKU_BOTTOM) {
                "new_user_price"
            } else {
                "newuserprice"
            }
            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserPriceEvent(viewType, item.pid),
                ECtrLogAction.SHOW
            )
            if (item.viewType == ProductType.NEW_USER_AT_SKU_BOTTOM) {
                holder.itemView.setBackgroundColor(Color.WHITE)
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 36.dp
                    topMargin = 9.dp
                }
                // The same red colours both the label text and the tinted new-user icon, so they
                // always match.
                ContextCompat.getColor(context, R.color.red).apply {
                    holder.setTextColor(R.id.tv_label, this)
                    val label = ContextCompat.getDrawable(context, R.drawable.ic_new_user_white)
                    label?.setTint(this)
                    holder.getViewOrNull<AppCompatImageView>(R.id.iv_label)?.setImageDrawable(label)
                }
                val more = ContextCompat.getDrawable(context, R.drawable.icon_right)
                more?.setTint(ContextCompat.getColor(context, R.color.color_333333))
                holder.setImageDrawable(R.id.iv_more, more)
            } else {
                // Both branches set height and top margin, since a recycled holder may still carry
                // the 9dp margin from the sku-bottom style.
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 36.dp
                    topMargin = 0
                }
                holder.itemView.background = context.createGradientShape(
                    R.color.color_FF2C0D,
                    R.color.color_FF8A5D
                )
                val label = ContextCompat.getDrawable(context, R.drawable.ic_new_user_white)
                label?.setTint(Color.WHITE)
                holder.getViewOrNull<AppCompatImageView>(R.id.iv_label)?.setImageDrawable(label)
                val more = ContextCompat.getDrawable(context, R.drawable.icon_right)
                more?.setTint(Color.WHITE)
                holder.setImageDrawable(R.id.iv_more, more)
            }
            // The link is checked again at click time; only a click with a non-empty link opens
            // the web container and sends the click event.
            holder.itemView.setOnClickListener {
                if (item.link.isNotEmpty()) {
                    LitbRouter.openWebContainer(item.link)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createNewUserPriceEvent(viewType, null, item.pid),
                        ECtrLogAction.CLICK
                    )
                }
            }
        } else {
            // An empty link collapses the row to zero height instead of hiding it, because a
            // recycled holder may keep the height and margin from an earlier bind.
            holder.itemView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.height = 0
                    it.topMargin = 0
                }
            }
        }
    }

    private fun bindPhotosView(holder: BaseViewHolder, item: ProductPhotosModel) {
        // Rows with no photos are hidden with GONE and never bound, so an empty list leaves the
        // card as it was.
        if (item.photoList.isEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.getViewOrNull<ProductPhotosCard>(R.id.productPhotosCard)?.run {
            bindData(item.productId, item.photoList)
        }
    }

    /**
     * Must be assigned before any product view row is clicked; invoking it while still
     * uninitialized throws.
     */
    private lateinit var viewMoreClick: (String, String) -> Unit

    private fun bindProductViewModel(
        holder: BaseViewHolder,
        item: ProductViewModel
    ) {
        val text1 = context.getString(R.string.Photos)
        val text2 = context.getString(R.string.SizeCharts)
        val text3 = context.getString(R.string.HowToMeasure)
        // With the feature on, the Photos entry is dropped and only size charts and how to measure
        // remain, separated by a grey bar.
        val viewMore = if (FeatureAbHelper.checkFeature("A1240617")) {
            "$text2 <font color='#DEDEDE'>|</font> $text3"
        } else {
            "$text1 <font color='#DEDEDE'>|</font> $text2 <font color='#DEDEDE'>|</font> $text3"
        }
        holder.setText(
            R.id.tvViewMore,
            HtmlCompat.fromHtml(viewMore, HtmlCompat.FROM_HTML_MODE_LEGACY)
        )
        val bean = CTRLogBean(
            "product_info",
            "viewmore",
            "moredetailinformation"
        )
        // The show event fires on every bind, so scrolling the row back into view reports it
        // again.
        ReportUtils.sendReportEvent(bean, ECtrLogAction.SHOW)
        holder.itemView.setOnClickListener {
            viewMoreClick.invoke(item.webTitle, item.webUrl)
            ReportUtils.sendReportEvent(bean, ECtrLogAction.CLICK)
        }
    }

    private fun bindRelatedCategoryModel(
        holder: BaseViewHolder,
        item: ProductRelatedCategoryModel
    ) {
        // A null category list becomes an empty adapter, so the row still shows with no items.
        holder.getView<RecyclerView>(R.id.rvRelated).adapter =
            RelatedCategoryAdapter(item.categories ?: ArrayList())
    }
}
