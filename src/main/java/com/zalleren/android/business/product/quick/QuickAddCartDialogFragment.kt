/*
 * Builds a bottom sheet whose views are made in onCreateDialog and whose SKU rows are rebuilt from
 * the host's product each time refreshData runs. The product is not held here. Each access reads
 * productInfo from the parent fragment, or else the activity, that implements IProductSkuDialog,
 * so SKU choices and prices are written straight onto the host's product. Hosts set the public
 * callbacks and ctrLogBean before the dialog is created, then push SKU models, prices and stock
 * state. State pushed before the view exists is kept and applied once the view is built. Add to
 * cart turns the selected SKUs into ProductAddCartParams for the fast-to-cart listener.
 */
package com.zalleren.android.business.product.quick

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.product.IProductSkuDialog
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.beans.QuickAddCartParams
import com.zalleren.android.business.product.itemType
import com.zalleren.android.business.product.mapperSkuAttr
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo

/**
 * The quick add-to-cart sheet of the cart and order pages: one row of values a SKU attribute of
 * the host's product, the favourite toggle and the add-to-cart button.
 */
class QuickAddCartDialogFragment : AbsQuickAddCartDialogFragment() {
    /**
     * Read only when the dialog is created, so it must be set before show for the add-to-cart
     * button to carry the click event.
     */
    var ctrLogBean: CTRLogBean? = null
    /**
     * Gets the product id from params, or an empty string when there are none, and the toggle's
     * new checked state.
     */
    var onFavClick: ((String, Boolean) -> Unit)? = null
    /**
     * Runs each time the dialog is created, after the first fill of the rows.
     */
    var onShow: (() -> Unit)? = null
    /**
     * Gets the skuId of the first selected SKU, or an empty string, after the fast-to-cart
     * listener has run.
     */
    var onAddCartClick: ((skuId: String) -> Unit)? = null

    private var skuClickListener: SkuDialogSkuClick? = null
    private var fastToCartListener: ((ProductAddCartParams) -> Unit)? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null
    private lateinit var contentView: View

    /**
     * Set only through newInstance. It supplies the product id, which wins over the host product's
     * pId, and the edmKey that is sent as pinGoods.
     */
    private var params: QuickAddCartParams? = null
    /**
     * The last stock state asked for. It is kept so that it is applied again after each rebuild of
     * the rows and once the view exists.
     */
    private var submitDisabled = false

    /**
     * Looked up on each access, so it is null whenever no parent fragment or activity implements
     * IProductSkuDialog.
     */
    private val product: ProductEntity?
        get() = (parentFragment as? IProductSkuDialog ?: activity as? IProductSkuDialog)?.productInfo

    fun setOnDismissListener(listener: (DialogInterface) -> Unit) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        contentView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_sku_info_v2, null)
        dialog.setContentView(contentView)
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener { dismissAllowingStateLoss() }
        contentView.findViewById<View>(R.id.btnAddCart).apply {
            ctrLogBean?.let { setCtrClickEvent(it) }
            setOnClickListener { addToCart() }
        }
        contentView.findViewById<AppCompatCheckedTextView>(R.id.btn_fav).setOnClickListener { view ->
            val fav = view as AppCompatCheckedTextView
            fav.isChecked = !fav.isChecked
            onFavClick?.invoke(params?.productId.orEmpty(), fav.isChecked)
        }
        // Fills the rows from whatever SKU model the host already has, including one pushed before
        // the view existed.
        refreshData()
        onShow?.invoke()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    override fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        skuClickListener = listener
    }

    override fun skuFastToCartListener(listener: (ProductAddCartParams) -> Unit) {
        fastToCartListener = listener
    }

    /** One row a SKU attribute, its chosen value checked; choosing another tells the host. */
    override fun refreshData(data: ProductSkuModel?) {
        // Without a host product nothing is stored or drawn. Otherwise a passed model replaces the
        // host product's skuModel, even before the view exists.
        val product = product ?: return
        data?.let { product.skuModel = it }
        if (!::contentView.isInitialized) return
        val rows = contentView.findViewById<LinearLayout>(R.id.llSkuAttr)
        // Every call rebuilds all rows from the current model.
        rows.removeAllViews()
        product.skuModel?.skuMap?.values?.forEach { sku ->
            rows.addView(TextView(requireContext()).apply { text = sku.title ?: sku.name })
            val values = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            sku.values.orEmpty().forEachIndexed { index, value ->
                values.addView(AppCompatCheckedTextView(requireContext()).apply {
                    text = value.name
                    // A value is checked when its index equals the attribute's defaultPosition.
                    // With defaultPosition 1 and values S, M, L, only M is checked.
                    isChecked = sku.defaultPosition == index
                    setPadding(16, 8, 16, 8)
                    setOnClickListener {
                        // The choice is written to the model first, so the host sees it when setP
                        // and onClick run. refreshData then redraws the checks from it.
                        sku.defaultPosition = index
                        skuClickListener?.setP(product)
                        skuClickListener?.onClick(value)
                        refreshData()
                    }
                })
            }
            rows.addView(values)
        }
        // The add-to-cart button is not rebuilt with the rows, so the saved stock state is applied
        // to it again here.
        changeSubmitViewStatus(submitDisabled)
    }

    /**
     * Only non-null prices are written onto the host product, and the sheet is not redrawn here.
     */
    override fun refreshSkuPrice(currency: String?, salePrice: Double?, originPrice: Double?) {
        product?.let { p ->
            salePrice?.let { p.salePrice = it }
            originPrice?.let { p.originPrice = it }
        }
    }

    /** An out-of-stock product cannot be added: the button goes and the notice shows. */
    override fun changeSubmitViewStatus(disable: Boolean) {
        // Stored before the view check, so a state set early is applied when refreshData runs from
        // onCreateDialog.
        submitDisabled = disable
        if (!::contentView.isInitialized) return
        contentView.findViewById<View>(R.id.btnAddCart).isEnabled = !disable
        contentView.findViewById<View>(R.id.tvOutOfStock).visibility = if (disable) View.VISIBLE else View.GONE
    }

    /** A product the host switched to starts with the button enabled, until the host says otherwise. */
    override fun changeSkuView() {
        // Cleared before the redraw, which then applies the enabled state through refreshData.
        submitDisabled = false
        super.changeSkuView()
    }

    override fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        // The custom price replaces the host product's salePrice before the rows are redrawn.
        product?.salePrice = selectCustomInfo.price
        refreshData()
    }

    private fun addToCart() {
        val product = product ?: return
        val selected = product.skuModel?.selectSkus.orEmpty()
        // All selected SKUs are merged into one attribute map. When two of them give the same key,
        // the later one wins.
        val attr = mutableMapOf<String, String>().apply { selected.forEach { putAll(it.mapperSkuAttr()) } }
        // Quantity falls back to 1 and pinGoods to an empty string, and update is always true from
        // this sheet.
        fastToCartListener?.invoke(ProductAddCartParams(
            params?.productId ?: product.pId.orEmpty(), attr, product.defaultAddCartQty ?: 1,
            update = true, pinGoods = params?.edmKey.orEmpty(),
            itemType = product.itemType()?.cartItemType, lowPrice = product.salePriceUsd
        ))
        onAddCartClick?.invoke(selected.firstOrNull()?.skuId.orEmpty())
    }

    companion object {
        fun newInstance(params: QuickAddCartParams): QuickAddCartDialogFragment =
            QuickAddCartDialogFragment().apply { this.params = params }
    }
}
