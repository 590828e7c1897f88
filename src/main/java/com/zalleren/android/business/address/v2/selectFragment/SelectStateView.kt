/*
 * Shows a searchable list of state, province or region entries and records the user's pick in the
 * presenter. setListData stores the full list, attaches the adapter and fills it. Each edit of the
 * search box runs ArrayFilter over that full list, and its results replace the adapter's rows.
 * Each row is highlighted when its name equals presenter.selectState's name. A tap on a row calls
 * presenter.setCheckState and then redraws every row. The list only appears after setListData has
 * been called with a non-null list.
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
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressPresenter
import com.velsatia.protoapi.address.StateProvinceRegion
import java.util.Locale

class SelectStateView :BaseAddressSelectView
{

    private var llSearch: LinearLayout? = null
    private var editTextInput: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var btnClearText:ImageView? = null
    // Full, unfiltered list. The filter always reads from this, while the adapter keeps only the
    // subset currently on screen.
    private var datas: List<StateProvinceRegion>? = null
    val adapter = SelectAdapter()
    // android.widget.Filter runs performFiltering on a worker thread and publishResults on the UI
    // thread.
    val filter: Filter = ArrayFilter()
    val presenter: AddressPresenter


    inner class ArrayFilter :Filter()
    {

        override fun performFiltering(ss: CharSequence?): FilterResults {
            val results = FilterResults()
            // Reads the field once, so the whole pass works on one list even if setListData
            // replaces it in the meantime.
            val localDatas = datas
            // With no list set, the results keep null values, and publishResults then leaves the
            // adapter unchanged.
            if (localDatas!=null){
                // 搜索关键字为空
                // 搜索关键字不为空，匹配值
                if (ss == null||ss.isEmpty()) {
                    // An empty query restores every entry, as a fresh copy.
                    val list = ArrayList<StateProvinceRegion>(localDatas)
                    results.values = list
                    results.count = list.size
                } else {


                    // Matching ignores case and looks only at the start of the name. For example,
                    // "Ca" becomes "ca", which matches "California" but not "North Carolina".
                    val prefixString = ss.toString().lowercase(Locale.getDefault())
                    val dataSize = localDatas.size
                    val nameList = ArrayList<StateProvinceRegion>(dataSize)

                    var i = 0
                    val count = dataSize
                    while (i < count) {
                        val data = localDatas[i]
                        val valueText = data.stateName.lowercase(Locale.getDefault())

                        // 匹配开头字符串，符合则加入
                        if (valueText.startsWith(prefixString)) {
                            // contains compares with equals, so equal entries are listed once.
                            if (!nameList.contains(data)) {
                                nameList.add(data)
                            }
                        }
                        ++i
                    }

                    // 将符合的进行赋值
                    results.values = nameList
                    results.count = nameList.size
                }
            }
            return results
        }

        override fun publishResults(cs: CharSequence?, results: FilterResults?) {
            // results.values is untyped, so it is checked first; null values are skipped.
            if (results != null &&  results.values is ArrayList<*>) {
                val data = results.values as ArrayList<StateProvinceRegion>
                adapter.setData(data)
            }
        }

    }

    constructor(
        context: Context,
        presenter:AddressPresenter):super(context, presenter)
    {
        this.presenter =presenter
        // Inflates with this view as the parent. The findViewById calls below depend on it having
        // run.
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view,this)
        llSearch =  findViewById(R.id.llSearch)
        editTextInput =  findViewById(R.id.editText_input)
        recyclerView = findViewById(com.velsatia.uimodel.R.id.recyclerView)
        btnClearText = findViewById(R.id.btn_clear_text)
        initView()
    }

    private fun clearSearchText(view: View){
        editTextInput?.setText("")
    }

    override fun initView() {
        initRecyclerView()
        initEditListener()
        editTextInput?.setHint(R.string.StateProvinceRegion)
    }

    private fun initEditListener(){
        editTextInput?.addTextChangedListener(object :TextWatcher
        {



            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                LogUtils.d("afterTextChanged ")
                // Filtering is asynchronous, so the rows change only when publishResults runs
                // later.
                val str = editTextInput?.text.toString()
                filter.filter(str)
                // The clear button is shown only while the box holds text.
                if (str.isEmpty()){
                    btnClearText?.visibility = View.GONE
                }else{
                    btnClearText?.visibility = View.VISIBLE
                }
            }

        })
        // Emptying the text fires afterTextChanged, which brings back the full list and hides this
        // button.
        btnClearText?.setOnClickListener { clearSearchText(it)}
    }


    private fun initRecyclerView(){
        val layoutManager =LinearLayoutManager(context)
        layoutManager.orientation =RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
    }

    fun notifyDataSetChanged(){
        adapter.notifyDataSetChanged()
    }

    fun setListData(datas: List<StateProvinceRegion>?) {
        this.datas = datas
        if (datas!=null){
            // The adapter is attached only here. A null list clears the filter's source but leaves
            // the rows already shown.
            recyclerView?.adapter = adapter
            adapter.setData(datas)
        }
    }

    inner class SelectAdapter:RecyclerView.Adapter<SelectCountryViewHolder>()
    {

        /**
         * The adapter's own copy, kept separate from the outer full list.
         */
        private var datas: ArrayList<StateProvinceRegion> = ArrayList()
        override fun getItemCount(): Int {
            return datas.size
        }



        fun setData(ls:List<StateProvinceRegion>) {
            // Copies the entries in, then redraws every row.
            this.datas.clear()
            this.datas.addAll(ls)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
            holder.bindView(datas[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_select,parent,false)
            return SelectCountryViewHolder(view)
        }


    }

    inner class SelectCountryViewHolder(val view: View):RecyclerView.ViewHolder(view)
    {

        private  var tvName: AppCompatTextView? = null
        private  var imageView2: AppCompatImageView? = null





        init {
            tvName = itemView.findViewById(com.miniinthebox.android.R.id.tvName)
            imageView2 = itemView.findViewById(R.id.imageView2)
        }

        fun bindView(country : StateProvinceRegion)
        {
            // Compares by stateName, so every entry with the selected name is highlighted.
            val selectedStateName = presenter.selectState?.stateName ?:""
            if (selectedStateName == country.stateName){
                tvName?.setTextColor(resources.getColor(R.color.colorPrimary))
                imageView2?.visibility = View.VISIBLE
            }else{
                tvName?.setTextColor(resources.getColor(R.color.black))
                imageView2?.visibility = View.GONE
            }
            tvName?.text = country.stateName
            // The listener is set again on each bind so that a recycled holder acts on its current
            // entry.
            itemView.setOnClickListener {
                selectState(country)
            }
        }

        private fun selectState(country: StateProvinceRegion){
            presenter.setCheckState(country)
            // Redraws all rows so the highlight moves off the previously selected entry.
            notifyDataSetChanged()
        }


    }


}
