/*
 * A registration screen that collects an email or phone account and a password, checks the
 * password rule as the user types, and warns when the account already exists. The base class calls
 * findViews and initView, and submitAccount when the account field is submitted. initView wires
 * the submit button to userRegister, which builds a RegisterReq. Phone accounts open the OTP
 * screen with that request. Email accounts are sent through AccountPresenter after an optional
 * reCAPTCHA token, and the result lands in registerSuccess or registerFailure. Field and tip views
 * come from base-class accessors such as emailInput and passwordTipView.
 */
package com.zalleren.android.business.signin

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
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
import com.zalleren.android.business.login.OTPActivity
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.extensions.getSpannableString
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.NoDoubleClickListener
import com.zalleren.android.util.ToastUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterChildFragment : BaseLogInRegisterFragment() {

    /**
     * The presenter is created on first use and shared by the existence checks, email registration
     * and the invite-coupon lookup.
     */
    private val accountPresenter: AccountPresenter by lazy { AccountPresenter() }
    private var editTextPassword: EditText? = null

    /**
     * Loaded lazily, so resources are read only once the fragment is attached and a tip is first
     * shown.
     */
    private val passwordTip: String by lazy { resources.getString(R.string.password_tips) }
    /**
     * The tip icon size is 13dp converted to pixels for the current activity.
     */
    private val passwordTipIconSize: Int by lazy { AppUtil.DensityUtil.dip2px(activity, 13f) }

    /**
     * Hides the password tip and resets its color; this runs for an empty password and once during
     * initView.
     */
    private fun changeEmptyTip() {
        passwordTipView()?.visibility = View.GONE
        passwordTipView()?.setTextColor(Color.parseColor("#ffd1d1d1"))
    }

    /**
     * Puts an icon before the shared tip text. The icon and color depend on whether the password
     * matched, and the tip is made visible.
     */
    private fun changeTip(isMatched: Boolean) {
        val color: Int
        if (isMatched) {
            passwordTipView()?.addLeftIcon(R.string.icon_success, " $passwordTip", passwordTipIconSize)
            color = Color.parseColor("#33C766")
        } else {
            // The error icon is added without the explicit size that the success icon gets.
            passwordTipView()?.addLeftIcon(R.string.icon_error, " $passwordTip")
            color = Color.parseColor("#E33124")
        }

        passwordTipView()?.visibility = View.VISIBLE
        passwordTipView()?.setTextColor(color)
    }

    private fun checkAccountExist() {
        // Returns when the activity is missing or finishing, because the exists-callback can
        // arrive after the screen has closed.
        if (this.activity == null || this.activity?.isFinishing != false) {
            return
        }
        accountExistsTip()?.visibility = View.VISIBLE
        setAccountExistsTip()
    }

    private fun checkEmailIsExist(email: String) {
        // The presenter callback passes true only when the account is already registered; false
        // leaves the tip hidden.
        accountPresenter.userExits(email) { success: Boolean -> if (success) checkAccountExist() }
    }

    private fun checkPhoneIsExist(phone: String) {
        // The phone number is checked in international form. For example, country code "1" and
        // phone "5551234" are queried as "+15551234".
        accountPresenter.userExits(phone = "+" + getCountryPhoneCode() + phone) { success: Boolean ->
            if (success) {
                checkAccountExist()
            }
        }
    }

    /**
     * Runs only for a non-empty account and picks the phone or email lookup from isPhone, the same
     * split that userRegister uses.
     */
    private fun checkRegister() {
        val accountInput: String = this.emailInput()?.text?.toString() ?: ""
        LogUtils.d("checkRegister")
        if (accountInput.isNotEmpty()) {
            if (isPhone(accountInput)) {
                checkPhoneIsExist(accountInput)
            } else {
                checkEmailIsExist(accountInput)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun doRegister(req: RegisterReq) {
        // On success, the coupon status is passed on as text and the sign-in type is stored as
        // EMAIL. On any failure, registerFailure runs.
        accountPresenter.emailRegister(req, { result ->
            registerSuccess("${result.coupon_status}")
            // 存入登录方式
            LoginHelper.saveSignInType(SignInEnum.EMAIL)
        }) {
            registerFailure()
        }
    }

    @SuppressLint("LogNotTimber")
    private fun emailRegister(req: RegisterReq) {
        // Loading stays visible until registerFailure hides it.
        showLoading()

        context?.let {
            // When Google services are unavailable, no reCAPTCHA token is requested and the
            // request goes out without one. A blank token is also dropped, but the request is
            // still sent.
            if (AppUtil.googleServiceAvailable(it)) {
                RecaptchaHelper.executeAction(RecaptchaAction.SIGNUP) { recaptchaToken ->
                    if (!recaptchaToken.isNullOrBlank()) {
                        req.enterpriseCaptcha = recaptchaToken
                    }
                    doRegister(req)
                }
            } else {
                doRegister(req)
            }
        }
    }

    private fun initPassword(view: View) {
        editTextPassword = view.findViewById(R.id.etPasswd)
        // 只允许输入字母和数字
        val myKeyListener = object : NumberKeyListener() {
            override fun getInputType(): Int =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            override fun getAcceptedChars(): CharArray =
                "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        }
        editTextPassword?.keyListener = myKeyListener
        editTextPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Validates on every edit. An empty field hides the tip, and any other text shows
                // the success or error tip from matcherPassword.
                s?.let { edit ->
                    val password = edit.toString()
                    if (password.isEmpty()) {
                        // 空字符 不显示
                        changeEmptyTip()
                        return@let
                    }
                    val matcherPassword: Boolean = matcherPassword(password)
                    changeTip(matcherPassword)
                }
            }
        })
    }

    private fun initUserName() {
        // Any edit to the account hides the already-exists tip until submitAccount checks the
        // account again.
        this.emailInput()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { accountExistsTip()?.visibility = View.GONE }
        })

        this.accountExistsTip()?.setOnClickListener {
            val account = emailInput()?.text?.toString()
            // Tapping the tip switches to login with the typed account, but only when the account
            // is non-empty and the base class allows switching.
            if (account.isNullOrEmpty() || !canSwitchToLogin()) return@setOnClickListener
            (activity as? SignInActivity)?.toLoginFragment(account)
        }
    }

    private fun phoneRegister(req: RegisterReq) {
        // Phone sign-up makes no network call here; the OTP screen receives the filled request and
        // completes registration.
        gaTrack("verify_signup_mobile_number", "\u8fdb\u5165\u624b\u673a\u53f7\u7801\u9a8c\u8bc1\u9875\u9762")
        OTPActivity.openActivity(activity, req)
    }

    private fun setAccountExistsTip() {
        val tip = resources.getString(R.string.account_already_exist_tips)
        this.accountExistsTip()?.text =
                getSpannableString(tip, Color.parseColor("#ffe33124"), Color.parseColor("#2D6FFF"))
        // Marks the exists state in the base class after the tip text is set.
        this.setExistsState(true)
    }

    private fun userRegister() {
        val account: String = this.emailInput()?.text?.toString() ?: ""
        var password = ""
        editTextPassword?.text?.let {
            password = it.toString()
        }
        // A request is built only when the base input check and the password rule both pass.
        if (checkInput() && matcherPassword(password)) {
            val req = RegisterReq()
            req.loginParams = this.getParams()
            req.password = password

            req.country = getMCurrentCountry()
            // When no country is selected, the id falls back to a fixed default.
            req.countryId = getMCurrentCountry()?.country_id ?: "233"
            if (isPhone(account)) {
                gaTrack("click_Create_Account_phone", "\u8f93\u5165\u624b\u673a\u53f7\u7801\u548c\u5bc6\u7801\u540e\u70b9\u51fbCreateAccount")
                req.mobilephone = account
                req.countryPhoneCode = "+" + getCountryPhoneCode()
                phoneRegister(req)
            } else {
                gaTrack("click_Create_Account_email", "\u8f93\u5165\u90ae\u7bb1\u5730\u5740\u548c\u5bc6\u7801\u540e\u70b9\u51fbCreateAccount")
                req.email = account
                emailRegister(req)
            }
        }

        // A non-empty password that breaks the rule is tracked separately. The click report below
        // is sent on every tap, valid or not.
        if (!password.isNullOrEmpty() && !matcherPassword(password)) {
            gaTrack("invalid_password", "\u8f93\u5165\u5bc6\u7801\u4e0d\u7b26\u5408\u89c4\u5219")
        }
        ReportUtils.sendReportEvent(ReportUtils.createPopupLogin("create", "1"), ECtrLogAction.CLICK)
    }

    override fun findViews(view: View) {
        super.findViews(view)
        val btnClear = view.findViewById<View>(R.id.iv_clear)
        // The clear button empties the account field, and the listener below hides the button
        // again once the field is empty.
        btnClear?.setOnClickListener {
            emailInput()?.text?.clear()
        }
        this.emailInput()?.doAfterTextChanged {
            btnClear?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The password text is bold while the field holds text and uses the default weight when it
        // is empty.
        this.passwordInput()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(password: Editable?) {
                this@RegisterChildFragment.passwordInput()
                    ?.setTypeface(if (password.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
            }
        })
    }

    /**
     * Every event uses the SignIn_B category and gets a "_B" suffix on the action. For example,
     * "invalid_password" is sent as "invalid_password_B".
     */
    override fun gaTrack(action: String, label: String) {
        val event = GAEvent().apply {
            screenName = screenName()
            eventCategory = "SignIn_B"
            eventAction = "${action}_B"
            eventLabel = label
        }
        Track.getSingleton().GAEventTrack(event)
    }

    fun initInviteTips() {
        // If no invite coupon applies, the stored INVITE_CODE is cleared so later visits skip this
        // lookup, and the normal coupon text is shown.
        accountPresenter.showInviteCouponTips { hasInviteCoupon ->
            if (hasInviteCoupon) {
                showInviteCouponText()
            } else {
                FileUtil.clearValue("INVITE_CODE")
                setCouponText()
            }
        }
    }

    override fun initView(view: View) {
        // Register mode is set before super.initView, so it is already in place when the base
        // initialization runs.
        super.setRegisterMode(true)
        super.initView(view)
        view.findViewById<View>(R.id.tvForgotPassword)?.visibility = View.GONE
        changeEmptyTip()
        submitButton()?.apply {
            setText(getString(R.string.Create_My_Account))
            setOnClickListener(
                object : NoDoubleClickListener() {
                    // Registration starts first, and then the keyboard is hidden when both the
                    // account field and the activity are present.
                    override fun onNoDoubleClick(v: View) {
                        userRegister()
                        val editText = emailInput()
                        if (editText != null) {
                            (activity ?: return)?.let {
                                // hide keyboard
                                hideSoftInput(it, editText)
                            }
                        }
                    }
                }
            )
        }
        initPassword(view)
        initUserName()
        // The invite-coupon lookup is made only when an invite code has been stored.
        if (TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE"))) {
            setCouponText()
        } else {
            initInviteTips()
        }
    }

    override fun getLayoutId(): Int = R.layout.item_register_layout

    /**
     * 密码须为7到15位字母或数字，且不能全为数字或全为字母
     * @param password String
     * @return Boolean
     */
    fun matcherPassword(password: String): Boolean {
        // The two lookaheads reject a password made only of digits or only of letters, and the
        // class limits length to 7–15 ASCII letters or digits. "abc1234" matches, while "1234567"
        // (digits only) and "abc12" (too short) fail.
        val pattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{7,15}\$")
        val matcher: Matcher = pattern.matcher(password)
        return matcher.find()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val screenName: String = screenName()
        // 全局props
        val props = trackProperties()

        // 创建页面埋点事件
        val event = TrackerEvent(RegisterChildFragment::class.java.canonicalName ?: "RegisterFragment", screenName)
        event.addProperties(props)
        TrackerDataHelper.updateTrackEvent(event)
        event.trackScreenEvent()
    }

    override fun screenName(): String = "account.registerpopup"

    /**
     * Called by the base class. The existence lookup runs only after the account passes the
     * email-or-phone format check.
     */
    override fun submitAccount() {
        if (checkInputEmailOrPhone()) {
            this.checkRegister()
        }
    }

    fun registerFailure() {
        this.hideLoading()
        // Every failure shows the same too-many-tries message, whatever the cause was.
        ToastUtil.showMessage(activity, R.string.tried_too_many_times)
        gaTrack("Create_account_email_faild", "\u90ae\u7bb1\u8d26\u53f7\u6ce8\u518c\u5931\u8d25")
    }

    @SuppressLint("LogNotTimber")
    fun registerSuccess(coupon_status: String) {
        // 用户信息校准
        if (activity is SignInActivity) {
            (activity as SignInActivity).loadUserProfileData(
                    true,
                    coupon_status,
                    RequestType.TYPE_USER_REGISTER
            )
        }
        gaTrack("Create_account_email_success", "\u90ae\u7bb1\u8d26\u53f7\u6ce8\u518c\u6210\u529f")
    }
}
