package com.zalleren.android.business.order.bean

/** The logistics given for a return: the carrier, its tracking number and site, the date sent and photos. */
data class ReturnLogisticsInfo(
    val logisticsSide: String? = null,
    val waybillNumber: String? = null,
    val returnDate: String? = null,
    val logisticsWebsite: String? = null,
    val pictures: List<String>? = null
)
