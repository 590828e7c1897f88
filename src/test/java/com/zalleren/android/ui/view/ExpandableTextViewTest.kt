package com.zalleren.android.ui.view

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A review's text in the product page and the review list: it binds shrunk or expanded as saved
 * for its row, and each tap flips it and reports the new state for the row to keep.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableTextViewTest {

    @Test
    fun aTapFlipsTheStateAndReportsIt() {
        val view = ExpandableTextView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val reported = mutableListOf<String>()
        view.setExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView?) {
                reported.add("expand ${view?.expandState}")
            }

            override fun onShrink(view: ExpandableTextView?) {
                reported.add("shrink ${view?.expandState}")
            }
        })
        view.updateForRecyclerView("a long review", 1080, ExpandableTextView.STATE_SHRINK, false)
        assertEquals(ExpandableTextView.MAX_LINES_ON_SHRINK, view.maxLines)

        view.performClick()
        assertEquals(Int.MAX_VALUE, view.maxLines)
        view.performClick()
        assertEquals(listOf("expand 1", "shrink 0"), reported)

        view.updateForRecyclerView("a long review", 1080, ExpandableTextView.STATE_EXPAND, false)
        assertEquals(Int.MAX_VALUE, view.maxLines)
    }
}
