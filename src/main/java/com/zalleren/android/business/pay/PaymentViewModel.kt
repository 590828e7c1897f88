/*
 * Holds the cashier's requests as LiveData. Four event/resource pairs start a request when their
 * event is set, through switchMap and answer(). Two gRPC calls post their answer, or null, into
 * plain MutableLiveData. answer() emits LOADING, then either SUCCESS with the block's value or
 * ERROR with its exception. Setting a new event makes switchMap drop the previous source, so
 * observers see only the latest request's states. The payment, confirmation and status calls go to
 * PaymentProviderStandIn, and recommended products come from LitbService.
 */
package com.zalleren.android.business.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import cashier.PaymentProviderStandIn
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.pay.PayResponseEntity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.GetBillingAddressDetailReq
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.payment.GetPayNameFakeResp
import com.velsatia.protoapi.payment.GetPayNameReq
import com.velsatia.protoapi.payment.PaymentGrpc

/**
 * The cashier: pays an order, confirms a PayPal express payment, queries a payment's status
 * (through the payment provider, PaymentProviderStandIn), loads the order's payment methods, the
 * billing address and the products recommended on the result page.
 */
class PaymentViewModel : ViewModel() {
    var cashierType: CashierType = CashierType.ORDER

    val payEvent = MutableLiveData<PaymentParams?>()
    /**
     * The result is ((0, the string the pay call returns), an empty PayResponseEntity), and
     * PaymentActivity reads that inner string as the serial number. Null params pay order 0.
     */
    val payResource: LiveData<Resource<Pair<Pair<Int, String>, PayResponseEntity>>> = payEvent.switchMap { params ->
        answer { (0 to PaymentProviderStandIn.pay(params?.orderId ?: 0L)) to PayResponseEntity() }
    }

    val payConfirmEvent = MutableLiveData<PayWebResultEntity>()
    /**
     * A null orderId on the entity is paid as order 0.
     */
    val payConfirmResource: LiveData<Resource<String>> = payConfirmEvent.switchMap { entity ->
        answer { PaymentProviderStandIn.pay(entity.orderId ?: 0L) }
    }

    /** The payment's serial number and its order. */
    val queryPayStatusEvent = MutableLiveData<Pair<String, Long>>()
    val queryPayStatusResource: LiveData<Resource<QueryPayStatusResp>> = queryPayStatusEvent.switchMap { (serialNo, orderId) ->
        answer {
            // PaymentStatusEnum.valueOf throws on a name the enum lacks, and answer() turns that
            // into an ERROR resource.
            QueryPayStatusResp.newBuilder()
                .setOrderInfo(OrderInfoDTO.newBuilder().setOrderId(orderId))
                .setPaymentSerialNo(serialNo)
                .setPaymentStatus(PaymentStatusEnum.valueOf(PaymentProviderStandIn.status(orderId, serialNo)))
                .build()
        }
    }

    /** The page of recommended products to load. */
    val homeRecommendProductsEvent = MutableLiveData<Int>()
    val homeRecommendProductsResource: LiveData<Resource<Pair<Int, List<PayResultProductModel>?>>> =
        homeRecommendProductsEvent.switchMap { pageNo ->
            answer {
                // A null result from asyncIO, or a null info, becomes an exception, so answer()
                // emits ERROR instead of an empty page.
                val page = LitbService.with().path(LitbApi.HOME_JUST_FOR_YOU)
                    .parameters(listOf("pageNo" to pageNo, "pageSize" to PAGE_SIZE))
                    .asyncIO<BaseResultEntity<RecommendPage>>()?.info ?: throw IllegalStateException("No recommended products")
                // Gives (total, this page's models). A null items list stays null rather than
                // becoming empty.
                page.total to page.items?.map { PayResultProductModel(it) }
            }
        }

    val billingAddressResource = MutableLiveData<GetBillingAddressDetailFakeResp?>()

    fun fetchBillingAddress() {
        // A failure posts null, so observers must treat null as a failed call.
        AddressInfoGrpc.newStub(grpcClient).getBillingAddressDetail(GetBillingAddressDetailReq.getDefaultInstance(), postTo(billingAddressResource))
    }

    /** The order's payment methods, its amount and the cards accepted. */
    val payNameResource = MutableLiveData<GetPayNameFakeResp?>()

    fun fetchPayNames(orderId: Long) {
        PaymentGrpc.newStub(grpcClient).getPayName(GetPayNameReq.newBuilder().setOrderId(orderId).build(), postTo(payNameResource))
    }

    /** Posts the answer, or null when the call failed. */
    private fun <T> postTo(resource: MutableLiveData<T?>) = object : RpcStreamObserver<T>() {
        // postValue can be called from the gRPC callback's thread and hands the value to the main
        // thread.
        override fun onResponse(response: T) = resource.postValue(response)

        override fun onError(message: String?) = resource.postValue(null)
    }

    /**
     * The block runs once the returned LiveData gets an active observer, so nothing is fetched
     * until the screen observes it.
     */
    private fun <T> answer(block: suspend () -> T): LiveData<Resource<T>> = liveData {
        emit(Resource(Status.LOADING, null, null))
        emit(runCatching { block() }.fold({ Resource(Status.SUCCESS, it, null) }, { Resource(Status.ERROR, null, it) }))
    }

    private class RecommendPage(val total: Int = 0, val items: List<ProductItemEntity>? = null)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
