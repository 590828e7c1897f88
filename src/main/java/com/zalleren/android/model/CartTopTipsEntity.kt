package com.zalleren.android.model

import java.io.Serializable

/**
 * The tips shown at the top of the cart.
 */
class CartTopTipsEntity : Serializable
