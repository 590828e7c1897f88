package com.zalleren.android.business.product

import android.widget.Toast
import com.zalleren.android.R
import com.zalleren.android.entity.product.ReviewLikeResponse
import com.zalleren.android.ui.view.LitbPointsToast
import java.util.Locale

/**
 * Handles a review like response. When the review was liked and points
 * were earned, shows a LitbPointsToast with the points; then always
 * calls activity.updateLike.
 */
class ReviewLikeCallback(
    private val activity: ProductActivity,
    private val reviewId: Int?,
) : (ReviewLikeResponse?) -> Unit {
    override fun invoke(response: ReviewLikeResponse?) {
        // likeStatus null or false shows no toast; a null response still reaches updateLike below.
        if (response != null && response.likeStatus == true) {
            // Null points count as zero, so only a positive amount produces the toast, e.g. "+5.0
            // points".
            if ((response.points ?: 0f) > 0f) {
                LitbPointsToast.makeText(
                    activity,
                    "+${response.points} ${activity.getString(R.string.points).lowercase(Locale.getDefault())}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The last argument is always -1 from this callback.
        activity.updateLike(reviewId, response?.likeStatus, -1)
    }
}
