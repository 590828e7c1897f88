/*
 * Hides the router's loading indicator, then runs the wrapped jump.
 */
package com.zalleren.android.common.router

internal class CashierHideLoadingJump(private val jumpAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        LitbRouter.hideLoading()
        jumpAction.invoke()
    }
}
