/*
 * Shows a styled dialog confirming a membership purchase, with a single OK button that closes it.
 */
package com.zalleren.android.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R

class BoughtMemberDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member_bought)

        // The listener is attached in onCreate because the button exists only after setContentView
        // inflates the layout, and it passes this dialog to the static handler.
        findViewById<AppCompatButton>(R.id.btn_ok)
            .setOnClickListener { onOkClick(this, it) }
    }

    companion object {
        /** The OK button's click: dismisses the dialog. */
        @JvmStatic
        fun onOkClick(dialog: BoughtMemberDialog, view: View) = dialog.dismiss()
    }
}
