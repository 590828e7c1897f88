/*
 * Runs Google One Tap sign-in for a logged-out user. authLoginByOneTap checks whether the user
 * qualifies, asks Identity's SignInClient for a sign-in intent and launches it with
 * ONE_TAP_AUTH_REQUEST_CODE. The host activity must pass the result to onAuthResult. A returned ID
 * token goes to the account presenter for a binding login, and then the user profile is loaded
 * before loginCallback hears of success. pageType, authClient and showOneTapAuthUI live on the
 * singleton, so each launch overwrites the previous page and client, and the loading UI and toasts
 * go to whatever activity is on top.
 */
package com.zalleren.android.common.thirdsdk.google

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.LoginCallback
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.signin.SignInEnum
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.common.Source

/**
 * Google OneTap授权管理器
 */
object GoogleAuthManager {

    private const val TAG = "GoogleAuthLog"

    /**
     * onAuthResult ignores results carrying any other request code.
     */
    const val ONE_TAP_AUTH_REQUEST_CODE = 129

    /**
     * 授权弹框显示页面类型
     */
    private var pageType: OneTapPageEnum? = null
    /**
     * A new client is created for each prompt and reused by onAuthResult and logout; it stays null
     * until authLoginByOneTap passes its checks.
     */
    private var authClient: SignInClient? = null
    /**
     * Once false, authLoginByOneTap returns early. It is cleared after the prompt shows, when the
     * user cancels it, and by initLaunch for a logged-in user; nothing here sets it back to true.
     */
    internal var showOneTapAuthUI = true
    private val loginPresenter: AccountPresenter = AccountPresenter()

    //登录回调
    internal val loginCallback = LoginCallback()

    private fun checkUseOneTap(): Boolean {
        // One Tap is offered only when there was no previous sign-in or the last one was Google.
        return LoginHelper.getLastSignInType().let { it == null || it == SignInEnum.GOOGLE }
    }

    /**
     * 上报功能
     *
     * @param action      点击 展示
     * @param defaultArea 上报区域，为空且未登录时：上次无登录方式-new，上次登录方式是GOOGLE-old
     */
    private fun doCtrReport(action: ECtrLogAction, defaultArea: String = "") {
        // Only the cart and account pages report; if pageType is unset, nothing is sent.
        val page = when (pageType) {
            OneTapPageEnum.CART -> "shopping_cart"
            OneTapPageEnum.ACCOUNT -> "myaccount"
            else -> ""
        }
        //无页面不上报
        if (page.isBlank()) return

        // An explicit area is used as given. Otherwise a logged-out user gets "new" with no prior
        // sign-in or "old" after a Google one, and any other case sends nothing.
        var type = defaultArea
        if (type.isBlank() && !AppUtil.isLogin()) {
            if (LoginHelper.getLastSignInType() == null) {
                type = "google_one_tap_new"
            } else if (LoginHelper.getLastSignInType() == SignInEnum.GOOGLE) {
                type = "google_one_tap_old"
            }
        }
        if (type.isBlank()) return

        val ctr = ReportUtils.createGoogleOneTapEvent(page, type)
        ReportUtils.sendReportEvent(ctr, action)
    }

    /**
     * oneTap登录模式 没登录的情况显示谷歌授权
     *
     * @param activity
     * @param pageType 谷歌请求位置
     *
     */
    @SuppressLint("LogNotTimber")
    fun authLoginByOneTap(activity: FragmentActivity, pageType: OneTapPageEnum) {
        if (!showOneTapAuthUI) return
        if (AppUtil.isLogin()) return
        if (!checkUseOneTap()) return//非谷歌登录
        // The callback is bound to this activity before the request so a later login can report
        // success to it.
        loginCallback.withActivity(activity, LoginParams())
        this.pageType = pageType

        authClient = Identity.getSignInClient(activity)
        val signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(activity.getString(R.string.server_client_id))
                    .setFilterByAuthorizedAccounts(false) // 不只显示已授权过的账号
                    .build()
            )
            .setAutoSelectEnabled(false) //不自动选择账号
            .build()
        Log.d(TAG, "调用Google OneTap授权弹框")
        authClient?.beginSignIn(signInRequest)
            ?.addOnSuccessListener(activity) { result ->
                try {
                    Log.d(TAG, "OneTap授权弹框弹出")
                    // The result arrives in the activity's onActivityResult, which has to forward
                    // it to onAuthResult.
                    activity.startIntentSenderForResult(
                        result.pendingIntent.intentSender, ONE_TAP_AUTH_REQUEST_CODE,
                        null, 0, 0, 0, null
                    )

                    doCtrReport(ECtrLogAction.SHOW)

                    // The flag is cleared only after a successful launch, so later calls will not
                    // show the prompt again.
                    showOneTapAuthUI = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ?.addOnFailureListener(activity) { e ->
                e.printStackTrace()
                Log.d(TAG, "OneTap授权弹框弹出失败：${e.message}")
            }
    }

    /**
     * 执行登录请求
     *
     * @param idToken 授权ID
     * @param email   用户邮箱
     */
    private fun doLoginRequest(idToken: String, email: String?) {
        showLoading()
        // A successful login without an email counts as a failure: loading is hidden, a toast is
        // shown and no profile is fetched.
        loginPresenter.thirdPartBindingLogin("", idToken, email, Source.SOURCE_GOOGLE_ID_TOKEN, {
            if (!email.isNullOrEmpty()) {
                doFetchUserProfileInfo()
            } else {
                hideLoading()
                authErrorToast()
            }
        }, {
            hideLoading()
            authErrorToast()
        })
    }

    /**
     * 请求获取用户信息
     */
    internal fun doFetchUserProfileInfo() {
        // The loading shown in doLoginRequest is hidden on both outcomes. Only success reports the
        // login, saves Google as the last sign-in type and fetches reward coupons.
        loginPresenter.loadUserProfileData({
            hideLoading()
            loginCallback.loginSuccess(RequestType.TYPE_BY_GOOGLE_ONE_TAP_LOGIN)
            LoginHelper.saveSignInType(SignInEnum.GOOGLE)
            RewardCouponService(null).get()
        }, {
            hideLoading()
            authErrorToast()
        })
    }

    /**
     * The top activity may not be the one that launched the prompt.
     */
    private fun getHost(): Activity? {
        return BoxApplication.getInstance().topActivity
    }

    private fun showLoading() {
        val host = getHost() ?: return
        // An activity of both types gets both indicators; an activity of neither type gets none.
        if (host is BaseActivity) {
            host.showProgressBar()
        }
        if (host is BaseActivityV2) {
            host.showLoadingDialog()
        }
    }

    internal fun hideLoading() {
        val host = getHost() ?: return
        if (host is BaseActivity) {
            host.hideProgressBar()
        }
        if (host is BaseActivityV2) {
            host.hideLoadingDialog()
        }
    }

    internal fun authErrorToast() {
        getHost()?.toast(com.zalleren.android.R.string.Sorry_automatic_login_failed_please_manually_operate_login)
        // The fixed area skips the login check, so this is reported even for logged-in users
        // whenever pageType is cart or account.
        doCtrReport(ECtrLogAction.SHOW, "google_one_tap_error")
    }

    fun logout() {
        authClient?.signOut()
    }

    fun initLaunch() {
        if (AppUtil.isLogin()) {
            //已经登录了 关闭oneTap
            showOneTapAuthUI = false
        }
    }

    @SuppressLint("LogNotTimber")
    fun onAuthResult(requestCode: Int, data: Intent?) {
        if (requestCode == ONE_TAP_AUTH_REQUEST_CODE) {
            try {
                // A cancelled or failed prompt throws here and is handled below; a null authClient
                // gives a null credential, which leads to the else-branch toast.
                val credential = authClient?.getSignInCredentialFromIntent(data)
                val token = credential?.googleIdToken
                val email = credential?.id
                if (token != null) {
                    //获取谷歌令牌 调用登录
                    Log.d(TAG, "OneTap授权弹框点击登录")
                    LogUtils.d(credential.toString())
                    Log.d(TAG, "调用zeus登录接口")
                    doLoginRequest(token, email)
                    doCtrReport(ECtrLogAction.CLICK, "")
                } else {
                    Log.d(TAG, "OneTap未获取到ID token")
                    authErrorToast()
                }
            } catch (e: Exception) {
                // Only a CANCELED ApiException stays silent and blocks further prompts; every
                // other exception shows the error toast.
                var showToast = true
                if (e is ApiException) {
                    if (e.statusCode == CommonStatusCodes.CANCELED) {
                        //授权弹框被关闭
                        Log.d(TAG, "OneTap授权弹框被关闭")
                        showOneTapAuthUI = false
                        showToast = false
                    }
                }
                if (showToast) {
                    authErrorToast()
                }
            }
        }
    }
}
