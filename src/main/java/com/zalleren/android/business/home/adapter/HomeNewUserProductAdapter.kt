/*
 * Binds new-user product cards showing the sale price, an original price only when it differs, and
 * the product image. The image is hidden when no URL exists. The card forwards clicks to itemClick
 * and the add-to-cart button to imageCallback, each with the item and the clicked view. Every bind
 * also calls onItemConvert and tags the card with a 1-based child index for tracking.
 */
package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.ui.view.HorizontalLineTextView

class HomeNewUserProductAdapter(
    data: MutableList<LayoutModule>,
    val itemClick: (View, LayoutModule) -> Unit,
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_new_user_product, data) {
    var imageCallback: (LayoutModule, View?) -> Unit = { _, _ -> }
    var onItemConvert: (LayoutModule, View?) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, itemBean: LayoutModule) {
        var tvPrice = holder.getView<TextView>(com.miniinthebox.android.R.id.tvPrice)
        tvPrice.text = itemBean.salePriceDesc.orEmpty()
        val originPrice =
            if (itemBean.salePrice == itemBean.originalPrice) "" else itemBean.originalPriceDesc.orEmpty()
        holder.getView<HorizontalLineTextView>(com.miniinthebox.android.R.id.tvOriginalPrice).text = originPrice

        val ivProductImg = holder.getView<AppCompatImageView>(R.id.iv_product_img)
        val itemImgUrl = itemBean.imgUrl.orEmpty()
        // Reset before the URL check so a recycled view drops the previous image when this item
        // has none.
        ivProductImg.visibility = View.GONE

        LogUtils.i("LITB_NEWUSER_IMG", "图片："+itemImgUrl)
        if (!TextUtils.isEmpty(itemImgUrl)) {
            ivProductImg.visibility = View.VISIBLE
            ivProductImg.loadBitmap(
                itemImgUrl,
                EImagePlaceholder.BOX_LOGO_PH
            )
        }

        holder.itemView.setOnClickListener {
            itemClick.invoke(it, itemBean)
        }


        holder.getView<AppCompatImageView>(R.id.btn_add_shopcar)
            .setOnClickListener {
                imageCallback.invoke(itemBean, it)
            }

        onItemConvert.invoke(itemBean, holder.itemView)
        // indexOf turns list index 0 into 1, and items that compare equal all get the first
        // match's index.
        TrackHooker.setTraceAreaChildIndexParam(holder.itemView, data.indexOf(itemBean) + 1)
    }
}
