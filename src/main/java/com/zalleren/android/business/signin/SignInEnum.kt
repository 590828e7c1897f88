package com.zalleren.android.business.signin

/**
 * How the user last signed in; LoginHelper stores its name under "signInTypeKey".
 */
enum class SignInEnum {
    EMAIL,
    MOBILE,
    FACEBOOK,
    GOOGLE
}
