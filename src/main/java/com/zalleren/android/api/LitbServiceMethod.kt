/*
 * Declares the two request methods, GET and POST, as enum constants.
 */
package com.zalleren.android.api

enum class LitbServiceMethod {
    GET, POST
}
