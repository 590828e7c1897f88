/*
 * Inflates the new-coupon layout and, on bind, asks the embedded coupon view to fetch its data.
 * The bind passes callbacks that resize the coupon view and send analytics events. Both resizing
 * callbacks go through showLayoutHeight, which sets the height in the view's layout params and
 * then requests a layout.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.ui.view.coupon.HomeCouponView

class HomeNewCouponCard constructor(
    context: Context,
    private val attrs : AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_new_coupon, this, true)
    }

    // Expands the view to wrap its content, or collapses it to 1px.
    private fun showLayoutHeight(view: View, bool : Boolean) {
        val layoutParams = view.layoutParams
        layoutParams.height = if (bool) ViewGroup.LayoutParams.WRAP_CONTENT else 1
        view.layoutParams = layoutParams
        // Asks for a new layout pass so the changed height is applied.
        view.requestLayout()
    }
    fun bindNewCoupon(item: HomeFloorEntity, categoryName: String, tabPosition: Int) {

        val view = findViewById<HomeCouponView>(com.miniinthebox.android.R.id.couponView)
        // The first lambda expands the view and logs SHOW, the second collapses it to 1px, and the
        // trailing one logs CLICK. Both events use the same category, tab position, template sort
        // and template id, so only the action differs.
        view.fetchCouponData(true, {
            showLayoutHeight(view, true)
            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserCouponEvent(
                    categoryName,
                    tabPosition,
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.SHOW
            )
        }, {
            showLayoutHeight(view, false)
        }) {
            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserCouponEvent(
                    categoryName,
                    tabPosition,
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.CLICK
            )
        }
    }
}
