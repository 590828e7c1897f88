/*
 * Binds one row of a list of products that can no longer be bought, with two modes chosen by
 * isEditStatus. In edit mode the row shows a checkbox, and tapping the row toggles it. Otherwise
 * the row shows a delete icon, and tapping the row opens the product page. Images, tags, title and
 * prices come from the item that RecommendProductPresenter maps from the ProductInfo. The owner
 * sets the three callbacks and isEditStatus before bindProduct, and the checkbox writes the
 * selection back into info.is_selected.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class InvalidProductViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

  /**
   * Filled once in init and passed unchanged to ProductTagsHelper on every bind.
   */
  private val labelViews = HashMap<Int, AppCompatImageView>()
  /**
   * Read both during bind and at click time, so the owner must rebind rows after changing it or
   * the visible controls will not match the click behavior.
   */
  var isEditStatus = false
  /**
   * Called with the item_id and the new checked state whenever the checkbox changes in edit mode.
   */
  var onItemChecked: (String, Boolean) -> Unit = { _, _ -> }
  var onLongClick: (String) -> Unit = {}
  var onItemRemove: (String) -> Unit = {}

  constructor(viewGroup: ViewGroup) : this(
    LayoutInflater.from(viewGroup.context)
      .inflate(R.layout.item_favorite_invalid, viewGroup, false)
  )

  init {
    // Keys are the tag positions understood by ProductTagsHelper
    labelViews[1] =
      itemView.findViewById(R.id.ivTopLabel)
    labelViews[2] =
      itemView.findViewById(R.id.ivRightTopLabel)
    labelViews[8] =
      itemView.findViewById(R.id.ivBottomLabel)
    labelViews[3] =
      itemView.findViewById(R.id.ivRightBottomLabel)
  }

  fun bindProduct(info: ProductInfo) {
    val productImage = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
    val productItem = RecommendProductPresenter().mapperItem(info)
    if (isEditStatus) {
      itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
      // Removing the listener before setting isChecked stops a recycled listener from reporting
      // the previous item's id for this item's state.
      itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
      itemView.findViewById<CheckBox>(R.id.radioButton).isChecked = info.is_selected
      itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener { _, isSelected ->
        onItemChecked(info.item_id, isSelected)
        // The callback runs before is_selected changes, so any code in it that reads info still
        // sees the old value.
        info.is_selected = isSelected
      }
      itemView.findViewById<LitbIconView>(R.id.iv_delete).visibility = View.GONE
    } else {
      // Leaving edit mode clears the selection, so the row starts unchecked the next time edit
      // mode is entered.
      info.is_selected = false
      itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE
      itemView.findViewById<LitbIconView>(R.id.iv_delete).visibility = View.VISIBLE
      itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
    }

    itemView.setOnLongClickListener {
      onLongClick(info.item_id)
      // Returning true consumes the long press, so the normal click listener does not also fire.
      return@setOnLongClickListener true
    }

    val recommendBoxResInfo = productItem.mainImageInfo
    val atmosphereBox = productItem.atmosphereBox
    // The square frame at a 1:1 ratio is the default. A main image whose typeShapeEnum is
    // "RECTANGLE" switches to the rectangle frame at 3:4.
    var recommendFrame: String? = atmosphereBox?.square
    var shapeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE
    var ratio = "1:1"
    if (recommendBoxResInfo?.typeShapeEnum == "RECTANGLE") {
      recommendFrame = atmosphereBox?.rectangle
      shapeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
      ratio = "3:4"
    }
    ImagePlaceholderHelper.updateImageRatio(
      itemView.findViewById<View>(com.miniinthebox.android.R.id.cvProduct),
      ratio
    )
    ProductPhotoHelper.loadCombineBitmap(
      productImage,
      recommendBoxResInfo?.imgUrl,
      recommendFrame,
      EImagePlaceholder.BOX_LOGO_PH,
      shapeEnum,
      ImageView.ScaleType.CENTER_CROP
    )

    itemView.findViewById<AppCompatTextView>(R.id.tvName)?.maxLines = 2
    ProductTagsHelper.handleProductTags(labelViews, productItem.productTagsV2)
    // If the title has no text content, the name is set to empty.
    productItem.title?.let {
      itemView.findViewById<AppCompatTextView>(R.id.tvName).text = it.textInfo?.content ?: ""
    }
    itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)?.text = productItem.salePriceDesc
    itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text =
      productItem.originalPriceDesc
    // The struck-through original price is hidden when it equals the sale price, for example when
    // both are 9.99.
    itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.visibility =
      if (productItem.originalPrice == productItem.salePrice) View.GONE else View.VISIBLE


    itemView.findViewById<LitbIconView>(R.id.iv_delete).setOnClickListener {
      onItemRemove(info.item_id)
    }

    // Any other status, including null, shows "Sold out".
    itemView.findViewById<TextView>(R.id.tips).text =
      if (info.item_status == "outofstock") "Out of stock" else "Sold out"

    itemView.setOnClickListener(object : ReportOnClickListener() {

      override fun onClick(v: View?) {
        super.onClick(v)
        if (!isEditStatus) {
          ProductActivity.openActivity(itemView.context, productItem.productId.toString())
          TrackHooker.tracePageId(v?.context, "0")
        } else {
          // In edit mode a row tap clicks the checkbox, which toggles it and fires the change
          // listener set above.
          itemView.findViewById<CheckBox>(R.id.radioButton).performClick()
        }
      }
    })
  }

}
