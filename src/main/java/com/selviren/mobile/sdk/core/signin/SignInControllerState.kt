/*
 * Defines three controller states, each with a string name. Auth and TokenExchange carry the
 * session data they were built with, which may be null, and Idle carries none.
 */
package com.selviren.mobile.sdk.core.signin

/**
 * Sign in controller states.
 **/
internal sealed class SignInControllerState(val name: String, val sessionData: SignInSessionData?) {
    companion object {
        const val IDLE = "idle"
        const val AUTH = "auth"
        const val TOKEN_EXCHANGE = "tokenExchange"
    }

    object Idle : SignInControllerState(name = IDLE, null)
    class Auth(sessionData: SignInSessionData?) : SignInControllerState(name = AUTH, sessionData)
    class TokenExchange(sessionData: SignInSessionData?) : SignInControllerState(name = TOKEN_EXCHANGE, sessionData)
}
