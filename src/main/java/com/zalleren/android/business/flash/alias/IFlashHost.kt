package com.zalleren.android.business.flash.alias

/** The page that hosts the flash sale lists; a list reports whether the session timer may show. */
interface IFlashHost {
    fun childScrollStatus(status: Boolean)
}
