/*
 * Mutable holder for a task's id, time, type and status.
 */
package com.zalleren.android.business.listing

data class CheckitemInfo(
        var taskId: Int? = null,
        var taskTime: Int? = null,
        var taskType: Int = 0,
        var status: Int = 0,
)
