/*
 * Builds a horizontal row of product-list tabs: a sort tab, up to two attribute tabs taken from
 * the view model's filter groups, and a filter tab. initData registers a measurement callback and
 * then calls initTab. initTab places throwaway copies of the tabs in a hidden layout, measures
 * them after layout, and passes a gap and a tab count to that callback. The callback inserts the
 * cached lazy tab views into the visible container, sets their margins and click handlers, and
 * reports positions to the host through the listeners set with the setOn methods. The filter data
 * comes from the activity-scoped view model.
 */
package com.zalleren.android.business.listing

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.extensions.statusBarHeight
import com.zalleren.android.ui.fragment.BaseFragment
import kotlin.math.abs
import kotlin.math.min

class ProductListFilterOptFragment : BaseFragment() {
    /**
     * Read once from the arguments set by newInstance, and a missing value becomes an empty
     * string. When it equals "search", the second tab shows the Category label and a show event is
     * reported.
     */
    private val fromType: String by lazy {
        arguments?.getString("fromType") ?: ""
    }
    /**
     * Used only as the query of the search attributes show event.
     */
    private val query: String by lazy {
        arguments?.getString("query") ?: ""
    }

    private val viewModel: ProductListViewModel by activityViewModels()
    /**
     * Holds the visible tabs, which are the cached lazy views below.
     */
    private lateinit var llAttrContainer: LinearLayout
    /**
     * Hidden measuring layout that initTab refills with fresh copies on each call, so measuring
     * never moves the visible tabs.
     */
    private lateinit var llCalculate: LinearLayout
    /**
     * The y passed to the tab-click and bottom-line listeners is this view's window y minus the
     * status bar height.
     */
    private lateinit var bottomLine: View

    private var onInitBottomLineLocation: ((topStatusBarHeight: Int) -> Unit)? = null
    /**
     * Invoked only from initTab's posted measurement. tabSize is 2 when there is room for the
     * third tab, otherwise 1.
     */
    private var onTabCountCalculateComplete: ((tabEqGap: Int, tabSize: Int) -> Unit)? = null
    private var onTabClick: ((y: Int, tabPos: Int, tabName: String) -> Unit)? = null
    private var onTabAddComplete: ((tabCount: Int, tabs: Sequence<View>) -> Unit)? = null
    private var onFilterClick: () -> Unit = {}

    companion object {
        /**
         * Null arguments are stored as null and read back by the lazy properties as empty strings.
         */
        fun newInstance(fromType: String?, query: String?): ProductListFilterOptFragment {
            val fragment = ProductListFilterOptFragment()
            val args = Bundle()
            args.putString("fromType", fromType)
            args.putString("query", query)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_category_filter, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llAttrContainer = view.findViewById(R.id.filterAttrTabContainer)
        llCalculate = view.findViewById(R.id.calculateLayout)
        bottomLine = view.findViewById(R.id.bottomLine)
        initData()
    }

    override fun onDestroyView() {
        // Detaches the cached lazy tabs from their parent, so the same instances can be added to
        // the container of a later view.
        llAttrContainer.removeAllViews()
        super.onDestroyView()
    }

    private fun initData() {
        // The lazy tabs inflate from the context, so nothing is set up without one.
        if (context == null) return

        onTabCountCalculateComplete = complete@{ gap, count ->
            if (context == null) return@complete
            // Keeps only groups that have at least one non-search filter. Index 1 feeds tab2 and
            // index 2 feeds tab3, and group 0 is not used here.
            val filterDatumList = viewModel.filterSourceDataList.filter { (_, value) -> value.any { !it.isSearchFilter } }
            var eventNsPosition = ""
            var eventNsItemName: String? = null
            val filterDatumListNoSearchFilter = filterDatumList
            tab2?.findViewById<TextView>(R.id.tvAttrName)?.apply {
                text = if (fromType == "search") {
                    getString(R.string.Category)
                } else {
                    filterDatumListNoSearchFilter.getOrNull(1)?.second?.firstOrNull()?.name ?: ""
                }
            }
            val tab3List =
                filterDatumListNoSearchFilter.getOrNull(2)?.second
            tab3?.findViewById<TextView>(R.id.tvAttrName)?.text =
                filterDatumListNoSearchFilter.getOrNull(2)?.second?.firstOrNull()?.name
                    ?: ""
            val attributesId: String
            // When the third group contains a price filter, its second entry supplies the tag and
            // attribute id, otherwise its first entry does. For example, entries [price, brand]
            // give brand's filterId.
            if (tab3List?.firstOrNull { it.filterType == FilterType.XFilterTypePrice } != null) {
                tab3?.tag = tab3List.getOrNull(1)?.filterId ?: ""
                attributesId = tab3List.getOrNull(1)?.values?.firstOrNull()?.attributesId ?: ""
            } else {
                tab3?.tag = tab3List?.firstOrNull()?.filterId ?: ""
                attributesId = tab3List?.firstOrNull()?.values?.firstOrNull()?.attributesId ?: ""
            }
            // The sort tab is always first, and this check stops a repeated callback from adding
            // it twice.
            if (llAttrContainer.indexOfChild(sortTab) == -1) {
                llAttrContainer.addView(sortTab)
            }
            tab2?.let { t2 ->
                if (filterDatumList.getOrNull(1) != null) {
                    if (llAttrContainer.indexOfChild(t2) == -1) {
                        // Inserted at index 1, just after the sort tab. Position and item name are
                        // recorded only when the tab is newly added, so a repeated callback
                        // reports nothing for it.
                        llAttrContainer.addView(t2, 1)
                        eventNsPosition += "1"
                        eventNsItemName = "category"
                    }
                } else {
                    llAttrContainer.removeView(t2)
                }
            }
            tab3?.let { t3 ->
                if (filterDatumList.getOrNull(2) != null && count >= 2) {
                    if (llAttrContainer.indexOfChild(t3) == -1) {
                        // On the first pass the filter tab is not in the container yet, so
                        // indexOfChild gives -1 and addView appends; the filter tab added next
                        // still ends up last. When both tabs are newly added, the event gets
                        // position "1,2" and item name "category,<attributesId>".
                        llAttrContainer.addView(t3, llAttrContainer.indexOfChild(filterTab))
                        eventNsPosition += if (eventNsPosition.isNotEmpty()) ",2" else "2"
                        eventNsItemName = if (eventNsItemName?.isNotEmpty() == true) "${eventNsItemName},$attributesId" else attributesId
                    }
                } else {
                    llAttrContainer.removeView(t3)
                }
            }
            if (llAttrContainer.indexOfChild(filterTab) == -1) {
                llAttrContainer.addView(filterTab)
            }
            // Sent only in search mode, and only when at least one attribute tab was added in this
            // pass.
            if (fromType == "search" && eventNsPosition.isNotEmpty()) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createSearchAttributesEvent(
                        "ns_outside",
                        eventNsPosition,
                        eventNsItemName,
                        null,
                        query
                    ),
                    ECtrLogAction.SHOW
                )
            }
            (sortTab.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
                sortTab.layoutParams = this
            }
            if (tab2?.layoutParams != null) {
                tab2?.let { t2 ->
                    val tabLp = t2.layoutParams as LinearLayout.LayoutParams
                    // The right margin is 20dp when tab3 is null or not in the container, leaving
                    // space before the filter tab, and 0 when tab3 follows.
                    tabLp.setMargins(gap, 0,
                        if (tab3 != null) {
                            if (llAttrContainer.indexOfChild(tab3!!) == -1) getDp(20) else 0
                        } else getDp(20), 0)
                    tabLp.weight = 1f
                    t2.layoutParams = tabLp
                }
            }
            if (tab3?.layoutParams != null) {
                tab3?.let { t3 ->
                    val tabLp3 = t3.layoutParams as LinearLayout.LayoutParams
                    tabLp3.setMargins(gap, 0, 0, 0)
                    tabLp3.weight = 1f
                    t3.layoutParams = tabLp3
                }
            }
            (filterTab.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(gap, 0, 0, 0)
                // Keeps the filter tab aligned to the end of its weighted slot.
                gravity = Gravity.END
                filterTab.layoutParams = this
            }
            sortTab.setOnClickListener {
                // The y reported is the bottom line's window y minus the status bar, and tabPos is
                // 0 for sort, 1 for tab2 and 2 for tab3.
                val location = IntArray(2)
                bottomLine.getLocationInWindow(location)
                onTabClick?.invoke(location[1] - statusBarHeight(), 0, "Sort")
            }
            tab2?.setOnClickListener {
                val location = IntArray(2)
                bottomLine.getLocationInWindow(location)
                onTabClick?.invoke(location[1] - statusBarHeight(), 1, filterDatumList.getOrNull(1)?.second?.first()?.name ?: "")
            }
            tab3?.setOnClickListener {
                val location = IntArray(2)
                bottomLine.getLocationInWindow(location)
                onTabClick?.invoke(location[1] - statusBarHeight(), 2, filterDatumList.getOrNull(2)?.second?.first()?.name ?: "")
            }
            filterTab.setOnClickListener {
                onFilterClick()
            }
            // Posted so the bottom line's position is read after the container has laid out the
            // tabs just added.
            llAttrContainer.post {
                val location = IntArray(2)
                bottomLine.getLocationInWindow(location)
                onInitBottomLineLocation?.invoke(location[1] - statusBarHeight())
            }
            // The count is 4 with every tab shown and 2 with only sort and filter.
            onTabAddComplete?.invoke(llAttrContainer.childCount, llAttrContainer.children)
        }
        initTab()
    }


    /**
     * Inflated on first access and reused for the life of the fragment instance, including after
     * its view is rebuilt.
     */
    private val sortTab: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_filter_tab, null, false)
            .apply {
                findViewById<TextView>(R.id.tvAttrName).let {
                    it.text = getString(R.string.Sort)
                    it.contentDescription = resources.getString(R.string.Sort)
                }
            }
    }

    /**
     * Null when there is no second non-search group. The tag is the second entry's filterId when
     * the group contains a price filter, otherwise the first entry's.
     */
    private val tab2: LinearLayout? by lazy {
        val list = viewModel.filterSourceDataList.filter { (_, value) ->
            value.any { !it.isSearchFilter }
        }
        if (list.getOrNull(1) != null) {
            (LayoutInflater
                .from(context)
                .inflate(R.layout.item_filter_tab, null, false) as LinearLayout)
                .apply {
                gravity = Gravity.CENTER
                tag = list.getOrNull(1)?.second?.find {
                    it.filterType == FilterType.XFilterTypePrice
                }?.let { list.getOrNull(1)?.second?.getOrNull(1)?.filterId ?: "" } ?: list.getOrNull(1)?.second?.first()?.filterId ?: ""
                findViewById<TextView>(R.id.tvAttrName).also { txtView ->
                    txtView.text = list.getOrNull(1)?.second?.first()?.name ?: ""
                    txtView.setTypeface(Typeface.DEFAULT)
                    txtView.contentDescription = txtView.text
                }
            }
        } else {
            null
        }
    }

    private val tab3: View? by lazy {
        val list = viewModel.filterSourceDataList.filter { (_, value) ->
            value.any { !it.isSearchFilter }
        }
        // Size greater than 2 is the same condition as the callback's getOrNull(2) check. The tag
        // follows the same price rule as tab2.
        if (list.size > 2) {
            LayoutInflater
                .from(context)
                .inflate(R.layout.item_filter_tab, null, false)
                ?.apply {
                    (this as? LinearLayout)?.gravity = Gravity.CENTER
                    val tabList = list.getOrNull(2)?.second
                    tag = if (tabList?.find {
                        it.filterType == FilterType.XFilterTypePrice
                    } != null
                    ) {
                        tabList.getOrNull(1)?.filterId ?: ""
                    } else {
                        tabList?.first()?.filterId ?: ""
                    }
                    findViewById<TextView>(R.id.tvAttrName)?.also { txtView ->
                        txtView.text = list.getOrNull(2)?.second?.first()?.name ?: ""
                        txtView.setTypeface(Typeface.DEFAULT)
                        txtView.contentDescription = txtView.text
                    }
                }
        } else {
            null
        }
    }

    /**
     * Uses its own layout, unlike the other tabs, and its click goes to onFilterClick rather than
     * onTabClick.
     */
    private val filterTab: LinearLayout by lazy {
        LayoutInflater
            .from(context)
            .inflate(R.layout.item_filter_tab_filter, null, false)
            .apply {
                findViewById<TextView>(R.id.tvAttrName).also {
                    it.text = getString(R.string.Filter)
                    it.setTypeface(Typeface.DEFAULT)
                    it.contentDescription = it.text
                }
            } as LinearLayout
    }


    /**
     * Builds fresh copies that carry the same label texts as the visible tabs, so the measured
     * widths match. The tab2 copy is always measured, even when there is no second group.
     */
    fun initTab() {
        if (context == null) return
        val filterDatumList = viewModel.filterSourceDataList.filter { (_, value) ->
            value.any { !it.isSearchFilter }
        }


        LayoutInflater.from(context).inflate(R.layout.item_filter_tab_filter, null, false).apply {
            findViewById<TextView>(R.id.tvAttrName).let {
                it.text = getString(R.string.Filter)
            }
        }.let {
            val tab2 = LayoutInflater.from(context).inflate(R.layout.item_filter_tab, null, false).apply {
                findViewById<TextView>(R.id.tvAttrName).let {
                    it.text = if (fromType == "search") {
                        getString(R.string.Category)
                    } else {
                        filterDatumList.getOrNull(1)?.second?.first()?.name ?: ""
                    }
                }
            }
            var tab3: View? = null
            if (filterDatumList.size > 2) {
                tab3 = LayoutInflater.from(context).inflate(R.layout.item_filter_tab, null, false).apply {
                    findViewById<TextView>(R.id.tvAttrName).let {
                        it.text = filterDatumList.getOrNull(2)?.second?.first()?.name ?: ""
                    }
                }
            }
            LayoutInflater.from(context).inflate(R.layout.item_filter_tab, null, false).apply {
                findViewById<TextView>(R.id.tvAttrName).let {
                    it.text = getString(R.string.Sort)
                }
            }.let { s ->
                llCalculate.removeAllViews()
                llCalculate.addView(s)
                llCalculate.addView(tab2)
                tab3?.let { t3 -> llCalculate.addView(t3) }
                // Same order as the visible row, with the filter copy last.
                llCalculate.addView(it)
                // Measure the tabs in the hidden layout to derive the gap between the visible tabs
                llCalculate.post {
                    val screenWidth = getScreenWidth(context) ?: 0
                    // All values are integer pixels. For example, a 1080 screen with a 200 filter
                    // tab, 24dp as 72, a 200 sort tab and two 250 attribute tabs leaves 108, so
                    // space is 36.
                    val space = (screenWidth - it.width - getDp(24) - s.width - tab2.width - (tab3?.width
                        ?: 0)) / 3
                    // With 12dp as 36 px, a space of 36 gives gap 36 and count 2. A space of 19
                    // gives gap 19 and count 1, which hides tab3. A negative space of -30 still
                    // gives gap 30 through abs.
                    onTabCountCalculateComplete?.invoke(min(abs(space), getDp(12)), if (space >= getDp(12)) 2 else 1)
                }
            }
        }
    }

    /**
     * For the initial bottom-line and tab-added reports to reach the host, the listeners must be
     * set before the posted measurement runs.
     */
    fun setOnInitBottomLineLocation(listener: (topStatusBarHeight: Int) -> Unit) {
        onInitBottomLineLocation = listener
    }

    fun setOnTabClick(listener: (y: Int, tabPos: Int, tabName: String) -> Unit) {
        onTabClick = listener
    }

    fun setOnTabAddComplete(listener: (tabCount: Int, tabs: Sequence<View>) -> Unit) {
        onTabAddComplete = listener
    }

    fun setOnFilterClick(listener: () -> Unit) {
        onFilterClick = listener
    }
}
