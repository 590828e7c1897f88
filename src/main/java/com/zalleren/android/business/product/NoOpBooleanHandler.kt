package com.zalleren.android.business.product

/**
 * (Boolean) -> Unit callback that does nothing.
 */
object NoOpBooleanHandler : (Boolean) -> Unit {
    /**
     * Used where a Boolean callback is required but no reaction is wanted.
     */
    override fun invoke(value: Boolean) { }
}
