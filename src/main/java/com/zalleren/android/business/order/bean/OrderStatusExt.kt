package com.zalleren.android.business.order.bean

/** Whether a status string names this status; case is ignored. */
@JvmName("isStatus")
fun OrderStatusEnum.equalsStatus(status: String?): Boolean = this.status.equals(status, ignoreCase = true)

fun equalsStatus(statusEnum: OrderStatusEnum, status: String?): Boolean = statusEnum.equalsStatus(status)

/** A package gets its number ("Package n:") only when its status is known. */
@JvmName("hasPackageNum")
fun OrderStatusEnum.showPackageNum(): Boolean = this != OrderStatusEnum.UNKNOWN

fun showPackageNum(statusEnum: OrderStatusEnum): Boolean = statusEnum.showPackageNum()
