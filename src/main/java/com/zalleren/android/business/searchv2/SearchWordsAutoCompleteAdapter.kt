/*
 * Renders each autocomplete suggestion as one styled line of text, greying the part of the keyword
 * that matches what the user typed. History rows draw an icon over the first of two added leading
 * spaces, so their highlight is shifted right by two characters. Other rows are highlighted at the
 * raw match index.
 */
package com.zalleren.android.business.searchv2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.util.VerticalImageSpan

class SearchWordsAutoCompleteAdapter :
    BaseQuickAdapter<AutoCompleteKeyWord,
            BaseViewHolder>(R.layout.item_search_auto_complete) {
    public override fun convert(holder: BaseViewHolder, item: AutoCompleteKeyWord) {
        val result = item
        // The divider is hidden only on the row whose position equals data.size - 1, the last
        // suggestion.
        holder.setGone(
            R.id.underLine,
            holder.absoluteAdapterPosition == data.size - 1
        )
        if (result.isHistory) {
            val drawable = context.resources.getDrawable(R.drawable.vector_search_history)
            // An ImageSpan draws nothing sensible without bounds, so the icon is fixed at a 14dp
            // square here.
            drawable.setBounds(0, 0, 14.dp, 14.dp)
            // two leading spaces: the first one is replaced by the history icon
            val keyTemp = "  ${result.keyword}"
            val spannable = SpannableString(keyTemp)
            val imageSpan =
                VerticalImageSpan(drawable)
            // The span covers only index 0, so the second space stays as a gap between the icon
            // and the keyword.
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // With an empty searchWords, indexOf returns 0, which yields a zero-length span.
            // Example: keyword "red shoes" and searchWords "shoes" give start 4, so the span runs
            // from 6 to 11 in "  red shoes", exactly over "shoes".
            val start = result.keyword?.indexOf(result.searchWords.orEmpty()) ?: -1
            if (start != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(
                            R.color.color_999999
                        )
                    ),
                    start + 2,
                    start + (result.searchWords?.length ?: 0) + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            holder.setText(R.id.tvKeyWord, spannable)
        } else {
            val keyTemp = result.keyword.orEmpty()
            val spannable = SpannableString(keyTemp)
            val start = result.keyword?.indexOf(result.searchWords.orEmpty()) ?: -1
            // When there is no match, the plain keyword is shown and the method returns before any
            // span is added.
            if (start == -1) {
                holder.setText(R.id.tvKeyWord, spannable)
                return
            }
            spannable.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(
                        R.color.color_999999
                    )
                ),
                start,
                start + (result.searchWords?.length ?: 0),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            holder.setText(R.id.tvKeyWord, spannable)
        }
    }


}
