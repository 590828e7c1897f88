package com.zalleren.android.match

object MatchInterfaceFactory {
    /** Test servers instead of the live ones (plain http). */
    @JvmField
    var DEBUG = false

    private val matchInterface = MatchInterface()

    @JvmStatic
    fun getMatchInterface(): MatchInterface = matchInterface
}
