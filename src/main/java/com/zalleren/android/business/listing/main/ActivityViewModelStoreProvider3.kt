/*
 * Returns the activity's ViewModelStore on every call, so ViewModels obtained through it share the
 * activity's scope.
 */
package com.zalleren.android.business.listing.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
