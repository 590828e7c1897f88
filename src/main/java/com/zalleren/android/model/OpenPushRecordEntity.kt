/*
 * Stores push-open records as string keys mapped to long values.
 */
package com.zalleren.android.model

/**
 * LinkedHashMap keeps entries in insertion order.
 */
data class OpenPushRecordEntity(val records: MutableMap<String, Long> = LinkedHashMap()) {
}
