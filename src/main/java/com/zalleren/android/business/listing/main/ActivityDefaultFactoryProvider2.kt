/*
 * Supplies the activity's default ViewModel factory, read afresh from the activity on every call.
 */
package com.zalleren.android.business.listing.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider2(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
