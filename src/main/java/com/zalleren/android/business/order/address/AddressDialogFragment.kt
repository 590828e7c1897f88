/*
 * Full-screen dialog that lists address rows and section rows in one RecyclerView and lets the
 * user pick a single address. The caller hands over the rows and a callback through bindData.
 * Tapping an available, unchecked address moves the check mark to it, closes the dialog and then
 * passes that row's address to the callback. The list height is capped relative to the screen.
 * dataList is pushed to the adapter from both bindData and initView, so rows bound before or after
 * the view exists are both shown.
 */
package com.zalleren.android.business.order.address

import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.business.order.address.providers.AddressItemProvider
import com.zalleren.android.business.order.address.providers.AddressSectionItemProvider
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.velsatia.protoapi.address.Address

class AddressDialogFragment : BaseFullScreenDialog() {

    /**
     * Created with the fragment rather than in initView, so bindData can fill it before the view
     * is built.
     */
    private val rvAdapter = InnerRvAdapter()
    /**
     * Holds the rows from the last bindData; initView pushes it to the adapter again once the
     * RecyclerView exists.
     */
    private val dataList: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * Replaced on every bindData; while null, a tap still moves the check mark and closes the
     * dialog, but nothing is notified.
     */
    private var onItemAddressClick: ((address: Address?) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_address_list_layout

    /**
     * Replaces the earlier rows and callback rather than adding to them; an empty list leaves the
     * dialog with no rows.
     */
    fun bindData(list: List<MultiItemEntity>, onAddressChanged: (Address?) -> Unit) {
        dataList.clear()
        onItemAddressClick = onAddressChanged
        if (list.isNotEmpty()) {
            dataList.addAll(list)
        }
        rvAdapter.setList(dataList)
    }

    override fun initView(contentView: View) {
        // The state-loss variant lets a tap dismiss the dialog even after the host has saved its
        // state, without throwing.
        contentView.findViewById<View>(R.id.v_convert)?.setOnClickListener { dismissAllowingStateLoss() }
        contentView.findViewById<ImageView>(R.id.btn_close)?.let { ivClose ->
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            ivClose.setImageDrawable(ContextCompat.getDrawable(ivClose.context, R.drawable.ic_dialog_close)?.apply {
                // Bounds are set to the drawable's minimum size before it is tinted grey.
                setBounds(0, 0, minimumWidth, minimumHeight)
                setTint(ContextCompat.getColor(ivClose.context, R.color.color_CCCCCC))
            })
        }

        contentView.context.let { ctx ->
            // limit the list to 80% of the screen height minus 50dp
            val maxHeight = (ctx.getScreenHeight() * 0.8).toInt() - 50.getDp()
            val cl = contentView.findViewById<ConstraintLayout>(R.id.cl_container)
            ConstraintSet().also {
                // Cloning the current constraints keeps the rest of the layout, so only the list's
                // height limits change.
                it.clone(view!!.findViewById<ConstraintLayout>(R.id.cl_container))
                it.constrainMaxHeight(R.id.rv_address, maxHeight)
                it.constrainMinHeight(R.id.rv_address, maxHeight / 2)
                TransitionManager.beginDelayedTransition(cl)
                it.applyTo(cl)
            }
        }

        contentView.findViewById<RecyclerView>(R.id.rv_address)?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Without an item animator, the notifyItemChanged calls below swap the check marks
            // without a flash.
            rv.itemAnimator = null
            rvAdapter.setOnItemClickListener { _, _, position ->
                val provider = rvAdapter.getItemOrNull(position)
                when (provider) {
                    is AddressItemInfo -> {
                        // Section rows, unavailable rows and the row that is already checked
                        // ignore taps.
                        if (provider.available && !provider.checked) {
                            // Clears every other checked available row, so at most one address
                            // stays checked.
                            rvAdapter.data.forEachIndexed { index, iProvider ->
                                if (iProvider is AddressItemInfo) {
                                    if (iProvider.available && iProvider.checked) {
                                        iProvider.checked = false
                                        rvAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                            provider.checked = true
                            rvAdapter.notifyItemChanged(position)
                            // The dialog is dismissed before the callback runs.
                            dismissAllowingStateLoss()
                            onItemAddressClick?.invoke(provider.address)
                        }
                    }
                }
            }
            rv.adapter = rvAdapter
        }
        rvAdapter.setList(dataList)
    }

    inner class InnerRvAdapter : BaseProviderMultiAdapter<MultiItemEntity>() {
        init {
            // Providers are keyed by the enum ordinals, so ADDRESS rows use view type 0 and
            // SECTION rows use view type 1.
            addItemProvider(AddressItemProvider(AddressViewEnum.ADDRESS.ordinal, R.layout.item_address_check_layout))
            addItemProvider(AddressSectionItemProvider(AddressViewEnum.SECTION.ordinal, R.layout.item_address_section_layout))
        }

        /**
         * Asks each row for its own type; a position outside the list falls back to the address
         * type.
         */
        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            val item = data.getOrNull(position)
            return item?.itemType ?: AddressViewEnum.ADDRESS.ordinal
        }
    }
}
