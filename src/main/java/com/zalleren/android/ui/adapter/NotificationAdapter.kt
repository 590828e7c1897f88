/*
 * Binds a notification list with three row kinds: inbox messages, a block of recommendation tabs
 * and an empty placeholder, each registered from a NotificationType ordinal to its layout. convert
 * chooses by the item's runtime class, sending InboxMessage rows to bindMessage and
 * NotificationTab rows to bindRecommendTab. The cast there relies on onCreateDefViewHolder
 * building a RecommendTabViewHolder for the tab view type. The adapter holds the two callbacks and
 * copies them into each tab holder at bind time. Items of any other class get no binding in
 * convert.
 */
package com.zalleren.android.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.Message.InboxMessage
import com.zalleren.android.model.Message.NotificationTab
import com.zalleren.android.model.Message.NotificationType
import com.zalleren.android.ui.adapter.viewholder.RecommendTabViewHolder
import com.zalleren.android.ui.view.SelectableRoundedImageView
import com.zalleren.android.ui.widget.ImageViewGroup
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.GlideImageLoader

class NotificationAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Passed on to each bound RecommendTabViewHolder and from there to every RecommendTabFragment
     * it creates; it is read at bind time, so a later assignment only reaches rows bound
     * afterwards.
     */
    var onAddSuccess: ((quantity: Int) -> Unit)? = null

    var onShowTopButton: ((show: Boolean) -> Unit)? = null

    init {
        addItemType(NotificationType.InboxType.ordinal, R.layout.message_list_item_temporary)
        addItemType(NotificationType.RecommendTabType.ordinal, R.layout.item_notification_tab)
        addItemType(NotificationType.Empty.ordinal, R.layout.item_empty)
    }

    /**
     * Radii handed to setmRadii on the price-drop image; ridsAr swaps the 8f and 0f pairs of rids
     * and is used when the language preference is Arabic.
     */
    private val rids = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
    private val ridsAr = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)
    /**
     * Read once when the adapter is built, while the price-drop icon side in bindMessage reads the
     * preference again on every bind.
     */
    private val isLanguageAR = TextUtils.equals(FileUtil.loadString("pref_language"), "ar")

    /**
     * Created on first use in bindMessage, so context is read at bind time rather than at
     * construction.
     */
    private val mImageLoader by lazy { GlideImageLoader(context, R.drawable.deals_pic_default) }

    /**
     * Rows are recycled, so every branch sets the visibility of both the price-drop layout and the
     * poster group, and its else cases clear text and images so nothing from a previous message
     * stays on screen.
     */
    fun bindMessage(inboxMessage: InboxMessage, holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.date_title).text = inboxMessage.date
        holder.getView<TextView>(R.id.msg_title).text = inboxMessage.title

        // Type 7 is a price-drop message
        if (inboxMessage.type == 7) {
            holder.setVisible(R.id.drop_price_layout, true)
            holder.setGone(R.id.msg_body, true)
            holder.setGone(R.id.poster_ivg, true)
            if (!TextUtils.isEmpty(inboxMessage.body)) {
                holder.getView<TextView>(R.id.drop_product_name).text = inboxMessage.body
            } else {
                holder.getView<TextView>(R.id.drop_product_name).text = ""
            }
            if (isLanguageAR) {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img).setmRadii(ridsAr)
            } else {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img).setmRadii(rids)
            }
            // Image source order: imgUrl first, then the first pidUrls entry if it exists and is
            // non-empty; otherwise the image is cleared.
            if (!TextUtils.isEmpty(inboxMessage.imgUrl)) {
                holder.getView<ImageView>(R.id.drop_product_img).loadBitmap(inboxMessage.imgUrl)
            } else if (inboxMessage.pidUrls != null && inboxMessage.pidUrls!!.isNotEmpty() && !TextUtils.isEmpty(
                    inboxMessage.pidUrls!![0]
                )
            ) {
                holder.getView<ImageView>(R.id.drop_product_img).loadBitmap(inboxMessage.pidUrls!![0])
            } else {
                holder.getView<SelectableRoundedImageView>(R.id.drop_product_img).setImageDrawable(
                    null
                )
            }
            if (!TextUtils.isEmpty(inboxMessage.priceDrop)) {
                val size =
                    holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dip_size_34px)
                val drawable =
                    holder.itemView.context.resources.getDrawable(R.drawable.icon_notification_pricedrop)
                // setCompoundDrawables draws with the bounds already on the drawable, so the
                // square size from the dimension resource must be set first or the icon has no
                // size.
                drawable.setBounds(0, 0, size, size)
                holder.getView<TextView>(R.id.drop_price_tv).text =
                    holder.itemView.context.getString(R.string.price_drop_notification) + ": " + inboxMessage.priceDrop

                // For Arabic the icon goes at the right end of the text, otherwise at the left.
                if (TextUtils.equals("ar", FileUtil.loadString("pref_language"))) {
                    holder.getView<TextView>(R.id.drop_price_tv)
                        .setCompoundDrawables(null, null, drawable, null)
                } else {
                    holder.getView<TextView>(R.id.drop_price_tv)
                        .setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                holder.getView<TextView>(R.id.drop_price_tv).text = ""
                holder.getView<TextView>(R.id.drop_price_tv)
                    .setCompoundDrawables(null, null, null, null)
            }

        } else {
            holder.setVisible(R.id.poster_ivg, true)
            holder.setGone(R.id.drop_price_layout, true)
            // The body is shown only when it is non-empty and differs from the title; a title
            // "Sale" with body "Sale" hides the body line.
            if (!TextUtils.isEmpty(inboxMessage.body) && !TextUtils.equals(inboxMessage.title, inboxMessage.body)) {
                holder.setVisible(R.id.msg_body, true)
                holder.getView<TextView>(R.id.msg_body).text = inboxMessage.body
            } else {
                holder.setGone(R.id.msg_body, true)
            }
            if (!TextUtils.isEmpty(inboxMessage.imgUrl)) {
                holder.getView<ImageViewGroup>(R.id.poster_ivg)
                    .loadImage(mImageLoader, inboxMessage.imgUrl)
            } else {
                // Without imgUrl, every pidUrls entry is spread into the poster group. If pidUrls
                // is null, the poster group is hidden.
                inboxMessage.pidUrls?.let {
                    holder.getView<ImageViewGroup>(R.id.poster_ivg).loadImage(mImageLoader, *(it))
                }
                if (inboxMessage.pidUrls == null) {
                    holder.setGone(R.id.poster_ivg, true)
                }
            }
        }
    }

    /**
     * isFirstShow is reset before onBind so the first selection of position 0 after this binding
     * is not reported as a tab click.
     */
    fun bindRecommendTab(tabInfo: NotificationTab, holder: RecommendTabViewHolder) {
        holder.onAddSuccess = onAddSuccess
        holder.onShowTopButton = onShowTopButton
        holder.isFirstShow = true
        holder.onBind(tabInfo)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is InboxMessage -> {
                bindMessage(item, holder)
            }

            is NotificationTab -> {
                // Safe cast only because onCreateDefViewHolder returns a RecommendTabViewHolder
                // for RecommendTabType.
                bindRecommendTab(item, holder as RecommendTabViewHolder)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == NotificationType.RecommendTabType.ordinal) {
            RecommendTabViewHolder(parent)
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }
}
