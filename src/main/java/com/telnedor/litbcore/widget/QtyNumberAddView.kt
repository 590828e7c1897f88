package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telnedor.litbcore.databinding.NumberAddDetailBinding

/**
 * A quantity field with minus and plus buttons; the quantity stays between 1 and maxNumber.
 */
class QtyNumberAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = NumberAddDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /** The stock limit the caller gave; below 1 nothing can be ordered. */
    var limitMaxNumber = Int.MAX_VALUE
        private set
    private var maxNumber = Int.MAX_VALUE

    var number = 1
        private set

    init {
        binding.btnReduce.setOnClickListener { setNumber(number - 1) }
        binding.btnAdd.setOnClickListener { setNumber(number + 1) }
        showNumber()
    }

    /** Sets the quantity, kept between 1 and maxNumber. */
    fun setNumber(value: Int) {
        number = value.coerceAtMost(maxNumber).coerceAtLeast(1)
        showNumber()
    }

    fun setMaxNumber(limitMaxNumber: Int, maxNumber: Int) {
        this.limitMaxNumber = limitMaxNumber
        this.maxNumber = maxNumber
        setNumber(number)
    }

    /** Makes both buttons size pixels square. */
    fun setButtonSize(size: Int) {
        listOf(binding.btnAdd, binding.btnReduce).forEach {
            it.layoutParams = it.layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    private fun showNumber() {
        binding.qty.setText(number.toString())
        binding.btnReduce.isEnabled = number > 1
        binding.btnAdd.isEnabled = number < maxNumber
    }
}
