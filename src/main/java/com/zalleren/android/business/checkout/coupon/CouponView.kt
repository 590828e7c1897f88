/*
 * Renders one checkout coupon card from a CouponReward. bindView writes the date text, checkbox
 * state and new-user tag, then changeDiscountType sets background, texts and colours for the
 * coupon type, and changeInvalid runs last so its grey or restored colours and checkbox state win.
 * The description row either shows a fixed line or becomes a tappable header that shows and hides
 * tvTip, driven by a Ref.BooleanRef flag created per binding. Child views are looked up by id on
 * every access rather than cached.
 */
package com.zalleren.android.business.checkout.coupon

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.setDrawableRight
import com.zalleren.android.R
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.ui.widget.LitbIconView
import com.velsatia.protoapi.order.CouponReward
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class CouponView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Applies the flag's current value, then flips it, so each tap does the opposite of the
        // previous one; true shows tvTip with the up arrow, false hides it with the next arrow.
        @JvmStatic
        private fun toggleTip(
            isExpand: Ref.BooleanRef,
            couponView: CouponView,
            view: View?
        ) {
            if (isExpand.element) {
                couponView.findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
                couponView.setDrawableRight(R.drawable.ic_up)
            } else {
                couponView.findViewById<TextView>(R.id.tvTip).visibility = View.GONE
                couponView.setDrawableRight(R.drawable.ic_next)
            }
            isExpand.element = !isExpand.element
        }
    }

    // size of the drawable shown to the right of tvDesc
    val iconHeight: Int by lazy {
        (12 * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Per-type accent colours for the condition and price texts; priceColor is also reused for the
     * invalid-coupon message.
     */
    private var shippingColor = Color.parseColor("#1273DD")
    private var offColor = Color.parseColor("#EA8B0F")
    private var priceColor = Color.parseColor("#E33124")

    /**
     * Reattached to the checkbox on every bindView, after the checked state is set from data.
     */
    var listener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Must stay above descColors, because property initializers and init blocks run in declaration
     * order and tvDesc only exists after inflation.
     */
    init {
        View.inflate(context, R.layout.layout_coupon_view, this)
    }

    // text colours of tvDesc as inflated, restored for valid coupons
    private val descColors = findViewById<TextView>(R.id.tvDesc).textColors

    private fun changeDiscountType(
        discountType: Int,
        data: CouponReward
    ) {

        // Shipping-only views are reset first because a reused card may still show them from an
        // earlier shipping coupon.
        findViewById<TextView>(R.id.tv_off_shipping_fee).visibility = View.GONE
        findViewById<TextView>(R.id.tv_shipping_fee_types).visibility = View.GONE
        findViewById<TextView>(R.id.tv_shipping_fee_types).text = ""

        // Types that match no branch leave the price, condition and background from the previous
        // bind untouched.
        when (CouponBean.converType(discountType)) {
            CouponType.PRICE -> {
                findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_red_bg)
                findViewById<TextView>(R.id.tv_condition).text = context.getString(R.string.on_orders_over, data.limitMinAmount)
                val priceTv: TextView = findViewById(R.id.tv_price)
                priceTv.text = data.showAmount
                findViewById<TextView>(R.id.tv_condition).setTextColor(priceColor)
                priceTv.setTextColor(priceColor)
            }

            CouponType.OFF -> {
                findViewById<TextView>(R.id.tv_price).text = data.showDiscount
                findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_yellow_bg)
                findViewById<TextView>(R.id.tv_condition).text = context.getString(R.string.on_product_total_price_over, data.limitMinAmount)
                findViewById<TextView>(R.id.tv_condition).setTextColor(offColor)
                findViewById<TextView>(R.id.tv_price).setTextColor(offColor)
            }

            CouponType.SHIPPING -> {
                findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.coupon_blue_bg)
                findViewById<TextView>(R.id.tv_condition).text = context.getString(R.string.shipping_fee_over_and_capped, data.limitMinAmount, data.maxDiscountAmountStr)
                // Shipping discounts arrive as a fraction to pay and are shown as the percentage
                // taken off; see getDiscount.
                findViewById<TextView>(R.id.tv_price).text = getDiscount(data.discount)
                findViewById<TextView>(R.id.tv_off_shipping_fee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_shipping_fee_types).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_shipping_fee_types).text = context.getString(R.string.only_for_xx, data.validShippingMethods)
                findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.VISIBLE
                // 文字颜色
                findViewById<TextView>(R.id.tv_condition).setTextColor(shippingColor)
                findViewById<TextView>(R.id.tv_price).setTextColor(shippingColor)
                findViewById<TextView>(R.id.tv_off_shipping_fee).setTextColor(shippingColor)
                findViewById<TextView>(R.id.tv_shipping_fee_types).setTextColor(shippingColor)
                findViewById<LitbIconView>(R.id.tv_shipping_icon).setTextColor(shippingColor)
            }

            else -> {
            }
        }
    }

    private fun changeInvalid(
        data: CouponReward
    ) {
        val valid: Boolean = data.valid
        findViewById<TextView>(R.id.tvTip).visibility = View.GONE
        if (!valid) {
            // 无效
            findViewById<TextView>(R.id.tvDesc).getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (findViewById<TextView>(R.id.tvDesc).getLineCount() > 1) {
                        findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
                        setDrawableRight(R.drawable.ic_up)
                        // Starts false because tvTip is already showing, so the first tap hides
                        // it.
                        val isExpand = Ref.BooleanRef()
                        findViewById<TextView>(R.id.tvDesc).setOnClickListener { view: View? -> toggleTip(isExpand, this@CouponView, view) }
                        findViewById<TextView>(R.id.tvDesc).setLines(1)
                        findViewById<TextView>(R.id.tvDesc).text = resources.getString(R.string.detailed_information)
                    }
                    findViewById<TextView>(R.id.tvDesc).getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })
            // Grey for every secondary text of an unusable coupon; the message itself uses
            // priceColor.
            val color999999 = Color.parseColor("#999999")
            val colorDE4411 = priceColor
            // 颜色
            findViewById<TextView>(R.id.tv_condition).setTextColor(color999999)
            findViewById<TextView>(R.id.tv_price).setTextColor(color999999)
            findViewById<TextView>(R.id.tv_shipping_fee_types).setTextColor(color999999)
            findViewById<TextView>(R.id.tv_off_shipping_fee).setTextColor(color999999)
            findViewById<TextView>(R.id.tv_bottom_expire_date).setTextColor(color999999)
            findViewById<LitbIconView>(R.id.tv_shipping_icon).setTextColor(color999999)
            findViewById<TextView>(R.id.tvDesc).setTextColor(colorDE4411)
            findViewById<CheckBox>(R.id.checkBox).setEnabled(false)
            findViewById<CheckBox>(R.id.checkBox).setChecked(false)
            findViewById<TextView>(R.id.tvTip).text = Html.fromHtml(data.invalidMsg)
            findViewById<TextView>(R.id.tvTip).setTextColor(colorDE4411)
            findViewById<TextView>(R.id.tvDesc).text = Html.fromHtml(data.invalidMsg)
            findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
            findViewById<View>(R.id.imageBg).setBackgroundResource(R.drawable.img_voucher_unavaliable)
            findViewById<CheckBox>(R.id.checkBox).setVisibility(View.GONE)
        } else {
            // 有效
            findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDesc).setTextColor(descColors)
            findViewById<CheckBox>(R.id.checkBox).setEnabled(true)
            findViewById<CheckBox>(R.id.checkBox).setVisibility(View.VISIBLE)
            // With no message there is nothing to expand, so the click handler and the right
            // drawable (index 2 of left, top, right, bottom) are cleared, since a reused card may
            // still carry them.
            if (data.invalidMsg == null || data.invalidMsg.length == 0) {
                findViewById<TextView>(R.id.tvDesc).text = resources.getString(R.string.all_categories_except_some_special_products)
                findViewById<TextView>(R.id.tvDesc).setOnClickListener(null)
                val drawables = findViewById<TextView>(R.id.tvDesc).compoundDrawables
                findViewById<TextView>(R.id.tvDesc).setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
            } else {
                findViewById<TextView>(R.id.tvDesc).text = resources.getString(R.string.detailed_information)
                setDrawableRight(R.drawable.ic_next)
                val isExpand = Ref.BooleanRef()
                // Starts true because tvTip was hidden above, so the first tap shows it.
                isExpand.element = true
                findViewById<TextView>(R.id.tvDesc).setOnClickListener { view: View? -> toggleTip(isExpand, this@CouponView, view) }
            }
            // tvTip gets the raw message here, while the invalid branch passes it through
            // Html.fromHtml.
            findViewById<TextView>(R.id.tvTip).text = data.invalidMsg
            findViewById<TextView>(R.id.tv_bottom_expire_date).setTextColor(Color.parseColor("#666666"))
            // valid is always true in this branch, so the card ends enabled and clickable.
            setEnabled(valid)
            setClickable(valid)
        }
    }

    private fun setDrawableRight(id: Int) {
        val tvDesc = findViewById<TextView>(R.id.tvDesc)
        // Passes iconHeight as both the width and height of the drawable.
        tvDesc.setDrawableRight(id, iconHeight, iconHeight)
    }

    /**
     * Turns the fraction paid into the percent off, truncated toward zero: "0.85" gives 1 − 0.85 =
     * 0.15, times 100 = 15, so "15%"; "0.333" gives 66.7, cut to "66%". Text that BigDecimal
     * cannot parse throws, and only "%" is returned.
     */
    private fun getDiscount(discount: String): String {
        var s = "%"
        try {
            val bigDecimal = BigDecimal(1).subtract(BigDecimal(discount))
            s = bigDecimal.multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN).toInt().toString() + "%"
        } catch (e: Exception) {
            // an unparsable discount leaves only the percent sign
        }
        return s
    }

    fun bindView(data: CouponReward) {
        initBackground(data)
    }

    private fun initBackground(data: CouponReward) {
        // Non-coupon rewards are forced to type code 1 whatever discountType they carry.
        var discountType = data.discountType
        if (!data.coupon) {
            discountType = 1
        }
        // Dates are taken as epoch milliseconds and formatted in the device's default time zone; a
        // positive startDate gives a "start - end" range, otherwise only the expiry is shown.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        if (data.startDate > 0) {
            findViewById<TextView>(R.id.tv_bottom_expire_date).text = sdf.format(Date(data.startDate)) + " - " + sdf.format(Date(data.expireDate))
        } else {
            findViewById<TextView>(R.id.tv_bottom_expire_date).text = resources.getString(R.string.expires_on) + " " + sdf.format(Date(data.expireDate))
        }

        // Hidden on every bind; only the shipping branch of changeDiscountType shows it again.
        findViewById<LitbIconView>(R.id.tv_shipping_icon).visibility = View.GONE
        // The listener is detached before setChecked, so restoring the stored selection does not
        // report a change, and reattached afterwards.
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.checkBox).setChecked(data.selected)
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(listener)
        changeDiscountType(discountType, data)
        if (data.forNewUser) {
            findViewById<AppCompatTextView>(R.id.tvTag).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tvTag).visibility = View.GONE
        }
        // Must follow changeDiscountType, because it overrides the type colours, background and
        // checkbox for invalid coupons.
        changeInvalid(data)
    }

    fun isCouponSelected(): Boolean {
        // Reads the checkbox itself, so it reflects user taps made since the last bind.
        return findViewById<CheckBox>(R.id.checkBox).isChecked
    }

    /**
     * Sets the checkbox listener directly without touching the listener property, so the next
     * bindView replaces it with that property's value.
     */
    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(listener)
    }
}
