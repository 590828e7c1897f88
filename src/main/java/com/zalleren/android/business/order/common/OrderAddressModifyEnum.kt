/*
 * Lists the address-change states of an order, each tied to an integer status code.
 */
package com.zalleren.android.business.order.common

enum class OrderAddressModifyEnum(val status:Int){
    /**
     * 未修改，初始状态
     */
    NOT_MODIFIED(1),
    /**
     * 等待客服人员审核后提交给OMS
     */
    MODIFY_WAITING_OMS(2),
    /**
     * 客服提交给OMS之后的状态
     */
    OMS_MODIFY_SUCCEED(3),
    MODIFY_TICKET(4),
    /**
     * 客服审核失败
     */
    MODIFY_FAIL(5)

}
