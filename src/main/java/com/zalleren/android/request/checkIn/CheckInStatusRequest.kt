package com.zalleren.android.request.checkIn

import com.zalleren.android.api.LitbApi
import com.zalleren.android.model.checkIn.CheckInStatus
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import org.json.JSONObject

/** Whether the user can check in today: a CheckInStatus. */
class CheckInStatusRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_CHECK_IN_STATUS, listener) {

    fun get() {
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = LitbApi.TYPE_ACTIVITY_IFCHECKIN

    /** The answer is the flag itself, or an object holding it as "canCheckIn". */
    override fun parseSuccessResult(result: Any?): Any = CheckInStatus().apply {
        canCheckIn = result as? Boolean ?: (result as? JSONObject)?.optBoolean("canCheckIn") ?: false
    }
}
