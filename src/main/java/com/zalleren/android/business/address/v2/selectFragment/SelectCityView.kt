/*
 * Shows a searchable vertical list of City entries and records the tapped one in the presenter.
 * setListData keeps the full list in datas and hands a copy to SelectAdapter. Each edit of the
 * search box runs ArrayFilter against datas and replaces the adapter's rows with the matches. A
 * row tap calls presenter.setCheckCity and rebinds every row, so the highlight follows
 * presenter.selectCity, matched by cityName.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.velsatia.protoapi.address.City
import java.util.ArrayList
import java.util.Locale

class SelectCityView (context: Context, val presenter: AddressPresenter) : BaseAddressSelectView(context, presenter) {

    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var btnClearText: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this, true)
        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        recyclerView = findViewById(com.velsatia.uimodel.R.id.recyclerView)
        btnClearText = findViewById(R.id.btn_clear_text)
        initView()
    }

    /**
     * Unfiltered source list that ArrayFilter reads. The adapter keeps its own copy, so filtering
     * never changes this list. While it is null, filtering yields empty results with null values.
     */
    private var datas: List<City>? = null
    private val adapter by lazy { SelectAdapter() }
    private val filter by lazy { ArrayFilter() }

    private fun initEditListener() {
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val filterStr = editTextInput?.text.toString()
                // Filter.filter runs performFiltering on a worker thread and publishResults on the
                // UI thread, so the adapter is only updated on the UI thread.
                filter.filter(filterStr)
                if(filterStr.isEmpty()) btnClearText?.visibility = View.GONE else btnClearText?.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        btnClearText?.setOnClickListener { onClearTextClick(it) }
    }

    /**
     * EditText相关操作
     */
    private fun onClearTextClick(view: View) {
        // Emptying the text fires afterTextChanged, which restores the full list and hides the
        // clear button.
        editTextInput?.setText("")
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView?.layoutManager = manager
    }

    override fun initView() {
        initRecyclerView()
        initEditListener()
        editTextInput?.setHint(R.string.City)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setListData(stateList: List<City>?) {
        datas = stateList
        // The adapter is attached on every call. A null stateList attaches it but leaves its
        // previous rows unchanged.
        recyclerView?.adapter = adapter
        stateList?.run {
            adapter.setData(this)
        }
    }

    inner class SelectAdapter: RecyclerView.Adapter<SelectCountryViewHolder> () {
        private var datas = arrayListOf<City>()

        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * Copies the items rather than keeping the caller's list, so a later filter result can
         * replace the rows without touching datas.
         */
        fun setData(ls: List<City>) {
            datas.clear()
            datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
            holder.bindView(datas[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
            val convertView:View = View.inflate(parent.context, R.layout.item_country_select, null)
            return SelectCountryViewHolder(convertView)
        }
    }

    inner class SelectCountryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var tvName: AppCompatTextView? = null
        private var imageView2: AppCompatImageView? = null
        init {
            tvName = itemView.findViewById(com.miniinthebox.android.R.id.tvName)
            imageView2 = itemView.findViewById(R.id.imageView2)
        }

        private fun onCountryClick(country: City) {
            presenter.setCheckCity(country)
            // Resolves to the outer view's notifyDataSetChanged. Every row is rebound, so the
            // previously highlighted row returns to the normal colour.
            notifyDataSetChanged()
        }

        fun bindView(country: City) {
            // Compares names only, so every row whose cityName equals the selected city's name is
            // highlighted.
            if ((presenter.selectCity?.cityName ?: "") == country.cityName) {
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility = View.VISIBLE
            } else {
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility = View.GONE
            }
            tvName?.text = country.cityName

            // The listener is set on every bind, so a recycled holder always reports the city it
            // currently shows.
            itemView.setOnClickListener { onCountryClick(country) }
        }
    }

    inner class ArrayFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            datas?.run {
                // A null or empty query publishes a copy of the whole list, which undoes any
                // earlier filtering.
                if (prefix == null || prefix.isEmpty()) {
                    synchronized(this@ArrayFilter) {
                        val list = ArrayList(this)
                        results.values = list
                        results.count = list.size
                    }
                } else {
                    // Both sides are lower-cased with the default locale, so the prefix match
                    // ignores case. For example, "ber" keeps "Berlin" but drops "Oberhausen".
                    val prefixString = prefix.toString().lowercase(Locale.getDefault())
                    val size: Int = size
                    val newValues = ArrayList<City>(size)
                    for (i in 0 until size) {
                        val value = get(i)
                        val valueText = value.cityName.lowercase(Locale.getDefault())
                        if (valueText.startsWith(prefixString)) {
                            // contains uses City equality, so equal entries appear once, at the
                            // cost of a linear scan per match.
                            if(!newValues.contains(value)) {
                                newValues.add(value)
                            }
                        }
                    }
                    results.values = newValues
                    results.count = newValues.size
                }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.run {
                // When datas was null, values is null and fails this check, so the adapter keeps
                // its rows.
                if (this.values is ArrayList<*>) {
                    val items = this.values as ArrayList<City>
                    adapter.setData(items)
                }
            }
        }
    }
}
