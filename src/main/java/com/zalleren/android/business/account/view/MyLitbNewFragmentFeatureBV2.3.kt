package com.zalleren.android.business.account.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.mine.MyFavouriteFragment
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.view.CustomAppBarLayout
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.LitbViewPager
import com.zalleren.android.util.Constants
import kotlin.jvm.internal.Ref

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    /**
     * fragments and titles are read by the pager adapter in index order, so they must stay the
     * same length.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private val titles: MutableList<String> = ArrayList()

    private var adapter: FragmentPagerAdapter? = null

    var reviewAppId: Int? = null

    private val mBtnList = ArrayList<Pair<Int, Int>>()

    private var mRating = 0

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun initView() {
        adapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        requireView().findViewById<LitbViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tabLayoutRecommendViewed)
            .setupWithViewPager(requireView().findViewById<LitbViewPager>(R.id.viewPager))

        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).visibility = View.VISIBLE
        Glide.with(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).imageView)
            .load(R.drawable.icon_invite_friends)
            .into(requireView().findViewById<ImageWithAlertBadgeView>(R.id.flInviteFriends).imageView)
        // An empty click listener makes the app bar take taps itself.
        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.setOnClickListener { }

        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.apply {
            setOnActionCancel {
                // Scrolling is cleared on release or cancel and set only while the finger moves
                // vertically.
                setScrolling(false)
            }
            setOnActionUp {
                setScrolling(false)
            }
            setOnVerticalMove {
                setScrolling(true)
                (fragments.getOrNull(1) as? ViewedFragment)?.let {
                    it.hideAllSimilarMask()
                }
                (fragments.firstOrNull() as? MyFavouriteFragment)?.let {
                    it.hideAll()
                }
            }
        }

        // Top status starts false; the button below expands the app bar and scrolls both pages to
        // the top.
        setTopStatus(false)
        requireView().findViewById<AppCompatImageView>(R.id.fabTop).setOnClickListener {
            requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.let {
                it.setExpanded(true)
            }

            (fragments.getOrNull(0) as? MyFavouriteFragment)?.scrollToTop()
            (fragments.getOrNull(1) as? ViewedFragment)?.scrollToTop()
        }
        requireView().findViewById<ImageView>(R.id.ivFeedback)?.setOnClickListener {
            onFeedbackClick(this, it)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivCheckIn).setBackgroundResource(R.drawable.home_ic_check_in)

        ReportUtils.sendReportEvent(ReportUtils.createAccountSearch("checkin"), ECtrLogAction.SHOW)

        if (Constants.SHOW_CHECK_IN_POINT)
            // INVISIBLE keeps the dot's space in the layout when it is hidden.
            requireView().findViewById<AppCompatImageView>(R.id.ivCheckinDot).visibility = View.VISIBLE
        else requireView().findViewById<AppCompatImageView>(R.id.ivCheckinDot).visibility = View.INVISIBLE
    }

    private fun onFeedbackClick(bv: MyLitbNewFragmentFeatureBV2, view: View) {
        val dialog = CommonDialog.Builder(bv.requireContext())
            .setContentView(R.layout.dialog_feed_back)
            .fullWidth()
            .fromBottom(false)
            .create()
        // The dialog is shown before its views are looked up and filled in.
        dialog.show()
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        tvSubmit.text = tvSubmit.resources.getString(R.string.submit)
        val clRateLayout = dialog.findViewById<ConstraintLayout>(R.id.clRateLayout)
        val clRateReasonLayout = dialog.findViewById<ConstraintLayout>(R.id.clRateReasonLayout)
        val clThanksLayout = dialog.findViewById<ConstraintLayout>(R.id.clThanksLayout)
        val etReasonContent = dialog.findViewById<EditText>(R.id.etReasonContent)
        val tvContentTitle = dialog.findViewById<TextView>(R.id.tv_content_title)
        val tvTypeDesc = dialog.findViewById<TextView>(R.id.tv_type_desc)
        tvContentTitle.text= bv.resources.getString(R.string.Please_enter_your_feedback)
        tvTypeDesc.text = bv.resources.getString(R.string.Please_select_your_feedback_type)
        val rl = dialog.findViewById<View>(R.id.rl_type) as FlexboxLayout
        // The watcher gets both the submit button and the input, so typing can change the button
        // state.
        etReasonContent.addTextChangedListener(FeedbackTextWatcher(tvSubmit,etReasonContent))
        // Shared with the rating handler so that submitting reads the current selection
        val checkedId = Ref.IntRef()

        //第二步
        bv.mBtnList.forEach { (id, text) ->
            val cbCommon = LayoutInflater.from(bv.context)
                .inflate(R.layout.cb_common_select, rl, false) as RadioButton
            // The second value of each pair is passed to setText as a string resource id, and the
            // first becomes the tag used to find and report the reason.
            cbCommon.setText(text)
            cbCommon.tag = id
            cbCommon.setOnCheckedChangeListener() { _, isChecked ->
                if (isChecked) {
                    // A tag that is not an Int never matches, so it counts as a new selection
                    if (checkedId.element != (cbCommon.tag as? Int ?: false)) {
                        // Radio buttons are not in a RadioGroup, so the previously chosen one is
                        // found by its tag and unchecked by hand to keep one choice at a time.
                        rl.findViewWithTag<RadioButton>(checkedId.element)?.isChecked = false
                        // Stored before the hint switch so that submit sends the latest reason id.
                        checkedId.element = cbCommon.tag as Int
                        when (cbCommon.tag) {
                            10 -> {
                                // The hint depends on the score chosen in the first step: 0 to 6
                                // asks about the issue, a higher score asks what to improve. 99
                                // has one hint for every score, and unknown ids keep the current
                                // hint.
                                if (bv.mRating in 0..6) {
                                    etReasonContent.hint = bv.resources.getString(R.string.please_describe_the_issue_you_have_faced_when_using_our_app)
                                } else {
                                    etReasonContent.hint = bv.resources.getString(R.string.What_more_can_we_do_to_improve_the_usability_of_our_APP)

                                }
                            }
                            20 -> {
                                if (bv.mRating in 0..6) {
                                    etReasonContent.hint = bv.resources.getString(R.string.Please_describe_the_issue_you_have_encountered_when_contacting_customer_service)

                                } else {
                                    etReasonContent.hint = bv.resources.getString(R.string.Is_there_anything_we_can_do_to_improve_our_customer_service)

                                }
                            }
                            30 -> {
                                if (bv.mRating in 0..6) {
                                    etReasonContent.hint = bv.resources.getString(R.string.please_describe_your_issue_with_the_products)

                                } else {
                                    etReasonContent.hint = bv.resources.getString(R.string.What_do_you_think_can_be_further_improved_in_our_products)

                                }
                            }
                            40 -> {
                                if (bv.mRating in 0..6) {
                                    etReasonContent.hint = bv.resources.getString(R.string.please_describe_the_shipping_delivery_issue_of_your_packages)

                                } else {
                                    etReasonContent.hint = bv.resources.getString(R.string.What_aspects_of_the_shipping_delivery_process_could_be_further_improved)

                                }
                            }
                            99 -> {
                                etReasonContent.hint = bv.resources.getString(R.string.Any_further_comments_or_suggestions)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            rl.addView(cbCommon)
        }
        val tvSkip = dialog.findViewById<TextView>(R.id.tvSkip)
        tvSkip.text = tvSkip.resources.getString(R.string.Skip)
        val tvIKnow = dialog.findViewById<TextView>(R.id.tvIKnow)
        tvIKnow.text = tvIKnow.resources.getString(R.string.I_Know)
        val tvReasonTitle = dialog.findViewById<TextView>(R.id.tvReasonTitle)
        dialog.setText(R.id.tvThankTitle, bv.resources.getString(R.string.thank_you_for_your_feedback))
        dialog.setText(R.id.tvThankSubtitle, bv.resources.getString(R.string.thank_you_for_your_response))
        tvIKnow.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) {
            dialog.dismiss()
        }

        //第一步
        val rateApp = dialog.getView(R.id.llRateApp) as ViewGroup
        rateApp.apply {
            val childCount = childCount
            if (childCount > 0) {
                // Each child is a rating row, and only its first child gets the click, which
                // passes the row index as the score.
                for (i in 0 until childCount) {
                    val ratingRow = getChildAt(i)
                    (ratingRow as? ViewGroup)?.let { ratingRl ->
                        ratingRl[0]?.setOnClickListener {
                            onRateSelected(rating = i, bv = bv, ratingRow = ratingRow, view = tvReasonTitle, text = etReasonContent, layout = clRateLayout, layout1 = clRateReasonLayout, view1 = tvSubmit, view2 = tvSkip, checkedView = it, checkedId = checkedId, layout2 = clThanksLayout, dialog = dialog)
                        }
                    }
                }

            }
        }

    }

    private fun onRateSelected(
        rating: Int,
        bv: MyLitbNewFragmentFeatureBV2,
        ratingRow: View,
        view: TextView,
        text: EditText,
        layout: ConstraintLayout,
        layout1: ConstraintLayout,
        view1: TextView,
        view2: TextView,
        checkedId: Ref.IntRef,
        layout2: ConstraintLayout,
        dialog: CommonDialog,
        checkedView: View?
    ) {
        (ratingRow as ViewGroup).backgroundTintList = ColorStateList.valueOf(
            bv.mContext.getColor(R.color.colorPrimary)
        )
        (checkedView as? TextView)?.setTextColor(
            bv.mContext.getColor(R.color.white)
        )
        // The row index is the score: row 0 is 0 and each later row is one higher, so a dialog
        // with eleven rows spans 0 to 10. Every branch below reads this stored value, and the
        // per-reason hints read it later too.
        bv.mRating = rating
        // 0 to 6 and 7 to 8 choose different titles, hints and report events; a score above 8
        // changes none of them.
        if (bv.mRating in 0..6) {
            view.setText(R.string.we_are_sorry_to_hear_that)
            ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_a_good_comment_popup"), ECtrLogAction.SHOW)
            text.hint = bv.resources.getString(R.string.Please_give_us_some_feedback_on_how_we_can_improve_our_services)

        } else if (bv.mRating in 7..8) {
            view.setText(R.string.thank_you_for_your_positive_rating)
            ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_b_good_comment_popup"), ECtrLogAction.SHOW)
            text.hint = bv.resources.getString(R.string.What_do_you_think_we_can_do_better)
        }
        // Scores 0 to 8 get the reason step; any higher score skips it and closes through
        // DismissRatingCallback. The score is sent right away with a single-space text, so it is
        // recorded even if the user skips the reason step.
        if (bv.mRating in 0..8) {
            bv.feedBack(rating, " ", null, finish = RatingCallback(bv))
            layout.visibility = View.GONE
            layout1.visibility = View.VISIBLE
            view1.setOnClickListener {
                // Disabled before sending so a second tap cannot submit twice;
                // FeedbackSubmitCallback receives this view, so it can act on it once the reply
                // arrives.
                view1.isEnabled = false
                text.clearFocus()
                text.hideSoftInput(text)
                // This uses the captured rating, not mRating, so the click event matches the row
                // that installed this listener even if another row is tapped later.
                if (rating in 0..6) {
                    ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_a_good_comment_popup"), ECtrLogAction.CLICK)
                } else if (rating in 7..8) {
                    ReportUtils.sendReportEvent(ReportUtils.createNpsOptEvent("nps_b_good_comment_popup"), ECtrLogAction.CLICK)
                }
                val str= text.text.toString()
                // Empty input is replaced by a single space, the same placeholder the first send
                // uses. checkedId is still the value of a fresh IntRef if no reason was picked.
                bv.feedBack(
                    rating,
                    if (str.isEmpty()) {
                        " "
                    } else str,
                    bv.reviewAppId,
                    checkedId.element,
                    FeedbackSubmitCallback(layout1, layout2, view1)
                )
            }
            view2.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            bv.feedBack(rating, " ", finish = DismissRatingCallback(dialog, bv))
        }

    }

}
