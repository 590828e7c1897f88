/*
 * Tells whether a product card element is drawn as a picture or as text.
 */
package com.zalleren.android.business.product.common

enum class ECardElementType{
    PICTURE,TEXT
}
