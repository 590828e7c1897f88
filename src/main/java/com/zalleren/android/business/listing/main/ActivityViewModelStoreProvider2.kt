/*
 * Returns the held activity's ViewModelStore on each call, scoping ViewModels to that activity's
 * lifetime.
 */
package com.zalleren.android.business.listing.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
