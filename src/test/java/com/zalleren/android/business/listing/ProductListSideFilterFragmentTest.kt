package com.zalleren.android.business.listing

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.idleUntil
import shopserver.tap

/**
 * The side filter of the product list: tapping a filter's value chooses it in the shared view
 * model and publishes the choice, so the list refetches; reset clears it and publishes again.
 * The value is a picture with its check box over its corner: a finger there chooses it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListSideFilterFragmentTest {

    @Test
    fun aTappedValueIsChosenAndResetClearsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val viewModel = ViewModelProvider(activity)[ProductListViewModel::class.java]
        val red = FilterValue().apply { valueId = "red"; label = "Red" }
        val color = ListFilter().apply {
            name = "Color"; filterId = "color"; showAttrType = 3; values = arrayListOf(red, FilterValue().apply { valueId = "blue" })
        }
        viewModel.filterSourceDataList = mutableListOf("sort" to listOf(ListFilter()), "attr" to listOf(color))
        val published = mutableListOf<Map<String, Set<FilterValue>>>()
        viewModel.selectAttrMapEvent.observeForever { published.add(HashMap(it)) }

        val fragment = ProductListSideFilterFragment.newInstance(1, null)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvSideFilter)
        assertEquals(2, rows.adapter!!.itemCount)
        idleUntil { rows.childCount == 2 && rows.getChildAt(1).findViewById<RecyclerView>(R.id.rvAttr).childCount > 0 }
        val values = rows.getChildAt(1).findViewById<RecyclerView>(R.id.rvAttr)
        tap(values.getChildAt(0).findViewById(R.id.checkBoxImage))
        assertEquals(setOf(red), published.last()["color"])

        fragment.requireView().findViewById<View>(R.id.llReset).performClick()
        assertTrue(published.last().isEmpty())
    }
}
