/*
 * Shows one checkout product row from an OrderProductItemInfo. Construction inflates the row
 * layout, and the caller then fills it with bindView, or with bindUnAvailableView, which binds
 * first and then greys the row out. The warning line is built by showNoticTips from the HTML
 * title, a separator holding an arrow icon, and the collapsed or expanded tips. Tapping the line
 * flips isExpand on the passed item itself, so the state stays on that item object.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.util.VerticalImageSpan

import kotlinx.android.synthetic.main.checkout_product_list_item.view.*

class OrderProductItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    /**
     * message 的 拼接方案
     * */
    private fun showNoticTips(
        item: OrderProductItemInfo,
        prefixMessageStr: Spanned,
        separativeSequence: String,
        expandDrawable: Drawable,
        unExpandDrawable: Drawable
    ): SpannableStringBuilder {
        // A collapsed item shows unExpandTips and an expanded one shows expandTips.
        val targetTips = if (!item.isExpand) item.unExpandTips else item.expandTips

        val builder = SpannableStringBuilder(prefixMessageStr)
        builder.append(separativeSequence)
        builder.append(targetTips)

        val styleSpan = StyleSpan(Typeface.BOLD)
        val styleSpanStart = builder.length
        // The image covers offset prefix length + 1, the middle character of the three-space
        // separator bindView passes, so the arrow sits between the title and the tips with a space
        // on each side.
        builder.setSpan(
            VerticalImageSpan(
                if (item.isExpand) {
                    expandDrawable
                } else {
                    unExpandDrawable
                }
            ),
            prefixMessageStr.length + 1,
            prefixMessageStr.length + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            styleSpan,
            styleSpanStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    // The params fill the parent's width and wrap the content's height, and the layout is inflated
    // straight into this FrameLayout.
    private fun initView() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.checkout_product_list_item, this)
    }


    /**
     * 添加不可用视图
     * */
    fun bindUnAvailableView(item: OrderProductItemInfo) {
        // bindView runs first because it sets the price colour itself, and running it after these
        // lines would undo the grey.
        bindView(item)
        val color = Color.parseColor("#666666")
        tvName.setTextColor(color)
        tvQTY.setTextColor(color)
        tvSKU.setTextColor(color)
        tvPrice.setTextColor(color)
        imageView_.setRadius(4)
        imageView_.visibility = View.INVISIBLE
        mask.setRadius(4)
        viewLine.visibility = View.GONE
    }

    fun bindView(item: OrderProductItemInfo) {
        imageView.loadBitmap(item.imageUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        tvName.text = item.productName
        // A quantity of zero hides both the quantity and the price, so a row can show no price at
        // all.
        if (item.quantity == 0) {
            tvQTY.visibility = View.GONE
            tvPrice.visibility = View.GONE
        } else {
            tvPrice.visibility = View.VISIBLE
            tvQTY.visibility = View.VISIBLE
            tvQTY.text = "x${item.quantity}"
            tvPrice.text = item.salePrice
        }

        // Each SKU keeps the trimmed text after its first "-", or the whole string if there is
        // none. For example, ["Color - Red", "XL"] gives "Red; XL", and "A-B-C" gives "B".
        tvSKU.text =
            item.displaySkus.map {
                val split = it.split("-")
                split.getOrNull(1)?.trim() ?: it
            }.joinToString("; ")
        // Visibility depends on expandTips only, even when the line is collapsed and shows
        // unExpandTips.
        tvWarn.visibility = if (TextUtils.isEmpty(item.expandTips)) View.GONE else View.VISIBLE

        val spannedHint = (HtmlCompat.fromHtml(
            item.warnTitle,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))

        val drawableDown = context.resources.getDrawable(R.drawable.icon_ship_arrow_down)
        val drawableUp = context.resources.getDrawable(R.drawable.icon_ship_arrow_up)

        // A drawable has empty bounds until they are set, so the span would draw nothing without
        // this.
        drawableDown.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        drawableUp.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

        /**
         * 做一层拼接封装
         * */
        tvWarn.text = showNoticTips(
            item,
            spannedHint,
            "   ",
            drawableUp,
            drawableDown
        )

        // 点击切换展开/收起状态并刷新提示
        tvWarn.setOnClickListener {
            // This changes the caller's item rather than a copy, so a later bind of the same item
            // starts from the toggled state.
            item.isExpand = !item.isExpand
            tvWarn.text = showNoticTips(
                item,
                spannedHint,
                "   ",
                drawableUp,
                drawableDown
            )
        }

        // 展示新人标签
        findViewById<View>(R.id.tv_new_user_tag)?.visibility = if (item.isNewUserPrice) View.VISIBLE else View.GONE
        // A new-user price is shown in red and any other price in color_333333.
        val priceColor = if (item.isNewUserPrice) R.color.red else R.color.color_333333
        // 非新人价价格颜色为黑色
        findViewById<TextView>(com.miniinthebox.android.R.id.tvPrice)?.setTextColor(ContextCompat.getColor(context, priceColor))

        // Error tips are shown only when non-empty, and this code never sets them back to hidden.
        if (!TextUtils.isEmpty(item.errorTips)) {
            tvErrorTips.text = item.errorTips
            tvErrorTips.visibility = View.VISIBLE
        }
    }
}
