/*
 * Shows the user's favourite products in a two-column grid and appends recommended products below
 * them once the favourites run out or the list is empty. A logged-in user's favourites come from
 * the server in pages of 20, and a guest's come from LocalFavorites. loadData fills adapter.data.
 * addEmptyPage and loadRecommendProducts fill in the empty-page row and the recommendation rows,
 * and the scroll listener asks for the next page. Edit mode, selection (mSelectList), deletion and
 * resetStatus all work on the same adapter.data. Favourite changes made elsewhere arrive by
 * broadcast or by the base-class callbacks, and all of them go through removeFavChange.
 */
package com.zalleren.android.business.mine

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavActionEvent
import com.zalleren.android.base.impl.FavActionType
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.base.impl.FavLiveData
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.cart.vm.CartViewModelFactory
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductDetailViewModelFactory
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.databinding.ActivityFavouriteBBinding
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.request.v2.RecommendRequest
import com.zalleren.android.ui.fragment.MyFavoritesFragment
import com.zalleren.android.ui.view.AlertDialog
import com.zalleren.android.util.AddCartUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.util.refreshCartNum
import org.greenrobot.eventbus.EventBus

/**
 * Open so it can be subclassed. Everything runs on the main thread through view callbacks and
 * request listeners. The fields below are the shared state that those callbacks read and change.
 */
open class FavouriteBActivity: FavBaseActivityV2() {


    /**
     * Assigned in onCreate before initView. Any method that touches binding before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivityFavouriteBBinding
    /**
     * Set to true when a favourites request starts and back to false in either callback. The
     * scroll listener checks it so that only one favourites request runs at a time.
     */
    var isFavLoading = false
    /**
     * Stays true from a recommendation request until its success or failure callback. The scroll
     * listener checks it to avoid asking for recommendations twice at once.
     */
    var isRecommendLoading = false
    /**
     * Read from the "from" extra in onCreate. When it equals "FROM_CART", the cart icon finishes
     * this screen instead of opening another cart screen.
     */
    var from: String? = null

    /**
     * Holds the page index passed as the first argument of request.get. A fresh load sets it to 1
     * and each load-more raises it by one, so the third load-more after a fresh load asks for page
     * 4.
     */
    var pageSize = 0
    /**
     * Its data list mixes favourite rows (NormalEntity, InvalidEntity), at most one empty-page
     * row, a recommendation title and recommendation rows. Every method here edits that list
     * directly and then notifies the adapter.
     */
    val adapter = MyFavouriteAdapter()

    /**
     * Joined in this order with commas into the fields argument of every favourites request.
     */
    var FIELDS = arrayOf(
        "item_id",
        "item_img_shape",
        "item_status",
        "currency",
        "sale_price",
        "original_price",
        "favorite_times",
        "specialPromotionIcons",
        "display_text",
        "item_name",
        "item_images_info",
        "is_cash_on_delivery",
        "is_made_to_order",
        "item_imgs_small"
    )

    /**
     * Created on the first recommendation load and reused for all later loads.
     */
    private val recommendRequest: RecommendRequest by lazy {
        RecommendRequest()
    }

    /**
     * True while the last favourites page came back full (20 items). A shorter page, such as 13
     * items, sets it to false. That stops favourites paging and lets recommendations load on
     * scroll and after leaving edit mode.
     */
    var hasMoreFavData = true
    /**
     * When this is true, the next "favourite added" notification only clears the flag. The list is
     * not reloaded.
     */
    var isCurrentPageClickFav = false

    /**
     * Ids of the selected favourite rows, in the order they were selected. The delete request, the
     * delete report and getDeleteItemsPos all read this list.
     */
    var mSelectList = arrayListOf<String>()


    companion object {
        // If context is null, nothing starts. The "from" value arrives in onCreate through the
        // "from" extra.
        fun openFavouriteActivity(from: String, context: Context?) {
            val extras = bundleOf("from" to from)
            val intent = Intent(context, FavouriteBActivity::class.java).putExtras(extras)
            context?.startActivity(intent)
        }
    }

    /**
     * Loads a favourites page. With isLoadMore false it fetches page 1 and replaces the list. With
     * true it fetches the next page and appends it.
     */
    fun loadData(isLoadMore: Boolean) {
        isFavLoading = true
        val request = FavoritesGetRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A result that is not an ArrayList, including null, becomes an empty list, so a
                // bad result is handled like an empty page.
                val favourList = (result as? ArrayList<FavoriteMultiEntity>?) ?: arrayListOf()
                if (isLoadMore) {
                    addEmptyPage()
                    // Only a full page of 20 means more may follow. This matches the page size
                    // passed to request.get.
                    hasMoreFavData = favourList.size == 20
                    adapter.run {
                        this.setLoading(hasMoreFavData, true)
                        removeEmptyTypeLoading()
                        addData(favourList)
                    }
                    // The last favourites page has arrived, so recommendations are appended below
                    // it.
                    if (!hasMoreFavData) {
                        loadRecommendProducts()
                    }
                } else {
                    // A refresh replaces every row, including earlier recommendation rows.
                    // addEmptyPage then adds the empty-page row and requests recommendations only
                    // when this first page held no favourites.
                    hasMoreFavData = favourList.size == 20
                    adapter.setNewInstance(favourList)
                    addEmptyPage()
                }
                isFavLoading = false
            }

            // isFavLoading is cleared first so that scrolling can trigger another request. If the
            // first page fails, recommendations are still requested, so the screen is not left
            // blank.
            override fun onFailure(type: RequestType?, result: Any?) {
                isFavLoading = false
                if (isLoadMore) {
                    adapter.setLoading(false, force = true)
                } else {
                    loadRecommendProducts()
                }
            }
        })

        // With the current FIELDS this builds "item_id,item_img_shape,...,item_imgs_small", with
        // no trailing comma.
        val sb = StringBuilder(FIELDS.size)
        sb.append(FIELDS[0])
        for (i in 1 until FIELDS.size) {
            sb.append(",").append(FIELDS[i])
        }
        val fields = sb.toString()
        if (isLoadMore) {
            pageSize += 1
        } else {
            pageSize = 1
        }
        // The page size of 20 here must stay equal to the 20 used in the full-page checks above.
        request.get(pageSize, 20, fields, true)
    }

    /**
     * Acts only when no favourite row is left and no empty-page row exists yet. Repeated calls
     * therefore insert at most one empty row and send one recommendation request. It also hides
     * the edit icon, because there is nothing to edit.
     */
    fun addEmptyPage() {
        val any = adapter.data.find {
            it is NormalEntity || it is InvalidEntity
        }
        if(any == null){
            var emptyPage = adapter.data.find {
                it.type == TYPE.EMPTY_PAGE
            }
            if (emptyPage == null) {
                binding.ivEdit.visibility = View.GONE
                adapter.run {
                    // An anonymous row that only reports its type. It goes at position 0 so that
                    // it sits above any recommendation rows.
                    data.add(0, object : FavoriteMultiEntity {
                        override val type: TYPE
                            get() = TYPE.EMPTY_PAGE
                    })
                    notifyItemInserted(0)
                }
                // With no favourites to page through, recommendations are requested straight away
                // so the empty screen gets content.
                loadRecommendProducts()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun loadRecommendProducts() {
        // In edit mode no recommendations are added, so the list holds only rows that can be
        // selected. The cancel handler and onBackPressed request them again on leaving edit mode.
        if (adapter.isEditStatus) return
        isRecommendLoading = true
        recommendRequest.fetchRecommendList(success = {
             if (it.size > 0) {
                // As with favourites, only a full batch of 20 counts as "may have more".
                hasMoreRecommendData = it.size==20
                adapter.setLoading(hasMoreRecommendData)
                loadRecommendData(it)
            }
            isRecommendLoading = false
        }) {
            isRecommendLoading = false
        }
    }

    /**
     * Cleared only after a recommendation answer with fewer than 20 items. Once false, the scroll
     * listener stops asking for recommendations.
     */
    var hasMoreRecommendData = true
    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecommendData(recommendList: List<HomeProductEntity>) {
        // Only used to test whether a title row exists, so each list keeps a single title above
        // the first batch.
        var titlePosition = adapter.data.indexOfLast { it is RecommendTitleEntity }
        // positionStart is the bottom row's position before the new rows (the title, if it is
        // added now, and the recommendations) are inserted above it.
        var positionStart = adapter.data.size
        //如果列表中没有标题，添加一个标题
        if(titlePosition<0){
            // Example: with 5 rows and no title, the title goes at index 5 and 20 recommendations
            // at 6..25. The insert below then notifies the range starting at 5 with count 21.
            adapter.data.add(RecommendTitleEntity())
        }
        val list = recommendList.map { RecommendEntity(it) }.toMutableList()
        adapter.run {
            data.addAll(list)
            notifyItemRangeInserted(positionStart, data.size - positionStart)
        }
    }

    /**
     * Registered once from initView, after the GridLayoutManager is set. The casts below rely on
     * that layout manager.
     */
    private fun listScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val height = AppUtil.getScreenHeight()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition =
                    (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                val childCount = recyclerView.childCount
                val itemCount = (recyclerView.layoutManager as GridLayoutManager).itemCount
                // Only scrolling down can trigger loading. Favorites pages take priority, and
                // recommendations are requested only when no favorites page is loading and, for a
                // logged-in user, none is left to load.
                if (dy > 0) {
                    // 距离底部还剩 4 个条目时提前加载下一页
                    if (firstVisiblePosition + childCount >= itemCount - 4) {
                        // Guests never page favourites from the server, because their list comes
                        // whole from LocalFavorites. For them only the recommendation branch
                        // applies.
                        if (!isFavLoading && hasMoreFavData && AppUtil.isLogin(this@FavouriteBActivity)) {
                            loadData(true)
                        } else if (!isFavLoading && !isRecommendLoading && hasMoreRecommendData) {
                            loadRecommendProducts()
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        binding.tvDelete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setDialogMessage(getString(R.string.Remove_these_items))
            builder.setPositiveBut(
                getString(R.string.Remove)
            ) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFavoriteEvent("favorites_delete", null, getDeleteItemsPos(), mSelectList.joinToString(","))
                    , ECtrLogAction.CLICK
                )
                favoritesRemove()
            }
            builder.setNegativeBut(getString(R.string.Cancel), null)
            val aletDialog: AlertDialog = builder.create()
            aletDialog.show()
        }
        binding.ivEdit.setOnClickListener {
            binding.tvCancel.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
            binding.ivToCart.visibility = View.GONE
            adapter.isEditStatus = true
            binding.rlBottom.visibility = View.VISIBLE
            adapter.data.removeAll(adapter.data.filter {
                it.type == TYPE.RECOMMEND_TITLE || it.type == TYPE.RECOMMEND
            }.toSet())
            adapter.notifyDataSetChanged()
        }
        binding.tvCancel.setOnClickListener {
            binding.tvCancel.visibility = View.GONE
            binding.ivEdit.visibility = View.VISIBLE
            binding.ivToCart.visibility = View.VISIBLE
            adapter.isEditStatus = false
            binding.rlBottom.visibility = View.GONE
            binding.cbSelectAll.isChecked = false
            mSelectList.clear()
            binding.tvDelete.isEnabled = false
            adapter.notifyDataSetChanged()

            if (!hasMoreFavData) {// 收藏已全部加载时展示推品
                loadRecommendProducts()
            }
        }
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this.selectAll()
            } else {
                this.unSelectAll()
            }
            binding.tvDelete.isEnabled = mSelectList.size != 0
        }
        binding.ivCart.setOnClickListener {
            startActivity(Intent(this, CartActivityV2::class.java))
        }

        // Rows changed in place, such as a toggled check box, redraw without the change
        // cross-fade.
        val itemAnimator =  binding.recyclerView.itemAnimator
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        itemAnimator?.changeDuration = 0

        // Two spans. getSpanSize below puts two recommendation rows side by side and gives every
        // other row the full width.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView?.layoutManager as? GridLayoutManager)?.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull keeps a position outside data from throwing; such a position gets the
                // full width.
                return when (adapter.data.getOrNull(position)) {
                    is RecommendEntity -> 1
                    else -> 2
                }
            }
        }
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.let {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        listScrollListener()

        binding.leftbutton.setOnClickListener {
            finish()
        }

        binding.ivCart.setIcon(R.string.icon_cart_fat)

        // The report's positions and ids are read before favoritesRemove, because the guest path
        // removes the rows and clears mSelectList synchronously. Unchecking select-all afterwards
        // also clears every row's selected flag.
        binding.tvDelete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setDialogMessage(getString(R.string.Remove_these_items))
            builder.setPositiveBut(
                getString(R.string.Remove)
            ) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createFavoriteEvent("favorites_delete", null, getDeleteItemsPos(), mSelectList.joinToString(","))
                    , ECtrLogAction.CLICK
                )
                favoritesRemove()
                binding.cbSelectAll.isChecked = false
            }
            builder.setNegativeBut(getString(R.string.Cancel), null)
            val aletDialog: AlertDialog = builder.create()
            aletDialog.show()
        }
        // Entering edit mode removes the recommendation title and recommendation rows, so only
        // favourites can be selected. The edit icon and cart shortcut are hidden and the bottom
        // delete bar is shown.
        binding.ivEdit.setOnClickListener {
            binding.tvCancel.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
            binding.ivToCart.visibility = View.GONE
            adapter.isEditStatus = true
            binding.rlBottom.visibility = View.VISIBLE
            adapter.data.removeAll(adapter.data.filter {
                it.type == TYPE.RECOMMEND_TITLE || it.type == TYPE.RECOMMEND
            }.toSet())
            adapter.notifyDataSetChanged()
        }
        // Leaving edit mode unchecks select-all, clears the selection and disables delete. If
        // favourites are exhausted, it requests recommendations again to replace the rows removed
        // on entry.
        binding.tvCancel.setOnClickListener {
            binding.tvCancel.visibility = View.GONE
            binding.ivEdit.visibility = View.VISIBLE
            binding.ivToCart.visibility = View.VISIBLE
            adapter.isEditStatus = false
            binding.rlBottom.visibility = View.GONE
            binding.cbSelectAll.isChecked = false
            mSelectList.clear()
            binding.tvDelete.isEnabled = false
            adapter.notifyDataSetChanged()

            if (!hasMoreFavData) {// 收藏已全部加载时展示推品
                loadRecommendProducts()
            }
        }
        // Also fires when isChecked is set in code, for example by onItemChecked or the delete
        // handler. The selection then follows the check box, and delete stays enabled only while
        // something is selected.
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this.selectAll()
            } else {
                this.unSelectAll()
            }
            binding.tvDelete.isEnabled = mSelectList.size != 0
        }
        // Coming from the cart, finishing returns to that cart instead of stacking a second one.
        binding.ivCart.setOnClickListener {
            if (from == "FROM_CART") {
                finish()
            } else {
                startActivity(Intent(this, CartActivityV2::class.java))
            }
        }

        // Both a row's remove action and a long press go through removeItem, which shows a confirm
        // dialog only outside edit mode.
        adapter.onItemRemove = {
            removeItem(it)
        }

        adapter.onLongClick = {
            removeItem(it)
        }

        // addToCartClickListener is a property initialised at construction, so it is already set
        // when onCreate calls initView.
        adapter.mAddToCartClickListener = addToCartClickListener

        // Opens the quick add-to-cart sheet for the product id. A successful add calls
        // onAddCartSuccess with the result.
        adapter.mAddToCart = {
            QuickAddCartWrapper(this).openQuickAddCartFragment(
                ProductDetailGetParams(
                    productId = it,
                    from = SkuBottomFrom.QuickCart
                ),
                callback = ::onAddCartSuccess
            )
        }

        // Keeps mSelectList free of duplicates. When every favourite row is selected (for example,
        // checking the third of 3 rows gives 3 == 3), select-all is checked, and its listener
        // rebuilds the list through selectAll.
        adapter.onItemChecked = { id, isChecked ->
            if (isChecked) {
                if (!mSelectList.contains(id)) {
                    mSelectList.add(id)
                }
            } else {
                if (mSelectList.contains(id)) {
                    mSelectList.remove(id)
                }
            }
            val selectSize = mSelectList.size
            val totalSize = adapter.data.filter {
                (it is NormalEntity) || (it is InvalidEntity)
            }.size
            if (selectSize == totalSize) {
                binding.cbSelectAll.isChecked = true
            }
            binding.tvDelete.isEnabled = mSelectList.size != 0
        }

        // Posts the negated isCheck value, paired with the item, to the product view model's
        // favourite event.
        adapter.checkFavCallback = { isCheck, item, _ ->
            productViewModel.productFavoriteEvent.value = !isCheck to item
        }

        productViewModel.productFavoriteResource.observe(this) { }

        // Keeps the cover image view drawn above the list. It shows whatever image
        // SkuImageLiveData emits while this activity is at least started.
        binding.ivProductCovers.bringToFront()
        SkuImageLiveData.getInstance().observe(this) {
            binding.ivProductCovers.loadImage(this, it)
        }
    }

    /**
     * The clicked view's tag must be a ProductInfo, otherwise the cast throws. An empty item_id
     * does nothing. Otherwise it opens the SKU screen with this page's screenName and logs
     * "sku/<name>_<id>?page=MyFavoritesFragment".
     */
    private val addToCartClickListener: View.OnClickListener = View.OnClickListener { view ->
        val item = view.tag as ProductInfo
        if (!TextUtils.isEmpty(item.item_id)) {
            val intent = Intent(this, SkuContentActivity::class.java)
            intent.putExtra("extra_show_go_to_cart_selection_dialog", true)
            intent.putExtra("success_add_tips_mode", 2)
            intent.putExtra("productId", item.item_id)
            intent.putExtra("from_page_name", screenName())
            SkuContentActivity.setTrackSection("Favorite")
            startActivity(intent)
            JupiterLogUtil.getInstance().sendMsgJupiterLog(
                "sku/%s_%s?page=%s",
                item.item_name, item.item_id,
                "MyFavoritesFragment"
            )
        }
    }

    /**
     * Clears the selected flag on every favourite row and empties mSelectList, then redraws all
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun unSelectAll() {
        adapter.data.forEach {
            if (it is NormalEntity) {
                it.item.is_selected = false
            }
            if (it is InvalidEntity) {
                it.item.is_selected = false
            }
        }
        mSelectList.clear()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        adapter.data.forEach {
            if (it is NormalEntity) {
                it.item.is_selected = true
            }
            if (it is InvalidEntity) {
                it.item.is_selected = true
            }
        }
        // mSelectList is rebuilt from the rows, so ids already checked one by one are not added
        // twice. The list is joined as-is into the delete request and the report.
        mSelectList.clear()
        adapter.data.filterIsInstance<NormalEntity>().forEach {
            mSelectList.add(it.item.item_id)
        }
        adapter.data.filterIsInstance<InvalidEntity>().forEach {
            mSelectList.add(it.item.item_id)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A visible tvCancel means edit mode. Back then leaves edit mode, as the cancel button does,
     * instead of closing the screen.
     */
    override fun onBackPressed() {
        if(binding.tvCancel.visibility == View.GONE) {
            finish()
        }else {
            binding.tvCancel.visibility = View.GONE
            binding.ivEdit.visibility = View.VISIBLE
            binding.ivToCart.visibility = View.VISIBLE
            adapter.isEditStatus = false
            binding.rlBottom.visibility = View.GONE
            binding.cbSelectAll.isChecked = false
            mSelectList.clear()
            binding.tvDelete.isEnabled = false

            adapter.notifyDataSetChanged()
            if (!hasMoreFavData) {// 收藏已全部加载时展示推品
                loadRecommendProducts()
            }
        }
    }

    /**
     * Both actions carry the product id in REMOVE_FAVOURITE_PID. A missing extra reaches
     * removeFavChange as null and matches no row.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                MyFavoritesFragment.REMOVE_FAVOURITE -> removeFavChange(
                    true,
                    intent.getStringExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID)
                )

                MyFavoritesFragment.UPDATE_FAVOURITE -> removeFavChange(
                    false,
                    intent.getStringExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID)
                )
            }
        }
    }

    /**
     * Favourite removals and additions reported through the base class go through the same path as
     * the broadcasts.
     */
    override fun fetchRemoveFav(pid: String) {
        removeFavChange(true, pid)
    }

    override fun fetchAddFav(pid: String) {
        removeFavChange(false, pid)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. The receiver is therefore live for the
     * whole lifetime of the activity.
     */
    fun setBroadcast() {
        // 移除或添加收藏的广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction(MyFavoritesFragment.REMOVE_FAVOURITE)
        intentFilter.addAction(MyFavoritesFragment.UPDATE_FAVOURITE)
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(mBroadcastReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mBroadcastReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initView, and initView must run before any load, because loads
        // write to the adapter and to views.
        binding = ActivityFavouriteBBinding.inflate(layoutInflater)
        setContentView(binding.root)
        from = intent.getStringExtra("from")
        initView()
        setBroadcast()
        // A logged-in user loads page 1 from the server. A guest gets the local favourites and
        // recommendations at once.
        if (AppUtil.isLogin(this)) {
            loadData(false)
        } else {
            getLocalFavDataList()
            loadRecommendProducts()
        }
        loadCartNum()
    }

    override fun screenName(): String {
        return "account.favourite"
    }

    /**
     * Local favourites go in front of any rows already present. An empty or null local list adds
     * the empty-page row instead.
     */
    private fun getLocalFavDataList() {
        val locFavoritesList = LocalFavorites.getInstance().favoriteList
        if (locFavoritesList != null && locFavoritesList.size > 0) {
            val resultList = locFavoritesList.map {
                NormalEntity(it)
            }
            adapter.data.addAll(0, resultList)
        } else {
            addEmptyPage()
        }
    }

    /**
     * Sums the quantities of the cart items. A null quantity counts as 0, and a missing entity or
     * item list gives 0. Quantities 2, null and 3 give 5.
     */
    private fun loadCartNum() {
        launchAndCollectCustom({
            viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        }) {
            val count = this?.entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0
            com.zalleren.android.util.refreshCartNum(binding.tvCartCount, count)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Passing 0 keeps the stored Constants.CART_COUNT and only redraws the badge with it.
        refreshCartNum(0)
    }

    /**
     * 在收藏与取消之间切换后，通知需要更新。
     * @param isRemove true 标识移除收藏，false标识收藏
     * @param pid 商品id
     */
    fun removeFavChange(isRemove: Boolean, pid: String?) {
        // Leaves edit mode and clears the selection before the list changes, so a stale selection
        // cannot point at a removed row.
        resetStatus()
        if (isRemove) {
            // Drops the matching favourite row locally, adds the empty-page row if it was the last
            // one, and then reloads page 1 from the server.
            adapter.data.firstOrNull {
                it is NormalEntity && it.item.item_id == pid
                        || it is InvalidEntity && it.item.item_id == pid
            }?.let {
                adapter.data.remove(it)
            }

            if (mSelectList.contains(pid)) {
                mSelectList.remove(pid)
            }
            addEmptyPage()
            adapter.notifyDataSetChanged()
            loadData(false)
            return
        }
        // 本页面发起的收藏只重置标记，不重新加载
        if (!isCurrentPageClickFav) {
            loadData(false)
        } else {
            isCurrentPageClickFav = false
        }
    }

    /**
     * Replaces any earlier selection with just this id, so favoritesRemove deletes exactly one
     * product.
     */
    fun doRemove(itemId: String) {
        mSelectList.clear()
        mSelectList.add(itemId)
        favoritesRemove()
    }

    /**
     * Outside edit mode a single row removal asks for confirmation first. In edit mode the call
     * does nothing, because deleting goes through the bottom bar.
     */
    fun removeItem(itemId: String) {
        if (!adapter.isEditStatus) {
            val builder = AlertDialog.Builder(this)
            builder.setDialogMessage(getString(R.string.Remove_this_item))
            builder.setPositiveBut(
                getString(R.string.Remove)
            ) {
                doRemove(itemId)
            }
            builder.setNegativeBut(getString(R.string.Cancel), null)
            val aletDialog: AlertDialog = builder.create()
            aletDialog.show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun favoritesRemove() {
        // Logged in: the ids are first removed from LocalFavorites with tmpRemove, the server
        // request follows, and the rows are removed only when it succeeds.
        if (AppUtil.isLogin(this)) {//已登入
            mSelectList.forEach {
                LocalFavorites.getInstance().tmpRemove(it)
            }
            // The ids sent: the delete button unchecks select-all, which clears mSelectList, before the answer.
            val removed = mSelectList.toList()
            val request = FavoriteRemoveRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    // Every removed id is announced through both EventBus and FavLiveData, so
                    // other screens can update.
                    removed.forEach {
                        val event = FavActionEvent(FavActionType.REMOVE, it)
                        EventBus.getDefault().post(event)
                        FavLiveData.getInstance().postValue(event)
                    }
                    // The iterator removes rows while walking the list, which a for-each loop over
                    // the same list could not do.
                    val iterator = adapter.data.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is NormalEntity && removed.contains(item.item.item_id) ||
                            item is InvalidEntity && removed.contains(item.item.item_id) ) {
                            iterator.remove()
                        }
                    }

                    resetStatus()
                    addEmptyPage()
                    adapter.notifyDataSetChanged()
                }
            })
            request.removeItems(mSelectList.joinToString(","))
        } else {//未登入时处理逻辑
            // Guest: the ids are removed from LocalFavorites and LatestRecord, and the rows are
            // removed at once. No request is made.
            mSelectList.forEach {
                LocalFavorites.getInstance().remove(it)
                LatestRecord.getInstance().removeFav(it)
            }
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is NormalEntity && mSelectList.contains(item.item.item_id) ||
                    item is InvalidEntity && mSelectList.contains(item.item.item_id) ) {
                    iterator.remove()
                }
            }
            resetStatus()
            addEmptyPage()
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetStatus() {
        adapter.isEditStatus = false
        binding.tvCancel.visibility = View.GONE
        binding.ivEdit.visibility = View.VISIBLE
        binding.rlBottom.visibility = View.GONE
        binding.ivToCart.visibility = View.VISIBLE
        mSelectList.clear()
    }

    /**
     * Gives 1-based positions across all rows, counting non-favourite rows too. Selected rows at
     * indexes 0 and 3 give "1,4".
     */
    private fun getDeleteItemsPos(): String {
        return adapter.data.mapIndexedNotNull { index, any ->
            if(any is NormalEntity && mSelectList.contains(any.item.item_id))
                "${index + 1}"
            else if(any is InvalidEntity && mSelectList.contains(any.item.item_id))
                "${index + 1}"
            else
                null
        }.joinToString(",")
    }

    /** The cart that both view models start from: empty until the cart is loaded. */
    private val net: CartEntity? = CartEntity()

    /**
     * The factory lambda runs on first access. Both view models wrap the same net instance in a
     * new CartDataSource.
     */
    private val viewModel: CartViewModel by viewModels{
        val cartDataSource = CartDataSource(net!!)
        CartViewModelFactory(cartDataSource)
    }

    val productViewModel: ProductDetailViewModel by viewModels{
        val cartDataSource = CartDataSource(net!!)
        ProductDetailViewModelFactory(cartDataSource)
    }

    private fun onAddCartSuccess(entity: ProductAddCartEntity) {
        // Hands the result to AddCartUtil together with the cover image view and the cart badge.
        AddCartUtil.onAddCartSuccess(entity, binding.ivProductCovers, binding.tvCartCount)
    }

    private fun refreshCartNum(num: Int) {
        // A positive count replaces the stored global count. 0 leaves it as it is, and the badge
        // is redrawn from the stored value either way.
        if(num != 0){
            Constants.CART_COUNT = num.toString()
        }
        LogUtils.i("LISTING_CARNUM", "购物车数量：" + Constants.CART_COUNT)
        binding.tvCartCount?.let {
            it.refreshCartIcon(Constants.CART_COUNT)
        }

    }


}
