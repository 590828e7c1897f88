/*
 * Keeps the address form's current country, state, city, area and edited address, and performs the
 * address requests. These are gRPC calls through AddressInfoGrpc stubs and protocol tasks, plus an
 * HTTP request for city and postcode suggestions run in its own coroutine scope. Each gRPC call
 * reports back through the lambdas passed in with it, while cascade data, selection changes and
 * postcode lists go to registered listeners. Callers pick a country with changeCountry and fill
 * selections with the setCheck methods before addAddressInfo. That method copies the selections
 * into the builder, then adds, edits or changes an order's billing address.
 */
package com.zalleren.android.business.address.v2

import com.velsatia.protoapi.address.Address
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.checkout.layouts.checkAddressRegex
import com.zalleren.android.business.order.address.AddressItemInfo
import com.zalleren.android.business.order.address.AddressSectionInfo
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderFakeResp
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutFakeResp
import com.velsatia.protoapi.address.GetAddressListForAddressBookFakeResp
import com.velsatia.protoapi.address.EditAddressFakeResp
import com.velsatia.protoapi.address.AddAddressFakeResp
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.CustomerAddressInfo
import com.velsatia.protoapi.address.DeleteAddressReq
import com.velsatia.protoapi.address.EditAddressReq
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp
import com.velsatia.protoapi.address.GetCountryCascadeInfoReq
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutReq
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.common.Country
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds one debug string from the builder's name, phone, postcode, city, state and tax fields.
 * addAddressInfo logs it before applying the selected state, city and country, so it shows the
 * caller's values.
 */
internal fun Address.Builder.toLogString(): String {
    return "firstName  = $firstName," +
            "middleName = ${addressExt.middleName}" +
            "lastName  = $lastName," +
            "phoneNumber  = $phoneNumber," +
            "phoneNumber2  = $phoneNumber2," +
            "postCode  = $postCode," +
            "cityName  = ${city.cityName}," +
            "stateName  = ${stateProvinceRegion.stateName}," +
            "taxCodeOrIdCard  = $taxCodeOrIdCard," +
            "taxCodeOrIdCardTypeEnum  = $taxCodeOrIdCardTypeEnum" + ","

}

/**
 *  此类对应为接口调用类
 */
class AddressPresenter(private val lifecycle: Lifecycle? = null) {

    /**
     * Receives selection changes: setCheckState, setCheckCity and setCheckArea notify it at once.
     * The changeCountry overload that takes the app's Country model calls onCountryChange once the
     * country's namespace config fetch completes.
     */
    interface OnAddressChangeListener {
        fun onCountryChange(country: com.zalleren.android.model.Country)
        fun onStateChange(state: StateProvinceRegion)
        fun onCityChange(city: City)
        fun onAreaChange(area: Area)
    }

    /**
     * Single listener fed by loadCityPostCodeData on the main thread: onLoadData gets the full
     * download and onDataChange the filtered list.
     */
    interface OnCityPostcodeDataChangeListener {
        fun onLoadData(originDatas:ArrayList<CityPostcode>)

        fun onDataChange(postCodeCityList: List<CityPostcode>)
    }

    /**
     * The response body is not read: success gets what the builder builds when the response
     * arrives. It therefore reflects the locally edited fields, plus any later change to that
     * builder. A null error message reaches error as an empty string.
     */
    private class EditAddressCallback(
        private val success: (Address) -> Unit,
        private val addressInfo: Address.Builder,
        private val error: (String) -> Unit
    ) : RpcStreamObserver<EditAddressFakeResp>() {
        override fun onResponse(response: EditAddressFakeResp) {
            val newAddress = addressInfo.build()
            success.invoke(newAddress)
        }

        override fun onError(message: String?) {
            super.onError(message)
            error.invoke(message ?: "")
        }
    }

    /**
     * The request carries a snapshot built now, while the same builder goes to the callback to be
     * built again on success.
     */
    private fun editAddressInfo(
        info: Address.Builder,
        success: (Address) -> Unit,
        error: (String) -> Unit
    ) {
        val req = EditAddressReq.newBuilder()
            .setAddress(info.build())
            .build()
        AddressInfoGrpc.newStub(grpcClient)
            .editAddress(req, EditAddressCallback(success, info, error))
    }

    /**
     * Same pattern as EditAddressCallback. For a new address, addAddressInfo has already cleared
     * the state's city list in this builder, so the address passed to success lacks it too.
     */
    private class AddAddressCallback(
        private val info: Address.Builder,
        private val success: (Address) -> Unit,
        private val error: (String) -> Unit
    ) : RpcStreamObserver<AddAddressFakeResp>() {
        override fun onResponse(response: AddAddressFakeResp) {
            val newAddress = info.build()
            success.invoke(newAddress)
        }

        override fun onError(message: String?) {
            super.onError(message)
            error.invoke(message ?: "")
        }
    }

    /**
     * Reads a stored comma-separated list of country ids; a stored value such as 12,45 gives the
     * strings 12 and 45, which isCityPostCodeAuto compares with the selected id.
     */
    private fun getCityPostCodeAutoCountries(): List<String> {
        return FileUtil.loadString("LITB.PAGE.PLACE_ORDERCITY_POSTCODE_AUTO", "")?.split(",")?.toMutableList() ?: arrayListOf()
    }

    /**
     * Fetch with no completion work, used by the changeCountry overload that takes the protocol
     * Country.
     */
    private fun getCountryCascadeInfo() {
        getCountryCascadeInfo {}
    }

    /**
     * Sends 0 as the country id when none is selected. Either outcome stores a response: on error
     * it is an empty default instance, so hasStateCascade becomes false and
     * getPhoneNumberRegexList empty. Each registered Handler.Callback then gets a fresh Message.
     * The order differs: on error success runs before the callbacks, on a response after them.
     */
    fun getCountryCascadeInfo(success: () -> Unit) {
        val builder = GetCountryCascadeInfoReq.newBuilder()
            .setCountryId(selectCountry?.id ?: 0)
        LogUtils.d("getCountryCascadeInfo selectCountry id = ${selectCountry?.id} ")
        AddressInfoGrpc.newStub(grpcClient)
            .getCountryCascadeInfo(
                builder.build(),
                object : RpcStreamObserver<GetCountryCascadeInfoFakeResp>() {
                    override fun onError(message: String?) {
                        super.onError(message)
                        countryCascadeInfoFakeResp = GetCountryCascadeInfoFakeResp.newBuilder().build()
                        success.invoke()
                        countryCascadeInfoCallbacks.forEach { it.handleMessage(Message.obtain()) }
                    }

                    override fun onResponse(response: GetCountryCascadeInfoFakeResp) {
                        countryCascadeInfoFakeResp = response
                        LogUtils.d("getCountryCascadeInfo  stateListCount = ${response.data.stateListCount}    ")
                        LogUtils.d("getCountryCascadeInfo  countryCascadeInfoCallbacks = ${countryCascadeInfoCallbacks.size}    ")
                        countryCascadeInfoCallbacks.forEach { it.handleMessage(Message.obtain()) }
                        success.invoke()
                    }
                }
            )
    }

    /**
     * Same pattern as EditAddressCallback, for a billing address change tied to an order.
     */
    private class ModifyBillingAddressCallback(
        private val info: Address.Builder,
        private val success: (Address) -> Unit,
        private val error: (String) -> Unit
    ) : RpcStreamObserver<ModifyBillingAddressWithOrderFakeResp>() {
        override fun onResponse(response: ModifyBillingAddressWithOrderFakeResp) {
            val newAddress = info.build()
            success.invoke(newAddress)
        }

        override fun onError(message: String?) {
            super.onError(message)
            error.invoke(message ?: "")
        }
    }

    /**
     * addAddressInfo calls this whenever orderId is non-zero, for a new address and for an
     * existing one, which then carries its id.
     */
    private fun modifyBillingAddressWithOrder(
        orderId: Long,
        info: Address.Builder,
        success: (Address) -> Unit,
        error: (String) -> Unit
    ) {
        val req = ModifyBillingAddressWithOrderReq.newBuilder()
            .setAddress(info.build())
            .setOrderId(orderId)
            .build()
        AddressInfoGrpc.newStub(grpcClient)
            .modifyBillingAddressWithOrder(
                req,
                ModifyBillingAddressCallback(info, success, error)
            )
    }

    /**
     * Read only by getFormatAddressList, which returns an empty list while this is null; nothing
     * in this class assigns it.
     */
    var customerAddressInfo: CustomerAddressInfo? = null
    /**
     * Starts as the protocol default instance with id 0. addAddressInfo treats an id above 0 as an
     * existing address to edit and anything else as a new one.
     */
    var currentCheckAddress: Address = Address.getDefaultInstance()
    /**
     * Null before the first cascade fetch finishes and after clearCountryCascadeInfo;
     * hasStateCascade and getPhoneNumberRegexList treat null as no data.
     */
    var countryCascadeInfoFakeResp: GetCountryCascadeInfoFakeResp? = null
    /**
     * Used only by loadCityPostCodeData; the gRPC calls are not launched here, so cancelRequest
     * does not affect them.
     */
    private val mScope: CoroutineScope = CoroutineScope(Job())

    /**
     * addAddressInfo copies selectState, selectCity and selectCountry into the builder when
     * non-null, but not selectArea. Only the changeCountry overload taking the app's Country model
     * resets state, city and area to null.
     */
    var selectCountry: Country? = null
    var selectState: StateProvinceRegion? = null
    var selectCity: City? = null
    var selectArea: Area? = null
    /**
     * When true, loadCityPostCodeData blanks stateName on each entry that has both a postcode and
     * a city name.
     */
    var isBillingAddress = false

    /**
     * Being a set, a callback added twice still runs once per fetch. Nothing here removes entries,
     * so each stays subscribed to every later cascade fetch.
     */
    var countryCascadeInfoCallbacks = hashSetOf<Handler.Callback>()

    var onAddressChangeListeners = hashSetOf<OnAddressChangeListener>()

    var onCityPostcodeDataChangeListener: OnCityPostcodeDataChangeListener? = null
    /**
     * Refilled in place on the main thread with the full, unfiltered download, including entries
     * without postcode or city and remote postcodes; onLoadData receives this same instance.
     */
    var cityPostCodes: ArrayList<CityPostcode> = ArrayList()

    /**
     * Generic over the response type because only completion matters; success receives no data.
     */
    private class DeleteAddressCallback<T>(
        private val success: () -> Unit,
        private val fail: (String) -> Unit
    ) : RpcStreamObserver<T>() {
        override fun onResponse(response: T) {
            success.invoke()
        }

        override fun onError(message: String?) {
            super.onError(message)
            fail.invoke(message ?: "")
        }
    }

    fun deleteAddress(addressId: Int, success: () -> Unit, fail: (String) -> Unit) {
        val req = DeleteAddressReq.newBuilder().setId(addressId).build()

        AddressInfoGrpc.newStub(grpcClient).deleteAddress(req, DeleteAddressCallback(success, fail))
    }

    /**
     * Hands countryId, this presenter and onResult to FetchAddressListListener, run through
     * GrpcRequest.executeProtocol; the result comes back only through onResult.
     */
    fun fetchAddressListForModifyOrderAddress(
        countryId: Int?,
        onResult: (isValid: Boolean) -> Unit
    ) {
        GrpcRequest.executeProtocol(
            FetchAddressListListener(countryId, this, onResult)
        )
    }

    fun fetchBillingAddress(successBlock: (resp: GetBillingAddressDetailFakeResp) -> Unit){
        GrpcRequest.executeProtocol(
            FetchBillingAddressTask(successBlock)
        )
    }

    /**
     * Cancelling ends the scope's Job for good. Later loadCityPostCodeData calls still invoke
     * startLoad, but their coroutine body never runs and loadFinish is not called.
     */
    fun cancelRequest() {
        if (mScope.isActive) {
            mScope.cancel()
        }
    }

    fun doModifyOrderAddress(orderId: Long, address: Address, onResult: (code: Int?) -> Unit) {
        GrpcRequest.executeProtocol(
            ModifyOrderAddressListener(orderId, address, onResult)
        )
    }

    /**
     * Takes the country from the address but leaves selectState, selectCity and selectArea
     * untouched and notifies no listener.
     */
    fun setCheckedAddress(checkAddress: Address) {
        this.currentCheckAddress = checkAddress
        selectCountry = checkAddress.country
    }

    /**
     * Each setter stores the value first and then calls every registered listener synchronously,
     * so listeners can read the new selection back from the presenter.
     */
    fun setCheckState(stateProvinceRegion: StateProvinceRegion) {
        selectState = stateProvinceRegion
        onAddressChangeListeners.forEach { it.onStateChange(stateProvinceRegion) }
    }

    fun setCheckCity(city: City) {
        selectCity = city
        onAddressChangeListeners.forEach { it.onCityChange(city) }
    }

    fun setCheckArea(area: Area) {
        selectArea = area
        onAddressChangeListeners.forEach { it.onAreaChange(area) }
    }

    /**
     * Overload for the protocol Country. Unlike the other overload it keeps the current state,
     * city and area, sends no onCountryChange, and refreshes cascade info. The postcode download
     * is skipped when the country is in the auto list or its id is 223.
     */
    fun changeCountry(
        country: Country,
        startLoad: (() -> Unit)? = null,
        loadFinish: (() -> Unit)? = null
    ) {
        this.selectCountry = country

        if (!isCityPostCodeAuto() && this.selectCountry?.id != 223) {
            loadCityPostCodeData(startLoad = startLoad, loadFinish = loadFinish)
        }

        getCountryCascadeInfo()
    }

    /**
     * Registers the listener for all four change events, not only state changes; a listener
     * already in the set is not added twice.
     */
    fun addOnStateChangeListener(listener: OnAddressChangeListener) {
        this.onAddressChangeListeners.add(listener)
    }

    /**
     * Maps each entry to its address and drops nulls; a missing list gives success an empty list
     * rather than an error.
     */
    private class GetAddressInfoListCallback(
        private val success: (List<Address>) -> Unit,
        private val error: (String) -> Unit
    ) : RpcStreamObserver<GetShippingAddressListForCheckoutFakeResp>() {
        override fun onResponse(response: GetShippingAddressListForCheckoutFakeResp) {
            val addressList =
                response.data.addressInfoListList?.mapNotNull { it.address }?.filter { it != null }
                    ?: emptyList()
            success.invoke(addressList)

        }

        override fun onError(message: String?) {
            super.onError(message)
            error.invoke(message ?: "")
        }
    }

    /**
     * Same mapping as GetAddressInfoListCallback, for the address-book response.
     */
    private class AddressBookCallback(
        private val success: (List<Address>) -> Unit,
        private val error: (String) -> Unit
    ) : RpcStreamObserver<GetAddressListForAddressBookFakeResp>() {
        override fun onResponse(response: GetAddressListForAddressBookFakeResp) {
            val addressList =
                response.data.addressInfoListList?.mapNotNull { it.address }?.filter { it != null }
                    ?: emptyList()
            success.invoke(addressList)
        }

        override fun onError(message: String?) {
            super.onError(message)
            error.invoke(message ?: "")
        }
    }

    /**
     * Sends the request only for a logged-in user with a non-empty user_id; otherwise neither
     * success nor error is called. A non-numeric user_id makes toInt throw NumberFormatException
     * before any request.
     */
    fun getAddressBookList(success: (List<Address>) -> Unit, error: (String) -> Unit) {
        val userInfo = UserInfoManager.info.getUserInfo()
        if (userInfo != null && !TextUtils.isEmpty(userInfo.user_id)) {
            val req = GetAddressListForAddressBookReq.newBuilder()
                .setUserId(userInfo.user_id.toInt())
                .build()
            AddressInfoGrpc.newStub(grpcClient)
                .getAddressListForAddressBook(
                    req,
                    AddressBookCallback(success, error)
                )
        }
    }

    /**
     * The ship-to country comes from AppInfoManager, not selectCountry, and addressId is sent as
     * the user's chosen address.
     */
    fun getAddressInfoList(
        addressId: Int,
        success: (List<Address>) -> Unit,
        error: (String) -> Unit
    ) {
        val req =
            GetShippingAddressListForCheckoutReq.newBuilder()
                .setShipToCountryId(AppInfoManager.getInstance().countryId.toSafeInt())
                .setUserSelectedAddressId(addressId)
                .build()
        AddressInfoGrpc.newStub(grpcClient)
            .getShippingAddressListForCheckout(
                req,
                GetAddressInfoListCallback(
                    success,
                    error
                )
            )
    }

    /**
     * An available address whose id equals address.id goes first as (true, true), even if it fails
     * checkAddressRegex. Other passing available addresses follow as (true, false), and failing
     * ones join the unavailable group. If that group is not empty, it follows an
     * AddressSectionInfo header as (false, false). Example: available A(1), B(2, failing), C(3),
     * unavailable D and address id 3 give C, A, header, D, B.
     */
    fun getFormatAddressList(address: Address?): List<MultiItemEntity> {
        val addressList = mutableListOf<MultiItemEntity>()

        customerAddressInfo?.let {
            val unavailableAddressList =
                customerAddressInfo?.unavailableAddressListList?.toMutableList()
            customerAddressInfo?.availableAddressListList?.run {
                forEach {
                    if (address?.id == it.id) { // 如果有选择地址，就用选择的地址
                        val addressFormat = AddressItemInfo(true, true, it)
                        // Inserting at index 0 keeps the chosen address first whatever its place
                        // in the available list.
                        addressList.add(0, addressFormat)
                    } else {
                        if (it != null && !it.checkAddressRegex()) { // 先检查地址是否ok
                            // Appended after the server's unavailable entries, so failing
                            // available addresses come last in the group.
                            unavailableAddressList?.add(it)
                        } else {
                            val addressFormat = AddressItemInfo(true, false, it)
                            addressList.add(addressFormat)
                        }
                    }
                }
            }

            // 添加section信息
            if (!unavailableAddressList.isNullOrEmpty()) {
                addressList.add(AddressSectionInfo())
                unavailableAddressList.forEach {
                    val addressFormat = AddressItemInfo(false, false, it)
                    addressList.add(addressFormat)
                }
            }
        }
        return addressList
    }

    /**
     * First overrides the builder's state, city and country with the non-null selections, then
     * routes the request. An existing address (currentCheckAddress.id above 0) gets that id and
     * goes to modifyBillingAddressWithOrder when orderId is non-zero, else to editAddress. A new
     * address goes to modifyBillingAddressWithOrder without an id when orderId is non-zero, else
     * to addAddress. Example: id 57 and orderId 0 send editAddress with id 57.
     */
    fun addAddressInfo(
        orderId: Long = 0,
        info: Address.Builder,
        success: (Address) -> Unit,
        error: (String) -> Unit
    ) {
        LogUtils.d("addAddressInfo  ${info.toLogString()} ")
        if (selectState != null) {
            info.setStateProvinceRegion(selectState!!)
        }
        if (selectCity != null) {
            info.setCity(selectCity!!)
        }
        if (selectCountry != null) {
            info.setCountry(selectCountry!!)
        }

        if (currentCheckAddress.id > 0) {
            info.setId(currentCheckAddress.id)
            if (orderId != 0.toLong()) {
                modifyBillingAddressWithOrder(orderId, info, success, error)
            } else {
                editAddressInfo(info, success, error)
            }
        } else {

            if (orderId != 0.toLong()) {
                modifyBillingAddressWithOrder(orderId, info, success, error)
            } else {
                // setStateProvinceRegion is called on info itself, so the cleared city list also
                // stays in the builder that AddAddressCallback builds on success; the edit and
                // order paths send the state as set.
                val req = AddAddressReq.newBuilder().setAddress(
                    info.setStateProvinceRegion(
                        info.stateProvinceRegion.toBuilder().clearCityList().build()
                    ).build()
                ).build()
                AddressInfoGrpc.newStub(grpcClient)
                    .addAddress(
                        req,
                        AddAddressCallback(
                            info,
                            success,
                            error
                        )
                    )
            }
        }
    }

    /**
     * Holds one listener; each call replaces the previous one.
     */
    fun setOnCityPostcodeChangeListener(listener: OnCityPostcodeDataChangeListener) {
        onCityPostcodeDataChangeListener = listener
    }


    /**
     * Overload for the app's Country model: converts it with mapper and clears state, city and
     * area. It starts the postcode download under the same conditions as the other overload.
     * onCountryChange is sent only from the namespace-config completion callback, and cascade info
     * is not fetched.
     */
    fun changeCountry(
        country: com.zalleren.android.model.Country,
        startLoad: (() -> Unit)? = null,
        loadFinish: (() -> Unit)? = null
    ) {
        this.selectCountry = country.mapper()

        this.selectState = null
        this.selectCity = null
        this.selectArea = null

        if (!isCityPostCodeAuto() && this.selectCountry?.id != 223) {
            loadCityPostCodeData(startLoad = startLoad, loadFinish = { loadFinish?.invoke() })
        }

        NameSpaceManager.getInstance().fetchCountryNameSpaceConfig(
            "LITB.PAGE.PLACE_ORDER",
            "Remote_postal_code",
            country.country_iso_code_2
        ) {
            onAddressChangeListeners.forEach {
                it.onCountryChange(country)
            }
        }
    }

    fun clearCountryCascadeInfo() {
        countryCascadeInfoFakeResp = null
    }

    fun getPhoneNumberRegexList(): List<PostCodeOrPhoneNumberRegex> {
        return countryCascadeInfoFakeResp?.data?.phoneNumberRegexListList ?: arrayListOf()
    }

    /**
     * True only when a stored cascade response lists at least one state; null or the empty error
     * response gives false.
     */
    fun hasStateCascade(): Boolean {
        return (countryCascadeInfoFakeResp?.data?.stateListCount ?: 0) > 0
    }

    /**
     * Reads the stored list on every call; inside loadCityPostCodeData it runs on the IO thread
     * and sees selectCountry as it is then.
     */
    fun isCityPostCodeAuto(): Boolean {
        return getCityPostCodeAutoCountries().contains(selectCountry?.id.toString())
    }

    /**
     * startLoad runs synchronously on the caller's thread, and the download runs on Dispatchers.IO
     * in mScope. A failing request counts as an empty result, so loadFinish still runs on the main
     * thread. An exception thrown elsewhere in the body goes to the handler, which only logs it,
     * and loadFinish is then not called.
     */
    fun loadCityPostCodeData(cityPrefix: String = "", postcodePrefix: String = "", startLoad: (()-> Unit)? = null,
                             loadFinish: (() -> Unit)? = null) {
         startLoad?.invoke()
        mScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> LogUtils.printException(throwable) }) {

            // Country codes are read when the coroutine runs, so a country change between launch
            // and run alters the request.
            val countryCode = selectCountry?.isoCode2 ?: ""
            val countryFlag = selectCountry?.isoCode3 ?: ""

            val params = arrayListOf<Pair<String, Any?>>()
            params += "country_code" to countryCode
            params += "country" to countryFlag

            // The prefixes and the extra flag are sent only in auto mode. changeCountry starts a
            // download only when auto mode is off, so these parameters come from other callers.
            if (isCityPostCodeAuto()) {
                params += "v1146692" to true
                params += "city_prefix" to cityPrefix
                params += "post_prefix" to postcodePrefix
            }
            LogUtils.d("切换国家", "$countryCode")

            val request =
                LitbService.with().path("/checkout/postcode").needDefaultCountry(false).parameters(params)

            val resultEntity = try {
                request.asyncIO<BaseResultEntity<List<CityPostcode>>>()
            } catch (e: Throwable) {
                LogUtils.printException(e)
                null
            }

            // Null when the request failed, which leads to the else branch.
            val originDatas = (resultEntity?.info as List<CityPostcode>?)

            if (originDatas?.isNotEmpty() == true) {
                val cityPostCodeList = arrayListOf<CityPostcode>()
                originDatas.forEach {

                    val postcode = it.postcode

                    // Entries without postcode or city are left out of the filtered list, yet
                    // still reach cityPostCodes through originDatas.
                    if (postcode.isNullOrEmpty()) return@forEach

                    val cityName = it.cityName

                    if (cityName.isNullOrEmpty()) return@forEach

                    if (isBillingAddress) {
                        // This changes the shared object, so the blank stateName also appears in
                        // the full list given to onLoadData.
                        it.stateName = ""
                    }

                    // postcodes configured as remote are left out of the list
                    val postCodeShieldHttp = FileUtil.loadString("LITB.PAGE.PLACE_ORDERRemote_postal_code").split("\n")

                    if (!postCodeShieldHttp.contains(it.postcode)) {
                        cityPostCodeList.add(it)
                    }
                }

                // Listeners and loadFinish touch the UI, so they run on the main thread. In the
                // else branch loadFinish is called on the main thread too.
                withContext(Dispatchers.Main) {
                    // Cleared and refilled in place, so any earlier reference to cityPostCodes
                    // sees the new data.
                    cityPostCodes.clear()
                    cityPostCodes.addAll(originDatas)
                    onCityPostcodeDataChangeListener?.onLoadData(cityPostCodes)
                    onCityPostcodeDataChangeListener?.onDataChange(cityPostCodeList)
                    loadFinish?.invoke()
                }
            } else {
                // An empty or failed download leaves cityPostCodes and the listener untouched,
                // keeping the previous data.
                withContext(Dispatchers.Main) {
                    loadFinish?.invoke()
                }
            }
        }
    }

}
