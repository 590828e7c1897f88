package com.selviren.mobile.sdk.core.javascript

import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil

/**
 * Action found in the message payload
 */
val Map<String, String>.action: String?
    get() = get("action")

/**
 * Approved state found in the message payload
 */
val Map<String, String>.approved: Boolean?
    get() = get("approved")?.toBoolean()

/**
 * Authorization token found in the message payload.
 * Empty string considered as null.
 */
val Map<String, String>.authorizationToken: String?
    get() = get("authorizationToken")?.let { if (it.isNotEmpty()) it else null }

/**
 * Error found in the message payload
 */
internal val Map<String, String>.error: String?
    get() = get("error")

/**
 * Message found in the message payload
 */
val Map<String, String>.message: String?
    get() = get("message")

/**
 * Finalize required state found in the message payload
 */
val Map<String, String>.finalizeRequired: Boolean?
    get() = get("finalizeRequired")?.toBoolean()

/**
 * Show form state found in the message payload
 */
internal val Map<String, String>.showForm: Boolean?
    get() = get("showForm")?.toBoolean()

/**
 * Invalid fields found in the message payload, parsed from a JSON array
 */
val Map<String, String>.invalidFields: List<String>?
    get() = get("invalidFields")?.let {
        // A malformed or non-array value is caught here, so the getter returns null instead of
        // throwing; a missing key also yields null without logging.
        try {
            // For example "[\"email\",\"phone\"]" becomes a two-item list.
            ParserUtil.gson.fromJson(it, Array<String>::class.java).toList()
        } catch (exception: Throwable) {
            // The exception itself is not logged, only a fixed message.
            logError("Failed to parse invalid field")
            null
        }
    }

/**
 * Value indicating if certain actions are fatal or not. Default is true.
 */
val Map<String, String>.isFatal: Boolean
    get() = get("isFatal")?.toBoolean() ?: true

/**
 * Value indicating if the message is public or not. Default is false.
 */
val Map<String, String>.isPublic: Boolean
    get() = get("isPublic")?.toBoolean() ?: false
