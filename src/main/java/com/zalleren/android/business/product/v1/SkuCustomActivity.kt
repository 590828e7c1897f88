/*
 * Builds the page in code: a scrolling column with one inflated row per child of CustomeSku,
 * prefilled from mCustomString, and a confirm button. The companion fields are read in onCreate,
 * so a caller sets them before starting the page. Confirm returns the values through setResult in
 * several encodings, all keyed by keyOf.
 */
package com.zalleren.android.business.product.v1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku

/**
 * The custom SKU page: one field a custom attribute of CustomeSku (those given in mCustomString
 * filled in); confirming with every field filled returns the choice to the product page.
 */
class SkuCustomActivity : BaseActivityV2() {
    /**
     * Each attribute with its text field, in display order; confirm reads the values and their
     * output order from this list.
     */
    private val fields = mutableListOf<Pair<Sku.CustomSku, EditText>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sku = CustomeSku
        // Parses the earlier choice: "k1":"red","k2":"5" loses its quotes and splits on commas.
        // Only pieces with exactly one colon are kept, giving k1→red and k2→5; a value holding a
        // colon or comma is dropped.
        val given = mCustomString.orEmpty().replace("\"", "").split(",")
            .mapNotNull { pair -> pair.split(":").takeIf { it.size == 2 }?.let { it[0] to it[1] } }.toMap()
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        sku?.child.orEmpty().forEach { group ->
            val row = LayoutInflater.from(this).inflate(R.layout.sku_custom_select_layout, rows, false)
            row.findViewById<TextView>(R.id.title).text = group.title
            row.findViewById<TextView>(R.id.title_star).text = "*"
            val edit = row.findViewById<EditText>(R.id.skuedit)
            edit.setText(given[keyOf(group)].orEmpty())
            fields += group to edit
            rows.addView(row)
        }
        rows.addView(Button(this).apply {
            setText(R.string.confirm)
            setOnClickListener { confirm(sku) }
        })
        setContentView(ScrollView(this).apply { addView(rows) })
    }

    /**
     * The same key is used to prefill a field and to name it in custom_sku, so a returned string
     * reopens the page with its values.
     */
    private fun keyOf(group: Sku.CustomSku): String =
        group.customSkuItems?.firstOrNull()?.sku_id ?: group.mode_key.orEmpty()

    private fun confirm(sku: Sku?) {
        val values = fields.map { (group, edit) -> group to edit.text.toString().trim() }
        // The blank check is on the raw text, so a field of spaces counts as missing; only the
        // first missing field is marked.
        val missing = fields.firstOrNull { it.second.text.isNullOrBlank() }
        if (sku == null || missing != null) {
            missing?.second?.error = getString(R.string.custom_sku_field_required)
            return
        }
        // A missing or non-numeric custom_price becomes 0.0, and that one value fills both price
        // extras.
        val price = sku.custom_price?.toDoubleOrNull() ?: 0.0
        // For example, a Size row keyed k1 holding 42 gives custom_sku "k1":"42" and the selected
        // result Size:42.
        val data = Intent()
            .putExtra("custom_sku", values.joinToString(",") { (group, value) -> "\"${keyOf(group)}\":\"$value\"" })
            .putExtra("custom_sku_name", sku.custom_name ?: sku.title)
            .putExtra("custom_sku_selected_result", values.joinToString(",") { (group, value) -> "${group.title}:$value" })
            .putExtra("custom_sku_type", sku.sku_type)
            .putExtra("custom_sku_price", price)
            .putExtra("custom_sku_promotioanl_price", price)
            .putExtra("custom_sku_selected_NEW_result", ArrayList(values.map { (group, value) -> NewSelectCustomSku(group.title, value) }))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        var CustomeSku: Sku? = null
        var mPinf: ProductInfo? = null
        var mCustomString: String? = null
    }
}
