/*
 * Returns the activity's ViewModelStore on every call, so ViewModels are scoped to that activity.
 */
package com.zalleren.android.business.listing.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
