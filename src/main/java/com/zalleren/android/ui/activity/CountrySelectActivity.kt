package com.zalleren.android.ui.activity

import android.os.Bundle
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.selectFragment.SelectCountryBottomSheetFragment
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.Country
import com.zalleren.android.util.AppUtil
import org.greenrobot.eventbus.EventBus

/**
 * Country picker screen of the side menu, the settings and sign-in: it shows the address flow's
 * country sheet; the country picked becomes the app's country and the screen closes.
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
            val presenter = AddressPresenter(lifecycle)
            // the sheet opens on the app's country, and shows its pages once that country's info is in
            presenter.selectCountry = AppInfoManager.getInstance().currentCountry?.mapper()
            presenter.addOnStateChangeListener(object : AddressPresenter.OnAddressChangeListener {
                override fun onCountryChange(country: Country) {
                    AppUtil.changeAppCountry(this@CountrySelectActivity, country.country_id, country.country_name, true)
                    EventBus.getDefault().post(BusEvent(BusEvent.BUSEVENT_MSG_COUNTRY_CHANGED))
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onStateChange(state: StateProvinceRegion) {}

                override fun onCityChange(city: City) {}

                override fun onAreaChange(area: Area) {}
            })
            SelectCountryBottomSheetFragment(presenter).show(supportFragmentManager, "select_country")
            presenter.getCountryCascadeInfo {}
        }
    }
}
