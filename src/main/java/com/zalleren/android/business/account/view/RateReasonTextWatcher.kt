/*
 * Enables the given view only while the rate-reason edit box holds text; the other two watcher
 * callbacks do nothing.
 */
package com.zalleren.android.business.account.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class RateReasonTextWatcher(
    private val view: TextView,
    private val rateReasonEdit: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Reads rateReasonEdit directly instead of s, so the state follows that edit's full current
     * text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 设置输入改变,允许提交
        view.isEnabled = rateReasonEdit.text.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable?) = Unit

}
