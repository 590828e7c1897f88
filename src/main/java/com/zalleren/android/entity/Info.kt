package com.zalleren.android.entity

import java.io.Serializable

/**
 * The company information of the settings page: its policy pages.
 */
data class Info(
    var companyPolicies: List<Polices>? = null
) : Serializable
