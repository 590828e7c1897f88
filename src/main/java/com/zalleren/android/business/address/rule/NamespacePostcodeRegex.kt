package com.zalleren.android.business.address.rule

import com.zalleren.android.util.FileUtil

object NamespacePostcodeRegex {
    // Joins the stored postcode patterns (one per line) into one anchored alternation
    val regex: Regex
        get() {
            // Builds a new Regex from the stored list on every read, so cache it in a local if
            // used in a loop.
            return "^(${FileUtil.loadString("LITB.PAGE.PLACE_ORDERRemote_postal_code").replace("\n", "|")})\$".toRegex()
        }
}
