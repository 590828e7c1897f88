package shopserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.Server
import io.grpc.ServerInterceptors
import io.grpc.okhttp.OkHttpServerBuilder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * A stand-in for the shop's server, which can't be had: a small working replacement on this
 * machine. It serves the web API (JSON-RPC at /jsonrpc, the REST paths, analytics' /bi/track and
 * /app_log, the ads reports) over HTTP and the gRPC services of com.velsatia.protoapi, on loopback ports chosen free
 * at start, from a catalogue it loads from catalogue.json and state it keeps in memory.
 *
 * start() publishes its addresses as the settings the app reads (system properties match.*, see
 * MatchInterfaceFactory), so it is started before the app's first request.
 */
class ShopServer private constructor() {
    val shop = Shop(Catalogue.load())
    private val web = WebApi(shop)
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val grpc: Server

    init {
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        web.address = "http://$httpAddress"
        val services = GrpcApi(shop)
        grpc = OkHttpServerBuilder.forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
            .apply { services.all().forEach { addService(ServerInterceptors.intercept(it, GrpcApi.Caller)) } }
            .build().start()
    }

    val httpAddress: String get() = "${http.address.hostString}:${http.address.port}"
    val grpcAddress: String get() = "${http.address.hostString}:${grpc.port}"

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // a short link leads to its link
        if (path.startsWith("/s/")) {
            val link = web.link(path.removePrefix("/s/"))
            link?.let { exchange.responseHeaders.add("Location", it) }
            exchange.sendResponseHeaders(if (link == null) 404 else 302, -1)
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
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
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
        grpc.shutdownNow()
    }

    companion object {
        @Volatile
        private var running: ShopServer? = null

        /** Starts the server once and points the app's settings at it. */
        @JvmStatic
        @Synchronized
        fun start(): ShopServer = running ?: ShopServer().also {
            running = it
            for (name in listOf("jupiterHost", "oldJupiterHost", "zeusHost", "uploadHost")) {
                System.setProperty("match.$name", it.httpAddress)
            }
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
