package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

/**
 * Type 0 enables push; any other value closes the reminder. str is forwarded unchanged to both.
 */
public final class PushRemindClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final OpenPushRemindHolder openPushRemindHolder;
    public final String str;

    /**
     * Nothing here checks str; it is passed as given, null included.
     */
    public PushRemindClickListener(OpenPushRemindHolder openPushRemindHolder, String str, int i) {
        this.type = i;
        this.openPushRemindHolder = openPushRemindHolder;
        this.str = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            OpenPushRemindHolder.handleEnablePushClick(this.openPushRemindHolder, this.str, view);
        } else {
            OpenPushRemindHolder.handleCloseClick(this.openPushRemindHolder, this.str, view);
        }
    }
}
