/*
 * Binds hot-category entries of type LayoutModule into a MenuNaviLayout item layout, showing each
 * entry's name and a circle-shaped image, with a mask view shown only when the entry has an image
 * URL. Clicks and each binding are reported through two replaceable callbacks, and both get a
 * 1-based position.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.telnedor.litbcore.widget.menunav.MenuNaviLayout
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.LayoutModule

class HomeHotCategoryAdapter(
    context: Context,
    val screenName: String,
    val categoryName: String
): MenuNaviLayout.AbsMenuNaviAdapter<LayoutModule>(context) {
    /**
     * Read when the click happens, not when the item is bound, so assigning it later still affects
     * listeners that are already set.
     */
    var onItemClick: (Int, LayoutModule) -> Unit = { _, _ -> }
    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }

    override fun getLayoutId() = R.layout.item_home_hot_category

    override fun onBindViewHolder(holder: MenuNaviLayout.AbsMenuNaviViewHolder, pos: Int) {
        super.onBindViewHolder(holder, pos)
        // A null entry stops binding after the base call, so a recycled view keeps whatever it
        // showed before.
        val itemBean = mData[pos] ?: return
        val itemView = holder.itemView
        itemView.findViewById<AppCompatTextView>(R.id.tvHotCategoryName).text = itemBean.name.orEmpty()
        itemView.findViewById<View>(R.id.viewMask).visibility =
            if (itemBean.imgUrl.orEmpty().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<AppCompatImageView>(R.id.ivHotCategory).loadBitmap(
            itemBean.imgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP,
            PlaceholderShapeType.CIRCLE
        )
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read at click time and shifted by one, so position 0 is
                // reported as 1 and a detached holder's -1 as 0.
                onItemClick.invoke(holder.adapterPosition + 1, itemBean)
            }
        })
        onItemConvert.invoke(holder.itemView, holder.adapterPosition + 1, itemBean)
    }
}
