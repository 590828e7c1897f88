/*
 * Logistics entry data mapped by Gson; status defaults to 0, and every other field defaults to
 * null.
 */
package com.zalleren.android.business.order.bean

import com.google.gson.annotations.SerializedName

data class LogisticsEntrance(
    var status:Int = 0,
    val returnOrderId : Int? =null,
    @SerializedName("roeSceneId")
    val roeSceneId : Int?=null,

    @SerializedName("roeSceneKey")
    val roeSceneKey : String?=null,
)
