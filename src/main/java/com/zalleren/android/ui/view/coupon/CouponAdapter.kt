/*
 * Binds each CouponBean in dataList to a coupon_view card. A received coupon shows its date and an
 * unreceived one shows its action label. The price area shows either a percentage or a currency
 * and amount. onBindViewHolder stores the coupon in the holder so that the static onCouponClick
 * reads the coupon the card currently shows. Assigning dataList does not refresh the list, so the
 * caller has to notify the adapter.
 */
package com.zalleren.android.ui.view.coupon

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.databinding.CouponViewBinding
import com.zalleren.android.extensions.toLocalPrice
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.util.AppUtil

/**
 * Horizontal list of new-user coupons (coupon_view cards). A tap on a card runs the item click
 * callback, then opens the wallet for a received coupon of a signed-in user (unless the card is in
 * the wallet already), or the sign-in for an unreceived one.
 */
class CouponAdapter : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    /**
     * Null counts as zero items.
     */
    var dataList: ArrayList<CouponBean>? = null
    /**
     * Defaults to doing nothing.
     */
    private var onItemClick: () -> Unit = {}

    fun setOnItemClick(onItemClick: () -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A missing list leaves the holder as it was.
        val coupon = dataList?.get(position) ?: return
        holder.coupon = coupon
        val binding = holder.binding
        val context = binding.root.context
        binding.tvAction.visibility = if (coupon.received) View.GONE else View.VISIBLE
        binding.tvDate.visibility = if (coupon.received) View.VISIBLE else View.GONE
        // Both views are reset because holders are reused; the branch below turns one of them back
        // on.
        binding.tvShippingIcon.visibility = View.GONE
        binding.tvCurrency.visibility = View.GONE
        // condition is the minimum total; shipping coupons word it against the product total,
        // other kinds against the order.
        val condition = coupon.condition.toSymbolLeftPrice()
        binding.tvDesc.text = context.getString(
            if (coupon.type == CouponType.SHIPPING) R.string.on_product_total_price_over else R.string.on_orders_over,
            condition
        )
        // The percentage form covers OFF coupons and shipping coupons whose price is null or at
        // most 0. For example, SHIPPING with price 0 and off 100 shows "100" plus the percent-off
        // text and the shipping icon. PRICE coupons, and shipping coupons with a positive price,
        // show the currency and the local price.
        if (coupon.type == CouponType.OFF || (coupon.type == CouponType.SHIPPING && (coupon.price ?: 0.0) <= 0)) {
            binding.tvPrice.text = "${coupon.off ?: 0}${context.getString(R.string.percent_off)}"
            binding.tvShippingIcon.visibility = if (coupon.type == CouponType.SHIPPING) View.VISIBLE else View.GONE
        } else {
            binding.tvCurrency.visibility = View.VISIBLE
            binding.tvCurrency.text = coupon.currency
            binding.tvPrice.text = (coupon.price ?: 0.0).toLocalPrice()
        }
        // The lambda captures onItemClick as it is at bind time, so a later setOnItemClick only
        // reaches cards bound after it.
        binding.root.setOnClickListener { ViewHolder.onCouponClick(holder, onItemClick, it) }
    }

    class ViewHolder(val binding: CouponViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var coupon: CouponBean? = null

        companion object {
            @JvmStatic
            fun onCouponClick(holder: ViewHolder, onItemClick: () -> Unit, view: View) {
                // Runs on every tap, before any navigation.
                onItemClick.invoke()
                val context = view.context
                // A received coupon opens the wallet only for a signed-in user outside
                // WalletActivity; otherwise the tap does nothing more. The sign-in branch needs
                // the card's context to be an Activity.
                if (holder.coupon?.received == true) {
                    if (AppUtil.isLogin(context) && context !is WalletActivity) {
                        WalletActivity.openActivity(context, "")
                    }
                } else {
                    AppUtil.jumpLogin(context as Activity)
                }
            }
        }
    }
}
