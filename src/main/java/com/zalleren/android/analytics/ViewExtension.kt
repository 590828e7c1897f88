/*
 * Sends exposure (SHOW) reports through ReportUtils for views that carry a CTRLogBean under the
 * event tag set by setCtrShowEvent. visibleReport walks a ViewGroup's children and skips any that
 * are not visible or whose pids were already recorded in idSet for the current context class. It
 * merges runs of children with the same area into one bean and sends each merged bean. idSet is
 * the state shared by every walk.
 */
package com.zalleren.android.analytics

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction

/**
 * Maps the context class simple name to "mp,area" keys, each holding every sub pid already counted
 * as exposed.
 */
val idSet = HashMap<String, HashMap<String, HashSet<String>>>()

/**
 * Splits on commas and drops trailing empty pieces, so "p1,p2," gives [p1, p2].
 */
fun getSubPids(pids: String): List<String> =
    pids.split(",").dropLastWhile { it.isNullOrEmpty() }


/**
 * Reports only when some part of the view lies inside its local visible rectangle.
 */
inline fun View.sendReportEvent(logBean: CTRLogBean, action: ECtrLogAction) {
    if (this.getLocalVisibleRect(Rect())) ReportUtils.sendReportEvent(logBean, action)
}

fun View.setCtrClickEvent(info: CTRLogBean) {
    this.setTag(R.id.clickTag, info)
}

fun View.setCtrShowEvent(info: CTRLogBean) {
    this.setTag(R.id.eventTag, info)
}


@JvmOverloads
fun ViewGroup.visibleReport() {
    // The walk runs later on the view's message queue, not in the caller's frame.
    this.post {
        val sbPids = ArrayList<String>()
        val sbPos = ArrayList<String>()
        val sbCids = ArrayList<String>()
        val cidsAdv = ArrayList<String>()
        val ccidsAdv = ArrayList<String>()
        val pidsAdv = hashMapOf<String, String>()
        var repMap = CTRLogBean("", "", "")
        var tempMP = ""
        val activity = context.javaClass.simpleName
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            run l2@{//定义label
                // Leaf views and tagged groups are handled here, while untagged groups fall
                // through to the recursive call.
                if (child !is ViewGroup || child.getTag(R.id.eventTag) != null) {
                    if (child.getLocalVisibleRect(Rect()).not()) return@l2
                    val childMap = child.getTag(R.id.eventTag)
                    if (childMap is CTRLogBean) {
                        // 检查该组件的pids是否已经服务器上报
                        val id = "${childMap.mp},${childMap.area}"
                        val exposeIdSubPids = idSet[activity]?.get(id)
                        if (exposeIdSubPids != null) {
                            val subPids = childMap.pids?.let { getSubPids(it) } ?: ArrayList()
                            // Null pids give an empty list, and containsAll of an empty list is
                            // true, so an existing entry for the id skips the child.
                            if (exposeIdSubPids.containsAll(subPids)) return@l2
                        }
                        // 记录已经服务器上报的pids
                        childMap.pids?.let {
                            val exposeMap = idSet[activity] ?: hashMapOf()
                            val exposeSet = exposeMap[id] ?: hashSetOf()
                            exposeSet.addAll(getSubPids(it))
                            exposeMap[id] = exposeSet
                            idSet[activity] = exposeMap
                        }
                        // A change of area closes the open batch: areas A, A, B send one bean for
                        // both A children here, and the B bean is sent after the loop.
                        if (tempMP != childMap.area) {
                            //上报
                            if (repMap.mp.isNotEmpty() && repMap.area.isNotEmpty()) {
                                if (pidsAdv.isNotEmpty())
                                    repMap.pids_adv = pidsAdv.entries.joinToString(separator = "") {
                                        "${it.key}:${it.value};"
                                    }
                                ReportUtils.sendReportEvent(repMap, ECtrLogAction.SHOW)
                            }
                            tempMP = childMap.area
                            sbPids.clear()
                            sbPos.clear()
                            cidsAdv.clear()
                            ccidsAdv.clear()
                            pidsAdv.clear()
                            repMap = CTRLogBean("", "", "")
                            sbCids.clear()
                        }
                        childMap.pids?.let { sbPids.add(it) }
                        childMap.pos?.let { sbPos.add(it) }
                        childMap.cids?.let { sbCids.add(it) }
                        // The ad key maps to all pids gathered so far in this batch, and is sent
                        // later as "key:p1,p2;".
                        childMap.pids_adv?.let { keyAdv ->
                            pidsAdv[keyAdv] = sbPids.joinToString(separator = ",") { it }
                        }
                        childMap.cids_adv?.let { cidsAdv.add(it) }
                        childMap.ccids_adv?.let { ccidsAdv.add(it) }
                        // The child's own bean is reused and overwritten with the joined batch
                        // values, so the last child of a batch carries the whole batch.
                        repMap = childMap.also {
                            val formatParam = { param: List<String>, format: String ->
                                param.filter { it.isNotBlank() }.joinToString(separator = format)
                            }
                            it.pids = formatParam(sbPids, ",")
                            it.pos = formatParam(sbPos, ",")
                            it.cids = formatParam(sbCids, ",")
                            it.cids_adv = formatParam(cidsAdv, ";")
                            it.ccids_adv = formatParam(ccidsAdv, ";")
                            // Clearing the tag keeps a later walk from reporting this child again.
                            child.setTag(R.id.eventTag, null)
                        }
                    }
                    return@l2
                }
                // The nested group posts its own walk, so its children form separate batches.
                child.visibleReport()
            }//label
        }//for
        //排除非主流程终点是根布局的情况
        if (repMap.mp.isNotEmpty() && repMap.area.isNotEmpty()) {
            // Sends the final open batch, which the area change check inside the loop never
            // flushes.
            if (pidsAdv.isNotEmpty())
                repMap.pids_adv = pidsAdv.entries.joinToString(separator = "") { "${it.key}:${it.value};" }
            ReportUtils.sendReportEvent(repMap, ECtrLogAction.SHOW)
        }
    }
}
