package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * Related search words of a keyword, with the rules for placing them in the result list.
 * fewCount and noneDisplay are set by the client after each page: few results, or none.
 */
data class RelatedSearchRespV2(
    var relatedKeywords: MutableList<String> = arrayListOf(),
    var config: RelatedConfig? = null,
    var fewCount: Boolean = false,
    var noneDisplay: Boolean = false
) : Serializable {

    /** The flags set as fewCount and noneDisplay are read with "is": one value each. */
    val isFewCount: Boolean
        get() = fewCount
    val isNoneDisplay: Boolean
        get() = noneDisplay

    /**
     * Placement rules: start position, batch size, step between batches, the smallest batch shown,
     * the result count under which results are "few" and the layouts for few and no results.
     */
    data class RelatedConfig(
        var start: Int = 0,
        var batch: Int = 0,
        var step: Int = 0,
        var batchMin: Int = 0,
        var fewCount: Int = 0,
        var fewDisplay: Int = 0,
        var noneDisplay: Int = 0
    ) : Serializable
}
