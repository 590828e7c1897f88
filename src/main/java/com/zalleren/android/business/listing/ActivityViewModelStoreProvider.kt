/*
 * Returns the activity's ViewModelStore each time it is invoked, as a no-argument function.
 */
package com.zalleren.android.business.listing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
