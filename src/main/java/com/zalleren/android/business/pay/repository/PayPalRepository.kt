package com.zalleren.android.business.pay.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.google.gson.JsonObject
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.account.LoginFakeResp
import com.velsatia.protoapi.account.LoginResp
import com.velsatia.protoapi.common.ProductDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * PayPal's own checkout from the cart, asked of the shop: whether PayPal Express is offered, its
 * start (the PayPal page to send the customer to), and the account PayPal signs the customer in
 * with on return. Answers reach their callbacks on the main thread; a failed call gives error.
 * Calls still running when the lifecycle is destroyed answer no one.
 */
class PayPalRepository(lifecycle: Lifecycle) {
    private val scope = lifecycle.coroutineScope

    fun getPaypalExpress(offered: (Boolean) -> Unit, error: () -> Unit) =
        call<Boolean>(LitbVelaService.with().path(LitbApi.PAYPAL_EXPRESS_GET), { offered(it == true) }, error)

    fun fetchPayPalStart(
        totalAmount: String,
        products: List<ProductDTO>,
        success: (PayPalStandStartEntity?) -> Unit,
        error: () -> Unit,
    ) {
        val items = products.map { mapOf("productId" to it.productId, "productsKey" to it.productsKey, "qty" to it.qty, "skuCode" to it.skuCode) }
        val wrapper = LitbVelaService.with().path(LitbApi.PAYPAL_EXPRESS_START)
            .parameters(listOf("total_amount" to totalAmount, "products" to GsonUtils.getGsonInstance().toJson(items)))
        call(wrapper, success, error)
    }

    fun fetchPayPalDetailInfoV2(thirdTranscationId: String, success: (LoginFakeResp?) -> Unit, error: () -> Unit) {
        val wrapper = LitbVelaService.with().path(LitbApi.PAYPAL_EXPRESS_DETAIL_GET)
            .parameters(listOf("third_transcation_id" to thirdTranscationId))
        call<JsonObject>(wrapper, { info ->
            val text = { name: String -> info?.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty() }
            val account = LoginResp.newBuilder().setSessionKey(text("sessionKey")).setEmail(text("email"))
                .setPasswordPaypal(text("passwordPaypal")).setAddressId(text("addressId").toLongOrNull() ?: 0L)
            success(LoginFakeResp.newBuilder().setData(account).build())
        }, error)
    }

    /** Sends the call and hands its answer's info to success, or calls error. */
    private inline fun <reified T> call(wrapper: LitbRequestWrapper, crossinline success: (T?) -> Unit, crossinline error: () -> Unit) {
        scope.launch {
            val result = try {
                wrapper.asyncIO<BaseResultEntity<T>>()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                LogUtils.printException(throwable)
                null
            }
            if (result?.isSuccess == true) success(result.info) else error()
        }
    }
}
