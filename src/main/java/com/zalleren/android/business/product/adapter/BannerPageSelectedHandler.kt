/*
 * Page-selected callback for the product banner that stores the position on the model and passes
 * the image at that position to the adapter's banner listener. For mixed-SKU banners it also
 * rebuilds the page transformer, deriving the margin from the screen width and that image's scale.
 */
package com.zalleren.android.business.product.adapter

import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.transformer.MultiplePagerScaleInTransformer
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.entity.product.ProductItemEntity

/**
 * 记录选中位置，通知监听者，并在混合SKU时调整页面缩放。
 */
internal class BannerPageSelectedHandler(
    private val item: ProductBannerModel,
    private val imageList: List<ProductItemEntity.ProductItemImage>,
    private val adapter: com.zalleren.android.business.product.adapter.ProductAdapter,
    private val ezBanner: EzBannerView,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        item.selectPosition = position
        // Out-of-range positions yield null, so only the position is stored.
        val selectedImage = imageList.getOrNull(position)
        selectedImage?.let {
            adapter.bannerChangeListener?.invoke(it)
            if (item.isMixSku) {
                // For example, width 1080 and scale 1.2 give 1080 - 900 = 180 pixels.
                val margin = (adapter.screeWidth -
                        (adapter.screeWidth / it.imageScale)).toInt()
                val finalMargin = if (item.imageScale == 1.0) 0 else margin
                ezBanner.setPageTransformer(
                    MultiplePagerScaleInTransformer(
                        finalMargin,
                        0f
                    )
                )
            }
        }
    }
}
