/*
 * Renders the shopping cart list as a multi-type RecyclerView adapter. Each CartMultiModel row
 * type is mapped to a layout in init, and convert dispatches on the model's runtime class to a
 * bind method, then tags the row for tracking. Cart groups, flash groups and pending orders hand
 * their work to dedicated views or holders, passing down the callback fields the host assigns on
 * this adapter. The host must set those callbacks before rows are created or bound, because their
 * current values are captured at that moment. Header, notice, shipping-fee and recommendation rows
 * are bound here directly, reading login and member state each time they bind.
 */
package com.zalleren.android.business.cart

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.height
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.cart.vm.CartEmptyModel
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.vm.CartItemType
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNewShippingFeeModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.business.cart.vm.CartRecommendProductModel
import com.zalleren.android.business.cart.vm.CartRecommendProductTitleModel
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout
import com.zalleren.android.business.cart.widget.CartGroupLayout
import com.zalleren.android.business.cart.widget.CartItemModifyType
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.cart.CartOrderEntity
import com.zalleren.android.model.CartEntity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * screenName is forwarded to both cart group layouts and is also set as the login source on the
 * sign-in button; LoadMoreModule mixes the library's load-more support into this adapter.
 */
class CartAdapterV2(private val screenName: String) :
    BaseMultiItemQuickAdapter<CartMultiModel, BaseViewHolder>(), LoadMoreModule {

    /**
     * 选择产品
     * <br>CartItemModifyType 操作动作
     * <br>Boolean 是否选中
     * <br>List<CartEntity.CartItem> 操作的商品
     * <br>Boolean 是否是Flash
     * <br>View 操作的组件
     */
    var selectCallback: (
        CartItemModifyType,
        Boolean,
        List<CartEntity.CartItem>,
        Boolean,
        View?,
    ) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * 快速加购
     * <br>String -> ItemId
     */
    var fastAddToCartCallback: (String) -> Unit = {}

    /**
     * click customer service
     * <br>Int -> source
     * <br>Long -> orderId
     */
    var customerService: (Int, Long) -> Unit = { _, _ -> }

    /**
     * 确认包裹
     */
    var confirmPackageClick: (Long, PackageItem, ProductItem, Boolean) -> Unit =
        { _, _, _, _ -> }

    /**
     * 刷新数据
     */
    var refreshCallback: () -> Unit = {}

    /**
     * 支付
     */
    var payWebClick: (Long, ActionContent, String) -> Unit = { _, _, _ -> }

    /**
     * Read only by bindProductTitle: when true, the recommendation title hides its divider line
     * and drops its top margin to zero. Changing it affects only rows bound afterwards.
     */
    var isShowNewShippingFee: Boolean = false
    /**
     * Invoked when the shipping-promotion notice is tapped while its item is not marked valid,
     * meaning valid is false or null.
     */
    var onFreeShippingNoticeClick: () -> Unit = {}

    /**
     * Registers one layout per item type, so a row whose itemType has no entry here has no layout
     * to inflate. PENDING_ORDERS rows are built by onCreateDefViewHolder instead of the default
     * holder.
     */
    init {
        addItemType(CartItemType.HEADER_EMPTY.type, R.layout.item_cart_header_empty)
        addItemType(CartItemType.HEADER_NOTICE.type, R.layout.item_cart_header_notice)
        addItemType(CartItemType.GROUP_CART_ITEM.type, R.layout.item_cart_group)
        addItemType(CartItemType.PENDING_ORDERS.type, R.layout.item_order)
        addItemType(CartItemType.RECOMMEND_PRODUCT_TITLE.type, R.layout.item_single_product_title)
        addItemType(CartItemType.RECOMMEND_PRODUCT.type, R.layout.item_single_product)
        addItemType(CartItemType.NEW_SHIPPING_FEE.type, R.layout.include_transportation_cost_layout)
        addItemType(CartItemType.GROUP_FLASH_CART_ITEM.type, R.layout.item_cart_flash_group)
    }

    /**
     * Binding goes by the model's class, not by its itemType. A model must therefore be registered
     * under a type and also matched by one branch below; an unmatched model is left unbound but is
     * still tagged.
     */
    override fun convert(holder: BaseViewHolder, item: CartMultiModel) {
        when (item) {
            is CartOrderEntity -> bindCartPendingOrders(holder, item)
            is CartEmptyModel -> bindCartEmpty(holder, item)
            is CartNoticeModel -> bindCartNotice(holder, item)
            is CartGroupItemModel -> bindCartGroup(holder, item)
            is CartRecommendProductTitleModel -> bindProductTitle(holder, item)
            is CartRecommendProductModel -> bindProduct(holder, item)
            is CartNewShippingFeeModel -> bindNewShippingFee(holder)
            is CartGroupFlashItemModel -> bindCartFlashGroup(holder, item)
        }
        // Runs after every bind, so each row, recycled or not, carries the trace parameters of its
        // current item type.
        TrackHooker.setTraceAreaParam(holder.itemView, item.type.getTrackParam())
    }

    private fun bindCartFlashGroup(
        holder: BaseViewHolder,
        item: CartGroupFlashItemModel,
    ) {
        val group: CartFlashGroupLayout = holder.getView(R.id.cartFlashGroup)
        // Unlike the plain group below, the flash group also receives refreshCallback.
        group.bindData(screenName, item, selectCallback, refreshCallback)
    }

    private fun bindCartGroup(
        holder: BaseViewHolder,
        item: CartGroupItemModel,
    ) {
        val group: CartGroupLayout = holder.getView(R.id.cartGroup)
        group.bindData(screenName, item, selectCallback)
    }

    private fun bindCartEmpty(holder: BaseViewHolder, item: CartEmptyModel) {
        val btnLogin: MaterialButton = holder.getView(R.id.btnLogin)
        val btnShopping: MaterialButton = holder.getView(R.id.btnShopping)

        btnLogin.text = context.resources.getString(R.string.SignIn)
        btnShopping.text = context.resources.getString(R.string.continue_shopping)
        holder.setText(
            R.id.tvEmpty,
            context.resources.getString(R.string.your_shopping_cart_is_empty)
        )
        // CLEAR_TOP together with SINGLE_TOP reuses an existing RootActivity and delivers the
        // go_home extra to it rather than stacking a new one. NEW_TASK allows the start from a
        // non-activity context.
        btnShopping.setOnClickListener {
            Intent(btnShopping.context, RootActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                putExtra("on_new_intent", "go_home")
            }.also(btnShopping.context::startActivity)
        }

        // Re-evaluated on every bind, so the button disappears once the user is logged in and the
        // row is bound again.
        btnLogin.visibility =
            if (AppUtil.isLogin(btnLogin.context)) View.GONE else View.VISIBLE
        btnLogin.setOnClickListener {
            LoginParams().apply {
                selectPosition = 1
                other = screenName
            }.also { loginParams ->
                LoginHelper.login(
                    btnLogin.context,
                    loginParams
                )
            }
        }
    }

    private fun bindCartNotice(holder: BaseViewHolder, item: CartNoticeModel) {
        val llHeaderNotice: LinearLayout = holder.getView(R.id.llHeaderNotice)
        val ivIcon: AppCompatImageView = holder.getView(R.id.ivIcon)
        val tvTips: AppCompatTextView = holder.getView(R.id.tvNotice)
        // Only shipping-promotion and COD notices are displayed. Any other type collapses the row
        // to 0 by 0 so it takes no space in the list.
        if (item.tipType != CartNoticeType.SHIPPING_PROMOTION_NOTICE
            && item.tipType != CartNoticeType.COD_NOTICE
        ) {
            llHeaderNotice.layoutParams = LinearLayout.LayoutParams(0, 0)
            llHeaderNotice.visibility = View.GONE
        } else {
            // A recycled holder may still carry the 0 by 0 params set above, so width and height
            // are restored before the notice is shown.
            llHeaderNotice.visibility = View.VISIBLE
            llHeaderNotice.layoutParams = llHeaderNotice.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Fit the notice bar to the measured height of its text
            tvTips.height { tipsHeight ->
                llHeaderNotice.layoutParams = llHeaderNotice.layoutParams.apply {
                    // For example, a single-line tip gets a fixed getDp(40) bar, while a two-line
                    // tip measured at 60 px gets 60 px plus getDp(8).
                    height = if (tvTips.lineCount == 1) getDp(40) else tipsHeight + getDp(8)
                }
            }
            ivIcon.setImageResource(item.tipType.icon)
            llHeaderNotice.setBackgroundColor(
                ContextCompat.getColor(
                    llHeaderNotice.context,
                    item.tipType.backgroundColor
                )
            )

            // For a shipping promotion, a valid item hides the arrow and ignores taps. When valid
            // is false or null, the arrow shows and a tap goes to onFreeShippingNoticeClick.
            if (item.tipType == CartNoticeType.SHIPPING_PROMOTION_NOTICE) {
                holder.setGone(R.id.ivArrow, item.valid == true)
                llHeaderNotice.setOnClickListener {
                    if (item.valid != true) {
                        onFreeShippingNoticeClick.invoke()
                    }
                }
            } else {
                // Other displayed notices open their link in WebViewCookiesActivity. An empty link
                // turns the tap into a no-op and hides the arrow.
                llHeaderNotice.setOnClickListener { view ->
                    if (TextUtils.isEmpty(item.link)) {
                        return@setOnClickListener
                    }
                    (Intent(llHeaderNotice.context, WebViewCookiesActivity::class.java)).apply {
                        putExtra("url", item.link)
                    }.also(llHeaderNotice.context::startActivity)

                    TrackHooker.traceRootParam(view)
                }
                holder.setGone(R.id.ivArrow, TextUtils.isEmpty(item.link))
            }

            // The tip text is rendered as HTML markup.
            tvTips.text = item.tips.formatAsHtml()
        }
    }

    private fun bindNewShippingFee(holder: BaseViewHolder) {
        // Members never see this row: it is hidden and its height set to 0, so the recycled view
        // occupies no space in the list.
        if (FileUtil.loadBoolean("isMember", false)) {
            holder.itemView.visibility = View.GONE
            (holder.itemView.layoutParams as ViewGroup.LayoutParams).apply {
                height = 0
            }.also(holder.itemView::setLayoutParams)
            return
        }

        (holder.itemView.layoutParams as ViewGroup.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.also(holder.itemView::setLayoutParams)

        holder.itemView.visibility = View.VISIBLE
        val tvBuyMoreShipTogether: TextView = holder.getView(R.id.tvLabel)
        val ivLabel: ImageView = holder.getView(R.id.ivLabel)
        tvBuyMoreShipTogether.text =
            context.resources.getString(R.string.buy_more_ship_together_save_shipping_fee)
        tvBuyMoreShipTogether.apply {
            // lineCount is only known after layout, so the check waits for a post. The label icon
            // shows only when the text fits on one line.
            post {
                ivLabel.visibility = if (lineCount <= 1) View.VISIBLE else View.GONE
            }
        }
    }

    private fun bindCartPendingOrders(holder: BaseViewHolder, item: CartOrderEntity) {
        // A null order leaves the row unbound, and the safe cast skips binding when the holder is
        // not a ListItemViewHolder.
        item.order?.let {
            (holder as? ListItemViewHolder)?.onBind(it)
        }
    }

    /**
     * Pending-order rows get a ListItemViewHolder built with the callbacks as they are at creation
     * time. Reassigning those fields later does not reach holders already created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            CartItemType.PENDING_ORDERS.type -> ListItemViewHolder(
                parent,
                refreshCallback,
                customerService,
                confirmPackageClick,
                payWebClick
            )

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Returns the index of the first recommended product, or -1 when there is none. For example,
     * [notice, group, title, product, product] returns 3, which is also the number of rows before
     * the first product.
     */
    fun countBeforeRecommend(): Int {
        data.forEachIndexed { i, cartMultiModel ->
            if (cartMultiModel.itemType == CartItemType.RECOMMEND_PRODUCT.type) {
                return i
            }
        }
        return -1
    }

    private fun bindProductTitle(holder: BaseViewHolder, item: CartRecommendProductTitleModel) {
        // The title text follows the login state at bind time.
        holder.setText(
            R.id.tvRecommendTitle,
            if (AppUtil.isLogin(context)) {
                context.resources.getString(R.string.shopping_cart_frquently_brought_together)
            } else {
                context.resources.getString(R.string.you_may_also_like)
            }
        )

        // Both branches set the margin and the line visibility, so a recycled title row never
        // keeps the other branch's state. The new-fee case uses a zero top margin and hides the
        // line; otherwise the margin is getDp(12) and the line shows.
        if (isShowNewShippingFee) {
            holder.setGone(R.id.llTitleLine, true)
            val layoutParams =
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(0, getDp(0), 0, 0)
                }
            holder.itemView.layoutParams = layoutParams
        } else {
            val layoutParams =
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(0, getDp(12), 0, 0)
                }
            holder.itemView.layoutParams = layoutParams
            holder.setGone(R.id.llTitleLine, false)
        }

    }

    private fun bindProduct(holder: BaseViewHolder, info: CartRecommendProductModel) {
        val item = info.info
        val itemView = holder.itemView as ProductItemView
        // The reported position is the adapter position minus 2. For example, a product at
        // absolute position 5 reports "3", and the same value is used for the click tag below.
        itemView.setTag(
            R.id.eventTag,
            ReportUtils.createBuyTogether(
                (holder.absoluteAdapterPosition - 2).toString(),
                item.itemId.toString(),
                pid = item.itemId.toString(),
                entity = "addcart"
            )
        )
        itemView.setTag(
            R.id.clickTag,
            ReportUtils.createBuyTogether(
                (holder.absoluteAdapterPosition - 2).toString(),
                cpid = item.itemId.toString(),
            )
        )
        // The quick-add action passes the product id to fastAddToCartCallback, then records trace
        // parameters for the tapped view.
        itemView.bindCartRecommendProduct(item, 1.0f) { pId, view ->
            //快速加购
            fastAddToCartCallback.invoke(pId)
            TrackHooker.traceRootParam(view)
        }
        val itemId = item.itemId
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                // super.onClick runs first, so the base listener's own handling happens before the
                // product page opens and the trace is recorded.
                super.onClick(v)
                ProductActivity.openActivity(context, itemId.toString())
                TrackHooker.traceRootParam(v)
            }
        })
    }
}
