/*
 * Creates a new, empty MutableLiveData for a Boolean Resource on every invoke call.
 */
package com.zalleren.android.business.product.services

import androidx.lifecycle.MutableLiveData
import com.telnedor.litbcore.http.Resource

internal object FreeVipResourceFactory : Function0<MutableLiveData<Resource<Boolean>>> {
    override fun invoke() = MutableLiveData<Resource<Boolean>>()
}
