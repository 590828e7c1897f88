/*
 * Shows a list of issuing banks in a RecyclerView, with a check mark on the selected bank. setData
 * preselects the given bank, wires the close icon to report null, and makes each row click move
 * the check mark and report that bank. The inner adapter keeps the selected index and binds each
 * row's checkbox by comparing it with the row position.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.DividerItemGoneLastDecorator
import com.zalleren.android.R
import com.velsatia.protoapi.cashdesk.BankInfo

class ChooseBankLayout : LinearLayout {

  private val creditAdapter: ChooseBankAdapter by lazy {
    ChooseBankAdapter()
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    inflate(context, R.layout.item_payment_support_credit_type, this)
    initEvent()
  }

  private fun initEvent() {
    findViewById<TextView>(R.id.tvLabel)?.apply {
      text = this@ChooseBankLayout.context.getString(R.string.please_select_your_issuing_bank)
    }
    findViewById<RecyclerView>(R.id.creditListView)?.also {
      it.addItemDecoration(
        DividerItemGoneLastDecorator(
          ContextCompat.getDrawable(it.context, R.drawable.shape_payment_divider)
        )
      )
      it.adapter = creditAdapter
    }
  }

  fun setData(list: List<BankInfo>?, bank: BankInfo?, dismissCallback: (BankInfo?) -> Unit) {
    findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
      dismissCallback(null)
    }
    // indexOf uses equals, so a null or unlisted bank gives -1 and no row is checked; for a list
    // [A, B, C] with bank B the index is 1.
    val selectPosition = list?.indexOf(bank) ?: -1
    // The close listener is already attached, so an empty list still lets the user dismiss.
    if (list.isNullOrEmpty()) return
    creditAdapter.addBankDatas(selectPosition, list)
    // Each call replaces the listener; the check mark moves before the callback receives the
    // tapped bank.
    creditAdapter.setOnItemClickListener { adapter, view, position ->
      creditAdapter.refreshPosition(position)
      dismissCallback(creditAdapter.data[position] as BankInfo)
    }
  }

  /**
   * 选择银行
   */
  inner class ChooseBankAdapter : BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_payment_credit_type_child) {
    /**
     * -1 means no row is checked.
     */
    private var selectPosition: Int = -1

    fun addBankDatas(selectPosition: Int, list: List<BankInfo>) {
      this.selectPosition = selectPosition
      setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: BankInfo) {
      val icon = holder.getView<ImageView>(R.id.ivCreditType)
      val bankName = holder.getView<TextView>(R.id.tvCreditType)
      val cbIcon = holder.getView<CheckBox>(R.id.cbCreditType)
      val isSelect = holder.adapterPosition == selectPosition
      // The bank icon is always hidden; each row shows only the name and checkbox.
      icon.visibility = View.GONE
      cbIcon.isChecked = isSelect
      bankName.text = item.bankName
    }

    fun refreshPosition(position: Int) {
      selectPosition = position
      // A full refresh redraws both the previously checked row and the newly checked one.
      notifyDataSetChanged()
    }
  }

}
