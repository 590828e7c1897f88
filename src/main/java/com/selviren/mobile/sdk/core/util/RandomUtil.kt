package com.selviren.mobile.sdk.core.util

import java.security.SecureRandom
import java.util.UUID

/**
 * Random values for the sign-in session's nonce and state.
 */
object RandomUtil {
    private val random = SecureRandom()

    fun generateRandomValue(): UUID {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        return UUID.nameUUIDFromBytes(bytes)
    }
}
