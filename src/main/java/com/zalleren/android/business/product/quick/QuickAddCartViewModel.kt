package com.zalleren.android.business.product.quick

import android.net.Uri
import androidx.lifecycle.ViewModel

/** Keeps the query of the link that opened the quick add-to-cart sheet, for the sheet to read. */
class QuickAddCartViewModel : ViewModel() {
    var routerParams: Map<String, String> = emptyMap()
        private set

    fun restoreRouterParams(uri: Uri) {
        routerParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
