package com.telnedor.netlog.data

import java.util.Date

/** One request and its response, as the network log keeps them. */
class HttpTransaction {
    var requestDate: Date? = null
    var requestHeaders: List<HttpHeader> = emptyList()
    var requestBody: String? = null
    var responseBody: String? = null
    var url: String? = null
    var path: String? = null
    var responseCode: Int = 0
    var method: String? = null
}
