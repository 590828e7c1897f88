/*
 * Backs a RecyclerView order list that mixes order cards, banners, an empty state, a
 * push-notification prompt, account help, support tickets and a two-column recommendation grid.
 * Each OrderEntity's orderItemType.itemType is used as the view type, so onCreateViewHolder picks
 * a holder class by that number and onBindViewHolder casts both holder and entity to the matching
 * pair. Callback properties are read at different times: some are copied into holders when they
 * are created, others are read at bind or click time. Click and exposure events go through
 * ReportUtils, and recommendation positions are counted from the first RECOMM_PRODUCT entry.
 */
package com.zalleren.android.business.order.v2.adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.BannerInfo
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.v2.viewholder.ListBannerViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListEmptyViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTicketsViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.order.v2.viewholder.OrderAccountViewHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.util.OpenPushRecordUtil

class OrderListAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Assigning this directly sends no notification; use setNewInstance or addData so the
     * RecyclerView is told about the change.
     */
    var dataList: MutableList<OrderEntity> = ArrayList()
    /**
     * The list size equals the count just added only when the list was empty before, so a first
     * load gets a full refresh after the range insert; for example, 0 items plus 5 added gives
     * size 5 == 5.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (dataList.size == size) { //add0 Size does not change to an invalid refresh
            this.notifyDataSetChanged()
        }
    }

    fun addData(newData: Collection<OrderEntity>) {
        this.dataList.addAll(newData)
        // The insert range starts at the old size: with 5 items, adding 3 makes size 8, so the
        // range is start 5, count 3. Entries are appended as given, duplicates included.
        this.notifyItemRangeInserted(this.dataList.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    fun setNewInstance(list: MutableList<OrderEntity>?) {
        // An identity check only: passing back the same instance after changing it in place
        // returns without any refresh. A null list becomes a new empty list.
        if (list === this.dataList) {
            return
        }
        this.dataList = list ?: ArrayList()
        this.notifyDataSetChanged()
    }

    /**
     * Collects the pid of every product in every package of each OrderItemInfo in list order and
     * keeps the last 10. For pids a, b, c the builder holds "a,b,c,", giving "a,b,c". With no
     * products the builder is empty and the result is "".
     */
    val pids: String
        get() {
            val stringBuilder = StringBuilder()
            for (entity in dataList) {
                if (entity is OrderItemInfo) {
                    val list = entity.packages
                    if (list != null) {
                        for (packageItem in list) {
                            val pItem = packageItem.pItem
                            if (pItem != null) {
                                for (productItem in pItem) {
                                    stringBuilder.append(productItem.pid).append(",")
                                }
                            }
                        }
                    }
                }
            }
            // The builder always ends with a comma, so the trailing empty string from split is
            // dropped before the last 10 pids are taken.
            return stringBuilder.split(",")
                .dropLast(1)
                .takeLast(10)
                .joinToString(",") { it }
        }

    val isRecommend: Boolean
        //场景是否为推荐页
        get() {
            // Scans the whole list on each read and returns true as soon as any RecommProduct
            // entry is found.
            for (entity in dataList) {
                if (entity is RecommProduct) {
                    return true
                }
            }
            return false
        }

    /**
     * Passed to the push-remind holder on each bind, so a new value applies only to rows bound
     * after it is set.
     */
    var screenName: String = ""

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // These values must match the itemType checks in onCreateViewHolder, or the casts in
        // onBindViewHolder will fail.
        return dataList[position].orderItemType.itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderItemType = dataList[position].orderItemType
        when (orderItemType) {
            OrderItemType.OPEN_PUSH_REMIND -> {
                if (holder !is OpenPushRemindHolder) return
                holder.onBind(R.string.turn_on_notifications_to_keep_you_updated_on_the_order_status, screenName)
                // The listener captures the position from this bind, then removes that entry,
                // notifies the removal and saves a close record under "order".
                holder.onCloseListener = {
                    //关闭自身，记录关闭，并从数据中删除自身
                    dataList.removeAt(position)
                    notifyItemRemoved(position)
                    OpenPushRecordUtil.saveCloseRecord("order")
                }
            }

            // The current onContinueShoppingClick is handed over at bind time, so a later
            // reassignment reaches the holder only on its next bind.
            OrderItemType.EMPTY -> (holder as ListEmptyViewHolder).onBind(onContinueShoppingClick)
            OrderItemType.ITEM -> {
                val listItemViewHolder = holder as ListItemViewHolder
                val bean = dataList[position] as OrderItemInfo
                listItemViewHolder.onBind(bean)
                val textView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvOrderDetail)

                // The listener is replaced on every bind. fromSupport is read when the button is
                // clicked, so it selects the "_from_support" event name at that moment.
                textView.setOnClickListener {
                    listItemViewHolder.clickItem(bean)
                    if (fromSupport) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createOrderListViewDetail("order_detail_buttom_from_support",
                                orderId = bean.orderID.toString()),
                            ECtrLogAction.CLICK)
                    } else
                        ReportUtils.sendReportEvent(
                            ReportUtils.createOrderListViewDetail("order_detail_buttom",
                                orderId = bean.orderID.toString()),
                            ECtrLogAction.CLICK)
                }
            }

            OrderItemType.BANNER -> {
                val listBannerViewHolder = holder as ListBannerViewHolder
                val bannerInfo = dataList[position] as BannerInfo
                listBannerViewHolder.onBind(bannerInfo)
            }

            OrderItemType.RECOMM_TITLE -> {
                val listTitleViewHolder = holder as ListTitleViewHolder
                val recommTitle = dataList[position] as RecommTitle
                listTitleViewHolder.onBind(recommTitle.title)
            }

            // The holder for this type wraps the bare TextView built in onCreateViewHolder, so its
            // itemView can be cast directly.
            OrderItemType.RECOMM_BOTTOM -> (holder.itemView as TextView).text =
                holder.itemView.getContext().getString(R.string.No_more_products)
            OrderItemType.TICKETS -> {
                val ticketsViewHolder = holder as ListTicketsViewHolder
                val string: String = holder.itemView.getContext()
                        .getString(R.string.new_message_from_customer_service)
                ticketsViewHolder.onBind(string)
            }

            OrderItemType.ACCOUNT_INFO -> {
                //展示上报
                ReportUtils.sendReportEvent(ReportUtils.createCantFindOrder(), ECtrLogAction.SHOW)
                val accountViewHolder = holder as OrderAccountViewHolder
                // Both views are nullable, and a missing one gets no listener. mSwitchAccount and
                // mHasQuestion are read at click time, and when they are null the click is only
                // reported.
                accountViewHolder.clSwitchAccount?.setOnClickListener {
                    //注册switch account事件
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCantFindOrder("change_account"),
                        ECtrLogAction.CLICK
                    )
                    mSwitchAccount?.invoke()
                }
                accountViewHolder.clQuestion?.setOnClickListener {
                    //注册I have a question事件
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCantFindOrder("self_find_order"),
                        ECtrLogAction.CLICK
                    )
                    mHasQuestion?.invoke()
                }
            }

            else -> {
                // Any type not listed above lands here. Only DoubleProductItemHolder is handled,
                // and any other holder is skipped.
                if (holder !is DoubleProductItemHolder) return
                val recommProduct = dataList[position] as RecommProduct
                val doubleProduct = recommProduct.products //新格式集合
                holder.onBind(position, doubleProduct, false)
                //求出第一个推荐产品所在item的position
                val productsItemIndex = dataList.indexOfFirst {
                    it.orderItemType == OrderItemType.RECOMM_PRODUCT
                }
                // p is the row index inside the grid, and each row shows two products. Example:
                // first recommendation at index 4, holder at 6, gives p = 2, so positions 4 and 5.
                // A NO_POSITION holder (-1) gives a negative p, which skips reporting and fast-add
                // wiring.
                val p = (holder.absoluteAdapterPosition - productsItemIndex)
                if (p < 0) return
                val first = p * 2
                // A missing product reports an empty pid rather than being skipped.
                val frontPid: String = doubleProduct.item1?.productId ?: ""
                val firstBean: CTRLogBean = ReportUtils.createOrderListEvent(
                    pos = first.toString(),
                    pids = frontPid,
                    cpid = frontPid)
                val laterPid: String = doubleProduct.item2?.productId ?: ""
                val secondBean: CTRLogBean = ReportUtils.createOrderListEvent(
                    pos = (first + 1).toString(),
                    pids = laterPid,
                    cpid = laterPid)
                //添加曝光事件
                holder.onBindTrackEvent(firstBean, secondBean)
                // The fast-add callback reports the same positions sent with the exposure events;
                // a pid matching neither product is ignored.
                holder.setOnAddFastCartClick {
                    when (it) {
                        // When both products share a pid, or both are missing and fall back to "",
                        // this branch matches first, so the right product reports first.
                        frontPid -> {
                            onFastAddCartClick.invoke(it, first.toString())
                        }

                        laterPid -> {
                            onFastAddCartClick.invoke(it, (first + 1).toString())
                        }

                        else -> {
                            return@setOnAddFastCartClick
                        }
                    }
                }
            }
        }
    }

    /**
     * refreshCallback, customerService, confirmPackageClick, payWebClick and buyAgainClick are
     * handed to ListItemViewHolder when it is created. Holders that already exist keep the old
     * values, so set these before the list first lays out order cards.
     */
    var refreshCallback: () -> Unit = {}

    var buyAgainClick: ((PackageItem?, isVariationLoading: Boolean) -> Unit)? = null

    var mHasQuestion: (() -> Unit)? = null

    var mSwitchAccount: (() -> Unit)? = null
    var confirmPackageClick: (Long, PackageItem, ProductItem, isVariationLoading: Boolean) -> Unit = { _, _, _, _ -> }
    var payWebClick: (Long, ActionContent, String) -> Unit = { _, _, _ -> }
    var customerService: (Int, id: Long) -> Unit = { _, _ -> }
    var onContinueShoppingClick: () -> Unit = {}
    /**
     * Receives the tapped pid and the same position string that was sent with that product's
     * exposure event.
     */
    var onFastAddCartClick: (pid: String, p: String) -> Unit = { _, _ -> }
    var fromSupport = false
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each branch compares viewType with an OrderItemType's itemType. Any other value,
        // including RECOMM_PRODUCT, falls through to DoubleProductItemHolder.
        return if (viewType == OrderItemType.OPEN_PUSH_REMIND.itemType) {
            OpenPushRemindHolder(parent)
        } else if (viewType == OrderItemType.EMPTY.itemType) {
            ListEmptyViewHolder(parent)
        } else if (viewType == OrderItemType.ITEM.itemType) {
            ListItemViewHolder(parent,
                refreshCallback,
                customerService,
                confirmPackageClick,
                payWebClick)
                .apply { this.buyAgainClick = this@OrderListAdapter.buyAgainClick }
        } else if (viewType == OrderItemType.BANNER.itemType) {
            ListBannerViewHolder(parent)
        } else if (viewType == OrderItemType.RECOMM_TITLE.itemType) {
            ListTitleViewHolder(parent)
        } else if (viewType == OrderItemType.RECOMM_BOTTOM.itemType) {
            val tv = TextView(parent.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The params object is then given 12dp
            // top and 30dp bottom margins and assigned again.
            tv.layoutParams = RecyclerView.LayoutParams(-1, -2)
            tv.gravity = Gravity.CENTER
            (tv.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = 12.dp
                bottomMargin = 30.dp
            }.also { tv.layoutParams = it }
            // An anonymous holder is enough because binding only sets the text of the TextView.
            object : RecyclerView.ViewHolder(tv) {}
        } else if (viewType == OrderItemType.TICKETS.itemType) {
            ListTicketsViewHolder(parent)
        } else if (viewType == OrderItemType.ACCOUNT_INFO.itemType) {
            OrderAccountViewHolder(parent)
        } else {
            DoubleProductItemHolder(DoubleProductItemLayout(parent)).apply {
                showTopMargin()
                onItemClick {
                }
            }
        }
    }

}
