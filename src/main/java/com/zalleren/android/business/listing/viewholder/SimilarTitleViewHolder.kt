/*
 * Header row holding a single TextView inflated from common_text_12sp; the constructor presets the
 * Results_matching_fewer_words string and onBind replaces it with the caller's text.
 */
package com.zalleren.android.business.listing.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class SimilarTitleViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context)
        .inflate(R.layout.common_text_12sp, parent, false)) {
        (view as? TextView)?.apply {
            setText(view.resources.getString(R.string.Results_matching_fewer_words))
        }
    }

    fun onBind(text: String) {
        (view as? TextView)?.apply {
            setText(text)
        }
    }
}
