/*
 * Captures the view holder, adapter and display values for one row of the product items dialog. A
 * click on that row's warning tip is then forwarded, with the view, to
 * InnerRvAdapter.onWarnTipClick.
 */
package com.zalleren.android.business.checkout.product;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo;

// Forwards a click on an inner list item to InnerRvAdapter with the captured display values.
public final class CheckoutProductInnerAdapterClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final CheckoutProductItemsDialog.InnerRvAdapter adapter;
    public final Drawable endIcon;
    public final Drawable startIcon;
    public final Spanned priceText;
    public final OrderProductItemInfo productInfo;

    /**
     * The text argument is not stored; a constant three-space string reaches the handler instead.
     */
    public CheckoutProductInnerAdapterClickListener(final BaseViewHolder holder, final CheckoutProductItemsDialog.InnerRvAdapter adapter, final OrderProductItemInfo productInfo, final Spanned priceText, final String text, final Drawable startIcon, final Drawable endIcon) {
        this.holder = holder;
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.priceText = priceText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    public final void onClick(final View view) {
        // Argument order follows onWarnTipClick: holder, adapter, product info, price text,
        // spacer, start icon, end icon, view. The two icons sit in separate fields of the same
        // type, so swapping them here would not be caught by the compiler.
        CheckoutProductItemsDialog.InnerRvAdapter.onWarnTipClick(this.holder, this.adapter, this.productInfo, this.priceText, "   ", this.startIcon, this.endIcon, view);
    }
}
