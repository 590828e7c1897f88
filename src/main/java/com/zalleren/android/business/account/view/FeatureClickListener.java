/*
 * A View.OnClickListener that passes its fixed account fragment and the clicked view to one of
 * four static fragment handlers, chosen by the type set at construction. Values 0 to 2 each have
 * their own case; any other value goes to the fourth handler.
 */
package com.zalleren.android.business.account.view;

import android.view.View;

// Routes the view click to the fragment handler selected by type.
public final class FeatureClickListener implements View.OnClickListener {
    public final int type;
    public final MyLitbNewFragmentFeatureBV2 fragment;

    public FeatureClickListener(MyLitbNewFragmentFeatureBV2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MyLitbNewFragmentFeatureBV2.onListenerViewClick(this.fragment, view);
                return;
            case 1:
                MyLitbNewFragmentFeatureBV2.onMemberBannerClick(this.fragment, view);
                return;
            case 2:
                MyLitbNewFragmentFeatureBV2.onThirdListenerViewClick(this.fragment, view);
                return;
            default:
                MyLitbNewFragmentFeatureBV2.onFourthListenerViewClick(this.fragment, view);
                return;
        }
    }
}
