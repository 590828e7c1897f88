/*
 * Defines a flat set of string error identifiers as compile-time constants on one internal object.
 * The object has no methods, no mutable state and no required call order; callers only read the
 * values. Because each member is a const val, the Kotlin compiler copies the string into every
 * place that reads it, so a changed value takes effect only where the reading code is recompiled.
 * Most values spell the same text as their constant name, but consumers see only the value, never
 * the Kotlin name.
 */
package com.selviren.mobile.sdk.core.analytics

/**
 * Being internal, the object and its constants are reachable only from code compiled in the same
 * module. Because every member is const, reading one is inlined at the call site and does not
 * touch the object instance.
 */
internal object InternalErrors {
    /**
     * Each constant is a plain String, and nothing here checks that values stay distinct. A new
     * entry whose value already exists elsewhere in this object would make the two cases
     * indistinguishable to anything that compares or records the text.
     */
    const val missingMessageQueueController = "missingMessageQueueController"
    const val failedToSendWebViewMessage = "failedToSendWebViewMessage"
    const val failedToParseWebViewMessageToWrapper = "failedToParseWebViewMessageToWrapper"
    const val failedToAddReceiverToMessageQueueController =
        "failedToAddReceiverToMessageQueueController"
    const val failedToPostMessageFromTargetInMessageQueueController =
        "failedToPostMessageFromTargetInMessageQueueController"
    const val failedToRemoveReceiverFromMessageQueueController =
        "failedToRemoveReceiverFromMessageQueueController"
    const val invalidWebViewBridgeMessage = "invalidWebViewBridgeMessage"
    const val unhandledWebViewBridgeMessage = "unhandledWebViewBridgeMessage"
    const val tryingToOpenInAppBrowserTwice = "tryingToOpenInAppBrowserTwice"
    /**
     * Several identifiers form families that combine an action (Read...File, Read...Asset,
     * LoadPersisted, Update, Fetch) with a resource (Config, InitScript, KpWrapper, MessageBridge,
     * PostPurchaseWrapper), sometimes with a Preconditions suffix. Not every combination is
     * declared; for example, there is no failedToFetchConfigPreconditions. Check the whole object
     * before assuming one exists.
     */
    const val failedToLoadPersistedMessageBridge = "failedToLoadPersistedMessageBridge"
    const val failedToUpdateMessageBridge = "failedToUpdateMessageBridge"
    const val failedToUpdateInitScript = "failedToUpdateInitScript"
    const val jsInitScriptMissing = "jsInitScriptMissing"
    const val failedToUpdateConfig = "failedToUpdateConfig"
    const val failedToResolveSandboxedInternalBrowserUrl =
        "failedToResolveSandboxedInternalBrowserUrl"
    const val failedToUpdateKpWrapper = "failedToUpdateKpWrapper"
    const val failedToFetchPostPurchaseWrapper = "failedToFetchPostPurchaseWrapper"
    const val failedToSetupCardScanningView = "failedToSetupCardScanningView"
    const val failedToShowSandboxedInternalBrowser = "failedToShowSandboxedInternalBrowser"
    const val failedToReadInitScriptFile = "failedToReadInitScriptFile"
    const val failedToParseOriginCardScanning = "failedToParseOriginCardScanning"
    const val failedToReadConfigFile = "failedToReadConfigFile"
    const val failedToReadMessageBridgeFile = "failedToReadMessageBridgeFile"
    const val failedToReadKpWrapperFile = "failedToReadKpWrapperFile"
    const val failedToReadPostPurchaseWrapperFile = "failedToReadPostPurchaseWrapperFile"
    const val failedToLoadPersistedInitScript = "failedToLoadPersistedInitScript"
    const val failedToFetchInitScript = "failedToFetchInitScript"
    const val failedToChangeHeight = "failedToChangeHeight"
    const val failedToAddScreenshotToPaymentView = "failedToAddScreenshotToPaymentView"
    const val failedToReplaceOverlay = "failedToReplaceOverlay"
    const val performingMethodBeforeSdkInitialized = "performingMethodBeforeSdkInitialized"
    const val newPageWillLoadFailed = "newPageWillLoadFailed"
    const val failedToReadPostPurchaseWrapperPreconditionsFile =
        "failedToReadPostPurchaseWrapperPreconditionsFile"
    const val failedToUpdateKpWrapperPreconditions = "failedToUpdateKpWrapperPreconditions"
    const val failedToUpdatePostPurchaseWrapper = "failedToUpdatePostPurchaseWrapper"
    /**
     * The LoadPersisted...Precondition values end in the singular Precondition, while the Read and
     * Update variants end in Preconditions. Compare failedToLoadPersistedConfigPrecondition with
     * failedToReadConfigPreconditionsFile. Text matching must follow each spelling exactly.
     */
    const val failedToLoadPersistedKpWrapperPrecondition =
        "failedToLoadPersistedKpWrapperPrecondition"
    const val failedToReadPostPurchaseWrapperAsset = "failedToReadPostPurchaseWrapperAsset"
    const val failedToLoadPersistedKpWrapper = "failedToLoadPersistedKpWrapper"
    const val failedToReadConfigPreconditionsFile = "failedToReadConfigPreconditionsFile"
    const val failedToUpdatePostPurchaseWrapperPreconditions =
        "failedToUpdatePostPurchaseWrapperPreconditions"
    const val failedToFetchKpWrapper = "failedToFetchKpWrapper"
    const val failedToUpdateInitScriptPreconditions = "failedToUpdateInitScriptPreconditions"
    const val failedToFetchConfig = "failedToFetchConfig"
    const val failedToParseConfig = "failedToParseConfig"
    const val failedToReadInitScriptPreconditionsFile = "failedToReadInitScriptPreconditionsFile"
    const val failedToLoadPersistedConfig = "failedToLoadPersistedConfig"
    const val failedToLoadPersistedConfigPrecondition = "failedToLoadPersistedConfigPrecondition"
    const val failedToUpdateMessageBridgePreconditions = "failedToUpdateMessageBridgePreconditions"
    const val failedToUpdateConfigPreconditions = "failedToUpdateConfigPreconditions"
    const val failedToRestoreWebView = "failedToRestoreWebView"
    const val failedToReadKpWrapperPreconditionsFile = "failedToReadKpWrapperPreconditionsFile"
    const val sdkNotAvailable = "sdkNotAvailable"
    const val incorrectMovingFullscreenTransition = "incorrectMovingFullscreenTransition"
    /**
     * Unlike its neighbours, this value does not spell its constant name. The name is
     * failedToUpdateHooks, but the string is updateHooksFailed, so any lookup, filter or test
     * written against the text must use the value.
     */
    const val failedToUpdateHooks = "updateHooksFailed"
    const val noCallbackRegistered = "noCallbackRegistered"
    const val webViewNotAvailable = "webViewNotAvailable"
    const val failedToReadMessageBridgePreconditionsFile =
        "failedToReadMessageBridgePreconditionsFile"
    /**
     * Only the identifier is defined here; nothing in this object enforces the condition its name
     * describes.
     */
    const val isAvailableCanNotBecomeTrueOnceBecomeFalse =
        "isAvailableCanNotBecomeTrueOnceBecomeFalse"
    /**
     * The not-found identifiers are not suffixed consistently. customTabsNotFoundError,
     * appMarketNotFoundError, separateFullscreenAppNotFoundError and
     * internalBrowserAppNotFoundError end in Error, but externalActivityNotFound does not. A
     * suffix match on NotFoundError therefore misses one of the five.
     */
    const val customTabsNotFoundError = "customTabsNotFoundError"
    const val externalActivityNotFound = "externalActivityNotFound"
    const val invalidReturnUrl = "invalidReturnUrl"
    const val appMarketNotFoundError = "appMarketNotFoundError"
    const val separateFullscreenAppNotFoundError = "separateFullscreenAppNotFoundError"
    const val failedToFindHandlerForAction = "failedToFindHandlerForAction"
    const val internalBrowserAppNotFoundError = "internalBrowserAppNotFoundError"
    /**
     * Sign-in identifiers start with signIn, and that group continues through the token-exchange
     * and redirect entries further down. missingCategory sits among them without the prefix, so a
     * prefix test on signIn does not select it.
     */
    const val signInCancelled = "signInCancelled"
    const val missingCategory = "missingCategory"
    const val signInInvalidClientIdError = "signInInvalidClientIdError"
    const val signInInvalidScopeError = "signInInvalidScopeError"
    const val signInInvalidMarketError = "signInInvalidMarketError"
    const val signInMissingContextError = "signInMissingContextError"
    const val signInAlreadyInProgressError = "signInAlreadyInProgressError"
    const val signInFetchIDPConfigurationEmptyResponseError =
        "signInFetchIDPConfigurationEmptyResponseError"
    const val signInFetchIDPConfigurationResponseError = "signInFetchIDPConfigurationResponseError"
    const val signInParseIDPConfigurationResponseError = "signInParseIDPConfigurationResponseError"
    const val signInBuildAuthorizationEndpointError = "signInBuildAuthorizationEndpointError"
    const val signInReadAuthorizationEndpointError = "signInReadAuthorizationEndpointError"
    const val signInReadIssuerEndpointError = "signInReadIssuerEndpointError"
    const val signInReadExchangeTokenEndpointError = "signInReadExchangeTokenEndpointError"
    const val signInReadIDPEndpointError = "signInReadIDPEndpointError"
    const val signInInvalidCustomTabsReturnUrl = "signInInvalidCustomTabsReturnUrl"
    /**
     * The osm prefix is part of each stored value, not only of the Kotlin name, so it stays with
     * the string wherever the value is recorded or compared.
     */
    const val osmInvalidClientParams = "osmInvalidClientParams"
    const val osmFailedToOpenUrl = "osmFailedToOpenUrl"
    const val osmFailedToFetchPlacement = "osmFailedToFetchPlacement"
    const val osmFetchedInvalidPlacement = "osmFetchedInvalidPlacement"
    const val osmFailedToFetchEndpointConfig = "osmFailedToFetchEndpointConfig"
    const val osmFailedToSendImpression = "osmFailedToSendImpression"
    /**
     * These Asset identifiers parallel the File identifiers above; for example,
     * failedToReadConfigAsset pairs with failedToReadConfigFile. The two kinds of read failure for
     * the same resource therefore stay separable by text alone. PostPurchaseWrapper has both
     * failedToReadPostPurchaseWrapperAsset and its Preconditions counterpart.
     */
    const val failedToReadConfigAsset = "failedToReadConfigAsset"
    const val failedToReadConfigPreconditionsAsset =
        "failedToReadConfigPreconditionsAsset"
    const val failedToReadInitScriptAsset = "failedToReadInitScriptAsset"
    const val failedToReadInitScriptPreconditionsAsset =
        "failedToReadInitScriptPreconditionsAsset"
    const val failedToReadKpWrapperAsset = "failedToReadKpWrapperAsset"
    const val failedToReadKpWrapperPreconditionsAsset =
        "failedToReadKpWrapperPreconditionsAsset"
    const val failedToReadMessageBridgeAsset = "failedToReadMessageBridgeAsset"
    const val failedToReadMessageBridgePreconditionsAsset =
        "failedToReadMessageBridgePreconditionsAsset"
    const val failedToReadPostPurchaseWrapperPreconditionsAsset =
        "failedToReadPostPurchaseWrapperPreconditionsAsset"
    /**
     * Create and show failures for the fullscreen dialog have separate values, so a failure before
     * showing can be told apart from one during showing.
     */
    const val failedToCreateFullscreenDialog = "failedToCreateFullscreenDialog"
    const val failedToShowFullscreenDialog = "failedToShowFullscreenDialog"
    const val failedToShowSeparateFullscreen = "failedToShowSeparateFullscreen"
    /**
     * Token-exchange identifiers share the prefix signInTokenExchange. Several end in
     * ValidationError, while the response and validation exception cases end in ExceptionError, so
     * a suffix match selects only part of the group.
     */
    const val signInTokenExchangeMissingClientIdError =
        "signInTokenExchangeMissingClientIdError"
    const val signInTokenExchangeMissingRedirectUriError =
        "signInTokenExchangeMissingRedirectUriError"
    const val signInTokenExchangeIssuerValidationError =
        "signInTokenExchangeIssuerValidationError"
    const val signInTokenExchangeExpiryDateValidationError =
        "signInTokenExchangeExpiryDateValidationError"
    const val signInTokenExchangeNonceValidationError =
        "signInTokenExchangeNonceValidationError"
    const val signInTokenExchangeAudienceValidationError =
        "signInTokenExchangeAudienceValidationError"
    const val signInTokenExchangeAudienceResponseError =
        "signInTokenExchangeAudienceResponseError"
    const val signInTokenExchangeMissingCodeVerifierError =
        "signInTokenExchangeMissingCodeVerifierError"
    const val signInTokenExchangeResponseError = "signInTokenExchangeResponseError"
    const val signInTokenExchangeResponseExceptionError =
        "signInTokenExchangeResponseExceptionError"
    const val signInTokenExchangeEmptyResponseError =
        "signInTokenExchangeEmptyResponseError"
    const val signInTokenExchangeParseResponseError =
        "signInTokenExchangeParseResponseError"
    const val signInTokenExchangeValidationExceptionError =
        "signInTokenExchangeValidationExceptionError"
    /**
     * The redirect identifiers share the prefix signInRedirect, with one exception:
     * signInRedirectUriValidationError also begins with that text, so a prefix match on
     * signInRedirect includes it.
     */
    const val signInRedirectUriValidationError = "signInRedirectUriValidationError"
    const val signInRedirectError = "signInRedirectError"
    const val signInRedirectMissingCodeError = "signInRedirectMissingCodeError"
    const val signInRedirectStateValidationError = "signInRedirectStateValidationError"
    const val signInRedirectInvalidCodeError = "signInRedirectInvalidCodeError"
    const val signInAuthorizationExceptionError = "signInAuthorizationExceptionError"
    const val signInRenderButtonExceptionError = "signInRenderButtonExceptionError"
    const val signInFetchIDPConfigurationExceptionError =
        "signInFetchIDPConfigurationExceptionError"
    /**
     * These WebView identifiers have internalBrowser counterparts further down
     * (internalBrowserReceivedError and internalBrowserRenderProcessFailed), so each pair differs
     * only in its leading word.
     */
    const val webViewReceivedError = "webViewReceivedError"
    const val webViewRenderProcessFailed = "webViewRenderProcessFailed"
    const val failedToLoadSeparateFullscreenHtml = "failedToLoadSeparateFullscreenHtml"
    /**
     * The URI syntax identifiers use two endings. fullscreenLoadUriSyntaxException and
     * externalBrowserUriSyntaxException end in Exception, while the separateFullscreen,
     * internalBrowser, externalApp and appMarket variants end in Error. Matching on one ending
     * misses the other set.
     */
    const val fullscreenLoadUriSyntaxException = "fullscreenLoadUriSyntaxException"
    const val separateFullscreenUriSyntaxError = "separateFullscreenUriSyntaxError"
    const val internalBrowserUriSyntaxError = "internalBrowserUriSyntaxError"
    const val externalAppUriSyntaxError = "externalAppUriSyntaxError"
    /**
     * Both keb values share the kebError prefix, so a prefix match on that text selects exactly
     * these two entries.
     */
    const val kebErrorInvalidParams = "kebErrorInvalidParams"
    const val kebErrorRender = "kebErrorRender"
    const val appMarketUriSyntaxError = "appMarketUriSyntaxError"
    const val internalBrowserReceivedError = "internalBrowserReceivedError"
    const val internalBrowserFailedToOpen = "internalBrowserFailedToOpen"
    const val failedToVerifyUrlForInternalBrowser = "failedToVerifyUrlForInternalBrowser"
    /**
     * Reading experiments from parameters, initializing them and handling one experiment each have
     * their own value, so a failure can be attributed to one of those three steps.
     */
    const val failedToReadExperimentsFromParameters = "failedToReadExperimentsFromParameters"
    const val failedToInitExperiments = "failedToInitExperiments"
    const val failedToHandleExperiment = "failedToHandleExperiment"
    const val failedToFetchMessageBridge = "failedToFetchMessageBridge"
    const val tryingToShowSeparateFullscreenTwice = "tryingToShowSeparateFullscreenTwice"
    const val failedToLoadSeparateFullscreenUrl = "failedToLoadSeparateFullscreenUrl"
    /**
     * The foregrounded and backgrounded broadcast failures differ only in their last word.
     */
    const val failedToBroadcastApplicationForegrounded =
        "failedToBroadcastApplicationForegrounded"
    const val failedToBroadcastApplicationBackgrounded =
        "failedToBroadcastApplicationBackgrounded"
    const val externalBrowserUriSyntaxException = "externalBrowserUriSyntaxException"
    const val internalBrowserRenderProcessFailed = "internalBrowserRenderProcessFailed"
    /**
     * failedToApplyConfigOverrides and failedToOverrideAnalytics share no common prefix, so they
     * cannot be selected together by a single prefix match.
     */
    const val failedToApplyConfigOverrides = "failedToApplyConfigOverrides"
    const val failedToOverrideAnalytics = "failedToOverrideAnalytics"
    const val failedToAnimateSeparateFullscreen = "failedToAnimateSeparateFullscreen"
    const val failedToHideSeparateFullscreen = "failedToHideSeparateFullscreen"
    const val failedToMoveWebView = "failedToMoveWebView"
    const val failedToLoadPersistedPostPurchaseWrapper =
        "failedToLoadPersistedPostPurchaseWrapper"
    const val failedToLoadPersistedPostPurchaseWrapperPrecondition =
        "failedToLoadPersistedPostPurchaseWrapperPrecondition"
    const val failedToLoadPersistedMessageBridgePrecondition =
        "failedToLoadPersistedMessageBridgePrecondition"
    const val failedToLoadPersistedInitScriptPrecondition =
        "failedToLoadPersistedInitScriptPrecondition"
    /**
     * Card-scanning failures are split over several values elsewhere in this object as well,
     * including failedToSetupCardScanningView and failedToParseOriginCardScanning, so no single
     * name fragment covers them all.
     */
    const val failedToRespondToGetApiFeatures = "failedToRespondToGetApiFeatures"
    const val failedToCheckIfCardScanningIsSupported = "failedToCheckIfCardScanningIsSupported"
    const val failedToProcessCardScanning = "failedToProcessCardScanning"
    const val failedToParseSessionData = "failedToParseSessionData"
    const val failedToShowDialog = "failedToShowDialog"
    /**
     * Entries follow no alphabetical or grouped order, so search the whole object for an existing
     * value before adding a new constant, to avoid creating a duplicate string.
     */
    const val failedToResolveFullscreenUrl = "failedToResolveFullscreenUrl"
}
