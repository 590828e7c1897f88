/*
 * Shows related search words as a wrapping list: the nested RecyclerView uses
 * FlexboxLayoutManager, so keyword items flow onto new lines when the width runs out. It differs
 * from the card provider only in this layout manager and its child layout. It also keeps one
 * adapter per row view across binds and tags each row with a position-based event. A tap opens a
 * product list for the keyword and sends a click report.
 */
package com.zalleren.android.business.listing.main.providers

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.main.EProductListItemType
import com.zalleren.android.business.listing.main.model.RelatedKeywordsModel
import com.zalleren.android.common.router.NativeJumper

/**
 * 商品列表样式：相关搜索词（列表）
 */
class RelatedKeywordsListProvider(
    override val layoutId: Int = R.layout.item_related_keywords_list_layout,
    override val itemViewType: Int = EProductListItemType.RELATED_KEYWORDS_LIST.ordinal,
) : BaseItemProvider<MultiItemEntity>()  {

    /**
     * Items are keyword strings, and convert casts each one to String.
     */
    inner class InnerRvAdapter(private val layoutId: Int = R.layout.item_keywords_child_2_layout) :
        BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {

        /**
         * Returns the child layout resource this adapter was built with.
         */
        fun getLayoutId() = layoutId

        override fun convert(holder: BaseViewHolder, item: Any) {
            val keyword = item as String
            holder.run {
                setText(R.id.tv_keyword, keyword)
                // For example, layout position 0 with a keyword gives an event built from "0" and
                // that keyword.
                itemView.setTag(R.id.eventTag, ReportUtils.createRelatedSearchWordEvent(
                    layoutPosition.toString(), keyword))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        (item as? RelatedKeywordsModel)?.let { model ->
            helper.getViewOrNull<RecyclerView>(R.id.rv_keywords)?.let { rvKeyword ->
                var rvAdapter = rvKeyword.adapter
                // Only a fresh row view lacks an adapter. Doing the setup here keeps re-binds from
                // stacking click listeners or replacing the adapter.
                if (rvAdapter == null) {
                    rvKeyword.layoutManager = FlexboxLayoutManager(rvKeyword.context)
                    rvAdapter = InnerRvAdapter().apply {
                        this.setOnItemClickListener { _, view, position ->
                            getItemOrNull(position)?.let { itemData ->
                                val keyword = itemData as String
                                // Blank keywords are ignored: no navigation and no report.
                                if (keyword.isNotBlank()) {
                                    NativeJumper.jumpProductList(view.context, ProductListParams().apply {
                                        keywords = keyword
                                    })
                                    reportKeywordsClickEvent(keyword, position)
                                }
                            }
                        }
                    }
                    rvKeyword.adapter = rvAdapter
                }

                (rvAdapter as? InnerRvAdapter)?.setList(model.keywordList)

                rvKeyword.visibleReport()
            }
        }
    }

    /**
     * The event gets the position as text, then null, then the keyword, and is sent as a CLICK.
     */
    private fun reportKeywordsClickEvent(keyword: String, index: Int) {
        ReportUtils.sendReportEvent(ReportUtils.createRelatedSearchWordEvent(index.toString(), null, keyword), ECtrLogAction.CLICK)
    }
}
