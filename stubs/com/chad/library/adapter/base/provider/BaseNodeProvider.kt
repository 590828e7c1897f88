// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.provider.BaseNodeProvider:
// the provider of a BaseNodeAdapter's node rows.
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {
    override val adapter: BaseNodeAdapter?
        get() = super.adapter as? BaseNodeAdapter
}
