/*
 * Shows an AlertDialog built from a Builder. The Builder's fields are set first, then
 * setOnBtnClickListener creates the fragment and hands it that Builder and the confirm callback.
 * The confirm button's colour and bold font are applied once the dialog is shown.
 */
package com.zalleren.android.business.listing

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * A message with a cancel and a confirm button; only the confirm button runs the listener. The
 * confirm button's colour and weight can be set.
 */
class AppInfoDialog : DialogFragment() {

    class Builder {
        var msg: String? = null
        var cancelBtnText: String? = null
        var confirmBtnText: String? = null
        var confirmTextColorId: Int = 0
        var confirmFontBold: Boolean = false

        fun setOnBtnClickListener(onConfirm: () -> Unit): AppInfoDialog =
            AppInfoDialog().also {
                it.builder = this
                it.onConfirm = onConfirm
            }
    }

    private var builder = Builder()
    private var onConfirm: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Builder and callback are held only in fields, not in arguments, so the instance is
        // kept across activity recreation to keep them.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(builder.msg)
            .setNegativeButton(builder.cancelBtnText, null)
            .setPositiveButton(builder.confirmBtnText) { _, _ -> onConfirm() }
            .create()
        // AlertDialog creates its buttons while it is being shown, so getButton is called only
        // from the show listener.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
                // A colour id of 0 leaves the button's default colour.
                if (builder.confirmTextColorId != 0) setTextColor(ContextCompat.getColor(context, builder.confirmTextColorId))
                if (builder.confirmFontBold) typeface = Typeface.DEFAULT_BOLD
            }
        }
        return dialog
    }
}
