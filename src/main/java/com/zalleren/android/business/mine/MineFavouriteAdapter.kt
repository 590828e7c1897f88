/*
 * Feeds a RecyclerView of favourites and recommendations from the data list, plus one trailing
 * footer row that is not in the list. Each row's type ordinal picks a holder in
 * onCreateViewHolder. onBindViewHolder then casts the row to its entity, hands the adapter's
 * callback fields to the holder and sets analytics tags. The fields are plain vars that never
 * notify, so the owner changes data or flags and then calls the notify methods itself.
 * findSimilarId is shared between bound rows: a product holder's callback replaces it only after
 * hideAll has re-bound the row holding the old id.
 */
package com.zalleren.android.business.mine

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.AppUtil

class MineFavouriteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row list. Assigning or mutating it triggers no refresh, so the owner must notify afterwards.
     * Positions past its end map to the footer.
     */
    var data: ArrayList<FavoriteMultiEntity> = ArrayList()
    var onItemChecked: (String, Boolean) -> Unit = { _, _ -> }
    var onLongClick: (String) -> Unit = {}
    var onItemRemove: (String) -> Unit = {}
    var onClickLogin: () -> Unit = {}
    /**
     * Passed as is, null included, only to RecommendViewHolder.onBind.
     */
    var checkFavCallback: ((isFav: Boolean, itemId: String, entity: ProductInfo?) -> Unit)? =
        null
    var onRemoveClickListener: (String) -> Unit = {}
    var isEditStatus = false
    /**
     * Read only when the footer binds, so after changing it the footer at position data.size must
     * be re-bound for the change to show.
     */
    var isLoading = true
    var fastAddToCart: ((productId: String, view: View?, from: String) -> Unit)? = null
    /**
     * Item id of the product row whose find-similar state is current, or null; set from a product
     * holder's callback and matched in hideAll.
     */
    var findSimilarId: String? = null
    var item = ProductItemEntity()

    /**
     * Keeps favourite rows, valid or invalid, in list order. Its size is the offset that turns an
     * adapter position into an index among recommendations.
     */
    fun getAllFavItem(): List<FavoriteMultiEntity> {
        return data.filter { entity ->
            entity is GirdViewEntity || entity is GirdInvalidViewEntity
        }
    }

    /**
     * Re-binds only the GirdViewEntity row whose item_id equals findSimilarId. With a null id or
     * no match, nothing is notified. It has to run before findSimilarId changes, because it looks
     * up the old id.
     */
    fun hideAll() {
        data.forEachIndexed { index, entity ->
            if (entity is GirdViewEntity) {
                if (findSimilarId == entity.item.item_id) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The extra one is the footer: with an empty list the count is 1 and only the footer shows.
     */
    override fun getItemCount() = data.size + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 rows, positions 0 to 2 return their entity's type ordinal and position 3 returns
        // BOTTOM's, which reaches the else branch of onCreateViewHolder.
        return if (position < data.size) data[position].type.ordinal else TYPE.BOTTOM.ordinal
    }

    /**
     * Each branch casts data[position] to the class its holder's type implies, so a row's type and
     * class must agree or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GridProductViewHolder -> {
                holder.onItemChecked = onItemChecked
                holder.onLongClick = onLongClick
                holder.onRemoveClickListener = onRemoveClickListener
                /* 埋点 */
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.creatMineFavouriteEvent(
                        pos = (position + 1).toString(),
                        entity = "product",
                        pids = (data[position] as GirdViewEntity).item.item_id
                    )
                )
                // The click tag puts the id in cpid with empty pids, while the exposure tag above
                // puts it in pids; both use a 1-based pos, so position 0 reports "1".
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.creatMineFavouriteEvent(
                        pos = (position + 1).toString(),
                        entity = "product",
                        cpid = (data[position] as GirdViewEntity).item.item_id,
                        pids = ""
                    )
                )
                // Wraps fastAddToCart so each call passes this row's 1-based position as from;
                // while fastAddToCart is null the tap does nothing.
                holder.bindProduct(
                    (data[position] as GirdViewEntity).item,
                    { productId: String, view: View? ->
                        fastAddToCart?.invoke(productId, view, (position + 1).toString())
                    },
                    null,
                    {
                        // Only a new id swaps state: hideAll re-binds the row with the old id,
                        // then the new id is stored; repeating the same id changes nothing.
                        if (findSimilarId != it) {
                            hideAll()
                            findSimilarId = it
                        }
                    },
                    null
                )
            }
            is GridInvaildProductViewHolder -> {
                holder.onLongClick = onLongClick
                holder.onItemRemove = onItemRemove
                holder.onItemChecked = onItemChecked
                holder.onRemoveClickListener = onRemoveClickListener

                /* 埋点 */
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.creatMineFavouriteEvent(
                        pos = (position + 1).toString(),
                        entity = "product",
                        pids = (data[position] as GirdInvalidViewEntity).item.item_id
                    )
                )
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.creatMineFavouriteEvent(
                        pos = (position + 1).toString(),
                        entity = "product",
                        cpid = (data[position] as GirdInvalidViewEntity).item.item_id,
                        pids = ""
                    )
                )
                // Invalid rows get no cart or find-similar callbacks, only the four callbacks
                // assigned above.
                holder.bindProduct((data[position] as GirdInvalidViewEntity).item)
            }

            is MineFavouriteEmptyViewHolder -> {
                // The empty-state row spans every column only under a staggered grid; other layout
                // params are left as they are.
                holder.itemView.layoutParams?.let {
                    if (it is StaggeredGridLayoutManager.LayoutParams) {
                        it.isFullSpan = true
                        holder.itemView.layoutParams = it
                    }
                }
                // Login is read at each bind, so switching between the sign-in prompt and the
                // empty message needs this row to be re-bound.
                val isLogin = AppUtil.isLogin(AppUtil.getAppContext())
                if (!isLogin) {
                    holder.itemView.findViewById<LinearLayout>(R.id.llEmpty).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvSignIn).text =
                        holder.itemView.resources?.getString(R.string.Sign_In_Mine)
                    holder.itemView.findViewById<TextView>(R.id.tvEmpty).text =
                        holder.itemView.resources?.getString(R.string.to_view_your_favorites)
                    holder.itemView.findViewById<TextView>(R.id.tvSignIn).setOnClickListener {
                        onClickLogin()
                    }
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvFavourite).text =
                        holder.itemView.resources?.getString(R.string.Your_favorites_are_empty)
                }
            }
            is MineRecommendTitleViewHolder -> {
                holder.itemView.layoutParams?.let {
                    if (it is StaggeredGridLayoutManager.LayoutParams) {
                        it.isFullSpan = true
                        holder.itemView.layoutParams = it
                    }
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvRecommendTitle).text =
                    holder.itemView.resources?.getString(R.string.Recommendations)
            }

            is RecommendViewHolder -> {
                // The index is position minus the favourite count: with 4 favourite rows and a
                // title at 4, the row at 5 gets 1. getAllFavItem filters the whole list on every
                // such bind.
                holder.onBind((data[position] as RecommendEntity), position - getAllFavItem().size, checkFavCallback)
            }

            is BottomViewHolder -> {
                holder.itemView.layoutParams?.let {
                    if (it is StaggeredGridLayoutManager.LayoutParams) {
                        it.isFullSpan = true
                        holder.itemView.layoutParams = it
                    }
                }
                holder.onBind(isLoading)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Product and recommendation holders get trace area names that separate favourites from
        // recommendations; empty, title and footer holders get none.
        return when (viewType) {
            TYPE.GRID.ordinal -> {
                GridProductViewHolder(
                    RecentlyViewedProductItemView(parent.context),
                    "from_mine_favourite"
                ).also {
                    TrackHooker.setTraceAreaParam(it.itemView, "myfavorites")
                }
            }
            TYPE.GRIDINVALID.ordinal -> {
                GridInvaildProductViewHolder(parent).also {
                    TrackHooker.setTraceAreaParam(it.itemView, "myfavorites")
                }
            }
            TYPE.EMPTY_PAGE.ordinal -> {
                MineFavouriteEmptyViewHolder(parent)
            }
            TYPE.RECOMMEND.ordinal -> {
                RecommendViewHolder(parent).also {
                    TrackHooker.setTraceAreaParam(it.itemView, "recommendation")
                }
            }
            TYPE.RECOMMEND_TITLE.ordinal -> {
                MineRecommendTitleViewHolder(parent)
            }
            else -> {
                // Any view type not matched above, BOTTOM included, becomes the footer.
                BottomViewHolder(parent)
            }
        }
    }

    /**
     * Runs each time a holder enters the window, so recycled views get margins again: 5dp on each
     * side and 9dp on top for grid and recommendation cells, full span for the rest.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams?.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                if (holder is GridProductViewHolder || holder is GridInvaildProductViewHolder || holder is RecommendViewHolder) {
                    it.rightMargin = getDp(5)
                    it.leftMargin = getDp(5)
                    it.topMargin = getDp(9)
                    holder.itemView.layoutParams = it
                } else {
                    it.isFullSpan = true
                }
            }
        }
    }
}
