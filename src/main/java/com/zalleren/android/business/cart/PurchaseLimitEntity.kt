package com.zalleren.android.business.cart

import java.io.Serializable

/**
 * One result of the cart's purchase-limit check (/cartstore/checkPurchaseLimit).
 */
class PurchaseLimitEntity : Serializable
