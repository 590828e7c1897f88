/*
 * Holds the values needed to expand or collapse a product item's warning, so that a click can pass
 * them, together with the clicked view, to OrderProductItemLayout.toggleWarnExpand.
 */
package com.zalleren.android.business.checkout.layouts;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

// Forwards a click on a product item to OrderProductItemLayout with the captured display values.
public final class OrderProductItemClickListener implements View.OnClickListener {
    public final Drawable startIcon;
    public final Drawable endIcon;
    public final OrderProductItemLayout productLayout;
    public final Spanned priceText;
    public final OrderProductItemInfo productInfo;

    /**
     * The text argument is not stored; the handler receives a fixed three-space string in its
     * place.
     */
    public OrderProductItemClickListener(final OrderProductItemLayout productLayout, final OrderProductItemInfo productInfo, final Spanned priceText, final String text, final Drawable startIcon, final Drawable endIcon) {
        this.productLayout = productLayout;
        this.productInfo = productInfo;
        this.priceText = priceText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    public final void onClick(final View view) {
        // Arguments follow the order toggleWarnExpand takes: layout, product info, price text,
        // spacer string, start icon, end icon, then the view.
        OrderProductItemLayout.toggleWarnExpand(this.productLayout, this.productInfo, this.priceText, "   ", this.startIcon, this.endIcon, view);
    }
}
