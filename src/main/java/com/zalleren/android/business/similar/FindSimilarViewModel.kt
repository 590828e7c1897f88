/*
 * Runs a suspend request for one page of similar products, PAGE_SIZE items per page, with the page
 * number chosen by the caller. A thrown error is logged and returns null. Each answer carrying
 * mainInfo overwrites productInfo.
 */
package com.zalleren.android.business.similar

import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity

/** Loads the products similar to one product, a page at a time, and keeps that product's info. */
class FindSimilarViewModel : ViewModel() {
    var productInfo: HomeProductEntity? = null

    suspend fun fetchSimilarProducts(pageNo: Int, productId: String): BaseResultEntity<HomePersonalRecommendEntity>? {
        val wrapper = LitbService.with().path(LitbApi.FIND_SIMILAR)
            .parameters(listOf("productId" to productId, "pageNo" to pageNo, "pageSize" to PAGE_SIZE))
        return try {
            wrapper.asyncIO<BaseResultEntity<HomePersonalRecommendEntity>>().also {
                // A page without mainInfo keeps the earlier productInfo.
                it?.info?.mainInfo?.let { main -> productInfo = main }
            }
        } catch (throwable: Throwable) {
            LogUtils.printException(throwable)
            null
        }
    }

    private companion object {
        /**
         * Sent as pageSize with every request.
         */
        const val PAGE_SIZE = 20
    }
}
