package com.zalleren.android.match

/**
 * The servers and ids the app talks to. Hosts are bare host names (no scheme), so a run can point
 * every one of them at another machine by setting these properties before the first request.
 */
open class MatchInterface {
    /** The mobile web site (pages, tickets, terms) and the JSON-RPC/REST API host. */
    var jupiterHost: String = "m.shop.example"
    var oldJupiterHost: String = "www.shop.example"
        @JvmName("oldJupiterHostValue") get
    var jupiterTestHosts: List<String> = listOf("m.qa1.staging.example", "m.qa2.staging.example")
    /** The REST ("zeus") API host. */
    var zeusHost: String = "zeus.example"
    var zeusTestHosts: List<String> = listOf("zeus-dev.example")
    var grpcHost: String = "grpc.shop.example"
    /** The gRPC API host, as host:port. */
    var grpcApiHost: String = "grpc.shop.example:443"
    var grpcTestHosts: List<String> = listOf("grpc.staging.example:443")
    var googleOfflineReportHost: String = "https://report.shop.example"
    var googleOfflineReportHosts: Array<String> = arrayOf("https://report.shop.example", "https://report.staging.example")
    var rateAppUrl: String = "market://details?id=com.zalleren.android"
    var imageHost: String = "https://cdn.storefront.example/"
    var uploadHost: String = "upload.shop.example"
    var cookieHost: String = "shop.example"
    var webHost: String = "https://www.shop.example"
    var twitterKey: String = ""
    var twitterSecret: String = ""
    var dealsCid: String = "0"
    /** Server group: A unless changeServerAB chose B. */
    var ServerA: Boolean = true
        private set
    private var tabItemList: List<Any?>? = null

    val apiHost: String
        get() = jupiterHost

    val imageHostsMap: HashMap<Int, String>
        get() = hashMapOf(0 to imageHost)

    /** Image hosts moved to the CDN host under "default"; none by default. */
    val imageAkamaiCdnDomainMap: HashMap<String, String>
        get() = hashMapOf()

    fun changeServerAB(server: String) {
        ServerA = server != "B"
    }

    /** The old web site's host, in the call form its Kotlin and Java callers use. */
    fun getOldJupiterHost(): String = oldJupiterHost

    fun setTabItemList(list: List<Any?>?) {
        tabItemList = list
    }

    /** The share link for an item: its own URL when absolute, else on the web site. */
    fun getItemShareUrl(itemUrl: String?): String {
        val url = itemUrl.orEmpty()
        return if (url.startsWith("http")) url else "https://$jupiterHost/${url.trimStart('/')}"
    }
}
