package com.zalleren.android.business.review.market

import androidx.annotation.StringRes
import com.zalleren.android.R

/**
 * When the store review dialog is offered: after a payment, or after the user wrote a review
 * (then the review text is copied for the store page); mp is the page reported with its events.
 */
enum class EReviewType(
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
    @StringRes val okBtnResId: Int,
    private val mp: String
) {
    AFTER_PAYMENT(R.string.market_review_title, R.string.market_review_after_payment, R.string.market_review_ok, "pay_result"),
    AFTER_REVIEW(R.string.market_review_title, R.string.market_review_after_review, R.string.market_review_paste, "review_result");

    fun getCtrMp(): String = mp
}
