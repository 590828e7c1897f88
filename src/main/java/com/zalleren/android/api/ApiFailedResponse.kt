/*
 * Represents a failed call, passing c and message unchanged to BaseResultEntity's constructor;
 * both may be null.
 */
package com.zalleren.android.api

data class ApiFailedResponse<T>(val c: Int?, val message: String?) :
    BaseResultEntity<T>(c, message)
