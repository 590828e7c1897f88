/*
 * A titled form input that checks its own text and shows one tip line under it, as a red error, a
 * grey notice or a coloured phone note. It inflates ItemTitleEdittextBinding into itself and puts
 * a default watcher and focus listener on the inner editText. Phone, postcode-template and
 * city/postcode search watchers can be added or removed on top of these. Callers ask for
 * validation through checkInput, checkInputPhoneNumber or checkRegexList, which read the shared
 * settings (must, limitLength, max, minEms, regexList, errorRegexMap, postcodeTemplateBean), show
 * a tip and return false on failure. The tip's visibility serves as the error state, and
 * suggestion dropdowns come from one of two adapters.
 */
package com.zalleren.android.business.address.v2.layouts

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.utils.viewDebounceOnMainThread
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.views.BaseFormView
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.databinding.ItemTitleEdittextBinding
import com.zalleren.android.entity.address.TemplateBean
import com.zalleren.android.extensions.setInvalidClickListener
import com.zalleren.android.model.CityPostcode
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import java.util.regex.Pattern

/**
 * A FrameLayout that holds the inflated row. The JvmOverloads constructor lets it be built from
 * XML or from code; when attributes are given, the title is read from index 0 of the
 * TitleEditTextView styleable.
 */
class TitleEditTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the inflated layout; initView assigns it before any other member
     * uses it.
     */
    lateinit var binding: ItemTitleEdittextBinding
    /**
     * Public inner input, so outside code can attach its own listeners, which then run next to the
     * ones installed here.
     */
    lateinit var editText: MaterialAutoCompleteTextView

    private lateinit var tvInputTip : TextView
    private lateinit var rlEmail : LinearLayout
    /**
     * Clear button. The text watcher and focus listeners switch it between shown and hidden.
     */
    private lateinit var iv_delete : ImageView
    private lateinit var tvTitle : TextView
    private lateinit var tvPhoneCode1 : TextView
    private lateinit var viewLine : View

    /**
     * When non-null, its regex checks input in checkPostCodeRegex and its formatTemplate rewrites
     * the text in the phone and postcode watchers. setTemplateBean also adds or removes the
     * postcode watcher to match.
     */
    var postcodeTemplateBean : TemplateBean? = null

    /**
     * When above 0, checkInput accepts only lengths from editText.minEms up to this value, and the
     * max and minimum checks after it are skipped.
     */
    var limitLength = 0
    /**
     * True makes empty input fail checkInput and puts a "*" in front of the title. False lets
     * empty input pass every check.
     */
    var must = true
    /**
     * Set by setMaxLength together with its LengthFilter; checkInput uses it for the over-length
     * test and the range shown in the tip.
     */
    var max = 0
    /**
     * When true, checkInput rejects text made only of digits (spaces ignored).
     */
    var isCheckPureNumber = false
    /**
     * Set by select mode. CommonTextWatcher keeps the clear icon hidden while it is true.
     */
    var isSelectView = false
    /**
     * Each key that matches the whole text rejects the input with its message. Keys are tried in
     * map order, and the first match wins.
     */
    var errorRegexMap: Map<Regex, String>? = null
    /**
     * An entry rejects input only when its regex matches the whole text and its strongCheck is
     * true.
     */
    var regexList: List<PostCodeOrPhoneNumberRegex>? = null
    var canShowInfoTips = true
    /**
     * Display strings from the last initPopupArray call. checkListContinuesText compares the typed
     * text against them.
     */
    private var filterList1: ArrayList<String>? = null
    var phoneWatcher: TextWatcher? = null
    /**
     * While true, the default watcher stops hiding the tip on each edit, so the phone tips set by
     * initPhoneWatcher stay on screen.
     */
    var hasExtraTip = false
    /**
     * Used by checkInput for empty input; when blank, the generic "please enter characters"
     * message is shown instead.
     */
    var emptyTip: String = ""
    var errorTip: String = ""

    init {
        // initView must run first because the styled title is written into tvTitle, which initView
        // assigns.
        initView()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleEditTextView)
            val arrayIndex = 0
            val title = typedArray.getString(arrayIndex)
            // The array is recycled as soon as the string is read; only the title attribute is
            // used.
            typedArray.recycle()
            tvTitle.text = title
        }
    }

    private fun initView() {
        // Width matches the parent and height wraps content. The binding is then inflated with
        // attachToRoot true, so the row becomes this layout's child.
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemTitleEdittextBinding.inflate(layoutInflater, this, true)
        editText = binding.editText
        tvInputTip = binding.tvInputTip
        rlEmail = binding.rlEmail
        iv_delete = binding.ivDelete
        tvTitle = binding.tvTitle
        tvPhoneCode1 = binding.tvPhoneCode1
        viewLine = binding.viewLine

        // Extends CommonTextWatcher so the clear-icon logic runs in onTextChanged.
        // afterTextChanged hides the tip and resets the border after every edit unless hasExtraTip
        // is set.
        editText.addTextChangedListener(object : CommonTextWatcher(this) {
            override fun afterTextChanged(s: Editable?) {
                if (!hasExtraTip){
                    LogUtils.d("addTextChangedListener")
                    tvInputTip.visibility = View.GONE
                    rlEmail.setBackgroundResource(R.drawable.edit_style)
                }
            }
        })
        // removePhoneWatcher installs this same listener again after the phone focus listener has
        // replaced it.
        setOnDefaultFocusChangeListener()
        //点击叉号删除文字
        iv_delete.setOnClickListener {
            editText.setText("")
        }
    }

    private fun initPhoneTips(beforeString: String, tips: String) {
        try {
            // With a prefix, trimIndent turns the raw string into beforeString, a newline, then
            // tips. Without one, only tips is used.
            val tip: String = if (!TextUtils.isEmpty(beforeString)) {
                """
                    $beforeString
                    $tips
                    """.trimIndent()
            } else {
                tips
            }
            // Text between <span> and </span> is highlighted in red, the rest is grey
            val startIndex = tip.indexOf("<span>")
            // Worked example: for "ab<span>cd</span>ef", startIndex is 2 and indexOf("</span>") is
            // 10, so endIndex is 10 - 6 = 4. The stripped text is "abcdef", and "cd" spans 2..4.
            val endIndex = tip.indexOf("</span>") - "<span>".length
            val htmlString = tip.replace("<span>", "").replace("</span>", "")
            val spannableString = SpannableString(htmlString)
            // Without tags, both indexes go negative (-1 and -7), so no spans are set and the text
            // keeps the plain colour from showErrorView.
            if (startIndex + endIndex > 2) {
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff999999")), 0, startIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff999999")), endIndex, htmlString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // The first beforeString.length characters, which are the prefix line, also get a
                // red span.
                spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, beforeString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            showErrorView(spannableString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // checkInputPhoneNumber relies on checkSpain and checkItaly
    fun checkInputPhoneNumber(id: String?): Boolean {
        var result = true
        if (visibility == View.VISIBLE && id != null) {
            val etTxt = editText.text.toString()
            if (must || etTxt.isNotEmpty()) {
                result = if (AppInfoManager.getInstance().isSpain(id)) {
                    checkSpain(etTxt)
                } else if (AppInfoManager.getInstance().isItal(id)){
                    checkItaly(etTxt, true)
                } else {
                    checkInput()
                }
            }
        }
        return result
    }

    /**
     * Resets the border before anything else. Text starting with "0" passes, and in after-input
     * mode it must also pass checkInput, whose own tip stays if it fails. Any other text must be
     * exactly 10 characters. Example: "3451234" has 7 characters, so after input it shows the "10
     * characters" prefix above the SMS note and returns false; while typing it shows only the note
     * and still returns false.
     */
    private fun checkItaly(strText: String, isAfterInput: Boolean = false): Boolean {
        rlEmail.setBackgroundResource(R.drawable.edit_style)
        if (strText.startsWith("0")) {
            if (isAfterInput && !checkInput()) return false
            initDefaultPhoneTips("")
        } else {
            if (strText.length != 10) {
                if (isAfterInput) {
                    // The count is passed as a format argument to getString; the outer
                    // String.format gets no arguments.
                    val phoneNumber = String.format(resources.getString(R.string.Please_enter_characters, " 10 "))
                    initDefaultPhoneTips(phoneNumber)
                    return false
                }
                initDefaultPhoneTips("")
                return false
            }
            initDefaultPhoneTips("")
        }
        return true
    }

    /**
     * Shows the SMS note, with the given text as a red first line when it is non-empty.
     */
    private fun initDefaultPhoneTips(beforeString: String) {
        val tips = resources.getString(R.string.Some_shipping_notes_will_be_sent_via_SMS_If_the_number_you_left_is)
        initPhoneTips(beforeString, tips)
    }

    /**
     * Shows the personal-phone note with no prefix. The phone watcher and focus listener use it
     * when the field is empty.
     */
    private fun initDefaultPhoneTips() {
        val s1 = resources.getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery)
        initPhoneTips("", s1)
    }

    /**
     * Valid only at exactly 9 characters; the result depends on length alone. The first digit only
     * picks the note: "9…" gets the SMS note, anything else gets the personal-phone note. Example:
     * "91234" (5 characters) shows the "9 characters" prefix with the SMS note and returns false.
     */
    private fun checkSpain(strText: String): Boolean {
        val needLength = 9
        val saveFormatString = String.format(resources.getString(R.string.Please_enter_characters, " 9 "))
        val tips_str = if (strText.length == needLength) {
            ""
        } else {
            saveFormatString
        }
        if (strText.startsWith("9")) {
            initDefaultPhoneTips(tips_str)
        } else {
            val tips = resources.getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery)
            initPhoneTips(tips_str, tips)
        }
        return strText.length == needLength
    }

    private fun checkPureNumber(): Boolean {
        // Spaces are removed first, so "12 34" counts as digits only. Text made only of spaces
        // becomes empty, and TextUtils.isDigitsOnly returns true for that too.
        if (TextUtils.isDigitsOnly(editText.text.toString().replace(" ", ""))) {
            val errorMsg = context.getString(R.string.it_cant_be_all_numbers_please_fill_in_as_required)
            showErrorTip(errorMsg)
            return false
        }
        return true
    }

    /**
     * Returns true without touching the tip when the view is hidden, or when the field is optional
     * and empty. Otherwise checks run in this order: empty, all digits, strong regexList,
     * errorRegexMap, limitLength range, max, minEms. The first failure shows its tip and returns
     * false.
     */
    fun checkInput(): Boolean {
        val flag = editText.text.isNotEmpty()
        if (visibility == View.VISIBLE && (must || flag)) {
            if (editText.text.isEmpty()) {
                if (!TextUtils.isEmpty(emptyTip)) {
                    showErrorTip(emptyTip)
                } else {
                    val formatString = String.format(resources.getString(R.string.please_enter_characters), "")
                    showErrorTip(formatString)
                }
                return false
            } else if (isCheckPureNumber && !checkPureNumber()) {
                return false
            } else if (!(regexList.isNullOrEmpty())) {
                for (item in regexList ?: listOf<PostCodeOrPhoneNumberRegex>()) {
                    // Pattern.matches needs the whole text to match, not just a part of it.
                    if (Pattern.matches(item.regex, editText.text)) {
                        if (item.strongCheck) {
                            val tip = item.tip
                            showErrorTip(tip)
                            return false
                        }
                    }
                }
            }
            // Also reached when regexList is non-empty but no strong entry matched.
            errorRegexMap?.let {
                for (key in it.keys) {
                    if (key.matches(editText.text)) {
                        val value = errorRegexMap?.get(key) ?: ""
                        // Example: the message "%s is invalid" with the text "abc" becomes "abc is
                        // invalid".
                        if (value.contains("%s")) {
                            val format = String.format(value, editText.text)
                            showErrorTip(format)
                        } else {
                            showErrorTip(value)
                        }
                        return false
                    }
                }
            }
            // Example with limitLength 10 and minEms 2: a length of 1 fails with the range " 2-10
            // ", and a length of 5 returns true here without the checks below.
            if (limitLength > 0) {
                if (editText.text.length <= limitLength && editText.text.length >= editText.minEms) {
                    return true
                }
                val rangeString = "${editText.minEms}" + "-$limitLength"
                val format = String.format(resources.getString(R.string.please_enter_characters), " $rangeString ")
                showErrorTip(format)
                return false
            }
            // Example with max 5 and minEms 2: a length of 7 fails with " 2-5 ". When max equals
            // minEms, for example both 6, the tip shows only " 6 ".
            if (max > 0 && editText.text.length  > max) {
                val rangeString = if (max == editText.minEms && max > 0) "$max" else ("${editText.minEms}" + "-$max")
                val format = String.format(resources.getString(R.string.please_enter_characters), " $rangeString ")
                showErrorTip(format)
                return false
            }
            // minEms serves as the minimum character count, as set by setMinLength. Example with
            // minEms 4 and max 20: a length of 2 fails with " 4-20 ".
            if (editText.text.length < editText.minEms){
                val rangeString = if (max == editText.minEms && max > 0) "$max" else ("${editText.minEms}" + "-$max")
                val format = String.format(resources.getString(R.string.please_enter_characters), " $rangeString ")
                showErrorTip(format)
                return false
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Only checks when a template bean with a non-empty regex is set; otherwise it returns true.
     * It does not read visibility or must.
     */
    fun checkPostCodeRegex(text : String): Boolean {
        var result = true
        val curPostcode = postcodeTemplateBean
        if (curPostcode != null) {
            if (!TextUtils.isEmpty(curPostcode.regex)) {
                LogUtils.d("postcodeTemplateBean $postcodeTemplateBean")
                result = postcodeTemplateBean?.checkRegex(text) ?: true
                if (!result) {
                    // 输入的格式有误，请重新填写。
                    showPostcodeError()
                }
            }
        }
        return  result
    }

    private fun showPostcodeError() {
        // The tip is the localized prefix, a space, then the template text, so the user sees the
        // expected pattern.
        showErrorTip(resources.getString(R.string.the_format_must_be_like) + " " + postcodeTemplateBean?.template)
    }

    private fun showRegexNoticeTip(tips : String) {
        showNoticeTip(tips)
    }

    /**
     * Runs checkInput first, so the postcode template is checked only once the general rules pass,
     * and the tip shows whichever check failed first.
     */
    fun checkRegexList(): Boolean {
        val etTxt = editText.text.toString()
        if (checkInput()) {
            if (!checkPostCodeRegex(etTxt)){
                return false
            }
            return true
        }
        return false
    }

    /**
     * Same match as the errorRegexMap step in checkInput, but it ignores visibility and must, and
     * shows the message without filling in %s.
     */
    fun checkErrorRegex(): Boolean {
        errorRegexMap?.forEach {
            if (it.key.matches(editText.text)) {
                val value = it.value
                showErrorTip(value)
                return false
            }
        }
        return true
    }

    /**
     * Compares the current text with the first comma-separated part of each popup entry. If
     * nothing matches and must and canShowInfoTips are both set, it shows a grey notice. It
     * returns true in every case, so the result is only informational.
     */
    fun checkListContinuesText(
        tips: String = resources.getString(R.string.to_ensure_that_your_items_are_delivered_in_a_timely_manner__please_double_check_the_provided_zippostal_code)
    ) : Boolean{
        var contains = false
        val curTxt = editText.text.toString()
        filterList1?.forEach {
            val index = it.indexOf(",")
            // "Paris,75001" gives "Paris". With no comma, or a comma at index 0, it drops the last
            // character instead, so "75001" gives "7500".
            val tempStr = it.substring(0,if (index>0) index else it.length-1)

            if (tempStr == curTxt){
                contains = true
                LogUtils.d(" checkListContinuesText -----  $it ")
            }
        }
        if (!contains && must && canShowInfoTips) {
            showRegexNoticeTip(tips)
        }
        return true
    }

    /**
     * Any visible tip counts, including grey notices and phone notes, not only red errors.
     */
    fun getInputIsError(): Boolean {
        return tvInputTip.visibility == View.VISIBLE
    }

    /**
     * The listener is set either way; passing null removes the title's click handling.
     */
    fun showTitleRightIcon(showIcon : Boolean, listener : View.OnClickListener?){
        if (showIcon){
            tvTitle.setDrawableRight(R.drawable.placeorder_ic_question)
        }else {
            tvTitle.removeDrawableRight()
        }
        tvTitle.setOnClickListener(listener)
    }

    fun setSelectSize(size: Int) {
        // More than one option switches to select mode and shows the view. Otherwise the view is
        // hidden, and checkInput and checkInputPhoneNumber then pass it.
        visibility = if (size > 1) {
            setEditTextIsSelectView()
            VISIBLE
        } else {
            GONE
        }
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setTitleText(title: String?) {
        var editText = title
        // A trailing ASCII or full-width colon is removed by keeping the text before the first
        // colon, so "Post:code:" becomes "Post".
        if (editText != null && editText.endsWith(":")) {
            val split = editText.split(":")
            editText = split[0]
        } else if (editText != null && editText.endsWith("：")) {
            val split = editText.split("：")
            editText = split[0]
        }
        if (must) {
            tvTitle.text = "*$editText:"
        } else {
            tvTitle.text = "$editText:"
        }
    }

    fun setTitleText(title: String?, must: Boolean) {
        this.must = must
        setTitleText(title)
    }

    /**
     * Removes the trailing ":" and leading "*" from the current title before rebuilding it, so
     * toggling does not stack markers. For example, "*Phone:" with must false becomes "Phone:".
     */
    fun setIsMust(must: Boolean) {
        this.must = must
        var text: String = tvTitle.text.toString()
        if (text.endsWith(":")) {
            text = text.removeSuffix(":")
        }

        if (text.startsWith("*")) {
            text = text.removePrefix("*")
        }

        setTitleText(text)
    }

    fun showPhoneCodeView() {
        tvPhoneCode1.visibility = VISIBLE
        // Also limits key input to the digits from PayAddressRegex.getPhoneNumberDigits().
        setPhone(PayAddressRegex.getPhoneNumberDigits())
    }

    fun showPhoneCodeView(code: String) {
        showPhoneCodeView()
        tvPhoneCode1.text = "+$code"
        viewLine.visibility = VISIBLE
    }

    fun showPhoneCodeView(code: String, appendStr: String) {
        showPhoneCodeView()
        // Example: code "39" with appendStr "(0)" shows "+39(0)". getPhoneNumber strips the "(0)"
        // again.
        tvPhoneCode1.text = "+$code$appendStr"
        viewLine.visibility = VISIBLE
    }

    fun hideError() {
        tvInputTip.visibility = View.GONE
        rlEmail.setBackgroundResource(R.drawable.edit_style)
    }

    /**
     * Red text and a red border. hideError and the default watcher put the normal border back.
     */
    fun showErrorTip(s: String) {
        tvInputTip.text = s
        tvInputTip.visibility = VISIBLE
        tvInputTip.setTextColor(ContextCompat.getColor(context, R.color.color_e33124))
        rlEmail.setBackgroundResource(R.drawable.shape_rect_radius4_e33124)
    }

    /**
     * Changes only the text and colour and leaves the border as it is, so a red border from an
     * earlier error stays.
     */
    fun showNoticeTip(s: String) {
        tvInputTip.text = s
        tvInputTip.setTextColor(ContextCompat.getColor(context, R.color.color_tip))
        tvInputTip.visibility = VISIBLE
    }

    /**
     * Uses its own red colour, which any spans in the text override, and leaves the border
     * untouched.
     */
    private fun showErrorView(tip: SpannableString) {
        tvInputTip.visibility = VISIBLE
        tvInputTip.setTextColor(ContextCompat.getColor(context, R.color.address_tip_text_red))
        tvInputTip.text = tip
    }

    /**
     * Unlike hideError, it does not reset the border.
     */
    fun hideNoticeTip() {
        tvInputTip.visibility = View.GONE
    }

    /**
     * Example: a code label of "+39(0)" and the text "3451234567" give "39-3451234567". Empty
     * (trimmed) text gives "".
     */
    fun getPhoneNumber(): String? {
        return if (this.getEditTextText().isEmpty()) {
            ""
        } else tvPhoneCode1.text
                .toString()
                .replace("+", "")
                .replace("(0)", "") + "-" + this.getEditTextText()
    }

    fun setDigits(digits: String) {
        if (TextUtils.isEmpty(digits)) return
        // Replaces the key listener with one that accepts only these characters. An empty string
        // returns early and keeps the current listener.
        val digitKeyListener: DigitsKeyListener = object : DigitsKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return digits.toCharArray()
            }
        }
        editText.keyListener = digitKeyListener
    }

    fun setPhone(phone: String) {
        if (TextUtils.isEmpty(phone)) return
        val phoneKeyListener: DigitsKeyListener = object : DigitsKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return phone.toCharArray()
            }
        }
        editText.keyListener = phoneKeyListener
    }

    /**
     * Sets hasExtraTip so the default watcher stops clearing the tip, and adds a watcher that runs
     * the country check again on every change. It shows the default phone note at once and
     * replaces the focus listener with the phone one.
     */
    fun initPhoneWatcher(id: String) {
        hasExtraTip = true
        phoneWatcher = object : CommonTextWatcher(this) {
            // Text before each edit; compared with the text after it to tell when the text grew.
            var beforeText = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The super call keeps the clear-icon behaviour of CommonTextWatcher.
                super.onTextChanged(s, start, before, count)
                val etTxt = editText.text.toString()
                // Ids other than Italy and Spain get no tip update while typing.
                if (etTxt.isEmpty()) {
                    initDefaultPhoneTips();
                } else if (AppInfoManager.getInstance().isItal(id)) {
                    checkItaly(etTxt)
                } else if (AppInfoManager.getInstance().isSpain(id)) {
                    checkSpain(etTxt)
                }

                val afterText = editText.text.toString()
                LogUtils.d("TemplateBean   ${postcodeTemplateBean?.template} ")
                // Reformats only when the edit made the text longer, so deleting
                // characters is never pushed back through the template.
                if (postcodeTemplateBean != null && afterText.length > beforeText.length) {
                    // The watcher detaches itself so its own setText does not call onTextChanged
                    // again, then attaches itself afterwards.
                    editText.removeTextChangedListener(this)
                    val postcodeTemplate = postcodeTemplateBean!!.formatTemplate(afterText)
                    editText.setText(postcodeTemplate)
                    // Puts the caret after the reformatted text, since setText would otherwise
                    // move it.
                    editText.setSelection(postcodeTemplate.length)
                    LogUtils.d("onTextChanged $postcodeTemplate")
                    editText.addTextChangedListener(this)
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        }
        editText.addTextChangedListener(phoneWatcher)
        initDefaultPhoneTips()
        setOnPhoneFocusListener(id)
    }

    /**
     * Brings back the default focus listener. The tip that is showing stays until the next edit or
     * check hides it.
     */
    fun removePhoneWatcher() {
        hasExtraTip = false
        editText.removeTextChangedListener(phoneWatcher)
        setOnDefaultFocusChangeListener();
    }

    /**
     * On blur, Italy is checked in after-input mode so the "10 characters" prefix appears; Spain
     * is checked the same way as while typing. This replaces the default listener, so checkInput
     * does not run on blur.
     */
    private fun setOnPhoneFocusListener(id: String) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val etTxt = editText.text.toString()
                if (etTxt.isEmpty()) {
                    initDefaultPhoneTips()
                } else if (AppInfoManager.getInstance().isItal(id)) {
                    checkItaly(etTxt, true)
                } else if (AppInfoManager.getInstance().isSpain(id)) {
                    checkSpain(etTxt)
                }
            }
        }
    }

    /**
     * The value is stored as the minimum character count read by checkInput. As a TextView
     * setting, it also sets the view's minimum width in ems.
     */
    fun setMinLength(minLength: Int) {
        editText.minEms = minLength
    }

    fun setHint(hint: CharSequence?) {
        editText.setHint(hint)
    }

    fun setHint(@DrawableRes iconHintRes: Int, text: CharSequence, context: Context) {
        val imageSpan = ImageSpan(context, iconHintRes, ImageSpan.ALIGN_BASELINE)
        // The text gets two leading spaces: the first is replaced by the icon span and the second
        // is the gap before the text.
        val spannableString = SpannableString("  $text")
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        editText.setHint(spannableString)
    }

    private fun setOnDefaultFocusChangeListener() {
        // On blur it validates and hides the clear icon. On focus it moves the caret to the end
        // and shows the icon only when the text is not blank.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkInput()
                iv_delete.visibility = View.GONE
            } else {
                editText.setSelection(editText.text.length)
                if (!TextUtils.isEmpty(editText.text.toString().trim()))
                    iv_delete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Focus events from the inner editText are passed on with this view as the source, so
     * OnDefaultFocusChangeListener's type check succeeds. This replaces the default listener, and
     * passing null removes all focus handling.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        if (null != listener) {
            editText.setOnFocusChangeListener { _, hasFocus ->
                listener.onFocusChange(this, hasFocus)
                if (hasFocus) {
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        iv_delete.visibility = View.VISIBLE
                    }
                } else {
                    iv_delete.visibility = View.GONE
                }
            }
        } else {
            editText.onFocusChangeListener = null
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set first. Making the field
     * non-focusable turns taps into clicks for setOnEditTextClickListener. Returns this so calls
     * can be chained.
     */
    fun setEditTextIsSelectView(): TitleEditTextView {
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_previous)
        drawable?.let{
            drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        editText.setCompoundDrawables(null, null, drawable, null)
        editText.isFocusableInTouchMode = false
        editText.isFocusable = false
        isSelectView = true
        return this
    }

    /**
     * False turns select mode off: it removes the arrow and makes the field typeable again.
     */
    fun setEditTextIsSelectView(hasStateCascade: Boolean) {
        if (hasStateCascade) {
            setEditTextIsSelectView()
        } else {
            isSelectView = false
            editText.setCompoundDrawables(null, null, null, null)
            editText.isFocusableInTouchMode = true
            editText.isFocusable = true
        }
    }

    /**
     * Clears the text first and treats null as empty. Appending one character at a time fires the
     * watchers once per character, so template and search watchers see the text grow.
     */
    fun setEditTextText(text: CharSequence?): TitleEditTextView {
        editText.setText("")
        val content = text ?: ""
        // Appended one character at a time
        for (i in 0 until content.length) {
            val c = content[i]
            editText.append(c.toString())
        }
        return this
    }

    /**
     * Returns trimmed text, so checks that use it ignore surrounding spaces.
     */
    fun getEditTextText(): String {
        return if (null == editText.text) {
            ""
        } else editText.text.toString().trim()
    }

    /**
     * The click is passed on only while the field is not focusable, which is the state select mode
     * sets.
     */
    fun setOnEditTextClickListener(onClickListener: View.OnClickListener): TitleEditTextView {
        editText.setInvalidClickListener { view ->
            if (!editText.isFocusable) {
                onClickListener.onClick(view)
            } else {
                LogUtils.d(" editText.isFocusable == true ")
            }
        }
        return this
    }

    /**
     * Disabling removes the right drawable; enabling again does not put it back.
     */
    fun setViewEnable(enable: Boolean) {
        isEnabled = enable
        editText.setEnabled(enable)
        if (!enable) {
            editText.setCompoundDrawables(null, null, null, null)
        }
        iv_delete.isEnabled = enable
    }

    fun setEditActionDone() {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setEditErrorTip(tip: String) {
        errorTip = tip
    }

    fun setEditEmptyTip(tip: String) {
        emptyTip = tip
    }

    /**
     * Replaces all existing filters with a LengthFilter and the optional extra filter, and records
     * max for checkInput.
     */
    fun setMaxLength(max: Int, filter: InputFilter? = null) {
        val filters: Array<InputFilter> = if (filter != null) {
            arrayOf(InputFilter.LengthFilter(max), filter)
        } else {
            arrayOf(InputFilter.LengthFilter(max))
        }
        this.max = max
        editText.filters = filters
    }

    /**
     * Adds to the current filters instead of replacing them, so an earlier LengthFilter stays.
     */
    fun setInputFilter(filter: InputFilter? = null){
        if (filter != null){
            editText.filters = (editText.filters.toList() + filter).toTypedArray()
        }
    }



    /********************************************自动补全*********************************/
    var onCityPostcodeAutoSearchListener: ((String) -> Unit)? = null
    /**
     * Passes every change to debounceSearch, which is read when the watcher runs, so its later
     * declaration does not matter. It is active only between addCityPostAutoSearchWatcher and
     * removeCityPostAutoSearchWatcher.
     */
    private var cityPostcodeAutoWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            debounceSearch.invoke(s.toString())
        }
    }

    interface AutoCompleteItemClickListener {
        fun onAutoCompleteItemClick(text: String)
    }

    private var mAutoCompleteItemClickListener: AutoCompleteItemClickListener? = null
    /**
     * Installs a new adapter on every call and opens the dropdown only while the field has focus.
     */
    fun notifyAutoCompleteText(list: List<Pair<String, SpannableStringBuilder>>) {
        // Rows keep the order of list; a click matches the clicked row back to its entry in list
        // to get the key in first.
        val objects = list.map { it.second }.toMutableList()
        val adapter = AutoAdapter(
            context,
            R.layout.item_auto_address,
            R.id.display_tv,
            R.id.dividerView,
            objects
        ) { _, dividerView, position ->
            dividerView.visibility = if (position == objects.size - 1) View.GONE else View.VISIBLE
        }

        editText.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        if (editText.hasFocus()) {
            editText.showDropDown()
        }
        editText.setOnItemClickListener { _, _, position, _ ->
            val item = list.firstOrNull { it.second === adapter.getItem(position) } ?: return@setOnItemClickListener
            mAutoCompleteItemClickListener?.onAutoCompleteItemClick(item.first)
        }
    }

    fun setAutoCompleteItemClickListener(listener: AutoCompleteItemClickListener) {
        mAutoCompleteItemClickListener = listener
    }

    fun addCityPostAutoSearchWatcher() {
        this.editText.addTextChangedListener(this.cityPostcodeAutoWatcher)
    }

    fun removeCityPostAutoSearchWatcher() {
        this.editText.removeTextChangedListener(this.cityPostcodeAutoWatcher)
    }

    /**
     * Builds display strings "city,postcode[,state]" for "city" or "postcode,city[,state]" for
     * "postCode", and an empty list for any other type. The state part is left out when it is null
     * or empty.
     */
    fun initPopupArray(type: String , filterList : List<CityPostcode>? , onAutoClickListener: BaseFormView.OnPostCitySelectListener?) {
        val contentList = when (type) {
            "city" -> {
                filterList?.map { it.cityName + "," + it.postcode + (if (it.stateName.isNullOrEmpty()) "" else ("," + it.stateName)) }?.toMutableList()
            }

            "postCode" -> {
                filterList?.map { it.postcode + "," + it.cityName + (if (it.stateName.isNullOrEmpty()) "" else ("," + it.stateName)) }?.toMutableList()
            }
            else -> {
                mutableListOf<String>()
            }
        }
        // Stored for checkListContinuesText; if the cast fails, an empty list is stored instead.
        filterList1 = contentList as? ArrayList<String> ?: ArrayList<String>()

        val adapter = ArrayAdapter<String>(
                context,
                R.layout.city_postcode_item, R.id.display_tv,
                contentList ?: mutableListOf()
        )
        editText.setAdapter(adapter);
        adapter.notifyDataSetChanged()
        // Rebuilds each model's display string and compares it with the clicked row. Duplicate
        // strings resolve to the first model. Only the city or the postcode is written back, for
        // example "Paris" from "Paris,75001".
        editText.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position)
            var selectedResult = ""
            val model : CityPostcode? = when(type){
                "city" -> {
                    val model = filterList?.firstOrNull { it.cityName + "," + it.postcode + (if (it.stateName.isNullOrEmpty()) "" else ("," + it.stateName)) == item }
                    if (model != null) {
                        selectedResult = model.cityName ?: ""
                    }
                    model
                }

                "postCode" -> {
                    val model = filterList?.firstOrNull { it.postcode + "," + it.cityName + (if (it.stateName.isNullOrEmpty()) "" else ("," + it.stateName)) == item }
                    if (model != null) {
                        selectedResult = model.postcode ?: ""
                    }
                    model
                }
                else -> {
                    null
                }
            }
            // A row with no matching model changes nothing and calls no callback.
            if (model != null) {
                // Lift the length limit so the selected value fits, then restore it
                val tempMax = max
                val tempFilters = editText.filters
                // Raises the length limit so the chosen value isn't cut by the LengthFilter, then
                // puts the old limit and the whole earlier filter array back.
                setMaxLength(200)
                editText.setText(selectedResult)
                editText.setSelection(editText.text.length)
                max = tempMax
                editText.filters = tempFilters
                onAutoClickListener?.onSelect(model)
            }
        }
    }

    fun setPostcodeWatcher() {
        // Adds the postcode template watcher; setTemplateBean removes it before adding it again.
        this.editText.addTextChangedListener(this.postcodeTemplateInputWatcher)
    }

    fun setTemplateBean(bean: TemplateBean?) {
        LogUtils.d("setTemplateBean   ${bean?.template} ")
        this.postcodeTemplateBean = bean
        if (bean != null) {
            // Removing before adding keeps a single registration when the same watcher is set more
            // than once. A null bean removes it.
            this.editText.removeTextChangedListener(this.postcodeTemplateInputWatcher)
            this.editText.addTextChangedListener(this.postcodeTemplateInputWatcher)
        } else {
            this.editText.removeTextChangedListener(this.postcodeTemplateInputWatcher)
        }
    }

    fun removePostcodeWatcher() {
        this.editText.removeTextChangedListener(this.postcodeTemplateInputWatcher)
    }

    private var postcodeTemplateInputWatcher : TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // On every change it runs checkRegexList, so errors show while typing, then rewrites any
        // non-empty text through the template. Unlike the phone watcher, it reformats after
        // deletions too.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val sText: String = s.toString()
            checkRegexList()
            val lengthBefore: Int = sText.length
            if (postcodeTemplateBean != null && lengthBefore > 0) {
                // Detaches itself while calling setText so the rewrite does not call this method
                // again, then attaches itself again.
                editText.removeTextChangedListener(this)
                val postcodeTemplate = postcodeTemplateBean?.formatTemplate(sText) ?: ""
                editText.setText(postcodeTemplate)
                editText.setSelection(postcodeTemplate.length)
                editText.addTextChangedListener(this)
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Wraps the search callback with viewDebounceOnMainThread and a 500 ms argument. The listener
     * is read at each call, so setting it later still takes effect.
     */
    private val debounceSearch : (String) -> Unit = this.viewDebounceOnMainThread(500L) { text: String ->
        onCityPostcodeAutoSearchListener?.invoke(text)
    }

    /**
     * Reusable copy of the default focus behaviour for setOnFocusChangeListener, which passes this
     * view as v. Events from any other kind of view are ignored.
     */
    open class OnDefaultFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is TitleEditTextView) {
                if (!hasFocus) {
                    v.checkInput()
                    v.iv_delete.visibility = View.GONE
                } else {
                    v.editText.setSelection(v.editText.text.length)
                    if (!TextUtils.isEmpty(v.editText.text.toString().trim())) {
                        v.iv_delete.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reuses convertView when there is one, sets the row's styled text, and passes the row's
     * divider and position to bindCallback.
     */
    class AutoAdapter (
        context: Context,
        val resource: Int,
        val textViewResourceId: Int,
        val dividerResId: Int,
        val objects: MutableList<SpannableStringBuilder>,
        val bindCallback: (TextView, View, Int) -> Unit
    ) : ArrayAdapter<SpannableStringBuilder>(context, resource, textViewResourceId, objects) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(resource, parent, false)
            val textView = view.findViewById<TextView>(textViewResourceId)
            textView?.text = getItem(position)
            val dividerView = view.findViewById<View>(dividerResId)
            bindCallback.invoke(textView, dividerView, position)
            return view
        }
    }

    /**
     * Shows the clear icon only when the text is non-empty, the field is not in select mode, and
     * the view or one of its children has focus.
     */
    open class CommonTextWatcher(val view: TitleEditTextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s) && !view.isSelectView && view.hasFocus()) {
                view.iv_delete.visibility = View.VISIBLE
            } else {
                view.iv_delete.visibility = View.GONE
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
