package com.selviren.mobile.sdk.api

/**
 * Resource endpoint of a component; the ordinal is the value of the klarnaResourceEndpoint attribute.
 */
enum class KlarnaResourceEndpoint(val alternative: Alternative) {
    ALTERNATIVE_1(Alternative.ALTERNATIVE_1),
    ALTERNATIVE_2(Alternative.ALTERNATIVE_2);

    enum class Alternative(val wrapperName: String) {
        ALTERNATIVE_1("alternative1"),
        ALTERNATIVE_2("alternative2")
    }

    companion object {
        @get:JvmName("defaultValue")
        val default: KlarnaResourceEndpoint = ALTERNATIVE_1

        fun getDefault(): KlarnaResourceEndpoint = default
    }
}
