package com.zalleren.android.business.listing

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.idleUntil
import shopserver.tap
import java.time.Duration

/**
 * The side filter of the product list: tapping a filter's value chooses it in the shared view
 * model and publishes the choice, so the list refetches; reset clears it and publishes again.
 * The value is a picture with its check box over its corner: a finger there chooses it too.
 * The first list's filter drawer shows the choice it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListSideFilterFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity)[ProductListViewModel::class.java]

    private fun <T : Fragment> show(fragment: T): T {
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return fragment
    }

    /** The side filter over this one filter, and the row of its values once shown. */
    private fun sideFilter(filter: ListFilter): Pair<ProductListSideFilterFragment, () -> RecyclerView> {
        viewModel.filterSourceDataList = mutableListOf("sort" to listOf(ListFilter()), "attr" to listOf(filter))
        val fragment = show(ProductListSideFilterFragment.newInstance(1, null))
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvSideFilter)
        assertEquals(2, rows.adapter!!.itemCount)
        val values = { rows.getChildAt(1).findViewById<RecyclerView>(R.id.rvAttr) }
        idleUntil { rows.childCount == 2 && values().childCount > 0 }
        return fragment to values
    }

    @Test
    fun aTappedValueIsChosenAndResetClearsIt() {
        val red = FilterValue().apply { valueId = "red"; label = "Red" }
        val color = ListFilter().apply {
            name = "Color"; filterId = "color"; showAttrType = 3; values = arrayListOf(red, FilterValue().apply { valueId = "blue" })
        }
        val published = mutableListOf<Map<String, Set<FilterValue>>>()
        viewModel.selectAttrMapEvent.observeForever { published.add(HashMap(it)) }

        val (fragment, values) = sideFilter(color)
        tap(values().getChildAt(0).findViewById(R.id.checkBoxImage))
        assertEquals(setOf(red), published.last()["color"])

        fragment.requireView().findViewById<View>(R.id.llReset).performClick()
        assertTrue(published.last().isEmpty())
    }

    /** A search filter goes into the chosen filters with the value chosen, and the side filter still offers all its values. */
    @Test
    fun aSearchFiltersChoiceLeavesItsOtherValuesOffered() {
        val shipsFrom = ListFilter().apply {
            name = "Ships from"; filterId = "ships"; searchFilter = true; showAttrType = 3
            values = arrayListOf(FilterValue().apply { valueId = "us" }, FilterValue().apply { valueId = "eu" })
        }
        val (fragment, values) = sideFilter(shipsFrom)
        tap(values().getChildAt(0).findViewById(R.id.checkBoxImage))
        assertEquals(listOf("us"), viewModel.currentSelectFilters.single().values.map { it.valueId })

        fragment.updateAllFilterData()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, values().adapter!!.itemCount)
    }

    /** A choice cleared outside the drawer is cleared in it. */
    @Test
    fun theFilterDrawerShowsAChoiceMadeOutsideItAndItsClearing() {
        val red = FilterValue().apply { valueId = "red"; label = "Red" }
        val color = ListFilter().apply { name = "Color"; filterId = "color"; filterType = FilterType.XFilterTypeMultiselect; values = arrayListOf(red) }
        val drawer = show(FilterFragment.getInstance(arrayListOf(color)))
        drawer.changeFilter(hashMapOf("color" to hashSetOf(red)))
        assertTrue("Red" in shownTexts(drawer.requireView()))

        drawer.changeFilter(hashMapOf())
        assertFalse("Red" in shownTexts(drawer.requireView()))
    }
}
