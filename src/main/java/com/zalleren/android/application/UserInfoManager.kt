/*
 * Reads and writes the signed-in user's data in FileUtil storage through one shared instance.
 * getUserInfo prefers a stored JSON copy and otherwise builds a User from separate preference
 * keys; saveUserInfo and clear write that JSON copy, and a PayPal express-login flag is kept
 * beside it.
 */
package com.zalleren.android.application

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.model.User
import com.zalleren.android.util.FileUtil
import org.json.JSONObject

class UserInfoManager private constructor() {
    companion object {
        private const val PAYPAL_EXPRESS_LOGIN_KEY = "paypal_express_login_key"
        private const val USER_INFO_KEY = "UserInfoManager"

        val info = UserInfoManager()

        /**
         * The JvmName renames keep the JVM getters of instance and userInfo from clashing with the
         * getInstance and getUserInfo functions.
         */
        @get:JvmName("instanceValue")
        val instance
            get() = info

        @JvmStatic
        fun getInstance() = info
    }

    /**
     * Has no cache: each read goes back to storage and builds a new User.
     */
    @get:JvmName("userInfoValue")
    val userInfo: User?
        get() = getUserInfo()

    fun getPaypalExpressLogin(): Boolean =
        FileUtil.loadBoolean(PAYPAL_EXPRESS_LOGIN_KEY, false)

    fun getUserInfo(): User? {
        val jsonUser = FileUtil.loadString(USER_INFO_KEY)
        LogUtils.d("getUserInfo $jsonUser")
        val user: User?
        if (TextUtils.isEmpty(jsonUser)) {
            user = User()
            user.user_id = FileUtil.loadInt("pref_user_id").toString()
            user.user_group_id = FileUtil.loadInt("pref_user_group_id").toString()
            user.can_post = FileUtil.loadBoolean("can_post", false)
            user.reviewerAdmin = FileUtil.loadBoolean("reviewer_admin", false)
            user.email = FileUtil.loadString("pref_email")
            user.customerGroups = FileUtil.loadString("customer_groups")
        } else {
            user = User.parseJsonObject(JSONObject(jsonUser))
            if (TextUtils.isEmpty(user.nick)) {
                user.nick = user.email?.split("@")?.getOrNull(0) ?: ""
            }
        }
        return user
    }

    fun clear()	{
        // An empty string makes the next getUserInfo take the preference-key path.
        FileUtil.saveString(USER_INFO_KEY, "")
        savePaypalExpressLogin(false);
    }

    fun savePaypalExpressLogin(paypalExpressLogin: Boolean) {
         FileUtil.saveBoolean(PAYPAL_EXPRESS_LOGIN_KEY, paypalExpressLogin)
    }

    fun saveUserInfo(jsonUser: String) {
        LogUtils.d("saveUserInfo  $jsonUser")
        FileUtil.saveString(USER_INFO_KEY, jsonUser)
    }
}
