package com.zalleren.android.network.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Sends the shopper's rating of the app, with a text and the reason picked. The server answers
 * with the review's id; a later send with that id adds to the same review.
 */
object UserFeedbackRequest {
    fun requestV2(rating: Int, content: String, reviewAppId: Int?, owner: LifecycleOwner, feedbackType: Int?,
                  success: (Int?) -> Unit, failure: () -> Unit) {
        val wrapper = LitbService.with().path(LitbApi.USER_FEED_BACK_V2).parameters(listOf(
            "rating" to rating, "content" to content, "id" to reviewAppId, "feedbackType" to feedbackType))
        owner.lifecycleScope.launch {
            val result = try {
                wrapper.asyncIO<BaseResultEntity<Int>>(LitbServiceMethod.POST)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                LogUtils.printException(e)
                null
            }
            if (result?.isSuccess == true) success(result.info) else failure()
        }
    }
}
