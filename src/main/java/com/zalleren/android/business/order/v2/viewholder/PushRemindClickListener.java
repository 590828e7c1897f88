package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

/**
 * Type 0 enables push; any other value closes the reminder. screenName is forwarded unchanged to both.
 */
public final class PushRemindClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final OpenPushRemindHolder openPushRemindHolder;
    public final String screenName;

    /**
     * Nothing here checks screenName; it is passed as given, null included.
     */
    public PushRemindClickListener(OpenPushRemindHolder openPushRemindHolder, String screenName, int type) {
        this.type = type;
        this.openPushRemindHolder = openPushRemindHolder;
        this.screenName = screenName;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            OpenPushRemindHolder.handleEnablePushClick(this.openPushRemindHolder, this.screenName, view);
        } else {
            OpenPushRemindHolder.handleCloseClick(this.openPushRemindHolder, this.screenName, view);
        }
    }
}
