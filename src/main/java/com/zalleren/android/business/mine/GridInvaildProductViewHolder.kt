/*
 * Binds a favourited product that is no longer valid into a grid cell, showing its prices, its
 * sold-out text, its tags and an image shaped to the photo, and switches the cell between a normal
 * mode and an edit mode. The owner sets isEditStatus and the callback properties before calling
 * bindProduct, which reads them to decide which controls appear and what taps do. In edit mode the
 * checkbox writes the selection back into ProductInfo.is_selected and reports it through
 * onItemChecked. In normal mode a tap opens the product page, and the find-similar and remove
 * buttons open FindSimilarActivity or report the removal.
 */
package com.zalleren.android.business.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.view.HorizontalLineTextView

/**
 * 收藏 - 展示网格/列表 失效商品
 */
class GridInvaildProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item view
     * itself.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_grid_invaild_favourite, viewGroup, false
        )
    )

    private val screeWidth by lazy { getScreenWidth(itemView.context) }
    /**
     * Half the screen width minus 16.5dp converted to pixels, computed once per holder. For
     * example, on a 1080px-wide screen it is 540 minus the pixel value of 16.5dp.
     */
    private val productItemWidth by lazy { screeWidth / 2 - (dip2px(itemView.context, 16.5f)) }


    /**
     * Read by bindProduct to choose the layout and read again at tap time by the click listener,
     * so changing it without rebinding changes tap behaviour but not the visible controls.
     */
    var isEditStatus = false

    /**
     * The callbacks default to no-ops, so binding works even if the owner sets none of them.
     */
    var onItemChecked: (id: String, option: Boolean) -> Unit = { dataId, option -> }
    var onLongClick: (id: String) -> Unit = {}
    var onItemRemove: (id: String) -> Unit = {}
    var onRemoveClickListener: (id: String) -> Unit = {}


    fun bindProduct(
        info: ProductInfo,
        deleteHistoryClick: ((productId: String) -> Unit)? = null
    ) {

        val tvPrice = itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val tvOriginalPrice =
            itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)

        // Converts the info into the entity that supplies the prices, tags, image data and
        // productId used below.
        val item = RecommendProductPresenter().mapperItem(info)
        // 展示 促销商品标签
        ProductTagsHelper.handleProductTags(
            mapOf(
                8 to itemView.findViewById<ImageView>(com.miniinthebox.android.R.id.ivBottomLabel),
            ), item.productTagsV2
        )
        if (isEditStatus) {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
            // The old listener is cleared before isChecked is restored, so a recycled view does
            // not report a false change to the previous item's listener.
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .isChecked = info.is_selected
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    dispatchItemChecked(this, info, buttonView, isChecked)
                }
            itemView.findViewById<ConstraintLayout>(R.id.clFindSimilar).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvFindSimilar).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvRemove).visibility = View.GONE

            // In edit mode a translucent black overlay dims the product image.
            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask).visibility = View.VISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_4d000000
                    )
                )

        } else {
            // Leaving edit mode clears the stored selection, so re-entering edit mode starts with
            // every item unchecked.
            info.is_selected = false
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE
            // The hidden checkbox loses its listener, so it cannot report checks while the cell is
            // not in edit mode.
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .setOnCheckedChangeListener(null)
            itemView.findViewById<ConstraintLayout>(R.id.clFindSimilar).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvFindSimilar).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvRemove).visibility = View.VISIBLE

            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask).visibility = View.GONE

        }


        // Returning true consumes the long press, so the normal click listener does not also fire.
        itemView.setOnLongClickListener {
            onLongClick.invoke(info.item_id)
            return@setOnLongClickListener true
        }

        tvPrice?.text = item.salePriceDesc

        tvOriginalPrice?.text = item.originalPriceDesc
        // The struck-through original price is shown only when it differs from the sale price;
        // equal prices hide it.
        tvOriginalPrice?.visibility =
            if (item.originalPrice != item.salePrice) View.VISIBLE else View.GONE

        // Only the exact status "outofstock" shows the out-of-stock text; every other status shows
        // the sold-out text.
        when (info.item_status) {
            "outofstock" -> {
                itemView.findViewById<TextView>(R.id.tvSoldOut)?.setText(R.string.OutOfStock)
            }

            else -> {
                itemView.findViewById<TextView>(R.id.tvSoldOut)?.setText(R.string.SoldOut)
            }
        }


        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(view: View?) {
                super.onClick(view)
                if (!isEditStatus) {
                    ProductActivity.openActivity(itemView.context, info.item_id)

                    when {
                        // Tracking depends on the host: a RootActivity context uses the root
                        // parameters, and any other context, including a null view, records page
                        // id "0".
                        view?.context is RootActivity -> {
                            TrackHooker.traceRootParam(view)
                        }

                        else -> {
                            TrackHooker.tracePageId(view?.context, "0")
                        }
                    }
                } else {
                    // In edit mode, tapping the cell clicks the checkbox, which toggles it and
                    // fires its listener, so a cell tap and a checkbox tap take the same path
                    // through dispatchItemChecked.
                    itemView.findViewById<CheckBox>(R.id.radioButton).performClick()
                }
            }
        })

        val findSimilar = itemView.findViewById<TextView>(R.id.tvFindSimilar)
        findSimilar.setOnClickListener { v ->
            openFindSimilar(this@GridInvaildProductViewHolder, item, v)
        }
        findSimilar.setText(R.string.find_similar)

        val remove = itemView.findViewById<TextView>(R.id.tvRemove)
        // The listener captures this bind's deleteHistoryClick, item and info, so a rebind
        // replaces them.
        remove.setOnClickListener { v ->
            dispatchRemoveClick(deleteHistoryClick, item, this, info, v)
        }
        remove.setText(R.string.Remove)


        item.mainImageInfo
            ?.let {
                // The image defaults to a square 1:1 shape. Tall images switch to the rectangle
                // frame, and the zero checks prevent division by zero. For example, 600x900 gives
                // 0.667 and becomes 3:4, while 800x1000 gives exactly 0.8 and stays square.
                var finalImage = item.atmosphereBox?.square
                var finalRatio = "1:1"
                var finalPictureShape = ProductPhotoHelper.PictureShapeEnum.SQUARE
                // 竖长图（宽高比小于 0.8）按 3:4 矩形展示
                if (it.h != 0 && it.w != 0 && it.w.toFloat() / it.h < 0.8f) {
                    finalImage = item.atmosphereBox?.rectangle
                    finalRatio = "3:4"
                    finalPictureShape = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                }

                // The ratio is applied to the view before loading, so the image fills the chosen
                // shape.
                ImagePlaceholderHelper.updateImageRatio(
                    itemView.findViewById<AppCompatImageView>(
                        R.id.ivProduct
                    ), finalRatio
                )

                // Loads the main image together with the atmosphere frame for the chosen shape;
                // finalImage is null when the item has no atmosphereBox.
                ProductPhotoHelper.loadCombineBitmap(
                    itemView.findViewById<AppCompatImageView>(R.id.ivProduct),
                    it.imgUrl,
                    finalImage,
                    holderType = EImagePlaceholder.SMALL_LOGO_PH,
                    finalPictureShape,
                    ImageView.ScaleType.CENTER_CROP
                )
            }


    }

    private fun dispatchItemChecked(
        holder: GridInvaildProductViewHolder,
        itemInfo: ProductInfo,
        buttonView: CompoundButton,
        option: Boolean
    ) {
        // The callback runs before is_selected is updated, so code reading the info inside the
        // callback still sees the previous selection.
        holder.onItemChecked.invoke(itemInfo.item_id, option)
        itemInfo.is_selected = option
    }

    fun dispatchRemoveClick(
        deleteHistoryClick: ((productId: String) -> Unit)?,
        item: ProductItemEntity,
        holder: GridInvaildProductViewHolder,
        itemInfo: ProductInfo,
        view: View,
    ) {
        // Two different identifiers are reported: the optional history callback receives the
        // entity's productId as a string, while onRemoveClickListener receives the info's item_id.
        deleteHistoryClick?.invoke(item.productId.toString())
        holder.onRemoveClickListener.invoke(itemInfo.item_id)
    }

    companion object {
        /**
         * Starts FindSimilarActivity with the product id under the "pid" extra, using the holder's
         * context, and records tracking after the launch.
         */
        private fun openFindSimilar(
            holder: GridInvaildProductViewHolder,
            item: ProductItemEntity,
            view: View
        ) {
            val context = holder.itemView.context
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", item.productId)
            context.startActivity(intent)
            TrackHooker.traceRootParam(view)
        }
    }

}
