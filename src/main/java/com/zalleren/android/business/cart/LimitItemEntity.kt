package com.zalleren.android.business.cart

import java.io.Serializable

/**
 * A cart item sent to /cartstore/batchUpdate when its quantity is brought back under a purchase
 * limit.
 */
class LimitItemEntity : Serializable
