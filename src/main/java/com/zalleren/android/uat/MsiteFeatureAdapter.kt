/*
 * Shows each MsiteFeatureKeyEntity's joined key and branch text in a row whose delete control
 * removes that row from the adapter's list.
 */
package com.zalleren.android.uat

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

class MsiteFeatureAdapter : BaseQuickAdapter<MsiteFeatureKeyEntity, BaseViewHolder>(
    R.layout.item_msite_feature_key
) {
    override fun convert(holder: BaseViewHolder, item: MsiteFeatureKeyEntity) {
        holder.getView<TextView>(R.id.tvFeature).text = item.featureKeyValue
        holder.getView<TextView>(R.id.tvDeleteFeature).setOnClickListener {
            // The position is read at click time rather than bind time, so it still matches after
            // earlier rows are removed.
            removeAt(holder.absoluteAdapterPosition)
        }
    }
}
