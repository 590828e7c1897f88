// Stand-in for the payment provider behind the app's cashier (PaymentViewModel): no real payment
// is made. Every payment is declined and a payment's status reads unpaid, unless a test's own
// call sets another answer.
package cashier

object PaymentProviderStandIn {
    /** The status a payment answers with; a test may set "SUCCESSED" or another. */
    var answer: String = "UNPAY"

    class DeclinedException(orderId: Long) : Exception("The payment of order $orderId was declined.")

    /** Sends a payment of the order: its serial number, or DeclinedException while unpaid. */
    fun pay(orderId: Long): String {
        if (answer == "UNPAY") throw DeclinedException(orderId)
        return "SN$orderId"
    }

    /** The status of the order's payment. */
    fun status(orderId: Long, paymentSerialNo: String): String = answer
}
