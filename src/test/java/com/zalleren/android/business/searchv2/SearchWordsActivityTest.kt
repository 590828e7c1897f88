/*
 * Runs SearchWordsActivity against the test shop. Each search is followed into SearchListActivity
 * by building that screen from the intent the search page started, since Robolectric only records
 * started activities. Suggestions come after a pause in typing, so the main looper is advanced 600
 * ms before the wait for the suggestion adapter. The history test steps the page through pause and
 * resume to have it show its stored search history again.
 */
package com.zalleren.android.business.searchv2

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.shownTexts
import com.zalleren.android.business.search.result.SearchListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.time.Duration

/** The search page as the home search bar opens it: typed words get suggestions, and a search lists the shop's matching products. */
@RunWith(RobolectricTestRunner::class)
class SearchWordsActivityTest {

    @Test
    fun typedWordsAreSuggestedAndSearchedProductsListed() {
        val words = Robolectric.buildActivity(SearchWordsActivity::class.java).setup().get()
        val edit = words.findViewById<EditText>(R.id.searchEdit)
        edit.setText("dress")
        // the suggestions come once typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Waits on the adapter's data, not on the view, since the list is shown only once
        // suggestions exist.
        idleUntil { words.autoCompleteAdapter.data.isNotEmpty() }
        assertEquals(View.VISIBLE, words.rvAutoComplete.visibility)
        val dresses = listOf("Linen Summer Dress", "Floral Maxi Dress", "Black Lace Evening Dress", "Striped Shirt Dress")
        // Sorted on both sides because only which keywords come is checked, not their order;
        // entries with a null keyword are dropped.
        assertEquals(dresses.sorted(), words.autoCompleteAdapter.data.mapNotNull { it.keyword }.sorted())

        // The keyboard's search action sends the typed "dress" as ProductListParams.keywords in
        // the started intent.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = shadowOf(words).nextStartedActivity
        assertEquals("dress", (next.getSerializableExtra("params") as ProductListParams).keywords)
        // The result screen is built here from that same intent, with its "params" extra.
        val results = Robolectric.buildActivity(SearchListActivity::class.java, next).setup().get()
        idleUntil { results.binding.recyclerView.childCount > 0 }
        val names = shownTexts(results.binding.recyclerView, R.id.tvName)
        assertTrue(names.toString(), names.containsAll(dresses))
        // The first four shown names must all end in "Dress", so matching products rank ahead of
        // any others listed.
        assertTrue(names.toString(), names.take(4).all { it.endsWith("Dress") })

        // a word that matches nothing: the empty page says so
        edit.setText("umbrella")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Built from the newest started intent, which carries "umbrella".
        val none = Robolectric.buildActivity(SearchListActivity::class.java, shadowOf(words).nextStartedActivity).setup().get()
        idleUntil { shownTexts(none.binding.recyclerView, R.id.tv_null_page).isNotEmpty() }
        // The empty page shows exactly one tv_null_page text, the no-results string resource.
        assertEquals(listOf(none.getString(R.string.Sorryyoursearchreturnednoresults)), shownTexts(none.binding.recyclerView, R.id.tv_null_page))
    }

    @Test
    fun aWordSearchedAgainAfterTheHistoryIsClearedShowsInTheHistory() {
        // The controller is kept so the page can be paused and resumed later.
        val controller = Robolectric.buildActivity(SearchWordsActivity::class.java).setup()
        val edit = controller.get().findViewById<EditText>(R.id.searchEdit)
        edit.setText("lamp")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Pause and resume let the page show "lamp" in its history, so the clear button is there
        // to click.
        controller.pause().resume()
        controller.get().findViewById<View>(R.id.rlRemoveHistory).performClick()

        // The field still holds "lamp", so the same word is searched again after the history was
        // cleared.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        controller.pause().resume()
        // The history section is visible again, so clearing it does not stop new searches being
        // recorded.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.llSearchHistory).visibility)
    }
}
