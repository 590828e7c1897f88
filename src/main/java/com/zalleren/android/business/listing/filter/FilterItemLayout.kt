/*
 * A FrameLayout row for a listing filter panel. It inflates one layout that holds every widget
 * kind, and bindView shows only the widgets for the ListFilter's filterType: an "Any" value label,
 * a switch, a min/max price pair, list/grid style icons or a view-more toggle. bindCheckBoxView
 * and bindMultiBoxView instead bind the row as a single option in a detail list. bindView must run
 * first, because isInitialState, reset and getValueAndApply read the lateinit mValue. While
 * needCheckStatBtn is true, user edits call checkRestBtnState, and getValueAndApply writes the
 * switch or price state back into that ListFilter.
 */
package com.zalleren.android.business.listing.filter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.extensions.greaterThan
import kotlinx.android.synthetic.main.item_filter_layout.view.*

class FilterItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Set by bindView; reading it before bindView has run throws
    // UninitializedPropertyAccessException.
    lateinit var mValue: ListFilter
    private var onViewMoreClickListener: OnViewMoreClickListener? = null
    // Runs on every price text change and every switch toggle, but only while needCheckStatBtn is
    // true.
    var checkRestBtnState: (() -> Unit)? = null
    // reset sets this to false for the duration of its own widget changes, so clearing values does
    // not fire checkRestBtnState.
    var needCheckStatBtn: Boolean = true
    // True means the label reads View More; each click flips it before the label and arrow are
    // updated.
    var isViewMore: Boolean = true
    // Source of radioButton ids; it starts at 1 and goes up by one on each bindCheckBoxView call
    // on this instance.
    var radioButtonId: Int = 1

    init {
        initView()
    }

    // Normalizes price text after each change, for example ".5" to "0.5", "05" to "5" and "12.345"
    // to "12.34". Each setText here fires onTextChanged again, so rewritten text passes through
    // the rules once more.
    private fun addPriceRule(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The callback runs before normalizing, so it fires for the raw keystroke as well
                // as for any rewrite.
                if (needCheckStatBtn) {
                    checkRestBtnState?.invoke()
                }
                /**
                 * 规则1 ： "." 转化为 "0." ；
                 * 规则2：如果以0开头，必须跟着点"."，否则将第一个0去掉，(0.12)这种需要主动输入自动排除 ；
                 * 规则3 ：保留小数点后两位
                 */
                val text = s.toString()

                //1.如果以.开头则拼接零开头
                if (text.startsWith(".")) {
                    // Typing "." gives "0.", which has length 2, so the cursor moves to the end; a
                    // longer result such as "0.5" does not move the selection here.
                    val appendTxt = "0$s"
                    editText.setText(appendTxt)

                    // 如果是两位
                    if (appendTxt.length == 2) {
                        editText.setSelection(appendTxt.length)
                    }
                } else {
                    //如果第一位是0，输入第二位不是点"." 第一个0会被取消掉
                    if (text.startsWith("0") && text.length > 1) {
                        val next = text.substring(1, 2)
                        // 第二位不是.
                        if (next != ".") {
                            // For example, "07" becomes "7". The return skips the decimal check,
                            // because the re-entrant call from setText applies it.
                            val subStrTxt = text.substring(1, text.length)
                            editText.setText(subStrTxt)
                            editText.setSelection(subStrTxt.length)
                            return;
                        }
                    }

                    // 2.限制小数点后
                    if (text.contains(".") && text.length - 1 - text.indexOf(".") > 2) {
                        val subStrTxt = text.subSequence(0, text.indexOf(".") + 3)
                        editText.setText(subStrTxt)
                        editText.setSelection(subStrTxt.length)
                    }
                }
            }
        })
    }

    private fun initView() {
        View.inflate(context, R.layout.item_filter_layout, this)
    }

    // Used for switch and price rows, where the inner widgets take the input instead of the row
    // itself.
    private fun setNotClick() {
        isEnabled = false
        setOnClickListener(null)
    }

    private fun showCheckBoxSelect(item: ListFilter) {

        // Only this filter id gets the rating view and the fixed "4.0" label; other switch filters
        // keep the name set in bindView.
        if (item.filterId == "REVIEW_SCORE_FILTER_2") {
            // 评分
            rating.visibility = View.VISIBLE
            switchView.visibility = View.VISIBLE
            tvName.text = "4.0 ${resources.getString(R.string.A_Up)}"
        }

        // Takes the first value's checked flag; null values or an empty list leave the switch off.
        switchView.isChecked = item.values?.firstOrNull()?.checked ?: false
        switchView.visibility = View.VISIBLE
        switchView.setOnCheckedChangeListener { view, isChecked ->
            if (needCheckStatBtn) {
                checkRestBtnState?.invoke()
            }
        }
        setNotClick()
    }

    private fun showPriceSelect(item: ListFilter) {
        // Only the first FilterValue carries the bounds, num1 as min and num2 as max, matching
        // what getValueAndApply writes.
        val num1 = item.values?.firstOrNull()?.num1
        val num2 = item.values?.firstOrNull()?.num2

        edit_min.setText(num1 ?: "")
        edit_max.setText(num2 ?: "")

        llPrice.visibility = View.VISIBLE
        setNotClick()
    }

    // Every select row starts at "Any", whatever its values hold; item is not read.
    private fun showSingleSelect(item: ListFilter) {
        // 默认any字符串
        this.setValuesDesc("Any")
    }

    // Hides the name, radio and divider so that only the toggle shows; each click reports the new
    // isViewMore to the listener.
    private fun showViewMore() {
        tvName.visibility = View.GONE
        radioButton.visibility = View.GONE
        bottom_divide.visibility = View.GONE
        llViewMore.visibility = View.VISIBLE
        llViewMore.setOnClickListener {
            isViewMore = !isViewMore
            when (isViewMore) {
                true -> {
                    tv_view_more.text = resources.getString(R.string.View_More)
                    iv_view_more.setImageResource(R.drawable.arrow_filter_down)
                }
                false -> {
                    tv_view_more.text = resources.getString(R.string.View_Less)
                    iv_view_more.setImageResource(R.drawable.arrow_filter_up)
                }
            }
            onViewMoreClickListener?.onViewMoreClick(this, isViewMore)
        }
    }

    // Colours follow the stored style. In list style the list icon gets font_color and the grid
    // icon cor_9, and the reverse in grid style.
    private fun showViewType(item: ListFilter) {
        if (ProductStyleManager.isListStyle()) {
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
            viewList.setIconColor(ContextCompat.getColor(context, R.color.font_color))
        } else {
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.font_color))
            viewList.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
        }
        isEnabled = false
        llViewType.visibility = View.VISIBLE
    }

    // Binds the row as one option of a single-choice list. A click anywhere on the row toggles the
    // radio, which calls the listener with this row, the new state and filterValue.
    fun bindCheckBoxView(
        filterValue: FilterValue,
        listener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener?
    ) {
        setChecked(filterValue.checked)
        radioButton.visibility = View.VISIBLE
        this.setNameDesc(filterValue.label)
        // Post-increment: the first call gives the radio id 1, the next call 2, and so on.
        radioButton.id = radioButtonId++
        radioButton.tag = filterValue
        listener?.run {
            radioButton.setOnCheckedChangeListener { compoundButton, b ->
                onCheckedChanged(this@FilterItemLayout, b, filterValue)
            }
        }
        setOnClickListener { radioButton.isChecked = !radioButton.isChecked }
    }

    // Multi-choice option; the value is tagged on the row, not on the button. When isAny is true,
    // neither the checked state nor the row click is set here.
    fun bindMultiBoxView(
        filterValue: FilterValue,
        isAny: Boolean = false
    ) {
        this.setNameDesc(filterValue.label)
        radioMultipleButton.visibility = View.VISIBLE
        this.tag = filterValue
        if (!isAny) {
            radioMultipleButton.isChecked = filterValue.checked
            setOnClickListener { radioMultipleButton.isChecked = !radioMultipleButton.isChecked }
        }
    }

    // Stores the filter and shows the widgets for its type; unlisted types show only the name. The
    // price watchers go onto both edit fields whatever the type.
    fun bindView(item: ListFilter) {
        mValue = item
        setNameDesc(item.name)

        when (item.filterType) {
            FilterType.XFilterTypeSelect -> showSingleSelect(item)
            FilterType.XFilterTypeMultiselect -> showSingleSelect(item)
            FilterType.XFilterTypeSwitch -> showCheckBoxSelect(item)
            FilterType.XFilterTypePrice -> showPriceSelect(item)
            FilterType.XFilterTypeViewType -> showViewType(item)
            FilterType.XFilterViewMoreType -> showViewMore()
            else -> {
            }
        }

        val minPriceEditText = edit_min
        addPriceRule(minPriceEditText)
        val maxPriceEditText = edit_max
        addPriceRule(maxPriceEditText)

    }


    /**
     * 是否和原始状态一样
     */
    fun isInitialState(): Boolean {
        // Select and multiselect count as initial when the label equals the localized Any string
        // that setValuesDesc writes. A switch is initial when off and price when both fields are
        // blank. Every other type always counts as initial.
        when (mValue.filterType) {
            FilterType.XFilterTypeSelect -> {
                LogUtils.i("LITB_CHECKINITIAL", "TypeSelect ${tvValue.text} == ${resources.getString(R.string.Any)} ${tvValue.text == resources.getString(R.string.Any)}")
                return tvValue.text == resources.getString(R.string.Any)
            }
            FilterType.XFilterTypeMultiselect -> {
                LogUtils.i("LITB_CHECKINITIAL", "TypeSelect ${tvValue.text} == ${resources.getString(R.string.Any)} ${tvValue.text == resources.getString(R.string.Any)}")
                return tvValue.text == resources.getString(R.string.Any)
            }
            FilterType.XFilterTypeSwitch -> {
                LogUtils.i("LITB_CHECKINITIAL", "TypeSwitch ${!switchView.isChecked}")
                return !switchView.isChecked
            }
            FilterType.XFilterTypePrice -> {
                LogUtils.i("LITB_CHECKINITIAL", "TypePrice ${edit_min.text.isBlank() && edit_max.text.isBlank()}")
                //最小 最大输入值
                return edit_min.text.isBlank() && edit_max.text.isBlank()
            }
            else -> {
                return true
            }
        }
    }

    // Restores each type's default. For select types it also clears the checked flags inside the
    // bound ListFilter. Clearing the price fields fires the watchers, but with the flag off the
    // callback is skipped.
    fun reset() {
        needCheckStatBtn = false
        when (mValue.filterType) {
            FilterType.XFilterTypeSelect -> {
                this.setValuesDesc("Any")
                mValue.values?.forEach {
                    it.checked = false
                }
            }
            FilterType.XFilterTypeMultiselect -> {
                this.setValuesDesc("Any")
                mValue.values?.forEach {
                    it.checked = false
                }
            }
            FilterType.XFilterTypeSwitch -> {
                switchView.isChecked = false
            }
            FilterType.XFilterTypePrice -> {
                edit_min.setText("")
                edit_max.setText("")
            }
            else -> {
            }
        }
        needCheckStatBtn = true
    }

    // 单选
    fun setChecked(checked: Boolean) {
        if (checked) {
            radioButton.isChecked = true
            tvName.setTextColor(ContextCompat.getColor(radioButton.context, R.color.cor_red))

        } else {
            tvName.setTextColor(ContextCompat.getColor(radioButton.context, R.color.color_333333))
            radioButton.isChecked = false
        }
    }

    /**
     * 单项选择，设置主要名称，不改变选中状态
     */
    fun setNameDesc(name: String? = "") {
        this.tvName.visibility = View.VISIBLE
        this.tvName.text = when (name) {
            "Any" -> resources.getString(R.string.Any)
            "Price" -> resources.getString(R.string.Price)
            "Category" -> resources.getString(R.string.Category)
            "View" -> resources.getString(R.string.View)
            else -> name ?: ""
        }
    }

    // Sets both buttons whether or not they are visible, unlike setIsChecked.
    fun setBoxChecked(checked: Boolean) {
        radioButton.isChecked = checked
        radioMultipleButton.isChecked = checked
    }

    // Changes only the name colour; the buttons are left alone.
    fun setCheckedStyle(checked: Boolean) {
        if (checked) {
            tvName.setTextColor(ContextCompat.getColor(radioButton.context, R.color.cor_red))
        } else {
            tvName.setTextColor(ContextCompat.getColor(radioButton.context, R.color.color_333333))
        }
    }

    /**
     * 多选项时，没有选中项时显示Any，否则将多个Values拼接显示
     */
    fun setValuesDesc(text: String) {
        this.tvValue.visibility = View.VISIBLE
        if (text == "Any") {
            tvValue.setTextColor(Color.parseColor("#999999"))
        } else {
            tvValue.setTextColor(Color.parseColor("#333333"))
        }
        this.tvValue.text = if (text == "Any") resources.getString(R.string.Any) else text
    }

    // Returns the updated mValue when the filter holds a value, otherwise null. A switch that is
    // on becomes one FilterValue with checked set to true. Non-blank price fields become one value
    // with num1 and num2. Other types return null and leave values untouched, apart from replacing
    // a null list with an empty one.
    fun getValueAndApply(): ListFilter? {
        if (mValue.values == null) {
            mValue.values = arrayListOf()
        }
        var any = false

        when (mValue.filterType) {
            FilterType.XFilterTypeSwitch -> {
                mValue.values?.clear()
                if (switchView.isChecked) {
                    val fv = FilterValue()
                    fv.checked = true
                    mValue.values?.add(fv)
                } else {
                    any = true
                }
            }
            FilterType.XFilterTypePrice -> {
                mValue.values?.clear()
                //最小 最大输入值
                if (edit_min.text.isBlank() && edit_max.text.isBlank()) {
                    any = true
                } else {
                    val fv = FilterValue()
                    var minPriceValue = edit_min.text.toString()
                    var maxPriceValue = edit_max.text.toString()
                    //如果min大于max 则调换位置赋值
                    if (greaterThan(minPriceValue, maxPriceValue)) {
                        // These setText calls pass through the price watchers, so
                        // checkRestBtnState may run here.
                        edit_min.setText(maxPriceValue)
                        edit_max.setText(minPriceValue)
                        // 将拿到的值进行调换
                        var oldMinValue = minPriceValue
                        var oldMaxValue = maxPriceValue

                        minPriceValue = oldMaxValue
                        maxPriceValue = oldMinValue
                    }

                    fv.num1 = minPriceValue
                    fv.num2 = maxPriceValue
                    mValue.values?.add(fv)
                }
            }
            else -> {
                // 其它类型不处理
                any = true
            }
        }
        // A null result means this filter adds nothing to the applied set.
        return if (any) null else mValue
    }

    /**
     * 只对可见的选择框设置选中状态
     */
    fun setIsChecked(isChecked: Boolean) {
        // A row bound by only one of the bind methods keeps the other button hidden, so only the
        // shown button changes.
        when (radioButton.isVisible) {
            true -> {
                radioButton.isChecked = isChecked
            }
            else -> {

            }
        }

        when (radioMultipleButton.isVisible) {
            true -> {
                radioMultipleButton.isChecked = isChecked
            }
            else -> {

            }
        }
    }


    // Holds a single listener; a later call replaces the earlier one.
    fun setOnViewMoreClickListener(onViewMoreClickListener: OnViewMoreClickListener) {
        this.onViewMoreClickListener = onViewMoreClickListener
    }

    // Told the new isViewMore after each toggle of the view-more row.
    interface OnViewMoreClickListener {
        fun onViewMoreClick(view: FilterItemLayout, isViewMore: Boolean)
    }

    // INVISIBLE hides the divider but keeps its space in the layout.
    fun hideDivideLine(isHide: Boolean) {
        if (isHide) {
            bottom_divide.visibility = View.INVISIBLE
        } else {
            bottom_divide.visibility = View.VISIBLE
        }
    }

    // Each icon click recolours both icons, stores the style through restoreStyle, then reports
    // the chosen type. Calling this again replaces both click listeners.
    fun setOnViewTypeClickListener(onViewTypeClickListener: OnViewTypeClickListener) {
        findViewById<View>(com.miniinthebox.android.R.id.viewList).setOnClickListener {
            viewList.setIconColor(ContextCompat.getColor(context, R.color.font_color))
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
            val type = ProductStyleManager.StyleEnum.LIST
            ProductStyleManager.restoreStyle(type)
            onViewTypeClickListener.onViewTypeClick(this, type)
        }
        findViewById<View>(com.miniinthebox.android.R.id.viewGrid).setOnClickListener {
            viewList.setIconColor(ContextCompat.getColor(context, R.color.cor_9))
            viewGrid.setIconColor(ContextCompat.getColor(context, R.color.font_color))

            val type = ProductStyleManager.StyleEnum.GRID
            ProductStyleManager.restoreStyle(type)

            onViewTypeClickListener.onViewTypeClick(this, type)
        }
    }

    // Receives the row and the style chosen by the icon click.
    interface OnViewTypeClickListener {
        fun onViewTypeClick(view: FilterItemLayout, viewType: ProductStyleManager.StyleEnum)
    }

}
