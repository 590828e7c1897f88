/*
 * Click listener for product dialogs whose untyped target is cast according to the id. Ids 0 and 1
 * expect a CombineSaleSkuBottomDialogFragment, for its close and add-to-cart handlers. Every other
 * id expects a CommonDialog, which is passed to ProductActivity.forwardShippingDetailClick8.
 */
package com.zalleren.android.business.product;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class ProductDialogClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final Object target;

    public ProductDialogClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CombineSaleSkuBottomDialogFragment.onCloseClick((CombineSaleSkuBottomDialogFragment) this.target, view);
                return;
            case 1:
                CombineSaleSkuBottomDialogFragment.onAddCartClick((CombineSaleSkuBottomDialogFragment) this.target, view);
                return;
            // A target of the wrong type fails the cast with ClassCastException at click time.
            default:
                ProductActivity.forwardShippingDetailClick8((CommonDialog) this.target, view);
                return;
        }
    }
}
