/*
 * Binds one row of a product grid, which shows either two product cards side by side, one card
 * beside a column of related search words, or a full-width block of related-word chips. The
 * constructor inflates one of two layouts, and bindView picks the arrangement from the row's
 * relatedWords and isRelatedWordsFullSpan. The child cards' favourite, cart and fast-cart
 * callbacks are forwarded to the lambdas set through the setters, together with the row position
 * and the slot number. Card clicks go through productItemClick to the handler set with
 * onItemClick, which may be set before or after bindView because it is read only when a click
 * happens.
 */
package com.zalleren.android.business.productitem

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.util.FileUtil

class DoubleProductItemLayout(
        val parent: ViewGroup,
        val pageType: String? = "",
        val isRecommend: Boolean = false
) {
    /**
     * True only when pageType is exactly "category_type", the parent's context is a
     * ProductListActivity and the row is not a recommendation. With the default pageType of "" it
     * is false.
     */
    private val isColorStyle: Boolean =
        pageType == "category_type" && parent.context is ProductListActivity && !isRecommend

    /**
     * Inflating against parent with attachToRoot false gives the root layout params from the
     * parent without attaching it. showMarginTop later relies on those params being
     * RecyclerView.LayoutParams.
     */
    val view: View = if (isColorStyle) LayoutInflater.from(parent.context)
        .inflate(R.layout.item_grid_sku_product_image_bind_layout, parent, false) else
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_double_product_item_feature_b, parent, false)

    /**
     * Both layouts must contain these four ids, because a missing view would fail while the
     * non-null properties are initialised.
     */
    private val layoutProductItem1: View = view.findViewById(R.id.layoutProductItem1)
    private val layoutProductItem2: View = view.findViewById(R.id.layoutProductItem2)
    private val llRight: CardView = view.findViewById(R.id.llRight)
    private val flRelatedWords: CardView = view.findViewById(R.id.flRelatedWords)

    /**
     * Defaults to an empty lambda, so a favourite click before setOnFavoriteClick does nothing.
     * This callback serves the left slot, and onFavoriteClick2 serves the right slot.
     */
    private var onFavoriteClick: (skuId: String, isAdd: Boolean?, position: Int) -> Unit =
        { _, _, _ -> }
    private var onFavoriteClick2: (skuId: String, isAdd: Boolean?, position: Int) -> Unit =
        { _, _, _ -> }
    /**
     * The Pair holds the row position and the item's favourite flag, with null read as false. The
     * last Int is the slot: 1 for the left card and 2 for the right card.
     */
    private var onAddCartClick: (skuId: String, map: Map<String, String>?, Pair<Int, Boolean>, Int) -> Unit =
        { _, _, _, _ -> }
    var onAddFastCartClick: (skuId: String) -> Unit = { _ -> }

    fun setOnFavoriteClick(click: (skuId: String, isAdd: Boolean?, position: Int) -> Unit) {
        onFavoriteClick = click
    }

    fun setOnFavoriteClick2(click: (skuId: String, isAdd: Boolean?, position: Int) -> Unit) {
        onFavoriteClick2 = click
    }

    fun setOnAddCartClick(click: (skuId: String, map: Map<String, String>?, Pair<Int, Boolean>, Int) -> Unit) {
        onAddCartClick = click
    }

    /**
     * Called again each time a row is bound, so every branch sets the visibility of all four
     * containers and rebuilds any word views from scratch.
     */
    fun bindView(position: Int, item: DoubleProductInfo, showFav: Boolean = true) {
        val item1 = item.item1
        val item2 = item.item2
        // Each flag is true when that item has a non-empty tip message, and a null item, tip or
        // message counts as empty.
        val isTipFull = item2?.showTip?.message.orEmpty().isNotEmpty()
        val isTipHalf = item1?.showTip?.message.orEmpty().isNotEmpty()
        // Two nulls compare equal, so the flag is false when neither item has a shape, but true
        // when only one item has a shape.
        val isTagNotSame = item1?.mainImageInfo?.typeShapeEnum != item2?.mainImageInfo?.typeShapeEnum
        // For example, if item1 has a tip message and pageType is "search", showBottom is false.
        // For "category_type" or "agg" it is forced to true whatever the tips are.
        var showBottom = !isTipHalf && !isTipFull
        if (pageType == "category_type" || pageType == "agg") {
            showBottom = true
        }
        if (item.relatedWords.isNotEmpty()) {
            // Null is treated as false, so a missing flag selects the half-width layout in the
            // else branch.
            if (item.isRelatedWordsFullSpan == true) {
                layoutProductItem1.visibility = View.GONE
                layoutProductItem2.visibility = View.GONE
                llRight.visibility = View.GONE
                flRelatedWords.visibility = View.VISIBLE
                flRelatedWords.findViewById<ConstraintLayout>(R.id.clContent)
                    .setPadding(9.dp, 12.dp, 12.dp, 12.dp)
                val keyWordsLayout = flRelatedWords.findViewById<FlexboxLayout>(R.id.flKeywords)
                if (keyWordsLayout != null) {
                    // Clearing first keeps chips from an earlier bindView from piling up in the
                    // reused layout.
                    keyWordsLayout.removeAllViews()
                    item.relatedWords.forEachIndexed { index, word ->
                        val layout =
                            LayoutInflater.from(keyWordsLayout.context)
                                .inflate(R.layout.item_related_search_key_word, null, false) as TextView
                        // The click tag is built with a null middle argument, while the event tag
                        // at the next setTag call gets the word there. Both tags use the
                        // zero-based index as a string.
                        layout.setTag(
                            R.id.clickTag,
                            ReportUtils.createRelatedSearchWordEvent(index.toString(), null, word)
                        )
                        layout.text = word
                        layout.setOnClickListener(DoubleProductItemTextClickListener(layout, word))
                        layout.setTag(
                            R.id.eventTag,
                            ReportUtils.createRelatedSearchWordEvent(index.toString(), word)
                        )
                        keyWordsLayout.addView(layout)
                        val keyWordLayoutParams = layout.layoutParams as FlexboxLayout.LayoutParams
                        // Sets a 9dp top margin and a 9dp end margin, which space the chips apart
                        // as they wrap.
                        keyWordLayoutParams.setMargins(
                            0,
                            9.dp,
                            9.dp,
                            0
                        )
                        layout.layoutParams = keyWordLayoutParams
                    }
                }
            } else {
                // In the half-width layout the left card stays visible and the right card is
                // removed. The words column takes the right-hand space.
                layoutProductItem1.visibility = View.VISIBLE
                layoutProductItem2.visibility = View.GONE
                llRight.visibility = View.VISIBLE
                flRelatedWords.visibility = View.GONE
                val layoutParams1 = layoutProductItem1.layoutParams as ConstraintLayout.LayoutParams
                // Ending the left card at llRight keeps the card's width limited by the words
                // column instead of by the hidden second card.
                layoutParams1.endToStart = R.id.llRight
                layoutProductItem1.layoutParams = layoutParams1
                val rightLayoutParam = llRight.layoutParams as ConstraintLayout.LayoutParams
                // Pinning the column's top and bottom to the left card makes it match the card's
                // height.
                rightLayoutParam.topToTop = R.id.layoutProductItem1
                rightLayoutParam.bottomToBottom = R.id.layoutProductItem1
                llRight.layoutParams = rightLayoutParam
                item1?.let {
                    val layout = if (isColorStyle) {
                        (layoutProductItem1 as? ProductListGridItemWithColor)?.apply {
                            // The left slot passes true as the fifth argument, while the right
                            // slot passes false.
                            bindProduct(position, it, { params -> productItemClick(params) }, showBottom, true, isTagNotSame)
                            setOnFavoriteClick { skuId, isAdd -> onFavoriteClick.invoke(skuId, isAdd, position) }
                            setOnAddCartClick { skuId, map ->
                                onAddCartClick.invoke(
                                    skuId,
                                    map,
                                    Pair(position, it.favourite ?: false),
                                    1
                                )
                            }
                            onAddFastCartClick = { skuId -> onAddFastCartClick.invoke(skuId) }
                        }
                    } else {
                        (layoutProductItem1 as? ProductListItemViewFeatureB)?.apply {
                            bindProduct(
                                position,
                                it,
                                { params -> productItemClick(params) },
                                showBottom,
                                true,
                                isRecommend
                            )
                            setOnFavoriteClick { skuId, isAdd ->
                                onFavoriteClick.invoke(skuId, isAdd, position)
                            }
                            setOnAddCartClick { skuId, map ->
                                onAddCartClick.invoke(
                                    skuId,
                                    map,
                                    Pair(position, it.favourite ?: false),
                                    1
                                )
                            }
                        }
                    }
                    // The layout is null when the view is not of the expected card class.
                    // INVISIBLE hides the card but keeps its space, the same as when item1 is
                    // null.
                    if (layout == null) {
                        layoutProductItem1.visibility = View.INVISIBLE
                    }
                } ?: kotlin.run { layoutProductItem1.visibility = View.INVISIBLE }

                // Cleared before each bind for the same reason as the chip layout, so words from a
                // previous row do not remain.
                val linearLayout = llRight.findViewById<LinearLayout>(R.id.llRelatedWords)
                linearLayout.removeAllViews()
                item.relatedWords.forEachIndexed { index, word ->
                    val layout = LayoutInflater.from(linearLayout.context)
                        .inflate(R.layout.item_related_search_right_layout, null, false) as ConstraintLayout
                    val textView = layout.findViewById<TextView>(R.id.tvKeyWord)
                    layout.setOnClickListener(DoubleProductItemLayoutClickListener(layout, word))
                    layout.setTag(
                        R.id.clickTag,
                        ReportUtils.createRelatedSearchWordEvent(index.toString(), null, word)
                    )
                    layout.setTag(
                        R.id.eventTag,
                        ReportUtils.createRelatedSearchWordEvent(index.toString(), word)
                    )
                    textView.ellipsize = TextUtils.TruncateAt.END
                    // When the stored language is "en", a word is limited to 1 line and 20 ems.
                    // Otherwise it gets 2 lines and 30 ems, and in both cases longer text is cut
                    // with an ellipsis at the end.
                    if (FileUtil.loadString("pref_language") == "en") {
                        textView.maxLines = 1
                        textView.maxEms = 20
                    } else {
                        textView.maxLines = 2
                        textView.maxEms = 30
                    }
                    textView.text = word
                    linearLayout.addView(layout)
                    // The cast works only after addView, which gives the row LinearLayout params.
                    // Each row is centred horizontally with 9dp margins on the sides and bottom.
                    val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams.setMargins(9.dp, 0, 9.dp, 9.dp)
                    layout.layoutParams = layoutParams
                }
            }
        } else {
            layoutProductItem1.visibility = View.VISIBLE
            layoutProductItem2.visibility = View.VISIBLE
            llRight.visibility = View.GONE
            flRelatedWords.visibility = View.GONE
            val layoutParams1 = layoutProductItem1.layoutParams as ConstraintLayout.LayoutParams
            // Ending the left card at the second card makes the two cards share the row instead of
            // the left card reaching to llRight.
            layoutParams1.endToStart = R.id.layoutProductItem2
            layoutProductItem1.layoutParams = layoutParams1
            val layoutParams2 = layoutProductItem2.layoutParams as ConstraintLayout.LayoutParams
            // The right card stretches to the full row height, so both cards line up even when
            // their content heights differ.
            layoutParams2.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutProductItem2.layoutParams = layoutParams2
            item1?.let {
                val layout = if (isColorStyle) {
                    (layoutProductItem1 as? ProductListGridItemWithColor)?.apply {
                        bindProduct(position, it, { params -> productItemClick(params) }, showBottom, true, isTagNotSame)
                        setOnFavoriteClick { skuId, isAdd -> onFavoriteClick.invoke(skuId, isAdd, position) }
                        setOnAddCartClick { skuId, map ->
                            onAddCartClick.invoke(
                                skuId,
                                map,
                                Pair(position, it.favourite ?: false),
                                1
                            )
                        }
                        onAddFastCartClick = { skuId -> onAddFastCartClick.invoke(skuId) }
                        onAddFastCartClick = { skuId -> onAddFastCartClick.invoke(skuId) }
                    }
                } else {
                    (layoutProductItem1 as? ProductListItemViewFeatureB)?.apply {
                        bindProduct(
                            position,
                            it,
                            { params -> productItemClick(params) },
                            showBottom,
                            showFav,
                            isRecommend
                        )
                        // The half-width branch earlier passed true here, but in the two-card
                        // layout the showFav argument is passed through to both cards.
                        setOnFavoriteClick { skuId, isAdd ->
                            onFavoriteClick.invoke(skuId, isAdd, position)
                        }
                        setOnAddCartClick { skuId, map ->
                            onAddCartClick.invoke(
                                skuId,
                                map,
                                Pair(position, it.favourite ?: false),
                                1
                            )
                        }
                        setOnAddFastCartClick { skuId ->
                            onAddFastCartClick.invoke(skuId)
                        }
                    }
                }
                if (layout == null) {
                    layoutProductItem1.visibility = View.INVISIBLE
                }
            } ?: kotlin.run { layoutProductItem1.visibility = View.INVISIBLE }

            // Favourite clicks from the right card go to onFavoriteClick2, and cart clicks report
            // slot 2. The row position is the same as for the left card.
            item2?.let {
                //还有第二条数据
                val layout = if (isColorStyle) {
                    (layoutProductItem2 as? ProductListGridItemWithColor)?.apply {
                        bindProduct(position, it, { params -> productItemClick(params) }, showBottom, false, isTagNotSame)
                        setOnFavoriteClick { skuId, isAdd -> onFavoriteClick2.invoke(skuId, isAdd, position) }
                        setOnAddCartClick { skuId, map ->
                            onAddCartClick.invoke(
                                skuId,
                                map,
                                Pair(position, it.favourite ?: false),
                                2
                            )
                        }
                        onAddFastCartClick = { skuId -> onAddFastCartClick.invoke(skuId) }
                    }
                } else {
                    (layoutProductItem2 as? ProductListItemViewFeatureB)?.apply {
                        bindProduct(
                            position,
                            it,
                            { params -> productItemClick(params) },
                            showBottom,
                            showFav,
                            isRecommend
                        )
                        setOnFavoriteClick { skuId, isAdd ->
                            onFavoriteClick2.invoke(skuId, isAdd, position)
                        }
                        setOnAddCartClick { skuId, map ->
                            onAddCartClick.invoke(
                                skuId,
                                map,
                                Pair(position, it.favourite ?: false),
                                2
                            )
                        }
                        setOnAddFastCartClick { skuId ->
                            onAddFastCartClick.invoke(skuId)
                        }
                    }
                }
                // The right card is hidden but still takes up space, so the left card keeps half
                // the width when item2 is null or the view is of the wrong type.
                if (layout == null) {
                    layoutProductItem2.visibility = View.INVISIBLE
                }
            } ?: kotlin.run { layoutProductItem2.visibility = View.INVISIBLE }
        }
    }

    /**
     * Stays null until onItemClick is called, and until then card clicks are dropped.
     */
    private var itemClick: ((productItemParams: SearchProductItemParams) -> Unit)? = null

    internal fun productItemClick(searchProductItemParams: SearchProductItemParams) {
        itemClick?.invoke(searchProductItemParams)
    }

    fun onItemClick(itemClick: (productItemParams: SearchProductItemParams) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Stores the same object under both the click tag and the event tag of the left card.
     * setRightTagEvent does the same for the right card.
     */
    fun setLeftTagEvent(tag: Any) {
        layoutProductItem1.setTag(R.id.clickTag, tag)
        layoutProductItem1.setTag(R.id.eventTag, tag)
    }

    fun setRightTagEvent(tag: Any) {
        layoutProductItem2.setTag(R.id.clickTag, tag)
        layoutProductItem2.setTag(R.id.eventTag, tag)
    }

    /**
     * The 9dp top margin replaces all four margins, so any side or bottom margins already set on
     * the row are reset to 0.
     */
    fun showMarginTop() {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 9.dp, 0, 0)
        view.layoutParams = layoutParams
    }
}
