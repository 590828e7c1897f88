package com.zalleren.android.business.listing

/** The keys under which SimpleLFaCheckPointUtil keeps its track infos. */
object SimpleLFaTrackConstants {
    const val KEY_KEYWORD_ERROR_LOG = "keyword_error_log"
}
