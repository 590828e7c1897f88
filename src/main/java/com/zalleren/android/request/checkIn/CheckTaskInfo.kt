/*
 * Holds the integer result of the finish-points-task call, defaulting to 0.
 */
package com.zalleren.android.request.checkIn

class CheckTaskInfo {
    var result: Int = 0
}
