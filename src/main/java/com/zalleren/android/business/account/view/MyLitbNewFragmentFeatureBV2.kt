package com.zalleren.android.business.account.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MinePresenterImpl
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.signin.SignInEnum
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager
import com.zalleren.android.common.thirdsdk.google.OneTapPageEnum
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.network.user.UserFeedbackRequest
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.PayNameEnum

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    companion object {
        const val NPS_ANIMATION_DURATION = 600L
        const val PAGE_URL_MY_ORDERS = "/orders"
        const val PAGE_URL_MY_REWARDS = "/rewards?prm=1-2.39.151.0"
        const val PAGE_URL_MY_COUPONS = "/coupons/1"
        const val PAGE_URL_MY_ADDRESS = "/addresses"
        const val PAGE_URL_MY_FAQ = "/knowledge-base/"
        const val FROMTYPE = "fromAddress"
    }

    private var adapter: FragmentPagerAdapter? = null
    private var isAdPopupShown = false
    private var isScrolling = false
    internal var reviewAppId: Int? = null
    private var vipType = 0
    private var isShowFloatImage = true
    internal val presenter by lazy {
        MinePresenterImpl(this)
    }
    private  val  titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    private var rewardsTips = ""
    private val showFloatImageHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Brings the float image back once scrolling has stopped
    private fun showFloatImageAfterScroll() {
        // Returns early while the float image is already shown, so the show animation only runs
        // after hideFloatImage has cleared the flag.
        if (isShowFloatImage) {
            return
        }
        showFloatImage(requireView().findViewById<LinearLayout>(R.id.llEntity)!!)
    }


    private val lotteryViewModel by viewModels<LotteryViewModel>()

    private var vipPresenter: VipPresenter = VipPresenter()

    private fun doOneTapAuthAction() {
        activity?.let { activity->
            if (FeatureAbHelper.checkFeature("A1241398")) {
                GoogleAuthManager.authLoginByOneTap(
                    activity,
                    OneTapPageEnum.ACCOUNT
                )
            }
        }

        val lastSignInType = LoginHelper.getLastSignInType()
        // The feature is reported only for logged-out users whose last sign-in was Google or who
        // have never signed in, which can differ from the case where the one-tap prompt is started
        // above.
        if (!AppUtil.isLogin() && (lastSignInType == null || lastSignInType == SignInEnum.GOOGLE)) {
            FeatureAbHelper.reportFeatureAB("A1241398")
        }
    }
    private fun feedBack(rating: Int, content: String,integer: Int?, feedbackType: Int?, finish: (Boolean,Int?) -> Unit) {
        UserFeedbackRequest.requestV2(rating, content, integer, this, feedbackType, {
            // The key is prefixed with the device's unique id, so the "already gave feedback" flag
            // is stored per device id rather than globally.
            FileUtil.saveBoolean(AppUtil.getUniqueId(requireContext()) + "user_feedback", true)
            FileUtil.saveLong("review_app_time_millis", System.currentTimeMillis())
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.clearAnimation()
            requireView().findViewById<ImageView>(R.id.ivFeedback)?.visibility = View.GONE
            // On success the callback value is passed through; on failure finish gets false and
            // null.
            finish(true,it)
        }, {
            finish(false,null)
        })

    }


    private fun finishDelay() {
        requireView().findViewById<RelativeLayout>(R.id.rlSupportLead)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvLead)?.setText(R.string.Click_here_for_Customer_Service)
    }



    //处理结果
    private val activityPayWebLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val data = activityResult.data
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Results without a PayWebResultEntity extra, or with a different type, are ignored.
            val entity =  data?.getSerializableExtra("PayWebResultEntity")
            val payWebResultEntity = entity as? PayWebResultEntity
            if (payWebResultEntity == null) {
                return@registerForActivityResult
            }
            // Only Multibanco payments open the pay result screen; the name match ignores case.
            if (payWebResultEntity.payNameCode?.equals(PayNameEnum.MULTIBANCO.name, true) == true) {
                // A missing order id becomes 0 and a missing serial number becomes an empty
                // string, so the result screen is always opened with non-null values.
                val orderId = payWebResultEntity.orderId ?: 0L
                val orderIdLong = orderId
                val paymentSerialNo = payWebResultEntity.paymentSerialNo ?: ""
                PayResultActivity.openActivity(requireContext(), orderIdLong, paymentSerialNo)

            }
        }
    }

    private fun hideFloatImage(view: View) {
        // Only llEntity is tracked by isShowFloatImage; other views are animated without changing
        // that flag or checking their visibility.
        if (view.id == R.id.llEntity) {
            if (!isShowFloatImage) {
                return
            }
            // A gone view has no layout position, so the offset would be meaningless and the flag
            // is left unchanged.
            if (view.visibility == View.GONE) {
                return
            }
            isShowFloatImage = false
        }
        // The offset moves the view so half of it stays on screen: in RTL it slides left until its
        // midpoint reaches the left edge, otherwise right until its midpoint reaches the right
        // edge of the screen.
        val width = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            -(view.left + (view.measuredWidth * 0.5f).toInt())
        } else {
            (view.measuredWidth * 0.5f).toInt() - view.right + requireContext().getScreenWidth()
        }
        val translateAnimation =
            TranslateAnimation(0f, width.toFloat(), 0f, 0f).apply {
                duration = NPS_ANIMATION_DURATION
            }
        val alphaAnimation = AlphaAnimation(1f, 0.5f).apply {
            duration = NPS_ANIMATION_DURATION
        }
        // fillAfter keeps the view at the shifted, half-transparent end state once the 600 ms set
        // ends, so it stays parked at the edge until another animation replaces it.
        AnimationSet(true).apply {
            fillAfter = true
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            view.startAnimation(this)
        }
    }

    private val nameSpaceSwitch: Boolean
        get() {
            // True only when the stored value is exactly "1"; a missing or other value turns the
            // switch off.
            return FileUtil.loadString("LITB.APPCONTROL_FEEDBACK") == "1"
        }

    private fun initHideVipBannerPadding() {
        requireView().findViewById<LinearLayout>(R.id.ll_vip_icon)?.visibility = View.GONE
        // With the VIP icon hidden, the user info and orders blocks get fixed padding in dp so the
        // layout closes the gap.
        requireView().findViewById<ConstraintLayout>(R.id.clUserInfo)?.setPadding(getDp(12), getDp(20), getDp(12), 0)
        requireView().findViewById<ConstraintLayout>(R.id.clOrders)?.setPadding(getDp(12), getDp(15), getDp(0), 0)
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.visibility = View.GONE
    }

    /**
     * Each pair holds a feedback type code and its label; 99 marks the catch-all option.
     */
    private val mBtnList = arrayListOf<Pair<Int,Int>>(
        Pair(10,R.string.app_usability),
        Pair(20,R.string.customer_service),
        Pair(30,R.string.product_s),
        Pair(40,R.string.shipping_and_delivery),
        Pair(99,R.string.others),
    )

    /**
     * -1 means no rating has been chosen yet.
     */
    private var mRating= -1



}
