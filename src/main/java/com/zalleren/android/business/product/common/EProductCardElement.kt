/*
 * Lists the elements a custom product card can show, each tagged with the kind of content it
 * renders.
 */
package com.zalleren.android.business.product.common

/**
 * 自定义商品展示卡片元素
 * */
enum class EProductCardElement(val type: ECardElementType) {
    /**
     * The title, score and price container render as text, while the color SKU and label render as
     * pictures.
     */
    TITLE(ECardElementType.TEXT),
    COLOR_SKU(ECardElementType.PICTURE),
    LABEL(ECardElementType.PICTURE),
    SCORE(ECardElementType.TEXT),
    PRICE_CONTAINER(ECardElementType.TEXT)
}
