package com.zalleren.android.request.points

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest

/** Gives the signed-in user the points for a share: where it came from and the shared link's id. */
class AddUserPointsRequest(listener: RequestResultListener?) : ZeusJsonObjectRequest(RequestType.TYPE_NONE, listener) {

    fun get(pointFrom: Int, linkId: String?) {
        addRequiredParam("point_from", pointFrom)
        addRequiredParam("link_id", linkId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/points/addUserPoints"

    override fun parseSuccessResult(result: Any?): Any? = result
}
