/*
 * Routes clicks on a product row in an order detail screen to static handlers in
 * DetailProductInfoViewHolder. The type is fixed by which constructor overload is called, and
 * argument order decides that. Holder first gives type 0, which opens logistics detail.
 * ProductInfo first gives type 1, which handles a track click.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.ProductInfo;

public final class ProductInfoClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final ProductInfo productInfo;
    public final DetailProductInfoViewHolder detailProductInfoViewHolder;

    public ProductInfoClickListener(ProductInfo productInfo, DetailProductInfoViewHolder detailProductInfoViewHolder) {
        this.type = 1;
        this.productInfo = productInfo;
        this.detailProductInfoViewHolder = detailProductInfoViewHolder;
    }

    public ProductInfoClickListener(DetailProductInfoViewHolder detailProductInfoViewHolder, ProductInfo productInfo) {
        this.type = 0;
        this.detailProductInfoViewHolder = detailProductInfoViewHolder;
        this.productInfo = productInfo;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 passes the holder before productInfo and type 1 passes productInfo first, each
        // matching the order its constructor took them in.
        if (this.type == 0) {
            DetailProductInfoViewHolder.openLogisticsDetail(this.detailProductInfoViewHolder, this.productInfo, view);
        } else {
            DetailProductInfoViewHolder.handleTrackClick(this.productInfo, this.detailProductInfoViewHolder, view);
        }
    }
}
