/*
 * Routes clicks on a package's tracking contact details to TrackInfoViewHolder, passing the
 * holder, the OrderPackage and the view. Type 0 chooses the phone handler; any other value chooses
 * the email handler.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.velsatia.protoapi.order.OrderPackage;

public final class TrackInfoClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final TrackInfoViewHolder trackInfoViewHolder;
    public final OrderPackage orderPackage;

    public TrackInfoClickListener(TrackInfoViewHolder trackInfoViewHolder, OrderPackage orderPackage, int type) {
        this.type = type;
        this.trackInfoViewHolder = trackInfoViewHolder;
        this.orderPackage = orderPackage;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0, including negatives, is treated as an email click.
        if (this.type == 0) {
            TrackInfoViewHolder.onPhoneClick(this.trackInfoViewHolder, this.orderPackage, view);
        } else {
            TrackInfoViewHolder.onEmailClick(this.trackInfoViewHolder, this.orderPackage, view);
        }
    }
}
