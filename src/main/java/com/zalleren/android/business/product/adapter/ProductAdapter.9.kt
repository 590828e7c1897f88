package com.zalleren.android.business.product.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.view.RoundBackgroundImageSpan
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.services.ProductTitleLabelModel
import com.zalleren.android.business.product.services.ProductTopicModel
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager
import kotlin.math.absoluteValue

class ProductAdapter :
    BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    private lateinit var productId: String
    private var onShareClick: (() -> Unit)? = null
    private lateinit var preSaleClick: () -> Unit
    private lateinit var edmPriceClick: () -> Unit
    private var isRecommendTabsEmpty: Boolean = false

    private fun bindTitleInfoModel(holder: BaseViewHolder, item: ProductTitleInfoModel) {
        val llPreSaleOverLabel = holder.getView<LinearLayout>(R.id.llPreSaleOverLabel)
        val rating = holder.getView<AppCompatRatingBar>(R.id.rating)
        val pbPreSale = holder.getView<ProgressBar>(R.id.preSaleProgress)
        holder.getView<AppCompatTextView>(R.id.tvPreSaleQA).setOnClickListener {
            preSaleClick.invoke()
        }
        holder.getView<ImageView>(R.id.ivShare).apply {
            visibility = View.VISIBLE
        }.setOnClickListener {
            onShareClick?.invoke()
        }
        rating.rating = item.reviewRating
        val presellDiscounts = item.preSellInfo?.newPresellDiscount
        val isPreSale = !presellDiscounts.isNullOrEmpty()
        // Rows from an earlier bind are cleared first so a recycled holder does not stack
        // duplicate discount rows.
        llPreSaleOverLabel.removeAllViews()
        val currency = FileUtil.loadString("pref_currency")
        presellDiscounts?.takeIf { isPreSale }?.let {
            val presellDiscount = it[0]
            holder.apply {
                setText(R.id.tvPreSaleProgress, presellDiscount.progress ?: "")
                    .setTextColorRes(
                        R.id.tvPreSaleProgress, if (presellDiscount.progressNumber >= 100) {
                            R.color.color_FFFFB200
                        } else {
                            R.color.color_FD1059
                        }
                    )
            }
            pbPreSale.progress = presellDiscount.progressNumber
            // A progress of 100 or more switches to the completed look: the flash-deal drawable,
            // the success icon shown and the text in the completed color.
            pbPreSale.progressDrawable = if (presellDiscount.progressNumber >= 100) {
                ContextCompat.getDrawable(context, R.drawable.flash_deal_progress)
            } else {
                ContextCompat.getDrawable(context, R.drawable.pre_sale_progress)
            }
            holder.setGone(R.id.ivPreSaleSuccess, presellDiscount.progressNumber < 100)

            // The first discount drives the progress bar above; only the second and later
            // discounts become extra rows under the label.
            if (it.size > 1) {
                it.forEachIndexed { index, discount ->
                    if (index != 0) {
                        val item = LitbIconView(llPreSaleOverLabel.context)
                        item.setTextSize(12f)
                        item.setGravity(Gravity.RIGHT)
                        item.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                        // The elvis binds to the formatted zero, so a non-null price is shown as
                        // its raw value and only a null price gets the currency-formatted 0.0.
                        val price = (discount.price ?: 0.0.textSymbolPrice(currency)).toString()
                        val stringBuilder = SpannableStringBuilder(price)
                        val colorSpan_333 =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999))
                        val size = stringBuilder.length
                        stringBuilder.append("  ")
                            .append(context.getString(R.string.new_presale_progress_over))
                            .append(" ")
                            .append(discount.progress.toString())
                        // Italic covers everything after the price, from the two spaces through
                        // the progress text; color covers the same range because size equals
                        // price.length here.
                        stringBuilder.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            price.length,
                            stringBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        stringBuilder.setSpan(
                            colorSpan_333,
                            size,
                            stringBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        item.addLeftIcon(
                            R.string.icon_new_presale_price_increase,
                            R.color.colorPrimary, 26, stringBuilder
                        )
                        llPreSaleOverLabel.addView(item)
                    }
                }
            }
        }
        //商品title
        val stringBuilder = SpannableStringBuilder(item.title.toString())
        val colorSpan_666 =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999))
        val end = stringBuilder.length
        // The id is appended after a "#" in gray, so the title "Dress" with id 123 becomes
        // "Dress#123" with "#123" grayed.
        stringBuilder.append("#").append(productId)
        stringBuilder.setSpan(
            colorSpan_666,
            end, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = stringBuilder
        val rlExpand = holder.getView<RelativeLayout>(R.id.rlExpand)
        rlExpand.setOnClickListener {
            onTitleExpandClose(tvTitle, rlExpand, it)
        }
        // A new listener is added on every bind, so the check always reflects the current title
        // text.
        tvTitle.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val text = tvTitle.text
                val lineCount = tvTitle.lineCount
                // This reads the layout after a pass; lineCount of 0 would give index -1 here.
                val lastLineIndex = tvTitle.layout.getLineEnd(lineCount - 1)
                // The expand control is shown only when the laid-out text ends right after the
                // "#", meaning the id itself was cut off. For "Dress#123" a visible end of 6
                // leaves "123" hidden, so it shows.
                if (lastLineIndex > 0 && lastLineIndex < text.length && text[lastLineIndex - 1].toString() == "#") {
                    rlExpand.setVisibility(View.VISIBLE)
                } else {
                    rlExpand.setVisibility(View.GONE)
                }
                // The listener removes itself after the first layout so the check runs once per
                // bind rather than on every layout pass.
                tvTitle.viewTreeObserver?.removeOnGlobalLayoutListener(this)//优化
            }
        })

        val tvSalePrice = holder.getView<AppCompatTextView>(R.id.tvSalePrice)
        tvSalePrice.text = item.salePrice.textSymbolLeftPrice(currency)
        // A flash sale or new-user discount shows the sale price in red; otherwise it is dark
        // gray.
        if (item.flashInfo != null || item.newUserDiscount != null) {
            tvSalePrice.setTextColor(
                ContextCompat.getColor(
                    tvSalePrice.context, R.color.color_E33124
                )
            )
        } else {
            tvSalePrice.setTextColor(
                ContextCompat.getColor(
                    tvSalePrice.context, R.color.color_333333
                )
            )
        }
        holder.setText(R.id.tvOriginalPrice, item.originalPrice.textSymbolPrice(currency))
            .setText(R.id.tvTitleCollapsed, item.title.toString())
            .setGone(R.id.tvOriginalPrice, item.salePrice == item.originalPrice)
            .setGone(R.id.llPreSale, !isPreSale)
            .setGone(R.id.llRating, item.reviewRating == 0f)
            .setGone(R.id.tvReviewCount, item.reviewCount == 0)
            .setGone(R.id.tvEdmPrice, item.edmPrice == 0.0)
            .setText(R.id.tvReviewCount, "(${item.reviewCount})")
            .setText(R.id.tvDiscountPercent, item.discountDesc).setGone(
                R.id.tvDiscountPercent,
                item.discountPercent.absoluteValue == 0.0,
            )
        val tvVatIncl = holder.getView<AppCompatTextView>(R.id.tv_vat_incl)
        when {
            // VAT wins over GST when both apply; with neither the label is hidden.
            AppUtil.isShowVatIncluded() -> {
                tvVatIncl.visibility = View.VISIBLE
                tvVatIncl.text = this@ProductAdapter.context.getString(R.string.VAT_included)
            }

            AppUtil.isShowGstIncluded() -> {
                tvVatIncl.visibility = View.VISIBLE
                tvVatIncl.text = this@ProductAdapter.context.getString(R.string.GST_included)
            }

            else -> {
                tvVatIncl.visibility = View.GONE
            }
        }
        val tvEdmPrice = holder.getView<AppCompatTextView>(R.id.tvEdmPrice)
        tvEdmPrice.text = "${this@ProductAdapter.context.getString(R.string.email_exclusive_price)}:${
            item.edmPrice.textSymbolPrice(
                currency
            )
        }"
        tvEdmPrice.setOnClickListener {
            edmPriceClick.invoke()
        }
        if (!item.promotionList.isNullOrEmpty()) {
            FeatureAbHelper.reportFeatureAB("A1221804")
        }
        // The container is hidden and the linear list shown every bind, so recycled holders start
        // from the same state.
        holder.getView<RelativeLayout>(R.id.rlPromotion).visibility = View.GONE
        val llPromotion = holder.getView<LinearLayout>(R.id.llPromotion)
        llPromotion.visibility = View.VISIBLE
        /**
         * 复用已有的优惠券view，不需要刷新时避免被销毁重新加载
         */
        if (llPromotion.findViewById<View>(R.id.tvCoupon) == null || item.refreshUserCoupon) {
            llPromotion.removeAllViews()
            val couponView = DetailCouponView(llPromotion.context)
            couponView.id = R.id.tvCoupon
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin = 9.dp
            couponView.layoutParams = layoutParams
            couponView.fetchCouponData(productId, { currentDisplayCoupons, hasMoreCoupons, firstCouponCode ->
                llPromotion.let {
                    val promotion = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (currentDisplayCoupons.isNotEmpty()) {
                        // The coupon view is attached only after data arrives and only if there is
                        // at least one coupon to show, so an empty result leaves no coupon view.
                        it.addView(couponView, promotion)
                    }
                }
            }, {
            })
        } else {
            // This keeps the child at index 0, assumed to be the coupon view, and drops the old
            // promotion rows before new ones are added below.
            llPromotion.removeViews(1, llPromotion.childCount - 1)
        }
        if (!item.promotionList.isNullOrEmpty()) {
            llPromotion.visibility = View.VISIBLE
            item.promotionList?.forEachIndexed { index, promotionLabel ->
                val root: View = LayoutInflater.from(context).inflate(
                    R.layout.item_product_promotion_label_b, llPromotion, false
                )
                // The first promotion row loses its top margin so the list starts flush with the
                // top.
                if (index == 0) {
                    root.layoutParams?.let {
                        (it as ViewGroup.MarginLayoutParams).topMargin = 0
                    }
                }

                val ivArrow = root.findViewById<ImageView>(R.id.ivArrow)
                val tvDesc = root.findViewById<TextView>(R.id.tv_desc)
                var desColor: Int = ContextCompat.getColor(context, R.color.color_FFF6DC)
                var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                var textColor: Int = R.color.color_FF9000
                // Reward colors and icon are the defaults, so labels with no matching branch look
                // like rewards.
                when (promotionLabel.label) {
                    ProductItemEntity.PromotionLabelEnum.DISCOUNT -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FF662E)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_discount)
                        textColor = R.color.color_FF4128
                        showArrow(promotionLabel, ivArrow, tvDesc)
                    }

                    ProductItemEntity.PromotionLabelEnum.FREE_GIFT -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FFF6DC)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_free_gift)
                        textColor = R.color.color_FF9000
                        tvDesc.setOnClickListener {
                            val pagePrmCode = ProductReferenceManager.getInstance()
                                .getPagePrmCode("-3.3.733.", holder.adapterPosition)
                            ProductActivity.openActivity(context, promotionLabel.itemId, "", pagePrmCode, 0)
                        }
                        ivArrow.setVisibility(View.VISIBLE)
                        tvDesc.setMaxLines(1)
                        tvDesc.setEllipsize(TextUtils.TruncateAt.MIDDLE)
                    }

                    ProductItemEntity.PromotionLabelEnum.REWARD -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FFF6DC)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                        textColor = R.color.color_FF9000
                    }

                    ProductItemEntity.PromotionLabelEnum.SHIPPING -> {
                        desColor = ContextCompat.getColor(context, R.color.color_EAF9E9)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_freeshipping)
                        textColor = R.color.color_00A65A
                        showArrow(promotionLabel, ivArrow, tvDesc)
                    }

                    else -> {
                    }
                }
                if (TextUtils.isEmpty(promotionLabel.desc)) {
                    tvDesc.visibility = View.GONE
                } else {
                    tvDesc.visibility = View.VISIBLE
                }
                // The name is padded with one leading and two trailing spaces; the span end of
                // name length plus 2 covers the leading space, the name and one trailing space,
                // leaving one space between badge and description.
                val label = " ${promotionLabel.name}  "
                val spannableStringBuilder = SpannableStringBuilder(label)
                spannableStringBuilder.append(formatAsHtml(promotionLabel.desc))
                icon?.setBounds(0, 0, 12.dp.toInt(), 12.dp.toInt())
                icon?.setTint(ContextCompat.getColor(tvDesc.context, textColor))
                val span: RoundBackgroundImageSpan = RoundBackgroundImageSpan(
                    desColor, 2.dp.toFloat(), ContextCompat.getColor(tvDesc.context, textColor), icon
                )
                // The flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                spannableStringBuilder.setSpan(span, 0, promotionLabel.name.length + 2, 18)
                tvDesc.text = spannableStringBuilder
                llPromotion.addView(root)
            }
            // During a flash sale the whole promotion area, coupons included, is hidden even
            // though rows were built.
            if (item.flashInfo != null) {// 闪购时隐藏优惠信息
                llPromotion.visibility = View.GONE
            }
        }
    }

    private fun onTitleExpandClose(tvTitle: AppCompatTextView, rlExpand: RelativeLayout, it: View) {
        tvTitle.visibility = View.VISIBLE
        rlExpand.visibility = View.GONE

    }

    private fun bindTitleLabelModel(holder: BaseViewHolder, item: ProductMultiModel) {
        val titleLine = holder.getView<View>(R.id.titleLine)
        val titleLabelView = holder.getView<LinearLayout>(R.id.llTitleInfo)
        val tvTitleLabel = holder.getView<TextView>(R.id.tvTitleLabel)
        // The line is hidden and the background reset first so a non-label item bound to this
        // holder shows no leftovers.
        titleLine.visibility = View.GONE
        titleLabelView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (item is ProductTitleLabelModel) {
            tvTitleLabel.text = item.title
            titleLine.visibility = View.VISIBLE
            // With recommend tabs present the label sits on white with a gray divider; without
            // them both are transparent and the padding moves to the right and bottom.
            if (!isRecommendTabsEmpty) {
                titleLabelView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                titleLine
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
                titleLabelView.setPadding(0, 0, 0, 0)
                tvTitleLabel.setPadding(12.dp, 12.dp, 12.dp, 0)
            } else {
                titleLabelView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                )
                titleLine
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                tvTitleLabel.setPadding(0, 0, 12.dp, 12.dp)
            }
        }
    }

    private fun bindTopicView(holder: BaseViewHolder, item: ProductTopicModel) {
        // A topic without a title or a route is hidden and collapsed to zero height and margin,
        // because visibility alone would still leave the recycled item's space.
        val isNotDisplay = item.topicTitle.isNullOrEmpty() || item.router.isNullOrEmpty()
        if (isNotDisplay) {
            holder.itemView.visibility = View.GONE
            // 同时重置布局参数，防止历史残留
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = 0
                topMargin = 0
            }
        } else {
            holder.itemView.visibility = View.VISIBLE
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Showing restores the fixed 46dp height and 9dp top margin that hiding cleared.
                height = 46.dp.toInt()
                topMargin = 9.dp.toInt()
            }
            holder.getViewOrNull<TextView>(R.id.btn_topic)?.let {
                val trackData = CTRLogBean("product_info", "newtopicentrance", "newtopicentrance")
                // A show event is sent on every bind that has the button, so scrolling back
                // reports again.
                ReportUtils.sendReportEvent(trackData, ECtrLogAction.SHOW)
                it.text = item.topicTitle
                it.setOnThrottleClickListener(clickCallback = {
                    ProductReportClickTopicHelper.onProductReportClickTopic(
                        item.router, item.topicId, trackData = trackData
                    )
                })
            }
        }
    }

}
