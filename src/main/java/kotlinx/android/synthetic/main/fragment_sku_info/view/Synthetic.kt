// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout fragment_sku_info:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.fragment_sku_info.view

import com.zalleren.android.R

/**
 * Each getter here searches the receiver's view tree anew on every read, with nothing cached, so
 * reading one repeatedly in a loop pays for a lookup each time.
 */
val android.view.View.btnAddCart: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.btnAddCart)
val android.view.View.ivClose: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.ivClose)
val android.view.View.ivSkuCover: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.ivSkuCover)
/**
 * The receiver must be the view inflated from fragment_sku_info or one containing it, since
 * findViewById looks only at the receiver and its descendants.
 */
val android.view.View.llSkuAttr: android.widget.LinearLayout get() = findViewById(R.id.llSkuAttr)
val android.view.View.qtyView: com.telnedor.litbcore.widget.QtyNumberAddView get() = findViewById(R.id.qtyView)
val android.view.View.rlQty: android.widget.RelativeLayout get() = findViewById(R.id.rlQty)
val android.view.View.tvOutOfStock: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvOutOfStock)
val android.view.View.tvProcessingTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvProcessingTime)
val android.view.View.tvShippingTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvShippingTime)
val android.view.View.tvSkuInfo1: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvSkuInfo1)
/**
 * The declared type fixes the cast of findViewById's result, so it must match the layout's view
 * class or the read fails with ClassCastException.
 */
val android.view.View.tvSkuOriginPrice: com.zalleren.android.ui.view.HorizontalLineTextView get() = findViewById(R.id.tvSkuOriginPrice)
val android.view.View.tvSkuSalePrice: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvSkuSalePrice)
