/*
 * Dispatches clicks for cart notice rows and the remind dialog by kind, passing two untyped
 * objects to a static handler. The required types of source and target depend on kind and are cast
 * only at click time. A mismatched pair therefore fails with a ClassCastException on the first
 * click, not at construction.
 */
package com.zalleren.android.business.cart;

import android.view.View;
import android.widget.LinearLayout;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.google.android.material.button.MaterialButton;
import com.zalleren.android.business.cart.vm.CartNoticeModel;

import kotlin.jvm.functions.Function0;

public final class CartNoticeClickListener implements View.OnClickListener {
    public final Object source;
    public final Object target;
    // Selects which handler this listener forwards to
    public final int kind;

    public CartNoticeClickListener(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a CommonDialog and a Function0. Kinds 1 and 2 expect a CartNoticeModel
        // paired with a CartAdapterV2 or with a LinearLayout.
        switch (this.kind) {
            case 0:
                CartFragmentV2$showRemindDialog$1.dismissAndCheckout((CommonDialog) this.source, (Function0) this.target, view);
                return;
            case 1:
                CartAdapterV2.handleFreeShippingNotice((CartNoticeModel) this.source, (CartAdapterV2) this.target, view);
                return;
            case 2:
                CartAdapterV2.openNoticeLink((CartNoticeModel) this.source, (LinearLayout) this.target, view);
                return;
            // Every other kind expects a MaterialButton source and a CartAdapterV2 target.
            default:
                CartAdapterV2.openLogin((MaterialButton) this.source, (CartAdapterV2) this.target, view);
                return;
        }
    }
}
