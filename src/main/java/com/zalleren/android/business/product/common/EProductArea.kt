/*
 * Names the areas of a product page: details, reviews and recommendations.
 */
package com.zalleren.android.business.product.common

enum class EProductArea{
    DETAILS,REVIEWS,RECOMMENDED
}
