/*
 * Fetches search page data in viewModelScope, so requests end when the ViewModel is cleared, and
 * hands results to the caller's callbacks rather than holding state. A thrown request error is
 * logged and becomes null, which each method treats as a failed answer. Past searches come
 * synchronously from SearchManager.
 */
package com.zalleren.android.business.searchv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.util.SearchManager
import kotlinx.coroutines.launch

/**
 * The search page's data: the top search words of a category, the suggestions for typed words and
 * the past searches kept on the device.
 */
class SearchWordsViewModel : ViewModel() {

    /**
     * onError gets the server's errorMsg, or an empty string when the request threw or no message
     * came. A successful answer with null info also goes to onError.
     */
    fun getTopKeyWord(
        categoryId: String,
        onSuccess: (RecommendKeywordInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            val result = try {
                LitbService.with().path(LitbApi.TOP_KEY_WORDS_V2)
                    .parameters(listOf("categoryId" to categoryId))
                    .asyncIO<BaseResultEntity<RecommendKeywordInfo>>()
            } catch (throwable: Throwable) {
                LogUtils.printException(throwable)
                null
            }
            val info = result?.info
            if (result?.isSuccess == true && info != null) onSuccess(info) else onError(result?.errorMsg.orEmpty())
        }
    }

    /** Suggestions for word; none when the request fails. */
    fun getAutoCompleteKeyWords(word: String, onSuccess: (List<AutoCompleteKeyWord>) -> Unit) {
        viewModelScope.launch {
            val result = try {
                LitbVelaService.with().path(LitbApi.KEY_WORDS_AUTO_COMPLETE)
                    .parameters(listOf("keyword" to word))
                    .asyncIO<BaseResultEntity<List<AutoCompleteKeyWord>>>()
            } catch (throwable: Throwable) {
                LogUtils.printException(throwable)
                null
            }
            // onEach writes the typed word into every suggestion's searchWords so the row can mark
            // it. A failure still calls onSuccess, with an empty list.
            onSuccess(result?.info?.onEach { it.searchWords = word }.orEmpty())
        }
    }

    fun getLocalSearchHistory(): List<String>? = SearchManager.getInstance().searchHistories
}
