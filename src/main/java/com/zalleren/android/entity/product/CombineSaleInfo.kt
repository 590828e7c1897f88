package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The combined-sale offers of a product page. The page shows one tab per offer over one row of
 * all offers' products; a tab's firstIndex is the row position of its offer's first product.
 */
data class CombineSaleInfo(
    var combinations: List<CombinationsInfo>? = null
) : Serializable {

    val containerList: List<CombineSaleContainerInfo>
        get() = combinations.orEmpty().flatMap { offer ->
            offer.products.orEmpty().map { CombineSaleContainerInfo(offer.discountName ?: "", it) }
        }

    val tabList: List<CombineSaleTabInfo>
        get() {
            var firstIndex = 0
            return combinations.orEmpty().map { offer ->
                CombineSaleTabInfo(offer.discountName ?: "", firstIndex).also {
                    firstIndex += offer.products.orEmpty().size
                }
            }
        }

    data class CombineSaleTabInfo(
        val name: String,
        val firstIndex: Int
    ) : Serializable

    /** A product of the row, with the name of the offer (tab) it belongs to. */
    data class CombineSaleContainerInfo(
        val tab: String,
        val product: CombinationsInfo.CombineProduct
    ) : Serializable
}
