/*
 * Feeds a RecyclerView listing that stacks these sections from top to bottom: an optional category
 * row, an optional empty-result page, product rows, an optional similar-products title,
 * similar-product rows and a bottom status row. Callers change it through methods such as
 * addProductData, showEmptyPage, showCategory and showRecommendProduct. Each one flags single-row
 * sections in viewTypes and calls modifyCount, which recomputes totalCount and every section's
 * position range. getItemViewType and getRealIndexByViewType then map an adapter position back to
 * a section and an index inside it. Products are held both as a flat list for list mode and as
 * two-item rows for grid mode, with related-search word batches placed among them, and binding
 * attaches analytics tags chosen by pageType and hasSelectSearchAttrs. Only showRecommendProduct
 * and showTheEnd notify the RecyclerView themselves; after the other mutators the caller must
 * notify.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.listing.viewholder.BottomViewHolderV2
import com.zalleren.android.business.listing.viewholder.HomeNavViewHolder
import com.zalleren.android.business.listing.viewholder.SearchEmptyViewHolder
import com.zalleren.android.business.listing.viewholder.SimilarTitleViewHolder
import com.zalleren.android.business.listing.viewholder.SingleProductItemHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RelatedSearchWordsEntity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.productitem.SingleProductItemLayout
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.util.ToastUtil
import kotlin.math.ceil

class DoubleProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 区间不存在时使用的占位区间
    private val nullRang = IntRange(-1, -1)

    // 判断是否选择了搜索属性
    var hasSelectSearchAttrs = false

    // 列表模式商品使用的独立viewType，与网格模式的Holder区分
    private val listProductViewType = ListViewType.values().size

    // 底部超时回调，重新绑定时取消
    private val bottomErrorTasks = mutableMapOf<ProgressBar, Runnable>()

    /**
     * Set when the adapter is attached to, or the bottom holder is created inside, a
     * ProductListActivity. From then on getItemCount reports one position beyond totalCount when
     * totalCount has no bottom row, and getItemViewType maps that extra position to BOTTOM.
     */
    private var isProductListActivity = false

    // +++++++++++++++ Adapter Data Range Start ++++++++++++++++++//
    // 类目
    private var categoryRang: IntRange? = null

    // 空页面 (noResult)
    private var emptyRang: IntRange? = null

    // 商品列表
    private var productRang: IntRange? = null

    // 相似商品，为您推荐
    private var similarTitleRang: IntRange? = null

    // 相似商品
    private var similarRang: IntRange? = null

    // 底部
    private var bottomRang: IntRange? = null

    // 总数量
    private var totalCount: Int = 0

    // +++++++++++++++ Adapter Data Range End ++++++++++++++++++//

    // 收藏点击事件
    var onFavoriteClick: (productId: String, isFavorite: Boolean?, favoriteCount: Int) -> Unit

    // 收藏点击事件 2
    var onFavoriteClick2: (productId: String, isAdd: Boolean?, favoriteCount: Int) -> Unit

    /** The two favourite callbacks in the setter form their callers use. */
    @JvmName("setOnFavoriteClickCallback")
    fun setOnFavoriteClick(callback: (String, Boolean?, Int) -> Unit) { onFavoriteClick = callback }

    /**
     * The JvmName is required because the property onFavoriteClick2 already generates a JVM setter
     * with this name and the same function-type parameter; Kotlin callers still write
     * setOnFavoriteClick2.
     */
    @JvmName("setOnFavoriteClick2Callback")
    fun setOnFavoriteClick2(callback: (String, Boolean?, Int) -> Unit) { onFavoriteClick2 = callback }

    // 加入购物车事件
    var onAddCartClick:
        (
        productId: String,
        mapListParams: Map<String, String>?,
        position: Pair<Int, Boolean>,
        verticalPostion: Int?,
        ) -> Unit

    // 重新加载事件
    var onReloadClick: () -> Unit = {}

    // 根据viewType查找viewType在viewType集合中的所在的位置
    private fun getRealIndexByViewType(viewType: Int, position: Int): Int {
        // Turns an adapter position into an index within the section's own list by subtracting the
        // rows in front of it, in the same order updateViewRang lays them out. Example: with
        // category and empty page shown, PRODUCT position 3 gives index 1; for SIMILAR_PRODUCT
        // with both rows, three grid rows and the title, position 6 gives 6 - (1 + 1 + 3 + 1) = 0.
        // Any other viewType returns the position unchanged.
        var recyclerPosition = 0
        if (viewType == ListViewType.PRODUCT.ordinal) {

            recyclerPosition += if (viewTypes.contains(ListViewType.CATEGORY)) 1 else 0
            recyclerPosition += if (viewTypes.contains(ListViewType.NULL_PAGE)) 1 else 0
        } else if (viewType == ListViewType.SIMILAR_PRODUCT.ordinal) {
            recyclerPosition += if (viewTypes.contains(ListViewType.CATEGORY)) 1 else 0
            recyclerPosition += if (viewTypes.contains(ListViewType.NULL_PAGE)) 1 else 0

            // Product rows are counted only when both lists hold data, the same condition
            // updateViewRang uses for productRang, so this offset matches that range.
            recyclerPosition += if (data.isNotEmpty() && doubleData.isNotEmpty()) {
                if (productViewType == ProductStyleManager.StyleEnum.GRID) doubleData.size else data.size
            } else {
                0
            }
            recyclerPosition += if (viewTypes.contains(ListViewType.SIMILAR_TITLE)) 1 else 0
        }
        return position - recyclerPosition
    }

    init {
        // The callback properties have no initializer, so this block gives them no-op defaults;
        // invoking one before a caller sets it does nothing.
        onFavoriteClick = { _: String, _: Boolean?, _: Int -> }
        onFavoriteClick2 = { _: String, _: Boolean?, _: Int -> }
        onAddCartClick = { _: String, _: Map<String, String>?, _: Pair<Int, Boolean>, _: Int? -> }
    }

    /**
     * Every flagged single-row section adds one position, products add either the paired-row count
     * or the item count depending on the mode, and recommendations add one per paired row.
     * Example: grid mode, 5 double rows, 2 recommend rows and CATEGORY plus BOTTOM flagged give 5
     * + 2 + 2 = 9. It must run after any change to viewTypes, the product lists, recommendData or
     * productViewType.
     */
    private fun modifyCount() {
        val productCount = if (productViewType == ProductStyleManager.StyleEnum.GRID) doubleData.size else data.size
        val recommendDataCount = recommendData.size
        val allCount = productCount + recommendDataCount + viewTypes.size
        totalCount = allCount
        updateViewRang()
    }

    /**
     * Places the sections in a fixed order, each starting right after the one before; start holds
     * the last position used, -1 before the first. Example: category, empty page, 3 product rows,
     * title, 2 similar rows and bottom give 0..0, 1..1, 2..4, 5..5, 6..7 and 8..8. An absent
     * section's range is set to null.
     */
    private fun updateViewRang() {
        var start = -1

        if (viewTypes.contains(ListViewType.CATEGORY)) {
            start += 1
            // The category row is always the first section, so its range is position 0 whatever
            // start held.
            categoryRang = IntRange(0, 0)
        } else {
            categoryRang = null
        }
        if (viewTypes.contains(ListViewType.NULL_PAGE)) {
            start += 1
            emptyRang = IntRange(start, start)
        } else {
            emptyRang = null
        }

        // The count taken depends on productViewType, so switching modes changes this range and
        // moves every later section.
        if (doubleData.isNotEmpty() && data.isNotEmpty()) {
            val productCount = if (productViewType == ProductStyleManager.StyleEnum.GRID) doubleData.size else data.size
            val range = IntRange(start + 1, start + productCount)
            productRang = range
            start += productCount
        } else {
            productRang = null
        }

        if (viewTypes.contains(ListViewType.SIMILAR_TITLE)) {
            start += 1
            similarTitleRang = IntRange(start, start)
        } else {
            similarTitleRang = null
        }

        if (recommendData.isNotEmpty()) {
            val range = IntRange(start + 1, start + recommendData.size)
            similarRang = range
            start += recommendData.size
        } else {
            similarRang = null
        }

        if (viewTypes.contains(ListViewType.BOTTOM)) {
            start += 1
            bottomRang = IntRange(start, start)
        } else {
            bottomRang = null
        }
    }

    // Header +相似产品标题布局
    private var viewTypes = HashSet<ListViewType>(4)

    /**
     * 列表数据
     */
    var data = arrayListOf<ProductItemEntity>()

    /**
     * Grid-mode rows built by modifyProductItems from the same items as data, up to two products
     * per row; a row may carry related words instead of or beside products.
     */
    var doubleData = arrayListOf<DoubleProductInfo>()

    /**
     * Similar-product rows, bound as two-column rows whatever productViewType is; clearViewTypes
     * leaves them in place.
     */
    var recommendData = arrayListOf<DoubleProductInfo>()

    /**
     * Handed to the category holder on each bind.
     */
    private var categories = arrayListOf<CategoryInfo>()

    /** The categories that the category row shows. */
    fun setCategories(categories: ArrayList<CategoryInfo>) {
        // Stores the caller's list reference without recounting or notifying, so later changes to
        // that list appear at the next bind.
        this.categories = categories
    }

    /**
     * Listing 显示模式
     */
    var productViewType: ProductStyleManager.StyleEnum = ProductStyleManager.StyleEnum.GRID
    /**
     * 底部视图显示loading
     */
    private var isBottomLoadingState = true

    /**
     * 底部视图显示暂无数据
     */
    private var isBottomNoMoreTip = true

    /**
     * 设置推荐词分割的结果
     */
    private var relatedWordsSplit = mutableMapOf<Int, List<String>>()

    /**
     * 空结果页展示的推荐词
     */
    var noneDisplayRelatedWords: MutableList<String> = arrayListOf()

    /**
     * ctr埋点实体
     */
    var mCtrEntity: String = ""

    /**
     * 当前搜索词
     */
    var mKeywords: String? = ""

    /**
     * Passed to the grid holder's onBind for product rows; similar-product rows pass false
     * instead.
     */
    var showFav = true

    /**
     * Appends a page in normal mode, then places pending related-word batches. Each batch whose
     * target index falls within the grown list is inserted there as a RelatedSearchWordsEntity and
     * removed from relatedWordsSplit, while later targets wait for future pages. Example: with a
     * batch aimed at 10, a first page of 6 leaves it waiting; a second page of 6 makes data 12
     * long and inserts it at index 10.
     */
    private fun fillData(dataInfo: ArrayList<ProductItemEntity>) {
        val index = data.size
        data.addAll(dataInfo)

        val iterator = relatedWordsSplit.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The check uses <= so a batch can also be inserted at the very end of the list.
            if (entry.key <= data.size) {
                data.add(entry.key, RelatedSearchWordsEntity(entry.value))
                iterator.remove()
            }
        }
        // A copy of everything from the old end onward, including any words inserted there,
        // becomes the input for the paired list.
        val newData = ArrayList(data.subList(index, data.size))

        // If the last grid row still has an open slot, fill receives the new items first and
        // whatever it returns is paired into new rows, so rows stay packed across page boundaries.
        if (doubleData.isNotEmpty() && !doubleData.last().isFull) {
            val info = doubleData.last()
            val newInfos = info.fill(newData)
            doubleData.addAll(modifyProductItems(newInfos))
        } else {
            doubleData.addAll(modifyProductItems(newData))
        }
    }

    /**
     * 底部视图显示网络出错
     */
    private fun showBottomNetworkError(holder: RecyclerView.ViewHolder, pbLoading: ProgressBar, tvRelod: TextView) {
        // Reached only from the five-second timeout in bindBottomHolder; it hides the spinner,
        // shows a toast with the error and turns the reload text into a tappable button with a
        // rectangle background and a 1dp stroke.
        val error = holder.itemView.context.getString(R.string.common_network_error)
        pbLoading.visibility = View.GONE
        ToastUtil.showToast(error)
        tvRelod.visibility = View.VISIBLE
        val context = holder.itemView.context
        val shape = context.createRectShape(
            R.color.white,
            2,
            strokePixel = getDp(1),
            strokeColor = R.color.color_999999
        )
        tvRelod.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cor_333333))
        tvRelod.background = shape
        // 底部重试点击事件
        tvRelod.setOnClickListener {
            // The listener captures this holder's own progress bar and text view, so a retry
            // updates the row that showed the error.
            onBottomRetryClick(tvRelod, pbLoading)
        }
    }

    /**
     * 加载更多重试
     */
    private fun onBottomRetryClick(tvRelod: TextView, pbLoading: ProgressBar) {
        // Switches back to the spinner before calling onReloadClick, so the row shows loading
        // while the reload runs.
        tvRelod.visibility = View.GONE
        pbLoading.visibility = View.VISIBLE
        onReloadClick()
    }

    /**
     * 绑定底部Holder
     */
    private fun bindBottomHolder(holder: RecyclerView.ViewHolder) {
        // The two flags give three states. While isBottomLoadingState is true (initially and after
        // clearViewTypes), both views are hidden. After showTheEnd(true), the spinner shows and a
        // timeout starts. After showTheEnd(false), the no-more-products text shows with no
        // background.
        val pbLoading = holder.itemView.findViewById<ProgressBar>(R.id.pbLoading)
        val tvRelod = holder.itemView.findViewById<TextView>(R.id.tvRelod)
        // Cancels a timeout left by an earlier bind of this view, so it cannot switch the rebound
        // row to the error state.
        bottomErrorTasks.remove(pbLoading)?.let { pbLoading.removeCallbacks(it) }
        when {
            this.isBottomLoadingState -> {
                pbLoading.visibility = View.GONE
                tvRelod.visibility = View.GONE
            }
            this.isBottomNoMoreTip -> {
                // 超时的时候show error
                pbLoading.visibility = View.VISIBLE
                // If the view is still bound 5 seconds later, this switches to the network-error
                // and retry state. A pending callback is cancelled whenever the holder is rebound.
                val task = Runnable {
                    bottomErrorTasks.remove(pbLoading)
                    showBottomNetworkError(holder, pbLoading, tvRelod)
                }
                // Keyed by the progress bar, so the next bind of the same view finds the task and
                // removes it.
                bottomErrorTasks[pbLoading] = task
                pbLoading.postDelayed(task, 5_000)
            }
            else -> {
                pbLoading.visibility = View.GONE
                tvRelod.visibility = View.VISIBLE
                tvRelod.text = holder.itemView.context.getText(R.string.No_more_products)
                tvRelod.background = null
                tvRelod.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.cor_b3b3b3))
            }
        }
    }

    /**
     * 是否展示类目
     */
    fun showCategory(show: Boolean) {
        // Also flags the bottom row. Showing is skipped when the category is already shown, while
        // hiding always recounts; neither path notifies.
        this.checkBottomView()

        if (show) {
            if (viewTypes.contains(ListViewType.CATEGORY)) return
            viewTypes.add(ListViewType.CATEGORY)
            modifyCount()
        } else {
            viewTypes.remove(ListViewType.CATEGORY)
            modifyCount()
        }
    }

    /**
     * 是否包含类目
     */
    fun category(): Boolean {
        return viewTypes.contains(ListViewType.CATEGORY)
    }

    /**
     * 页面类型
     */
    var pageType: String? = ""

    /**
     * 用来标记当前展示的类目
     */
    var cid: String? = ""

    /**
     * 进行了筛选操作
     */
    var trackFilter: String? = ""

    /**
     * Appends one page of products and recounts; a null or empty page changes nothing except the
     * bottom flag. When relatedWordConfig marks a few-results case, relatedWordsSplit is not used:
     * at most one batch of words is added, once, and the last grid row is not topped up, so each
     * page starts new rows. Otherwise the page goes through fillData.
     */
    fun addProductData(data: ArrayList<ProductItemEntity>?) {
        this.checkBottomView()

        if (!data.isNullOrEmpty()) {
            if (relatedWordConfig?.isFewCount == true) {
                val batch = relatedWordConfig?.config?.batch ?: 0
                val batchMin = relatedWordConfig?.config?.batchMin ?: 0
                // The batch is the first batch keywords and is used only when batch lies between 1
                // and the keyword count. Example: 5 keywords with batch 3 give the first 3, while
                // batch 6 gives none.
                val batchWords = if (batch > 0 && batch <= (relatedWordConfig?.relatedKeywords?.size ?: 0)) {
                    relatedWordConfig?.relatedKeywords?.subList(0, batch) ?: arrayListOf<String>()
                } else {
                    arrayListOf<String>()
                }
                // A batch shorter than batchMin is dropped; for example, 3 words with batchMin 4
                // give no words.
                val words = if (batchWords.size >= batchMin) {
                    batchWords
                } else {
                    arrayListOf<String>()
                }
                if (!isAddFewCount) {
                    // fewDisplay 1 puts the words ahead of this page as a full-width row of their
                    // own. fewDisplay 2 appends them after the page's items, so modifyProductItems
                    // decides their place. Any other value adds no words and leaves isAddFewCount
                    // false, so the next page checks again.
                    when (relatedWordConfig?.config?.fewDisplay) {
                        1 -> {
                            if (words.isNotEmpty()) {
                                this.data.add(RelatedSearchWordsEntity(words))
                                val info = DoubleProductInfo()
                                info.isRelatedWordsFullSpan = true
                                info.relatedWords = words
                                doubleData.add(info)
                            }
                            this.data.addAll(data)
                            doubleData.addAll(modifyProductItems(data))
                            // Set even when the word list was empty, so later pages skip the
                            // insertion either way.
                            isAddFewCount = true
                        }

                        2 -> {
                            if (words.isNotEmpty()) {
                                // This appends to the caller's own list, after its items.
                                data.add(RelatedSearchWordsEntity(words))
                            }
                            this.data.addAll(data)
                            doubleData.addAll(modifyProductItems(data))
                            isAddFewCount = true
                        }
                        else -> {
                            this.data.addAll(data)
                            doubleData.addAll(modifyProductItems(data))
                        }
                    }
                } else {
                    this.data.addAll(data)
                    doubleData.addAll(modifyProductItems(data))
                }
            } else {
                fillData(data)
            }
            modifyCount()
        }
    }

    /**
     * 是否已插入少结果推荐词
     */
    private var isAddFewCount = false

    /**
     * 获取当前的productId
     */
    fun getProductIds(): String {
        // Joins the flat list with the default comma-and-space separator, so inserted related-word
        // entries are included; a null id contributes an empty string.
        return data.joinToString { it.productId.orEmpty() }
    }

    /**
     * Splits the keywords into batches of size batch and records each batch in relatedWordsSplit
     * at its target index for fillData: the i-th batch goes to start + step * i. Example: 7
     * keywords, batch 3, start 10, step 20 and batchMin 2 give ceil(7 / 3) = 3 batches of 3, 3 and
     * 1 at 10, 30 and 50; the last is smaller than batchMin and is skipped. With batch 0 nothing
     * is recorded, and entries already in the map stay unless a key repeats.
     */
    var relatedWordConfig: RelatedSearchRespV2? = null
            set(value) {
                field = value
                val batch = value?.config?.batch ?: 0
                val step = value?.config?.step ?: 0
                val batchMin = value?.config?.batchMin ?: 0
                val start = value?.config?.start ?: 0
                var listRelated = value?.relatedKeywords ?: arrayListOf<String>()

                val size = if (batch != 0) {
                    ceil((value?.relatedKeywords?.size ?: 0).toFloat() / batch).toInt()
                } else {
                    0
                }
                for (i in 0 until size) {
                    val flag = i == 0
                    val batchWords = listRelated.take(batch)
                    listRelated = listRelated.drop(batch).toMutableList()
                    // For i = 0 both forms give start.
                    val insertIndex = if (flag) start else start + step * i
                    if (batchWords.size >= batchMin) {
                        relatedWordsSplit[insertIndex] = batchWords.toMutableList()
                    }
                }
            }

    /**
     * 切换当前商品的显示模式
     */
    fun changeProductType(type: ProductStyleManager.StyleEnum): Boolean {
        // Recounts because the product range length depends on the mode, and returns false without
        // changes when the mode is the same. It does not notify, so the caller must refresh.
        // Because getItemViewType then reports a different type for product rows, holders of the
        // matching class are created.
        if (type != this.productViewType) {
            this.productViewType = type
            this.modifyCount()
            return true
        }
        return false
    }

    /**
     * Stored and handed to product holders as they are bound, so a new callback reaches rows bound
     * afterwards.
     */
    fun onItemClick(itemClick: (SearchProductItemParams) -> Unit) {
        this.productItemClick = itemClick
    }

    private var productItemClick: ((SearchProductItemParams) -> Unit)? = null

    /**
     * 判断Bottom是否需要显示
     */
    fun checkBottomView() {
        // Only adds the flag; the count changes at the next modifyCount. Most mutators call this
        // first, so once data arrives the bottom row stays until clearViewTypes.
        if (this.viewTypes.contains(ListViewType.BOTTOM)) {
            return
        }
        this.viewTypes.add(ListViewType.BOTTOM)
    }

    /**
     * 是否展示空列表
     */
    fun showEmptyPage() {
        this.checkBottomView()
        if (viewTypes.contains(ListViewType.NULL_PAGE)) {
            return
        }
        viewTypes.add(ListViewType.NULL_PAGE)
        modifyCount()
    }

    /**
     * Recounts even when no empty page was shown.
     */
    fun removeEmptyPage() {
        viewTypes.remove(ListViewType.NULL_PAGE)
        modifyCount()
    }

    /**
     * Adds the title flag on the first call and appends paired rows, topping up a half-filled last
     * row through fill as fillData does. It then recounts and refreshes the whole list.
     */
    fun showRecommendProduct(data: ArrayList<ProductItemEntity>) {
        this.checkBottomView()
        if (!viewTypes.contains(ListViewType.SIMILAR_TITLE)) {
            viewTypes.add(ListViewType.SIMILAR_TITLE)
        }
        if (recommendData.isNotEmpty() && !recommendData.last().isFull) {
            val info = recommendData.last()
            val newInfos = info.fill(data)
            recommendData.addAll(modifyProductItems(newInfos))
        } else {
            recommendData.addAll(modifyProductItems(data))
        }
        modifyCount()
        notifyDataSetChanged()
    }

    /**
     * True once recommendations have been shown; clearViewTypes keeps this flag.
     */
    fun similarProductLoaded(): Boolean {
        return viewTypes.contains(ListViewType.SIMILAR_TITLE)
    }

    /**
     * Only stores the value; holders receive it through setClickFavData at their next bind, and
     * nothing is notified here.
     */
    fun notifyFav(data: Pair<Int, Pair<Int, Boolean>>) {
        this.favData = data
    }

    /**
     * 点击收藏数据
     */
    var favData: Pair<Int, Pair<Int, Boolean>>? = null

    /**
     * In ProductListActivity, when totalCount has no bottom row, there is one more position than
     * totalCount. That position falls outside every range and is shown as BOTTOM.
     */
    override fun getItemCount(): Int {
        return if (isProductListActivity && !viewTypes.contains(ListViewType.BOTTOM)) totalCount + 1 else totalCount
    }

    /**
     * When the RecyclerView's context is ProductListActivity, this turns on the extra bottom
     * position in getItemCount and the timed bottom states.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.context is ProductListActivity) {
            isProductListActivity = true
        }
    }

    /**
     * Read only by the agg branch of bindDoubleProduct, which passes it into both the click and
     * show ctr events.
     */
    var ctrArea: String? = null

    /**
     * Recomputes the view type from the current ranges rather than reading it from the holder, so
     * the casts below rely on the holder having been created for that same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ListViewType.CATEGORY.ordinal -> {
                (holder as HomeNavViewHolder).bind(categories, onFliterChangeListener)
            }
            ListViewType.NULL_PAGE.ordinal -> {
                (holder as SearchEmptyViewHolder).onBind(
                    noneDisplayRelatedWords,
                    relatedWordConfig?.config?.noneDisplay ?: 0
                )
            }

            // Both product view types arrive here; the current productViewType, not the view type,
            // chooses single or double binding.
            ListViewType.PRODUCT.ordinal, listProductViewType -> {
                val recyclerPosition = getRealIndexByViewType(ListViewType.PRODUCT.ordinal, position)
                if (productViewType == ProductStyleManager.StyleEnum.LIST) {
                    bindSingleProduct(recyclerPosition, holder)
                } else {
                    bindDoubleProduct(recyclerPosition, holder)
                }
            }
            ListViewType.SIMILAR_PRODUCT.ordinal -> {
                val recyclerPosition: Int =
                    getRealIndexByViewType(ListViewType.SIMILAR_PRODUCT.ordinal, position)
                // Positions outside recommendData leave the holder unbound.
                if (recyclerPosition !in 0 until recommendData.size) return
                (holder as DoubleProductItemHolder).apply {
                    productItemClick?.let {
                        this.onItemClick(it)
                    }
                    this.onBind(
                        recyclerPosition,
                        recommendData[recyclerPosition],
                        false
                    )
                    this.showTopMargin()
                    // Tags go on each half of the row, and the reported position numbers products
                    // across both columns: row r gives 2r + 1 on the left and 2r + 2 on the right,
                    // for example 7 and 8 for row 3.
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                        R.id.clickTag,
                        ReportUtils.createSearchRecommendEvent(
                            recommendData[recyclerPosition].item1?.productId ?: "",
                            "${recyclerPosition * 2 + 1}",
                            cpid = recommendData[recyclerPosition].item1?.productId
                        )
                    )
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                        R.id.eventTag,
                        ReportUtils.createSearchRecommendEvent(
                            recommendData[recyclerPosition].item1?.productId ?: "",
                            "${recyclerPosition * 2 + 1}",
                            recommendData[recyclerPosition].item1?.productId
                        )
                    )
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                        R.id.clickTag,
                        ReportUtils.createSearchRecommendEvent(
                            recommendData[recyclerPosition].item2?.productId ?: "",
                            "${recyclerPosition * 2 + 2}",
                            cpid = recommendData[recyclerPosition].item2?.productId
                        )
                    )
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                        R.id.eventTag,
                        ReportUtils.createSearchRecommendEvent(
                            recommendData[recyclerPosition].item2?.productId ?: "",
                            "${recyclerPosition * 2 + 2}",
                            recommendData[recyclerPosition].item2?.productId
                        )
                    )
                }
            }
            ListViewType.BOTTOM.ordinal -> {
                // Decided by the holder's context, in line with onCreateViewHolder, which builds a
                // BottomViewHolderV2 for ProductListActivity; the as? cast binds nothing when the
                // holder is another class.
                if (holder.itemView.context is ProductListActivity) {
                    bindBottomHolder(holder)
                } else {
                    (holder as? BottomViewHolder)?.onBind(isBottomLoadingState)
                }
            }
        }
    }

    // 绑定单列子项数据
    private fun bindSingleProduct(recyclerPosition: Int, holder: RecyclerView.ViewHolder) {
        // List mode indexes data directly, so each related-word entry fills a row of its own; such
        // rows are bound but get no analytics tags or padding. An index outside data binds the
        // holder with null.
        if (recyclerPosition in 0 until data.size) {
            val info = data[recyclerPosition]
            (holder as SingleProductItemHolder).apply {
                productItemClick?.let {
                    this.onItemClick(it)
                }
                this.setClickFavData(favData)
                this.onBind(recyclerPosition, data[recyclerPosition])
                if (info !is RelatedSearchWordsEntity) {
                    // Category pages use category events, or narrow-search events once a search
                    // attribute is selected. All other pages use search-result events with the
                    // list name ns_product_list or product_list.
                    if (pageType == "category_type") {
                        if (!hasSelectSearchAttrs) {
                            // The click and show tags share the one-based position and differ only
                            // in which argument carries the product id.
                            holder.itemView.setTag(
                                R.id.clickTag,
                                ReportUtils.createProductsCategory(
                                    (recyclerPosition + 1).toString(),
                                    "",
                                    cid,
                                    data[recyclerPosition].productId,
                                    ccid = trackFilter
                                )
                            )
                            holder.itemView.setTag(
                                R.id.eventTag,
                                ReportUtils.createProductsCategory(
                                    (recyclerPosition + 1).toString(),
                                    data[recyclerPosition].productId,
                                    cid,
                                    "",
                                    ccid = trackFilter
                                )
                            )
                        } else {
                            // 类目筛选页面列表点击埋点
                            holder.itemView.setTag(
                                R.id.clickTag,
                                ReportUtils.createNarrowSearch(
                                    (recyclerPosition + 1).toString(),
                                    "",
                                    cid,
                                    data[recyclerPosition].productId,
                                    trackFilter
                                )
                            )
                            holder.itemView.setTag(
                                R.id.eventTag,
                                ReportUtils.createNarrowSearch(
                                    (recyclerPosition + 1).toString(),
                                    data[recyclerPosition].productId,
                                    cid,
                                    "",
                                    trackFilter
                                )
                            )
                        }
                    } else {

                        val productList = if (hasSelectSearchAttrs) {
                            "ns_product_list"
                        } else {
                            "product_list"
                        }
                        holder.itemView.setTag(
                            R.id.clickTag,
                            ReportUtils.createSearchResult(
                                (recyclerPosition + 1).toString(),
                                "",
                                data[recyclerPosition].productId,
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                        holder.itemView.setTag(
                            R.id.eventTag,
                            ReportUtils.createSearchResult(
                                (recyclerPosition + 1).toString(),
                                data[recyclerPosition].productId,
                                "",
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                    }
                    // Only the first product row gets 9dp of top padding; the reset on other rows
                    // matters because holders are recycled.
                    if (recyclerPosition == 0) {
                        holder.setPaddingTop(getDp(9))
                    } else {
                        holder.setPaddingTop(0)
                    }
                }
            }
        } else {
            (holder as SingleProductItemHolder).apply {
                productItemClick?.let {
                    this.onItemClick(it)
                }
                this.onBind(recyclerPosition, null)
            }
        }
    }

    // 绑定双列子项数据
    private fun bindDoubleProduct(recyclerPosition: Int, holder: RecyclerView.ViewHolder) {
        // Rows carrying related words are bound but get no tags, and an index outside doubleData
        // leaves the holder unbound. showTopMargin runs for every in-range row.
        if (recyclerPosition in 0 until doubleData.size) {
            val info = doubleData[recyclerPosition]
            (holder as DoubleProductItemHolder).apply {
                productItemClick?.let {
                    this.onItemClick(it)
                }
                this.setClickFavData(favData)
                this.onBind(recyclerPosition, doubleData[recyclerPosition], showFav)
                if (info.relatedWords.isEmpty()) {
                    // Positions follow the two-column numbering, 2r + 1 for the left item and 2r +
                    // 2 for the right, with the same category and narrow-search choice as list
                    // mode.
                    if (pageType == "category_type") {
                        if (!hasSelectSearchAttrs) {
                            holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                                R.id.clickTag,
                                ReportUtils.createProductsCategory(
                                    "${recyclerPosition * 2 + 1}",
                                    "",
                                    cid,
                                    doubleData[recyclerPosition].item1?.productId,
                                    ccid = trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                                R.id.eventTag,
                                ReportUtils.createProductsCategory(
                                    "${recyclerPosition * 2 + 1}",
                                    doubleData[recyclerPosition].item1?.productId,
                                    cid,
                                    "",
                                    ccid = trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                                R.id.clickTag,
                                ReportUtils.createProductsCategory(
                                    "${recyclerPosition * 2 + 2}",
                                    "",
                                    cid,
                                    doubleData[recyclerPosition].item2?.productId,
                                    ccid = trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                                R.id.eventTag,
                                ReportUtils.createProductsCategory(
                                    "${recyclerPosition * 2 + 2}",
                                    doubleData[recyclerPosition].item2?.productId,
                                    cid,
                                    "",
                                    ccid = trackFilter
                                )
                            )
                        } else {
                            holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                                R.id.clickTag,
                                ReportUtils.createNarrowSearch(
                                    "${recyclerPosition * 2 + 1}",
                                    "",
                                    cid,
                                    doubleData[recyclerPosition].item1?.productId,
                                    trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                                R.id.eventTag,
                                ReportUtils.createNarrowSearch(
                                    "${recyclerPosition * 2 + 1}",
                                    doubleData[recyclerPosition].item1?.productId,
                                    cid,
                                    "",
                                    trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                                R.id.clickTag,
                                ReportUtils.createNarrowSearch(
                                    "${recyclerPosition * 2 + 2}",
                                    "",
                                    cid,
                                    doubleData[recyclerPosition].item2?.productId,
                                    trackFilter
                                )
                            )
                            holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                                R.id.eventTag,
                                ReportUtils.createNarrowSearch(
                                    "${recyclerPosition * 2 + 2}",
                                    doubleData[recyclerPosition].item2?.productId,
                                    cid,
                                    "",
                                    trackFilter
                                )
                            )
                        }
                    } else if (pageType == "agg") {
                        // agg pages attach ctr click and show events instead of view tags; a
                        // missing product id is formatted by the string template as the text null.
                        holder.itemView.findViewById<View>(R.id.layoutProductItem1).setCtrClickEvent(
                            ReportUtils.createAggsListClickEvent(
                                mCtrEntity,
                                "${recyclerPosition * 2 + 1}",
                                "${doubleData[recyclerPosition].item1?.productId}",
                                cid,
                                ctrArea
                            )
                        )
                        holder.itemView.findViewById<View>(R.id.layoutProductItem1).setCtrShowEvent(
                            ReportUtils.createAggsListShowEvent(
                                mCtrEntity,
                                "${recyclerPosition * 2 + 1}",
                                "${doubleData[recyclerPosition].item1?.productId}",
                                cid,
                                ctrArea
                            )
                        )

                        holder.itemView.findViewById<View>(R.id.layoutProductItem2).setCtrClickEvent(
                            ReportUtils.createAggsListClickEvent(
                                mCtrEntity,
                                "${recyclerPosition * 2 + 2}",
                                "${doubleData[recyclerPosition].item2?.productId}",
                                cid,
                                ctrArea
                            )
                        )
                        holder.itemView.findViewById<View>(R.id.layoutProductItem2).setCtrShowEvent(
                            ReportUtils.createAggsListShowEvent(
                                mCtrEntity,
                                "${recyclerPosition * 2 + 2}",
                                "${doubleData[recyclerPosition].item2?.productId}",
                                cid,
                                ctrArea
                            )
                        )
                    } else {
                        // The list name used in search-result events depends on whether a search
                        // attribute is selected.
                        val productList = if (hasSelectSearchAttrs) {
                            "ns_product_list"
                        } else {
                            "product_list"
                        }
                        holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                            R.id.clickTag,
                            ReportUtils.createSearchResult(
                                "${recyclerPosition * 2 + 1}",
                                "",
                                doubleData[recyclerPosition].item1?.productId,
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                        holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(
                            R.id.eventTag,
                            ReportUtils.createSearchResult(
                                "${recyclerPosition * 2 + 1}",
                                doubleData[recyclerPosition].item1?.productId,
                                "",
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                        holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                            R.id.clickTag,
                            ReportUtils.createSearchResult(
                                "${recyclerPosition * 2 + 2}",
                                "",
                                doubleData[recyclerPosition].item2?.productId,
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                        holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(
                            R.id.eventTag,
                            ReportUtils.createSearchResult(
                                "${recyclerPosition * 2 + 2}",
                                doubleData[recyclerPosition].item2?.productId,
                                "",
                                trackFilter,
                                mKeywords,
                                productList,
                                trackFilter
                            )
                        )
                    }
                }
                this.showTopMargin()
            }
        }
    }

    /**
     * 根据各区间返回Item类型
     */
    override fun getItemViewType(position: Int): Int {
        // Checks the ranges in section order, and a missing range becomes nullRang, which matches
        // only -1. Any position outside every range reports BOTTOM, which is how the extra
        // position from getItemCount gets its type. In list mode, product rows report
        // listProductViewType instead of PRODUCT.
        when (position) {
            in (categoryRang ?: nullRang) -> {
                return ListViewType.CATEGORY.ordinal
            }

            in (emptyRang ?: nullRang) -> {
                return ListViewType.NULL_PAGE.ordinal
            }

            in (productRang ?: nullRang) -> {
                return if (productViewType == ProductStyleManager.StyleEnum.LIST) listProductViewType else ListViewType.PRODUCT.ordinal
            }

            in (similarTitleRang ?: nullRang) -> {
                return ListViewType.SIMILAR_TITLE.ordinal
            }

            in (similarRang ?: nullRang) -> {
                return ListViewType.SIMILAR_PRODUCT.ordinal
            }

            else -> {
                return ListViewType.BOTTOM.ordinal
            }
        }
    }

    /**
     * Passed to the category holder on each bind.
     */
    var onFliterChangeListener: FilterFragment.OnFilterChangerListener? = null

    /**
     * Item类型
     */
    companion object {
        /**
         * Only the ordinals serve as view types: PRODUCT 0, SIMILAR_TITLE 1, SIMILAR_PRODUCT 2,
         * CATEGORY 3, BOTTOM 4 and NULL_PAGE 5. listProductViewType equals the entry count, 6, so
         * it differs from all of them.
         */
        enum class ListViewType(type: Int) {
            PRODUCT(1), SIMILAR_TITLE(2), SIMILAR_PRODUCT(3), CATEGORY(4), BOTTOM(5), NULL_PAGE(6)
        }
    }

    /**
     * Chosen from the current productViewType when the holder is created. Grid and list rows use
     * separate view types, so holders of one class are not reused for the other.
     */
    private fun getProductHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return if (productViewType == ProductStyleManager.StyleEnum.GRID) {
            val itemLayout = DoubleProductItemLayout(parent, pageType)
            // The layouts get lambdas that read the adapter's callback properties at click time,
            // so replacing a callback later also reaches holders already created.
            itemLayout.setOnFavoriteClick { id, isAdd, favoriteCount -> onFavoriteClick(id, isAdd, favoriteCount) }
            itemLayout.setOnFavoriteClick2 { id, isAdd, favoriteCount -> onFavoriteClick2(id, isAdd, favoriteCount) }
            itemLayout.setOnAddCartClick { id, params, position, verticalPostion -> onAddCartClick(id, params, position, verticalPostion) }
            DoubleProductItemHolder(itemLayout)
        } else {
            val itemLayout = SingleProductItemLayout(parent, pageType)
            itemLayout.setOnFavoriteClick { id, isAdd, favoriteCount -> onFavoriteClick(id, isAdd, favoriteCount) }
            // The single layout's add-cart callback has three arguments, so 1 is passed as the
            // fourth.
            itemLayout.setOnAddCartClick { id, params, position -> onAddCartClick(id, params, position, 1) }
            SingleProductItemHolder(itemLayout)
        }
    }

    /**
     * SIMILAR_PRODUCT rows get a DoubleProductItemLayout built with an extra true argument and no
     * favourite or cart callbacks. BOTTOM and any unlisted type fall to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListViewType.SIMILAR_PRODUCT.ordinal -> {
                val holder = DoubleProductItemHolder(DoubleProductItemLayout(parent, pageType, true))
                holder
            }
            ListViewType.PRODUCT.ordinal, listProductViewType -> {
                val holder = getProductHolder(parent)
                holder
            }
            ListViewType.SIMILAR_TITLE.ordinal -> {
                val holder = SimilarTitleViewHolder(parent)
                holder
            }
            ListViewType.CATEGORY.ordinal -> {
                val holder = HomeNavViewHolder(parent)
                holder
            }
            ListViewType.NULL_PAGE.ordinal -> {
                val holder = SearchEmptyViewHolder(parent)
                holder
            }
            // Bottom Placeholder View
            else -> {
                if (parent.context is ProductListActivity) {
                    // This flag is normally already set on attach, and getItemCount reads it.
                    isProductListActivity = true
                    val holder = BottomViewHolderV2(parent)
                    holder
                } else {
                    val holder = BottomViewHolder(parent)
                    holder
                }
            }
        }
    }

    /**
     * 更新底部视图
     */
    fun showTheEnd(isError: Boolean) {
        // With isError true, isBottomNoMoreTip stays set, so in ProductListActivity the bottom row
        // shows the spinner and then the retry state after five seconds. With false, it switches
        // to the no-more-products text. The other bottom holder only receives
        // isBottomLoadingState.
        this.isBottomLoadingState = false
        if (!isError) {
            // 无更多数据
            this.isBottomNoMoreTip = false
        }
        notifyDataSetChanged()
    }

    // 移除所有view
    fun clearViewTypes() {
        // Drops every single-row section except the similar title, clears both product lists and
        // returns the bottom row to its hidden state. recommendData, categories, relatedWordsSplit
        // and isAddFewCount are kept. BOTTOM is no longer counted until a mutator flags it again,
        // though in ProductListActivity getItemCount still adds one extra position. Nothing is
        // notified here.
        val isRecommend = viewTypes.contains(ListViewType.SIMILAR_TITLE)
        this.viewTypes.clear()
        if (isRecommend) {
            viewTypes.add(ListViewType.SIMILAR_TITLE)
        }
        this.data.clear()
        this.doubleData.clear()
        this.isBottomLoadingState = true
        this.isBottomNoMoreTip = true
        modifyCount()
    }

    // 商品数据插入新的列表里
    private fun modifyProductItems(datas: ArrayList<ProductItemEntity>): ArrayList<DoubleProductInfo> {
        // Pairs items two at a time into grid rows. A RelatedSearchWordsEntity first in a pair
        // becomes a full-width row, and its partner starts a new row. One second in a pair is
        // attached to the current row as words that are not full width. A normal item first fills
        // an empty second slot in the previous row. Example: A, B, C give (A, B) then (C); W, A, B
        // give a full-width W row, then A's row, whose open slot B fills.
        var infoPosition = 0
        var newInfos = arrayListOf<DoubleProductInfo>()
        while (infoPosition < datas.size) {

            val info = DoubleProductInfo()
            var nextInfo: DoubleProductInfo? = null
            var index = infoPosition
            val entity = if (datas.size > index) {
                datas[index]
            } else {
                null
            }

            if (datas.size > index) {
                if (entity is RelatedSearchWordsEntity) {
                    info.relatedWords = entity.words
                    info.isRelatedWordsFullSpan = true

                } else if (newInfos.isNotEmpty() && newInfos.last().item2 == null) {
                    newInfos.last().item2 = entity
                } else {
                    info.item1 = datas[index]
                }
            }
            index += 1
            val twice = if (datas.size > index) {
                datas[index]
            } else {
                null
            }
            // 这里需要考虑 当前的数据是RelatedSearch1,当前的展示2个推荐词
            if (twice != null) {
                // After full-width words, the partner item opens the following row instead of
                // sharing the words row.
                if (entity is RelatedSearchWordsEntity) {
                    val item = DoubleProductInfo()
                    item.item1 = twice
                    nextInfo = item
                } else if (twice is RelatedSearchWordsEntity) {
                    // Words in the second slot share the row with the first item and are marked as
                    // not full width.
                    info.relatedWords = twice.words
                    info.isRelatedWordsFullSpan = false
                } else if (info.item1 == null) {
                    info.item1 = twice
                } else if (info.item2 == null) {
                    info.item2 = twice
                }
            }
            // A row is kept only if it received an item or its full-span flag is non-null.
            if (info.item1 != null || info.item2 != null || info.isRelatedWordsFullSpan != null) {
                newInfos.add(info)
            }
            if (nextInfo != null) {
                newInfos.add(nextInfo)
            }
            // Advances by two each time, so every input is examined once, either as the first or
            // the second of a pair.
            infoPosition += 2
        }
        return newInfos
    }
}
