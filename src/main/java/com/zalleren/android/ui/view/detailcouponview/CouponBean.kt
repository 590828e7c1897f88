/*
 * Holds one coupon's display data as a Serializable bean. converBean builds it from a Coupon
 * entity, taking the currency from CurrencyUtil, mapping the coupon kind through converType and
 * turning the discount into an off value.
 */
package com.zalleren.android.ui.view.detailcouponview

import com.zalleren.android.entity.coupon.Coupon
import com.zalleren.android.util.CurrencyUtil
import java.io.Serializable

class CouponBean(
    currency: String,
    price: Double?,
    condition: Double?,
    type: CouponType,
    off: Int?,
    expireDate: Long,
    received: Boolean,
    startDate: Long,
    currencyCode: String?
) : Serializable {
    var currency: String = currency;
    var price: Double? = null;
    var condition: Double? = null;
    var type: CouponType = type;
    var off: Int? = null;
    var expireDate: Long = 0;
    var startDate: Long = 0;
    var received: Boolean = false;
    var currencyCode: String? = null;
    /**
     * Not a constructor parameter, so it stays null unless set afterwards, as converBean does
     * through apply.
     */
    var couponMaxDiscountAmount: Double? = null;

    /**
     * Runs after the property initializers above, so it replaces their default values with the
     * constructor arguments.
     */
    init{
        this.price = price;
        this.condition = condition;
        this.type = type;
        this.off = off;
        this.expireDate = expireDate;
        this.startDate = startDate;
        this.received = received;
        this.currencyCode = currencyCode;
    }

    companion object {
        fun converBean(coupon: Coupon, received: Boolean): CouponBean {
            // off is 100 minus coupon_discount, so a discount of 20 gives 80, and a null discount
            // gives 100.
            return CouponBean(
                CurrencyUtil.getCurrency(),
                coupon.coupon_amount,
                coupon.coupon_minimum_order,
                converType(coupon.coupon_kind),
                100 - (coupon.coupon_discount ?: 0),
                coupon.coupon_expire_date,
                received,
                coupon.coupon_start_date,
                coupon.currencyCode
            ).apply { couponMaxDiscountAmount = coupon.coupon_max_discount_amount }
        }

        /**
         * Kind 1 maps to PRICE and 2 to OFF; every other value, including 0 or negatives, falls
         * through to SHIPPING.
         */
        fun converType(type: Int): CouponType {
            return if (type == 1) {
                CouponType.PRICE
            } else if (type == 2) {
                CouponType.OFF
            } else {
                CouponType.SHIPPING
            }
        }
    }
}
