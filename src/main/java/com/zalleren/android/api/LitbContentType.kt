/*
 * Maps each of four content kinds to the string in type, for example ApplicationJson to
 * application/json.
 */
package com.zalleren.android.api

enum class LitbContentType(val type: String) {
    FormUrlencoded("x-www-form-urlencoded"),
    ApplicationJson("application/json"),
    FormData("form-data"),
    TextXml("text/xml"),
}
