/*
 * Builds a centered modal that lists order products above two buttons, with rounded corners and a
 * width of 90% of the screen. The init block inflates the binding, applies a 6dp corner radius,
 * makes the dialog non-cancelable and installs the content view. Callers set the title, message
 * and click listeners, then call one of the show methods. Each show method rebuilds the product
 * rows, sets the top button text and shows the dialog. The overridden show() then stretches the
 * window across the screen and centers it.
 */
package com.zalleren.android.business.checkout

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.checkout.layouts.OrderProductItemLayout
import com.zalleren.android.databinding.DialogCheckoutBinding
import com.velsatia.protoapi.common.ReferenceTypeEnum
import com.velsatia.protoapi.order.OrderProduct
import kotlin.math.roundToInt

class CheckoutDialog @JvmOverloads constructor(
    private val windowContext: Context,
    @StyleRes val theme: Int = R.style.EzDialog_Light
) : Dialog(windowContext, theme) {
    private lateinit var binding: DialogCheckoutBinding
    /**
     * Init sets this to false right after calling setCancelable(false); assigning the field alone
     * does not change whether the dialog can be cancelled.
     */
    var cancelable = true
        internal set
    /**
     * Holds pixels once cornerRadius() has run; when null, the ezdialog_corner_radius style
     * attribute is used instead.
     */
    var cornerRadius: Float? = null
        internal set
    var dialogView: View? = null

    /**
     * Based on the system display metrics, so it is the full display width, e.g. 1080px gives
     * 972px; computed once on first use.
     */
    val dialogWidth: Int by lazy {
        // Dialog width is a fraction of the screen width
        (Resources.getSystem().displayMetrics.widthPixels * 0.9f).roundToInt()
    }

    init {
        binding = DialogCheckoutBinding.inflate(LayoutInflater.from(windowContext))
        dialogView = binding.root
        // Must come after dialogView is assigned, because the background is applied to dialogView
        // and is skipped while it is null.
        cornerRadius(6f, null)
        setCancelable(false)
        // The 90% width set here keeps the content narrower than the window, which show() later
        // widens to MATCH_PARENT.
        val layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        setContentView(binding.root, layoutParams)
        cancelable = false
    }

    /**
     * Resets the bottom button text each time, overwriting any earlier setBottomText call; callers
     * must set custom text after this runs.
     */
    private fun initDialogView(list: List<OrderProduct>) {
        initProductViews(list)
        binding.btnCancel.text = context.resources.getString(R.string.change_address)
    }

    /**
     * Clears the container first so repeated calls replace the rows instead of appending
     * duplicates.
     */
    private fun addProductViews(list: List<OrderProductItemInfo>) {
        binding.llContainer.removeAllViews()
        for (info in list) {
            val itemLayout = OrderProductItemLayout(windowContext)
            itemLayout.bindUnAvailableView(info)
            binding.llContainer.addView(itemLayout)
        }
    }

    private fun initProductViews(list: List<OrderProduct>) {
        binding.llContainer.removeAllViews()
        for (product in list) {
            val itemLayout = OrderProductItemLayout(windowContext)
            // The last three fields are filled with false and two empty strings, since
            // OrderProduct supplies only the first eight values.
            itemLayout.bindUnAvailableView(
                OrderProductItemInfo(
                    product.productKey,
                    product.productId,
                    product.productName,
                    product.salePrice,
                    product.quantity,
                    product.displaySkusList,
                    product.imageUrl,
                    product.adjustQuantity,
                    false,
                    "",
                    ""
                )
            )
            binding.llContainer.addView(itemLayout)
        }
    }

    fun setBottomText(s: String) {
        binding.btnCancel.text = s
    }

    fun setMessage(message: String) {
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = message
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun showContinuePurchaseDialog(products: List<OrderProduct>) {
        initDialogView(products)
        binding.btnSubmit?.text = context.resources.getString(R.string.continue_purchase)
        show()
    }

    fun showContinuePurchaseDialog(products: List<OrderProductItemInfo>, btnText: String) {
        addProductViews(products)
        binding.btnSubmit?.text = btnText
        show()
    }

    fun setBottomButtonVisibility(visibility: Int) {
        binding.btnCancel.visibility = visibility
        LogUtils.d("setBottomButtonVisibility visibility == $visibility")
    }

    fun showBackCartDialog(products: List<OrderProduct>, countryName: String, type: Int) {
        initDialogView(products)
        // The int type is compared against the enum ordinal, so callers must pass ordinal values,
        // not proto numbers.
        if (type == ReferenceTypeEnum.SLASH.ordinal) {
            binding.btnSubmit.text = context.resources.getString(R.string.back_to_slash)
        } else {
            binding.btnSubmit.text = context.resources.getString(R.string.back_to_cart)
        }
        show()
    }

    fun setOnTopButtonClickListener(listener: View.OnClickListener): CheckoutDialog {
        binding.btnSubmit?.setOnClickListener(listener)
        return this
    }

    fun setOnBottomButtonClickListener(listener: View.OnClickListener): CheckoutDialog {
        binding.btnCancel.setOnClickListener(listener)
        return this
    }

    /**
     * A non-null resource wins over the dp value; otherwise the dp value is converted with the
     * display metrics, e.g. 6dp at density 3 gives 18px.
     */
    private fun cornerRadius(
        cornerRadius: Float?,
        @DimenRes cornerRadiusResource: Int?
    ): CheckoutDialog {
        EzDialogUtil.assertOneSet("cornerRadius", cornerRadius, cornerRadiusResource)
        this.cornerRadius = when {
            cornerRadiusResource != null -> windowContext.resources.getDimension(cornerRadiusResource)
            else -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, cornerRadius!!,
                windowContext.resources.displayMetrics
            )
        }
        invalidateBackgroundColorAndRadius()
        return this
    }

    /**
     * Replaces the view background with a new GradientDrawable on each call; the new drawable
     * supplies both the fill color and the rounding.
     */
    private fun setBackgroundColor(@ColorInt color: Int, cornerRounding: Float) {
        dialogView?.run {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = cornerRounding
            gradientDrawable.setColor(color)
            background = gradientDrawable
        }
    }

    /**
     * The style color is used when present, otherwise the theme's colorBackgroundFloating.
     */
    private fun invalidateBackgroundColorAndRadius() {
        // Background color comes from the style override (ezdialog_background_color), falling back to the
        // theme's colorBackgroundFloating.
        val backgroundColor = EzDialogUtil.resolveColor(windowContext, null, R.attr.ezdialog_background_color) {
            EzDialogUtil.resolveColor(windowContext, null, R.attr.colorBackgroundFloating)
        }

        // If a corner radius was set, use its value. Otherwise, check for an override from style
        // (ezdialog_corner_radius).
        val cornerRadiusPx = cornerRadius ?: EzDialogUtil.resolveDimen(windowContext, R.attr.ezdialog_corner_radius)

        // The transparent window background lets the rounded corners of the content drawable show;
        // without it the window background would fill the corners.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setBackgroundColor(backgroundColor, cornerRadiusPx)
    }

    /**
     * Window attributes are applied after super.show() so they act on the created window; the
     * window fills the width while the content keeps its 90% width, centered.
     */
    override fun show() {
        super.show()
        window?.setGravity(Gravity.CENTER)
        val p = window?.attributes
        p?.width = ViewGroup.LayoutParams.MATCH_PARENT
        p?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.CENTER
        window?.setAttributes(p)
    }
}
