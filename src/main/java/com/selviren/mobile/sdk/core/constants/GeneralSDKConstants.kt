/*
 * Shared string constants for the SDK. The first four are internal to the module and the rest are
 * public. bankIdScheme is a URI scheme prefix and bankIdPackage is an Android package name.
 */
package com.selviren.mobile.sdk.core.constants

internal const val sdkPrefix = "msdk"

/**
 * A single asterisk is the usual wildcard that matches any origin.
 */
internal const val anyOrigin = "*"

internal const val nativeSource = "Native"

internal const val androidPlatform = "android"

const val klarnaPaymentsWrapper = "KlarnaPaymentsWrapper"

const val klarnaPayments = "KlarnaPayments"

const val kco = "KCO"

const val sintSdk = "SINTSDK"

const val klarnaPostPurchaseWrapper = "KlarnaPostPurchaseWrapper"

const val bankIdScheme = "bankid://"

const val bankIdPackage = "com.bankid.bus"

const val notAvailable = "not-available"
