package com.zalleren.android.business.order.v2.returnorexchange

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.ui.widget.PhotoGridLayout

/**
 * The page of a return's logistics: its company, tracking number, return date, website and
 * photos, for the return request the intent names ("orderId", "requestId").
 */
open class ReturnRelatedInfoBaseActivity : BaseActivityV2() {

    protected val viewModel: ReturnOrExchangeViewModel by viewModels()

    /** The order and the return request the page is for. */
    val orderId: String get() = viewModel.orderId
    fun getRequestId(): Int = viewModel.requestId

    val ivSelectDate: View get() = findViewById(R.id.ivSelectDate)
    val tvReturnDateError: TextView get() = findViewById(R.id.tvReturnDateError)
    val tvLogisticsError: TextView get() = findViewById(R.id.tvLogisticsError)
    val tvWaybillNumberError: TextView get() = findViewById(R.id.tvWaybillNumberError)
    val tvSubmit: TextView get() = findViewById(R.id.tvSubmit)

    fun tvReturnDate(): TextView = findViewById(R.id.tvReturnDate)
    fun etLogisticsSide(): EditText = findViewById(R.id.etLogisticsSide)
    fun etWaybillNumber(): EditText = findViewById(R.id.etWaybillNumber)
    fun etLogisticsUrl(): EditText = findViewById(R.id.etLogisticsUrl)
    fun llUploadImg(): View = findViewById(R.id.llUploadImg)
    fun vLineUpLoadImg(): View = findViewById(R.id.vLineUpLoadImg)
    fun photoGridLayout(): PhotoGridLayout = findViewById(R.id.photoGridLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_related_info)
        viewModel.orderId = intent.getStringExtra("orderId").orEmpty()
        viewModel.requestId = intent.getIntExtra("requestId", 0)
        initView()
    }

    /** Sets up the page's views once its layout is in place. */
    open fun initView() {}
}
