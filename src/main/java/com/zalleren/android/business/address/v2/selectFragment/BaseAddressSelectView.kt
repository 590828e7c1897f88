/*
 * Abstract FrameLayout base for address pickers. Its init calls initView before subclass
 * properties and init blocks run, so implementations must cope with unset fields.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalleren.android.business.address.v2.AddressPresenter

abstract class BaseAddressSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    constructor(context: Context, presenter: AddressPresenter) : this(context, null) {

    }

    abstract fun initView()
}
