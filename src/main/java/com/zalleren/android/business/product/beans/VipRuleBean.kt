package com.zalleren.android.business.product.beans

import com.velsatia.protoapi.vip.VipOuterClass

/** The VIP shipping rule on offer and the user's VIP info, for the shipping rule dialog. */
class VipRuleBean {
    var ruleInfo: VipOuterClass.VipRuleInfo? = null
    var vipInfo: VipOuterClass.GetVipInfoResp? = null
}
