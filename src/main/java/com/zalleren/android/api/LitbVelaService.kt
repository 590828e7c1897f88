package com.zalleren.android.api

/** Starts a JSON-RPC ("vela.") request: LitbVelaService.with().path(method).parameters(...). */
object LitbVelaService {
    @JvmStatic
    fun with(): LitbVelaRequestWrapper = LitbVelaRequestWrapper()
}
