/*
 * Routes activity results to the SKU dialog fragments or to ProductActivity, selected by id. The
 * target's type must fit the id: 0 needs an AbsSkuBottomDialogFragment, 1 a
 * CombineSaleSkuBottomDialogFragment, and any other id a ProductActivity. The result is cast to
 * ActivityResult in every case.
 */
package com.zalleren.android.business.product;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProductActivityResultCallback implements ActivityResultCallback {
    // selects which handler the result is routed to
    public final int id;
    public final Object target;

    public ProductActivityResultCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.id) {
            // Both fragment routes call a method named handleSkuResult, but on different classes.
            case 0:
                AbsSkuBottomDialogFragment.handleSkuResult((AbsSkuBottomDialogFragment) this.target, (ActivityResult) result);
                return;
            case 1:
                CombineSaleSkuBottomDialogFragment.handleSkuResult((CombineSaleSkuBottomDialogFragment) this.target, (ActivityResult) result);
                return;
            default:
                ProductActivity.onCustomSkuLauncher((ProductActivity) this.target, (ActivityResult) result);
                return;
        }
    }
}
