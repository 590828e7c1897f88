package com.telnedor.litbcore.widget.ezdialog.list

/** A list adapter of EzDialog that learns when the positive button is pressed. */
interface DialogAdapter {
    fun positiveButtonClicked()
}
