package com.zalleren.android.business.product.services

import com.velsatia.protoapi.vip.VipOuterClass
import com.zalleren.android.business.product.beans.VipRuleBean

/**
 * Takes the VIP rule on offer, then the user's VIP info, and publishes both to the product page;
 * the rule alone is published when the VIP info fails.
 */
class VipRuleCallback(private val vipRuleBean: VipRuleBean, private val viewModel: ProductDetailViewModel) :
    (VipOuterClass.VipRuleInfo) -> Unit {
    override fun invoke(ruleInfo: VipOuterClass.VipRuleInfo) {
        vipRuleBean.ruleInfo = ruleInfo
        viewModel.vipPresenter.getVipInfo(success = {
            vipRuleBean.vipInfo = it
            viewModel.vipInfoResource.postValue(vipRuleBean)
        }, fail = {
            viewModel.vipInfoResource.postValue(vipRuleBean)
        })
    }
}
