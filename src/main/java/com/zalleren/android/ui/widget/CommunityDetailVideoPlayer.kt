/*
 * A looping community video player that shows the reviewer's name and a horizontal strip of the
 * products tagged in the video, and reports impressions and clicks for them. bindData fills the
 * name, the view-all button and the strip, then starts scroll tracking, while init configures
 * playback and tap-to-pause. As a LifecycleEventObserver it resumes, pauses and releases the video
 * along with its owner, and startImageView shows the play icon while the video is paused. Only the
 * surface callbacks hide the thumbnail layout.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.width
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.zalleren.android.business.communityv2.ViewAllProductsFragment
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.util.ProductReferenceManager
import com.miniinthebox.android.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CommunityDetailVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): StandardGSYVideoPlayer(context, attrs), LifecycleEventObserver {

    /**
     * Play icon; it is lateinit and set in init, so the lifecycle and blank-click handlers must
     * not run before init.
     */
    private lateinit var startImageView: ImageView

    override fun getLayoutId(): Int = R.layout.widget_community_detail_video_player

    /**
     * Currencies whose code is stripped from the formatted price rather than written in front of
     * it.
     */
    private val filterCurrency: List<String> = listOf("IDR", "COP", "KRW", "CLP", "KZT", "MXN")

    /**
     * Clears earlier items, then inflates one item per product in list order; position is
     * zero-based, while reports and the page code use position + 1.
     */
    private fun LinearLayout.initProducts(reviewDto: CommunityRecommendData.ReviewDto) {
        removeAllViews()
        reviewDto.productRetrenchedInfoDtoList.forEachIndexed { position, product ->
            LayoutInflater.from(this.context).inflate(R.layout.item_community_detail_bottom_product, null, false).apply {
                // 处理图片
                findViewById<ImageView>(R.id.ivCover).loadBitmap(
                    imgUrl = product?.cateShowImgs?.grid?.square,
                    placeholder = EImagePlaceholder.BOX_LOGO_PH,
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )

                // 处理文本
                findViewById<TextView>(R.id.tvPrice).let {
                    // A missing product or price is formatted as 0.0.
                    val price = product?.salePrice ?: 0.0
                    val formattedPrice = price.textSymbolLeftPrice(product?.currency)
                    // 如果产品的货币在 filterCurrency 列表中，则从格式化的价格中移除货币代码；
                    // 否则在价格前加上货币代码和一个空格
                    it.text = if (filterCurrency.contains(product?.currency)) {
                        // With KRW, every "KRW" in the formatted text is removed; with USD the
                        // text becomes "USD " followed by the formatted price, and a null currency
                        // gives "null " in front.
                        formattedPrice.replace(product?.currency.toString(), "")
                    } else {
                        "${product?.currency} $formattedPrice"
                    }
                    // The width reported by the callback becomes the minimum width, and both the
                    // text and its parent are laid out again.
                    it.width { width: Int ->
                        it.minWidth = width
                        it.requestLayout()
                        it.parent?.requestLayout()
                    }
                }

                // This impression event is only stored on the item view under eventTag, not sent
                // here; a null itemId becomes the string "null".
                val communityVideoDetailEvent = ReportUtils.createCommunityVideoDetailEvent(
                    key = product?.itemId.toString(),
                    pos = "${position + 1}",
                    orientation = "horizon",
                    pids = product?.itemId.toString(), // zone click is productList, video click is productId
                    cid = reviewDto.videoId
                )

                this.setTag(R.id.eventTag, communityVideoDetailEvent)

                // A click sends its own event with an empty key, then opens the product page with
                // a page code built from the fixed prefix and the one-based position.
                setOnClickListener {
                    val clickEvent = ReportUtils.createCommunityVideoDetailEvent(
                        key = "",
                        orientation = "horizon",
                        pos = "${position + 1}",
                        cpid = product?.itemId.toString(),
                        ccid = reviewDto.videoId
                    )
                    ReportUtils.sendReportEvent(clickEvent, ECtrLogAction.CLICK)
                    val pagePrmCode: String = ProductReferenceManager
                        .getInstance()
                        .getPagePrmCode("-3.801.812.", position + 1)

                    ProductActivity.openActivity(
                        this@initProducts.context,
                        product?.itemId.toString(),
                        "", pagePrmCode, position + 1)
                }
                // Added before margins are set: the item was inflated without a parent, so it gets
                // LinearLayout.LayoutParams only from addView, and the cast below relies on that.
                this@initProducts.addView(this)

                // remove outside margin
                (this.layoutParams as LinearLayout.LayoutParams)
                    .let { lp ->
                        lp.setMargins(if(position == 0) 0 else 9.getDp(), 0, 0, 0)
                        // The first item gets no start margin and each later one gets 9dp, so the
                        // strip has no outer gap.
                        this.layoutParams = lp
                    }
            }
        }
    }

    /**
     * A null customerName keeps the previous name text, while the official badge is always set on
     * the end side.
     */
    fun bindData(reviewDto: CommunityRecommendData.ReviewDto) {
        // update username
        findViewById<TextView>(R.id.tvUserName).let {
            reviewDto.customerName?.let { customer ->
                it.text = customer
            }

            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_litb_official,
                0
            )
        }

        findViewById<TextView>(R.id.tvViewAllProducts).let {
            // update view all text
            it.text = it.resources.getString(R.string.view_all_products) + "(" + reviewDto.productRetrenchedInfoDtoList.size + ")"

            // update view all click
            it.setOnClickListener {
                val fragment = ViewAllProductsFragment.newInstance(reviewDto.videoId, reviewDto.productRetrenchedInfoDtoList as ArrayList<ProductRecommendEntity.RecommendItem>)
                // The sheet opens only when the context is a FragmentActivity, but the click event
                // is sent either way.
                if (this.context is FragmentActivity) {
                    fragment.showDialog((this.context as FragmentActivity).supportFragmentManager)
                }

                // new view all event
                ReportUtils.sendReportEvent(
                    ReportUtils.createCommunityVideoDetailViewAllProductsClickEvent(ccid = reviewDto.videoId), action = ECtrLogAction.CLICK)
            }
        }

        // update product list
        findViewById<LinearLayout>(R.id.llProductRoot).initProducts(reviewDto)

        val recyclerView = findViewById<ViewGroup>(R.id.productScrollView)
        // Tracking starts on each bind with the product scroll view and the host activity's
        // lifecycle, which is null when the context is not a FragmentActivity.
        DeduplicationReport(scrollableView = recyclerView, lifecycle = (this.context as? FragmentActivity)?.lifecycle).startTrack()
    }

    /**
     * Turns off lock, the Wi-Fi tip, auto-rotation and the full-screen animation, stops the
     * thumbnail from starting playback, and loops the video.
     */
    override fun init(context: Context?) {
        super.init(context)
        setNeedLockFull(false)
        setNeedShowWifiTip(false)
        setRotateViewAuto(false)
        setShowFullAnimation(false)

        startImageView = findViewById(R.id.ivStart)

        setThumbPlay(false)

        setLooping(true)

        // Only the first callback argument, the progress, is written to the SeekBar.
        setGSYVideoProgressListener { progress, _, _, _ ->
            findViewById<SeekBar>(R.id.progress)?.progress = progress
        }
        setVideoAllCallBack(object : GSYSampleCallBack() {
            // A tap toggles between playing and paused and shows or hides the play icon to match;
            // a tap in any other state does nothing.
            override fun onClickBlank(url: String?, vararg objects: Any) {
                // 5: paused, 2: playing
                if (this@CommunityDetailVideoPlayer.mCurrentState == 5) {
                    startImageView.visibility = View.GONE
                    this@CommunityDetailVideoPlayer.onVideoResume()
                } else if (this@CommunityDetailVideoPlayer.mCurrentState == 2) {
                    startImageView.visibility = View.VISIBLE
                    this@CommunityDetailVideoPlayer.onVideoPause()
                }
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // Unmutes through the shared manager each time a video is prepared.
                GSYVideoManager.instance().setNeedMute(false)
            }
        })
        // This is a static call on GSYVideoType, so the show type is not set for this player
        // alone.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }

    /**
     * ON_RESUME always hides the icon and resumes, even after a user pause. ON_PAUSE skips a video
     * that is already paused, and ON_DESTROY releases the player.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startImageView.visibility = View.GONE
                onVideoResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // already paused
                if (this.mCurrentState == 5) {
                    return
                }
                onVideoPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // With a TEXTURE render the thumbnail stays until onSurfaceUpdated, while other render
        // types hide it as soon as the surface is available.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            mThumbImageViewLayout?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Sets visibility directly because setViewShowState would ignore a request to hide this
     * layout.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        mThumbImageViewLayout?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            }
        }
    }

    // The thumbnail layout is never hidden here; the surface callbacks hide it instead.
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        view?.visibility = visibility
    }

    /**
     * Overridden with an empty body, so this call does nothing for this player.
     */
    override fun R(motionEvent: MotionEvent?) {}
}
