/*
 * Click listener for a new-user product cell that calls callbacks held by the adapter rather than
 * fixed handlers. Mode 0 uses the item click callback and any other mode the image callback, both
 * given the stored LayoutModule.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.zalleren.android.entity.home.LayoutModule;

public final class HomeNewUserProductClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeNewUserProductAdapter adapter;
    public final LayoutModule module;

    public HomeNewUserProductClickListener(HomeNewUserProductAdapter homeNewUserProductAdapter, LayoutModule layoutModule, int mode) {
        this.mode = mode;
        this.adapter = homeNewUserProductAdapter;
        this.module = layoutModule;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Callbacks are read from the adapter at click time, so replacing them after
                // binding takes effect. The item click callback gets the view then the module,
                // while the image callback gets the module then the view.
                this.adapter.getItemClick().invoke(view, this.module);
                return;
            default:
                this.adapter.getImageCallback().invoke(this.module, view);
                return;
        }
    }
}
