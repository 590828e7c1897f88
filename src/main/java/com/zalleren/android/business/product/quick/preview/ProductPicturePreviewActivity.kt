/*
 * Shows product images in a ViewPager2, one page per image with its colour name, and keeps an
 * n/total label in step with the current page. The images and the starting page arrive as the
 * launching Intent's extras, which ProductPreviewMediator puts there. The back and download icons
 * call the companion's static handlers, which act on this activity's pager and images. Download
 * takes the current page's URL, loads it as a bitmap through Glide and inserts it into MediaStore.
 */
package com.zalleren.android.business.product.quick.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.entity.product.ProductItemEntity

/** A product's pictures full screen, one a page, with the colour each shows; back, and save to the gallery. */
class ProductPicturePreviewActivity : AppCompatActivity() {
    /**
     * Set in onCreate. The download handler reads its current page.
     */
    private lateinit var pager: ViewPager2
    private var images: List<ProductItemEntity.ProductItemImage> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_picture_preview)
        // A missing extra, or one that is not a list, leaves images empty.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        images = (intent.getSerializableExtra(EXTRA_IMAGES) as? List<ProductItemEntity.ProductItemImage>).orEmpty()
        val index = findViewById<TextView>(R.id.tv_index)
        pager = findViewById(R.id.vp_preview)
        pager.adapter = PreviewAdapter(images)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The label counts pages from 1, so position 2 of 5 images shows 3/5.
                index.text = "${position + 1}/${images.size}"
            }
        })
        // The start position is clamped into the list, so 7 with 5 images opens index 4 and shows
        // 5/5. With no images it becomes 0. The jump is not animated.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, maxOf(images.size - 1, 0)), false)
        // Set here directly as well, not only from the page callback.
        index.text = "${pager.currentItem + 1}/${images.size}"
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.iv_download).setOnClickListener { onDownloadClick(this, it) }
    }

    private class PreviewAdapter(private val images: List<ProductItemEntity.ProductItemImage>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_picture_preview_layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = images[position]
            // The colour name comes from the image's skuInfo and is blank when it has none.
            holder.itemView.findViewById<ImageView>(R.id.iv_preview).loadImage(holder.itemView.context, image.imgUrl)
            holder.itemView.findViewById<TextView>(R.id.tv_color).text = image.skuInfo?.name.orEmpty()
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_POSITION = "position"

        @JvmStatic
        fun onBackClick(activity: ProductPicturePreviewActivity, view: View) {
            activity.finish()
        }

        /** Saves the picture shown to the gallery and says whether it worked. */
        @JvmStatic
        fun onDownloadClick(activity: ProductPicturePreviewActivity, view: View) {
            // Nothing happens when there is no image at the current page.
            val url = activity.images.getOrNull(activity.pager.currentItem)?.imgUrl ?: return
            Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    @Suppress("DEPRECATION")
                    val saved = MediaStore.Images.Media.insertImage(activity.contentResolver, resource, url.substringAfterLast('/'), null)
                    // insertImage returns null when the insert fails, and that null picks the
                    // failure message.
                    Toast.makeText(activity, if (saved != null) R.string.picture_saved else R.string.picture_save_failed, Toast.LENGTH_SHORT).show()
                }

                // The bitmap is not kept after saving, so nothing is released here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }
}
