/*
 * Reuses the form page from ReturnRelatedInfoBaseActivity, locking its inputs and filling them
 * from one logistics request.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.ui.widget.PictureItem
import kotlinx.coroutines.launch

/** The logistics given for a return request, to read: the page of the form, its fields locked. */
class ReturnRelatedInfoViewActivity : ReturnRelatedInfoBaseActivity() {

    override fun initView() {
        // Runs from the base onCreate after orderId and requestId are set on the view model, which
        // the request below reads.
        super.initView()
        listOf(etLogisticsSide(), etWaybillNumber(), etLogisticsUrl()).forEach { it.isEnabled = false }
        ivSelectDate.visibility = View.GONE
        tvSubmit.visibility = View.GONE
        lifecycleScope.launch {
            // A failed or empty answer leaves the locked fields blank; the coroutine ends with the
            // activity's lifecycle.
            val info = runCatching { viewModel.getReturnLogisticsInfo() }.getOrNull() ?: return@launch
            etLogisticsSide().setText(info.logisticsSide)
            etWaybillNumber().setText(info.waybillNumber)
            etLogisticsUrl().setText(info.logisticsWebsite)
            tvReturnDate().text = info.returnDate
            // The upload area is made visible only when pictures came back.
            if (!info.pictures.isNullOrEmpty()) {
                llUploadImg().visibility = View.VISIBLE
                photoGridLayout().pictureLimit = info.pictures.size
                photoGridLayout().addPictures(info.pictures.map { PictureItem(it) }.toMutableList())
            }
        }
    }
}
