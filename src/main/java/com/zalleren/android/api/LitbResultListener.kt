package com.zalleren.android.api

/**
 * Receives a wrapper's response parsed into T (the type argument of the implementing class), or
 * the failure, with the request's URL.
 */
interface LitbResultListener<T> {
    fun onSuccess(url: String?, entity: T?)

    fun onFailure(url: String?)
}
