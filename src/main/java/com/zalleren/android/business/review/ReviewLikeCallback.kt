/*
 * Handles a like or unlike tap on a review by sending it through the activity's view model. When
 * the reply arrives, it shows a points toast if the like earned points, then posts a LIKE_REVIEW
 * bus event carrying the review id, the returned like status and a like count adjusted by one.
 */
package com.zalleren.android.business.review

import android.widget.Toast
import com.zalleren.android.R
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.view.LitbPointsToast
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class ReviewLikeCallback(private val activity: ReviewTogetherActivity) : Function5<Int?,
        Int?, Boolean, Int, Int, Unit> {

    override fun invoke(
        productId: Int?,
        reviewId: Int?,
        isLike: Boolean,
        index: Int,
        likeCount: Int
    ) {
        activity.viewModel.reviewLike("" + productId, isLike, reviewId.toString(), {
            if (it?.likeStatus == true && ((it.points ?: 0F) > 0F)) {
                LitbPointsToast.makeText(
                    activity,
                    "+" + it.points + " " + activity.getString(R.string.points).lowercase(Locale.getDefault()),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The count is adjusted from the tap-time likeCount and the server's status. With
            // likeCount 10, a true status posts 11, while false or a null reply posts 9.
            EventBus.getDefault().post(BusEvent("LIKE_REVIEW").apply {
                setData("reviewId", reviewId)
                setData("isLike", it?.likeStatus)
                if (it?.likeStatus == true) {
                    setData("reviewLike", likeCount + 1)
                } else {
                    setData("reviewLike", likeCount - 1)
                }
            })
        })
    }
}
