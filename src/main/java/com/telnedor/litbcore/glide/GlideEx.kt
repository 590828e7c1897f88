package com.telnedor.litbcore.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Loads url (a link, path or Uri) into the view. */
fun ImageView.loadImage(context: Context, url: String?) {
    EzGlideApp.with(context).load(url).into(this)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, context: Context, url: String?) = view.loadImage(context, url)

/** Loads url scaled to cover the view, cropped in the middle. */
fun ImageView.loadImageCrop(context: Context, url: String?) {
    EzGlideApp.with(context).load(url).centerCrop().into(this)
}

/** Loads url cropped to the view with its corners rounded by radius pixels. */
fun ImageView.loadRoundCornerImage(context: Context, url: String?, radius: Int) {
    EzGlideApp.with(context).asBitmap().load(url).transform(RoundCornerTransformation(radius)).into(this)
}

/** Crops the bitmap to the requested size and rounds its corners. */
class RoundCornerTransformation(private val radius: Int) : Transformation<Bitmap> {
    override fun transform(resource: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = CenterCrop.crop(resource, outWidth, outHeight, 0.5f)
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
