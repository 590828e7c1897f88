/*
 * Renders one title/value row from a DisplayText and can list its children as grey sub-rows that
 * expand and collapse when the title row is tapped. The constructors inflate
 * item_title_value_line, and when the view comes from XML they copy the title and value attributes
 * into it. bindData sets the texts and colours and builds the child rows, using the same public
 * setters that callers can use to style single parts. The value sits in a checkbox whose checked
 * state doubles as the collapsed flag.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.setDrawableRight
import com.zalleren.android.R
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.velsatia.protoapi.order.DisplayFeeTypeEnum
import com.velsatia.protoapi.order.DisplayText

class TitleValueLineView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        // attrs is null when a row is built in code, as bindData does for child rows. Styleable
        // index 0 is read as the title and index 1 as the value, and recycle must come after both
        // reads.
        if (null != attrs) {

            val attr = context.obtainStyledAttributes(attrs, R.styleable.TitleValueLineView)
            val title = attr.getString(0)
            val value = attr.getString(1)
            attr.recycle()

            findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            findViewById<AppCompatCheckBox>(R.id.tvValue).text = value
        }
    }

    private fun initView() {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        inflate(context, R.layout.item_title_value_line, this)
    }

    fun bindData(displayText: DisplayText) {
        setTitleText(displayText.name)
        setValueText(displayText.value)

        // When an original value is present, it is shown beside the value. Bit 0x01 of tag picks
        // dark text with the ic_vip_tag icon; otherwise the value turns green. An amount of
        // exactly 0.0 replaces the value text with the FREE string. The red colour for SC, COUPON
        // and SLASH fee types applies only when there is no original value.
        if (displayText.originValue.isNullOrEmpty().not()) {
            setOriginalValueText(displayText.originValue)
            if ((displayText.tag.toInt() and 0x01) == 1) {
                setValueColor(R.color.color_333333)
                findViewById<HorizontalLineTextView>(R.id.tvOriginalValue).setDrawableRight(
                    R.drawable.ic_vip_tag
                )
            } else {
                setValueColor(R.color.color_00A65A)
            }
            if (displayText.amount == 0.0) {
                setValueText(context.getString(R.string.FREE))
            }
        } else if (displayText.feeType == DisplayFeeTypeEnum.SC || displayText.feeType == DisplayFeeTypeEnum.COUPON || displayText.feeType == DisplayFeeTypeEnum.SLASH) {
            setValueColor(R.color.red)
        }

        // Cleared first, so binding the same row again does not stack duplicate child rows.
        findViewById<LinearLayout>(R.id.llExpand).removeAllViews()
        if (displayText.childrenCount > 0) {
            // The row starts collapsed, since checked means llExpand is hidden. Each child becomes
            // a plain grey row showing only its name and value.
            findViewById<AppCompatCheckBox>(R.id.tvValue).setDrawableRight(R.drawable.selector_arrorw_check_right_bottom)
            findViewById<AppCompatCheckBox>(R.id.tvValue).isChecked = true
            findViewById<LinearLayout>(R.id.llExpand).visibility = View.GONE
            displayText.childrenList.forEach {
                val item = TitleValueLineView(context)
                item.setValueColor(R.color.color_999999)
                item.setTitleColor(R.color.color_999999)
                item.setTitleText(it.name)
                item.setValueText(it.value)
                findViewById<LinearLayout>(R.id.llExpand).addView(item)
            }

            // The toggle is attached only when the row has children.
            findViewById<LinearLayout>(R.id.rlTitle).setOnClickListener {
                onTitleClick(it)
            }
        }
    }

    /**
     * Flips the checkbox and derives the visibility from its new state, so two taps return the row
     * to the collapsed start.
     */
    private fun onTitleClick(view: View) {
        findViewById<AppCompatCheckBox>(R.id.tvValue).isChecked =
            findViewById<AppCompatCheckBox>(R.id.tvValue).isChecked.not()
        findViewById<LinearLayout>(R.id.llExpand).visibility =
            if (findViewById<AppCompatCheckBox>(R.id.tvValue).isChecked) View.GONE else View.VISIBLE
    }

    /**
     * Also makes the view visible and applies colorId, which is grey unless the caller passes
     * another colour resource.
     */
    fun setOriginalValueText(value: String?, @ColorRes colorId: Int = R.color.color_999999) {
        findViewById<HorizontalLineTextView>(R.id.tvOriginalValue).text = value
        findViewById<HorizontalLineTextView>(R.id.tvOriginalValue).visibility = View.VISIBLE
        findViewById<HorizontalLineTextView>(R.id.tvOriginalValue).setTextColor(
            ContextCompat.getColor(
                context,
                colorId
            )
        )
    }

    fun setTitleText(title: String?) {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = title
    }

    fun setValueColor(@ColorRes colorId: Int) {
        findViewById<AppCompatCheckBox>(R.id.tvValue).setTextColor(
            ContextCompat.getColor(
                context,
                colorId
            )
        )
    }

    fun setTitleColor(@ColorRes colorId: Int) {
        findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
            ContextCompat.getColor(
                context,
                colorId
            )
        )
    }

    fun setValueText(value: String?) {
        findViewById<AppCompatCheckBox>(R.id.tvValue).text = value
    }
}
