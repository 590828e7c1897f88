package com.zalleren.android.business.product.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.google.androidbrowserhelper.trusted.splashscreens.a_2
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.address.v2.layouts.StaticClickListener
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.UserReview
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.VerticalImageSpan
import app.listener.AdapterClickListener

class ProductAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    lateinit var productId: String

    // sku attribute view cache
    var skuViewList: Map<String, ProductTiledSkuLayout>? = null

    // positions array
    private val mPositionsAndStates = SparseArray<Int>()

    private lateinit var productIdList: MutableList<String>

    private fun bindReviewQaModelV2(holder: BaseViewHolder, reviewModel: ProductReviewQaModel) {
        val userReviewItem = UserReview()
        userReviewItem.pid = productId
        userReviewItem.reviewRating = reviewModel.reviewRating
        userReviewItem.item_name = reviewModel.itemName
        userReviewItem.productDetail = reviewModel.itemName
        userReviewItem.sale_price = reviewModel.salePrice
        userReviewItem.productImgUrl = reviewModel.imageUrl
        userReviewItem.currency = reviewModel.currency
        userReviewItem.customerName = UserInfoManager.getInstance().userInfo?.nick
        // Set Click Event Listener
        val adapterClickListener = AdapterClickListener(
            this@ProductAdapter,
            userReviewItem,
            18
        )
        holder.getView<AppCompatTextView>(R.id.tvQaLabel).setOnClickListener(adapterClickListener)
        holder.getView<AppCompatTextView>(R.id.tvQAWrite).setOnClickListener(adapterClickListener)

        val reviews = reviewModel.reviews
        holder.setGone(R.id.tvReviewsLabel, reviews.isNullOrEmpty())
        holder.setGone(com.miniinthebox.android.R.id.llRating, reviews.isNullOrEmpty())
        // "View more" and its underline are hidden when there are fewer than 4 reviews.
        holder.setGone(R.id.tvViewMoreReview, reviewModel.reviewCount < 4)
        holder.setGone(R.id.underLine, reviewModel.reviewCount < 4)
        val llReviews: LinearLayout = holder.getView(R.id.llReviews)

        val llRating: LinearLayout = holder.getView(com.miniinthebox.android.R.id.llRating)
        val rating: RatingBar = holder.getView(com.miniinthebox.android.R.id.rating)
        val ratingDesc: TextView = holder.getView(com.miniinthebox.android.R.id.ratingDesc)
        // The rating row is shown only when there is a positive rating and at least one review.
        if (reviewModel.reviewRating > 0.0f && !reviews.isNullOrEmpty()) {
            llRating.visibility = View.VISIBLE
            rating.rating = reviewModel.reviewRating
            ratingDesc.text = reviewModel.reviewRating.toString()
        }
        // A count of 0 shows the bare label; a count of 12 shows "Reviews(12)". The Q&A label
        // below follows the same rule.
        val reviewsLabel = if (reviewModel.reviewCount != 0) {
            context.getString(R.string.Reviews) + "(${reviewModel.reviewCount})"
        } else {
            context.getString(R.string.Reviews)
        }

        val qaLabel = if (reviewModel.qaCount != 0) {
            context.getString(R.string.Q_And_A_Title) + "(${reviewModel.qaCount})"
        } else {
            context.getString(R.string.Q_And_A_Title)
        }
        holder.setText(R.id.tvReviewsLabel, reviewsLabel).setText(R.id.tvQaLabel, qaLabel)
        val ll_display_review: ViewGroup? = holder.itemView.findViewById(R.id.cl_display_review)
        // At least three size buckets are needed, because indexes 0..2 are read. A percent of
        // 0.375 shows as "37%": the value is scaled by 100 and truncated, not rounded. A null
        // percent shows "0%".
        if (reviewModel.sizeReviewStatistic.size > 2) {
            holder.itemView.findViewById<TextView>(R.id.tvSmallerPercent).text =
                "${((reviewModel.sizeReviewStatistic[0].percent ?: 0f) * 100).toInt()}%"
            holder.itemView.findViewById<TextView>(R.id.tvTruePercent).text =
                "${((reviewModel.sizeReviewStatistic[1].percent ?: 0f) * 100).toInt()}%"
            holder.itemView.findViewById<TextView>(R.id.tvLargerPercent).text =
                "${((reviewModel.sizeReviewStatistic[2].percent ?: 0f) * 100).toInt()}%"
            val constraintBg = holder.itemView.findViewById<View>(R.id.bg)
            // Each runnable is posted with its bucket index (0, 1, 2). It runs on a later pass of
            // the main looper, after this bind has returned.
            constraintBg.post(ProductReviewQaRunnable(reviewModel, holder, 0))
            val constraintBg2 = holder.itemView.findViewById<View>(R.id.bg2)
            constraintBg2.post(ProductReviewQaRunnable(reviewModel, holder, 1))
            val constraintBg3 = holder.itemView.findViewById<View>(R.id.bg3)
            constraintBg3.post(ProductReviewQaRunnable(reviewModel, holder, 2))
            ll_display_review?.visibility = View.VISIBLE
        } else {
            ll_display_review?.visibility = View.GONE
        }
        val multiClickListener = object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // Typed values in INPUT-mode SKU layouts are saved before the review screen is
                // opened.
                skuViewList?.values?.forEach { skuLayout ->
                    val skuEntity = skuLayout.skuInfoEntity
                    if (skuEntity?.modeType == SkuModeType.INPUT) {
                        skuLayout.saveInputValue()
                    }
                }
                ReviewTogetherActivity.openActivity(
                    context,
                    ReviewTogetherActivity.ReviewTogetherParams(
                        reviewModel.reviewCount,
                        productId,
                        pInfo,
                        edmKey
                    )
                )
            }
        }

        val tvViewMoreReview = holder.getView<TextView>(R.id.tvViewMoreReview)
        tvViewMoreReview.setOnClickListener(multiClickListener)
        tvViewMoreReview.setTag(
            R.id.clickTag,
            ReportUtils.createProductReviewEvent("product_review_viewmore")
        )

        // reviews
        llReviews.removeAllViews()
        val localReviews = mutableListOf<ProductItemReviewEntity.ItemReviewInfo>()

        // If every review lacks content, all of them are shown; otherwise only the ones with
        // content are kept. An empty list also passes all(), so nothing is added.
        if (reviewModel.reviews.all { it.hasContent == false }) {
            localReviews.addAll(reviewModel.reviews)
        } else {
            localReviews.addAll(reviewModel.reviews.filter { it.hasContent == true })
        }

        // At most three reviews are inflated. subList is a view over localReviews, which is not
        // changed afterwards.
        val youMayBeList = if (localReviews.size > 3) {
            localReviews.subList(0, 3)
        } else {
            localReviews
        }

        // This show event is sent once per bind, and only when at least one review is displayed.
        if (youMayBeList.isNotEmpty()) {
            ReportUtils.sendReportEvent(
                ReportUtils.createProductReviewEvent(
                    "product_review_helpful",
                    productId
                ), ECtrLogAction.SHOW
            )
        }
        var index = 0
        youMayBeList.forEach {
            val commentView =
                LayoutInflater.from(context).inflate(R.layout.item_product_review_v2, null)
            val (resId, color) = if (it.isLike == true) {
                R.drawable.review_like_selected to commentView.context.resources.getColor(R.color.colorPrimary)
            } else {
                R.drawable.icon_helpful to commentView.context.resources.getColor(R.color.color_666666)
            }
            val ivLike: ImageView = commentView.findViewById(R.id.ivLike)
            ivLike.setImageResource(resId)
            val tvLike: TextView = commentView.findViewById(R.id.tvLike)

            tvLike.setTextColor(color)
            // A missing like count is treated as 0, which shows the label without a number.
            val reviewLikeNum = it.reviewLike ?: 0
            val tvLikeText = if (reviewLikeNum > 0) {
                tvLike.context.resources.getString(R.string.helpful) + "($reviewLikeNum)"
            } else {
                tvLike.context.resources.getString(R.string.helpful)
            }
            tvLike.text = tvLikeText

            tvLike.setOnClickListener(ProductReviewInfoClickListener(this, it, index, 0))
            ivLike.setOnClickListener(ProductReviewInfoClickListener(this, it, index, 1))

            commentView.findViewById<AppCompatTextView>(R.id.tvUserName2).text =
                it.customerName?.let { customerName ->
                    val firstChar = customerName.getOrNull(0)
                    // The name is masked to its first and last characters, e.g. "Alice" ->
                    // "A***e". A one-letter name "A" gives "A***A".
                    val lastChar = customerName.getOrNull(customerName.length - 1)
                    "$firstChar***$lastChar"
                }
            commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).visibility = View.INVISIBLE
            val rating = it.reviewRating?.toFloat()

            if (rating != null && rating > 0.0f) {
                commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).visibility =
                    View.VISIBLE
                commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).rating = rating
            }

            val tvAttr = commentView.findViewById<AppCompatTextView>(R.id.tvSkuInfo4)
            val attributeDisplay = it.productRetrenchedDto?.attributeDisplay ?: ""
            tvAttr.text = attributeDisplay
            if (attributeDisplay.isEmpty()) {
                tvAttr.visibility = View.GONE
            }
            val userTextView =
                commentView.findViewById<ExpandableTextView>(R.id.tvUserCommend2)

            // The tag carries the slot index so the expand callback can write the state back into
            // mPositionsAndStates under the same key.
            userTextView.tag = index
            userTextView.setExpandListener(this)

            // Expand/collapse state is keyed by the review's slot (0..2), not by the adapter
            // position. A slot with no saved state falls back to 0.
            val mCollapsedStatus = mPositionsAndStates[index]

            // destContent is preferred when present; otherwise reviewText is used. A null result
            // becomes "", which hides the text view.
            val userReviewCommend = (if (it.destContent.isNullOrEmpty()) {
                it.reviewText
            } else {
                it.destContent
            }) ?: ""
            userTextView.visibility =
                if (userReviewCommend.isNullOrEmpty()) View.GONE else View.VISIBLE
            userTextView.updateForRecyclerView(
                userReviewCommend,
                AppUtil.getScreenWidth(),
                mCollapsedStatus ?: 0,
                false
            )

            AppUtil.addLinkForTextView(
                userTextView,
                userTextView.context,
                userReviewCommend
            )
            // The image list is hidden unless this review has images.
            commentView.findViewById<RecyclerView>(R.id.rvReviews2).visibility = View.GONE
            if (!it.reviewImgs.isNullOrEmpty()) {
                commentView.findViewById<RecyclerView>(R.id.rvReviews2).visibility = View.VISIBLE
                val recyclerView = commentView.findViewById<RecyclerView>(R.id.rvReviews2)

                val reviewAdapter =
                    ProductReviewAdapter(it.reviewImgs!!)
                reviewAdapter.setOnItemClickListener(a_2(reviewAdapter, reviewModel, this, 7))
                recyclerView.adapter = reviewAdapter
            }

            // Only one badge is shown. The when picks the first match in this order: VIP tip, then
            // order, then official, then superStar.
            val isShowVipTip = it.isVipReview && FeatureABValueManager.isShippingMember()
            val order = it.order ?: 0
            // customerGroup is tested for codes 2 and 1. A null group counts as neither.
            val official = it.customerGroup?.contains(2) == true
            val superStar = it.customerGroup?.contains(1) == true
            var iconDrawable: Drawable? = null
            var imgTxt = ""
            @ColorInt var txtColor = 0
            if (order > 0 || official || superStar || isShowVipTip) {
                when {
                    isShowVipTip -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context,
                            R.drawable.gold_icon
                        )
                        // productIdList makes the gold-member show event fire once per review id
                        // across rebinds. It is lateinit, so it must be assigned before any bind.
                        if (!productIdList.contains("${it.reviewId}")) {
                            ReportUtils.sendReportEvent(
                                ReportUtils.createGoldMeberEvent("product_info", "Gold", "review_module"),
                                ECtrLogAction.SHOW
                            )
                            productIdList.add("${it.reviewId}")
                        }
                        commentView.findViewById<AppCompatTextView>(R.id.tvUserLevel2).setOnClickListener(StaticClickListener.productAdapterClick)
                    }
                    order > 0 -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context, R.drawable.insider_pick_buyer
                        )
                        imgTxt = commentView.context.getString(R.string.VerifiedBuyer)
                        txtColor =
                            ContextCompat.getColor(commentView.context, R.color.color_00A65A)
                    }

                    official -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context,
                            R.drawable.insider_pick_offical
                        )
                        imgTxt = commentView.context.getString(R.string.OfficialAccount)
                        txtColor =
                            ContextCompat.getColor(
                                commentView.context,
                                R.color.official_account_text_color
                            )
                    }

                    superStar -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context, R.drawable.insider_pick_super_star
                        )
                        imgTxt = commentView.context.getString(R.string.InsiderPick)
                        txtColor =
                            ContextCompat.getColor(
                                commentView.context,
                                R.color.cor_insider_picker
                            )
                    }
                }
                iconDrawable?.let { drawable ->
                    val placeholder = "   "
                    val sb = SpannableStringBuilder(placeholder + imgTxt)
                    val txtForegroundColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(commentView.context, R.color.color_00A65A)
                    )
                    val startPoint = sb.length
                    val imgVerticalSpan = drawable.let {
                        val viewHeight = 18.getDp()
                        // The drawable is bounded by its intrinsic size.
                        it.setBounds(
                            0,
                            0,
                            it.intrinsicWidth,
                            it.intrinsicHeight
                        )
                        VerticalImageSpan(it)
                    }
                    // The image span covers the first two of the three placeholder spaces (0 to 2,
                    // exclusive). The third space separates the icon from the text.
                    sb.setSpan(
                        imgVerticalSpan,
                        0,
                        placeholder.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(
                        txtForegroundColorSpan,
                        startPoint,
                        sb.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The badge text gets txtColor. For the VIP branch txtColor stays 0 and imgTxt
                    // stays empty.
                    with(commentView.findViewById<AppCompatTextView>(R.id.tvUserLevel2)) {
                        this.text = sb
                        this.setTextColor(txtColor)
                    }
                }
            }
            // index advances only for reviews actually shown, so it matches the tag and the state
            // key set above.
            index++
            llReviews.addView(commentView)
            // A review-picture show event is sent for every displayed review, whether or not it
            // has images.
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewPictureEvent(),
                ECtrLogAction.SHOW
            )
        }
    }
}
