package com.zalleren.android.business.review.market

import com.zalleren.android.util.FileUtil

/**
 * Limits the store review dialog: once the user went to the store it is not offered again, and
 * otherwise at most once every POPUP_INTERVAL_MS.
 */
object MarketReviewManager {

    private const val KEY_WENT_TO_STORE = "market_review_went_to_store"
    private const val KEY_LAST_POPUP = "market_review_last_popup"
    const val POPUP_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000

    /** Whether the dialog may show now; a true answer counts as a show. */
    fun checkPopShow(): Boolean {
        if (FileUtil.loadBoolean(KEY_WENT_TO_STORE, false)) return false
        val now = System.currentTimeMillis()
        val last = FileUtil.loadString(KEY_LAST_POPUP).toLongOrNull() ?: 0L
        if (last > 0 && now - last < POPUP_INTERVAL_MS) return false
        FileUtil.saveString(KEY_LAST_POPUP, now.toString())
        return true
    }

    /** Records that the user went to the store from the dialog. */
    fun restorePopupStatus() {
        FileUtil.saveBoolean(KEY_WENT_TO_STORE, true)
    }
}
