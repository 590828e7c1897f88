package com.zalleren.android.business.signin

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.model.ThirdPartSignInModel
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.ToastUtil

/**
 * The answer to a Google sign-in's binding: as the Facebook one, the profile is loaded and
 * Google kept as the last sign-in type; no answer is a failed sign-in.
 */
class GoogleBindingCallback(
    private val email: String?,
    private val identifier: String?,
    private val activity: SignInActivity
) : (ThirdPartSignInModel?) -> Unit {

    override fun invoke(result: ThirdPartSignInModel?) {
        LogUtils.d("GoogleBinding $identifier $email: $result")
        if (result == null) {
            activity.hideProgressBar()
            ToastUtil.showToast("Login with your Google account failed,Please try again")
            return
        }
        activity.loadUserProfileData(result.couponStatus ?: "", RequestType.TYPE_USER_LOGIN)
        activity.clearAccountCache()
        LoginHelper.saveSignInType(SignInEnum.GOOGLE)
    }
}
