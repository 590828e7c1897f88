/*
 * Builds Google Pay request JSON from model objects serialized with Gson and sends it through one
 * shared, lazily created production PaymentsClient. fetchCanUseGooglePay sends a card-only
 * readiness request with the supported auth methods and networks, and reports a Boolean to the
 * callback, or false on ApiException. getLoadPaymentDataTask adds a gateway tokenization spec, the
 * price as transaction info and the flavor-based merchant name, then returns the loadPaymentData
 * task for the caller to handle. The client is built from BoxApplication's instance on first use,
 * so that instance must exist before either public call.
 */
package com.zalleren.android.business.pay

import com.telnedor.litbcore.utils.LogUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.zalleren.android.BuildConfig
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.pay.GooglePayRequestModel.GooglePaymentMethod
import com.zalleren.android.business.pay.GooglePayRequestModel.GooglePayTransactionInfo
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.util.GsonUtils

class GooglePaymentUtils private constructor() {
    /**
     * Built on first access rather than at construction; Kotlin's default lazy is synchronized, so
     * concurrent first calls get the same client.
     */
    private val paymentsClient: PaymentsClient by lazy {
        createPaymentsClient()
    }

    companion object {
        /**
         * Every caller reads the holder's single instance, so all of them share one
         * PaymentsClient.
         */
        val INSTANCE = SingleHolder.instance
    }

    class SingleHolder {
        companion object {
            val instance = GooglePaymentUtils()
        }
    }

    private fun createPaymentsClient(): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
            .build()
        // Uses the application instance as context, so the client does not hold a reference to any
        // activity.
        return Wallet.getPaymentsClient(BoxApplication.getInstance(), walletOptions)
    }

    /**
     * Returns a one-element list: a card method that carries the allowed auth methods and networks
     * together with the gateway tokenization spec.
     */
    private fun getAllowedPaymentMethods(
        gatewayMerchantId: String,
        gateway: String
    ): MutableList<GooglePaymentMethod> {
        val allowedCardAuthMethods = GooglePaymentMethod.GooglePaymentMethodParameters(
            Constants.SUPPORTED_METHODS,
            Constants.SUPPORTED_NETWORKS
        )

        val googlePayTokenSpecification = GooglePaymentMethod.GooglePayTokenSpecification(
            parameters = GooglePaymentMethod.GooglePayTokenSpecification.GooglePayTokenSpecificationParameters(
                gateway,
                gatewayMerchantId
            )
        )

        return mutableListOf(
            GooglePaymentMethod(
                googlePaymentMethodParameters = allowedCardAuthMethods,
                tokenSpecification = googlePayTokenSpecification
            )
        )
    }

    /**
     * The gateway and merchant id go only into the tokenization spec; the price goes only into the
     * transaction info.
     */
    private fun getPaymentDataRequest(price: Double, gatewayMerchantId: String, gateway: String): String {

        val googlePayRequestModel = GooglePayRequestModel(
            allowedPaymentMethods = getAllowedPaymentMethods(gatewayMerchantId, gateway),
            transactionInfo = getTransactionInfo(price),
            merchantInfo = GooglePayRequestModel.GooglePayMerchantInfo(
                Constants.merchantInfo
            )
        )


        return GsonUtils.getGsonInstance().toJson(googlePayRequestModel)
    }

    /**
     * The Double is passed through toString with no currency formatting, so 9.99 becomes "9.99"
     * and 10.0 becomes "10.0".
     */
    private fun getTransactionInfo(price: Double): GooglePayTransactionInfo {
        return GooglePayTransactionInfo(
            price.toString()
        )
    }

    /**
     * Uses the same methods and networks as the payment request. It omits the tokenization spec
     * and transaction info, leaving those to the model's defaults.
     */
    private fun isReadyToPayJson(): String {
        // 支持的卡授权方式及卡组织
        val googlePaymentMethodParameters =
            GooglePaymentMethod.GooglePaymentMethodParameters(
                allowedAuthMethods = Constants.SUPPORTED_METHODS,
                allowedCardNetworks = Constants.SUPPORTED_NETWORKS
            )

        val basicCardPaymentMethod = GooglePaymentMethod(
            googlePaymentMethodParameters = googlePaymentMethodParameters
        )

        val ready2PayRequest =
            GooglePayRequestModel(
                allowedPaymentMethods = mutableListOf(basicCardPaymentMethod),
                merchantInfo = GooglePayRequestModel.GooglePayMerchantInfo(
                    Constants.merchantInfo
                )
            )

        return GsonUtils.getGsonInstance()
            .toJson(ready2PayRequest)
    }

    fun fetchCanUseGooglePay(result: (Boolean) -> Unit) {
        //检测当前是否有支付权限
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson())
        // The call returns at once; the result arrives later in the completion listener.
        val task = paymentsClient.isReadyToPay(request)
        // The listener runs after the task finishes, so the callback is called after
        // fetchCanUseGooglePay has already returned.
        task.addOnCompleteListener { completedTask ->
            try {
                // Passing ApiException::class.java makes getResult rethrow that failure type, so
                // the catch below handles it; other exception types are not caught here.
                val canUsePay = completedTask.getResult(ApiException::class.java)
                result.invoke(canUsePay)
            } catch (exception: ApiException) {
                LogUtils.d("Google Pay", "Not support Google Pay")
                result.invoke(false)
            }
        }

    }

    /**
     * Returns the task without waiting for it, and the caller handles its PaymentData. If no
     * gateway is given, "checkoutltd" is used.
     */
    fun getLoadPaymentDataTask(price: Double, gatewayMerchantId: String, gateway: String = "checkoutltd"): Task<PaymentData> {
        val request = PaymentDataRequest.fromJson(getPaymentDataRequest(price, gatewayMerchantId, gateway))
        return paymentsClient.loadPaymentData(request)
    }

    object Constants {
        /**
         * The readiness check and the payment request both use this list, so a network changed
         * here changes both.
         */
        val SUPPORTED_NETWORKS = mutableListOf(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "VISA"
        )

        val SUPPORTED_METHODS = mutableListOf(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS"
        )

        /**
         * Production is fixed for every flavor and build type; nothing in this object selects the
         * test environment.
         */
        val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
        /**
         * Any flavor not matched falls back to Zalleren as the merchant name.
         */
        val merchantInfo =  if (ProductFlavorsType.ZALLEREN.type == BuildConfig.FLAVOR) {
            "Zalleren"
        } else if(ProductFlavorsType.MINI.type == BuildConfig.FLAVOR){
            "Miniinthebox"
        } else if(ProductFlavorsType.EECHIC.type == BuildConfig.FLAVOR){
            "Eechic"
        }else { "Zalleren"}
    }
}
