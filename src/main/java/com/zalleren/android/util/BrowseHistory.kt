package com.zalleren.android.util

import com.google.gson.reflect.TypeToken
import com.zalleren.android.model.BrowseHistoryData
import com.zalleren.android.model.ProductInfo
import com.zalleren.util.GsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Observable

/**
 * The products the shopper looked at, last visited first, kept in the preferences; observers hear
 * of every change.
 */
class BrowseHistory private constructor() : Observable() {
    private val entries: MutableList<BrowseHistoryData> = FileUtil.loadString(KEY).let {
        if (it.isNullOrEmpty()) mutableListOf() else
            GsonUtils.getGsonInstance().fromJson(it, object : TypeToken<MutableList<BrowseHistoryData>>() {}.type)
    }

    /** Counts a visit to the product now; the price is what the page showed (not kept). */
    @Synchronized
    fun update(productId: String?, price: String?) {
        if (productId.isNullOrEmpty()) return
        val entry = entries.firstOrNull { it.item_id == productId } ?: BrowseHistoryData().apply { item_id = productId }
        entries.remove(entry)
        entry.times++
        entry.visit_time = System.currentTimeMillis()
        entries.add(0, entry)
        changed()
    }

    /** Count entries from offset on; empty past the end. */
    @Synchronized
    fun get(offset: Int, count: Int): List<BrowseHistoryData> =
        entries.drop(offset).take(count)

    /** The day of the last visit, "yyyy-MM-dd"; null for a product not in the history. */
    @Synchronized
    fun getVisitDate(productId: String?): String? = entries.firstOrNull { it.item_id == productId }
        ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.visit_time)) }

    @Synchronized
    fun delete(products: List<ProductInfo>) {
        val ids = products.map { it.item_id }.toSet()
        entries.removeAll { it.item_id in ids }
        changed()
    }

    @Synchronized
    fun clear() {
        entries.clear()
        changed()
    }

    private fun changed() {
        FileUtil.saveString(KEY, GsonUtils.getGsonInstance().toJson(entries))
        setChanged()
        notifyObservers()
    }

    companion object {
        private const val KEY = "pref_browse_history"
        private val history by lazy { BrowseHistory() }

        @JvmStatic
        fun getInstance(): BrowseHistory = history
    }
}
