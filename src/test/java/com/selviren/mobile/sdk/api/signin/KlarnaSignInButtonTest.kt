/*
 * Robolectric tests of the sign-in button. The first checks that a missing client id is reported
 * at construction. The second runs an authorization-code flow with PKCE against a local HTTP
 * server acting as the identity provider. That flow writes a config file naming the discovery URL,
 * waits until the analytics logger records the fetch, taps the button, reads the authorization URL
 * from the custom-tab intent, and then returns a code through the custom tab. The token endpoint
 * answers only when the code and verifier match, and the test waits for the token event.
 */
package com.selviren.mobile.sdk.api.signin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaCustomTabActivity
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaSignInButtonTest {
    private val events = mutableListOf<KlarnaProductEvent>()
    private val errors = mutableListOf<KlarnaMobileSDKError>()
    private var server: HttpServer? = null

    private val merchantHandler = object : KlarnaEventHandler {
        override fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent) {
            events.add(event)
        }

        override fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError) {
            errors.add(error)
        }
    }

    @After
    fun stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server?.stop(0)
    }

    private fun createButton(activity: Activity, clientId: String?) = KlarnaSignInButton(
        activity,
        clientId = clientId,
        scope = "openid email",
        market = "SE",
        eventHandler = merchantHandler,
        returnURL = "shop://signin"
    )

    /**
     * Produces unpadded, URL-safe base64 with no line breaks, so the SHA-256 of the verifier can
     * be compared with the sent challenge as plain text.
     */
    private fun base64Url(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /** Runs the main looper until [done] or five seconds have passed. */
    private fun awaitMain(done: () -> Boolean) {
        // 100 rounds of 50 ms give the five seconds. On timeout it returns quietly, so the next
        // assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aMissingClientIdReachesOnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        createButton(activity, null)

        // The error is expected during construction alone, with no tap.
        assertEquals(listOf(KlarnaSignInError.InvalidClientID), errors.map { it.name })
    }

    @Test
    fun aTapSignsInThroughTheProviderAndTheTokensReachTheEventHandler() {
        // A local identity provider: its discovery document, and a token endpoint that checks the PKCE verifier.
        var issuer = ""
        // challenge and nonce are vars captured by the token handler. They are filled only after
        // the tap, which is before the token request reads them.
        var challenge = ""
        var nonce = ""
        // Port 0 lets the system pick a free port, which is read back from the address to form the
        // issuer.
        val http = HttpServer.create(InetSocketAddress("localhost", 0), 0).also { server = it }
        issuer = "http://localhost:${http.address.port}"
        http.createContext("/.well-known/openid-configuration") { exchange ->
            val body = """{"issuer":"$issuer","authorization_endpoint":"$issuer/authorize","token_endpoint":"$issuer/token"}"""
            // body.length counts chars, which equals the byte count only while the body is ASCII,
            // as it is for this host and path.
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        http.createContext("/token") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&')
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val verifier = form["code_verifier"].orEmpty()
            // Both checks must pass: the fixed code sent in the redirect, and the hash of the
            // verifier matching the challenge. Otherwise the response is status 400 with an empty
            // object.
            val ok = form["code"] == "code-7" &&
                base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) == challenge
            // The claims echo the issuer, the client id passed to the button and the nonce from
            // the authorization request.
            val claims = """{"iss":"$issuer","aud":"client-1","nonce":"$nonce","exp":4102444800}"""
            val body = if (ok) """{"id_token":"e30.${base64Url(claims.toByteArray())}.sig","access_token":"access-1"}""" else "{}"
            exchange.sendResponseHeaders(if (ok) 200 else 400, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        http.start()
        val application = RuntimeEnvironment.getApplication()
        KlarnaMobileSDKCommon.register(application)
        // The config file is written before ConfigManager.initialize, so the configuration it
        // reads names the local discovery URL.
        File(application.filesDir, KlarnaAssetName.Config.fileName)
            .writeText("""{"signInIdpConfiguration":"$issuer/.well-known/openid-configuration"}""")
        ConfigManager.initialize(null)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = createButton(activity, "client-1")
        val logger = button.controller!!.analyticsManager.logger
        // The tap is held back until the logger records the fetch, so the authorization URL can be
        // built from the discovery document's endpoint.
        awaitMain { logger.events.any { it.name == "signInIdpConfigurationFetched" } }

        button.performClick()
        val started = shadowOf(activity).nextStartedActivity
        val authorization = Uri.parse(started.getStringExtra(KlarnaCustomTabActivity.KEY_URL))
        // Clearing the query leaves scheme, host, port and path, which must equal the discovered
        // authorization endpoint.
        assertEquals("$issuer/authorize", authorization.buildUpon().clearQuery().build().toString())
        // These values must be read before the redirect, because the token handler compares
        // against them.
        challenge = authorization.getQueryParameter("code_challenge").orEmpty()
        nonce = authorization.getQueryParameter("nonce").orEmpty()

        // The provider sends the customer back to the custom tab, which then closes.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("shop://signin?code=code-7&state=${authorization.getQueryParameter("state")}"))
        // The redirect carries code-7 and echoes the request's state. The custom tab receives it
        // as a new intent and is then destroyed.
        Robolectric.buildActivity(KlarnaCustomTabActivity::class.java, started).create().newIntent(redirect).destroy()
        // The token request runs against the server outside the main looper, so the test polls
        // until the token event arrives.
        awaitMain { events.any { it.action == "KlarnaSignInToken" } }

        // The tokens sit in the event params as a map under the sign-in token key; the cast throws
        // if that entry is missing.
        val tokens = events.last().params["klarnaSignInToken"] as Map<*, *>
        assertEquals("access-1", tokens["access_token"])
        // Passing errors.toString() as the message shows any error that arrived during the flow.
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
