/*
 * Reads a view's string and enum attributes from a TypedArray and gives null when an attribute is
 * unset or out of range. Several names lead to the same reader. The environment, region, theme and
 * resource endpoint readers each appear three times, and typedReturnUrl is getUrlString.
 */
package com.selviren.mobile.sdk.core.util.platform

import android.content.res.TypedArray
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme

// Read a view's XML attributes: each enum attribute holds the ordinal of its constant.

private inline fun <reified T : Enum<T>> TypedArray.enumOrNull(index: Int): T? =
    getInt(index, -1).let { value -> enumValues<T>().getOrNull(value) }

/**
 * hasValue is checked first, so an attribute that is not set gives null.
 */
fun TypedArray.getStringOrNull(index: Int): String? = if (hasValue(index)) getString(index) else null

/**
 * The enum readers go through enumOrNull. An attribute value of 1 gives the enum's second
 * constant. A missing attribute reads as -1, which gives null, and so does any value past the last
 * constant, since getOrNull is used.
 */
fun TypedArray.getEnvironmentOrNull(index: Int): KlarnaEnvironment? = enumOrNull<KlarnaEnvironment>(index)

fun TypedArray.getRegionOrNull(index: Int): KlarnaRegion? = enumOrNull<KlarnaRegion>(index)

fun TypedArray.getThemeOrNull(index: Int): KlarnaTheme? = enumOrNull<KlarnaTheme>(index)

fun TypedArray.getResourceEndpointOrNull(index: Int): KlarnaResourceEndpoint? = enumOrNull<KlarnaResourceEndpoint>(index)

fun TypedArray.getKlarnaEnvironment(index: Int): KlarnaEnvironment? = enumOrNull<KlarnaEnvironment>(index)

fun TypedArray.getKlarnaRegion(index: Int): KlarnaRegion? = enumOrNull<KlarnaRegion>(index)

fun TypedArray.getKlarnaTheme(index: Int): KlarnaTheme? = enumOrNull<KlarnaTheme>(index)

fun TypedArray.getKlarnaResourceEndpoint(index: Int): KlarnaResourceEndpoint? = enumOrNull<KlarnaResourceEndpoint>(index)

/**
 * The logging level has only this one reader, unlike the other enums.
 */
fun TypedArray.getKlarnaLoggingLevel(index: Int): KlarnaLoggingLevel? = enumOrNull<KlarnaLoggingLevel>(index)

/**
 * An empty or whitespace-only value counts as unset, so "  " gives null, just as a missing
 * attribute does.
 */
fun TypedArray.getUrlString(index: Int): String? = getStringOrNull(index)?.takeIf { it.isNotBlank() }

fun TypedArray.typedEnvironment(index: Int): KlarnaEnvironment? = enumOrNull<KlarnaEnvironment>(index)

fun TypedArray.typedRegion(index: Int): KlarnaRegion? = enumOrNull<KlarnaRegion>(index)

fun TypedArray.typedTheme(index: Int): KlarnaTheme? = enumOrNull<KlarnaTheme>(index)

fun TypedArray.typedResourceEndpoint(index: Int): KlarnaResourceEndpoint? = enumOrNull<KlarnaResourceEndpoint>(index)

fun TypedArray.typedReturnUrl(index: Int): String? = getUrlString(index)
