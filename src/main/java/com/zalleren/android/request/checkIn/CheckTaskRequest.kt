/*
 * Wraps two points-task calls made through LitbService, each sending the default time zone id and
 * the task id as GET parameters.
 */
package com.zalleren.android.request.checkIn

import com.zalleren.android.api.LitbService
import com.zalleren.android.business.listing.CheckitemInfo
import java.util.TimeZone

class CheckTaskRequest {
    fun getCheckTask(taskId : Int, success: (info : CheckitemInfo) -> Unit) {
        LitbService
            .with()
            .path("/activities/getPointsTaskInfo")
            .parameters(listOf("timeZone" to TimeZone.getDefault().id, "taskId" to taskId))
            .get<CheckitemInfo>({ info ->
                info?.let(success)
            }) {}
    }

    fun getFinishTask(taskId : Int, success: (info : CheckTaskInfo) -> Unit,failed: () -> Unit) {
        LitbService
            .with()
            .path("/activities/finishPointsTask")
            .parameters(listOf("timeZone" to TimeZone.getDefault().id, "taskId" to taskId))
            .get<CheckTaskInfo>({ info ->
                if(info != null)
                    success(info)
            }) {
                failed.invoke()
            }
    }
}
