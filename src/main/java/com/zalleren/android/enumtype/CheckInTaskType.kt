package com.zalleren.android.enumtype

/**
 * The check-in tasks, by the type number the server gives (the ordinal; 0 is no task).
 */
enum class CheckInTaskType {
    NONE,
    SEARCH_TASK,
    BROWSING_TASK
}
