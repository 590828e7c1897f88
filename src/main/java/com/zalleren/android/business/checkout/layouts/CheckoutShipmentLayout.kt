package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.zalleren.android.R
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.WarnTip

/**
 * One package of the checkout: its title, products, the shipping methods to choose from (one
 * checked), and the duty insurance switch with its tip.
 */
open class CheckoutShipmentLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @LayoutRes layoutId: Int = R.layout.item_checkout_shipment,
) : LinearLayout(context, attributeSet) {

    interface OnShippingMethodChangeListener {
        fun onShippingMethodChange(shippingMethod: ShippingMethod)
    }

    private var shippingMethodChange: (ShippingMethod) -> Unit = {}
    private var selectMember: (Boolean) -> Unit = {}
    private var meetingDdp = false

    init {
        orientation = VERTICAL
        inflate(context, layoutId, this)
    }

    fun bindShipmentLayout(
        title: String,
        shippingPackage: ShippingPackage,
        meetingDdp: Boolean,
        warnings: List<WarnTip> = emptyList(),
        isVip: Boolean = false,
        isMemberExpire: Boolean = false,
        member: ElementInfo? = null,
    ) {
        this.meetingDdp = meetingDdp
        findViewById<TextView>(R.id.tvTitle)?.text = title
        findViewById<OrderProductLayout>(R.id.layoutProductOrder)?.bindView(shippingPackage.packageProductsList, warnings)
        val methods = findViewById<LinearLayout>(R.id.llShippingMethods)
        methods.removeAllViews()
        shippingPackage.shippingMethodsList.forEach { method ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_checkout_shipping_method, methods, false)
            row.findViewById<TextView>(R.id.tvName).text = method.name
            row.findViewById<TextView>(R.id.tvDesc).text = method.fee
            row.findViewById<CheckBox>(R.id.checkBox).isChecked = method.selected
            // A tap on another method asks for it; the checkout is priced again with it.
            row.setOnClickListener { if (!method.selected) shippingMethodChange(method) }
            methods.addView(row)
        }
        findViewById<TextView>(R.id.tvShippingDutyTip)?.isVisible = meetingDdp
    }

    fun setOnShippingMethodChangeListener(listener: OnShippingMethodChangeListener) {
        shippingMethodChange = listener::onShippingMethodChange
    }

    fun setShippingMethodChangeListener(listener: (ShippingMethod) -> Unit) {
        shippingMethodChange = listener
    }

    /** Called with whether the customer takes the VIP membership the package offers. */
    fun setSelectMemberCallback(callback: (Boolean) -> Unit) {
        selectMember = callback
    }

    /** Shows that no duty is charged on the package. */
    fun showFreeText(freeDuty: Boolean) {
        findViewById<CheckoutSwitchLayout>(R.id.switchDuty)?.showOnlyTextView(freeDuty)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckoutSwitchLayout>(R.id.switchDuty)?.setOnCheckedChangeListener(listener)
    }

    fun setDutyInsuranceChecked(checked: Boolean) {
        findViewById<CompoundButton>(R.id.switch1)?.isChecked = checked
    }

    /** The duty tip names the duty insurance while it is taken. */
    fun changeDutyTipText(checked: Boolean) {
        findViewById<TextView>(R.id.tvShippingDutyTip)?.apply {
            setText(R.string.duty_insurance)
            isVisible = checked
        }
    }
}
