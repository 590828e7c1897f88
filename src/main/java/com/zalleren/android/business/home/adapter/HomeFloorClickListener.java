/*
 * Click listener bound to one home floor. It stores the adapter and the HomeFloorEntity, and on a
 * tap calls onFloorClick for mode 0, onFloorHeaderClick for mode 1 and onFloorFooterClick for any
 * other mode. Each handler receives the adapter, the floor and the view.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.zalleren.android.entity.home.HomeFloorEntity;

public final class HomeFloorClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeAdapter adapter;
    public final HomeFloorEntity floor;

    public HomeFloorClickListener(HomeAdapter adapter, HomeFloorEntity floor, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.floor = floor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.onFloorClick(this.adapter, this.floor, view);
                return;
            case 1:
                HomeAdapter.onFloorHeaderClick(this.adapter, this.floor, view);
                return;
            default:
                HomeAdapter.onFloorFooterClick(this.adapter, this.floor, view);
                return;
        }
    }
}
