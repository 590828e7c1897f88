package com.zalleren.android.business.listing

/**
 * Keeps the check-in task's remaining time on the activity at each tick, so that a paused
 * countdown resumes from there.
 */
class CheckTaskCallback(val activity: ProductListActivity) : (Long) -> Unit {
    override fun invoke(remainingTime: Long) {
        activity.remainingTime = remainingTime
    }
}
