package com.zalleren.android.business.product.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSellingPointModel
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.model.UserReview
import com.zalleren.android.ui.activity.ProductQaSubmitActivity
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.JupiterLogUtil

class ProductAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>()
    , LoadMoreModule, ExpandableTextView.OnExpandListener {
    /**
     * Set outside this file and read by the QA-submit and review-click handlers. Reading it before
     * it is assigned throws.
     */
    private lateinit var productId: String
    /**
     * Gets itemId, reviewId, the wanted like state and the adapter position. It must be assigned
     * before any like tap.
     */
    private lateinit var onLikeClick: (Int?, Int?, Boolean, Int?) -> Unit

    /**
     * 商品精选
     */
    private fun bindSellingPointModel(holder: BaseViewHolder, item: ProductSellingPointModel) {
        if (item.productKeyFeatures != null) {
            // The row's height is reset on every bind. A recycled holder may still hold the zero
            // height set in the else branch below.
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val llSellingPoints: LinearLayout = holder.getView(R.id.llSellingPoints)
            val sellingPointLabelView: AppCompatTextView = holder.getView(R.id.tvSellingPointsLabel)
            val ivSellingPointsLabel: AppCompatCheckBox = holder.getView(R.id.ivSellingPointsLabel)
            sellingPointLabelView.setOnClickListener { onSellingPointsLabelClick(llSellingPoints, ivSellingPointsLabel, it) }
            // Clears the features added by an earlier bind, so a reused row shows only this item's
            // list.
            llSellingPoints.removeAllViews()
            item.productKeyFeatures?.let { map ->
                map.entries.forEachIndexed { mainIndex, entry ->
                    val features = entry.value
                    val featureView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_points_child, null)
                    // The last feature gets 15dp of bottom padding and the others 9dp. With three
                    // keys, rows 0 and 1 get 9dp and row 2 gets 15dp.
                    if (mainIndex == map.size - 1) {
                        featureView.setPadding(0, 0, 0, getDp(15))
                    } else {
                        featureView.setPadding(0, 0, 0, getDp(9))
                    }
                    featureView.findViewById<AppCompatTextView>(R.id.tvPointsLeft).text = "${mainIndex + 1}."
                    // Builds "key: v1, v2" from the non-empty values. If features is null, append
                    // gets a null String and writes "null".
                    featureView.findViewById<AppCompatTextView>(R.id.tvPointsRight).text = StringBuilder().append(entry.key).append(": ")
                            .append(features?.filter { !TextUtils.isEmpty(it.values) }
                                    ?.joinToString(transform = { it.values.orEmpty() })).toString()
                    llSellingPoints.addView(featureView)
                }
            }

        } else {
            // With no key features the row collapses to zero height while staying in the list, so
            // positions do not shift.
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = 0
            }
        }
    }

    companion object {

        @JvmStatic
        private fun onQaSubmitClick(productAdapter: ProductAdapter, userReview: UserReview, it: View) {
            // When login is needed, this starts login with request code 10088 and leaves the
            // submit screen closed. A context that is not an Activity is passed as null.
            if (AppUtil.jumpLoginForResult(if ((productAdapter.context is Activity)) productAdapter.context as Activity else null, "fromProductDetails",
                            10088)) {
                return
            }
            val intent = Intent(productAdapter.context, ProductQaSubmitActivity::class.java)
            JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create",
                    productAdapter.productId, "", "")

            val userInfo = UserInfoManager.getInstance().userInfo
            // Fills the author name from the current user before the review goes to the submit
            // screen. A missing userInfo leaves it null.
            userReview.customerName = userInfo?.nick
            intent.putExtra("item_info", userReview)
            productAdapter.context.startActivity(intent)
        }

        @JvmStatic
        private fun bindRatingPercent(item: ProductReviewQaModel, holder: BaseViewHolder) {
            // Reads slot 0 of sizeReviewStatistic and casts it, so this needs at least one entry
            // of type ReviewStatistic. A null percent counts as 0 and hides the bar.
            if ((item.sizeReviewStatistic[0] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.ratingPercentView).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The bar width is a fraction of the bg track's current width, so percent
                        // is taken as 0..1. For example, a 300px track at 0.25 gives 75px. If bg
                        // has not been laid out yet, its width is 0 and so is the bar.
                        width = (holder.itemView.findViewById<View>(R.id.bg).width * ((item.sizeReviewStatistic[0]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()

                    }
                }

            } else {
                holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.GONE
            }
        }

        @JvmStatic
        private fun bindPercent2(item: ProductReviewQaModel, holder: BaseViewHolder) {
            // Same as the first bar but for slot 1, so sizeReviewStatistic needs at least two
            // entries.
            if ((item.sizeReviewStatistic[1] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.percent2).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.percent2).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = (holder.itemView.findViewById<View>(R.id.bg2).width * ((item.sizeReviewStatistic[1]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()

                    }
                }
            } else {
                holder.itemView.findViewById<View>(R.id.percent2).visibility = View.GONE
            }
        }

        @JvmStatic
        private fun bindPercent3(item: ProductReviewQaModel, holder: BaseViewHolder) {
            // Slot 2, so sizeReviewStatistic needs at least three entries.
            if ((item.sizeReviewStatistic[2] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.percent3).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.percent3).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = (holder.itemView.findViewById<View>(R.id.bg3).width * ((item.sizeReviewStatistic[2]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()
                    }
                }
            } else {
                holder.itemView.findViewById<View>(R.id.percent3).visibility = View.GONE
            }
        }


        /**
         * 点赞事件
         */
        @JvmStatic
        private fun onReviewLikeClick(productAdapter: ProductAdapter, review: ProductItemReviewEntity.ItemReviewInfo,
                                      adapterPosition: Int, it: View) {
            // The flag passed on is the wanted new like state. When isLike is null it counts as
            // liked, so a tap sends false.
            productAdapter.onLikeClick.invoke(review.itemId, review.reviewId, !(review.isLike ?: true),
                    adapterPosition)
        }

        /**
         * 点赞事件
         */
        @JvmStatic
        private fun onReviewLikeClick2(productAdapter: ProductAdapter, review: ProductItemReviewEntity.ItemReviewInfo,
                                       adapterPosition: Int, it: View) {
            productAdapter.onLikeClick.invoke(review.itemId, review.reviewId, !(review.isLike ?: true),
                    adapterPosition)
        }

        /**
         * 点击评论Item
         */
        @JvmStatic
        private fun onReviewItemClick(thisApply: ProductReviewAdapter, item: ProductReviewQaModel,
                                      productAdapter: ProductAdapter, adapter: BaseQuickAdapter<*, *>, it: View,
                                      position: Int) {
            // Sends the whole list shown by the review adapter, plus this item's reviews and
            // productId, so the detail view can open at the tapped position.
            thisApply.clickBlock(it.context, position, thisApply.data,
                    item.reviews, productAdapter.productId)
        }

        @JvmStatic
        private fun onGoldMemberClick(it: View) {
            val jumpUrl = WebUrlManager.getGoldPageUrl()
            LitbRouter.openWebContainer(jumpUrl)
            ReportUtils.sendReportEvent(ReportUtils.createGoldMeberEvent("product_info", "Gold", "review_module"),
                    ECtrLogAction.CLICK)
        }

        @JvmStatic
        private fun onSellingPointsLabelClick(llSellingPoints: LinearLayout, ivSellingPointsLabel: AppCompatCheckBox, it: View) {
            // A checked box means collapsed: if the list is visible it gets hidden and the box
            // checked, and the reverse when it is hidden.
            val expand = (llSellingPoints.visibility == View.VISIBLE)
            ivSellingPointsLabel.isChecked = expand
            llSellingPoints.visibility = if (expand) View.GONE else View.VISIBLE
        }
    }
}
