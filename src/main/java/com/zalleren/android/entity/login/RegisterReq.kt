package com.zalleren.android.entity.login

import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.Country
import java.io.Serializable

/**
 * A registration with an email or a phone number (verified by a code), its country and password,
 * and where the sign-up was started from.
 */
class RegisterReq : Serializable {
    var email: String? = null
    var mobilephone: String = ""
    var countryPhoneCode: String = ""
    var country: Country? = null
    var countryId: String? = null
    var password: String? = null
    var enterpriseCaptcha: String? = null
    var firebaseID: String = ""
    var loginParams: LoginParams = LoginParams()
}
