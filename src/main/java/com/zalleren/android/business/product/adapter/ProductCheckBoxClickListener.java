/*
 * Forwards a click to one of three static ProductAdapter toggles, chosen by an action code. It
 * passes along the layout and checkbox captured at construction together with the clicked view.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class ProductCheckBoxClickListener implements View.OnClickListener {

    // Selects which adapter handler receives the click
    public final int action;
    public final LinearLayout layout;
    public final AppCompatCheckBox checkBox;

    /**
     * The layout and checkbox are stored as given and not checked for null here.
     */
    public ProductCheckBoxClickListener(LinearLayout layout, AppCompatCheckBox checkBox, int action) {
        this.action = action;
        this.layout = layout;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ProductAdapter.toggleNewSpecifications(layout, checkBox, v);
                return;
            case 1:
                ProductAdapter.toggleSpecifications(layout, checkBox, v);
                return;
            // Codes other than 0 and 1 all reach the description toggle.
            default:
                ProductAdapter.toggleDescription(layout, checkBox, v);
                return;
        }
    }

}
