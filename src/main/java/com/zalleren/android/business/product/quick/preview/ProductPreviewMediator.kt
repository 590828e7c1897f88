/*
 * Keeps the product id and product info in one process-wide object, where they can be read after
 * the preview opens. It starts ProductPicturePreviewActivity with the images and the start page as
 * extras.
 */
package com.zalleren.android.business.product.quick.preview

import android.content.Context
import android.content.Intent
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity

/** Opens a product's pictures full screen and keeps the product they show for that screen. */
object ProductPreviewMediator {
    private var productId: String? = null
    private var productInfo: ProductEntity? = null

    fun getProductId(): String? = productId

    fun getProductInfo(): ProductEntity? = productInfo

    fun setProductInfo(info: ProductEntity?) {
        productInfo = info
        // A null info, or one without a pId, keeps the previous product id.
        info?.pId?.let { productId = it }
    }

    fun launchPreview(
        context: Context,
        productId: String,
        images: List<ProductItemEntity.ProductItemImage>,
        position: Int,
        cId: String? = null,
        edmKey: String? = null,
        pInfo: ProductEntity? = null,
        isProduct: Boolean = false
    ) {
        this.productId = productId
        // Replaced even with null, so info from an earlier preview does not carry over.
        productInfo = pInfo
        context.startActivity(Intent(context, ProductPicturePreviewActivity::class.java).apply {
            // Copied into an ArrayList so the list travels as a serializable extra, which the
            // activity reads back under EXTRA_IMAGES.
            putExtra(ProductPicturePreviewActivity.EXTRA_IMAGES, ArrayList(images))
            putExtra(ProductPicturePreviewActivity.EXTRA_POSITION, position)
            putExtra("cId", cId)
            putExtra("edmKey", edmKey)
            putExtra("isProduct", isProduct)
        })
    }
}
