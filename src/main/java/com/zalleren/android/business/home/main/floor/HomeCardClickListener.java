/*
 * Routes a click to one of three static handlers chosen by a mode field: a cover click on a
 * two-item category card, a cover click on a two-item collection card, or a category selection in
 * the filter tree. Two constructors fill the same Object fields with different types, and onClick
 * casts them back, so each field's real type depends on the mode.
 */
package com.zalleren.android.business.home.main.floor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.business.listing.FilterCategoryRootProvider;
import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.home.LayoutModule;
import com.zalleren.android.entity.listing.FilterValue;

import java.util.LinkedList;

public final class HomeCardClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * These five fields are untyped slots whose meaning depends on mode; for example target is the
     * card FrameLayout in modes 0 and 1 but the LinkedList in mode 2.
     */
    public final Object target;
    public final Object provider;
    public final Object entity;
    public final Object module;
    public final Object label;
    public final int position;

    /**
     * Card constructor: mode should be 0 for a category card or 1 for a collection card, since any
     * other value sends these card arguments to the filter handler, where the casts throw
     * ClassCastException.
     */
    public HomeCardClickListener(FrameLayout target, AppCompatImageView provider, HomeFloorEntity entity, LayoutModule module, String label, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.provider = provider;
        this.entity = entity;
        this.module = module;
        this.label = label;
        this.position = position;
    }

    /**
     * Filter constructor always sets mode 2, so onClick takes the default branch and passes on the
     * list, provider, context, scroll view and value in their stored order.
     */
    public HomeCardClickListener(int position, LinkedList target, FilterCategoryRootProvider provider, Context entity, HorizontalScrollView module, FilterValue label) {
        this.mode = 2;
        this.position = position;
        this.target = target;
        this.provider = provider;
        this.entity = entity;
        this.module = module;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: HomeCategoryTwoCard.onCoverClick((HomeCategoryTwoCard) this.target, (AppCompatImageView) this.provider, (HomeFloorEntity) this.entity, (LayoutModule) this.module, (String) this.label, this.position, v); return;
            case 1: HomeCollectionTwoCard.onCoverClick((HomeCollectionTwoCard) this.target, (AppCompatImageView) this.provider, (HomeFloorEntity) this.entity, (LayoutModule) this.module, (String) this.label, this.position, v); return;
            default: FilterCategoryRootProvider.onCategorySelected(this.position, (LinkedList) this.target, (FilterCategoryRootProvider) this.provider, (Context) this.entity, (HorizontalScrollView) this.module, (FilterValue) this.label, v);
        }
    }
}
