package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Answers of the checkout pages.
 */
public class CheckOut implements Serializable {

    /** The order placed by a successful checkout. */
    public static class CheckoutSuccessDetail implements Serializable {
        public SuccessDetail checkout_success_detail;
    }

    /** The ids of the order placed and of the pre-order it came from. */
    public static class SuccessDetail implements Serializable {
        public String order_id;
        public String pre_order_id;
    }

    /** An answer that only hands control back to the page (no order details). */
    public static class CallbackModel implements Serializable {
    }
}
