/*
 * Wraps the asynchronous stub of the Vip gRPC service behind callback methods, each sending one
 * request and reporting through a success or fail lambda. Every response handler follows the same
 * rule: success only when the response carries a result whose result flag is true, and fail
 * otherwise. A transport error also goes to fail, with its message dropped. getVipInfo is the
 * public way into the private requestVipInfo.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.vip.VipGrpc
import com.velsatia.protoapi.vip.VipOuterClass

class VipPresenter {

    /**
     * Built once in init from the shared grpcClient and reused for every call.
     */
    var vipService: VipGrpc.VipStub
    init {
        vipService = VipGrpc.newStub(grpcClient)
    }

    /**
     * With a null vipReq, the request is sent with needTotalSaving and needVipTip left at their
     * builder defaults.
     */
    private fun requestVipInfo(
        vipReq: VipModel?,
        success: ((VipOuterClass.GetVipInfoResp) -> Unit),
        fail: (() -> Unit)
    ) {
        val getVipReq = VipOuterClass.GetVipInfoReq.newBuilder()
        vipReq?.let {
            getVipReq.setNeedTotalSaving(it.needTotalSaving).setNeedVipTip(it.needVipTip)
        }

        vipService.getVipInfo(getVipReq.build(),
            object :
                RpcStreamObserver<VipOuterClass.GetVipInfoFakeResp>() {
                // onError and a rejected response both end in the same no-argument fail, so
                // callers cannot tell them apart.
                override fun onError(message: String?) {
                    fail.invoke()
                }

                override fun onResponse(response: VipOuterClass.GetVipInfoFakeResp) {
                    // A response lacking the result field counts as failure even if data is
                    // present.
                    if (response.hasResult() && response.result.result) {
                        success.invoke(response.data)
                    } else {
                        fail.invoke()
                    }
                }
            })
    }

    fun getAvailableVipRule(
        success: ((VipOuterClass.VipRuleInfo) -> Unit),
        fail: (() -> Unit)
    ) {
        // The request carries no fields; the default instance is sent.
        vipService.getAvailableVipRule(
            VipOuterClass.GetAvailableVipRuleReq.getDefaultInstance(),
            object :
                RpcStreamObserver<VipOuterClass.GetAvailableVipRuleFakeResp>() {
                override fun onError(message: String?) {
                    fail.invoke()
                }

                override fun onResponse(response: VipOuterClass.GetAvailableVipRuleFakeResp) {
                    if (response.hasResult() && response.result.result) {
                        success.invoke(response.data)
                    } else {
                        fail.invoke()
                    }
                }
            }
        )
    }

    fun getFreeVip(
        success: ((Boolean) -> Unit),
        fail: (() -> Unit)
    ) {
        vipService.checkRuleAndGiftVip(
            VipOuterClass.CheckRuleAndGiftVipReq.newBuilder().setScene(5)
                .build(),
            object :
                RpcStreamObserver<VipOuterClass.CheckRuleAndGiftVipFakeResp>() {
                override fun onError(message: String?) {
                    fail.invoke()
                }

                override fun onResponse(response: VipOuterClass.CheckRuleAndGiftVipFakeResp) {
                    if (response.hasResult() && response.result.result) {
                        // Only the isValidVip flag reaches the caller, so a successful call can
                        // still report false.
                        success.invoke(response.data.isValidVip)
                    } else {
                        fail.invoke()
                    }
                }
            })
    }

    fun getManageVipAmmount(
        success: ((VipOuterClass.GetManageVipAmountInfoResp) -> Unit),
        fail: (() -> Unit)
    ) {
        // Like the rule lookup, this sends an empty default request.
        vipService.getManageVipAmountInfo(
            VipOuterClass.GetManageVipAmountReq.getDefaultInstance(),
            object :
                RpcStreamObserver<VipOuterClass.GetManageVipAmountInfoFakeResp>() {
                override fun onError(message: String?) {
                    fail.invoke()
                }

                override fun onResponse(response: VipOuterClass.GetManageVipAmountInfoFakeResp) {
                    if (response.hasResult() && response.result.result) {
                        success.invoke(response.data)
                    } else {
                        fail.invoke()
                    }
                }
            }
        )
    }

    /**
     * Defaults let callers pass only success: no request flags are set and failures are ignored.
     */
    fun getVipInfo(
        vipReq: VipModel? = null,
        success: ((VipOuterClass.GetVipInfoResp) -> Unit),
        fail: (() -> Unit) = {}
    ) {
        requestVipInfo(vipReq, success, fail)
    }

}
