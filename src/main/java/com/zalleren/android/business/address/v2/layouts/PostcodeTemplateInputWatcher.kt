/*
 * Reformats postcode input against the field's postcodeTemplateBean as the user types.
 * beforeTextChanged records the old text, and onTextChanged rewrites the text only when it grew.
 */
package com.zalleren.android.business.address.v2.layouts

import android.text.Editable
import com.telnedor.litbcore.utils.LogUtils

class PostcodeTemplateInputWatcher(private val titleEditTextView: TitleEditTextView): TitleEditTextView.CommonTextWatcher(titleEditTextView) {
    var beforeText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        val text = titleEditTextView.editText.text.toString()
        LogUtils.d("TemplateBean   ${titleEditTextView.postcodeTemplateBean?.template} ")
        if(titleEditTextView.postcodeTemplateBean != null) {
            // Only growth reformats. Going from "12" to "123" calls formatTemplate, while a
            // deletion or a same-length replacement leaves the text as typed.
            if(text.length > beforeText.length) {
                // Detach while rewriting the text so setText does not re-enter this watcher
                titleEditTextView.editText.removeTextChangedListener(this)
                val formatTemplate = titleEditTextView.postcodeTemplateBean!!.formatTemplate(text)
                titleEditTextView.editText.setText(formatTemplate)
                // The cursor moves to the end of the formatted text, even when the character was
                // inserted mid-string.
                titleEditTextView.editText.setSelection(formatTemplate.length)
                LogUtils.d("onTextChanged $formatTemplate")

                titleEditTextView.editText.addTextChangedListener(this)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
