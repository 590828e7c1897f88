/*
 * Adds nothing to BaseResultEntity; only its type sets such a result apart.
 */
package com.zalleren.android.api

class ApiEmptyResponse<T> : BaseResultEntity<T>()
