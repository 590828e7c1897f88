/*
 * Wraps the ThreatMetrix SDK singleton. initConfig configures it with the org id, fingerprint
 * server, application context and connection settings. collectProfile relies on that
 * configuration, profiling the device under an order-based session id and reporting the resulting
 * id through a callback.
 */
package com.zalleren.android.config

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.application.BoxApplication
import com.threatmetrix.TrustDefender.RL.TMXConfig
import com.threatmetrix.TrustDefender.RL.TMXProfiling
import com.threatmetrix.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections
import com.threatmetrix.TrustDefender.RL.TMXProfilingOptions

import java.util.concurrent.TimeUnit

object CyberSourceHelper {

    private const val orgid = "YOUR_ORG_ID"

    fun collectProfile(orderId: Long, callBack: (String) -> Unit) {
        //渠道标识 mobile/mini
        val fungus = ArrayList<String>()
        fungus.add("shopmini")
        // The session id is mini-<orderId>-<epoch seconds>; e.g. order 42 at 1234567 ms gives
        // mini-42-1234.
        val rd = "mini-${orderId}-${System.currentTimeMillis()/1000}"
        val opts =
            TMXProfilingOptions()
                .setCustomAttributes(null)
                .setSessionID(rd)
        TMXProfiling.getInstance().profile(opts) { result ->
            val sessionID = result?.sessionID ?: ""
            callBack(sessionID)
            LogUtils.d("CyberSourceHelper", sessionID)
            TMXProfiling.getInstance().scanPackages();
        };
    }

    fun initConfig() {
        val connections = TMXProfilingConnections()
            .setRetryTimes(3)
            .setConnectionTimeout(20,TimeUnit.SECONDS)
        val config = TMXConfig()
            .setOrgId(orgid)
            .setFPServer("tm.cybersource.com")
            .setContext(BoxApplication.getInstance().applicationContext)
            .setRegisterForLocationServices(true)
            .setProfilingConnections(connections)

        TMXProfiling.getInstance().init(config)
    }

}
