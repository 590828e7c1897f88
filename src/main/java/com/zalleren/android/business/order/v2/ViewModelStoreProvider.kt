/*
 * Returns the activity's ViewModelStore on each call, so code expecting a store-producing function
 * can use the activity.
 */
package com.zalleren.android.business.order.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
