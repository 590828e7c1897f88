/*
 * Represents a call that threw, holding its throwable as a BaseResultEntity.
 */
package com.zalleren.android.api

data class ApiErrorResponse<T>(
    val throwable: Throwable
) : BaseResultEntity<T>()
