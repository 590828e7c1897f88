/*
 * Pairs a key with a branch; for example, "a" and "b" give the featureKeyValue "a_b".
 */
package com.zalleren.android.uat

data class MsiteFeatureKeyEntity(val key: String, val branch: String) {
    val featureKeyValue: String
        get() = "${key}_${branch}"
}
