/*
 * Shows a bottom dialog listing the products in filterList as 70dp thumbnails with their
 * quantities. The checkout button dismisses the dialog and then calls onCheckoutClick, and the
 * back and close buttons only dismiss it. With four or fewer products the row is centered under a
 * 16dp top margin. With more, it starts at the left inside the horizontal scroll view, with 12dp
 * at each end.
 */
package com.zalleren.android.business.cart

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.checkout.OrderProductEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class CartRemindDialogLambda(
    private val filterList: ArrayList<OrderProductEntity>,
    private val onCheckoutClick: () -> Unit
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val dialog = CommonDialog.Builder(context, R.style.dialog)
            .setContentView(R.layout.dialog_check_remind)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create()

        dialog.setOnClickListener(R.id.btnCheckout) {
            dialog.dismiss()
            onCheckoutClick()
        }
        dialog.setOnClickListener(R.id.btnBackCart) { dialog.dismiss() }
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) { dialog.dismiss() }
        val scrollView = dialog.getView(R.id.scrollView) as HorizontalScrollView
        val scrollLp = scrollView.layoutParams as ConstraintLayout.LayoutParams
        val llProducts = dialog.getView(R.id.llProducts) as LinearLayout
        // Removes any child views the inflated layout already holds, so the row contains only the
        // products added below.
        llProducts.removeAllViews()
        val params = llProducts.layoutParams as FrameLayout.LayoutParams
        // For example, 3 products are centered with a 16dp top margin. With 6 products there is no
        // gravity, the scroll view gets a 12dp start margin and the last item gets a 12dp end
        // margin.
        if (filterList.size <= 4) {
            params.gravity = Gravity.CENTER_HORIZONTAL
            // setMargins replaces all four margins, so the start margin becomes 0 here.
            scrollLp.setMargins(0, 16.dp, 0, 0)
            scrollView.layoutParams = scrollLp
            llProducts.layoutParams = params
        } else {
            params.gravity = Gravity.NO_GRAVITY
            // Only the start margin changes here, and the other margins stay as the layout defines
            // them.
            scrollLp.marginStart = 12.dp
            scrollView.layoutParams = scrollLp
            llProducts.layoutParams = params
        }

        filterList.forEachIndexed { index, product ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_check_out_product, null, false)
            val tvProductCount = itemView.findViewById<TextView>(R.id.tvProductCount)
            // Quantity label; for example, a quantity of 3 shows "x3".
            tvProductCount.text = buildString {
                append('x')
                append(product.quantity)
            }

            val ivProductCover = itemView.findViewById<ImageView>(R.id.ivProductCover)
            ivProductCover.loadBitmap(
                product.thumbnailImageUrl,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.FIT_XY
            )

            val flMask = itemView.findViewById<View>(R.id.flMask)
            // The safe call means a layout without flMask is simply skipped.
            flMask?.visibility = View.GONE

            llProducts.addView(itemView)
            // The item was inflated without a parent, so it gets LinearLayout.LayoutParams from
            // addView, and this cast holds only after the addView call above.
            val lp = itemView.layoutParams as LinearLayout.LayoutParams
            lp.height = 70.dp
            lp.width = 70.dp
            // The end margin goes only on the last item, and only in the scrolling case, so the
            // final thumbnail does not touch the scroll edge.
            if (filterList.size > 4 && index == filterList.size - 1) {
                lp.marginEnd = 12.dp
            }
            // Adds a 9dp gap between thumbnails. For three items the start margins are 0, 9 and 9.
            if (index != 0) {
                lp.marginStart = 9.dp
            }
            itemView.layoutParams = lp
        }
        dialog.show()
    }
}
