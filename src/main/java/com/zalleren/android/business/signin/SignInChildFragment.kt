/*
 * Drives the sign-in form of a login screen: it pre-fills the email field, wires field listeners,
 * and on a login click builds a LoginReq and passes it to AccountPresenter. When Google services
 * are available, a reCAPTCHA login token is fetched first and sent with the request; otherwise the
 * request goes without one. On success, SignInActivity is told to load the profile and the sign-in
 * type (phone or email) is saved. On failure, an inline error appears, and any later edit to
 * either field hides it again. Forgot-password opens a web flow for a result, which
 * onActivityResult turns into a banner or a toast.
 */
package com.zalleren.android.business.signin

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.hideSoftInput
import com.google.android.recaptcha.RecaptchaAction
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.application.RecaptchaHelper
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.BaseLogInRegisterFragment
import com.zalleren.android.business.login.ForgotPasswordActivity
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.NoDoubleClickListener
import com.zalleren.android.util.ToastUtil

class SignInChildFragment : BaseLogInRegisterFragment() {
    private val accountPresenter by lazy { AccountPresenter() }

    override fun getLayoutId(): Int {
        return R.layout.item_sign_in_layout
    }

    override fun findViews(view: View) {
        super.findViews(view)
        // The clear icon only empties the email field; the listener below keeps it shown only
        // while that field holds text.
        val ivClear = view.findViewById<View>(R.id.iv_clear)?.apply {
            setOnClickListener { onClearClick(it) }
        }

        getEtEmail()?.doAfterTextChanged {
            ivClear?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Shows the password in bold once anything is typed and in the default typeface when the
        // field is empty.
        getEtPwd()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getEtPwd()?.typeface =
                    if (s.isNullOrEmpty()) {
                        Typeface.DEFAULT
                    } else {
                        Typeface.DEFAULT_BOLD
                    }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initView(view: View) {
        // Set before super.initView, so anything the base setup reads from it already sees login
        // mode.
        setLoginMode(true)
        super.initView(view)
        //设置上次备注的邮箱地址
        val lastLoginEmail = FileUtil.loadString("pref_email")
        // Coming from order lookup, the passed email wins, and an empty one leaves the field as it
        // is. Every other entry point restores the email saved under "pref_email".
        if (params.fromType == "FROM_FIND_ORDER") {
            if (!TextUtils.isEmpty(params.email)) {
                view.findViewById<EditText>(R.id.etEmail)?.setText(params.email)
            }
        } else {
            view.findViewById<EditText>(R.id.etEmail)?.setText(lastLoginEmail)
        }

        getBtnLogin()?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (AppUtil.googleServiceAvailable(v.context)) {
                    // The login runs only inside the reCAPTCHA callback, so nothing is sent until
                    // a token arrives; a null token is passed on as an empty string.
                    RecaptchaHelper.executeAction(RecaptchaAction.LOGIN) { token ->
                        doLogin(token.orEmpty())
                    }
                } else {
                    doLogin()
                }
                // Runs right after the login or token request starts, without waiting for its
                // result.
                getEtEmail()?.let { etEmail -> activity?.let { act -> act.hideSoftInput(etEmail) } }
            }
        })
        getBtnLogin()?.let {
            it.setText(getString(R.string.SignIn))
        }
        getRegisterOnlyView()?.visibility = View.GONE
        getForgotPasswordView()?.setOnClickListener { onForgotPasswordClick(it) };

        getErrorTipsView()?.setTextColor(Color.parseColor("#E33124"))

        // One watcher instance serves both fields, so editing either one hides the error tip.
        val hideErrorTipsTextWatch = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getErrorTipsView()?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        getEtPwd()?.addTextChangedListener(hideErrorTipsTextWatch)
        getEtEmail()?.addTextChangedListener(hideErrorTipsTextWatch)
    }

    override fun screenName(): String {
        return "account.loginpopup"
    }

    /**
     * Tags both category and action with "_B", keeping these events apart from other sign-in
     * screens' tracking.
     */
    override fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = screenName()
        event.eventCategory = "SignIn_B"
        event.eventAction = action + "_B"
        event.eventLabel = label

        Track.getSingleton().GAEventTrack(event)
    }

    /**
     * Does nothing unless checkInput passes. The click report at the end is sent either way, so
     * every click is counted, including rejected ones.
     */
    internal fun doLogin(enterpriseCaptcha: String? = "") {
        if (checkInput()) {
            showLoading()
            val userName = getEtEmail()?.text?.toString() ?: ""
            val req = LoginReq()
            // Which field is filled depends on the input. A phone-like input becomes mobilephone
            // with the current country code in front, e.g. code "1" and input "5551234" give
            // "+15551234". Anything else goes in email.
            val isUserNamePhone = isPhone(userName)
            if (isUserNamePhone) {
                req.mobilephone = "+$countryPhoneCode$userName"
            } else {
                req.email = userName
            }
            // Falls back to "1" when no country is selected.
            req.phone_country = mCurrentCountry?.country_id ?: "1"
            val pwd = getEtPwd()?.text?.toString() ?: ""
            req.password = pwd
            req.enterpriseCaptcha = enterpriseCaptcha
            accountPresenter.login(
                req,
                {
                    hideLoading()
                    // Only a SignInActivity host is asked to load the profile; in any other host,
                    // success just hides the loading indicator.
                    if (activity is SignInActivity) {
                        (activity as SignInActivity).loadUserProfileData("", RequestType.TYPE_USER_LOGIN)
                    }
                    // Uses the flag computed before the request, so the saved type matches the
                    // field that was sent.
                    if (isUserNamePhone) {
                        LoginHelper.saveSignInType(SignInEnum.MOBILE)
                    } else {
                        LoginHelper.saveSignInType(SignInEnum.EMAIL)
                    }
                },
                { errorMsg ->
                    hideLoading()
                    // Skips the view updates when the fragment is being removed or is detached,
                    // because the callback may arrive after it has left the screen.
                    if (!isRemoving && !isDetached) {
                        getErrorTipsView()?.visibility = View.VISIBLE
                        if (isPunish(errorMsg)) {
                            getErrorTipsView()?.setText(R.string.tried_too_many_times)
                        } else {
                            getErrorTipsView()?.setText(R.string.login_error_tips)
                        }
                    }
                }
            )
        }
        ReportUtils.sendReportEvent(
            ReportUtils.createPopupLogin("signin", "1"), ECtrLogAction.CLICK
        )
    }

    /**
     * Whether the login was refused because of too many attempts.
     */
    private fun isPunish(errorMsg: String): Boolean {
        // A case-sensitive substring test on the server message; any other wording falls through
        // to the generic login error.
        return !TextUtils.isEmpty(errorMsg) && errorMsg.contains("please try again later")
    }

    private fun onClearClick(view: View) {
        getEtEmail()?.text?.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the forgot-password request is handled. The phone result shows an in-page banner,
        // the email result a toast, and any other result code does nothing.
        if (requestCode == LoginHelper.FORGOTPW_REQ_CODE) {
            if (resultCode == LoginHelper.FORGOTPW_PHONE_CODE) {
                showChangePassWordSuccessTips()
            } else if (resultCode == LoginHelper.FORGOTPW_EMAIL_CODE) {
                ToastUtil.showToast("A new password has been sent to your email address")
            }
        }
    }

    /**
     * 密码重置
     */
    fun onForgotPasswordClick(view: View) {
        gaTrack("click_ForgetPassword", "点击忘记密码")
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        val lang = FileUtil.loadString("pref_language")
        // The URL is built from the configured host plus the saved "pref_language" value, e.g.
        // host "/" lang "/forgot".
        intent.putExtra(
            "url",
            MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + lang + "/forgot"
        )
        intent.putExtra("web_from_key", WebFromEnum.FORGET_PASSWORD)
        // Started for a result so that onActivityResult above can react to how the reset ended.
        startActivityForResult(intent, LoginHelper.FORGOTPW_REQ_CODE)
        ReportUtils.sendReportEvent(
            ReportUtils.createPopupLogin("forgot_password", ""), ECtrLogAction.CLICK
        )
    }

    private fun showChangePassWordSuccessTips() {
        LogUtils.d("showChangePassWordSuccessTips")
        getSuccessTipsView()?.visibility = View.VISIBLE
        getSuccessTipsView()?.addLeftIcon(
            R.string.icon_success,
            resources.getString(R.string.a_new_password_has_been_set_successfully)
        )
    }

    fun setLoginEmail(email: String?) {
        getEtEmail()?.setText(email)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val trackScreen = screenName()
        val trackProperties = trackProperties()
        // canonicalName is null for local or anonymous classes, so a fixed name is used then.
        val eventName = SignInChildFragment::class.java.canonicalName ?: "LoginFragment"
        val trackEvent = TrackerEvent(eventName, trackScreen)
        trackEvent.addProperties(trackProperties)
        // The event is registered with TrackerDataHelper before the screen event is sent.
        TrackerDataHelper.updateTrackEvent(trackEvent)
        trackScreenEvent(trackEvent)
    }
}
