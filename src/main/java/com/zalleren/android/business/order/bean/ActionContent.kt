/*
 * Describes one order action: its code, text, link, redirect type, payment channel and
 * offline-payment flag.
 */
package com.zalleren.android.business.order.bean

class ActionContent(
        val actionCode: String,
        val actionDesc: String,//文案描述
        val link: String,//跳转链接
        val redirectType: String,//跳转类型
        val payNameCode: String,//支付渠道
        var newOffline: Boolean? = null,//是否含有线下付款方式
)
