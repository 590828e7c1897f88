/*
 * Builds one cart group: a header row with a select-all checkbox that shows the group message and
 * a side link, then one product row per cart item. bindData switches the header between two modes.
 * For invalid products it shows a disabled, bold heading and a remove-all link. Otherwise it shows
 * a checkable header and an add-more link that opens a web page and logs analytics. Every header
 * action and every product-row action goes to one selectCallback, tagged with a
 * CartItemModifyType, the items affected and the view that fired it.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.height
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.CartEntity

class CartGroupLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val dividerLine: View
    private val cbSelectAll: AppCompatCheckBox
    private val tvAddMore: MaterialTextView
    private val llProduct: LinearLayout
    private val llShowMessage: LinearLayout
    /**
     * The checkbox's text size from the inflated layout, in pixels, kept so normal mode can undo
     * the 16sp size that invalid mode applies.
     */
    private val selectAllTextSizePx: Float
    /**
     * One event object is reused for both the show and click analytics; its category and screen
     * are set once in init.
     */
    var event = GAEvent()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_cart_discount_layout, this)
        cbSelectAll = findViewById(R.id.cbSelectAll)
        tvAddMore = findViewById(R.id.tvAddMore)
        llProduct = findViewById(R.id.llProduct)
        llShowMessage = findViewById(R.id.llShowMessage)
        dividerLine = findViewById(com.miniinthebox.android.R.id.dividerLine)
        selectAllTextSizePx = cbSelectAll.textSize
        event.eventCategory = "to_promotion"
        event.screenName = "cart"
    }

    fun bindData(
        screenName: String, item: CartGroupItemModel, selectCallback: (type: CartItemModifyType, isChecked: Boolean, cItems: List<CartEntity.CartItem>, validFlag: Boolean, view: View) -> Unit
    ) {
        // A var because invalid mode replaces the group's message with a fixed string.
        var showMessage = item.group.showMessage ?: ""
        val moreLink = item.group.link ?: ""
        // A null list becomes an empty one, so the callbacks and the row loop still run without
        // items.
        val cartItems = item.group.cartItems ?: ArrayList()
        dividerLine.visibility = if (item.isInvalidProduct) VISIBLE else GONE
        // Use a smaller vertical padding once the label wraps onto several lines
        cbSelectAll.height { height ->
            val paddingVertical = if (cbSelectAll.lineCount > 1) 9.dp else 12.dp
            cbSelectAll.setPadding(12.dp, paddingVertical, 12.dp, paddingVertical)
        }
        // Invalid mode: the side link removes every item in the group through REMOVE_CLICK with
        // validFlag false, and the checkbox becomes a disabled heading.
        if (item.isInvalidProduct) {
            showMessage = context.getString(R.string.invalid_items)
            tvAddMore.text = context.getString(R.string.remove_all)
            tvAddMore.visibility = VISIBLE
            tvAddMore.setOnClickListener { view ->
                selectCallback.invoke(CartItemModifyType.REMOVE_CLICK, cbSelectAll.isChecked, cartItems, false, view)
            }
            tvAddMore.removeDrawableRight()
            tvAddMore.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            cbSelectAll.removeDrawableRight()
            cbSelectAll.typeface = Typeface.DEFAULT_BOLD
            cbSelectAll.textSize = 16f
            cbSelectAll.isEnabled = false
            llShowMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            llShowMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fbfbfb))
            tvAddMore.setOnClickListener { view ->
                event.eventAction = "click"
                Track.getSingleton().GAEventTrack(event)
                val intent = Intent(context, WebViewCookiesActivity::class.java)
                intent.putExtra("url", moreLink)
                context.startActivity(intent)
                TrackHooker.setTraceAreaParam(view, "topaddmore")
                TrackHooker.traceRootParam(view)
            }
            cbSelectAll.setOnClickListener { view ->
                selectCallback.invoke(CartItemModifyType.CHECKED, cbSelectAll.isChecked, cartItems, false, view)
            }
            cbSelectAll.typeface = Typeface.DEFAULT
            // The saved size is in pixels, so it is applied with COMPLEX_UNIT_PX; the plain
            // textSize setter would read it as sp and scale it a second time.
            cbSelectAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectAllTextSizePx)
            cbSelectAll.isEnabled = true
            cbSelectAll.setDrawableLeft(R.drawable.selector_checkbox_cartitem_v2)
            tvAddMore.setDrawableRight(R.drawable.vector_arrow_right_primary_color)
            tvAddMore.setText(context.getString(R.string.add_more))
            tvAddMore.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // A null or empty link hides the link, and the show event is logged only when the link
            // is visible, with the link as its label.
            tvAddMore.visibility = if (TextUtils.isEmpty(moreLink)) GONE else VISIBLE
            if (tvAddMore.visibility != GONE) {
                event.eventLabel = moreLink
                event.eventAction = "show"
                Track.getSingleton().GAEventTrack(event)
            }
        }
        // An empty message hides the whole message row, checkbox included.
        llShowMessage.visibility = if (!TextUtils.isEmpty(showMessage)) VISIBLE else GONE
        cbSelectAll.text = showMessage
        // all() is true on an empty list, so an empty non-null list shows as checked, while a null
        // list shows as unchecked.
        cbSelectAll.isChecked = item.group.cartItems?.all { it.checked == true } ?: false

        // Old rows are cleared first so that rebinding does not add the products twice.
        llProduct.removeAllViews()
        cartItems.forEachIndexed { index, item ->
            val layout = CartProductLayout(screenName, llProduct.context)
            // A child reports one item, which is wrapped in a list; the child row, not the clicked
            // view, is passed on as the view.
            layout.bindData(index, item) { type, isChecked, cList, validFlag ->
                selectCallback.invoke(type, isChecked, listOf(cList), validFlag, layout)
            }
            llProduct.addView(layout)
        }
    }
}
