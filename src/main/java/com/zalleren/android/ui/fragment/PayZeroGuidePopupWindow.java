/*
 * Builds a full-screen, dimmed popup that explains the group-buy rules. The constructor inflates
 * the layout, keeps its text views and attaches the one caller-supplied click listener to the OK
 * button, the space container and the learn-more view, so the caller decides what each tap does.
 * initGroupBuyGuideData must be called afterwards to fill the title, rule lines and tip from
 * string resources formatted with the price, follower count and time, and to place the rule icons
 * on the left or right by language.
 */
package com.zalleren.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.util.FileUtil;

public class PayZeroGuidePopupWindow extends PopupWindow {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final View view;

    private final TextView mGuideTitle;
    private final TextView mGuideDetail;
    private final TextView mRuleOne;
    private final TextView mRuleThree;
    private final TextView mRuleFour;
    private final TextView mTips;
    private final TextView mOK;
    private final RelativeLayout mSpaceContainer;
    private final View mGroupBuyLearnMore;

    /**
     * The layout is inflated without a parent, so its root layout params are ignored; the popup's
     * size comes from the MATCH_PARENT width and height set below instead.
     */
    @SuppressLint("InflateParams")
    public PayZeroGuidePopupWindow(Context context, View.OnClickListener onClickListener) {
        mContext = context;

        mInflater = LayoutInflater.from(mContext);
        view = mInflater.inflate(R.layout.pay_zero_pop_up_layout, null);

        mGuideTitle = (TextView) view.findViewById(R.id.guide_title);
        mGuideDetail = (TextView) view.findViewById(R.id.guide_text);
        mRuleOne = (TextView) view.findViewById(R.id.guide_rule_1);
        mRuleThree = (TextView) view.findViewById(R.id.guide_rule_3);
        mRuleFour = (TextView) view.findViewById(R.id.guide_rule_4);
        mTips = (TextView) view.findViewById(R.id.guide_tips);
        mOK = (TextView) view.findViewById(R.id.okTv);
        mOK.setOnClickListener(onClickListener);
        mSpaceContainer = (RelativeLayout) view.findViewById(R.id.pay_zero_pop_up_space_container);
        mSpaceContainer.setOnClickListener(onClickListener);
        mGroupBuyLearnMore = view.findViewById(R.id.group_buy_learn_more);
        mGroupBuyLearnMore.setOnClickListener(onClickListener);

        setOutsideTouchable(true);

        setContentView(view);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, so the back key can dismiss it.
        this.setFocusable(true);
        // ARGB colour: alpha 0xb0 (176 of 255, about 69%) over black, which dims the screen behind
        // the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.group_buy_pop_up);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * time is parsed with Long.valueOf, so a null or non-numeric string throws
     * NumberFormatException before the tip is set. followerNum is the whole group size and the
     * invite counts use followerNum - 1.
     */
    public void initGroupBuyGuideData(String time, int followerNum, String currencyCode, double productPrice) {
        mGuideTitle.setText(mContext.getString(R.string.Rules));
        // The format string takes the symbol-prefixed price first and the follower count second,
        // in that order.
        String mStrOne = "·" + String.format(mContext.getString(R.string.group_buy_rules_title_new), CountryExtKt.textSymbolLeftPrice(productPrice, currencyCode), followerNum);
        mStrOne += "\n\n·" + mContext.getString(R.string.group_buy_participation_rule);
        mGuideDetail.setText(mStrOne);

        // setCompoundDrawables draws a drawable only at its own bounds, so each icon is sized here
        // to a square of this dimension before it is attached.
        int touchPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_50px);

        Drawable ruleIcon1 = mContext.getResources().getDrawable(R.drawable.rule_payment_ic);
        ruleIcon1.setBounds(0, 0, touchPadding, touchPadding);

        mRuleOne.setText(mContext.getString(R.string.group_buy_place_an_order));

        Drawable ruleIcon3 = mContext.getResources().getDrawable(R.drawable.rule_group_ic);
        ruleIcon3.setBounds(0, 0, touchPadding, touchPadding);

        String mStr3Temp = mContext.getString(R.string.share_on_social_network) + "," + mContext.getString(R.string.invite_firends_to_join_new);
        mRuleThree.setText(String.format(mStr3Temp, followerNum - 1));

        Drawable ruleIcon4 = mContext.getResources().getDrawable(R.drawable.rule_delivery_ic);
        ruleIcon4.setBounds(0, 0, touchPadding, touchPadding);

        mRuleFour.setText(mContext.getString(R.string.we_will_ship_to_door));
        String language = FileUtil.loadString("pref_language");
        // Right-to-left layout for Arabic puts the icons on the right
        if (TextUtils.equals("ar", language)) {
            mRuleOne.setCompoundDrawables(null, null, ruleIcon1, null);
            mRuleThree.setCompoundDrawables(null, null, ruleIcon3, null);
            mRuleFour.setCompoundDrawables(null, null, ruleIcon4, null);
        } else {
            mRuleOne.setCompoundDrawables(ruleIcon1, null, null, null);
            mRuleThree.setCompoundDrawables(ruleIcon3, null, null, null);
            mRuleFour.setCompoundDrawables(ruleIcon4, null, null, null);
        }

        // Integer division truncates to whole units of 3600, e.g. "86400" gives 24 and "5400"
        // gives 1; followerNum 3 yields 2 friends to invite.
        String mStrTipsTemp = "·" + String.format(mContext.getString(R.string.group_buy_tip_1_1_new), followerNum - 1, Long.valueOf(time) / 3600) + "\n";

        mTips.setText(mStrTipsTemp);
    }
}
