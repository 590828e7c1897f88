package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains successful authorization information after a user logs in.
 * @property accessToken Access Token for the user that has just logged in.
 * @property authenticationToken Authentication token for the login; may be null.
 * @property recentlyGrantedPermissions Set of permissions that have been granted by the user.
 * @property recentlyDeniedPermissions Set of permissions that were requested but have not been
 * granted.
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
