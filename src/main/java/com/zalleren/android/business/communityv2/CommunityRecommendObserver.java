/*
 * Lets one Observer class wrap any Function1 for the community fragments. The index picks a static
 * helper on CommunityRecommendFragment or ViewAllProductsFragment, which receives the function
 * together with the raw observed value.
 */
package com.zalleren.android.business.communityv2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Routes an observed value to the fragment observer helper selected by index.
public final class CommunityRecommendObserver implements Observer {
    public final int index;
    public final Function1 function;

    public CommunityRecommendObserver(final Function1 function, final int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void onChanged(final Object value) {
        // 0 to 3 go to CommunityRecommendFragment helpers for recommend, favorite, discover-top
        // and combine-data updates. Any other index goes to
        // ViewAllProductsFragment.invokeFavoriteObserver, and the value is passed on without a
        // cast.
        switch (this.index) {
            default: {
                ViewAllProductsFragment.invokeFavoriteObserver(this.function, value);
                break;
            }
            case 3: {
                CommunityRecommendFragment.invokeCombineDataObserver(this.function, value);
                break;
            }
            case 2: {
                CommunityRecommendFragment.invokeDiscoverTopObserver(this.function, value);
                break;
            }
            case 1: {
                CommunityRecommendFragment.invokeFavoriteObserver(this.function, value);
                break;
            }
            case 0: {
                CommunityRecommendFragment.invokeRecommendObserver(this.function, value);
                break;
            }
        }
    }
}
