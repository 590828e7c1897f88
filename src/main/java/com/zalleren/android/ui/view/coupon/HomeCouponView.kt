/*
 * Shows a panel of new-user coupons fetched for either the home page or a product detail page.
 * fetchCouponData hides the panel, sends a GET request, decodes the body as CouponBeans and passes
 * a non-empty data list to setData. setData stores that list and calls initView, which rebuilds
 * llCouponsPanel. One coupon becomes a single inflated card, and two or more become a horizontal
 * RecyclerView backed by CouponAdapter. Card and item clicks call the caller's onClickCoupon, and
 * unclaimed coupons lead to login through jumpLogin, which needs the view's context to be an
 * Activity.
 */
package com.zalleren.android.ui.view.coupon

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.databinding.CouponViewBinding
import com.zalleren.android.databinding.HomeCouponViewBinding
import com.zalleren.android.extensions.toLocalPrice
import com.zalleren.android.extensions.toSymbolLeftPrice
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.ui.view.detailcouponview.CouponType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CurrencyUtil
import com.zalleren.android.util.FileUtil
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The layout is inflated into this view at construction, so binding is ready before any other
 * method runs. The JvmOverloads constructor lets the view be created from XML or from code.
 */
class HomeCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init. initView declares a local binding with the same name for a single card, so
     * panel writes there go through this.binding.
     */
    internal lateinit var binding: HomeCouponViewBinding
    /**
     * Holds the coupons last passed to setData and is null until then. The multi-coupon adapter is
     * given this same reference.
     */
    private var list: ArrayList<CouponBean> ?= null
    init {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = HomeCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Adds 12dp, converted to pixels for the current density, as left and right padding only; top
     * and bottom padding stay 0.
     */
    private fun setCouponPadding(view: View) {
        val padding = AppUtil.DensityUtil.dip2px(view.context, 12f)
        view.setPadding(padding, 0, padding, 0)
    }
    /**
     * Adds a claim-all button below the list only when receive is false. initView passes the first
     * coupon's received flag, so the first coupon decides this for the whole list.
     * notifyDataSetChanged then redraws the items from the adapter's dataList.
     */
    private fun setCouponStatus(adapter: CouponAdapter, receive: Boolean){
        if (!receive){
            val view = View.inflate(context, R.layout.coupon_button, null)
            val btnAction: TextView = view.findViewById(R.id.tv_action)
            btnAction.text = getContext().getString(R.string.claim_all)
            // Delegates to the companion method, so this button shares the same login jump and
            // click event.
            btnAction.setOnClickListener { onClaimAllClick(this, it) }
            binding.llCouponsPanel.addView(view)
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * isHome chooses the home endpoint or the detail endpoint. loadFinish runs only when the body
     * decodes and its data field is non-null. onError runs on failure or when the body is missing
     * or cannot be decoded. onClickCoupon is handed on to initView through setData.
     */
    fun fetchCouponData(isHome: Boolean, loadFinish: () -> Unit,
        onError: () -> Unit,
        spuId:String="",
                        onClickCoupon: () -> Unit={}) {
        val url = if (isHome){
            "/coupons/queryHomePageNewUserCouponForApp"
        }else{
            "/coupons/queryDetailPageNewUserCouponForApp"
        }
        // Home requests send no parameters. Detail requests send spuId exactly as it is passed in.
        val query = if(!isHome){
            listOf("spuId" to spuId)
        }else{
            null
        }
        // Both views are hidden before the request. They are shown again only when the new
        // response holds at least one coupon.
        binding.rlCouponRoot?.visibility = View.GONE
        binding.viewLine.visibility = View.GONE
        // Empties the previously stored list in place instead of dropping the reference.
        this.list?.clear()
        val request = LitbService.with()
            .path(url)
            .parameters(query)
        // Two OnSuccess listeners are registered. Only the second one handles the response; the
        // first has an empty body.
        request.setRequestResultListener(object : LitbRequestWrapper.OnSuccess {
                override fun onSuccess(wrapper: LitbRequestWrapper) {}

            }, object : LitbRequestWrapper.OnSuccess {
                override fun onSuccess(wrapper: LitbRequestWrapper) {
                    val body = wrapper.file?.body()
                    // runCatching turns malformed JSON into null, so a bad body takes the same
                    // path as a missing one.
                    val result = body?.let { runCatching { Json.decodeFromString<CouponBeans>(it) }.getOrNull() }
                    if (result==null){
                        binding.rlCouponRoot?.visibility = View.GONE
                        onError()
                    }
                    // If decoding succeeds but data is null, neither callback runs and the panel
                    // stays hidden.
                    result?.data?.let {
                        // An empty list keeps the panel hidden but still counts as a finished
                        // load.
                        if (it.isNotEmpty()){
                            // The content is built first and only then made visible.
                            setData(it, onClickCoupon)
                            binding.rlCouponRoot?.visibility = View.VISIBLE
                            binding.viewLine.visibility = View.VISIBLE
                        }else{
                            binding.rlCouponRoot?.visibility = View.GONE
                        }
                        loadFinish.invoke()
                    }
                }

            })
        // On failure the panel stays hidden and onError runs; loadFinish is not called.
        request.onFailure {
                binding.rlCouponRoot?.visibility = View.GONE
                onError()
            }
        HttpManager.getInstance().get(request)
    }

    /**
     * Bolds the whole string, then sets 18sp from the first occurrence of the current currency
     * symbol to the end. For example, with symbol "$" and text "US$", all three characters are
     * bold but only "$" is enlarged. If the symbol is not found, only the bold span applies.
     */
    fun getFontStyle(currency: String): SpannableString {
        val spannableString = SpannableString(currency)
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(
            styleSpan, 0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val symbolStart = spannableString.indexOf(CurrencyUtil.getSymbol())
        if (symbolStart >= 0) spannableString.setSpan(
            AbsoluteSizeSpan(
                AppUtil.DensityUtil.sp2px(
                    context,
                    18f
                )
            ), symbolStart, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Rebuilds llCouponsPanel from list and is normally reached through setData. With a null or
     * empty list, only the title and the show event are updated, and the panel is left empty.
     */
    fun initView(onClickCoupon: () -> Unit) {
        // The title is right-aligned only when the stored language preference is exactly "ar".
        val isArabic = ("ar" == FileUtil.loadString("pref_language"))
        if (isArabic){
            binding.tvTitle.gravity = Gravity.RIGHT
        }

        // Logged-in users get the expiring-soon title and a show event tagged "home". Other users
        // get the new-user title and an event tagged "detail". This depends only on login state,
        // not on which page hosts the view.
        if (AppUtil.isLogin(context)) {
            binding.tvTitle.text = context.getString(R.string.your_new_user_coupon_will_expire_soon)
            TrackDataManager.getInstance()
                .insertTrackData(40,
                    "track_type_event",
                    "home",
                    TrackDataManager.getInstance().generateEventTrackData(
                        "Android_show_index_NewUserCoupon_received",
                        "show",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u5df2\u9886\u53d6\u5c55\u793a"
                    ),
                    TrackDataManager.getInstance().generateEventLogData(
                        "Android_show_index_NewUserCoupon_received",
                        "show",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u5df2\u9886\u53d6\u5c55\u793a"
                    )
                )
        }else{
            binding.tvTitle.text = context.getString(R.string.new_user_coupon)
            TrackDataManager.getInstance()
                .insertTrackData(40,
                    "track_type_event",
                    "detail",
                    TrackDataManager.getInstance().generateEventTrackData(
                        "Android_show_index_NewUserCoupon",
                        "show",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u672a\u9886\u53d6\u5c55\u793a"
                    ),
                    TrackDataManager.getInstance().generateEventLogData(
                        "Android_show_index_NewUserCoupon",
                        "show",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u672a\u9886\u53d6\u5c55\u793a"
                    )
                )

        }
        // Cleared first so that repeated calls do not stack cards or buttons.
        binding.llCouponsPanel.removeAllViews()
        if (list?.size == 1) {
            list?.get(0)?.let { couponBean ->
                val binding = CouponViewBinding.inflate(LayoutInflater.from(context), null, false)
                binding.root.let {
                    setCouponPadding(it)
                }
                // A received coupon shows its date range instead of the claim button. Tapping the
                // card opens the wallet only when the user is logged in, but onClickCoupon runs
                // either way.
                if (couponBean.received) {
                    binding.tvAction.visibility = View.GONE
                    binding.tvDate.visibility = View.VISIBLE
                    // Uses the default locale and time zone. startDate and expireDate are treated
                    // as epoch milliseconds, so 0 formats as 01/01/1970 in UTC.
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                    binding.tvDate.text = simpleDateFormat.format(Date(couponBean.startDate) )+" - "+simpleDateFormat.format(Date(couponBean.expireDate))
                    binding.root.setOnClickListener {
                        if (AppUtil.isLogin(context)) {
                            WalletActivity.openActivity(context, "")
                        }
                        onClickCoupon.invoke()
                    }
                } else {
                    // An unclaimed coupon shows the claim button. On tap, onClickCoupon runs
                    // before the login jump and the click event; the cast requires the context to
                    // be an Activity.
                    binding.tvAction.visibility = View.VISIBLE
                    binding.tvDate.visibility = View.GONE
                    binding.tvAction.setOnClickListener {
                        onClickCoupon.invoke()
                        AppUtil.jumpLogin(this.context as Activity)
                        TrackDataManager.getInstance()
                            .insertTrackData(40,
                                "track_type_event",
                                "detail",
                                TrackDataManager.getInstance().generateEventTrackData(
                                    "Android_click_index_NewUserCoupon",
                                    "click",
                                    "Android\u9996\u9875\u65b0\u4eba\u5238\u9886\u53d6"
                                ),
                                TrackDataManager.getInstance().generateEventLogData(
                                    "Android_click_index_NewUserCoupon",
                                    "click",
                                    "Android\u9996\u9875\u65b0\u4eba\u5238\u9886\u53d6"
                                )
                            )
                    }
                }
                // Currency, price, icon and description are all chosen by coupon type.
                when (couponBean.type) {
                    // Fixed-amount coupon. A null price is shown as 0.0 formatted by toLocalPrice.
                    CouponType.PRICE -> {
                        binding.tvCurrency.visibility = View.VISIBLE
                        binding.tvCurrency.text = getFontStyle(couponBean.currency)
                        binding.tvShippingIcon.visibility = View.GONE
                        binding.tvDesc.text = binding.root.context.getString(
                            R.string.on_orders_over,couponBean.condition.toSymbolLeftPrice()
                        )
                        binding.tvPrice.text = (couponBean.price ?: 0.0).toLocalPrice()
                    }
                    // Percentage coupon. off 15 shows "15" followed by the percent_off string, and
                    // a null off shows "0".
                    CouponType.OFF -> {
                        binding.tvCurrency.visibility = View.GONE
                        binding.tvPrice.text =
                            "${couponBean.off ?: 0}${binding.root.context.getString(R.string.percent_off)}"
                        binding.tvShippingIcon.visibility = View.GONE
                        binding.tvDesc.text = binding.root.context.getString(
                            R.string.on_orders_over,couponBean.condition.toSymbolLeftPrice())
                    }
                    // For shipping, a positive price is shown as an amount, the same as PRICE.
                    // Otherwise it is shown as a percentage with the shipping icon, so price null
                    // with off 100 shows "100" plus percent_off.
                    CouponType.SHIPPING -> {
                        binding.tvDesc.text = binding.root.context.getString(
                            R.string.on_product_total_price_over,couponBean.condition.toSymbolLeftPrice())
                        if ((couponBean.price ?: 0.0) > 0){
                            binding.tvCurrency.visibility = View.VISIBLE
                            binding.tvShippingIcon.visibility = View.GONE
                            binding.tvCurrency.text = getFontStyle(couponBean.currency)
                            binding.tvPrice.text = (couponBean.price ?: 0.0).toLocalPrice()
                        }else{
                            binding.tvCurrency.visibility = View.GONE
                            binding.tvPrice.text =
                                "${couponBean.off ?: 0}${binding.root.context.getString(R.string.percent_off)}"
                            binding.tvShippingIcon.visibility = View.VISIBLE
                        }
                    }
                }
                binding.root.let {
                    this.binding.llCouponsPanel.addView(it)
                }
            }
        } else if ((list?.size ?: 0) >= 2) {
            RecyclerView(context).let { view ->
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                view.layoutManager = manager
                CouponAdapter().let { adapter ->
                    adapter.setOnItemClick {
                        onClickCoupon.invoke()
                    }
                    view.adapter = adapter
                    adapter.dataList = this.list
                    binding.llCouponsPanel.addView(view)
                    // The claim-all button is appended after the RecyclerView, so it sits below
                    // the list.
                    setCouponStatus(adapter, this.list?.get(0)?.received ?: false)
                }
            }
        }
    }

    /**
     * Stores the reference as given and rebuilds immediately. fetchCouponData calls this only with
     * a non-empty list.
     */
    fun setData(list: ArrayList<CouponBean>?, onClickCoupon: () -> Unit) {
        this.list = list
        initView(onClickCoupon)
    }

    companion object {
        /** The "claim all" button's click (DispatchClickListener type 26). */
        @JvmStatic
        fun onClaimAllClick(view: HomeCouponView, v: View) {
            // Runs the same login jump and click event as the single card's claim button. The
            // view's context must be an Activity.
            AppUtil.jumpLogin(view.context as Activity)
            TrackDataManager.getInstance()
                .insertTrackData(40,
                    "track_type_event",
                    "detail",
                    TrackDataManager.getInstance().generateEventTrackData(
                        "Android_click_index_NewUserCoupon",
                        "click",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u9886\u53d6"
                    ),
                    TrackDataManager.getInstance().generateEventLogData(
                        "Android_click_index_NewUserCoupon",
                        "click",
                        "Android\u9996\u9875\u65b0\u4eba\u5238\u9886\u53d6"
                    )
                )
        }
    }
}
