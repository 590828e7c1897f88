// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.BaseNodeAdapter: shows a
// tree flat, each node followed by its children while it is expanded, and expands or collapses a
// node in place.
package com.chad.library.adapter.base

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

abstract class BaseNodeAdapter @JvmOverloads constructor(
    nodeList: MutableList<BaseNode>? = null
) : BaseProviderMultiAdapter<BaseNode>(null) {

    init {
        if (!nodeList.isNullOrEmpty()) data.addAll(flatData(nodeList))
    }

    fun addNodeProvider(provider: BaseNodeProvider) {
        addItemProvider(provider)
    }

    override fun setNewInstance(list: MutableList<BaseNode>?) {
        super.setNewInstance(flatData(list ?: arrayListOf()))
    }

    /**
     * addData and removeAt are inherited unchanged, so added nodes are not flattened, and removing
     * a node leaves its children in the list. The library's BaseNodeAdapter overrides both to
     * handle a node's children.
     */
    override fun setList(list: Collection<BaseNode>?) {
        super.setList(flatData(list ?: arrayListOf()))
    }

    private fun flatData(list: Collection<BaseNode>): MutableList<BaseNode> {
        val flat = ArrayList<BaseNode>()
        for (node in list) {
            flat.add(node)
            val children = node.childNode
            if (!children.isNullOrEmpty() && (node !is BaseExpandNode || node.isExpanded)) {
                flat.addAll(flatData(children))
            }
        }
        return flat
    }

    /** Expands a collapsed node or collapses an expanded one; position counts the header. */
    @JvmOverloads
    fun expandOrCollapse(position: Int, animate: Boolean = true, notify: Boolean = true, parentPayload: Any? = null): Int {
        val node = data.getOrNull(position - headerLayoutCount) as? BaseExpandNode ?: return 0
        val index = position - headerLayoutCount
        val children = node.childNode
        if (node.isExpanded) {
            node.isExpanded = false
            val count = if (children.isNullOrEmpty()) 0 else flatData(children).size
            repeat(count) { data.removeAt(index + 1) }
            if (notify) {
                notifyItemChanged(position, parentPayload)
                notifyItemRangeRemoved(position + 1, count)
            }
            return count
        }
        node.isExpanded = true
        val shown = if (children.isNullOrEmpty()) emptyList() else flatData(children)
        data.addAll(index + 1, shown)
        if (notify) {
            notifyItemChanged(position, parentPayload)
            notifyItemRangeInserted(position + 1, shown.size)
        }
        return shown.size
    }
}
