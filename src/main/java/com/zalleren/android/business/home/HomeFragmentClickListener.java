/*
 * Dispatches clicks from the home fragment's controls to static handlers on the fragment. It
 * chooses the handler by the mode given at construction and passes the stored fragment with the
 * tapped view.
 */
package com.zalleren.android.business.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 6 map to favourite, check-in, search, login, retry, empty and notification.
        // Any other value, such as 7, scrolls to top, so an unrecognised mode still triggers that
        // action.
        switch (this.mode) {
            case 0:
                HomeFragment.onFavouriteClick(this.fragment, view);
                return;
            case 1:
                HomeFragment.onCheckInClick(this.fragment, view);
                return;
            case 2:
                HomeFragment.onSearchClick(this.fragment, view);
                return;
            case 3:
                HomeFragment.onLoginClick(this.fragment, view);
                return;
            case 4:
                HomeFragment.onRetryClick(this.fragment, view);
                return;
            case 5:
                HomeFragment.onEmptyClick(this.fragment, view);
                return;
            case 6:
                HomeFragment.onNotificationClick(this.fragment, view);
                return;
            default:
                HomeFragment.onScrollToTopClick(this.fragment, view);
                return;
        }
    }
}
