/*
 * Builds the cart entry for one flash-sale group: a header with a select-all checkbox, a countdown
 * and a link to the flash page, followed by one product row per cart item. The layout is inflated
 * and its child views are looked up once in init, and bindData fills them each time a group is
 * shown. Selection changes from the header and from each product row all go out through the same
 * selectCallback. When the countdown finishes, refreshCartCallBack asks the cart to reload.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.setDrawableLeft
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.CartEntity.CartItem
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class CartFlashGroupLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * These are assigned in init from the inflated layout, so they are ready before bindData can
     * run.
     */
    var cbSelectFlash: AppCompatCheckBox
    var ivToFlash: ImageView
    var llProductitem: LinearLayout
    var llFlashHeade: LinearLayout
    var underline: View
    var countDownView: LightningCountingView
    var countDownTips: TextView
    var ll_flashtitle: LinearLayout

    fun bindData(
        screenName: String,
        item: CartGroupFlashItemModel,
        selectCallback: (CartItemModifyType, Boolean, List<CartItem>, Boolean, View) -> Unit,
        refreshCartCallBack: (() -> Unit),
    ) {

        val showMessage = item.group.showMessage ?: ""
        val groupTypeName = item.group.groupTypeName ?: ""
        val cartItemList = item.group.cartItems ?: mutableListOf<CartItem>()
        // A null end time counts as 0, and integer division drops part seconds; for example, an
        // end of 1,700,000 ms and a start of 1,640,000 ms give 60,000 ms, which becomes 60
        // seconds.
        var super_CountDownViewTime =
            (item.group.endToTime ?: 0L) - (item.group.startTime)
        super_CountDownViewTime /= 1000
        // The countdown only starts when the end is after the start; otherwise the view is hidden
        // and an earlier countdown is ended with a callback that does nothing.
        if ((item.group.endToTime ?: 0L) > (item.group.startTime)) {
            countDownView.visibility = View.VISIBLE
            // When this countdown finishes, the cart is asked to refresh first, and then this
            // header's timer is hidden.
            countDownView.setCountingSeconds("0", super_CountDownViewTime.toString(), "") {
                refreshCartCallBack.invoke()
                countDownView.visibility = View.GONE
            }

        } else {
            countDownView.visibility = View.GONE
            countDownView.setCountingSeconds("0", "0", "") {}
        }
        // The underline is shown only for groups marked as holding invalid products.
        if (item.isInvalidProduct) {
            underline.visibility = View.VISIBLE
        } else {
            underline.visibility = View.GONE
        }
        llFlashHeade.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_fbfbfb
            )
        )
        cbSelectFlash.text = groupTypeName
        countDownTips.text = showMessage

        llFlashHeade.setOnClickListener {
            // The first item's activity id stands for the whole group, so an empty item list gives
            // no activity id; the ids of every item are passed as a comma-separated list.
            jumpToFlashHome(context, cartItemList.getOrNull(0)?.newProductFlashInfoRef?.activityId.toString(),
                cartItemIds = cartItemList.joinToString(",") { item -> item.cartItemId })
            // The clicked view is tagged with the "flashsale" area before the root trace is sent.
            TrackHooker.setTraceAreaParam(it, "flashsale")
            TrackHooker.traceRootParam(it)
        }

        cbSelectFlash.setOnClickListener {
            // The listener runs after the click has toggled the box, so isChecked is the new
            // state; the header sends the whole item list with refresh set to false.
            selectCallback.invoke(
                CartItemModifyType.CHECKED,
                cbSelectFlash.isChecked,
                cartItemList,
                false,
                it
            )
        }
        cbSelectFlash.typeface = Typeface.DEFAULT
        cbSelectFlash.setDrawableLeft(R.drawable.selector_checkbox_cartitem_v2)
        ivToFlash.setImageDrawable(ContextCompat.getDrawable(ivToFlash.context, R.drawable.ic_product_ic_next))

        // A null list gives false, while an empty list gives true because all() holds when there
        // are no items. An item whose checked flag is null counts as unchecked.
        cbSelectFlash.isChecked = item.group.cartItems?.all { it.checked == true } ?: false

        // add products view
        llProductitem.removeAllViews()
        // add product item view
        cartItemList.forEachIndexed { position, cartItem ->
            llProductitem.addView(CartProductLayout(screenName, llProductitem.context).apply {
                // Rows are rebuilt on every bind after the old ones are cleared, so a rebind
                // doesn't add duplicates. A row's change is forwarded as a one-item list, with the
                // row view itself as the source view.
                bindData(
                    position,
                    cartItem
                ) { type, checked, item, refresh ->
                    selectCallback(type, checked, listOf(item), refresh, this)
                }
            })
        }
    }

    init {
        // Passing this as the root attaches the inflated views to this layout, which lets the
        // lookups below find them.
        LayoutInflater.from(context)
            .inflate(R.layout.item_flash_title_cart_product, this)

        cbSelectFlash = findViewById(R.id.cbSelectFlash)
        ivToFlash = findViewById(R.id.ivToFlash)
        llProductitem = findViewById(R.id.llProductitem)
        llFlashHeade = findViewById(R.id.llFlashHeade)
        underline = findViewById(R.id.underline)
        countDownView = findViewById(R.id.countDownView)
        countDownTips = findViewById(R.id.countDownTips)
        ll_flashtitle = findViewById(R.id.ll_flashtitle)
    }

}
