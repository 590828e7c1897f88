package com.zalleren.android.analytics.v2

/**
 * 统一管理路径
 *
 */
object BilogPath {

    /**
     * 消息推送打开
     */
    const val PUSH_OPEN = "push/open"

    /**
     * 消息推送收到
     */
    const val PUSH_RECEIVED = "push/messageReceived"

    /**
     * 消息推送接收失败
     */
    const val PUSH_FAILED = "push/receiveFailed"
}
