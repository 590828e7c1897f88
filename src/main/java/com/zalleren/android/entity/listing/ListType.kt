package com.zalleren.android.entity.listing

/**
 * Listing layout the server asks for; unknown until a response names one.
 */
enum class ListType {
    ListTypeUnknown
}
