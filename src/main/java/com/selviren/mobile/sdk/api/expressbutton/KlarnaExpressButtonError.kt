package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Holds information about an error that occurred.
 *
 * @property [KlarnaExpressButtonErrorInvalidParams] the parameters of the button are not valid.
 * @property [KlarnaExpressButtonErrorRender] the button failed to render.
 */
data class KlarnaExpressButtonError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {
    /**
     * The constants are the values expected in name, so compare name against them rather than
     * against literal strings; renaming a value changes what callers match.
     */
    companion object {
        const val KlarnaExpressButtonErrorInvalidParams = "KlarnaExpressButtonErrorInvalidParams"
        const val KlarnaExpressButtonErrorRender = "KlarnaExpressButtonErrorRender"
    }
}
