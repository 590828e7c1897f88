package com.zalleren.android.business.search.result

import com.zalleren.android.business.listing.main.ProductListActivityV2

/**
 * The search result list of the second design: ProductListActivityV2 opened for a keyword search,
 * under its own name so that tracking and the router tell it apart from the category list.
 */
class SearchListActivityV2 : ProductListActivityV2()
