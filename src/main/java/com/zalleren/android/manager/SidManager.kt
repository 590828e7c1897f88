/*
 * Runs a block once the session id is usable: immediately when getSessionId returns true, and from
 * the listener's onSuccess whenever RequestUtil reports that the sid was fetched again.
 */
package com.zalleren.android.manager

import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.util.AppUtil

object SidManager {
    
    fun doActionBeforeCheckSid(actionBlock: () -> Unit) {
        val sid = RequestUtil.getSessionId(AppUtil.getAppContext(),
            object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    //重新获取sid成功后的流程
                    actionBlock.invoke()
                }
            })
        if (sid) {
            //sid没有过期
            actionBlock.invoke()
        }
    }
}
