/*
 * Bridges ProductActivity's LiveData streams to its static forwarders, one observer instance per
 * stream, with the id fixed at construction. Each change calls a single forwarder with the
 * activity and the cast value and then returns, with no fallthrough between cases.
 */
package com.zalleren.android.business.product;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.business.product.services.ProductAddCartParams;

import kotlin.Pair;

/**
 * Routes ProductActivity LiveData changes by id. The emitted type must match the id: 2 needs
 * ProductAddCartParams, 3 needs kotlin Pair, and every other id needs Resource.
 */
public final class ProductStateObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final ProductActivity activity;

    public ProductStateObserver(ProductActivity productActivity, int id) {
        this.id = id;
        this.activity = productActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 feed the product entity and oversea SKU detail resources. The
                // remaining Resource ids, 4 to 12, each handle one response type.
                ProductActivity.forwardChangeProductEntity(this.activity, (Resource) value);
                return;
            case 1:
                ProductActivity.forwardOverseaSkuDetailResource(this.activity, (Resource) value);
                return;
            case 2:
                // Id 2 carries add-cart parameters rather than a response wrapper, so a Resource
                // emitted here fails the cast.
                ProductActivity.forwardAddCartParams(this.activity, (ProductAddCartParams) value);
                return;
            case 3:
                // Id 3 receives a kotlin Pair, which is cast without checking its component types.
                ProductActivity.forwardSkuProcessTime(this.activity, (Pair) value);
                return;
            case 4:
                ProductActivity.forwardCombineSaleResource(this.activity, (Resource) value);
                return;
            case 5:
                ProductActivity.forwardFreeVipResource(this.activity, (Resource) value);
                return;
            case 6:
                ProductActivity.forwardProductDetailResource(this.activity, (Resource) value);
                return;
            case 7:
                ProductActivity.forwardItemReviewsResource(this.activity, (Resource) value);
                return;
            case 8:
                ProductActivity.forwardFavoriteResource(this.activity, (Resource) value);
                return;
            case 9:
                ProductActivity.forwardHasFavoriteResource(this.activity, (Resource) value);
                return;
            case 10:
                ProductActivity.forwardAddToCartResource(this.activity, (Resource) value);
                return;
            case 11:
                ProductActivity.forwardCodServiceResource(this.activity, (Resource) value);
                return;
            // Id 12 and every id outside 0 to 11 reach forwardFastDeliveryResource, so a mistyped
            // id lands on the fast-delivery handler rather than failing.
            default:
                ProductActivity.forwardFastDeliveryResource(this.activity, (Resource) value);
                return;
        }
    }
}
