package com.zalleren.android.business.product;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Sends an activity result to the owner that launched it. The target must match the id: 0 needs an
 * AbsSkuBottomDialogFragment, 1 a CombineSaleSkuBottomDialogFragment, and any other value a
 * ProductActivity. The result is cast to ActivityResult, so the launcher must use a contract that
 * yields one.
 */
public final class ProductActivityResultCallback implements ActivityResultCallback {
    // selects which handler the result is routed to
    public final int id;
    public final Object target;

    public ProductActivityResultCallback(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.id) {
            case 0:
                AbsSkuBottomDialogFragment.handleSkuResult((AbsSkuBottomDialogFragment) this.target, (ActivityResult) obj);
                return;
            case 1:
                CombineSaleSkuBottomDialogFragment.handleSkuResult((CombineSaleSkuBottomDialogFragment) this.target, (ActivityResult) obj);
                return;
            default:
                ProductActivity.onCustomSkuLauncher((ProductActivity) this.target, (ActivityResult) obj);
                return;
        }
    }
}
