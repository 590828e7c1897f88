/*
 * Shows one top-level home tab: a vertical stack of content "floor" cards, then a row of sub-tabs
 * that drive a non-swipeable pager of child fragments. onViewCreated runs initView to look up the
 * views, then initEvent to read the arguments. If the arguments carry floors they are rendered at
 * once; otherwise the presenter fetches them. Both paths go on to request the sub-tab list and
 * stop the refresh spinner. Pull-to-refresh is allowed only while the app bar is fully expanded,
 * and it hands the reload to the parent HomeFragment.
 */
package com.zalleren.android.business.home.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.home.HomePresenter
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.home.adapter.InnerOnePagerAdapter
import com.zalleren.android.business.home.adapter.InnerPagerAdapter
import com.zalleren.android.business.home.main.floor.HomeAdvanceSaleCard
import com.zalleren.android.business.home.main.floor.HomeAutoPlayRatioBannerCard
import com.zalleren.android.business.home.main.floor.HomeBanner1FloorCard
import com.zalleren.android.business.home.main.floor.HomeBanner2FloorCard
import com.zalleren.android.business.home.main.floor.HomeBanner3FloorCard
import com.zalleren.android.business.home.main.floor.HomeBanner4FloorCard
import com.zalleren.android.business.home.main.floor.HomeCategoryOneCard
import com.zalleren.android.business.home.main.floor.HomeCategoryTwoCard
import com.zalleren.android.business.home.main.floor.HomeCollectionOneCard
import com.zalleren.android.business.home.main.floor.HomeCollectionTwoCard
import com.zalleren.android.business.home.main.floor.HomeEvenlyBannerCard
import com.zalleren.android.business.home.main.floor.HomeFlashDealCard
import com.zalleren.android.business.home.main.floor.HomeHotCategoryCard
import com.zalleren.android.business.home.main.floor.HomeHotProductsCard
import com.zalleren.android.business.home.main.floor.HomeMostPopularCard
import com.zalleren.android.business.home.main.floor.HomeNewCouponCard
import com.zalleren.android.business.home.main.floor.HomeNewUserBannerCard
import com.zalleren.android.business.home.main.floor.HomeQuickCard
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.HomeTabItemListInfo
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.view.NonSwipeableViewPager
import kotlin.math.abs

/**
 * Most view fields stay null until initView runs in onViewCreated, so every access goes through
 * safe calls.
 */
class HomeMainTabFragment : BaseFragmentV2() {

    /**
     * Read back from the arguments in initEvent; if it is null, tab id, category name and country
     * code all fall back to empty strings.
     */
    private var homeTabEntity: HomeTabEntity? = null
    var floorContainer: LinearLayout? = null
    var tabPosition: Int = 0
    var tablayout: TabLayout? = null
    var viewPager: NonSwipeableViewPager? = null
    /**
     * Replaced by the server response in fetchTabDataList; tablayouSelectData indexes it by tab
     * position, so its order must match the tab order.
     */
    var tabDataList: List<HomeTabItemListInfo>? = mutableListOf()
    var colorSelect: String? = null
    var colorNotSelect: String? = null
    var iamgeSelect: String? = null
    var imageNotSelect: String? = null
    var swipshRefresh: SwipeRefreshLayout? = null
    var appBar: AppBarLayout? = null

    /**
     * Created on first use, which comes after onViewCreated, when the fragment is attached; the
     * host activity is passed as null if it is not a BaseActivity.
     */
    private val presenter by lazy { HomePresenter(activity as? BaseActivity) }
    val homeRequest by lazy { HomeRequest(null) }

    /**
     * Filled only by trackScreen on first visibility, so floor cards built before that receive an
     * empty string.
     */
    var screenName: String = ""

    companion object {

        private const val TAB_ENTITY = "homeTabEntity"
        private const val TAB_POSITION = "tabPosition"

        /**
         * initEvent reads the entity back with getSerializable, so it travels in the bundle as a
         * Serializable; tabPosition picks the screen name, for example 2 gives "home.tab2".
         */
        fun newInstance(model: HomeTabEntity, tabPosition: Int): HomeMainTabFragment {
            val args = bundleOf(TAB_ENTITY to model, TAB_POSITION to tabPosition)
            return HomeMainTabFragment().apply { arguments = args }
        }

        /** The card that shows a floor of the given kind, bound to it; null for a kind without one. */
        fun createFloorCard(context: Context, floorEntity: HomeFloorEntity, categoryName: String, tabPosition: Int,
                            screenName: String, refreshListCallback: () -> Unit = {}): FrameLayout? {
            // Every branch builds a new card and binds it with the same floor, category name and
            // tab position, except MostPopular, which is bound with the floor alone.
            return when (floorEntity.itemType) {
                HomeLayoutType.BannerOne.layoutType -> {
                    HomeBanner1FloorCard(context).apply {
                        bindData(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.BannerTwo.layoutType -> {
                    HomeBanner2FloorCard(context).apply {
                        bindBannerTwo(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.BannerThree.layoutType -> {
                    HomeBanner3FloorCard(context).apply {
                        bindBannerThree(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.BannerFour.layoutType -> {
                    HomeBanner4FloorCard(context).apply {
                        bindBannerFour( floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.CollectionOne.layoutType -> {
                    HomeCollectionOneCard(context).apply {
                        bindCollectionOne(floorEntity, categoryName, tabPosition)

                    }
                }
                HomeLayoutType.CollectionTwo.layoutType -> {
                    HomeCollectionTwoCard(context).apply {
                        bindCollectionTwo(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.CategoryOne.layoutType -> {
                    HomeCategoryOneCard(context).apply {
                        bindCategoryOne(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.CategoryTwo.layoutType -> {
                    HomeCategoryTwoCard(context).apply {
                        bindCategoryTwo(screenName, floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.NewCoupon.layoutType -> {
                    HomeNewCouponCard(context).apply {
                        bindNewCoupon(floorEntity, categoryName, tabPosition)
                    }
                }
                // refreshListCallback reaches only this card; createHomeFloors relies on the
                // default no-op.
                HomeLayoutType.FlashDeal.layoutType -> {
                    HomeFlashDealCard(context).apply {
                        bindFlashDealData(screenName, floorEntity, categoryName, tabPosition, refreshListCallback)
                    }
                }
                HomeLayoutType.AdvanceSale.layoutType -> {
                    HomeAdvanceSaleCard(context).apply {
                        bindAdvanceSale(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.HotProducts.layoutType -> {
                    HomeHotProductsCard(context).apply {
                        bindHotProducts(screenName, floorEntity, categoryName,tabPosition)
                    }
                }
                // New products reuse the hot products card, told apart only by the trailing true
                // flag.
                HomeLayoutType.NewProducts.layoutType -> {
                    HomeHotProductsCard(context).apply {
                        bindHotProducts(screenName, floorEntity, categoryName,tabPosition, true)
                    }
                }
                HomeLayoutType.HotCategory.layoutType -> {
                    HomeHotCategoryCard(context).apply {
                        bindHotCategory(screenName, floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.MostPopular.layoutType -> {
                    HomeMostPopularCard(context).apply {
                        bindMostPopular(floorEntity)
                    }
                }
                HomeLayoutType.NewUserBanner.layoutType -> {
                    HomeNewUserBannerCard(context).apply {
                        bindNewUserProductsBanner(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.EvenlyBanner.layoutType -> {
                    HomeEvenlyBannerCard(context).apply {
                        bindEvenlyBanner(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.Quick.layoutType -> {
                    HomeQuickCard(context).apply {
                        bindQuickArea(floorEntity, categoryName, tabPosition)
                    }
                }
                HomeLayoutType.AutoPlayRatioBanner.layoutType -> {
                    HomeAutoPlayRatioBannerCard(context).apply {
                        bindAutoPlayRatioBanner(floorEntity, categoryName, tabPosition)
                    }
                }
                else -> {
                    // A null result means this floor kind has no card, and createHomeFloors skips
                    // it.
                    null
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_tab_layout
    }

    /**
     * initView must come first, because initEvent can build floors straight away into
     * floorContainer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        tablayout = view?.findViewById(R.id.tabLayoutSub)
        viewPager = view?.findViewById(R.id.vp_container)
        appBar = view?.findViewById(R.id.app_bar)
        floorContainer = view?.findViewById(R.id.ll_floors_container)

        // Assigned the configured layout, or null if the view has no swipe layout, in which case
        // the refresh calls below do nothing.
        swipshRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.swRefresh)?.apply {
            isEnabled = true // 初始启用刷新
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))

            setOnRefreshListener { refreshHomePage() }
        }
        // 初始显示刷新动画
        swipshRefresh?.isRefreshing = true

        // AppBar 完全展开时才允许下拉刷新
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val isFullyExpanded = verticalOffset == 0
            // verticalOffset is 0 when fully expanded and negative while collapsing, so any upward
            // scroll of the app bar turns pull-to-refresh off.
            swipshRefresh?.isEnabled = isFullyExpanded
        })

        // 缓存相邻页面数量
        viewPager?.offscreenPageLimit = 5
    }

    private fun initEvent() {
        // Without arguments, homeTabEntity stays null and tabPosition keeps its default of 0,
        // which leads to an API request with empty ids.
        val arguments = arguments
        if (arguments != null) {
            homeTabEntity = arguments.getSerializable(TAB_ENTITY) as? HomeTabEntity
            tabPosition = arguments.getInt(TAB_POSITION)
        }
        
        // 如果传递了预加载的楼层数据，直接使用
        val floors = homeTabEntity?.floors
        // A null list and an empty list both count as no preloaded data and go to the network
        // request.
        if (!floors.isNullOrEmpty()) {
            val categoryName = homeTabEntity?.tabInnerName ?: ""
            createHomeFloors(floors, categoryName)
            fetchTabDataList() // 获取Tab数据列表（SubCategory）
            // Stops the spinner that initView started, once the floors are drawn; the tab list
            // request is still running at this point.
            finishRefresh()
        } else {
            // 否则通过API请求获取楼层数据
            fetchHomeFloorData()
        }
    }

    /**
     * Clears the container before adding cards, so calling this again replaces the floors rather
     * than appending to them.
     */
    private fun createHomeFloors(floors: List<HomeFloorEntity?>?, categoryName: String) {
        // 清除之前添加的所有楼层视图
        floorContainer?.removeAllViews()
        // If the fragment is detached, the container is still emptied but nothing new is added.
        val context = context ?: return

        
        // Null entries and unknown kinds both add nothing, so a list of three floors with one
        // unknown kind gives two cards, in list order.
        floors?.filterNotNull()?.forEach { floorEntity ->
            val home1 = createFloorCard(context, floorEntity, categoryName, tabPosition, screenName)

            home1?.let {
                floorContainer?.addView(it)
            }
        }


    }

    private fun fetchHomeFloorData() {
        val tabId = homeTabEntity?.tabId ?: ""
        val categoryName = homeTabEntity?.tabInnerName ?: ""
        val currentCountryCode = homeTabEntity?.currentCountryCode ?: ""
        // On success it renders the returned floors and then requests the sub-tabs, the same
        // sequence as the preloaded path; on failure it only stops the spinner.
        presenter.fetchHomeFrontModules(tabPosition, tabId, currentCountryCode, { floors ->
            createHomeFloors(floors, categoryName)
            fetchTabDataList() // 获取Tab数据列表（SubCategory）
            finishRefresh()
        }, this::onFailure)
    }

    /**
     * Runs after a 50 ms delay on the swipe layout's queue; it re-enables swiping whatever the app
     * bar's offset is at that moment.
     */
    private fun finishRefresh() {
        swipshRefresh?.postDelayed({
            swipshRefresh?.isRefreshing = false
            swipshRefresh?.isEnabled = true
        }, 50)
    }


    /**
     * Both the fetch failure and logging go through here; the page keeps whatever floors it
     * already had.
     */
    fun onFailure(litbError: LitbError?) {
        finishRefresh()
        LogUtils.d("HomePresenter==楼层信息==failure=>", litbError?.response?.responseMessage)
    }


    /**
     * The tracking name depends only on the position, for example position 0 gives "home.tab0".
     */
    override fun screenName(): String {
        return "home.tab${tabPosition}"
    }
    private fun trackScreen() {
        screenName = screenName()
        val properties = trackProperties()

        // The same string is used for both event fields, and the event is saved in
        // TrackerDataHelper before it is sent.
        val event = TrackerEvent(screenName, screenName)
        event.addProperties(properties)
        TrackerDataHelper.updateTrackEvent(event)
        trackScreenEvent(event)
    }

    /**
     * Tracking happens on the first visibility only, and this is also where the screenName field
     * gets set.
     */
    override fun onVisibleFirst() {
        trackScreen()
    }

    fun refreshHomePage() {

        // Expands the app bar first, so pull-to-refresh is enabled again by the offset listener.
        appBar?.setExpanded(true)

        // 通知父页面 HomeFragment 刷新
        appBar?.postDelayed({
            // The 50 ms delay lets the expansion start before the parent reloads; a parent of any
            // other type gets no notice.
            val parent = parentFragment
            if (parent is HomeFragment) {
                parent.notifyHomeRefresh()
            }
        }, 50)
    }



    /**
     * Both callbacks return early if the fragment is no longer added, so no views or child
     * fragment manager are touched after detach.
     */
    fun fetchTabDataList() {
        homeRequest.featchRecommendTabList(
            { entity ->
                if (!isAdded) return@featchRecommendTabList
                // Removes any tabs from an earlier response before the new list is rendered.
                tablayout?.removeAllTabs()
                tabDataList = entity?.tabs
                
                // 基础 Tab 列表渲染
                tabDataList?.forEachIndexed { _, tab ->
                    val newTab = tablayout?.newTab()?.apply {
                        id = tab.tabId
                        text = tab.tabName
                    }

                    colorSelect = tab.colorSelected
                    colorNotSelect = tab.colorNotSelected
                    iamgeSelect = tab.iconSelected
                    imageNotSelect = tab.iconNotSelected

                    // A null tab, which happens when tablayout is null, skips this entry and does
                    // not stop the loop.
                    tablayout?.addTab(newTab ?: return@forEachIndexed)
                }
                // The adapter is installed only after all tabs are added, so the pager and the
                // custom views see the complete list.
                tablayouSelectData()


            },
            { error ->
                // 请求失败时隐藏 Tab，只显示单页
                if (!isAdded) return@featchRecommendTabList

                tablayout?.visibility = View.GONE;
                // On error the sub-tab row is hidden and a single-page adapter shows the whole
                // tab's content.
                viewPager?.adapter = InnerOnePagerAdapter(childFragmentManager, homeTabEntity, tabPosition)
                
            })


    }
    /**
     * Builds the tabbed pager from tabDataList and gives each tab a custom view with its own text,
     * colors and icons.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun tablayouSelectData(){
        viewPager?.adapter = InnerPagerAdapter(tabDataList, childFragmentManager,homeTabEntity,tabPosition)
        tablayout?.visibility = View.VISIBLE;
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the count read next
        // follows the adapter.
        tablayout?.setupWithViewPager(viewPager)
        val size = tablayout?.tabCount ?: 0
        // 禁用 ViewPager 的滑动
        viewPager?.setNoScroll(true)


        (0 until size).forEach {i->
            val tabSize = tablayout?.getTabAt(i);
            // Inflated with no parent, because the view is attached as the tab's customView below.
            val inflaterView = LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, null)
            val tvTabText: TextView = inflaterView.findViewById(R.id.tabText)
            val ivTabIcon: ImageView = inflaterView.findViewById(R.id.tabIcon)
            val tabText = tabDataList?.get(i)?.tabName
            tvTabText.text =tabText
            val iconSelected = tabDataList?.get(i)?.iconSelected
            val iconNotSelected = tabDataList?.get(i)?.iconNotSelected
            // Each tab's text takes that tab's own colors; a color that is missing or malformed
            // leaves the text's default color.
            val textColorSelected = runCatching { Color.parseColor(tabDataList?.get(i)?.colorSelected) }
                .getOrDefault(tvTabText.currentTextColor)
            val textColorNotSelected = runCatching { Color.parseColor(tabDataList?.get(i)?.colorNotSelected) }
                .getOrDefault(tvTabText.currentTextColor)


            // The custom view replaces the tab's default text, which is why the tab name is set on
            // tvTabText above.
            tabSize?.customView = inflaterView

            // The icon shows only when both the selected and unselected URLs are present; with one
            // missing, the icon is hidden for both states.
            if (iconSelected.isNullOrEmpty() || iconNotSelected.isNullOrEmpty()) {
                ivTabIcon.visibility = View.GONE
            } else {
                ivTabIcon.visibility = View.VISIBLE
            }

            tabSize?.let {

                // The initial state is set by hand, because the listener below is added after
                // setupWithViewPager has already selected a tab, so it never sees that first
                // selection.
                if (it.isSelected) {
                    tvTabText.setTextColor(textColorSelected)
                    var url = iconSelected;
                    ivTabIcon.loadImage(ivTabIcon.context,url)
                } else {
                    tvTabText.setTextColor(textColorNotSelected)
                    var url = iconNotSelected;
                    ivTabIcon.loadImage(ivTabIcon.context,url)
                }
            }
            // One listener is added per tab, and each one reacts only to events for its own
            // position; with three tabs, three listeners hear every event and each ignores two of
            // them.
            tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // tvTabText and ivTabIcon are captured per iteration, so this listener changes
                    // only the views of tab i.
                    if (tab?.position == i) {
                        tvTabText.setTextColor(textColorSelected)
                        ivTabIcon.loadImage(ivTabIcon.context,iconSelected)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab?.position == i) {
                        tvTabText.setTextColor(textColorNotSelected)
                        ivTabIcon.loadImage(ivTabIcon.context,iconNotSelected)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // 绑定 AppBar 偏移监听
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = abs(verticalOffset) == appBarLayout.totalScrollRange
            // Collapsed means the offset's size equals the full scroll range; with a
            // totalScrollRange of 300, an offset of -300 counts as collapsed and -299 does not.
            val ctx = context
            // 更新 TabLayout 的背景和位置
            val layoutParams = tablayout?.layoutParams as LinearLayout.LayoutParams
            // The cast above requires tablayout to sit in a LinearLayout; without a context,
            // nothing is changed.
            if (ctx != null) {
                if (isCollapsed) {
                    // 吸顶时设置纯色背景
                    tablayout?.setBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.white)
                    )
                    // 设置顶部外边距 1dp
                    layoutParams.setMargins(0, 1.getDp(), 0, 0)
                    // The params must be reassigned for the new margin to take effect in layout.
                    tablayout?.layoutParams = layoutParams


                } else {
                    // 非吸顶时恢复背景 drawable
                    tablayout?.setBackgroundResource(R.drawable.shape_home_most_popular)
                    // 去掉顶部外边距
                    layoutParams.setMargins(0, 0, 0, 0)
                    tablayout?.layoutParams = layoutParams

                }
            }
        })
    }


}
