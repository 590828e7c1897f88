/*
 * Renders a product's review list as a multi-type RecyclerView adapter with four row kinds: a
 * rating summary header, individual reviews, a row that reveals reviews without content, and a
 * load-end row. convert dispatches on the item type registered in init to one binder per type.
 * Host code supplies header totals through totalRating and totalResults and the hidden reviews
 * through remainingUnavailableReviewList, and it reacts through the onLikeClick, onApproveChange
 * and onExpandAllClick callbacks. Per-review expand state survives rebinds through
 * positionsAndStates, keyed by the data index stored in each ExpandableTextView's tag. Translation
 * state lives on the review items, so toggles change the item and then call notifyItemChanged to
 * rebind.
 */
package com.zalleren.android.business.review

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.product.adapter.ProductReviewAdapter
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ReviewExpandAllItem
import com.zalleren.android.entity.product.ReviewStatisticItem
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.ui.widget.WidgetReviewApprove
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.TranslateUtil
import com.zalleren.android.util.VerticalImageSpan
import kotlin.math.min

/**
 * The adapter is itself the ExpandableTextView.OnExpandListener, so every review's comment view
 * reports expand and shrink back here. LoadMoreModule enables the base library's load-more footer.
 * productId is only passed on to the image click handler.
 */
class ReviewTogetherAdapter(private val productId: String) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(),
    LoadMoreModule, ExpandableTextView.OnExpandListener {

    /**
     * Receives the data size from before appending plus up to three appended rows; see
     * bindExpandAllItem.
     */
    var onExpandAllClick: ((Int) -> Unit)? = null
    /**
     * A value of zero or less hides the rating block in the header.
     */
    var totalRating: Float = 0.0f
    /**
     * Shown in the header text and also compared with a review's index when deciding whether the
     * divider under the admin approval panel is visible.
     */
    var totalResults: Int? = 0
    /**
     * Appended in full to data the first time the expand-all row is tapped.
     */
    var remainingUnavailableReviewList : MutableList<MultiItemEntity> = mutableListOf()
    /**
     * Once true, the expand-all row binds as plain text with no arrow and no listener, so a rebind
     * cannot append the hidden reviews a second time.
     */
    var isExpandAll : Boolean = false

    /**
     * Review ids whose gold badge SHOW event has already been reported; checked before reporting
     * so each id reports once for this adapter instance.
     */
    var list: MutableList<String> = mutableListOf()

    /**
     * Maps a review's data index to the expandState its ExpandableTextView last reported.
     * bindNormalReviewItem reads it so a recycled view restores the right state; a missing entry
     * becomes 0.
     */
    private val positionsAndStates = SparseArray<Int>()
    /**
     * Arguments are itemId, reviewId, the requested new like state, the data index and the current
     * like count.
     */
    var onLikeClick: (Int?, Int?, Boolean, Int, Int) -> Unit =
        { _: Int?, _: Int?, _: Boolean, _: Int, _: Int -> }
    /**
     * Arguments are the review id as a string, the value reported by WidgetReviewApprove, and the
     * data index.
     */
    var onApproveChange: (String, Int, Int) -> Unit = { _: String, _: Int, _: Int ->
    }
    /**
     * Read once when the adapter is built, so later preference changes are not seen by this
     * instance; it gates the approval panel.
     */
    private val isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false)
    /**
     * Compared as text with each review's languageId to decide whether translation controls
     * appear.
     */
    private val languageId: String = FileUtil.loadString("pref_language_id")
    /**
     * The tag holds the data index set during binding; a view whose tag is not an Int is ignored.
     */
    override fun onShrink(view: ExpandableTextView?) {
        val position = view?.tag
        if (position is Int) {
            view?.let {
                positionsAndStates.put(position, it.expandState)
            }
        }
    }

    /**
     * Mirrors onShrink: both paths record the view's current expandState under its tagged index,
     * so the state is kept when the row scrolls off and is rebound.
     */
    override fun onExpand(view: ExpandableTextView?) {
        val position = view?.tag
        if (position is Int) {
            view?.let {
                positionsAndStates.put(position, it.expandState)
            }
        }
    }

    init {
        // 273: 评论, 546: 查看全部无内容评论, 819: 加载完成, 1092: 评分头部
        addItemType(273, R.layout.item_review_together)
        addItemType(546, R.layout.item_view_all_unavailable_reviews)
        addItemType(819, (R.layout.item_no_complete_view_load_more))
        addItemType(1092, R.layout.item_review_top)
    }
    /**
     * The casts assume each item's class matches its itemType: 273 must be ItemReviewInfo, 1092
     * ReviewStatisticItem and 546 ReviewExpandAllItem, otherwise a ClassCastException is thrown.
     * Types with no branch bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            273 -> bindNormalReviewItem(holder, item as ProductItemReviewEntity.ItemReviewInfo)
            1092 -> {
                val currentItem = item as ReviewStatisticItem
                val layoutDisplayReview = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_display_review)
                // The header totals come from adapter fields, not from the item. For example,
                // totalRating 4.6 with totalResults 120 shows "4.6" and the base_on text, 120 and
                // the Reviews text joined by spaces.
                if(totalRating > 0){
                    holder.itemView.findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.ratingDesc).text = totalRating.toString()
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvBase).text = layoutDisplayReview.context.getString(R.string.base_on) + " " + totalResults + " " + layoutDisplayReview.context.getString(R.string.Reviews)
                    holder.itemView.findViewById<AppCompatRatingBar>(R.id.rating).rating = totalRating
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.llRating).visibility = View.GONE
                }


                // At least three statistics are needed; with fewer the whole distribution block is
                // hidden. Entries 0, 1 and 2 feed the smaller, true and larger rows in that order.
                if (currentItem.statistics.size > 2) {
                    // percent is a fraction. It is multiplied by 100 and truncated by toInt, so
                    // 0.42 and 0.428 both show "42%", and a null shows "0%".
                    holder.itemView.findViewById<TextView>(R.id.tvSmallerPercent).text =
                        "${(((currentItem.statistics[0] as ProductItemReviewEntity.ReviewStatistic).percent
                            ?: 0f) * 100).toInt()}%"
                    holder.itemView.findViewById<TextView>(R.id.tvTruePercent).text =
                        "${(((currentItem.statistics[1] as ProductItemReviewEntity.ReviewStatistic).percent
                            ?: 0f) * 100).toInt()}%"
                    holder.itemView.findViewById<TextView>(R.id.tvLargerPercent).text =
                        "${(((currentItem.statistics[2] as ProductItemReviewEntity.ReviewStatistic).percent
                            ?: 0f) * 100).toInt()}%"

                    // Posting waits until bg has been laid out so its width is known. The fill
                    // then gets width = bg width × percent, for example 300 px × 0.42 = 126 px.
                    holder.itemView.findViewById<View>(R.id.bg).post {
                        // A null or zero percent hides the fill instead of giving it zero width.
                        if ((currentItem.statistics[0] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0.0f) {
                            holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.ratingPercentView).apply {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.width =
                                    (holder.itemView.findViewById<View>(R.id.bg).width
                                        .toFloat().times(((currentItem.statistics[0] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f))).toInt()
                                layoutParams = params
                            }
                        } else {
                            holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.GONE
                        }
                    }
                    // Same sizing as the first bar, using bg2 and the second statistic.
                    holder.itemView.findViewById<View>(R.id.bg2).post {
                        if ((currentItem.statistics[1] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0.0f) {
                            holder.itemView.findViewById<View>(R.id.percent2).visibility = View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.percent2).apply {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.width =
                                    (holder.itemView.findViewById<View>(R.id.bg2).width
                                        .toFloat().times(((currentItem.statistics[1] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f))).toInt()
                                layoutParams = params
                            }
                        } else {
                            holder.itemView.findViewById<View>(R.id.percent2).visibility = View.GONE
                        }
                    }
                    // Same sizing again, using bg3 and the third statistic.
                    holder.itemView.findViewById<View>(R.id.bg3).post {
                        if ((currentItem.statistics[2] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0.0f) {
                            holder.itemView.findViewById<View>(R.id.percent3).visibility = View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.percent3).apply {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.width =
                                    (holder.itemView.findViewById<View>(R.id.bg3).width
                                        .toFloat().times(((currentItem.statistics[2] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f))).toInt()
                                layoutParams = params
                            }
                        } else {
                            holder.itemView.findViewById<View>(R.id.percent3).visibility = View.GONE
                        }
                    }

                    layoutDisplayReview.visibility = View.VISIBLE

                } else {
                    layoutDisplayReview.visibility = View.GONE
                }
            }
            546 -> bindExpandAllItem(holder, item as ReviewExpandAllItem)
            819 -> {
                // The load-end row reuses the load-more layout and shows only its end view.
                holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
                holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindExpandAllItem(holder: BaseViewHolder, item: ReviewExpandAllItem) {
        val expandAllTextView = holder.getView<TextView>(R.id.tvViewAllReviews)
        // After expansion the row is static text with the no-content count. Clearing the listener
        // keeps a rebind from appending the hidden reviews again.
        if (isExpandAll) {
            expandAllTextView.setOnClickListener(null)
            expandAllTextView.text = String.format(
                expandAllTextView.context.getString(R.string.comments_with_no_content),
                item.noContentCount
            )
            expandAllTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            expandAllTextView.text = String.format(
                expandAllTextView.context.getString(R.string.comments_with_no_content_view_all),
                item.noContentCount
            )
            expandAllTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_bottom, 0)
            expandAllTextView.compoundDrawablePadding = 3.dp
            // The click sets isExpandAll before addData, so any rebind that addData triggers takes
            // the static branch.
            expandAllTextView.setOnClickListener {
                isExpandAll = true
                expandAllTextView.text = String.format(
                    expandAllTextView.context.getString(R.string.comments_with_no_content),
                    item.noContentCount
                )
                expandAllTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )

                // The size is taken before appending so the callback can point past the old end.
                val currentSize = data.size
                addData(remainingUnavailableReviewList)

                // Passes the old size plus at most three. For example, 10 rows and 5 hidden
                // reviews give 13, and an empty hidden list gives 10.
                onExpandAllClick?.invoke(currentSize + min(remainingUnavailableReviewList.size, 3))
                it.setOnClickListener(null)
            }
        }

    }

    /**
     * Binds one review: name with only its first and last characters around "***", rating, badge,
     * date, SKU text, images, like control, text with translation, and the admin panel. The data
     * index found below is captured by every click handler, so those handlers act on the index
     * from bind time.
     */
    @SuppressLint("SetTextI18n")
    private fun bindNormalReviewItem(holder: BaseViewHolder, itemReviewInfo: ProductItemReviewEntity.ItemReviewInfo) {
        // 用户名
        holder.setText(
            com.miniinthebox.android.R.id.tvUserName,
            "${itemReviewInfo.customerName?.firstOrNull()}***${itemReviewInfo.customerName?.lastOrNull()}"
        )
        // 用户评分
        val ratingBar = holder.getView<AppCompatRatingBar>(R.id.userRating)
        // A missing rating shows as five stars.
        val score = itemReviewInfo.reviewRating ?: 5.0f
        ratingBar.rating = score
        bindUserType(holder, itemReviewInfo)
        // 评论日期
        holder.setText(R.id.tvReviewDate, itemReviewInfo.formatedDate)
        //sku信息
        holder.setGone(R.id.tvSkuInfo2,
            itemReviewInfo.productRetrenchedDto?.attributeDisplay.isNullOrEmpty())
        holder.setText(R.id.tvSkuInfo2,
            itemReviewInfo.productRetrenchedDto?.attributeDisplay ?: "")
        // 评论信息
        val tvUserComment = holder.getView<ExpandableTextView>(R.id.tvUserComment)
        // indexOf matches by equality and returns the first match, or -1 when absent. This index
        // keys the expand state and is passed to the like, approve and translate handlers.
        val position = data.indexOf(itemReviewInfo)
        val value = positionsAndStates.get(position)
        // The tag tells onExpand and onShrink which entry to update.
        tvUserComment.tag = position
        tvUserComment.setExpandListener(this)

        // 评论图片
        val rvReviews = holder.getView<RecyclerView>(R.id.rvReviews)
        rvReviews.visibility = if (itemReviewInfo.reviewImgs.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!itemReviewInfo.reviewImgs.isNullOrEmpty()) {
            // A new image adapter is created on every bind.
            val reviewAdapter = ProductReviewAdapter(itemReviewInfo.reviewImgs!!, false)
            // An image tap passes clickBlock the tapped image index, this review's images, every
            // review now in data, and productId.
            reviewAdapter.setOnItemClickListener { _, view, position ->
                val list: MutableList<ProductItemReviewEntity.ItemReviewInfo> = data.filterIsInstance<ProductItemReviewEntity.ItemReviewInfo>().toMutableList()
                reviewAdapter.clickBlock(view.context, position, reviewAdapter.data, list, productId)
            }
            rvReviews.adapter = reviewAdapter
        }

        // like回显
        val likeState = itemReviewInfo.isLike
        // Pairs the icon with the label color; a null isLike gets the not-liked look.
        val resId = if (likeState == true) {
            R.drawable.review_like_selected to context.resources.getColor(R.color.colorPrimary)
        } else {
            R.drawable.icon_helpful to context.resources.getColor(R.color.color_666666)
        }

        holder.getView<ImageView>(R.id.ivLike).setImageResource(resId.first)
        val likeTv = holder.getView<TextView>(R.id.tvLike)
        likeTv.setTextColor(resId.second)
        // The count is appended only when it is positive, for example 3 likes gives the helpful
        // label followed by "(3)". Zero or null shows the bare label.
        likeTv.text = if ((itemReviewInfo.reviewLike ?: 0) > 0) {
            "${likeTv.context.resources.getString(R.string.helpful)}(${itemReviewInfo.reviewLike
                ?: 0})"
        } else {
            likeTv.context.resources.getString(R.string.helpful)
        }
        likeTv.setOnClickListener {
            // The requested state is the opposite of the current one; a null isLike counts as
            // not liked, so the request becomes like.
            onLikeClick(
                itemReviewInfo.itemId,
                itemReviewInfo.reviewId,
                !(itemReviewInfo.isLike ?: false),
                position,
                itemReviewInfo.reviewLike ?: 0
            )
        }
        // The icon sends the same request as the label, so either one can be tapped.
        holder.getView<ImageView>(R.id.ivLike).setOnClickListener {
            onLikeClick(
                itemReviewInfo.itemId,
                itemReviewInfo.reviewId,
                !(itemReviewInfo.isLike ?: false),
                position,
                itemReviewInfo.reviewLike ?: 0
            )
        }


        //翻译
        val tvTranslate = holder.getView<TextView>(R.id.tvTranslate)
        //翻译提示
        val tvTranslatedFrom = holder.getView<TextView>(R.id.tvTranslatedFrom)
        // Translation is offered only when both languages are known and differ. A null review
        // languageId becomes a null string here and fails the check.
        if (!languageId.isNullOrEmpty() &&
            !itemReviewInfo.languageId?.toString().isNullOrEmpty() &&
            languageId != "${itemReviewInfo.languageId}"
        ) {
            //当前用户使用的语言 与 评论语言 不一样的时候 显示Translate
            val languageNameResourceId =
                AppUtil.getStringResId("language_name_${itemReviewInfo.languageId}")
            // The lookup uses a resource named language_name_ plus the review's languageId. A
            // result of 0 or less means no name exists, and the hint stays hidden.
            tvTranslatedFrom.visibility = if (languageNameResourceId <= 0) {
                //查询不到语言名 不显示translate 提示
                View.GONE
            } else {
                View.VISIBLE
            }
            if (languageNameResourceId > 0) {
                val language = context.resources.getString(languageNameResourceId)
                if (!TextUtils.isEmpty(language)) {
                    val tips = context.resources.getString(R.string.TranslatedTips)
                    tvTranslatedFrom.text = String.format(tips, language)
                }
            }
            // The translation is shown only when the item is flagged as translated and a
            // translation is stored. Otherwise the original is shown, with the translated-from
            // hint hidden.
            val content = if (itemReviewInfo.hasBeenTranslated &&
                !itemReviewInfo.destContent.isNullOrEmpty()
            ) {
                //已经翻译过
                itemReviewInfo.destContent = AppUtil.addSchemeForUrl(itemReviewInfo.destContent)
                tvTranslate.text = context.resources.getString(R.string.show_original)
                itemReviewInfo.destContent ?: ""
            } else {
                //还未翻译过
                itemReviewInfo.reviewText = AppUtil.addSchemeForUrl(itemReviewInfo.reviewText)
                tvTranslatedFrom.visibility = View.GONE
                tvTranslate.text = context.resources.getString(R.string.SeeTranslation)
                itemReviewInfo.reviewText ?: ""
            }
            // With no text, neither the translate button nor the comment view is shown.
            tvTranslate.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE

            tvUserComment.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
            // value is the stored expandState for this index, or 0 when there is none, so the view
            // comes back expanded or shrunk as before.
            tvUserComment.updateForRecyclerView(
                content, AppUtil.getScreenWidth(), value ?: 0, false
            )
            AppUtil.addLinkForTextView(tvUserComment, context, content)
            // The first tap with no stored translation fetches one. Later taps only toggle
            // hasBeenTranslated between the translation and the original.
            tvTranslate.setOnClickListener {
                if (itemReviewInfo.destContent.isNullOrEmpty()) {
                    //还未翻译过
                    (context as? BaseActivityV2)?.showLoadingDialog()
                    // Both controls are hidden while the request runs. The callback shows the
                    // button again even when the result is empty.
                    tvTranslate.visibility = View.GONE
                    tvTranslatedFrom.visibility = View.GONE
                    TranslateUtil.loadTranslate(itemReviewInfo.reviewText) { transResult, reviewFrom ->
                        (context as? BaseActivityV2)?.hideLoadingDialog()
                        tvTranslate.visibility = View.VISIBLE
                        // The result is written to data[position], and updateTranslateStatus(true)
                        // then rebinds the row into the translated branch above. An empty result
                        // leaves the item unchanged.
                        if (reviewFrom.isNotEmpty() && transResult.isNotEmpty()) {
                            (data[position] as ProductItemReviewEntity.ItemReviewInfo).destContent =
                                transResult
                            updateTranslateStatus(true, position)
                        }
                    }
                } else {
                    // For example, a translated item passes false and shows the original with the
                    // SeeTranslation text; the next tap passes true and shows the translation
                    // again.
                    updateTranslateStatus(!itemReviewInfo.hasBeenTranslated, position)
                }
            }
        } else {
            //当前用户使用的语言 与 评论语言 一样的时候 取消 Translate操作
            tvTranslatedFrom.visibility = View.GONE
            tvTranslate.visibility = View.GONE
            itemReviewInfo.destContent = AppUtil.addSchemeForUrl(itemReviewInfo.destContent)
            itemReviewInfo.reviewText = AppUtil.addSchemeForUrl(itemReviewInfo.reviewText)
            // With no translation controls, a stored translation is still preferred over the
            // original text.
            val content = if (itemReviewInfo.destContent.isNullOrEmpty()) {
                itemReviewInfo.reviewText ?: ""
            } else {
                itemReviewInfo.destContent ?: ""
            }
            tvUserComment.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
            tvUserComment.updateForRecyclerView(
                text = content,
                screenWidth = AppUtil.getScreenWidth(),
                mEnableExpand = value ?: 0,
                isEllipsize = false,
            )
            AppUtil.addLinkForTextView(tvUserComment, context, "")
        }

        val approvedLayout = holder.getView<WidgetReviewApprove>(R.id.approvedLayout)
        // The panel appears only for reviewer admins and only on reviews that have an approved
        // value.
        approvedLayout.visibility =
            if (itemReviewInfo.approved != null && isReviewAdmin) View.VISIBLE else View.GONE
        val underLine1 = holder.getView<View>(R.id.underLine1)
        // The divider has the same conditions plus one more: the review's index must differ from
        // totalResults, or from -1 when totalResults is null. With totalResults 20, the review at
        // index 20 gets no divider.
        underLine1.visibility =
            if (itemReviewInfo.approved != null &&
                isReviewAdmin &&
                data.indexOf(itemReviewInfo) != totalResults ?: -1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // initStatus runs only when approved is set. The change listener is set either way and
        // reports through onApproveChange with the bound index.
        itemReviewInfo.approved?.let {
            approvedLayout.initStatus(it, holder.getView<View>(R.id.cover))
        }
        approvedLayout.setOnApproveChanged {
            onApproveChange(itemReviewInfo.reviewId.toString(), it, position)
        }
        // Reviews from another site show a tip and hide both like controls.
        holder.getView<View>(R.id.ll_litb_review_tip).visibility = if (itemReviewInfo.fromOtherSite == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.getView<View>(R.id.tvLike).visibility = if (itemReviewInfo.fromOtherSite == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.getView<View>(R.id.ivLike).visibility = if (itemReviewInfo.fromOtherSite == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Each bind attaches a new review-list report event to the row view under eventTag.
        holder.itemView.setTag(R.id.eventTag, ReportUtils.createReviewListEvent())
    }

    /**
     * Sets the badge beside the user name, chosen in priority order: gold member, verified buyer,
     * official account, then insider pick.
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserType(holder: BaseViewHolder, review: ProductItemReviewEntity.ItemReviewInfo) {
        // The listener is cleared first so a recycled view that held a gold badge does not keep
        // its click.
        holder.getView<TextView>(R.id.tvUserLevel).setOnClickListener(null)
        // Reviews that are not VIP and have no order, no group 2 and no group 1 get empty badge
        // text and return early.
        if (!review.isVipReview &&
            ((review.order ?: 0) > 0 || review.customerGroup?.contains(2) == true || review.customerGroup?.contains(1) == true).not()
        ) {
            holder.getView<TextView>(R.id.tvUserLevel).text = ""
            return
        }
        var drawable: Drawable? = null
        var resourceId = 0
        var tvTitle = ""
        // A VIP review gets the gold badge only when isShippingMember() is true. Otherwise it
        // falls to the later cases and, if none of them match, gets empty badge text.
        when {
            //如果是vip用户
            review.isVipReview && FeatureABValueManager.isShippingMember() -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.gold_icon)
                resourceId = 0
                // Rebinds repeat this branch, so list ensures the SHOW event is reported only once
                // per reviewId.
                if (!list.contains("${review.reviewId}")) {
                    ReportUtils.sendReportEvent(
                        logBean =
                        ReportUtils.createGoldMeberEvent("review_list", area = "Gold"),
                        action = ECtrLogAction.SHOW
                    )
                    list.add("${review.reviewId}")
                }
                holder.getView<TextView>(R.id.tvUserLevel)
                    .setOnClickListener { onGoldMemberIconClicked(it) }
            }
            //如果是已购买用户
            (review.order ?: 0) > 0 -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.insider_pick_buyer)
                resourceId = ContextCompat.getColor(context, R.color.color_00A65A)
                tvTitle = context.getString(R.string.VerifiedBuyer)
            }
            //如果是官方人员
            review.customerGroup?.contains(2) == true -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.insider_pick_offical)
                resourceId =
                    ContextCompat.getColor(context, R.color.official_account_text_color)
                tvTitle = context.getString(R.string.OfficialAccount)
            }
            //如果是超级用户
            review.customerGroup?.contains(1) == true -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.insider_pick_super_star)
                resourceId = ContextCompat.getColor(context, R.color.cor_insider_picker)
                tvTitle = context.getString(R.string.InsiderPick)
            }
            else -> {
                resourceId = 0
                drawable = null
            }
        }
        if (drawable != null) {
            // The text starts with three spaces. The icon span covers the first two, and the title
            // follows the third. Gold badges have an empty title, so only the icon shows.
            val b = SpannableStringBuilder("   $tvTitle")
            val foregroundColorSpan: ForegroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00A65A))
            val start = b.length
            val width = 18.dp
            // The span needs bounds before it can draw; they are set to the drawable's own size.
            drawable.setBounds(
                0, 0, drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            b.setSpan(VerticalImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            b.setSpan(foregroundColorSpan, start, b.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The title's visible color comes from setTextColor with resourceId, which is 0 in the
            // gold case.
            holder.getView<TextView>(R.id.tvUserLevel).also {
                it.text = b
                it.setTextColor(resourceId)
            }
        } else {
            holder.getView<TextView>(R.id.tvUserLevel).text = ""
        }

    }

    /**
     * Sets approved on the item when that index holds a review, then rebinds the row. A non-review
     * item is left as is but still notified.
     */
    fun updateEditReview(approved: Int, position: Int) {
        (data[position] as? ProductItemReviewEntity.ItemReviewInfo)?.approved = approved
        notifyItemChanged(position)
    }

    /**
     * Switches which text bindNormalReviewItem shows for the review at position: true selects the
     * stored translation, false the original.
     */
    private fun updateTranslateStatus(isTranslateOrShowOriginal: Boolean, position: Int) {
        val item = data[position]
        if (item is ProductItemReviewEntity.ItemReviewInfo) {
            item.hasBeenTranslated = isTranslateOrShowOriginal
        }
        notifyItemChanged(position)
    }

    companion object {
        /** The gold badge opens the gold member page. */
        @JvmStatic
        fun onGoldMemberIconClicked(view: View) {
            LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
            // The CLICK event is built with the same page and area as the once-per-review SHOW
            // event in bindUserType.
            ReportUtils.sendReportEvent(
                ReportUtils.createGoldMeberEvent("review_list", area = "Gold"),
                ECtrLogAction.CLICK
            )
        }
    }
}
