/*
 * Follows the same pattern for CheckoutSwitchLayoutV2: an instance pairs the layout with an index,
 * and each click is forwarded with the view to the static handler that index picks.
 */
package com.zalleren.android.business.checkout.layouts;

import android.view.View;

// Routes a click to the CheckoutSwitchLayoutV2 handler selected by index.
public final class CheckoutSwitchLayoutV2ClickListener implements View.OnClickListener {
    public final int index;
    public final CheckoutSwitchLayoutV2 layout;

    public CheckoutSwitchLayoutV2ClickListener(final CheckoutSwitchLayoutV2 layout, final int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 and 1 are listed, so 2 or any other value goes to onStatusQuestionClick.
        switch (this.index) {
            default: {
                CheckoutSwitchLayoutV2.onStatusQuestionClick(this.layout, view);
                break;
            }
            case 1: {
                CheckoutSwitchLayoutV2.onRightQuestionClick(this.layout, view);
                break;
            }
            case 0: {
                CheckoutSwitchLayoutV2.onQuestionClick(this.layout, view);
                break;
            }
        }
    }
}
