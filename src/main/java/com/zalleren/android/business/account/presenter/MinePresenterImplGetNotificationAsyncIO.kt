package com.zalleren.android.business.account.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.request.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the blocking request on the IO dispatcher and hands back the parsed entity to the suspended
 * caller.
 */
internal suspend fun MinePresenterImpl.getNotificationAsyncIO(
    method: LitbServiceMethod,
    request: LitbRequestWrapper,
    wrapper: LitbRequestWrapper
): BaseResultEntity<PersonalNotification>? = withContext(Dispatchers.IO) {
        // Only GET goes through syncGet; every other method is sent as a POST with a body.
        val result = if (method == LitbServiceMethod.GET) {
            HttpManager.getInstance().syncGet(request)
        } else {
            HttpManager.getInstance().syncPostWithBody(request)
        }
        // A null response becomes an empty string, and Gson returns null for empty input, so the
        // entity is null when the request got no answer.
        val entity = Gson().fromJson<BaseResultEntity<PersonalNotification>>(result?.toString().orEmpty(), object : TypeToken<BaseResultEntity<PersonalNotification>>() {}.type)
        // The entity is logged before being returned, so parse results show up in the HTTP log
        // even when the caller ignores them.
        wrapper.chuckHttpLog(entity)
        entity
}
