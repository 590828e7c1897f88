package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import shopserver.idleUntil

/** The texts a view shows: of its shown TextViews with this id (any id when null), depth first. */
fun shownTexts(view: View, id: Int? = null): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && (id == null || view.id == id) }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it), id) }
    else -> emptyList()
}

/** The first products that the product list opened by this intent shows, once loaded. */
fun listedProducts(intent: android.content.Intent, count: Int): List<String> {
    val products = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
    idleUntil { products.productListAdapter.getProductIds().isNotEmpty() }
    return products.productListAdapter.getProductIds().split(", ").take(count)
}
