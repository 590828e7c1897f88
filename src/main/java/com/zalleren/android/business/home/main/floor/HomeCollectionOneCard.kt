/*
 * Fills a home-floor card with a title, a label icon, an optional countdown and a sideways product
 * list that ends in a "more" pull. bindCollectionOne reads the floor's header and layout blocks.
 * It sends every tap through itemClick to open the header link, and it sends show and click report
 * events from the adapter callbacks. The countdown starts 50 ms after the bind.
 * reportScrollListener is kept between binds, so a rebind swaps the list's scroll listener rather
 * than adding a second one.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeCollectionAdapter
import com.zalleren.android.business.home.widget.HomeCountDownLayout
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType

/**
 * 活动楼层 - 商品合集1
 */
class HomeCollectionOneCard(context: Context, val attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The scroll listener added by the last bind that reached the block list, kept so the next
     * bind can remove it; null before that.
     */
    private var reportScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Inflates with attach true, so the findViewById calls in bindCollectionOne find the
        // inflated children under this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.home_collection_one, this, true)
    }

    fun bindCollectionOne(item: HomeFloorEntity, categoryName: String, tabPosition: Int, trackCall: ((Boolean) -> Unit)? = null) {
        // Runs before any view work, so it fires even when the list is later hidden; a null header
        // with an empty block list gives false.
        trackCall?.invoke(item.header != null || item.layout?.blocks.isNullOrEmpty().not())
        val title = item.header?.title?.textInfo?.content ?: ""
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvCOTitle)
        val tvMore = findViewById<AppCompatTextView>(R.id.tvCOMore)
        val ivLabel = findViewById<AppCompatImageView>(R.id.ivCOLabel)
        tvTitle.text = title
        // A missing header link falls back to an empty string, which is still passed to
        // openDeepLinkActivity.
        tvMore.setOnClickListener { it.itemClick(item.itemType, item.header?.link ?: "") }

        val icon = item.header?.title?.icon ?: ""
        // A null or empty icon falls back to the home_ic_flashdeal drawable.
        if (!TextUtils.isEmpty(icon)) {
            ivLabel.loadImage(context, item.header?.title?.icon ?: "")
        } else {
            ivLabel.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.home_ic_flashdeal
                )
            )
        }

        val countdown = findViewById<HomeCountDownLayout>(R.id.coCountDown)
        try {
            // Missing times both default to 0, so 0 > 0 fails and the countdown is hidden.
            val endTime = item.header?.title?.endToTime ?: 0L
            val startTime = item.header?.title?.startTime ?: 0L
            //结束时间晚于开始时间才显示倒计时
            if(endTime > startTime){
                countdown.visibility = VISIBLE
                //计算倒计时再显示
                val reTitle = if (title.length >= 14) title.substring(0, 14) + "..." else title
                tvTitle.text = reTitle

                // The times go in as strings of the long values; the callback hides the countdown
                // for any result that is not true, null included.
                countdown.postDelayed({
                    countdown.setCountingSeconds(startTime.toString(), endTime.toString()) {
                        if ((it) != true) {
                            countdown.visibility = GONE
                        }
                    }
                },50)
            }else countdown.visibility = GONE

        } catch (e: Exception) {
            // An exception is logged and the bind carries on with the product list.
            LogUtils.printException(e)
        }

        //商品合集1
        val rvCollectionOne = findViewById<RightMoreListView>(R.id.rvCollectionOne)
        // With no blocks the list is hidden and the method stops here, leaving it without a new
        // adapter, listeners or scroll reporting.
        val dataList = item.layout?.blocks ?: run {
            rvCollectionOne.visibility = GONE
            return
        }
        rvCollectionOne.visibility = VISIBLE
        // Each product tap opens the floor's header link, not a link of its own block, and then
        // reports a CLICK event with the position and product ids.
        val adapter = HomeCollectionAdapter(dataList, categoryName, {itemView, pos, dataBean ->
            itemView.itemClick(item.itemType, item.header?.link ?: "")
            //商品点击上报
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeProductEvent(HomeLayoutType.CollectionOne.layoutType, categoryName, tabPosition,
                pos.toString(), dataBean?.productId,null, dataBean?.categoryId, item.templateSort, item.templateId),
                ECtrLogAction.CLICK
            )
        })

        // The adapter passes back a height that sets the list's ripple height.
        adapter.imageCallback = { rvCollectionOne.setRippleHeight(it) }
            // Each time the adapter calls this, a SHOW event is sent and the item view is tagged
            // with its position for tracing.
            adapter.onItemConvert = { itemView, pos, dataBean ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeProductEvent(HomeLayoutType.CollectionOne.layoutType, categoryName, tabPosition,
                        pos.toString(), null,dataBean.productId, dataBean.categoryId ?: "", item.templateSort, item.templateId),
                        ECtrLogAction.SHOW)
               TrackHooker.setTraceAreaChildIndexParam(itemView,pos)
            }
        rvCollectionOne.setAdapter(adapter)

        //Right more list
        rvCollectionOne.setRightMoreListener { onBlockClick(dataList, this, item, it) }

        //滚动上报监听
        val mRecyclerView = rvCollectionOne.findViewById<RecyclerView>(com.velsatia.uimodel.R.id.recyclerView)
        // Scroll reporting on the inner RecyclerView; the previous bind's listener is replaced.
        reportScrollListener?.let { mRecyclerView.removeOnScrollListener(it) }
        // Has no overrides, so only the OnReportViewScrollListener behaviour applies.
        val scrollListener = object : OnReportViewScrollListener() {
        }
        // Stored before it is added, so the next bind can remove it.
        reportScrollListener = scrollListener
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    // 打开链接，needTrace 为 true 时追踪来源
    private fun View.itemClick(type: Int, url: String = "", needTrace: Boolean = true) {
        // The type argument plays no part here; only the url and needTrace decide what happens.
        ParseDeepLinkActivity.openDeepLinkActivity(this.context, url)
        if (needTrace) {
            TrackHooker.traceRootParam(this)
        }
    }

    /**
     * with(card) makes the private View.itemClick extension callable from this static function.
     */
    companion object {
        /** The list's "more" pull opens the floor's link. */
        @JvmStatic
        fun onBlockClick(dataList: List<*>, card: HomeCollectionOneCard, item: HomeFloorEntity, view: View) = with(card) {
            //进入更多界面
            TrackHooker.setTraceAreaChildIndexParam(view,dataList.size + 1)
            // The "more" target is traced at index dataList.size + 1, one past the last product:
            // with 5 products it gets 6.
            view.itemClick(item.itemType, item.header?.link ?: "")
        }
    }
}
