/*
 * Handles a favourites list response for FavouriteBActivity. Each product becomes a normal or
 * invalid row depending on whether it is out of stock or sold out, and the rows are appended to
 * the activity's adapter. A first page (loadMore false) clears the adapter and reattaches it to
 * the recycler view. An empty result with no product rows shows an empty-page row, hides the edit
 * button and switches to loading recommendations. The page size then sets hasMoreFavData and
 * hasMoreRecommendData, and every success or failure path clears isFavLoading.
 */
package com.zalleren.android.business.mine

import android.view.View
import com.zalleren.android.api.LitbError
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil

class FavouriteBLoadListener(private val loadMore: Boolean, private val activity: FavouriteBActivity) : RequestResultListener {
    companion object {
        /**
         * Used as the back button's click handler once the empty page is shown; the view argument
         * is not used.
         */
        fun finishOnClick(activity: FavouriteBActivity, v: View) {
            finishActivity(activity, v)
        }

        private fun finishActivity(activity: FavouriteBActivity, v: View) {
            activity.finish()
        }
    }


    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (result is NarrowSearchResult) {
            if (!loadMore) {
                activity.adapter.data.clear()
                activity.binding.recyclerView.adapter = activity.adapter
            }
            val data = mutableListOf<FavoriteMultiEntity>()
            result.productItems.forEach {
                if (!AppUtil.isOutofStockOrSoldOut(it)) {
                    data.add(NormalEntity(it))
                } else {
                    data.add(InvalidEntity(it))
                }
            }

            if (data.isEmpty()) {
                // Adds the empty page only when there is neither an EMPTY_PAGE row nor any product
                // row. For example, an empty later page after items were loaded falls through to
                // the normal append with zero rows.
                if (activity.adapter.data.find {
                        it.type == TYPE.EMPTY_PAGE
                    } == null) {
                    if (activity.adapter.data.find {
                            it is NormalEntity || it is InvalidEntity
                        } == null) {
                        activity.adapter.data.add(EmptyPageEntity())

                        activity.binding.ivEdit.visibility = View.GONE
                        activity.binding.leftbutton.setOnClickListener { FavouriteBLoadListener.finishOnClick(activity, it) }
                        // Favourites are exhausted, so paging moves on to recommendations, which
                        // loadRecommendProducts starts fetching.
                        activity.hasMoreRecommendData = true
                        activity.hasMoreFavData = false
                        activity.adapter.notifyItemInserted(0)
                        activity.loadRecommendProducts()

                        activity.isFavLoading = false
                        return
                    }
                }
            }

            activity.binding.ivEdit.visibility = if (activity.adapter.isEditStatus) View.GONE else View.VISIBLE
            // Starts at the bottom row, which the new rows push down, e.g. 5 items (the last the
            // bottom row) and 3 new gives an inserted range 4..6.
            val startPos = activity.adapter.getItemCount() - 1
            activity.adapter.data.addAll(data)
            activity.adapter.notifyItemRangeInserted(startPos, data.size)

            // Reached only when no empty page was added above, such as an empty page after earlier
            // items; recommendations load next.
            if (data.size == 0) {
                activity.hasMoreFavData = false
                activity.hasMoreRecommendData = true
                activity.loadRecommendProducts()
            } else if (data.size < 10) {
                activity.hasMoreFavData = true
                activity.hasMoreRecommendData = false
                if (!loadMore) {
                    activity.loadData(true)
                }
            } else {
                activity.hasMoreFavData = true
                activity.hasMoreRecommendData = false
            }
        }

        activity.isFavLoading = false
    }

    override fun onFailure(litbError: LitbError?) {
        super.onFailure(litbError)
        activity.isFavLoading = false
    }

    override fun onFailure(requestType: RequestType?, result: Any?) {
        super.onFailure(requestType, result)
        activity.isFavLoading = false
    }


}
