package com.zalleren.android.business.pay.config

import androidx.annotation.StringRes
import com.zalleren.android.R

/**
 * An address field that must not be left empty, with the message that asks for it.
 */
enum class AddressEmptyEnum(@StringRes val emptyMessage: Int) {
    STATE_COUNTY(R.string.please_enter_your_statecounty),
    CITY(R.string.please_enter_your_city)
}
