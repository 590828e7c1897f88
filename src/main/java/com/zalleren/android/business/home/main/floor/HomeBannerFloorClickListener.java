/*
 * Forwards a banner image click to the static handler of one of three banner floor cards. The card
 * is picked by an integer mode fixed at construction, and the handler gets the card, image, floor
 * entity, module, label, position and index captured when the listener was built.
 */
package com.zalleren.android.business.home.main.floor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;

public final class HomeBannerFloorClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as Object though it is built from a FrameLayout; onClick casts it to the card class of
     * the selected mode, so the layout passed in must be that card or the click throws
     * ClassCastException.
     */
    public final Object layout;
    public final AppCompatImageView view;
    public final HomeFloorEntity entity;
    public final LayoutModule module;
    public final String label;
    public final int position;
    public final int index;

    public HomeBannerFloorClickListener(FrameLayout frameLayout, AppCompatImageView view, HomeFloorEntity entity, LayoutModule module, String label, int position, int index, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
        this.view = view;
        this.entity = entity;
        this.module = module;
        this.label = label;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 goes to the two-banner card and 1 to the three-banner card; every other value,
        // for example 2 or -1, falls to the four-banner card.
        switch (this.mode) {
            case 0: HomeBanner2FloorCard.onBannerTwoClick((HomeBanner2FloorCard) this.layout, this.view, this.entity, this.module, this.label, this.position, this.index, v); return;
            case 1: HomeBanner3FloorCard.handleItemClick((HomeBanner3FloorCard) this.layout, this.view, this.entity, this.module, this.label, this.position, this.index, v); return;
            default: HomeBanner4FloorCard.handleItemClick((HomeBanner4FloorCard) this.layout, this.view, this.entity, this.module, this.label, this.position, this.index, v);
        }
    }
}
