/*
 * Reports which tagged items inside a scrollable container have become visible, sending each item
 * key at most once until reTrack clears the record. Lifecycle events hook scroll callbacks that
 * call deduplicationReport, which posts reportExposures onto the container. That pass walks the
 * children, recurses into untagged child groups, and reads the CTRLogBean stored under
 * R.id.eventTag on each visible view. Items whose area is in the ignore list are sent one by one,
 * while the rest are merged into one batched SHOW event per pass. Keys sent so far live in
 * exposedKeys, which every pass of one instance shares.
 */
package com.zalleren.android.analytics

import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.ui.ObservableVerticalScrollView
import com.zalleren.android.ui.view.ObservableHorizonScrollView

/**
 * If scrollableView is null, the lifecycle observer and startTrack do nothing; with no lifecycle,
 * no scroll hooks are set and reports happen only through startTrack.
 */
class DeduplicationReport(private val scrollableView: ViewGroup?, private val lifecycle: Lifecycle? = null) {
    /**
     * This is a list, so contains is a linear scan; it grows with each reported key and only
     * reTrack empties it.
     */
    private val exposedKeys = mutableListOf<String>()
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The pass runs later from the view's message queue rather than inside the scroll or lifecycle
     * callback that asked for it.
     */
    internal fun deduplicationReport(group: ViewGroup) {
        group.post { reportExposures(group, this) }
    }

    init {
        // This observer runs on every lifecycle event; a RecyclerView gets its scroll listener
        // on resume and loses it on pause.
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            scrollableView?.let {
                when (it) {
                    is RecyclerView -> {
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            scrollListener?.let { listener -> it.removeOnScrollListener(listener) }
                            scrollListener = null
                        }
                        // The null check stops a repeated ON_RESUME from stacking a second
                        // listener; the ON_PAUSE branch above resets it so the next resume can
                        // attach a fresh one.
                        if (event == Lifecycle.Event.ON_RESUME && scrollListener == null) {
                        val listener = object : RecyclerView.OnScrollListener() {

                            // The captured event is the ON_RESUME that built this listener, so a
                            // pass runs each time a drag or fling settles to idle.
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // Called when the scroll state changes
                                if (newState == RecyclerView.SCROLL_STATE_IDLE && event == Lifecycle.Event.ON_RESUME) {
                                    deduplicationReport(recyclerView)
                                }
                            }
                        }
                        scrollListener = listener
                        it.addOnScrollListener(listener)
                        }
                    }
                    is ObservableHorizonScrollView ->{
                        if(event == Lifecycle.Event.ON_RESUME){
                            // Each scroll-state callback runs a full pass over the scroll view's
                            // children.
                            it.setOnScrollStateChanged { scrollableView?.let { view -> deduplicationReport(view) } }
                        }
                    }
                    is ObservableVerticalScrollView -> {
                        if(event == Lifecycle.Event.ON_RESUME){
                            it.setOnScrollStateChanged { scrollableView?.let { view -> deduplicationReport(view) } }
                        }

                    }
                    else -> deduplicationReport(it)

                }
            }
        })
    }

    /**
     * This will reset the list that keeps track of the ones already reported while scrolling
     */
    fun reTrack() {
        exposedKeys.clear()
    }

    fun startTrack() {
        scrollableView?.let {
            when(it) {
                is RecyclerView-> {
                    // Scroll by one pixel so the scroll listener triggers a report
                    val layoutManager = it.layoutManager
                    // A layout manager that scrolls vertically gets a 1px vertical nudge; a
                    // horizontal one, or no layout manager at all, gets a 1px horizontal nudge.
                    if (layoutManager != null && layoutManager.canScrollVertically())
                        it.smoothScrollBy(0, 1) else
                        it.smoothScrollBy(1, 0)
                }
                is ObservableVerticalScrollView,is ObservableHorizonScrollView ->deduplicationReport(it)
                else -> {}
            }
        }
    }
    companion object {
        /**
         * Results depend on child order, because each accumulated list grows in that order and
         * every collected tag is rewritten with the totals so far. For example, visible tags with
         * pids "a" then "b" leave the first tag with "a" and the second with "a,b", and only the
         * second, the last one collected, is sent.
         */
        private fun reportExposures(group: ViewGroup,report:DeduplicationReport) {
            val childCountList = mutableListOf<String>()
            val cntList = mutableListOf<String>()
            val cidList = mutableListOf<String>()
            val cidAdvList = mutableListOf<String>()
            val ccIdAdvList = mutableListOf<String>()
            val pidsAdv = HashMap<String, String>()
            // The last collected tag replaces this empty bean; if no tag is collected, its empty
            // mp and area stop the final send.
            var ctrLogBean: CTRLogBean = CTRLogBean("", "", "")
            val groupTypeMap = HashMap<CharSequence, MutableList<String>>()
            val ignoreAreaList = listOf("content_explore")
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                // A child group with no event tag is treated as a container and scanned in its own
                // posted pass, with no visibility check on the group itself; a tagged group is
                // handled like a leaf.
                if (view is ViewGroup && view.getTag(R.id.eventTag) == null) {
                    report.deduplicationReport(view)
                }else if (view.getLocalVisibleRect(Rect())) {
                    val tag = view.getTag(R.id.eventTag)
                    if (tag is CTRLogBean) {
                        val key = tag.key
                        val groupType = tag.groupType
                        if (key != null && !report.exposedKeys.contains(key)) {
                            if (ignoreAreaList.contains(tag.area)) {
                                // Items in ignored areas are sent singly and at once, and never
                                // join the batch.
                                ReportUtils.sendReportEvent(tag, ECtrLogAction.SHOW)
                                report.exposedKeys.add(key)
                            } else {
                                ctrLogBean = tag
                                tag.pids?.let {
                                    childCountList.add(it)
                                }
                                tag.pos?.let {
                                    cntList.add(it)
                                }
                                tag.cids?.let {
                                    cidList.add(it)
                                }

                                tag.pids_adv?.let {
                                    // Maps this pids_adv value to all pids gathered so far; for
                                    // example, pids_adv "x" seen after pids "a" and "b" gives "x"
                                    // -> "a,b".
                                    pidsAdv[it] =
                                        childCountList.joinToString(",") { it2 -> it2 }
                                }

                                tag.cids_adv?.let {
                                    cidAdvList.add(it)
                                }

                                // Non-blank ccids_adv values are added here and blank ones just
                                // below, so each appears once in the joined list.
                                tag.ccids_adv?.takeIf { it.isNotBlank() }?.let {ccids->
                                    ccIdAdvList.add(ccids)
                                }

                                tag.ccids_adv?.takeIf { it.isBlank() }?.let {
                                    ccIdAdvList.add(it)
                                }
                                val formatParam = { list: List<String>, separator: String -> list.joinToString(separator) }
                                tag.pids = formatParam(childCountList, ",")
                                tag.pos = formatParam(cntList, ",")
                                tag.cids = formatParam(cidList, ",")
                                // Without a group type, cids_adv becomes the plain ";"-joined
                                // list. With one, it lists every group so far; for example, group
                                // g1 with "c1" and "c2" and group g2 with "c3" give
                                // "[g1:c1;c2],[g2:c3]".
                                if(groupType.isNullOrEmpty()){
                                    tag.cids_adv = formatParam(cidAdvList, ";")
                                }else{
                                    if(groupTypeMap.containsKey(groupType)){
                                        // A null cids_adv is stored as an empty entry.
                                        groupTypeMap[groupType]?.add(tag.cids_adv ?: "")
                                    }else{
                                        groupTypeMap[groupType] = mutableListOf(tag.cids_adv ?: "")
                                    }
                                    LogUtils.d("test_list", groupTypeMap.toString())

                                    tag.cids_adv = groupTypeMap.entries.joinToString(","){"[${it.key}:${it.value.joinToString (";"){used -> used}}]"}
                                }
                                tag.ccids_adv = formatParam(ccIdAdvList, ";")
                                // Once its tag is cleared, this view is not picked up by later
                                // passes, even after reTrack empties exposedKeys; if the view is a
                                // group, later passes scan it as a container.
                                view.setTag(R.id.eventTag, null)
                                report.exposedKeys.add(key)
                            }
                        } else {
                            // An already reported or keyless item is skipped and leaves the batch
                            // collected so far intact.
                        }
                    }
                }
            }
            if (ctrLogBean.mp.isNotEmpty() && ctrLogBean.area.isNotEmpty()) { // 有可能都没有内容,不需要上报
                // The batched event stands for many items, so the last tag's item key and group
                // type are blanked before sending.
                ctrLogBean.key = ""
                ctrLogBean.groupType = ""
                if (pidsAdv.isNotEmpty()) {
                    // Each entry becomes "key:value;", for example "x:a,b;", and the entries are
                    // joined with no further separator in HashMap iteration order.
                    ctrLogBean.pids_adv = pidsAdv.entries.joinToString("") { entry ->
                        "${entry.key}:${entry.value};"
                    }
                }
                ReportUtils.sendReportEvent(ctrLogBean, ECtrLogAction.SHOW)
            }
        }
    }
}
