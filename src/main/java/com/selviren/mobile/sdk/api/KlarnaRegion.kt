package com.selviren.mobile.sdk.api

/**
 * Region a component runs in; the ordinal is the value of the klarnaRegion attribute.
 */
enum class KlarnaRegion(val value: Value) {
    EU(Value("eu")),
    NA(Value("na")),
    OC(Value("oc"));

    class Value(val configName: String)

    companion object {
        @get:JvmName("defaultValue")
        val default: KlarnaRegion = EU

        fun getDefault(): KlarnaRegion = default
    }
}
