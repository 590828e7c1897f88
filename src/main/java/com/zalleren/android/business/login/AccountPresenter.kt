package com.zalleren.android.business.login

import com.telnedor.litbcore.utils.LogUtils
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoFakeResp
import com.velsatia.protoapi.account.GetUserInfoReq
import com.velsatia.protoapi.account.LogoutFakeResp
import com.velsatia.protoapi.account.LogoutReq
import com.velsatia.protoapi.account.ResetPasswordFakeResp
import com.velsatia.protoapi.account.ResetPasswordReq
import com.velsatia.protoapi.common.Result
import com.velsatia.protoapi.common.Source
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.login.reuqest.Tips
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.model.ThirdPartSignInModel
import com.zalleren.android.model.User
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.observer.RpcStreamObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The account's server calls: sign-in (email, phone or a social account), register, the
 * profile, its changes and sign-out. A sign-in or register keeps the session key it gets.
 */
class AccountPresenter {

    /** What a register answers: the new session and whether a new-user coupon was given. */
    class RegisterResult(var sessionKey: String? = null, var coupon_status: String? = null)

    private val scope = MainScope()

    fun login(req: LoginReq, success: () -> Unit, failure: (String) -> Unit) {
        post<ThirdPartSignInModel>(LitbService.with().path(LOGIN).parametersBody(req)) { result ->
            if (result?.isSuccess == true && !result.info?.sessionKey.isNullOrEmpty()) {
                keepSession(result.info?.sessionKey, result.info?.email ?: req.email)
                success()
            } else {
                failure(result?.errorMsg ?: "")
            }
        }
    }

    fun emailRegister(req: RegisterReq, success: (RegisterResult) -> Unit, failure: () -> Unit) {
        register(req, success, failure)
    }

    /** The phone was verified first; the request carries its Firebase token. */
    fun phoneRegister(req: RegisterReq, success: (RegisterResult) -> Unit, failure: () -> Unit) {
        register(req, success, failure)
    }

    private fun register(req: RegisterReq, success: (RegisterResult) -> Unit, failure: () -> Unit) {
        post<RegisterResult>(LitbService.with().path(REGISTER).parametersBody(req)) { result ->
            val info = result?.info
            if (result?.isSuccess == true && info != null && !info.sessionKey.isNullOrEmpty()) {
                keepSession(info.sessionKey, req.email)
                success(info)
            } else {
                failure()
            }
        }
    }

    /** Signs in with a Facebook or Google account, binding it to a shop account. */
    fun thirdPartBindingLogin(
        identifier: String?,
        token: String?,
        email: String?,
        source: Source,
        success: (ThirdPartSignInModel?) -> Unit,
        failure: () -> Unit
    ) {
        val params = listOf(
            "identifier" to identifier,
            "token" to token,
            "email" to email,
            "source" to source.number
        )
        post<ThirdPartSignInModel>(LitbService.with().path(THIRD_PART_LOGIN).parameters(params)) { result ->
            val info = result?.info
            if (result?.isSuccess == true && !info?.sessionKey.isNullOrEmpty()) {
                keepSession(info?.sessionKey, info?.email ?: email)
                success(info)
            } else {
                failure()
            }
        }
    }

    /** Answers true when the email or the phone number already has an account. */
    fun userExits(email: String? = null, phone: String? = null, callback: (Boolean) -> Unit) {
        val params = listOf("email" to email, "phone" to phone)
        post<Boolean>(LitbService.with().path(USER_EXIST).parameters(params)) { result ->
            callback(result?.isSuccess == true && result.info == true)
        }
    }

    /** Whether the stored invite code still gives a coupon on register. */
    fun showInviteCouponTips(callback: (Boolean) -> Unit) {
        val params = listOf("inviteCode" to FileUtil.loadString("INVITE_CODE"))
        post<Tips>(LitbService.with().path(LitbApi.SHOW_INVITE_TIP).parameters(params), LitbServiceMethod.GET) { result ->
            callback(result?.isSuccess == true && result.info?.displayTips == true)
        }
    }

    /** Loads the signed-in user's profile and keeps it (see User.mapper). */
    fun loadUserProfileData(success: (User) -> Unit, failure: () -> Unit) {
        AccountGrpc.newStub(grpcClient).getUserInfo(
            GetUserInfoReq.getDefaultInstance(),
            object : RpcStreamObserver<GetUserInfoFakeResp>() {
                override fun onResponse(response: GetUserInfoFakeResp) {
                    if (response.result.result && response.hasData()) {
                        success(User.mapper(response.data))
                    } else {
                        failure()
                    }
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    failure()
                }
            })
    }

    fun logOut(success: () -> Unit, failure: (String?) -> Unit) {
        AccountGrpc.newStub(grpcClient).logout(
            LogoutReq.getDefaultInstance(), resultObserver(LogoutFakeResp::getResult, success, failure))
    }

    /** Sets the signed-in user's new password; a refusal hands on the server's message. */
    fun resetPassword(password: String, success: () -> Unit, failure: (String?) -> Unit) {
        AccountGrpc.newStub(grpcClient).resetPassword(
            ResetPasswordReq.newBuilder().setPassword(password).build(),
            resultObserver(ResetPasswordFakeResp::getResult, success, failure))
    }

    /** Hands on an account call's common result: success, else its message or the call's error. */
    private fun <T> resultObserver(result: (T) -> Result, success: () -> Unit, failure: (String?) -> Unit) =
        object : RpcStreamObserver<T>() {
            override fun onResponse(response: T) {
                if (result(response).result) success() else failure(result(response).msg)
            }

            override fun onError(message: String?) {
                super.onError(message)
                failure(message)
            }
        }

    /** The birthday, as the picked day's time in milliseconds. */
    fun modifyBirth(timeInMillis: Long, success: () -> Unit) {
        modifyUserInfo("birth" to timeInMillis, success)
    }

    /** "male" or "female". */
    fun modifyGender(gender: String, success: () -> Unit) {
        modifyUserInfo("gender" to gender, success)
    }

    /** The name the account shows. */
    fun modifyNick(nick: String, success: () -> Unit) {
        modifyUserInfo("nick" to nick, success)
    }

    /** The path of the uploaded photo. */
    fun modifyAvatar(image: String, success: () -> Unit) {
        modifyUserInfo("photoUrl" to image, success)
    }

    private fun modifyUserInfo(change: Pair<String, Any?>, success: () -> Unit) {
        post<Any>(LitbService.with().path(MODIFY_USER_INFO).parameters(listOf(change))) { result ->
            if (result?.isSuccess == true) success()
        }
    }

    private fun keepSession(sessionKey: String?, email: String?) {
        AppUtil.handleSessionKey(1, sessionKey)
        if (!email.isNullOrEmpty()) {
            FileUtil.saveString("pref_email", email)
        }
    }

    /** Sends the request (POST unless told) and hands on its answer, null when it failed. */
    private inline fun <reified T> post(
        wrapper: LitbRequestWrapper,
        method: LitbServiceMethod = LitbServiceMethod.POST,
        crossinline done: (BaseResultEntity<T>?) -> Unit
    ) {
        scope.launch {
            val result = try {
                wrapper.asyncIO<BaseResultEntity<T>>(method)
            } catch (throwable: Throwable) {
                LogUtils.printException(throwable)
                null
            }
            done(result)
        }
    }

    private companion object {
        const val LOGIN = "/users/login"
        const val REGISTER = "/users/register"
        const val THIRD_PART_LOGIN = "/users/thirdPartLogin"
        const val USER_EXIST = "/users/userExist"
        const val MODIFY_USER_INFO = "/users/modifyUserInfo"
    }
}
