/*
 * Returns the activity's default ViewModel factory each time it is called, so code expecting a
 * factory-producing function can use the activity.
 */
package com.zalleren.android.business.order.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
