/*
 * Loads a product photo and, when a frame URL is given, crops the photo to a square or 3:4 shape
 * and draws the frame over it. The public entry point hands the work to a background pool, because
 * Glide's blocking get() cannot run on the main thread. Each result reaches the ImageView through
 * the current top activity's runOnUiThread. The view first gets a placeholder, then either the
 * combined bitmap or the placeholder again on failure.
 */
package com.zalleren.android.business.product.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

import java.util.concurrent.Executors

object ProductPhotoHelper {

    /**
     * The crop code in runLoadCombineBitmap compares these constants themselves, not their ratio
     * strings.
     */
    enum class PictureShapeEnum(val ratio: String) {
        SQUARE("1:1"),
        RECTANGLE("3:4")
    }

    /**
     * Created on first use; a cached pool runs each combine job on an idle or new thread.
     */
    private val threadPool by lazy {
        Executors.newCachedThreadPool()
    }

    private fun injectFailBitmap(
        view: ImageView,
        holderType: EImagePlaceholder
    ) {
        // A failure shows the same placeholder as the loading state.
        injectReadyBitmap(view, holderType)
    }

    private fun injectReadyBitmap(
        view: ImageView,
        holderType: EImagePlaceholder
    ) {
        // The UI post goes through the top activity, not the view's own activity; if there is no
        // top activity, nothing is shown.
        val activity: Activity? = BoxApplication.getInstance().topActivity
        activity?.runOnUiThread {
            runInjectReadyBitmap(holderType, view)
        }
    }

    private fun runInjectReadyBitmap(
        holderType: EImagePlaceholder,
        view: ImageView
    ) {
        // Only these three logo placeholders are drawn; any other holderType leaves the view as it
        // was.
        if (holderType in arrayOf(
                EImagePlaceholder.BIG_LOGO_PH,
                EImagePlaceholder.SMALL_LOGO_PH,
                EImagePlaceholder.BOX_LOGO_PH
            )
        ) {
            view.scaleType = ImageView.ScaleType.CENTER
            view.setImageResource(holderType.drawResId)
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_EAEAEA
                )
            )
        }
    }

    private fun injectSuccessBitmap(
        view: ImageView,
        bitmap: Bitmap,
        scaleType: ImageView.ScaleType
    ) {
        val activity: Activity? = BoxApplication.getInstance().topActivity
        activity?.runOnUiThread {

            runInjectSuccessBitmap(view, scaleType, bitmap)
        }
    }

    private fun runInjectSuccessBitmap(
        view: ImageView,
        scaleType: ImageView.ScaleType,
        bitmap: Bitmap
    ) {
        view.scaleType = scaleType
        view.setImageBitmap(bitmap)
    }

    fun loadCombineBitmap(
        view: ImageView?,
        imgUrl: String?,
        frameUrl: String?,
        holderType: EImagePlaceholder,
        shapeType: PictureShapeEnum = PictureShapeEnum.SQUARE,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    ) {
        // A null view ends the call without loading anything.
        view ?: return
        if (imgUrl.isNullOrBlank() || frameUrl.isNullOrBlank()) {
            //without both an image url and a frame url, load the image without a frame
            loadBitmap(view, imgUrl, holderType, scaleType)
            return
        }
        // Both URLs are present here; the work leaves the calling thread because the Glide calls
        // below block.
        threadPool.execute {
            runLoadCombineBitmap(
                view, holderType, imgUrl, shapeType, frameUrl,
                scaleType
            )
        }
    }

    private fun runLoadCombineBitmap(
        view: ImageView,
        holderType: EImagePlaceholder,
        imgUrl: String,
        shapeType: PictureShapeEnum,
        frameUrl: String?,
        scaleType: ImageView.ScaleType
    ) {
        // The placeholder is posted first, so it shows while the downloads run.
        injectReadyBitmap(view, holderType)

        try {
            // If the view's context is not an activity, or it is finishing, nothing is loaded and
            // the placeholder stays.
            if (view.context is Activity && !(view.context as Activity).isFinishing) {
                var bitmap: Bitmap

                bitmap = Glide.with(view)
                    .asBitmap()
                    .load(imgUrl)
                    .submit()
                    .get()

                var width2combine: Int = bitmap.width
                var height2combine: Int = bitmap.height
                // Example for a 900x1000 image: the height would be 1200, which is more than 1000,
                // so the crop becomes 750x1000. For a 600x1000 image the crop stays 600x800.
                if (shapeType == PictureShapeEnum.RECTANGLE) {
                    // 3:4 crop: keep the full width when the image is tall enough, else the full height
                    height2combine = (width2combine * (4f / 3f)).toInt()
                    if (bitmap.height <= height2combine) {
                        width2combine = (bitmap.height / (4f / 3f)).toInt()
                        height2combine = bitmap.height
                    }
                } else{
                    // Square: the shorter side wins, so a 600x1000 image gives a 600x600 crop.
                    height2combine = width2combine.coerceAtMost(height2combine)
                    width2combine = height2combine
                }

                var bitmapFrame: Bitmap? = null
                if (!frameUrl.isNullOrBlank()) {
                    try {
                        // The frame is requested at the crop size so it lines up with the cropped
                        // photo.
                        bitmapFrame = Glide.with(view)
                            .asBitmap()
                            .load(frameUrl)
                            .submit(width2combine, height2combine)
                            .get()
                    } catch (e: Exception) {
                        // the frame is optional; without it the plain image is shown
                    }
                }

                if (bitmapFrame != null) {
                    val outputBitmap: Bitmap = Bitmap.createBitmap(width2combine, height2combine, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(outputBitmap)
                    // The crop is centered; for a 600x600 crop of a 600x1000 image, cropVertical
                    // is (1000-600)/2 = 200.
                    val cropHorizontal = if (width2combine < bitmap.width) (bitmap.width - width2combine) / 2 else 0
                    val cropVertical = if (height2combine < bitmap.height) (bitmap.height - height2combine) / 2 else 0
                    val originalRect = Rect(cropHorizontal, cropVertical, width2combine + cropHorizontal, height2combine + cropVertical)
                    val targetRect = Rect(0, 0, width2combine, height2combine)
                    canvas.drawBitmap(bitmap, originalRect, targetRect, null)
                    // The frame is drawn after the photo, so it sits on top.
                    canvas.drawBitmap(bitmapFrame, targetRect, targetRect, null)
                    canvas.save()
                    canvas.restore()
                    bitmap = outputBitmap
                }

                injectSuccessBitmap(
                    view,
                    bitmap,
                    scaleType
                )
            }
        } catch (e: Exception) {
            // Any failure, including a failed photo download, puts the placeholder back.
            injectFailBitmap(view, holderType)
        }

    }
}
