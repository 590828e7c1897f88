/*
 * Drives a RecyclerView of favourites. The rows kept in data are normal, invalid, recommend,
 * recommend-title and empty-page entries, and one extra bottom row follows them that is never
 * stored in data. getItemViewType maps each position to a TYPE ordinal, onCreateViewHolder builds
 * the holder for that ordinal, and onBindViewHolder hands the adapter's callbacks and edit flag to
 * the holder and tags its view with report events. Recommend positions and the last-divider check
 * are both counted from getAllFavItem().size, so the arithmetic assumes favourite rows sit at the
 * start of data.
 */
package com.zalleren.android.business.mine

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.model.ProductInfo

class MyFavouriteAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holders copy this only when bound, so a change shows only after the rows are rebound.
     */
    var isEditStatus = false

    /**
     * Read by the bottom row when it binds; setLoading is the way to change it and optionally
     * redraw.
     */
    var isLoading: Boolean = true

    var mAddToCartClickListener: View.OnClickListener? = null

    var fastAddToCart: ((pid: String, view: View) -> Unit)? = null

    /**
     * Passed to each recommend holder when it binds.
     */
    var checkFavCallback: ((addFav: Boolean, pid: String, info: ProductInfo) -> Unit)? = null

    /**
     * Handed to normal holders as their mAddToCartClickListener; the no-op default lets holders
     * take it without a null check, as with the next three.
     */
    var mAddToCart: ((String) -> Unit) = { }

    var onItemChecked: ((pid: String, Boolean) -> Unit) = { _, _ -> }

    var onLongClick: ((pid: String) -> Unit) = { }

    var onItemRemove: ((pid: String) -> Unit) = { }

    var item: ProductItemEntity = ProductItemEntity()

    /**
     * Keeps only normal and invalid rows, in data order, and drops recommend, title and empty
     * rows. It walks all of data on every call, and a single bind can call it up to three times.
     */
    fun getAllFavItem(): List<FavoriteMultiEntity> {
        val filterList = arrayListOf<FavoriteMultiEntity>()
        data.forEach {
            if (it is NormalEntity || it is InvalidEntity) {
                filterList.add(it)
            }
        }
        return filterList
    }

    /**
     * Holds every row except the bottom one, so data.size is always the bottom row's position.
     */
    var data = arrayListOf<FavoriteMultiEntity>()

    /** Sets what the bottom row shows; force redraws it now instead of at its next bind. */
    fun setLoading(isLoading: Boolean, force: Boolean = false) {
        this.isLoading = isLoading
        // The bottom row sits just past the stored rows; with 4 rows in data it is position 4.
        if (force) notifyItemChanged(data.size)
    }

    /** Takes out the empty-page row, if there is one. */
    fun removeEmptyTypeLoading() {
        // Only the first empty-page row is found and removed.
        val index = data.indexOfFirst { it.type == TYPE.EMPTY_PAGE }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Appends rows above the bottom row. */
    fun addData(rows: Collection<FavoriteMultiEntity>) {
        val start = data.size
        data.addAll(rows)
        // With 3 rows and 2 new ones, positions 3 and 4 are inserted and the bottom row moves to
        // 5.
        notifyItemRangeInserted(start, rows.size)
    }

    /** Shows these rows in place of all others. */
    fun setNewInstance(rows: List<FavoriteMultiEntity>) {
        // ArrayList(rows) copies the list, so later changes to the caller's list do not reach the
        // adapter.
        data = ArrayList(rows)
        notifyDataSetChanged()
    }

    // One extra slot for the bottom (loading) item
    override fun getItemCount() = data.size + 1

    /**
     * With 3 stored rows, positions 0 to 2 use their entity's type and position 3 is BOTTOM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) {
            data[position].type.ordinal
        } else {
            TYPE.BOTTOM.ordinal
        }
    }

    /**
     * Joins favourite ids in row order, e.g. a normal "a" and an invalid "b" give "a,b", and no
     * favourites give an empty string. The cast holds because only those two kinds pass
     * getAllFavItem.
     */
    fun getPids(): String {
        return getAllFavItem().map {
            if (it is NormalEntity) {
                it.item.item_id
            } else {
                (it as InvalidEntity).item.item_id
            }
        }.joinToString(",")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is NormalProductViewHolder -> {
                holder.mAddToCartClickListener = mAddToCart
                holder.onItemChecked = onItemChecked
                holder.isEditStatus = isEditStatus
                holder.onLongClick = onLongClick
                // The event tag carries the id as pids and the click tag as cpid; pos is 1-based,
                // so position 0 reports "1".
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.createFavoriteEvent(
                        "favorites_list",
                        pos = (position + 1).toString(),
                        pids = (data[position] as NormalEntity).item.item_id
                    )
                )
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.createFavoriteEvent(
                        "favorites_list",
                        pos = (position + 1).toString(),
                        cpid = (data[position] as NormalEntity).item.item_id
                    )
                )
                holder.bindProduct((data[position] as NormalEntity).item)
                // Hides the divider under the last favourite row; with 5 favourites that is
                // position 4.
                if (position == getAllFavItem().size - 1) {
                    holder.itemView.findViewById<View>(R.id.divide_line).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<View>(R.id.divide_line).visibility = View.VISIBLE
                }
            }
            is InvalidProductViewHolder -> {
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.createFavoriteEvent(
                        "favorites_list",
                        pos = (position + 1).toString(),
                        pids = (data[position] as InvalidEntity).item.item_id
                    )
                )
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.createFavoriteEvent(
                        "favorites_list",
                        pos = (position + 1).toString(),
                        cpid = (data[position] as InvalidEntity).item.item_id
                    )
                )
                holder.isEditStatus = isEditStatus
                holder.onLongClick = onLongClick
                holder.onItemRemove = onItemRemove
                holder.onItemChecked = onItemChecked
                // Same last-favourite divider rule, on this layout's own divider view.
                if (position == getAllFavItem().size - 1) {
                    holder.itemView.findViewById<View>(R.id.divide_line1).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<View>(R.id.divide_line1).visibility = View.VISIBLE
                }
                holder.bindProduct((data[position] as InvalidEntity).item)
            }
            is RecommendTitleViewHolder -> {
                // Full span stretches the title across every column of a staggered grid.
                val params = holder.itemView.layoutParams
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    params.isFullSpan = true
                    holder.itemView.layoutParams = params
                }
                holder.onBind()
            }
            is EmptyPageViewHolder -> {
                // The empty-page row also spans the full width and binds no other data.
                val params = holder.itemView.layoutParams
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    params.isFullSpan = true
                    holder.itemView.layoutParams = params
                }
            }
            is RecommendViewHolder -> {
                holder.itemView.setTag(
                    R.id.clickTag,
                    ReportUtils.createFavoriteEvent(
                        "bought_together",
                        pos = (position - getAllFavItem().size).toString(),
                        cpid = (data[position] as RecommendEntity).info.productId.toString()
                    )
                )
                holder.itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.createFavoriteEvent(
                        "bought_together",
                        pos = (position - getAllFavItem().size).toString(),
                        pids = (data[position] as RecommendEntity).info.productId.toString()
                    )
                )
                // The same offset index is given to the holder along with checkFavCallback.
                holder.onBind(
                    data[position] as RecommendEntity,
                    position - getAllFavItem().size,
                    checkFavCallback
                )
            }
            is BottomViewHolder -> {
                // The bottom row spans all columns and shows loading or not from isLoading.
                val params = holder.itemView.layoutParams
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    params.isFullSpan = true
                    holder.itemView.layoutParams = params
                }
                holder.onBind(isLoading)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any ordinal not listed, BOTTOM included, gets a BottomViewHolder.
        return when (viewType) {
            TYPE.NORMAL.ordinal -> {
                NormalProductViewHolder(parent)
            }
            TYPE.INVALID.ordinal -> {
                InvalidProductViewHolder(parent)
            }
            TYPE.RECOMMEND.ordinal -> {
                RecommendViewHolder(parent)
            }
            TYPE.RECOMMEND_TITLE.ordinal -> {
                RecommendTitleViewHolder(parent)
            }
            TYPE.EMPTY_PAGE.ordinal -> {
                EmptyPageViewHolder(parent)
            }
            else -> {
                BottomViewHolder(parent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A view with no layout params yet is left untouched.
        val lp: ViewGroup.LayoutParams = holder.itemView.layoutParams ?: return

        // Recommend cards stay one column wide and get margins of 6, 6 and 10 through getDp. Every
        // other row type is set to full span here, including normal and invalid rows, whose bind
        // never sets it.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            if (holder is RecommendViewHolder) {
                lp.rightMargin = 6.getDp()
                lp.leftMargin = 6.getDp()
                lp.topMargin = 10.getDp()
                holder.itemView.layoutParams = lp
            } else {
                lp.isFullSpan = true
            }
        }
    }
}
