/*
 * Builds a bottom sheet from the SkuInfoModel stored in its arguments. onCreateDialog fills the
 * picture, prices and shipping time, seeds chosen from each attribute's default value and draws
 * the attribute rows through showSkus. A tap on a value updates chosen and redraws every row.
 * addToCart checks that every attribute has a choice, builds ProductAddCartParams from the
 * arguments and chosen, and posts it to the activity-scoped ProductCombineSaleVM's addCartEvent
 * before it dismisses. The sheet sends no request itself, and it relies on the arguments set by
 * newInstance, because requireArguments throws without them.
 */
package com.zalleren.android.business.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.FragmentCombineSkuInfoBinding
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoModel
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.util.ToastUtil

/**
 * The SKU sheet of a product bought together with the page's product: its picture, prices and SKU
 * attributes; adding it to the cart hands the chosen SKU to the page's ProductCombineSaleVM, whose
 * cart request the page sends.
 */
class CombineSaleSkuBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateDialog; showSkus reads it, so rows can only be drawn after the dialog has
     * been created.
     */
    private lateinit var binding: FragmentCombineSkuInfoBinding

    /** The chosen value id of each SKU attribute, by the attribute's id. */
    private val chosen = LinkedHashMap<String, String>()

    /**
     * Looked up from the arguments on each access; requireArguments throws when no arguments were
     * set, and the cast throws when the skuInfo entry is absent.
     */
    private val model: SkuInfoModel
        get() = requireArguments().getSerializable(ARG_SKU_INFO) as SkuInfoModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        binding = FragmentCombineSkuInfoBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        // Reads the getter once into a local, so all of the setup below works on one instance.
        val model = model
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.rvCover.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The cover list holds exactly one item, the model itself, shown as its picture and its
        // product entity's name.
        binding.rvCover.adapter = object : BaseQuickAdapter<SkuInfoModel, BaseViewHolder>(R.layout.item_combine_sale_cover, mutableListOf(model)) {
            override fun convert(holder: BaseViewHolder, item: SkuInfoModel) {
                loadBitmap(holder.getView(R.id.ivSkuCover), item.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
                holder.setText(R.id.tvSkuName, item.productEntity?.itemName)
            }
        }
        binding.tvSkuSalePrice.text = model.price.textSymbolPrice(model.currency)
        binding.tvSkuOriginPrice.text = model.productOriginPrice.textSymbolPrice(model.currency)
        // The origin price shows only when it is above the sale price; for example, 20 against 15
        // shows it, and 15 against 15 hides it.
        binding.tvSkuOriginPrice.isVisible = model.productOriginPrice > model.price
        binding.tvShippingTime.text = model.shipTime
        // Seeds chosen with each attribute's default value, so defaultPosition 2 picks
        // values[2].valueId. A null position (read as -1) or one out of range leaves that
        // attribute unchosen, and addToCart later asks for it. Attributes with a null skuId share
        // the empty-string key.
        model.skuList?.values?.forEach { sku ->
            sku.values?.getOrNull(sku.defaultPosition ?: -1)?.valueId?.let { chosen[sku.skuId.orEmpty()] = it }
        }
        // Runs after the seeding loop, so the default values already show as checked.
        showSkus()
        // A product that is gone, sold out or not sent to the shopper's country cannot be added.
        val unavailable = !model.reachable || model.itemType != ProductItemEntity.ProductItemStatusType.NONE
        binding.tvOutOfStock.isVisible = unavailable
        // The text is the stock message when the product is reachable and the country message
        // otherwise; it is visible only when the product is unavailable.
        binding.tvOutOfStock.setText(if (model.reachable) R.string.OutOfStock else R.string.can_not_ship_to_country)
        // A disabled button keeps addToCart from running for an unavailable product.
        binding.btnAddCart.isEnabled = !unavailable
        binding.btnAddCart.setText(R.string.ADDTOCART)
        binding.btnAddCart.setOnClickListener { addToCart() }
        return dialog
    }

    /** One row a SKU attribute, its chosen value checked. */
    private fun showSkus() {
        val rows = binding.llSkuAttr
        // Cleared before rows are added, so each redraw after a tap rebuilds the list instead of
        // appending a second copy.
        rows.removeAllViews()
        model.skuList?.values?.forEach { sku ->
            rows.addView(AppCompatTextView(requireContext()).apply { text = sku.title ?: sku.name })
            val values = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            sku.values.orEmpty().forEach { value ->
                values.addView(AppCompatCheckedTextView(requireContext()).apply {
                    text = value.name
                    // The null check keeps a value with no id from showing as checked when chosen
                    // has no entry for the attribute, since both sides would then be null.
                    isChecked = value.valueId != null && chosen[sku.skuId.orEmpty()] == value.valueId
                    setPadding(16, 8, 16, 8)
                    setOnClickListener {
                        // Overwrites the attribute's choice and redraws all rows, so the value
                        // checked before becomes unchecked; a value with a null id changes nothing
                        // but still redraws.
                        value.valueId?.let { chosen[sku.skuId.orEmpty()] = it }
                        showSkus()
                    }
                })
            }
            rows.addView(values)
        }
    }

    private fun addToCart() {
        // An attribute is missing when its skuId (null read as empty) has no key in chosen; for
        // example, colour and size with only colour chosen show a toast naming the size attribute.
        val missing = model.skuList?.values.orEmpty().filter { it.skuId.orEmpty() !in chosen }
        if (missing.isNotEmpty()) {
            // Each missing attribute is named by its title, else its name, else empty, joined by
            // commas.
            ToastUtil.showToast(getString(R.string.please_choose_s, missing.joinToString(",") { it.title ?: it.name.orEmpty() }))
            return
        }
        val args = requireArguments()
        // The quantity is inventoryNum's first value, at least 1: null or 0 gives 1, and 3 gives
        // 3. chosen.toMap() sends a snapshot that later taps cannot alter. itemType and lowPrice
        // are null when newInstance received null.
        val params = ProductAddCartParams(
            args.getString(ARG_PRODUCT_ID).orEmpty(),
            chosen.toMap(),
            (model.inventoryNum?.first ?: 0).coerceAtLeast(1),
            update = true,
            pinGoods = args.getString(ARG_EDM_KEY).orEmpty(),
            itemType = args.getSerializable(ARG_ITEM_TYPE) as Int?,
            lowPrice = args.getSerializable(ARG_PRICE_USD) as Double?
        )
        // The VM comes from the activity's store, so it is shared with the activity rather than
        // scoped to this sheet; NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ProductCombineSaleVM::class.java]
            .addCartEvent.value = params
        // Allowing state loss lets the sheet close after the activity has saved its state, instead
        // of throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_EDM_KEY = "edmKey"
        private const val ARG_SKU_INFO = "skuInfo"
        private const val ARG_ITEM_TYPE = "cartItemType"
        private const val ARG_PRICE_USD = "salePriceUsd"

        /**
         * The sheet of productId, opened from the page of mainProductId (pageProductId) at position
         * of the combined-sale row, from source.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            mainProductId: String,
            productId: String?,
            edmKey: String,
            skuInfoModel: SkuInfoModel,
            pageProductId: String,
            fastAddCart: Boolean,
            position: Int,
            source: String,
            cartItemType: Int?,
            salePriceUsd: Double?
        ) = CombineSaleSkuBottomDialogFragment().apply {
            // cartItemType and salePriceUsd are put in as Serializable, so a null survives and
            // addToCart reads them back with nullable casts.
            arguments = Bundle().apply {
                putString(ARG_PRODUCT_ID, productId)
                putString(ARG_EDM_KEY, edmKey)
                putSerializable(ARG_SKU_INFO, skuInfoModel)
                putSerializable(ARG_ITEM_TYPE, cartItemType)
                putSerializable(ARG_PRICE_USD, salePriceUsd)
            }
        }
    }
}
