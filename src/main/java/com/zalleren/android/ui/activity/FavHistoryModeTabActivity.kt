package com.zalleren.android.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalleren.android.ui.fragment.BrowseHistoryFragment
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper

/**
 * Browsing history opened from the side menu: the light navigation bar over the history list,
 * which the history fragment drives through getLightNavActionBar.
 */
open class FavHistoryModeTabActivity : SwipeBackBaseActivity() {

    private lateinit var lightNavActionBar: LightNavActionBarWrapper

    fun getLightNavActionBar(): LightNavActionBarWrapper = lightNavActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lightNavActionBar = LightNavActionBarWrapper(this, title)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(lightNavActionBar.view)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        supportFragmentManager.beginTransaction().replace(container.id, BrowseHistoryFragment()).commit()
    }
}
