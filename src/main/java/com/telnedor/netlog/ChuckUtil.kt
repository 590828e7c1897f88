/*
 * Collects HttpTransaction records in one list shared by every ChuckUtil instance and writes a
 * one-line summary of each to logcat.
 */
package com.telnedor.netlog

import android.content.Context
import android.util.Log
import com.telnedor.netlog.data.HttpTransaction

/**
 * The in-app network log: keeps the last MAX_TRANSACTIONS transactions and writes each to logcat.
 */
class ChuckUtil(context: Context) {

    fun create(transaction: HttpTransaction) {
        // The list lives in the companion, so concurrent create calls lock it while changing it.
        synchronized(TRANSACTIONS) {
            TRANSACTIONS.add(transaction)
            // Adding the 101st record drops the oldest at index 0, which keeps 100.
            if (TRANSACTIONS.size > MAX_TRANSACTIONS) {
                TRANSACTIONS.removeAt(0)
            }
        }
        // Logging happens outside the lock. A null path is written as nothing.
        Log.d(TAG, "${transaction.method} ${transaction.url}${transaction.path.orEmpty()} -> ${transaction.responseCode}")
    }

    companion object {
        private const val TAG = "netlog"
        const val MAX_TRANSACTIONS = 100
        private val TRANSACTIONS = ArrayList<HttpTransaction>()
    }
}
