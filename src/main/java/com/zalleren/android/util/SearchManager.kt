package com.zalleren.android.util

import com.google.gson.reflect.TypeToken
import com.zalleren.util.GsonUtils

/**
 * The words the shopper searched for, newest first. loadSearchKeywords reads them from the
 * preferences; writeSearchHistories saves them.
 */
class SearchManager private constructor() {
    var searchHistories: MutableList<String>? = null
        private set

    /** Puts the word first; a word searched before moves up rather than standing twice. */
    fun addHistory(word: String) {
        val histories = searchHistories ?: mutableListOf<String>().also { searchHistories = it }
        histories.remove(word)
        histories.add(0, word)
    }

    fun removeAllHistory() {
        searchHistories = mutableListOf()
        writeSearchHistories()
    }

    fun writeSearchHistories() {
        FileUtil.saveString(KEY_HISTORIES, GsonUtils.getGsonInstance().toJson(searchHistories.orEmpty()))
    }

    companion object {
        private const val KEY_HISTORIES = "pref_search_histories"
        private val instance = SearchManager()

        @JvmStatic
        fun getInstance(): SearchManager = instance

        @JvmStatic
        fun loadSearchKeywords() {
            val saved = FileUtil.loadString(KEY_HISTORIES)
            instance.searchHistories = if (saved.isNullOrEmpty()) mutableListOf() else
                GsonUtils.getGsonInstance().fromJson(saved, object : TypeToken<MutableList<String>>() {}.type)
        }
    }
}
