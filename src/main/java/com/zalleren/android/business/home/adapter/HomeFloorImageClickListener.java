/*
 * Click listener for an image inside a home floor module. The stored adapter, image view, floor
 * and LayoutModule travel with the tapped view to onFloorImageClick for mode 0, or to
 * onFloorModuleClick for any other mode. Both the stored image view and the clicked view are
 * passed, and they need not be the same object.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;

public final class HomeFloorImageClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeAdapter adapter;
    public final AppCompatImageView imageView;
    public final HomeFloorEntity floor;
    public final LayoutModule module;

    public HomeFloorImageClickListener(HomeAdapter adapter, AppCompatImageView imageView, HomeFloorEntity floor, LayoutModule module, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.imageView = imageView;
        this.floor = floor;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.onFloorImageClick(this.adapter, this.imageView, this.floor, this.module, view);
                return;
            default:
                HomeAdapter.onFloorModuleClick(this.adapter, this.imageView, this.floor, this.module, view);
                return;
        }
    }
}
