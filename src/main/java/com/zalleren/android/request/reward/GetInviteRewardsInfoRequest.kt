/*
 * Sends a GET with no parameters to "/inviteNewUser/getInviteRewardsInfo" and copies two amounts
 * from the JSON answer into an InviteRewardsResult.
 */
package com.zalleren.android.request.reward

import com.zalleren.android.model.InviteRewardsResult
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import org.json.JSONObject

/** What an old customer earns for inviting a friend: an InviteRewardsResult. */
class GetInviteRewardsInfoRequest(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_ZUES_GET_INVITE_REWARDS_INFO, listener) {

    fun get() {
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "/inviteNewUser/getInviteRewardsInfo"

    override fun parseSuccessResult(result: Any?): Any? {
        // An answer that is not a JSON object gives null rather than an empty result.
        val json = result as? JSONObject ?: return null
        return InviteRewardsResult().apply {
            // A missing or non-numeric amount becomes 0.0, so an answer with neither field yields
            // two zeros.
            mOldCustomerRewardsAmountByRegister = json.optDouble("oldCustomerRewardsAmountByRegister", 0.0)
            mOldCustomerRewardsAmountByFirstOrder = json.optDouble("oldCustomerRewardsAmountByFirstOrder", 0.0)
        }
    }
}
