/*
 * Email field whose suggestions are rebuilt on each filter pass: the text before "@" is joined to
 * each of six fixed domains and the base filtering narrows them.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Email field that offers the common mail domains once the user has typed the part before "@".
 */
open class EmailAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com")

    init {
        // Filtering starts from the first typed character.
        threshold = 1
    }

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        val typed = text?.toString().orEmpty()
        val name = typed.substringBefore('@')
        // Blank text or text starting with "@" closes the drop-down instead of offering bare
        // domains.
        if (name.isEmpty()) {
            dismissDropDown()
            return
        }
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, domains.map { "$name@$it" }))
        super.performFiltering(typed, keyCode)
    }
}
