/*
 * Shows a searchable list of Area entries and records the picked one in AddressPresenter.
 * setAreaData stores the full list and fills SelectAdapter. Typing runs ArrayFilter:
 * performFiltering builds a prefix-matched list on a Filter worker thread, and publishResults
 * replaces the adapter's rows. Each row compares its Area with presenter.selectArea to choose its
 * highlight, and a click calls setCheckArea and redraws every row.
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
import com.velsatia.protoapi.address.Area
import java.util.Locale

class SelectAreaView(context: Context, private val presenter: AddressPresenter): BaseAddressSelectView(context, presenter) {
    /**
     * Full unfiltered list that the filter reads. While it is null, performFiltering returns empty
     * results and the shown rows stay unchanged.
     */
    private var datas: List<Area>? = null
    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var btnClearText: ImageView? = null
    private val adapter = SelectAdapter()

    /**
     * Views are looked up here, after initView already ran from the base constructor with null
     * fields, so initView runs again here once the fields are set.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, this)
        llSearch = findViewById(R.id.llSearch)
        editTextInput = findViewById(R.id.editText_input)
        recyclerView = findViewById(R.id.recyclerView)
        btnClearText = findViewById(R.id.btn_clear_text)
        initView()
    }

    /**
     * By declaration order this is initialized after the init block. The watcher added there only
     * reads it when the text changes, and by then it is set.
     */
    private val filter = ArrayFilter()
    private fun initEditListener() {
        editTextInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val contents = editTextInput?.text.toString()
                // Filtering is asynchronous, so the rows update later in publishResults. The clear
                // button shows only while the box has text.
                filter.filter(contents)
                if (contents.isEmpty()) {
                    btnClearText?.visibility = View.GONE
                } else {
                    btnClearText?.visibility = View.VISIBLE
                }
            }
        })

        // Setting empty text fires afterTextChanged again, which restores the full list and hides
        // this button.
        btnClearText?.setOnClickListener { editTextInput?.setText("") }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager

    }


    inner class ArrayFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()

            datas?.let {
                // An empty query returns a copy of every Area, so clearing the search shows the
                // full list again.
                if (prefix == null || prefix.isEmpty()) {
                    val list: ArrayList<Area>
                    synchronized(this) {
                        list = ArrayList(it)
                        results.values = list
                        results.count = list.size
                    }
                } else {
                    // Both sides are lowercased with the default locale, so case is ignored. Only
                    // prefixes count: "ca" keeps "California" but not "North Carolina".
                    val prefixString = prefix.toString().lowercase(Locale.getDefault())
                    val values = it
                    val count = values.size

                    val newValues: ArrayList<Area> = ArrayList(count)
                    for (i in 0 until count) {
                        val value = values[i].areaName
                        val valueText = value.lowercase(Locale.getDefault())
                        if (valueText.startsWith(prefixString)) {
                            // An Area equal to one already kept is added only once.
                            if (!newValues.contains(values[i]))
                                newValues.add(values[i])
                        }
                    }
                    results.values = newValues
                    results.count = newValues.size
                }
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.let {
                (it.values as? java.util.ArrayList<Area>)?.let {
                    adapter.setData(it)
                }
            }
        }
    }

    override fun initView() {
        initRecyclerView()
        initEditListener()
        editTextInput?.hint = resources.getString(R.string.area)
    }

    /**
     * A null list only clears datas, and the adapter keeps showing its previous rows.
     */
    fun setAreaData(area: List<Area>?) {
        datas = area

        area?.let {
            recyclerView?.adapter = adapter
            adapter.setData(it)
        }
    }


    inner class SelectAdapter: RecyclerView.Adapter<SelectAreaViewHolder>() {
        private var datas = ArrayList<Area>()
        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * clear plus addAll copies the caller's list, so later changes to that list do not reach
         * the adapter.
         */
        fun setData(ls: List<Area>) {
            datas.clear()
            datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SelectAreaViewHolder, position: Int) {
            holder.bindView(datas[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAreaViewHolder {
            val view = View.inflate(parent.context, R.layout.item_country_select, null)
            return SelectAreaViewHolder(view)
        }

    }

    inner class SelectAreaViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        private var tvName: AppCompatTextView? = itemView.findViewById(R.id.tvName)
        private var imageView2: AppCompatImageView? = itemView.findViewById(R.id.imageView2)
        fun bindView(area: Area) {
            // Equality with the presenter's selection decides the highlight: primary colour and a
            // visible check icon, otherwise black text and a hidden icon.
            if (presenter.selectArea == area) {
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility = View.VISIBLE
            } else {
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility = View.GONE
            }
            tvName?.text = area.areaName
            itemView.setOnClickListener {
                presenter.setCheckArea(area)
                // After setCheckArea records the new choice, every row is rebound, so the
                // previously selected row loses its highlight.
                adapter.notifyDataSetChanged()
            }

        }
    }
}
