package com.zalleren.android.ui.activity

import android.app.Activity
import android.content.Intent

/**
 * Country picker of the settings.
 */
open class CountrySelectFeatureBActivity : CountrySelectActivity(){

    companion object {
        @JvmStatic
        fun openActivity(activity: Activity?) {
            activity?.startActivity(Intent(activity, CountrySelectFeatureBActivity::class.java))
        }
    }
}
