/*
 * Handles sign-in and sign-out. It builds sign-in and register fragments that carry LoginParams
 * under the "params" key, remembers the last sign-in type in FileUtil storage, and starts
 * SignInActivity. Logout goes through the shared accountPresenter. On success, onLoginOff clears
 * cookies, the cart and group ids, and the stored sid, resets HttpManager and requests a new
 * session id. Then RequestUtil.getSessionId runs, followed by the caller's callback.
 */
package com.zalleren.android.business.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import com.zalleren.android.R
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.system.SessionIdRequest
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.ToastUtil

object LoginHelper {


    val FORGOTPW_EMAIL_CODE = 1324
    val FORGOTPW_PHONE_CODE = 1325
    val FORGOTPW_REQ_CODE = 1326

    val TOPLIST_CODE = 11111

    /**
     * One presenter instance is shared by every caller of this object, and because it is a var it
     * can be replaced.
     */
    var accountPresenter: AccountPresenter = AccountPresenter()

    fun createRegisterPage(params: LoginParams): RegisterChildFragment {
        val fragment = RegisterChildFragment()
        val bundle = Bundle()
        // The key "params" is the same key login() uses for the activity intent extra.
        bundle.putSerializable("params", params)
        fragment.arguments = bundle
        return fragment
    }

    fun createSignInPage(params: LoginParams): SignInChildFragment {
        val fragment = SignInChildFragment()
        val bundle = Bundle()
        bundle.putSerializable("params", params)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A missing or empty value gives null. A stored name that matches no SignInEnum constant makes
     * valueOf throw IllegalArgumentException.
     */
    fun getLastSignInType(): SignInEnum? {
        val signInTypeValue: String? =
            FileUtil.loadString("signInTypeKey", "")
        return if (signInTypeValue.isNullOrEmpty()) {
            null
        } else SignInEnum.valueOf(signInTypeValue)
    }

    fun saveSignInType(type: SignInEnum) {
        FileUtil.saveString("signInTypeKey", type.name)
    }

    fun formatLoginClass(): Class<out Activity> {
        return SignInActivity::class.java
    }

    /**
     * 登陆
     * @param context Context ?
     * @param forResultCode 登陆页面和当前页的回调码
     * @param putData LoginParams 为空时使用默认参数
     * @see LoginParams
     */
    @JvmOverloads
    fun login(context: Context?, putData: LoginParams? = null, forResultCode: Int? = null) {
        if (context == null) {
            return
        }
        val intent =
            Intent(context, SignInActivity::class.java)
        val putParams = putData ?: LoginParams()
        // Whenever a previous sign-in type is stored, selectPosition is forced to 1, overriding
        // any value the caller passed in putData.
        if (getLastSignInType() != null) {
            putParams.selectPosition = 1

        }
        // An explicit forResultCode replaces the requestCode already held in putParams.
        forResultCode?.apply {
            putParams.requestCode = this
        }
        intent.putExtra("params", putParams)
        // Only an Activity can receive a result. Any other Context needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity at all.
        if (context is Activity) {
            context.startActivityForResult(
                intent,
                putParams.requestCode
            )
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * 退出登陆
     * @param success Function0<Unit>? 成功回调
     */
    fun logout(context: Context, success: (() -> Unit)? = null) {
        accountPresenter.logOut({
            onLoginOff(context)
            RequestUtil.getSessionId(context, null)
            success?.invoke()
        }, { _: String? ->
            ToastUtil.showToast(context.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
        })
        // This runs as soon as logOut returns, whether or not either callback has fired yet.
        ShoppingCartUtil.reSetUnPreorderId(0)
    }

    private fun onLoginOff(context: Context) {
        CookieManager.getInstance().removeAllCookies { }
        ShoppingCartUtil.reSetCartId(0)
        FileUtil.saveInt("pref_user_group_id", 0)
        HttpManager.getInstance().clearCookies()
        AppUtil.logOff()
        context.startActivity(Intent(context, RootActivity::class.java))
        FileUtil.saveString("pref_sid", "")
        // keep the https setting across the HttpManager reset
        val httpsEnvironment = HttpManager.getInstance().isHttpsEnvironment
        HttpManager.getInstance().recycle()
        HttpManager.getInstance().setInHttpsNetwork(httpsEnvironment)
        // Fetches a new session id through the freshly recycled HttpManager.
        SessionIdRequest(null).get()
    }


}
