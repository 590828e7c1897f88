/*
 * Adapter for an order detail screen that shows one flat list of OrderDetailModel rows, where each
 * row's DetailViewType number picks which view holder draws it. The host wires behaviour by
 * assigning the public lambda fields. Some are handed to holders only when a holder is created
 * (refund, fill-info, customer service, reviewClickPackageId), so they must be set before the
 * first layout. Others are read on each bind or click. Recommended products arrive two per row;
 * their slot numbers are counted from the first RECOMM_PRODUCT row and used for exposure and click
 * reporting.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.bean.OrderDetailModel
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.bean.SummaryInfo
import com.zalleren.android.business.order.v2.viewholder.DetailDeliveryInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailProductInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailSummaryInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.LogisticsEntranceHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.util.OpenPushRecordUtil
import com.velsatia.protoapi.order.OrderItem

class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in adapter order. Mutating this list directly without a notify call leaves RecyclerView
     * out of sync, so changes go through setNewInstance, addData, addDataProducts or the
     * push-remind close handler.
     */
    var data = mutableListOf<OrderDetailModel>()
    var onEditAddressClick: (() -> Unit)? = null
    var buyAgainClick: ((OrderItem) -> Unit)? = null
    var hasConfirmPackage: Boolean = false
    var screenName = ""

    /**
     * Called after a range insert with the number of rows just added. For example, with 3 rows
     * already present, adding 2 gives size 5, which is not 2, so nothing more happens.
     */
    private fun compatibilityDataSizeChanged(dataSize: Int) {
        // full refresh when the list was empty before the insert
        if (data.size != dataSize) return
        notifyDataSetChanged()
    }

    fun setNewInstance(list: MutableList<OrderDetailModel>?) {
        // Passing the same instance returns with no notify, so editing data in place and passing
        // it back does not refresh the list.
        if (list === data) return
        // A null list becomes an empty list rather than keeping the old rows.
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The number returned here is matched again in onCreateViewHolder. Any number not listed
        // there falls through to the recommended-product pair holder.
        return data[position].type.type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            DetailViewType.RETURN_ENTRANCE.type -> {
                // The two lambdas are passed by value at creation, so assigning onCheckRefundClick
                // or onFillInfoClick later does not reach holders that already exist.
                LogisticsEntranceHolder(parent, onCheckRefundClick, onFillInfoClick)
            }
            DetailViewType.OPEN_PUSH_REMIND.type -> {
                OpenPushRemindHolder(parent)
            }
            DetailViewType.ORDER_INFO.type -> {
                DetailInfoViewHolder(parent)
            }
            DetailViewType.PRODUCT_INFO.type -> {
                // reviewClickPackageId is passed as the String it holds at this moment.
                // showNextReview and orderConfirm are bound references back to this adapter.
                DetailProductInfoViewHolder(parent, reviewClickPackageId, ::showNextReview, ::orderConfirm)
            }
            DetailViewType.DELIVERY_INFO.type -> {
                val holder = DetailDeliveryInfoViewHolder(parent)
                // The lookup is nullable, so a layout without the modify-address view simply gets
                // no listener. The invoke reads onEditAddressClick at click time.
                holder.itemView.findViewById<View?>(R.id.tv_modify_address)
                    ?.setOnClickListener {
                        onEditAddressClick?.invoke()
                    }
                holder
            }
            DetailViewType.SUMMARY_INFO.type -> {
                // customerService is captured when the holder is built, like the refund callbacks.
                DetailSummaryInfoViewHolder(parent,customerService)
            }
            DetailViewType.RECOMM_TITLE.type -> {
                ListTitleViewHolder(parent)
            }
            DetailViewType.RECOMM_BOTTOM.type -> {
                val context = parent.context
                // The bottom row is a TextView built in code with no layout file. Its text is
                // filled in onBindViewHolder.
                object : RecyclerView.ViewHolder(TextView(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER
                    /**
                     * The params are assigned again to add margins; the cast holds because
                     * RecyclerView.LayoutParams were set just above.
                     */
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin = 12.dp
                        bottomMargin = 30.dp
                    }
                }) {}
            }
            else -> DoubleProductItemHolder(
                DoubleProductItemLayout(parent).apply {
                    // These wrappers look up the adapter's onFavoriteClick fields on every call,
                    // so reassigning them later still takes effect, unlike the lambdas passed to
                    // holders by value.
                    onFavoriteClick = { ncsProductId, isFavorite, callback ->
                        this@OrderDetailAdapter.onFavoriteClick(ncsProductId, isFavorite, callback)
                    }
                    onFavoriteClick2 = { ncsProductId, isFavorite, callback ->
                        this@OrderDetailAdapter.onFavoriteClick2(ncsProductId, isFavorite, callback)
                    }
                }
            ).apply {
                showTopMargin()
                onItemClick { item ->
                    itemClickListener(parent, item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data.getOrNull(position)
        // A position outside data, or a null model, binds nothing.
        when (model?.type ?: return) {
            DetailViewType.ORDER_INFO -> {
                (holder as DetailInfoViewHolder).onBind((model as? OrderInfo))
            }
            DetailViewType.PRODUCT_INFO -> {
                (holder as DetailProductInfoViewHolder).apply {
                    onBind(model as? ProductInfo)
                    // Reassigned on every bind, so a recycled holder picks up the adapter's
                    // current buyAgainClick.
                    buyAgainClick = this@OrderDetailAdapter.buyAgainClick
                }
            }
            DetailViewType.DELIVERY_INFO -> {
                (holder as DetailDeliveryInfoViewHolder).onBind((model as? DeliveryInfo))
            }
            DetailViewType.SUMMARY_INFO -> {
                (holder as DetailSummaryInfoViewHolder).apply {
                    onBind((model as? SummaryInfo))
                    // Reassigned on each bind for the same reason as buyAgainClick.
                    cancelOrderCallback = this@OrderDetailAdapter.cancelOrderCallback
                }
            }
            DetailViewType.RECOMM_TITLE -> {
                (holder as ListTitleViewHolder).onBind(holder.itemView.context.getString(R.string.Recommendations) )
            }
            DetailViewType.RECOMM_BOTTOM -> {
                (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.No_more_products)
            }
            DetailViewType.RETURN_ENTRANCE -> {
                (holder as? LogisticsEntranceHolder)?.onBind(model as? ReturnEntrance)
            }
            DetailViewType.OPEN_PUSH_REMIND -> {
                (holder as? OpenPushRemindHolder)?.run {
                    onBind(R.string.turn_on_notifications_to_keep_you_updated_on_the_order_status, screenName)
                    // Closing the prompt removes this model, notifies removal at the position
                    // captured at bind time, and records the close under the "order" key.
                    onCloseListener = {
                        data.remove(model)
                        notifyItemRemoved(position)
                        OpenPushRecordUtil.saveCloseRecord("order")
                    }
                }
            }
            else -> {
                (holder as? DoubleProductItemHolder)?.let { dphl ->
                    val recommProduct = model as? RecommendProduct ?: return
                    // A recommendation row without a product pair is bound with nothing and gets
                    // no tracking.
                    val double = recommProduct.products ?: return

                    dphl.onBind(position, double, true)

                    // 计算 下标 trackEvent
                    val index = data.indexOfFirst { it.type == DetailViewType.RECOMM_PRODUCT }
                    // Offset of this pair from the first RECOMM_PRODUCT row. For example, first
                    // recommendation row at 5 and this holder at 7 gives seatIndex 2, so the slots
                    // are 4 and 5. A negative offset skips all tracking set-up below.
                    val seatIndex = dphl.absoluteAdapterPosition - index
                    if (seatIndex < 0) {
                        return@let
                    }
                    val index1: Int = seatIndex * 2
                    val index2: Int = index1 + 1

                    //获取ncsProductId
                    val ncsProductId1 = double.item1?.productId ?: ""
                    // A missing second item reports an empty id instead of skipping.
                    val ncsProductId2 =double.item2?.productId ?: ""

                    //orderid
                    val orderId = recommProduct.orderId.toString()
                    //product_ids
                    val productIds1 = ncsProductId1
                    val productIds2 = ncsProductId2
                    //slot_id
                    val slotId1 = index1.toString()
                    val slotId2 =  index2.toString()


                    //展现埋点
                    val item1ExposureEvent = ReportUtils.createOrderDetailEvent(slotId1, orderId, productIds1, ncsProductId1)
                    val item2ExposureEvent = ReportUtils.createOrderDetailEvent(slotId2, orderId, productIds2, ncsProductId2)
                    dphl.onBindTrackEvent(item1ExposureEvent, item2ExposureEvent)


                    //点击cart按钮埋点
                    dphl.setOnAddFastCartClick { _ ->
                        //slot_id
                        val slotId = index1.toString()
                        val ncsproductId = ncsProductId1


                        OrderTrackHelper.orderDetail.clickSimilarListItem(slotId,ncsproductId)

                        OrderTrackHelper.orderDetail.clickRecomcart(ncsproductId, slotId )

                        OrderTrackHelper.orderDetail.clickSimilarListItem((index1 + 1).toString(),ncsProductId2)

                        onAddCartClick(ncsproductId, ncsProductId2)
                    }
                }
            }
        }
    }


    fun addData(data: OrderDetailModel) {
        this.data.add(data)
        // The new row is always last, so its index is the new size minus one.
        notifyItemInserted(this.data.size - 1)
        compatibilityDataSizeChanged(1)
    }

    fun addDataProducts(newData: List<ProductInfo>) {
        data.addAll(newData)
        // The start is the old size; for example, 4 rows plus 3 new gives start 4 and count 3.
        notifyItemRangeInserted(data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    /**
     * All callbacks default to no-ops, so rows work without host wiring but do nothing when
     * tapped.
     */
    var cancelOrderCallback: ((orderId: Long) -> Unit) = {}
    var confirmPackageClick: (productInfo: ProductInfo, orderItem: OrderItem, isAutoConfirmPackage: Boolean) -> Unit =
        { _, _, _ -> }
    var customerService: (packageType: Int, orderId: Long) -> Unit = {_,_ -> }
    /**
     * Updated by orderConfirm to the package just confirmed. New product holders receive whatever
     * value is held when they are created.
     */
    var reviewClickPackageId = ""

    var onCheckRefundClick: (orderId: String) -> Unit = {}
    var onFillInfoClick: (orderId: String, refundId: Int) -> Unit = { _, _ -> }
    var onFavoriteClick: (productId: String, isFav: Boolean?, position: Int) -> Unit = { _, _, _ ->
    }
    var onFavoriteClick2: (productId: String, isFav: Boolean?, position: Int) -> Unit = { _, _, _ ->
    }
    var onAddCartClick: (productItemEntity: String,productItemEntity1:String) -> Unit = { _, _ ->
    }

    /** Opens the recommended product that was tapped and reports the click with its position. */
    private fun itemClickListener(parent: ViewGroup, item: SearchProductItemParams) {
        // Taps on items without a productId are ignored. The click is reported before the product
        // screen opens.
        val productId = item.productId ?: return
        OrderTrackHelper.orderDetail.clickSimilarListItem(item.position.toString(), productId)
        ProductActivity.openActivity(parent.context, productId, position = item.position)
    }

    private fun orderConfirm(
        productInfo: ProductInfo,
        orderItem: OrderItem,
        isAutoConfirmPackage: Boolean,
    ) {
        // The package number is stored first, so product holders created after this call receive
        // it.
        reviewClickPackageId = productInfo.packageNo
        confirmPackageClick(productInfo, orderItem, isAutoConfirmPackage)
    }


    private fun showNextReview(
        context: Context,
        productInfo: ProductInfo,
        orderItem: OrderItem,
    ) {
        // The follow-up dialog appears only while hasConfirmPackage is true. Choosing to think
        // again clears it, so later calls return here until the host sets it again.
        if (!hasConfirmPackage) {
            return
        }
        EzDialog(context).apply {
            title(
                R.string.review_successful
            )
            message(
                R.string.after_clicking_continue_you_can_proceed_to_review_the_next_product_in_the_order_do_you_want_to_continue
            )
            positiveButton(
                R.string.Continue,
                click = {
                    confirmPackageClick(productInfo, orderItem, false)
                    OrderTrackHelper.orderDetail.clickReview()
                }
            )
            negativeButton(R.string.think_again, click = {
                hasConfirmPackage = false
            })
        }.show()
    }

}
