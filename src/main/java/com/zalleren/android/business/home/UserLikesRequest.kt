package com.zalleren.android.business.home

import android.app.Activity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.request.HttpManager

/** Sends what the user said they like: interests and whom they shop for, each comma-joined. */
class UserLikesRequest(val activity: Activity?) {

    fun uploadUserLikes(interestedIn: String, shoppingFor: String, onSuccess: () -> Unit) {
        val wrapper = LitbService.with().path(LitbApi.COLLECT_USER_LIKES)
            .parameters(listOf("interestedIn" to interestedIn, "shoppingFor" to shoppingFor))
        wrapper.setRequestResultListener(wrapper.onSuccess(), UserLikesUploadCallback(wrapper, onSuccess))
        HttpManager.getInstance().get(wrapper)
    }
}
