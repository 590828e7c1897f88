/*
 * Binds flash-sale product rows in a RecyclerView adapter that switches between a grid card layout
 * and a list row layout according to the global ProductStyleManager style. Both item providers
 * hand their work to one shared routine in the companion object. That routine fills the image, tag
 * icon, name, discount badge, stock text and price, attaches an analytics event tag, and then
 * works out the button state. The button state depends on remaining stock, saleStatus and the
 * flashState flag: false shows a remind button, true enables buying, and null or no stock greys
 * the row out.
 */
package com.zalleren.android.business.flash.alias.category

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.extensions.textSymbolLeftPrice

/**
 * flashState, tabIndex and categoryEn are copied into the providers once, in init, so reassigning
 * these var properties later does not change what rows show or report.
 */
class FlashProductAdapter(
    var tabIndex: Int, 
    var categoryEn: String, 
    var flashState: Boolean? = null
) : BaseProviderMultiAdapter<MultiItemEntity>(),
    LoadMoreModule {

    /**
     * Registered under the GRID ordinal, so it binds rows whenever getItemType reports grid style;
     * it uses the card layout.
     */
    class ProductCardProvider(
        private val flashState: Boolean?,
        private val tabIndex: Int,
        private val categoryEn: String,
        override val itemViewType: Int = ProductStyleManager.StyleEnum.GRID.ordinal,
        override val layoutId: Int = R.layout.item_flash_product_card_layout
    ) : BaseItemProvider<MultiItemEntity>() {

        /**
         * Only passes its own itemViewType and copied settings through, so card and list rows
         * share one binding path.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindItemData(item, helper, flashState, itemViewType,tabIndex,categoryEn)
        }
    }

    /**
     * Registered under the LIST ordinal with the list layout; it has the same binding as the card
     * provider and differs only in type and layout.
     */
    class ProductListProvider(
        private val flashState: Boolean?,
        private val tabIndex: Int,
        private val categoryEn: String,
        override val layoutId: Int = R.layout.item_flash_product_list_layout,
        override val itemViewType: Int = ProductStyleManager.StyleEnum.LIST.ordinal
    ) : BaseItemProvider<MultiItemEntity>() {

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindItemData(item, helper, flashState, itemViewType,tabIndex,categoryEn)
        }
    }

    /**
     * Both providers must be registered, because getItemType can return either ordinal and a type
     * with no provider has nothing to inflate.
     */
    init {
        addItemProvider(
            ProductListProvider(
                flashState, tabIndex, categoryEn
            )
        )
        addItemProvider(
            ProductCardProvider(
                flashState, tabIndex, categoryEn
            )
        )
    }

    /**
     * Ignores data and position, so every row gets the same type, read from the style setting at
     * the moment the row's type is asked for.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return ProductStyleManager.getStyle().ordinal
    }

    companion object {

        /**
         * Items that are not FlashDealProductInfoItem are skipped entirely and their holder keeps
         * whatever it showed before.
         */
        private fun bindItemData(
            item: MultiItemEntity,
            holder: BaseViewHolder,
            flashState: Boolean?,
            viewType: Int,
            tabIndex: Int,
            categoryEn: String
        ) {
            val context = holder.itemView.context
            if (item is FlashDealProductInfoItem) {
                // The add-to-cart event tag is set only when remainStock is not exactly 0; a null
                // stock still gets the tag.
                if(item.remainStock!=null &&item.remainStock==0) {
                    //no-op
                } else {
                    holder.itemView.setTag(
                        R.id.eventTag,
                        ReportUtils.createFlashSalePageEvent(
                            tabIndex,
                            categoryEn,
                            "product_addtocart",
                            ApiUtils.absolutePositionString(holder, 1),
                            item.productId.toString()
                        )
                    )
                }

                val productIv: AppCompatImageView = holder.getView(R.id.iv_product)
                with(ProductPhotoHelper) {
                    loadCombineBitmap(
                        productIv, item.imageUrlDto?.smallImageUrl,
                        item.atmosphereBox?.square,
                        if (ProductStyleManager.isListStyle()) EImagePlaceholder.BOX_LOGO_PH else EImagePlaceholder.SMALL_LOGO_PH,
                    )
                }
                val flashIv: ImageView = holder.getView<AppCompatImageView>(R.id.iv_tag)
                // A null or empty tag URL hides the icon, so a recycled row does not keep an
                // earlier product's tag.
                if (item.tagUrl.isNullOrEmpty()) {
                    flashIv.visibility = View.GONE
                } else {
                    flashIv.visibility = View.VISIBLE
                    flashIv.loadImage(
                        context,
                        item.tagUrl
                    )
                }
                holder.setText(R.id.tv_name, item.productName)
                holder.setText(R.id.tv_price, item.salePrice)

                val llDiscount = holder.getView<RelativeLayout>(R.id.llDiscount)
                val tvDiscount: TextView = holder.getView<AppCompatTextView>(R.id.tvDiscount)

                // Example: offNum 30 shows the badge as "-30%"; 0 or a negative value hides both
                // the badge container and its text.
                if(item.offNum > 0) { // off_num
                    llDiscount.visibility = View.VISIBLE
                    tvDiscount.text = "-${item.offNum}%"
                    tvDiscount.visibility = View.VISIBLE
                } else {
                    llDiscount.visibility = View.GONE
                    tvDiscount.visibility = View.GONE
                }

                // Example: stock 1 puts a red "1" into the left-count string; stock 0 in grid
                // style shows a grey sold-out label; stock 5 fills in plain "5"; null is treated
                // as "0". In list style, stock 0 falls through to the plain "0" branch.
                var formatLeftCount = if(item.remainStock == 1) {
                    context.getString(R.string.flash_channel_left_s).format(
                        "<font color=#e33124>${item.remainStock}</font>"
                    )
                }else if(ProductStyleManager.isListStyle().not() && item.remainStock == 0 ){
                    "<font color=#999999>${context.getString(R.string.flash_channel_sold_out)}</font>"
                }else {
                    context.getString(R.string.flash_channel_left_s).format(
                        (item.remainStock ?: 0).toString()
                    )
                }
                // Parsing as HTML is needed so that the font-color tags above become colored spans
                // rather than literal text.
                val htmlString = HtmlCompat.fromHtml(formatLeftCount, HtmlCompat.FROM_HTML_MODE_COMPACT)
                holder.setText(R.id.tv_left,htmlString)


                // This replaces the plain salePrice set on tv_price earlier with text that
                // includes the currency; a null price becomes an empty string.
                val priceView: AppCompatTextView = holder.getView(R.id.tv_price)
                priceView.textSymbolLeftPrice(
                    item.currency,
                    item.salePrice ?: ""
                )

                ProductTagsHelper.handleFlashSalePriceView(
                    priceView
                )
                val btnRemind: TextView = holder.getView(R.id.btn_remind)
                val btnBuy: TextView = holder.getView(R.id.btn_buy)
                // Only grid cards with ConstraintLayout params are resized: 60x80 dp, start
                // padding of 100 raw pixels, a cart drawable at the bottom and a 10 dp top margin.
                if (btnBuy.layoutParams is ConstraintLayout.LayoutParams &&  !ProductStyleManager.isListStyle()) {
                    val layoutParams = btnBuy.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = 60.getDp()
                    layoutParams.height = 80.getDp()
                    btnBuy.setPaddingRelative(
                        100,0,0,0
                    )
                    btnBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,null,null, ContextCompat.getDrawable(
                            context,
                            R.drawable.selector_flash_cart
                        )
                    )

                    layoutParams.topMargin = 10.getDp()
                }

                // Must run after the price view is styled, because soldOut recolors the price and
                // clears its compound drawables.
                refreshBtnStatus(
                    btnBuy, btnRemind, priceView, holder, viewType, item, flashState
                )
            }
        }

        /**
         * It first resets to the buying state (group shown, remind hidden), so each branch below
         * only needs to change what differs for a recycled holder.
         */
        private fun refreshBtnStatus(
            btnBuy: TextView,
            btnRemind: TextView,
            tvPrice: TextView,
            holder: BaseViewHolder,
            viewType: Int,
            item: FlashDealProductInfoItem,
            flashState: Boolean?
        ) {
            val context = btnBuy.context
            holder.itemView.findViewById<Group>(R.id.group_buy)?.visibility = View.VISIBLE
            btnRemind.visibility = View.GONE
            val tvDiscount = holder.itemView.findViewById<TextView>(R.id.tvDiscount)
            // A product counts as on sale only with stock above zero and saleStatus exactly true;
            // a null stock counts as 0, and a null saleStatus counts as not on sale.
            if ((item.remainStock ?: 0) > 0 && item.saleStatus == true) {
                //销售中
                var color = ContextCompat.getColor(context, R.color.color_e33124)
                // When flashState is false, the buy group is swapped for the remind button. If
                // remindStatus is already set, it shows an outlined Cancel; otherwise it shows a
                // filled remind-me button.
                if (flashState == false) {
                    //预告状态
                    holder.itemView.findViewById<Group>(R.id.group_buy)?.visibility = View.GONE
                    btnRemind.visibility = View.VISIBLE
                    if (item.remindStatus) {
                        btnRemind.setBackgroundResource(R.drawable.shape_rect_radius4_e33124_soild_white)
                        val textColor = ContextCompat.getColor(context, R.color.color_e33124)
                        btnRemind.setTextColor(textColor)
                        btnRemind.setText(R.string.Cancel)
                    } else {
                        btnRemind.setBackgroundResource(R.drawable.shape_bg_pay_corner_e33124)
                        btnRemind.setTextColor(Color.WHITE)
                        btnRemind.setText(R.string.flash_channel_remind_me)
                    }
                    tvPrice.setTextColor(color)
                } else if (flashState == true) {
                    //活动中
                    tvPrice.setTextColor(color)
                    btnBuy.isEnabled = true

                    // Only list rows carry a text label; grid cards rely on the cart drawable set
                    // during binding.
                    if (ProductStyleManager.isListStyle()) {
                        btnBuy.setText(R.string.flash_channel_buy_now)
                    }
                    holder.setGone(R.id.group_buy, false)
                } else {
                    // A null flashState means neither preview nor active, so even an in-stock item
                    // is shown as sold out.
                    soldOut(btnBuy,tvPrice,viewType,tvDiscount)
                }
            } else {
                soldOut(btnBuy,tvPrice,viewType,tvDiscount)
            }
        }

        /**
         * It disables buying, turns the price grey, strips its compound drawables and hides the
         * discount text. Only list rows change the button label, because grid buttons show no
         * text.
         */
        private fun soldOut(btnBuy: TextView, tvPrice: TextView, viewType: Int,tvDiscount: TextView) {
            val context= btnBuy.context
            btnBuy.isEnabled = false
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            //销售完/预告结束
            tvPrice.setCompoundDrawables(null, null, null, null)
            tvDiscount.visibility = View.GONE
            if (ProductStyleManager.isListStyle()) {
                btnBuy.setText(R.string.flash_channel_sold_out)
            }
        }
    }
}
