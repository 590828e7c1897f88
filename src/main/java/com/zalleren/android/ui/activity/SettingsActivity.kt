package com.zalleren.android.ui.activity

import android.os.Bundle
import com.zalleren.android.ui.fragment.SettingsFragmentV2

/**
 * Settings screen: it shows the settings fragment.
 */
open class SettingsActivity : SwipeBackBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragmentV2())
                .commit()
        }
    }
}
