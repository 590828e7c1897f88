package com.selviren.mobile.sdk.core.util

// Small helpers of the SDK's components.

/**
 * The id that tells instances of a view apart in analytics.
 */
fun instanceIdOf(obj: Any?): String? = obj?.let { Integer.toHexString(System.identityHashCode(it)) }

fun Any.resolveInstanceId(): String? = instanceIdOf(this)

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * "AUTHORIZE_PAYMENT" becomes "authorizePayment".
 */
fun String.toCamelCase(): String =
    lowercase().split('_').filter { it.isNotEmpty() }
        .mapIndexed { index, part -> if (index == 0) part else part.replaceFirstChar { it.uppercase() } }
        .joinToString("")

/**
 * An enum constant's name as a URL parameter value: "PRODUCTION" becomes "production".
 */
fun String.toParameterValue(): String = lowercase()
