/*
 * Shows saved addresses in a RecyclerView for one of two uses: managing them (MINE) or picking one
 * during checkout (CHECKOUT). The mode is read once from the "from" intent extra. The activity
 * loads the list through AddressPresenter and hands it to AddressListAdapter, whose view holders
 * route edit, select and delete clicks back to activity callbacks. A picked address is serialized
 * to bytes into resultIntent, and the finish override always sets ADDRESSLIST_RESULTCODE with that
 * intent, so a caller gets this code even when nothing was picked.
 */
package com.zalleren.android.business.address.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.checkout.clearInvalidAddressInfo
import com.zalleren.android.databinding.ActivityAddressListBinding
import com.zalleren.android.util.JupiterLogUtil
import com.velsatia.protoapi.address.Address

class AddressListActivity : BaseActivityV2() {
    var addressId = 0
    var adapter: AddressListAdapter? = null
    private lateinit var binding: ActivityAddressListBinding
    /**
     * Falls back to MINE when the extra is missing or is not an AddressSource. Because it is lazy,
     * the intent is read on first use, not at construction.
     */
    private val from: AddressSource by lazy {
        intent.getSerializableExtra("from").let { source ->
            if (source is AddressSource) source else AddressSource.MINE
        }
    }

    /**
     * Starts without ADDRESSINFO; only onSelectAddress fills it, so backing out returns the result
     * code without an address.
     */
    private val resultIntent = Intent()

    val presenter by lazy {
        AddressPresenter(lifecycle)
    }

    override fun clickBackClose() {
        JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/cancel?source=%s", from.source,"","")
        super.clickBackClose()
    }

    override fun finish() {
        setResult(ADDRESSLIST_RESULTCODE, resultIntent)
        super.finish()
    }

    // MINE 时刷新地址列表，否则把返回的地址直接交给调用方
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to results that carry this activity's own result code and an ADDRESSINFO
        // byte array; any other result is ignored.
        if(resultCode == ADDRESSLIST_RESULTCODE && data != null) {
            val addressInfo = data.getByteArrayExtra(ADDRESSINFO)
            if (addressInfo != null) {
                if(from == AddressSource.MINE)
                    loadAddressList()
                else
                    onSelectAddress(addressInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //加载数据
        initView()
    }

    /**
     * Any source other than MINE is reported under the checkout screen name.
     */
    override fun screenName() = if(from == AddressSource.MINE) "account.addressadmin" else "placeorder.addressadmin"

    override fun trackProperties() : MutableMap<String, Any> {
        val properties = HashMap<String, Any>()
        properties["source"] = from.source
        return properties
    }

    private fun initView() {
        // Is 0 when the extra is missing, as with the edit-only openActivity overload.
        addressId = intent.getIntExtra(ADDRESSID, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AddressListAdapter(addressId, { addressId ->
            deleteAddress(addressId)
        }, { addressInfo ->
            onSelectAddress(addressInfo)
        })
        binding.recyclerView.adapter = adapter

        // The request starts before any passed-in list is shown, so whichever list reaches
        // initData last decides what the adapter holds.
        loadAddressList()

        val onslineAddressList = intent.getSerializableExtra(ADDRESSLIST)
        if (onslineAddressList is List<*>) {
            val addressList = ArrayList<Address>()
            var onlineSelectAddress: Address? = null
            // Each element is cast to ByteArray, and a non-byte-array entry throws here. The
            // selected address is moved to the front: for ids [5, 9, 12] with addressId 9, the
            // list becomes [9, 5, 12].
            onslineAddressList.forEach { address ->
                val addr = Address.parseFrom(address as ByteArray)
                if (addr.id == addressId) {
                    onlineSelectAddress = addr
                } else {
                    addressList.add(addr)
                }
            }
            onlineSelectAddress?.let {
                addressList.add(0, it)
            }
            initData(adapter, addressList)
        }

        binding.btnAction.setOnClickListener {
            AddressActivity.openActivity(this, from)
        }
    }

    fun loadAddressList() {
        showLoadingDialog()
        // Each branch hides the loading dialog on both success and failure; the CHECKOUT request
        // also passes the current addressId.
        if(from == AddressSource.CHECKOUT) {
            presenter.getAddressInfoList(addressId, {
                this@AddressListActivity.initData(adapter, it)
                this@AddressListActivity.hideLoadingDialog()
            }, {
                this@AddressListActivity.hideLoadingDialog()
            })
        } else {
            if(from == AddressSource.MINE) { //是mine
                presenter.getAddressBookList({
                    initData(adapter, it)
                    hideLoadingDialog()
                }, {
                    hideLoadingDialog()
                })
            }
        }
    }

    private fun initData(adapter: AddressListAdapter?, addressList: List<Address>) {
        // On an empty list, setData is not called, so the adapter keeps its previous rows behind
        // the empty view, and a failure event is logged.
        if (addressList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.rlEmpty.visibility = View.GONE
            adapter?.setData(addressList, from)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.rlEmpty.visibility = View.VISIBLE
            JupiterLogUtil.getInstance().sendMsgJupiterLog("address/list/failed/%s?source=%s","error, please try again",
                                                            from.source, "")
        }
    }

    private fun onSelectAddress(address: Address) {
        onSelectAddress(address.toByteArray())
    }

    /**
     * The bytes are handed back through resultIntent, which the finish override attaches as the
     * result.
     */
    private fun onSelectAddress(addressInfo: ByteArray) {
        resultIntent.putExtra(AddressListActivity.ADDRESSINFO, addressInfo)
        finish()
    }

    /**
     * Binds one AddressInfoLayout row and wires its click targets according to the source.
     */
    class AddressListViewHolder(
        val view: AddressInfoLayout,
        val onSelectAddress: (address: Address) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun bindView(
            address: Address,
            selectAddressId: Int,
            from: AddressSource,
            deleteAddress: (addressId: Int) -> Unit,
            onlyOneShippingAddress: Boolean
        ) {
            view.bindData(address, from)
            val onAddressCallback = View.OnClickListener { clicked ->
                val context = clicked.context
                val stateCodeErrorList = address.shippingAddressErrorsList
                // Fields listed in the address's shipping errors are cleared before the editor
                // opens. Billing addresses take the longer overload with the extra 0 and true
                // arguments.
                val addr = address.clearInvalidAddressInfo(stateCodeErrorList)
                if (address.billAddress) {
                    AddressActivity.openActivity(context, addr, 0, true, from)
                } else {
                    AddressActivity.openActivity(context, addr, from)
                }
            }
            val onSlectCallback = View.OnClickListener {
                onSelectAddress(address)
            }
            if (from == AddressSource.MINE) {
                view.binding.tvDesc.setOnClickListener(onAddressCallback)
                view.binding.ivArrow.setOnClickListener(onAddressCallback)
                // Only hides tvDelete; bindData above has already shown it again on a rebound
                // shipping row and hidden it on a billing row.
                if (onlyOneShippingAddress && !address.billAddress) {
                    view.binding.tvDelete.visibility = View.GONE
                }
            } else if (from == AddressSource.CHECKOUT) {
                view.binding.tvDesc.setOnClickListener(onSlectCallback)
                view.binding.checkBox.setOnClickListener(null)
                // Checked only when this row's id equals the selected id that was passed into the
                // adapter.
                view.binding.checkBox.isChecked = selectAddressId == address.id
                view.binding.checkBox.setOnClickListener(onSlectCallback)
                view.binding.tvEdit.setOnClickListener(onAddressCallback)
            }
            // Deletes the Address stored in the view's tag rather than the captured address; if
            // the tag holds anything else, the click does nothing.
            view.binding.tvDelete.setOnClickListener {
                val tagged = view.tag
                if(tagged is Address)
                    deleteAddress(tagged.id)
            }
        }
    }

    /**
     * Holds a copy of the current list; from is replaced on every setData call, so rows bind with
     * the latest source.
     */
    inner class AddressListAdapter(
        val addressId: Int,
        val deleteAddress: (addressId: Int) -> Unit,
        val onSelectAddress: (address: Address) -> Unit
    ) :
        RecyclerView.Adapter<AddressListViewHolder>() {

        var onlyOneShippingAddress = false
        val data = ArrayList<Address>()

        var from : AddressSource = AddressSource.MINE

        fun setData(addressList: List<Address>, from : AddressSource) {
            this.from = from
            data.clear()
            data.addAll(addressList)
            //如果只有一个保存地址的时候，不需要显示删除
            val shipAddressData = data.filter { !it.billAddress }
            // For example, one shipping row plus one billing row counts a single shipping address,
            // so the flag is true and that row's delete button is hidden.
            onlyOneShippingAddress = shipAddressData.size == 1
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: AddressListViewHolder, position: Int) {
            val address = data[position]
            holder.bindView(address, addressId, from, deleteAddress, onlyOneShippingAddress)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AddressListViewHolder {
            val view = AddressInfoLayout(parent.context)
            val holder = AddressListViewHolder(view, onSelectAddress)
            return holder
        }
    }

    companion object {
        const val ADDRESSID = "addressId"
        const val ADDRESSLIST = "addressList"
        const val ADDRESSINFO = "ADDRESSINFO"
        /**
         * Serves both as this activity's own result code and as the code onActivityResult checks
         * for returned addresses.
         */
        const val ADDRESSLIST_RESULTCODE = 31231

        /**
         * 打开地址列表
         * @param context 为空时不打开
         * addressList 序列化后传给列表页
         * from 页面来源标识
         */
        fun openActivity(context: Activity?, addressId: Int, addressList: List<Address>, reqCode : Int, from : AddressSource) {
            context ?: return
            val intent = Intent(context, AddressListActivity::class.java)
            intent.putExtra(AddressListActivity.ADDRESSID, addressId)
            // Each Address is turned into bytes so the ArrayList can travel as a Serializable
            // extra; initView parses them back with Address.parseFrom.
            val list = ArrayList<ByteArray>()
            addressList.forEach {
                list.add(it.toByteArray())
            }
            intent.putExtra(ADDRESSLIST, list)
            intent.putExtra("from", from)
            context.startActivityForResult(intent, reqCode)
        }

        //纯编辑
        fun openActivity(context: Context?, from : AddressSource) {
            context ?: return
            val intent = Intent(context, AddressListActivity::class.java)
            intent.putExtra("from", from)
            // Started without a request code, so no result reaches the caller.
            context.startActivity(intent)
        }
    }

    private fun deleteAddress(
        addressId: Int
    ) {
        val dialog = EzDialog(this)
        dialog.message(R.string.delete_address)
        // The delete request is sent only after the user confirms. Success reloads the list, and a
        // failure leaves it unchanged.
        dialog.positiveButton(R.string.delete, click = {
            presenter.deleteAddress(addressId, success = {
                loadAddressList()
            }, fail = {
            })
        })
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }
}
