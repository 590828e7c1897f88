/*
 * Shows up to three ordered products in three fixed ImageQtyView slots, along with a total item
 * count and an optional warning line. The constructors inflate item_order_products into this view.
 * bindView then decides how many slots to fill, hides the unused ones and passes each filled slot
 * one product.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.WarnTip

class OrderProductLayout : FrameLayout {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Looked up lazily, so the lookups run after the constructor has inflated the layout; indexes
     * 0 to 2 follow the three slot ids in order.
     */
    val views: ArrayList<ImageQtyView> by lazy {
        arrayListOf<ImageQtyView>(
            findViewById(R.id.imageQtyView1),
            findViewById<ImageQtyView>(R.id.imageQtyView2),
            findViewById<ImageQtyView>(R.id.imageQtyView3)
        )
    }

    private fun initView() {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        inflate(context, R.layout.item_order_products, this)
    }

    /**
     * Binds products[0] through products[size - 1] to the slot with the same index, so size must
     * not exceed either the list size or three.
     */
    private fun initVIews(products: List<OrderProduct>, size: Int) {
        for (pos in 0 until size) {
            views[pos].bindView(products[pos])
        }

    }

    fun bindView(products: List<OrderProduct>, list: List<WarnTip>) {
        // More than three products still fill only three slots. With one or two products, the
        // trailing slots are set INVISIBLE, so they keep their space. An empty list binds nothing.
        if (products.size > 2) {
            initVIews(products, 3)
        } else if (products.size > 1) {
            views[2].visibility = View.INVISIBLE
            initVIews(products, 2)
        } else if (products.size > 0) {
            views[2].visibility = View.INVISIBLE
            views[1].visibility = View.INVISIBLE
            initVIews(products, 1)
        }

        // Sums quantity over every product, including those without a slot; for example,
        // quantities 2, 1, 1 and 3 show 7.
        val totalQty = products.map { it.quantity }.sum()
        findViewById<AppCompatTextView>(R.id.tvItemShipWarn).visibility = View.GONE
        // Only whether tips exist matters here; the warning text comes from two string resources,
        // not from the tips themselves.
        if (list.size>0) {
            findViewById<AppCompatTextView>(R.id.tvItemShipWarn).text =
                context.getString(R.string.warning_tips) + context.getString(
                    R.string.click_for_more_information
                )
            findViewById<AppCompatTextView>(R.id.tvItemShipWarn).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvItems).text =
            totalQty.toString() + "\n" + resources.getString(R.string.items)

    }


}
