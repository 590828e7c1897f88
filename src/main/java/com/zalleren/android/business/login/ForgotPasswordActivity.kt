package com.zalleren.android.business.login

import com.zalleren.android.business.web.WebViewCookiesActivity

/**
 * The site's password reset page; LitbWebViewActivity answers the sign-in page with how the
 * password was reset (web_from_key FORGET_PASSWORD).
 */
class ForgotPasswordActivity : WebViewCookiesActivity()
