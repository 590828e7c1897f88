/*
 * Holds the values of one login or registration flow. The class is Serializable so it can travel
 * inside an Intent extra, and screens read and set its fields to decide what happens after login.
 */
package com.zalleren.android.business.login

import java.io.Serializable

class LoginParams : Serializable {
    var requestCode = 0
    var fromType: String? = ""
    var email: String? = ""
    var selectPosition = 0
    var ticketId: String? = ""
    var orderId: String? = ""
    var preOrderId: String? = ""
    /**
     * These nullable flags start as false rather than null, so readers only get null if a caller
     * sets it explicitly.
     */
    var isNewUser: Boolean? = false
    var hasNewCoupon: Boolean? = false
    var gender: String? = ""
    var isLogin = false
    var needOpenDNAActivity = false
    var other: String = ""
    /**
     * Unlike the other flags, close starts as true.
     */
    var close = true
    var referrer: String? = ""
    var pid: String? = ""
    override fun toString(): String {
        return "LoginParams(requestCode=$requestCode, fromType=$fromType, email=$email, selectPosition=$selectPosition, ticketId=$ticketId, orderId=$orderId, preOrderId=$preOrderId, isNewUser=$isNewUser, hasNewCoupon=$hasNewCoupon, gender=$gender, isLogin=$isLogin, needOpenDNAActivity=$needOpenDNAActivity, other='$other', close=$close, referrer=$referrer)"
    }
}
