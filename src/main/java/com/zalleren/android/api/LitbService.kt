package com.zalleren.android.api

/** Starts a REST request to the web API: LitbService.with().path(...).parameters(...). */
object LitbService {
    @JvmStatic
    fun with(): LitbRequestWrapper = LitbRequestWrapper()
}
