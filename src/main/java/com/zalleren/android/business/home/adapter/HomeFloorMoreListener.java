/*
 * Pull-for-more callback for a home floor's list. Which constructor runs fixes the mode, and more
 * forwards the stored floor, items and adapter with the view.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListCallback;
import com.zalleren.android.entity.home.HomeFloorEntity;

import java.util.List;

public final class HomeFloorMoreListener implements RightMoreListCallback {

    public final int mode;
    public final HomeFloorEntity floor;
    public final List items;
    public final HomeAdapter adapter;

    /**
     * The parameter order (list, adapter, floor) selects mode 0, so more calls handleFloorMore.
     */
    public HomeFloorMoreListener(List list, HomeAdapter homeAdapter, HomeFloorEntity homeFloorEntity) {
        this.mode = 0;
        this.items = list;
        this.adapter = homeAdapter;
        this.floor = homeFloorEntity;
    }

    /**
     * The parameter order (floor, list, adapter) selects mode 1, routing more to
     * handleFloorListMore. The two overloads differ only in parameter order, so swapping the
     * arguments changes the behaviour.
     */
    public HomeFloorMoreListener(HomeFloorEntity floor, List items, HomeAdapter adapter) {
        this.mode = 1;
        this.floor = floor;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void more(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.handleFloorMore(this.items, this.adapter, this.floor, view);
                return;
            default:
                HomeAdapter.handleFloorListMore(this.floor, this.items, this.adapter, view);
                return;
        }
    }
}
