/*
 * Click listener for the country-selection bottom sheet that maps kind to a static handler on the
 * fragment, passing the fragment and the clicked view: 0 is the country tab, 1 the city tab, 2 the
 * state tab and 3 the area tab. Any other kind, not only 4, goes to onCloseClick, so an unexpected
 * value closes the sheet rather than failing.
 */
package com.zalleren.android.business.address.v2.selectFragment;

import android.view.View;

public final class SelectCountryClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectCountryBottomSheetFragment fragment;

    public SelectCountryClickListener(SelectCountryBottomSheetFragment selectCountryBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = selectCountryBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectCountryBottomSheetFragment.onCountryTabClick(this.fragment, view);
                return;
            case 1:
                SelectCountryBottomSheetFragment.onCityTabClick(this.fragment, view);
                return;
            case 2:
                SelectCountryBottomSheetFragment.onStateTabClick(this.fragment, view);
                return;
            case 3:
                SelectCountryBottomSheetFragment.onAreaTabClick(this.fragment, view);
                return;
            default:
                SelectCountryBottomSheetFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
