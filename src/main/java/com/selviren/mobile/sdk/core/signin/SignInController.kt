/*
 * Drives sign-in as a small state machine held in stateLiveData: Idle, then Auth while the
 * authorization page is open, then TokenExchange while the code is traded, and Idle again on every
 * outcome. fetchConfiguration must have stored an identity-provider configuration before authorize
 * is called, because authorize and the token exchange both read their endpoints from that shared
 * field. Network calls run on a background thread and hand their results back through a
 * main-looper handler, so state changes and callbacks happen on the main thread. Every failure
 * goes through fail, which always sends an analytics error and, while the button still exists,
 * calls an event handler's onError.
 */
package com.selviren.mobile.sdk.core.signin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaCustomTabActivity
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInAuthPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdTokenPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.signin.SignInIdpConfigurationPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.selviren.mobile.sdk.core.io.signin.model.SignInIdToken
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Runs the sign-in flow of a [KlarnaSignInButton] (OpenID Connect with PKCE): reads the identity
 * provider's configuration, opens its authorization page in a custom tab and, when the custom tab
 * comes back with a code, exchanges it for tokens that reach the button's event handler.
 */
internal class SignInController(
    button: KlarnaSignInButton,
    context: Context,
    integration: Integration
) : RootComponent {
    /**
     * Held weakly so the controller does not keep the button alive; once it is collected,
     * klarnaComponent is null and fail and onTokens deliver no callbacks.
     */
    private val button: KlarnaSignInButton? by WeakReferenceDelegate(button)
    override val klarnaComponent: KlarnaComponent? get() = button

    override val analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(null))
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val debugManager = DebugManager(this)
    override val optionsController = OptionsController(integration)

    /**
     * LiveData's value setter must run on the main thread, which is why request results are posted
     * to mainHandler before they change this state.
     */
    val stateLiveData = MutableLiveData<SignInControllerState>(SignInControllerState.Idle)
    /**
     * Falls back to Idle when the LiveData holds no value, so authorize's in-progress check treats
     * an unset state as free.
     */
    val currentState: SignInControllerState get() = stateLiveData.value ?: SignInControllerState.Idle

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by a successful fetchConfiguration and never cleared; a later failed fetch keeps
     * the earlier value.
     */
    private var configuration: SignInConfiguration? = null

    init {
        KlarnaMobileSDKCommon.register(context)
    }

    /**
     * Each validator returns the check's result and reports a failure through fail; a null handler
     * falls back to the button's own event handler.
     */
    fun validateClientId(clientId: String?, eventHandler: KlarnaEventHandler?): Boolean =
        validate(!clientId.isNullOrBlank(), KlarnaSignInError.InvalidClientID, "Invalid client id: $clientId",
            InternalErrors.signInInvalidClientIdError, eventHandler)

    fun validateScope(scope: String?, eventHandler: KlarnaEventHandler?): Boolean =
        validate(!scope.isNullOrBlank(), KlarnaSignInError.InvalidScope, "Invalid scope: $scope",
            InternalErrors.signInInvalidScopeError, eventHandler)

    /**
     * Accepts exactly two characters: "SE" passes, "SWE" fails, and null fails because
     * null?.length is never equal to 2.
     */
    fun validateMarket(market: String?, eventHandler: KlarnaEventHandler?): Boolean =
        validate(market?.length == 2, KlarnaSignInError.InvalidMarket, "Invalid market: $market",
            InternalErrors.signInInvalidMarketError, eventHandler)

    /**
     * The return URL is where the authorization page sends the customer back: it needs a scheme.
     */
    fun validateReturnUrl(returnUrl: String, eventHandler: KlarnaEventHandler?): Boolean =
        validate(!Uri.parse(returnUrl).scheme.isNullOrBlank(), KlarnaSignInError.InvalidCustomTabsReturnUrl,
            "Invalid return URL: $returnUrl", InternalErrors.signInInvalidCustomTabsReturnUrl, eventHandler)

    /**
     * Checks run in order and stop at the first failure because && short-circuits, so only that
     * one error is reported. The ?: binds tighter than &&, so it applies to the return URL alone:
     * a non-null redirectUri is validated, and a null one goes to reportMissingReturnUrl, which
     * always reports and returns false.
     */
    fun validateSession(sessionData: SignInSessionData): Boolean =
        validateClientId(sessionData.clientId, null) && validateScope(sessionData.scope, null) &&
            validateMarket(sessionData.market, null) &&
            sessionData.redirectUri?.let { validateReturnUrl(it, null) } ?: reportMissingReturnUrl()

    private fun reportMissingReturnUrl(): Boolean =
        validate(false, KlarnaSignInError.InvalidCustomTabsReturnUrl, "The return URL is not set.",
            InternalErrors.signInInvalidCustomTabsReturnUrl, null)

    /**
     * The configured "continue" label in [locale]; null when none is configured.
     */
    fun getContinueButtonLabel(locale: String?): String? =
        configManager.getConfig()?.readTextObject(CONTINUE_LABEL_ID)
            ?.readLocalizationValue(locale?.let { Locale.forLanguageTag(it) })

    /**
     * Reads the identity provider's configuration from the URL that the SDK's configuration names.
     */
    fun fetchConfiguration() {
        // The endpoint comes from the SDK's configuration; without it only an analytics error is
        // sent and the stored configuration stays as it was.
        val endpoint = configManager.getConfig()?.signInIdpConfiguration
        if (endpoint == null) {
            sendAnalyticsEvent(createErrorEvent(InternalErrors.signInReadIDPEndpointError, "No identity provider configured"))
            return
        }
        sendAnalyticsEvent(createAnalyticsEvent("signInFetchIdpConfiguration", null)
            .withPayload(SignInIdpConfigurationPayload.ofEndpoint(endpoint)))
        // The callback runs on the main thread; a body that fails to parse counts the same as no
        // body.
        request(endpoint, null) { body, error ->
            val parsed = body?.let { runCatching { ParserUtil.fromJson(it, SignInConfiguration::class.java) }.getOrNull() }
            // A configuration without an authorization endpoint is rejected, since authorize
            // cannot build its URL from it; the analytics error carries the request error or,
            // failing that, the raw body.
            if (parsed?.authorizationEndpoint == null) {
                sendAnalyticsEvent(createErrorEvent(InternalErrors.signInFetchIDPConfigurationResponseError, error ?: body))
            } else {
                configuration = parsed
                sendAnalyticsEvent(createAnalyticsEvent("signInIdpConfigurationFetched", null)
                    .withPayload(SignInIdpConfigurationPayload.fromConfiguration(endpoint, parsed)))
            }
        }
    }

    /**
     * Opens the authorization page for [sessionData]; the flow goes on when the custom tab closes.
     */
    fun authorize(sessionData: SignInSessionData) {
        // While a flow is in Auth or TokenExchange, a second call is refused with
        // AlreadyInProgress and the first flow is left untouched.
        if (currentState != SignInControllerState.Idle) {
            fail(KlarnaSignInError.AlreadyInProgress, "Sign in is already in progress.", InternalErrors.signInAlreadyInProgressError)
            return
        }
        val authorizationEndpoint = configuration?.authorizationEndpoint
        val context = button?.context
        // Both the fetched authorization endpoint and a live button context are needed to start
        // the custom tab.
        if (authorizationEndpoint == null || context == null) {
            fail(KlarnaSignInError.SignInFailed, "Sign in is not available at this moment.", InternalErrors.signInReadAuthorizationEndpointError)
            return
        }
        // PKCE code verifier: 32 random bytes in URL-safe Base64 without padding give 43
        // characters (256 bits over 6 bits per character, rounded up). It is stored on the session
        // because onRedirect sends it with the code.
        val verifier = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, BASE64_URL)
        sessionData.codeVerifier = verifier
        // The challenge is the SHA-256 of the verifier's characters, encoded the same way; the
        // 32-byte digest again yields 43 characters, and S256 tells the provider to check it that
        // way.
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()), BASE64_URL)
        // Uri.Builder percent-encodes each appended value.
        val url = Uri.parse(authorizationEndpoint).buildUpon()
            .appendQueryParameter("client_id", sessionData.clientId)
            .appendQueryParameter("scope", sessionData.scope)
            .appendQueryParameter("redirect_uri", sessionData.redirectUri)
            .appendQueryParameter("response_type", RESPONSE_TYPE)
            .appendQueryParameter("state", sessionData.state)
            .appendQueryParameter("nonce", sessionData.nonce)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", CHALLENGE_METHOD)
            .apply {
                // Market and locale are added only when set, so a session without them sends
                // neither key.
                sessionData.market?.let { appendQueryParameter("market", it) }
                sessionData.locale?.let { appendQueryParameter("locale", it) }
            }
            .build().toString()
        // State moves to Auth before the activity starts, so a repeated authorize is refused from
        // here on and onRedirect can read the session back from the state.
        stateLiveData.value = SignInControllerState.Auth(sessionData)
        sendAnalyticsEvent(createAnalyticsEvent("signInAuth", null)
            .withPayload(SignInAuthPayload(sessionData.redirectUri, sessionData.state, RESPONSE_TYPE, CHALLENGE_METHOD)))
        // The lifecycle watcher is registered before the activity starts, so the custom tab's
        // destroy event cannot be missed.
        watchCustomTab(context)
        val intent = Intent(context, KlarnaCustomTabActivity::class.java).putExtra(KlarnaCustomTabActivity.KEY_URL, url)
        // Starting an activity from a context that is not an Activity requires the new-task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The custom tab keeps the redirect that reached it as its intent's data; when it closes, the
     * redirect's code is exchanged, and no redirect is a cancelled sign-in.
     */
    private fun watchCustomTab(context: Context) {
        val application = context.applicationContext as? Application ?: return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                if (activity !is KlarnaCustomTabActivity) return
                // The watcher removes itself on the first custom tab destroy, so each authorize
                // handles exactly one redirect and leaves no callback registered.
                application.unregisterActivityLifecycleCallbacks(this)
                onRedirect(activity.intent?.data)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    private fun onRedirect(redirect: Uri?) {
        // The session is read back from the state set in authorize, not from the redirect.
        val session = currentState.sessionData
        val code = redirect?.getQueryParameter("code")
        // The redirect must carry a code and echo the state value sent in authorize; if state
        // "abc" was sent and "xyz" comes back, the flow ends as if cancelled.
        if (session == null || code == null || redirect.getQueryParameter("state") != session.state) {
            stateLiveData.value = SignInControllerState.Idle
            // The provider's error parameter, when present, becomes the error message; otherwise
            // the redirect is reported as cancelled.
            fail(KlarnaSignInError.SignInFailed, redirect?.getQueryParameter("error") ?: "Sign in was cancelled.", InternalErrors.signInCancelled)
            return
        }
        // Each failure path resets the state to Idle before reporting, so a new authorize can
        // start.
        val tokenEndpoint = configuration?.tokenEndpoint ?: run {
            stateLiveData.value = SignInControllerState.Idle
            fail(KlarnaSignInError.SignInFailed, "Sign in is not available at this moment.", InternalErrors.signInReadExchangeTokenEndpointError)
            return
        }
        // TokenExchange keeps further authorize calls refused while the request runs.
        stateLiveData.value = SignInControllerState.TokenExchange(session)
        // The form keeps the map's insertion order, encodes each value as UTF-8 and sends a null
        // value as empty; a code "a b" goes out as code=a+b.
        val form = mapOf(
            "grant_type" to "authorization_code",
            "code" to code,
            "redirect_uri" to session.redirectUri,
            "client_id" to session.clientId,
            "code_verifier" to session.codeVerifier
        ).entries.joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value ?: "", "UTF-8")}" }
        // The verifier goes with the code so the provider can match it against the challenge sent
        // in authorize.
        request(tokenEndpoint, form) { body, error -> onTokens(session, body, error) }
    }

    private fun onTokens(session: SignInSessionData, body: String?, error: String?) {
        // Idle is set first, so every outcome below, success or failure, frees the controller for
        // another sign-in.
        stateLiveData.value = SignInControllerState.Idle
        @Suppress("UNCHECKED_CAST")
        val tokens = body?.let { runCatching { ParserUtil.fromJson(it, Map::class.java) as Map<String, Any?> }.getOrNull() }
        // id_token must be a string that SignInIdToken.fromJwt accepts; anything else makes
        // idToken null.
        val idToken = (tokens?.get("id_token") as? String)?.let { runCatching { SignInIdToken.fromJwt(it) }.getOrNull() }
        if (tokens == null || idToken == null) {
            fail(KlarnaSignInError.SignInFailed, error ?: "Failed to exchange the sign-in code.", InternalErrors.signInTokenExchangeResponseError)
            return
        }
        sendAnalyticsEvent(createAnalyticsEvent("signInIdToken", null).withPayload(SignInIdTokenPayload.fromSignInIdToken(idToken)))
        // Checked in the order issuer, nonce, audience, and only the first mismatch is reported: a
        // matching issuer and nonce with an audience list lacking the session's clientId gives the
        // audience error.
        val invalid = when {
            idToken.issuer != configuration?.issuer -> InternalErrors.signInTokenExchangeIssuerValidationError
            idToken.nonce != session.nonce -> InternalErrors.signInTokenExchangeNonceValidationError
            session.clientId !in idToken.audienceList() -> InternalErrors.signInTokenExchangeAudienceValidationError
            else -> null
        }
        if (invalid != null) {
            fail(KlarnaSignInError.SignInFailed, "The sign-in token is not valid.", invalid)
            return
        }
        // On success the whole parsed token map goes to the button's event handler under
        // TOKEN_PARAM; with no button left, nothing is delivered.
        val component = klarnaComponent ?: return
        component.eventHandler?.onEvent(
            component,
            KlarnaProductEvent(TOKEN_EVENT, component.products, mapOf(TOKEN_PARAM to tokens), analyticsManager.getSessionId())
        )
    }

    /**
     * Returns valid unchanged so callers can chain checks with &&.
     */
    private fun validate(valid: Boolean, errorName: String, message: String, analyticsName: String, eventHandler: KlarnaEventHandler?): Boolean {
        if (!valid) fail(errorName, message, analyticsName, eventHandler)
        return valid
    }

    /**
     * The analytics error is sent even when the button is gone; the error given to onError is
     * never fatal, and an explicit handler takes precedence over the button's own.
     */
    private fun fail(errorName: String, message: String, analyticsName: String, eventHandler: KlarnaEventHandler? = null) {
        sendAnalyticsEvent(createErrorEvent(analyticsName, message))
        val component = klarnaComponent ?: return
        val error = KlarnaSignInError(errorName, message, false, analyticsManager.getSessionId())
        (eventHandler ?: component.eventHandler)?.onError(component, error)
    }

    /**
     * GETs [url], or POSTs [form] to it, off the main thread; [done] gets the body or the error on
     * the main thread.
     */
    private fun request(url: String, form: String?, done: (String?, String?) -> Unit) {
        // Each request runs on its own new thread.
        thread(name = "KlarnaSignIn") {
            val result = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (form != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(form.toByteArray()) }
                }
                val status = connection.responseCode
                // Statuses of 400 and above are read from errorStream and the rest from
                // inputStream; a null stream gives null text.
                val text = (if (status >= 400) connection.errorStream else connection.inputStream)?.bufferedReader()?.use { it.readText() }
                // Only 2xx counts as success: a 404 with body "nf" gives (null, "HTTP 404: nf"),
                // and a 3xx that reaches here is an error too.
                if (status in 200..299) text to null else null to "HTTP $status: $text"
            } catch (t: Throwable) {
                // Any exception, such as a malformed URL or a failed connection, becomes an error
                // string; a throwable without a message falls back to its class name.
                null to (t.message ?: t.javaClass.name)
            }
            // done always runs on the main thread, whatever the outcome.
            mainHandler.post { done(result.first, result.second) }
        }
    }

    private companion object {
        const val CONTINUE_LABEL_ID = "signIn.button.continue"
        const val RESPONSE_TYPE = "code"
        const val CHALLENGE_METHOD = "S256"
        const val TOKEN_EVENT = "KlarnaSignInToken"
        const val TOKEN_PARAM = "klarnaSignInToken"
        /**
         * URL-safe alphabet (- and _ in place of + and /), no = padding and no line breaks, as
         * PKCE values require.
         */
        const val BASE64_URL = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    }
}
