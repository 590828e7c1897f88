package com.zalleren.android.business.review.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.toplist.TopListActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import kotlin.jvm.functions.Function1;

/**
 * One observer class routes LiveData updates for several screens by id. Ids 0 to 9 are listed
 * below. Any other id falls to the default branch, which casts the value to PaymentSheetViewState.
 */
public final class ReviewResultObserver implements Observer {
    public final int id;
    public final Function1 function;

    public ReviewResultObserver(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                ReviewResultActivity.onAcceptChanged(this.function, obj);
                return;
            case 1:
                WritePackageReviewActivity.observeReviewInfo(this.function, obj);
                return;
            case 2:
                WritePackageReviewActivity.observeSubmitResult(this.function, obj);
                return;
            case 3:
                WritePackageReviewActivity.observeUploadResult(this.function, obj);
                return;
            case 4:
                WritePackageReviewActivity.observeLoading(this.function, obj);
                return;
            case 5:
                WritePackageReviewActivity.observeErrorMessage(this.function, obj);
                return;
            case 6:
                WritePackageReviewActivity.observeImageList(this.function, obj);
                return;
            case 7:
                WritePackageReviewActivity.observeVideoList(this.function, obj);
                return;
            case 8:
                WritePackageReviewActivity.observeRating(this.function, obj);
                return;
            case 9:
                TopListActivity.observeTopList(this.function, obj);
                return;
            // A value of another type reaching this branch fails the cast with ClassCastException.
            default:
                PaymentSheetActivity.A(this.function, (PaymentSheetViewState) obj);
                return;
        }
    }
}
