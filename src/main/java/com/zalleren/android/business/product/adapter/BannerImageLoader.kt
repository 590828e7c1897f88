/*
 * Image-loading callback for a banner that takes only the first image in the list and hands its
 * URL and optional square atmosphere frame to ProductPhotoHelper, which loads them into the given
 * view with the big-logo placeholder.
 */
package com.zalleren.android.business.product.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.entity.product.ProductItemEntity

/**
 * 将第一张图片（带氛围框）加载到图片控件中。
 */
internal class BannerImageLoader(
    private val imageList: List<ProductItemEntity.ProductItemImage>,
) : (AppCompatImageView?) -> Unit {

    override fun invoke(ivImg: AppCompatImageView?) {
        // An empty list leaves the view untouched.
        if (imageList.isNotEmpty()) {
            val it = imageList[0]
            val coverImageUrl = it.imgUrl
            val atmiphereBoxSquare = it.atmosphereBox?.square
            ProductPhotoHelper.loadCombineBitmap(
                ivImg,
                coverImageUrl,
                atmiphereBoxSquare,
                EImagePlaceholder.BIG_LOGO_PH
            )
        }
    }
}
