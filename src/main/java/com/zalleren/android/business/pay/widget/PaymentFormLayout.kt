package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.zalleren.android.R

/** One field of a payment method's form: its title, the input, and the tip shown under an error. */
class PaymentFormLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet) {

    /** The payment method the field belongs to, named in its tracking. */
    var mPayMethodName: String = ""

    private val etInput: EditText
    private val tvTitle: TextView
    private val tvInputTip: TextView

    init {
        inflate(context, R.layout.item_payment_form, this)
        etInput = findViewById(R.id.etInput)
        tvTitle = findViewById(R.id.tvTitle)
        tvInputTip = findViewById(R.id.tvInputTip)
        tvInputTip.isVisible = false
    }

    var title: CharSequence?
        get() = tvTitle.text
        set(value) {
            tvTitle.text = value
        }

    var text: String
        get() = etInput.text?.toString()?.trim().orEmpty()
        set(value) {
            etInput.setText(value)
        }

    /** Shows the tip under the field, or hides it for null. */
    fun showError(tip: CharSequence?) {
        tvInputTip.text = tip
        tvInputTip.isVisible = !tip.isNullOrEmpty()
    }

    /** Asks for the field, showing the tip while it is empty; true once filled. */
    fun checkNotEmpty(tip: CharSequence): Boolean {
        showError(if (text.isEmpty()) tip else null)
        return text.isNotEmpty()
    }

    companion object {
        /** Takes the tap: nothing in the layout acts on it. */
        @JvmStatic
        fun onFormViewClick(layout: PaymentFormLayout, view: View) {
        }
    }
}
