/*
 * Binds one product into a grid cell used by the favourites and recently-viewed lists, showing
 * rating, price labels, an add-to-cart button and an option panel with "find similar" and "remove"
 * actions. bindProduct first maps the ProductInfo to an item entity, lets a
 * RecentlyViewedProductItemView do its own binding, then looks up the shared child views by id and
 * sets their visibility and listeners. The mutable isEditStatus field switches the cell between
 * browse mode and selection mode. Clicks are passed back through the callback fields and the
 * optional bindProduct lambdas, and tracked through ReportUtils and TrackHooker.
 */
package com.zalleren.android.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil

class GridProductViewHolder(
    val view: View,
    val from: String
) : RecyclerView.ViewHolder(view) {

    /**
     * Read when bindProduct runs, to pick checkbox or action buttons, and again inside the item
     * click listener. Changing it without rebinding therefore changes what a tap does, but not
     * which views are shown.
     */
    var isEditStatus = false

    /**
     * Called with the item_id and the new checked state each time the checkbox changes in edit
     * mode. The default does nothing, so callers may leave it unset.
     */
    var onItemChecked: (String, Boolean) -> Unit = { product_id, isChecked: Boolean ->

    }

    var onLongClick: (String) -> Unit = {

    }

    var onRemoveClickListener: (String) -> Unit = {

    }

    /**
     * Built once per holder, then passed with each bind's productTagsV2 to
     * ProductTagsHelper.handleProductTags. It maps integer keys to the four label image views.
     */
    private val labelViews: HashMap<Int, AppCompatImageView> =
        hashMapOf<Int, AppCompatImageView>().apply {
            put(1, itemView.findViewById(R.id.ivTopLabel))
            put(7, itemView.findViewById(R.id.ivTopLabel2))
            put(8, itemView.findViewById(R.id.ivBottomLabel))
            put(6, itemView.findViewById(R.id.ivBottomOfNameLabel))
        }

    fun bindProduct(info: ProductInfo, fastAddToCart: ((String, View) -> Unit)? = null, findSimilarClick: ((View) -> Unit)? = null, showFindSimilarClick: ((String?) -> Unit)? = null,deleteHistoryClick :((String)->Unit)? = null) {
        // The mapped entity supplies productId and reviewAvgRating. The raw info is still used for
        // item_id, is_selected and productTagsV2.
        val itemEntity = RecommendProductPresenter().mapperItem(info)

        // The rest of this method still runs after this call, on the same child views looked up by
        // id below.
        if (itemView is RecentlyViewedProductItemView) {
            (itemView as RecentlyViewedProductItemView).bindProduct(itemEntity, fastAddToCart, findSimilarClick, showFindSimilarClick, deleteHistoryClick)
        }

        val ivAddToCart = itemView.findViewById<LitbIconView>(com.miniinthebox.android.R.id.ivAddToCart)
        val ivShowFindSimilar = itemView.findViewById<AppCompatImageView>(R.id.ivShowFindSimilar)
        val clFindSimilar = itemView.findViewById<ConstraintLayout>(com.miniinthebox.android.R.id.clFindSimilar)
        val tvFindSimilar = itemView.findViewById<TextView>(com.miniinthebox.android.R.id.tvFindSimilar)
        val tvDelete = itemView.findViewById<TextView>(R.id.tvDelete)
        val llRating = itemView.findViewById<LinearLayout>(com.miniinthebox.android.R.id.llRating)
        val emptyView = itemView.findViewById<View>(com.miniinthebox.android.R.id.emptyView)
        val rating = itemView.findViewById<AppCompatRatingBar>(com.miniinthebox.android.R.id.rating)
        val ratingDesc = itemView.findViewById<AppCompatTextView>(com.miniinthebox.android.R.id.ratingDesc)
        val cbShow = itemView.findViewById<CheckBox>(com.miniinthebox.android.R.id.radioButton)
        val llTip = itemView.findViewById<LinearLayout>(R.id.llTip)
        val tvTip = itemView.findViewById<TextView>(com.miniinthebox.android.R.id.tvTip)
        val btOk = itemView.findViewById<TextView>(com.miniinthebox.android.R.id.btOk)
        val ivOptBg = itemView.findViewById<AppCompatImageView>(R.id.ivOptBg)
        val viewBg = itemView.findViewById<View>(R.id.viewBg)
        val orignialPrice = itemView.findViewById<TextView>(com.miniinthebox.android.R.id.tvProductOriginalPrice)

        ivAddToCart.setIcon(R.string.icon_favorite_add_cart)
        // The edit-mode block further down sets this visibility again, so that block decides the
        // final state.
        ivAddToCart.visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
        ivAddToCart.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                if (v != null) {
                    fastAddToCart?.invoke(itemEntity.productId.toString(), v)
                }
            }
        })


        // The guide tip is shown only once, on the first item of the favourites list
        if (position + 1 == 1 && from == "favourite"){
            // The stored flag defaults to true when it has never been saved, so the tip appears on
            // the first qualifying bind. Writing false right after means later binds skip it.
            if (FileUtil.loadBoolean(itemView.context, Constants.FIRST_NEW_LEAD, true)){
                llTip.visibility = View.VISIBLE
                ivOptBg.visibility = View.VISIBLE
                viewBg.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                tvTip.setText(R.string.Click_this_button_to_Find_Similar_or_Delete)
                btOk.visibility = View.VISIBLE
                FileUtil.saveBoolean(itemView.context,Constants.FIRST_NEW_LEAD,false)
            }
        }else{
            llTip.visibility = View.GONE
            ivOptBg.visibility = View.GONE
            viewBg.visibility = View.GONE
            tvTip.visibility = View.GONE
            btOk.visibility = View.GONE
        }
        // The OK button only gets a listener while the tip is actually showing.
        if (llTip.visibility == View.VISIBLE && ivOptBg.visibility == View.VISIBLE && viewBg.visibility == View.VISIBLE) {
            btOk.setOnClickListener {
                llTip.visibility = View.GONE
                ivOptBg.visibility = View.GONE
                viewBg.visibility = View.GONE
            }
        }

        llTip.setOnClickListener {
            llTip.visibility = View.GONE
            ivOptBg.visibility = View.GONE
            viewBg.visibility = View.GONE
        }

        if (isEditStatus) {
            cbShow.visibility = View.VISIBLE
            ivShowFindSimilar.visibility = View.GONE
            // Holders are recycled, so the old listener is detached first. Otherwise setChecked
            // would fire it and report this item's stored state as a user change.
            cbShow.setOnCheckedChangeListener(null)
            cbShow.setChecked(info.is_selected)
            cbShow.setOnCheckedChangeListener { _, isChecked ->
                onItemChecked(info.item_id, isChecked)
                // The callback runs before the model is updated, so it still sees the previous
                // is_selected value.
                info.is_selected = isChecked
            }
            ivAddToCart.visibility = View.GONE
        } else {
            cbShow.visibility = View.GONE
            ivAddToCart.visibility = View.VISIBLE
            ivShowFindSimilar.visibility = View.VISIBLE
            // Leaving edit mode clears any selection stored in the model.
            info.is_selected = false
            cbShow.setOnCheckedChangeListener(null)
        }

        itemView.setOnLongClickListener {
            onLongClick(info.item_id)
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            true
        }

        ivShowFindSimilar.setOnClickListener {
            showFindSimilarClick?.invoke(itemEntity.productId)
            // Each tap toggles the option panel. Opening it also hides the guide tip. The event
            // reports a one-based position, so the first row sends "1".
            if (clFindSimilar.visibility == View.VISIBLE) {
                clFindSimilar.visibility = View.GONE
                tvFindSimilar.visibility = View.GONE
                tvDelete.visibility = View.GONE
            } else {
                clFindSimilar.visibility = View.VISIBLE
                tvFindSimilar.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                llTip.visibility = View.GONE
                ivOptBg.visibility = View.GONE
                viewBg.visibility = View.GONE
            }
            ReportUtils.sendReportEvent(
                ReportUtils.creatMineFavouriteEvent((position + 1).toString(), "option", pid = itemEntity.productId.toString()),
                ECtrLogAction.CLICK
            )
        }


        tvFindSimilar.setOnClickListener { v ->
            val context = v.context
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", itemEntity.productId)
            val bundle = Bundle()
            // The extras carry "pid" plus "key": 1 for "favourite" and 2 for
            // "from_mine_favourite". Any other source gets an empty bundle.
            if (from == "favourite") {
                bundle.putInt("key", 1)
            } else if (from == "from_mine_favourite") {
                bundle.putInt("key", 2)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            ReportUtils.sendReportEvent(
                ReportUtils.creatMineFavouriteEvent((position + 1).toString(), "findsimilar", pid = itemEntity.productId.toString()),
                ECtrLogAction.CLICK
            )
        }
        tvFindSimilar.setText(R.string.find_similar)


        tvDelete.setOnClickListener {
            // Two callbacks fire: the optional one gets the product id as a string, the field
            // callback gets info.item_id.
            deleteHistoryClick?.invoke(itemEntity.productId.toString())
            onRemoveClickListener.invoke(info.item_id)
        }

        tvDelete.setText(R.string.Remove)

        // A null rating shows as "0". For example, 4.5 gives text "4.5" and a bar of 4.5, while
        // null gives "0" and a bar of 0.
        ratingDesc?.text = (itemEntity.reviewAvgRating ?: 0).toString()
        rating.rating = itemEntity.reviewAvgRating ?: 0f

        // The rating row is shown only for a rating above zero. Zero and null both hide it.
        itemEntity.reviewAvgRating?.let {
            if (it.toFloat() > 0.0f) {
                ratingDesc.visibility = View.VISIBLE
                rating.visibility = View.VISIBLE
                llRating.visibility = View.VISIBLE
            } else {
                llRating.visibility = View.GONE
            }
        } ?: run { llRating.visibility = View.GONE }


        // The empty filler view appears only when neither the rating row nor the label under the
        // name is visible.
        if (llRating.visibility != View.VISIBLE) {
            val ivBottomOfNameLabel = itemView.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)
            if (ivBottomOfNameLabel.visibility != View.VISIBLE) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
        } else {
            emptyView.visibility = View.GONE
        }
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // Outside edit mode a tap hides the guide tip and opens the product page. In edit
                // mode it clicks the checkbox instead, which toggles it and so triggers the
                // checked listener above.
                if (!isEditStatus) {
                    llTip.visibility = View.GONE
                    ivOptBg.visibility = View.GONE
                    viewBg.visibility = View.GONE
                    ProductActivity.openActivity(itemView.context, info.item_id)
                } else {
                    cbShow.performClick()
                }

                // Tracking uses the root-activity parameters when possible. Otherwise it falls
                // back to page id "0", which also covers a null view.
                if (v != null && v.context is RootActivity) {
                    TrackHooker.traceRootParam(v)
                } else {
                    TrackHooker.tracePageId(v?.context, "0")
                }
            }
        })

        ProductTagsHelper.handleProductTags(labelViews, info.productTagsV2)
    }

}
