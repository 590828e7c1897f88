/*
 * Runs the home screen: a collapsible app bar holding the search field, logo, check-in and
 * notification entries, and a ViewPager of home tabs. onViewCreated wires the views, then attaches
 * an app bar offset listener that moves the search field, widens its margins and fades the logo as
 * the bar collapses, and then loads the popup, tracking areas and lottery config. A refresh runs
 * from refreshHomeData to presenter.fetchHomeTabs and then to tabSuccess or onTabFailure, which
 * either rebuild the pager or show the empty view. EventBus events, received from onCreate until
 * onDestroy, trigger refreshes, check-in dot changes, app bar expansion and tab selection. Child
 * scroll states reported through onChildScrolled slide the lottery button mostly off screen while
 * scrolling, and a delayed handler post brings it back after scrolling stops.
 */
package com.zalleren.android.business.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.width
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.activity.ActivityDialog
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.business.home.adapter.HomePageAdapter
import com.zalleren.android.business.home.main.ChildScrollListener
import com.zalleren.android.business.home.main.HomeMainTabFragment
import com.zalleren.android.business.home.main.HomeSkinService
import com.zalleren.android.business.home.request.PopupBannerService
import com.zalleren.android.business.lottery.LotteryEnum
import com.zalleren.android.business.lottery.LotteryHelper
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.business.searchv2.SearchWordsViewModel
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.Message.DialogMessage
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import com.miniinthebox.android.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt
import kotlin.math.abs

/**
 * Implements ChildScrollListener so child tab pages can report their RecyclerView scroll state,
 * which drives the lottery button animation.
 */
class HomeFragment : BaseFragment(), ChildScrollListener {

    /**
     * Created on first use with the host cast by as?, so the presenter gets null when the host
     * activity is not a BaseActivity.
     */
    private val presenter by lazy { HomePresenter(activity as? BaseActivity) }
    private val popupBannerService by lazy { PopupBannerService() }

    /**
     * Assigned in initView and replaceable through setBtnLottery; the hide and show animations
     * treat a view with this id specially.
     */
    private var btnLottery: AppCompatImageView? = null
    /**
     * Holds the last state passed to setScrolling: true for any non-idle child scroll state.
     */
    private var isScrolling = false

    private var activityDialog: ActivityDialog? = null
    private var searchWordsViewModel: SearchWordsViewModel? = null

    /**
     * Scoped to this fragment, so the config survives view recreation as long as the fragment
     * lives.
     */
    private val lotteryViewModel by viewModels<LotteryViewModel>()
    /**
     * True while the lottery button sits at its layout position. hideFloatImage clears it and
     * showFloatImage sets it, so repeated scroll callbacks start each slide only once.
     */
    private var isShowLotteryView: Boolean = true

    /***************toggle to top*******************/

    private var fabTop: AppCompatImageView? = null
    /**
     * Main-looper handler for the delayed re-show of the lottery button; pending runnables are
     * removed when scrolling starts and when the fragment is destroyed.
     */
    private val showFloatImageHandler by lazy { Handler(Looper.getMainLooper()) }

    /*************************************** initialization ***************************************/

    private fun onScrollIdle(){
        // Only the lottery button is brought back when scrolling settles.
        showFloatImage(btnLottery)
    }

    /**
     * Slides the view toward the screen edge on its layout side until about a third of it stays
     * visible, and fades it to half opacity. In LTR with screen width 1080, left 900, right 1020
     * and width 120, the offset is 1080 - 1020 + 80 = 140, so the drawn left edge ends at 1040 and
     * 40px remain on screen. In RTL the offset is -(80 + left), so the drawn left edge ends at
     * -80.
     */
    private fun hideFloatImage(clickView: View?) {
        if (clickView != null) {
            // For the lottery button, skip if it is already slid away or is GONE, then mark it
            // hidden. Any other view is animated on every call.
            if (clickView.id == R.id.btnLottery) {
                if (!isShowLotteryView){
                    return
                }
                if (clickView.visibility == View.GONE) {
                    return
                }
                isShowLotteryView = false
            }
            val left = if (clickView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                requireContext().getScreenWidth() - clickView.right + (clickView.measuredWidth * 0.67f).toInt()
            } else {
                -((clickView.measuredWidth * 0.67f).toInt() + clickView.left)
            }
            // A view animation moves only the drawing. The layout bounds, and so the touch area,
            // stay where they were.
            val translateAnimation = TranslateAnimation(0f, left.toFloat(), 0f, 0f)
            translateAnimation.duration = 600
            val alphaAnimation = AlphaAnimation(1f, 0.5f)
            alphaAnimation?.duration = 600
            val animationSet = AnimationSet(true)
            // fillAfter keeps the view drawn in its slid, half-transparent end state after the
            // 600ms, until showFloatImage starts the reverse animation.
            animationSet.fillAfter = true
            animationSet.addAnimation(translateAnimation)
            animationSet?.addAnimation(alphaAnimation)
            clickView.startAnimation(animationSet)
        }
    }

    //get default search keywords
    private fun initDefaultSearchKeyword() {
        // Built once on first use and reused by later refreshes; it is constructed directly rather
        // than obtained from a ViewModelProvider.
        if (searchWordsViewModel == null) {
            searchWordsViewModel = SearchWordsViewModel()
        }
        // On success, shows and reports the default keyword, or falls back to the placeholder
        // prompt, and then caches the full response as JSON. On failure, overwrites the cache so a
        // keyword from an earlier launch is not reused.
        searchWordsViewModel?.getTopKeyWord("0", { recommendKeywordInfo ->
            if(recommendKeywordInfo.defaultItem != null){
                // A show event is reported only when a default keyword exists; a null keyword is
                // reported as an empty string.
                ReportUtils.sendReportEvent(
                    ReportUtils.createSearchKeyWordEvent(recommendKeywordInfo.defaultItem?.keyword
                        ?: "", "2"), ECtrLogAction.SHOW)
                // view is null if the callback arrives after the view is destroyed.
                view?.findViewById<AppCompatTextView>(R.id.tvSearch)?.text = recommendKeywordInfo.defaultItem?.keyword
            }else{
                // When context is already gone, the text is set to null instead of the prompt.
                view?.findViewById<AppCompatTextView>(R.id.tvSearch)?.text =
                    context?.resources?.getString(R.string.what_are_you_looking_for)
            }
            // Cached in both branches, including the case with no default item.
            FileUtil.saveString("search_default_keyword", GsonUtils.getGsonInstance().toJson(recommendKeywordInfo))
        }, {
            FileUtil.saveString("search_default_keyword", "")
        })
    }

    private fun initEvent() {
        //initial value
        val rightLabelSize = 45.dp
        // These are pixel sizes converted from dp, used as bounds for the search field's
        // collapsing layout below.
        val searchHeight = 33.dp
        val textWidth = 30.dp
        val lineWidth = 1.5.dp
        val margin = 12.dp
        val endMargin = 66.dp

        // Attaches the app bar listener from within tvSearch's width callback; the width value
        // itself is not used.
        requireView().findViewById<AppCompatTextView>(R.id.tvSearch).width { width ->
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                var offsetFloat = abs(verticalOffset.toFloat()) / appBar.totalScrollRange
                // offsetFloat is the fraction of the bar that is collapsed: 0 when expanded and 1
                // when fully collapsed. When totalScrollRange is 0, an offset of 0 gives 0/0 =
                // NaN, which the margin code below maps to 0, and any other offset gives infinity,
                // which this clamp turns into 1.
                if (offsetFloat > 1f) {
                    offsetFloat = 1f
                }
                val offsetTop = 37.dp
                // The search field rises by up to 40dp as the bar collapses, moving into the
                // header row.
                requireView().findViewById<AppCompatTextView>(R.id.tvSearch)?.translationY =
                    -40.dp * offsetFloat

                val hideLogoOffset = abs(verticalOffset * searchHeight / rightLabelSize * 2.3)

                val layoutParams = (requireView().findViewById<AppCompatTextView>(R.id.tvSearch)?.layoutParams
                        as? ConstraintLayout.LayoutParams)
                // marginEnd grows from 12dp and stops at 78dp (66 + 12). At a fraction of 0.25 it
                // is 66 × 2.6 × 0.25 + 12 ≈ 54.9dp. The cap is reached at about 0.385, so the
                // field stops narrowing well before the bar is fully collapsed.
                layoutParams?.marginEnd = minOf(
                    (endMargin * 2.6 * (if (offsetFloat.isNaN()) 0f else offsetFloat) + margin).roundToInt(), endMargin + margin)

                // marginStart grows from 12dp to a cap of 49dp (37 + 12), reached at a fraction of
                // 1/1.7 ≈ 0.59. At 0.5 it is 37 × 1.7 × 0.5 + 12 ≈ 43.5dp.
                layoutParams?.marginStart = minOf((offsetTop * 1.7 * (if (offsetFloat.isNaN()) 0f else offsetFloat) + margin).roundToInt(),
                    margin + offsetTop)

                // Height and zero bias are reapplied on each callback, keeping the field at a
                // fixed height and pinned to its start side while the margins change.
                layoutParams?.height = searchHeight
                layoutParams?.horizontalBias = 0f
                // Assigning layoutParams back to the view makes it request a new layout with the
                // changed margins.
                requireView().findViewById<AppCompatTextView>(R.id.tvSearch)?.layoutParams = layoutParams

                // The logo fades out as the search field moves into its row, reaching alpha 0 when
                // fully collapsed.
                requireView().findViewById<LinearLayout>(R.id.llHomeLogo)?.alpha  = 1f - offsetFloat

                // The scroll-to-top button is hidden only when the bar is fully expanded and shown
                // only when it is fully collapsed. Offsets in between keep whatever visibility it
                // had last.
                val isLoseScroll = verticalOffset == 0
                val isMaxScroll = appBar.totalScrollRange + verticalOffset == 0

                if (isLoseScroll) {
                    getFabTop()?.visibility = View.GONE
                } else if (isMaxScroll) {
                    getFabTop()?.visibility = View.VISIBLE
                }
            })
        }

        // Makes the logo start opaque before the first offset callback arrives.
        requireView().findViewById<LinearLayout>(R.id.llHomeLogo)?.alpha  = 1f
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it is removed with the view. Null config
     * items are ignored and leave the button as it is.
     */
    private fun initLotteryData() {
        val lotteryLiveData = lotteryViewModel.lotteryConfigResource
        lotteryLiveData.observe(
            viewLifecycleOwner,
            Observer<Advertisement.AdvertisementItem?> {
                if (it != null) {
                    // Uses getBtnLottery, so initView must have assigned btnLottery before this
                    // runs.
                    LotteryHelper.initLotteryView(it, getBtnLottery(), LotteryEnum.HOME_PAGE_TYPE)
                }
            }
        )
        // The request is made after the observer is attached, and its result is delivered through
        // lotteryConfigResource.
        lotteryViewModel.fetchLotteryInfo("42145")
    }

    /**
     * The top skin image is updated first. The search field then gets a plain white rectangle when
     * a cached skin exists, or the default search shape when none does.
     */
    private fun initTopSkin() {
        HomeSkinService.updateHomeTopSkin(view?.findViewById(R.id.iv_top_skin))
        if(HomeSkinService.isCacheSkinAvailable()) {
            context?.apply {
                val drawable = createRectShape(R.color.white, 4)
                if (drawable != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearch).background = drawable
                }
            }
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.tvSearch).setBackgroundResource(R.drawable.shape_home_search)
        }
    }

    /**
     * Creates the page adapter with an empty list before refreshHomeData runs, because tabSuccess
     * and showEmptyView both call setFragments on it.
     */
    private fun initView() {
        btnLottery = view?.findViewById(R.id.btnLottery)
        fabTop = view?.findViewById(R.id.fabTop)
        val childFragmentManager = childFragmentManager
        val list = mutableListOf<HomeTabEntity>()
        pageAdapter = HomePageAdapter(childFragmentManager, list)
        requireView().findViewById<ViewPager>(R.id.viewPager)?.adapter = pageAdapter
        // Starts at 1; tabSuccess raises it to the tab count once tabs arrive.
        requireView().findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = 1

        // TabLayout takes its tabs from the pager adapter, so the tabs are rebuilt whenever
        // setFragments changes the page list.
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(requireView().findViewById(R.id.viewPager))
        initTopSkin()
        // Starts the first tab fetch; it needs pageAdapter and the view, both set above.
        refreshHomeData()
        ReportUtils.sendReportEvent(
            ReportUtils
                .createHomeFavEvent(), ECtrLogAction.SHOW
        )
        requireView().findViewById<AppCompatImageView>(R.id.ivFav).setOnClickListener { onFavouriteClick(it) }
        requireView().findViewById<FrameLayout>(R.id.flSignin)?.setOnClickListener { onCheckInClick(it) }
        requireView().findViewById<AppCompatTextView>(R.id.tvSearch)?.setOnClickListener {
            onSearchClick(it)
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnLogin)?.setOnClickListener {
            onLoginClick(it)
        }
        requireView().findViewById<MaterialButton>(R.id.btnTryAgain)?.setOnClickListener {
            onRetryClick(it)
        }

        // The country label is hidden for the MINI flavor, although showCountryCode still fills
        // its text on each refresh.
        if (LitbFlavorsHelper.flavor() == ProductFlavorsType.MINI){
            requireView().findViewById<AppCompatTextView>(R.id.tvCountry)?.visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvCountry)?.visibility = View.VISIBLE
        }
        // Runs only while a context is attached; the logo itself is set through view lookups
        // inside the presenter callback.
        context?.apply { loadHomeLogo() }
        requireView().findViewById<LinearLayout>(R.id.llHomeLogo)?.setOnClickListener { onEmptyClick(it) }
        // Reports check-in impressions and asks the presenter whether the user has checked in,
        // which sets the dot.
        showCheckSign()
        requireView().findViewById<FrameLayout>(R.id.flNotification).setOnClickListener { onNotificationClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.ivSign).setImageResource(R.drawable.home_ic_check_in)
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch("search"),
            ECtrLogAction.SHOW
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch("notifications"),
            ECtrLogAction.SHOW
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch("helpcenter"),
            ECtrLogAction.SHOW
        )
        // Drops any animation attached to a visible lottery button so that it starts drawn at its
        // layout position.
        btnLottery?.apply {
            if(visibility == View.VISIBLE){
                clearAnimation()
            }
        }
        //click toggle to top
        fabTop?.setOnClickListener { onScrollToTopClick(it) }
    }

    private fun onFavouriteClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeFavEvent(),
            ECtrLogAction.CLICK
        )
        startActivity(Intent(activity, FavouriteBActivity::class.java))
    }

    private fun onNotificationClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch(
                "notifications"
            ),
            ECtrLogAction.CLICK
        )
        startActivity(Intent(this.activity, NotificationActivity::class.java))
        TrackHooker.traceRootParam(view)
    }

    /**
     * Expands the app bar, then walks every child fragment held by childFragmentManager, not only
     * the current page. HomeMainTabFragment pages are refreshed and HomeTabFragmentV2 pages are
     * scrolled to the top; other fragment types are left alone.
     */
    private fun onScrollToTopClick(view: View) {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true)
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is HomeMainTabFragment) {
                fragment.refreshHomePage()
            } else if (fragment is HomeTabFragmentV2) {
                fragment.scrollToTop()
            }
        }
    }

    private fun onCheckInClick(view: View) {
        // The check-in page opens only when this call returns false. The click reports below are
        // sent in both cases.
        if (!AppUtil.jumpLoginForResult(
                activity,
                "from-check-in",
                10001
            )
        ) {
            // Clears the dot locally and also broadcasts HIDE_CHECKIN_POINT. This fragment
            // receives its own event as well, and handleEvent applies the same hide again.
            Constants.SHOW_CHECK_IN_POINT = false
            requireView().findViewById<AppCompatImageView>(R.id.ivSigninDot)?.visibility = View.INVISIBLE
            EventBus.getDefault().post(BusEvent("HIDE_CHECKIN_POINT"))
            val intent = Intent(view.context, WebViewCookiesBaseActivity::class.java)
            // The URL is built from the match interface host, the stored language and a fixed
            // check-in path.
            intent.putExtra(
                "url",
                (MatchInterfaceFactory.getMatchInterface().getOldJupiterHost() + "/" + FileUtil.loadString("pref_language")
                        + "/app/checkin_new?hs=5")
            )
            startActivity(intent)
        }
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch("checkin"),
            ECtrLogAction.CLICK
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeChainClickEvent(),
            ECtrLogAction.CLICK
        )
        TrackHooker.traceRootParam(view)
    }

    private fun onSearchClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch(
                "search"
            ),
            ECtrLogAction.CLICK
        )
        // Opens search only while a context is attached.
        context?.apply {
            startActivity(Intent(this, SearchWordsActivity::class.java))
        }
    }

    private fun onLoginClick(view: View) {
        LoginHelper.login(activity)
    }

    private fun onRetryClick(view: View) {
        refreshHomeData()
    }

    private fun onEmptyClick(view: View) {
    }

    /**
     * An empty or null URL from the presenter falls back to the bundled header logo. view? guards
     * against callbacks that arrive after the view is destroyed.
     */
    private fun loadHomeLogo() {
        presenter.getLogoUrl { url ->
            if (!TextUtils.isEmpty(url)) {
                view?.findViewById<AppCompatImageView>(R.id.ivHomeLogo)?.loadBitmap(
                    url,
                    EImagePlaceholder.NOTHING, ImageView.ScaleType.FIT_CENTER, PlaceholderShapeType.TRANSPARENT,
                )
            }else{
                view?.findViewById<AppCompatImageView>(R.id.ivHomeLogo)?.setImageResource(R.drawable.app_header_logo)
            }
        }
    }

    /*************************************** interact with event ***************************************/

    @Subscribe
    fun handleEvent(event: BusEvent) {
        // Under EventBus's default thread mode this runs on the posting thread, so the view
        // updates here need events to be posted from the main thread. Refresh, login and logout
        // events refresh the home screen only while the view exists, because registration lasts
        // from onCreate to onDestroy, which is longer than the view.
        if (arrayOf("busevent_refresh_home", "busevent_login_success", "BUSEVENT_LOGOUT")
                .contains(event.eventContent)) {
            if (view != null) notifyHomeRefresh()
        }
        //登录用户的签到行为动态触发
        else if (TextUtils.equals(event.eventContent, "busevent_msg_can_check_in")) {
            showCheckSign()
        }
        //修改外层 AppBar 收起状态
        else if (TextUtils.equals(event.eventContent, "busevent_home_top")) {
            // requireView here, and in the tab-index branch, needs the view to exist when the
            // event arrives.
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
        }
        else if (TextUtils.equals(event.eventContent, "bus_event_home_new_coupon")) {
            // The activity dialog is dismissed only when the payload is Boolean true; any other
            // payload is ignored.
            val data = event.data
            if (data is Boolean) {
                if (data) {
                    activityDialog?.dismiss()
                }
            }
        } else if (TextUtils.equals(
                event.eventContent,
                "HIDE_CHECKIN_POINT"
            )
        ) {
            // Updates both the shared Constants flag, which onResume reads, and the dot that is
            // currently visible.
            Constants.SHOW_CHECK_IN_POINT = false
            view?.findViewById<AppCompatImageView>(R.id.ivSigninDot)?.visibility = View.INVISIBLE
        } else if (TextUtils.equals(
                event.eventContent,
                "SHOW_CHECKIN_POINT"
            )
        ) {
            Constants.SHOW_CHECK_IN_POINT = true
            view?.findViewById<AppCompatImageView>(R.id.ivSigninDot)?.visibility = View.VISIBLE
        }
        else if (TextUtils.equals(
                event.eventContent,
                "busevent_home_index"
            )
        ) {
            // The payload must be an Int; the cast throws otherwise.
            val index = event.data as Int
            requireView().findViewById<TabLayout>(R.id.tabLayout)?.selectTab(
                requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)
            )
        }
        else if (TextUtils.equals(event.eventContent, "busevent_msg_country_changed")) {
            loadHomeLogo()
        }
    }

    /** 弹窗 */
    fun loadPopup() {
        // The first flag suppresses the popup for a single load, since it is reset here. The
        // coupon flag is not reset, so it suppresses the popup for as long as it stays set.
        if (FileUtil.loadBoolean("popup_notification_key", false)) {
            FileUtil.saveBoolean("popup_notification_key", false)
            return
        } else if (FileUtil.loadBoolean(
                "popup_you_have_new_coupon", false
            )
        ) {
            return
        }
        AdPopupUtil.instance()
            .loadPopupBanner(
                activity,
                1, "index"
            )

    }

    /**
     * Tags the header area and its check-in and notification children so that clicks on them carry
     * these area names in tracking.
     */
    private fun setTraceParam() {
        TrackHooker.setTraceAreaParam(view?.findViewById(R.id.llHeader), "topline")
        TrackHooker.setTraceAreaChildParam(view?.findViewById(R.id.ivSign), "checkin")
        TrackHooker.setTraceAreaChildParam(view?.findViewById(R.id.flNotification), "notificationcenter")
    }

    /**
     * 签到
     */
    private fun showCheckSign() {
        // Sends impression reports, then asks the presenter for check-in state inside the
        // fragment's lifecycleScope. Because that scope is the fragment's and not the view's, the
        // callback can run after the view is gone, which the view? lookups allow for.
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeSearch("checkin"),
            ECtrLogAction.SHOW
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeChainClickEvent(),
            ECtrLogAction.SHOW
        )
        lifecycleScope.launch {
            presenter.ifCheckin {
            when(it){
                // Already checked in: the dot is hidden here, and the broadcast hides it in every
                // other subscriber too.
                true-> {
                    EventBus.getDefault().post(BusEvent("HIDE_CHECKIN_POINT"))
                    Constants.SHOW_CHECK_IN_POINT = false
                    view?.findViewById<ImageView>(R.id.ivSigninDot)?.visibility = View.INVISIBLE
                }
                else -> view?.findViewById<ImageView>(R.id.ivSigninDot)?.visibility = View.VISIBLE
            }
        }
    }
    }

    /** 更新国家 */
    private fun showCountryCode() {
        // Looks up the stored country name in the config map; a name that is missing or unknown
        // leaves the label empty.
        val countryName = FileUtil.loadString("pref_country")
        val country =
            AppConfigUtil.getInstance().countryMap[countryName]
        requireView().findViewById<AppCompatTextView>(R.id.tvCountry)?.text = (country?.country_iso_code_2  ?: "")
    }


    /** ##################### 数据请求相关逻辑   ############### */
    private var pageAdapter: HomePageAdapter? = null

    /**
     * true clears every pager page, shows the empty view with its retry button and expands the app
     * bar; false only hides the empty view and leaves the pages to the caller.
     */
    private fun showEmptyView(isShow: Boolean) {
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        val childToolBar = appBarLayout?.getChildAt(0)
        if (isShow) {
            pageAdapter?.setFragments(mutableListOf())
            requireView().findViewById<View>(R.id.emptyView)?.visibility = View.VISIBLE
            appBarLayout?.setExpanded(true)

        } else {
            requireView().findViewById<View>(R.id.emptyView)?.visibility = View.GONE
        }
    }

    /**
     * Refreshes the country label, shows loading and starts the tab request. It also resets the
     * login texts and reloads the default search keyword, neither of which waits for the tabs.
     */
    private fun refreshHomeData() {
        showCountryCode()
        showLoadingView()
        //获取首页tab
        presenter.fetchHomeTabs(
            ::tabSuccess,
            ::onTabFailure
        )
        //刷新登陆状态
        requireView().findViewById<AppCompatTextView>(R.id.btnLogin)?.text =
            (getString(R.string.SignIn))
        // The login prompt texts are reset to their default strings on every refresh.
        requireView().findViewById<AppCompatTextView>(R.id.tvLoginLabel)?.text =
            (getString(R.string.welcome_to_zalleren))
        initDefaultSearchKeyword()
    }

    //一些数据初始化刷新
    fun notifyHomeRefresh() {
        //上次请求清空
        presenter.cancelBeforeRequest()
        // The previous request is cancelled first so that a stale tab response cannot land after
        // the new one.
        refreshHomeData()
    }

    /***************************************life cycle event***************************************/


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive before the view is
        // created or after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_home_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters. initView assigns btnLottery and fabTop, the offset listener set up in
        // initEvent reads fabTop, and initLotteryData hands btnLottery to the lottery helper.
        initView()
        initEvent()
        loadPopup()
        setTraceParam()
        initLotteryData()
    }

    /**
     * Auto-login runs at most once per install: it needs a stored invite code, a visible fragment
     * and the first-show flag, which defaults to true. The flag is saved as false before login
     * starts, so later resumes skip this step.
     */
    override fun onResume() {
        super.onResume()
        //邀请码不为空
        val hasInviteCode = !TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE"))
        //是否首次加载首页
        val isFirstShowAutoLogin = FileUtil.loadBoolean("isFirstShowAutoLogin",true)
        //如果加载一次后下次就不会走这里了
        if (isVisible && hasInviteCode && isFirstShowAutoLogin) {
            FileUtil.saveBoolean("isFirstShowAutoLogin",false)
            LoginHelper.login(activity)
        }

        //显示未登陆
        if (AppUtil.isLogin(activity)) {
            // The login banner follows the login state on every resume.
            requireView().findViewById<RelativeLayout>(R.id.rlHomeLogin)?.visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlHomeLogin)?.visibility = View.VISIBLE
        }

        // This only hides the dot when the shared flag is off; showing it is left to showCheckSign
        // and the check-in events.
        if (!Constants.SHOW_CHECK_IN_POINT) {
            requireView().findViewById<AppCompatImageView>(R.id.ivSigninDot)?.visibility = View.INVISIBLE
        }
        // Hidden fragments skip the message status request; a visible one gets the result in
        // onSuccess.
        if(isHidden){
            return
        }
        RequestUtil.getMsgStatus(this)
    }

    override fun onSuccess(requestType: RequestType?, result: Any?) {
        super.onSuccess(requestType, result)
        // The result is cast to DialogMessage for this request type. The message dot is shown or
        // removed from layout according to isHaveNewMsgs.
        if (requestType === RequestType.TYPE_MSGCENTER_STATUS_GET) {
            val data = result as DialogMessage
            if (data.isHaveNewMsgs) {
                requireView().findViewById<AppCompatImageView>(R.id.ivMessageDot).visibility = View.VISIBLE
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivMessageDot).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the popup service and any pending lottery show posts so that nothing runs against
        // the fragment after it is destroyed.
        popupBannerService.clear()
        showFloatImageHandler.removeCallbacksAndMessages(null)
    }

    override fun onChildScrolled(newState: Int) {
        // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE schedules the
        // button's return.
        setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE)
    }

    /**
     * A null or empty tab list is replaced by one local Home tab that carries the stored country
     * code, so localData always has at least one entry. The offscreen limit is set to the tab
     * count, so every page stays alive. The TabLayout is hidden when only one tab exists; for
     * example, 4 tabs give a limit of 4 and a visible TabLayout.
     */
    internal fun tabSuccess(tabList: MutableList<HomeTabEntity>?) {
        hideLoadingView()
        val data = tabList
        val localData = if (data.isNullOrEmpty()) {
            val currentCountryCode = FileUtil.loadString("pref_country")
            mutableListOf(HomeTabEntity("0", "Home", null, null, false, currentCountryCode))
        } else {
            data
        }
        val offScreenPageLimit = if (localData.size > 0) {
            localData.size
        } else {
            1
        }
        requireView().findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = offScreenPageLimit
        showEmptyView(false)
        pageAdapter?.setFragments(localData)
            val hideTabLayout = offScreenPageLimit <= 1
            requireView().findViewById<TabLayout>(R.id.tabLayout)?.visibility = if (hideTabLayout) {
                View.GONE
            } else {
                View.VISIBLE
        }
    }

    /**
     * The error is not inspected. Any failure empties the pager and shows the retry view.
     */
    internal fun onTabFailure(litbError: LitbError?) {
        hideLoadingView()
        showEmptyView(true)
    }

        /**
         * Read by initLotteryData when lottery config arrives.
         */
        fun getBtnLottery(): AppCompatImageView? {
        return btnLottery
    }

    /**
     * Reverses hideFloatImage. It computes the same edge offset so the view slides back from where
     * it was left, and it returns to full opacity over 600ms. For the lottery button it skips the
     * call when the button is already shown or is GONE.
     */
    private fun showFloatImage(clickView: View?) {
        if (clickView == null) {
            return
        }
        if (clickView.id == R.id.btnLottery) {
            if (isShowLotteryView){
                return
            }
            if (clickView.visibility == View.GONE) {
                return
            }
        }
        val left = if (clickView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            requireContext().getScreenWidth() - clickView.right + (clickView.measuredWidth * 0.67f).toInt()
        } else {
            -((clickView.measuredWidth * 0.67f).toInt() + clickView.left)
        }
        if (clickView.id == R.id.btnLottery) {
            // Set before the animation starts, so a second idle callback arriving within the 600ms
            // does not start another slide.
            isShowLotteryView = true
        }

        // Animates from the slid offset back to 0, the layout position.
        val translateAnimation = TranslateAnimation(left.toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = 600
        val alphaAnimation = AlphaAnimation(0.5f, 1f)
        alphaAnimation?.duration = 600
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet?.addAnimation(alphaAnimation)
        clickView.startAnimation(animationSet)
    }

    /**
     * Replaces the button that the scroll animations and lottery config act on. isShowLotteryView
     * is not reset here.
     */
    fun setBtnLottery(btnLottery: AppCompatImageView?) {
        this.btnLottery = btnLottery
    }

    fun isScrolling():Boolean{
        return isScrolling
    }

    /**
     * Each idle state posts another delayed show. The flag check inside skips it if a later
     * callback has already shown the button. Scrolling cancels pending posts before hiding.
     */
    fun setScrolling(scrolling:Boolean){
        isScrolling = scrolling
        if(scrolling){
            showFloatImageHandler.removeCallbacksAndMessages(null)
            hideFloatImage(btnLottery)
        }else{
            // bring the lottery button back one second after scrolling stops
            showFloatImageHandler.postDelayed({
                if(!isShowLotteryView){
                    onScrollIdle()
                }
            },1000)
        }
    }

    /**
     * Read by the app bar offset listener to show or hide the scroll-to-top button.
     */
    fun getFabTop(): AppCompatImageView? {
        return fabTop
    }

    fun setFabTop(fabTop: AppCompatImageView?) {
        this.fabTop = fabTop
    }

}
