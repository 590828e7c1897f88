package com.zalleren.android.ui.widget

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.zalleren.android.model.CartEntity

/**
 * Popup of the coupons the cart can use; a tap outside closes it and tells the listener.
 */
open class UseCouponPopupWindow(
    activity: Activity,
    private val listener: OnItemClickListener?,
    coupons: List<*>?,
    cartEntity: CartEntity?
) : PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface OnItemClickListener {
        fun onCloseBtnClick()

        fun onClickCoupon(position: Int)
    }

    init {
        isOutsideTouchable = true
        setOnDismissListener { listener?.onCloseBtnClick() }
    }
}
