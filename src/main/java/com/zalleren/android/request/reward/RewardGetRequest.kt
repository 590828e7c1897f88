/*
 * Sends the reward id in a GET to "/rewards/get" and reduces the answer to a single tier number.
 */
package com.zalleren.android.request.reward

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import org.json.JSONObject

/** Claims a reward by its id: the tier of the reward won, an Integer. */
class RewardGetRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_GET_REWARD, listener) {

    fun get(rewardId: String?) {
        addRequiredParam("reward_id", rewardId)
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/rewards/get"

    /**
     * A bare number is truncated to an Int, so 2.7 gives 2. An object is read at "tier", giving 0
     * when absent, and anything else gives null.
     */
    override fun parseSuccessResult(result: Any?): Any? = when (result) {
        is Number -> result.toInt()
        is JSONObject -> result.optInt("tier")
        else -> null
    }
}
