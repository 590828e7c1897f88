/*
 * Routes a click on a view to one of three static handlers on an AddressModifyTicketDialog. An
 * integer fixed at construction picks the handler, so one listener class can serve several buttons
 * of the same dialog.
 */
package address;

import android.view.View;

import com.zalleren.android.business.order.address.ticket.AddressModifyTicketDialog;

public final class AddressModifyTicketClickListener
        implements View.OnClickListener {
    public final int selector;
    public final AddressModifyTicketDialog dialog;

    public AddressModifyTicketClickListener(AddressModifyTicketDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AddressModifyTicketDialog addressModifyTicketDialog = this.dialog;
        // Selector 0 goes to convert and 1 to close; any other value, such as 2 or -1, falls
        // through to the check handler.
        switch (this.selector) {
            case 0:
                AddressModifyTicketDialog.onConvertClicked(addressModifyTicketDialog, view);
                return;
            case 1:
                AddressModifyTicketDialog.onCloseClicked(addressModifyTicketDialog, view);
                return;
            default:
                AddressModifyTicketDialog.onCheckClicked(addressModifyTicketDialog, view);
                return;
        }
    }
}
