/*
 * Drives SMS verification of a phone number during sign-up. The RegisterReq from the intent is the
 * shared state: onCreate rewrites its mobilephone to the full international number before sendCode
 * asks Firebase for a code, and the verification ID that comes back is stored in it. The user's
 * code, or an automatic verification, becomes a credential that signInWithPhoneAuthCredential
 * exchanges for a Firebase sign-in. The resulting ID token is then sent through
 * AccountPresenter.phoneRegister, and on success LoginCallback finishes the flow. A per-second
 * countdown on tvSend blocks resending until it ends or verification fails.
 */
package com.zalleren.android.business.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.databinding.ActivityOtpBinding
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import java.util.concurrent.TimeUnit

class OTPActivity : LITBBaseActivity() {
    private lateinit var binding: ActivityOtpBinding
    /**
     * Lazily read once from the "RegisterReq" extra, falling back to an empty RegisterReq when the
     * extra is absent; its mobilephone and firebaseID fields are overwritten during the flow.
     */
    val req: RegisterReq by lazy {
        intent.getSerializableExtra("RegisterReq")?.let { it as RegisterReq } ?: RegisterReq()
    }
    private val loginCallback: LoginCallback by lazy {
        LoginCallback()
    }

    /**
     * Reached only from the phoneRegister success callback; it marks the login params before
     * LoginCallback reports a completed registration.
     */
    fun finishActivity() {
        req.loginParams.needOpenDNAActivity = true
        req.loginParams.hasNewCoupon = true
        loginCallback.loginSuccess(RequestType.TYPE_USER_REGISTER)
    }

    /**
     * Needs req.mobilephone to already carry the country code, which onCreate sets first; this
     * activity scopes the callbacks, and verification times out after 60 seconds.
     */
    private fun sendCode() {
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(req.mobilephone, 60L, TimeUnit.SECONDS, this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(
                        verificationId: String,
                        token: PhoneAuthProvider.ForceResendingToken
                    ) {
                        super.onCodeSent(verificationId, token)
                        // verifyCode later pairs this ID with the typed code to build the
                        // credential.
                        req.firebaseID = verificationId

                        LogUtils.d("onCodeSent verificationId =  $verificationId  token = $token")
                        // Starts the countdown just under the 60-second timeout: tvSend shows
                        // "(59)" down to "(1)", then the resend state.
                        timedown(59)
                        binding.tvSend.setTextColor(Color.parseColor("#D1D1D1"))
                    }
                    // Firebase produced a credential without the user typing the code, so sign-in
                    // starts directly and resending is re-enabled.
                    override fun onVerificationCompleted(phoneAuth: PhoneAuthCredential) {
                        LogUtils.d("onVerificationCompleted phoneAuth.provider = ${phoneAuth.provider}")
                        signInWithPhoneAuthCredential(phoneAuth)
                        setResend()
                    }

                    override fun onVerificationFailed(exception: FirebaseException) {
                        LogUtils.d("onVerificationFailed  ${exception.message}")
                        ToastUtil.showToast(exception.message)
                        setResend()
                    }
                })
    }

    /**
     * Re-enables tvSend as a resend action; it is called when the countdown ends, on automatic
     * verification and on failure.
     */
    private fun setResend() {
        binding.tvSend.isEnabled = true
        binding.tvSend.text =
            resources.getString(com.zalleren.android.R.string.resend_code)
        binding.tvSend.setTextColor(Color.parseColor("#0074C4"))
    }

    val auth = FirebaseAuth.getInstance()

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // On a successful sign-in, a second async step fetches an ID token, which replaces
        // req.firebaseID before registration is requested; each failure path hides the progress
        // bar, tracks the error and shows a message.
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            binding.btnAction.hindProgress()
            if (task.isSuccessful) {
                val accountPresenter = AccountPresenter()
                // Passing true forces a token refresh rather than reusing a cached one.
                val tokenTask: Task<GetTokenResult?> = auth.getAccessToken(true)
                tokenTask.addOnCompleteListener { task1 ->
                    if (task1.isSuccessful) {
                        req.firebaseID = task1.result?.token ?: ""
                        gaTrack(
                            "verify_signup_code_success",
                            "注册环节手机号码验证通过"
                        )
                        accountPresenter.phoneRegister(
                            req, {
                                finishActivity()
                            }, {
                                hideProgressBar()
                            }
                        )
                    } else {
                        hideProgressBar()
                        gaTrack(
                            "verify_signup_code_failed",
                            "注册环节手机号码验证错误"
                        )
                        // A rejected code shows the localized message; other errors show the
                        // exception text only when it has one.
                        if (task1.exception is FirebaseAuthInvalidCredentialsException) {
                            ToastUtil.showMessage(
                                this@OTPActivity,
                                R.string.the_code_is_incorrect
                            )
                        } else {
                            task1.exception?.message?.let {
                                ToastUtil.showMessage(this@OTPActivity, it)
                            }
                        }
                    }
                }
            } else {
                hideProgressBar()
                gaTrack(
                    "verify_signup_code_failed",
                    "注册环节手机号码验证错误"
                )
                LogUtils.d("signInWithCredential:failure" + task.exception?.message)
                ToastUtil.showMessage(
                    this@OTPActivity,
                    task.exception?.message
                )
            }
        }.addOnFailureListener { e ->
            ToastUtil.showMessage(this@OTPActivity, e.message)
        }
    }

    /**
     * Re-posts itself every 1000 ms with time minus one, so a start of 59 takes about 59 seconds
     * to reach setResend; it stops early once the activity is finishing.
     */
    private fun timedown(time: Int) {
        if (this.isFinishing) return
        if (time > 0) {
            binding.tvSend.text =
                "${resources.getString(R.string.resend_code)}($time)"
            binding.tvSend.postDelayed({
                timedown(time - 1)
            }, 1000)
        } else {
            setResend()
        }
    }

    /**
     * An empty entry gets the incorrect-code message without contacting Firebase, and exceptions
     * thrown while building the credential are shown as a toast instead of propagating.
     */
    private fun verifyCode() {
        val smsCodeStr = binding.etSmsCode.text.toString()
        if (TextUtils.isEmpty(smsCodeStr)) {
            ToastUtil.showMessage(this, R.string.the_code_is_incorrect)
            return
        }
        try {
            val credential = PhoneAuthProvider.getCredential(req.firebaseID, smsCodeStr)
            showProgressBar()
            binding.btnAction.showProgress()
            signInWithPhoneAuthCredential(credential)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showMessage(this, e.message)
        }
    }

    /**
     * Every event shares this screen name and category; only the action and label vary.
     */
    fun gaTrack(action: String, label: String) {
        val event = GAEvent()
        event.screenName = "account.registerpopup"
        event.eventCategory = "SignUp_B"
        event.eventAction = action
        event.eventLabel = label
        Track.getSingleton().GAEventTrack(event)
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // LoginCallback is bound to the activity and its params before it observes the lifecycle,
        // so finishActivity finds it ready.
        loginCallback.withActivity(this, req.loginParams)
        lifecycle.addObserver(loginCallback)
        val localPhone = intent.getStringExtra("localPhone") ?: req.mobilephone
        intent.putExtra("localPhone", localPhone)
        // Displays the country ISO code, the dialing code and the local number, separated by
        // spaces.
        binding.tvPhone.text =
            req.country?.country_iso_code_2 + " " + req.countryPhoneCode + " " + localPhone
        // Must run before sendCode, because Firebase expects the full international number.
        // The local number kept in the intent lets onCreate run again without a doubled code.
        req.mobilephone = req.countryPhoneCode + localPhone

        //设置语言
        val language = FileUtil.loadString(AppUtil.getAppContext(), "pref_language")
        // Firebase uses the saved app language when one exists, otherwise its own default.
        if (!TextUtils.isEmpty(language)) {
            auth.setLanguageCode(language)
        }
        // Runs on every onCreate, so a recreated activity requests a new code.
        sendCode()

        binding.btnAction.setOnClickListener {
            verifyCode()
            gaTrack(
                "click_signup_verify",
                "注册验证手机号码按钮点击"
            )
        }

        binding.tvSend.setOnClickListener {
            // Disabled at once so repeated taps cannot request several codes; setResend is what
            // enables it again.
            binding.tvSend.isEnabled = false
            sendCode()
            gaTrack(
                "recend_signup_verify_code",
                "重新发送手机验证码"
            )
        }
    }

    companion object {
        /**
         * A null context starts nothing; the request travels as a Serializable extra that the lazy
         * req reads back.
         */
        fun openActivity(context: Context?, req: RegisterReq) {
            val intent = Intent(context, OTPActivity::class.java)
            intent.putExtra("RegisterReq", req)
            context?.startActivity(intent)
        }
    }
}
