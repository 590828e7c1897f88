/*
 * Adapts one Observer type to many screens. Each instance holds a Function1 and an id fixed at
 * construction. Every onChanged call hands both the function and the new value to the static
 * method that id selects. Ids 0 to 9 reach the review-result, write-review and top-list handlers
 * with the value as a plain Object, so each target does its own casting.
 */
package com.zalleren.android.business.review.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.toplist.TopListActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import kotlin.jvm.functions.Function1;

public final class ReviewResultObserver implements Observer {
    /**
     * Set once by the creator, so it decides the target for the whole life of the observer.
     */
    public final int id;
    public final Function1 function;

    public ReviewResultObserver(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            case 0:
                ReviewResultActivity.onAcceptChanged(this.function, value);
                return;
            case 1:
                WritePackageReviewActivity.observeReviewInfo(this.function, value);
                return;
            case 2:
                WritePackageReviewActivity.observeSubmitResult(this.function, value);
                return;
            case 3:
                WritePackageReviewActivity.observeUploadResult(this.function, value);
                return;
            case 4:
                WritePackageReviewActivity.observeLoading(this.function, value);
                return;
            case 5:
                WritePackageReviewActivity.observeErrorMessage(this.function, value);
                return;
            case 6:
                WritePackageReviewActivity.observeImageList(this.function, value);
                return;
            case 7:
                WritePackageReviewActivity.observeVideoList(this.function, value);
                return;
            case 8:
                WritePackageReviewActivity.observeRating(this.function, value);
                return;
            case 9:
                TopListActivity.observeTopList(this.function, value);
                return;
            // Every id outside 0 to 9 lands here, and the cast throws ClassCastException if the
            // value is not a PaymentSheetViewState.
            default:
                PaymentSheetActivity.A(this.function, (PaymentSheetViewState) value);
                return;
        }
    }
}
