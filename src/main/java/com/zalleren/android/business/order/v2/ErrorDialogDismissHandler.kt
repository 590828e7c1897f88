/*
 * Dismisses the dialog captured at construction and ignores the dialog argument that invoke
 * receives.
 */
package com.zalleren.android.business.order.v2

import com.telnedor.litbcore.widget.ezdialog.EzDialog

internal class ErrorDialogDismissHandler(
    private val dialog: EzDialog,
) : (EzDialog) -> Unit {
    override fun invoke(it: EzDialog) {
        dialog.dismiss()
    }
}
