package com.zalleren.android.common.track

/**
 * The product page's areas that lead to another product; param is the area's name in the trace.
 */
enum class ProductAreaEnum(val param: String) {
    RECOMMENDATION("recommendation"),
    YMAL("youmayalsolike"),
    ADD_ON("addon")
}
