package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.zalleren.android.R
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener
import com.velsatia.protoapi.cashdesk.CodInfo

/** Cash on delivery's phone: the number the order is confirmed on, and whether it was checked by a code. */
class PayValidatePhoneMethodLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var codInfo: CodInfo? = null
    private val tvPhone = AppCompatTextView(context)
    private val tvTip = AppCompatTextView(context)

    val phone: String
        get() = codInfo?.phone.orEmpty()

    init {
        orientation = VERTICAL
        addView(tvPhone)
        addView(tvTip)
        tvTip.isVisible = false
        setOnClickListener(DispatchClickListener(this, 6))
    }

    /** Shows the tip under the phone, or hides it for null. */
    fun showError(tip: CharSequence?) {
        tvTip.text = tip
        tvTip.isVisible = !tip.isNullOrEmpty()
    }

    fun setCodInfo(info: CodInfo?) {
        codInfo = info
        tvPhone.text = if (info?.phone.isNullOrEmpty()) context.getString(R.string.please_enter_your_phone_number)
        else context.getString(R.string.phone_number) + ": " + info?.phone
    }

    fun isValidated(): Boolean = codInfo?.validated == true && phone.isNotEmpty()

    companion object {
        /** Asks the shop to text a code to the phone; why it can't is shown under the phone. */
        @JvmStatic
        fun onValidatePhoneClick(layout: PayValidatePhoneMethodLayout, view: View) {
            LitbService.with().path(LitbApi.PAYMENT_VERIFICATION_CODE).parameters(listOf("phone" to layout.phone))
                .get<BaseResultEntity<Any>>({ layout.showError(it?.errorMsg) }, { layout.showError(it.message) })
        }
    }
}
