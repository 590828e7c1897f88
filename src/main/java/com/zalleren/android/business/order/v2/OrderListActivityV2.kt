/*
 * Shows the user's orders as five swipeable tabs (all, unpaid, processing, shipped, review), each
 * backed by an AllOrderFragment with its own OrderParams, and a cart icon whose badge is reloaded
 * on every resume. The intent's MyOrderParams picks the starting tab and, when its from value is
 * "helpcenter", turns on a two-step guide overlay. The all-orders fragment drives that guide
 * through its guideOrderEvent, and two click handlers move it on to the second step. Fragments
 * call back into notifyTabTitle to put counts in tab titles and into showAddCartAnimation to
 * animate an item flying to the cart badge.
 */
package com.zalleren.android.business.order.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.actionBarHeight
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderViewModel
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderParams
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.TabContent
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.databinding.ActivityMyOrderBinding
import com.zalleren.android.databinding.GuideViewAccountBinding
import com.zalleren.android.databinding.GuideViewOrderBinding
import com.zalleren.android.ui.view.GuideView
import com.zalleren.android.ui.view.Location
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import com.miniinthebox.android.R as MiniR
import com.zalleren.android.R
import java.io.Serializable
import java.util.ArrayList
import kotlin.collections.lastOrNull
import kotlin.collections.sumOf

class OrderListActivityV2 : BaseActivityV2() {

    /**
     * Assigned in onCreate before anything else reads it; tabFragments and every click handler go
     * through it, so touching it earlier throws.
     */
    lateinit var binding: ActivityMyOrderBinding

    private val viewModel: OrderViewModel by viewModels()
    private val lotteryViewModel: LotteryViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()


    /**
     * Page index in the ViewPager; the TYPE_ORDER_* values double as indexes because tabFragments
     * lists the tabs in the same order 0 to 4.
     */
    private var currentIndex = TYPE_ORDER_ALL

    private var orderGuideView: GuideView? = null
    private var loginGuideView: GuideView? = null
    /**
     * Kept in a field so the order guide builder is handed one listener instance, which forwards
     * to onOrderGuideClick.
     */
    private val orderGuideOnClickListener = View.OnClickListener { onOrderGuideClick(it) }
    /**
     * A missing or wrongly typed extra falls back to MyOrderParams(), i.e. type 0 and from "",
     * giving the all-orders tab with no guide.
     */
    val params: MyOrderParams by lazy {
        (intent?.getSerializableExtra("MyOrderParams") as? MyOrderParams) ?: MyOrderParams()
    }


    /**
     * Lazy, and its first use reads binding.viewPager.id, so it must not be touched until onCreate
     * has inflated binding; initFragment is the first caller.
     */
    val tabFragments: ArrayList<TabContent> by lazy {
        arrayListOf<TabContent>(
            TabContent(getString(R.string.AllOrders), getString(R.string.AllOrders), OrderType.ALL,
                (supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:0") as? AllOrderFragment
                    ?: AllOrderFragment.newInstance(OrderParams(OrderType.ALL, TYPE_ORDER_ALL, params.from == "helpcenter")))
                    .apply {
                        // Observed with the activity as lifecycle owner; each emitted order item
                        // logs a detail-button show event whose name depends on whether from is
                        // "helpcenter".
                        this.guideOrderEvent.observe(this@OrderListActivityV2, { itemInfo ->
                            if (this@OrderListActivityV2.params.from == "helpcenter") {
                                ReportUtils.sendReportEvent(ReportUtils.createOrderListViewDetail("order_detail_buttom_from_support", itemInfo.orderID.toString()), ECtrLogAction.SHOW)
                            } else {
                                ReportUtils.sendReportEvent(ReportUtils.createOrderListViewDetail("order_detail_buttom", itemInfo.orderID.toString()), ECtrLogAction.SHOW)
                            }
                            if (this@OrderListActivityV2.params.from == "helpcenter") {
                                // The flag defaults to true and is only written false in
                                // onLoginGuideClick, so the overlay keeps appearing until the
                                // second guide step is clicked; afterwards the title tip is shown
                                // instead.
                                if (FileUtil.loadBoolean("IS_FIRST_SHOW_GUIDE", true)) {
                                    ReportUtils.sendReportEvent(ReportUtils.createOrderListGuide("guide_click_order"), ECtrLogAction.SHOW)
                                    val itemView = GuideViewOrderBinding.inflate(LayoutInflater.from(this@OrderListActivityV2), null, false)
                                    itemView.tvOk.setBackground(this@OrderListActivityV2.createRectShape(strokePixel = 1.dp, strokeColor = R.color.white, radiusWithDp = 4))
                                    itemView.llOrder.setBackground(this@OrderListActivityV2.createRectShape(solidColor = R.color.white, radiusWithDp = 8))
                                    onBindGuideOrder(itemView, itemInfo)
                                    orderGuideView =
                                        GuideView
                                            .Builder(this@OrderListActivityV2)
                                            .setTargetView(this@OrderListActivityV2.binding.tabLayout)
                                            .setCustomGuideView(itemView.root)
                                            .setLocation(Location.BOTTOM)
                                            .setOffsetY(9.dp)
                                            .setOnClickListener(orderGuideOnClickListener)
                                            .build()
                                    orderGuideView?.show()
                                } else {
                                    this@OrderListActivityV2.binding.llTitleTip?.visibility = View.VISIBLE
                                }
                            }
                        })
                    }),


            TabContent(getString(R.string.unpaid), getString(R.string.unpaid), OrderType.UNPAID,
                AllOrderFragment.newInstance(OrderParams(OrderType.UNPAID, TYPE_ORDER_UNPAID))),
            TabContent(getString(R.string.Processing), getString(R.string.Processing), OrderType.PROCESSING,
                AllOrderFragment.newInstance(OrderParams(OrderType.PROCESSING, TYPE_ORDER_PREPARING))),
            TabContent(getString(R.string.Shipped), getString(R.string.Shipped), OrderType.SHIPPED,
                AllOrderFragment.newInstance(OrderParams(OrderType.SHIPPED, TYPE_ORDER_SHIPPED))),
            TabContent(getString(R.string.package_review_title), getString(R.string.package_review_title), OrderType.COMMENT,
                AllOrderFragment.newInstance(OrderParams(OrderType.COMMENT, TYPE_ORDER_COMMENT)))
        )
    }

    companion object {

        const val TYPE_ORDER_ALL = 0
        const val TYPE_ORDER_UNPAID = 1
        const val TYPE_ORDER_PREPARING = 2
        const val TYPE_ORDER_SHIPPED = 3
        const val TYPE_ORDER_COMMENT = 4

        /**
         * Shared by every instance through the companion; set true in onCreate and read then
         * cleared in onResume, so only the first resume after creation asks for a refresh unless
         * other code sets it true again.
         */
        var orderListRefresh = true
        fun openActivity(context: Context?, params: MyOrderParams) {
            context?.startActivity(Intent(context, OrderListActivityV2::class.java).apply {
                putExtra("MyOrderParams", params)
            })
        }

        /**
         * Serializable so it can travel as the "MyOrderParams" intent extra that params reads
         * back.
         */
        class MyOrderParams(
            var type: Int = 0,
            var from: String = ""
        ) : Serializable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderListRefresh = true
        setActionBarElevation(0.0f)
        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the four known tab types pass through, and anything else opens the all-orders tab;
        // for example type 7 gives 0.
        currentIndex = when (params.type) {
            TYPE_ORDER_UNPAID -> TYPE_ORDER_UNPAID
            TYPE_ORDER_PREPARING -> TYPE_ORDER_PREPARING
            TYPE_ORDER_SHIPPED -> TYPE_ORDER_SHIPPED
            TYPE_ORDER_COMMENT -> TYPE_ORDER_COMMENT
            else -> 0
        }
        initFragment()
        // The fixed id is passed straight to the lottery view model.
        lotteryViewModel.fetchLotteryInfo(lotteryId = "42141")
        binding.title.tvPageTitle.setText(R.string.MyOrders)
        binding.title.ivToCart.visibility = View.VISIBLE
        ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_list"), ECtrLogAction.SHOW)
        binding.title.ivToCart.setOnClickListener { onCartIconClick(it) }
        binding.title.leftbutton.setOnClickListener { onBackClick(it) }
        // Raised above its siblings so the add-to-cart image animated by showAddCartAnimation is
        // drawn on top.
        binding.ivProductCovers.bringToFront()
        // Every path posted to the shared SkuImageLiveData is loaded into the cover image while
        // this activity's lifecycle is active.
        SkuImageLiveData.getInstance()
            .observe(this) { path ->
                binding.ivProductCovers.loadImage(this, path)
            }
    }

    override fun onResume() {
        super.onResume()
        // Passes the shared flag and then clears it, so later resumes pass false.
        viewModel.refreshOrderList(orderListRefresh)
        orderListRefresh = false
        loadCartCount()
    }


    private fun initFragment() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With this behavior only the visible page's fragment reaches RESUMED; the rest stop at
        // STARTED.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return tabFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return tabFragments[position].fragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabFragments[position].title
            }

        }

        binding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Tracks the selected page so currentIndex matches what the user swiped to.
            override fun onPageSelected(position: Int) {
                currentIndex = binding.viewPager.currentItem
            }
        })
        // Guards against a start index beyond the tab list before jumping to it.
        if (currentIndex < tabFragments.size) {
            binding.viewPager.currentItem = currentIndex
        }
        // A limit of 5 with five tabs keeps every page's fragment attached instead of destroying
        // far-off pages.
        binding.viewPager.setOffscreenPageLimit(5)
    }


    private fun loadCartCount() {
        // The block is suspended whenever the activity is not resumed and runs on once it is.
        lifecycleScope.launchWhenResumed {
            val cartCount = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            // Sums item quantities, treating null as 0; quantities 2, null and 3 give a badge of
            // 5, and a missing entity or item list gives 0.
            refreshCartNum(binding.title.tvCartCount, cartCount.entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0)
        }
    }


    private fun onCartIconClick(view: View) {
        startActivity(Intent(this, CartActivityV2::class.java))
        ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_list"), ECtrLogAction.CLICK)
    }

    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * First guide step done: hides the order overlay, logs the click plus the next step's show,
     * and builds the second overlay above binding.line, 80 dp offset.
     */
    private fun onOrderGuideClick(view: View) {
        ReportUtils.sendReportEvent(ReportUtils.createOrderListGuide("guide_click_order"), ECtrLogAction.CLICK)
        ReportUtils.sendReportEvent(ReportUtils.createOrderListGuide("guide_can't_find_order"), ECtrLogAction.SHOW)
        orderGuideView?.hide()
        val itemView = GuideViewAccountBinding.inflate(LayoutInflater.from(this), null, false)
        itemView.tvOk1.setBackground(createRectShape(strokePixel = 1.dp, strokeColor = R.color.white, radiusWithDp = 4))
        itemView.container.clContainer.setBackground(createRectShape(solidColor = R.color.white, radiusWithDp = 8))
        loginGuideView = GuideView.Builder(this@OrderListActivityV2)
            .setTargetView(binding.line)
            .setCustomGuideView(itemView.root)
            .setLocation(Location.TOP)
            .setOffsetY(80.dp)
            .setOnClickListener(View.OnClickListener { onLoginGuideClick(it) })
            .build()
        loginGuideView?.show()
    }

    /**
     * Final guide step: hides the overlay, reveals the title tip and stores the flag that stops
     * the guide from showing on later visits.
     */
    private fun onLoginGuideClick(view: View) {
        ReportUtils.sendReportEvent(ReportUtils.createOrderListGuide("guide_can't_find_order"), ECtrLogAction.CLICK)
        loginGuideView?.hide()
        binding.llTitleTip?.visibility = View.VISIBLE
        FileUtil.saveBoolean("IS_FIRST_SHOW_GUIDE", false)
    }

    /**
     * Each pair is a type code and a count; a matching tab gets "label(count)" when the count is
     * above 0, otherwise just its label, and the all-orders tab always keeps its bare label. For
     * example (unpaid code, 3) gives "Unpaid(3)" and (unpaid code, 0) puts back "Unpaid"; when
     * several pairs match one tab, the last one wins.
     */
    fun notifyTabTitle(countList: List<Pair<Int, Long>>) {
        tabFragments.forEach { tab ->
            countList.forEach {
                if (it.first == tab.type.type) {
                    tab.title = if (it.second > 0 && tab.type.type != OrderType.ALL.type) {
                        "${tab.label}(${it.second})"
                    } else {
                        tab.label
                    }
                }
            }
        }
        // The adapter's getPageTitle reads tab.title, so this pushes the new titles out to the
        // TabLayout.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Fills the guide overlay's order card from one order, with one inflated package row per
     * package.
     */
    fun onBindGuideOrder(itemView: GuideViewOrderBinding, itemInfo: OrderItemInfo) {
        itemView.tvOrderTitle.text = (itemView.root.context.getString(R.string.Order) + " #")
        itemView.tvOrderNo.text = itemInfo.orderNo

        // Total of item quantities across all packages; packages holding [2, 1] and [3] give 6,
        // and null packages or item lists count as 0.
        val items = itemInfo.packages?.sumOf { it.pItem?.sumOf { it.qty } ?: 0 } ?: 0
        itemView.tvItemCount.text = String.format(itemView.root.context.getString(R.string.items_in_total), items.toString())
        itemView.tvAmount.text = itemInfo.amount
        itemView.tvReply.visibility = if (itemInfo.hasReply) View.VISIBLE else View.GONE

        itemView.tvOrderDetail.visibility = View.VISIBLE
        // Above normal font scale the detail button stays visible but has its text blanked.
        val flag = itemView.root.resources.configuration.fontScale > 1.0
        if (flag) {
            itemView.tvOrderDetail.text = ""
        } else {
            itemView.tvOrderDetail.text = itemView.root.context.resources.getString(R.string.order_action_view_detail)
        }
        // Cleared first so binding again does not add package rows twice.
        itemView.llPackages.removeAllViews()
        // Status lookup is case-insensitive; the last matching enum entry wins, UNKNOWN if none matches
        val packageSize = itemInfo.packages?.filter { packageItem ->
            showPackageNum(OrderStatusEnum.values().lastOrNull { it.status.equals(packageItem.status, ignoreCase = true) } ?: OrderStatusEnum.UNKNOWN)
        }?.size ?: 0
        // op is the 1-based position among all packages, counting ones that showPackageNum
        // rejects.
        itemInfo.packages?.forEachIndexed { index, it ->
            val op = index + 1
            val pView = LayoutInflater.from(itemView.root.context).inflate(R.layout.item_order_item, null, false)
            val orderStatus = OrderStatusEnum.values().lastOrNull { statusEnum ->
                statusEnum.status.equals(it.status, ignoreCase = true)
            } ?: OrderStatusEnum.UNKNOWN
            // Numbered only when this package's status passes showPackageNum and more than one
            // package does; with three packages of which two pass, the third reads "Package 3: "
            // followed by its status text.
            val itemTitle =
                if (showPackageNum(orderStatus) && packageSize > 1) {
                    "${itemView.root.context.getString(R.string.Package)} $op: ${it.statusDesc}"
                } else {
                    it.statusDesc
                }
            pView.findViewById<TextView>(MiniR.id.tv_status).text = itemTitle
            pView.findViewById<TextView>(MiniR.id.tv_status).setDrawableLeft(orderStatus.icon)
            pView.findViewById<TextView>(MiniR.id.tvEtaTime).text = it.etaTime
            pView.findViewById<TextView>(MiniR.id.tvEtaTime).visibility = if (it.etaTime.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Cancelled packages get the lighter grey text, and all others the darker one.
            if (equalsStatus(OrderStatusEnum.CANCELED, it.statusCode)) {
                pView.findViewById<TextView>(MiniR.id.tv_status).setTextColor(ContextCompat.getColor(itemView.root.context, R.color.color_666666))
            } else {
                pView.findViewById<TextView>(MiniR.id.tv_status).setTextColor(ContextCompat.getColor(itemView.root.context, R.color.color_333333))
            }
            pView.findViewById<RecyclerView>(MiniR.id.rvProduct).adapter = ListItemViewHolder.OrderItemProductAdapter().apply {
                setNewInstance(it.pItem)
            }
            // Action buttons are removed so the guide preview shows the package without any
            // actions.
            pView.findViewById<LinearLayout>(MiniR.id.ll_buttons).removeAllViews()
            itemView.llPackages.addView(pView)
        }
    }

    /**
     * Shows the cover image and animates it to the cart badge; the badge only takes the new count,
     * flagged as an add, once the animation ends.
     */
    fun showAddCartAnimation(cartNUm: Int) {
        binding.ivProductCovers.visibility = View.VISIBLE
        AnimationUtil.addCartSuccessAnimation(
            AnimationUtil.AddCartAnimationParams(
                startView = findViewById(MiniR.id.ivProductCovers),
                endView = binding.title.tvCartCount,
                onAnimationEnd = {
                    refreshCartNum(binding.title.tvCartCount, cartNUm, isAddCart = true)
                },
                endPointOffsetY = actionBarHeight() / 2
            )
        )
    }

}
