package com.zalleren.android.business.order.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 对象选项
 */
data class TicketItem(
    /**
     * 消息编码
     */
    @SerializedName("reasonId")
    var reasonId: Int = -0x100,
    /**
     * 消息
     */
    @SerializedName("displayName")
    var displayName: String = "",
    /**
     * 是否可以创建
     */
    @SerializedName("canCreate")
    var canCreate: Boolean,
    /**
     * 工单号
     */
    @SerializedName("ticketId")
    var ticketId: String?,
    /**
     * The scene the user picked for the ticket
     */
    var sceneId: Int? = null
    ) :
        Serializable
