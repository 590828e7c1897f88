/*
 * Handles clicks on dialog buttons and on one adapter button by kind. The single target object is
 * cast to whatever type the chosen handler needs, so the object passed to the constructor must
 * match the kind.
 */
package com.zalleren.android.business.cart;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.google.android.material.button.MaterialButton;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler this listener forwards to
    public final int kind;

    public DialogButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 treat the target as a CommonDialog: 0 for the delete dialog, and 1 and 2
        // for the remind dialog's close and cancel.
        switch (this.kind) {
            case 0:
                CartFragmentV2$deleteCartItems$1.onDialogButtonClick((CommonDialog) this.target, view);
                return;
            case 1:
                CartFragmentV2$showRemindDialog$1.onCloseClick((CommonDialog) this.target, view);
                return;
            case 2:
                CartFragmentV2$showRemindDialog$1.onCancelClick((CommonDialog) this.target, view);
                return;
            // Any other kind treats the target as a MaterialButton and opens home.
            default:
                CartAdapterV2.openHome((MaterialButton) this.target, view);
                return;
        }
    }
}
