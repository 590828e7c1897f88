/*
 * Shows one text row per item in an EzDialog list.
 */
package com.telnedor.litbcore.widget.ezdialog.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.databinding.EzListitemBinding
import com.telnedor.litbcore.widget.ezdialog.EzDialog

/**
 * One text row per item; a tap hands the dialog and the row's index to selection and dismisses the
 * dialog unless auto-dismiss is off.
 */
class PlainListDialogAdapter(
    private val dialog: EzDialog,
    private val items: List<CharSequence>,
    private val selection: ((EzDialog, Int) -> Unit)?
) : RecyclerView.Adapter<PlainListDialogAdapter.Holder>(), DialogAdapter {

    class Holder(val binding: EzListitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(EzListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.mdTitle.text = items[position]
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, not captured at bind, so the index stays right
            // after rows move.
            selection?.invoke(dialog, holder.adapterPosition)
            // The dialog closes after the callback has run, so selection still sees it open.
            if (dialog.autoDismissEnabled) {
                dialog.dismiss()
            }
        }
    }

    override fun positiveButtonClicked() {
    }
}
