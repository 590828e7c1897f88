/*
 * Routes clicks for a CommunityTabFragmentV2 to one of two static handlers on that fragment,
 * picked by a type code fixed at construction: type 0 selects initViewsLambda4, and every other
 * value selects initViewsLambda5.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

public final class CommunityTabClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityTabFragmentV2 fragment;

    public CommunityTabClickListener(CommunityTabFragmentV2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommunityTabFragmentV2.initViewsLambda4(this.fragment, view);
                return;
            default:
                CommunityTabFragmentV2.initViewsLambda5(this.fragment, view);
                return;
        }
    }
}
