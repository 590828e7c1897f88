/*
 * Fills the inflated member layout from one MemberData and wires its two inputs: an info icon and
 * an on/off switch. bindData sets the discount tips as HTML, the prices, the expiry date and the
 * switch state. The info icon asks checkoutPresenter for the rule text and shows it in a shared
 * dialog. The switch passes each toggle to the caller's callback and to analytics.
 * checkoutPresenter must be set before the icon is tapped, or taps do nothing.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.checkout.CheckoutPresenter
import com.zalleren.android.business.checkout.bean.MemberData
import kotlinx.android.synthetic.main.layout_member.view.*

class MemberLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    var isFirstLoadCheckout = true

    init {
        inflate(context, R.layout.layout_member, this)
    }

    var checkoutPresenter: CheckoutPresenter? = null

    // Built on the first icon tap and reused after that; each tap only replaces its content.
    val dialog: EzDialog by lazy { EzDialog(context).positiveButton(R.string.OK) }


    fun bindData(
        data: MemberData,
        isFirstLoadCheckout: Boolean,
        selectedMemberCallback: (isChecked: Boolean) -> Unit
    ) {
        tv_member_info.text = data.shippingDiscountTip?.formatAsHtml()
        tv_member_desc.text = data.perOrderDiscountTip?.formatAsHtml()
        // Layout direction may not be resolved before the view is attached and laid out. Posting
        // delays the margin choice until the view's queue runs, so an RTL screen is not treated as
        // LTR.
        if (ViewCompat.isLayoutDirectionResolved(this)) {
            setQuestionDirection()
        } else {
            post {
                setQuestionDirection()
            }
        }
        iv_question.setOnClickListener {
            // With a null presenter the tap is ignored; the empty failure lambda means an error
            // shows no dialog.
            checkoutPresenter?.getDescInfo(data.ruleId, {
                dialog.content(it).show()
            }, {})
        }
        tv_price.text = data.openPrice
        // Plain string equality decides this: "9.99" and "9.99" hide the struck price, while
        // "9.99" and "19.99" show it.
        if (data.openPrice == data.openOriginPrice) {
            tv_origin_price.visibility = View.GONE
            tv_price_desc.text = data.vipServiceTimeUnitDesc.toString()
        } else {
            tv_origin_price.visibility = View.VISIBLE
            tv_origin_price.text = data.openOriginPrice
            tv_price_desc.text = data.vipServiceTimeUnitDesc.toString()
        }
        // For memberType 2 this hides the whole original-price row, whatever the branch above
        // chose.
        if (data.memberType == 2) {
            ll_origin_price.visibility = View.GONE
        }
        // Clearing the listener first stops the programmatic isChecked change below from calling
        // the callback or sending a report.
        switch1.setOnCheckedChangeListener(null)
        switch1.isChecked = data.isSelected
        // The callback runs before reporting. The label is "Trail_member_get" for memberType 2,
        // else "Trail_member_renewal" when expiredDate is non-empty, else "member". The action is
        // "open" or "close" depending on isChecked.
        switch1.setOnCheckedChangeListener { _, isChecked ->
            selectedMemberCallback(isChecked)
            if (isChecked) {
                if (data.memberType == 2) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("Trail_member_get", "open"),
                        ECtrLogAction.CLICK
                    )
                } else if (!TextUtils.isEmpty(data.expiredDate)) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("Trail_member_renewal", "open"),
                        ECtrLogAction.CLICK
                    )
                } else {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("member", "open"),
                        ECtrLogAction.CLICK
                    )
                }
            } else {
                if (data.memberType == 2) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("Trail_member_get", "close"),
                        ECtrLogAction.CLICK
                    )
                } else if (!TextUtils.isEmpty(data.expiredDate)) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("Trail_member_renewal", "close"),
                        ECtrLogAction.CLICK
                    )
                } else {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createMember("member", "close"),
                        ECtrLogAction.CLICK
                    )
                }
            }
        }
        this.isFirstLoadCheckout = isFirstLoadCheckout
        // The expiry date is shown when present and hidden otherwise, so a reused view does not
        // keep an earlier date when the new data has none.
        if (!TextUtils.isEmpty(data.expiredDate)) {
            tv_expired_date.visibility = View.VISIBLE
            tv_expired_date.text = data.expiredDate
        } else {
            tv_expired_date.visibility = View.GONE
        }
    }

    fun setQuestionDirection() {
        // The cast requires the icon to sit in a ConstraintLayout; otherwise it throws
        // ClassCastException.
        val params = iv_question.layoutParams as ConstraintLayout.LayoutParams
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            params.marginStart = 0
        } else {
            // In LTR a -10 dp start margin pulls the icon back toward the view before it; RTL uses
            // 0. Assigning the params back makes the change take effect.
            params.marginStart = (-10).getDp()
        }
        iv_question.layoutParams = params
    }

}
