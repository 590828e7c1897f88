/*
 * Wraps the list of ForceUpdateApiInfo entries; a plain data holder.
 */
package com.zalleren.android.config

data class ForceUpdateEntity(
    val apiList: List<ForceUpdateApiInfo>
)
