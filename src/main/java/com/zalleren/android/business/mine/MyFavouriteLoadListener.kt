/*
 * Handles a favourites list response for MyFavouriteFragment in grid form. Each product becomes a
 * grid row or a grid invalid row depending on its stock state, and the rows are appended to the
 * fragment's adapter. A first page clears the adapter and reattaches it to the recycler view found
 * in the fragment's view. An empty result with no product rows instead adds an empty-page row and
 * starts loading recommendations. The page size then drives hasMoreFavData, hasMoreRecommendData
 * and a possible immediate second load, and isFavLoading is cleared on each success or failure
 * path.
 */
package com.zalleren.android.business.mine

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.api.LitbError
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil

class MyFavouriteLoadListener(private val loadMore: Boolean, private val fragment: MyFavouriteFragment) : RequestResultListener {
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (result is NarrowSearchResult) {
            if (!loadMore) {
                fragment.mAdapter.data.clear()
                fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = fragment.mAdapter
            }
            val data = mutableListOf<FavoriteMultiEntity>()
            result.productItems.forEach {
                if (!AppUtil.isOutofStockOrSoldOut(it)) {
                    data.add(GirdViewEntity(it))
                } else {
                    data.add(GirdInvalidViewEntity(it))
                }
            }

            if (data.isEmpty()) {
                // The empty page is added only when no EMPTY_PAGE row and no grid product row
                // exist yet.
                if (fragment.mAdapter.data.find { it.type == TYPE.EMPTY_PAGE } == null) {
                    if (fragment.mAdapter.data.find { it is GirdViewEntity || it is GirdInvalidViewEntity } == null) {
                        fragment.mAdapter.data.add(EmptyPageEntity())

                        fragment.hasMoreRecommendData = true
                        fragment.hasMoreFavData = false
                        fragment.mAdapter.notifyItemInserted(0)
                        fragment.loadRecommendProducts()

                        fragment.isFavLoading = false
                        return
                    }
                }
            }

            // Starts at the bottom row, which the new rows push down, e.g. 5 items (the last the
            // bottom row) and 3 new gives an inserted range 4..6.
            val startPos = fragment.mAdapter.itemCount - 1
            fragment.mAdapter.data.addAll(data)
            fragment.mAdapter.notifyItemRangeInserted(startPos, data.size)

            // A full first page of exactly 20 rows triggers visibility reporting on the recycler
            // view; shorter pages and later pages do not.
            if (!loadMore && data.size ==20){
               val view =fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
                view.visibleReport()
            }

            if (data.size == 0) {
                fragment.hasMoreFavData = false
                fragment.hasMoreRecommendData = true
                fragment.loadRecommendProducts()
            } else if (data.size < 10) {
                fragment.hasMoreFavData = true
                fragment.hasMoreRecommendData = false
                if (!loadMore) {
                    fragment.loadData(true)
                }
            } else {
                fragment.hasMoreFavData = true
                fragment.hasMoreRecommendData = false
            }
        }

        fragment.isFavLoading = false
    }

    override fun onFailure(litbError: LitbError?) {
        super.onFailure(litbError)

        fragment.isFavLoading = false
    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        super.onFailure(requestType, result)

        fragment.isFavLoading = false
    }
}
