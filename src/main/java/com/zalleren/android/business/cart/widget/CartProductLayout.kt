/*
 * Renders one cart line item into an inflated row and sends every user action back through a
 * single callback. bindData fills the cover, title, SKU, price, stock and quantity views from a
 * CartEntity.CartItem. It then takes one of two paths. For an invalid product, the only action
 * left is Remove and the other controls are disabled. For a valid product, it wires selection, SKU
 * editing, quantity changes, long-press removal and navigation to the detail page. Each action
 * calls selectCallback with a CartItemModifyType, the current checkbox state and the item, so the
 * caller decides what changes. Quantity changes reach the same callback through a
 * QuantityChangeListener, which reads cbSelect from this layout.
 */
package com.zalleren.android.business.cart.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.DimShapeImageView
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.cart.CartTrackHelper
import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.widget.NewUserTagView
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.util.VerticalImageSpan

/**
 * screenName comes before context, so there is no (Context, AttributeSet) constructor and the view
 * cannot be inflated from XML. It must be created in code. screenName is used only as the screen
 * name passed to click tracking.
 */
class CartProductLayout @JvmOverloads constructor(
    private val screenName: String,
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val ivCover: DimShapeImageView
    private val tvTitle: AppCompatTextView
    private val tvSku: AppCompatTextView
    private val tvTips: AppCompatTextView
    private val tvSalePrice: AppCompatTextView
    private val tvPreSaleLabel: AppCompatTextView
    private val tvOutOfStock: AppCompatTextView
    private val qtyView: QuantityLayout
    private val tvMemberShipPrice: AppCompatTextView
    private val tvOriginalPrice: AppCompatTextView
    private val clSalePrice: ConstraintLayout
    private val qtyMsg: TextView
    private val tvNewUserTag: NewUserTagView
    /**
     * Internal so that QuantityChangeListener can read the checkbox state when it reports quantity
     * changes.
     */
    internal val cbSelect: AppCompatCheckBox

    init {
        // Inflating with this as the root attaches the row's children to this FrameLayout, which
        // lets the findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.item_cart_product, this)
        cbSelect = findViewById(R.id.cbSelect)
        ivCover = findViewById(R.id.ivCover)
        tvTitle = findViewById(R.id.tvTitle)
        tvSku = findViewById(R.id.tvSku)
        tvTips = findViewById(R.id.tvTips)
        tvSalePrice = findViewById(R.id.tvSalePrice)
        tvPreSaleLabel = findViewById(R.id.tvPreSaleLabel)
        tvOutOfStock = findViewById(R.id.tvOutOfStock)
        qtyView = findViewById(R.id.qtyView)
        tvMemberShipPrice = findViewById(R.id.tvMemberShipTips)
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice)
        clSalePrice = findViewById(R.id.clSalePrice)
        qtyMsg = findViewById(R.id.qtyMsg)
        tvNewUserTag = findViewById(R.id.tv_new_tag)
    }

    /**
     * index is the row position. It is used to build the page reference code, is passed to the
     * product page and is sent with the click tracking.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(
        index: Int,
        item: CartEntity.CartItem,
        selectCallback: (
            itemModifyType: CartItemModifyType,
            isChecked: Boolean,
            item: CartEntity.CartItem,
            longPressRemove: Boolean
        ) -> Unit
    ) {
        // opens the product detail page and tracks the click
        val clickListener = View.OnClickListener { v ->
            val prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.10.740.", index)
            ProductActivity.openActivity(
                context,
                item.itemId.toString(),
                "",
                prmCode,
                index
            )
            CartTrackHelper.clickProductDetail(screenName, item, index)
            TrackHooker.traceRootParam(v)
        }
        // When a product design exists, its main image replaces the thumbnail. If the design has
        // no main image, the URL becomes an empty string and the thumbnail is not used.
        var url = item.thumbnailImgUrl
        if (item.productDesign != null) {
            url = item.productDesign?.mainImageUrl ?: ""
        }
        ivCover.loadBitmap(url, EImagePlaceholder.BOX_LOGO_PH)
        tvTitle.text = item.itemTitle ?: ""

        val skuAttr = item.showSelectSkuAttr()
        // A design id gives a right arrow because, on the valid path, tapping the SKU opens the
        // custom design page. Without one, a down arrow is shown and tapping asks the caller for
        // SKU selection.
        if (!item.productDesign?.designId.isNullOrEmpty()) {
            tvSku.setDrawableRight(R.drawable.ic_cart_arrow_right)
        } else {
            tvSku.setDrawableRight(R.drawable.cart_sku_arror_down)
        }
        // The SKU row is hidden when showSelectSkuAttr returns an empty string.
        tvSku.visibility = if (skuAttr.isNotEmpty()) View.VISIBLE else View.GONE
        tvSku.text = skuAttr
        tvSku.contentDescription = skuAttr

        // For an invalid product, row clicks are detached, the title may use two lines and the
        // sale price slot becomes a Remove action. Quantity and SKU are hidden, the checkbox is
        // disabled with an unavailable icon and the title turns grey.
        if (item.isInvalidProduct) {
            qtyMsg.visibility = View.GONE
            tvOriginalPrice.visibility = View.GONE
            tvTitle.maxLines = 2
            setOnClickListener(null)
            tvSalePrice.typeface = Typeface.DEFAULT
            tvSalePrice.text = context.getString(R.string.Remove)
            tvSalePrice.setOnClickListener {
                selectCallback.invoke(CartItemModifyType.REMOVE_CLICK, cbSelect.isChecked, item, false)
            }
            // The tip shows for any non-empty saleStatus. Only "OOS" and "DEL" map to messages, so
            // any other status shows the tip view with empty text.
            tvTips.visibility = if (item.saleStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTips.text = when (item.saleStatus) {
                "OOS" -> context.getString(R.string.OutOfStock)
                "DEL" -> context.getString(R.string.sorry_we_no_longer_carry)
                else -> ""
            }
            qtyView.visibility = View.GONE
            tvSku.visibility = View.GONE
            cbSelect.isEnabled = false
            cbSelect.setDrawableLeft(R.drawable.vector_cart_check_unavailable)
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        } else {
            // Matches a new-user discount anywhere in the list. The tag further down checks only
            // the first discount.
            val isNewUser = item.discounts?.find { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type }
            // A MAX purchase limit always shows qtyMsg with qtyErrorMessage. The new-user case
            // shows it only when that message is non-empty.
            if (item.purchaseLimitTypes?.contains(PurchaseLimitType.MAX) == true) {
                qtyMsg.visibility = View.VISIBLE
                qtyMsg.text = item.qtyErrorMessage
            } else if (isNewUser != null && !item.qtyErrorMessage.isNullOrEmpty()) {
                qtyMsg.visibility = View.VISIBLE
                qtyMsg.text = item.qtyErrorMessage
            } else {
                qtyMsg.visibility = View.GONE
            }

            tvTitle.maxLines = 1
            setOnClickListener(clickListener)
            // Long press sends REMOVE_CLICK with longPressRemove true. Returning true consumes the
            // event, so the row click does not also fire.
            setOnLongClickListener {
                selectCallback.invoke(
                    CartItemModifyType.REMOVE_CLICK, cbSelect.isChecked, item, true
                )
                return@setOnLongClickListener true
            }

            // A null checked value is treated as unchecked.
            cbSelect.isChecked = item.checked ?: false
            // A checkbox toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            cbSelect.setOnClickListener {
                selectCallback.invoke(
                    CartItemModifyType.CHECKED, cbSelect.isChecked, item, false
                )
            }
            if (!item.productDesign?.designId.isNullOrEmpty()) {
                tvSku.setOnClickListener {
                    WebUrlManager.openCustomDesign(
                        context as? Activity, item.itemId.toString(), item.productDesign?.designId
                    )
                }
            } else {
                tvSku.setOnClickListener {
                    selectCallback.invoke(CartItemModifyType.SKU_CLICK, cbSelect.isChecked, item, false)
                }
            }
            // For a presale item, only the presale label is set and tvOutOfStock is left as it
            // was. Otherwise the low-stock note shows when stock is 5 or less, with null counted
            // as 0. For example, stock 3 shows the note with "3", while stock 6 hides it.
            if (item.productPresellInfo != null) {
                tvPreSaleLabel.visibility = View.VISIBLE
            } else {
                tvPreSaleLabel.visibility = View.GONE
                tvOutOfStock.visibility =
                    if ((item.stockQuantity ?: 0) > 5) View.GONE else View.VISIBLE
                tvOutOfStock.text = String.format(
                    context.getString(R.string.only_eft), (item.stockQuantity ?: 0).toString()
                )
            }
            val salePrice = item.salePrice ?: 0.0
            // The reference price is listingPrice when it is positive, otherwise originalPrice,
            // with nulls read as 0. For example, listing 0 and original 25 gives 25.
            val price = if ((item.listingPrice ?: 0.0) > 0.0) {
                item.listingPrice ?: 0.0
            } else item.originalPrice ?: 0.0

            tvMemberShipPrice.visibility =
                if (item.isChannel == true) View.VISIBLE else View.GONE
            // Flash-sale items get the flash icon and primary colour. This branch does not update
            // the struck-through price or the price-drop tip.
            if (item.newProductFlashInfoRef != null) {
                tvSalePrice.setDrawableLeft(R.drawable.vector_cart_ic_flashsale)
                tvSalePrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                // The struck-through price shows only for checked, non-presale items priced below
                // the reference. A checked item with salePrice >= price hides it.
                if (item.checked == true && item.productPresellInfo == null) {
                    if (salePrice < price) {
                        tvOriginalPrice.visibility = View.VISIBLE
                        tvOriginalPrice.text = price.textSymbolPrice(item.currency ?: "")
                    } else {
                        tvOriginalPrice.visibility = View.GONE
                    }
                } else {
                    tvOriginalPrice.visibility = View.GONE
                }
                // A positive priceReductionAfterAdded shows the tip formatted with that amount.
                // For example, 2.5 shows 2.5 in the item's currency, and 0 or null hides the tip.
                val priceDropAmount = item.priceReductionAfterAdded ?: 0.0
                tvTips.visibility = if (priceDropAmount > 0) View.VISIBLE else View.GONE
                if (priceDropAmount > 0) {
                    tvTips.text = String.format(
                        context.getString(R.string.price_drop_tips),
                        priceDropAmount.textSymbolLeftPrice(item.currency)
                    )
                }
                // Reads the visibility set just above, so it must stay after that block. The
                // colour is primary when a struck-through price is visible, otherwise dark grey.
                tvSalePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tvOriginalPrice.visibility == View.VISIBLE) R.color.colorPrimary else
                            R.color.color_333333
                    )
                )
            }
            tvSalePrice.text = salePrice.textSymbolLeftPrice(item.currency ?: "")
            // For a same-day item, the title is rebuilt as a spannable with a leading space. When
            // the new shipping rule also applies, two more spaces are prepended and index 0
            // becomes the shipping icon. For example, "Mug" becomes "   Mug" with the icon on the
            // first character.
            if (item.isShipIn24) {
                val pSpace = if (item.showNewShippingRule == true) "  " else ""
                val sbBuilder = SpannableStringBuilder(pSpace)
                sbBuilder.append(" ${item.itemTitle ?: ""}")
                if (item.showNewShippingRule == true) {
                    val drawable = context.resources.getDrawable(R.drawable.icon_shipping_fee_cart)
                    drawable.setBounds(0, 0, getDp(18), getDp(18))//need dp->px
                    // The span covers only index 0, so the image replaces that single space
                    // character.
                    sbBuilder.setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                tvTitle.text = sbBuilder
            } else {
                // Otherwise the title is replaced only when the shipping icon is shown. The first
                // of the two spaces carries the icon and the second leaves a gap. Without the
                // rule, the plain title set earlier stays.
                if (item.showNewShippingRule == true) {
                    val drawable = context.resources.getDrawable(R.drawable.icon_shipping_fee_cart)
                    drawable.setBounds(0, 0, getDp(18), getDp(18))
                    val verticalImageSpan = VerticalImageSpan(drawable)
                    val sbBuilder = SpannableStringBuilder("  ${item.itemTitle ?: ""}")
                    sbBuilder.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvTitle.text = sbBuilder
                }
            }
            // Runs after the other colour settings, so red overrides the flash-sale, primary or
            // grey colour whenever the first discount is a new-user discount.
            if (item.discounts?.firstOrNull()?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type) {
                tvNewUserTag.visibility = View.VISIBLE
                tvSalePrice.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                tvNewUserTag.visibility = View.GONE
            }
            // The maximum is the smaller of stock and qtyOrderMax, with nulls read as 0. For
            // example, stock 10 and max 5 gives 5, stock 3 and max 5 gives 3, and both null gives
            // 0.
            val maxQty = if ((item.stockQuantity ?: 0) <= (item.qtyOrderMax ?: 0))
                item.stockQuantity ?: 0 else item.qtyOrderMax ?: 0
            qtyView.setQuantity(
                item.itemQty ?: 1, item.qtyOrderMin ?: 0, maxQty
            )
            // The listener gets this layout so it can read cbSelect at the moment the quantity
            // changes.
            qtyView.addOnQuantityChanged(QuantityChangeListener(item, selectCallback, this))
        }
    }
}
