/*
 * Runs the search entry screen: local history chips, a ranked hot-keyword list, and a suggestion
 * list driven by typing. Each text change in the search box goes through a 500 ms
 * viewDebounceOnMainThread wrapper to SearchWordsViewModel, whose result is passed to
 * showAutoCompleteData. That method puts up to three matching history entries ahead of the server
 * suggestions. Searches from the keyboard, history chips, suggestions or hot keywords go through
 * doSearch, which logs events, may record history and opens the product list. Two flags link the
 * steps: showAutoComplete mutes suggestions during searches started by a tap, and
 * isNeedRefreshSearchHistory tells onResume to rebuild the chips.
 */
package com.zalleren.android.business.searchv2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.viewDebounceOnMainThread
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.view.FlexBoxLayoutMaxLines
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.SearchManager
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils
import java.util.Locale
import kotlin.math.min

/**
 * All view fields are lateinit and bound only in initView, so the debounce, initData and every
 * listener rely on onCreate calling initView first.
 */
internal class SearchWordsActivity : BaseActivity() {

    //搜索框
    private lateinit var llSearchHistory: LinearLayout
    private lateinit var flShowSearchHistory: FlexBoxLayoutMaxLines
    private lateinit var ivClearLocalHistory: RelativeLayout
    private lateinit var searchEditText: EditText
    private lateinit var ivClearEditText: LinearLayout

    //热搜
    private lateinit var llTopSearch: LinearLayout
    private lateinit var llTopSearchParent: FrameLayout
    internal lateinit var scrollView: ScrollView

    //智能联想
    internal lateinit var rvAutoComplete: RecyclerView

    //标题栏
    private lateinit var rlSearchEdit: RelativeLayout

    /**
     * Prefill text from the "search_words" extra, read once in initView.
     */
    private var searchOldWord: String? = null
    /**
     * Set by doSearch when a new word enters history; onResume reads it, rebuilds the chips once
     * and clears it.
     */
    private var isNeedRefreshSearchHistory = false
    /**
     * Read with default -1; -1 leaves hot-keyword links unchanged, any other value is appended to
     * them and passed on to the product list.
     */
    var taskId: Int? = null
    /**
     * A value other than empty or "0" loads hot keywords from the network; otherwise they come
     * from the cached JSON.
     */
    private var categoryId: String = ""
    /**
     * Cleared before searches from history chips or suggestion items, so the setText inside
     * doSearch does not start a suggestion request; onResume and onNewIntent set it back to true.
     */
    private var showAutoComplete = true

    /**
     * Link of the default hot keyword; the keyboard search action opens it when the box is empty.
     */
    private var defaultLinkUrl: String? = ""

    internal val viewModel: SearchWordsViewModel by viewModels()

    internal val autoCompleteAdapter by lazy {
        SearchWordsAutoCompleteAdapter()
    }

    /**
     * A blank word hides the suggestion list and shows the history and hot-keyword panel without a
     * request; otherwise the list replaces the panel only when the view model's callback fires.
     */
    private val searchAutoCompleteDebounce by lazy {
        searchEditText.viewDebounceOnMainThread(500L) { word: String ->
            // 输入为空时隐藏联想列表
            if (word.isBlank()) {
                rvAutoComplete.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
            } else {
                viewModel.getAutoCompleteKeyWords(word) {
                    rvAutoComplete.visibility = View.VISIBLE
                    scrollView.visibility = View.GONE
                    showAutoCompleteData(it)
                }
            }
        }
    }

    /**
     * Reports the default keyword, takes its link and hint, then rebuilds one row per item with a
     * 1-based rank, a NEW label and a trend icon.
     */
    private fun addTopKeyWords(info: RecommendKeywordInfo) {
        //热搜词PV埋点
        ReportUtils.sendReportEvent(
            ReportUtils.createSearchKeyWordEvent(
                info.defaultItem?.keyword, "1"),
            ECtrLogAction.SHOW
        )
        defaultLinkUrl = info.defaultItem?.linkUrl
        // The hint is only replaced by a non-empty keyword, so an earlier hint stays otherwise.
        if (!info.defaultItem?.keyword.isNullOrEmpty()) {
            searchEditText.hint = info.defaultItem?.keyword
        }
        llTopSearchParent.visibility = if (info.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Old rows are removed because onNewIntent calls this again through initTopKeyWords;
        // without it, rows would pile up.
        llTopSearch.removeAllViews()
        info.items?.forEachIndexed { index, currentTopKeyWord ->
            val rank = index + 1
            val itemView =
                layoutInflater.inflate(R.layout.item_top_keyword,
                    null,
                    false
                )
            val rankTv =
                itemView.findViewById<TextView>(R.id.tvTopSearchRank)
            val keyWordsTv =
                itemView.findViewById<TextView>(R.id.tvTopSearchContent)
            val tvNewLabel =
                itemView.findViewById<TextView>(com.velsatia.uimodel.R.id.tvLabel)
            val ivRankUpOrDown =
                itemView.findViewById<ImageView>(R.id.ivRankUpOrDown)
            // 设置前三背景
            val drawable: Drawable?
            val textColorRes: Int
            // Ranks 1 to 3 get their own gradient and white text; from rank 4 on, there is no
            // background and the text uses color_AA7B31.
            when (index) {
                0 -> {
                    drawable = ContextCompat
                            .getDrawable(this, R.drawable.gradient_top_keyword_first)
                    textColorRes = resources.getColor(R.color.white)
                }
                1 -> {
                    drawable = ContextCompat
                            .getDrawable(this, R.drawable.gradient_top_keyword_second)
                    textColorRes = resources.getColor(R.color.white)
                }
                2 -> {
                    drawable = ContextCompat
                            .getDrawable(this, R.drawable.gradient_top_keyword_third)
                    textColorRes = resources.getColor(R.color.white)
                }
                else -> {
                    drawable = null
                    textColorRes = resources.getColor(R.color.color_AA7B31)
                }
            }
            rankTv?.run {
                text = rank.toString()
                setTextColor(textColorRes)
                background = drawable
            }
            keyWordsTv.text = currentTopKeyWord.keyword
            tvNewLabel.visibility = if (currentTopKeyWord.isNew == 1) View.VISIBLE else View.GONE
            // Locale.ROOT keeps the uppercasing the same whatever the device language.
            tvNewLabel.text = tvNewLabel.text.toString().uppercase(Locale.ROOT)
            // The keyword gets 24 ems when the NEW label takes room, 28 when it is hidden.
            keyWordsTv.maxEms = if (currentTopKeyWord.isNew == 1)  24 else 28
            // 0 shows the same icon and a positive value the up icon. A null rankChange is not
            // equal to 0, so it goes to the else branch, counts as 0 there and shows the down
            // icon.
            val upOrDown = if (currentTopKeyWord.rankChange == 0) {
                R.drawable.icon_keyword_rank_same
            } else {
                if ((currentTopKeyWord.rankChange ?: 0) > 0) {
                    R.drawable.icon_keyword_rank_up
                } else {
                    R.drawable.icon_keyword_rank_down
                }
            }
            ivRankUpOrDown.setImageResource(upOrDown)
            //设置热搜点击事件
            itemView.setOnClickListener {
                //埋点，点击
                ReportUtils.sendReportEvent(
                    ReportUtils.createTopSearchEvent(
                        currentTopKeyWord.keyword,
                        (index+1).toString()
                    ),
                    ECtrLogAction.CLICK
                )
                // 热搜词跳转专题
                if (currentTopKeyWord.linkUrl.isNullOrEmpty()) {
                    // A hot keyword without a link runs a plain search that is not added to
                    // history.
                    doSearch(currentTopKeyWord.keyword ?: "", isAddHistory = false)
                } else {
                    //热搜词跳转专题带上taskId
                    val linkUrl =
                        if (taskId == -1) { currentTopKeyWord.linkUrl } else if (currentTopKeyWord.linkUrl?.contains("?") == true) "${currentTopKeyWord.linkUrl}&taskId=$taskId" else "${currentTopKeyWord.linkUrl}?taskId=$taskId"

                    // With taskId 5, "x?a=1" becomes "x?a=1&taskId=5" and "x" becomes
                    // "x?taskId=5"; with -1 the link is opened unchanged.
                    ParseDeepLinkActivity.openDeepLinkActivity(
                        this@SearchWordsActivity,
                        linkUrl
                    )
                }
            }
            //热搜词埋点
            ReportUtils.sendReportEvent(
                ReportUtils.createTopSearchEvent(currentTopKeyWord.keyword),
                ECtrLogAction.SHOW
            )
            // The row was inflated with no parent, so addView gives it default
            // LinearLayout.LayoutParams; the cast below only works after this call.
            llTopSearch.addView(itemView)
            (itemView.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(
                        0.getDp(),
                        if (index == 0) 0 else 0.getDp(),
                        0,
                        0
                )
            }.run {
                itemView.layoutParams = this
            }
        }
    }

    /**
     * 智能搜索面板展示
     */
    internal fun showAutoCompleteData(keyWords: List<AutoCompleteKeyWord>) {
        // Collects history entries containing the current text (case-sensitive substring), keeps
        // the first three in history order, marks them isHistory, then adds the server suggestions
        // after them.
        val localMatchHistoryData = arrayListOf<String>()
        // The text is read when the response arrives, so history matches follow the current box
        // contents, not the word that was requested.
        val matchWord = searchEditText.text.toString()
        SearchManager.getInstance().searchHistories?.forEach {
            if (it.contains(matchWord)) {
                localMatchHistoryData.add(it)
            }
        }
        //预加载数据源先过滤本地搜索记录，然后取前3条
        localMatchHistoryData.subList(0, min(localMatchHistoryData.size, 3))
                .map {
                    AutoCompleteKeyWord().apply {
                        isHistory = true
                        this.keyword = it
                        searchWords = matchWord
                    }
                }.run {
                    ArrayList<AutoCompleteKeyWord>().apply {
                        addAll(this@run)
                    }.run {
                        //将搜索历史记录和接口返回数据源合并
                        addAll(keyWords)
                        // setNewInstance replaces the whole adapter list, so suggestions from
                        // earlier requests do not carry over.
                        autoCompleteAdapter.setNewInstance(this)
                    }
                }
    }

    /**
     * 搜索商品
     */
    private fun doSearch(searchWord: String, isAddHistory: Boolean) {
        val word = searchWord
        // Empty input, or input made only of characters up to space such as spaces or control
        // characters, does nothing.
        if (TextUtils.isEmpty(word)) {
            return
        }
        if (word.trim { it <= ' ' }.isEmpty()) {
            return
        }
        val keyword = Bundle()
        // search_term is left out when the first value from regexEmail reports an email, while
        // fb_search_string below is always set.
        if (!PayAddressRegex.regexEmail(this, word).first) {
            keyword.putString("search_term", word)
        }
        Track.getSingleton()
                .GAScreenTrack(40, "search")
        // FB诉求词
        keyword.putString("fb_search_string", word)
        // The search event is only logged while the technical cookie consent is on.
        if (GDPRHelper.isTechnicalCookieOpen()) {
            Track.getSingleton().appEventsLogger.logEvent("fb_mobile_search", keyword)
        }
        if (isAddHistory) {
            SearchManager.getInstance().addHistory(word)
            // Compared before mSearchWord changes, so searching "shoe" twice in a row refreshes
            // the chips only the first time.
            isNeedRefreshSearchHistory = mSearchWord != word
        }
        mSearchWord = word
        // 更新搜索框
        searchEditText.setText(word)
        // 把光标定位到尾部
        searchEditText.setSelection(word.length)
        NativeJumper.jumpProductList(this, ProductListParams().apply {
            keywords = word
            // ProductListParams has its own taskId, so the activity's value needs the qualified
            // this.
            taskId = this@SearchWordsActivity.taskId
        })
    }

    private fun initData() {
        initSearchHistory()
        initTopKeyWords()
    }

    private fun initSearchHistory() {
        viewModel.getLocalSearchHistory().run {
            llSearchHistory.visibility = if (this != null && this.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Old chips are removed because onResume calls this again; without it, chips would be
        // duplicated.
        flShowSearchHistory.removeAllViews()
        viewModel.getLocalSearchHistory()?.forEachIndexed { index, s ->
            layoutInflater.inflate(R.layout.item_search_text, null, false).run {
                findViewById<TextView>(R.id.tvWords)?.text = s
                flShowSearchHistory.addView(this)
                (this.layoutParams as FlexboxLayout.LayoutParams).apply {
                    // The chip is added first so that Flexbox gives it layout params to cast;
                    // margins are 12 dp on top and right.
                    setMargins(0, 12.getDp(), 12.getDp(), 0)
                }.let {
                    this.layoutParams = it
                }

                this.setOnClickListener {
                    // Mutes suggestions so that filling the box with the chip's word does not open
                    // the suggestion list.
                    showAutoComplete = false
                    doSearch(s, true)
                }
            }
        }
    }

    private fun initTopKeyWords() {
        //相关搜索
        if (categoryId.isNotEmpty() && categoryId != "0") {
            // On failure the section is hidden, the error is shown as a toast and the hint falls
            // back to the default prompt.
            viewModel.getTopKeyWord(categoryId, onSuccess = {
                addTopKeyWords(it)
            }) {
                llTopSearchParent.visibility = View.GONE
                ToastUtil.showToast( it)
                searchEditText.hint = resources.getString(R.string.what_are_you_looking_for)
            }
        } else {
            //热搜默认取缓存
            val searchWordsJson = FileUtil.loadString("search_default_keyword")
            if (searchWordsJson.isNotEmpty()) {
                addTopKeyWords(GsonUtils.getGsonInstance().fromJson(searchWordsJson, RecommendKeywordInfo::class.java))
            } else {
                llTopSearchParent.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(findViewById(R.id.clTitleBar))
            statusBarDarkFont(true)
        }.init()
        findViewById<View>(R.id.llBack).setOnClickListener {
            finish()
        }
        val bundle = intent.extras
        this.categoryId = intent?.getStringExtra("search_category_id") ?: ""
        searchOldWord = bundle?.getString("search_words")
        llTopSearch = findViewById(R.id.llTopSearch)
        llTopSearchParent = findViewById(R.id.llTopSearchParent)
        llSearchHistory = findViewById(R.id.llSearchHistory)
        ivClearLocalHistory = findViewById(R.id.rlRemoveHistory)
        flShowSearchHistory = findViewById(R.id.flSearchHistory)
        searchEditText = findViewById(R.id.searchEdit)
        ivClearEditText = findViewById(R.id.llClearBtn)
        rvAutoComplete = findViewById(R.id.autoFillSearchWordsRv)
        scrollView = findViewById(R.id.searchScrollView)
        // Without the extra, taskId is -1, the value addTopKeyWords treats as no task.
        taskId = intent?.getIntExtra("taskId", -1)
        //设置adapter
        rvAutoComplete.adapter = autoCompleteAdapter
        // Resetting mSearchWord makes the next search count as new, so the chips reappear after
        // it.
        ivClearLocalHistory.setOnClickListener {
            SearchManager.getInstance().removeAllHistory()
            mSearchWord = ""
            llSearchHistory.visibility = View.GONE
        }
        // Clearing the text also empties the suggestion data and brings back the history panel
        // right away, before the debounce runs.
        ivClearEditText.setOnClickListener {
            searchEditText.setText("")
            rvAutoComplete.visibility = View.GONE
            autoCompleteAdapter.data.clear()
            scrollView.visibility = View.VISIBLE
            searchEditText.requestFocus()
        }
        // Setting the prefill fires the TextWatcher, so a passed word starts a suggestion request
        // as soon as the screen opens.
        if (searchOldWord?.isEmpty() == true) {
            searchEditText.setText("")
        } else {
            searchEditText.setText(searchOldWord)
        }
        searchEditText.isFocusable = true
        searchEditText.isFocusableInTouchMode = true
        searchEditText.requestFocus()
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // The clear button is shown only while there is text.
                ivClearEditText.visibility = if (text?.isEmpty() == true) View.GONE else View.VISIBLE
                if (text != null && showAutoComplete) {
                    searchAutoCompleteDebounce.invoke(text.toString())
                }
            }
        })
        // Only the search action is handled and consumed; every other action returns false.
        searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val hint = v.hint
                val word = v.text.toString()
                // 输入为空且提示语为默认文案时不处理
                if (hint == searchEditText.resources.getString(R.string.what_are_you_looking_for) && word.isEmpty()) {
                    return@setOnEditorActionListener true
                }
                // Order of choice: typed text is searched and saved to history, then the default
                // link is opened, then the hint keyword is searched without saving to history.
                if (word.isNotEmpty()) {
                    doSearch(word, true)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createSearchKeyWordEvent(word, null),
                        ECtrLogAction.CLICK
                    )
                } else if (!defaultLinkUrl.isNullOrEmpty()) {
                    ParseDeepLinkActivity.openDeepLinkActivity(this, defaultLinkUrl)
                } else if (hint.isNotEmpty()) {
                    doSearch(hint.toString(), false)
                }
                true
            } else {
                false
            }
        }
        // The position is checked against the data size, and items without a keyword are ignored;
        // history and server items are both searched and saved to history.
        autoCompleteAdapter.setOnItemClickListener { _, _, position ->
            showAutoComplete = false
            if (autoCompleteAdapter.data.size > position) {
                autoCompleteAdapter.data[position].let {
                    it.keyword?.let { keyWord ->
                        doSearch(keyWord, true)
                    }
                }
            }
        }
    }


    /**
     * The layout must be set before initView looks up views, and initView before initData fills
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_refactor)
        initView()
        initData()
    }

    /**
     * Last word searched; doSearch compares against it to decide whether history chips need a
     * refresh.
     */
    private var mSearchWord: String = ""

    /**
     * History is written to storage before the activity is torn down.
     */
    override fun onDestroy() {
        SearchManager.getInstance().writeSearchHistories()
        super.onDestroy()
    }

    /**
     * Only the category is read again; search_words and taskId keep their values from the first
     * launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showAutoComplete = true
        categoryId = intent?.getStringExtra("search_category_id") ?: ""
        autoCompleteAdapter.data.clear()
        scrollView.visibility = View.GONE
        // Setting the same text fires the TextWatcher again; with showAutoComplete now true, this
        // requests suggestions for the current text.
        searchEditText.setText(searchEditText.text)
        searchEditText.setSelection(searchEditText.text.length)
        // Reloads hot keywords for the new category; addTopKeyWords clears the old rows first.
        initTopKeyWords()
    }

    override fun onResume() {
        super.onResume()
        // Turns suggestions back on after returning from a result opened by a history or
        // suggestion tap.
        if (!showAutoComplete) showAutoComplete = true
        if (isNeedRefreshSearchHistory) {
            initSearchHistory()
            isNeedRefreshSearchHistory = false
        }
    }

}
