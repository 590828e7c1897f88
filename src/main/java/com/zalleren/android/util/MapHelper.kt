package com.zalleren.android.util

/** Reads from maps whose entries may be missing. */
object MapHelper {
    /** The value under key, or the default when the map has none (or holds null there). */
    @JvmStatic
    fun <K, V> get(map: Map<K, V>?, key: K, defaultValue: V): V = map?.get(key) ?: defaultValue
}
