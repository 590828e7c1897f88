/*
 * Runs one screen for adding or editing a saved address, a billing address or the address on an
 * existing order, configured by intent extras. onCreate installs the layout, links it to the
 * presenter and calls refreshPage, which runs initViews, initCascadeInfo and
 * initOrderModifyAddress in that order. The layout reports taps and input, and the presenter loads
 * country cascade and postcode data, then calls back listeners that push selections into the
 * layout. Saving goes through presenter.addAddressInfo or the order-modify request, and results
 * are collected in resultIntent, which finish returns. The requestFinish flag is shared by the
 * changeCountry callbacks and initCascadeInfoViews so the loading dialog is hidden only by
 * whichever of the two finishes second.
 */
package com.zalleren.android.business.address.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout
import com.zalleren.android.business.address.v2.selectFragment.SelectCountryBottomSheetFragment
import com.zalleren.android.business.order.address.AddressDialogFragment
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.util.JupiterLogUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion

class AddressActivity : BaseActivityV2() {

    /**
     * Set to true by the first of the two completions (country change or cascade info) and read by
     * the second to decide whether to hide the loading dialog; it is reset to false whenever a
     * country change starts.
     */
    private var requestFinish = false
    /**
     * The second argument groups as (orderId != 0 && not order-modify) || billing, because &&
     * binds tighter than ||: orderId 5 from CHECKOUT gives true, while orderId 5 from
     * ORDER_MODIFY_ADDRESS that is not billing gives false.
     */
    val layout: AddAddressLayout by lazy {
        AddAddressLayout(
            this,
            orderId != 0L && from != AddressSource.ORDER_MODIFY_ADDRESS || isBillingAddress,
            screenName()
        )
    }

    /**
     * isBillingAddress is copied into the presenter once, when it is first created, and is not
     * synced afterwards.
     */
    val presenter: AddressPresenter by lazy {
        AddressPresenter(lifecycle).apply {
            isBillingAddress = this@AddressActivity.isBillingAddress
        }
    }

    /**
     * 0 means the screen was not opened for an order; several checks below compare against 0L.
     */
    private val orderId: Long by lazy {
        intent.getLongExtra("order_id", 0)
    }

    /**
     * Defaults to 0 when absent; only the order-modify address list fetch uses it.
     */
    private val countryId by lazy {
        intent.getIntExtra("countryId",0)
    }

    /**
     * A missing extra, or one of another type, falls back to MINE through the safe cast.
     */
    private val from by lazy {
        intent.getSerializableExtra("from_source") as? AddressSource ?: AddressSource.MINE
    }

    private val isBillingAddress by lazy {
        intent.getBooleanExtra("isBillingAddress",false) || (from == AddressSource.BILLING)
    }

    /**
     * A single bottom sheet instance is reused for every level; showSelectorDialogFragment chooses
     * which level it shows.
     */
    private val sheetFragment by lazy {
        SelectCountryBottomSheetFragment(presenter)
    }
    /**
     * Extras are added by the save paths, and the override of finish returns this intent on every
     * close.
     */
    private val resultIntent = Intent()
    private var addressListDialog: AddressDialogFragment? = null

    /**
     * The report event is sent when the request starts, not when it succeeds. A null result code
     * keeps the screen open with an error toast; otherwise the code goes into "status" and the
     * screen closes.
     */
    private fun doModifyOrderAddressAction(address : Address){
        presenter.doModifyOrderAddress(orderId, address) {
            hideLoadingDialog()
            val code = it ?: run {
                toast(this, R.string.errormsg)
                return@doModifyOrderAddress
            }
            resultIntent.putExtra("status", code)
            finish()
        }
        ReportUtils.sendReportEvent(ReportUtils.createModifyAddressEvent("save"), ECtrLogAction.CLICK)
    }


    /**
     * Parses the intent bytes again on every access, so each reference builds a new Address; it is
     * null when no "ADDRESS" extra was passed.
     */
    private val currentAddress: Address?
        get() {
            return intent.getByteArrayExtra("ADDRESS")?.let {
                Address.parseFrom(it)
            }
        }

    private fun initCascadeInfo() {
        // Each time the presenter delivers cascade info, the views that depend on it are
        // refreshed.
        presenter.countryCascadeInfoCallbacks.add(Handler.Callback {
            initCascadeInfoViews()
            false
        })
        presenter.setOnCityPostcodeChangeListener(object :
            AddressPresenter.OnCityPostcodeDataChangeListener {
            override fun onLoadData(originDatas: ArrayList<CityPostcode>) {
            }

            // Auto mode shows the search popup; otherwise the plain popup gets the list only when
            // the country id is not 223 and neither the new NLD nor the new UK layout applies, and
            // in every other case it is cleared with null.
            override fun onDataChange(postCodeCityList: List<CityPostcode>) {
                if (presenter.isCityPostCodeAuto()) {
                    layout.initCityPostCodeAutoSearchPop(postCodeCityList)
                } else {
                    val country = presenter.selectCountry;
                    if (country?.id != 223 && !layout.useNewNLDAddress(presenter.selectCountry?.isoCode3)
                        && !layout.canUseNewUKAddress(presenter.selectCountry?.isoCode3)) {
                        layout.initPopupArray(postCodeCityList)
                    } else {
                        layout.initPopupArray(null)
                    }
                }
            }
        })
        layout.setOnCountryClickListener {
            showSelectorDialogFragment(0)
        }
        // Without a chosen state the sheet opens at level 1 (state) instead of 2 (city), so a
        // higher level is picked first.
        layout.setOnCityClickListener {
            if (layout.getCurrentState() == null) {
                showSelectorDialogFragment(1)
            } else {
                showSelectorDialogFragment(2)
            }
        }
        layout.setOnProvinceClickListener {
            showSelectorDialogFragment(1)
        }
        // Opens at the highest level still empty: state 1, then city 2, then area 3.
        layout.setOnAreaClickListener {
            if (layout.getCurrentState() == null) {
                showSelectorDialogFragment(1)
            } else if (layout.getCurrentCity() == null) {
                showSelectorDialogFragment(2)
            } else {
                showSelectorDialogFragment(3)
            }
        }

        presenter.addOnStateChangeListener(object : AddressPresenter.OnAddressChangeListener {
            // A new country invalidates every lower level, so the city and area inputs return to
            // free text and all selections are cleared.
            override fun onCountryChange(country: com.zalleren.android.model.Country) {
                layout.setSelectCountry(country)
                layout.setCityEditTextIsSelectView(false)
                layout.setAreaEditTextIsSelectView(false)
                layout.clearSelectState()
                layout.clearSelectCity()
                layout.clearSelectArea()
            }

            override fun onStateChange(state: StateProvinceRegion) {
                layout.setSelectState(state)
                val country = presenter.selectCountry;
                // For country id 223 the chosen city survives a state change; for every other
                // country it is cleared. The area is always cleared.
                if (country?.id != 223) {
                    layout.clearSelectCity()
                }
                layout.clearSelectArea()
            }

            override fun onCityChange(city: City) {
                layout.setSelectCity(city)
                layout.clearSelectArea()
            }

            override fun onAreaChange(area: Area) {
                layout.setSelectArea(area)
            }
        })
    }

    /**
     * Applies the cascade result: it enables the state selector only when the country has a state
     * cascade, sets the phone regexes and checks the current state and city against the response.
     */
    private fun initCascadeInfoViews() {
        if (requestFinish) {
            hideLoadingDialog()
        }
        requestFinish = true
        layout.setStateEditTextIsSelectView(presenter.hasStateCascade())
        layout.setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
        layout.checkAddressStateCity(presenter.countryCascadeInfoFakeResp)
    }

    /**
     * Hides the dialog that initViews showed, then changeCountry shows it again at start. If there
     * is no current country, nothing happens here.
     */
    private fun initCountry() {
        AppInfoManager.getInstance().currentCountry?.let {
            hideLoadingDialog()
            presenter.changeCountry(it, {
                requestFinish = false
                showLoadingDialog()
            }, {
                if (requestFinish) {
                    hideLoadingDialog()
                }
                requestFinish = true
            })
        }
    }

    /**
     * The country field is locked only for order-modify; every other source returns right after
     * unlocking it.
     */
    private fun initOrderModifyAddress() {
        val isOrderModifyAddress = from == AddressSource.ORDER_MODIFY_ADDRESS
        layout.enableCountry(!isOrderModifyAddress)
        if (!isOrderModifyAddress){
            return
        }
        // The callback reports whether the user has saved addresses, and the action bar's right
        // text is shown and wired only in that case.
        presenter.fetchAddressListForModifyOrderAddress(countryId) {haveAddress->
            supportActionBar?.customView?.findViewById<TextView>(com.miniinthebox.android.R.id.right_tv)?.let { textView ->
                textView.apply {
                    textSize = 14f
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_2D6FFF
                        )
                    )
                    visibility = if (haveAddress) View.VISIBLE else View.GONE
                    setPaddingRelative(0, 0, 0, 0)
                }
            }
            if (haveAddress){
                setRightText(R.string.Select_Address) {
                    ReportUtils.sendReportEvent(ReportUtils.createModifyAddressEvent("address_book"),
                        ECtrLogAction.CLICK)
                    showAddressListDialog()
                }
                ReportUtils.sendReportEvent(ReportUtils.createModifyAddressEvent("address_book"), ECtrLogAction.SHOW)
            }
        }
        ReportUtils.sendReportEvent(ReportUtils.createModifyAddressEvent("save"), ECtrLogAction.SHOW)
    }

    /**
     * A null address or one with id 0 is treated as a new address and starts from the app's
     * current country; otherwise the presenter is seeded with the existing address and its
     * country.
     */
    private fun initViews() {
        this.showLoadingDialog()
        if (currentAddress == null || currentAddress?.id == 0) {
            initCountry()
        } else {
            presenter.setCheckedAddress(currentAddress!!)
            setTitle(R.string.edit_shipping_address)
            layout.setOnBottomButtonText(resources.getString(R.string.Save))
            presenter.changeCountry(currentAddress!!.country, {
                requestFinish = false
                showLoadingDialog()
            }, {
                if (requestFinish) {
                    hideLoadingDialog()
                }
                requestFinish = true
            })
            // The layout is filled only after the postal-code namespace config arrives; a missing
            // ISO code is sent as an empty string.
            NameSpaceManager.getInstance().fetchCountryNameSpaceConfig("LITB.PAGE.PLACE_ORDER","Remote_postal_code",currentAddress?.country?.isoCode2 ?: ""){
                layout.bindView(currentAddress!!)
            }
        }
        // Titles are set in order, so the order-modify title set just below overrides the billing
        // title and the edit title set above.
        if (orderId != 0L && from != AddressSource.ORDER_MODIFY_ADDRESS || isBillingAddress) {
            setTitle(R.string.edit_billing_address)
        }
        if (from == AddressSource.ORDER_MODIFY_ADDRESS){
            setTitle(R.string.Edit_Address)
        }
        val userInfo = UserInfoManager.getInstance().userInfo
        layout.checkNewBillingAddress(userInfo?.email)

        // The empty lambda ignores the result here; the views are updated by the
        // countryCascadeInfoCallbacks that initCascadeInfo registers.
        presenter.getCountryCascadeInfo {
        }
        layout.setOnBottomButtonClickListener(object : AddAddressLayout.OnBottomButtonClickListener {
            override fun onClick(view: View) {
                LogUtils.d("initViews  setOnBottomButtonClickListener ")
                showLoadingDialog()
                // For order-modify the id of the address being edited is carried over before the
                // modify request is built; other sources save through the presenter, which reports
                // back to addAddressSuccess or addAddressError.
                val addressInfo = layout.getInputAddressInfo()
                if (from == AddressSource.ORDER_MODIFY_ADDRESS){
                    currentAddress?.id?.let {
                        addressInfo.id = it
                    }
                    this@AddressActivity.doModifyOrderAddressAction(addressInfo.build())
                }else{
                    presenter.addAddressInfo(
                        orderId,
                        addressInfo,
                        this@AddressActivity::addAddressSuccess,
                        this@AddressActivity::addAddressError
                    )
                }

            }
        })
    }

    /**
     * initViews runs before the listeners in initCascadeInfo are registered.
     */
    private fun refreshPage() {
        layout.setAddNewAddress(currentAddress == null)
        initViews()
        initCascadeInfo()
        initOrderModifyAddress()
    }

    /**
     * The dialog fragment is created once and reused; it is bound and shown only when not already
     * added, and nothing is shown when the formatted list is empty.
     */
    internal fun showAddressListDialog(){
        val dialogData = presenter.getFormatAddressList(currentAddress)
        if (dialogData.isNotEmpty()){
            if (addressListDialog == null) {
                addressListDialog = AddressDialogFragment()
            }
            if (addressListDialog?.isAdded == false) {
                addressListDialog?.bindData(dialogData){
                    it?.let {
                        showLoadingDialog()
                        doModifyOrderAddressAction(it)
                    }
                }
                addressListDialog?.show(supportFragmentManager, AddressDialogFragment::class.simpleName)
            }
        }
    }

    /**
     * The keyboard is hidden before the sheet opens; the level is set after showDialog is called.
     */
    private fun showSelectorDialogFragment(index: Int) {
        KeyboardUtils.hideSoftInput(window.decorView)
        showDialog(sheetFragment, supportFragmentManager)
        sheetFragment.setSelectFragment(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        layout.setPresenter(presenter)
        refreshPage()
    }

    /**
     * Pending presenter requests are cancelled before the base class tears down.
     */
    override fun onDestroy() {
        presenter.cancelRequest()
        super.onDestroy()
        KeyboardUtils.hideSoftInput(window.decorView)
    }

    /**
     * Returns early if the activity is already destroyed. A null or empty message falls back to
     * the generic error string. An address id of 0 selects the "add" log templates, and a nonzero
     * orderId selects the V2 template that also carries the preorder id.
     */
    fun addAddressError(msg: String?) {
        if (isDestroyed) return
        val message = if (TextUtils.isEmpty(msg)) getString(R.string.someting_went_wrong_please_try_again_later) else msg ?: ""
        val errId = currentAddress?.id ?: 0
        EzDialog(this).apply {
            message(null, message)
            positiveButton(R.string.OK)
        }.show()
        this.hideLoadingDialog()
        val msgJupiter: String =
            if (errId != 0) "address/edit/failed/%s?address_id=%s&source=%s" else "address/add/failed/%s?address_id=%s&source=%s"
        val msgJupiterV2: String =
            if (errId != 0) "address/edit/failed/%s?preorder_id=%s&address_id=%s&source=%s" else "address/add/failed/%s?preorder_id=%s&address_id=%s&source=%s"
        if (orderId != 0L) {
            JupiterLogUtil.getInstance()
                .sendMsgJupiterLogV2(
                    msgJupiterV2,
                    msg,
                    orderId.toString(),
                    errId.toString(),
                    from.source
                )
        } else JupiterLogUtil.getInstance().sendMsgJupiterLogV2(msgJupiter, msg, errId.toString(), "", from.source)
    }

    /**
     * Returns the saved address as protobuf bytes under "ADDRESSINFO" and tracks the save with its
     * source, address id and order id before closing.
     */
    fun addAddressSuccess(address: Address) {
        this@AddressActivity.hideLoadingDialog()
        resultIntent.putExtra("ADDRESSINFO", address.toByteArray())
        trackActionEvent(TrackerEvent(AddressActivity::class.java.canonicalName, screenName(), "addresssave").apply {
            addProperties(mapOf("source" to from.source, "address_id" to address.id, "preorder_id" to orderId))
        })
        finish()
    }

    /**
     * Every close through finish, including a failed order-modify that never set "status", returns
     * the fixed result code 31231 with resultIntent.
     */
    override fun finish() {
        setResult(31231, resultIntent)
        super.finish()
    }

    /**
     * Unlike the layout flag, this log condition ignores the billing flag: it uses the V2 template
     * with the preorder id only for a nonzero orderId outside order-modify.
     */
    override fun clickBackClose() {
        val errId = currentAddress?.id ?: 0
        val msgJupiter: String =
            if (errId != 0) "address/edit/cancel?address_id=%s&source=%s" else "address/add/cancel?address_id=%s&source=%s"
        val msgJupiterV2: String =
            if (errId != 0) "address/edit/cancel?preorder_id=%s&address_id=%s&source=%s" else "address/add/cancel?preorder_id=%s&address_id=%s&source=%s"
        if (orderId != 0L && from != AddressSource.ORDER_MODIFY_ADDRESS) JupiterLogUtil.getInstance()
            .sendMsgJupiterLogV2(
                msgJupiterV2,
                orderId.toString(),
                errId.toString(),
                "",
                from.source
            )
        else JupiterLogUtil.getInstance().sendMsgJupiterLogV2(msgJupiter, errId.toString(), "", "", from.source)
        super.clickBackClose()
    }


    companion object {
        /**
         * Does nothing for a null context. A non-Activity context starts the screen without a
         * result, so requestCode is ignored. countryId is added only when it is not null, so the
         * screen otherwise reads its default of 0.
         */
        fun openActivity(context: Context?, address: Address?, requestCode: Int, orderId: Long = 0, from: AddressSource, countryId: Int? = null) {
            if (context == null) return
            Intent(context, AddressActivity::class.java).apply {
                address?.let { putExtra("ADDRESS", it.toByteArray()) }
                putExtra("order_id", orderId)
                putExtra("from_source", from)
                countryId?.let {
                    putExtra("countryId", countryId)
                }
                if (context is Activity) {
                    context.startActivityForResult(this, requestCode)
                } else {
                    context.startActivity(this)
                }
            }
        }

        /**
         * Delegates with requestCode 0 and orderId 0.
         */
        fun openActivity(context: Context?, address: Address?, from: AddressSource) {
            openActivity(context, address, 0, 0, from)
        }

        /**
         * This variant sets no "order_id", so the screen reads orderId as 0 and the billing flag
         * comes from the explicit argument.
         */
        fun openActivity(
            context: Context?,
            address: Address?,
            requestCode: Int,
            isBillingAddress: Boolean,
            from: AddressSource
        ) {
            if (context == null) return
            Intent(context, AddressActivity::class.java).apply {
                address?.let { putExtra("ADDRESS", it.toByteArray()) }
                putExtra("from_source", from)
                putExtra("isBillingAddress", isBillingAddress)
                if (context is Activity) {
                    context.startActivityForResult(this, requestCode)
                } else {
                    context.startActivity(this)
                }
            }
        }

        fun openActivity(context: Context?, from: AddressSource) {
            openActivity(context, null, 0, 0, from)
        }

        fun openActivityForCheckout(
            context: Activity?,
            requestCode: Int,
            from: AddressSource
        ) {
            // from is passed by name because orderId keeps its default of 0 and the optional
            // parameters sit between them.
            openActivity(context, null, requestCode, from = from)
        }
    }

    /**
     * An address that is absent or has id 0 counts as an add. ORDER_MODIFY_ADDRESS and any other
     * source not listed get an empty name, and the layout receives this value when it is first
     * created.
     */
    override fun screenName(): String {
        val isAdd = (currentAddress?.id ?: 0) == 0
        return when (from) {
            AddressSource.CHECKOUT ->
                if (isAdd) "placeorder.addnewaddress" else "placeorder.editaddress"
            AddressSource.MINE ->
                if (isBillingAddress) "account.billingaddress" else if (isAdd) "account.addnewaddress" else "account.editaddress"
            AddressSource.BILLING -> "payment.billingaddress"
            else -> ""
        }
    }

    /**
     * address_id is an empty string when there is no address, and 0 for an address without an id.
     */
    override fun trackProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("source", from.source)
            put("address_id", currentAddress?.id ?: "")
            put("preorder_id", orderId)
        }
    }
}
