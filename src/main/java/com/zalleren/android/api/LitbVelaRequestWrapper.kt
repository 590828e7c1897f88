package com.zalleren.android.api

import com.zalleren.TRpc
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.VelaJsonObjectRequest

/**
 * A wrapper whose path is a JSON-RPC method name, sent to the JSON-RPC URL and signed like the
 * other JSON-RPC requests.
 */
class LitbVelaRequestWrapper : LitbRequestWrapper() {
    override fun getUrl(): String {
        HttpManager.getInstance()
        return TRpc.getInstance().jsonRpcUrl
    }

    override fun setSign() {
        VelaJsonObjectRequest.sign(this)
    }
}
