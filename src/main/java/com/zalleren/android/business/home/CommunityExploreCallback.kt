/*
 * Parses a community-explore response into a single home floor and reports it through onSuccess,
 * or through onError when the response carries no usable orders. A null body or a non-success
 * result goes instead to the wrapper's failure handler. So does any exception thrown while parsing
 * or inside onSuccess, since those calls sit in the try block. Nothing is delivered once the
 * wrapper is destroyed.
 */
package com.zalleren.android.business.home

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import kotlin.math.min
import org.json.JSONObject

internal class CommunityExploreCallback(
    private val wrapper: LitbRequestWrapper,
    private val onSuccess: (HomeFloorEntity) -> Unit,
    private val onError: (String) -> Unit,
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        // Once the wrapper is destroyed the response is dropped without calling onSuccess, onError
        // or failure.
        if (wrapper.isDestroy) return
        result?.let {
            try {
                val resultEntity: BaseResultEntity<CommunityExploreData> =
                    GsonUtils.getGsonInstance().fromJson(result.toString(),
                        object : TypeToken<BaseResultEntity<CommunityExploreData>>() {}.type)
                wrapper.chuckHttpLog(resultEntity)
                if (TextUtils.equals(resultEntity.result, "success")) {
                    // 展示社区推荐专辑，参数默认五个
                    val info = resultEntity.info
                    val currentSize = info?.communityRecommendOrderList?.size ?: 0
                    val communityDataList = mutableListOf<CommunityExploreData.OrderProductDto>()
                    // Capped at five entries: with eight orders only indices 0 to 4 are copied,
                    // with three all three are, and a missing list gives zero iterations. Null
                    // elements are skipped, so fewer than five entries may result.
                    for (index in 0 until min(currentSize, 5)) {
                        info?.communityRecommendOrderList?.getOrNull(index)
                            ?.let { communityDataList.add(it) }
                    }
                    // An empty list is reported through onError, not through wrapper.failure, so
                    // callers can tell it apart from server errors.
                    if (communityDataList.isNotEmpty()) {
                        val otherData = CommunityExploreData(communityDataList)
                        val communityV2Data = HomeFloorEntity().apply {
                            type = HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType
                            this.otherData = otherData
                        }
                        onSuccess.invoke(communityV2Data)
                    } else onError.invoke("community Explore Order is Empty")
                } else {
                    // The server's code and message are used when present, otherwise -1 and a
                    // default text.
                    val exception =
                        HttpException(resultEntity.code ?: -1,
                            resultEntity.errorMsg ?: "An unknown error")
                    LogUtils.printException(exception)
                    wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
                }
            } catch (e: Exception) {
                ApiUtils.reportWrappedError(LitbError,
                    e,
                    LitbResponse.error(),
                    wrapper.failure,
                    e)
            }
        } ?: run {
            // A null body is reported as a failure with code -1 rather than ignored.
            val exception =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
