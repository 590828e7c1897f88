/*
 * Lets one class handle several clicks inside a CheckoutSwitchLayout. Each instance holds the
 * layout and an index, and onClick forwards the layout and the view to the static handler that
 * index picks.
 */
package com.zalleren.android.business.checkout.layouts;

import android.view.View;

// Routes a click to the CheckoutSwitchLayout handler selected by index.
public final class CheckoutSwitchLayoutClickListener implements View.OnClickListener {
    public final int index;
    public final CheckoutSwitchLayout layout;

    public CheckoutSwitchLayoutClickListener(final CheckoutSwitchLayout layout, final int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void onClick(final View view) {
        // 0, 1 and 2 select the question handlers; any other value, for example 3, reaches
        // onDutyTextClick.
        switch (this.index) {
            default: {
                CheckoutSwitchLayout.onDutyTextClick(this.layout, view);
                break;
            }
            case 2: {
                CheckoutSwitchLayout.onStatusQuestionClick(this.layout, view);
                break;
            }
            case 1: {
                CheckoutSwitchLayout.onRightQuestionClick(this.layout, view);
                break;
            }
            case 0: {
                CheckoutSwitchLayout.onQuestionClick(this.layout, view);
                break;
            }
        }
    }
}
