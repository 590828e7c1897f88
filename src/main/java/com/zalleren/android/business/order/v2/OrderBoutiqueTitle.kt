package com.zalleren.android.business.order.v2

import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.bean.OrderDetailModel

/** The title row above an order detail's recommendations. */
class OrderBoutiqueTitle : OrderDetailModel(DetailViewType.RECOMM_TITLE)
