/*
 * Click listener shared by two dialog dismiss buttons and an AllOrderFragment back-to-top button;
 * kind decides both how owner is cast and which static handler receives it along with the clicked
 * view.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Only kinds 0 and 1 expect a CommonDialog; every other value reaches the default, which
        // needs owner to be an AllOrderFragment.
        switch (kind) {
            case 0:
                OrderDetailActivityV2$onCheckRefundClick$2.dismissDialogOnClick((CommonDialog) owner, v);
                break;
            case 1:
                OrderDetailActivityV2$onCheckRefundClick$2$2$1$3$2.dismissDialogOnClick((CommonDialog) owner, v);
                break;
            default:
                AllOrderFragment.onBackToTopClick((AllOrderFragment) owner, v);
        }
    }
}
