/*
 * Inflates and binds one list row that shows either a product card or a block of related-search
 * keyword chips. The layout is fixed at construction: the colour-swatch layout for category pages
 * hosted in a ProductListActivity, otherwise the feature-B layout. bindView forwards favourite,
 * add-to-cart and click events from the inner item view to callbacks held here, adding the row
 * position. Those callbacks are read when a click happens, so they can be registered before or
 * after binding. Each bind resets visibility, chips and the row click listener, so the same view
 * can be rebound to another item.
 */
package com.zalleren.android.business.productitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper

class SingleProductItemLayout(val parent: ViewGroup, val pageType: String?) {
    /**
     * True only when pageType is exactly "category_type" and the context is a ProductListActivity;
     * any other value, null included, selects feature-B.
     */
    private val isColorStyle = pageType == "category_type" && parent.context is ProductListActivity
    val view = if (isColorStyle) {
        LayoutInflater.from(parent.context).inflate(R.layout.item_list_sku_product_image_bind_layout, parent, false)
    } else {
        LayoutInflater.from(parent.context).inflate(R.layout.layout_single_product_item_feature_b, parent, false)
    }

    /**
     * Both ids are looked up in whichever layout was inflated, and bindView uses the results
     * without null checks.
     */
    private val productItem = view.findViewById<View>(R.id.layoutProductItem)
    private val relatedWordLayout = view.findViewById<View>(R.id.flRelatedWords)


    /**
     * No-op defaults let bindView forward events even when no callback was set.
     */
    private var onFavoriteClick: (productId: String, favourite: Boolean?, position:Int) -> Unit = { _, _, _ -> }
    private var onAddCartClick: (product: String, sku: Map<String, String>?, pos:Pair<Int,Boolean>) -> Unit = { _, _, _ -> }

    fun setOnFavoriteClick(click: (productId: String, favourite: Boolean?, position: Int) -> Unit) {
        onFavoriteClick = click
    }

    fun setOnAddCartClick(click: (product: String, sku: Map<String, String>?, pos: Pair<Int, Boolean>) -> Unit) {
        onAddCartClick = click
    }

    fun bindView(position: Int, item: ProductItemEntity?) {
        // Drops a listener left from a previous product bind so a keyword row cannot trigger it;
        // the colour-style row never gets one here.
        if (!isColorStyle) view.setOnClickListener(null)
        when (item) {
            is RelatedSearchWordsEntity -> {
                relatedWordLayout.visibility = View.VISIBLE
                productItem.visibility = View.GONE
                (relatedWordLayout as? CardView)?.apply {
                    radius = 0f
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        setMargins(0, 12.getDp(), 0, 12.getDp())
                        setPadding(0, 9.getDp(), 0, 9.getDp())
                        layoutParams = this
                    }
                }

                val keywords: FlexboxLayout = relatedWordLayout.findViewById(R.id.flKeywords)
                // Old chips are removed before one chip is added per word; an empty list leaves
                // the box empty.
                keywords.removeAllViews()

                item.words.forEachIndexed { pos, s ->
                    (LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_related_search_key_word, null, false) as TextView).apply {
                        // Both tags are built from the chip's index as text, so the first word
                        // gets "0"; this one passes the word as ccid.
                        setTag(R.id.clickTag, ReportUtils.createRelatedSearchWordEvent(pos.toString(), ccid = s))
                        this.text = s
                        setOnClickListener(object : ReportOnClickListener() {
                            override fun onClick(v: View?) {
                                super.onClick(v)
                                // Navigates with the chip's own context, searching by this chip's
                                // word.
                                NativeJumper.jumpProductList(this@apply.context, ProductListParams().apply {
                                    this.keywords = s
                                })
                            }
                        })
                        setTag(R.id.eventTag, ReportUtils.createRelatedSearchWordEvent(pos.toString(), s))
                        keywords.addView(this)
                    }
                    (keywords[keywords.childCount - 1].layoutParams as FlexboxLayout.LayoutParams).apply {
                        setMargins(0, 9.getDp(), 9.getDp(), 0)
                        keywords[keywords.childCount - 1].layoutParams = this
                    }
                }
                keywords.visibleReport()
            }
            else -> {
                relatedWordLayout.visibility = View.GONE
                productItem.visibility = View.VISIBLE
                if (item != null) {
                    // If the view is not a ProductListVerticalItemWithColor, the card is hidden
                    // instead of bound.
                    if(isColorStyle){
                        (productItem as? ProductListVerticalItemWithColor)?.also {
                            // Product clicks from the inner view go through productClick to the
                            // shared itemClick callback.
                            it.bindProduct(item, this@SingleProductItemLayout::productClick, position)
                            it.setOnFavoriteClick { productId, favourite ->
                                onFavoriteClick.invoke(productId, favourite, position)
                            }
                            // Add-to-cart also sends position paired with the favourite flag, null
                            // treated as false: position 3 with null favourite sends 3 to false.
                            it.setOnAddCartClick { product, sku ->
                                onAddCartClick.invoke(product, sku, position to (item.favourite ?: false))
                            }
                        } ?: run { productItem.visibility = View.INVISIBLE }
                    }else{
                        (productItem as? SingleProductItemViewFeatureB)?.also {
                            it.bindProduct(item, pageType)
                            it.setOnFavoriteClick { productId, favourite ->
                                onFavoriteClick.invoke(productId, favourite, position)
                            }
                            it.setOnAddCartClick { product, sku ->
                                onAddCartClick.invoke(product, sku, position to (item.favourite ?: false))
                            }
                        }
                        // The row listener is set even when the feature-B cast fails; it sends
                        // position, productId as text and the default sku.
                        view.setOnClickListener(object : ReportOnClickListener(){
                            override fun onClick(v: View?) {
                                super.onClick(v)
                                // With no callback registered, the click does nothing beyond the
                                // base handling.
                                itemClick?.invoke(
                                    SearchProductItemParams(
                                        position,
                                        item.productId.toString(),
                                        item.defaultSku
                                    )
                                )
                            }
                        })
                    }
                }else{
                    // INVISIBLE keeps the card's space in the row, unlike GONE.
                    productItem.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Null until onItemClick is called; read by both the row listener and productClick.
     */
    private var itemClick: ((SearchProductItemParams) -> Unit)? = null

    fun onItemClick(itemClick: (SearchProductItemParams) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Passed as a function reference so colour-style clicks reach the same callback as feature-B
     * row clicks.
     */
    fun productClick(params: SearchProductItemParams) {
        itemClick?.invoke(params)
    }

}
