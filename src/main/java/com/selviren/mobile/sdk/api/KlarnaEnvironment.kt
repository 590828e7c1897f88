package com.selviren.mobile.sdk.api

/**
 * Environment a component runs against; the ordinal is the value of the klarnaEnvironment attribute.
 */
enum class KlarnaEnvironment(val value: Value?) {
    PRODUCTION(Value("production")),
    PLAYGROUND(Value("playground")),
    STAGING(Value("staging")),
    DEMO(null);

    class Value(val configName: String)

    companion object {
        @get:JvmName("defaultValue")
        val default: KlarnaEnvironment = PRODUCTION

        fun getDefault(): KlarnaEnvironment = default
    }
}
