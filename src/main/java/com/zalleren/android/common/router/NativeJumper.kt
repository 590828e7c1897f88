/*
 * Starts a list screen for ProductListParams. A feature check picks the V2 or the older
 * activities, and a fromType of "category_type" picks the product list over the search list. The
 * params go in the "params" extra, and the URI, if given, goes in as a string.
 */
package com.zalleren.android.common.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.main.ProductListActivityV2
import com.zalleren.android.business.search.result.SearchListActivity
import com.zalleren.android.business.search.result.SearchListActivityV2
import com.zalleren.android.featureAB.FeatureAbHelper
import kotlin.jvm.JvmOverloads

object NativeJumper {

    /**
     * Opens the product or search list; the V2 screens are used when feature A1028238 is on.
     */
    @JvmOverloads
    fun jumpProductList(context: Context?, params: ProductListParams, uri: Uri? = null) {
        // A null context skips both the jump and the feature report.
        context?.run {
            val clz = if (FeatureAbHelper.checkFeature("A1028238")) {
                if (params.fromType == "category_type") {
                    ProductListActivityV2::class.java
                } else {
                    SearchListActivityV2::class.java
                }
            } else {
                if (params.fromType == "category_type") {
                    ProductListActivity::class.java
                } else {
                    SearchListActivity::class.java
                }
            }
            val intent = Intent(this, clz).apply {
                putExtra("params", params)
                uri?.let {
                    putExtra("originalUri", it.toString())
                }
            }
            startActivity(intent)
            // The feature is reported only after startActivity has been called for the chosen
            // screen.
            FeatureAbHelper.reportFeatureAB("A1028238")
        }
    }
}
