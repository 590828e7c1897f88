package com.telnedor.netlog.data

/** One header of a logged request. */
data class HttpHeader(val name: String?, val value: String?)
