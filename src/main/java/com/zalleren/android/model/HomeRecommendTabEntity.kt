/*
 * Holds the list of home tabs.
 */
package com.zalleren.android.model

/**
 * tabs starts as an empty mutable ArrayList.
 */
class HomeRecommendTabEntity(
    var tabs: MutableList<HomeTabItemListInfo> = ArrayList()
)
