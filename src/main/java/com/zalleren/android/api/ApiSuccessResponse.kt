/*
 * Carries the parsed value in response, beside BaseResultEntity's own fields.
 */
package com.zalleren.android.api

data class ApiSuccessResponse<T>(val response: T) : BaseResultEntity<T>()
