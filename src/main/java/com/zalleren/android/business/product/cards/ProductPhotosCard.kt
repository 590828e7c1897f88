/*
 * Lays out a product's photos as a vertical stack inside a card that can be collapsed to a fixed
 * height with a "more" button. Whether the card is collapsed is kept in a LiveData of a
 * ProductDetailViewModel tied to the hosting context. The observer copies that value into
 * isCollapse, and refreshCollapseStatus applies it to the views. bindData rebuilds the rows and
 * posts a collapsed state when the product changes. The "more" click posts an expanded state.
 * Because the constructor inflates the layout and finds the views before bindData can run, the
 * views always exist when rows are added.
 */
package com.zalleren.android.business.product.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener
import com.zalleren.android.business.product.cards.infos.PhotoDetailInfo
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.viewmodel.InjectorUtil

class ProductPhotosCard(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Rows are added to this container, and its height is what gets clamped while collapsed.
     */
    private var photosContainer: LinearLayout? = null
    private var bottomCoverView: View? = null

    private var btnMore: View? = null
    private var isCollapse = true // 默认显示收起状态
    /**
     * Set again from the list size on every bindData call, so the observer can force a single
     * photo to stay expanded.
     */
    private var singlePhoto = false

    private var viewModel: ProductDetailViewModel? = null
    private var productId: String? = null
    /**
     * A running estimate of the rendered photo height, reset on each bind and increased as each
     * row is created.
     */
    private var totalHeight = 0

    /**
     * Built on first use and shared by the SHOW report in bindData and the CLICK report in
     * dispatchCollapseClick.
     */
    private val ctrInfo: CTRLogBean by lazy {
        CTRLogBean(
            "product_info",
            "viewmore",
            "morephotos",
        )
    }

    /**
     * The layout must be inflated before initView can find its children; initView then applies the
     * default collapsed state before any data arrives.
     */
    init {
        View.inflate(context, R.layout.card_product_photos, this)
        initView()
        initData()
    }

    private fun initView() {
        photosContainer = findViewById(R.id.ll_photos_container)
        bottomCoverView = findViewById(R.id.v_bottom_cover)
        btnMore = findViewById(R.id.btn_photos_more)
        refreshCollapseStatus()
        btnMore?.setOnClickListener(DispatchClickListener(this, 11))
    }

    private fun initData() {
        (context as? ViewModelStoreOwner)?.run {
            // The factory gives the same instance to everything using this owner, so the collapse
            // state is shared with them. If the context is not a ViewModelStoreOwner, viewModel
            // stays null, nothing drives the state, and the "more" click has no effect.
            viewModel = ViewModelProvider(this, InjectorUtil.getProductDetailViewModelFactory())
                .get(ProductDetailViewModel::class.java)
            if (this is LifecycleOwner) {
                viewModel?.productPhotosResource?.observe(this) {
                    // A null value is treated as expanded; a single photo always stays expanded.
                    isCollapse = (it ?: false) && !singlePhoto
                    refreshCollapseStatus()
                }
            }
        }
    }

    private fun refreshCollapseStatus() {
        // While collapsed the container is held at 300dp and the cover is drawn over its lower
        // part; once expanded it wraps all rows.
        photosContainer?.layoutParams?.height = if (isCollapse) getDp(300) else ViewGroup.LayoutParams.WRAP_CONTENT
        btnMore?.isGone = !isCollapse
        bottomCoverView?.isVisible = isCollapse
    }

    fun bindData(productId: String?, dataList: List<PhotoDetailInfo?>) {
        photosContainer?.removeAllViews()
        totalHeight = 0
        singlePhoto = dataList.size == 1
        if (productId != this.productId) { // 切换商品，重置展开状态
            this.productId = productId
            // Posting true means collapsed, so each new product starts folded. The first bind with
            // a null id does not reset, because the stored id is also null.
            viewModel?.productPhotosResource?.value = true
        }
        if (dataList.isEmpty()) {
            // With no photos, the card is hidden until it is bound to a product that has photos.
            this.isVisible = false
            return
        }
        this.isVisible = true
        // A single photo is always shown expanded and the "more" button is hidden, even though the
        // reset above posted a collapsed state; the observer keeps it expanded when that arrives.
        if (dataList.size == 1) {
            isCollapse = false
            refreshCollapseStatus()
        } else if (isCollapse) {
            // The SHOW event is sent only when several photos are bound while the card is
            // collapsed.
            ReportUtils.sendReportEvent(ctrInfo, ECtrLogAction.SHOW)
        }
        // Photos are taken in groups of three: one full-width row, then a pair. Any leftover one
        // or two photos get full-width rows. For example, 7 photos give 2 groups covering indices
        // 0 to 5, and index 6 goes full width.
        val fullCount = dataList.size / 3
        val eightCount = dataList.size % 3
        if (fullCount > 0) {
            for (i in 0 until fullCount) {
                photosContainer?.addView(createFullPhotoView(dataList.getOrNull(i * 3)))
                val leftPhoto = dataList.getOrNull(i * 3 + 1)
                val rightPhoto = dataList.getOrNull(i * 3 + 2)
                // For 800x600 (1.333) next to 1000x800 (1.25), the ratio is about 1.067, which is
                // inside the range, so the two share a row. A photo without usable size counts as
                // 1.
                val ratioDiff = calculatePhotoRatio(leftPhoto) / calculatePhotoRatio(rightPhoto)
                if (ratioDiff in 0.9f..1.1f) {
                    photosContainer?.addView(createDoublePhotoView(leftPhoto, rightPhoto))
                } else {
                    photosContainer?.addView(createFullPhotoView(leftPhoto))
                    photosContainer?.addView(createFullPhotoView(rightPhoto))
                }
            }
        }
        if (eightCount > 0) {
            for (i in 0 until eightCount) {
                photosContainer?.addView(createFullPhotoView(dataList.getOrNull(fullCount * 3 + i)))
            }
        }
    }

    /**
     * Returns width divided by height, or 1 when either side is missing or not positive, so such
     * photos are treated as square.
     */
    private fun calculatePhotoRatio(photo: PhotoDetailInfo?): Float {
        val width = photo?.width
        val height = photo?.height
        return if (width != null && width > 0 && height != null && height > 0) {
            width.toFloat() / height
        } else {
            1f
        }
    }

    private fun createFullPhotoView(photo: PhotoDetailInfo?): View {
        // Inflating with the container as parent but not attaching keeps the layout params from
        // the XML; the caller adds the view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_photos_full_screen_layout, photosContainer, false)
        view.findViewById<ImageView>(R.id.iv_photo_top)?.run {
            val width = photo?.width
            val height = photo?.height
            if (width != null && width > 0 && height != null && height > 0) {
                // The height scaled to screen width; for example, 800x600 on a 1080px screen adds
                // 600/800*1080 = 810.
                totalHeight += (height.toFloat() / width.toFloat() * this@ProductPhotosCard.getScreenWidth().toFloat()).toInt()
                ImagePlaceholderHelper.updateImageRatio(this, "$width:$height")
            } else {
                ImagePlaceholderHelper.updateImageRatio(this, "1:1")
                totalHeight += this@ProductPhotosCard.getScreenWidth()
            }
            loadBitmap(photo?.imgUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        }
        return view
    }

    private fun createDoublePhotoView(leftPhoto: PhotoDetailInfo?, rightPhoto: PhotoDetailInfo?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_photos_split2_screen_layout, photosContainer, false)
        val leftIvPhoto = view.findViewById<ImageView>(R.id.iv_photo_left)
        val rightIvPhoto = view.findViewById<ImageView>(R.id.iv_photo_right)
        val width = leftPhoto?.width
        val height = leftPhoto?.height
        if (width != null && width > 0 && height != null && height > 0) {
            // Only the left photo's size is counted, scaled to the full screen width; the right
            // photo adds nothing to totalHeight.
            totalHeight += (height.toFloat() / width.toFloat() * getScreenWidth().toFloat()).toInt()
            ImagePlaceholderHelper.updateImageRatio(leftIvPhoto, "$width:$height")
        } else {
            ImagePlaceholderHelper.updateImageRatio(leftIvPhoto, "1:1")
            totalHeight += getScreenWidth()
        }
        leftIvPhoto.loadBitmap(leftPhoto?.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        rightIvPhoto.loadBitmap(rightPhoto?.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        return view
    }

    companion object {
        /** "More": expands the card while it is collapsed. */
        @JvmStatic
        fun dispatchCollapseClick(card: ProductPhotosCard, v: View) {
            // Posting false reaches the observer, which expands the card and hides the button. A
            // click while already expanded does nothing.
            if (card.isCollapse) {
                card.viewModel?.productPhotosResource?.value = false
                ReportUtils.sendReportEvent(card.ctrInfo, ECtrLogAction.CLICK)
            }
        }
    }
}
