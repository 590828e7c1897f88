/*
 * A LinearLayout that inflates its bottom-sheet content into itself when constructed, then lets a
 * caller set the label text and one dismiss callback through setData. The close button and the
 * submit button both run that same callback.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telnedor.litbcore.databinding.LayoutCommonBottomSheetBinding

class CommonBottomSheetLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {
    private var _binding: LayoutCommonBottomSheetBinding? = null
    /**
     * Throws if _binding is null; init assigns it, so it is set once construction finishes.
     */
    val binding get() = _binding!!

    init {
        _binding = LayoutCommonBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(pair: Pair<CharSequence, CharSequence>, dismissCallback: () -> Unit) {
        // 关闭按钮
        binding.ivClose?.setOnClickListener {
            dismissCallback.invoke()
        }
        // 提交按钮
        binding.btnSubmit?.setOnClickListener {
            dismissCallback.invoke()
        }
        binding.tvLabel?.text = pair.first
    }
}
