/*
 * Shows a list of payment currencies in a RecyclerView, marks one as selected, and reports the
 * user's choice or a close tap through a callback. The constructor inflates the layout and
 * attaches the adapter once. setData then fills the rows, sets the pre-selected row and decides
 * whether a warning line is shown. The adapter's selected position is its only state, and the
 * click listener set in setData updates it before passing the picked item to the callback.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.DividerItemGoneLastDecorator
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.velsatia.protoapi.common.CurrencyDTO

class PayCurrencyLayout : LinearLayout {
    private val currencyAdapter by lazy {
        PaymentCurrencyAdapter()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.item_payment_support_currency, this)
        initEvent()
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.currencyListView)?.apply {
            addItemDecoration(DividerItemGoneLastDecorator(ContextCompat.getDrawable(context, R.drawable.shape_payment_divider)))
            adapter = currencyAdapter
        }
    }

    fun setData(
        currencyList : List<CurrencyDTO>?,
        selectedCurrencyDTO: CurrencyDTO?,
        dismissCallback : Function1<CurrencyDTO?, Unit>,
    ) {
        findViewById<AppCompatTextView>(R.id.tvCurrencyTips)?.visibility = GONE
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener { dismissCallback.invoke(null) }

        // Matches by equality, not by code: for list [USD, EUR] and selected EUR this gives 1,
        // while a null list or no match gives -1 and no row is checked.
        val index = currencyList?.indexOfFirst { it == selectedCurrencyDTO } ?: -1
        val currentCurrency = AppInfoManager.getInstance().currency
        // With no match, the warning appears only when the app's current currency code is also
        // absent from the list; if that currency is found, the warning stays hidden and still no
        // row is checked.
        if (index == -1) {
            val currencyDTO: CurrencyDTO? = currencyList?.find { it.code == currentCurrency }
            if (currencyDTO == null) {
                findViewById<AppCompatTextView>(R.id.tvCurrencyTips)?.visibility = VISIBLE
                val s = context.getString(R.string.s_is_not_accepted_by_this_payment_method__please_select_another_currency)
                // The warning names the selected currency's title when it has one, else the app
                // currency code; e.g. no selection and app currency GBP not in the list formats
                // the message with GBP.
                if (selectedCurrencyDTO?.title.isNullOrEmpty()){
                    findViewById<AppCompatTextView>(R.id.tvCurrencyTips).text = String.format(s, currentCurrency)
                }else{
                    findViewById<AppCompatTextView>(R.id.tvCurrencyTips).text = String.format(s, selectedCurrencyDTO?.title)
                }
            }
        }
        // A null or empty list leaves the adapter's earlier rows and listener unchanged.
        if (!currencyList.isNullOrEmpty()) {
            currencyAdapter.setCurrencyData(index, currencyList)
            currencyAdapter.setOnItemClickListener { _, _, position ->
                currencyAdapter.refreshPosition(position)
                dismissCallback.invoke(currencyAdapter.data[position])
            }
        }
    }


    inner class PaymentCurrencyAdapter :
        BaseQuickAdapter<CurrencyDTO, BaseViewHolder>(R.layout.item_payment_currency_child) {

        /**
         * -1 means no row is checked; kept as an adapter position so convert can compare it
         * directly.
         */
        private var selectPosition: Int = -1

        override fun convert(holder: BaseViewHolder, item: CurrencyDTO) {
            val currencyTv = holder.getView<AppCompatTextView>(R.id.tvCurrency)
            val cbPaymentChild = holder.getView<AppCompatCheckBox>(R.id.cbCurrency)
            cbPaymentChild.isChecked = holder.adapterPosition == selectPosition
            currencyTv.text = item.symbolLeft.toString() + "    " + item.code
        }

        /**
         * Rebinds every row so the previously checked box is cleared as well as the new one set.
         */
        fun refreshPosition(position: Int) {
            selectPosition = position
            notifyDataSetChanged()
        }

        /**
         * The position is set before the data so the first bind already sees it.
         */
        fun setCurrencyData(index: Int,list: List<CurrencyDTO>) {
            selectPosition = index
            setNewInstance(list.toMutableList())
        }
    }
}
