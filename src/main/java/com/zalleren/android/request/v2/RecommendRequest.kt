/*
 * Pages through the home recommendations with LitbService and keeps the next page number on the
 * instance. A new instance starts again at page 1.
 */
package com.zalleren.android.request.v2

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity

/** The shopper's recommended products, a page of PAGE_SIZE a call: each call fetches the next page. */
class RecommendRequest {
    private var pageNo = 1

    fun fetchRecommendList(success: (List<HomeProductEntity>) -> Unit, failure: () -> Unit) {
        LitbService.with().path(LitbApi.HOME_JUST_FOR_YOU)
            .parameters(listOf("pageNo" to pageNo, "pageSize" to PAGE_SIZE))
            .get<BaseResultEntity<HomePersonalRecommendEntity>>({
                if (it?.isSuccess == true) {
                    // The page advances only on success, so a failed call asks for the same page
                    // again; an empty page still advances it.
                    pageNo++
                    success(it.info?.items.orEmpty())
                } else {
                    failure()
                }
            }) { failure() }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
