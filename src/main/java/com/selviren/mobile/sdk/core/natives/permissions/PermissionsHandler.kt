package com.selviren.mobile.sdk.core.natives.permissions

/**
 * A part of a component that can ask the customer for runtime permissions.
 */
internal interface PermissionsHandler {
    fun canHandlePermissions(): Boolean

    fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback)
}

/**
 * Gets whether every permission asked for is granted.
 */
internal fun interface PermissionsResultCallback {
    fun onResult(granted: Boolean)
}
