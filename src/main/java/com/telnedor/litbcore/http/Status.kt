package com.telnedor.litbcore.http

/**
 * The state of a Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
