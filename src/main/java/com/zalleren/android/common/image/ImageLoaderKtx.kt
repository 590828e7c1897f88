/*
 * Loads an image URL into an ImageView through Glide, and returns without loading when the view is
 * null or its Activity is finishing. The placeholder drawable comes from the EImagePlaceholder
 * value and is shown both while loading and on error. A custom view target draws it with CENTER
 * scaling over a background chosen by the shape argument. When the image arrives, the target
 * clears that background, applies the caller's scale type and starts GIFs. The extension form only
 * forwards its arguments to the top-level function.
 */
package com.zalleren.android.common.image

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zalleren.android.R
import kotlin.jvm.JvmOverloads

@JvmOverloads
fun loadBitmap(
    imageView: ImageView?,
    imgUrl: String?,
    type: EImagePlaceholder? = null,
    st: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    phShape: PlaceholderShapeType = PlaceholderShapeType.AUTO
) {
    // Only an Activity context can report finishing; any other context gives false, and a null
    // view also gives false, leaving the null check below to end the call.
    val activityFinish = imageView?.context?.run {
        if (this is Activity) {
            isFinishing
        } else {
            false
        }
    } ?: false
    if (imageView == null || activityFinish) {
        return
    }
    // A null type falls back to COLOR_PH, so a call with defaults shows a flat colour placeholder.
    val placeholderImg = type ?: EImagePlaceholder.COLOR_PH
    val context = imageView.context
    val placeHolder: Drawable? = when (placeholderImg) {
        EImagePlaceholder.NOTHING -> ColorDrawable(Color.TRANSPARENT)
        EImagePlaceholder.COLOR_PH -> {
            // For COLOR_PH, drawResId is read as a colour resource rather than a drawable.
            ColorDrawable(ContextCompat.getColor(context, placeholderImg.drawResId))
        }
        else -> {
            // Every other value is loaded as a drawable and given bounds of its minimum size; if
            // it is null, the loading path below returns early and the view is left unchanged.
            val drawable = ContextCompat.getDrawable(context, placeholderImg.drawResId)

            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )

            drawable
        }
    }

    // The same drawable serves as placeholder and error image, and SIZE_ORIGINAL loads the image
    // at its source size rather than the view's size.
    Glide.with(imageView)
        .load(imgUrl)
        .placeholder(placeHolder)
        .error(placeHolder)
        .dontAnimate()
        .override(Target.SIZE_ORIGINAL)
        .into(
            object : CustomViewTarget<ImageView, Drawable>(imageView) {
                // Clearing, failure and loading all go through one path, so the view shows the
                // same fallback in each case.
                override fun onResourceCleared(placeholder: Drawable?) {
                    onResourceLoading(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onResourceLoading(errorDrawable)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    // A null drawable leaves the view untouched, including any image it already
                    // shows.
                    placeholder ?: return
                    // CENTER keeps the placeholder at its own size instead of scaling it to the
                    // view.
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    // AUTO paints a flat colour behind the placeholder, CIRCLE uses a shape
                    // resource and TRANSPARENT clears the background; any other shape keeps the
                    // current background.
                    when (phShape) {
                        PlaceholderShapeType.CIRCLE -> {
                            imageView.setBackgroundResource(R.drawable.shape_circle_eaeaea)
                        }
                        PlaceholderShapeType.AUTO -> {
                            imageView.setBackgroundColor(
                                ContextCompat.getColor(
                                    imageView.context,
                                    R.color.color_EAEAEA
                                )
                            )
                        }
                        PlaceholderShapeType.TRANSPARENT -> {
                            imageView.setBackgroundColor(Color.TRANSPARENT)
                        }
                        else -> {}
                    }
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Removes the placeholder background and replaces CENTER, which the loading
                    // path set, with the caller's scale type.
                    imageView.background = null
                    imageView.scaleType = st
                    if (resource is GifDrawable) {
                        // A GIF must be started explicitly, since it is set on the view by hand
                        // rather than through Glide's ImageViewTarget.
                        resource.start()
                    }
                    imageView.setImageDrawable(resource)
                }
            }
        )
}

/** The same load, called on the view: most callers write imageView.loadBitmap(url). */
@JvmName("loadBitmapInto")
fun ImageView?.loadBitmap(
    imgUrl: String?,
    placeholder: EImagePlaceholder? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    phShape: PlaceholderShapeType = PlaceholderShapeType.AUTO
) = loadBitmap(this, imgUrl, placeholder, scaleType, phShape)
