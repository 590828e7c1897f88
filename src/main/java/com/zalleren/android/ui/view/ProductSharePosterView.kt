package com.zalleren.android.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.zalleren.android.R
import com.zalleren.android.model.ProductSharePosterData
import java.io.File
import java.io.FileOutputStream

/**
 * The product poster that the share sheet sends as a picture (layout_product_share_poster_view):
 * the product's cover, description and price. It renders itself to a bitmap, and saves bitmaps
 * to shareable files.
 */
open class ProductSharePosterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val productCover: ImageView
    private val productDesc: TextView
    private val productPrice: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_product_share_poster_view, this, true)
        productCover = findViewById<ImageView>(R.id.product_cover)!!
        productDesc = findViewById<TextView>(R.id.product_desc)!!
        productPrice = findViewById<TextView>(R.id.product_price)!!
    }

    fun setSharePosterData(data: ProductSharePosterData?) {
        data ?: return
        productCover.setImageURI(data.coverUri)
        productDesc.text = data.itemDesc
        productPrice.text = "${data.currency ?: ""}${data.productPrice ?: ""}"
    }

    /** The poster drawn on a white bitmap of the view's size (laid out at screen width when not shown). */
    val sharePosterViewBitmap: Bitmap
        get() {
            if (width == 0 || height == 0) {
                measure(
                    MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                layout(0, 0, measuredWidth, measuredHeight)
            }
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            draw(canvas)
            return bitmap
        }

    fun getSharePosterViewUri(bitmap: Bitmap?): Uri? = saveToUri(bitmap, "share_poster.png")

    fun getProductCoverUri(bitmap: Bitmap?): Uri? = saveToUri(bitmap, "share_cover.png")

    private fun saveToUri(bitmap: Bitmap?, name: String): Uri? {
        bitmap ?: return null
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return getUri(file, context)
    }

    companion object {
        /** A uri other apps may read for file: the file's own before Android 7, the file provider's after. */
        @JvmStatic
        fun getUri(file: File, context: Context): Uri =
            if (Build.VERSION.SDK_INT < 24) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            }
    }
}
