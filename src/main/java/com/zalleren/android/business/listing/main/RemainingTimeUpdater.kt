/*
 * Stores each reported remaining time, as a Long, in the activity's remainingTime property.
 */
package com.zalleren.android.business.listing.main

class RemainingTimeUpdater(val activity: ProductListActivityV2) : (Long) -> Unit {
    override fun invoke(remainingTime: Long) {
        activity.remainingTime = remainingTime
    }

}
