/*
 * Declares four SkuBottomFrom constants, whose ordinals follow declaration order with Detail
 * first.
 */
package com.zalleren.android.business.product.services

enum class SkuBottomFrom {
    Detail,
    QuickCart,
    CartEdit,
    WebSelectSku
}
