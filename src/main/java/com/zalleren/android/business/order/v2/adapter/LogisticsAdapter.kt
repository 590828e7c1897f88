/*
 * Renders an order's logistics page from one flat list of OrderEntity rows: a push reminder, a
 * tracking header, timeline steps, an expand toggle, a recommendation title, product pairs and a
 * closing label. getItemViewType returns each row's orderItemType.itemType, onCreateViewHolder
 * turns that number into a holder, and onBindViewHolder switches on the same enum to cast both the
 * row and the holder. The shared trackExpand flag is changed by the expand row and read by every
 * timeline row on the full rebind that follows, so hidden steps appear or disappear together.
 * params, screenName and showBottomDialogCall are read while rows are bound, and onAddCartClick is
 * read when a cart button is clicked.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderItemType
import com.zalleren.android.business.order.bean.OrderTrackExpandInfo
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.business.order.bean.RecommTitle
import com.zalleren.android.business.order.bean.TrackInfo
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.util.OpenPushRecordUtil
import com.zalleren.android.util.ProductReferenceManager

/**
 * The list is held by reference in mDataList, so any change made to it from outside needs a
 * matching notify call, or the item count and the rows will disagree.
 */
class LogisticsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used to inflate the timeline and expand layouts and to read the expand label strings in
     * TrackExpandViewHolder.
     */
    var contexts: Context = context
    /**
     * Each entry is one row, and its class must match its orderItemType (TRACK_INFO is a
     * TrackInfo, TRACK_ITEM a LogisticsItem, and so on), because onBindViewHolder casts by that
     * type and a mismatch throws ClassCastException.
     */
    var mDataList: MutableList<OrderEntity> = mutableListOf()
    /**
     * Passed to OpenPushRemindHolder.onBind together with the reminder text.
     */
    var screenName = ""
    /**
     * Handed as is, possibly null, to TrackInfoViewHolder.onBind.
     */
    var params: LogisticsParams? = null
    /**
     * When true, every timeline step is shown even if its event.show is false; it starts false and
     * only the TRACK_EXPAND row changes it.
     */
    var trackExpand: Boolean = false

    /**
     * Copied onto each TrackInfoViewHolder as it is bound, so a value set later reaches only rows
     * bound after that.
     */
    var showBottomDialogCall: ((ArrayList<String>, TrackInfoViewHolder.Action) -> Unit)? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The view type is the enum's itemType number, so every number used here needs a branch in
     * onCreateViewHolder or it falls through to the product pair holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].orderItemType.itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type not matched below, including RECOMM_PRODUCT, ends in the else branch and gets a
        // two-product holder.
        return when {
            viewType == OrderItemType.OPEN_PUSH_REMIND.itemType -> {
                OpenPushRemindHolder(parent)
            }

            viewType == OrderItemType.TRACK_INFO.itemType -> {
                TrackInfoViewHolder(parent)
            }

            viewType == OrderItemType.TRACK_ITEM.itemType -> {
                val view =
                    LayoutInflater.from(contexts)
                        .inflate(R.layout.item_timelins, parent, false)
                ViewHolderItem(view)
            }

            viewType == OrderItemType.RECOMM_TITLE.itemType -> {
                ListTitleViewHolder(parent)
            }

            viewType == OrderItemType.RECOMM_BOTTOM.itemType -> {
                // The closing row is a plain TextView built in code; its text is set in
                // onBindViewHolder.
                val textView = TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    // The cast holds because the params were set to RecyclerView.LayoutParams just
                    // above; the margins can only be set after that.
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin = 12.dp
                        bottomMargin = 30.dp
                    }
                }
                object : RecyclerView.ViewHolder(textView) {}
            }

            viewType == OrderItemType.TRACK_EXPAND.itemType -> {
                val view =
                    LayoutInflater.from(contexts)
                        .inflate(R.layout.item_track_expand, parent, false)
                TrackExpandViewHolder(view)
            }
            else -> {
                val view = DoubleProductItemLayout(parent)
                DoubleProductItemHolder(view).apply {
                    // Called once when the holder is created, so every product pair row keeps the
                    // top margin through recycling.
                    showTopMargin()
                    // A click whose productId is null or empty opens nothing and sends no trace.
                    onItemClick { itemClick ->
                        if (TextUtils.isEmpty(itemClick.productId)) return@onItemClick
                        // The page reference code is built from the fixed prefix plus the clicked
                        // item's position in its pair row.
                        val fromAllAfterIndex =
                            ProductReferenceManager.getInstance()
                                .getPagePrmCode("-3.18.760.", itemClick.position)
                        ProductActivity.openActivity(
                            itemView.context,
                            itemClick.productId ?: "",
                            "",
                            fromAllAfterIndex,
                            position
                        )
                        // Runs after the product page is opened, using the clicked view's context.
                        TrackHooker.traceRcmdParamWithEmptyId(itemView.context)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder was created for this same itemType, so each branch can cast the holder to the
        // class made for it.
        when (mDataList[position].orderItemType) {
            OrderItemType.OPEN_PUSH_REMIND -> {
                (holder as? OpenPushRemindHolder)?.apply {
                    onBind(R.string.turn_on_notifications_to_keep_you_updated_on_package_deliveries,screenName)
                    onCloseListener = {
                        // The listener reads the holder's current position, so it removes the
                        // entry at that index. Deleting from the list before calling
                        // notifyItemRemoved keeps the adapter count and the list size equal when
                        // RecyclerView lays out again. The close is saved under "order", so the
                        // reminder is recorded as dismissed for this screen.
                        val currentPos = bindingAdapterPosition
                        if (currentPos != RecyclerView.NO_POSITION) {
                            mDataList.removeAt(currentPos)
                            notifyItemRemoved(currentPos)
                        }
                        OpenPushRecordUtil.saveCloseRecord("order")
                    }
                }
            }

            OrderItemType.TRACK_INFO -> {
                (holder as TrackInfoViewHolder).apply {
                    // Binds the TrackInfo's data with the shared params; a row that is not a
                    // TrackInfo throws here.
                    onBind((mDataList[position] as TrackInfo).data,params)
                    showBottomDialogCall = this@LogisticsAdapter.showBottomDialogCall
                }
            }

            OrderItemType.TRACK_ITEM -> {
                (holder as ViewHolderItem).apply {
                    // Scans the whole list on every bind to find the first timeline step, so the
                    // holder can tell whether it is that step; the result is -1 when there is
                    // none.
                    val index = mDataList.indexOfFirst { it is LogisticsItem }
                    onBind(mDataList[position] as LogisticsItem, index,trackExpand)
                }
            }
            OrderItemType.RECOMM_TITLE -> {
                (holder as ListTitleViewHolder).apply {
                    val orderEntity = mDataList[position] as RecommTitle
                    onBind(orderEntity.title)
                }
            }
            OrderItemType.RECOMM_BOTTOM -> {
                (holder.itemView as TextView).apply {
                    // The text is set on each bind, so a recycled TextView always shows the same
                    // label.
                    text = holder.itemView.context.getString(R.string.No_more_products)
                }
            }
            OrderItemType.TRACK_EXPAND -> {
                with(holder as TrackExpandViewHolder){
                    // The callback gets the checkbox state after the click and stores its
                    // opposite, so checked means collapsed: checked true gives trackExpand false.
                    // notifyDataSetChanged then rebinds every row, which is how each
                    // ViewHolderItem sees the new value.
                    bind(mDataList[position] as OrderTrackExpandInfo){
                        trackExpand = !it
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                (holder as? DoubleProductItemHolder)?.apply {
                    // Only RECOMM_PRODUCT rows should reach this branch; each RecommProduct
                    // carries one pair of products as items.item1 and items.item2.
                    val recommProduct = mDataList[position] as RecommProduct
                    val items = recommProduct.products
                    // The first product pair row anchors the numbering used in the tracking events
                    // below.
                    val headerIndex = mDataList.indexOfFirst { it.orderItemType == OrderItemType.RECOMM_PRODUCT }
                    onBind(position, items, false)
                    // Example: first pair row at 10 and this row at 12 gives currentIndex 2, so
                    // the two products are reported at positions 4 and 5; a row before the anchor
                    // gives a negative value and gets no events or cart handler.
                    val currentIndex =
                        (holder as DoubleProductItemHolder).absoluteAdapterPosition - headerIndex
                    if (currentIndex >= 0) {
                        val actualCurrentIndex = currentIndex * 2
                        // A missing first product is reported, and passed to the cart callback,
                        // with an empty id.
                        val splitId = items.item1?.productId ?: ""
                        val event1 = ReportUtils.createTrackDetailEvent(
                            "$actualCurrentIndex",
                            recommProduct.trackId,
                            splitId,
                            splitId
                        )
                        // The second product's id falls back to an empty string in the same way.
                        val id2 = items.item2?.productId ?: ""
                        val event2 = ReportUtils.createTrackDetailEvent(
                            "${actualCurrentIndex + 1}",
                            recommProduct.trackId,
                            id2,
                            id2
                        )
                        onBindTrackEvent(
                            event1,
                            event2
                        )
                        // The cart button hands both ids of the pair to onAddCartClick, whatever
                        // product the click came from.
                        setOnAddFastCartClick { _ ->
                            onAddCartClick.invoke(
                                splitId,
                                id2
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Inner, so it can read the adapter's contexts for the label strings.
     */
    inner class TrackExpandViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val checkboxExpand: AppCompatCheckBox = itemView.findViewById(R.id.checkboxExpand)

        fun bind(item: OrderTrackExpandInfo, click: (Boolean) -> Unit) {
            // When showExpandView is false the row is hidden and its params are set to 0 by 0, so
            // it takes no space in the list.
            itemView.visibility = if (item.showExpandView) View.VISIBLE else View.GONE
            itemView.layoutParams = if (item.showExpandView) RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ) else RecyclerView.LayoutParams(0, 0)
            // The listener is set again on every bind, which replaces the one left by an earlier
            // bind of a recycled holder.
            checkboxExpand.setOnClickListener {
                val isChecked = checkboxExpand.isChecked
                // The label changes only on click: checked shows the ViewAll string, unchecked
                // shows the show_less string.
                checkboxExpand.text =
                    contexts.getString(if (isChecked) R.string.ViewAll else R.string.show_less)
                click.invoke(isChecked)
            }
        }
    }

    /**
     * One step of the timeline: a status icon, an HTML title, a connector line to the next step,
     * and a nested, non-scrolling list of child events.
     */
    class ViewHolderItem(val view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById<View>(com.miniinthebox.android.R.id.tv_title) as TextView
        var icon: ImageView = itemView.findViewById(R.id.nodeIv)
        val rv: RecyclerView = itemView.findViewById(R.id.childEventRv)
        private val verticalLine: View = itemView.findViewById(R.id.vertical_line)
        val topLine: View = itemView.findViewById(R.id.topLine)
        /**
         * The layout's typeface and pixel size are kept so that each bind can undo the bold-free
         * 14sp style that ADDRESS steps set on a recycled holder.
         */
        private val defaultTitleTypeface: Typeface? = title.typeface
        private val defaultTitleTextSize: Float = title.textSize

        fun onBind(item: LogisticsItem, indexOfFirst: Int, showExpand: Boolean) {
            // Elvis binds tighter than ||, so a step shows when it has no event, when event.show
            // is null or true, or when the list is expanded; otherwise it is hidden at 0 by 0
            // size.
            if (item.event?.show ?: true || showExpand) {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(
                    0, 0
                )
            }
            // The top line appears only on the step whose layoutPosition equals the list index of
            // the first LogisticsItem, and never when no step exists.
            topLine.visibility =
                if (indexOfFirst >= 0 && (indexOfFirst == layoutPosition)) View.VISIBLE else View.GONE

            // A null event gives an empty title and skips every status branch below.
            val event = item.event
            title.text = event?.title?.formatAsHtml() ?: ""
            // The title style is reset before setIconByTypeAndStatus runs, because that call
            // changes it for ADDRESS steps.
            title.typeface = defaultTitleTypeface
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize)
            setIconByTypeAndStatus(this, event)
            // ADDRESS steps always get the darkest title color; other steps get a gray that
            // depends on the status. Happened and happening steps get a solid connector, while
            // to-happen steps get the dashed drawable. An unknown status keeps whatever colors the
            // holder had before.
            when (event?.eventStatus) {
                EVENT_HAPPENED -> {
                    if (event.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_66
                            )
                        )
                    }
                    verticalLine.setBackgroundColor(
                        ContextCompat.getColor(
                            title.context,
                            R.color.color_ffd87f
                        )
                    )
                }

                EVENT_TO_HAPPEN -> {
                    if (event.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_999999
                            )
                        )
                    }
                    // The software layer is left in place when the holder is later rebound with
                    // another status.
                    verticalLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    verticalLine.setBackgroundResource(R.drawable.vertical_dash_line)
                }

                EVENT_HAPPENING -> {
                    if (event.type == ADDRESS) {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        title.setTextColor(
                            ContextCompat.getColor(
                                title.context,
                                R.color.color_222222
                            )
                        )
                    }
                    verticalLine.setBackgroundColor(
                        ContextCompat.getColor(
                            title.context,
                            R.color.color_ffd87f
                        )
                    )
                }
                else -> {}
            }


            val data = item.childEvents

            // The connector is hidden on the last step, and on any step that has child events;
            // only a middle step with no children shows it.
            verticalLine.visibility = if (item.lastItem) {
                View.GONE
            } else {
                if (data.isEmpty()) View.VISIBLE else View.GONE
            }

            // A new child adapter and layout manager are made on every bind, and both receive the
            // step's lastItem flag and the shared expand state.
            val adapter = ChildEventAdapter(data, item.lastItem,showExpand)
            // The child list is laid out inside the outer list and does not scroll by itself
            val lm = object : LinearLayoutManager(this.view.context) {
                override fun canScrollVertically(): Boolean = false
            }
            rv.adapter = adapter
            rv.layoutManager = lm
        }


        /**
         * Picks the icon by event type and then by status; a status outside the three known
         * values, or a null event, leaves the icon the holder already had.
         */
        private fun setIconByTypeAndStatus(
            holder: ViewHolderItem,
            e: LogisticsItem.LogisticsEvent?
        ) {
            when (e?.type) {
                ORDER_PLACED -> {
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_order_placed)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_order_placed)
                        }
                    }
                }
                PROCESSING -> {
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_processing)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_processing)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_processing)
                        }
                    }
                }
                PACKAGING -> {
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_packaging)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_packaging)
                        }
                    }
                }
                SHIPPED -> {
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_shipped)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_shipped)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_shipped)
                        }
                    }
                }
                DELIVERED -> {
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_default)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_shipped)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_delived)
                        }
                    }
                }
                ADDRESS -> {
                    // ADDRESS steps also switch the title to the default typeface at 14 scaled
                    // pixels; onBind resets both on the next bind.
                    holder.title.typeface = Typeface.DEFAULT
                    holder.title.setTextSize(14F)
                    when (e.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_default)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_address)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_address)
                        }
                    }
                }
                else -> {
                    when (e?.eventStatus) {
                        EVENT_HAPPENED -> {
                            holder.icon.setImageResource(R.drawable.order_ic_shallow_default)
                        }

                        EVENT_TO_HAPPEN -> {
                            holder.icon.setImageResource(R.drawable.order_ic_grey_default)
                        }

                        EVENT_HAPPENING -> {
                            holder.icon.setImageResource(R.drawable.order_ic_orange_default)
                        }
                    }
                }
            }
        }

        /**
         * Type codes are compared with event.type and the status codes, as Long, with
         * event.eventStatus in both onBind and setIconByTypeAndStatus.
         */
        companion object {
            const val ORDER_PLACED = 1
            const val PROCESSING = 2
            const val PACKAGING = 3
            const val SHIPPED = 4
            const val DELIVERED = 5
            const val ADDRESS = 100

            const val EVENT_HAPPENED = 1L
            const val EVENT_TO_HAPPEN = 2L
            const val EVENT_HAPPENING = 3L
        }
    }

    /**
     * Does nothing until a caller sets it; the product pair rows read it when the cart button is
     * clicked, not when they are bound.
     */
    var onAddCartClick: (id: String, id2: String) -> Unit = { _, _ -> }

}
