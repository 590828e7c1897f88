/*
 * Inflates item_common_service_list into this LinearLayout and shows a label and content pair. The
 * close icon and the submit button both run the same dismiss callback.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalleren.android.R

class CommonServiceLayout constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)
    init {
        View.inflate(context, R.layout.item_common_service_list, this)
    }

    /**
     * Each call replaces both click listeners, so only the latest callback fires. Views missing
     * from the layout are skipped through the safe calls.
     */
    fun setData(pair: Pair<CharSequence, CharSequence>, dismissCallback: () -> Unit) {
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { dismissCallback() }
        findViewById<Button>(R.id.btnSubmit)?.setOnClickListener { dismissCallback() }
        findViewById<TextView>(R.id.tvLabel)?.text = pair.first
        findViewById<TextView>(R.id.tvContent)?.text = pair.second
    }
}
