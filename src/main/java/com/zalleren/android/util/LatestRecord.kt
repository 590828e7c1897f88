/*
 * Both lists are read at construction from comma-joined preference strings. record and recordFav
 * go through add, which moves the product to the front and trims the list. The changes stay in
 * memory until save writes both lists back.
 */
package com.zalleren.android.util

/**
 * The products the shopper viewed and favoured lately, newest first (at most MAX_SIZE each), as
 * "categoryId_productId" entries; sent with recommendation requests and as web site cookies.
 */
class LatestRecord private constructor() {
    companion object {
        const val MAX_SIZE = 20
        private const val KEY_VISITS = "latest_record_visits"
        private const val KEY_FAVS = "latest_record_favs"
        private val instance = LatestRecord()

        @JvmStatic
        fun getInstance(): LatestRecord = instance
    }

    private val visits = load(KEY_VISITS)
    private val favs = load(KEY_FAVS)

    /**
     * An empty stored string splits into one empty item, which the filter drops, so nothing saved
     * gives an empty list.
     */
    private fun load(key: String): MutableList<String> =
        FileUtil.loadString(key).split(",").filter { it.isNotEmpty() }.toMutableList()

    @Synchronized
    fun record(categoryId: String, productId: String) = add(visits, categoryId, productId)

    @Synchronized
    fun recordFav(categoryId: String, productId: String) = add(favs, categoryId, productId)

    @Synchronized
    fun removeFav(productId: String) {
        // Matches on the text after the first "_", so an entry is removed whatever category it was
        // stored under.
        favs.removeAll { it.substringAfter("_") == productId }
    }

    private fun add(list: MutableList<String>, categoryId: String, productId: String) {
        if (productId.isEmpty()) return
        // A product already in the list is taken out first, so each product id appears at most
        // once; "3_77" replaces an older "9_77".
        list.removeAll { it.substringAfter("_") == productId }
        list.add(0, "${categoryId}_$productId")
        // Once a 21st entry goes in at the front, the oldest entry at the end is dropped, keeping
        // MAX_SIZE.
        while (list.size > MAX_SIZE) list.removeAt(list.size - 1)
    }

    @Synchronized
    fun save() {
        // Both keys are written together, so a saved visits list never goes without its favourites
        // list.
        FileUtil.saveString(KEY_VISITS, toString())
        FileUtil.saveString(KEY_FAVS, favToString())
    }

    /** The viewed products, joined by ",". */
    @Synchronized
    override fun toString(): String = visits.joinToString(",")

    @Synchronized
    fun favToString(): String = favs.joinToString(",")
}
