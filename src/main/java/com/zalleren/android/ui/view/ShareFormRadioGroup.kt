package com.zalleren.android.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.model.ProductSharePosterData

/**
 * Choice of how a product is shared: as a link (form 1), as the standard poster (form 2) or as the
 * custom poster (form 4). initial takes the forms offered as a bit mask (3 offers link and poster,
 * 7 all three); the link is chosen first, and each change of choice goes to the listener.
 */
open class ShareFormRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnShareFormSelectChangedListener {
        fun onShareFormSelectChanged(shareForm: Int)
    }

    private val items: Map<Int, ShareFormRadioItem>
    private var listener: OnShareFormSelectChangedListener? = null
    private var productSharePosterData: ProductSharePosterData? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_share_from_radio_group, this, true)
        items = mapOf(
            FORM_LINK to findViewById<ShareFormRadioItem>(R.id.sfri_share_form_link)!!,
            FORM_PIC to findViewById<ShareFormRadioItem>(R.id.sfri_share_form_pic)!!,
            FORM_DISTRIBUTE to findViewById<ShareFormRadioItem>(R.id.sfri_share_form_distribute)!!
        )
        items.forEach { (form, item) -> item.setOnClickListener { select(form) } }
    }

    fun initial(forms: Int) {
        items.forEach { (form, item) -> item.visibility = if (forms and form != 0) View.VISIBLE else View.GONE }
        select(FORM_LINK)
    }

    fun setOnShareFormSelectChangedListener(listener: OnShareFormSelectChangedListener?) {
        this.listener = listener
    }

    /** The link choice's preview: the description and the product picture. */
    fun setLinkData(description: String?, uri: Uri?) {
        val preview = LayoutInflater.from(context).inflate(R.layout.layout_share_form_link, null)
        preview.findViewById<TextView>(R.id.tv_share_form_link_des)!!.text = description
        preview.findViewById<ImageView>(R.id.iv_share_form_link_pic)!!.setImageURI(uri)
        items.getValue(FORM_LINK).content.apply {
            removeAllViews()
            addView(preview)
        }
    }

    /** The poster choices' data; the poster uris come from it. */
    fun setPicData(data: ProductSharePosterData?) {
        productSharePosterData = data
        val preview = LayoutInflater.from(context).inflate(R.layout.layout_share_form_dis, null)
        preview.findViewById<ImageView>(R.id.iv_share_form_dis_pic)!!.setImageURI(data?.coverUri)
        items.getValue(FORM_DISTRIBUTE).content.apply {
            removeAllViews()
            addView(preview)
        }
    }

    fun getProductSharePosterData(): ProductSharePosterData? = productSharePosterData

    private fun select(form: Int) {
        items.forEach { (itemForm, item) -> item.checkBox.isChecked = itemForm == form }
        listener?.onShareFormSelectChanged(form)
    }

    companion object {
        const val FORM_LINK = 1
        const val FORM_PIC = 2
        const val FORM_DISTRIBUTE = 4
    }
}
