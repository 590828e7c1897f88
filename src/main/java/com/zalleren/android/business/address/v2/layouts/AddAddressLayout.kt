/*
 * Builds and runs an address entry form as a FrameLayout whose field rows sit in a LinearLayout
 * inside a ScrollView. The rows are rearranged for the selected country, the input is checked, and
 * the result is turned into an Address protobuf builder. On construction the init block creates
 * the presenter, inflates the layout and places a fixed block of header rows. bindView (editing)
 * or the public setSelectCountry (a new choice) then sets currentCountry, rebuilds the
 * country-specific rows in replaceUI and reapplies the CPF, phone and postcode rules through the
 * private setSelectCountry. The Save button runs the billing or normal check and calls the
 * registered listener only when every check passes, after which getInputAddressInfo reads the
 * views back.
 */
package com.zalleren.android.business.address.v2.layouts

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.lifeCycle
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.toSafeInt
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.base.BaseBottomSheetFragment
import com.zalleren.android.business.address.request.PostcodeRegexRequest
import com.zalleren.android.business.address.rule.AbstractAddressRule
import com.zalleren.android.business.address.rule.AddressRuleEnum
import com.zalleren.android.business.address.rule.IAddressModel
import com.zalleren.android.business.address.rule.InputModel
import com.zalleren.android.business.address.rule.NamespacePostcodeRegex
import com.zalleren.android.business.address.rule.SelectModel
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.UsaPostCodeFilter
import com.zalleren.android.business.address.views.BaseFormView
import com.zalleren.android.business.checkout.getShowText
import com.zalleren.android.business.pay.config.AddressEmptyEnum
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.business.pay.widget.ItalyInputFilter
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputFilterZero
import com.zalleren.android.business.signin.SoftKeyBoardListener
import com.zalleren.android.databinding.ActivityAddressBinding
import com.zalleren.android.databinding.ItemCountrySelectBinding
import com.zalleren.android.entity.address.TemplateBean
import com.zalleren.android.entity.address.email
import com.zalleren.android.extensions.needsMiddleNameCountry
import com.zalleren.android.extensions.useGoogleMapApi
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.common.Country
import java.util.Arrays

/**
 * isBillding is copied both to isBillAddress and to the presenter, and almost every method
 * branches on it, so billing and shipping forms differ in rules, visible rows and length limits.
 * RequestResultListener receives the postcode-regex request results, and
 * AutoCompleteItemClickListener receives the place suggestion the user picks in the street field.
 */
class AddAddressLayout @JvmOverloads constructor(context: Context, isBillding :Boolean, screenName : String,attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), RequestResultListener, TitleEditTextView.AutoCompleteItemClickListener {
    /**
     * llRoot holds the form rows in display order. Its first editViews.size children are the fixed
     * header rows, and replaceUI treats everything after them as disposable. svRoot is the
     * ScrollView that scrollToView and the keyboard listener move.
     */
    private lateinit var llRoot: LinearLayout
    private lateinit var svRoot: ScrollView

    /**
     * currentCountry, currentState, currentCity and currentArea hold the selections from the
     * cascade pickers. getInputAddressInfo overwrites currentState and currentCity with what is
     * typed, so they double as the last built values.
     */
    private var currentCountry: Country? = null
    private var currentState: StateProvinceRegion? = null
    private var currentCity: City? = null
    private var currentArea: Area? = null
    /**
     * UNKNOWN means no tax-code type is chosen. selectCPFLayout ignores UNKNOWN, and initCPF
     * replaces it with the first type in the country's list.
     */
    private var currentTaxCodeOrIdCardTypeEnum = TaxCodeOrIdCardTypeEnum.UNKNOWN

    /**
     * The Places client is made from this view's context and is used by onAutoCompleteItemClick to
     * fetch the details of a chosen suggestion. getPlacesClient also hands it out.
     */
    private val placesClient = Places.createClient(context)
    /**
     * editViews are the header rows (country, CPF type and code, names, phones). They are added
     * once in initItemViews and kept across country changes. autoViews are the rows that depend on
     * the country; replaceUI clears and refills them on every rebuild.
     */
    private val editViews = arrayListOf<TitleEditTextView>()
    private val autoViews = arrayListOf<TitleEditTextView>()

    private var screenName: String = ""

    private lateinit var binding: ActivityAddressBinding

    private val firstNameView = TitleEditTextView(context)
    private val middleNameView = TitleEditTextView(context).apply {
        visibility = View.GONE
    }
    private val lastNameView = TitleEditTextView(context)
    private val streetAddressView = TitleEditTextView(context)
    private val addressContinuedView = TitleEditTextView(context)
    private val countryView = TitleEditTextView(context)
    private val stateView = TitleEditTextView(context)
    private val cityView = TitleEditTextView(context)
    /**
     * The area row is created lazily and hidden. setSelectArea, clearSelectArea and
     * checkAddressStateCity only change the stored area or its text while the row is VISIBLE.
     */
    private val areaView by lazy { TitleEditTextView(context).apply { visibility = View.GONE } }
    private val postCodeView = TitleEditTextView(context)

    private val mobilePhoneView = TitleEditTextView(context)
    private val mobilePhoneView2 = TitleEditTextView(context)
    private val cpfSelectView = TitleEditTextView(context)
    private val cpfCodeView = TitleEditTextView(context)

    private val emailView = TitleEditTextView(context)

    private val button = LoadingButton(context)
    private var onButtonClickListener: OnBottomButtonClickListener? = null
    private var isEdit = false
    /**
     * One bottom sheet instance is kept for the CPF type picker and is shown again on each click
     * of the CPF select row.
     */
    private val sheetFragment = BaseBottomSheetFragment()
    private var presenter: AddressPresenter
    /**
     * The request reports back through this layout's onSuccess and onFailure, tagged with
     * TYPE_POSTCODE_REGEX.
     */
    private val postcodeRegexRequest = PostcodeRegexRequest(this)
    /**
     * Set to false when the user picks the "can't find" suggestion in the newer map style.
     * mTextWatcher sets it back to true on the next edit of the street field.
     */
    private var showGoogleMap = true

    /**
     * Both text watchers write these before each change of the street text.
     * onAutoCompleteItemClick puts streetBeforeText back when the "can't find" entry replaces the
     * typed text.
     */
    private var streetBeforeText: CharSequence? = ""
    private var streetBeforeLength = 0

    /**
     * The "more" row is inflated with no parent, so its layoutParams stay null until it is first
     * added to llRoot. setTopDivideLine and setBottomDivideLine skip it until then.
     */
    private var moreView: View = LayoutInflater.from(context).inflate(R.layout.item_address_more, null, false)


    private var isAddNewAddress = false

    private var isBillAddress = false

    /**
     * Guards replaceUI so that the soft-keyboard listener is registered only once per layout.
     */
    private var keyBoardListenerAdded = false

    override fun onFailure(e: LitbError?) {
        super<RequestResultListener>.onFailure(e)
    }

    /**
     * Only postcode-regex results are handled, and none of them when useNewNLDAddress is true for
     * the current country. The result is cast to a TemplateBean, and its regex (or "" when the
     * bean or regex is null) is wrapped as a one-item list. The postcode already typed is checked
     * again at once, so a code entered before the rule arrived shows or clears its error without
     * another edit.
     */
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (RequestType.TYPE_POSTCODE_REGEX == requestType) {
            if (!useNewNLDAddress(currentCountry?.isoCode3)) {
                val bean = result as TemplateBean?
                postCodeView.setTemplateBean(bean)
                val postCodeRegexList = arrayListOf(PostCodeOrPhoneNumberRegex.newBuilder().setRegex(bean?.regex?:"").build())
                setPostCodeRegexList(postCodeRegexList)
                val value = postCodeView.getEditTextText()
                if (value.isEmpty()) {
                    postCodeView.hideError()
                } else {
                    postCodeView.checkPostCodeRegex(value)
                }
            }
        }
    }
    /**
     * Clearing the template bean on a failed request keeps the previous country's postcode
     * template from staying on the view.
     */
    override fun onFailure(requestType: RequestType?, result: Any?) {
        super<RequestResultListener>.onFailure(requestType, result)
        if (RequestType.TYPE_POSTCODE_REGEX == requestType) {
            postCodeView.setTemplateBean(null)
        }
    }

    /**
     * Called by the Save button only after the billing or normal checks pass with isClick set. The
     * view passed in is the button.
     */
    interface OnBottomButtonClickListener {

        fun onClick(view: View)

    }

    /**
     * The two CPF rows are hidden on billing addresses and in countries without CPF. Otherwise
     * both rows get the country's length bounds and picker title. Because a billing address
     * returns early, the required flag passed to cpfCodeView.setTitleText comes down to "not an
     * isMex country", so the code row is marked required everywhere except there.
     */
    private fun initCPF(isoCode: String) {
        if (!AppInfoManager.getInstance().hasCPF(isoCode) || isBillAddress) {
            cpfOrCurpVisibilityGone()
            return
        }
        cpfCodeView.visibility = View.VISIBLE
        cpfSelectView.visibility = View.VISIBLE
        val cpfSelectList = AppInfoManager.getInstance().getMaxCPFSelectList(isoCode)
        val maxCPFNumber = AppInfoManager.getInstance().getMaxCPFLength(isoCode)
        val minCPFNumber = AppInfoManager.getInstance().getMinCPFLength(isoCode)
        cpfCodeView.setMaxLength(maxCPFNumber)
        cpfCodeView.setMinLength(minCPFNumber)
        cpfSelectView.setTitleText(getString(AppInfoManager.getInstance().getCPFTitle(isoCode)))
        if (cpfSelectList.size > 0) {
            // the first type in the list is the default selection
            val taxCodeOrIdCardTypeEnum = cpfSelectList[0]
            cpfSelectView.tag = taxCodeOrIdCardTypeEnum
            currentTaxCodeOrIdCardTypeEnum = taxCodeOrIdCardTypeEnum
            initCpfTip(taxCodeOrIdCardTypeEnum)
            cpfCodeView.setTitleText(resources.getString(taxCodeOrIdCardTypeEnum.getShowText()), isBillAddress || !AppInfoManager.getInstance().isMex(isoCode))
            cpfSelectView.setEditTextText(resources.getString(taxCodeOrIdCardTypeEnum.getShowText()))
            cpfSelectView.setSelectSize(cpfSelectList.size)
            // With one type there is nothing to choose, so the click is replaced by an empty
            // handler. With two or more types the bottom-sheet picker opens.
            if (cpfSelectList.size > 1) {
                cpfSelectView.setOnEditTextClickListener {
                    showBottomSheetFragment()
                }
            } else {
                cpfSelectView.setOnEditTextClickListener { }
            }
        }
    }

    /**
     * The length hint shows a single number when the bounds are equal and a range otherwise.
     * Bounds of 11 and 14 give " 11-14 " in the message, while 11 and 11 give " 11 ". The allowed
     * digits come from the country's CPF settings, and the chosen type is stored for
     * getInputAddressInfo.
     */
    private fun initCpfTip(taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum) {
        val isoCode=currentCountry?.isoCode3?:""
        val maxCPFNumber = AppInfoManager.getInstance().getMaxCPFLength(isoCode)
        val minCPFNumber = AppInfoManager.getInstance().getMinCPFLength(isoCode)
        var result = minCPFNumber.toString()
        if (maxCPFNumber != minCPFNumber) {
            result = "$minCPFNumber-$maxCPFNumber"
        }
        val cpfCodeTipRes = getCpfCodeErrorTip(taxCodeOrIdCardTypeEnum)
        cpfCodeView.setEditEmptyTip(getString(cpfCodeTipRes))
        cpfCodeView.setEditErrorTip(String.format(getString(R.string.please_enter_characters), " $result "))
        cpfCodeView.setDigits(AppInfoManager.getInstance().getCPFDigits(isoCode))
        currentTaxCodeOrIdCardTypeEnum = taxCodeOrIdCardTypeEnum
    }

    /**
     * Only billing addresses change postcode limits here. They start at 2 to 10 characters. isCAN
     * narrows this to 6 to 9, and isUSA sets 5 to 10 with UsaPostCodeFilter. The checks run in
     * this order, so the last one that applies wins.
     */
    private fun initPostcodeView(isoCode: String) {
        val isUsa = AppInfoManager.getInstance().isUSA(isoCode)

        if(isBillAddress){
            val isCa = AppInfoManager.getInstance().isCAN(isoCode)
            postCodeView.setMaxLength(10)
            postCodeView.setMinLength(2)
            if (isCa) {
                postCodeView.setMaxLength(9)
                postCodeView.setMinLength(6)
            }

            if(isUsa){
                postCodeView.setMaxLength(10, UsaPostCodeFilter())
                postCodeView.setMinLength(5)
            }

            addressContinuedView.setMaxLength(100)
        }
    }

    /**
     * For isARE countries a shipping form hides the second address line, while a billing form
     * leaves that line's visibility as it was. Every other country gets a 2-character city minimum
     * and a visible second address line.
     */
    private fun initAre(isoCode: String) {
        if (AppInfoManager.getInstance().isARE(isoCode)) {
            if (!isBillAddress) {
                addressContinuedView.visibility = View.GONE
            }
        } else {
            cityView.setMinLength(2)
            addressContinuedView.visibility = View.VISIBLE
        }
    }

    /**
     * In countries with a second phone number the row is shown, and its title icon opens a dialog
     * explaining when that number is called. Otherwise the row is hidden and the title icon on the
     * primary phone row is switched off.
     */
    private fun initPhone2(isoCode: String) {
        if (AppInfoManager.getInstance().hasPhone2(isoCode)) {
            mobilePhoneView2.visibility = View.VISIBLE
            mobilePhoneView2.showTitleRightIcon(true) {
                val titleText = resources.getString(R.string.we_will_call_your_secondary_number_in_case_we_cannot_reach_you_by_primary_number)
                EzDialog(context).apply {
                    message(text = titleText)
                    positiveButton(R.string.OK)
                }.show()
            }
        } else {
            mobilePhoneView2.visibility = View.GONE
            mobilePhoneView.showTitleRightIcon(false, null)
        }
    }

    /**
     * A null phone code from the app config leaves the rows untouched. Otherwise both phone rows
     * show the code, and the length and regex rules are applied again because they depend on the
     * code length.
     */
    private fun initPhoneCode(id: String) {
        val phoneCode = AppConfigUtil.getInstance().getPhoneCode(id)
        if (phoneCode != null) {
            mobilePhoneView.showPhoneCodeView(phoneCode)
            mobilePhoneView2.showPhoneCodeView(phoneCode)
            setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
        }
    }



    /**
     * The phone watcher and its tip apply only to the primary phone row, and only on shipping
     * forms in isPhoneExtra countries. Otherwise the tip text is emptied and hidden and the
     * watcher is removed, so no hint is left over from the previous country.
     */
    private fun initPhoneExtras(isoCode: String, strCode: String) {
        if (AppInfoManager.getInstance().isPhoneExtra(strCode) && !isBillAddress) {
            mobilePhoneView.initPhoneWatcher(strCode)
            setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
        } else {
            mobilePhoneView.binding.tvInputTip.text = ""
            mobilePhoneView.binding.tvInputTip.visibility = GONE
            mobilePhoneView.removePhoneWatcher()
        }
    }

    /**
     * Empties every field row currently attached to llRoot except the three name rows, so names
     * survive a country change. Rows that are detached, such as those hidden behind the "more"
     * row, keep their text.
     */
    private fun clearEditText() {
        val childCount = llRoot.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = llRoot.getChildAt(i)
                if (view is TitleEditTextView && view != firstNameView && view != lastNameView && view != middleNameView) {
                    view.setEditTextText("")
                }
            }
        }
    }

    /**
     * Returns true only for country ids 195, 222 and 105. A null country maps to 0 and returns
     * false.
     */
    private fun isSpeacailCountry(): Boolean {
        val countryId = currentCountry?.id ?: 0
        return countryId == 195 || countryId == 222 || countryId == 105
    }

    /**
     * Only forces the area row to GONE. The branches of replaceUI that call it never add it to
     * llRoot.
     */
    private fun addAreaView() {
        areaView.visibility = View.GONE
    }

    /**
     * The postcode template is cleared first, and then a fresh regex request is sent for the new
     * country; its answer arrives later in onSuccess. When no country is set, the phone code
     * lookup falls back to id "223". initAre runs last, after the CPF and phone setup, and decides
     * the second-line visibility and city minimum.
     */
    private fun modifyLayoutItems() {
        postCodeView.setTemplateBean(null)
        val isoCode = currentCountry?.isoCode3 ?: ""
        val strCode = currentCountry?.id?.toString()?:""
        val instance = AppInfoManager.getInstance()
        postcodeRegexRequest.get(currentCountry)
        if (instance.isGermany(isoCode)) {
            addressContinuedView.setIsMust(true)
        }
        if (strCode == "223" && isBillAddress) {
            addressContinuedView.setHint(getString(R.string.house_number_hint))
        }
        LogUtils.d("postCodeView  =-=  10")
        initCPF(isoCode)
        initPhone2(isoCode)
        initPhoneExtras(isoCode, strCode)
        initPhoneCode(currentCountry?.id?.toString() ?: "223")

        initAre(currentCountry?.isoCode3 ?: "")
    }

    /**
     * Fills the form from a saved address. isEdit is set before replaceUI so that a map-search
     * country lays out every address row at once instead of the collapsed "more" row. The city is
     * set before the state because setSelectState decides from the state's city list whether the
     * city row is a picker. The closing checkAddress(false) shows errors on the loaded data
     * without calling the listener.
     */
    fun bindView(addressInfo: Address) {
        isEdit = true
        currentCountry = addressInfo.country
        replaceUI()
        firstNameView.setEditTextText(addressInfo.firstName)
        lastNameView.setEditTextText(addressInfo.lastName)
        middleNameView.setEditTextText(addressInfo.addressExt.middleName)
        streetAddressView.setEditTextText(addressInfo.addressLine1)
        addressContinuedView.setEditTextText(addressInfo.addressLine2)
        setSelectCity(addressInfo.city)
        setSelectState(addressInfo.stateProvinceRegion)
        setSelectCountry(addressInfo.country)
        val area = addressInfo.addressExt.area
        setSelectArea(area)
        postCodeView.setEditTextText(addressInfo.postCode ?: "")
        mobilePhoneView.setEditTextText(addressInfo.phoneNumber)
        mobilePhoneView2.setEditTextText(addressInfo.phoneNumber2)

        emailView.setEditTextText(addressInfo.email())

        val taxCodeOrIdCard = addressInfo.taxCodeOrIdCard
        val taxCodeOrIdCardTypeEnum = addressInfo.taxCodeOrIdCardTypeEnum
        selectCPFLayout(taxCodeOrIdCard, taxCodeOrIdCardTypeEnum)
        checkAddress(addressInfo)
    }

    /**
     * A UNKNOWN type leaves the CPF rows as initCPF set them. For isBrazil with a saved CNPJ, the
     * method calls itself with CPF and an empty number, so the stored CNPJ value is not shown and
     * CPF becomes the chosen type. In every other case the saved number is filled in and checked
     * at once.
     */
    private fun selectCPFLayout(taxCodeOrIdCard: String, taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum) {
        if (taxCodeOrIdCardTypeEnum != TaxCodeOrIdCardTypeEnum.UNKNOWN) {
            val title = resources.getString(taxCodeOrIdCardTypeEnum.getShowText())
            initCpfTip(taxCodeOrIdCardTypeEnum)
            cpfSelectView.tag = taxCodeOrIdCardTypeEnum
            cpfSelectView.setEditTextText(title)
            cpfCodeView.setTitleText(title)
            val isoCode=currentCountry?.isoCode3?:""
            if (AppInfoManager.getInstance().isBrazil(isoCode) && taxCodeOrIdCardTypeEnum == TaxCodeOrIdCardTypeEnum.CNPJ) {
                selectCPFLayout("", TaxCodeOrIdCardTypeEnum.CPF)
            } else {
                cpfCodeView.setEditTextText(taxCodeOrIdCard)
                cpfCodeView.checkInput()
            }
        }
    }

    /**
     * Only billing forms show the email row. A null or blank default leaves whatever the field
     * already holds.
     */
    fun checkNewBillingAddress(defaultEmail: String?) {
        if (isBillAddress) {
            emailView.visibility = View.VISIBLE
            if (!defaultEmail.isNullOrBlank()) {
                emailView.setEditTextText(defaultEmail)
            }
        }
    }

    /**
     * Switches city and postcode to fixed suggestion lists: first both auto-search watchers and
     * their listeners are removed, so typing no longer asks the presenter for data. Picking a
     * postcode fills the city. Picking a city fills the postcode. In both cases the state is
     * looked up by exact name in the presenter's cascade data, and each match is selected, so the
     * last match wins.
     */
    fun initPopupArray(postCodeCityList: List<CityPostcode>?) {
        postCodeView?.removeCityPostAutoSearchWatcher()
        postCodeView?.onCityPostcodeAutoSearchListener = null
        cityView.removeCityPostAutoSearchWatcher()
        cityView.onCityPostcodeAutoSearchListener = null

        postCodeView?.initPopupArray("postCode", postCodeCityList, object : BaseFormView.OnPostCitySelectListener {
            override fun onSelect(it: CityPostcode?) {
                if (it != null) {
                    cityView.setEditTextText(it?.cityName)
                    val stateName = it?.stateName
                    presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                        if (stateName == it.stateName) {
                            setSelectState(it)
                            presenter.selectState = it
                        }
                    }
                }
            }

            override fun onCheck(code: String?): Boolean {
                return true
            }
        })
        cityView.initPopupArray("city", postCodeCityList, object : BaseFormView.OnPostCitySelectListener {
            override fun onSelect(it: CityPostcode?) {
                if (it != null) {
                    // If the suggested postcode fails every regex on the postcode row, the
                    // postcode watcher is removed while the text is written and added back
                    // afterwards, so the unmatched code does not trigger it.
                    if (!isMatchPostCodeRegex(it.postcode))
                    {
                        postCodeView.removePostcodeWatcher()
                        postCodeView.setEditTextText(it?.postcode)
                        postCodeView.setPostcodeWatcher()
                    }
                    else {
                        postCodeView.setEditTextText(it?.postcode)
                    }

                    val stateName = it?.stateName
                    presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                        if (stateName == it.stateName) {
                            setSelectState(it)
                            presenter.selectState = it
                        }
                    }
                }
            }

            override fun onCheck(code: String?): Boolean {
                return true
            }
        })
    }

    /**
     * Turns on search-as-you-type for city and postcode. Each watcher is removed before it is
     * added, so repeated calls leave one. The listeners are set only when null, so the first
     * lambdas stay in place. Typing a postcode asks the presenter for data using the current city
     * text, and typing a city does the same with the current postcode. The pick handlers match
     * those of initPopupArray.
     */
    fun initCityPostCodeAutoSearchPop(postCodeFirstList: List<CityPostcode>?) {
        postCodeView?.removeCityPostAutoSearchWatcher()
        postCodeView?.addCityPostAutoSearchWatcher()
        if (postCodeView?.onCityPostcodeAutoSearchListener == null) {
            postCodeView?.onCityPostcodeAutoSearchListener = {
                presenter.loadCityPostCodeData(cityView.getEditTextText(), it)
            }
        }

        cityView?.removeCityPostAutoSearchWatcher()
        cityView?.addCityPostAutoSearchWatcher()
        if (cityView?.onCityPostcodeAutoSearchListener == null) {
            cityView?.onCityPostcodeAutoSearchListener = {
                presenter.loadCityPostCodeData(it, postCodeView.getEditTextText())
            }
        }

        postCodeView?.initPopupArray("postCode", postCodeFirstList, object : BaseFormView.OnPostCitySelectListener {
            override fun onSelect(it: CityPostcode?) {
                if (it != null) {
                    cityView.setEditTextText(it?.cityName)
                    val stateName = it?.stateName
                    presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                        if (stateName == it.stateName) {
                            setSelectState(it)
                            presenter.selectState = it
                        }
                    }
                }
            }

            override fun onCheck(code: String?): Boolean {
                return true
            }
        })
        cityView?.initPopupArray("city", postCodeFirstList, object : BaseFormView.OnPostCitySelectListener {
            override fun onSelect(it: CityPostcode?) {
                if (it != null) {
                    if (!isMatchPostCodeRegex(it.postcode))
                    {
                        postCodeView?.removePostcodeWatcher()
                        postCodeView?.setEditTextText(it?.postcode)
                        postCodeView?.setPostcodeWatcher()
                    }
                    else {
                        postCodeView?.setEditTextText(it?.postcode)
                    }

                    val stateName = it?.stateName
                    presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                        if (stateName == it.stateName) {
                            setSelectState(it)
                            presenter.selectState = it
                        }
                    }
                }
            }

            override fun onCheck(code: String?): Boolean {
                return true
            }
        })
    }


    /**
     * True when at least one regex on the postcode row matches the whole string. Regex.matches
     * needs a full match, so "\d{5}" rejects "1234" and "123456". An empty or null list gives
     * false.
     */
    fun isMatchPostCodeRegex(postcode: String): Boolean {
        var isValid = false
        postCodeView?.regexList?.forEach {
            if (Regex(it.regex).matches(postcode))
            {
                isValid=true
            }
        }
       return isValid
    }

    /**
     * True for country id 73 on shipping forms only. This turns on the street checks while typing,
     * the moved phone row and the street hint tips.
     */
    private fun isNewFrAddress() = currentCountry?.id == 73 && !isBillAddress

    /**
     * With no country chosen yet, the app's own current country decides. Billing forms never use
     * this layout.
     */
    private fun isAuAddressOpt() = (AppInfoManager.getInstance().isAustralia(currentCountry?.isoCode3 ?: AppInfoManager.getInstance().currentCountry?.country_iso_code_3)) && !isBillAddress

    /**
     * Runs once at construction. The rule texts come from getCurrentRule while currentCountry is
     * still null. Exactly the editViews are put into llRoot, and replaceUI later relies on them
     * being its leading children. For isAuAddressOpt the country row is moved from the front to
     * the end of the header block.
     */
    private fun initItemViews() {
        initTextMessage()
        clearAllInput()
        initListeners()
        cpfSelectView.setEditTextIsSelectView()
        cpfSelectView.setMaxLength(Integer.MAX_VALUE)

        emailView.setMaxLength(60)
        mobilePhoneView.showPhoneCodeView()
        mobilePhoneView2.showPhoneCodeView()
        addressContinuedView.setEditActionDone()
        postCodeView.setDigits(PayAddressRegex.digits)
        postCodeView.binding.editText.setText("")
        editViews.add(countryView)
        editViews.add(cpfSelectView)
        editViews.add(cpfCodeView)
        editViews.add(firstNameView)
        editViews.add(middleNameView)
        editViews.add(lastNameView)
        editViews.add(mobilePhoneView)
        editViews.add(mobilePhoneView2)


        if (isAuAddressOpt()) {
            editViews.remove(countryView)
            editViews.add(countryView)
        }

        llRoot.removeAllViews()
        for (i in editViews) {
            llRoot.addView(i)
        }

        button.setText(getString(R.string.Save))
        // PhoneInfoManager.info.oneDP is multiplied by 12 for a 12dp padding on every side. The
        // button's inner frame is fixed at 42dp high.
        val oneDP = PhoneInfoManager.info.oneDP
        with(button.findViewById<RelativeLayout>(R.id.parentRelative)) {
            setBackgroundColor(ContextCompat.getColor(button.context, R.color.white))
        }
        button.setTextSize(18f)
        val frameLayout = button.findViewById<FrameLayout>(R.id.frameLayout1)
        val linearLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val oneDp = 12 * oneDP // 12dp
        button.findViewById<RelativeLayout>(R.id.parentRelative).setPadding(
            oneDp, oneDp,
            oneDp,
            oneDp
        )
        linearLayoutParams.height = 42.dp
        frameLayout.layoutParams = linearLayoutParams

        emailView.visibility = View.GONE
    }

    private fun initListeners() {
        // The CPF field gets a TextKeyListener with no automatic capitalisation and no auto-text,
        // reporting TYPE_TEXT_VARIATION_NORMAL as its input type.
        cpfCodeView.binding.editText.keyListener = object : TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_NORMAL
            }
        }

        button.setOnClickListener {
            if (isBillAddress) {
                checkBilldingAddress(true)
            } else {
                // When the address rows are still collapsed behind the "more" row, they are
                // expanded before checking. checkNormalAddress only checks attached rows, so
                // otherwise the hidden city, state and postcode would be skipped.
                if (currentCountry?.useGoogleMapApi() == true && llRoot.children.contains(moreView)) moreView.performClick()
                checkNormalAddress(true)
            }
        }

        // Australian shipping forms check the city (suburb) row when it loses focus. Every other
        // country checks the postcode row there and gives the city the default behaviour.
        if (isAuAddressOpt()) {
            cityView.onFocusChangeListener = auAddressOnFocusChangeListener
        } else {
            postCodeView.onFocusChangeListener = onPostCodeFocusChangeListener
            cityView.onFocusChangeListener = TitleEditTextView.OnDefaultFocusChangeListener()
        }

        // When the street row loses focus with text in it, the collapsed rows are expanded. When
        // it gains focus while still collapsed, the form scrolls to it so the suggestion dropdown
        // has room.
        streetAddressView.onFocusChangeListener = object : TitleEditTextView.OnDefaultFocusChangeListener() {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                super.onFocusChange(v, hasFocus)
                if (!hasFocus && !TextUtils.isEmpty(streetAddressView.getEditTextText())) {
                    if (llRoot.children.contains(moreView)) {
                        moreView.performClick()
                    }
                }
                if (hasFocus) {
                    if (llRoot.children.contains(moreView)) {
                        scrollToView(streetAddressView)
                    }
                }
            }
        }

        // On the keyboard's Next action with a non-empty street and collapsed rows, focus moves to
        // the second address line and the rows expand. Returning true consumes the action so the
        // default focus search does not run as well.
        streetAddressView.binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT && !TextUtils.isEmpty(streetAddressView.getEditTextText()) && llRoot.children.contains(moreView)) {
                    addressContinuedView.binding.editText.requestFocus()
                    moreView.performClick()
                    return true
                }
                return false
            }
        })
    }

    /**
     * When the postcode row loses focus, its regex list is checked only if checkListContinuesText
     * passes first, so a single error is shown at a time.
     */
    private val onPostCodeFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus && v is TitleEditTextView) {
            if (v.checkListContinuesText()) {
                v.checkRegexList()
            }
        }
    }

    /**
     * Same as the postcode listener, but for the suburb row, with a message asking the user to
     * check the suburb.
     */
    val auAddressOnFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus && v is TitleEditTextView) {
            if (v.checkListContinuesText(getString(R.string.please_check_the_suburb_field_carefully))) {
                v.checkRegexList()
            }
        }
    }

    /**
     * The rule is looked up by the country id as a string. A null country turns into the string
     * "null", which is what construction uses.
     */
    private fun getCurrentRule(): AbstractAddressRule<*> {
        return AddressRuleEnum.getRule(currentCountry?.id.toString())
    }

    fun isAddNewAddress() = isAddNewAddress

    fun setAddNewAddress(isAddNewAddress: Boolean) {
        this.isAddNewAddress = isAddNewAddress
    }

    /**
     * Each row gets its hint, limits, title and empty message from the current country's rule. The
     * rule is fetched again for every row. Billing forms also get their email texts here.
     */
    private fun initTextMessage() {


        setViewMessage(countryView, getCurrentRule().getCountry())

        setViewMessage(firstNameView, getCurrentRule().getFirstNameModel())

        setViewMessage(middleNameView, getCurrentRule().getMiddlenameModel())

        setViewMessage(lastNameView, getCurrentRule().getLastNameModel())

        setViewMessage(streetAddressView, getCurrentRule().getStreetModel())

        setViewMessage(stateView, getCurrentRule().getStateModel())

        setViewMessage(cityView, getCurrentRule().getCityModel())

        setViewMessage(postCodeView, getCurrentRule().getPostalCodeModel())

        setViewMessage(mobilePhoneView, getCurrentRule().getPhoneNumberModel())
        setViewMessage(mobilePhoneView2, getCurrentRule().getPhoneNumber2Model())
        setViewMessage(addressContinuedView, getCurrentRule().getHouseNumberModel())

        initPostcodeView(currentCountry?.isoCode3 ?: "")
        if(isBillAddress){
            emailView.setTitleText(getString(R.string.email_address))
            emailView.setHint(getString(R.string.please_enter_a_valid_email_address))
            emailView.setEditEmptyTip(getString(R.string.please_enter_your_email_address))
        }
    }

    /**
     * Names that checkNormalAddress rejects, compared ignoring case against the trimmed first and
     * last names. The set starts empty and is filled from outside this layout.
     */
    val checkNameList by lazy { hashSetOf<String>() }

    /**
     * Runs the checks without calling the listener, so saved data shows its errors. A billing form
     * hides the CPF rows, shows the email row and fills it from the address, or from an empty
     * Address when none is given.
     */
    private fun checkAddress(addressInfo: Address?) {
        if (isBillAddress) {
            cpfOrCurpVisibilityGone()
            emailView.visibility = View.VISIBLE
            emailView.setEditTextText((addressInfo ?: Address.newBuilder().build()).email())
            checkBilldingAddress(false)
        } else {
            cityView.setMinLength(2)
            checkNormalAddress(false)
        }
    }

    /**
     * Scrolls to the first row in layout order that reports an error and stops there. It does
     * nothing when no row is in error.
     */
    private fun scrollToErrorView() {
        val childCount = llRoot.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = llRoot.getChildAt(i)
                if (view is TitleEditTextView) {
                    if (view.getInputIsError()) {
                        return scrollToView(view)
                    }
                }
            }
        }
    }

    /**
     * Types without their own message fall back to the general "please input your" text.
     */
    private fun getCpfCodeErrorTip(taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum): Int {
        return when (taxCodeOrIdCardTypeEnum) {
            TaxCodeOrIdCardTypeEnum.CPF -> R.string.please_enter_the_cpf_code
            TaxCodeOrIdCardTypeEnum.CUIT -> R.string.please_enter_your_cult_code
            TaxCodeOrIdCardTypeEnum.CUIL -> R.string.please_enter_your_cuil_code
            TaxCodeOrIdCardTypeEnum.PERSONAL_ID_NUMBER -> R.string.please_enter_your_personal_id

            TaxCodeOrIdCardTypeEnum.VAT_ID_NUMBER -> R.string.please_enter_your_vat_id
            else -> R.string.Pleaseinputyour
        }
    }

    private fun cpfOrCurpVisibilityGone() {
        cpfCodeView.visibility = View.GONE
        cpfSelectView.visibility = View.GONE
    }

    /**
     * Every check runs even after one fails, so all errors appear together. An empty email falls
     * back to the signed-in user's email, and a valid email is written back into the field. The
     * state is only required when stateView.must is set. Each PayAddressRegex call returns a pair
     * of pass flag and message. When the form is valid but isClick is false, the else branch still
     * runs scrollToErrorView, which finds no error and does nothing.
     */
    private fun checkBilldingAddress(isClick: Boolean) {

        var isValid = true
        var email = emailView.getEditTextText()

        if (TextUtils.isEmpty(email)) {
            email = UserInfoManager.getInstance().userInfo?.email ?: ""
        }

        val emailRegex = PayAddressRegex.regexEmail(context, email ?: "")
        if (!emailRegex.first) {
            emailView.showErrorTip(emailRegex.second)
            isValid = false
        } else {
            emailView.setEditTextText(email)
        }

        val countryText = countryView.getEditTextText()
        val countryEmpty = PayAddressRegex.regexEmpty(context, countryText ?: "", AddressEmptyEnum.STATE_COUNTY)
        if (!countryEmpty.first) {
            countryView.showErrorTip(countryEmpty.second)
            isValid = false
        }

        val firstName = firstNameView.getEditTextText()
        val lastName = lastNameView.getEditTextText()
        val firstNameRegex = PayAddressRegex.regexName(context, true, firstName)
        if (!firstNameRegex.first) {
            firstNameView.showErrorTip(firstNameRegex.second)
            isValid = false
        }

        val lastNameRegex = PayAddressRegex.regexName(context, false, lastName)
        if (!lastNameRegex.first) {
            lastNameView.showErrorTip(lastNameRegex.second)
            isValid = false
        }

        val mobilePhoneNumber = mobilePhoneView.getEditTextText()
        val mobilePhoneRegex = PayAddressRegex.regexPhoneNumber(context, mobilePhoneNumber)
        if (!mobilePhoneRegex.first) {
            mobilePhoneView.setEditErrorTip(mobilePhoneRegex.second)
            mobilePhoneView.showErrorTip(mobilePhoneRegex.second)
            isValid = false
        }

        val postCode = postCodeView.getEditTextText()
        val postCodeRegex = PayAddressRegex.regexPostCode(context, postCode, currentCountry?.id?.toString() ?: "")
        if (!postCodeRegex.first) {
            postCodeView.showErrorTip(postCodeRegex.second)
            isValid = false
        }
        val stateProvinceRegion = stateView.getEditTextText()
        val stateEmpty = PayAddressRegex.regexEmpty(context, stateProvinceRegion, AddressEmptyEnum.STATE_COUNTY)
        if (stateView.must && !stateEmpty.first) {
            stateView.showErrorTip(stateEmpty.second)
            isValid = false
        }
        val city = cityView.getEditTextText()
        val cityEmpty = PayAddressRegex.regexEmpty(context, city, AddressEmptyEnum.CITY)
        if (!cityEmpty.first) {
            cityView.showErrorTip(cityEmpty.second)
            isValid = false
        }
        val firstLine = streetAddressView.getEditTextText()
        val firstLineRegex = PayAddressRegex.regexAddressLine1(context, firstLine)
        if (!firstLineRegex.first) {
            streetAddressView.showErrorTip(firstLineRegex.second)
            isValid = false
        }

        if (isValid && isClick) {
            onButtonClickListener?.onClick(button)
        } else {
            scrollToErrorView()
        }
    }


    /**
     * Posted to the ScrollView's queue so it runs after pending layout. The rect is in the row's
     * own coordinates, which requestChildRectangleOnScreen expects, and focus follows the scroll.
     */
    private fun scrollToView(view: TitleEditTextView) {
        svRoot.post {
            val rect = Rect()
            view.getDrawingRect(rect)
            svRoot.requestChildRectangleOnScreen(view, rect, false)
            view.requestFocus()
        }
    }

    /**
     * When the model has a regex map, its patterns describe input to reject. The first pattern
     * that matches the whole text shows its message and fails, and length is not checked at all.
     * Without a map, only the length bounds apply. With a limit of 38, a 41-character line reports
     * 3 characters too many.
     */
    private fun checkFrStreetRegex(inputModel: InputModel, titleView: TitleEditTextView): Boolean {
        if(inputModel.regexMap.size>0){
            for(map in inputModel.regexMap) {
                val pattern = map.key
                if(pattern.matches(titleView.binding.editText.text))
                {
                   titleView.showErrorTip(map.value)
                    return false
                }
            }
            return true
        }
        else {
            if (titleView.binding.editText.text.length < inputModel.minLength) {
                // The "x-y" range runs from minLength to limitLength, so 5 and 38 show as " 5-38 ".
                val hint = inputModel.minLength.toString() + "-" + inputModel.limitLength.toString()
                titleView.showErrorTip(String.format(getString(R.string.please_enter_characters), " $hint "))
                return false
            }

            if (titleView.binding.editText.text.length > inputModel.limitLength) {
                titleView.showErrorTip(String.format(getString(R.string.more_than_x_char), titleView.binding.editText.text.length - inputModel.limitLength))
                return false
            }
            return true
        }
    }

    /**
     * Runs the name, CPF and phone checks, then the checks on every attached row. The listener is
     * called only when all pass and isClick is true.
     */
    private fun checkNormalAddress(isClick: Boolean) {

        val lastName = lastNameView.getEditTextText().trim()
        val middleName = middleNameView.getEditTextText().trim()
        val firstName = firstNameView.getEditTextText().trim()

        var isValid = true

        // The three trimmed names are joined without separators. 20, 10 and 5 characters make 35,
        // which is over 34 and fails. The error goes on the first name row, and also on the last
        // name row when isNewFrAddress.
        if ((lastName + firstName + middleName).length > 34) {
            val string = getString(R.string.full_name_warning)
            firstNameView.showErrorTip(string)
            if (isNewFrAddress()) lastNameView.showErrorTip(string)
            isValid = false
        } else {
            if (isNewFrAddress()){
                lastNameView.hideError()
                firstNameView.hideError()
            }
        }

        checkNameList.forEach {
            if (lastName.equals(it, true)) {
                val string = getString(R.string.name_formal_warning)
                lastNameView.showErrorTip(string)
                isValid = false
            }
            if (firstName.equals(it, true)) {
                val string = getString(R.string.name_formal_warning)
                firstNameView.showErrorTip(string)
                isValid = false
            }
        }


        var cpfRegex: Pair<Boolean, String>? = null
        var brazil = false
        // The CPF format is checked only when the ISO code is "BRA", ignoring case. Other
        // countries clear any earlier CPF error.
        if ((currentCountry?.isoCode3 ?: "").equals("BRA", true)) {
            brazil = true
            cpfRegex = PayAddressRegex.regexCPF(context, cpfCodeView.getEditTextText())
            if (!cpfRegex.first) {
                cpfCodeView.showErrorTip(cpfRegex.second)
                isValid = false
            }
        } else {
            cpfCodeView.hideError()
        }



        // Both phone checks are called before any branching, so both rows show their own errors.
        // At the end isValid is true only if the earlier checks, both phone checks and, for
        // Brazil, the CPF check all passed. cpfRegex is always set when brazil is true.
        var numberVerdict = mobilePhoneView.checkInputPhoneNumber(currentCountry?.id.toString())
        if (numberVerdict && isValid) {
            isValid = true
        } else {
            isValid = false
        }

        var number2Verdict = mobilePhoneView2.checkInputPhoneNumber(currentCountry?.id.toString())
        if (number2Verdict && numberVerdict && isValid) {
            if (brazil) {
                isValid = if (cpfRegex!!.first) {
                    true
                } else {
                    false
                }
            } else {
                isValid = true
            }
        } else {
            isValid = false
        }



        // checkInput runs even when isValid is already false, so every row still shows its error
        // before the form scrolls to the first one.
        val checkInput = checkInput()
        if (!checkInput || !isValid) {
            scrollToErrorView()
            return
        }
        if (isClick) {

            onButtonClickListener?.onClick(button)
        }

    }

    /**
     * Every attached field row is checked. Each row's check is called before the && with the
     * running result, so a failure does not stop the rows after it. Rows detached behind the
     * "more" row are not checked. The isNewFrAddress street rules and the postcode regex list are
     * checked last, and their results are combined with the rest.
     */
    private fun checkInput(): Boolean {
        var result = true
        for (view in llRoot.children) {
            if (view is TitleEditTextView) {
                val check = view?.checkInput() ?: false
                result = result && check
            }
        }

        if (isNewFrAddress()) {
            result = checkFrStreetRegex(getCurrentRule().getStreetModel(), streetAddressView) && result
        }

        result = postCodeView.checkRegexList() && result

        return result
    }

    /**
     * One row is built per tax-code type. The row whose number equals the type stored in
     * cpfSelectView.tag is marked with the second image and a red title. That cast needs initCPF
     * to have stored a type in the tag first. Picking a type stores it, clears the entered number,
     * sets up its hint and closes the sheet. The sheet is shown only when the context is a
     * FragmentActivity.
     */
    private fun showBottomSheetFragment() {
        val isoCode=currentCountry?.isoCode3?:""
        val ais = AppInfoManager.getInstance()
        val cpfSelectList = ais.getMaxCPFSelectList(isoCode)
        val titleText = getString(ais.getCPFTitle(isoCode))
        sheetFragment.setTitle(titleText)
        if (cpfSelectList.size > 0) {
            val clickListener = OnClickListener {
                val taxCodeOrIdCardTypeEnum = it.tag
                if (taxCodeOrIdCardTypeEnum is TaxCodeOrIdCardTypeEnum) {
                    cpfSelectView?.tag = taxCodeOrIdCardTypeEnum
                    currentTaxCodeOrIdCardTypeEnum = taxCodeOrIdCardTypeEnum
                    cpfSelectView.setEditTextText(resources.getString(taxCodeOrIdCardTypeEnum.getShowText()))
                    cpfCodeView.setTitleText((resources.getString(taxCodeOrIdCardTypeEnum.getShowText())))
                    cpfCodeView.setEditTextText("")
                    initCpfTip(taxCodeOrIdCardTypeEnum)
                }
                sheetFragment.dismiss()
            }
            val list = arrayListOf<View>()
            for (anEnum in cpfSelectList) {
                val binding = ItemCountrySelectBinding.inflate(LayoutInflater.from(context), null, false)
                val view = binding.run {
                    val v = binding.root
                    binding.tvName.text = resources.getString(anEnum.getShowText())
                    v.tag = anEnum
                    v.setOnClickListener(clickListener)
                    val tag = cpfSelectView.tag as TaxCodeOrIdCardTypeEnum
                    if (tag.number == anEnum.number) {
                        imageView2.visibility = View.VISIBLE
                        tvName.setTextColor(Color.parseColor("#E33124"))
                        imageView.visibility = GONE

                    } else {
                        imageView2.visibility = View.INVISIBLE
                        tvName.setTextColor(Color.parseColor("#333333"))
                        imageView.visibility = GONE
                    }
                    v
                }
                list.add(view)
            }
            sheetFragment.addViewList(list)
            if (context is FragmentActivity) {
                sheetFragment.showDialog((context as FragmentActivity).supportFragmentManager)
            }
        }
    }

    /**
     * Billing forms allow up to 64 characters for city and state. The street line is cut to 40
     * characters when the country uses map search.
     */
    private fun setInputMaxLength() {
        if (isBillAddress) {
            cityView.setMaxLength(64)
            stateView.setMaxLength(64)
            if (currentCountry?.useGoogleMapApi() == true) streetAddressView.setMaxLength(40)
        }
    }

    private fun setInitMaxLength() {
    }

    /**
     * A null model leaves the row unchanged. For an InputModel, maxLength and limitLength are
     * applied only when positive, so zero keeps the row's current limits. A SelectModel makes the
     * row a picker with its own error message. Both kinds set the title with the required flag and
     * the empty message.
     */
    fun setViewMessage(view: TitleEditTextView, model: IAddressModel?) {
        if (model != null) {
            when (model) {
                is InputModel -> {
                    view?.setHint(model.hint)
                    view?.setMinLength(model.minLength)

                    if (model.maxLength > 0) {
                        view?.setMaxLength(model.maxLength)
                    }
                    if (model.limitLength > 0) {
                        view.max = model.limitLength
                    }
                    if (model.inputFilter != null) {
                        view.setInputFilter(model.inputFilter)
                    }
                    view.canShowInfoTips = model.canShowWeakMsg
                    var err: Map<Regex, String> = model.regexMap
                    if(isBillAddress){
                        // billing addresses drop the namespace postcode rule
                        val bol =err.entries.none(){ it.key.pattern==NamespacePostcodeRegex.regex.pattern }
                        // Entries are compared by pattern text. When no entry matches the
                        // namespace postcode pattern, the model's map is used as it is.
                        if(!bol) err=model.regexMap.filterKeys { it.pattern!=NamespacePostcodeRegex.regex.pattern }.toMutableMap()
                    }
                    view.errorRegexMap = err
                    view.isCheckPureNumber = model.isCheckPureNumber
                    view.limitLength = model.limitLength
                }

                is SelectModel -> {
                    view?.setEditTextIsSelectView()
                    view?.setEditErrorTip(model.errorMsg)
                }
            }

            view?.setTitleText(model.title, model.isMust)
            view?.setEditEmptyTip(model.emptyMsg)
        }

    }

    fun enableCountry(enable: Boolean) {
        countryView?.setViewEnable(enable)
    }

    fun setOnCountryClickListener(listener: OnClickListener) {
        countryView?.setOnEditTextClickListener(listener)
    }

    fun setOnProvinceClickListener(listener: OnClickListener) {
        stateView?.setOnEditTextClickListener(listener)
    }

    fun setOnCityClickListener(listener: OnClickListener) {
        cityView?.setOnEditTextClickListener(listener)
    }

    fun setOnAreaClickListener(listener: OnClickListener) {
        areaView?.setOnEditTextClickListener(listener)
    }

    /**
     * Shipping forms keep only the regexes whose countryId equals the current country's id; a null
     * country counts as 0. The length limits then depend on hasPhoneRegex and on the length of the
     * phone code.
     */
    fun setPhoneNumberRegexList(phoneRegexList: List<PostCodeOrPhoneNumberRegex>?) {
        if (!isBillAddress) {
            val regexList = arrayListOf<PostCodeOrPhoneNumberRegex>()

            phoneRegexList?.forEach {
                if ((currentCountry?.id ?: 0) == it.countryId) {
                    regexList.add(it)
                }
            }
            mobilePhoneView?.regexList = regexList
            mobilePhoneView2?.regexList = regexList
        }

        val phoneCode = AppConfigUtil.getInstance().getPhoneCode(currentCountry?.id?.toString() ?: "")
        val isoCode=currentCountry?.isoCode3?:""
        val resultPhoneLength = AppInfoManager.getInstance().hasPhoneRegex(isoCode)

        // Default minimum phone length: 6 digits on billing forms and 7 on shipping forms. Only
        // two of the cases below change it.
        val intVal= if(isBillAddress)6 else 7


        var phoneLength=intVal

        if (isBillAddress) {
                mobilePhoneView2.setMaxLength(20)
                mobilePhoneView.setMaxLength(20)

        }else{
        // The second value from hasPhoneRegex picks the case. Value 9 gives a maximum and minimum
        // of 8, value 11 gives 9 with a leading-zero filter and a "(0)" prefix, and value 405 caps
        // at 9. Value 261 and the else branch cap at 15 minus the phone code length, so a
        // two-character code gives 13. Writing the text back after the new maximum lets the new
        // filter apply to what is already entered.
        when (resultPhoneLength.second.toInt()) {
            261 -> {
                mobilePhoneView2.setMaxLength(15 - phoneCode.length, ItalyInputFilter())
                mobilePhoneView.setMaxLength(15 - phoneCode.length, ItalyInputFilter())
            }

            9 -> {
                mobilePhoneView2.setMaxLength(resultPhoneLength.second.toInt() - 1)
                mobilePhoneView.setMaxLength(resultPhoneLength.second.toInt() - 1)
                mobilePhoneView.setEditTextText(mobilePhoneView.getEditTextText())
                mobilePhoneView2.setEditTextText(mobilePhoneView2.getEditTextText())
                phoneLength = resultPhoneLength.second.toInt() - 1
            }

            405 -> {
                mobilePhoneView2.setMaxLength(9)
                mobilePhoneView.setMaxLength(9)
            }

            11 -> {
                mobilePhoneView2.setMaxLength(resultPhoneLength.second.toInt() - 2, PhoneCodeInputFilterZero())
                mobilePhoneView.setMaxLength(resultPhoneLength.second.toInt() - 2, PhoneCodeInputFilterZero())
                mobilePhoneView.setEditTextText(mobilePhoneView.getEditTextText())
                mobilePhoneView2.setEditTextText(mobilePhoneView2.getEditTextText())

                mobilePhoneView.showPhoneCodeView(phoneCode.toString(), "(0)")
                mobilePhoneView2.showPhoneCodeView(phoneCode.toString(), "(0)")
                phoneLength = resultPhoneLength.second.toInt() - 2
            }

            else -> {
                if (!isNewFrAddress()) mobilePhoneView.setMaxLength(15 - phoneCode.length)
                mobilePhoneView2.setMaxLength(15 - phoneCode.length)
            }
        }
        }
        // For isNewFrAddress the primary phone row keeps the limits from its rule model. The else
        // branch above also leaves its maximum alone.
        if (!isNewFrAddress()) mobilePhoneView.setMinLength(phoneLength)
        mobilePhoneView2.setMinLength(phoneLength)
    }


    fun setPostCodeRegexList(postCodeRegexList: List<PostCodeOrPhoneNumberRegex>) {
        val regexList = mutableListOf<PostCodeOrPhoneNumberRegex>()
        postCodeRegexList?.forEach {
            if (currentCountry?.id == it.countryId) {
                regexList.add(it)
            }
        }
    }

    fun setOnBottomButtonClickListener(onBottomButtonClickListener: OnBottomButtonClickListener) {
        onButtonClickListener = onBottomButtonClickListener
    }

    fun setOnBottomButtonText(text: String) {
        button.setText(text)
    }


    fun isEdit() = isEdit

    fun setEdit(boolean: Boolean) {
        isEdit = boolean
    }


    fun setAreaEditTextIsSelectView(hasArea: Boolean) {
        areaView?.setEditTextIsSelectView(hasArea)
    }

    fun setCityEditTextIsSelectView(hasCityCascade: Boolean) {
        cityView?.setEditTextIsSelectView(hasCityCascade)
    }

    /**
     * A state that can be picked from a list is also required, and a state typed as free text is
     * optional. checkBilldingAddress and getInputAddressInfo both read this flag.
     */
    fun setStateEditTextIsSelectView(hasStateCascade: Boolean) {
        stateView?.setEditTextIsSelectView(hasStateCascade)
        stateView?.setIsMust(hasStateCascade)
    }

    fun checkAddressStateCity(countryCascadeInfoFakeResp: GetCountryCascadeInfoFakeResp?) {
        //判断之前的选中资料是否还有帮助，没有清空
        if (!isEdit)
            return
        // States are matched by name ignoring case, and the last match found is used.
        var stateCheck = false
        var stateProvinceRegion: StateProvinceRegion? = null
        var city: City? = null
        val stateListList = countryCascadeInfoFakeResp?.data?.stateListList
        stateListList?.forEach {
            if (it.stateName.equals(currentState?.stateName ?: "", ignoreCase = true)) {
                LogUtils.d("省份  = " + it.stateName + "  ")
                stateCheck = true
                stateProvinceRegion = it
            }
        }

        // An unmatched state is cleared only when the country has more than one state. With one
        // state or none the typed text is kept. Clearing also empties the city, and the area when
        // that row is visible. The checks then run again so the emptied rows show their errors.
        if (!stateCheck && (countryCascadeInfoFakeResp?.data?.stateListList?.size ?: 0) > 1) {
            LogUtils.d("省份   stateCheck  = =true   ")
            currentState = null
            currentCity = null
            stateView.setEditTextText("")
            cityView.setEditTextText("")
            if (areaView.visibility == View.VISIBLE) {
                currentArea = null
                areaView.setEditTextText("")
            }
            checkInput()
            return
        }
        val cityList = stateProvinceRegion?.cityListList
        if (stateProvinceRegion != null && cityList != null)
            for (element in cityList) {
                if (element.cityName.equals(currentCity?.cityName ?: "", ignoreCase = true)) {
                    city = element
                    break
                }
            }
        // Inside the matched state, a city with no matching name is cleared only when that state
        // has cities. When no state matched, the count is 0 and the city is kept.
        if ((stateProvinceRegion?.cityListCount ?: 0) > 0 && city == null) {
            LogUtils.d("城市 stateCheck  = =true   ")
            currentCity = null
            cityView.setEditTextText("")
            if (areaView.visibility == View.VISIBLE) {
                currentArea = null
                areaView.setEditTextText("")
            }
            checkInput()
            return
        }

        LogUtils.d("stateCheck  = =false   ")
    }

    fun getString(@StringRes id: Int): String {
        val string: String = resources.getString(id)
        return string
    }

    fun getCurrentCountry(): Country? {
        return currentCountry
    }

    fun getCurrentState(): StateProvinceRegion? {
        return currentState
    }

    fun getCurrentCity(): City? {
        return currentCity
    }

    fun getCurrentArea(): Area? {
        return currentArea
    }

    fun getPlacesClient(): PlacesClient {
        return placesClient
    }

    fun getPresenter(): AddressPresenter {
        return presenter
    }

    fun getCurrentTaxCodeOrIdCardTypeEnum(): TaxCodeOrIdCardTypeEnum {
        return currentTaxCodeOrIdCardTypeEnum
    }

    /**
     * Reads every row into a new builder and also updates currentState and currentCity as it goes.
     * Without a selected country, a placeholder is built from the typed name and the app's country
     * id.
     */
    fun getInputAddressInfo(): Address.Builder {
        val toBuilder: Address.Builder = Address.newBuilder()
            .setFirstName(firstNameView.getEditTextText())
            .setLastName(lastNameView.getEditTextText())
            .setAddressLine1(streetAddressView.getEditTextText())
            .setAddressLine2(addressContinuedView.getEditTextText())
            .setCountry(
                if (null == currentCountry) Country.newBuilder()
                    .setName(countryView.getEditTextText())
                    .setId(AppInfoManager.getInstance().countryId.toInt()).build() else currentCountry
            )
            .also {

                val inputState: String = stateView.getEditTextText()

                // The state keeps its selected ids when it is required or its name is unchanged.
                // Otherwise, as with no earlier selection, it gets id -1 and the typed name, so a
                // typed-over picker value is not sent with the old id.
                if (currentState == null) {

                    currentState = StateProvinceRegion.newBuilder()
                        .setStateId(-1)
                        .setStateName(
                            inputState
                        ).build()
                } else {
                    if (stateView.must || TextUtils.equals(currentState?.stateName, inputState)) {
                        currentState = currentState?.toBuilder()?.setStateName( inputState)?.build()
                    } else {
                        currentState = StateProvinceRegion.newBuilder()
                            .setStateId(-1)
                            .setStateName(
                                inputState
                            ).build()
                    }
                }

                it.stateProvinceRegion = currentState

            }
            .also {
                // The city keeps any ids from the picker, but its name always comes from the typed
                // text.
                if (currentCity == null) {
                    currentCity = City.newBuilder().setCityName(cityView.getEditTextText()).build()
                } else {
                    currentCity = currentCity?.toBuilder()?.setCityName( cityView.getEditTextText())?.build()
                }
                it.city = currentCity
            }
            .setPostCode(postCodeView.getEditTextText())
            .setPhoneNumber(mobilePhoneView.getEditTextText()).setAreaCodePhoneNumber(mobilePhoneView.getPhoneNumber())
            .setAreaCodePhoneNumber2(mobilePhoneView2.getPhoneNumber())
            .setTaxCodeOrIdCardTypeEnum(currentTaxCodeOrIdCardTypeEnum)
            .setTaxCodeOrIdCard(cpfCodeView.getEditTextText())
            .setPhoneNumber2(mobilePhoneView2.getEditTextText())
            .setCustomersId(
                UserInfoManager.getInstance().userInfo?.user_id?.toSafeInt()
                    ?: -1
            )

            // The area id is set only when an area was picked, and the name only when the row has
            // text. An empty area is therefore built when neither holds.
            var areaId: Int? = null
            val areaBuilder = Area.newBuilder()
            if (currentArea != null) {
                areaId = currentArea?.areaId
            }
            if(areaId!=null){
                areaBuilder.setAreaId(areaId)
            }
            val areaName = areaView.getEditTextText()
            if (areaName.length > 0) {
                areaBuilder.setAreaName(areaName)
            }
            val area = areaBuilder.build()

            // The builder's existing addressExt is rebuilt with the email, middle name and area,
            // which keeps any other fields it already had.
            toBuilder.addressExt = toBuilder.addressExt.toBuilder()
                .setEmail(emailView.getEditTextText())
                .setMiddleName(middleNameView.getEditTextText())
                .setArea(area)
                .build()


        return toBuilder
    }


    companion object {
        /**
         * onAutoCompleteItemClick compares the chosen place id with this key, ignoring case.
         */
        const val CANT_FIND_THE_ADDRESS_KEY = "0x10086"

        /** Takes a tap so that it reaches nothing beneath, and does nothing with it. */
        @JvmStatic
        fun onEmptyClicked(view: View) {}
    }

    // Remembers the French street line before each edit and checks it as the user types.
    private var frLine1TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            streetBeforeText = charSequence?.toString()
            streetBeforeLength = charSequence?.length ?: 0
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Checked only while the street field has focus and isNewFrAddress holds, so text set from
        // code, as in bindView, does not trigger it.
        override fun afterTextChanged(editable: Editable?) {
            if (isNewFrAddress() && streetAddressView.binding.editText.isFocused) {
                checkFrStreetRegex(getCurrentRule().getStreetModel(), streetAddressView)
            }
        }
    }

    /**
     * True only for country id 223. It decides how the "can't find" suggestion is handled.
     */
    private fun isGoogleMapNewStyle(): Boolean {
        return getCurrentCountry()?.id == 223
    }

    /**
     * These setters only store the values. They do not change visible text or rebuild any rows.
     */
    fun setCurrentCountry(country: Country?) {
        currentCountry = country
    }

    fun setCurrentState(state: StateProvinceRegion?) {
        currentState = state
    }

    fun setCurrentCity(city: City?) {
        currentCity = city
    }

    fun setCurrentArea(area: Area?) {
        currentArea = area
    }

    fun setCurrentTaxCodeOrIdCardTypeEnum(currentTaxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum) {
        this.currentTaxCodeOrIdCardTypeEnum = currentTaxCodeOrIdCardTypeEnum
    }

    fun setPresenter(presenter: AddressPresenter) {
        this.presenter = presenter
    }

    /**
     * Sets the text directly on the inner edit fields of both lists. A row in both lists is
     * cleared twice.
     */
    fun clearAllInput() {
        for (titleEditTextView in editViews) {
            titleEditTextView.binding.editText.setText("")
        }
        for (titleEditTextView in autoViews) {
            titleEditTextView.binding.editText.setText("")
        }
    }

    fun clearSelectArea() {
        currentArea = null
        areaView?.setEditTextText("")
    }

    fun clearSelectState() {
        currentState = null
        stateView?.setEditTextText("")
    }

    fun clearSelectCity() {
        currentCity = null
        cityView?.setEditTextText("")
    }

    fun setSelectArea(area: Area) {
        if (areaView.visibility == View.VISIBLE) {
            currentArea = area
            areaView?.setEditTextText(area.areaName)
        }
    }
    /**
     * The area row becomes a picker only when it is visible and the city has areas. A null city
     * clears the text and turns the picker off.
     */
    fun setSelectCity(city: City?) {
        currentCity = city
        cityView?.setEditTextText(city?.cityName)
        areaView?.setEditTextIsSelectView(areaView.visibility == View.VISIBLE && !city?.areaListList.isNullOrEmpty())
    }




    /**
     * The city row becomes a picker when the state has at least one city. Billing forms also allow
     * a state name of up to 100 characters.
     */
    fun setSelectState(state: StateProvinceRegion?) {
        currentState = state
        if(isBillAddress){
            stateView.setMaxLength(100)
        }
        stateView?.setEditTextText(state?.stateName)
        cityView?.setEditTextIsSelectView((state?.cityListCount ?: 0) > 0)
    }

    /**
     * A null ISO code is checked as "USA". This is also true of the NLD and UK checks below, and
     * all three are false on billing forms.
     */
    fun useNewUSAddress(isoCode: String?): Boolean {
        return AppInfoManager.getInstance().isUSA((isoCode ?: "USA"))
                && !isBillAddress
    }


    fun useNewNLDAddress(isoCode: String?): Boolean {
        return AppInfoManager.getInstance().isNetherLands((isoCode ?: "USA")) && !isBillAddress
    }

    private fun setNewUKUI() {
        cityView.removeCityPostAutoSearchWatcher()
        postCodeView.removeCityPostAutoSearchWatcher()
    }


    /**
     * Applies the new country's rules after replaceUI has placed the rows: lengths, CPF and
     * phones, the postcode focus check, and fixed-list or search-as-you-type suggestions. The city
     * focus listener is reset to the default, and the UK, Australian and US branches then override
     * parts of that.
     */
    private fun setSelectCountry(country: Country) {
        currentCountry = country
        countryView.setEditTextText(country.name)
        setInputMaxLength()

        modifyLayoutItems()

        postCodeView.onFocusChangeListener = onPostCodeFocusChangeListener

        if (presenter.isCityPostCodeAuto()) {
            initCityPostCodeAutoSearchPop(null)
        } else {
            initPopupArray(null)
        }
        cityView.onFocusChangeListener = TitleEditTextView.OnDefaultFocusChangeListener()

        if (canUseNewUKAddress(currentCountry?.isoCode3)) {
            setNewUKUI()
        } else if (isAuAddressOpt()) {
            cityView.onFocusChangeListener = auAddressOnFocusChangeListener
        } else if (useNewUSAddress(currentCountry?.isoCode3)) {
            streetAddressView.setHint(R.drawable.search_icon, getString(R.string.street_name_and_street_no_house_no), context)
        }
    }

    fun canUseNewUKAddress(isoCode: String?): Boolean {
        return AppInfoManager.getInstance().isUK(isoCode ?: "USA") && !isBillAddress
    }

    // Remembers the street text before each edit so it can be restored later.
    private val mTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            streetBeforeText = charSequence.toString()
            streetBeforeLength = charSequence.length
        }
        // Any further edit of the street text turns map suggestions back on after a "can't find"
        // pick.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (!showGoogleMap) {
                showGoogleMap = true
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }

    }

    override fun onAutoCompleteItemClick(placeId: String) {
        // In the newer map style, the "can't find" entry puts back the text typed before the
        // dropdown replaced it. The watcher is removed during the restore so that it does not
        // record the restore or turn map suggestions on again.
        if (placeId.equals(CANT_FIND_THE_ADDRESS_KEY, true) && isGoogleMapNewStyle()) {
            showGoogleMap = false
            streetAddressView.binding.editText.removeTextChangedListener(mTextWatcher)
            streetAddressView.setEditTextText(streetBeforeText)
            streetAddressView.binding.editText.addTextChangedListener(mTextWatcher)
            return
        }
        val request: FetchPlaceRequest
        // Only the place id and address components are requested.
        val placeFields: List<Place.Field> = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS)

        request = FetchPlaceRequest.newInstance(placeId, placeFields)
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val addressComponentList = response.place.addressComponents?.asList().orEmpty()
            var firstLine = ""
            // Each component is sorted by its first type. A street_number followed by route gives
            // "12 High St". A number that arrives after the route is kept in firstLine but never
            // written. Locality or postal_town fill the city, the first administrative level fills
            // the state, and postal_code fills the postcode. After all components are applied, the
            // checks run again.
            addressComponentList.forEach { item ->
                when (item.types.firstOrNull()) {
                    "street_number" -> firstLine = item.name
                    "route" -> {
                        firstLine = if (TextUtils.isEmpty(firstLine)) {
                            item.name
                        } else {
                            "$firstLine ${item.name}"
                        }
                        streetAddressView.setEditTextText(firstLine)
                    }
                    "locality", "postal_town" -> cityView.setEditTextText(item.name)
                    "administrative_area_level_1" -> stateView.setEditTextText(item.name)
                    "postal_code" -> postCodeView.setEditTextText(item.name)
                }
            }
            checkInput()
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                exception.statusCode
            }
        }
    }


    /**
     * Clears the top and bottom margins that set the rows apart. The "more" row is placed at the
     * start with a small inset for new US addresses, and centred with a large bottom padding
     * otherwise.
     */
    fun restoreUI() {
        setTopDivideLine(firstNameView, 0)
        setTopDivideLine(streetAddressView, 0)
        setTopDivideLine(countryView, 0)
        setBottomDivideLine(postCodeView, 0)
        setBottomDivideLine(moreView, 0)

        if(useNewUSAddress(currentCountry?.isoCode3)){
            moreView.setPadding(AppUtil.DensityUtil.dip2px(context, 12f), 0, 0, AppUtil.DensityUtil.dip2px(context, 8f))
            moreView.findViewById<RelativeLayout>(com.miniinthebox.android.R.id.relativeLayout1).gravity = Gravity.START
        }else {
            moreView.setPadding(0, AppUtil.DensityUtil.dip2px(context, 6f), 0, AppUtil.DensityUtil.dip2px(context, 71f))
            moreView.findViewById<RelativeLayout>(com.miniinthebox.android.R.id.relativeLayout1).gravity = Gravity.CENTER_HORIZONTAL
        }

    }

    /**
     * Entry point for a country chosen in the picker. The model is mapped to the protobuf Country
     * and stored first, because replaceUI reads it. The non-name fields are emptied while the old
     * rows are still attached. The rows are rebuilt, and then the private overload applies the
     * country's rules.
     */
    fun setSelectCountry(country: com.zalleren.android.model.Country) {
        currentCountry = country.mapper()
        clearEditText()
        replaceUI()
        setSelectCountry(country.mapper())
    }

    /**
     * Copies the existing params into LinearLayout params and sets only the top margin. The value
     * is used as pixels without conversion, and every call here passes 0. A view with no params
     * yet is skipped. The top padding of the inner layout of a field row is set to the same value.
     */
    fun setTopDivideLine(view: View, topDp: Int) {
        if (view.layoutParams != null) {
            val layoutParams = LinearLayout.LayoutParams(view.layoutParams)
            layoutParams.topMargin = topDp
            view.layoutParams = layoutParams
            if (view is TitleEditTextView) {
                view.binding.linearLayout1.setPadding(
                        view.binding.linearLayout1.paddingStart,
                        topDp,
                        view.binding.linearLayout1.paddingEnd,
                        view.binding.linearLayout1.paddingBottom
                )
            }
        }
    }

    fun setBottomDivideLine(view: View, topDp: Int) {
        if (view.layoutParams != null) {
            val layoutParams = LinearLayout.LayoutParams(view.layoutParams)
            layoutParams.bottomMargin = topDp
            view.layoutParams = layoutParams
        }
    }


    /**
     * Rebuilds the rows that follow the header block for the current country. Every child after
     * the first editViews.size is removed, so with 8 header rows and 15 children, 7 are removed
     * from index 8. This needs llRoot to hold at least editViews.size children.
     */
    private fun replaceUI() {
        initTextMessage()
        if (!isBillAddress) {
            middleNameView.visibility = if (currentCountry?.needsMiddleNameCountry()
                            ?: false
            ) View.VISIBLE else View.GONE
            // In countries that need a middle name the middle name row is shown and the postcode
            // becomes optional. Elsewhere the reverse holds. Billing forms leave both as they are.
            postCodeView.setIsMust(!(currentCountry?.needsMiddleNameCountry() ?: false))
        }

        val offSet = editViews.size
        llRoot.removeViews(offSet, llRoot.childCount - editViews.size)
        // The isNewFrAddress branch moves the primary phone row from the header to the end. This
        // puts it back after the last name row when a later rebuild finds it missing.
        if (llRoot.indexOfChild(mobilePhoneView) == -1 && llRoot.childCount >= llRoot.indexOfChild(lastNameView) + 1) {
            llRoot.addView(mobilePhoneView, llRoot.indexOfChild(lastNameView) + 1)
        }
        autoViews.clear()
        // For isAuAddressOpt the country row goes at the last header position, and otherwise at
        // the top.
        llRoot.removeView(countryView)
        if (isAuAddressOpt()) {
            llRoot.addView(countryView, editViews.size - 1)
        } else {
            llRoot.addView(countryView, 0)
        }
        // Shipping forms in map-search countries show only the street row at first, with
        // suggestions in a dropdown 154dp high. The remaining rows appear when the "more" row is
        // tapped, or at once when editing.
        if (!isBillAddress && currentCountry?.useGoogleMapApi() == true) {

            streetAddressView.setAutoCompleteItemClickListener(this)
            (streetAddressView.binding.editText as AppCompatAutoCompleteTextView).dropDownHeight = AppUtil.DensityUtil.dip2px(context, 154F)
            streetAddressView.binding.editText.addTextChangedListener(mTextWatcher)
            autoViews.add(streetAddressView)

            autoViews.forEach {
                if (llRoot.indexOfChild(it) != -1) {
                    llRoot.removeView(it)
                }
                llRoot.addView(it)
            }
            // expands the remaining address fields below the street line
            moreView.setOnClickListener {
                // The click only acts while the "more" row is attached, so a second click does
                // nothing. The button is removed and added back so that it stays below the new
                // rows.
                if (llRoot.children.contains(moreView)) {
                    llRoot.removeView(moreView)
                    llRoot.removeView(button)
                    autoViews.add(addressContinuedView)
                    autoViews.add(cityView)
                    autoViews.add(stateView)
                    autoViews.add(postCodeView)
                    autoViews.forEach {
                        if (it != streetAddressView) {
                            llRoot.addView(it)
                        }
                    }
                    llRoot.addView(button)
                }
            }
            if (isEdit) {
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
                autoViews.forEach {
                    if (it != streetAddressView) {
                        llRoot.addView(it)
                    }
                }
            } else {
                llRoot.addView(moreView)
            }
        } else {
            // Both street watchers are removed so that the map and isNewFrAddress behaviour do not
            // carry over to other layouts.
            streetAddressView.binding.editText.removeTextChangedListener(mTextWatcher)
            streetAddressView.binding.editText.removeTextChangedListener(frLine1TextWatcher)
            if (canUseNewUKAddress(currentCountry?.isoCode3)) {
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
                addAreaView()
            } else if (isAuAddressOpt()) {
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
            } else if (isNewFrAddress()) {

                // The isNewFrAddress layout takes the primary phone row out of the header block
                // and adds it at the end of the address rows instead. The postcode focus check is
                // removed.
                val index = llRoot.indexOfChild(mobilePhoneView)
                if (index>-1) {
                    llRoot.removeViewAt(index)
                }
                postCodeView?.onFocusChangeListener = null
                streetAddressView.binding.editText.addTextChangedListener(frLine1TextWatcher)
                // When the street field gains focus with no error, the rule's soft hint is shown.
                // When it loses focus, that hint is hidden only if it is still the text shown, and
                // the field's error regexes are checked.
                streetAddressView.onFocusChangeListener = object : OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (!hasFocus) {
                            if (streetAddressView.binding.tvInputTip.text.equals(getCurrentRule().getStreetModel().weakMsg)) {
                                streetAddressView.hideNoticeTip()
                            }
                            streetAddressView.checkErrorRegex()
                        } else {
                            if (!streetAddressView.getInputIsError()) {
                                if (!TextUtils.isEmpty(getCurrentRule().getStreetModel().weakMsg)) {
                                    streetAddressView.showNoticeTip(getCurrentRule().getStreetModel().weakMsg)
                                }
                            }
                        }
                    }
                }
                addressContinuedView.onFocusChangeListener = object : OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (!hasFocus) {
                            if (addressContinuedView.binding.tvInputTip.text.equals(getCurrentRule().getHouseNumberModel().weakMsg)) {
                                addressContinuedView.hideNoticeTip()
                            }
                        } else {
                            if (!TextUtils.isEmpty(getCurrentRule().getHouseNumberModel().weakMsg)) {
                                addressContinuedView.showNoticeTip(getCurrentRule().getHouseNumberModel().weakMsg)
                            }
                        }
                    }
                }
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(postCodeView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(mobilePhoneView)//电话放最后
            } else {
                // The default order is postcode, state and city first, then the street lines. The
                // email row is added too and stays hidden unless a billing method shows it.
                autoViews.add(postCodeView)
                autoViews.add(stateView)
                autoViews.add(cityView)
                addAreaView()
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(emailView)
            }
            // Each row is detached first if present, so that adding it again places it at the end
            // in list order.
            autoViews.forEach {
                if (llRoot.indexOfChild(it) != -1) {
                    llRoot.removeView(it)
                }
                llRoot.addView(it)
            }
        }
        // The button is always the last row after a rebuild.
        restoreUI()
        llRoot.addView(button)
        // The keyboard listener is registered only on the first rebuild, so country changes never
        // add another one.
        if (context is Activity && !keyBoardListenerAdded) {
            keyBoardListenerAdded = true
            SoftKeyBoardListener((context as Activity)).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

                // When the keyboard opens over an autocomplete field whose hint is the street
                // hint, the form scrolls to the bottom so the suggestions are visible.
                // isNewFrAddress forms do not scroll.
                override fun keyBoardShow(height: Int) {
                    if (isNewFrAddress()) return
                    val currentFocus = (context as Activity).window.decorView.findFocus()

                    if (currentFocus is AppCompatAutoCompleteTextView) {
                        if (currentFocus?.hint == streetAddressView.binding.editText.hint) {
                            svRoot.post {
                                svRoot.smoothScrollTo(0, svRoot.bottom)
                            }
                        }
                    }
                }

                // When the keyboard closes while the street field has focus, the address rows are
                // expanded if still collapsed. The field loses focus, its suggestions are cleared,
                // and focus moves to the row container so the dropdown does not stay open.
                override fun keyBoardHide(height: Int) {
                    val currentFocus = (context as Activity).window.decorView.findFocus()

                    if (currentFocus is AppCompatAutoCompleteTextView) {
                        if (currentFocus == streetAddressView.binding.editText) {
                            if (llRoot.children.contains(moreView)) {
                                moreView.performClick()
                            }
                            streetAddressView.binding.editText.clearFocus()
                            streetAddressView.notifyAutoCompleteText(arrayListOf())
                            llRoot.requestFocus()
                        }
                    }
                }

            })
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so this
     * block runs after every field above, including the listeners and watchers that initItemViews
     * uses. The billing flag is set before inflating, and llRoot and svRoot are assigned before
     * initItemViews, which uses both.
     */
    init {
        presenter = AddressPresenter(context.lifeCycle()).apply {
            isBillingAddress = isBillding
        }

        isBillAddress = isBillding
        this.screenName = screenName
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = ActivityAddressBinding.inflate(LayoutInflater.from(getContext()), this, true)
        llRoot = binding.llRoot
        svRoot = binding.svRoot
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_f2f2f2
            )
        )
        initItemViews()
    }


}
