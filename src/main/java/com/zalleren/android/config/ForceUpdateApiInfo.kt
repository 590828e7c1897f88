/*
 * Pairs an api value with its miniAndroidVersion string; holds no logic.
 */
package com.zalleren.android.config

data class ForceUpdateApiInfo(
    val api: String,
    val miniAndroidVersion: String
)
