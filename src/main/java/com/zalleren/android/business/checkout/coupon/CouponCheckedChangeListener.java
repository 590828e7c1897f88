package com.zalleren.android.business.checkout.coupon;

import android.widget.CompoundButton;

import com.zalleren.android.business.checkout.bean.MemberData;
import com.zalleren.android.business.checkout.layouts.CheckoutShippingMethodLayout;
import com.zalleren.android.business.checkout.layouts.CheckoutShippingMethodLayoutV2;
import com.zalleren.android.business.checkout.layouts.MemberLayout;
import com.velsatia.protoapi.order.CouponReward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Routes a checked change to the handler selected by index; the meaning of the captured values depends on the index.
public final class CouponCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second must match what the chosen index casts them to; a mismatch only shows
     * as a ClassCastException on the first checked change.
     */
    public CouponCheckedChangeListener(final Object first, final Object second, final int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Index 0 expects a CouponListFragment and CouponReward, 1 a CheckoutShippingMethodLayout
        // listener and layout, 2 a Function2 and CheckoutShippingMethodLayoutV2; any other index
        // expects a Function1 and MemberData.
        switch (this.index) {
            // Any unmatched index, not just 3, lands here, so a wrong index fails with a cast
            // error rather than being ignored.
            default: {
                MemberLayout.onMemberSwitchChanged((Function1)this.first, (MemberData)this.second, compoundButton, isChecked);
                break;
            }
            case 2: {
                CheckoutShippingMethodLayoutV2.onShippingMethodCheckedChanged((Function2)this.first, (CheckoutShippingMethodLayoutV2)this.second, compoundButton, isChecked);
                break;
            }
            case 1: {
                CheckoutShippingMethodLayout.onShippingMethodCheckedChanged((CheckoutShippingMethodLayout.OnCheckedChangeListener)this.first, (CheckoutShippingMethodLayout)this.second, compoundButton, isChecked);
                break;
            }
            case 0: {
                CouponListFragment.CouponViewHolder.onCheckChanged((CouponListFragment)this.first, (CouponReward)this.second, compoundButton, isChecked);
                break;
            }
        }
    }
}
