package com.zalleren.android.request

import com.zalleren.android.util.Ipify
import kotlin.concurrent.thread

/**
 * The phone's public IP address, sent with requests as "clientip". Looked up once, off the main
 * thread, on first use; empty until the lookup has answered.
 */
object PhoneIpHelper {
    @Volatile
    private var clientIp = ""
    @Volatile
    private var lookingUp = false

    @JvmStatic
    fun getClientIp(): String {
        if (clientIp.isEmpty() && !lookingUp) {
            lookingUp = true
            thread(isDaemon = true, name = "client-ip") {
                clientIp = Ipify.getPublicIp(true).orEmpty()
                lookingUp = false
            }
        }
        return clientIp
    }
}
