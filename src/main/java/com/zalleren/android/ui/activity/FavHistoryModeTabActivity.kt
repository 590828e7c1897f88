package com.zalleren.android.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalleren.android.ui.fragment.BrowseHistoryFragment
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper

/**
 * Browsing history opened from the side menu: the light navigation bar over the history list,
 * which the history fragment drives through getLightNavActionBar.
 */
open class FavHistoryModeTabActivity : SwipeBackBaseActivity() {

    // Made on first use, so a history fragment restored after a rotation can read it while the
    // screen is still being created.
    val lightNavActionBar by lazy { LightNavActionBarWrapper(this, title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.tabcontent }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(lightNavActionBar.view)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (supportFragmentManager.findFragmentById(container.id) == null) {
            supportFragmentManager.beginTransaction().replace(container.id, BrowseHistoryFragment()).commit()
        }
    }
}
