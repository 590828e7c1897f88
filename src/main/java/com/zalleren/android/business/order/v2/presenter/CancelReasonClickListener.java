/*
 * Carries the state of a cancel-order reason dialog into one of two handlers on
 * OrderPresenter$clickCancelOrderReason$1 when a view is clicked. Each constructor sets the
 * variant itself, so a caller cannot pair a payload with the wrong handler. The shared extra field
 * holds a CancelOrderTipEntity for variant 0 and an Integer for variant 1, and onClick casts it
 * back to match.
 */
package com.zalleren.android.business.order.v2.presenter;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.order.bean.TicketItem;
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderTipEntity;

/**
 * 统一点击监听器，按 variant 分派到 OrderPresenter$clickCancelOrderReason$1 的点击处理方法。
 */
public final class CancelReasonClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final Integer reasonCode;
    public final OrderPresenter presenter;
    public final String reasonText;
    /**
     * Typed as Object so that both constructors can store different payloads here; which
     * constructor ran decides its real type.
     */
    public final Object extra;
    public final int position;
    public final String orderNumber;
    public final TicketItem ticket;
    public final int variant;

    /** 变体 0：extra 为 CancelOrderTipEntity。 */
    public CancelReasonClickListener(CommonDialog dialog, Integer reasonCode, OrderPresenter presenter, String reasonText, CancelOrderTipEntity tip, int position, String orderNumber, TicketItem ticket) {
        this.dialog = dialog;
        this.reasonCode = reasonCode;
        this.presenter = presenter;
        this.reasonText = reasonText;
        this.extra = tip;
        this.position = position;
        this.orderNumber = orderNumber;
        this.ticket = ticket;
        // Fixed here so that the cast in onClick matches the CancelOrderTipEntity stored above.
        this.variant = 0;
    }

    /** 变体 1：extra 为 Integer。 */
    public CancelReasonClickListener(CommonDialog dialog, OrderPresenter presenter, String reasonText, int position, String orderNumber, Integer reasonCode, Integer extra, TicketItem ticket) {
        this.dialog = dialog;
        this.presenter = presenter;
        this.reasonText = reasonText;
        this.position = position;
        this.orderNumber = orderNumber;
        this.reasonCode = reasonCode;
        this.extra = extra;
        this.ticket = ticket;
        this.variant = 1;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                OrderPresenter$clickCancelOrderReason$1.onKeepOrderClick(dialog, reasonCode, presenter, reasonText, (CancelOrderTipEntity) extra, position, orderNumber, ticket, view);
                break;
            default:
                // The arguments here put reasonCode after orderNumber, the same order as the
                // second constructor and not the first.
                OrderPresenter$clickCancelOrderReason$1.onContinueCancelClick(dialog, presenter, reasonText, position, orderNumber, reasonCode, (Integer) extra, ticket, view);
                break;
        }
    }
}
