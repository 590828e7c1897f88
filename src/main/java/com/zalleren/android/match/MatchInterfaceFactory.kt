package com.zalleren.android.match

object MatchInterfaceFactory {
    /** Test servers instead of the live ones (plain http); the setting match.debug turns it on. */
    @JvmField
    var DEBUG = System.getProperty("match.debug").toBoolean()

    /** Each host can be set by the setting (system property) match.<name>. */
    private val matchInterface = MatchInterface().apply {
        setting("jupiterHost")?.let { jupiterHost = it }
        setting("oldJupiterHost")?.let { oldJupiterHost = it }
        setting("zeusHost")?.let { zeusHost = it }
        setting("grpcHost")?.let { grpcHost = it }
        setting("grpcApiHost")?.let { grpcApiHost = it }
        setting("uploadHost")?.let { uploadHost = it }
        setting("cookieHost")?.let { cookieHost = it }
        setting("googleOfflineReportHost")?.let { googleOfflineReportHost = it }
    }

    private fun setting(name: String): String? = System.getProperty("match.$name")

    @JvmStatic
    fun getMatchInterface(): MatchInterface = matchInterface
}
