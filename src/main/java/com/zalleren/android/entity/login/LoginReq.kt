package com.zalleren.android.entity.login

import java.io.Serializable

/**
 * A sign-in with an email or a phone number (with its country) and a password.
 */
class LoginReq : Serializable {
    var email: String? = null
    var mobilephone: String? = null
    var phone_country: String? = null
    var password: String? = null
    var enterpriseCaptcha: String? = null
}
