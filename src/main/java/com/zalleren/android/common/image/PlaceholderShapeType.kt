package com.zalleren.android.common.image

/**
 * The background behind a placeholder: a grey box (AUTO), a grey circle, or none.
 */
enum class PlaceholderShapeType {
    AUTO,
    CIRCLE,
    TRANSPARENT
}
