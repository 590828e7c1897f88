/*
 * Binds a mixed list of product, related-keyword, empty-search and section rows to a RecyclerView,
 * with one item provider per row kind. getItemType turns each entry into an EProductListItemType
 * ordinal, and BaseProviderMultiAdapter uses that ordinal to pick a provider. convert lets the
 * provider draw the row, then attaches a CTR report bean to each product row.
 * onViewAttachedToWindow sets staggered-grid span and margins for the resolved type. Report fields
 * are read from the hosting ProductListActivityV2 when the context is one.
 */
package com.zalleren.android.business.listing.main

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.listing.main.model.RelatedKeywordsModel
import com.zalleren.android.business.listing.main.providers.ProductCardItemProvider
import com.zalleren.android.business.listing.main.providers.ProductListItemProvider
import com.zalleren.android.business.listing.main.providers.RelatedKeywordsCardProvider
import com.zalleren.android.business.listing.main.providers.RelatedKeywordsListProvider
import com.zalleren.android.business.listing.main.providers.SearchEmptyItemProvider
import com.zalleren.android.business.listing.main.providers.SectionItemProvider

class ProductListRvAdapter : BaseProviderMultiAdapter<MultiItemEntity>(), LoadMoreModule {

    /**
     * getItemProvider looks providers up by the view type from getItemType, so a type with no
     * provider registered here makes the `!!` in convert throw.
     */
    init {
        addItemProvider(ProductCardItemProvider())
        addItemProvider(ProductListItemProvider())
        addItemProvider(RelatedKeywordsCardProvider())
        addItemProvider(RelatedKeywordsListProvider())
        addItemProvider(SearchEmptyItemProvider())
        addItemProvider(SectionItemProvider())
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val provider = getItemProvider(holder.itemViewType)
        provider!!.convert(holder, item)
        if (item is ProductViewInfoModel) {
            val productId = item.info.productId ?: ""
            val index = holder.layoutPosition
            // 获取第一个分割元素的索引
            val i = data.indexOfFirst { it.itemType == EProductListItemType.SECTION_HEADER.ordinal }
            // With a header at position 10, a product at 12 is reported as a search-recommend
            // event and one at 5 as a list item; a header at 0 or no header reports every product
            // as a list item.
            val bean = if (i > 0) {
                // 添加分割线之前和之后的商品分割数据处理逻辑
                if (index > i) {
                    ReportUtils.createSearchRecommendEvent(productId, index.toString(), productId)
                } else {
                    createListCtrInfo(productId, index)
                }
            } else {
                createListCtrInfo(productId, index)
            }
            // 数据统计
            holder.itemView.setTag(R.id.eventTag, bean)
        }
    }

    /**
     * A fromType of "category_type" gives a category report keyed by cid; any other value gives a
     * search-result report that carries the keywords.
     */
    private fun createListCtrInfo(productId: String, index: Int): CTRLogBean {
        return if (listType == "category_type") {
            ReportUtils.createProductsCategory(
                index.toString(),
                productId, categoryId, "", ccid = ctrFilterInfo
            )
        } else {
            ReportUtils.createSearchResult(
                index.toString(),
                productId,
                "", ctrFilterInfo, keywords, "product_list", ctrFilterInfo
            )
        }
    }

    /**
     * These getters re-read the activity on every call; without a ProductListActivityV2 context
     * they return empty strings, and listType returns "search".
     */
    private val keywords: String
        get() {
            return (context as? ProductListActivityV2)?.getIntentParams()?.keywords ?: ""
        }

    private val ctrFilterInfo: String
        get() {
            return (context as? ProductListActivityV2)?.ctrFilterValue ?: ""
        }

    private val listType: String
        get() {
            return (context as? ProductListActivityV2)?.getIntentParams()?.fromType ?: "search"
        }

    private val categoryId: String
        get() {
            return (context as? ProductListActivityV2)?.getIntentParams()?.cid ?: ""
        }


    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return when (val item = data.getOrNull(position)) {
            is ProductViewInfoModel -> {
                // With autoStyle set, the stored itemType is ignored and the global
                // ProductStyleManager style decides, so a style switch changes the row's type on
                // the next query.
                if (item.autoStyle) {
                    if (ProductStyleManager.isListStyle()) {
                        EProductListItemType.PRODUCT_LIST.ordinal
                    } else {
                        EProductListItemType.PRODUCT_CARD.ordinal
                    }
                } else {
                    item.itemType
                }
            }
            is RelatedKeywordsModel -> {
                if (item.autoStyle) {
                    // Any SEARCH_EMPTY entry anywhere in the data forces keywords into list style;
                    // this scans the whole list on each call.
                    val searchEmptyItem = data.firstOrNull { it.itemType == EProductListItemType.SEARCH_EMPTY.ordinal }

                    if (ProductStyleManager.isListStyle() || searchEmptyItem != null) {
                        EProductListItemType.RELATED_KEYWORDS_LIST.ordinal
                    } else EProductListItemType.RELATED_KEYWORDS_CARD.ordinal
                } else {
                    item.itemType
                }
            }

            else -> {
                // Other entries keep their own itemType; a position outside the data gives 0.
                item?.itemType ?: 0
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The type is queried again from the current position rather than cached, so it follows
        // the current style.
        val itemType = getItemViewType(holder.layoutPosition)
        if (itemType == EProductListItemType.PRODUCT_LIST.ordinal ||
            itemType == EProductListItemType.RELATED_KEYWORDS_LIST.ordinal ||
            itemType == EProductListItemType.SECTION_HEADER.ordinal ||
            itemType == EProductListItemType.SEARCH_EMPTY.ordinal) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Full-width row types span every column of a staggered grid; other layout
                // managers are left untouched.
                layoutParams.isFullSpan = true
            }
        } else if (itemType == EProductListItemType.PRODUCT_CARD.ordinal || itemType == EProductListItemType.RELATED_KEYWORDS_CARD.ordinal) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Even spanIndex is the left column: 12dp outside and 4.5dp inside, giving a 9dp
                // gutter between two cards.
                if (layoutParams.spanIndex % 2 == 0) {
                    layoutParams.marginStart = 12.getDp()
                    layoutParams.marginEnd = 4.5.getDp()
                } else {
                    // 右边
                    layoutParams.marginStart = 4.5.getDp()
                    layoutParams.marginEnd = 12.getDp()
                }
            }
        }
    }
}
