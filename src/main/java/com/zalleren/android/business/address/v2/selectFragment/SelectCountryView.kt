/*
 * Builds a country picker from a search box, a sticky-header list, a letter index bar, a letter
 * toast and a progress bar. setListData creates a CountryListAdapter from the list,
 * presenter.selectCountry and the letter bar, attaches it, and wires the text, letter and
 * item-click listeners. Typing filters through the adapter's own filter. Touching a letter scrolls
 * to that letter's section. Tapping a row reports the country to the presenter, marks it in the
 * adapter and clears the search. Until setListData runs, adapter is null, so filtering and letter
 * jumps do nothing.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.layouts.CountryListAdapter
import com.zalleren.android.model.Country
import com.zalleren.android.ui.activity.CountrySelectActivity
import com.zalleren.android.ui.view.MyLetterLinearView
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView
import java.util.ArrayList

class SelectCountryView(context: Context, val presenter: AddressPresenter) : BaseAddressSelectView(context, presenter) {

    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var ivClear: ImageView? = null
    private var letterLl: MyLetterLinearView? = null
    private var countrylistView: StickyListHeadersListView? = null
    private var tvToast: AppCompatTextView? = null
    private var processingView: ProgressBar? = null

    /**
     * Created anew by each setListData call, which replaces any earlier adapter.
     */
    var adapter: CountryListAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_select_country, this, true)

        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        ivClear = findViewById(R.id.ivClear)
        letterLl = findViewById(R.id.letter_ll)
        countrylistView = findViewById(R.id.countrylistView)
        tvToast = findViewById(R.id.tvToast)
        processingView = findViewById(R.id.processingView)
    }

    private fun changeCountry(country: Country) {
        presenter.changeCountry(country)
    }

    private val mOnTouchLetterChangeListener = object :
        CountrySelectActivity.OnTouchLetterChangeListener {
        override fun onTouchLetterChange(letter: String?, pos: Int) {
            // Letter jumps only apply while the adapter draws sticky headers.
            if (adapter != null && adapter!!.isDrawStickyHeader) {

                // 0 is the value of View.VISIBLE. The toast shows the touched letter until
                // onTouchLetterUp.
                tvToast?.visibility = 0
                tvToast?.text = letter

                if (countrylistView == null || countrylistView == null) {
                    return
                }

                // Maps the letter's section index to the adapter position of that section's first
                // row.
                val position = adapter!!.getPositionForSection(pos)
                // setSelectionFromTop counts list header views, so they are added to the position.
                // The negative top padding offsets the row by that padding.
                countrylistView?.setSelectionFromTop(position + (countrylistView?.headerViewsCount ?: 0), -(countrylistView?.paddingTop ?: 0))
            }
        }

        override fun onTouchLetterUp() {
            // 8 is the value of View.GONE.
            tvToast?.visibility = 8
        }

    }

    private fun initEditListener() {
        letterLl?.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener)
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val filterStr = editTextInput?.text.toString()
                if (adapter != null) {
                    adapter!!.filter.filter(filterStr)
                }
                if(filterStr.isEmpty()) ivClear?.visibility = View.GONE else ivClear?.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        ivClear?.setOnClickListener { onClearTextClick(it) }
    }

    /**
     * EditText相关操作
     */
    private fun onClearTextClick(view: View) {
        editTextInput?.setText("")
    }

    private fun onCountryItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Position i indexes the adapter's current, possibly filtered, items.
        val country = adapter?.getItem(i) as Country
        changeCountry(country)
        // The presenter is updated first, then the adapter marks the row at i. Clearing the search
        // next refilters back to the full list.
        adapter?.changeSelectCountry(i, country.mapper())
        editTextInput?.setText("")
    }

    fun showProcessingLoading() {
        processingView?.visibility = View.VISIBLE
    }

    fun hideProcessingLoading() {
        processingView?.visibility = View.GONE
    }

    override fun initView() {
        // A null divider removes the separator lines between rows.
        countrylistView?.setDivider(null)
        initEditListener()
        editTextInput?.setHint(R.string.Country)
    }

    fun setListData(ls: ArrayList<Country>) {
        adapter = CountryListAdapter(context, ls, presenter.selectCountry, letterLl)
        adapter!!.setCountryListView(countrylistView)
        countrylistView?.adapter = adapter
        initEditListener()
        countrylistView?.setOnItemClickListener { parent, view, position, id ->
            onCountryItemClick(parent, view, position, id)
        }
    }

}
