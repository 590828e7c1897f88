package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalleren.android.util.GlideImageLoader

/**
 * Row of pictures of a message: one image for each address, side by side in equal widths.
 */
open class ImageViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun loadImage(imageLoader: GlideImageLoader, vararg urls: String?) {
        removeAllViews()
        for (url in urls) {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            imageLoader.loadImage(url, image)
        }
    }
}
