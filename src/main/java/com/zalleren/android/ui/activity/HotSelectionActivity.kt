package com.zalleren.android.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.LayoutItemHotselectionBinding
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.util.FileUtil
import kotlin.math.roundToInt

/**
 * Hot selection list opened from the home page's hot products card: the shop's popular products,
 * the most sold first, page by page; a row opens its product.
 */
open class HotSelectionActivity : SwipeBackBaseActivity() {

    private val request by lazy { HomeRequest(this) }

    private val adapter = HotSelectionAdapter()

    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HotSelectionActivity.adapter
        })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).productId?.let { ProductActivity.openActivity(this, it) }
        }
        adapter.loadMoreModule.setOnLoadMoreListener { fetchPage() }
        fetchPage()
    }

    private fun fetchPage() {
        request.fetchHomeRecommendProducts("", pageNo, FileUtil.loadString("pref_country"), { (total, items) ->
            if (pageNo == 1) adapter.setList(items) else adapter.addData(items.orEmpty())
            pageNo++
            if (adapter.data.size >= total || items.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd()
            else adapter.loadMoreModule.loadMoreComplete()
        }) { adapter.loadMoreModule.loadMoreFail() }
    }

    override fun onDestroy() {
        request.cancelAll()
        super.onDestroy()
    }

    /** One hot selection row: picture, name, sale price, original price and the percent off. */
    class HotSelectionAdapter : BaseQuickAdapter<HomeProductEntity, BaseViewHolder>(R.layout.layout_item_hotselection),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: HomeProductEntity) {
            val binding = LayoutItemHotselectionBinding.bind(holder.itemView)
            binding.fsivItemHotselectionImg.loadBitmap(item.mainImageInfo?.imgUrl, EImagePlaceholder.BOX_LOGO_PH)
            binding.tvItemHotselectionName.text = item.title?.textInfo?.content.orEmpty()
            binding.tvItemHotselectionSaleprice.text = item.salePriceDesc.orEmpty()
            binding.tvItemHotselectionOriginalprice.text = item.originalPriceDesc.orEmpty()
            val original = item.originalPrice ?: 0.0
            val off = if (original > 0) ((1 - (item.salePrice ?: original) / original) * 100).roundToInt() else 0
            binding.tvItemHotselectionOriginalprice.visibility = if (off > 0) View.VISIBLE else View.GONE
            binding.tvItemHotselectionPriceoff.visibility = if (off > 0) View.VISIBLE else View.GONE
            binding.tvItemHotselectionPriceoff.text = "-$off%"
        }
    }
}
