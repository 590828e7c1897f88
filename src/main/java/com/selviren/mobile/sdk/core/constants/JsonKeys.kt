/*
 * Holds the string names used as keys when building or reading JSON objects, so each key is
 * spelled in one place instead of being retyped at every use. Every member is a const val, so the
 * compiler copies each string into the code that uses it, and a changed value only reaches callers
 * that are compiled again. The object holds no state and its members need no call order; the blank
 * lines and section comments only group related keys. Most values match their property names
 * exactly, but several do not, and the comments below point those out.
 */
package com.selviren.mobile.sdk.core.constants

/**
 * Constants for keys in JSONObjects.
 */
internal object JsonKeys {

    const val system = "system"

    /**
     * Unlike the camelCase keys around it, this value has capitals and hyphens, and the property
     * name is a camelCase rewrite of it, so search for the literal text rather than the property
     * name when matching it against payloads.
     */
    const val klarnaInAppSdk = "Klarna-In-App-SDK"

    /**
     * These values match their property names exactly, as most here do. JSON member names are
     * case-sensitive, so any change in capitalisation produces a different key, not an alias.
     */
    const val clientId = "clientId"
    const val environment = "environment"
    const val region = "region"

    const val buildDate = "buildDate"

    const val eventBody = "eventBody"

    const val eventName = "eventName"

    const val loggingLevel = "loggingLevel"

    const val timestamp = "timestamp"

    const val debugClass = "debugClass"

    const val loggedFrom = "loggedFrom"

    const val message = "message"

    const val state = "state"

    const val clientToken = "clientToken"

    const val initializeResponse = "initializeResponse"

    const val loadResponse = "loadResponse"
    const val authorizeResponse = "authorizeResponse"
    const val reauthorizeResponse = "reauthorizeResponse"
    const val finalizeResponse = "finalizeResponse"
    const val finalizeRequired = "finalizeRequired"
    const val approved = "approved"

    const val authToken = "authToken"
    const val expiresIn = "expiresIn"
    const val sid = "sid"
    const val tokenType = "tokenType"

    const val merchantCallbackInstance = "merchantCallbackInstance"
    const val merchantCallbackMethod = "merchantCallbackMethod"

    const val deprecated = "deprecated"

    const val success = "success"
    const val shouldScrollToTop = "shouldScrollToTop"

    /**
     * Error Keys
     */
    const val status = "status"
    /**
     * The error group starts with status on the line above. isPublic, isFatal and isError are
     * three separate keys, and nothing in this object links their values beyond placing them
     * together.
     */
    const val errorResponse = "errorResponse"
    const val isPublic = "isPublic"
    const val isFatal = "isFatal"
    const val isError = "isError"
    const val invalidFields = "invalidFields"

    const val movingFullscreen = "movingFullscreen"

    const val paymentViewCallback = "paymentViewCallback"
    const val paymentView = "paymentView"

    const val showForm = "showForm"

    const val klarnaInitData = "klarnaInitData"

    const val params = "params"
    const val extraParams = "extraParams"
    const val shouldLogToConsoleApp = "shouldLogToConsoleApp"

    const val url = "url"
    /**
     * This value uses an underscore, url_data, while url and browserUrl beside it are camelCase,
     * so the property name and the key text differ here.
     */
    const val urlData = "url_data"
    const val browserUrl = "browserUrl"

    const val sdk = "sdk"
    const val device = "device"
    const val placement = "placement"
    const val funnelId = "funnelId"
    const val scope = "scope"
    const val assetName = "assetName"
    const val timeout = "timeout"
    const val headers = "headers"
    const val body = "body"

    const val commonSdkController = "commonSdkController"
    const val messageQueueController = "messageQueueController"
    const val merchantName = "merchantName"

    const val queueReceiverName = "queueReceiverName"
    const val missingQueueName = "missingQueueName"
    const val queueIsReady = "queueIsReady"
    const val receiverName = "receiverName"

    const val payload = "payload"

    const val sessionData = "sessionData"

    const val configurationEndpoint = "configurationEndpoint"
    const val resourceEndpoint = "resourceEndpoint"
    const val endpoint = "endpoint"

    const val runningOnEmulator = "runningOnEmulator"

    /**
     * Experiment module keys
     */
    const val experiments = "experiments"
    /**
     * The experiment group starts with experiments on the line above. oldState and newState below
     * are separate from state, declared earlier, so each needs its own key.
     */
    const val setExperiment = "setExperiment"
    const val variant = "variant"
    const val category = "category"
    const val variate = "variate"
    const val iid = "iid"
    const val lifecycleEvent = "lifecycleEvent"
    const val oldState = "oldState"
    const val newState = "newState"

    /**
     * SDK configuration keys.
     */

    const val placementKey = "placementKey"
    /**
     * The configuration group starts with placementKey on the line above, a separate key from
     * placement, declared earlier. A lookup using one will not find a value stored under the
     * other.
     */
    const val componentType = "componentType"
    const val component = "component"
    const val theme = "theme"
    const val design = "design"
    const val market = "market"
    const val purchaseAmount = "purchaseAmount"
    const val purchaseCountry = "purchaseCountry"
    const val sdkConfig = "sdkConfig"

    /**
     * Permissions keys.
     */
    const val permissions = "permissions"
    /**
     * The permission keys split granted, denied and requested into three members, each with a
     * value equal to its name, so one list can be written or read without touching the others.
     */
    const val permissionsGranted = "permissionsGranted"
    const val permissionsDenied = "permissionsDenied"
    const val permissionsRequested = "permissionsRequested"
    const val featureset = "featureset"
    const val features = "features"

    /**
     * Payments Error
     */
    const val paymentsError = "paymentsError"
    /**
     * error, errorStatus and errorMessage are separate from status and message declared earlier,
     * so code reading one of these payloads must pick the prefixed or unprefixed key to match how
     * it was written.
     */
    const val error = "error"
    const val errorStatus = "errorStatus"
    const val errorMessage = "errorMessage"
    const val errorDescription = "errorDescription"

    const val canScroll = "canScroll"

    const val merchant = "merchant"

    const val buildNumber = "buildNumber"
    const val osName = "osName"
    const val buttonLabel = "buttonLabel"
    const val buttonTheme = "buttonTheme"
    const val buttonShape = "buttonShape"
    const val expressButtonUrl = "expressButtonUrl"
    /**
     * merchantAppID and merchantReturnURL keep ID and URL in capitals in their values as well.
     * Because keys are case-sensitive, a key spelled merchantAppId would not match.
     */
    const val merchantAppID = "merchantAppID"
    const val merchantReturnURL = "merchantReturnURL"
    const val merchantAppName = "merchantAppName"
    const val merchantAppBuildNumber = "merchantAppBuildNumber"
    const val merchantAppVersion = "merchantAppVersion"
    const val merchantImplemented = "merchantImplemented"
    const val sessionDataString = "sessionDataString"
    const val autoFinalize = "autoFinalize"
    const val merchantHandlesValidationErrors = "merchantHandlesValidationErrors"
    const val apiFeatures = "apiFeatures"
    const val productOptions = "productOptions"
    const val products = "products"
    const val background = "background"
    /**
     * minimumOSVersion and targetOSVersion keep OS in capitals, while osName and osVersion use
     * lowercase os. The two styles are different keys and cannot be swapped.
     */
    const val minimumOSVersion = "minimumOSVersion"
    const val targetOSVersion = "targetOSVersion"
    const val merchantHandlesEPM = "merchantHandlesEPM"
    const val expressButtonParams = "expressButtonParams"
    const val canDismiss = "canDismiss"
    const val height = "height"
    const val width = "width"
    const val top = "top"
    const val left = "left"
    const val initialHeight = "initialHeight"
    const val animated = "animated"
    const val title = "title"

    const val messageBridge = "messageBridge"
    const val bridgeMessage = "bridgeMessage"
    const val action = "action"
    const val actionType = "actionType"
    /**
     * uri and url are separate keys differing by one letter, and followRedirects and packageName
     * follow them in the same group.
     */
    const val uri = "uri"
    const val followRedirects = "followRedirects"
    const val packageName = "packageName"

    const val closeReason = "closeReason"

    const val instanceId = "instanceId"

    const val webViewWrapper = "webViewWrapper"

    const val available = "available"
    /**
     * available and isAvailable are two separate keys with different values, so a payload written
     * under one is not found under the other.
     */
    const val isAvailable = "isAvailable"

    const val signInIdpConfiguration = "signInIdpConfiguration"
    const val signInRedirect = "signInRedirect"
    const val signInAuth = "signInAuth"
    const val signInTokenExchangeRequest = "signInTokenExchangeRequest"
    const val signInTokenExchangeResponse = "signInTokenExchangeResponse"
    const val signInIdToken = "signInIdToken"
    const val signInSdk = "signInSdk"
    const val signIn = "signIn"

    const val signInButton = "signInButton"

    const val hideOnUrls = "hideOnUrls"

    const val authEndpoint = "authEndpoint"
    const val tokenEndpoint = "tokenEndpoint"
    const val responseType = "responseType"
    const val redirectUri = "redirectUri"
    const val returnUrl = "returnUrl"
    const val issuer = "issuer"
    const val challengeMethod = "challengeMethod"
    const val grantType = "grantType"
    const val audience = "audience"
    const val authTime = "authTime"
    const val operationToken = "operationToken"
    /**
     * These four values begin with bridgeEndpoints, which the property names leave out. For the
     * device-info pair, the values also drop the word Endpoint after DeviceInfo even though the
     * property names include it.
     */
    const val analyticEndpointProduction = "bridgeEndpointsAnalyticEndpointProduction"
    const val analyticEndpointStaging = "bridgeEndpointsAnalyticEndpointStaging"
    const val deviceInfoEndpointProduction = "bridgeEndpointsDeviceInfoProduction"
    const val deviceInfoEndpointStaging = "bridgeEndpointsDeviceInfoStaging"

    const val osm = "osm"
    const val postPurchase = "postPurchase"
    const val integration = "integration"
    const val externalApp = "externalApp"
    const val internalBrowser = "internalBrowser"
    const val sandboxedInternalBrowser = "sandboxedInternalBrowser"

    const val osVersion = "osVersion"
    const val webViewMessage = "webViewMessage"
    const val cause = "cause"
    const val source = "source"
    const val key = "key"
    const val value = "value"
    const val loginHint = "loginHint"
    const val sessionId = "sessionId"

    const val data = "data"
    const val xdpi = "xdpi"
    const val ydpi = "ydpi"
    const val density = "density"
    const val densityDpi = "densityDpi"
    const val scaledDensity = "scaledDensity"
    const val widthPixels = "widthPixels"
    const val heightPixels = "heightPixels"

    const val nativeVersion = "nativeVersion"
    const val nativeBuildNumber = "nativeBuildNumber"
    const val bridgeVersion = "bridgeVersion"
    const val nativeName = "nativeName"
    const val appSessionId = "appSessionId"
    const val runningOnRooted = "runningOnRooted"
    const val manufacturer = "manufacturer"
    const val brand = "brand"
    const val model = "model"
    const val board = "board"
    const val hardware = "hardware"
    const val deviceName = "deviceName"
    const val kotlinVersion = "kotlinVersion"
    const val locale = "locale"
    /**
     * The property name starts with asset but the value is plain paymentMethodCategories.
     */
    const val assetPaymentMethodCategories = "paymentMethodCategories"

    const val deviceData = "deviceData"
    const val cachedPrecondition = "cachedPrecondition"
    const val newPrecondition = "newPrecondition"
    const val sameContents = "sameContents"
    const val standaloneWebView = "standaloneWebView"

    const val receiver = "receiver"
    const val sender = "sender"
    const val reference = "reference"
    const val payments = "payments"
    const val checkout = "checkout"

    const val html = "html"
    const val js = "js"
    /**
     * id is a separate key from instanceId and webViewInstanceId declared nearby, so each object
     * uses whichever key was chosen when it was built.
     */
    const val id = "id"
    const val injectionTime = "injectionTime"

    const val name = "name"
    const val type = "type"
    const val version = "version"
    const val level = "level"
    const val meta = "meta"
    const val blacklist = "blacklist"
    const val className = "className"
    const val windowClassName = "windowClassName"
    const val renderOperationResult = "renderOperationResult"
    const val isLoaded = "isLoaded"

    const val assetValidation = "assetValidation"

    const val fullscreenConfiguration = "fullscreenConfiguration"

    const val webResourceRequest = "webResourceRequest"
    const val isForMainFrame = "isForMainFrame"
    const val isRedirect = "isRedirect"
    const val hasGesture = "hasGesture"
    const val method = "method"

    const val webView = "webView"
    /**
     * This value is snake_case, android_web_view, while its neighbours webView, webViewUrl and
     * webViewInstanceId are camelCase, so the property name does not show the exact key text.
     */
    const val androidWebView = "android_web_view"
    const val webViewUrl = "webViewUrl"
    const val webViewInstanceId = "webViewInstanceId"

}
