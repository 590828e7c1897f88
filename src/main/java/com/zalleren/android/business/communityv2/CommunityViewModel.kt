package com.zalleren.android.business.communityv2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean
import com.zalleren.android.business.product.services.ProductDetailRepository
import kotlinx.coroutines.launch

val communityViewModelFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

/**
 * The community reviews tab: the floors over the list, the recommended reviews page by page (the
 * first page replaces the list, later ones add to it) and the favourite mark of their products.
 */
class CommunityViewModel : ViewModel() {
    private val repository = ProductDetailRepository()

    /** The page to load as the list's first. */
    val combineDataEvent = MutableLiveData<Int>()
    val combineDataResource: LiveData<Resource<List<MultiItemEntity>?>> = combineDataEvent.switchMap { page ->
        liveData {
            val result = fetchRecommend(page)
            emit(if (result.status == Status.SUCCESS) Resource.success(result.data?.communityRecommendReviewList)
            else Resource.error(result.throwable, null))
        }
    }

    /** The next page to add to the list. */
    val communityRecommendEvent = MutableLiveData<Int>()
    val communityRecommendResource: LiveData<Resource<CommunityRecommendData?>> =
        communityRecommendEvent.switchMap { page -> liveData { emit(fetchRecommend(page)) } }

    val discoverTopResource = MutableLiveData<List<CommunityFloorBean>?>()

    /** Adds (false) or removes (true) the product of the given id to the favourites. */
    val productFavoriteEvent = MutableLiveData<Pair<Boolean, String>>()
    val productFavoriteResource = productFavoriteEvent.switchMap { params ->
        repository.fetchFavoriteProduct(params)
    }

    private suspend fun fetchRecommend(page: Int): Resource<CommunityRecommendData?> {
        val entity = runCatching {
            LitbService.with().path(LitbApi.COMMUNITY_RECOMMEND)
                .parameters(listOf("pageNo" to page, "pageSize" to PAGE_SIZE))
                .asyncIO<BaseResultEntity<CommunityRecommendData>>()
        }.getOrNull()
        return if (entity?.isSuccess == true) Resource.success(entity.info)
        else Resource.error(Exception(entity?.errorMsg), null)
    }

    /** Loads the floors over the list while owner lives. */
    fun requestDiscoverData(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            val entity = runCatching {
                LitbService.with().path(DISCOVER_FLOORS).asyncIO<BaseResultEntity<List<CommunityFloorBean>>>()
            }.getOrNull()
            discoverTopResource.value = entity?.info?.takeIf { entity.isSuccess }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val DISCOVER_FLOORS = "/community/discover/floors"
    }
}
