/*
 * Dispatches a click to a static handler on CategoriesVerticalFragment or SettingsFragment, chosen
 * by the type code given at construction and applied to the stored fragment.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object fragment;

    public FragmentClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 requires the stored fragment to be a CategoriesVerticalFragment, and any
                // other type requires a SettingsFragment; otherwise the cast throws
                // ClassCastException.
                CategoriesVerticalFragment.onPieceClickLambda28((CategoriesVerticalFragment) this.fragment, view);
                return;
            default:
                SettingsFragment.onSettingsItemInitLambda8((SettingsFragment) this.fragment, view);
                return;
        }
    }
}
