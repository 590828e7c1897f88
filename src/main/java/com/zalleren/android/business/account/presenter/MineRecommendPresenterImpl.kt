/*
 * Builds each page request for the HOME_JUST_FOR_YOU path from the current pageNo, the shared page
 * size and this presenter's tab key, then sends it through HttpManager. getRecommendData starts
 * over at page 1 and loadMore asks for the next page. Both go through send, and each passes in its
 * own callback class, which gets the wrapper and this presenter.
 */
package com.zalleren.android.business.account.presenter

import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultCallback

/**
 * The account tab's product list ("tabKey" says which), page by page; the callbacks hand each
 * page to the view and count what came.
 */
class MineRecommendPresenterImpl(var view: MineContract.RecommendView?, private val tabKey: String) {
    val request = HomeRequest(null)
    /**
     * getRecommendData resets this to 0. No code in this class adds to it.
     */
    var totalPageSize = 0
    private var pageNo = 1

    fun getRecommendData() {
        pageNo = 1
        totalPageSize = 0
        send { MineRecommendPresenterGetRecommendDataCallback(it, this) }
    }

    fun loadMore() {
        // The increment comes before send, so the request carries the new page: the first loadMore
        // after getRecommendData asks for page 2.
        pageNo++
        send { MineRecommendPresenterLoadMoreCallback(it, this) }
    }

    private fun send(callback: (LitbRequestWrapper) -> RequestResultCallback) {
        val wrapper = LitbService.with().path(LitbApi.HOME_JUST_FOR_YOU)
            .parameters(listOf("pageNo" to pageNo, "pageSize" to HomeRequest.PAGE_SIZE, "tabKey" to tabKey))
        // The result callback is built around this same wrapper and attached before the request
        // goes out.
        wrapper.setRequestResultListener(wrapper.onSuccess(), callback(wrapper))
        HttpManager.getInstance().get(wrapper)
    }
}
