package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Details of a product: its category, detail pictures, key features, specification, size chart
 * and the sizes models wear (try-on).
 */
data class ProductDetailEntity(
    var info: DetailInfo? = null
) : Serializable {

    data class DetailInfo(
        var categoryId: String? = null,
        var categoryUrl: String? = null,
        var productImgs: List<ProductImg>? = null,
        var productKeyFeatures: MutableList<ProductKeyFeature>? = null,
        var specification: MutableList<Specification>? = null,
        var productSizeChart: List<SizeChart>? = null,
        var tryOnInfos: List<TryOnInfo>? = null
    ) : Serializable

    /** A detail picture; the server spells the width "widht". */
    data class ProductImg(
        var imageUrl: String? = null,
        var widht: Int? = null,
        var height: Int? = null
    ) : Serializable

    /** A selling point: its title and explanation. */
    data class ProductKeyFeature(
        var valuesTitle: String? = null,
        var valuesTitleExplain: String? = null,
        var values: String? = null
    ) : Serializable

    /** A specification line, grouped by groupTitle, then valuesTitle. */
    data class Specification(
        var groupTitle: String? = null,
        var valuesTitle: String? = null,
        var values: String? = null
    ) : Serializable

    /** A size chart: column headers and units, then rows whose first cell is the size. */
    data class SizeChart(
        var name: String? = null,
        var head: List<String>? = null,
        var unit: List<String>? = null,
        var chartData: List<List<String>>? = null
    ) : Serializable

    /** A model's picture, measurements and the size worn. */
    data class TryOnInfo(
        var modelHeadUrl: String? = null,
        var info: String? = null,
        var tryOnSize: String? = null
    ) : Serializable
}
