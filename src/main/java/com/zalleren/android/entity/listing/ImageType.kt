package com.zalleren.android.entity.listing

/**
 * Image shape the server asks for in a listing; unknown until a response names one.
 */
enum class ImageType {
    ImageTypeUnknown
}
