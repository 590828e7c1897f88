/*
 * Banner adapter that shows each advertisement item as a center-cropped image, using the animated
 * URL when one exists.
 */
package com.zalleren.android.business.account

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.telnedor.litbcore.widget.banner.EzBannerAdapter.ItemHelper
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Advertisement

class AdvertiseBannerAdapter : EzBannerAdapter<Advertisement.AdvertisementItem>() {

    override fun getItemLayoutId(position: Int): Int {
        // Every position uses the same layout, whatever its index.
        return R.layout.item_personal_advertise_image_view
    }

    override fun bindData(helper: ItemHelper, data: Advertisement.AdvertisementItem) {
        val ivBanner = helper.findViewById<AppCompatImageView>(R.id.ivBanner)
        var adImage = data.ad_gif_url
        // An empty GIF URL falls back to the static image URL; the placeholder covers loading.
        if (adImage.isEmpty()) {
            adImage = data.ad_img_url
        }
        ivBanner.loadBitmap(adImage, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
    }

}
