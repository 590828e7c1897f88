/*
 * Decorates product price and tag views. One method puts a flash-sale icon in front of the price
 * text, and another colors the price by whether a new-user discount tag is present. A third fills
 * a set of tag ImageViews keyed by display position with images loaded through Glide. Callers pass
 * the views and the tag list from the product data, and every method does nothing for a null
 * TextView.
 */
package com.zalleren.android.business.product.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.business.productitem.NewProductTagInfo
import com.zalleren.android.util.VerticalImageSpan

object ProductTagsHelper {

    fun handleFlashSalePriceView(tvPrice: TextView?, isFlash: Boolean = true) {
        if (isFlash) {
            tvPrice?.let { textView ->
                val priceStr = textView.text.toString()
                textView.text = ""
                // The single space is a slot for the image span that covers index 0 to 1.
                val spannableStringBuilder = SpannableStringBuilder(" ")
                val drawable = textView.context.resources.getDrawable(R.drawable.vector_cart_ic_flashsale)
                drawable.setBounds(0, 0, 14.dp, 14.dp)
                spannableStringBuilder.setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableStringBuilder
                textView.append(priceStr)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_E33124))
            }
        } else {
            // When not a flash sale, only compound drawables are cleared; the text and its color
            // are left unchanged.
            tvPrice?.setCompoundDrawables(null, null, null, null)
        }
    }

    fun handleNewUserPriceView(tvPrice: TextView?, tagList: List<NewProductTagInfo>?) {
        tvPrice?.let {
            // The price turns red if any tag's type matches the new-user discount intro. A null
            // list or no match gives the default dark gray.
            tagList?.firstOrNull { tagInfo ->
                tagInfo.type == ProductDiscountEnum.NEW_USER_DISCOUNT.intro
            }?.let { _ ->
                it.setTextColor(ContextCompat.getColor(it.context, R.color.red))
            } ?: run {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_333333))
            }
        }
    }

    fun handleProductTags(viewMap: Map<Int, ImageView?>, tagList: List<NewProductTagInfo>?) {
        // Every slot is hidden first, so positions with no tag this time do not keep an old label
        // visible.
        viewMap.values.forEach { view ->
            view?.visibility = View.GONE
        }
        tagList?.forEach {
            val url = it.url
            if (!url.isNullOrBlank()) {
                // Tags with a blank URL, or with a displayPosition that has no view in the map,
                // are skipped.
                viewMap[it.displayPosition]?.let { view ->
                    showLabel(view, url)
                }
            }
        }
    }

    private fun showLabel(it: ImageView, url: String) {
        if (!TextUtils.isEmpty(url)) {
            // The view becomes visible before the image arrives; if the load fails, nothing resets
            // it.
            it.visibility = View.VISIBLE
            if (it.context is Activity && !(it.context as Activity).isFinishing) {
                // SIZE_ORIGINAL loads the label at its full pixel size instead of scaling it to
                // the view.
                Glide.with(it)
                    .asBitmap()
                    .load(url)
                    .override(Target.SIZE_ORIGINAL)
                    .into(object : CustomViewTarget<ImageView, Bitmap>(it) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            // Clearing the drawable keeps a bitmap that Glide has released from
                            // being drawn.
                            it.setImageDrawable(null)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            it.setImageBitmap(resource)
                        }
                    })
            }
        }
    }
}
