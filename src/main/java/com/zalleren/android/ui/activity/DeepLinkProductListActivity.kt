package com.zalleren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Product collection opened from a deep link ("productcollection/<groupId>[/push]"), with the
 * title the link carries.
 */
open class DeepLinkProductListActivity : SwipeBackBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
    }

    /** The product list of a deep-linked collection; the waterfall list reports its items' views less when fast. */
    interface ProductListFragment

    companion object {
        const val EXTRA_GROUP_ID = "group_id"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, groupId: String?, title: String?) {
            start(context, groupId, null, title)
        }

        /** source is the link's third part, "push" when a notification opened it. */
        @JvmStatic
        fun start(context: Context, groupId: String?, source: String?, title: String?) {
            context.startActivity(
                Intent(context, DeepLinkProductListActivity::class.java)
                    .putExtra(EXTRA_GROUP_ID, groupId)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
