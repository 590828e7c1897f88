/*
 * Shows the account tab's favourites in a two-column grid, 20 per request, and then
 * recommendations after them. onViewCreated sets up the adapter callbacks, the span sizes and
 * paging on scroll. A signed-in user starts with favourites page 1; anyone else gets an empty-page
 * row and recommendations. Favourites replies go to MyFavouriteLoadListener along with the
 * loadMore flag. The paging flags are public, so code outside the class can read and set them.
 */
package com.zalleren.android.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.databinding.FragmentMineFavouriteBinding
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.request.v2.RecommendRequest
import com.zalleren.android.util.AppUtil

/**
 * The account tab's favourites page: the favourites in a two-column grid, page by page, then
 * recommendations below them (only recommendations when there are no favourites).
 */
class MyFavouriteFragment : Fragment() {

    /**
     * Its data list is edited directly here, and each change is followed by a notify call.
     */
    val mAdapter = MineFavouriteAdapter()
    var hasMoreFavData = true
    var hasMoreRecommendData = true
    var isFavLoading = false
    private var isRecommendLoading = false
    /**
     * Zero until the first load; loadData(false) sets it to 1, and each load-more adds one.
     */
    private var page = 0
    private val recommendRequest by lazy { RecommendRequest() }

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Sent as one comma-joined field list with each favourites request.
         */
        private val FIELDS = listOf(
            "item_id", "item_img_shape", "item_status", "currency", "sale_price", "original_price",
            "favorite_times", "specialPromotionIcons", "display_text", "item_name", "item_images_info",
            "is_cash_on_delivery", "is_made_to_order", "item_imgs_small"
        )

        fun newInstance() = MyFavouriteFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMineFavouriteBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.fastAddToCart = MyFavouriteAddToCartClick(this)
        mAdapter.onClickLogin = { LoginHelper.login(activity) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = GridLayoutManager(context, 2)
        // Only products take one column; the empty page, titles and the bottom row take both.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (mAdapter.getItemViewType(position)) {
                // Product rows take one of the two columns, and every other row type takes the
                // full width of 2.
                TYPE.GRID.ordinal, TYPE.GRIDINVALID.ordinal, TYPE.RECOMMEND.ordinal -> 1
                else -> 2
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Four rows before the end the next page comes: favourites first, then
                // recommendations.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 4) {
                    // Recommendations load only once favourites are not loading and there are no
                    // more of them, or the user is signed out.
                    if (!isFavLoading && hasMoreFavData && AppUtil.isLogin()) {
                        loadData(true)
                    } else if (!isRecommendLoading && hasMoreRecommendData) {
                        loadRecommendProducts()
                    }
                }
            }
        })
        if (AppUtil.isLogin()) {
            loadData(false)
        } else {
            // A signed-out user has no favourites, so the empty-page row goes first and the
            // recommendations follow it.
            mAdapter.data.add(EmptyPageEntity())
            loadRecommendProducts()
        }
    }

    fun loadData(loadMore: Boolean) {
        isFavLoading = true
        // A fresh load starts again at page 1; a load-more asks for the next page.
        page = if (loadMore) page + 1 else 1
        FavoritesGetRequest(MyFavouriteLoadListener(loadMore, this))
            .get(page, PAGE_SIZE, FIELDS.joinToString(","), false)
    }

    fun loadRecommendProducts() {
        isRecommendLoading = true
        recommendRequest.fetchRecommendList(success = {
            if (it.isNotEmpty()) {
                // A full page of 20 means more may follow, while a page of 13 ends it; an empty
                // reply leaves the flag unchanged, so a later scroll asks again.
                hasMoreRecommendData = it.size == PAGE_SIZE
                addRecommendations(it)
            }
            isRecommendLoading = false
        }) {
            // On failure only the loading flag is cleared, so a later scroll can try again.
            isRecommendLoading = false
        }
    }

    private fun addRecommendations(recommendList: List<HomeProductEntity>) {
        // Taken before the title is added, so the inserted range also covers the title: with 5
        // rows, a title and 20 products, 21 rows are inserted from position 5.
        val start = mAdapter.data.size
        // The title is added only once, however many pages follow.
        if (mAdapter.data.none { it is RecommendTitleEntity }) {
            mAdapter.data.add(RecommendTitleEntity())
        }
        mAdapter.data.addAll(recommendList.map { RecommendEntity(it) })
        mAdapter.notifyItemRangeInserted(start, mAdapter.data.size - start)
    }

    /** Add to cart from a favourite: the product's options open over the page. */
    fun fetchAddToCartInfo(productId: String) {
        val intent = Intent(context, SkuContentActivity::class.java)
        intent.putExtra("extra_show_go_to_cart_selection_dialog", true)
        intent.putExtra("productId", productId)
        // Set before the start, so the options screen carries the "Favorite" section.
        SkuContentActivity.setTrackSection("Favorite")
        startActivity(intent)
    }

    fun hideAll() {
        mAdapter.hideAll()
    }

    fun scrollToTop() {
        // Does nothing when the view is gone.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }
}
