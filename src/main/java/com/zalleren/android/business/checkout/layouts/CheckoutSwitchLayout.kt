/*
 * A checkout row view that shows a name, a price, a right-side amount, an on/off switch and
 * question icons that open a dialog with tip text. Content comes from XML attributes at inflation,
 * from the two bindData overloads, or from the show and hide helpers that swap the switch for an
 * arrow or a "not available" label. dialogTip is shared state: the icon-visibility helpers and the
 * dialog both read it, so it must be assigned before they run.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.databinding.ItemCheckoutSwitchBinding
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.ScInfo

open class CheckoutSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView, which init calls before reading attributes, so the attribute code
     * below can use it.
     */
    lateinit var binding: ItemCheckoutSwitchBinding
    var dialogTip: String = ""
    /**
     * Built once on first open. showMessageDialog resets its message from dialogTip on every show,
     * so later changes to dialogTip still reach the dialog.
     */
    val dialog by lazy {
        EzDialog(context)
            .message(text = Html.fromHtml(dialogTip))
            .positiveButton(R.string.OK)
    }

    init {
        initView()
        attrs?.let {
            // Attributes are read by position: 0 is the price, 1 is question-icon visibility
            // (visible when absent) and 2 is the name. recycle returns the TypedArray after use.
            val ta = context.obtainStyledAttributes(it, R.styleable.CheckoutSwitchLayout)
            binding.tvName.text = ta.getString(2)
            binding.tvPrice.text = ta.getString(0)
            val showQuestion = ta.getBoolean(1, true)
            binding.ivQuestion.isVisible = showQuestion
            ta.recycle()
        }
    }

    /**
     * Checked shows the amount unchanged in the primary color. Unchecked strips every "-" and puts
     * the rest into to_deduct_s in gray, so "-$5.00" is inserted as "$5.00".
     */
    private fun changeSCSelectStyle(checked: Boolean, amount: String) {
        if (checked) {
            binding.tvRightPrice.text = amount
            binding.tvRightPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            binding.tvRightPrice.text = String.format(
                resources.getString(R.string.to_deduct_s),
                amount.replace("-", "")
            )
            binding.tvRightPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_666666
                )
            )
        }
    }

    private fun initView() {
        binding = ItemCheckoutSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivQuestion.setOnClickListener { showMessageDialog() }
        binding.ivRightQuestion.setOnClickListener { showMessageDialog() }
    }

    private fun showMessageDialog() {
        dialog.message(text = dialogTip.formatAsHtml())
        dialog.show()
    }

    /**
     * An empty tip hides only the left icon and leaves the right icon as it is. A non-empty tip
     * shows the left icon and hides the right one.
     */
    private fun showQuestionIcon() {
        if (dialogTip.isEmpty()) {
            binding.ivQuestion.isVisible = false
        } else {
            binding.ivQuestion.isVisible = true
            binding.ivRightQuestion.isVisible = false
        }
    }

    /**
     * Mirror of showQuestionIcon for the right-hand icon.
     */
    fun showRightQuestionIcon() {
        if (dialogTip.isEmpty()) {
            binding.ivRightQuestion.isVisible = false
        } else {
            binding.ivRightQuestion.isVisible = true
            binding.ivQuestion.isVisible = false
        }
    }

    /**
     * The tip is set before showRightQuestionIcon reads it. Setting isChecked notifies any
     * listener attached through setOnCheckedChangeListener when the value changes.
     */
    fun bindData(sc: ScInfo) {
        binding.tvName.text = resources.getString(R.string.rewards__credit)
        dialogTip = sc.tip
        binding.switch1.isVisible = true
        binding.switch1.isSelected = sc.selected
        showRightQuestionIcon()
        binding.switch1.isChecked = sc.selected
        changeSCSelectStyle(sc.selected, sc.amount)
    }

    /**
     * Leaves the switch visibility and the right-hand amount untouched, unlike the ScInfo
     * overload.
     */
    fun bindData(displayText: DisplayText) {
        binding.tvName.text = displayText.name + ":"
        binding.tvPrice.text = displayText.value
        dialogTip = displayText.tip
        binding.switch1.isSelected = displayText.selected
        binding.switch1.isChecked = displayText.selected
        showQuestionIcon()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.switch1.setOnCheckedChangeListener(listener)
    }

    fun switchChecked() = binding.switch1.isChecked

    fun hindSwitch() {
        binding.switch1.isVisible = false
    }

    /**
     * 隐藏switch，显示右箭头+"Coupon"
     * */
    fun initCoupon() {
        binding.tvName.setText(R.string.Coupon)
        showRightArrow()
    }

    fun showSwitch() {
        binding.switch1.isVisible = true
    }

    /**
     * color is a resolved ARGB value, not a resource id.
     */
    fun setRightTextAndColor(showAmount: String?, @ColorInt color: Int) {
        binding.tvRightPrice.text = showAmount
        binding.tvRightPrice.setTextColor(color)
    }

    fun hideRightQuestionIcon() {
        binding.ivRightQuestion.isVisible = false
        binding.ivQuestion.isVisible = false
    }

    /**
     * The drawable gets its intrinsic bounds because setCompoundDrawables draws only drawables
     * that have bounds. It is set through both the absolute and the relative calls.
     */
    fun showRightArrow() {
        binding.switch1.isVisible = false
        val drawable = context.resources.getDrawable(R.drawable.icon_right).apply {
            setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
        }
        binding.tvRightPrice.setCompoundDrawables(null, null, drawable, null)
        binding.tvRightPrice.setCompoundDrawablesRelative(null, null, drawable, null)
    }

    fun setRightText(showAmount: String?) {
        binding.tvRightPrice.text = showAmount
    }


    /**
     * True shows the exemption text with a question drawable on the name, opens the tip dialog
     * when the name is tapped, and makes the price INVISIBLE so it keeps its space. False restores
     * size, drawable, click handling and price visibility, but keeps the name text and dialogTip.
     */
    fun showOnlyTextView(freeDuty: Boolean) {
        if (freeDuty) {
            setVisibility(View.VISIBLE)
            this.binding.tvName.text = resources.getString(R.string.duty_and_tax_are_exempted_for_shipment_parcel_less_than_800_usd)
            dialogTip = resources.getString(R.string.according_to_the_trade_facilitation_and_trade_enforcement_act_of_2015tftea__if_the_value_of_the_shipment_imported_by_one_person_on_one_day_is_less_than_800_usd__the_shipment_will_be_exempted_from_duty_and_tax_payment)
            hindSwitch()
            this.binding.tvName.textSize = 12f
            this.binding.tvName.setDrawableRight(R.drawable.placeorder_ic_question)
            this.binding.tvName.setOnClickListener { showMessageDialog() }
            this.binding.tvPrice.visibility = View.INVISIBLE

        } else {
            this.binding.tvName.textSize = 14F
            this.binding.tvName.removeDrawableRight()
            this.binding.tvName.setOnClickListener(null)
            this.binding.tvPrice.visibility = View.VISIBLE
            this.binding.tvPrice.visibility = View.VISIBLE
        }
    }

    /**
     * True replaces the switch with a gray "not available" label whose tap explains the flash-sale
     * restriction. False changes nothing.
     */
    fun showEnableStatus(show: Boolean) {
        if (show) {
            binding.switch1.isVisible = false
            setRightTextAndColor(
                resources.getString(R.string.not_available),
                ContextCompat.getColor(context, R.color.color_999999)
            )
            dialogTip = context.resources.getString(R.string.your_order_contains_flash_sale_items_unavailable_for_coupons_or_rewards)
            binding.tvRightPrice.setDrawableRight(R.drawable.placeorder_ic_question)
            binding.tvRightPrice.setOnClickListener { showMessageDialog() }
        }
    }

    /**
     * True shows the same gray label without a tip. False shows the switch and the right-hand text
     * again but does not reset the text or its color.
     */
    fun showScAvailable(show: Boolean) {
        if (show) {
            binding.switch1.isVisible = false
            setRightTextAndColor(
                resources.getString(R.string.not_available),
                ContextCompat.getColor(context, R.color.color_999999)
            )
        } else {
            binding.switch1.isVisible = true
            binding.tvRightPrice.isVisible = true
        }
    }

}
