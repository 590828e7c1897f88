/*
 * Binds a mixed flash-deal list whose itemType, taken from FlashProductListEnum ordinals, picks
 * one of three layouts: a countdown header, an ad image or a product card. The header and the
 * card's buy button both depend on flashState, which the owner sets to true for buying or false
 * for reminders, or leaves null. Taps are only reported through remindMeCallback and
 * buyNowCallback, so the adapter changes no data itself. Holders are recycled, so the header and
 * card branches set every view property they may have changed on an earlier bind.
 */
package com.zalleren.android.business.flash

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.flash.AdvertisingEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductListEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.GlideImageLoader

/**
 * Starts with no data; the owner supplies the list later, and LoadMoreModule adds the library's
 * load-more support.
 */
class FlashDealProductsAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
    LoadMoreModule {

    private var mImageLoader: GlideImageLoader =
        GlideImageLoader(AppUtil.getAppContext(), R.drawable.cateloading)
    /**
     * Null, true and false each lead to a different button state in convert. Null hides the header
     * and shows every in-stock card as sold out.
     */
    var flashState: Boolean? = null
    var remindMeCallback: (FlashDealProductInfoItem) -> Unit = {}
    /**
     * Receives the holder's adapter position, read at tap time, together with the tapped item.
     */
    var buyNowCallback: (Int, FlashDealProductInfoItem) -> Unit = { _, _ -> }
    var countDownEndCallback: () -> Unit = {}
    var selectedFlashCategoryInfo: Pair<Int, String> = Pair(0, "")

    init {
        // Item types must equal these ordinals. convert handles HEADER and AD by ordinal and
        // treats every other type as a product card.
        addItemType(FlashProductListEnum.HEADER.ordinal, R.layout.item_flash_deal_end_time)
        addItemType(FlashProductListEnum.NORMAL.ordinal, R.layout.item_flash_deal)
        addItemType(FlashProductListEnum.AD.ordinal, R.layout.item_flash_deal_ad)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            FlashProductListEnum.HEADER.ordinal -> {
                val headerLl = holder.getView<LinearLayout>(R.id.llHeader)
                // The header is shown only when flashState is true and the item is a
                // FlashDealItemEntity; any other header item is collapsed.
                if (flashState == true && item is FlashDealItemEntity) {
                    // Shows only the first element of the pair that flashCountDownFormat returns
                    // for the item's two countdown values.
                    holder.setText(
                        com.miniinthebox.android.R.id.tvCountDownTips,
                        flashCountDownFormat(
                            item.countdownToStart,
                            item.countdownToEnd,
                            context
                        ).first
                    )
                    headerLl.visibility = View.VISIBLE
                    // New WRAP_CONTENT params are set because a recycled holder may still have the
                    // 2-pixel height set by the collapsed branch.
                    val layoutParam = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    headerLl.layoutParams = layoutParam

                } else {
                    val layoutParam = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParam.height = 2
                    headerLl.layoutParams = layoutParam
                    headerLl.visibility = View.GONE
                }
            }
            FlashProductListEnum.AD.ordinal -> {
                // An AD-type item that is not an AdvertisingEntity is left unbound.
                if (item is AdvertisingEntity) {
                    val ivAd = holder.getView<AppCompatImageView>(R.id.ivAd)
                    mImageLoader.loadImage(item.adGifUrl, ivAd)
                }
            }
            else -> {
                if (item is FlashDealProductInfoItem) {
                    val ivThumb = holder.getView<AppCompatImageView>(R.id.ivThumb)
                    val ivLabel = holder.getView<AppCompatImageView>(R.id.ivLabel)
                    mImageLoader.loadImage(item.imageUrlDto?.smallImageUrl, ivThumb)
                    // Hidden first so that a label from an earlier item does not linger. Trimming
                    // makes a tag url of only whitespace count as empty, so no label is shown for
                    // it.
                    ivLabel.visibility = View.GONE
                    val url = item.tagUrl?.trim()
                    if (url?.isEmpty() == false) {
                        ivLabel.visibility = View.VISIBLE
                        mImageLoader.loadImage(url, ivLabel)
                    }
                    val tvProductName = holder.getView<AppCompatTextView>(R.id.tvProductName)
                    tvProductName.text = item.productName
                    //剩余库存
                    val tvProgress = holder.getView<AppCompatTextView>(R.id.tvProgress)
                    val leftStockText = context.getString(R.string.flash_channel_left)
                    // A null remainStock is shown as 0. Exactly one unit left turns the text red;
                    // every other count, including 0, uses cor_333333.
                    tvProgress.text = String.format(leftStockText, item.remainStock ?: 0)
                    if (item.remainStock == 1) {
                        tvProgress.setTextColor(ContextCompat.getColor(context, R.color.red))
                    } else {
                        tvProgress.setTextColor(ContextCompat.getColor(context, R.color.cor_333333))
                    }

                    val tvPrice = holder.getView<AppCompatTextView>(com.miniinthebox.android.R.id.tvPrice)
                    // The sale price and list price are formatted with the item's currency by the
                    // textSymbol helpers; a null price is passed as an empty string.
                    textSymbolLeftPrice(tvPrice, item.currency, item.salePrice ?: "")

                    val tvDiscountPrice = holder.getView<HorizontalLineTextView>(R.id.tvDiscountPrice)
                    textSymbolPrice(tvDiscountPrice, item.currency, item.listPrice ?: "")
                    tvProductName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red))

                    val btnBuy = holder.getView<AppCompatTextView>(R.id.btnBuy)
                    // Restores the enabled default style before branching, since a recycled button
                    // may still be disabled, grey or using the reminder-set background.
                    btnBuy.apply {
                        isEnabled = true
                        background =
                            ContextCompat.getDrawable(context, R.drawable.selected_flash_deal_submit)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    }

                    // A card can be acted on only when remainStock is above 0 and saleStatus is
                    // exactly true. Example: remainStock 3, saleStatus true, flashState false and
                    // remindStatus true gives the Cancel label with the set background and
                    // color_e33124 text. remainStock 0 always gives the disabled sold-out state.
                    btnBuy.text = if ((item.remainStock ?: 0) > 0 && item.saleStatus == true) {
                        when (flashState) {
                            true -> {
                                // The position is read when the button is tapped, so it reflects
                                // any moves made since binding.
                                btnBuy.setOnClickListener { _ ->
                                    buyNowCallback.invoke(holder.adapterPosition, item)
                                }
                                context.getString(R.string.flash_channel_buy_now)
                            }
                            false -> {
                                btnBuy.setOnClickListener { _ ->
                                    remindMeCallback.invoke(item)
                                }
                                // remindStatus true means a reminder is already set, so the button
                                // offers Cancel. Either way a tap calls remindMeCallback, and the
                                // presenter's fetchRemind sends the inverted status.
                                if (item.remindStatus) {
                                    btnBuy.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.selected_flash_deal_submit_set
                                    )
                                    btnBuy.setTextColor(ContextCompat.getColor(context, R.color.color_e33124))
                                    context.getString(R.string.Cancel)
                                } else {
                                    context.getString(R.string.flash_channel_remind_me)
                                }
                            }
                            else -> {
                                // A null flashState disables the button and greys the name and
                                // price, just as the out-of-stock path below does.
                                btnBuy.isEnabled = false
                                tvProductName.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                                context.getString(R.string.flash_channel_sold_out)
                            }
                        }
                    } else {
                        btnBuy.isEnabled = false
                        tvProductName.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                        context.getString(R.string.flash_channel_sold_out)
                    }
                }
            }
        }
    }
}
