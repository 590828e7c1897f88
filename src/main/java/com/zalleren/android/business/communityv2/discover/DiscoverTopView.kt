/*
 * Builds the top area of a community discover feed inside a FrameLayout and fills it from a list
 * of floor beans. An old-style entry can show a video, a single banner and a sideways two-row
 * product grid. Other entry types append wide banners or two-item product cards to a custom
 * LinearLayout, in list order. The grid adapter, its click handling and a scroll listener that
 * reports page changes are set up once at construction. setData resets every section first, so it
 * can be called again with fresh data. SHOW analytics events fire when the views are built, and
 * clicks send CLICK events and open deep links.
 */
package com.zalleren.android.business.communityv2.discover

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.communityv2.common.ETopModuleType
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.util.AppUtil

class DiscoverTopView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var rvContent: RecyclerView? = null
    private var ivBanner: ImageView? = null
    private var rvAdapter: DiscoverProductAdapter? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to the
        // FrameLayout, which is why the findViewById lookups below can see them.
        LayoutInflater.from(context).inflate(R.layout.item_community_discover_banner_layout, this)

        ivBanner = findViewById(R.id.iv_banner)
        rvContent = findViewById(R.id.rv_content)

        // initView depends on rvContent, so it must run after the lookups above.
        initView()
    }

    private fun initView() {
        rvContent?.let {
            // With HORIZONTAL orientation the two spans are rows, so items fill top-then-bottom
            // and then move sideways; for example, 9 items form 5 columns.
            val mLayoutManager = GridLayoutManager(it.context, 2).apply { orientation = RecyclerView.HORIZONTAL }
            it.layoutManager = mLayoutManager
            if (rvAdapter == null) {
                rvAdapter = DiscoverProductAdapter().apply {
                    setOnItemClickListener { _, view, position ->
                        val productBean = getItemOrNull(position)
                        productBean?.let { bean ->
                            var actionPosition: String? = null
                            val actionType: String?
                            val itemFlag: String?
                            if (bean.itemType == 0) {
                                actionType = "product"
                                actionPosition = (position + 1).toString()
                                itemFlag = bean.productId
                            } else {
                                actionType = "more"
                                itemFlag = null
                            }
                            ReportUtils.sendReportEvent(
                                ReportUtils.createCommunityEvent(entity = actionType, pos = actionPosition, cpid = itemFlag),
                                ECtrLogAction.CLICK
                            )
                            // The CLICK report above is sent even when there is no link to open.
                            if (bean.jumpLink != null) {
                                AppUtil.jumpDeepLink(bean.jumpLink)
                                TrackHooker.traceRootParam(view)
                            }
                        }
                    }
                }
            }
            it.adapter = rvAdapter

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A value of -1 in lastX means no baseline yet, so the first callback after a
                // reset only records dx and the first visible position.
                private var lastX = -1
                private var lastVisible = -1
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (lastX == -1) {
                        lastX = dx
                        lastVisible = mLayoutManager.findFirstVisibleItemPosition()
                        return
                    }
                    //如果产生了滑动
                    if (lastX + dx != 0) {
                        val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
                        // Example: lastVisible is 2, the list scrolls right with dx > 0 and the
                        // first visible position becomes 4, so onPageChanged is called with 3.
                        if (dx > 0 && firstVisiblePosition > lastVisible || dx < 0 && firstVisiblePosition < lastVisible) {
                            // Fires only when the first visible column has moved in the scroll
                            // direction since the previous settle, and reports the page as
                            // one before that first visible position.
                            TrackHooker.onPageChanged(position = firstVisiblePosition - 1)
                        }
                        // Clearing the baseline makes the next callback record a fresh dx and
                        // first visible position.
                        lastX = -1
                    }
                }
            })
        }
    }


    /**
     * 顶部展示信息流：视频，图片Banner，推荐产品
     */
    fun setData(list: List<CommunityFloorBean>) {
        // Every section is hidden and the custom container is emptied before the list is walked,
        // so views from a previous call are not stacked. A section only reappears if some entry in
        // the new list turns it on.
        findViewById<LinearLayout>(R.id.ll_custom).removeAllViews()
        findViewById<DiscoverVideoView>(R.id.video_view)?.visibility = View.GONE
        ivBanner?.visibility = View.GONE
        rvContent?.visibility = View.GONE
        list.forEach {
            when (it.type) {
                ETopModuleType.OldModule.value -> {
                    // The video is shown only when a URL is present; its jump link may be null.
                    if (it.videoUrl != null) setVideo(videoUrl = it.videoUrl!!, jumpLink = it.videoLink)
                    if (it.imgUrl != null) setOldBanner(it)
                    //展示商品
                    if (it.blocks != null && it.blocks!!.size > 7) {
                        rvContent?.visibility = View.VISIBLE
                        rvAdapter?.setNewInstance(
                            (it.blocks)?.toMutableList()?.apply { add(CommunityFloorBean.CommunityBlockInfo(itemType = 1, jumpLink = it.jumpLink ?: "")) }
                        )
                        // Scrolling back to the start and then by 1 pixel produces onScrolled
                        // callbacks, which give the listener its starting dx and first visible
                        // position.
                        rvContent?.scrollToPosition(0)
                        rvContent?.smoothScrollBy(1, 0)
                    }
                }
                ETopModuleType.Toufu.value -> {
                    // Toufu cards are added only when blocks is non-null, and a missing aspect
                    // ratio is passed as 0.0.
                    it.blocks?.let { block ->
                        findViewById<LinearLayout>(R.id.ll_custom).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_custom).addView(
                            createToufu(
                                block,
                                it.imgAspectRatio ?: 0.0,
                                it.sort
                            )
                        )
                    }
                }
                // A wide banner is appended for every entry of this type, even when it has no
                // image URL.
                ETopModuleType.WideBanner.value -> {
                    findViewById<LinearLayout>(R.id.ll_custom).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_custom).addView(createWideBanner(it))
                }
            }
        }
    }

    /**
     * 投放模块，宽Banner
     */
    private fun createWideBanner(it: CommunityFloorBean): View {
        val cardView = CardView(context)
        cardView.cardElevation = 0f
        cardView.radius = 6.dp.toFloat()

        val bannerImg = ImageView(context)
        // The height is derived from the width divided by the ratio; for example, a width of 1000
        // px with a ratio of 2.5 gives 400 px. A missing ratio, or one of zero or less, falls back
        // to WRAP_CONTENT.
        val layoutWidth = AppUtil.getScreenWidth() - 24.dp
        val imgRatio = it.imgAspectRatio ?: 0.0
        val layoutHeight =
            if (imgRatio > 0) (layoutWidth.toDouble() / imgRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT

        val imgLp = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutHeight
        )

        // The 12dp top margin separates this banner from the view above it in the container.
        imgLp.topMargin = 12.dp
        cardView.layoutParams = imgLp

        bannerImg.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutHeight
        )
        // Clicking opens the entry's link and reports CLICK with the entry's sort as entity; the
        // matching SHOW report below is sent as soon as the view is built.
        bannerImg.loadBitmap(it.imgUrl)
        bannerImg.setOnClickListener { v ->
            AppUtil.jumpDeepLink(it.jumpLink)
            //上报点击事件
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    mp = "community",
                    entity = it.sort.toString(),
                    area = "discover"
                ), ECtrLogAction.CLICK
            )
        }
        //上报展示事件
        ReportUtils.sendReportEvent(
            CTRLogBean(
                mp = "community",
                entity = it.sort.toString(),
                area = "discover"
            ), ECtrLogAction.SHOW
        )
        cardView.addView(bannerImg)

        return cardView
    }

    /**
     * 老版本的动态Banner
     */
    private fun setOldBanner(it: CommunityFloorBean) {
        // The emptiness check also skips an empty URL, which the caller's null check lets through.
        if (!TextUtils.isEmpty(it.imgUrl)) {
            //展示Banner
            ivBanner?.visibility = View.VISIBLE
            ivBanner?.apply {
                // The listener is replaced on every call, so a click uses the link of the most
                // recent old-style entry that had an image.
                setOnClickListener { v ->
                    AppUtil.jumpDeepLink(it.jumpLink)
                    TrackHooker.traceRootParam(v)
                    //上报点击事件
                    ReportUtils.sendReportEvent(ReportUtils.createCommunityEvent(entity = "banner"), ECtrLogAction.CLICK)
                }
                loadBitmap(it.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
                //上报展示事件
                ReportUtils.sendReportEvent(ReportUtils.createCommunityEvent(entity = "banner"), ECtrLogAction.SHOW)
            }
        }

    }

    /**
     * jumpLink is assigned before play is called on the same video view.
     */
    private fun setVideo(videoUrl: String, jumpLink: String?) {
        findViewById<DiscoverVideoView>(R.id.video_view)?.visibility = View.VISIBLE
        findViewById<DiscoverVideoView>(R.id.video_view)?.jumpLink = jumpLink
        findViewById<DiscoverVideoView>(R.id.video_view)?.play(videoUrl)
    }

    /**
     * 投放模块，产品推荐
     */
    private fun createToufu(block: List<CommunityFloorBean.CommunityBlockInfo>, imgRatio: Double, sort: Int): View {
        val toufuView = ToufuView(context)
        // At least two blocks are required and only the first two are bound. With fewer, an
        // unbound ToufuView is returned and no SHOW events are sent.
        if (block.size > 1) {
            toufuView.bindData(block[0], block[1], imgRatio, sort)

            //上报展示事件
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    mp = "community",
                    entity = "${sort}_1",
                    area = "discover"
                ), ECtrLogAction.SHOW
            )
            // Each of the two cards is reported separately; for example, sort 3 gives the entities
            // "3_1" and "3_2".
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    mp = "community",
                    entity = "${sort}_2",
                    area = "discover"
                ), ECtrLogAction.SHOW
            )
        }
        return toufuView
    }
}
