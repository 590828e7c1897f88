/*
 * Binds one ranked product row of a top list: the adapter sets successBlock and then calls onBind
 * for each row. onBind picks a square or 3:4 image from the main image's width and height. It
 * fills the name, price, score icon and hot value, and wires add-to-cart, favorite and row-click
 * listeners that carry the product id. It then resets and reapplies the state a recycled view may
 * still hold from an earlier product: the label under the name, the name's line count, the
 * original price and the rank badge chosen from the adapter position.
 */
package com.zalleren.android.business.toplist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.glide.loadImageCrop
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class NormalViewHolder : RecyclerView.ViewHolder {
    val view: View

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.item_toplist, parent, false))
    constructor(view: View) : super(view) {
        this.view = view
    }

    /**
     * The adapter assigns this before each onBind, and onBind hands it to AddCartListener, so it
     * must be set before binding.
     */
    var successBlock: ((Int) -> Unit)? = null

    /**
     * This is read once at construction, before any bind can change it, so it holds the layout's
     * own value that each bind restores.
     */
    private val defaultNameMaxLines: Int? = itemView.findViewById<TextView>(R.id.tvName)?.maxLines

    fun onBind(entity: ProductItemEntity?, activity: FragmentActivity?, isSquare: Boolean = true) {
        entity?.let {
            var pictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE
            var imgRatio = "1:1"
            var imgUrl = entity.atmosphereBox?.square
            // Unequal or one-sided null dimensions pick the rectangle: w=600 and h=800 gives the
            // rectangle box URL and ratio "3:4". A missing mainImageInfo makes both sides null, so
            // the image stays square at "1:1".
            if (entity.mainImageInfo?.w != entity.mainImageInfo?.h) {
                imgUrl = entity.atmosphereBox?.rectangle
                pictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                imgRatio = "3:4"
            }

            ImagePlaceholderHelper.updateImageRatio(view.findViewById<AppCompatImageView>(R.id.ivProduct), imgRatio)
            ProductPhotoHelper.loadCombineBitmap(
                    view.findViewById<AppCompatImageView>(R.id.ivProduct),
                    entity.mainImageInfo?.imgUrl,
                    imgUrl,
                    EImagePlaceholder.BOX_LOGO_PH,
                    pictureShapeEnum
            )
            view.findViewById<AppCompatImageView>(R.id.ivProduct).setRadius(4)
            view.findViewById<TextView>(R.id.tvName).text = entity.title?.textInfo?.content
            view.findViewById<AppCompatImageView>(R.id.ivIcon).loadImage(view.context, entity.scoreIconUrl)
            view.findViewById<TextView>(R.id.tvPrice).text = entity.salePriceDesc
            view.findViewById<TextView>(R.id.tvHotValue).text = entity.hotScoreStr
            // The position and product id are kept as view tags, so the add-cart listener reads
            // the values from this bind rather than from a recycled row.
            view.findViewById<LitbIconView>(R.id.iv_addCart).setTag(R.id.position, layoutPosition)
            view.findViewById<LitbIconView>(R.id.iv_addCart).setTag(R.id.pid, entity.productId)
            view.findViewById<LitbIconView>(R.id.iv_addCart).setOnClickListener(AddCartListener(activity, successBlock))
            // Clearing the listener first stops the isChecked change below from firing a listener
            // left by an earlier bind of this recycled view.
            view.findViewById<AppCompatCheckBox>(R.id.cb_favorite).setOnCheckedChangeListener(null)
            // A missing product id is stored as an empty string.
            view.findViewById<CheckBox>(R.id.cb_favorite).setTag(R.id.pid, entity.productId ?: "")
            view.findViewById<CheckBox>(R.id.cb_favorite).isChecked = entity.isFavorite ?: false
            // The listener is given the adapter position as it stands at bind time.
            view.findViewById<AppCompatCheckBox>(R.id.cb_favorite).setOnCheckedChangeListener(
                    FavOnCheckoutChangeListener(activity, adapterPosition)
            )
            view.setOnClickListener(
                    object : ReportOnClickListener() {
                        override fun onClick(v: View?) {
                            super.onClick(v)
                            // A missing product id opens the product page with an empty string.
                            ProductActivity.openActivity(view.context, entity.productId ?: "")
                        }
                    }
            )
            // The badge text is the 1-based rank, so adapter position 5 shows "6".
            view.findViewById<TextView>(R.id.ivTop).text = (adapterPosition + 1).toString()
            // Every bind starts with the label hidden and the layout's maxLines; the first
            // position-6 tag shows the label and ends the loop, and a list without one keeps it hidden.
            view.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)?.visibility = View.GONE
            defaultNameMaxLines?.let { view.findViewById<TextView>(R.id.tvName)?.maxLines = it }
            entity.productTagsV2?.let { list ->
                for (i in list) {
                    if (i.displayPosition == 6) {
                        // maxLines is restored before the loop, so only a product with a position-6
                        // tag gets the single-line name.
                        view.findViewById<TextView>(R.id.tvName)?.maxLines = 1
                        view.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)?.let { iv ->
                            iv.visibility = View.VISIBLE
                            iv.loadImageCrop(iv.context, i.url)
                        }
                        break
                    } else {
                        // A tag at any other position keeps the label hidden while the loop looks
                        // further.
                        view.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)?.visibility = View.GONE
                    }
                }
            }

            // Null and non-null prices count as different, so the original price is shown in that
            // case too.
            if (entity.originalPrice != entity.salePrice) {
                itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE
                itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice).text = entity.originalPriceDesc
            } else {
                itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.ivTop).visibility = View.VISIBLE
            // Position 1 (rank 2) gets silver, position 2 (rank 3) copper, positions 3 to 19
            // (ranks 4 to 20) a medal, and any later position hides the badge. Position 0 never
            // reaches here in ToplistAdapter, because that row uses No1ViewHolder.
            when (adapterPosition) {
                1 -> {
                    view.findViewById<TextView>(R.id.ivTop).setBackgroundResource(R.drawable.silver)
                }
                2 -> {
                    view.findViewById<TextView>(R.id.ivTop).setBackgroundResource(R.drawable.copper)
                }
                else -> {
                    if (adapterPosition in 3..19) {
                        view.findViewById<TextView>(R.id.ivTop).setBackgroundResource(R.drawable.medal)
                    } else {
                        view.findViewById<TextView>(R.id.ivTop).visibility = View.GONE
                    }
                }
            }

        }
    }
}
