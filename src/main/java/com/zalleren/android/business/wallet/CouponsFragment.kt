/*
 * Shows the user's received coupons in the fragment_coupon_list layout, with its code input
 * hidden. initViewAndData sends one GET for HOME_PAGE_COUPON. The second of the two listeners
 * decodes the raw body as CouponBeans and keeps coupons whose received flag is set, while a
 * failure shows an empty list. show builds a fresh CouponAdapter each time and turns on the empty
 * view when the list is empty.
 */
package com.zalleren.android.business.wallet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.databinding.FragmentCouponListBinding
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.view.coupon.CouponAdapter
import com.zalleren.android.ui.view.coupon.CouponBeans
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import kotlinx.serialization.json.Json

/**
 * The wallet's coupons tab (fragment_coupon_list without its code field): the coupons the user has
 * received, as the new-user coupon query gives them, or the empty state when none.
 */
class CouponsFragment : BaseFragmentV2() {

    override fun getLayoutId(): Int = R.layout.fragment_coupon_list

    override fun initViewAndData() {
        // Assumes contentView is already inflated from getLayoutId's layout.
        val binding = FragmentCouponListBinding.bind(contentView!!)
        binding.flInputCode.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val request = LitbService.with().path(LitbApi.HOME_PAGE_COUPON)
        request.setRequestResultListener(object : LitbRequestWrapper.OnSuccess {
            override fun onSuccess(wrapper: LitbRequestWrapper) {}
        }, object : LitbRequestWrapper.OnSuccess {
            override fun onSuccess(wrapper: LitbRequestWrapper) {
                // A missing body or JSON that doesn't decode gives null, which orEmpty turns into
                // an empty list, so the empty state shows.
                val coupons = wrapper.file?.body()?.let { runCatching { Json.decodeFromString(CouponBeans.serializer(), it) }.getOrNull() }?.data
                show(binding, coupons.orEmpty().filter { it.received })
            }
        })
        request.onFailure { show(binding, emptyList()) }
        HttpManager.getInstance().get(request)
    }

    private fun show(binding: FragmentCouponListBinding, coupons: List<CouponBean>) {
        binding.recyclerView.adapter = CouponAdapter().apply { dataList = ArrayList(coupons) }
        // The empty view is set up on every call: no retry button, plus the no-coupon picture and
        // text.
        binding.emptyView1.let {
            it.btnTryAgain.visibility = View.GONE
            it.ivEmpty.setImageResource(R.drawable.no_coupon)
            it.tvEmpty.text = getString(R.string.you_have_no_available_coupon)
            it.llEmpty.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
