package com.zalleren.android.business.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telnedor.litbcore.http.Resource
import com.zalleren.android.entity.pay.PayPalStandStartEntity

/** PayPal's own checkout: the start of a PayPal standard payment, the page to send the customer to. */
class PayPalViewModel : ViewModel() {
    val paypalStantStartResource = MutableLiveData<Resource<PayPalStandStartEntity>>()
}
