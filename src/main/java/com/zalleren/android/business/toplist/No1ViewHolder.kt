/*
 * Binds the first-ranked product of a top list into a card. It picks a square or 3:4 picture from
 * the main image's size and fills the name, prices, hot score, favourite state and an optional
 * subtitle. It also wires clicks for opening the product, toggling the favourite and quick
 * add-to-cart. The product id tags set here are read back by AddCartListener, and successBlock
 * must be set before onBind because each bind hands it to a new AddCartListener. Because views are
 * reused, every bind resets the visibility, max lines and listeners that an earlier bind may have
 * changed.
 */
package com.zalleren.android.business.toplist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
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
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class No1ViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Inflates the item layout without attaching it, since RecyclerView adds the view itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_toplist_1, parent, false)
    )

    var successBlock: ((Int) -> Unit)? = null

    /**
     * Read once from the inflated layout so that the display-position-6 tag handling can restore
     * it on later binds.
     */
    private val defaultNameMaxLines = itemView.findViewById<TextView>(R.id.tvName1).maxLines

    fun onBind(item: ProductItemEntity?, title: String?, activity: FragmentActivity?,
               isSquare: Boolean = true, subTitle: String, tempCheckedPos: MutableList<Int>) {
        item?:return
        itemView.findViewById<CardView>(R.id.cv1).visibility = View.VISIBLE
        var imgUrl: String? = null
        var pictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
        var ratio = ""
        // Equal width and height, including both being missing, selects the square picture. An 800
        // by 800 main image gives 1:1, while 600 by 800 gives 3:4 and the rectangle picture.
        if (item.mainImageInfo?.w == item.mainImageInfo?.h) {
            imgUrl = item.atmosphereBox?.square
            pictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE
            ratio = "1:1"
        } else {
            imgUrl = item.atmosphereBox?.rectangle
            pictureShapeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
            ratio = "3:4"
        }

        ImagePlaceholderHelper.updateImageRatio(itemView.findViewById<AppCompatImageView>(R.id.ivProduct1), ratio)
        // Loads the main image URL together with the chosen atmosphere picture into one view,
        // after its ratio is set just above.
        ProductPhotoHelper.loadCombineBitmap(itemView.findViewById<AppCompatImageView>(R.id.ivProduct1),
            item.mainImageInfo?.imgUrl,
            imgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            pictureShapeEnum,
            ImageView.ScaleType.CENTER_CROP)
        itemView.findViewById<TextView>(R.id.tvName1).text = item.title?.textInfo?.content
        itemView.findViewById<TextView>(R.id.tv_title).text = title
        itemView.findViewById<AppCompatImageView>(R.id.ivIcon1).let {
            it.loadImage(itemView.context, item.scoreIconUrl)
        }
        itemView.findViewById<TextView>(R.id.tvPrice1).text = item.salePriceDesc
        // The struck-through original price shows only when it differs from the sale price;
        // otherwise it is set to GONE so a reused view does not keep an old price.
        if (item.originalPrice != item.salePrice) {
            itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice1).visibility = View.VISIBLE
            itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice1).text = item.originalPriceDesc
        } else {
            itemView.findViewById<HorizontalLineTextView>(R.id.tvOriginalPrice1).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tvHotValue1).text = item.hotScoreStr
        // AddCartListener reads the R.id.pid tag to know which product to add.
        itemView.findViewById<LitbIconView>(R.id.iv_addCart1).setTag(R.id.position, layoutPosition)
        itemView.findViewById<LitbIconView>(R.id.iv_addCart1).setTag(R.id.pid, item.productId)
        itemView.findViewById<LitbIconView>(R.id.iv_addCart1).setOnClickListener(AddCartListener(activity,successBlock))

        // The listener is removed before isChecked is set, so restoring the saved favourite state
        // does not fire a favourite change.
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_favorite1).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.cb_favorite1).setTag(R.id.pid, item.productId ?: "")
        itemView.findViewById<CheckBox>(R.id.cb_favorite1).isChecked = item.isFavorite ?: false
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_favorite1).setOnCheckedChangeListener(FavOnCheckoutChangeListener(activity, adapterPosition))
        if (TextUtils.isEmpty(subTitle)) {
            itemView.findViewById<LinearLayout>(R.id.ll_desc).visibility = View.GONE

        } else {
            // Subtitles over 20 characters are cut to their first 20 plus an ellipsis, so a
            // 25-character subtitle shows 23 characters; one of exactly 20 is shown whole.
            if(subTitle.length >20){
                itemView.findViewById<TextView>(R.id.tv_desc).text = "${subTitle.substring(0, 20)}..."
            }else{
                itemView.findViewById<TextView>(R.id.tv_desc).text = subTitle
            }
            itemView.findViewById<LinearLayout>(R.id.ll_desc).visibility = View.VISIBLE
        }
        // super.onClick runs first, then the product page opens with the item's id.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                val context = v?.context ?: return
                ProductActivity.openActivity(context, item.productId ?: "")
            }

        })
        //其它设置
        itemView.findViewById<TextView>(R.id.ivTop1).text = "1"
        // The badge background is fixed to gold here, matching the fixed rank text "1" set just
        // above.
        itemView.findViewById<TextView>(R.id.ivTop1).setBackgroundResource(R.drawable.gold)

        // Only tags at display position 6 change the layout. They limit the name to one line and
        // show the tag image under it. These changes are reset on each bind.
        itemView.findViewById<TextView>(R.id.tvName1)?.maxLines = defaultNameMaxLines
        itemView.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel1)?.visibility = View.GONE
        // When several tags have display position 6, each one loads into the same image view in
        // turn.
        item.productTagsV2?.forEach {
            if (it.displayPosition == 6) {
                itemView.findViewById<TextView>(R.id.tvName1)?.apply {
                    maxLines = 1
                }
                itemView.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel1)?.let { image ->
                    image.visibility = View.VISIBLE
                    image.loadImageCrop(image.context, it.url)
                }
            }
        }
    }
}
