/*
 * Parses a personalised-recommend response and reports the current agg. It then delivers the
 * product list either as-is through onItems or, when mergeAggs is set and aggs are present, with
 * the aggs spliced in through onMerged. In both success paths the engine ids from the response are
 * then saved on the request. Errors, a null body and exceptions go to the wrapper's failure
 * handler, and a destroyed wrapper receives nothing.
 */
package com.zalleren.android.business.home

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

internal class HomePersonalRecommendCallback(
    private val wrapper: LitbRequestWrapper,
    private val onCurrentAgg: ((AggEntity?) -> Unit)?,
    private val mergeAggs: Boolean,
    private val onMerged: (Pair<Int, List<MultiItemEntity>?>) -> Unit,
    private val onItems: (Pair<Int, List<HomeProductEntity>?>) -> Unit,
    private val request: HomeRequest,
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) return
        result?.let {
            try {
                val resultEntity: BaseResultEntity<HomePersonalRecommendEntity> =
                    GsonUtils.getGsonInstance()
                        .fromJson(result.toString(),
                            object : TypeToken<BaseResultEntity<HomePersonalRecommendEntity>>() {}.type)
                wrapper.chuckHttpLog(resultEntity)
                if (TextUtils.equals(resultEntity.result, "success")) {
                    val info = resultEntity.info
                    // Called on every success, even when info is null, so the receiver can see a
                    // null agg.
                    onCurrentAgg?.invoke(info?.currentAgg)
                    info?.let {
                        if (mergeAggs && ((info.aggs?.size ?: 0) > 0)) {
                            val normalItems = info.items
                            val incomingItems = info.aggs

                            // product at the agg's position -> Agg
                            val aggItemPosMap = HashMap<HomeProductEntity, AggEntity>()
                            val noPosAggItems = ArrayList<AggEntity>()

                            // An agg whose pos indexes into items is keyed by the product at that
                            // index; if two aggs name equal products the later one wins. Any other
                            // agg, for example pos 5 with three items, is kept for appending at
                            // the end.
                            incomingItems?.forEach { agg ->
                                if ((normalItems?.size ?: 0) > agg.pos) {
                                    normalItems?.get(agg.pos)?.let { aggItemPosMap[it] = agg }
                                } else {
                                    noPosAggItems.add(agg)
                                }
                            }
                            // Each agg is inserted before its product, found by search, instead of
                            // at its raw pos. Earlier insertions shift indices, so searching keeps
                            // later targets correct: items A, B, C with an agg at pos 1 become A,
                            // agg, B, C.
                            val resultItems = info.items as MutableList<MultiItemEntity>?
                            aggItemPosMap.keys.forEach { product ->
                                resultItems?.let { result ->
                                    val aggPos =
                                        result.indexOf(result.firstOrNull { it is HomeProductEntity && it == product })
                                    val aggItem = aggItemPosMap[product] as MultiItemEntity
                                    result.add(aggPos, aggItem)
                                }
                            }
                            noPosAggItems.forEach { resultItems?.add(it) }
                            val total = info.total ?: 0
                            onMerged.invoke(Pair(total, resultItems))
                            // Leaves only the inner let, skipping onItems; saveEngineIds below
                            // still runs.
                            return@let
                        }
                        val total = it.total ?: 0
                        // Without merging, the total defaults to 0 when absent.
                        onItems.invoke(Pair(total, info.items))
                    }
                    if (info != null) request.saveEngineIds(info)
                } else {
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
            val exception =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
