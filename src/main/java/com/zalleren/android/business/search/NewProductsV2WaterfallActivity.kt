package com.zalleren.android.business.search

import com.zalleren.android.business.listing.main.ProductListActivityV2

/**
 * The new products page that the root screen's "newproduct" link opens: ProductListActivityV2,
 * under its own name, over the catalogue when the intent names no search.
 */
class NewProductsV2WaterfallActivity : ProductListActivityV2()
