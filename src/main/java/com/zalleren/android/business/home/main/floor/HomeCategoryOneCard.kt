/*
 * Renders a home-page category floor as a wrapping grid of tiles, built in code inside the flexbox
 * of the inflated layout, each tile a square image above a name of up to two lines.
 * bindCategoryOne rebuilds every tile on each call and wires each one to open its block's deep
 * link. After the loop it sends one SHOW report that lists every tile's position and category id.
 * The private itemClick is the shared click path: it opens the link and then records the trace
 * root.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType

class HomeCategoryOneCard @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs){

    /**
     * Read once, on first use, and reused for every tile width on later binds.
     */
    private val screeWidth by lazy {
        context.getScreenWidth()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.home_category_one, this, true)
    }

    /**
     * 条目点击，打开深链
     * @param itemType 楼层类型
     * @param deeplink 深链
     */
    private fun itemClick(view: View, itemType: Int, deeplink: String? = "", needTrace: Boolean = true) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, deeplink)
        if (needTrace) {
            TrackHooker.traceRootParam(view)
        }
    }

    fun bindCategoryOne(item: HomeFloorEntity, categoryName: String, tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        // The caller learns whether the floor has any blocks before anything is drawn; a null
        // layout or null blocks count as empty.
        trackCall?.invoke(!item.layout?.blocks.isNullOrEmpty())
        val flexCategory = findViewById<FlexboxLayout>(R.id.flexCategory)
        // Clearing first lets the same card be rebound without stacking tiles left from an earlier
        // floor.
        flexCategory.removeAllViews()
        val padding = context.dip2px(9)
        val margin = context.dip2px(3)
        // These two builders collect comma-joined lists for the single exposure report after the
        // loop; three blocks with ids 7, 8 and 9 end as "1,2,3" and "7,8,9", with no trailing
        // comma.
        val sbIndex = StringBuilder()
        val sbIds = StringBuilder()
        item.layout?.blocks?.let { list ->
            for (index in list.indices) {
                // 曝光上报
                sbIndex.append(if (index == list.size - 1) "${index + 1}" else "${index + 1},")
                sbIds.append(if (index == list.size - 1) "${list[index].categoryId}" else "${list[index].categoryId},")
                //中间模块
                val temp = list[index]
                val ll = LinearLayout(context)
                ll.orientation = LinearLayout.VERTICAL
                val lp = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Fits three tiles across a row by splitting the screen width, less two margins
                // and four paddings, into three; at 1080 px and 3x density, margin is 9 and
                // padding 27, giving (1080 - 18 - 108) / 3 = 318 px.
                lp.width = (screeWidth - 2 * margin - 4 * padding) / 3
                ll.layoutParams = lp
                ll.gravity = Gravity.CENTER_HORIZONTAL
                //分类名称
                val tv = AppCompatTextView(context)
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_333333))
                tv.textSize = 13f
                tv.maxLines = 2
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.gravity = Gravity.CENTER
                tv.text = temp.name
                tv.setPadding(0, margin * 2, 0, 0)
                val mIv = AppCompatImageView(context)
                val mLp =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The image takes the tile width for both sides, so it is square and exactly as
                // wide as its tile.
                mLp.width = ll.layoutParams.width
                mLp.height = ll.layoutParams.width
                mIv.layoutParams = mLp
                mIv.loadBitmap(
                    temp.imgUrl,
                    EImagePlaceholder.BOX_LOGO_PH,
                    ImageView.ScaleType.FIT_CENTER,
                    PlaceholderShapeType.CIRCLE
                )
                ll.addView(mIv)
                ll.addView(tv)
                //  埋点放在此处
                ll.setTag(
                    R.id.clickTag,
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.CategoryOne.layoutType, categoryName, tabPosition, "${index + 1}", ccid = temp.categoryId,
                        templateSort = item.templateSort, templateId = item.templateId
                    )
                )
                ll.setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        // The listener's own onClick runs before the link opens; itemClick then
                        // gets the tile as the trace view and the block's url as the link.
                        super.onClick(v)
                        itemClick(ll, item.itemType, temp.url)
                    }
                })
                flexCategory.addView(ll)
                // The trace child index is 1-based, matching the position used in the reports.
                TrackHooker.setTraceAreaChildIndexParam(ll, index + 1)
            }
        }
        // Sent on every bind, even with no blocks, in which case both the position list and the id
        // list are empty strings.
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeCategoryEvent(
                HomeLayoutType.CategoryOne.layoutType, categoryName, tabPosition, sbIndex.toString(), cids = sbIds.toString(),
                templateSort = item.templateSort, templateId = item.templateId
            ),
            ECtrLogAction.SHOW
        )
    }

}
