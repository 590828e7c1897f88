/*
 * Turns the JSON answer to the first recommendation request into a result entity. On a "success"
 * result it fills the presenter's view, sets the shared totalPageSize and passes info to
 * saveEngineIds. A null body, a non-success result or an exception along the way ends in
 * wrapper.failure instead. The load-more callback only adds to the count set here, so this one has
 * to run first.
 */
package com.zalleren.android.business.account.presenter

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * Handles the first page of recommendations and starts the count of loaded items that later
 * load-more checks compare with the total.
 */
class MineRecommendPresenterGetRecommendDataCallback(private val wrapper: LitbRequestWrapper,private val presenter: MineRecommendPresenterImpl) :RequestResultCallback{

    override fun onResponse(result: JSONObject?) {
        // A response for a destroyed wrapper is dropped, so neither the view nor the count is
        // touched.
        if (wrapper.isDestroy) {
            return
        }
       if (result != null) {
                     try {
                        // The TypeToken keeps the generic HomePersonalRecommendEntity type, so
                        // Gson parses info into that class rather than into a map.
                        val resultEntity: BaseResultEntity<HomePersonalRecommendEntity> = GsonUtils.getGsonInstance()
                                .fromJson(result.toString(), object : TypeToken<BaseResultEntity<HomePersonalRecommendEntity?>?>() {}.type)
                        wrapper.chuckHttpLog(resultEntity)
                        // TextUtils.equals is null-safe, so a missing result field is not
                        // "success" and goes to the failure branch.
                        if (TextUtils.equals("success", resultEntity.result)) {
                            val dataEntity: HomePersonalRecommendEntity? = resultEntity.info
                            // If view is null, the !! throws inside the try, and the catch below
                            // reports it as a failure.
                            presenter.view!!.initData(dataEntity?.items)
                            // The count starts at this page's items; a missing info or list counts 0.
                            presenter.totalPageSize = dataEntity?.items?.size ?: 0

                            dataEntity?.run {
                                presenter.request.saveEngineIds(this)
                            }
                        } else {
                            // A missing code or message falls back to -1 and a generic text.
                            val exception = HttpException(resultEntity.code ?: -1, resultEntity.errorMsg ?: "An unknown error")
                            LogUtils.printException(exception)
                            wrapper.failure(LitbError.wrap(exception, LitbResponse.error()))
                        }
                    } catch (e: Exception) {
                        wrapper.failure(LitbError.wrap(e, LitbResponse.error()))
                        LogUtils.printException(e)
                    }
        } else {
            // A missing body fails with code -1 and is never passed to chuckHttpLog.
            val exception = HttpException(-1, "An unknown error")
            wrapper.failure(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
