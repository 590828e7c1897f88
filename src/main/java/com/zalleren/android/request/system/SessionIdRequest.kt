package com.zalleren.android.request.system

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.android.util.FileUtil
import org.json.JSONObject

/**
 * Asks the server for a new visitor session id ("sid") and keeps it for the requests that follow.
 */
class SessionIdRequest(listener: RequestResultListener?) :
    VelaJsonObjectRequest(RequestType.TYPE_SYS_SESSION_ID_GET, listener) {

    fun get() {
        HttpManager.getInstance().get(this)
    }

    override fun getRequestMethod(): String = "vela.sys.sessionid.get"

    /** The new sid, "" when the answer has none (the kept one then stays). */
    override fun parseSuccessResult(result: Any?): Any {
        val sid = (result as? JSONObject)?.optString("sid").orEmpty()
        if (sid.isNotEmpty()) {
            FileUtil.saveString("pref_sid", sid)
        }
        return sid
    }
}
