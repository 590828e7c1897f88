/*
 * Parses the JSON response of the nearest-flash-products request into a flash-deal result and
 * hands the deal list to the layout that started the request. It checks the result code first,
 * then the info block, then the base info block, then the product list, and each failure ends in
 * exactly one of onError or the wrapper's failure callback. On success it builds a
 * HomeFlashDealData and passes it to host.onBindData together with the tracking values from its
 * constructor, and then passes it to loadFinish.
 */
package com.zalleren.android.business.flash

import android.text.TextUtils
import android.view.View
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.HomeFlashDealProductInfo
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * Holds everything HomeFlashDealLayout.fetchFlashData knows at request time, so the response can
 * be bound later without the layout keeping that state; modelName is the flash category id.
 */
class FetchFlashDataCallback(
    private val wrapper: LitbRequestWrapper,
    private val onError: () -> Unit,
    private val host: HomeFlashDealLayout,
    private val countDownEnd: () -> Unit,
    private val screenName: String,
    private val onConvertItem: (Int, Int) -> Unit,
    private val modelName: String,
    private val categoryName: String,
    private val tabPositionIndex: Int,
    private val templateSort: Int,
    private val templateId: Int,
    private val loadFinish:(HomeFlashDealData)->Unit
) : RequestResultCallback {

    override fun onResponse(responseJSON: JSONObject?) {
        // Once the request wrapper is destroyed, the response is dropped and none of the callbacks
        // run.
        if(wrapper.isDestroy) return
        if (responseJSON != null) {
            try {
                val result = GsonUtils.getGsonInstance().fromJson<BaseResultEntity<HomeFlashDealProductInfo>>(
                    responseJSON.toString(),
                    object :
                        TypeToken<BaseResultEntity<HomeFlashDealProductInfo>>() {}.type
                )
                wrapper.chuckHttpLog(result)
                val resultCode = result.result
                // TextUtils.equals treats a null result as not matching, so a missing code goes to
                // the failure branch.
                if (TextUtils.equals(resultCode, "success")) {
                    // apply returns its receiver, so the elvis fallbacks below call onError only
                    // when info or baseInfoDto is null, not when the block runs.
                    result.info?.apply {
                        baseInfoDto?.apply {
                            host.containerView.llFlash?.visibility = View.VISIBLE
                            // countDown stays 0 unless flashStatus returns true; onBindData treats
                            // 0 as "no countdown" and hides the timer.
                            var countDown = 0L
                            val countdownToStart = this.countdownToStart?.toLong() ?: 0L
                            val countdownToEnd = this.countdownToEnd?.toLong() ?: 0L
                            if (flashStatus(countdownToStart, countdownToEnd) == true) {
                                countDown = countdownToEnd
                            }
                            // A null product list becomes an empty one, so it ends in onError
                            // below instead of throwing.
                            val allInfo = mutableListOf<FlashDealProductInfoItem>().also { info ->
                                info.addAll(productFlashSaleDtoList ?: arrayListOf())
                            }
                            if (allInfo.isNotEmpty()) {
                                val data = HomeFlashDealData(countDown, allInfo, countDownEnd)
                                host.onBindData(
                                    screenName,
                                    data,
                                    onConvertItem,
                                    modelName,
                                    categoryName,
                                    tabPositionIndex,
                                    templateSort,
                                    templateId
                                )
                                loadFinish(data)
                            } else {
                                onError()
                            }
                        } ?: onError()
                    } ?: onError()
                } else {
                    // A missing code becomes -1 and a missing message gets default text; this path
                    // reports through wrapper.failure, not onError.
                    val e =
                        HttpException(result.code ?: -1, result.errorMsg ?: "An unknown error")
                    LogUtils.printException(e)
                    wrapper.failure.invoke(
                        LitbError.wrap(e, LitbResponse.error())
                    )
                }
            } catch (e: Exception) {
                wrapper.failure.let {
                    it.invoke(LitbError.wrap(e, LitbResponse.error()))
                    LogUtils.printException(e)
                }
            }
        } else {
            // A null response is reported as code -1.
            val e = HttpException(-1, "An unknown error")
            wrapper.failure.invoke(
                LitbError.wrap(e, LitbResponse.error())
            )
        }
    }
}
