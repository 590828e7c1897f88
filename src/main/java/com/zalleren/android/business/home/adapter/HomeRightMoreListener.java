/*
 * Pull-for-more callback shared by the home adapter and HomeHotProductsCard. It stores a boolean
 * flag, the floor, a list and an owner. Mode 0 casts the owner to HomeAdapter and calls
 * handleHotProductsMore, while any other mode casts it to HomeHotProductsCard and calls
 * handleMoreClick. The owner passed must therefore match the mode, or the cast throws when more
 * runs.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListCallback;
import com.zalleren.android.business.home.main.floor.HomeHotProductsCard;
import com.zalleren.android.entity.home.HomeFloorEntity;

import java.util.List;

public final class HomeRightMoreListener implements RightMoreListCallback {

    public final int mode;
    public final boolean flag;
    public final HomeFloorEntity floor;
    public final List list;
    public final Object owner;

    public HomeRightMoreListener(boolean flag, HomeFloorEntity floor, List list, Object owner, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.floor = floor;
        this.list = list;
        this.owner = owner;
    }

    @Override
    public final void more(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.handleHotProductsMore(this.flag, this.floor, this.list, (HomeAdapter) this.owner, view);
                return;
            default:
                HomeHotProductsCard.handleMoreClick(this.flag, this.floor, this.list, (HomeHotProductsCard) this.owner, view);
                return;
        }
    }
}
