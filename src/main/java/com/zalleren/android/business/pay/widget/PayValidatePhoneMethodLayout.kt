package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.zalleren.android.R
import com.velsatia.protoapi.cashdesk.CodInfo

/** Cash on delivery's phone: the number the order is confirmed on, and whether it was checked by a code. */
class PayValidatePhoneMethodLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var codInfo: CodInfo? = null
    private val tvPhone = AppCompatTextView(context)

    val phone: String
        get() = codInfo?.phone.orEmpty()

    init {
        orientation = VERTICAL
        addView(tvPhone)
    }

    fun setCodInfo(info: CodInfo?) {
        codInfo = info
        tvPhone.text = if (info?.phone.isNullOrEmpty()) context.getString(R.string.please_enter_your_phone_number)
        else context.getString(R.string.phone_number) + ": " + info?.phone
    }

    fun isValidated(): Boolean = codInfo?.validated == true && phone.isNotEmpty()

    companion object {
        /** Takes the tap: nothing in the layout acts on it. */
        @JvmStatic
        fun onValidatePhoneClick(layout: PayValidatePhoneMethodLayout, view: View) {
        }
    }
}
