// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.entity.node.BaseNode:
// a tree item whose children a BaseNodeAdapter shows below it.
package com.chad.library.adapter.base.entity.node

abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}

/** A node whose children are shown only while it is expanded. */
abstract class BaseExpandNode : BaseNode() {
    var isExpanded = true
}
