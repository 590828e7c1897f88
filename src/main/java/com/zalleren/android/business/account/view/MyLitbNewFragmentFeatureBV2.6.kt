package com.zalleren.android.business.account.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.business.mine.MyFavouriteFragment
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.CustomAppBarLayout
import com.zalleren.android.ui.widget.xlistview.UpdateVipIconDialog
import com.zalleren.android.util.AppBarStateChangeListener
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import kotlinx.android.synthetic.main.fragment_my_account_featureb_v2.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    private val fragments: MutableList<Fragment> = ArrayList()

    private var isAdPopupShown = false
    var isScrolling = false

    var vipType = 0

    private var isShowFloatImage = true

    private val titles: MutableList<String> = mutableListOf()

    val mBtnList: ArrayList<Pair<Int, Int>> = ArrayList()

    var mRating = 0

    private fun setShowVipBannerPadding() {
        clUserInfo?.setPadding(12.getDp(), 20.getDp(), 12.getDp(), 20.getDp())
        clOrders?.setPadding(12.getDp(), 35.getDp(), 0.getDp(), 0)
    }

    private fun setTopStatus(isVip: Boolean) {
        // Each call adds another offset listener and never removes one, so every onResume while
        // logged out stacks one more listener on the same bar.
        val appBarLayout: CustomAppBarLayout? = requireView().findViewById(R.id.appBarLayout)
        appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
                when (state) {
                    1 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.white))
                        statusBarView.setBackgroundColor(resources.getColor(R.color.white))
                    }
                    0 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
                        if (isVip && AppUtil.isLogin()) {
                            statusBarView.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_personal_vip_statusbar)
                        } else {
                            statusBarView.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_personal_center_statusbar_bg)
                        }
                    }
                    2 -> {
                        tabLayoutRecommendViewed.setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
                        statusBarView.setBackgroundColor(resources.getColor(R.color.transparent))
                    }
                }

                // Scrolling means the bar sits strictly between its two ends: an offset of 0
                // (fully expanded) or of totalScrollRange (fully collapsed) counts as at rest, and
                // a missing bar gives a range of 0.
                isScrolling = (Math.abs(verticalOffset) != (appBarLayout?.totalScrollRange ?: 0) && Math.abs(verticalOffset) != 0)
            }
        })
    }

    private fun setTraceParam() {
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clUserInfo), "top")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clOrders), "order")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.notificationBanner), "banner")
        TrackHooker.setTraceAreaParam(view?.findViewById<View>(R.id.clService), "service")
    }

    private fun shareProduct() {
        //app 分享
        val litbShareShopText = getString(R.string.shareInfo)
        val sb = String.format(litbShareShopText, "SampleStore", "")

        val popupWindow = LitbSharePopupWindow(
                mContext,
                activity?.title.toString(),
                sb,
                "http://www.samplestore.example",
                null,
                -1,
                "invite",
                "mylitb_invite")
        popupWindow.showAtLocation(requireView().findViewById(R.id.rootView), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun showFloatImage(v: View?) {
        if (null == v) {
            return
        }
        if (v.id == R.id.llEntity) {
            // For llEntity the slide-in plays only once per hide: it is skipped while the flag is
            // set or while the view is gone, and the flag is set again just before the animation
            // starts.
            if (isShowFloatImage || View.GONE == v.visibility) return
        }

        val offset: Int
        if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // In left-to-right layouts the view starts shifted right by half its width plus the
            // gap to the screen's right edge, then slides back to 0. Example: a 100px wide view
            // whose right edge is at 1000 on a 1080 screen starts 50 + 80 = 130px to the right.
            offset = (v.measuredWidth * 0.5f).toInt() + requireContext().getScreenWidth() - v.right
        } else {
            // In right-to-left layouts the start shift is negative, toward the left edge, by half
            // the width plus the left position.
            offset = -((v.measuredWidth * 0.5f).toInt() + v.left)
        }
        if (v.id == R.id.llEntity) {
            isShowFloatImage = true
        }
        val animMove = TranslateAnimation(offset.toFloat(), 0F, 0F, 0F)
        animMove.duration = 600
        val animAlpha = AlphaAnimation(0.5F, 1F)
        animAlpha.duration = 600
        val set = AnimationSet(true)
        // fillAfter keeps the end state of the set, with the view in place and fully opaque, after
        // the 600ms run ends.
        set.fillAfter = true
        set.addAnimation(animMove)
        set.addAnimation(animAlpha)
        v.startAnimation(set)
    }

    /**
     * 处理首次引导的代码延时调用
     */
    fun finishDelay() {
        // The guide shows only on the first call ever, since the stored flag defaults to true and
        // is set to false right away. It then hides itself after 4 seconds.
        if (FileUtil.loadBoolean(context, "support_new_lead", true)) {
            rlSupportLead?.visibility = View.VISIBLE
            // The delayed hide goes through the nullable synthetic view again, so it does nothing
            // if the view is gone by then.
            rlSupportLead?.postDelayed({ rlSupportLead?.visibility = View.GONE }, 4000)
            FileUtil.saveBoolean(context, "support_new_lead", false)
        } else {
            rlSupportLead?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Registration happens in onCreate, but unregistering happens here. A fragment whose view
        // is rebuilt without a new onCreate is therefore no longer registered.
        EventBus.getDefault().unregister(this)
        // Drops any pending float-image posts so they cannot touch views after they are destroyed.
        showFloatImageHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onVisible() {
        doOneTapAuthAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_account_featureb_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdPopupUtil.instance().loadPopupBanner(activity, 2, "myaccount")
        AdPopupUtil.instance().setShowPoppupDialog { isShow -> isAdPopupShown = isShow }
        // Titles and fragments are appended on every view creation, so a recreated view adds a
        // second pair to each list. Index i of titles matches index i of fragments.
        titles.add(mResources.getString(R.string.MyFavorites))
        titles.add(mResources.getString(R.string.Recently_Viewed))

        fragments.add(MyFavouriteFragment.newInstance())
        fragments.add(ViewedFragment.newInstance())

        initView()
        initListener()
        initRewardAmount()

        // 先拉取一次文案
        lifecycleScope.launch {
            presenter.getNotification()
        }

        presenter.getAdvertiseBanner()
        setTraceParam()
        finishDelay()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refresh only when the fragment becomes shown and is still attached.
        if (hidden || !isAdded) {
            return
        }
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment waits for onHiddenChanged to refresh instead.
        if (isHidden) return
        if (!Constants.SHOW_CHECK_IN_POINT) {
            ivCheckinDot.visibility = View.INVISIBLE
        }
        refreshData()
        if (!AppUtil.isLogin()) {
            // Logged-out users always get the non-VIP status bar look.
            setTopStatus(false)
            clUserInfo?.setBackgroundResource(R.drawable.icon_personal_center_top_bg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: BusEvent) {
        if (event.eventContent == "busevent_mine_top") {
            // The event data must be a Boolean. True hides the back-to-top button.
            fabTop.visibility = if (event.data as Boolean) View.GONE else View.VISIBLE
        } else if (event.eventContent == "bus_refresh_mine_page_on_language_change" ||
                event.eventContent == "bus_refresh_mine_page_on_country_change") {
            lifecycleScope.launch {
                presenter.getNotification()
            }
            presenter.getAdvertiseBanner()
        } else if (event.eventContent == "HIDE_CHECKIN_POINT") {
            // The shared flag is updated together with the dot, so onResume keeps the dot hidden
            // later.
            Constants.SHOW_CHECK_IN_POINT = false
            ivCheckinDot?.visibility = View.INVISIBLE
        } else if (event.eventContent == "SHOW_CHECKIN_POINT") {
            Constants.SHOW_CHECK_IN_POINT = true
            ivCheckinDot?.visibility = View.VISIBLE
        } else if (event.eventContent == "VIP_PAY_ALONE_SUCCESS") {
            if (FileUtil.loadBoolean("is_default_icon", true)) {
                UpdateVipIconDialog(mContext).show()
            }
        } else if (event.eventContent == "busevent_login_success") {
            // After login, data is refreshed only when the page is visible. Otherwise it waits for
            // onResume or onHiddenChanged.
            if (isVisibleToUser()) {
                refreshData()
            }
        }
    }

    private fun requestVipPresenter() {
        tvObtainNow.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createAccountMember(vipType.toString()), ECtrLogAction.CLICK)
            LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
        }
    }

    companion object
}
