package com.zalleren.android.business.product;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.business.product.services.ProductAddCartParams;

import kotlin.Pair;

/**
 * Routes ProductActivity LiveData changes by id. The emitted type must match the id: 2 needs
 * ProductAddCartParams, 3 needs kotlin Pair, and every other id needs Resource. Ids are not in the
 * order of the handler names, so case 8 is the recommendation handler, not an init-event one.
 */
public final class ProductStateObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final ProductActivity activity;

    public ProductStateObserver(ProductActivity productActivity, int i) {
        this.id = i;
        this.activity = productActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                ProductActivity.forwardInitEventResource51(this.activity, (Resource) obj);
                return;
            case 1:
                ProductActivity.forwardSkuDialogResource99(this.activity, (Resource) obj);
                return;
            case 2:
                ProductActivity.forwardSkuDialogAddCart101(this.activity, (ProductAddCartParams) obj);
                return;
            case 3:
                ProductActivity.forwardInitEventPair61(this.activity, (Pair) obj);
                return;
            case 4:
                ProductActivity.forwardInitEventResource62(this.activity, (Resource) obj);
                return;
            case 5:
                ProductActivity.forwardInitEventResource56(this.activity, (Resource) obj);
                return;
            case 6:
                ProductActivity.forwardInitEventResource60(this.activity, (Resource) obj);
                return;
            case 7:
                ProductActivity.forwardInitEventResource54(this.activity, (Resource) obj);
                return;
            case 8:
                ProductActivity.forwardRecommendResource(this.activity, (Resource) obj);
                return;
            case 9:
                ProductActivity.forwardInitEventResource55(this.activity, (Resource) obj);
                return;
            case 10:
                ProductActivity.forwardInitEventResource58(this.activity, (Resource) obj);
                return;
            case 11:
                ProductActivity.forwardInitEventResource59(this.activity, (Resource) obj);
                return;
            // Ids 12 and above, and negative ids, fall here and are cast to Resource.
            default:
                ProductActivity.forwardInitEventResource53(this.activity, (Resource) obj);
                return;
        }
    }
}
