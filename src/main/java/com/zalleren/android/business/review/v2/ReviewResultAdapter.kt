/*
 * Renders the screen shown after a review is submitted, as a list with three kinds of row: a
 * review result header, a recommendations title and recommended product cards. convert picks one
 * bind method from the model's runtime subtype, and that method sets texts, visibility and click
 * listeners. Header button clicks go to companion helpers that send a tracking event and then do
 * one of three things: finish the hosting Activity with RESULT_OK, open the reviews list, or open
 * a check-in web page. The reviews list and check-in page open only when AppUtil's login check
 * returns false. Product taps send report events whose position is the adapter position minus one,
 * and quick-cart taps also pass the product id to onAddFastCartClick.
 */
package com.zalleren.android.business.review.v2

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager

class ReviewResultAdapter() : BaseMultiItemQuickAdapter<ReviewResultMultiModel, BaseViewHolder>(), LoadMoreModule {

    /**
     * Called with the product id when a recommended product's quick-cart button is tapped; it
     * defaults to a no-op so rows can be bound before a host assigns it.
     */
    var onAddFastCartClick: ((String) -> Unit) = {}

    /**
     * Maps each ReviewResultType ordinal to the layout used for that item type; a new row kind
     * needs both an entry here and a branch in convert.
     */
    init {
        addItemType(ReviewResultType.REVIEW_INFO.ordinal, R.layout.item_review_result)
        addItemType(
            ReviewResultType.RECOMMEND_PRODUCT_TITLE.ordinal,
            R.layout.pay_you_may_like
        )
        addItemType(
            ReviewResultType.RECOMMEND_PRODUCT.ordinal,
            R.layout.item_single_product
        )
    }

    private fun openCheckInActivity() {
        // Continues here only when jumpLoginForResult returns false. The URL is built from the
        // match host, the stored language preference and a fixed path, and the page opens in the
        // cookie-aware web view. The current screen is then finished, which is skipped when the
        // context is not an Activity.
        if (!AppUtil.jumpLoginForResult(context as? Activity, "from-check-in", 10001)) {
            val intent = Intent(context, WebViewCookiesBaseActivity::class.java)
            intent.putExtra(
                "url",
                MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" +
                    FileUtil.loadString("pref_language") + "/app/checkin_new?hs=5"
            )
            intent.putExtra("web_from_key", WebFromEnum.CHECKIN)
            context.startActivity(intent)
            ((context as? Activity)?.finish())
        }
        // Sent on every call, including when the login screen was opened instead of the web page.
        trackActionEvent(TrackerEvent("", "review.success", "checkpoints"))
    }

    private fun bindReviewInfo(helper: BaseViewHolder, item: ReviewInfoModel) {
        val knowBtn = helper.getView<Button>(R.id.btnLeft)
        val checkBtn = helper.getView<Button>(R.id.btnRight)
        val llBottom = helper.getView<View>(R.id.llBottom)

        // Points decide the layout: above zero, the two-button bottom row and the points sublabel
        // show and the single button hides; at zero or below, only the single button shows.
        llBottom.isVisible = item.points > 0

        val tvSubLabel = helper.getView<TextView>(R.id.tvSubLabel)
        tvSubLabel.isVisible = item.points > 0

        val singleBtn = helper.getView<Button>(R.id.btnSingle)

        singleBtn.isVisible = item.points <= 0

        if (item.points > 0) {
            // The {{x}} placeholder in the string resource is replaced with the point count, so 50
            // points puts "50" in its place.
            tvSubLabel.text =
                context.resources.getString(R.string.you_will_get_points)
                    .replace("{{x}}", item.points.toString())
            // With more reviews pending, the left button opens check-in and the right one
            // continues reviewing. Without them, the left opens the reviews list and the right
            // opens check-in, so check-in can be reached in both cases.
            if (item.hasMoreReviews) {
                knowBtn.text = knowBtn.context.resources.getString(R.string.check_my_points)
                knowBtn.setOnClickListener {
                    onCheckInClick(this, it)
                }
            } else {
                knowBtn.text = knowBtn.context.resources.getString(R.string.check_my_reviews)
                knowBtn.setOnClickListener {
                    onViewReviewsButtonClick(knowBtn, it)
                }
            }

            if (item.hasMoreReviews) {
                checkBtn.text = checkBtn.context.resources.getString(R.string.Continue)
                checkBtn.setOnClickListener {
                    onContinueButtonClick(checkBtn, it)
                }
            } else {
                checkBtn.text = checkBtn.context.resources.getString(R.string.check_my_points)
                checkBtn.setOnClickListener {
                    onCheckInClick(this, it)
                }
            }
        } else {
            // Single-button case: continuing finishes this screen with RESULT_OK; otherwise the
            // button opens the reviews list.
            if (item.hasMoreReviews) {
                singleBtn.text = context.resources.getString(R.string.Continue)

                singleBtn.setOnClickListener {
                    onContinueReviews(this, it)
                }
            } else {
                singleBtn.text = context.resources.getString(R.string.check_my_reviews)

                singleBtn.setOnClickListener {
                    onViewReviews(this, it)
                }
            }
        }
    }

    private fun bindRecommendProduct(helper: BaseViewHolder, item: ReviewResultProductModel) {
        val itemView = helper.itemView

        // Styling and binding happen only when the row view is a ProductItemView and the model
        // carries a product; otherwise the row is left as it is.
        if (itemView is ProductItemView && item.product != null) {
            // Resizes the add-to-cart icon with dp sizes and margins, and gives it a white,
            // grey-bordered background built by createRectShape, with right padding and centred
            // content.
            val ivAddToCart = itemView.findViewById<LitbIconView>(R.id.ivAddToCartV2)
            val params = ivAddToCart.layoutParams as ViewGroup.MarginLayoutParams
            params.width = 42.getDp()
            params.height = 24.getDp()
            params.marginEnd = 9.getDp()
            params.topMargin = 2.getDp()
            params.bottomMargin = 9.getDp()
            val drawable = context.createRectShape(
                R.color.white,
                14,
                0,
                1.getDp(),
                R.color.color_999999
            )

            ivAddToCart.run {
                background = drawable
                setPadding(0, 0, 11.getDp(), 0)
                gravity = Gravity.CENTER
            }

            // The quick-cart handler first notifies the host, then reports a click. The reported
            // pos is adapterPosition minus one, so a product at adapter position 3 reports "2".
            itemView.bindProductWithQuickCart(item.product!!, 1.0f) { productId, view ->
                onAddFastCartClick.invoke(productId)
                ReportUtils.sendReportEvent(
                    ReportUtils.createReviewSuccessRecommendEvent(
                        key = "",
                        entity = "product_addtocart",
                        pos = (helper.adapterPosition - 1).toString(),
                        pid = item.product?.productId
                    ),
                    ECtrLogAction.CLICK
                )
            }

            // Falls back to an empty string when the product is null or has no id; this is the id
            // the product page is opened with.
            val reqId = item.product?.productId ?: ""

            // Stores a prebuilt report event on the row under R.id.eventTag, keyed and positioned
            // like the click events, for code that reads the tag later.
            helper.itemView.setTag(
                R.id.eventTag, ReportUtils.createReviewSuccessRecommendEvent(
                    key = item.product?.productId ?: "",
                    pos = (helper.adapterPosition - 1).toString(),
                    pids = item.product?.productId,
                )
            )

            itemView.setOnClickListener {
                onRecommendProduct(helper, item, this, reqId, it)
            }
        }
    }

    /**
     * Reuses the shared you-may-like layout as a section header: it sets the recommendations text,
     * 12dp padding on every side and a light grey background, and hides the top divider.
     */
    private fun bindRecommendTitle(helper: BaseViewHolder) {

        val tvProductTitleLabel =
            helper.getView<TextView>(com.miniinthebox.android.R.id.tvProductTitleLabel)
        tvProductTitleLabel.text = tvProductTitleLabel.context
            .getString(com.zalleren.android.R.string.Recommendations)
        val padding12 = 12.getDp()
        tvProductTitleLabel.setPadding(padding12, padding12, padding12, padding12)
        tvProductTitleLabel.setBackgroundColor(
            ContextCompat.getColor(tvProductTitleLabel.context, R.color.color_f0f0f0)
        )
        helper.getView<View>(R.id.topLine).visibility = View.GONE
    }

    override fun convert(helper: BaseViewHolder, item: ReviewResultMultiModel) {
        val model = item
        // Dispatch is by model class rather than by view type; a model of any other subtype binds
        // nothing.
        when (model) {
            is ReviewInfoModel -> {
                bindReviewInfo(helper, model)
            }
            is ReviewResultAlsoLikeModel -> {
                bindRecommendTitle(helper)
            }
            is ReviewResultProductModel -> {
                bindRecommendProduct(helper, model)
            }
        }
    }

    companion object {
        /**
         * Sends the click report with pos one less than the adapter position. The prm code,
         * though, is derived from a fixed prefix and the raw adapter position. The product page
         * opens with that code, and then traceRcmdParamWithEmptyId is called with the clicked
         * view's context.
         */
        @JvmStatic
        fun onRecommendProduct(
            helper: BaseViewHolder,
            item: ReviewResultProductModel,
            adapter: ReviewResultAdapter,
            productId: String,
            view: View
        ) {

            ReportUtils.sendReportEvent(
                ReportUtils.createReviewSuccessRecommendEvent(
                    entity = "product_info",
                    pos = (helper.adapterPosition - 1).toString(),
                    pid = item.product?.productId
                ),
                ECtrLogAction.CLICK
            )

            val pagePrmCode =
                ProductReferenceManager.getInstance()
                    .getPagePrmCode("-3.2.781.", helper.adapterPosition)

            ProductActivity.openActivity(
                context = adapter.context,
                productId = productId,
                prmCode = pagePrmCode
            )

            TrackHooker.traceRcmdParamWithEmptyId(view.context)
        }

        /**
         * Sets the static OrderListActivityV2.orderListRefresh flag and finishes with RESULT_OK;
         * nothing happens after tracking when the adapter's context is not an Activity.
         */
        private fun onContinueReviews(adapter: ReviewResultAdapter, view: View) {
            trackActionEvent(TrackerEvent("", "review.success", "continue to reviews"))

            val activity = adapter.context as? Activity
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                OrderListActivityV2.orderListRefresh = true
                it.finish()
            }
        }

        private fun onViewReviews(adapter: ReviewResultAdapter, view: View) {
            trackActionEvent(TrackerEvent("", "review.success", "viewreviews"))

            // When jumpLogin returns false, opens the reviews list with type "type_reviews" and
            // finishes this screen; otherwise only the tracking event has been sent.
            if (!AppUtil.jumpLogin(
                    adapter.context as? Activity,
                    "fromMyReviews"
                )
            ) {
                val intent = Intent(adapter.context, ReviewsPostsActivityV2::class.java)
                intent.putExtra("type", ( "type_reviews"))
                adapter.context.startActivity(intent)
                (adapter.context as? Activity)?.finish()
            }
        }

        /**
         * openCheckInActivity is private to the adapter, so this companion helper forwards to it
         * through the adapter instance.
         */
        private fun onCheckInClick(adapter: ReviewResultAdapter, view: View) {
            adapter.openCheckInActivity()
        }

        /**
         * Same effect as onContinueReviews, but the Activity comes from the button's context.
         */
        private fun onContinueButtonClick(button: Button, view: View) {
            trackActionEvent(TrackerEvent("", "review.success", "continue to reviews"))

            val activity = button.context as? Activity
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                OrderListActivityV2.orderListRefresh = true
                it.finish()
            }
        }

        /**
         * Same flow as onViewReviews, using the button's context for the login check, the intent
         * and finishing.
         */
        private fun onViewReviewsButtonClick(button: Button, view: View) {
            trackActionEvent(TrackerEvent("", "review.success", "viewreviews"))

            if (!AppUtil.jumpLogin(
                    button.context as? Activity,
                    "fromMyReviews")
            ) {
                val intent = Intent(button.context, ReviewsPostsActivityV2::class.java)
                intent.putExtra("type", ( "type_reviews"))
                button.context.startActivity(intent)
                (button.context as? Activity)?.finish()
            }
        }
    }

}
