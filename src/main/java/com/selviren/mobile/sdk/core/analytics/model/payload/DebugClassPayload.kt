package com.selviren.mobile.sdk.core.analytics.model.payload

/**
 * A simple payload for the DebugClass which holds the class name as the event parameter
 */
internal data class DebugClassPayload(
    val className: String?,
) : AnalyticsPayload {
    override val type: String = "debugClass"

    /**
     * The single key keeps a null class name as a null value rather than dropping it, so the entry
     * is always present.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "className" to className
        )
    }

    companion object {
        fun create(className: String?): DebugClassPayload {
            return DebugClassPayload(className)
        }
    }
}
