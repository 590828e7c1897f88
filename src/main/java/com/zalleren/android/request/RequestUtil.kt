package com.zalleren.android.request

import android.content.Context
import com.zalleren.android.request.system.SessionIdRequest
import com.zalleren.android.util.FileUtil

/**
 * Requests that many screens start.
 */
object RequestUtil {
    /**
     * Asks for a fresh session id (listener hears when it came); returns whether the app already
     * has one to go on with meanwhile.
     */
    @JvmStatic
    fun getSessionId(context: Context?, listener: RequestResultListener?): Boolean {
        val hasSid = FileUtil.loadString("pref_sid").isNotEmpty()
        SessionIdRequest(listener).get()
        return hasSid
    }
}
