/*
 * Click listener for an indexed product or item within a floor module. It carries the adapter, an
 * image view, the floor, the LayoutModule and a position index. On a tap it calls
 * onFloorProductClick for mode 0, onFloorItemClick for mode 1 or onFloorModuleItemClick for any
 * other value.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;

public final class HomeFloorProductClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeAdapter adapter;
    public final AppCompatImageView imageView;
    public final HomeFloorEntity floor;
    public final LayoutModule module;
    /**
     * Captured as a value at bind time, so a listener built for index 2 keeps passing 2 even if
     * the list is later reordered.
     */
    public final int index;

    public HomeFloorProductClickListener(HomeAdapter adapter, AppCompatImageView imageView, HomeFloorEntity floor, LayoutModule module, int index, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.imageView = imageView;
        this.floor = floor;
        this.module = module;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.onFloorProductClick(this.adapter, this.imageView, this.floor, this.module, this.index, view);
                return;
            case 1:
                HomeAdapter.onFloorItemClick(this.adapter, this.imageView, this.floor, this.module, this.index, view);
                return;
            default:
                HomeAdapter.onFloorModuleItemClick(this.adapter, this.imageView, this.floor, this.module, this.index, view);
                return;
        }
    }
}
