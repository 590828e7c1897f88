/*
 * A coupon card view that asks the coupon service for a product's new-user coupons and shows only
 * the first one, styled as a shipping, percent-off or fixed-price coupon. Data moves from
 * fetchCouponData, which turns each list entry into a CouponBean, to the loadFinish callback, then
 * to setData, initView and initBackground. The typed branches call updateReceivedStatus to set the
 * claim button and expiry label and to log a show event. Button clicks go to the companion's
 * onCouponButtonClick, which sends signed-out users to login and logs a click event.
 */
package com.zalleren.android.ui.view.detailcouponview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalleren.android.R
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.extensions.toLocalPrice
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CurrencyUtil

import java.text.SimpleDateFormat
import java.util.Date

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * built from code or inflated from XML.
 */
class DetailCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is attached to this view, so every findViewById below searches the inflated
        // coupon layout.
        inflate(context, R.layout.detail_coupon_view, this@DetailCouponView)
    }

    private fun initBackground(couponBean: CouponBean) {
        // Reset first: only the SHIPPING branch shows this label again, so an OFF or PRICE coupon
        // set after a shipping one does not keep it. For any other type only this reset happens,
        // and updateReceivedStatus is not called.
        findViewById<TextView>(R.id.tv_off_shipping_fee).visibility = View.GONE
        when (couponBean.type) {
            CouponType.SHIPPING -> {
                // Called before the colour below, so an unreceived coupon ends with this branch's
                // accent colour on the button.
                updateReceivedStatus(couponBean)
                findViewById<RelativeLayout>(R.id.rl_top)?.setBackgroundResource(R.drawable.shipping_top)
                findViewById<RelativeLayout>(R.id.tv_bottom)?.setBackgroundResource(R.drawable.shipping_bottom)

                if (!couponBean.received) {
                    findViewById<TextView>(R.id.btn)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.coupon_blue))
                }
                // A null off shows as "0%"; off = 15 shows "15%".
                findViewById<TextView>(R.id.tv_price)?.text = "${couponBean.off ?: 0}%"
                findViewById<TextView>(R.id.tv_off_shipping_fee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_condition)?.text = context.getString(
                    R.string.shipping_fee_over_and_capped,
                    couponBean.condition.textSymbolPrice(),
                    couponBean.couponMaxDiscountAmount?.textSymbolPrice().toString()
                )
                findViewById<LitbIconView>(R.id.tv_shipping_icon)?.visibility = View.VISIBLE
            }
            CouponType.OFF -> {
                updateReceivedStatus(couponBean)
                findViewById<RelativeLayout>(R.id.rl_top)?.setBackgroundResource(R.drawable.off_top)
                findViewById<RelativeLayout>(R.id.tv_bottom)?.setBackgroundResource(R.drawable.off_bottom)

                if (!couponBean.received) {
                    findViewById<TextView>(R.id.btn)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.coupon_yellow))
                }
                findViewById<TextView>(R.id.tv_condition)?.text =
                    context.getString(
                        R.string.on_orders_over,
                        couponBean.condition.toSymbolLeftPrice()
                    )
                findViewById<TextView>(R.id.tv_price)?.text =
                    "${couponBean.off ?: 0}${context.getString(R.string.percent_off)}"
                findViewById<LitbIconView>(R.id.tv_shipping_icon)?.visibility = View.GONE
            }
            CouponType.PRICE -> {
                updateReceivedStatus(couponBean)
                findViewById<RelativeLayout>(R.id.rl_top)?.setBackgroundResource(R.drawable.price_top)
                findViewById<RelativeLayout>(R.id.tv_bottom)?.setBackgroundResource(R.drawable.price_bottom)

                if (!couponBean.received) {
                    findViewById<TextView>(R.id.btn)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
                findViewById<TextView>(R.id.tv_condition)?.text = context.getString(
                    R.string.on_orders_over,
                    couponBean.condition.toSymbolLeftPrice()
                )
                // Bold runs from the first match of CurrencyUtil.symbol to the end of the text; a
                // text without the symbol is not bold.
                val s = SpannableString(couponBean.currency)
                val symbolStart = s.indexOf(CurrencyUtil.symbol, 0, false)
                if (symbolStart >= 0) s.setSpan(
                    StyleSpan(Typeface.BOLD),
                    symbolStart,
                    s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // AbsoluteSizeSpan with an int takes pixels, so 18sp is converted for the screen
                // density. The span covers the whole currency text, including any part before the
                // symbol.
                s.setSpan(
                    AbsoluteSizeSpan(AppUtil.DensityUtil.sp2px(context, 18f)),
                    0,
                    s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tv_currency)?.text = s
                // A null price is shown as 0.0 in local price format.
                findViewById<TextView>(R.id.tv_price)?.text = (couponBean.price ?: 0.0).toLocalPrice()
                findViewById<LitbIconView>(R.id.tv_shipping_icon)?.visibility = View.GONE
            }
            else -> {}
        }
    }

  /**
   * Styles the card first, then sets the click listener. Each setData call replaces the previous
   * listener with one that passes this view and the clicked view.
   */
  @SuppressLint("SimpleDateFormat") private fun initView(couponBean: CouponBean) {
        initBackground(couponBean)

        findViewById<TextView>(R.id.btn)?.setOnClickListener { onCouponButtonClick(this, it) }
    }

    /**
     * loadFinish gets the coupons now shown (the first), whether there are more, and the first
     * coupon's code (the shop sends none).
     */
    fun fetchCouponData(
        productId: String = "",
        loadFinish: (currentDisplayCoupons: List<CouponBean>, hasMoreCoupons: Boolean, firstCouponCode: String?) -> Unit,
        onError: () -> Unit
    ) {
        // Sends a GET request with the product id as spuId. A null body, hasCoupon false or an
        // empty list calls onError without hiding couponView. Only the failure callback hides it.
        LitbService
            .with()
            .path("/coupons/queryDetailPageNewUserCouponForApp")
            .parameters(
                listOf("spuId" to productId)
            )
            .get<CouponListInfo>({ info ->
                info?.let { data ->
                    if (data.hasCoupon && !data.couponList.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.couponView)?.visibility = View.VISIBLE
                        // Each entry is built with the list-level received flag, so all coupons
                        // from one response share the same received state.
                        val couponBeanList = mutableListOf<CouponBean>().apply {
                            data.couponList?.forEach {
                                this.add(CouponBean.converBean(it, data.received))
                            }
                        }
                        // With 3 coupons loadFinish gets a one-item list and true. With 1 coupon
                        // it gets false. It runs before setData, so the card is not filled in yet
                        // when the callback runs.
                        loadFinish(couponBeanList.take(1), couponBeanList.size > 1, null)
                        // Index 0 is in range because the list was checked as non-empty above.
                        setData(couponBeanList[0])
                    } else {
                        onError()
                    }
                } ?: onError()
            }, {
                findViewById<LinearLayout>(R.id.couponView)?.visibility = View.GONE
                onError()
            })
    }

    fun setData(couponBean: CouponBean) {
        initView(couponBean)
    }

    /**
     * Only delegates to the parent, so visibility works the same as in RelativeLayout.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }


    /**
     * Every call logs a show event (received or not), so each setData logs another impression.
     */
    fun updateReceivedStatus(couponBean: CouponBean) {
        if (!couponBean.received) {
            findViewById<TextView>(R.id.btn)?.isEnabled = true
            findViewById<TextView>(R.id.btn)?.text = context.getString(R.string.claim)
            findViewById<TextView>(R.id.tv_bottom_expire_date)?.visibility = View.GONE
            // Unclaimed: the button is enabled with the claim text and the expiry label is hidden.
            TrackDataManager.getInstance().insertTrackData(
                    40,
                    "track_type_event",
                    "detail",
                    TrackDataManager.getInstance().generateEventTrackData(
                            "show_app_item_AppNewUserCoupon", "show", "show_app_item_AppNewUserCoupon"
                    ),
                    TrackDataManager.getInstance().generateEventLogData(
                            "show_app_item_AppNewUserCoupon", "show", "show_app_item_AppNewUserCoupon"
                    )
            )
        } else {
            // Claimed: the button is disabled and greyed, and the expiry date is shown.
            findViewById<TextView>(R.id.btn)?.isEnabled = false
            findViewById<TextView>(R.id.btn)?.text = context.getString(R.string.received)
            findViewById<TextView>(R.id.tv_bottom_expire_date)?.visibility = View.VISIBLE
            // The pattern is formatted in the device's default time zone, so the shown day can
            // differ between zones for the same expireDate.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            findViewById<TextView>(R.id.btn)?.setBackgroundResource(R.drawable.shape_received_bg)
            findViewById<TextView>(R.id.tv_bottom_expire_date)?.text =
                    context.getString(R.string.expire_on) + ": " + simpleDateFormat.format(Date(couponBean.expireDate))
            findViewById<TextView>(R.id.btn)?.setTextColor(
                    ContextCompat.getColor(
                            context, R.color.secondary_grey_text_on_light))
            TrackDataManager.getInstance().insertTrackData(
                    40,
                    "track_type_event",
                    "detail",
                    TrackDataManager.getInstance().generateEventTrackData(
                            "show_app_item_AppNewUserCoupon_received", "show", "show_app_item_AppNewUserCoupon_received"
                    ),
                    TrackDataManager.getInstance().generateEventLogData(
                            "show_app_item_AppNewUserCoupon_received", "show", "show_app_item_AppNewUserCoupon_received"
                    )
            )
        }
    }

    companion object {
        /** The coupon button's click (DispatchClickListener type 27). */
        @JvmStatic
        fun onCouponButtonClick(view: DetailCouponView, v: View) {
            // Only a signed-out user is sent to login. The cast assumes the view's context is an
            // Activity; any other context throws ClassCastException.
            if (!AppUtil.isLogin(view.context)) {
                // 10088: request code for the login result
                AppUtil.jumpLoginForResult(
                    view.context as Activity,
                    "fromProductDetails",
                    10088
                )
            }

            // The click event is logged on every tap, whether or not the login screen was opened.
            TrackDataManager.getInstance().insertTrackData(
                40,
                "track_type_event",
                "detail",
                TrackDataManager.getInstance()
                    .generateEventTrackData("click_app_item_AppNewUserCoupon", "click", "click_app_item_AppNewUserCoupon"),
                TrackDataManager.getInstance()
                    .generateEventLogData("click_app_item_AppNewUserCoupon", "click", "click_app_item_AppNewUserCoupon")
            )
        }
    }
}
