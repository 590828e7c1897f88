/*
 * Receives Activity Result API callbacks for WritePackageReviewActivity. It casts the untyped
 * result to the type each handler takes before forwarding it: id 0 a Boolean, 1 a permission Map,
 * 2 an ActivityResult, and any other id a List of picked media.
 */
package com.zalleren.android.business.review.v2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

public final class WritePackageReviewResultCallback implements ActivityResultCallback {
    public final int id;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewResultCallback(WritePackageReviewActivity writePackageReviewActivity, int id) {
        this.id = id;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = this.id;
        if (i == 0) {
            // A callback registered with a launcher that returns a different type fails here with
            // ClassCastException.
            WritePackageReviewActivity.onTakePictureResult(this.activity, (Boolean) result);
        } else if (i == 1) {
            WritePackageReviewActivity.onPermissionsResult(this.activity, (Map) result);
        } else if (i != 2) {
            WritePackageReviewActivity.onPickMediaResult(this.activity, (List) result);
        } else {
            WritePackageReviewActivity.onStartActivityResult(this.activity, (ActivityResult) result);
        }
    }
}
