package com.zalleren.android.business.productitem

/** A line of the product banner's ticker: content is a format string filled with userName. */
class FlipMsg(val userName: String, val content: String)
