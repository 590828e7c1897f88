/*
 * One click listener shared by five favourite and product-item handlers: kind picks a static
 * handler, and the untyped target and data are cast to that handler's owner and argument types
 * just before the call. Because the casts happen only at click time, a kind paired with the wrong
 * objects is not caught at construction but throws ClassCastException when the view is tapped.
 */
package com.zalleren.android.business.mine;

import android.view.View;

import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.model.ProductInfo;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 3 map to fixed handlers; any other value falls to
        // MyFavouriteFragment.onItemClick, with data cast to String.
        switch (kind) {
            case 0:
                FavouriteBActivity.confirmRemoveSingleItem((FavouriteBActivity) target, (String) data, v);
                return;
            case 1:
                GridInvaildProductViewHolder.openFindSimilar((GridInvaildProductViewHolder) target, (ProductItemEntity) data, v);
                return;
            case 2:
                GridProductViewHolder.onFindSimilarClick((GridProductViewHolder) target, (ProductItemEntity) data, v);
                return;
            case 3:
                InvalidProductViewHolder.invokeItemRemove((InvalidProductViewHolder) target, (ProductInfo) data, v);
                return;
            default:
                MyFavouriteFragment.onItemClick((MyFavouriteFragment) target, (String) data, v);
                return;
        }
    }
}
