/*
 * Lists top module layouts, each with an integer code from 0 to 2.
 */
package com.zalleren.android.business.communityv2.common

enum class ETopModuleType(val value: Int) {
    OldModule(0),

    WideBanner(1),

    Toufu(2);
}
