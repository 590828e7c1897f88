package com.zalleren.android.business.account.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * The feedback dialog's reason field: submit is offered only while a reason is typed.
 */
class FeedbackTextWatcher(private val submit: TextView, private val reason: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        submit.isEnabled = reason.text.isNotBlank()
    }
}
