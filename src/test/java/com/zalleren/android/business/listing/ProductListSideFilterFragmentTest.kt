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

/**
 * The side filter of the product list: tapping a filter's value chooses it in the shared view
 * model and publishes the choice, so the list refetches; reset clears it and publishes again.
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
            name = "Color"; filterId = "color"; showAttrType = 1; values = arrayListOf(red, FilterValue().apply { valueId = "blue" })
        }
        viewModel.filterSourceDataList = mutableListOf("sort" to listOf(ListFilter()), "attr" to listOf(color))
        val published = mutableListOf<Map<String, Set<FilterValue>>>()
        viewModel.selectAttrMapEvent.observeForever { published.add(HashMap(it)) }

        val fragment = ProductListSideFilterFragment.newInstance(1, null)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvSideFilter).adapter!!
        assertEquals(2, rows.itemCount)
        val valuesRow = bind(rows, 1, container)
        val values = valuesRow.itemView.findViewById<RecyclerView>(R.id.rvAttr).adapter!!
        bind(values, 0, container).itemView.performClick()
        assertEquals(setOf(red), published.last()["color"])

        fragment.requireView().findViewById<View>(R.id.llReset).performClick()
        assertTrue(published.last().isEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(adapter: RecyclerView.Adapter<*>, position: Int, parent: FrameLayout): RecyclerView.ViewHolder {
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = typed.createViewHolder(parent, typed.getItemViewType(position))
        typed.bindViewHolder(holder, position)
        return holder
    }
}
