package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.grpc.InsecureServerCredentials
import io.grpc.Server
import io.grpc.ServerInterceptors
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * A stand-in for the shop's server, which can't be had: a small working replacement on this
 * machine. It serves the web API (JSON-RPC at /jsonrpc, the REST paths, analytics' /bi/track and
 * /app_log, the ads reports), the products' pictures (/images/, one placeholder picture) and the uploaded files (/uploads/) over HTTP, the uploads over HTTPS (the key store it ships, shopserver.p12, for 127.0.0.1
 * and localhost) and the gRPC services of com.velsatia.protoapi, on loopback ports chosen free
 * at start, from a catalogue it loads from catalogue.json and state it keeps in memory.
 *
 * start() publishes its addresses as the settings the app reads (system properties match.*, see
 * MatchInterfaceFactory), so it is started before the app's first request.
 */
class ShopServer private constructor() {
    val shop = Shop(Catalogue.load())
    private val web = WebApi(shop)
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val https: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val grpc: Server

    init {
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        web.address = "http://$httpAddress"
        // The app's side of the connection is Conscrypt, which a Robolectric sandbox puts first among the security providers;
        // the JDK's TLS here (asked for by name: in a sandbox "TLS" alone gives Conscrypt's) then can't take Conscrypt's EC
        // parameters nor its X25519 keys. So its key exchange keeps to the curve P-256 (a JDK setting), and its classes are
        // set up now, by an engine made before any sandbox.
        System.setProperty("jdk.tls.namedGroups", "secp256r1")
        val tls = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore(), KEY_STORE_PASSWORD) }.keyManagers, null, null)
        }
        tls.createSSLEngine()
        https.httpsConfigurator = HttpsConfigurator(tls)
        https.createContext("/product_uploader/") { exchange -> exchange.use { upload(it) } }
        https.executor = http.executor
        https.start()
        val services = GrpcApi(shop)
        grpc = OkHttpServerBuilder.forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
            .apply { services.all().forEach { addService(ServerInterceptors.intercept(it, GrpcApi.Caller)) } }
            .build().start()
    }

    val httpAddress: String get() = "${http.address.hostString}:${http.address.port}"
    val grpcAddress: String get() = "${http.address.hostString}:${grpc.port}"
    val httpsAddress: String get() = "${https.address.hostString}:${https.address.port}"

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // a short link leads to its link
        if (path.startsWith("/s/")) {
            val link = web.link(path.removePrefix("/s/"))
            link?.let { exchange.responseHeaders.add("Location", it) }
            exchange.sendResponseHeaders(if (link == null) 404 else 302, -1)
            return
        }
        // a product's pictures (WebApi's detail item): the one placeholder picture shipped beside this class; an uploaded file (a review's photo) as kept
        if (path.startsWith("/images/") || path.startsWith("/uploads/")) {
            val picture = if (path.startsWith("/uploads/")) shop.upload(path.removePrefix("/uploads/"))
                else PICTURE.takeIf { shop.catalogue.product(path.removePrefix("/images/").substringBefore('_')) != null }
            exchange.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(path) ?: "image/jpeg")
            exchange.sendResponseHeaders(if (picture == null) 404 else 200, picture?.size?.toLong() ?: -1)
            picture?.let { exchange.responseBody.write(it) }
            return
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = when {
            // analytics and the ads reports: accepted, nothing kept
            path == "/bi/track" || path == "/app_log" || path == "/api/adsreporter/adsReport.AdsReport/report" -> JsonObject().apply { addProperty("result", "success") }
            path == "/jsonrpc" -> {
                val params = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
                JsonObject().apply { add("result", web.answer(params.get("method")?.asString.orEmpty(), params)) }
            }
            else -> web.answer(path, restParams(exchange.requestURI.rawQuery, body))
        }
        respond(exchange, answer)
    }

    /** Sends answer as the exchange's JSON body. */
    private fun respond(exchange: HttpExchange, answer: JsonObject) {
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The review photos' and the avatar's upload (multipart): keeps each file and answers the names it is kept under, as "info". */
    private fun upload(exchange: HttpExchange) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val names = com.google.gson.JsonArray()
        if (boundary.isNotEmpty()) body.split("--$boundary").forEach { part ->
            val fileName = Regex("filename=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@forEach
            names.add(shop.keepUpload(fileName, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)))
        }
        respond(exchange, JsonObject().apply { add("info", names) })
    }

    /** The query string's parameters, then a JSON object body's fields; other bodies as "body". */
    private fun restParams(query: String?, body: String): JsonObject {
        val params = JsonObject()
        query.orEmpty().split("&").filter { it.contains("=") }.forEach {
            val (name, value) = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") }
            params.addProperty(name, value)
        }
        if (body.isNotBlank()) {
            val json = runCatching { JsonParser.parseString(body) }.getOrNull()
            if (json != null && json.isJsonObject) json.asJsonObject.entrySet().forEach { params.add(it.key, it.value) }
            else if (json != null) params.add("body", json)
        }
        return params
    }

    fun stop() {
        http.stop(0)
        https.stop(0)
        grpc.shutdownNow()
    }

    companion object {
        private val KEY_STORE_PASSWORD = "shopserver".toCharArray()

        /** The key store shipped beside this class, as a file (the trust store setting names a file). */
        private val keyStoreFile: File get() = File(ShopServer::class.java.getResource("shopserver.p12")!!.toURI())

        /** The products' one placeholder picture, shipped beside this class, read once. */
        private val PICTURE: ByteArray by lazy { ShopServer::class.java.getResource("picture.png")!!.readBytes() }

        private fun keyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, KEY_STORE_PASSWORD) } }

        @Volatile
        private var running: ShopServer? = null

        /** Starts the server once and points the app's settings at it. */
        @JvmStatic
        @Synchronized
        fun start(): ShopServer = running ?: ShopServer().also {
            running = it
            for (name in listOf("jupiterHost", "oldJupiterHost", "zeusHost")) {
                System.setProperty("match.$name", it.httpAddress)
            }
            // the uploads are https: the app trusts the server's certificate by the JVM's trust store settings
            System.setProperty("match.uploadHost", it.httpsAddress)
            System.setProperty("javax.net.ssl.trustStore", keyStoreFile.path)
            System.setProperty("javax.net.ssl.trustStorePassword", String(KEY_STORE_PASSWORD))
            // the ads reports' host is a URL
            System.setProperty("match.googleOfflineReportHost", "http://${it.httpAddress}")
            // the web pages' cookies are for the host that serves them
            System.setProperty("match.cookieHost", it.httpAddress.substringBefore(':'))
            System.setProperty("match.grpcHost", it.grpcAddress.substringBefore(':'))
            System.setProperty("match.grpcApiHost", it.grpcAddress)
            // plain http and plain-text gRPC, as for the test servers
            System.setProperty("match.debug", "true")
        }
    }
}
