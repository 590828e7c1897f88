package com.selviren.mobile.sdk.api.standalonewebview

/**
 * When a [KlarnaUserScript] runs in a page: as soon as the page starts loading, or once it has
 * finished loading.
 */
enum class KlarnaUserScriptInjectionTime {
    AT_DOCUMENT_START,
    AT_DOCUMENT_END
}
