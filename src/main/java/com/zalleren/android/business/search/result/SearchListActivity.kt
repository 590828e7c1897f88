package com.zalleren.android.business.search.result

import com.zalleren.android.business.listing.ProductListActivity

/**
 * The search result list: the product list screen opened for a keyword search, under its own
 * name so that tracking and the router tell it apart from the category list.
 */
class SearchListActivity : ProductListActivity()
