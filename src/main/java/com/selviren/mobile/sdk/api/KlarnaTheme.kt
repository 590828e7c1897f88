package com.selviren.mobile.sdk.api

/**
 * Theme of a component; the ordinal is the value of the klarnaTheme attribute.
 */
enum class KlarnaTheme {
    LIGHT,
    DARK,
    AUTOMATIC;

    companion object {
        @get:JvmName("defaultValue")
        val default: KlarnaTheme = LIGHT

        fun getDefault(): KlarnaTheme = default
    }
}
