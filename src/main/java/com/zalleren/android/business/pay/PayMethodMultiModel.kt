package com.zalleren.android.business.pay

import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO

/**
 * A payment method offered for an order (PaymentExt's mapper); its kind picks the layout that
 * PaymentLayout shows it with.
 */
sealed class PayMethodMultiModel {
    var payMethodInfo: PayNameDTO? = null
    var cardList: List<CardTypeDTO>? = null
    var orderInfo: OrderInfoDTO? = null
}

/** A method paid on its provider's page or by ticket (PayPal, OXXO, COD...). */
class PayMethodNormalModel : PayMethodMultiModel()

/** Klarna's methods. */
class PayMethodKlarnaModel : PayMethodMultiModel()

/** A card typed in the app. */
class PayMethodCreditModel : PayMethodMultiModel()

/** A card typed in the provider's frame. */
class PayMethodCreditIframeModel : PayMethodMultiModel()

/** A card paid in instalments. */
class PayMethodCreditInstallmentsModel : PayMethodMultiModel() {
    var installments: List<CalculateInstallmentDTO>? = null
}

/** Google Pay, with what its payment sheet is asked for. */
class PayMethodGooglePayModel(val paymentInfo: GooglePaymentInfo?) : PayMethodMultiModel()

/** The amount and gateway of a Google Pay payment. */
data class GooglePaymentInfo(val price: Double, val gatewayId: String, val gatewayMerchantId: String)
