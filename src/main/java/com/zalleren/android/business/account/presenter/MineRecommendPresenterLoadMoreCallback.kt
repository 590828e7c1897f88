/*
 * Handles each load-more page of recommendations by appending its items to the view. The
 * presenter's totalPageSize, first set by the first-page callback, then decides whether paging has
 * ended. Parsing and failure handling match the first page: a null body, a non-success result or
 * any exception reaches wrapper.failure. That includes a null view hit by !!.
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

class MineRecommendPresenterLoadMoreCallback(private val wrapper: LitbRequestWrapper, private val presenter: MineRecommendPresenterImpl) : RequestResultCallback {
   override fun onResponse(result: JSONObject?) {
        // Late responses for a destroyed wrapper are ignored.
        if (wrapper.isDestroy) {
            return
        }
        if (result != null) {
                    try {
                        val resultEntity: BaseResultEntity<HomePersonalRecommendEntity> = GsonUtils.getGsonInstance()
                                .fromJson(result.toString(), object : TypeToken<BaseResultEntity<HomePersonalRecommendEntity?>?>() {}.type)
                        wrapper.chuckHttpLog(resultEntity)
                        if (TextUtils.equals("success", resultEntity.result)) {
                            val dataEntity: HomePersonalRecommendEntity? = resultEntity.info
                            // Items are appended before the end check, so the page's items are
                            // still shown when loadMoreEnd follows.
                            presenter.view!!.loadMoreData(dataEntity?.items)
                            // Elvis binds tighter than >=, so a missing total compares against 0
                            // and ends paging for any count of zero or more. The check uses the
                            // count from before this page. With total 50 and 20 loaded, a 20-item
                            // page gives 20 < 50 and count 40. A 10-item page then gives 40 < 50
                            // and count 50. Only the next response sees 50 >= 50 and ends.
                            if (presenter.totalPageSize >= dataEntity?.total ?: 0) {
                                presenter.view!!.loadMoreEnd()
                            } else {
                                // Only pages that don't end paging add their size, and a missing
                                // list adds 0.
                                presenter.totalPageSize += dataEntity?.items?.size ?: 0
                                presenter.view!!.loadMoreComplete()
                            }
                            // saveEngineIds gets every non-null info, whether or not paging ended.
                            dataEntity?.run {
                                presenter.request.saveEngineIds(this)
                            }
                        } else {
                            val exception = HttpException(resultEntity.code ?: -1, resultEntity.errorMsg ?: "An unknown error")
                            LogUtils.printException(exception)
                            wrapper.failure(LitbError.wrap(exception, LitbResponse.error()))
                        }
                    } catch (e: Exception) {
                        wrapper.failure(LitbError.wrap(e, LitbResponse.error()))
                        LogUtils.printException(e)
                    }
        } else {
            // A missing body fails with code -1 and skips chuckHttpLog.
            val exception = HttpException(-1, "An unknown error")
            wrapper.failure(LitbError.wrap(exception, LitbResponse.error()))
        }

    }
}
