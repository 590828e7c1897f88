package com.zalleren.android.ui.activity

import android.os.Bundle
import com.zalleren.android.R
import com.zalleren.android.ui.fragment.BrowseHistoryFragment

/**
 * Browsing history screen (activity_browse_history): it shows the history fragment.
 */
open class BrowseHistoryActivity : SwipeBackBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse_history)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.listViewContainer, BrowseHistoryFragment())
                .commit()
        }
    }
}
