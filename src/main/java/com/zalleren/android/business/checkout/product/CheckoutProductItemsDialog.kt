/*
 * Shows the products of one checkout entry in a full-screen dialog. initView caps the product
 * list's height and wires the two dismiss views. initData then takes CheckoutViewModel from the
 * hosting context, so it shares the activity's checkout data. It observes productListResource and
 * hands the entry at the INDEX argument to the inner adapter. The adapter binds each
 * OrderProductItemInfo and builds a collapsible warning line. That line's text and arrow follow
 * the item's own isExpand flag, which a click toggles.
 */
package com.zalleren.android.business.checkout.product

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenHeight
import com.zalleren.android.R
import com.zalleren.android.business.checkout.CheckoutViewModel
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.zalleren.android.util.VerticalImageSpan

class CheckoutProductItemsDialog : BaseFullScreenDialog() {

    companion object {
        /**
         * Argument key selecting which entry of productListResource is shown; a missing argument
         * falls back to entry 0.
         */
        const val INDEX = "INDEX"
    }

    private var viewModel: CheckoutViewModel? = null

    private val rvAdapter by lazy { InnerRvAdapter() }

    override fun initView(contentView: View) {
        // Example: a 2000px screen gives 1600px minus 35dp converted to pixels, so a long list
        // scrolls inside the dialog instead of growing past it.
        val height = (contentView.context.screenHeight * 0.8).toInt() - 35.dp
        contentView.findViewById<ConstraintLayout>(com.miniinthebox.android.R.id.cl_container).run {
            val set = ConstraintSet()
            set.clone(contentView.findViewById<ConstraintLayout>(com.miniinthebox.android.R.id.cl_container))
            set.constrainMaxHeight(R.id.rv_products, height)
            // Starting the delayed transition before applyTo makes the max-height change animate
            // rather than jump.
            TransitionManager.beginDelayedTransition(this)
            set.applyTo(this)
        }
        // Both dismiss paths allow state loss, so closing after the host has saved its state does
        // not throw.
        contentView.findViewById<View>(R.id.v_convert)?.setOnClickListener { dismissAllowingStateLoss() }
        contentView.findViewById<View>(R.id.btn_close)?.setOnClickListener { dismissAllowingStateLoss() }
        contentView.findViewById<RecyclerView>(R.id.rv_products)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    override fun initData() {
        // Without a ViewModelStoreOwner host nothing is loaded and the list stays empty.
        val vmStoreOwner = context as? ViewModelStoreOwner ?: return
        viewModel = ViewModelProvider(vmStoreOwner)[CheckoutViewModel::class.java]
        // Observing needs a LifecycleOwner; otherwise the ViewModel is obtained but the list is
        // never filled.
        if (vmStoreOwner is LifecycleOwner) {
            viewModel?.productListResource?.observe(vmStoreOwner) {
                // Each emission replaces the adapter's whole list.
                rvAdapter.setList(it?.get(this@CheckoutProductItemsDialog.arguments?.getInt(INDEX) ?: 0))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_checkout_product_items_layout
    }

    inner class InnerRvAdapter(
        dataList: MutableList<OrderProductItemInfo> = mutableListOf(),
        layoutResId: Int = R.layout.checkout_product_list_item
    ) : BaseQuickAdapter<OrderProductItemInfo, BaseViewHolder>(layoutResId, dataList) {

        /**
         * Layout of the result: bold HTML title, then the three-character placeholder, then the
         * tip text. The middle placeholder character is replaced by an arrow image.
         */
        private fun showNoticTips(
            orderProduct: OrderProductItemInfo, fromHtml: Spanned,
            place: String, expandDrawable: Drawable, unExpandDrawable: Drawable
        ): SpannableStringBuilder {
            // Collapsed rows show unExpandTips and expanded rows show expandTips, so the two
            // strings can differ in length.
            val warnTips = if (!orderProduct.isExpand) {
                orderProduct.unExpandTips
            } else {
                orderProduct.expandTips
            }
            val sb = SpannableStringBuilder(fromHtml)
            sb.append(place)
            sb.append(warnTips)
            val styleSpan = StyleSpan(Typeface.BOLD)
            val w = sb.length
            // the arrow image replaces the second character after the title
            val drawable = if (!orderProduct.isExpand) {
                unExpandDrawable
            } else {
                expandDrawable
            }
            // Example: a title of length 6 puts the placeholder at indexes 6 to 8. The image
            // covers index 7, leaving one space on each side of the arrow.
            sb.setSpan(
                VerticalImageSpan(drawable),
                fromHtml.length + 1,
                fromHtml.length + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(styleSpan, w, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return sb
        }

        public override fun convert(holder: BaseViewHolder, item: OrderProductItemInfo) {
            val warnTipsTitle = this@CheckoutProductItemsDialog.getString(R.string.warning_tips)
            val warnTitle = "<strong>$warnTipsTitle</strong>"
            holder.getViewOrNull<ImageView>(com.miniinthebox.android.R.id.imageView).loadBitmap(
                item.imageUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            holder.setText(com.miniinthebox.android.R.id.tvName, item.productName)
                .setText(com.miniinthebox.android.R.id.tvQTY, "x" + item.quantity)
                .setText(com.miniinthebox.android.R.id.tvSKU, item.displaySkus.map {
                    // "Color - Red" splits at the first hyphen only and becomes "Red". A value
                    // with no hyphen is kept whole, and all values are joined with "; ".
                    it.split("-", limit = 2).getOrNull(1)?.trim() ?: it
                }.joinToString("; "))
                .setText(com.miniinthebox.android.R.id.tvPrice, item.salePrice)
                .setGone(com.miniinthebox.android.R.id.tvWarn, TextUtils.isEmpty(item.expandTips))

            val fromHtml = HtmlCompat.fromHtml(warnTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val place = "   "
            // drawableOn (down arrow) is used for collapsed rows and drawableOff (up arrow) for
            // expanded ones. Both get bounds at their intrinsic size before they go into spans.
            val drawableOn = ContextCompat.getDrawable(context, R.drawable.icon_ship_arrow_down)
            val drawableOff = ContextCompat.getDrawable(context, R.drawable.icon_ship_arrow_up)
            drawableOn?.run { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            drawableOff?.run { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

            holder.getViewOrNull<TextView>(com.miniinthebox.android.R.id.tvWarn)?.run {
                // The argument order maps the up arrow to the expanded state and the down arrow to
                // the collapsed state.
                text = showNoticTips(item, fromHtml, place, drawableOff!!, drawableOn!!)
                setOnClickListener {
                    // The flag is stored on the data item, so a recycled and rebound row keeps its
                    // expanded state. The text is rebuilt in place without notifying the adapter.
                    item.isExpand = !item.isExpand
                    holder.setText(
                        com.miniinthebox.android.R.id.tvWarn,
                        showNoticTips(item, fromHtml, place, drawableOff, drawableOn)
                    )
                }
            }
            // A new-user price shows the tag and colours the price red; any other price uses
            // color_333333.
            holder.setGone(R.id.tv_new_user_tag, !item.isNewUserPrice)
            val color = if (item.isNewUserPrice) {
                R.color.red
            } else {
                R.color.color_333333
            }
            holder.getViewOrNull<TextView>(com.miniinthebox.android.R.id.tvPrice)
                ?.setTextColor(ContextCompat.getColor(context, color))
        }

    }

}
