/*
 * ProductReviewInfo turns the collected values into the ProductReview request message.
 * ProductReviewLayout takes point amounts and the product's pre-review data from the screen, and
 * keeps two earned flags so that onPointsGet hears only changes. The text watcher drives the
 * content points, and each picture add or remove calls updatePhotoPoints. The point amounts and
 * setOnPointsGet must be set before the user acts, otherwise a change is reported with the old
 * amount or to the empty default. Photos live in the embedded PhotoGridLayout, and only the
 * uploaded names set through setImageReviewInfo go into getProductReviewInfo.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.databinding.WidgetProductReviewBinding
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ProductReview
import com.velsatia.protoapi.order.ReviewTag

/** What was written about one product of a package, as the review request carries it. */
class ProductReviewInfo(
    val productId: Long, val rating: Int, val content: String, val images: List<String>, val reviewTags: List<Int>
) {
    fun map(): ProductReview = ProductReview.newBuilder().setProductId(productId).setRating(rating).setContent(content)
        .addAllImage(images).addAllReviewTag(reviewTags).build()
}

/**
 * The review of one product of a package: its stars, the tags picked, the text and the photos
 * (where the product takes them). A text of 20 characters or more earns the content points, a
 * first photo the photo points; onPointsGet hears each change, taken back as a negative one.
 */
class ProductReviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetProductReviewBinding.inflate(LayoutInflater.from(context), this, true)
    private var productPreReviewInfo: ProductPreReviewInfo? = null
    private var contentPoints = 0
    private var photoPoints = 0
    private var sizeFeedbackPoints = 0
    private var contentPointsGot = false
    private var photoPointsGot = false
    private var onPointsGet: (Int) -> Unit = {}
    /**
     * A linked set keeps the tags in the order they were picked and ignores duplicates.
     */
    private val selectedTags = linkedSetOf<Int>()
    private var uploadedImages = listOf<String>()

    init {
        binding.etContent.doAfterTextChanged {
            // Length is counted after trimming: 19 letters padded with spaces earns nothing, while
            // 20 letters earns; a null text counts as 0.
            val got = (it?.trim()?.length ?: 0) >= 20
            if (got != contentPointsGot) {
                contentPointsGot = got
                // Reporting only on a change keeps the caller's total right: typing past 20 gives
                // +contentPoints once, and deleting below 20 gives -contentPoints once.
                onPointsGet(if (got) contentPoints else -contentPoints)
            }
        }
        // Allows whole stars only, so the rating's toInt in getProductReviewInfo loses nothing.
        binding.ratingBar.stepSize = 1f
        // Any rating change hides the missing-rating tip that submit shows.
        binding.ratingBar.setOnRatingBarChangeListener { _, _, _ -> binding.tvDissatisfiedReasonTip.visibility = View.GONE }
    }

    fun setContentPoints(points: Int) {
        contentPoints = points
    }

    fun setPhotoPoints(points: Int) {
        photoPoints = points
    }

    fun setSizeFeedbackPoints(points: Int) {
        sizeFeedbackPoints = points
    }

    fun setPhotoPointsTip() {
        // Fills the {{Y}} placeholder in the string with the current photoPoints, so
        // setPhotoPoints must be called first.
        binding.tvPhotoPointsTip.text = context.getString(R.string.upload_photos_to_get_points).replace("{{Y}}", "$photoPoints")
    }

    fun setProductReviewData(info: ProductPreReviewInfo) {
        productPreReviewInfo = info
        binding.ivProductImage.loadImage(context, info.productImage)
        binding.tvSkuInfo3.text = info.skuInfo
        val photos = if (info.imageEnable) View.VISIBLE else View.GONE
        binding.flPhotoGrid.visibility = photos
        binding.tvPhotoPointsTip.visibility = photos
        addReviewTags(binding.flProductDesc, info.reviewTagList) { tag, view -> onReviewTagClick(this, tag, view) }
    }

    fun setOnAddPhotos(action: (ProductReviewLayout) -> Unit) {
        binding.flPhotoGrid.onAddPhotos { action(this) }
    }

    fun setOnPointsGet(action: (Int) -> Unit) {
        onPointsGet = action
    }

    fun setOnPictureItemClick(action: (Int, String, ProductReviewLayout) -> Unit) {
        binding.flPhotoGrid.onPictureItemClick { position, path -> action(position, path, this) }
    }

    fun setHint(hint: String) {
        binding.etContent.hint = hint
    }

    fun getProductPreReviewInfo(): ProductPreReviewInfo? = productPreReviewInfo

    fun getPictures(): MutableList<String> = binding.flPhotoGrid.data.mapTo(mutableListOf()) { it.path }

    fun getPicturesCount(): Int = binding.flPhotoGrid.data.size

    fun addReviewPictures(pictures: List<String>) {
        binding.flPhotoGrid.addPictures(pictures.mapTo(mutableListOf()) { PictureItem(it) })
        // updatePhotoPoints runs after the grid has capped the list at its limit, so the earned
        // check uses the count actually held.
        updatePhotoPoints()
    }

    fun addCompressPicturePaths(paths: List<String>) {
        binding.flPhotoGrid.compressedPicturePaths.addAll(paths)
    }

    fun removeReviewPicture(positions: List<Int>) {
        binding.flPhotoGrid.removePictures(positions)
        updatePhotoPoints()
    }

    fun getCompressPicturePath(): List<String> = binding.flPhotoGrid.compressedPicturePaths.toList()

    /** The names the uploaded photos got on the server. */
    fun setImageReviewInfo(images: List<String>) {
        uploadedImages = images
    }

    /** Whether the product was rated; if not, the tip shows. */
    fun submit(): Boolean {
        val rated = binding.ratingBar.rating >= 1
        binding.tvDissatisfiedReasonTip.visibility = if (rated) View.GONE else View.VISIBLE
        return rated
    }

    /**
     * The product id falls back to 0 when setProductReviewData was never called; the text is
     * trimmed and is empty when null.
     */
    fun getProductReviewInfo(): ProductReviewInfo = ProductReviewInfo(
        productPreReviewInfo?.productId ?: 0, binding.ratingBar.rating.toInt(), binding.etContent.text?.toString()?.trim().orEmpty(),
        uploadedImages, selectedTags.toList()
    )

    private fun updatePhotoPoints() {
        val got = getPicturesCount() > 0
        if (got != photoPointsGot) {
            photoPointsGot = got
            onPointsGet(if (got) photoPoints else -photoPoints)
        }
    }

    companion object {
        /** A tag's click: picks the tag, or drops it when it was picked. */
        @JvmStatic
        fun onReviewTagClick(layout: ProductReviewLayout, tag: ReviewTag, view: View) {
            toggleReviewTag(layout.selectedTags, tag, view)
        }
    }
}
