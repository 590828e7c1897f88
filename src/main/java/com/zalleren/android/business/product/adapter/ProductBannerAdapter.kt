/*
 * Binds product gallery images into banner pages: each page resizes its image view, shows the
 * video badge when the image has video, loads the image URL scaled by a factor and overlays an
 * optional frame image. In mixed-SKU mode, both the page width and the scale factor come from each
 * image's own imageScale. Otherwise they come from pair.first and the shared imageScale. The
 * height is always pair.second.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.util.AppUtil

class ProductBannerAdapter(private val pair: Pair<Int, Int>, private val imageScale: Double, private val isMixSku: Boolean) : EzBannerAdapter<ProductItemEntity.ProductItemImage>() {

    /**
     * Read once, on first use, and only needed in mixed-SKU mode.
     */
    private val screeWidth by lazy {AppUtil.getScreenWidth()}

    override fun getItemLayout(position: Int) = R.layout.item_product_top_banner

    override fun bindData(helper: ItemHelper, data: ProductItemEntity.ProductItemImage) {
        val ivBanner = helper.findViewById<AppCompatImageView>(R.id.ivBanner)
        val ivVideo = helper.findViewById<AppCompatImageView>(R.id.ivVideo)
        val lp = ivBanner.layoutParams as? RelativeLayout.LayoutParams
        ivVideo.isVisible = data.hasVideo
        if (lp != null) {
            // For example, a 1080-pixel screen and an imageScale of 1.5 give a width of 720 pixels
            // minus 2dp; outside mixed-SKU mode, pair.first minus 2dp is used, so both branches
            // lose the same 2dp.
            lp.width = (if (isMixSku) {
                screeWidth / data.imageScale
            }else {
                pair.first
            }).toInt() - 2.getDp()
            lp.height = pair.second
        }
        ivBanner.layoutParams = lp
        // Mixed-SKU banners use each image's own scale
        val scale = if (isMixSku) data.imageScale else imageScale
        val url = data.scaleImage(scale)
        LogUtils.d("banner url==>", url)
        val placeholder = EImagePlaceholder.BIG_LOGO_PH
        val frameUrl = data.atmosphereBox?.square
        // Load real image
        if(scale ==1.35){
            ivBanner.loadBitmap(url, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        }else{
            ivBanner.loadBitmap(url, placeholder, ImageView.ScaleType.CENTER_CROP)
        }

        val mFrameIV : ImageView? = helper.findViewById<ImageView>(R.id.iv_frame)
        if (mFrameIV != null){
            // The frame view is hidden first, so a bound view only shows a frame when this image
            // has a non-blank frame URL.
            mFrameIV.visibility = View.GONE
            if (!frameUrl.isNullOrBlank()){
                mFrameIV.visibility = View.VISIBLE
                Glide.with(mFrameIV).asBitmap().load(frameUrl).dontAnimate().into(mFrameIV)
            }
        }
    }

}
