/*
 * Lists every analytics event name as an enum constant. AnalyticsEvent builders take eventName as
 * the event's name, so the logger records the strings, not the constant names.
 */
package com.selviren.mobile.sdk.core.analytics

/**
 * Names of the analytics events that the SDK's components send.
 */
object Analytics {
    /**
     * eventName is camelCase and separate from the constant name, so renaming a constant leaves
     * the recorded names unchanged, while changing a string changes what is logged.
     */
    enum class Event(val eventName: String) {
        MERCHANT_CALLBACK_CALLED("merchantCallbackCalled"),
        MERCHANT_CALLBACK_SET("merchantCallbackSet"),
        MERCHANT_CALLBACK_REMOVED("merchantCallbackRemoved"),
        MULTI_COMPONENT_EVENT_SENT("multiComponentEventSent"),
        KCO_VIEW_INITIALIZED("kcoViewInitialized"),
        KCO_VIEW_ATTACHED("kcoViewAttached"),
        KCO_VIEW_DETACHED("kcoViewDetached"),
        KEB_LOAD_URL("kebLoadUrl"),
        KEB_LOADED_FALLBACK_URL("kebLoadedFallbackUrl"),
        KEB_RENDER_SUCCESS("kebRenderSuccess"),
        OSM_OPEN_URL_SUCCESS("osmOpenUrlSuccess"),
        OSM_RENDER_DISABLED("osmRenderDisabled"),
        OSM_RENDER_SUCCESS("osmRenderSuccess"),
        PAYMENT_ACTION_REQUEST_PENDING("paymentActionRequestPending"),
        POSTPURCHASE_CONTROLLER_INIT("postPurchaseControllerInit"),
        SIGN_IN_BUTTON_INITIALIZED("signInButtonInitialized"),
        SIGN_IN_BUTTON_ATTACHED("signInButtonAttached"),
        SIGN_IN_BUTTON_DETACHED("signInButtonDetached"),
        SIGN_IN_BUTTON_CLICKED("signInButtonClicked"),
        CARD_SCANNING_REQUESTED("cardScanningRequested"),
        LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS("loadedPersistedKpWrapperPreconditionSuccess"),
        LOADED_PERSISTED_POSTPURCHASE_WRAPPER_PRECONDITION_SUCCESS("loadedPersistedPostPurchaseWrapperPreconditionSuccess"),
        /**
         * PreconditionsAssetManager and TextAssetManager both report this one event on a
         * successful load, and tell the assets apart by an "asset" parameter.
         */
        LOADED_PERSISTED_ASSET_SUCCESS("loadedPersistedAssetSuccess")
    }
}
