package com.zalleren.android.ui.activity

import android.os.Bundle
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.selectFragment.SelectCountryBottomSheetFragment

/**
 * Country picker screen of the side menu: it shows the address flow's country sheet.
 */
open class CountrySelectActivity : BaseActivityV2() {

    /**
     * Told by the index letter column which letter (and its section index) is touched, and when
     * the finger lifts.
     */
    interface OnTouchLetterChangeListener {
        fun onTouchLetterChange(letter: String?, pos: Int)

        fun onTouchLetterUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            SelectCountryBottomSheetFragment(AddressPresenter(lifecycle))
                .show(supportFragmentManager, "select_country")
        }
    }
}
