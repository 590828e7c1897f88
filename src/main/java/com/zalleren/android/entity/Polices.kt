package com.zalleren.android.entity

import java.io.Serializable

/**
 * A company policy page listed in the settings: its name and link.
 */
data class Polices(
    var entryName: String? = null,
    var entryLink: String? = null
) : Serializable
