/*
 * Binds the ProductHotProductModel items of one recommendation tab, and other ProductMultiModel
 * types bind nothing. The callbacks are set from outside after construction. The cart callbacks
 * receive the product id, a source label built from tabId, and the row's 1-based position.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.extensions.textSymbolLeftPrice

/**
 * The products of one recommendation tab under the product page: picture, name and price; a tap
 * opens the product, the cart icon adds it to the cart from this tab.
 */
class RecommendTabsAdapter(
    private val productId: String,
    @LayoutRes layoutRes: Int,
    private val tabIndex: Int,
    private val tabId: String
) : BaseQuickAdapter<ProductMultiModel, BaseViewHolder>(layoutRes), LoadMoreModule {
    /**
     * Null until its setter runs; a cart tap before either cart setter has run does nothing.
     */
    private var onFastAddCartClick: ((String, String, String) -> Unit)? = null
    private var favCheckCallback: ((Boolean, String) -> Unit)? = null
    private var newFastAddToCart: ((String, String, String) -> Unit)? = null

    fun setOnFastAddCartClick(listener: (String, String, String) -> Unit) {
        onFastAddCartClick = listener
    }

    fun setFavCheckCallback(listener: (Boolean, String) -> Unit) {
        favCheckCallback = listener
    }

    fun setNewFastAddToCart(listener: (String, String, String) -> Unit) {
        newFastAddToCart = listener
    }

    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        // Rows whose item is not a ProductHotProductModel, or whose item is null, return here
        // without any view being set.
        val product = (item as? ProductHotProductModel)?.item ?: return
        val pid = product.itemId?.toString().orEmpty()
        holder.getViewOrNull<ImageView>(R.id.ivProduct)?.loadImage(context, product.cateShowImgs?.grid?.square)
        holder.setText(R.id.tvProductTitle, product.displayText.orEmpty())
        // A missing sale price is shown as 0.0 in the product's currency.
        holder.setText(R.id.tvProductPrice, textSymbolLeftPrice(product.salePrice ?: 0.0, product.currency))
        holder.itemView.setOnClickListener { ProductActivity.openActivity(context, pid) }
        holder.getViewOrNull<View>(R.id.ivFastToCartV2)?.setOnClickListener {
            // Read at tap time, so it matches the row's current place: row 0 gives "1", and a row
            // no longer bound (-1) gives "0". newFastAddToCart wins over onFastAddCartClick when
            // both are set; for example, the call is ("123", "tab_5", "1").
            val index = (holder.absoluteAdapterPosition + 1).toString()
            (newFastAddToCart ?: onFastAddCartClick)?.invoke(pid, "tab_$tabId", index)
        }
    }
}
